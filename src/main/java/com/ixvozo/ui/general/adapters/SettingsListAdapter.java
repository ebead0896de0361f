/*
 * Turns a list of SettingsItem objects into rows built from the settings_list_item layout. getView
 * inflates a row or reuses a recycled one, caching its child views in a ViewHolder stored as the
 * row's tag, and bindView then fills those views from the item. Subclasses can override
 * createHolder, initHolder and bindView to extend the holder and the binding. Each item carries a
 * title, an optional plain or HTML summary with an optional color, an optional checkbox or switch,
 * and an action listener that fires only through performAction.
 */
package com.ixvozo.ui.general.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.R;

import java.util.ArrayList;

/*
 * Helper class to construct settings list items.
 */
public class SettingsListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;

	protected ArrayList<SettingsItem> items;
	
	public SettingsListAdapter(Context context, ArrayList<SettingsItem> items) {
		super();
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	/**
	 * Only the reference is replaced; the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setItems(ArrayList<SettingsItem> items) {
		this.items = items;
	}
	
	public ArrayList<SettingsItem> getItems() {
		return items;
	}
	
	protected void bindView(int position, SettingsItem item, ViewHolder holder) {
		holder.titleView.setText(item.title);
		if (item.summary != null) {
			if (item.summaryIsHtml) {
				holder.summaryView.setText(Html.fromHtml(item.summary), TextView.BufferType.SPANNABLE);
			} else {
				holder.summaryView.setText(item.summary);
			}
		} else {
			holder.summaryView.setVisibility(View.GONE);
		}
		// Holders are recycled, so visibility is reset here. The check below hides the summary
		// again when it is null or empty.
		holder.summaryView.setVisibility(View.VISIBLE);
		
		if ((item.summary == null) || (item.summary.equals(""))) {
			holder.summaryView.setVisibility(View.GONE);
		}
		
		// Captures the layout's original summary colors the first time a holder is bound. A
		// recycled row that showed a custom color then gets its default back for items without
		// summaryColor.
		if (holder.defaultSummaryColors == null) {
			holder.defaultSummaryColors = holder.summaryView.getTextColors();
		}
		if (item.summaryColor != null) {
			holder.summaryView.setTextColor(item.summaryColor.intValue());
		} else {
			holder.summaryView.setTextColor(holder.defaultSummaryColors);
		}
		// Reset before the hasCheck decision, because a recycled row may have hidden the check
		// earlier.
		holder.checkView.setVisibility(View.VISIBLE);
		
		if (item.hasCheck) {
			holder.checkView.setTag(Boolean.valueOf(item.checked));
			holder.checkView.setChecked(item.checked);
		} else {
			holder.checkView.setVisibility(View.GONE);
		}
		if (item.hasSwitch) {
			// The listener is detached before setChecked so that restoring the state on a recycled
			// row does not fire the listener of the item previously shown there.
			holder.switchView.setOnCheckedChangeListener(null);
			holder.switchView.setChecked(item.switchChecked);
			holder.switchView.setVisibility(View.VISIBLE);
			holder.switchView.setOnCheckedChangeListener(item.checkedListener);
		} else {
			// INVISIBLE keeps the switch's space in the layout, whereas the check uses GONE and
			// frees its space.
			holder.switchView.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return (items == null) ? null : items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// An id of -1 falls back to the position. For example, an item at position 3 with id -1
		// reports 3, and an item with id 7 reports 7.
		return (items.get(position).id == -1) ? position : items.get(position).id;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when the list offers no recycled view; otherwise its holder
		// is taken from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.settings_list_item, null);
			holder = createHolder();
			initHolder(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Unlike getCount, this dereferences items directly, so it must not be null here.
		bindView(position, items.get(position), holder);
		return convertView;
	}
	
	protected void initHolder(ViewHolder holder, View view) {
		holder.titleView = (TextView) view.findViewById(R.id.title);
		holder.summaryView = (TextView) view.findViewById(R.id.summary);
		holder.checkView = (CompoundButton) view.findViewById(R.id.check);
		holder.selectionIcon = (ImageView) view.findViewById(R.id.ll_selection);
		holder.headerLayout = (LinearLayout) view.findViewById(R.id.ll_header);
		holder.separatorIcon = (ImageView) view.findViewById(R.id.list_seperator);
		holder.switchView = (SwitchCompat) view.findViewById(R.id.switch_controll);
	}
	
	protected ViewHolder createHolder() {
		return new ViewHolder();
	}
	
	public class ViewHolder {
		public TextView titleView;
		public TextView summaryView;
		public CompoundButton checkView;
		public ImageView selectionIcon;
		public LinearLayout headerLayout;
		public ImageView separatorIcon;
		public SwitchCompat switchView;
		public ColorStateList defaultSummaryColors;
	}
	
	/**
	 * Which constructor is used decides whether the row shows a checkbox (hasCheck) or a switch
	 * (hasSwitch); no constructor sets both.
	 */
	public static class SettingsItem {
		public String title;
		public String summary;
		private int id;
		public Integer summaryColor;
		public boolean summaryIsHtml;
		public boolean checked;
		public boolean switchChecked;
		public boolean disabled = false;
		private OnItemActionListener actionListener;
		private boolean hasCheck;
		private boolean hasSwitch;
		
		CompoundButton.OnCheckedChangeListener checkedListener;
		
		public SettingsItem(String title, int id) {
			this(title, id, false);
		}
		
		/**
		 * This is the only constructor that sets disabled; the others leave it false unless the
		 * field is assigned later.
		 */
		public SettingsItem(String title, int id,
							boolean disabled) {
			super();
			this.title = title;
			this.summary = null;
			this.id = id;
			this.summaryColor = null;
			this.summaryIsHtml = false;
			this.disabled = disabled;
		}
		
		/**
		 * A switch item has no summary. The listener is attached to the switch on every bind.
		 */
		public SettingsItem(String title, boolean summarySwitch, int id,
							CompoundButton.OnCheckedChangeListener listener) {
			super();
			this.title = title;
			this.summary = null;
			this.id = id;
			this.hasCheck = false;
			this.summaryColor = null;
			this.summaryIsHtml = false;
			this.hasSwitch = true;
			this.switchChecked = summarySwitch;
			this.checkedListener = listener;
		}
		
		/**
		 * The id of -1 makes getItemId use the list position.
		 */
		public SettingsItem(String title, String summary) {
			super();
			this.title = title;
			this.summary = summary;
			id = -1;
			summaryColor = null;
			this.summaryIsHtml = false;
		}
		
		public SettingsItem(String title, String summary,
							boolean summarySwitch, int id,
							CompoundButton.OnCheckedChangeListener listener) {
			super();
			this.title = title;
			this.summary = summary;
			this.id = id;
			this.hasCheck = false;
			this.summaryColor = null;
			this.summaryIsHtml = false;
			this.hasSwitch = true;
			this.switchChecked = summarySwitch;
			this.checkedListener = listener;
		}
		
		/**
		 * The int color is autoboxed into summaryColor. With isHtml true, the summary is parsed
		 * with Html.fromHtml when bound.
		 */
		public SettingsItem(String title, int summaryColor, String summary, boolean isHtml) {
			super();
			this.title = title;
			this.summary = summary;
			id = -1;
			this.summaryColor = summaryColor;
			
			this.summaryIsHtml = isHtml;
		}
		
		public SettingsItem(String title, String summary, int id) {
			super();
			this.title = title;
			this.summary = summary;
			this.id = id;
			summaryColor = null;
			this.summaryIsHtml = false;
		}
		
		/**
		 * Despite the parameter name, this creates a checkbox row, not a switch.
		 */
		public SettingsItem(String title, boolean summarySwitch, int id) {
			super();
			this.title = title;
			this.summary = null;
			this.checked = summarySwitch;
			this.hasCheck = true;
			this.id = id;
			summaryColor = null;
			this.summaryIsHtml = false;
		}
		
		public SettingsItem(String title, String summary, boolean checked) {
			super();
			this.title = title;
			this.summary = summary;
			this.checked = checked;
			this.hasCheck = true;
			id = -1;
			summaryColor = null;
			this.summaryIsHtml = false;
		}
		
		public SettingsItem(String title, String summary, boolean checked,
							int id) {
			super();
			this.title = title;
			this.summary = summary;
			this.id = id;
			this.hasCheck = true;
			this.checked = checked;
			summaryColor = null;
			this.summaryIsHtml = false;
		}
		
		public void setActionListener(OnItemActionListener listener) {
			actionListener = listener;
		}
		
		/**
		 * Does nothing when no listener is set. The adapter itself never calls this.
		 */
		public void performAction() {
			if (actionListener != null) {
				actionListener.onAction();
			}
		}
		
		public void setSummary(String summary) {
			this.summary = summary;
		}
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Rows whose item is disabled are not clickable in the list.
		return !(items.get(position).disabled);
	}
	
	public interface OnItemActionListener {
		
		void onAction();
	}
}
