/*
 * An RGBA colour held as four floats in red, green, blue, alpha order; both constructors and
 * fromHsv set alpha to 1.
 */
package com.selrinex.mage;

public class Colour {
	public float[] values = new float[4];
	
	public Colour()
	{
		values[2] = values[1] = values[0] = 0.0f;
		values[3] = 1.0f;
	}
	
	public Colour(float r, float g, float b)
	{
		values[0] = r;
		values[1] = g;
		values[2] = b;
		values[3] = 1.0f;
	}
	
	/**
	 * Converts hue, saturation and value to RGB, wrapping hue by its fractional part so h=1.25
	 * acts as 0.25. Example: h=0.5, s=1, v=1 gives C=1, H=3, X=1, m=0, so the H<4 branch yields
	 * (0,1,1).
	 */
	public static Colour fromHsv(float h, float s, float v)
	{
		float C, H, X, m;
		Colour ret;
		
		C = v * s;
		H = 6 * Math.abs(h - (float)Math.floor(h));
		X = C * (1-Math.abs(H % 2 - 1));
		m = v - C;
		
		// NaN input matches none of the comparisons and falls to the else branch, which starts
		// from black before m is added.
		if (H < 1)
			ret = new Colour(C, X, 0);
		else if (H < 2)
			ret = new Colour(X, C, 0);
		else if (H < 3)
			ret = new Colour(0, C, X);
		else if (H < 4)
			ret = new Colour(0, X, C);
		else if (H < 5)
			ret = new Colour(X, 0, C);
		else if (H < 6)
			ret = new Colour(C, 0, X);
		else
			ret = new Colour();
		
		// Adding m = v - C raises every channel so the largest one equals v.
		ret.values[0] += m;
		ret.values[1] += m;
		ret.values[2] += m;
		ret.values[3] = 1.0f;
		
		return ret;
	}
}
