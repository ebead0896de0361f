/*
 * Shows a titled list of promotion items supplied by a PromotionListener and lets the user act on
 * each one. setConfiguration wires up the list adapter and the row click handler. refresh pulls
 * the title and items from the listener and hides the whole view when there are no items. Tapping
 * a row opens a popup with two options: an action matching the item's state, and "not interested".
 * The listener decides in onOptionSelected, and when it returns true the item is removed from the
 * list it returned and the view refreshes.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.toolkit.logger.Logger;
import com.ixvozo.ui.general.AdsResources;
import com.ixvozo.utils.DeviceHelper;

import java.util.ArrayList;

public class PromotionView extends RelativeLayout {

	/**
	 * One row of the options popup; id is the value onOptionSelected receives, 1 for the state
	 * action and 2 for not interested.
	 */
	public static class PromotionOption {
		private String text;
		private int id;

		public PromotionOption(int id, String text) {
			this.id = id;
			this.text = text;
		}
	}

	public static class PromotionItem {
		/**
		 * The id is shown to the user as a percentage, so an id of 25 appears as "25%".
		 */
		private int id = 0;
		private String text;
		/**
		 * New items start in ENABLE, which gets the enable label.
		 */
		private PromotionState state = PromotionState.ENABLE;

		public PromotionItem(int id, String text) {
			this.id = id;
			this.text = text;
		}

		public void setState(PromotionState state) {
			this.state = state;
		}

		public String getText() {
			return text;
		}

		public int getId() {
			return id;
		}

		public PromotionState getState() {
			return state;
		}
	}

	public enum PromotionState {
		ENABLE, INSTALL, SETUP, OTHER
	}

	public interface PromotionListener {

		/** @return the items to display */
		public ArrayList<PromotionItem> getItems();

		/**
		 * Called when a user selects an option to be executed
		 * 
		 * @param item
		 * @param actionId
		 * @return <code>true</code> if the selected item was processed
		 */
		public boolean onOptionSelected(PromotionItem item, int actionId);

		/** @return The title to be set */
		public String getTitle();

		public void onHide();
	}

	public static class PromotionOptionAdapter extends BaseAdapter {

		private ArrayList<PromotionOption> options;
		private LayoutInflater inflater;

		public PromotionOptionAdapter(Context context, ArrayList<PromotionOption> items) {
			inflater = LayoutInflater.from(context);

			// Keeps the caller's list as it is, without copying.
			options = items;
		}

		@Override
		public int getCount() {
			return options.size();
		}

		@Override
		public Object getItem(int position) {
			return options.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PromotionOption option = options.get(position);

			PromotionOptionHolder holder;

			// A new row is inflated and its holder is stored in the tag; a recycled row reuses
			// that holder, so only the text is rebound.
			if (convertView == null) {
				convertView = inflater.inflate(AdsResources.Layouts.promotion_option_list_item, parent, false);
				holder = new PromotionOptionHolder();

				holder.textView = (TextView) convertView.findViewById(AdsResources.Ids.textViewPromotionOptionText);

				convertView.setTag(holder);
			} else {
				holder = (PromotionOptionHolder) convertView.getTag();
			}

			holder.textView.setText(option.text);

			return convertView;
		}

		private static class PromotionOptionHolder {
			TextView textView;
		}
	}

	public static class PromotionAdapter extends BaseAdapter {

		private ArrayList<PromotionItem> items;
		private LayoutInflater inflater;

		public PromotionAdapter(Context context, ArrayList<PromotionItem> items) {
			inflater = LayoutInflater.from(context);

			// Copies the list, so later changes to the caller's list appear only after setItems;
			// the ArrayList copy constructor throws NullPointerException on a null list.
			this.items = new ArrayList<PromotionItem>(items);
		}

		public void setItems(ArrayList<PromotionItem> items) {
			this.items = new ArrayList<PromotionItem>(items);

			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PromotionItem item = items.get(position);

			PromotionItemHolder holder;

			if (convertView == null) {
				convertView = inflater.inflate(AdsResources.Layouts.promotion_area_list_item, parent, false);
				holder = new PromotionItemHolder();

				holder.percentageView = (TextView) convertView.findViewById(AdsResources.Ids.textViewPromotionPercentage);
				holder.textView = (TextView) convertView.findViewById(AdsResources.Ids.textViewPromotionText);

				convertView.setTag(holder);
			} else {
				holder = (PromotionItemHolder) convertView.getTag();
			}

			holder.percentageView.setText(item.getId() + "%");
			holder.textView.setText(item.getText());

			return convertView;
		}

		private static class PromotionItemHolder {
			TextView percentageView;
			TextView textView;

		}
	}

	private PromotionAdapter adapter;
	private ListView listView;

	private PopupWindow popupWindow;

	private PromotionListener configuration;

	private TextView titleView;

	protected PromotionView() {
		super(null);
	}

	private String getOptionText(PromotionItem item) {
		// Enable is the default, so ENABLE and OTHER both get it; only INSTALL and SETUP change
		// the label.
		String optionText = getContext().getString(AdsResources.Strings.promotion_option_enable);

		if (item.getState() == PromotionState.INSTALL) {
			optionText = getContext().getString(AdsResources.Strings.promotion_option_install);
		} else if (item.getState() == PromotionState.SETUP) {
			optionText = getContext().getString(AdsResources.Strings.promotion_option_setup);
		}

		return optionText;
	}

	public void refresh() {
		if (configuration != null) {
			final String title;

			title = configuration.getTitle();

			titleView.setText(title);

			// once refresh is done checks if there are items in the list if not hide the view
			ArrayList<PromotionItem> items = configuration.getItems();

			// A null item list becomes an empty adapter list, and both null and empty lists hide
			// the whole view.
			adapter.setItems(items != null ? items : new ArrayList<PromotionItem>());

			if (items == null || items.size() <= 0) {
				// hide the view
				setVisibility(GONE);
			} else {
				// display the view
				setVisibility(VISIBLE);
			}
		} else {
			Logger.warn("Unable to refresh view, no configuration found");
		}
	}

	protected void showOptionsPopup(int position, View view) {
		// Needs a configuration set first. The items are fetched again from the listener, and a
		// position that is no longer within that list does nothing.
		ArrayList<PromotionItem> items = configuration.getItems();

		if (items == null) {
			return;
		} else if (items.size() <= position) {
			return;
		}

		final PromotionItem item = items.get(position);

		// Only one options popup is open at a time; the previous one is closed before the field is
		// replaced.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}

		popupWindow = new PopupWindow(getContext());

		ListView listView = new ListView(getContext());
		listView.setBackgroundColor(getResources().getColor(AdsResources.Colors.promotion_black));

		final ArrayList<PromotionOption> options = new ArrayList<PromotionOption>();

		// add button for current state
		options.add(new PromotionOption(1, getOptionText(item)));
		// The order of these options fixes the mapping from popup row to action id: row 0 gives id
		// 1 and row 1 gives id 2.
		options.add(new PromotionOption(2, getContext().getString(AdsResources.Strings.promotion_option_not_intrested)));

		listView.setAdapter(new PromotionOptionAdapter(getContext(), options));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {

				// Here position is the tapped row of the options popup, not the promotion row.
				// When the listener handles the option, the item is removed from the list getItems
				// now returns and that list goes to the adapter. refresh then reads the items
				// again to update the title and visibility.
				if (configuration.onOptionSelected(item, options.get(position).id)) {
					// refresh items list
					ArrayList<PromotionItem> items = configuration.getItems();

					items.remove(item);

					if (adapter != null) {
						adapter.setItems(items);
					}

					refresh();
				}

				// The popup closes whether or not the listener handled the option.
				popupWindow.dismiss();
			}
		});

		// fixed width for the options popup
		popupWindow.setFocusable(true);
		// The popup is focusable, and this fixed width is reused in the x offset below.
		popupWindow.setWidth(DeviceHelper.dpToPixels(getContext(), 200));
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(listView);

		// On low-density screens the popup drops at the anchor's default position, with both
		// offsets 0.
		boolean isLowDensity = (DisplayMetrics.DENSITY_LOW == getResources().getDisplayMetrics().densityDpi);
		View optionsView = view.findViewById(AdsResources.Ids.imageViewPromotionOptions);

		// Otherwise the x offset moves the popup left by its width minus the options icon's width,
		// so the popup's right edge lines up with the icon's right edge, and the y offset raises
		// it by the 5dp value. Example: if 200dp comes to 400 pixels and the icon is 48 pixels
		// wide, the popup moves 352 pixels left.
		popupWindow.showAsDropDown(optionsView, isLowDensity ? 0 : -(DeviceHelper.dpToPixels(getContext(), 200) - optionsView.getWidth()),
				isLowDensity ? 0 : -DeviceHelper.dpToPixels(getContext(), 5));
	}

	public void setConfiguration(PromotionListener configuration) {
		this.configuration = configuration;

		// The adapter is built straight from getItems, so the listener must return a non-null list
		// here; the title and visibility stay unset until refresh is called.
		adapter = new PromotionAdapter(getContext(), configuration.getItems());

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// view is the tapped row, and showOptionsPopup anchors the popup on that row's
				// options icon.
				showOptionsPopup(position, view);
			}
		});
	}
}
