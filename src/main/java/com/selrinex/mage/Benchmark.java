/*
 * Wraps a native benchmark scene: the constructor passes the native-created id to Scene, and run
 * hands that same id back to native code.
 */
package com.selrinex.mage;

import com.selrinex.mage.scene.Scene;

public class Benchmark extends Scene {

	public Benchmark()
	{
		super(createBenchmark());
	}
	
	public void run()
	{
		run(sceneId);
	}
	
	private static native void run(int sceneId);
	private static native int createBenchmark();

}
