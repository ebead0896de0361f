/*
 * One row of the firewall screen: an app (or apps sharing one user id) with its Wi-Fi, mobile data
 * and roaming blocks, a section toggle (the blocked or the unblocked section), or the divider
 * between the sections. Rows sort as: blocked toggle, blocked apps, divider, unblocked toggle,
 * unblocked apps; apps by label.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class FirewallRuleItem implements Comparable<FirewallRuleItem> {

    private static final int TYPE_APP = 0;
    private static final int TYPE_TOGGLE = 1;
    private static final int TYPE_DIVIDER = 2;

    private final int type;
    private final String uid;
    private final String label;
    private final String packageName;
    private final int appCount;
    private final boolean licensed;
    private boolean wifiBlocked;
    private boolean mobileBlocked;
    private boolean roamingBlocked;
    private ContextMenuListener contextMenuListener;
    private boolean selected;

    /** A single app, keyed by its uid. */
    public FirewallRuleItem(Context context, int uid, String label, String packageName, boolean licensed,
            boolean wifiBlocked, boolean mobileBlocked, boolean roamingBlocked) {
        this(TYPE_APP, String.valueOf(uid), label, packageName, 1, licensed, wifiBlocked, mobileBlocked, roamingBlocked);
    }

    /** Apps sharing one user id; the package names and labels are joined by ", ". */
    public FirewallRuleItem(Context context, String sharedUserId, String label, String packageNames, int appCount,
            boolean licensed, boolean wifiBlocked, boolean mobileBlocked, boolean roamingBlocked) {
        this(TYPE_APP, sharedUserId, label, packageNames, appCount, licensed, wifiBlocked, mobileBlocked, roamingBlocked);
    }

    private FirewallRuleItem(int type, String uid, String label, String packageName, int appCount, boolean licensed,
            boolean wifiBlocked, boolean mobileBlocked, boolean roamingBlocked) {
        this.type = type;
        this.uid = uid;
        this.label = label;
        this.packageName = packageName;
        this.appCount = appCount;
        this.licensed = licensed;
        this.wifiBlocked = wifiBlocked;
        this.mobileBlocked = mobileBlocked;
        this.roamingBlocked = roamingBlocked;
    }

    /** The toggle heading the blocked (true) or the unblocked section. */
    public static FirewallRuleItem createToggle(boolean blocked, boolean licensed) {
        return new FirewallRuleItem(TYPE_TOGGLE, null, null, null, 0, licensed, blocked, blocked, blocked);
    }

    public static FirewallRuleItem createDivider() {
        return new FirewallRuleItem(TYPE_DIVIDER, null, null, null, 0, true, false, false, false);
    }

    public boolean isApp() {
        return type == TYPE_APP;
    }

    public boolean isGroup() {
        return type == TYPE_TOGGLE;
    }

    public boolean isDivider() {
        return type == TYPE_DIVIDER;
    }

    /** The row's layout, which the list also uses as its view type. */
    public int getViewType() {
        switch (type) {
            case TYPE_TOGGLE:
                return com.obvivik.tablet.R.layout.list_item_firewall_header;
            case TYPE_DIVIDER:
                return com.obvivik.tablet.R.layout.list_item_firewall_separator;
            default:
                return com.obvivik.tablet.R.layout.list_item_firewall;
        }
    }

    /** Rows are enabled (selectable) only while the firewall is on. */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /** A row of the blocked section: some network is blocked. */
    public boolean isBlocked() {
        return wifiBlocked || mobileBlocked || roamingBlocked;
    }

    public void setBlocked(boolean wifi, boolean mobile, boolean roaming) {
        wifiBlocked = wifi;
        mobileBlocked = mobile;
        roamingBlocked = roaming;
    }

    public boolean isWifiBlocked() {
        return wifiBlocked;
    }

    public boolean isMobileBlocked() {
        return mobileBlocked;
    }

    public boolean isRoamingBlocked() {
        return roamingBlocked;
    }

    public boolean isLicensed() {
        return licensed;
    }

    /** Apps sharing a user id get the overflow button that lists them. */
    public boolean isOverflowable() {
        return isApp() && appCount > 1;
    }

    /** The uid as a decimal number, or the shared user id: the key the rule is stored under. */
    public String getUid() {
        return uid;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    /** An app row with a key can be stored. */
    public boolean isValid() {
        return isApp() && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(packageName);
    }

    /** The names of the apps sharing the user id, one a line. */
    public String getGroupedAppsText() {
        return label == null ? "" : label.substring(label.indexOf(": ") + 1).trim().replace(", ", "\n");
    }

    public void setContextMenuListener(ContextMenuListener listener) {
        contextMenuListener = listener;
    }

    /** A long press on the row opens the block menu. */
    public boolean onLongClick(View view) {
        if (contextMenuListener == null) {
            return false;
        }
        contextMenuListener.onContextMenuRequested(view, this);
        return true;
    }

    private int section() {
        switch (type) {
            case TYPE_TOGGLE:
                return isBlocked() ? 0 : 3;
            case TYPE_DIVIDER:
                return 2;
            default:
                return isBlocked() ? 1 : 4;
        }
    }

    @Override
    public int compareTo(FirewallRuleItem other) {
        int bySection = section() - other.section();
        if (bySection != 0 || !isApp()) {
            return bySection;
        }
        String mine = label == null ? "" : label;
        String theirs = other.label == null ? "" : other.label;
        return mine.compareToIgnoreCase(theirs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirewallRuleItem)) {
            return false;
        }
        FirewallRuleItem other = (FirewallRuleItem) o;
        if (type != other.type) {
            return false;
        }
        if (type == TYPE_APP) {
            return uid != null && uid.equals(other.uid);
        }
        return type == TYPE_DIVIDER || isBlocked() == other.isBlocked();
    }

    @Override
    public int hashCode() {
        return type == TYPE_APP && uid != null ? uid.hashCode() : type * 31 + (isBlocked() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FirewallRuleItem{uid=" + uid + ", package=" + packageName + ", wifi=" + wifiBlocked
                + ", mobile=" + mobileBlocked + ", roaming=" + roamingBlocked + '}';
    }

    public interface ContextMenuListener {
        void onContextMenuRequested(View view, FirewallRuleItem rule);
    }
}
