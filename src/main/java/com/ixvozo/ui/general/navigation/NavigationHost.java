/*
 * Declares what a navigation host provides: a stack of NavigationItem objects, the screen's
 * lifecycle calls, loading and interactive state, restoring saved state, passing Message objects
 * and results, and showing dialogs or opening items by name. The nested NavigationHostListener
 * runs the other way. It supplies the fragment manager and application context and accepts UI
 * requests such as enabling, toasts, custom dialogs and permission checks.
 */
package com.ixvozo.ui.general.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.ixvozo.ui.general.FragmentAsyncTask;
import com.ixvozo.ui.general.customviews.BaseAlertDialogFragment;

import java.util.ArrayList;
import java.util.List;

public interface NavigationHost {

    public void addNavigationItem(NavigationItem navigationItem);
    
	public void removeNavigationItem(NavigationItem navitem);
	
	public void clearStack();

    public void onStop();

    public void onDestroyView();

    public void onAttach();

    public void onMenuItemSelected(MenuItem item);

    public void onStart();

    public boolean canGoBack();

    public void setInteractive(boolean interactable);

    public void reload();

    public FragmentAsyncTask getSession();

    public void setLoading(boolean loading);

    public boolean isLoading();

    public boolean isActive();

    public boolean handleResult(Object result, Bundle resultData);

    public void restoreState(Bundle savedInstanceState);
    
    public void handleMessage(Message msg);
    
    public void release();
   
    
    public void showDialog(DialogFragment dialogFragment, String tag);

    public void openItems(List<String> itemNames, Bundle data, boolean openInNewTab);
    
    public void sendMessage(Message msg);
    
    /**
     * Declares addNavigationItem, sendMessage, handleMessage and openItems just as the host does.
     * The listener's openItems takes an ArrayList, while the host's takes any List.
     */
    interface NavigationHostListener {
        
        public FragmentManager getFragmentManager();
        
        public Context getApplicationContext();
        
        public void setEnabled(boolean enabled);
        
        public void showToast(String message);
        
        public void showCustomDialog(BaseAlertDialogFragment dialogFragment, String tag);
        
        public void onResume();
        
        public void onPause();
        
        public boolean checkPermission(String name, boolean isInternal);
        
        public void addNavigationItem(NavigationItem navigationItem);
        
        public void sendMessage(Message msg);
        
        public void handleMessage(Message msg);
        
        public void openItems(ArrayList<String> itemNames, Bundle data, boolean openInNewTab);
    }


}
