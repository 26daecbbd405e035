/*
 * Creates a solid-colour background in the native library and keeps the returned id for later use.
 */
package com.selrinex.mage.scene;

public class FlatBackground extends Background {
    /**
     * Constructor
     */
    public FlatBackground(float r, float g, float b, float a, boolean colour, boolean depth) {
        this.nativeId = create(r, g, b, a, colour, depth);
    }

    private native int create(float r, float g, float b, float a, boolean colour, boolean depth);

    static {
        // The native library has to be loaded before create runs.
        System.loadLibrary("MAGE");
    }
}
