/*
 * Data-binding base for the vault's import progress card (view_vault_import_photo_progress_card):
 * the progress bar, the percentage and the "n of m photos" status line, bound to an
 * ImportProgressViewModel. ViewVaultImportPhotoProgressCardBindingImpl fills them.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivik.tablet.R;

public abstract class VaultImportProgressCardBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final TextView progressText;

    public final TextView statusText;

    public final TextView statusLine;

    protected ImportProgressViewModel model;

    protected VaultImportProgressCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        progressBar = (ProgressBar) root.findViewById(R.id.vault_import_progress_bar);
        progressText = (TextView) root.findViewById(R.id.vault_import_progress_text);
        statusText = (TextView) root.findViewById(R.id.vault_import_status_text);
        statusLine = (TextView) root.findViewById(R.id.vault_import_status_line);
    }

    public abstract void setModel(ImportProgressViewModel model);

    public ImportProgressViewModel getModel() {
        return model;
    }

    public static VaultImportProgressCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_vault_import_photo_progress_card, null, false);
    }
}
