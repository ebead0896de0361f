/*
 * Sends a badge count to a launcher and reports which home launcher packages it handles.
 */
package com.ixvozo.ui.badge;

public interface BadgeProvider {
    void sendBadgeCount(int badgeCount, String packageName, String activityName);
    boolean supportsPackage(String homeLauncherPackage);
}
