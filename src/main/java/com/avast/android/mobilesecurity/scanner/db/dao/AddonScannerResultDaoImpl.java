/*
 * ORMLite implementation of AddonScannerResultDao.
 */
package com.avast.android.mobilesecurity.scanner.db.dao;

import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.model.AddonScannerResult;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class AddonScannerResultDaoImpl extends BaseNotifyingDao<AddonScannerResult, Integer> implements AddonScannerResultDao {

    public AddonScannerResultDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, AddonScannerResult.class);
    }

    @Override
    public List<AddonScannerResult> findByPackageName(String packageName) throws SQLException {
        return queryBuilder().where().eq(AddonScannerResult.COLUMN_PACKAGE_NAME, packageName).query();
    }

    @Override
    public List<AddonScannerResult> queryByPackageName(String packageName) throws SQLException {
        return findByPackageName(packageName);
    }

    @Override
    public int deleteByPackageName(String packageName) throws SQLException {
        DeleteBuilder<AddonScannerResult, Integer> builder = deleteBuilder();
        builder.where().eq(AddonScannerResult.COLUMN_PACKAGE_NAME, packageName);
        return builder.delete();
    }
}
