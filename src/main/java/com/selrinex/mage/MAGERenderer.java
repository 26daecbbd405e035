/*
 * Static entry points to the MAGE native renderer. The static block loads the library before any
 * native method runs.
 */
package com.selrinex.mage;

public class MAGERenderer
{
	static
	{
		System.loadLibrary("MAGE");
	}
	
	public static native void init();
	public static native void setClear(boolean clear);
	/**
	 * Unpacks the colour's four floats in r, g, b, a order. A null colour throws
	 * NullPointerException.
	 */
	public static void setClearColour(Colour clearColour)
	{
		setClearColourParts(clearColour.values[0], clearColour.values[1], clearColour.values[2], clearColour.values[3]);
	}
	private static native void setClearColourParts(float r, float g, float b, float a);
	public static native void setViewport(int width, int height);
}
