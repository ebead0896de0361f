/*
 * DAO of Apps' permissions and their intrusiveness.
 */
package com.avast.android.mobilesecurity.scanner.db.dao;

import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;

import java.sql.SQLException;

public interface PermissionScannerResultDao extends NotifyingDao<PermissionScannerResult, Integer> {

    /**
     * The app's row, or null.
     */
    PermissionScannerResult queryByPackageName(String packageName) throws SQLException;
}
