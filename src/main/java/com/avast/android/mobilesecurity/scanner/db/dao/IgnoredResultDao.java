/*
 * DAO of The scanner's ignore list.
 */
package com.avast.android.mobilesecurity.scanner.db.dao;

import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;

import java.sql.SQLException;

public interface IgnoredResultDao extends NotifyingDao<IgnoredResult, Integer> {

    /**
     * The ignore entry of the app, or null.
     */
    IgnoredResult findByPackageName(String packageName) throws SQLException;

    /**
     * The ignore entry of the file, or null.
     */
    IgnoredResult findByPath(String path) throws SQLException;
}
