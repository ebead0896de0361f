/*
 * Shows blocked-call entries in a RecyclerView and lets the user ask to remove one through a popup
 * menu. setBlockedItems replaces the backing list, and each bind hands a row its item plus the
 * shared date formatter and makes this adapter the row's click listener. A row click opens a menu
 * anchored to the row's parent view. Picking remove only reports the position and item to the
 * RemoveListener; the list changes only when removeItem is called.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.AnchoredPopupMenu;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class CallFilterBlockedItemsAdapter extends RecyclerView.Adapter implements CallFilterBlockedItemViewHolder.OnListItemClickListener
{

	/**
	 * May be null, and then every menu selection returns false and nothing is reported.
	 */
	@Nullable
	private RemoveListener listener;

	private final List<CallFilterBlockedItem> items;

	private final LayoutInflater inflater;

	private final DateFormat dateFormat;

	public CallFilterBlockedItemsAdapter(@NonNull Context context, @Nullable RemoveListener listener)
	{
		items = new ArrayList<>();
		this.listener = listener;
		inflater = LayoutInflater.from(context);
		// One formatter, medium date with short time, is built once and reused by every row.
		dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
	}

	@Override
	public CallFilterBlockedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView attaches the row view itself.
		View view = inflater.inflate(R.layout.list_item_callfilter_blocked_call, parent, false);

		return new CallFilterBlockedItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		// The cast holds because onCreateViewHolder only ever creates
		// CallFilterBlockedItemViewHolder.
		bindItemViewHolder((CallFilterBlockedItemViewHolder) viewHolder, position);

	}

	public void bindItemViewHolder(@NonNull CallFilterBlockedItemViewHolder viewHolder, int position)
	{
		viewHolder.setBlockedItem(items.get(position), dateFormat);
		// Holders are recycled, so the listener is set again on every bind.
		viewHolder.setOnListItemClickListener(this);
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	/**
	 * Null is treated as an empty list. The items are copied into the adapter's own list, so later
	 * changes to the caller's list do not show until this is called again.
	 */
	public void setBlockedItems(@Nullable List<CallFilterBlockedItem> blockedItems){
		items.clear();
		if(blockedItems != null){
			items.addAll(blockedItems);
		}
		notifyDataSetChanged();
	}

	public void removeItem(int position){
		// Out-of-range positions are ignored: with 3 items, removeItem(3) and removeItem(-1) do
		// nothing.
		if(position < 0 || position >= getItemCount()){
			 return;
		}

		items.remove(position);
		// Called after the removal so RecyclerView animates just that row instead of redrawing the
		// whole list.
		notifyItemRemoved(position);
	}

	@Override
	public void onListItemClick(View view, final int position, final CallFilterBlockedItem blockedItem)
	{
		// The menu is anchored to the clicked view's parent, not to the view that was clicked.
		showItemMenu((View) view.getParent(), position, blockedItem);
	}

	private void showItemMenu(@NonNull View view, final int position, final CallFilterBlockedItem blockedItem){
		AnchoredPopupMenu menu = AnchoredPopupMenu.create(view.getContext(), R.menu.menu_popup_blocked_item);
		menu.setGravity(Gravity.END);
		menu.setOnMenuItemSelectedListener(new AnchoredPopupMenu.OnMenuItemSelectedListener()
		{
			@Override
			public boolean onMenuItemSelected(MenuItem menuItem)
			{
				// The position and item are the values captured when the menu was opened.
				return CallFilterBlockedItemsAdapter.this.onMenuItemSelected(menuItem, position, blockedItem);
			}
		});

		// The margin_horizontal dimension in pixels shifts the END-aligned menu sideways.
		int marginHorizontal = view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_horizontal);
		menu.setHorizontalOffset(marginHorizontal);
		menu.show(view);
	}

	/**
	 * Returns true only when a listener exists and the remove action was picked.
	 */
	private boolean onMenuItemSelected(@NonNull MenuItem menuItem, int position, @NonNull CallFilterBlockedItem blockedItem){
		if(listener == null){
			return false;
		}

		if(menuItem.getItemId() == R.id.action_blocked_item_remove){
			listener.onItemRemove(position, blockedItem);
			return true;
		}

		return false;
	}

	/**
	 * The owner gets the position and item and must call removeItem itself to update the list.
	 */
	public interface RemoveListener{
		void onItemRemove(int position, CallFilterBlockedItem blockedItem);
	}

}
