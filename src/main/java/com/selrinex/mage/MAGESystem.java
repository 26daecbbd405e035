/*
 * Static bridge to the MAGE native engine: it loads the library, then exposes lifecycle,
 * rendering, reload, timing and debug-server calls. Scenes and content sources are small Java
 * wrappers. The public helpers unpack them into a scene id, a path and port, or an AssetManager
 * and root directory before calling the private natives.
 */
package com.selrinex.mage;

import android.content.res.AssetManager;

import com.selrinex.mage.content.AndroidContentSource;
import com.selrinex.mage.content.FilesystemContentSource;
import com.selrinex.mage.content.HttpContentSource;
import com.selrinex.mage.scene.Scene;

public class MAGESystem
{
	static
	{
		System.loadLibrary("MAGE");
	}

	/**
	 * Bit flags for triggerReload. Each is a distinct power of two so they can be combined with |.
	 * RELOAD_ALL is 31, with every flag set.
	 */
	public static class ReloadModes
	{
		public static final int RELOAD_NONE = 0;
		public static final int RELOAD_TEXTURES = 1;
		public static final int RELOAD_SHADERS = 2;
		public static final int RELOAD_MODELS = 4;
		public static final int RELOAD_PARTICLES = 8;
		public static final int RELOAD_POINTS = 16;
		public static final int RELOAD_ALL = 1|2|4|8|16;
	}
	
	public static native void benchmark();
	public static native void init();
	public static native void setResourceDirectory(String dir);
	private static native void setContentSourceFilesystem(String path);
	private static native void setContentSourceHttp(String path, int port);
	private static native void setContentSourceAndroid(AssetManager assets, String rootDir);
	private static native int getActiveSceneId();
	private static native void setActiveSceneId(int sceneId);
	public static native void render();
	public static native void setShaderProgram(int program);
	public static native void reload();
	public static native void unload();
	public static native void triggerReload(int assetTypes);
	public static native float tick();
	public static native float tickManual(float d);
	public static native void startDebugServer(int port);
	public static native void stopDebugServer();
	public static native void setModelViewMatrix(float[] m);
	public static native void setProjectionMatrix(float[] m);
	public static native void setQualitySettings(int tex, int sm, int e, int p);
	
	/**
	 * Builds a new Scene wrapper around the native active id on each call, so two calls give
	 * distinct objects for the same scene.
	 */
	public static Scene getActiveScene()
	{
		return new Scene(getActiveSceneId());
	}
	
	/**
	 * Only the scene's id crosses to native code.
	 */
	public static void setActiveScene(Scene scene)
	{
		setActiveSceneId(scene.getSceneId());
	}
	
	/**
	 * The three overloads are chosen at compile time by the argument's static type.
	 */
	public static void setContentSource(FilesystemContentSource cs)
	{
		setContentSourceFilesystem(cs.getPath());
	}
	
	public static void setContentSource(HttpContentSource cs)
	{
		setContentSourceHttp(cs.getPath(), cs.getPort());
	}
	
	public static void setContentSource(AndroidContentSource as)
	{
		// Passes the context's AssetManager and the root directory. The root is the empty string
		// when the one-argument AndroidContentSource constructor was used.
		setContentSourceAndroid(as.getContext().getAssets(), as.getRootDir());
	}
}
