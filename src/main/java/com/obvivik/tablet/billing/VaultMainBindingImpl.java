/*
 * Binds the VaultPhotoPresenter to the vault's main screen: the grid gets the presenter's layout
 * manager, spacing and adapter once; the empty text and the "added photos" status line follow the
 * presenter's counts; the included floating menu and selection toolbar get the same presenter.
 * The presenter is observed, so each change it notifies rebinds.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.obvivik.tablet.R;

public class VaultMainBindingImpl extends VaultMainBinding {

    private final PartVaultFloatingMenuBindingImpl floatingMenu;
    private final PartVaultMainToolbarSelectionModeBindingImpl selectionToolbar;
    private long mDirtyFlags = 1L;
    private VaultPhotoPresenter gridPresenter;

    public VaultMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        floatingMenu = new PartVaultFloatingMenuBindingImpl(bindingComponent, fabMenu);
        selectionToolbar = new PartVaultMainToolbarSelectionModeBindingImpl(bindingComponent,
                root.findViewById(R.id.vault_selection_toolbar));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(VaultPhotoPresenter presenter) {
        updateRegistration(0, presenter);
        this.presenter = presenter;
        invalidateAll();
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
            return mDirtyFlags != 0 || floatingMenu.hasPendingBindings() || selectionToolbar.hasPendingBindings();
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        VaultPhotoPresenter presenter = this.presenter;
        floatingMenu.setPresenter(presenter);
        selectionToolbar.setPresenter(presenter);
        if (presenter != null) {
            if (presenter != gridPresenter) {
                gridPresenter = presenter;
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(presenter.createLayoutManager());
                recyclerView.addItemDecoration(presenter.createItemDecoration());
            }
            if (recyclerView.getAdapter() != presenter.getAdapter()) {
                recyclerView.setAdapter(presenter.getAdapter());
            }
            boolean empty = presenter.getItemCount() <= 0;
            emptyView.setVisibility(empty && presenter.getEmptyViewVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            statusLine.setText(presenter.getAddedPhotosStatusText());
            statusLine.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        floatingMenu.executePendingBindings();
        selectionToolbar.executePendingBindings();
    }
}
