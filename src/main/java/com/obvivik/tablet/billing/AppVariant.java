/*
 * Variants of the app, each with a short name and a numeric code; several variants share a name
 * and two share a code.
 */
package com.obvivik.tablet.billing;

public enum AppVariant {
	AV("av", 301),
	AV_TCL("av", 407),

	AV_SONY("avp", 403),
	CLEANER("cln", 301),
	CLEANER_SONY("cln", 457);

	public String mName;
	public int mVarCode;

	AppVariant(String name, int varCode) {
		mName = name;
		mVarCode = varCode;
	}
}
