/*
 * Maps one row of the lockableApp table, holding a package name with its ignore and
 * notification-shown flags, and names LockableAppDaoImpl as the DAO ORMLite should build. There
 * are no setters, so a change means building a new instance carrying the same id and updating with
 * it.
 */
package com.avast.android.mobilesecurity.applocking.db.model;

import com.avast.android.mobilesecurity.applocking.db.dao.LockableAppDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = LockableApp.TABLE_NAME, daoClass = LockableAppDaoImpl.class)
public class LockableApp {
    public static final String TABLE_NAME = "lockableApp";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_IGNORE = "ignore";
    public static final String COLUMN_SHOWN = "shown";

    /**
     * generatedId lets the database assign the id on create; instances from the two shorter
     * constructors carry 0 until then.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    /**
     * unique makes the database reject a second row for the same package, which reaches the DAO as
     * an SQLException.
     */
    @DatabaseField(columnName = COLUMN_PACKAGE_NAME, unique = true)
    private String mPackageName;

    @DatabaseField(columnName = COLUMN_IGNORE)
    private boolean mIgnore;

    @DatabaseField(columnName = COLUMN_SHOWN)
    private boolean mNotificationShown;

    /**
     * Package-private no-argument constructor that ORMLite uses to build instances by reflection
     * when reading rows.
     */
    LockableApp() {
    }

    public LockableApp(String packageName) {
        mPackageName = packageName;
    }

    public LockableApp(String packageName, boolean ignore) {
        mPackageName = packageName;
        mIgnore = ignore;
    }

    public LockableApp(int id, String packageName, boolean ignore, boolean shown) {
        mId = id;
        mPackageName = packageName;
        mIgnore = ignore;
        mNotificationShown = shown;
    }

    public int getId() {
        return mId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public boolean isIgnored() {
        return mIgnore;
    }

    public boolean wasShown() {
        return mNotificationShown;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares id, package name and ignore flag only, so two records that differ just
        // in mNotificationShown count as equal. hashCode uses that same set of fields, and
        // toString omits the shown flag too.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LockableApp that = (LockableApp) o;

        if (mId != that.mId) return false;
        if (mIgnore != that.mIgnore) return false;
        if (mPackageName != null ? !mPackageName.equals(that.mPackageName) : that.mPackageName != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = mId;
        result = 31 * result + (mPackageName != null ? mPackageName.hashCode() : 0);
        result = 31 * result + (mIgnore ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LockableApp{" +
                "mId=" + mId +
                ", mPackageName='" + mPackageName + '\'' +
                ", mIgnore=" + mIgnore +
                '}';
    }
}
