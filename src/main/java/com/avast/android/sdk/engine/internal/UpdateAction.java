/*
 * What an update decides to do after asking the servers.
 */
package com.avast.android.sdk.engine.internal;

public enum UpdateAction {
    ACTION_DO_NOTHING,
    ACTION_DO_FULL,
    ACTION_DO_DIFF,
    ACTION_DO_RETRY,
    ACTION_DO_CANCEL
}
