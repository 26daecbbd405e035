/*
 * An Effector whose native point effector is created in the constructor. setForce forwards a
 * scalar force through the shared native setter in Effector.
 */
package com.selrinex.mage.particle;

import android.util.Log;

public class PointEffector extends Effector {

	private int nativeId;
	
	public PointEffector()
	{
		nativeId = createPointEffector();
		Log.i("Effector", "Effector has id: " + nativeId);
	}
	
	@Override
	public int getEffectorId() {
		return nativeId;
	}
	
	public void setForce(float force)
	{
		setForce(nativeId, force);
	}
	
	private static native int createPointEffector();
}
