/*
 * The permissions an app asks for and how intrusive they make it (a score from 0 to 1: the share
 * of the asked permissions that reach personal data, money or the device's control).
 */
package com.avast.android.mobilesecurity.scanner.db.model;

import com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@DatabaseTable(tableName = "permissionScannerResult", daoClass = PermissionScannerResultDaoImpl.class)
public class PermissionScannerResult {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_PERMISSIONS = "permissions";
    public static final String COLUMN_INTRUSIVENESS = "intrusiveness";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_PACKAGE_NAME, unique = true)
    private String mPackageName;

    /**
     * Permission names joined with ','.
     */
    @DatabaseField(columnName = COLUMN_PERMISSIONS)
    private String mPermissions;

    @DatabaseField(columnName = COLUMN_INTRUSIVENESS)
    private float mIntrusivenessScore;

    PermissionScannerResult() {
        // no-arg constructor for ORMLite
    }

    public PermissionScannerResult(String packageName, List<String> permissions, float intrusivenessScore) {
        mPackageName = packageName;
        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(permission);
        }
        mPermissions = sb.toString();
        mIntrusivenessScore = intrusivenessScore;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public List<String> getPermissions() {
        if (mPermissions == null || mPermissions.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(mPermissions.split(",")));
    }

    public float getIntrusivenessScore() {
        return mIntrusivenessScore;
    }
}
