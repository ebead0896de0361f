/*
 * Base for the loaders that tracks both kinds of listener. It starts the subclass updates when the
 * first listener of either kind arrives and stops them when the last one leaves. refresh starts
 * one AsyncTask per kind that has listeners. Each task runs the subclass query in the background,
 * then notifies listeners on the main thread and caches the result. A newly added listener
 * therefore gets the last values straight away. Subclasses supply startUpdates and stopUpdates,
 * which should lead to refresh, and the three queries.
 */
package com.avast.android.mobilesecurity.app.datausage.loader;

import android.os.AsyncTask;

import com.obvivik.tablet.billing.AppDataUsage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

abstract class AbstractDataUsageLoader implements DataUsageLoader {

    /**
     * Copy-on-write sets let a listener be added or removed during notification without a
     * ConcurrentModificationException, and they ignore duplicate registrations.
     */
    private final CopyOnWriteArraySet<UsageListListener> listListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<TotalsListener> totalsListeners = new CopyOnWriteArraySet<>();
    private final List<AppDataUsage> usageList = new ArrayList<>();
    /**
     * Both totals stay -1 until the first LoadTotalsTask finishes.
     */
    private long cachedPeriodTotal = -1;
    private long cachedTodayTotal = -1;

    @Override
    public final void addListListener(UsageListListener listener) {
        // The check runs before the add, so startUpdates fires only on the step from zero
        // listeners. Adding a totals listener while a list listener exists doesn't start updates
        // again.
        if (!hasListeners()) {
            startUpdates();
        }

        listListeners.add(listener);
        // The internal cached list object itself is passed; it is empty before the first load and
        // is later cleared and refilled in place, so listeners should copy rather than keep or
        // change it.
        listener.onUsageListUpdated(usageList);
    }

    @Override
    public final void addTotalsListener(TotalsListener listener) {
        if (!hasListeners()) {
            startUpdates();
        }

        totalsListeners.add(listener);
        listener.onTotalsUpdated(cachedPeriodTotal, cachedTodayTotal);
    }

    @Override
    public final void removeListListener(UsageListListener listener) {
        listListeners.remove(listener);

        if (!hasListeners()) {
            stopUpdates();
        }
    }

    @Override
    public final void removeTotalsListener(TotalsListener listener) {
        totalsListeners.remove(listener);

        if (!hasListeners()) {
            stopUpdates();
        }
    }

    private boolean hasListeners() {
        return !listListeners.isEmpty() || !totalsListeners.isEmpty();
    }

    @Override
    public final void refresh() {
        // A kind with no listeners isn't queried at all.
        if (!listListeners.isEmpty()) {
            new LoadUsageListTask().execute();
        }

        if (!totalsListeners.isEmpty()) {
            new LoadTotalsTask().execute();
        }
    }

    @Override
    public void clearListeners() {
        listListeners.clear();
        totalsListeners.clear();
    }

    private void notifyUsageListListeners(List<AppDataUsage> usageList) {
        for (UsageListListener listener : listListeners) {
            listener.onUsageListUpdated(usageList);
        }

        // The cache is replaced only after every listener has been called, so it matches what
        // listeners last saw.
        this.usageList.clear();
        this.usageList.addAll(usageList);
    }

    private void notifyTotalsListeners(long period, long today) {
        for (TotalsListener listener : totalsListeners) {
            listener.onTotalsUpdated(period, today);
        }

        cachedPeriodTotal = period;
        cachedTodayTotal = today;
    }

    abstract void startUpdates();

    abstract void stopUpdates();

    abstract List<AppDataUsage> queryUsageList();

    abstract long queryPeriodTotal();

    abstract long queryTodayTotal();

    private class LoadUsageListTask extends AsyncTask<Void, Void, List<AppDataUsage>> {

        @Override
        protected List<AppDataUsage> doInBackground(Void... params) {
            return queryUsageList();
        }

        @Override
        protected void onPostExecute(List<AppDataUsage> usageList) {
            notifyUsageListListeners(usageList);
        }
    }

    private class LoadTotalsTask extends AsyncTask<Void, Void, Long[]> {

        @Override
        protected Long[] doInBackground(Void... params) {
            // Both totals are queried in one background task and delivered together in one
            // callback.
            return new Long[]{queryPeriodTotal(), queryTodayTotal()};
        }

        @Override
        protected void onPostExecute(Long[] totals) {
            notifyTotalsListeners(totals[0], totals[1]);
        }
    }
}
