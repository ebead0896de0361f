/*
 * Adapts a list of blacklist items to RecyclerView rows and turns a tap on a row or its action
 * into a popup menu. The adapter keeps its own copy of the items: setItems replaces it wholesale
 * and notifies a full change, while removeItem drops one row and notifies only that position.
 * Choosing remove in the menu only passes the position and item to the RemoveListener; the adapter
 * does not delete the row itself, so the listener decides whether to call removeItem.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.AnchoredPopupMenu;

import java.util.ArrayList;
import java.util.List;

public class BlacklistAdapter extends RecyclerView.Adapter<CallFilterBlacklistItemViewHolder>
        implements CallFilterBlacklistItemViewHolder.BlacklistItemClickListener {

    /**
     * Owned by the adapter; callers' lists are copied in and never kept.
     */
    private final List<BlacklistItem> items = new ArrayList<BlacklistItem>();

    private final LayoutInflater inflater;

    private RemoveListener listener;

    @Override
    public CallFilterBlacklistItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.list_item_callfilter_blacklist, parent, false);
        return new CallFilterBlacklistItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CallFilterBlacklistItemViewHolder holder, int position) {
        holder.setBlacklistItem(items.get(position));
        // The adapter registers itself as the click listener of every holder on each bind.
        holder.setOnListItemClickListener(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<BlacklistItem> items) {
        this.items.clear();
        // A null argument leaves the adapter empty.
        if (items != null) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions, such as -1 or an index past a shrunken list, are ignored rather
        // than thrown.
        if (position < 0 || position >= getItemCount()) {
            return;
        }

        this.items.remove(position);

        notifyItemRemoved(position);
    }

    @Override
    public void onItemClick(View v, final int position, final BlacklistItem item) {
        showPopupMenu(v, position, item);
    }

    @Override
    public void onItemActionClick(View action, final int position, final BlacklistItem item) {
        // The action's parent becomes the anchor, so the popup lines up with the row rather than
        // the small action icon.
        showPopupMenu((View) action.getParent(), position, item);
    }

    public interface RemoveListener {
        void onItemRemove(int position, BlacklistItem item);
    }

    public BlacklistAdapter(Context context, RemoveListener listener) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    private void showPopupMenu(View anchor, final int position, final BlacklistItem item) {
        final AnchoredPopupMenu menu = AnchoredPopupMenu.create(anchor.getContext(), R.menu.menu_popup_blacklist_item);

        menu.setGravity(Gravity.END);
        menu.setOnMenuItemSelectedListener(new AnchoredPopupMenu.OnMenuItemSelectedListener() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // position and item are the values captured when the menu opened, not re-read when
                // an entry is chosen.
                return BlacklistAdapter.this.onMenuItemSelected(menuItem, position, item);
            }
        });
        menu.setHorizontalOffset(anchor.getContext().getResources()
                .getDimensionPixelSize(R.dimen.margin_horizontal));
        menu.show(anchor);
    }

    private boolean onMenuItemSelected(MenuItem menuItem, int position, BlacklistItem item) {
        // Without a listener no menu choice is handled and false is returned; only the remove id
        // returns true.
        if (listener == null) {
            return false;
        }

        switch (menuItem.getItemId()) {
            case R.id.action_blacklist_item_remove:
                listener.onItemRemove(position, item);
                return true;
            default:
                return false;
        }
    }

}
