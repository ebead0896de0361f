package com.zenrilio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zenrilio.sms.SmsCommandHandler;

/**
 * Plain holder for anti-theft scheduling state. Every setter stores its argument as given, with no
 * checks, and every getter returns the stored value. Nothing in this class reads or changes a
 * field on its own; any rules about how fields relate, such as interval against startTime and
 * lastCheck, are kept by the callers.
 */
public class AntiTheftState {

    private boolean enabled;
    /**
     * All three times are plain longs that start at 0 until set.
     */
    private long interval, startTime, lastCheck;
    private LocationProvider config;
    private SmsCommandHandler smsHandler;
    private Handler handler;
    private Runnable task;
    private Bundle extras;
    private Context context;
    private String phoneNumber;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setLastCheck(long lastCheck) {
        this.lastCheck = lastCheck;
    }

    public void setConfig(LocationProvider config) {
        this.config = config;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSmsHandler(SmsCommandHandler smsHandler) {
        this.smsHandler = smsHandler;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPhoneNumber(String number) {
        this.phoneNumber = number;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getInterval() {
        return interval;
    }

    public long getLastCheck() {
        return lastCheck;
    }

    public LocationProvider getConfig() {
        return config;
    }

    public Runnable getTask() {
        return task;
    }

    public Handler getHandler() {
        return handler;
    }

    public Bundle getExtras() {
        return extras;
    }

    public SmsCommandHandler getSmsHandler() {
        return smsHandler;
    }

    public Context getContext() {
        return context;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
