/*
 * Persists one scan finding as an ORMLite row in the virusScannerResult table, which is handled by
 * VirusScannerResultDaoImpl. The engine enums ScanResult, DetectionType, DetectionCategory and
 * CloudResult are stored as their Integer codes. The getters turn those codes back into enum
 * values through each enum's static get lookup, so a null column reads back as a null enum.
 * Instances are filled in one of three ways: by ORMLite through the package-private no-arg
 * constructor, by the full constructor from engine values, or by the copy constructor, which
 * changes only the reported flag.
 */
package com.avast.android.mobilesecurity.scanner.db.model;

import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDaoImpl;
import com.avast.android.sdk.engine.AppScanResult.CloudResult;
import com.avast.android.sdk.engine.DetectionCategory;
import com.avast.android.sdk.engine.DetectionType;
import com.avast.android.sdk.engine.FileScanResult.ScanResult;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Data class for scan result.
 */
@DatabaseTable(tableName = "virusScannerResult", daoClass = VirusScannerResultDaoImpl.class)
public class VirusScannerResult {

    /**
     * Column names are public constants so that query code can use the same strings the field
     * annotations use; changing one renames the stored database column.
     */
    public static final String COLUMN_ID = "_id";
    
    public static final String COLUMN_PATH = "path";
    
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    
    public static final String COLUMN_INFECTION_TYPE = "infection_type";
    
    public static final String COLUMN_RESULT = "result";
    
    public static final String COLUMN_DETECTION_TYPE = "detection_type";

    public static final String COLUMN_DETECTION_CATEGORY = "detection_category";

    public static final String COLUMN_CLOUD_INFECTION_NAME = "cloud_infection_name";

    public static final String COLUMN_CLOUD_RESULT = "cloud_result";
    
    public static final String COLUMN_REPORTED = "reported";

    /**
     * ORMLite assigns this key on insert. Until then it holds the int default 0, and that value
     * also feeds equals and hashCode.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    /**
     * Boxed so the column can hold three states: true, false, and null for a row whose report
     * status was never set.
     */
    @DatabaseField(columnName = COLUMN_REPORTED)
    private Boolean mReported = null;
    
    @DatabaseField(columnName = COLUMN_PATH)
    private String mPath;
    
    @DatabaseField(columnName = COLUMN_PACKAGE_NAME)
    private String mPackageName;

    @DatabaseField(columnName = COLUMN_INFECTION_TYPE)
    private String mInfectionType;

    /**
     * Raw code from ScanResult.getResult(), where null means no engine result was supplied; the
     * three Integer columns below follow the same scheme.
     */
    @DatabaseField(columnName = COLUMN_RESULT)
    private Integer mResult;

    @DatabaseField(columnName = COLUMN_DETECTION_TYPE)
    private Integer mDetectionType;

    @DatabaseField(columnName = COLUMN_DETECTION_CATEGORY)
    private Integer mDetectionCategory;

    @DatabaseField(columnName = COLUMN_CLOUD_INFECTION_NAME)
    private String mCloudInfectionName;

    @DatabaseField(columnName = COLUMN_CLOUD_RESULT)
    private Integer mCloudResult;

    VirusScannerResult() {
        // no-arg constructor for ORMLite
    }

    /**
     * Copies every persisted field except mId, which stays 0, so the copy is a new unsaved row
     * rather than an update of the source. Because equals compares ids, the copy is not equal to a
     * saved source with a non-zero id. Passing null for reported clears the flag, and a null
     * result throws NullPointerException.
     */
    public VirusScannerResult(VirusScannerResult result, Boolean reported) {
        mPath = result.mPath;
        mPackageName = result.mPackageName;
        mInfectionType = result.mInfectionType;
        mResult = result.mResult;
        mDetectionType = result.mDetectionType;
        mDetectionCategory = result.mDetectionCategory;
        mCloudInfectionName = result.mCloudInfectionName;
        mCloudResult = result.mCloudResult;
        mReported = reported;
    }

