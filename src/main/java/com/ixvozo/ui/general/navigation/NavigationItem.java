/*
 * Declares the contract for one navigable entry. It covers identity (id, tag, priority), a host
 * task, message handling, restoring saved state and release, and display attributes given as
 * resource ids. Flags cover visibility, focus, stickiness, modality and animation.
 */
package com.ixvozo.ui.general.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.ui.general.CallerAsyncTask;

public interface NavigationItem {
	public int getPriority();
	public String getId();

	void handleMessage(Message msg);
	
	void setHost(CallerAsyncTask host);
	String getTag();

	CallerAsyncTask getHost();

	void restoreState(Bundle savedState);
	
	void onRelease();
	
	
	/**
	 * Visibility, enabling and focus take a Context, while the sticky, hidden, modal and animated
	 * setters do not.
	 */
	void setVisible(boolean isVisible, Context con);
	boolean isShown();
	
	void setEnabled(boolean enabled, Context con);
	boolean isAvailable(Context con);

	int getIconResId();
	int getTitleResId();
	String getSubtitle();
	int getAnimationResId();
	
	void setSticky(boolean sticky);

	void setFocused(boolean isFocused, Context context);
	
	void setHidden(boolean isHidden);
	
	boolean isRemovable();
	
	boolean isCancelable();
	
	Class<? extends NavigationItem> getTargetClass(Context context);
	
	void setModal(boolean isModal);
	
	void setAnimated(boolean isAnimated);
}
