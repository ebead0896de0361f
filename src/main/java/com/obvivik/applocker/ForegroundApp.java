package com.obvivik.applocker;

// a class holding foreground 
// application information
class ForegroundApp
{
	/**
	 * Both fields stay null when the foreground can't be read; callers check for empty.
	 */
	String packageName;
	String className;
}
