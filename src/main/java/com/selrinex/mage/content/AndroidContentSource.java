/*
 * Holds an Android Context and an asset root directory, which MAGESystem.setContentSource turns
 * into the context's AssetManager plus that root.
 */
package com.selrinex.mage.content;

import android.content.Context;

public class AndroidContentSource {

	private String rootDir;
	private Context context;
	
	public AndroidContentSource(Context context, String rootDir)
	{
		this.context = context;
		this.rootDir = rootDir;
	}
	
	/**
	 * With no root given, the root is the empty string, not null.
	 */
	public AndroidContentSource(Context context)
	{
		this.context = context;
		this.rootDir = "";
	}
	
	public String getRootDir()
	{
		return rootDir;
	}
	
	public Context getContext()
	{
		return context;
	}
}
