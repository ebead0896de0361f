/*
 * An add-on (ad library and the like) the add-on scan found in an app, with its categories.
 */
package com.avast.android.mobilesecurity.scanner.db.model;

import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDaoImpl;
import com.avast.android.sdk.engine.FileScanResult;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "addonScannerResult", daoClass = AddonScannerResultDaoImpl.class)
public class AddonScannerResult {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_RESULT = "result";
    public static final String COLUMN_INFECTION_TYPE = "infection_type";
    public static final String COLUMN_CATEGORIES = "categories";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_PACKAGE_NAME)
    private String mPackageName;

    @DatabaseField(columnName = COLUMN_RESULT)
    private Integer mResult;

    @DatabaseField(columnName = COLUMN_INFECTION_TYPE)
    private String mInfectionType;

    /**
     * Category ids joined with ','.
     */
    @DatabaseField(columnName = COLUMN_CATEGORIES)
    private String mCategories;

    AddonScannerResult() {
        // no-arg constructor for ORMLite
    }

    public AddonScannerResult(String packageName, FileScanResult.ScanResult result, String infectionType,
                              FileScanResult.AddonCategory[] categories) {
        mPackageName = packageName;
        mResult = result != null ? result.getResult() : null;
        mInfectionType = infectionType;
        if (categories != null) {
            StringBuilder sb = new StringBuilder();
            for (FileScanResult.AddonCategory category : categories) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(category.getId());
            }
            mCategories = sb.toString();
        }
    }

    public String getPackageName() {
        return mPackageName;
    }

    public FileScanResult.ScanResult getResult() {
        return mResult != null ? FileScanResult.ScanResult.get(mResult) : null;
    }

    public String getInfectionType() {
        return mInfectionType;
    }

    public FileScanResult.AddonCategory[] getAddonCategories() {
        if (mCategories == null || mCategories.isEmpty()) {
            return null;
        }
        String[] ids = mCategories.split(",");
        FileScanResult.AddonCategory[] categories = new FileScanResult.AddonCategory[ids.length];
        for (int i = 0; i < ids.length; i++) {
            categories[i] = FileScanResult.AddonCategory.get(Integer.parseInt(ids[i]));
        }
        return categories;
    }
}
