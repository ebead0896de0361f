package com.ixvozo.ui.general.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.AdsResources;

import java.util.ArrayList;

/**
 * Adapter for a simple items list.
 * 
 */
public class SettingsAdapter extends BaseAdapter {

	/*
	 ************************************************************************************************
	 * TYPES
	 ************************************************************************************************
	 */
	/**
	 * Interface for a listener for a list item.
	 */
	public interface ActionListener {
		/**
		 * Should perform the required action for this item.
		 */
		void onAction();
	}

	/**
	 * Class that represents a settings list item
	 */
	public static class SettingsItem {
		/**
		 * The item title string.
		 */
		public String	title;
		/**
		 * The item summary string.
		 */
		public String	summary;
		/**
		 * Is the item HTML formatted.
		 */
		public boolean	html;

		/**
		 * The item unique identifier.
		 */
		private int		 id;
		/**
		 * Whether the item shows a check box.
		 */
		private boolean	 checkable;
		/**
		 * Is the item initially checked (if checkable).
		 */
		public boolean	 checked;
		/**
		 * The item's action listener.
		 */
		private ActionListener	 listener;
		/**
		 * When null, bindView shows the summary in the layout's default text color, including on a
		 * recycled row.
		 */
		public Integer color = null;

		/**
		 * Default constructor.
		 * 
		 * @param title The item's title.
		 * @param id The item's unique identifier.
		 */
		public SettingsItem(String title, int id) {
			this.title = title;
			summary = null;
			this.id = id;
			this.color = null;
			this.html = false;
		}

		/**
		 * A constructor for a colored summary box
		 * 
		 * @param title The item's title.
		 * @param color the summary text color
		 * @param summary the item's summary
		 * @param isHtml the summary box should be displayed as html
		 */
		public SettingsItem(String title, int color, String summary, boolean isHtml) {
			this.title = title;
			this.summary = summary;
			// -1 marks an item without its own ID; getItemId then falls back to the position.
			this.id = -1;
			// The int is boxed, so the summary color is always applied for this item.
			this.color = color;
			this.html = isHtml;
		}

		/**
		 * Constructor.
		 * 
		 * @param title The item's title.
		 * @param summary the item's summary
		 */
		public SettingsItem(String title, String summary) {
			this.title = title;
			this.summary = summary;
			this.id = -1;
			this.color = null;
			this.html = false;
		}

		/**
		 * Not checkable: checkable stays false, so bindView hides the check box.
		 */
		public SettingsItem(String title, String summary, int id) {
			this.title = title;
			this.summary = summary;
			this.id = id;
			this.color = null;
			this.html = false;
		}

		/**
		 * Constructor.
		 * 
		 * @param title The item's title.
		 * @param summary The item's summary.
		 * @param checked The item initially checked state.
		 * @param id The item's unique identifier.
		 */
		public SettingsItem(String title, String summary, boolean checked, int id) {
			this.title = title;
			this.summary = summary;
			this.checked = checked;
			// Only the constructors taking a checked state make an item checkable.
			checkable = true;
			this.id = id;
			this.color = null;
			this.html = false;
		}

		/**
		 * Constructor.
		 * 
		 * @param title The item's title.
		 * @param checked The item initially checked state.
		 * @param id The item's unique identifier.
		 */
		public SettingsItem(String title, boolean checked, int id) {
			this.title = title;
			summary = null;
			this.checked = checked;
			checkable = true;
			this.id = id;
			this.color = null;
			this.html = false;
		}

		/**
		 * Constructor.
		 * 
		 * @param title The item's title.
		 * @param summary The item's summary.
		 * @param checked The item initially checked state.
		 */
		public SettingsItem(String title, String summary, boolean checked) {
			this.title = title;
			this.summary = summary;
			this.checked = checked;
			checkable = true;
			id = -1;
			this.color = null;
			this.html = false;
		}

		/**
		 * Used by the adapter clients to perform an action (or post it on a thread)
		 */
		public void performAction() {
			// Does nothing when no listener has been set.
			if (listener != null) listener.onAction();
		}

		/**
		 * Set a listener for this item.
		 * 
		 * @param listener The listener to set.
		 */
		public void setListener(ActionListener listener) {
			this.listener = listener;
		}

		/**
		 * @param updateSummary the summary to set
		 */
		public void setSummary(String updateSummary) {
			summary = updateSummary;
		}
	}

	/**
	 * A holder class for a settings item views.
	 */
	public class ViewHolder {
		/**
		 * The item's title text view.
		 */
		public TextView	      titleView;
		/**
		 * The item's summary text view.
		 */
		public TextView	      summaryView;
		/**
		 * The item's check box.
		 */
		public CompoundButton	checkBox;
		public ImageView mSelectionIcon;
		public LinearLayout mHeaderLayout;
		public ImageView separatorView;
		/**
		 * The summary view's text colors as inflated, before any item color is applied.
		 */
		public ColorStateList summaryDefaultColors;
	}

