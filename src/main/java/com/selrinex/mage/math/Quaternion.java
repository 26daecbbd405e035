package com.selrinex.mage.math;

/**
 * Rotation as a quaternion; defaults to the identity rotation.
 */
public class Quaternion {
	public float x, y, z, w = 1.0f;

}
