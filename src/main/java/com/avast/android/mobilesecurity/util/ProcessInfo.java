/*
 * Holds the identity of a running process (pid, uid, process and package names), fixed at
 * construction, plus a start time that can be set later.
 */
package com.avast.android.mobilesecurity.util;

public final class ProcessInfo {
    private final String mProcessName;
    private final String mPackageName;
    private final int mPid;
    private final int mUid;
    /**
     * Zero until setStartTime is called; it takes no part in equals, hashCode or toString, so
     * changing it never affects use as a map key.
     */
    private long mStartTime = 0;


    public ProcessInfo(int pid, int uid, String processName, String packageName) {
        mPid = pid;
        mUid = uid;
        mProcessName = processName;
        mPackageName = packageName;
    }

    /**
     * Sets uid to -1; such an instance equals only others whose uid is also -1.
     */
    public ProcessInfo(int pid, String processName, String packageName) {
        this(pid, -1, processName, packageName);
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public int getPid() {
        return mPid;
    }

    public int getUid() {
        return mUid;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public String getProcessName() {
        return mProcessName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProcessInfo that = (ProcessInfo) o;

        if (getPid() != that.getPid()) return false;
        if (getUid() != that.getUid()) return false;
        // Both names must be non-null, since equals and hashCode call methods on them directly.
        if (!getProcessName().equals(that.getProcessName())) return false;
        return getPackageName().equals(that.getPackageName());

    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal objects always hash alike.
        int result = getProcessName().hashCode();
        result = 31 * result + getPackageName().hashCode();
        result = 31 * result + getPid();
        result = 31 * result + getUid();
        return result;
    }

    @Override
    public String toString() {
        return "Process{" +
                "mProcessName='" + mProcessName + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mPid=" + mPid +
                ", mUid=" + mUid +
                '}';
    }
}
