package com.selrinex.mage.scenegraph;

import com.selrinex.mage.shading.Material;

/**
 * Represents an plane node. This node is like an empty node but
 * in contrast, has a model attached onto it. The model defines the mesh.
 */
public class PlaneNode extends Node {
    private Material material;

    public PlaneNode(String filename) {
        // The native plane is created from the file before the base class stores its id.
        super(createPlaneNode(filename));
    }

    public Material getMaterial() {
        // Each call wraps the current native pointer in a new Material.
        return new Material(getMaterialPointer(this.nativeId));
    }

    private static native int createPlaneNode(String fileName);
    private static native long getMaterialPointer(int nodeId);

    static { System.loadLibrary("MAGE"); }
}
