/*
 * Binds an ImportProgressViewModel to the vault's import progress card: progress, percentage,
 * progress drawable (orange while importing, green when done), the in-progress / done line and
 * the photo count. The model is observed, so each change it notifies rebinds.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewVaultImportPhotoProgressCardBindingImpl extends VaultImportProgressCardBinding {

    private long mDirtyFlags = 1L;

    public ViewVaultImportPhotoProgressCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(ImportProgressViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ImportProgressViewModel) {
            setModel((ImportProgressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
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
        ImportProgressViewModel model = this.model;
        if (model == null) {
            return;
        }
        progressBar.setProgressDrawable(model.getProgressDrawable());
        progressBar.setProgress(model.getProgress());
        progressText.setText(model.getProgressText());
        statusText.setText(model.getStatusTextRes());
        statusLine.setText(model.getStatusText());
    }
}
