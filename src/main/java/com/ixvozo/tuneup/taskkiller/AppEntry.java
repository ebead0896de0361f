/*
 * Row model for one running app: icon, label, package name and memory in Kb. Its natural order
 * follows the static TasksFragment.sortMode, so sorting the same list gives a different order once
 * that mode changes.
 */
package com.ixvozo.tuneup.taskkiller;

import android.graphics.drawable.Drawable;

public class AppEntry implements Comparable<AppEntry> {

	public Drawable icon;
	public String label;
	public String packageName;
	public float memory; // Kb

	public int compareWith(AppEntry other) {
		int result = 0;
		// Name mode compares labels case-insensitively via toUpperCase; size mode, and any unknown
		// mode, puts larger memory first, e.g. 300 before 120.
		switch (TasksFragment.sortMode) {
		case TasksFragment.SORT_BY_NAME:
			result = this.label.toUpperCase().compareTo(other.label.toUpperCase());
			break;

		case TasksFragment.SORT_BY_SIZE:
		default:
			if (this.memory > other.memory) {
				result = -1;
			} else if (this.memory < other.memory) {
				result = 1;
			} else {
				result = 0;
			}
			break;
		}

		return result;
	}

	@Override
	public int compareTo(AppEntry another) {
		return this.compareWith(another);
	}

	@Override
	public boolean equals(Object o) {

		boolean result;

		// Equality uses labels only, so entries with the same label but different packages are
		// equal; with a null argument the label access throws inside the try and super.equals
		// returns false.
		AppEntry other = (AppEntry) o;

		try {
			if (this.label != null && other.label != null) {
				result = this.label.equals(other.label);
			} else {
				result = super.equals(o);
			}
		} catch (Exception e) {
			result = super.equals(o);
		}
		return result;
	}

}
