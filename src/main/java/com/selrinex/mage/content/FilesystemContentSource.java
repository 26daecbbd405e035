/*
 * Holds the filesystem path that MAGESystem passes to the native content source.
 */
package com.selrinex.mage.content;

public class FilesystemContentSource {

	private String path;
	
	public FilesystemContentSource(String path)
	{
		this.path = path;
	}
	
	public String getPath()
	{
		return path;
	}
}
