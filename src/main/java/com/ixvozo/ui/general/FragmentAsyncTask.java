package com.ixvozo.ui.general;

import android.os.AsyncTask;

import com.ixvozo.ui.general.navigation.NavigationItem;

import java.lang.ref.WeakReference;

/**
 * A task that is intended to be owned by a parent fragment. The task can clear its reference
 * to the parent fragment.
 *
 * @param <CallerFragment> the caller's fragment class, so the caller need not be cast everywhere
 */
public abstract class FragmentAsyncTask<Params, Progress, Result, CallerFragment extends NavigationItem> extends AsyncTask<Params, Progress, Result> {

	/**
	 * Held weakly so a running task does not keep the fragment alive. It is null after
	 * clearCaller, so check both the reference and get().
	 */
	protected WeakReference<CallerFragment> callerRef;
	
	protected FragmentAsyncTask(CallerFragment caller) {
		callerRef = new WeakReference<CallerFragment>(caller);
	}
	
	public void clearCaller() {
		callerRef = null;
	}
	
	/**
	 * Set caller after task creation
	 */
	public void setCaller(CallerFragment caller) {
		callerRef = new WeakReference<CallerFragment>(caller);
	}
}
