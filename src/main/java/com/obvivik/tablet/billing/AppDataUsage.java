/*
 * Data one app used in the current cycle, and its share of the cycle's limit for the usage bar; the
 * data usage list orders the apps by it, the largest first.
 */
package com.obvivik.tablet.billing;

public class AppDataUsage implements Comparable<AppDataUsage> {

    private final int mUid;
    private final String mPackageName;
    private final String mAppName;
    private final long mBytes;
    private final long mLimit;

    public AppDataUsage(int uid, String packageName, String appName, long bytes, long limit) {
        mUid = uid;
        mPackageName = packageName;
        mAppName = appName;
        mBytes = bytes;
        mLimit = limit;
    }

    public int getUid() {
        return mUid;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getAppName() {
        return mAppName;
    }

    public long getBytes() {
        return mBytes;
    }

    /** Percent of the limit used, 0..100; 0 without a limit. */
    public int getProgress() {
        if (mLimit <= 0) {
            return 0;
        }
        return (int) Math.min(100, mBytes * 100 / mLimit);
    }

    @Override
    public int compareTo(AppDataUsage other) {
        return Long.compare(other.mBytes, mBytes);
    }
}
