/*
 * Defines an integer progress value paired with the View that displays it.
 */
package com.ixvozo.circleprogress;

import android.view.View;

public interface ProgressTarget {
	public int getProgress();

	public void setProgress(int progress);

	public View getView();
}
