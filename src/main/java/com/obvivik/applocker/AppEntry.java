package com.obvivik.applocker;

import android.content.Context;
import android.content.pm.ResolveInfo;

/*
 * Support class for representing an application entry
 */
public class AppEntry implements Comparable {

    String label;
    // checkbox selected status
    boolean selected;
    // image & app's package name
    ResolveInfo resolveInfo;

    /**
     * Case-insensitive, so "maps" and "Maps" sort as equal. The label must not be null.
     */
    public int compareByLabel(AppEntry e) {
        return this.label.compareToIgnoreCase(e.label);
    }

    public boolean isLocked(Context context) {
        // Lock state is looked up by the package of the resolved activity.
        return AppLockerPrefs.AppLockerConfig.isSensitiveApp(context, this.resolveInfo.activityInfo.packageName);
    }

    @Override
    public int compareTo(Object another) {
        // Only AppEntry values can be compared. Any other type throws ClassCastException.
        return compareByLabel((AppEntry) another);
    }
}
