/*
 * Base for effectors, each identified by a native id. The shared scalar setForce takes that id
 * explicitly.
 */
package com.selrinex.mage.particle;

public abstract class Effector {

	public abstract int getEffectorId();
	
	protected static native void setForce(int nativeId, float force);
}
