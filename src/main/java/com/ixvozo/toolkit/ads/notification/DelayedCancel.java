/*
 * Cancels a notification after a delay. Constructing the object posts a task to the main looper,
 * and that task calls NotificationManager.cancel with the given id once delay milliseconds have
 * passed. Errors while posting or cancelling are logged instead of thrown, so the caller never
 * sees them.
 */
package com.ixvozo.toolkit.ads.notification;

import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;

import com.ixvozo.toolkit.log2.Logger;

public class DelayedCancel {

    public DelayedCancel(NotificationManager manager, int notificationId, long delay) {
        try{
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new CancelTask(manager, notificationId) {
                @Override
                public void run() {
                    try {
                        manager.cancel(notificationId);
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }

            }, delay);
        }catch(Exception e){
            Logger.error(e);
        }
    }

    /**
     * Holds the manager and id for the delayed task, leaving run to the anonymous subclass.
     */
    abstract class CancelTask implements Runnable {
        NotificationManager manager;
        int notificationId;
        public CancelTask(NotificationManager manager, int notificationId) {
            this.manager = manager;
            this.notificationId = notificationId;
        }
    }
}
