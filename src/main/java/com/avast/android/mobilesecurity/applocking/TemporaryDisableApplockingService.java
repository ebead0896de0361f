/*
 * Bound service that lets a process signed with the same key turn the temporary app-lock exemption
 * on or off through a Messenger. Each incoming message first passes sendMessageAtTime, which drops
 * it when isKillSwitchOff is false and throws if the caller's signature differs. It is then
 * handled on the main looper: what 1 enables the exemption and sends a reply, what 2 disables it.
 * The injected AppLockController must be set in onCreate before any message arrives.
 */
package com.avast.android.mobilesecurity.applocking;

import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.service.BaseService;

import javax.inject.Inject;

public class TemporaryDisableApplockingService extends BaseService {
    @Inject
    AppLockController mAppLocking;

    private Messenger messenger;
    private TemporaryDisableHandler handler;


    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.get(this).getComponent().inject(this);
        handler = new TemporaryDisableHandler(getMainLooper());
    }


    @Override
    public IBinder onBind(Intent intent) {
        // One Messenger is created on the first bind and shared by all later binds, so every
        // client posts to the same handler.
        if (messenger == null)
            messenger = new Messenger(handler);
        return messenger.getBinder();
    }


    private final class TemporaryDisableHandler extends Handler {
        TemporaryDisableHandler(Looper looper) {
            super(looper);
        }


        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Returning false drops the message before it is queued, so handleMessage never sees
            // it.
            if (!isKillSwitchOff())
                return false;

            // The check runs here, not in handleMessage, because sendMessageAtTime is called on
            // the binder thread that delivers the incoming message, so getCallingUid still reports
            // the sender.
            checkCallerSignature();

            return super.sendMessageAtTime(msg, uptimeMillis);
        }


        private void checkCallerSignature() {
            // checkSignatures returns 0 only when both uids match, so any other result aborts
            // delivery with an exception.
            if (0 != getPackageManager().checkSignatures(android.os.Process.myUid(),
                    Binder.getCallingUid()))
                throw new RuntimeException("Signatures don't match, how did you call me?");
        }


        @Override
        public void handleMessage(Message message) {
            // The kill switch is checked again because its state can change between queueing and
            // handling.
            if (!isKillSwitchOff())
                return;

            if (message.what == 1) {
                // turn off application lock
                mAppLocking.setSettingsTemporarilyDisabled(true);

                // send confirmation
                Messenger replyMsgr = message.replyTo;
                if (replyMsgr != null) {
                    Message reply = new Message();
                    reply.what = 1;
                    // A reply with what 1 and arg1 1 confirms that the exemption is on. No reply
                    // is sent for what 2.
                    reply.arg1 = 1;
                    try {
                        replyMsgr.send(reply);
                    } catch (RemoteException e) {
                        FeatureTags.appLock.warn(e, "Can't reply.");
                    }
                } else {
                    FeatureTags.appLock.warn("Message.replyTo is not set.");
                }

                FeatureTags.appLock.info("App locking is temporary disabled for android settings package.");
            } else if (message.what == 2) {
                mAppLocking.setSettingsTemporarilyDisabled(false);

                FeatureTags.appLock.info("Canceled temporary disabled app lock for android settings package.");
            } else {
                FeatureTags.appLock.warn("Message.what is not properly set.");
            }

        }
    }
}
