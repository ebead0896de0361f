/*
 * Binds one page of the vault's full-screen view: the item's decrypted full image, the item's
 * info in the overlay (shown or hidden), and the tap listener on the image.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.avast.android.mobilesecurity.app.vault.expandedimage.TouchImageView;
import com.obvivik.tablet.R;

public class ViewVaultExpandedImageViewBindingImpl extends ViewVaultExpandedImageViewBinding {

    private long mDirtyFlags = 1L;
    private VaultItem shownItem;

    public ViewVaultExpandedImageViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(VaultItem item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    public void setInfoVisible(boolean infoVisible) {
        this.infoVisible = infoVisible;
        invalidateAll();
    }

    @Override
    public void setTouchListener(TouchImageView.ImageTouchListener touchListener) {
        this.touchListener = touchListener;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof VaultItem) {
            setItem((VaultItem) variable);
            return true;
        }
        if (variable instanceof TouchImageView.ImageTouchListener) {
            setTouchListener((TouchImageView.ImageTouchListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        VaultItem item = this.item;
        if (item != null && item != shownItem) {
            shownItem = item;
            Logger.getVaultService().loadFullImage(image, item, R.drawable.vault_item_placeholder);
            info.setPhotoData(item);
        }
        info.setVisibility(infoVisible ? View.VISIBLE : View.GONE);
        image.setImageTouchListener(touchListener);
    }
}
