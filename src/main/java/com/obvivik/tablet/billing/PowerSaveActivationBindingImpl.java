/*
 * Binds a CardHeaderViewModel to the power-save activation screen: title, subtitle and the
 * animated gradient background. The model is observed, so each change it notifies schedules a
 * rebind.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class PowerSaveActivationBindingImpl extends ActivationProgressBinding {

    private long mDirtyFlags = 1L;

    public PowerSaveActivationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(CardHeaderViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof CardHeaderViewModel) {
            setViewModel((CardHeaderViewModel) variable);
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
        CardHeaderViewModel model = viewModel;
        if (model == null) {
            return;
        }
        title.setText(model.getTitle());
        subtitle.setText(model.getSubtitle());
        if (getRoot().getBackground() != model.getProgressBar()) {
            ViewCompat.setBackground(getRoot(), model.getProgressBar());
        }
    }
}
