/*
 * Shows up to three list items, filled from a configuration that also chooses the landing or the
 * normal layout. setConfiguration must come first: it inflates the layout, finds the three item
 * views and then calls refresh. refresh binds the configuration's data to those views in order. It
 * reads the configuration without a null check, so calling it before setConfiguration fails.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvozo.toolkit.logger.Logger;
import com.ixvozo.ui.general.AdsResources;

public class DashboardView extends LinearLayout {
	
	public interface DashboardConfiguration extends Dashboard.DashboardTheme {
		
		DashboardListItem.ListItemData[] getListItemData();
	}

	/**
	 * Three fixed slots, matching the three item ids looked up in setupUi.
	 */
	private DashboardListItem[] listItems = new DashboardListItem[3];
	private DashboardConfiguration configuration;
	
	protected DashboardView() {
		super(null);
	}
	
	public DashboardView(Context context) {
		super(context);
	}
	
	public DashboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private void setupUi(Context context) {
		// Clears earlier inflated views, so a new configuration replaces the layout instead of
		// adding a second copy.
		removeAllViews();
		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		if (configuration.isLandingMode()) {
			// landing mode
			inflater.inflate(AdsResources.Layouts.dashboard_landing_list_view, this);
		} else {
			inflater.inflate(AdsResources.Layouts.dashboard_list_view, this);
		}
		
		// A layout without one of these ids leaves that slot null, and refresh skips null slots.
		listItems[0] = (DashboardListItem) findViewById(AdsResources.Ids.listItem1);
		listItems[1] = (DashboardListItem) findViewById(AdsResources.Ids.listItem2);
		listItems[2] = (DashboardListItem) findViewById(AdsResources.Ids.listItem3);

        if (getChildAt(0) instanceof ScrollView) {
            // hide the vertical scroll bar of the scrolling container
            getChildAt(0).setVerticalScrollBarEnabled(false);
        }
	}

	public void refresh() {
		DashboardListItem.ListItemData[] listItemData = configuration.getListItemData();
		
		if (listItems == null) {
			Logger.warn("No listItems: listItems == null");
			return;
		} else if (listItemData.length > listItems.length) {
			Logger.error("More ListItemData than ListItems...");
		}
		
		for (int i = 0; i < listItems.length; i++) {
			DashboardListItem item = listItems[i];
			
			if (item != null) {
				DashboardListItem.ListItemData resources = null;
				
				// Slots beyond the data, or with a null entry, are hidden. Example: with two
				// entries, items 0 and 1 are shown and item 2 is set to GONE.
				if (i < listItemData.length) {
					resources = listItemData[i];
				}
				
				if (resources != null) {
					item.setResources(resources);
					item.setVisibility(View.VISIBLE);
				} else {
					item.setVisibility(View.GONE);
				}
			}
		}
	}
	
	
	public void setConfiguration(DashboardConfiguration configuration) {
		this.configuration = configuration;
		
		setupUi(getContext());
		
		refresh();
	}
}
