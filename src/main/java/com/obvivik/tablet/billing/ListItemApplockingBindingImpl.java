/*
 * The binding of list_item_applocking to its AppLockingItem: the row shows the app's name and icon,
 * is switched on while the app is in the locked section, is enabled as the item says, and hands the
 * user's switch to the item's listener. Setting the item rebinds the row.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.ui.view.list.SwitchRow;

public class ListItemApplockingBindingImpl extends ViewDataBinding {

    private static final int BR_ITEM = 18;

    private final SwitchRow row;
    private AppLockingItem item;
    private long mDirtyFlags = 1L;

    public ListItemApplockingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.row = (SwitchRow) root;
        this.row.setTag(null);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR_ITEM) {
            this.item = (AppLockingItem) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        AppLockingItem item = this.item;
        if (item == null) {
            return;
        }
        row.setTitle(item.getName());
        row.setIconDrawable(PackageUtils.getAppIcon(row.getContext(), item.getPackageName()));
        row.setCheckedWithoutListener(item.isInFirstSection());
        row.setEnabled(item.isEnabled());
        row.setOnCheckedChangeListener(item.rowCheckListener);
    }
}
