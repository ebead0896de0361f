/*
 * Backs the task killer's ListView with AppEntry rows, each showing an icon, a label, an optional
 * RAM line and a close button bound to a KillAppClickListener. The owning fragment fills it
 * through setItems and redraws it with notifyDataSetChanged, which also reports the current count
 * and this adapter's label to an ItemCountListener. TaskKillerTabFragment uses that count and
 * label to show or hide its close-all button.
 */
package com.ixvozo.tuneup.taskkiller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.resources3.Layouts;
import com.ixvozo.resources3.ViewIds;
import com.ixvozo.ui.general.components.ItemCountListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RunningAppsAdapter extends BaseAdapter {

	/**
	 * Starts as a private copy of the constructor list, but setItems swaps in the caller's list
	 * object itself, so later removals here change that list.
	 */
	List<AppEntry> items = new ArrayList<AppEntry>();
	private LayoutInflater inflater;
	Context context;
	private boolean hideMemory;
	private ItemCountListener listener;
	private String label;
	/**
	 * Memory is stored in Kb and divided by 1024, so 2560 Kb shows as "RAM: 2.50MB"; the decimal
	 * separator follows the default locale.
	 */
	protected static String memoryFormat = "RAM: %.2fMB";

	public RunningAppsAdapter(Context context, boolean hideMemory, String label) {
		this(null, context, hideMemory, label);
	}

	public RunningAppsAdapter(List<AppEntry> items, Context context, boolean hideMemory, String label) {

		if (items != null) {
			this.items.addAll(items);
		}

		this.context = context;
		inflater = LayoutInflater.from(context);
		this.hideMemory = hideMemory;
		this.label = label;
	}

	public AppEntry getApp(int position) {
		return items.get(position);
	}

	/**
	 * The order comes from AppEntry.compareTo, which reads the static TasksFragment.sortMode at
	 * the time of this call.
	 */
	public void sortItems() {
		Collections.sort(items);
		notifyDataSetChanged();
	}
	
	public void setListener(ItemCountListener listener) {
		this.listener = listener;
		// Reports the current count immediately, so the listener must be non-null.
		listener.onItemCountChanged(items==null?0:items.size(), label);
	}
	
	public void setItems(List<AppEntry> items) {
		// Does not redraw; TasksFragment.showApps calls notifyDataSetChanged right after this.
		this.items = items;
	}
	
	public void clear() {
		this.items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getApp(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AppItemHolder holder;

		if (convertView == null) {

			convertView = inflater.inflate(Layouts.uninstall_apps_list_item, null);

			holder = new AppItemHolder();

			holder.icon = (ImageView) convertView.findViewById(ViewIds.image);
			holder.name = (TextView) convertView.findViewById(ViewIds.name);
			holder.description = (TextView) convertView.findViewById(ViewIds.desc);
			holder.closeButton = (Button) convertView.findViewById(ViewIds.closeButton);
			
			if (hideMemory){
				holder.description.setVisibility(View.GONE);
			}

			convertView.setTag(holder);
		} else {
			holder = (AppItemHolder) convertView.getTag();
		}

		AppEntry result = getApp(position);

		holder.icon.setImageDrawable(result.icon);
		holder.name.setText(result.label);
		
		if (!hideMemory){
			holder.description.setText(String.format(memoryFormat, ((double) result.memory / 1024)));
		}
		
		// A new listener is bound on every bind, so a recycled row's button targets the entry it
		// currently shows.
		holder.closeButton.setOnClickListener(new KillAppClickListener(this, result));

		return convertView;

	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (listener!=null){
			listener.onItemCountChanged((items==null?0:items.size()), label);
		}
	}

}
