/*
 * A Java handle to the native particle system of a scene-graph node. The constructor gets the
 * system id from the node's native id. Every later call passes that id together with the native id
 * of an emitter, effector or renderer, so those objects must already have created their native
 * side.
 */
package com.selrinex.mage.particle;

import android.util.Log;

import com.selrinex.mage.scenegraph.ParticleSystemNode;

public class ParticleSystem {

	private int nativeId;
	
	/**
	 * Loading here makes these natives available even if no other MAGE class has loaded the
	 * library first.
	 */
	static
	{
		System.loadLibrary("MAGE");
	}
	
	public ParticleSystem(ParticleSystemNode node) {
		nativeId = getParticleSystem(node.getNativeId());
		Log.i("ParticleSystem", "Created Particle System with ID " + this.nativeId);
	}
	
	public void addEmitter(Emitter emitter)
	{
		addEmitter(nativeId, emitter.getEmitterId());
	}
	
	public void addEffector(Effector effector)
	{
		addEffector(nativeId, effector.getEffectorId());
	}
	
	/**
	 * The effector is matched by its native id, so any wrapper holding the same id removes it.
	 */
	public void removeEffector(Effector effector)
	{
		removeEffector(nativeId, effector.getEffectorId());
	}
	
	public void setParticleRenderer(ParticleRenderer particleRenderer)
	{
		setRenderer(nativeId, particleRenderer.getRendererId());
	}
	
	private static native int getParticleSystem(int nodeHandle);
	private static native void addEmitter(int nativeId, int emitterId);
	private static native void addEffector(int nativeId, int effectorId);
	private static native void removeEffector(int nativeId, int effectorId);
	private static native void setRenderer(int nativeId, int rendererId);
}
