/*
 * A ParticleRenderer built from a sprite image file named at construction. Its setters pass
 * sprite-sheet dimensions and sprite size to the native renderer by id. ParticleSystem attaches it
 * by that id.
 */
package com.selrinex.mage.particle;

public class SpriteParticleRenderer implements ParticleRenderer {

	int nativeId;
	
	public SpriteParticleRenderer(String filename)
	{
		nativeId = createSpriteParticleRenderer(filename);
	}
	
	public void setSpriteSheetDimensions(int dimensions)
	{
		setSpriteSheetDimensions(nativeId, dimensions);
	}
	
	public void setSpriteSize(float size)
	{
		setSpriteSize(nativeId, size);
	}
	
	@Override
	public int getRendererId() {
		return nativeId;
	}

	private static native int createSpriteParticleRenderer(String filename);
	private static native void setSpriteSheetDimensions(int nativeId, int dimensions);
	private static native void setSpriteSize(int nativeId, float size);
}
