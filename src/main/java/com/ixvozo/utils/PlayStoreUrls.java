/*
 * Builds a market details link whose referrer value is percent-encoded, so its nested utm pairs
 * stay one parameter.
 */
package com.ixvozo.utils;

public class PlayStoreUrls {
	
    public static String buildPlayStoreUrl(String packageName, String sourceParam, String camaignParma ) {
        return "market://details?id=" + packageName + 
        		"&referrer=utm_source%3D" + packageName +
        		"%26utm_medium%3D" + sourceParam +
        		"%26utm_campaign%3DWithin" + camaignParma;
    }

}
