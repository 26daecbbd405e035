package com.selrinex.mage.scenegraph;

/**
 * A Black Hole Effector emulates a black hole.
 */
public class BlackHoleEffector extends Node {
}
