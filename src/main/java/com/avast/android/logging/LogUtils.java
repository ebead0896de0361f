/*
 * Tag validation for the logging package, where null and zero-length strings both count as empty.
 */
package com.avast.android.logging;

public class LogUtils {
	static void checkTag(String tag) {
		if (isEmpty(tag)) throw new IllegalArgumentException("Tag cannot be empty.");
	}

	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}
}
