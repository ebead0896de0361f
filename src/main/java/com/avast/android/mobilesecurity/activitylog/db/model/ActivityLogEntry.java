/*
 * Maps one row of the activityLogEntry table: a timestamp, a feature number, a type number and a
 * free-text argument string. ORMLite fills the fields by reflection through the package-private
 * no-argument constructor, while code that logs something uses the public constructor. The DAO
 * used for this table is the one named in the annotation.
 */
package com.avast.android.mobilesecurity.activitylog.db.model;

import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "activityLogEntry", daoClass = ActivityLogEntryDaoImpl.class)
public class ActivityLogEntry {
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_FEATURE = "feature";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_ARGS = "args";

    /**
     * The public constructor never sets this, so it stays 0 on an entry built in code until the
     * entry is created through the DAO or a row is loaded from the database.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;
    @DatabaseField(columnName = COLUMN_DATE)
    private long mDate;
    @DatabaseField(columnName = COLUMN_FEATURE)
    private int mFeature;
    @DatabaseField(columnName = COLUMN_TYPE)
    private int mType;
    @DatabaseField(columnName = COLUMN_ARGS)
    private String mArgs;

    /**
     * Creates empty entry. Used by ormlite.
     */
    ActivityLogEntry() {
    }

    /**
     * Creates an activity log entry.
     */
    public ActivityLogEntry(long date, int featureId, int type, String args) {
        this.mDate = date;
        this.mFeature = featureId;
        this.mType = type;
        this.mArgs = args;
    }

    public int getId() {
        return mId;
    }

    public long getDate() {
        return mDate;
    }

    public int getFeature() {
        return mFeature;
    }

    public int getType() {
        return mType;
    }

    public String getArgs() {
        return mArgs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ActivityLogEntry that = (ActivityLogEntry) o;

        // The id takes part in equality, so an entry built in code (id 0) never equals the same
        // row once it is read back with its stored id.
        if (mId != that.mId) {
            return false;
        }
        if (mDate != that.mDate) {
            return false;
        }
        if (mFeature != that.mFeature) {
            return false;
        }
        if (mType != that.mType) {
            return false;
        }
        // Null-safe comparison: two null args are equal, and null against any string is unequal.
        return !(mArgs != null ? !mArgs.equals(that.mArgs) : that.mArgs != null);

    }

    @Override
    public int hashCode() {
        int result = mId;
        // Folds the 64-bit date into an int by XOR-ing its high and low 32 bits, as Long.hashCode
        // does.
        result = 31 * result + (int) (mDate ^ (mDate >>> 32));
        result = 31 * result + mFeature;
        result = 31 * result + mType;
        // Null args hash to 0, matching equals, where two nulls are equal.
        result = 31 * result + (mArgs != null ? mArgs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActivityLogEntry{" +
            "mId=" + mId +
            ", mDate=" + mDate +
            ", mFeature=" + mFeature +
            ", mType='" + mType + '\'' +
            ", mArgs='" + mArgs + '\'' +
            '}';
    }
}
