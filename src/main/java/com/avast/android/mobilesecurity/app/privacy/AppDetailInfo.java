/*
 * Holds an app's intrusiveness score, its permissions grouped by permission group, and its add-on
 * categories grouped by add-on group. It behaves as a value object: equals and hashCode compare
 * all three fields and accept null in any of them.
 */
package com.avast.android.mobilesecurity.app.privacy;

import com.avast.android.sdk.engine.FileScanResult;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppDetailInfo {
    private final Float intrusivenessScore;
    /**
     * The maps are stored as passed, not copied. Later changes the caller makes show through the
     * getters and also alter equals and hashCode.
     */
    private final Map<String, List<String>> permissionGroupToPermissions;
    private final Map<String, Set<FileScanResult.AddonCategory>> addonGroupToAddonCategories;

    public AppDetailInfo(Float intrusivenessScore, Map<String, List<String>> permissionGroupToPermissions, Map<String,
            Set<FileScanResult.AddonCategory>> addonGroupToAddonCategories) {
        this.intrusivenessScore = intrusivenessScore;
        this.permissionGroupToPermissions = permissionGroupToPermissions;
        this.addonGroupToAddonCategories = addonGroupToAddonCategories;
    }

    public Float getIntrusivenessScore() {
        return intrusivenessScore;
    }

    public Map<String, List<String>> getPermissionGroupToPermissions() {
        return permissionGroupToPermissions;
    }

    public Map<String, Set<FileScanResult.AddonCategory>> getAddonGroupToAddonCategories() {
        return addonGroupToAddonCategories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppDetailInfo that = (AppDetailInfo) o;

        // Float.equals treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike the ==
        // operator.
        if (intrusivenessScore != null ? !intrusivenessScore.equals(that.intrusivenessScore) : that.intrusivenessScore != null)
            return false;
        if (permissionGroupToPermissions != null
          ? !permissionGroupToPermissions.equals(that.permissionGroupToPermissions)
          : that.permissionGroupToPermissions != null)
            return false;
        // Map equality compares entries, so two maps of different implementations with the same
        // contents are equal.
        return addonGroupToAddonCategories != null ? addonGroupToAddonCategories.equals(that.addonGroupToAddonCategories) : that.addonGroupToAddonCategories == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For example, with only a score whose hash is h, the result is 31
        // * (31 * h + 0) + 0 = 961h.
        int result = intrusivenessScore != null ? intrusivenessScore.hashCode() : 0;
        result = 31 * result + (permissionGroupToPermissions != null ? permissionGroupToPermissions.hashCode() : 0);
        result = 31 * result + (addonGroupToAddonCategories != null ? addonGroupToAddonCategories.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppDetailInfo{" +
          "mIntrusivenessScore=" + intrusivenessScore +
          ", mPermissionGroupToPermissions=" + permissionGroupToPermissions +
          ", mAddonGroupToAddonCategories=" + addonGroupToAddonCategories +
          '}';
    }
}
