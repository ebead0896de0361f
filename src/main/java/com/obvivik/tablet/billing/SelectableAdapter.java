/*
 * Base recycler adapter that keeps its own list of Selectable items and provides bulk selection,
 * selection queries and removal, each with the matching change notification. It serves as the
 * ItemListener for its rows and forwards clicks and checked changes to an optional outer listener.
 * Selection is stored on the items themselves, so every count or query walks the whole list.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<VH extends BindingViewHolder, I extends Selectable> extends RecyclerView.Adapter
        implements ItemListener<I> {

    protected final Context context;
    protected final List<I> items;

    protected ItemListener itemListener;

    public SelectableAdapter(Context context, List<I> items) {
        this.context = context;
        // The adapter keeps its own list, so later adds or removes on the caller's list don't
        // reach it; setItems then fills it.
        this.items = new ArrayList<>();

        setItems(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: a subclass's onCreateViewHolder must return VH.
        bindItem((VH) holder, position);
    }

    public void bindItem(VH holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemClick(View view, I item) {
        if (itemListener != null) {
            itemListener.onItemClick(view, item);
        }
    }

    @Override
    public void onItemChanged(I item) {
        if (itemListener != null) {
            itemListener.onItemChanged(item);
        }
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public boolean hasSelection() {
        return getSelectedItems().size() > 0;
    }

    /**
     * New items are inserted at the top, position 0.
     */
    public void addItem(I item) {
        items.add(0, item);
        notifyItemInserted(0);
    }

    public void setItems(List<I> items) {
        // A null list leaves the current items untouched.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        setAllSelected(false);
    }

    public void selectAll() {
        setAllSelected(true);
    }

    public List<I> getItems() {
        return items;
    }

    public List<I> getSelectedItems() {
        List<I> selectedItems = new ArrayList<>();
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            I item = items.get(i);
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Items are removed one at a time, and indexOf is looked up afresh each time, so every
     * notification uses positions after the earlier removals. For example, with [A, B, C, D, E]
     * and B and D selected, B is removed at 1, then D at 2.
     */
    public void removeSelectedItems() {
        List<I> selectedItems = getSelectedItems();
        int selectedCount = selectedItems.size();
        for (int i = 0; i < selectedCount; i++) {
            I item = selectedItems.get(i);
            int index = items.indexOf(item);
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Every item must be a VaultSelectableItem. Only the first item whose vault item equals the
     * argument is removed.
     */
    public void removeItem(VaultItem vaultItem) {
        for (int i = 0; i < items.size(); i++) {
            VaultSelectableItem item = (VaultSelectableItem) items.get(i);
            if (item.getVaultItem().equals(vaultItem)) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public int getSelectedCount() {
        return getSelectedItems().size();
    }

    private void setAllSelected(boolean selected) {
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            I item = items.get(i);
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    /**
     * An empty list never counts as all selected.
     */
    public boolean isAllSelected() {
        int itemCount = items.size();
        int selectedCount = getSelectedItems().size();

        return itemCount > 0 && selectedCount > 0 && itemCount == selectedCount;
    }
}
