/*
 * ORMLite implementation of PermissionScannerResultDao.
 */
package com.avast.android.mobilesecurity.scanner.db.dao;

import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class PermissionScannerResultDaoImpl extends BaseNotifyingDao<PermissionScannerResult, Integer> implements PermissionScannerResultDao {

    public PermissionScannerResultDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, PermissionScannerResult.class);
    }

    @Override
    public PermissionScannerResult queryByPackageName(String packageName) throws SQLException {
        return queryBuilder().where().eq(PermissionScannerResult.COLUMN_PACKAGE_NAME, packageName).queryForFirst();
    }
}
