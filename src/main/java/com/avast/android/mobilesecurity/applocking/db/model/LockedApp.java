/*
 * One locked application: a row per package name in the lockedApp table, handled by
 * AppLockingDaoImpl.
 */
package com.avast.android.mobilesecurity.applocking.db.model;

import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = LockedApp.TABLE_NAME, daoClass = AppLockingDaoImpl.class)
public class LockedApp {
    public static final String TABLE_NAME = "lockedApp";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PACKAGE_NAME = "package_name";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_PACKAGE_NAME, unique = true)
    private String mPackageName;

    LockedApp() {
        // no-arg constructor for ORMLite
    }

    public LockedApp(String packageName) {
        mPackageName = packageName;
    }

    public int getId() {
        return mId;
    }

    public String getPackageName() {
        return mPackageName;
    }
}
