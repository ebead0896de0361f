/*
 * Keeps an in-process registry of broadcast receivers indexed by intent action, and hands queued
 * broadcasts to them on the main thread. registerReceiver and unregisterReceiver keep two maps in
 * step: each receiver's filters, and each action's receiver records. A handler on the main looper
 * drains pendingBroadcasts when it gets message 1, calling each listed receiver with the
 * application context.
 */
package com.obvivik.tablet.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This dispatcher makes it simple to register and unregister broadcast receivers with their intent
 * filters. Pending broadcasts are delivered from a handler on the main looper.
 */
public class BroadcastDispatcher {

  private static final Object instanceLock = new Object();
  private static BroadcastDispatcher instance;

  private final Context context;
  private final Handler handler;
  /**
   * Also the single lock guarding actionReceivers and pendingBroadcasts.
   */
  private final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters =
      new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>();
  private final HashMap<String, ArrayList<ReceiverRecord>> actionReceivers =
      new HashMap<String, ArrayList<ReceiverRecord>>();
  private final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<PendingBroadcast>();

  private BroadcastDispatcher(Context applicationContext) {
    context = applicationContext;
    // Receivers always run on the main thread, whichever thread posts message 1.
    handler = new Handler(context.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case 1:
            deliverPendingBroadcasts();
            break;

          default:
            super.handleMessage(msg);
            break;
        }
      }
    };
  }

  public static BroadcastDispatcher getInstance(Context context) {
    synchronized (instanceLock) {
      if (instance == null) {
        // Stores the application context rather than the caller's, so the singleton never holds on
        // to an activity.
        instance = new BroadcastDispatcher(context.getApplicationContext());
      }
      return instance;
    }
  }

  public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    synchronized (receiverFilters) {
      // One record is shared by every action of the filter, so a filter with actions A and B puts
      // the same record in both lists. A filter with no actions is stored but can be reached under
      // no action.
      final ReceiverRecord receiverRecord = new ReceiverRecord(filter, receiver);
      ArrayList<IntentFilter> filterList = receiverFilters.get(receiver);
      if (filterList == null) {
        filterList = new ArrayList<IntentFilter>(1);
        receiverFilters.put(receiver, filterList);
      }
      filterList.add(filter);
      for (int i = 0; i < filter.countActions(); i++) {
        final String action = filter.getAction(i);
        ArrayList<ReceiverRecord> receiverList = actionReceivers.get(action);
        if (receiverList == null) {
          receiverList = new ArrayList<ReceiverRecord>(1);
          actionReceivers.put(action, receiverList);
        }
        receiverList.add(receiverRecord);
      }
    }
  }

  public void unregisterReceiver(BroadcastReceiver receiver) {
    synchronized (receiverFilters) {
      ArrayList<IntentFilter> filterList = receiverFilters.remove(receiver);
      if (filterList == null) {
        return;
      }

      for (int i = 0; i < filterList.size(); i++) {
        final IntentFilter filter = filterList.get(i);
        for (int j = 0; j < filter.countActions(); j++) {
          final String action = filter.getAction(j);
          ArrayList<ReceiverRecord> receiverList = actionReceivers.get(action);
          if (receiverList != null) {
            // Matches by identity, and k-- re-checks the slot that removal shifted into, so
            // adjacent records from the same receiver are all removed.
            for (int k = 0; k < receiverList.size(); k++) {
              if (receiverList.get(k).receiver == receiver) {
                receiverList.remove(k);
                k--;
              }
            }
            // Drops action keys that no longer have any listener.
            if (receiverList.size() <= 0) {
              actionReceivers.remove(action);
            }
          }
        }
      }
    }
  }

  private void deliverPendingBroadcasts() {
    PendingBroadcast[] broadcastCopy;

    // Takes the queue out under the lock and calls receivers outside it, so onReceive may
    // register, unregister or queue work without deadlock. The loop repeats until the queue is
    // empty, so broadcasts queued during delivery go out in the same pass.
    while (true) {
      synchronized (receiverFilters) {
        final int count = pendingBroadcasts.size();
        if (count <= 0) {
          break;
        }
        broadcastCopy = new PendingBroadcast[count];
        pendingBroadcasts.toArray(broadcastCopy);
        pendingBroadcasts.clear();
      }

      for (int broadcastNum = 0; broadcastNum < broadcastCopy.length; broadcastNum++) {
        final PendingBroadcast broadcast = broadcastCopy[broadcastNum];
        final Intent intent = broadcast.intent;
        final ArrayList<ReceiverRecord> receivers = broadcast.receivers;

        for (int receiverNum = 0; receiverNum < receivers.size(); receiverNum++) {
          final ReceiverRecord receiver = receivers.get(receiverNum);

          receiver.receiver.onReceive(context, intent);
        }
      }
    }
  }

  private static class PendingBroadcast {
    Intent intent;
    ArrayList<ReceiverRecord> receivers;
  }

  private static class ReceiverRecord {
    final IntentFilter filter;
    final BroadcastReceiver receiver;

    ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
      this.filter = filter;
      this.receiver = receiver;
    }

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder(128);
      sb.append("Receiver{").append(receiver).append(" filter=").append(filter).append("}");
      return sb.toString();
    }
  }
}
