package com.ixvozo.ui.general.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * A list adapter that keeps the application context for its rows.
 */
public abstract class ContextAdapter extends BaseAdapter {

	protected final Context context;

	public ContextAdapter(Context context) {
		this.context = context.getApplicationContext();
	}
}
