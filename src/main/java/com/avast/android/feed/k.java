/*
 * The feed library's type for the app's feed settings (FeedModule binds FeedSettingsProvider to it).
 * The library in this build reads no member of it: the feed config takes no settings object.
 */
package com.avast.android.feed;

public interface k {
}
