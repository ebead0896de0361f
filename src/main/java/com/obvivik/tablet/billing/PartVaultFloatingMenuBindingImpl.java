/*
 * The binding of part_vault_floating_menu to the VaultPhotoPresenter: the menu reports opening and
 * closing to the presenter, and its buttons import photos from the gallery, take one with the
 * camera, or set up the vault's recovery.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.obvivik.tablet.R;

public class PartVaultFloatingMenuBindingImpl extends ViewDataBinding {

    public final FloatingActionMenu menu;
    public final FloatingActionButton photosButton;
    public final FloatingActionButton cameraButton;
    public final FloatingActionButton recoveryButton;
    private VaultPhotoPresenter presenter;
    private long mDirtyFlags = 1L;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VaultPhotoPresenter current = presenter;
            if (current == null) {
                return;
            }
            if (v == photosButton) {
                current.onImportPhotosClicked(v);
            } else if (v == cameraButton) {
                current.onImportVideosClicked(v);
            } else if (v == recoveryButton) {
                current.onImportFilesClicked(v);
            }
        }
    };

    public PartVaultFloatingMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        menu = (FloatingActionMenu) root;
        photosButton = (FloatingActionButton) root.findViewById(R.id.vault_fab_photos);
        cameraButton = (FloatingActionButton) root.findViewById(R.id.vault_fab_camera);
        recoveryButton = (FloatingActionButton) root.findViewById(R.id.vault_fab_recovery);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPresenter(VaultPhotoPresenter presenter) {
        if (this.presenter != presenter) {
            this.presenter = presenter;
            invalidateAll();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof VaultPhotoPresenter) {
            setPresenter((VaultPhotoPresenter) variable);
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
        VaultPhotoPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        menu.setOnMenuToggleListener(presenter.menuListener);
        photosButton.setImageResource(presenter.getPhotosIcon());
        cameraButton.setImageResource(presenter.getCameraIcon());
        recoveryButton.setImageResource(presenter.getRecoveryIcon());
        photosButton.setOnClickListener(clickListener);
        cameraButton.setOnClickListener(clickListener);
        recoveryButton.setOnClickListener(clickListener);
    }
}
