/*
 * Decides from usage data whether a privacy prompt should be shown.
 */
package com.obvivik.privacy;

public interface UsagePolicy {
    boolean shouldPrompt(boolean withRealTimeNotificationsCheck);
}
