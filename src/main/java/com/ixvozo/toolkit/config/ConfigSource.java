/*
 * Typed read access to configuration, keyed by an integer id and a key name. Callers in this code
 * pass a default as the last argument and treat getting that default back as "not set".
 */
package com.ixvozo.toolkit.config;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

public interface ConfigSource {

    long getLongOr(int appId, String key, long orDefault);

    int getIntOr(int appId, String key, int orDefault);

    List<String> getStringListOr(int appId, String key, List<String> orDefault);

    Map<String, Object> importPreferences(int appId, SharedPreferences sp);

    Map<String, Object> getMapOr(int appId, String key, Map<String, Object> or);

    boolean getBooleanOr(int appId, String key, boolean or);

    Map<String, Object> getAll(int appId);

    String getString(int extensionId, String keyName);

    String getStringOr(int extensionId, String keyName, String defaultValue);
}
