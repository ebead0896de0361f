/*
 * Binds a VaultItemViewModel to a vault grid cell: the item's decrypted thumbnail (loaded once per
 * item), the check showing its selection, a click handed to the model and the check's changes
 * handed to the model's checked listener. The model is observed, so a selection change rebinds.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.obvivik.tablet.R;

public class ListItemVaultBindingImpl extends VaultItemBinding {

    private long mDirtyFlags = 1L;
    private VaultItem shownItem;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VaultItemViewModel model = viewModel;
            if (model != null) {
                model.onClick(v);
            }
        }
    };

    public ListItemVaultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(VaultItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof VaultItemViewModel) {
            setViewModel((VaultItemViewModel) variable);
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
        VaultItemViewModel model = viewModel;
        if (model == null || model.item == null) {
            return;
        }
        VaultItem item = model.getVaultItem();
        if (item != shownItem) {
            shownItem = item;
            Logger.getVaultService().loadThumbnail(image, item, R.drawable.vault_item_placeholder);
        }
        check.setOnCheckedChangeListener(null);
        check.setChecked(model.isSelected());
        check.setOnCheckedChangeListener(model.getCheckedListener());
        getRoot().setOnClickListener(clickListener);
    }
}
