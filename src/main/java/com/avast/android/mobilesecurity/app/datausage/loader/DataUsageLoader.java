/*
 * Contract for a source of data-usage results that pushes them to listeners: per-app usage lists
 * through UsageListListener and period and today totals through TotalsListener. refresh asks for a
 * new load for whichever kinds have listeners.
 */
package com.avast.android.mobilesecurity.app.datausage.loader;

import com.obvivik.tablet.billing.AppDataUsage;

import java.util.List;

public interface DataUsageLoader {

    void addListListener(UsageListListener listener);

    /**
     * @param listener needs to be quick to process, calls are on UI thread
     */
    void addTotalsListener(TotalsListener listener);

    void removeListListener(UsageListListener listener);

    void removeTotalsListener(TotalsListener listener);

    void clearListeners();

    /**
     * Requests data refresh to all present listeners.
     */
    void refresh();

    interface UsageListListener {

        void onUsageListUpdated(List<AppDataUsage> usageList);

    }

    interface TotalsListener {

        /**
         * A negative period, such as the -1 sent before any load or from NoOpDataUsageLoader,
         * means no total is available; DataUsageLoaderService ignores such calls.
         */
        void onTotalsUpdated(long period, long today);

    }
}
