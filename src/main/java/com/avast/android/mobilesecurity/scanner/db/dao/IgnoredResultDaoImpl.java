/*
 * ORMLite implementation of IgnoredResultDao.
 */
package com.avast.android.mobilesecurity.scanner.db.dao;

import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class IgnoredResultDaoImpl extends BaseNotifyingDao<IgnoredResult, Integer> implements IgnoredResultDao {

    public IgnoredResultDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, IgnoredResult.class);
    }

    @Override
    public IgnoredResult findByPackageName(String packageName) throws SQLException {
        return queryBuilder().where().eq(IgnoredResult.COLUMN_PACKAGE_NAME, packageName).queryForFirst();
    }

    @Override
    public IgnoredResult findByPath(String path) throws SQLException {
        return queryBuilder().where().eq(IgnoredResult.COLUMN_PATH, path).queryForFirst();
    }
}
