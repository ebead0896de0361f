/*
 * DAO of Virus scanner findings, one row per detection on an app or a file.
 */
package com.avast.android.mobilesecurity.scanner.db.dao;

import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;

import java.sql.SQLException;

public interface VirusScannerResultDao extends NotifyingDao<VirusScannerResult, Integer> {

    /**
     * Deletes every row of the app; returns how many.
     */
    int deleteByPackageName(String packageName) throws SQLException;
}