    public VirusScannerResult(String path, String packageName, String infectionType, ScanResult result, 
            DetectionType detectionType, DetectionCategory detectionCategory, String cloudInfectionName,
            CloudResult cloudResult, Boolean reported) {
        mPath = path;
        mPackageName = packageName;
        mInfectionType = infectionType;
        // Each enum is reduced to its integer code, and a null argument is stored as a null column
        // rather than as a default code.
        mResult = result != null ? result.getResult() : null;
        mDetectionType = detectionType != null ? detectionType.getType() : null;
        mDetectionCategory = detectionCategory != null ? detectionCategory.getCategory() : null;
        mCloudInfectionName = cloudInfectionName;
        mCloudResult = cloudResult != null ? cloudResult.getResult() : null;
        mReported = reported;
    }

    public int getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getInfectionType() {
        return mInfectionType;
    }

    /**
     * Decodes the stored code with ScanResult.get and returns whatever that lookup yields, without
     * further checks.
     */
    public ScanResult getResult() {
        return mResult != null ? ScanResult.get(mResult) : null;
    }

    public DetectionType getDetectionType() {
        return mDetectionType != null ? DetectionType.get(mDetectionType) : null;
    }

    public DetectionCategory getDetectionCategory() {
        return mDetectionCategory != null ? DetectionCategory.get(mDetectionCategory) : null;
    }

    public String getCloudInfectionName() {
        return mCloudInfectionName;
    }

    public CloudResult getCloudResult() {
        return mCloudResult != null ? CloudResult.get(mCloudResult) : null;
    }

    public Boolean isReported() {
        return mReported;
    }

    /**
     * Compares the id first and then each column with null-safe checks, so two records with equal
     * content but different ids are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VirusScannerResult that = (VirusScannerResult) o;

        if (mId != that.mId) return false;
        if (mResult != null ? !mResult.equals(that.mResult) : that.mResult != null) return false;
        if (mDetectionType != null ? !mDetectionType.equals(that.mDetectionType) : that.mDetectionType != null)
            return false;
        if (mDetectionCategory != null ? !mDetectionCategory.equals(that.mDetectionCategory) : that.mDetectionCategory != null)
            return false;

        if (mPath != null ? !mPath.equals(that.mPath) : that.mPath != null) return false;
        if (mPackageName != null ? !mPackageName.equals(that.mPackageName) : that.mPackageName != null)
            return false;
        if (mInfectionType != null ? !mInfectionType.equals(that.mInfectionType) : that.mInfectionType != null)
            return false;
        if (mCloudInfectionName != null ? !mCloudInfectionName.equals(that.mCloudInfectionName) : that.mCloudInfectionName != null)
            return false;
        if (mCloudResult != null ? !mCloudResult.equals(that.mCloudResult) : that.mCloudResult != null) return false;

        return mReported != null ? mReported.equals(that.mReported) : that.mReported == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, in a fixed order, using multiplier 31;
        // each null field contributes 0. For example, with every field null and mId 0, every step
        // gives 31 * 0 + 0, so the result is 0.
        int result1 = mId;
        result1 = 31 * result1 + (mPath != null ? mPath.hashCode() : 0);
        result1 = 31 * result1 + (mPackageName != null ? mPackageName.hashCode() : 0);
        result1 = 31 * result1 + (mInfectionType != null ? mInfectionType.hashCode() : 0);
        result1 = 31 * result1 + (mResult != null ? mResult.hashCode() : 0);
        result1 = 31 * result1 + (mDetectionType != null ? mDetectionType.hashCode() : 0);
        result1 = 31 * result1 + (mDetectionCategory != null ? mDetectionCategory.hashCode() : 0);
        result1 = 31 * result1 + (mCloudInfectionName != null ? mCloudInfectionName.hashCode() : 0);
        result1 = 31 * result1 + (mCloudResult != null ? mCloudResult.hashCode() : 0);
        result1 = 31 * result1 + (mReported != null ? mReported.hashCode() : 0);
        return result1;
    }

    @Override
    public String toString() {
        // Prints the stored integer codes rather than enum names, so a logged record must be
        // decoded with the enums' get lookups to be read.
        return "VirusScannerResult{" +
                "mId=" + mId +
                ", mPath='" + mPath + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mInfectionType='" + mInfectionType + '\'' +
                ", mResult=" + mResult +
                ", mDetectionType=" + mDetectionType +
                ", mDetectionCategory=" + mDetectionCategory +
                ", mCloudInfectionName=" + mCloudInfectionName +
                ", mCloudResult=" + mCloudResult +
                ", mReported=" + mReported +
                '}';
    }
}
