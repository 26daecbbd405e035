/*
 * Anything that can be attached to a ParticleSystem through its native renderer id.
 */
package com.selrinex.mage.particle;

public interface ParticleRenderer {

	public int getRendererId();
}
