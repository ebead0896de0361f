package com.obvivik.scanning;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvivik.core.scanners.ScanFrequency;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Who wants to hear about which kind of scan: the screens (through the service's binder) and the
 * remote-action handler add Handler.Callbacks per ScanFrequency; the scan feature dispatches each
 * scan message to the callbacks of its frequency, on the main thread.
 */
public class ScanController {

    private final EnumMap<ScanFrequency, List<Handler.Callback>> callbacks =
            new EnumMap<ScanFrequency, List<Handler.Callback>>(ScanFrequency.class);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ScanController() {
    }

    public synchronized void addCallback(ScanFrequency frequency, Handler.Callback callback) {
        List<Handler.Callback> list = callbacks.get(frequency);
        if (list == null) {
            list = new ArrayList<Handler.Callback>();
            callbacks.put(frequency, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    public synchronized void removeCallback(ScanFrequency frequency, Handler.Callback callback) {
        List<Handler.Callback> list = callbacks.get(frequency);
        if (list != null) {
            list.remove(callback);
        }
    }

    /** Hands a copy of the message to each callback of the frequency, on the main thread. */
    public void dispatch(ScanFrequency frequency, final Message message) {
        final List<Handler.Callback> targets;
        synchronized (this) {
            List<Handler.Callback> list = callbacks.get(frequency);
            targets = list != null ? new ArrayList<Handler.Callback>(list) : new ArrayList<Handler.Callback>();
        }
        for (final Handler.Callback callback : targets) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Message copy = Message.obtain();
                    copy.what = message.what;
                    copy.setData(message.getData());
                    callback.handleMessage(copy);
                }
            });
        }
    }
}
