/*
 * Exposes the largerThan600 boolean resource id as a public constant.
 */
package com.ixvozo.utils;

public final class ResourceIds {
    
	public static final int largerThan600 = com.ixvozo.R.bool.largerThan600;
}
