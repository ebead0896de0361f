/*
 * Keeps listeners, each optionally tied to a Handler, and delivers a dispatched result to them.
 * Listeners with a Handler get a posted call; the others run on the main thread, at once if
 * dispatch is already on it. Subclasses add listeners and call dispatch, while removal is public.
 * ListenerHolder carries the cancelled flag that lets a listener be removed while a dispatch loop
 * is iterating.
 */
package com.ixvozo.toolkit.services;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Dispatcher utility class - holds listeners and notifies them of a result dispatched.
 * If the provided Handler != null, the result will be posted to the handler.
 * If not, the result will be delivered on the main thread.
 */
public abstract class Dispatcher<T> {
    public interface Listener<G> {
        void onResult(G result);
    }

    /**
     * Created lazily on the first addListener; null means nothing was ever added.
     */
    private List<ListenerHolder> listeners;
    /**
     * Set only inside dispatch. While it is true, removeListener cancels the holder instead of
     * removing it. A main-thread listener that runs synchronously inside the loop may remove
     * itself, and a direct removal then would break the active iterator.
     */
    private volatile boolean dispatching = false;
    private Handler mainHandler;

    protected synchronized void addListener(Handler handler, Listener<T> listener) {
        if (listeners == null) {
            listeners = Collections.synchronizedList(new LinkedList<ListenerHolder>());
        }

        listeners.add(new ListenerHolder(handler, listener));
    }

    protected void addListener(Listener<T> listener) {
        addListener(null, listener);
    }

    /**
     * Matches by reference and acts only on the first matching holder; returns false for a null
     * listener or when no listeners exist.
     */
    public synchronized boolean removeListener(Listener<T> listener) {
        if (listeners == null || listeners.size() == 0 || listener == null) {
            return false;
        }
        Iterator<ListenerHolder> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ListenerHolder holder = iterator.next();
            if (holder.getListener() == listener) {
                if (dispatching) {
                    holder.cancel();
                } else {
                    iterator.remove();
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Holders with a null listener or a cancelled flag are pruned as the loop reaches them. A
     * holder cancelled during its own synchronous call is removed right after it. Holders served
     * through a Handler are not checked again after posting and are pruned on a later dispatch if
     * cancelled by then.
     */
    protected synchronized void dispatch(final T result) {
        if (listeners == null || listeners.size() == 0) {
            return;
        }

        Iterator<ListenerHolder> iterator = listeners.iterator();
        dispatching = true;
        while (iterator.hasNext()) {
            final ListenerHolder holder = iterator.next();

            if (holder.getListener() == null || holder.isCancelled()) {
                iterator.remove();
                continue;
            }

            if (holder.getHandler() == null) {
                dispatchOnMainThread(result, holder);
                removeIfCancelled(iterator, holder);
            } else {
                postToHandler(result, holder);
            }
        }
        dispatching = false;
    }

    private void removeIfCancelled(Iterator<ListenerHolder> iterator, ListenerHolder holder) {
        if (holder.isCancelled()) {
            iterator.remove();
        }
    }

    private void postToHandler(final T result, final ListenerHolder holder) {
        //noinspection ConstantConditions
        holder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                //noinspection ConstantConditions
                holder.getListener().onResult(result);
            }
        });
    }

    private void dispatchOnMainThread(final T result, final ListenerHolder holder) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                holder.getListener().onResult(result);
            }
        });
    }

    private void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
            return;
        }

        // Created the first time a call comes from off the main thread, then reused.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.post(action);
    }
}
