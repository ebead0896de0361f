/*
 * Data-binding base for the vault's image picker (fragment_vault_image_picker): the grid of
 * pictures with its adapter and the selection bar (part_image_picker_toolbar_selection_mode) with
 * the count of chosen pictures and the import button. VaultImagePickerBindingImpl fills them.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;

public abstract class VaultImagePickerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final View importButton;

    protected RecyclerView.Adapter adapter;

    protected int selectedCount;

    protected VaultImagePickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        recyclerView = (RecyclerView) root.findViewById(R.id.image_picker_recycler_view);
        importButton = root.findViewById(R.id.image_picker_import);
    }

    public abstract void setAdapter(RecyclerView.Adapter adapter);

    public abstract void setSelectedCount(int selectedCount);

    public static VaultImagePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_vault_image_picker, root, attachToRoot);
    }
}
