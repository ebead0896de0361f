/*
 * One stored traffic snapshot of a day (date "yyyy-MM-dd") in one boot: either an app's (uid,
 * package, label) or a network interface's summary (name only). DataUsageFetchService writes them
 * before Android M.
 */
package com.avast.android.mobilesecurity.datausage.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "data_usage")
public class DataUsageEntry {
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_RX_BYTES = "rx_bytes";
    public static final String COLUMN_TX_BYTES = "tx_bytes";
    public static final String COLUMN_BOOT_TIMESTAMP = "boot_timestamp";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_INTERFACE_SUMMARY = "interface_summary";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private long mId;
    @DatabaseField(columnName = COLUMN_UID)
    private int mUid;
    @DatabaseField(columnName = COLUMN_PACKAGE_NAME)
    private String mPackageName;
    @DatabaseField(columnName = COLUMN_NAME)
    private String mName;
    @DatabaseField(columnName = COLUMN_RX_BYTES)
    private long mRxBytes;
    @DatabaseField(columnName = COLUMN_TX_BYTES)
    private long mTxBytes;
    @DatabaseField(columnName = COLUMN_BOOT_TIMESTAMP)
    private long mBootTimestamp;
    @DatabaseField(columnName = COLUMN_DATE, index = true)
    private String mDate;
    @DatabaseField(columnName = COLUMN_INTERFACE_SUMMARY)
    private boolean mInterfaceSummary;

    DataUsageEntry() {
        // for OrmLite
    }

    /** An app's snapshot. */
    public DataUsageEntry(int uid, String packageName, String name, long rxBytes, long txBytes, long bootTimestamp, String date) {
        mUid = uid;
        mPackageName = packageName;
        mName = name;
        mRxBytes = rxBytes;
        mTxBytes = txBytes;
        mBootTimestamp = bootTimestamp;
        mDate = date;
    }

    /** A network interface's summary. */
    public DataUsageEntry(String interfaceName, long rxBytes, long txBytes, long bootTimestamp, String date) {
        this(-1, null, interfaceName, rxBytes, txBytes, bootTimestamp, date);
        mInterfaceSummary = true;
    }

    public int getUID() {
        return mUid;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getRxBytes() {
        return mRxBytes;
    }

    public void setRxBytes(long rxBytes) {
        mRxBytes = rxBytes;
    }

    public long getTxBytes() {
        return mTxBytes;
    }

    public void setTxBytes(long txBytes) {
        mTxBytes = txBytes;
    }
}
