/*
 * Starts the anti-theft lock screen through AntiTheftCommands and hands it a Handler, which later
 * delivers the unlock outcome to the given UnlockCallback. The Handler holds the callback only
 * weakly, so a callback no longer referenced elsewhere may be reclaimed and its result dropped.
 */
package com.zenrilio.lock.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenrilio.AntiTheftCommands;
import com.obvivik.pincode.unlock.UnlockCallback;
import com.obvivik.pincode.unlock.UnlockRequester;

import java.lang.ref.WeakReference;

/**
 * Relays the unlock request to the anti theft commands and passes the unlock result back to the callback.
 */
public class UnlockRequestRelay implements UnlockRequester
{

    @Override
    public void register(Context context, UnlockCallback unlockCallback)
    {
        // The ResultHandler is built with the no-argument Handler constructor, which binds it to
        // the calling thread's Looper, so results arrive on the thread that called register.
        AntiTheftCommands.requestLockScreen(context, new ResultHandler(unlockCallback));
    }

    private static class ResultHandler extends Handler
    {

        private final WeakReference<UnlockCallback> callbackRef;

        public ResultHandler(UnlockCallback unlockCallback)
        {
            callbackRef = new WeakReference<UnlockCallback>(unlockCallback);
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                // unlock result, carried as a Boolean in msg.obj
                case 2001:
                    // msg.obj must be a Boolean here; a null or any other object fails on the cast
                    // or unboxing.
                    boolean unlocked = (Boolean) msg.obj;
                    if (callbackRef.get() != null) {
                        callbackRef.get().onUnlockResult(unlocked);
                    }
                    break;
            }
        }


    }

}
