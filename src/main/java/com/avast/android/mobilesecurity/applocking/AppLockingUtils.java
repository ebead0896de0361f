/*
 * Which apps app locking offers. Sensitive apps hold private content (messages, mail, photos,
 * social accounts, payments): installing one offers to lock it. Recommended apps are the
 * sensitive ones plus the system settings and the app store, through which locking could be
 * undone or apps installed. Every app is lockable except this program itself and parts of the
 * system without which the phone cannot be used.
 */
package com.avast.android.mobilesecurity.applocking;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AppLockingUtils {

    private static final Set<String> SENSITIVE = new HashSet<>(Arrays.asList(
            "com.whatsapp",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.instagram.android",
            "com.snapchat.android",
            "org.telegram.messenger",
            "com.viber.voip",
            "com.skype.raider",
            "com.tinder",
            "com.google.android.gm",
            "com.android.email",
            "com.google.android.apps.messaging",
            "com.android.mms",
            "com.google.android.apps.photos",
            "com.android.gallery3d",
            "com.paypal.android.p2pmobile"));

    private static final Set<String> RECOMMENDED_SYSTEM = new HashSet<>(Arrays.asList(
            "com.android.settings",
            "com.android.vending"));

    private static final Set<String> NOT_LOCKABLE = new HashSet<>(Arrays.asList(
            "com.obvivik.tablet",
            "android",
            "com.android.systemui",
            "com.android.phone",
            "com.android.dialer",
            "com.google.android.dialer"));

    private AppLockingUtils() {
    }

    public static boolean isLockable(String packageName) {
        return packageName != null && !NOT_LOCKABLE.contains(packageName);
    }

    public static boolean isSensitive(String packageName) {
        return packageName != null && SENSITIVE.contains(packageName);
    }

    public static boolean isRecommended(String packageName) {
        return isSensitive(packageName) || (packageName != null && RECOMMENDED_SYSTEM.contains(packageName));
    }
}
