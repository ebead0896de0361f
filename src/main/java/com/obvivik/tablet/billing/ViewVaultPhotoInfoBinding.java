/*
 * Data-binding base for the photo info overlay of the vault's full-screen view
 * (view_vault_photo_info, merged into VaultPhotoInfoView): the photo's name, folder and date,
 * bound to a PhotoInfoViewModel. ViewVaultPhotoInfoBindingImpl fills them.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.R;

public abstract class ViewVaultPhotoInfoBinding extends ViewDataBinding {

    public final TextView name;

    public final TextView folder;

    public final TextView date;

    protected PhotoInfoViewModel viewModel;

    protected ViewVaultPhotoInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        TextView name, TextView folder, TextView date) {
        super(bindingComponent, root, localFieldCount);
        this.name = name;
        this.folder = folder;
        this.date = date;
    }

    public abstract void setViewModel(PhotoInfoViewModel viewModel);

    public PhotoInfoViewModel getViewModel() {
        return viewModel;
    }
}
