/*
 * Binds the vault's image picker: a three-column grid with the picker's adapter, and the selection
 * bar (included part) with the count of chosen pictures; import is enabled once one is chosen.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvivik.tablet.R;

public class VaultImagePickerBindingImpl extends VaultImagePickerBinding {

    private static final int COLUMNS = 3;

    private final PartImagePickerToolbarSelectionModeBindingImpl selectionToolbar;
    private long mDirtyFlags = 1L;

    public VaultImagePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        selectionToolbar = new PartImagePickerToolbarSelectionModeBindingImpl(bindingComponent,
                root.findViewById(R.id.image_picker_selection_toolbar));
        recyclerView.setLayoutManager(new GridLayoutManager(root.getContext(), COLUMNS));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        invalidateAll();
    }

    @Override
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof RecyclerView.Adapter) {
            setAdapter((RecyclerView.Adapter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            return mDirtyFlags != 0 || selectionToolbar.hasPendingBindings();
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        selectionToolbar.setSelectedCount(selectedCount);
        selectionToolbar.executePendingBindings();
    }
}
