/*
 * The feed status listener adapter under the name the dashboard uses: only
 * the callbacks a screen overrides do anything.
 */
package com.avast.android.mobilesecurity.app.feed;

public abstract class FeedLoadCallback extends FeedStatusListenerAdapter {
}
