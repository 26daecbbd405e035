/*
 * Plain mutable holder for a position, a v value and texture identifiers.
 */
package au.com.torsavio.showcase;

public class Sprite
	{
	public float x;
	public float y;
	public float z;
	public float v;
	/**
	 * Starts at -1 until a texture is assigned.
	 */
	public int	texture	= -1;
	public int	textureResource;
	}
