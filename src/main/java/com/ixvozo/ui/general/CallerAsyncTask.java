/*
 * Base AsyncTask that holds its NavigationItem caller only through a WeakReference, so the task
 * does not keep the caller reachable; the caller can be swapped or dropped.
 */
package com.ixvozo.ui.general;

import android.os.AsyncTask;

import com.ixvozo.ui.general.navigation.NavigationItem;

import java.lang.ref.WeakReference;

public abstract class CallerAsyncTask<Params, Progress, Result, CallerFragment extends NavigationItem>
        extends AsyncTask<Params, Progress, Result> {

    protected WeakReference<CallerFragment> callerRef;

    protected CallerAsyncTask(CallerFragment caller) {
        callerRef = new WeakReference<CallerFragment>(caller);
    }

    public void clearCaller() {
        // After this, callerRef itself is null rather than a WeakReference to null.
        callerRef = null;
    }

    public void setCaller(CallerFragment caller) {
        callerRef = new WeakReference<CallerFragment>(caller);
    }
}
