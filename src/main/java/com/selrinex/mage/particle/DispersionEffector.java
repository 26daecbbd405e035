/*
 * An Effector whose native dispersion effector is created in the constructor. ParticleSystem uses
 * its id, and setForce passes a single scalar to the shared native setter in Effector.
 */
package com.selrinex.mage.particle;

import android.util.Log;

public class DispersionEffector extends Effector {

	private int nativeId;
	
	public DispersionEffector()
	{
		nativeId = createDispersionEffector();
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
	
	private static native int createDispersionEffector();
}
