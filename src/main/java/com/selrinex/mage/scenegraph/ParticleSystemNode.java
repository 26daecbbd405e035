/*
 * A node backed by a native particle system sized by a particle count, and viewable as a
 * ParticleSystem.
 */
package com.selrinex.mage.scenegraph;

import com.selrinex.mage.particle.ParticleSystem;

/**
 * Represents a particle system node
 */
public class ParticleSystemNode extends Node {

    /**
     * Constructor
     */
    public ParticleSystemNode() {
        // With no argument, the system is created for 1000 particles.
        super(createParticleSystemNode(1000));
    }

    /**
     * Constructor
     */
    public ParticleSystemNode (int particleCount) {
        super(createParticleSystemNode(particleCount));
    }

     public ParticleSystem getParticleSystem() {
        // Each call builds a new ParticleSystem around this node.
        return new ParticleSystem(this);
     }

    static {
        System.loadLibrary("MAGE");
    }

    /* Native Functions */
    private static native int createParticleSystemNode(int particleCount);
}
