/*
 * An Effector with a vector force. setForce sends a Vector's x, y and z to its own native setter,
 * which overloads the scalar one inherited from Effector.
 */
package com.selrinex.mage.particle;

import android.util.Log;

import com.selrinex.mage.math.Vector;

public class GlobalForceEffector extends Effector {

	private int nativeId;
	
	public GlobalForceEffector()
	{
		nativeId = createGlobalForceEffector();
		Log.i("Effector", "Effector has id: " + nativeId);
	}
	
	@Override
	public int getEffectorId() {
		return nativeId;
	}
	
	public void setForce(Vector force)
	{
		// Only the first three entries of the vector's values are read.
		setForce(nativeId, force.values[0], force.values[1], force.values[2]);
	}
	
	private static native int createGlobalForceEffector();
	private static native void setForce(int nativeId, float x, float y, float z);
}
