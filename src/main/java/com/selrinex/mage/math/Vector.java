package com.selrinex.mage.math;

/**
 * Holds a 3D vector as 3 floats; the array is public and writable.
 */
public class Vector {
	public float[] values = new float[3];

}
