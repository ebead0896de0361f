/*
 * DAO of Add-ons found in apps.
 */
package com.avast.android.mobilesecurity.scanner.db.dao;

import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.model.AddonScannerResult;

import java.sql.SQLException;
import java.util.List;

public interface AddonScannerResultDao extends NotifyingDao<AddonScannerResult, Integer> {

    /**
     * All add-on rows of the app.
     */
    List<AddonScannerResult> findByPackageName(String packageName) throws SQLException;

    /**
     * All add-on rows of the app.
     */
    List<AddonScannerResult> queryByPackageName(String packageName) throws SQLException;

    /**
     * Deletes the app's add-on rows; returns how many.
     */
    int deleteByPackageName(String packageName) throws SQLException;
}
