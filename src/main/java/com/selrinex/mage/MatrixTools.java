/*
 * Writes a 4x4 column-major perspective projection into an array starting at an offset, in the
 * layout OpenGL uses.
 */
package com.selrinex.mage;

public class MatrixTools {
	public static void perspectiveM(float[] m, int offset,
            float fovy, float aspect, float zNear, float zFar) {
		// fovy is the full vertical angle in degrees, and times PI/360 it becomes half that angle
		// in radians. For example, 90 gives tan(pi/4)=1, so f=1.
		float f = 1.0f / (float) Math.tan(fovy * (Math.PI / 360.0f));
		// Equal zNear and zFar give a division by zero here.
		float rangeReciprocal = 1.0f / (zNear - zFar);

		// The array needs at least offset+16 entries.
		m[offset + 0] = f / aspect;
		m[offset + 1] = 0.0f;
		m[offset + 2] = 0.0f;
		m[offset + 3] = 0.0f;

		m[offset + 4] = 0.0f;
		m[offset + 5] = f;
		m[offset + 6] = 0.0f;
		m[offset + 7] = 0.0f;

		m[offset + 8] = 0.0f;
		m[offset + 9] = 0.0f;
		m[offset + 10] = (zFar + zNear) * rangeReciprocal;
		// The -1 copies -z into w, which produces the perspective divide.
		m[offset + 11] = -1.0f;

		m[offset + 12] = 0.0f;
		m[offset + 13] = 0.0f;
		m[offset + 14] = 2.0f * zFar * zNear * rangeReciprocal;
		m[offset + 15] = 0.0f;
	}
}
