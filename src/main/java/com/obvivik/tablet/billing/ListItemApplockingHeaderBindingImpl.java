/*
 * The binding of list_item_applocking_header to its AppLockingItem: the header names its section
 * (the locked apps, the recommended ones, the others). Setting the item rebinds it.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.HeaderRow;

public class ListItemApplockingHeaderBindingImpl extends ViewDataBinding {

    private static final int BR_ITEM = 18;

    private final HeaderRow row;
    private AppLockingItem item;
    private long mDirtyFlags = 1L;

    public ListItemApplockingHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.row = (HeaderRow) root;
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
        row.setTitle(item.isInFirstSection() ? R.string.locking_section_locked
                : item.isInSecondSection() ? R.string.locking_section_recommended : R.string.locking_section_other);
    }
}
