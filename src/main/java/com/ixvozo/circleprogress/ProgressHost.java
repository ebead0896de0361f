/*
 * Lets ProgressAnimator read and set progress and post to a view.
 */
package com.ixvozo.circleprogress;

import android.view.View;

abstract public interface ProgressHost {

	abstract void setProgress(int progress);
	abstract int getProgress();
	abstract View getView();
}
