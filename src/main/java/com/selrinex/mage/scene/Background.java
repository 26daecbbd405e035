/*
 * Base type for backgrounds, holding the integer id of a natively created background.
 */
package com.selrinex.mage.scene;

public class Background {
    protected int nativeId;
}
