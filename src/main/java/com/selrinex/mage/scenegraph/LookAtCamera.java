package com.selrinex.mage.scenegraph;

import android.util.Log;

/**
 * Implements a camera, that can be attached into the scene.
 * The look at camera modifies the orientation of the camera,
 * according to its location, so it's always pointing to the
 * objects of interest.
 */
public class LookAtCamera extends Camera {
    /**
     * Default Constructor
     */
    public LookAtCamera() {
        // Uses the protected Camera constructor, so no plain camera node is created first;
        // creation is logged twice.
        super(createLookAtCameraNode());
        Log.i("MAGE", "Created LookAt Camera node: " + nativeId);
    }

    /**
     * Sets the target of the camera
     */
    @Override
    public void setTarget(Node target) {
        // Calls this class's own native binding, because Camera's private static methods are not
        // inherited.
        setCameraNodeTarget(nativeId, target.getNativeId());
    }

    /**
     * Set the clip planes.
     */
    @Override
    public void setClipPlanes(float near, float far) {
        // Routed to this class's native binding rather than Camera's.
        setCameraNodeClipPlanes(nativeId, near, far);
    }

    /**
     * Sets the field of view of the camera.
     */
    @Override
    public void setFov(float fov) {
        setCameraNodeFov(nativeId, fov);
    }


    private static native int createLookAtCameraNode();
    private static native void setCameraNodeTarget(int cameraId, int targetId);
    private static native void setCameraNodeClipPlanes(int cameraId, float near, float far);
    private static native void setCameraNodeFov(int cameraId, float fov);

    static {
        System.loadLibrary("MAGE");
    }
}
