// Stand-in for the camera tracker's Java API: only the members that the app calls. It keeps the
// tracker's state and the surface size and tracks nothing; its native half is stubs/qcar.c.
package com.qualcomm.QCAR;

public class QCAR {

	private static boolean running;
	private static boolean surfaceCreated;
	private static int width;
	private static int height;

	public static void onResume() {
		running = true;
	}

	public static void onPause() {
		running = false;
	}

	public static void onSurfaceCreated() {
		surfaceCreated = true;
	}

	public static void onSurfaceChanged(int w, int h) {
		width = w;
		height = h;
	}
}
