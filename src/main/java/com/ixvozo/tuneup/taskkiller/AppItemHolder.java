/*
 * Caches one list row's child views in that row's tag so RunningAppsAdapter.getView can skip
 * repeated findViewById calls.
 */
package com.ixvozo.tuneup.taskkiller;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AppItemHolder {
	ImageView icon;
	TextView name;
	TextView description;
	Button closeButton;
}
