/*
 * Sends the wipe command on a background thread through DataWiper and passes the boolean outcome
 * to a WipeResultListener. doInBackground delegates to wipeInBackground, and onPostExecute
 * delegates to notifyResult.
 */
package com.obvivik.wipe;

import android.content.Context;

import com.ixvozo.ui.general.FragmentAsyncTask;

/**
 * Task to be executed to send a wipe command.
 *
 */
public class WipeTask extends FragmentAsyncTask<Void, Void, Boolean, WipeResultListener> {

    private final Context context;

    protected WipeTask(final Context context, WipeResultListener wipeResultListener) {

        super(wipeResultListener);
        this.context = context;
    }

    protected Boolean wipeInBackground(Void... args) {
        // Without a context no DataWiper can be built, so the result is false.
        if(context != null){
            final DataWiper smsReportSender = new DataWiper(this.context);
            return smsReportSender.sendWipeCommand();
        }
        return false;
    }

    protected void notifyResult(final Boolean wipeResult) {
        // A cancelled task reports nothing, and the listener is also skipped when callerRef
        // returns null.
        if (!isCancelled()){
            WipeResultListener wipeResultListener = callerRef.get();
            if(wipeResultListener != null){
                wipeResultListener.onWipeResult(wipeResult.booleanValue());
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... args) {
        return wipeInBackground(args);
    }

    @Override
    protected void onPostExecute(Boolean wipeResult) {
        notifyResult(wipeResult);
    }
}
