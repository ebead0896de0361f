/*
 * Runs one feature task inside an Android service that is both started and bound, and reports the
 * task's lifecycle to registered listeners. Clients bind to get the FeatureBinder, register
 * listeners, and call start or stop. Subclasses implement start, stop, isRunning and getType, and
 * call the notify methods as the task advances. Two monitors are used: lock guards the two
 * listener lists, and the service instance guards the latest progress and serialises every
 * notification. An intent carrying extra_start_now can also start the task without binding.
 */
package com.avast.android.mobilesecurity.service.feature;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.avast.android.mobilesecurity.feed.PopupPreloader;
import com.avast.android.mobilesecurity.service.BaseService;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseFeatureService<ProgressType extends FeatureBase, ResultType extends FeatureResult> extends BaseService {

    /**
     * Listeners are split by the isPriority flag. Both lists are guarded by lock and are copied
     * before notifying, so the task callbacks run without holding lock.
     */
    private final List<FeatureListener> listeners = new LinkedList<>();
    private final List<FeatureListener> priorityListeners = new LinkedList<>();
    private final Object lock = new Object();

    private final IBinder binder;

    /**
     * Holds the last progress accepted by notifyProgress while the task was running, and is
     * replayed to listeners that register mid-run. It is read and written only under the service
     * monitor.
     */
    protected ProgressType progress;

    /**
     * Dagger fills this inherited field when a subclass injects itself in onCreate, which runs
     * before onStartCommand. Lazy defers building the preloader until the first get().
     */
    @Inject
    Lazy<PopupPreloader> mFeedPopupLoader;

    public BaseFeatureService() {
        // createBinder runs during base construction, so an override executes before the
        // subclass's own field initializers have run.
        binder = createBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    protected FeatureBinder createBinder() {
        return new FeatureBinder();
    }

    abstract protected boolean start(int originId);

    abstract protected boolean isRunning();

    abstract protected boolean stop();

    abstract protected int getType();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may recreate the service and call this with a null intent,
        // hence the null check. A task that is already running is never restarted here.
        if (!isRunning() && intent != null) {
            // Auto start the scan
            if (intent.getBooleanExtra("extra_start_now", false)) {
                // The origin defaults to 1 when the extra is absent and is passed unchanged to
                // start.
                final int origin = intent.getIntExtra("extra_scan_origin", 1);
                start(origin);
            }
        }

        // Preload feed popups
        mFeedPopupLoader.get().preloadPopups();

        // START_STICKY asks the system to recreate the service if its process is killed while the
        // service is started.
        return START_STICKY;
    }

    private void addListener(FeatureListener<ProgressType, ResultType> listener, boolean isPriority) {
        if (listener != null) {
            int priorityListenerCount;
            int listenerCount;
            synchronized (lock) {
                if (isPriority) {
                    priorityListeners.add(listener);
                } else {
                    listeners.add(listener);
                }
                // Counts are taken after the change. For example, adding the first ordinary
                // listener sends (0, 1) to every listener, including the new one.
                priorityListenerCount = priorityListeners.size();
                listenerCount = listeners.size();
                for (int i = 0, length = priorityListeners.size(); i < length; ++i) {
                    priorityListeners.get(i).onListenerCountChanged(getType(), priorityListenerCount, listenerCount);
                }

                for (int i = 0, length = listeners.size(); i < length; ++i) {
                    listeners.get(i).onListenerCountChanged(getType(), priorityListenerCount, listenerCount);
                }
            }

            // Taking the service monitor waits out any notify call in progress, so a newcomer
            // receives the current progress while the task is running.
            synchronized (this) {
                if (isRunning() && progress != null) {
                    listener.onProgress(getType(), progress);
                }
            }
        }
    }

    /**
     * Mirrors addListener but replays no progress. Removing a listener that is not present leaves
     * the lists unchanged but still re-sends the counts to everyone.
     */
    private void removeListener(FeatureListener listener, boolean isPriority) {
        if (listener != null) {
            int priorityListenerCount;
            int listenerCount;
            synchronized (lock) {
                if (isPriority) {
                    priorityListeners.remove(listener);
                } else {
                    listeners.remove(listener);
                }

                priorityListenerCount = priorityListeners.size();
                listenerCount = listeners.size();

                for (int i = 0, length = priorityListeners.size(); i < length; ++i) {
                    priorityListeners.get(i).onListenerCountChanged(getType(), priorityListenerCount, listenerCount);
                }
                for (int i = 0, length = listeners.size(); i < length; ++i) {
                    listeners.get(i).onListenerCountChanged(getType(), priorityListenerCount, listenerCount);
                }
            }
        }
    }

    /**
     * Copies ordinary listeners first and then priority ones, so the notify methods call priority
     * listeners last. Callers can iterate the copy while other threads add or remove listeners.
     */
    private List<FeatureListener> snapshotListeners() {
        synchronized (lock) {
            List<FeatureListener> newList = new ArrayList<>(listeners.size() + priorityListeners.size());
            newList.addAll(listeners);
            newList.addAll(priorityListeners);
            return newList;
        }
    }

    protected synchronized void notifyStarted() {
        List<FeatureListener> notifyList = snapshotListeners();
        for (int i = 0, length = notifyList.size(); i < length; ++i) {
            notifyList.get(i).onStarted(getType());
        }
    }

    protected synchronized void notifyStopped() {
        List<FeatureListener> notifyList = snapshotListeners();
        for (int i = 0, length = notifyList.size(); i < length; ++i) {
            notifyList.get(i).onStopped(getType());
        }
    }

    protected synchronized void notifyResult(ResultType result) {
        List<FeatureListener> notifyList = snapshotListeners();
        for (int i = 0, length = notifyList.size(); i < length; ++i) {
            notifyList.get(i).onResult(getType(), result);
        }
    }

    /**
     * Progress sent while isRunning is false is dropped and not stored.
     */
    protected synchronized void notifyProgress(ProgressType progress) {
        if (isRunning()) {
            this.progress = progress;
            List<FeatureListener> notifyList = snapshotListeners();
            for (int i = 0, length = notifyList.size(); i < length; ++i) {
                notifyList.get(i).onProgress(getType(), progress);
            }
        }
    }

    /**
     * Starting itself with an intent that lacks extra_start_now keeps the service alive after
     * clients unbind, without triggering another start in onStartCommand.
     */
    protected final void startSelfService() {
        Intent intent = new Intent(this, this.getClass());
        startService(intent);
    }

    protected final void finishService() {
        stopSelf();
    }

    /**
     * Handed to bound clients. Start returns false and does nothing while the task runs, and stop
     * returns false and does nothing while it is idle.
     */
    public class FeatureBinder extends Binder {

        public void addListener(FeatureListener<ProgressType, ResultType> listener, boolean isPriority) {
            BaseFeatureService.this.addListener(listener, isPriority);
        }

        public void removeListener(FeatureListener<ProgressType, ResultType> listener, boolean isPriority) {
            BaseFeatureService.this.removeListener(listener, isPriority);
        }

        public boolean start(int originId) {
            if (!isRunning()) {
                return BaseFeatureService.this.start(originId);
            }

            return false;
        }

        public boolean stop() {
            if (isRunning()) {
                return BaseFeatureService.this.stop();
            }

            return false;
        }

        public boolean isRunning() {
            return BaseFeatureService.this.isRunning();
        }
    }
}
