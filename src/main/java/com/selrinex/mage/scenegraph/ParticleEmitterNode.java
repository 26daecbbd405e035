package com.selrinex.mage.scenegraph;

import android.util.Log;

import com.selrinex.mage.math.Vector;
import com.selrinex.mage.particle.Emitter;

/**
 * Represents a particle emitter node
 * Note: There is an inner particle emitter, always
 */
public class ParticleEmitterNode extends Node implements Emitter {
    /**
     * Actual Particle Emitter's ID
     */
    int emitterId;

    /**
     * Default constructor
     */
    public ParticleEmitterNode() {
        super(createParticleEmitterNode());
        // Read after super has stored the node id, which the lookup needs.
        emitterId = getParticleEmitterNodeEmitter(this.nativeId);
    }

    /**
     * Constructor with Id
     */
    protected ParticleEmitterNode(int nodeId) {
        // For subclasses that create the node through another native factory; the inner emitter id
        // is still looked up.
        super(nodeId);
        this.emitterId = getParticleEmitterNodeEmitter(this.nativeId);
    }

    /**
     * Gets the ID of the internal emitter
     */
    @Override
    public int getEmitterId() {
        Log.i("Emitter", "Emitter ID: " + emitterId);
        return emitterId;
    }

    /**
     * Sets the direction of the emitter
     */
    public void setDirection(Vector direction) {
        // Sent through the node id, not the emitter id.
        setDirection(this.nativeId, direction.values[0], direction.values[1], direction.values[2]);
    }

    /**
     * Sets the base life of the particles
     */
    @Override
    public void setBaseParticleLife(float life) {
        // Also goes through the node id rather than emitterId.
        setParticleLife(this.nativeId, life);
    }

    /* Native functions */

    private static native int createParticleEmitterNode();

    private static native int getParticleEmitterNodeEmitter(int nodeId);

    private static native void setDirection(int nodeId, float x, float y, float z);

    private static native void setParticleLife(int nodeId, float life);
}
