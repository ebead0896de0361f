/*
 * Binds the ExpandedPhotosAdapter to the full-screen pager: the pager shows its pages from the
 * adapter's position on and tells the adapter which page is in view.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VaultExpandedImageBindingImpl extends FragmentVaultExpandedImageBinding {

    private long mDirtyFlags = 1L;
    private ExpandedPhotosAdapter boundAdapter;

    public VaultExpandedImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(ExpandedPhotosAdapter adapter) {
        this.adapter = adapter;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ExpandedPhotosAdapter) {
            setAdapter((ExpandedPhotosAdapter) variable);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ExpandedPhotosAdapter adapter = this.adapter;
        if (adapter != null && adapter != boundAdapter) {
            if (boundAdapter != null) {
                pager.removeOnPageChangeListener(boundAdapter);
            }
            boundAdapter = adapter;
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(adapter);
            pager.setCurrentItem(adapter.getCurrentPosition(), false);
        }
    }
}
