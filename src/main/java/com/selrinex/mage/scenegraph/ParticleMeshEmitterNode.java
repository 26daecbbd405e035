package com.selrinex.mage.scenegraph;

/**
 * A particle emitter that generates it from a model
 */
public class ParticleMeshEmitterNode extends ParticleEmitterNode {
    public ParticleMeshEmitterNode(String filename) {
        // The mesh node is created first; the parent constructor then looks up its inner emitter.
        super(createParticleMeshEmitterNode(filename));
    }

    private static native int createParticleMeshEmitterNode(String filename);

    static {
        System.loadLibrary("MAGE");
    }
}
