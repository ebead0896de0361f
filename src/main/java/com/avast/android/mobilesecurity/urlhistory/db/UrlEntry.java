/*
 * One row of the URL history table as mapped by ORMLite: a database-generated id, the URL string
 * and the time it was recorded. The column-name constants are shared with the DAO, which sorts by
 * the checked column. The table annotation binds this class to UrlEntryDaoImpl, so DAO lookups for
 * it return that implementation.
 */
package com.avast.android.mobilesecurity.urlhistory.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = UrlEntry.TABLE_NAME, daoClass = UrlEntryDaoImpl.class)
public class UrlEntry {

    public static final String TABLE_NAME = "url_history";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_CHECKED = "checked";

    /**
     * ORMLite assigns this from the database when the row is created, so an entry built with the
     * public constructor holds 0 until then.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_URL)
    private String mUrl;

    /**
     * Boxed, so a stored null can be read back; rows written by addUrl hold
     * System.currentTimeMillis() values.
     */
    @DatabaseField(columnName = COLUMN_CHECKED)
    private Long mChecked;

    // ORM needs empty constructor
    UrlEntry() {
    }

    public UrlEntry(String url, long checked) {
        mUrl = url;
        mChecked = checked;
    }

    public String getUrl() {
        return mUrl;
    }

    public Long getChecked() {
        return mChecked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UrlEntry that = (UrlEntry) o;

        if (mId != that.mId) {
            return false;
        }
        if (mUrl != null ? !mUrl.equals(that.mUrl) : that.mUrl != null) {
            return false;
        }
        if (mChecked != null ? !mChecked.equals(that.mChecked) : that.mChecked != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = mId;
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        result = 31 * result + (mChecked != null ? mChecked.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UrlEntry{" +
                "mId=" + mId +
                ", mUrl='" + mUrl + '\'' +
                ", mChecked='" + mChecked + '\'' +
                '}';
    }
}
