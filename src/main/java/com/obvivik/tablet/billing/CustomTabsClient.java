/*
 * Wraps a bound Custom Tabs browser service. bindCustomTabsService starts the binding through a
 * TabsServiceConnection, and a client built around the resulting BrowserService forwards warm-up
 * and session requests to it. newSession registers a binder callback with the service and, on
 * success, returns a TabsSession tied to the same service, callback and component. Remote failures
 * become false or null instead of exceptions.
 */
package com.obvivik.tablet.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

/**
 * This class provides a facility for an application to interact with CustomTabs related Browser side
 * services.
 */
public class CustomTabsClient {

    private final BrowserService service;
    private final ComponentName componentName;

    /* package */ CustomTabsClient(BrowserService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Connect to a Browser implementing Custom Tabs service.
     *
     * @param context The application {@link android.content.Context}.
     * @param packageName The package name of the Browser app to bind to. If empty, no package is
     *                    set on the binding intent.
     * @param connection A {@link TabsServiceConnection} object defining the connection callbacks.
     * @return The connection result of {@link Context#bindService}
     */
    public static boolean bindCustomTabsService(Context context, String packageName, TabsServiceConnection connection) {
        // The action must match the one declared in the browser service's intent filter, or
        // bindService finds nothing to bind.
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package leaves the intent without a package, so the system decides which
        // service matches.
        if (!TextUtils.isEmpty(packageName)) intent.setPackage(packageName);
        
        // BIND_AUTO_CREATE creates the service if it is not running, and BIND_WAIVE_PRIORITY keeps
        // the browser's process priority from being raised to the caller's. The result only says
        // whether binding started; the connection is told later when it completes.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    /**
     * Warms up the browser in memory.
     *
     * @param flags Additional flags to determine the content of the resource to warm up.
     * @return Whether the call was successful.
     */
    public boolean warmUp(long flags) {
        try {
            // A RemoteException, for example when the browser process has died, is reported as
            // false, the same as a refused warm-up.
            return service.warmup(flags);
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     *
     * @param session {@link TabsCallback} to link the new
     *          {@link TabsSession} to.
     * @return The new {@link TabsSession} object. null in
     *         case of failure.
     */
    public TabsSession newSession(final TabsCallback session) {
        // Forwards the service callbacks to the session on the main thread
        TabsCallbackBinder.Stub cb = new TabsCallbackBinder.Stub() {
            // Binder callbacks arrive on a binder thread, so each event is posted to this
            // main-looper Handler and the session receives it on the main thread.
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onNavigationEvent(final int navigationEvent, final Bundle extras) {
                // With a null session the stub is still registered, but every event is then
                // dropped before anything is posted.
                if (session == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        session.onNavigationEvent(navigationEvent, extras);
                    }
                });
            }

            @Override
            public void onRelationEvent(final String relationType, final Bundle extras)
                    throws RemoteException {
                if (session == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        session.onRelationEvent(relationType, extras);
                    }
                });
            }

            @Override
            public void onBundle(final Bundle bundle) throws RemoteException {
                if (session == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        session.onBundle(bundle);
                    }
                });
            }

            @Override
            public void onUrlEvent(final String url, final Bundle extras) throws RemoteException {
                if (session == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        session.onUrlEvent(url, extras);
                    }
                });
            }

            @Override
            public void onStateChanged(final int minimizedState, final Uri uri, final boolean imgState,
                         final Bundle extras) throws RemoteException {
                if (session == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        session.onStateChanged(minimizedState, uri, imgState, extras);
                    }
                });
            }
        };

        // The service may refuse the session by returning false, or fail remotely; both give null,
        // and a TabsSession is built only when the call succeeds.
        boolean success;
        try {
            success = service.newSession(cb);
        } catch (RemoteException e) {
            return null;
        }
        if (!success) return null;
        // The session receives the same stub that was registered with the service.
        return new TabsSession(service, cb, componentName);
    }
}
