/*
 * Data-binding base for the vault's full-screen view (fragment_vault_expanded_image): the pager of
 * photos, bound to its ExpandedPhotosAdapter. VaultExpandedImageBindingImpl fills it.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;

public abstract class FragmentVaultExpandedImageBinding extends ViewDataBinding {

    public final ViewPager pager;

    protected ExpandedPhotosAdapter adapter;

    protected FragmentVaultExpandedImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        pager = (ViewPager) root.findViewById(R.id.vault_expanded_image_pager);
    }

    public abstract void setAdapter(ExpandedPhotosAdapter adapter);

    public ExpandedPhotosAdapter getAdapter() {
        return adapter;
    }

    public static FragmentVaultExpandedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_vault_expanded_image, root, attachToRoot);
    }
}
