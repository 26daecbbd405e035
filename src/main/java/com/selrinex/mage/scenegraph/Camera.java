package com.selrinex.mage.scenegraph;

import android.util.Log;

/**
 * Implements a camera, that can be attached into the scene.
 */
public class Camera extends Node {
    /**
     * Default Constructor
     */
    public Camera() {
        super(createCameraNode());
        Log.i("MAGE", "Created Camera node: " + nativeId);
    }

    /**
     * Constructor
     */
    protected Camera(int nativeId) {
        // Lets subclasses pass an id from their own native factory instead of createCameraNode.
        super(nativeId);
        Log.i("MAGE", "Created Camera node: " + nativeId);
    }

    /**
     * Sets the target of the camera
     */
    public void setTarget(Node target) {
        // Only the target's native id is passed, so target must not be null.
        setCameraNodeTarget(nativeId, target.getNativeId());
    }

    /**
     * Set the clip planes.
     */
    public void setClipPlanes(float near, float far) {
        // Near and far are forwarded as given; no range check is made here.
        setCameraNodeClipPlanes(nativeId, near, far);
    }

    /**
     * Sets the field of view of the camera.
     */
    public void setFov(float fov) {
        // The value is forwarded unchecked to the native camera.
        setCameraNodeFov(nativeId, fov);
    }


    private static native int createCameraNode();
    private static native void setCameraNodeTarget(int cameraId, int targetId);
    private static native void setCameraNodeClipPlanes(int cameraId, float near, float far);
    private static native void setCameraNodeFov(int cameraId, float fov);

    static {
        System.loadLibrary("MAGE");
    }
}
