package com.selrinex.mage.scenegraph;

import android.util.Log;

public class ARCamera extends Camera {

    /**
     * Default Constructor
     */
    public ARCamera() {
        // The base constructor stores the id, so nativeId is already set when logged.
        super(createARCameraNode());
        Log.i("MAGE", "Created AR Camera node: " + nativeId);
    }

    /**
     * Sets the projection matrix of the camera
     * @param pointer A c++ heap pointer to the matrix
     */
    public void setProjectionMatrix(long pointer) {
        // Only the address is passed; no Java-side copy of the matrix is made.
        setProjectionMatrixPointer(nativeId, pointer);
    }

    /**
     * Sets the modelview matrix of the camera
     * @param pointer A c++ heap pointer to the matrix
     */
    public void setModelViewMatrix(long pointer) {
        // The matrix stays at that native address; Java keeps no copy.
        setModelViewMatrixPointer(nativeId, pointer);
    }

    private static native int createARCameraNode();
    private static native void setProjectionMatrixPointer(int cameraId, long pointer);
    private static native void setModelViewMatrixPointer(int cameraId, long pointer);
}
