/*
 * Checks a password on a background thread with PasswordChecker.checkPassword, using the first
 * argument, and delivers the Boolean on the main thread to a listener. Cancellation reports
 * onCancel instead.
 */
package com.obvivik.tablet.billing;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class PasswordCheckTask extends AsyncTask<String, Void, Boolean>
{
    private final PasswordChecker checker;
    private final WeakReference<Listener> listenerRef;

    public PasswordCheckTask(PasswordChecker aChecker, Listener listener)
    {
        checker = aChecker;
        // A weak reference, so the task does not keep the listener alive; if it is collected, the
        // result is dropped.
        listenerRef = new WeakReference(listener);
    }

    protected Boolean doInBackground(String... args)
    {
        try
        {
            return Boolean.valueOf(this.checker.checkPassword(args[0]));
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag; an interrupted check then reports false.
            Thread.currentThread().interrupt();
        }
        return Boolean.valueOf(false);
    }

    protected void onPostExecute(Boolean result)
    {
        notifyResult(result);
    }

    protected void notifyResult(Boolean result)
    {
        Listener listener = listenerRef.get();
        if (listener != null) listener.onResult(result.booleanValue());
    }

    /**
     * Runs instead of onPostExecute once the task is cancelled.
     */
    protected void onCancelled()
    {
        Listener listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        listener.onCancel();
    }

    public static abstract interface Listener
    {
        public abstract void onResult(boolean result);

        public abstract void onCancel();
    }
}
