/*
 * Declares the contract for an object that manages navigation items. It receives events, menu
 * selections and messages, shows and removes items, tracks a current item, and follows lifecycle
 * and back-press callbacks. The nested listener is the callback side, taking item changes, back
 * events, messages and dialog requests.
 */
package com.ixvozo.ui.general.navigation;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.MenuItem;

import com.ixvozo.ui.general.CallerAsyncTask;
import com.ixvozo.ui.general.customviews.NavigationDialogView;
import com.ixvozo.ui.general.exceptions.NavigationException;

import java.util.List;

public interface NavigationController {
	public boolean onEvent(Object event, Bundle extras);
	public void saveState(Bundle outState);
	public void onMenuItemSelected(MenuItem menuItem);
	public void handleMessage(Message msg);
	public void sendMessage(Message msg);
	public void showItem(NavigationItem navigationItem);
	/**
	 * The declared checked NavigationException lets an implementation fail instead of returning an
	 * item, so callers must catch or propagate it.
	 */
	public NavigationItem getCurrentItem() throws NavigationException;
	public void refresh();
	
	public boolean isActive();
	public void setVisible(boolean b);
	public boolean isVisible();
	public void onResume();
	public void setActive(boolean b);
	public CallerAsyncTask getHost();
	public void removeItem(NavigationItem navigationItem);

	public void onPause();


	public void navigateTo(List<String> destinationTag, Bundle state, boolean saved);

    public boolean canGoBack();

	public void onBackPressed();
	
	public void onStart();
	
	public void onStop();
	
	public void showDialog(DialogFragment dialog, String tag);
	
	/**
	 * Member interfaces of an interface are implicitly public and static, so code anywhere can
	 * implement it as NavigationController.NavigationListener.
	 */
	static interface NavigationListener {
		public void handleMessage(Message message);

		public void sendMessage(Message message);

		public void onItemChanged(NavigationItem item);

		public void onBack(boolean hitBackMessage);
		
		void onClosed();

		public void navigateTo(String tag);

		public void onStarted();

		public void onStopped();
		
		boolean onBackEvent(String id, boolean stillAttached);
		
		void showDialog(NavigationDialogView navigationDialogView, String tag);
	}

	public void onDestroy();

}
