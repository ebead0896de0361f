package com.ixvozo.toolkit.license;

import java.util.Map;

/**
 * Interface to serve params as key/value pairs.
 */
public interface LicenseParamSource {
	public Map<String, String> getParams();
}
