/*
 * ORMLite implementation of VirusScannerResultDao.
 */
package com.avast.android.mobilesecurity.scanner.db.dao;

import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

public class VirusScannerResultDaoImpl extends BaseNotifyingDao<VirusScannerResult, Integer> implements VirusScannerResultDao {

    public VirusScannerResultDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, VirusScannerResult.class);
    }

    @Override
    public int deleteByPackageName(String packageName) throws SQLException {
        DeleteBuilder<VirusScannerResult, Integer> builder = deleteBuilder();
        builder.where().eq(VirusScannerResult.COLUMN_PACKAGE_NAME, packageName);
        return builder.delete();
    }
}
