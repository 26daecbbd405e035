/*
 * A node built natively from a model file, which looks up its materials by name and wraps them as
 * Material objects.
 */
package com.selrinex.mage.scenegraph;

import com.selrinex.mage.shading.Material;

/**
 * Represents a node with a model loaded from a file.
 */
public class ModelNode extends Node {
    public ModelNode(String filename) {
        super(createModelNode(filename));
    }

    public Material getMaterialByName(String matName) {
        long matPointer = getMaterialPointerFromName(nativeId, matName);
        // A native result of -1 means no material matched, so null is returned instead of a
        // wrapper.
        if (matPointer == -1) {
            return null;
        } else {
            return new Material(matPointer);
        }
    }

    private static native int createModelNode(String fileName);
    private static native long getMaterialPointerFromName(int nodeId, String matName);

    static { System.loadLibrary("MAGE"); }
}
