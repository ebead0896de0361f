/*
 * Binds a PhotoInfoViewModel to the photo info overlay. The layout is a merge, so the binding is
 * made from the views it put into their parent; the first one is the binding's root.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class ViewVaultPhotoInfoBindingImpl extends ViewVaultPhotoInfoBinding {

    private long mDirtyFlags = 1L;

    public ViewVaultPhotoInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 1, (TextView) find(roots, R.id.vault_photo_info_name),
                (TextView) find(roots, R.id.vault_photo_info_folder), (TextView) find(roots, R.id.vault_photo_info_date));
        for (View root : roots) {
            root.setTag(null);
        }
        setRootTag(roots);
        invalidateAll();
    }

    private static View find(View[] roots, int id) {
        for (View root : roots) {
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Override
    public void setViewModel(PhotoInfoViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof PhotoInfoViewModel) {
            setViewModel((PhotoInfoViewModel) variable);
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
        PhotoInfoViewModel model = viewModel;
        if (model == null) {
            return;
        }
        name.setText(model.getName());
        folder.setText(model.getFolder());
        date.setText(model.getAddedDate());
    }
}
