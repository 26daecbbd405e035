package com.selrinex.mage.scenegraph;

import android.util.Log;

import com.selrinex.mage.math.Matrix;
import com.selrinex.mage.math.Quaternion;
import com.selrinex.mage.math.Vector;

/**
 * Represents an empty node.
 */
public class Node {
    /**
     * Handle into the native scene graph; every method passes it rather than holding native state.
     */
    public int nativeId;

    /**
     * Default Constructor
     */
    public Node() {
        this.nativeId = createNode();
    }

    /**
     * Constructor
     */
    public Node(int nativeId) {
        // Wraps an id without creating a native node, so several wrappers may share one id.
        Log.i("NODE", "Retrieved Node from Native side with id " + nativeId);
        this.nativeId = nativeId;
    }

    /**
     * Adds a child to the node.
    */
    public void addChild(Node child) {
        Log.i("MAGE", "Java Add Child to Node: " + this.nativeId + " " + child.nativeId);
        // Both ids go to the native side; child must not be null.
        addChildToNode(this.nativeId, child.nativeId);
    }

    /**
     * Removes a child from the current node
     */
    public void removeChild(Node child) {
        removeChildFromNode(this.nativeId, child.nativeId);
    }

    /**
     * Sets the visibility of the node.
     */
    public void setVisibility(boolean isVisible) {
        // The log is written after the native call.
        setNodeVisibility(this.nativeId, isVisible);
        Log.i("MAGE", "Java setVisibility(" + isVisible + ") on Node: " + this.nativeId);
    }

    /**
     * Sets the translation of the node.
     */
    public void setTranslation(Vector translation) {
        setNodeTranslation(this.nativeId, translation.values[0], translation.values[1], translation.values[2]);
    }

    /**
     * Sets the scale of the node.
     */
    public void setScale(float sx, float sy, float sz) {
        setNodeScale(this.nativeId, sx, sy, sz);
    }

    /**
     * Sets the rotation of the node.
     */
    public void setRotation(Quaternion rotation) {
        setNodeRotation(this.nativeId, rotation.x, rotation.y, rotation.z, rotation.w);
    }

    /**
     * Gets the parent of the node, or null if it has none
     */
    public Node getParent() {
        int parentId = getNodeParent(this.nativeId);
        // -1 marks a node without a parent.
        if (parentId == -1) {
            return null;
        }
        else {
            // Returns a new wrapper on each call, so compare parents by native id, not by
            // reference.
            return new Node(parentId);
        }
    }

    /**
     * Gets the system root node. If it cannot be
     * retrieved, a new node is created instead.
     */
    public static Node getRootNode() {
        int rootNode = getSystemRootNode();
        Log.i("NODE", "System Node: " + rootNode);
        // On failure a new, detached empty node is returned, so callers never get null.
        if (rootNode == -1) {
            Log.e("MAGE", "Cannot retrieve root node");
            return new Node();
        }
        else {
            return new Node(rootNode);
        }
    }

    /**
     * Gets the transformation of the node.
     * Currently returns a new default matrix.
     */
    public Matrix getTransform() {
        return new Matrix();
    }

    /**
     * Gets the position of the node.
     * Currently returns a new default vector.
     */
    public Vector resolvePosition() {

        return new Vector();
    }

    /**
     * Gets the native Id of the node.
     * Inner use
     */
    public int getNativeId() {
        return this.nativeId;
    }

    private static native void addChildToNode(int parentId, int childId);
    private static native int createNode();
    private static native int getNodeParent(int nodeId);
    private static native int getSystemRootNode();
    private static native void removeChildFromNode(int parentId, int childId);
    private static native void setNodeRotation(int nodeId, float x, float y, float z, float w);
    private static native void setNodeScale(int nodeId, float sx, float sy, float sz);
    private static native void setNodeTranslation(int nodeId, float x, float y, float z);
    private static native void setNodeVisibility(int nodeId, boolean isVisible);

    static { System.loadLibrary("MAGE"); }
}
