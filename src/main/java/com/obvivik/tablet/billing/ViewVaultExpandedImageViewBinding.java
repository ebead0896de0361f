/*
 * Data-binding base for one page of the vault's full-screen view (view_vault_expanded_image_view):
 * the photo and its info overlay, bound to the page's vault item, whether the info shows, and the
 * listener of taps on the photo. ViewVaultExpandedImageViewBindingImpl fills them.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.mobilesecurity.app.vault.expandedimage.TouchImageView;
import com.avast.android.mobilesecurity.app.vault.expandedimage.VaultPhotoInfoView;
import com.obvivik.tablet.R;

public abstract class ViewVaultExpandedImageViewBinding extends ViewDataBinding {

    public final TouchImageView image;

    public final VaultPhotoInfoView info;

    protected VaultItem item;

    protected boolean infoVisible;

    protected TouchImageView.ImageTouchListener touchListener;

    protected ViewVaultExpandedImageViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        image = (TouchImageView) root.findViewById(R.id.vault_expanded_image);
        info = (VaultPhotoInfoView) root.findViewById(R.id.vault_expanded_image_info);
    }

    public abstract void setItem(VaultItem item);

    public abstract void setInfoVisible(boolean infoVisible);

    public abstract void setTouchListener(TouchImageView.ImageTouchListener touchListener);

    public VaultItem getItem() {
        return item;
    }

    public static ViewVaultExpandedImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_vault_expanded_image_view, root, attachToRoot);
    }
}
