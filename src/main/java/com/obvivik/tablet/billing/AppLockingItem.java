/*
 * Models one row of an app-locking list: an app entry, a section header or a separator, chosen by
 * an int type (0, 1 or 2) fixed through the static factories. The type picks the row layout. The
 * mutable section (0, 1 or 2) records which group the row sits in, and setChecked moves an app
 * between groups. Rows sort by case-insensitive name, getItemId derives an id from type and
 * section, and a row view's check change is forwarded with this item to an optional
 * OnRowCheckedListener.
 */
package com.obvivik.tablet.billing;

import android.view.View;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.CompoundRow;

import java.util.Locale;

public class AppLockingItem implements Comparable {
    private final int type;
    private final String name;
    private final String packageName;
    private final int layout;
    /**
     * Stays null until setListener is called; until then row check changes are dropped.
     */
    private OnRowCheckedListener listener;
    private final boolean enabled;
    private final boolean recommended;
    /**
     * Not final because setChecked reassigns it, so equals, hashCode, getItemId and toString all
     * change with it.
     */
    private int section;

    public AppLockingItem(int type, int section, String name, String packageName, boolean recommended, boolean enabled) {
        this.type = type;
        // Reads type, so type must be assigned first; any type other than 0 or 1 gets the
        // separator layout.
        layout = isAppItem() ? R.layout.list_item_applocking : (isHeader() ? R.layout.list_item_applocking_header : R.layout.list_item_applocking_separator);
        this.section = section;
        this.name = name;
        this.packageName = packageName;
        this.recommended = recommended;
        this.enabled = enabled;
    }

    /**
     * App rows carry a name and a package. getItemId dereferences the package name, so it is
     * expected to be non-null.
     */
    public static AppLockingItem createApp(int section, String name, String packageName, boolean isRecommended, boolean enabled) {
        return new AppLockingItem(0, section, name, packageName, isRecommended, enabled);
    }

    /**
     * Headers have no name or package and are never recommended.
     */
    public static AppLockingItem createHeader(int section, boolean enabled) {
        return new AppLockingItem(1, section, null, null, false, enabled);
    }

    /**
     * Separators are always enabled and carry only their section.
     */
    public static AppLockingItem createSeparator(int section) {
        return new AppLockingItem(2, section, null, null, false, true);
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isInFirstSection() {
        return section == 0;
    }

    public boolean isInSecondSection() {
        return section == 1;
    }

    public boolean isInThirdSection() {
        return section == 2;
    }

    public int getLayout() {
        return layout;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setListener(OnRowCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Checking moves the row to section 0. Unchecking sends a recommended app to section 1 and any
     * other row to section 2; the type is not examined.
     */
    public void setChecked(boolean b) {
        if (b) {
            section = 0;
        } else {
            section = recommended ? 1 : 2;
        }
    }

    public boolean isHeader() {
        return type == 1;
    }

    public boolean isSeparator() {
        return type == 2;
    }

    public boolean isAppItem() {
        return type == 0;
    }

    /**
     * Only two app rows are ordered. Names are lowercased with Locale.US so the order does not
     * depend on the device locale, and a named row sorts before an unnamed one. Any pair with a
     * header or separator, or two null names, compares as 0.
     */
    public int compareByName(AppLockingItem other) {
        if (isAppItem() && other.isAppItem()) {
            String thisName = getName();
            String otherName = other.getName();
            if (thisName != null && otherName != null) {
                return thisName.toLowerCase(Locale.US).compareTo(otherName.toLowerCase(Locale.US));
            } else if (thisName != null) {
                return -1;
            } else if (otherName != null) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // The argument is cast unchecked, so comparing with a non-AppLockingItem throws
        // ClassCastException.
        return compareByName((AppLockingItem) o);
    }

    /**
     * App rows use their package name's hash plus 6. Headers in sections 0, 1 and 2 map to 1, 2
     * and 3, and separators in sections 1 and 2 map to 4 and 5. A separator in section 0 or any
     * other case yields 0; for example, a header in section 1 returns 2.
     */
    public long getItemId() {
            if (isAppItem()) {
                return getPackageName().hashCode() + 6;
            } else if (isHeader()) {
                if (isInFirstSection()) {
                    return 1;
                } else if (isInSecondSection()) {
                    return 2;
                } else if (isInThirdSection()) {
                    return 3;
                }
            } else if (isSeparator()) {
                if (isInSecondSection()) {
                    return 4;
                } else if (isInThirdSection()) {
                    return 5;
                }
            }
            return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppLockingItem item = (AppLockingItem) o;

        if (section != item.section) return false;
        if (type != item.type) return false;
        if (layout != item.layout) return false;
        if (enabled != item.enabled) return false;
        if (recommended != item.recommended) return false;
        if (name != null ? !name.equals(item.name) : item.name != null) return false;
        return packageName != null ? packageName.equals(item.packageName) : item.packageName == null;
    }

    @Override
    public int hashCode() {
        int result = section;
        result = 31 * result + type;
        result = 31 * result + layout;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (recommended ? 1 : 0);
        return result;
    }

    /**
     * Handed to the row view. The new checked value is discarded; the listener gets the row and
     * this item and reads what it needs.
     */
    public final CompoundRow.OnCheckedChangeListener rowCheckListener = new CompoundRow.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundRow row, boolean isChecked) {
            if (listener != null) {
                listener.onRowChecked(row, AppLockingItem.this);
            }
        }
    };

    @Override
    public String toString() {
        if (isHeader()) {
            return "Header{" +
                "mSection=" + section +
                ", mEnabled=" + enabled +
                '}';
        } else if (isSeparator()) {
            return "Separator{" +
                "mSection=" + section +
                "}}";
        } else {
            return "AppItem{" +
                "mSection=" + section +
                ", mType=" + type +
                ", mName='" + name + '\'' +
                ", mPackageName='" + packageName + '\'' +
                ", mEnabled=" + enabled +
                ", mRecommended=" + recommended +
                '}';
        }
    }

    /**
     * Receives the row view whose check changed, together with the item bound to it.
     */
    public interface OnRowCheckedListener {

        void onRowChecked(View row, AppLockingItem item);
    }
}
