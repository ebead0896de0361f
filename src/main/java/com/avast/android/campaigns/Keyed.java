/*
 * For objects that expose one string key through getKey.
 */
package com.avast.android.campaigns;

public interface Keyed {
    String getKey();
}
