/*
 * Data-binding base for one cell of the vault grid (list_item_vault): the photo's thumbnail and
 * its selection check, bound to a VaultItemViewModel. ListItemVaultBindingImpl fills them.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obvivik.tablet.R;

public abstract class VaultItemBinding extends ViewDataBinding {

    public final ImageView image;

    public final CheckBox check;

    protected VaultItemViewModel viewModel;

    protected VaultItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        image = (ImageView) root.findViewById(R.id.vault_item_image);
        check = (CheckBox) root.findViewById(R.id.vault_item_check);
    }

    public abstract void setViewModel(VaultItemViewModel viewModel);

    public VaultItemViewModel getViewModel() {
        return viewModel;
    }

    public static VaultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_vault, root, attachToRoot);
    }
}
