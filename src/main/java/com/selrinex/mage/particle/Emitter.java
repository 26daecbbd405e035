/*
 * Contract for emitters: a native id for ParticleSystem.addEmitter plus a base particle life
 * setter.
 */
package com.selrinex.mage.particle;

public interface Emitter
{
	public int getEmitterId();
	public void setBaseParticleLife(float life);
}
