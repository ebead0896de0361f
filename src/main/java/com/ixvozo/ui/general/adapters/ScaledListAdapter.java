/*
 * Holds padding values scaled from the device's screen density, so that subclasses can space their
 * rows consistently. The density is read once, in the constructor. As written, the adapter itself
 * reports no items and produces no views.
 */
package com.ixvozo.ui.general.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvozo.utils.DeviceUtils;

/**
 * A ListAdapter which scales its elements according to the current screen density.
 */
public class ScaledListAdapter extends BaseAdapter {
	
	/*########################### Properties ###########################*/
	
	protected int horizontalPadding = 0;
	protected int verticalPadding = 0;
	
	protected int selectedPosition = -1;
	
	protected boolean selectable = true;
	
	/*########################### Constructor ###########################*/
	
	public ScaledListAdapter(Context context) {
		int dpi = DeviceUtils.getDensityDpi(context);
		// The density in dpi is divided by the 160 dpi baseline using integer division, which
		// truncates. At 320 dpi this gives 20 horizontal and 30 vertical; at 120 dpi it gives 7
		// and 11.
		horizontalPadding = (dpi * 10) / 160;
		verticalPadding = (dpi * 15) / 160;
	}
	
	/*########################### BaseAdapter overrides ###########################*/

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
