/*
 * Reacts to the tracker's first result, then drives periodic location rounds. The constructor
 * copies every field from an AntiTheftState, so the state must be filled before the listener is
 * created. onResult sends an SMS notice for SMS-originated requests, or an immediate report for
 * web ones on success, then posts a repeating runnable on the state's Handler and starts tracker
 * updates.
 */
package com.zenrilio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zenrilio.sms.SmsCommandHandler;
import com.obvivik.lib.R;
import com.ixvozo.toolkit.log2.Logger;

/**
 * Listener to the location tracker results
 */
public class LocationResultListener implements LocationProvider.LocationResultCallback {
    private Context context;
    private Runnable task;
    private Bundle bundle;
    private long endTime;
    private LocationProvider tracker;
    private long startTime;
    private String message;
    private Handler handler;
    private long timeout;
    private boolean isLocked;
    private SmsCommandHandler smsNotifier;

    public LocationResultListener(AntiTheftState state) {
        this.context = state.getContext();
        this.bundle = state.getBundle();
        this.tracker = state.getConfig();
        this.message = state.getMessage();
        this.isLocked = state.isLocked();
        this.startTime = state.getStartTime();
        this.endTime = state.getEndTime();
        this.timeout = state.getTimeout();
        this.task = state.getRunnable();
        this.smsNotifier = state.getSmsHandler();
        this.handler = state.getHandler();
    }

    /**
     * Initiate the updates for the location tracker
     *
     * @param isSuccess
     */
    @Override
    public void onResult(boolean isSuccess) {
        if (isLocked) {
            //notify by SMS that the process started
            smsNotifier.sendSms(context, bundle.getString("from"), context.getString(R.string.anti_theft_sms_locate));
        } else if (isSuccess) {
            Logger.info("Send last known location");
            AntiTheftCommands.sendLocationReport(context, tracker, message);
        }
        //run the localization (endTime) times, once per timeout interval
        if (endTime > 0) {
            // With endTime 3 and timeout T, the task runs at T, 2T and 3T after onResult; after
            // the third run runs equals endTime and nothing more is posted. startLocationTracking
            // never passes less than 1.
            handler.postDelayed(new Runnable() {
                private long runs = 0;

                @Override
                public void run() {
                    task.run();
                    runs++;
                    if (runs < endTime) {
                        handler.postDelayed(this, timeout);
                    }
                }
            }, timeout);
        }
        tracker.startUpdates(startTime);
    }
}
