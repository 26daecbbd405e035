package com.selrinex.mage.content;

/**
 * Holds the host path and port that are passed as is to the native content source.
 */
public class HttpContentSource {

	private String path;
	private int port;
	
	public HttpContentSource(String path, int port)
	{
		this.path = path;
		this.port = port;
	}
	
	public String getPath()
	{
		return path;
	}
	
	public int getPort()
	{
		return port;
	}
}