	/*
	 ************************************************************************************************
	 * MEMBERS
	 ************************************************************************************************
	 */
	/**
	 * The adapter items list.
	 */
	protected ArrayList<SettingsItem>	items;
	/**
	 * A context-bound inflater.
	 */
	private LayoutInflater	 inflater	= null;

	/*
	 ************************************************************************************************
	 * CODE
	 ************************************************************************************************
	 */
	/**
	 * Constructor.
	 * 
	 * @param context The parent context.
	 * @param items The items list.
	 */
	public SettingsAdapter(Context context, ArrayList<SettingsItem> items) {
		super();
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * @return A new view holder instance.
	 */
	protected ViewHolder createHolder() {
		return new ViewHolder();
	}

	/**
	 * Called by the adapter to bind the given holder to the given item.
	 * 
	 * @param position The item's position in the list.
	 * @param item The item.
	 * @param holder The instantiated view holder.
	 */
	protected void bindView(int position, SettingsItem item, ViewHolder holder) {
		// Rows are recycled, so every view state is set again here, not just changed from a
		// default.
		holder.titleView.setText(item.title);
		if (item.summary != null) {
			if (item.html) {
				holder.summaryView.setText(Html.fromHtml(item.summary), TextView.BufferType.SPANNABLE);
			} else {
				holder.summaryView.setText(item.summary);
			}
		} else {
			holder.summaryView.setVisibility(View.GONE);
		}
		// The summary ends up visible only when it is non-null and non-empty. An HTML summary is
		// parsed and set as spannable text.
		holder.summaryView.setVisibility(View.VISIBLE);

		if (item.summary == null || item.summary.equals("")) {
			holder.summaryView.setVisibility(View.GONE);
		}

		if (holder.summaryDefaultColors == null) {
			holder.summaryDefaultColors = holder.summaryView.getTextColors();
		}
		if (item.color != null) {
			holder.summaryView.setTextColor(item.color);
		} else {
			holder.summaryView.setTextColor(holder.summaryDefaultColors);
		}
		// Made visible first so a recycled row whose previous item was not checkable shows the box
		// again.
		holder.checkBox.setVisibility(View.VISIBLE);
		if (item.checkable) {
			// The tag carries the item's checked state as a Boolean.
			holder.checkBox.setTag(item.checked);
			holder.checkBox.setChecked(item.checked);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}

	}

	/**
	 * Called by the adapter to instantiate the given holder's views.
	 * 
	 * @param holder The holder.
	 * @param view The view to be instantiated.
	 */
	protected void findViews(ViewHolder holder, View view) {
		holder.titleView = (TextView) view.findViewById(AdsResources.id.title);
		holder.summaryView = (TextView) view.findViewById(AdsResources.id.summary);
		holder.checkBox = (CompoundButton) view.findViewById(AdsResources.id.check);
		holder.mSelectionIcon = (ImageView) view.findViewById(AdsResources.id.ll_selection);
		holder.mHeaderLayout = (LinearLayout) view.findViewById(AdsResources.id.ll_header);
		holder.separatorView=(ImageView) view.findViewById(AdsResources.id.list_seperator);
	}

	/**
	 * Sets the items to display in this adapter.
	 * 
	 * @param updateItems The items to set.
	 */
	public void setItems(ArrayList<SettingsItem> updateItems) {
		// Does not call notifyDataSetChanged(); the caller must do so for the list to refresh.
		items = updateItems;
	}

	/**
	 * @return The items being displayed in the adapter.
	 */
	public ArrayList<SettingsItem> getItems() {
		return items;
	}

	/*
	 ************************************************************************************************
	 * SUPER METHODS
	 ************************************************************************************************
	 */
	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not asked for rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Position must be in range, or ArrayList throws IndexOutOfBoundsException.
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Example: an item at position 3 with ID -1 reports ID 3, the same as an item whose own ID
		// is 3.
		return items.get(position).id == -1 ? position : items.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View currentView;
		ViewHolder currentHolder;
		if (convertView == null) {
			// Inflated with no parent. The holder is stored as the view's tag so recycled rows
			// skip the lookups.
			currentView = inflater.inflate(AdsResources.layout.settings_list_item, null);
			currentHolder = createHolder();
			findViews(currentHolder, currentView);
			currentView.setTag(currentHolder);
		} else {
			currentView = convertView;
			// Assumes convertView was created by this adapter, so its tag is a ViewHolder.
			currentHolder = (ViewHolder) currentView.getTag();
		}
		bindView(position, items.get(position), currentHolder);
		return currentView;
	}
}
