// Stands in for the SecureLine VPN SDK's RefreshOptimalLocationAsyncTask (the SDK's backend is not
// served): asks the stand-in SecureLine for its optimal location in the background.
package com.avast.android.sdk.secureline.util;

import android.os.AsyncTask;

import com.avast.android.sdk.secureline.SecureLine;
import com.avast.android.sdk.secureline.exception.SecureLineException;
import com.avast.android.sdk.secureline.model.OptimalLocation;
import com.avast.android.sdk.secureline.model.OptimalLocationMode;
import com.avast.android.sdk.secureline.tracking.SecureLineTracker;

public abstract class RefreshOptimalLocationAsyncTask extends AsyncTask<Void, Void, Object> {

    private final OptimalLocationMode mode;
    private final SecureLineTracker tracker;

    public RefreshOptimalLocationAsyncTask(OptimalLocationMode mode, SecureLineTracker tracker) {
        this.mode = mode;
        this.tracker = tracker;
    }

    public AsyncTask<Void, Void, Object> execute() {
        return super.execute();
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {
            return SecureLine.getInstance().refreshOptimalLocation(mode);
        } catch (SecureLineException e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof OptimalLocation) {
            onPostExecuteSuccess((OptimalLocation) result);
        } else {
            onPostExecuteFailed((SecureLineException) result);
        }
    }

    protected abstract void onPostExecuteSuccess(OptimalLocation result);

    protected abstract void onPostExecuteFailed(SecureLineException e);
}
