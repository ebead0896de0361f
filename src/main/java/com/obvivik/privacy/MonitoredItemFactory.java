/*
 * Maps a numeric monitored-item type to its implementation. Only type 1 is known, and any other
 * type yields null, which PrivacyMonitor ignores.
 */
package com.obvivik.privacy;

import android.content.Context;

public class MonitoredItemFactory {

    public static MonitoredItem createMonitoredItem(int type, Context context) {
        MonitoredItem result = null;
        switch (type) {
            case 1:
                result = new BrowsingHistoryItem(context);
                break;
        }
        return result;
    }

    public interface MonitoredItem {
        long getIntervalMs();

        boolean shouldMonitor();

        void trigger();

        int getType();
    }

}
