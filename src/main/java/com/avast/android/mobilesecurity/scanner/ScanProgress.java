/*
 * Immutable snapshot of a scan's progress: the scan type, the current object name, a fractional
 * scanned count and the total, with equals and hashCode so it can be compared as a value.
 */
package com.avast.android.mobilesecurity.scanner;

public final class ScanProgress {
    private final int scanType;
    private final String objectName;
    private final float scannedObjects;
    private final int totalObjects;

    public ScanProgress(int scanType, String objectName, float scannedObjects, int totalObjects) {
        this.scanType = scanType;
        this.objectName = objectName;
        this.scannedObjects = scannedObjects;
        this.totalObjects = totalObjects;
    }

    public int getScanType() {
        return scanType;
    }

    public String getObjectName() {
        return objectName;
    }

    public float getScannedObjects() {
        return scannedObjects;
    }

    public int getTotalObjects() {
        return totalObjects;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScanProgress progress = (ScanProgress) o;

        if (scanType != progress.scanType) return false;
        // Floats are compared with !=, so -0.0f and 0.0f count as equal.
        if (scannedObjects != progress.scannedObjects) return false;
        if (totalObjects != progress.totalObjects) return false;
        // A null object name is equal only to another null.
        return !(objectName != null ? !objectName.equals(progress.objectName) : progress.objectName != null);

    }

    @Override
    public int hashCode() {
        int result = scanType;
        result = 31 * result + (objectName != null ? objectName.hashCode() : 0);
        // The != +0.0f test is also false for -0.0f, so both zeros hash to 0, which agrees with
        // equals.
        result = 31 * result + (scannedObjects != +0.0f ? Float.floatToIntBits(scannedObjects) : 0);
        result = 31 * result + totalObjects;
        return result;
    }

    @Override
    public String toString() {
        // Meant for logging; the output looks like SmartScannerProgress{mScanType=1,
        // mObjectName='x', mScannedObjects=0.5, mTotalObjects=3}.
        return "SmartScannerProgress{" +
                               "mScanType=" + scanType +
                               ", mObjectName='" + objectName + '\'' +
                               ", mScannedObjects=" + scannedObjects +
                               ", mTotalObjects=" + totalObjects +
                               '}';
    }
}
