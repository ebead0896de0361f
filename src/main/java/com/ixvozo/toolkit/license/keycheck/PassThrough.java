package com.ixvozo.toolkit.license.keycheck;

public class PassThrough
{
	/**
	 * Returns the input unchanged.
	 */
	public static String identity(String in)
	{
		return in;
	}
}
