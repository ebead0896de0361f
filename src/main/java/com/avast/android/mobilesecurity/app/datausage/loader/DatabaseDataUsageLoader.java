/*
 * Loads usage from DataUsageDao. The app list and period total are keyed by the cycle start, and
 * the today total is the same total query keyed by the current time, each converted through
 * DataUsagePeriods.getDatabaseTime. While any listener is registered, the loader listens to the
 * dao, and every insert, update or delete triggers a full refresh.
 */
package com.avast.android.mobilesecurity.app.datausage.loader;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DataUsagePeriods;
import com.avast.android.mobilesecurity.datausage.db.dao.DataUsageDao;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.util.List;

import com.obvivik.tablet.billing.AppDataUsage;

public class DatabaseDataUsageLoader extends AbstractDataUsageLoader
        implements NotifyingDao.Listener {

    private final AppSettings settings;
    private DataUsageDao dao;

    public DatabaseDataUsageLoader(AppSettings settings, DataUsageDao dao) {
        this.settings = settings;
        this.dao = dao;
    }

    @Override
    List<AppDataUsage> queryUsageList() {
        return dao.getAppDataUsage(settings.getDataUsage().getLimit(), DataUsagePeriods.getDatabaseTime(settings.getDataUsage().getCycleStart()));
    }

    @Override
    long queryPeriodTotal() {
        return  dao.getTotalUsage(DataUsagePeriods.getDatabaseTime(settings.getDataUsage().getCycleStart()));
    }

    @Override
    long queryTodayTotal() {
        return  dao.getTotalUsage(DataUsagePeriods.getDatabaseTime(System.currentTimeMillis()));
    }

    /**
     * Any row change, whatever its count, reloads both the list and the totals for the listeners
     * present.
     */
    @Override
    public void onRowsUpdated(int updated) {
        refresh();
    }

    @Override
    public void onRowsDeleted(int deleted) {
        refresh();
    }

    @Override
    public void onRowsCreated(int inserted) {
        refresh();
    }

    @Override
    void startUpdates() {
        dao.addListener(this);
    }

    @Override
    void stopUpdates() {
        dao.removeListener(this);
    }
}
