/*
 * Binds a ScanCardViewModel to the smart scan screen: title, subtitle, footer, result icon,
 * progress and the gradient background. The model is observed, so each property change schedules a
 * rebind; executePendingBindings applies it at once.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class ScannerBindingImpl extends FragmentScannerBinding {

    private boolean dirty = true;

    public ScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ScanCardViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ScanCardViewModel) {
            setViewModel((ScanCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        ScanCardViewModel model = viewModel;
        if (model == null) {
            return;
        }
        title.setText(model.getTitle());
        subtitle.setText(model.getSubtitle());
        footer.setText(model.getFooter());
        results.setImageDrawable(model.getIcon());
        progress.setProgress(Math.round(model.getProgress() * progress.getMax()));
        progress.setIndeterminate(model.isScanning() && model.getProgress() <= 0f);
        if (getRoot().getBackground() != model.getProgressBar()) {
            ViewCompat.setBackground(getRoot(), model.getProgressBar());
        }
    }
}
