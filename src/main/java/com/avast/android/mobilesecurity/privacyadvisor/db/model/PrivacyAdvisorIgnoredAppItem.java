/*
 * Maps one row of the privacyAdvisorIgnoredAppItem table through ORMLite, holding a package name
 * under an integer id the database generates. The table's DAO is
 * PrivacyAdvisorIgnoredAppItemDaoImpl. Equality and hashing cover both the id and the package
 * name, so an unsaved item (id 0) does not equal a loaded row for the same package that has a real
 * id.
 */
package com.avast.android.mobilesecurity.privacyadvisor.db.model;

import com.avast.android.mobilesecurity.privacyadvisor.db.dao.PrivacyAdvisorIgnoredAppItemDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = PrivacyAdvisorIgnoredAppItemDaoImpl.class, tableName = "privacyAdvisorIgnoredAppItem")
public class PrivacyAdvisorIgnoredAppItem {
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PACKAGE_NAME = "package_name";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_PACKAGE_NAME)
    private String mPackageName;

    /**
     * ORMLite creates loaded rows through this no-argument constructor and then fills the fields
     * from the columns.
     */
    PrivacyAdvisorIgnoredAppItem() {
        // required by ormlite
    }

    /**
     * mId stays 0 until the row is created and the database assigns an id.
     */
    public PrivacyAdvisorIgnoredAppItem(String packageName) {
        mPackageName = packageName;
    }

    public int getId() {
        return mId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PrivacyAdvisorIgnoredAppItem that = (PrivacyAdvisorIgnoredAppItem) o;

        if (mId != that.mId) {
            return false;
        }

        return mPackageName == null ? that.mPackageName == null : mPackageName.equals(that.mPackageName);
    }

    @Override
    public int hashCode() {
        int result = mId;
        // Example: id 3 with a null package gives 31 * 3 + 0 = 93.
        result = 31 * result + (mPackageName != null ? mPackageName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PrivacyAdvisorIgnoredAppItem{" +
                "mId=" + mId +
                ", mPackageName='" + mPackageName + '\'' +
                '}';
    }
}
