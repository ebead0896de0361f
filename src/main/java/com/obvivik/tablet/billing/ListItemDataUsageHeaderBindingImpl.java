/*
 * The list_item_data_usage_header binding: its views by id; nothing is bound from variables
 * except the used amount's colour.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.obvivik.tablet.R;

public class ListItemDataUsageHeaderBindingImpl extends ListItemDataUsageHeaderBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.data_usage_category_header, 1);
        sViewsWithIds.put(R.id.data_usage_used_value, 2);
        sViewsWithIds.put(R.id.data_usage_used_detail, 3);
        sViewsWithIds.put(R.id.data_usage_remaining_value, 4);
        sViewsWithIds.put(R.id.data_usage_remaining_detail, 5);
        sViewsWithIds.put(R.id.data_usage_progress, 6);
        sViewsWithIds.put(R.id.data_usage_header_button, 7);
    }

    private int usageColor;
    private long mDirtyFlags = 1L;

    public ListItemDataUsageHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ListItemDataUsageHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.avast.android.ui.view.list.HeaderRow) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.avast.android.mobilesecurity.view.SpacedHorizontalProgressBar) bindings[6]
                , (android.view.View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    public void setUsageColor(int usageColor) {
        this.usageColor = usageColor;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
        usedValueText.setTextColor(usageColor);
    }
}
