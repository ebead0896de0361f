package com.ixvozo.utils;

public class PlayStoreUrlBuilder {

	public static String buildPlayStoreUrl(String pkg, String utmMedium, String codeName) {
		StringBuilder builder = new StringBuilder();
		builder.append("market://");
		builder.append("details?id=");
		builder.append(pkg);
		// The referrer parameters are percent-encoded (%3D, %26) so they stay one referrer value.
		// codeName is appended right after "Within".
		builder.append("&referrer=");
		builder.append("utm_source%3D");
		builder.append(pkg);
		builder.append("%26utm_medium%3D");
		builder.append(utmMedium);
		builder.append("%26utm_campaign%3DWithin");
		builder.append(codeName);
		return builder.toString();
	}

}
