/*
 * Adapter for vault items that inflates VaultItemBinding rows with a VaultItemViewModel and always
 * allows selection. It maps selection to and from the items' origin file paths, so selection can
 * be saved and restored as a string array.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class VaultAdapter extends SelectableAdapter<VaultAdapter.VaultViewHolder, VaultSelectableItem> {

    public VaultAdapter(Context context, List<VaultSelectableItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVaultViewHolder(parent, viewType);
    }

    public VaultViewHolder createVaultViewHolder(ViewGroup parent, int viewType) {
        VaultItemBinding binding = VaultItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VaultViewHolder(binding, this);
    }

    /**
     * Once any item is selected, a click toggles that item; with nothing selected the click only
     * reaches the outer listener. The toggle happens first, so the listener sees the new state.
     */
    @Override
    public void onItemClick(View view, VaultSelectableItem item) {
        if (hasSelection()) {
            item.setSelected(!item.isSelected());
            notifyItemChanged(items.indexOf(item));
        }
        super.onItemClick(view, item);
    }

    /**
     * Paths come back in list order, one for each selected item.
     */
    public String[] getSelectedPaths() {
        List<String> selectedPaths = new ArrayList<>();

        int itemsCount = items.size();
        for (int i = 0; i < itemsCount; i++) {
            VaultSelectableItem item = items.get(i);
            if (item.isSelected()) {
                selectedPaths.add(item.getOriginPath());
            }
        }
        return selectedPaths.toArray(new String[selectedPaths.size()]);
    }

    /**
     * A null array is ignored. Matching items are only marked selected, and others are never
     * cleared. No change notification is sent, so rows already bound keep their old look until
     * they are bound again.
     */
    public void selectPaths(String[] selectedPaths) {
        if (selectedPaths != null) {
            int itemListSize = items.size();
            for (int i = 0; i < itemListSize; i++) {
                VaultSelectableItem vaultSelectableItem = items.get(i);
                for (int j = 0; j < selectedPaths.length; j++) {
                    if (vaultSelectableItem.getOriginPath().equals(selectedPaths[j])) {
                        vaultSelectableItem.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean isSelectionEnabled() {
        return true;
    }

    public static class VaultViewHolder extends BindingViewHolder<VaultItemBinding> {

        public VaultViewHolder(VaultItemBinding binding, ItemListener listener) {
            super(binding);
            mItemBinding.setViewModel(new VaultItemViewModel(listener));
        }

        @Override
        protected ItemViewModel getViewModel() {
            return mItemBinding.getViewModel();
        }
    }
}
