/*
 * The binding of part_vault_main_toolbar_selection_mode to the VaultPhotoPresenter: the bar shows
 * while photos are selected, with their count; its buttons close the selection, select all,
 * delete and export the selected photos.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class PartVaultMainToolbarSelectionModeBindingImpl extends ViewDataBinding {

    public final TextView count;
    public final View closeButton;
    public final View selectAllButton;
    public final View deleteButton;
    public final View exportButton;
    private VaultPhotoPresenter presenter;
    private long mDirtyFlags = 1L;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VaultPhotoPresenter current = presenter;
            if (current == null) {
                return;
            }
            if (v == closeButton) {
                current.onRestoreClicked(v);
            } else if (v == selectAllButton) {
                current.onDeleteClicked(v);
            } else if (v == deleteButton) {
                current.onSelectAllClicked(v);
            } else if (v == exportButton) {
                current.onShareClicked(v);
            }
        }
    };

    public PartVaultMainToolbarSelectionModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        count = (TextView) root.findViewById(R.id.vault_selection_count);
        closeButton = root.findViewById(R.id.vault_selection_close);
        selectAllButton = root.findViewById(R.id.vault_selection_select_all);
        deleteButton = root.findViewById(R.id.vault_selection_delete);
        exportButton = root.findViewById(R.id.vault_selection_export);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPresenter(VaultPhotoPresenter presenter) {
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
        getRoot().setVisibility(presenter.hasSelection() ? View.VISIBLE : View.GONE);
        count.setText(presenter.getSelectedCountText());
        closeButton.setOnClickListener(clickListener);
        selectAllButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        exportButton.setOnClickListener(clickListener);
    }
}
