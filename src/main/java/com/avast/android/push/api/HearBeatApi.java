package com.avast.android.push.api;

/**
 * The endpoint a push message can name for its heart beat; it has no calls of its own yet.
 */
public interface HearBeatApi {
}
