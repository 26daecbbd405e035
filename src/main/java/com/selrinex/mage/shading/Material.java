/*
 * Wraps the address of a native material and forwards texture, alpha and depth settings to the
 * native library through that address.
 */
package com.selrinex.mage.shading;

/**
 * Wraps a native material pointer.
 */
public class Material {
    /**
     * The address of the native material, passed unchanged into each native setter.
     */
    long materialPointer;

    public Material(long materialPointer) {
        this.materialPointer = materialPointer;
    }

    /**
     * The descriptor string goes to the native setter as is.
     */
    public void setTexture(String textureDescriptor) {
        setTexture(materialPointer, textureDescriptor);
    }

    public void setShader(String textureDescriptor) {
    }

    public void setAlpha(float alpha) {
        setAlpha(materialPointer, alpha);
    }

    public void setIgnoreDepth(boolean ignoreDepth) {
        setIgnoreDepth(materialPointer, ignoreDepth);
    }

    private static native long getTexturePointer(long materialPointer);
    private static native void setTexture(long materialPointer, String textureDesc);
    private static native void setAlpha(long materialPointer, float alpha);
    private static native void setIgnoreDepth(long materialPointer, boolean ignoreDepth);

}
