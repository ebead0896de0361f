/*
 * One entry of the scanner's ignore list: an installed app (by package name) or a file (by path)
 * whose detection the user chose to ignore. Exactly one of the two is set.
 */
package com.avast.android.mobilesecurity.scanner.db.model;

import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ignoredResult", daoClass = IgnoredResultDaoImpl.class)
public class IgnoredResult {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_PATH = "path";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_PACKAGE_NAME)
    private String mPackageName;

    @DatabaseField(columnName = COLUMN_PATH)
    private String mPath;

    IgnoredResult() {
        // no-arg constructor for ORMLite
    }

    public IgnoredResult(String packageName, String path) {
        mPackageName = packageName;
        mPath = path;
    }

    public int getId() {
        return mId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getPath() {
        return mPath;
    }
}
