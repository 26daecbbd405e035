/*
 * Sixteen floats for a 4x4 matrix, public and with no layout enforced here.
 */
package com.selrinex.mage.math;

public class Matrix {
	public float[] values = new float[16];

}
