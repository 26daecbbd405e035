package com.selrinex.mage.scene;

import com.selrinex.mage.scenegraph.Camera;
import com.selrinex.mage.scenegraph.Node;

/**
 * The Scene class represents the base for the whole graph.
 */
public class Scene {
    protected int sceneId;

    /**
     * Constructor
     */
    public Scene(int nativeId) {
        // Wraps an existing native scene as given; no new scene is created.
        this.sceneId = nativeId;
    }

    public int getSceneId() {
        return this.sceneId;
    }

    /**
     * Default Constructor
     */
    public Scene() {
        this.sceneId = createScene();
    }

    /**
     * Constructor
     */
    public Scene(String filename) {
        this.sceneId = loadScene(filename);
    }

    /**
     * Gets the Root Node of the scene
     */
    public Node getRootNode() {
        // Each call returns a new Java wrapper around the same native root id.
        return new Node(getSceneRootNode(sceneId));
    }

    /**
     * Sets the active camera
     */
    public void setActiveCamera(Camera camera) {
        // Only the camera's native id is passed, so camera must not be null.
        setActiveCamera(sceneId, camera.nativeId);
    }

    /**
     * Sets the background
     */
    public void setBackground(Background bg) {
        // Only the background's handle is passed, so bg must not be null.
        setBackground(sceneId, bg.nativeId);
    }

    private static native int createScene();
    private static native int getSceneRootNode(int sceneId);
    private static native int loadScene(String filename);
    private static native int setActiveCamera(int sceneId, int nodeId);
    public static native void setBackground(int sceneId, int bgId);

    static { System.loadLibrary("MAGE"); }
}
