/*
 * Loader that never schedules updates and yields an empty list and -1 totals, so
 * DataUsageLoaderService leaves its notifications alone.
 */
package com.avast.android.mobilesecurity.app.datausage.loader;

import com.obvivik.tablet.billing.AppDataUsage;

import java.util.ArrayList;
import java.util.List;

public class NoOpDataUsageLoader extends AbstractDataUsageLoader {

    @Override
    List<AppDataUsage> queryUsageList() {
        return new ArrayList<>();
    }

    @Override
    void startUpdates() {

    }

    @Override
    void stopUpdates() {

    }

    @Override
    long queryPeriodTotal() {
        return -1;
    }

    @Override
    long queryTodayTotal() {
        return -1;
    }
}
