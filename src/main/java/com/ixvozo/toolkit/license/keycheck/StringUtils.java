/*
 * Returns strVal without length characters from iFrom; an end past the string is clipped.
 */
package com.ixvozo.toolkit.license.keycheck;

public class StringUtils
{
	public static String deleteRange(String strVal, int iFrom, int length)
	{
		StringBuffer objBuffer = new StringBuffer(strVal);
		objBuffer.delete(iFrom, iFrom + length);

		return objBuffer.toString();
	}
}
