package com.selrinex.mage.scenegraph;

import com.selrinex.mage.Colour;

/**
 * The Light Node is a Node that contains a light source.
 */
public class LightNode extends Node {

    /**
     * Constructor
     */
    public LightNode() {
        // init creates the native light and returns its node id for the base class.
        super(init());
    }

    /**
     * Sets the ambient colour
     */
    public void setAmbientColour(Colour ambient) {
        // Only values[0] to values[2] are sent as red, green and blue; the array needs at least
        // three entries.
        setAmbientColour(nativeId, ambient.values[0], ambient.values[1], ambient.values[2]);
    }

    /**
     * Sets the diffuse colour
     */
    public void setDiffuseColour(Colour diffuse) {
        // Same layout as the ambient colour: first three entries only.
        setDiffuseColour(nativeId, diffuse.values[0], diffuse.values[1], diffuse.values[2]);
    }

    /**
     * Sets the specular colour
     */
    public void setSpecularColour(Colour specular) {
        setSpecularColour(nativeId, specular.values[0], specular.values[1], specular.values[2]);
    }

    private static native int init();
    private static native void setAmbientColour(int nodeId, float r, float g, float b);
    private static native void setDiffuseColour(int nodeId, float r, float g, float b);
    private static native void setSpecularColour(int nodeId, float r, float g, float b);

    static {
        System.loadLibrary("MAGE");
    }
}
