/*
 * A ParticleRenderer whose native counterpart is created at construction. Only its id is kept, for
 * ParticleSystem.setParticleRenderer.
 */
package com.selrinex.mage.particle;

public class DotParticleRenderer implements ParticleRenderer {

	int nativeId;
	
	public DotParticleRenderer()
	{
		nativeId = createDotParticleRenderer();
	}
	
	@Override
	public int getRendererId() {
		return nativeId;
	}

	private static native int createDotParticleRenderer();
	
}
