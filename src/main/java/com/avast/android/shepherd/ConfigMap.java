/*
 * Flattens the license config entries of a ConfigMessage into an unmodifiable map from UTF-8 key
 * strings to String, Boolean, Integer, Long or Byte values, built once in the constructor.
 */
package com.avast.android.shepherd;

import com.avast.android.shepherd.obfuscated.ConfigProto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigMap {

	/**
	 * Stays null when the message's settings carry no license configs.
	 */
	private Map<String, Object> values;

	public ConfigMap(ConfigProto.ConfigMessage message) {
		populate(message);
	}

	private void populate(ConfigProto.ConfigMessage message) {
		Map<String, Object> newValues = new HashMap<String, Object>();
		if (message.getSettings().hasLicenseConfigs()) {

			for (ConfigProto.LicenseConfig license : message.getSettings().getLicenseConfigs().getItemsList()) {
				// The first set field wins, checked in the order below. An entry with none of them
				// set is skipped, and a repeated key keeps its last value. A byte value is
				// narrowed from int, so 300 becomes 44.
				if (license.hasBytesValue()) {
					newValues.put(license.getKey().toStringUtf8(), license.getBytesValue().toStringUtf8());
				} else if (license.hasBoolValue()) {
					newValues.put(license.getKey().toStringUtf8(), license.getBoolValue());
				} else if (license.hasIntValue()) {
					newValues.put(license.getKey().toStringUtf8(), license.getIntValue());
				} else if (license.hasLongValue()) {
					newValues.put(license.getKey().toStringUtf8(), license.getLongValue());
				} else if (license.hasByteValue()) {
					// byte values arrive as ints
					newValues.put(license.getKey().toStringUtf8(), Integer.valueOf(license.getByteValue()).byteValue());
				}
			}
			values = Collections.unmodifiableMap(newValues);
		}
	}
}
