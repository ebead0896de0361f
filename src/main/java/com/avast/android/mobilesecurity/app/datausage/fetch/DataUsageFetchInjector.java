/*
 * Sets DataUsageFetchService's injected DAO (the graph's inject(DataUsageFetchService) uses it).
 */
package com.avast.android.mobilesecurity.app.datausage.fetch;

import com.avast.android.mobilesecurity.datausage.db.dao.DataUsageDao;

public final class DataUsageFetchInjector {

    private DataUsageFetchInjector() {
    }

    public static void setDataUsageDao(DataUsageFetchService instance, DataUsageDao dao) {
        instance.mDao = dao;
    }
}
