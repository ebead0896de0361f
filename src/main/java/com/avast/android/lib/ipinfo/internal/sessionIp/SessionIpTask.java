/*
 * Runs the session IP lookup off the main thread and reports the outcome to a callback on the main
 * thread. doInBackground calls fetchSession, which stores the fetched string and returns any
 * BackendException instead of throwing it. onPostExecute passes that value to deliverResult, where
 * null means success.
 */
package com.avast.android.lib.ipinfo.internal.sessionIp;

import android.os.AsyncTask;

import com.avast.android.lib.ipinfo.IpInfoCallback;
import com.avast.android.lib.ipinfo.exception.BackendException;

public class SessionIpTask extends AsyncTask<Void, Void, BackendException> {

    /**
     * Written on the background thread and read later in onPostExecute; it stays null when the
     * fetch fails.
     */
    String sessionDetails;
    IpInfoCallback listener;

    public SessionIpTask(IpInfoCallback listener) {
        this.listener = listener;
    }

    @Override
    protected BackendException doInBackground(Void... params) {
        return fetchSession();
    }

    @Override
    protected void onPostExecute(BackendException e) {
        deliverResult(e);
    }

    /**
     * Requires SessionIpManager.init to have run first; only BackendException is caught here, so
     * the IllegalStateException from get is not turned into a failure result.
     */
    protected BackendException fetchSession() {
        try {
            sessionDetails = SessionIpManager.get().fetchSessionDetails();
            return null;
        } catch (BackendException e) {
            return e;
        }
    }

    protected void deliverResult(BackendException e) {
        if (e == null) {
            listener.onSuccess(sessionDetails);
        } else {
            listener.onFailure(e);
        }
    }
}
