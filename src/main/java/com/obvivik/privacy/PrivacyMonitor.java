/*
 * Keeps one process-wide monitor that watches at most one item at a time and fires that item's
 * notification once its condition holds. onStartMonitoringEvent turns the type in the extras into
 * an item, replaces the list with it, rebuilds the tick timer from its interval, starts it and
 * registers a screen receiver. Each tick polls the items: an item whose shouldMonitor is true is
 * triggered and removed, and the timer stops once none remain. Screen off cancels the timer and
 * screen on restarts it, so polling pauses while the screen is off.
 */
package com.obvivik.privacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.obvivik.privacy.MonitoredItemFactory.MonitoredItem;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/*
Singleton controller that ticks periodically, polls the monitored items and triggers an item's notification once its condition is met.
 */

public class PrivacyMonitor {

    private static PrivacyMonitor instance = null;
    List<MonitoredItem> monitoredItems = null;
    long monitorIntervalMs = 0;
    private CountDownTimer tickTimer = null;
    BroadcastReceiver screenReceiver = null;
    boolean screenOn = false;
    Context context = null;
    public static String monitoredAppIdKey = "monitored_app_id";

    /**
     * Lazy singleton: the context given on the first call is kept for the life of the process, and
     * later contexts are ignored.
     */
    public static PrivacyMonitor getInstance(Context context) {
        if (instance == null)
            instance = new PrivacyMonitor(context);
        return instance;
    }

    private PrivacyMonitor(Context context) {
        this.context = context;
    }

    private void updateMonitorInterval() {
        Logger.log("setMonitoringInterval");
        for (MonitoredItem item : monitoredItems) {
            long currentInterval = item.getIntervalMs();

            // monitorIntervalMs is never reset, so it ends as the smallest interval of every item
            // seen so far, not only the current one.
            if (monitorIntervalMs == 0 || monitorIntervalMs > currentInterval)
                monitorIntervalMs = currentInterval;
        }
        // The old timer is cancelled before being replaced, so at most one timer ticks.
        if (tickTimer != null)
            tickTimer.cancel();
        createTimer();
    }

    private void removeItemByType(int type) {
        if (monitoredItems != null && !monitoredItems.isEmpty()) {
            MonitoredItem nextItem = null;
            for (MonitoredItem item : monitoredItems) {
                if (item.getType() == type) {
                    nextItem = item;
                    break;
                }
            }
            if (nextItem != null)
                monitoredItems.remove(nextItem);
        }
    }

    private void setMonitoredItem(MonitoredItem item) {
        monitoredItems = new ArrayList<MonitoredItem>();
        monitoredItems.add(item);
    }

    /**
     * Starts the timer just rebuilt by updateMonitorInterval; the receiver then stops it on screen
     * off and starts it again on screen on.
     */
    private void startMonitoring() {
        // tickTimer is non-null here because updateMonitorInterval always runs just before and
        // creates it.
        tickTimer.start();
        Logger.log("startMonitoring");
        registerScreenReceiver();
    }

    private void pollMonitoredItems() {
        List<MonitoredItem> deletedItems = new ArrayList<MonitoredItem>();

        // Triggered items are collected and removed after the loop, because removing them inside
        // the for-each would throw ConcurrentModificationException.
        for (MonitoredItem item : monitoredItems) {
            if (item.shouldMonitor()) {
                item.trigger();
                deletedItems.add(item);
            }
        }
        monitoredItems.removeAll(deletedItems);

        // With the list empty the timer stops. A later screen-on still restarts it, but the next
        // tick cancels it again.
        if (monitoredItems.isEmpty())
            tickTimer.cancel();
    }

    private void createTimer() {
        // A Long.MAX_VALUE countdown never finishes in practice, so onTick acts as a repeating
        // timer every monitorIntervalMs and onFinish does nothing.
        tickTimer = new CountDownTimer(Long.MAX_VALUE, monitorIntervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                pollMonitoredItems();
            }

            @Override
            public void onFinish() {

            }
        };
    }

    private void registerScreenReceiver() {
        Logger.log("registerForScreenEvents");
        // Any earlier receiver is unregistered first, so repeated starts leave only one receiver
        // registered.
        if (screenReceiver != null)
            context.unregisterReceiver(screenReceiver);
        screenReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    tickTimer.cancel();
                    screenOn = false;
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    tickTimer.start();
                    screenOn = true;
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(screenReceiver, filter);
    }

    public void onStartMonitoringEvent(Bundle extras) {
        Logger.log("startMonitoringEvent");
        // Unknown types give a null item, and the event is then ignored without touching the
        // current list or timer.
        MonitoredItem item = MonitoredItemFactory.createMonitoredItem(extras.getInt(monitoredAppIdKey), context);
        if (item != null) {
            Logger.log("Add app to the monitored list");
            setMonitoredItem(item);
            updateMonitorInterval();
            startMonitoring();
        }
    }

    public void onStopMonitoringEvent(Bundle extras) {
        Logger.log("stopMonitoringEvent");
        int appId = extras.getInt(monitoredAppIdKey);
        // Removes only the first item of that type. The timer keeps running until its next tick
        // finds the list empty.
        removeItemByType(appId);
    }
}
