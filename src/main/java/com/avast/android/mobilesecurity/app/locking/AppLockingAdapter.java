/*
 * Shows the grouped App Locking rows in a RecyclerView and turns row taps into lock state changes.
 * setItems replaces the rows with the output of AppLockingListLoader.groupApps. Each bound item
 * gets this adapter as its listener, so a tap reaches onRowChecked. That method may ask the
 * fragment for approval, writes the new state to the DAO and regroups the rows. Layout IDs double
 * as view types, and stable IDs come from the items.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.billing.AppLockingItem;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppLockingAdapter extends RecyclerView.Adapter implements AppLockingItem.OnRowCheckedListener {

    private final RecyclerView recyclerView;
    private final AppLockingFragment fragment;
    private LockRequiredListener listener;
    private List<AppLockingItem> items = new ArrayList<>();

    private final AppLockingDao lockedAppDao;

    public AppLockingAdapter(AppLockingDao lockedAppDao, RecyclerView list, AppLockingFragment fragment) {
        this.lockedAppDao = lockedAppDao;
        this.recyclerView = list;
        this.listener = fragment;
        this.fragment = fragment;
        // Stable IDs come from each item's getItemId, which lets the RecyclerView match rows
        // across the whole-list refreshes that follow each change.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAppViewHolder(parent, viewType);
    }

    public AppLockingViewHolder createAppViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource ID from getItemViewType, so each row kind inflates
        // its own data-binding layout.
        ViewDataBinding binding =  DataBindingUtil
            .inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new AppLockingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAppViewHolder((AppLockingViewHolder) holder, position);
    }

    public void bindAppViewHolder(AppLockingViewHolder holder, int position) {
        final AppLockingItem item = items.get(position);

        holder.binding.setVariable(18, item);
        item.setListener(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    void setItems(List<AppLockingItem> items) {
        this.items.clear();
        if (items != null) {
            // The incoming list may be ungrouped; grouping here adds headers and separators, and a
            // null list leaves the adapter empty.
            List<AppLockingItem> set = AppLockingListLoader.groupApps(items);
            this.items.addAll(set);
        }
        notifyDataSetChanged();
    }

    List<AppLockingItem> getItems() {
        return this.items;
    }

    @Override
    public void onRowChecked(View view, AppLockingItem checkedItem) {
        if (checkedItem.isEnabled()) {
            // When locking the item, ask the fragment whether the package may be locked
            boolean isLocking = !checkedItem.isInFirstSection();
            if (isLocking) {
                if (fragment.shouldLockPackage(checkedItem.getPackageName())) {
                    checkedItem.setChecked(!checkedItem.isInFirstSection());
                    updateItem(checkedItem);
                    // isInFirstSection() is read after setChecked and passed to setLocked, so the
                    // stored lock state follows the item's state after the change.
                    lockedAppDao.setLocked(checkedItem.getPackageName(), checkedItem.isInFirstSection());
                } else {
                    listener.onCancelled();
                    // On refusal the item is reset to unchecked and only its row is redrawn; the
                    // list order stays as it was.
                    checkedItem.setChecked(false);
                    notifyItemChanged(items.indexOf(checkedItem));
                }
            } else {
                checkedItem.setChecked(!checkedItem.isInFirstSection());
                updateItem(checkedItem);
                lockedAppDao.setLocked(checkedItem.getPackageName(), checkedItem.isInFirstSection());
            }
        }
    }

    private void updateItem(AppLockingItem checkedItem) {
        // Regrouping the current rows works because groupApps drops the existing headers and
        // separators and rebuilds them around the item's new section.
        List<AppLockingItem> set = AppLockingListLoader.groupApps(items);

        scrollIfFirstItemNew(set);
        // The list scrolls to the top when the new first row was not among the old rows, or when
        // any old row is missing from the new list.
        scrollIfItemRemoved(set);

        moveItem(set, checkedItem);
    }

    private void scrollIfFirstItemNew(List<AppLockingItem> set) {
        Iterator<AppLockingItem> i = set.iterator();
        if (i.hasNext()) {
            AppLockingItem item = i.next();
            if (!items.contains(item)) {
                recyclerView.getLayoutManager().scrollToPosition(0);
            }
        }
    }

    private void scrollIfItemRemoved(List<AppLockingItem> set) {
        for (AppLockingItem item : items) {
            if (!set.contains(item)) {
                recyclerView.getLayoutManager().scrollToPosition(0);
                break;
            }
        }
    }

    private void moveItem(List<AppLockingItem> set, AppLockingItem checkedItem) {
        // Both positions are read before items is replaced, because oldPos must come from the old
        // list.
        int oldPos = items.indexOf(checkedItem);
        int newPos = set.indexOf(checkedItem);
        items = set;
        notifyDataSetChanged();
        notifyItemMoved(oldPos, newPos);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    public static class AppLockingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        AppLockingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface LockRequiredListener {
        void onCancelled();
    }
}
