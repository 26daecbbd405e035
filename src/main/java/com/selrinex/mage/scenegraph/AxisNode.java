/*
 * A node whose native counterpart is made by the axis factory, with its id logged once built.
 */
package com.selrinex.mage.scenegraph;

import android.util.Log;

public class AxisNode extends Node {
    static { System.loadLibrary("MAGE"); }
    public AxisNode() {
        super(createAxisNode());
        Log.i("AXIS", "" + this.nativeId);
    }

    private static native int createAxisNode();
}
