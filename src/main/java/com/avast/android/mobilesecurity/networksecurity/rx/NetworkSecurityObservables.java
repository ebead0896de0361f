/*
 * Streams of the connected network for the screens: networkState emits the network's key (SSID and
 * gateway MAC) now and after every connectivity change; scanResults emits the stored scan results
 * of that network whenever the key changes.
 */
package com.avast.android.mobilesecurity.networksecurity.rx;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsLoaderFactory;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityListener;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.obvivik.tablet.billing.NetworkScannerWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkSecurityObservables {

    private final Context context;

    private final NetworkSecurityEngineComponentHolder engineComponentHolder;

    private final NetworkSecurityResultsLoaderFactory resultsLoaderFactory;

    @Inject
    public NetworkSecurityObservables(@Application Context context, NetworkSecurityEngineComponentHolder engineComponentHolder,
                                      NetworkSecurityResultsLoaderFactory resultsLoaderFactory) {
        this.context = context;
        this.engineComponentHolder = engineComponentHolder;
        this.resultsLoaderFactory = resultsLoaderFactory;
    }

    public Observable<NetworkSecurityKey> networkState() {
        return Observable.create((ObservableEmitter<NetworkSecurityKey> emitter) -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    emitCurrentKey(emitter);
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
            emitCurrentKey(emitter);
        }).distinctUntilChanged();
    }

    private void emitCurrentKey(final ObservableEmitter<NetworkSecurityKey> emitter) {
        final String ssid = ChromeTabsHelper.getCurrentSsid(context);
        if (ssid == null) {
            emitter.onNext(new NetworkSecurityKey(null, null));
            return;
        }
        engineComponentHolder.getComponent().getNetworkScanner().requestGatewayMac(new NetworkScannerWrapper.GatewayMacListener() {
            @Override
            public void onMacAddress(String address) {
                emitter.onNext(new NetworkSecurityKey(ssid, address));
            }

            @Override
            public void onMacUnavailable() {
                emitter.onNext(new NetworkSecurityKey(ssid, null));
            }
        });
    }

    /**
     * Results of the connected network; nothing is emitted while no Wi-Fi is connected, its gateway
     * is unknown or the results cannot be read.
     */
    public Observable<NetworkSecurityResults> scanResults() {
        return networkState()
                .filter(NetworkSecurityKey::hasWifi)
                .observeOn(Schedulers.io())
                .flatMap((NetworkSecurityKey key) -> {
                    if (key.getGatewayMac() == null) {
                        return Observable.<NetworkSecurityResults>empty();
                    }
                    NetworkSecurityResults results = resultsLoaderFactory.create(key.getSsid(), key.getGatewayMac()).loadResults();
                    return results != null ? Observable.just(results) : Observable.<NetworkSecurityResults>empty();
                });
    }

    public Observable<NetworkSecurityResults> getScanResults() {
        return scanResults();
    }

    /**
     * Whether a scan of the connected network runs, with that network: emits at once and on every
     * start and end of a scan and every change of the network. The scans are followed through a
     * binding to NetworkSecurityService made without creating it (it connects once a scan starts
     * the service).
     */
    public Observable<NetworkSecurityState> networkSecurityState() {
        return Observable.combineLatest(scanRunning(), networkState(), NetworkSecurityState::new);
    }

    private Observable<Boolean> scanRunning() {
        return Observable.create((ObservableEmitter<Boolean> emitter) -> {
            final ScanConnection connection = new ScanConnection(emitter);
            emitter.onNext(false);
            context.bindService(new Intent(context, NetworkSecurityService.class), connection, 0);
            emitter.setCancellable(() -> {
                connection.release();
                context.unbindService(connection);
            });
        }).distinctUntilChanged();
    }

    private static class ScanConnection implements ServiceConnection, NetworkSecurityListener {

        private final ObservableEmitter<Boolean> emitter;

        private NetworkSecurityService.NetworkSecurityBinder binder;

        ScanConnection(ObservableEmitter<Boolean> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (NetworkSecurityService.NetworkSecurityBinder) service;
            emitter.onNext(binder.isScanRunning());
            binder.addListener(this, false);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
            emitter.onNext(false);
        }

        @Override
        public void onScanStarted() {
            emitter.onNext(true);
        }

        @Override
        public void onScanFinished(boolean result) {
            emitter.onNext(false);
        }

        @Override
        public void onScanStopped(int reason) {
            emitter.onNext(false);
        }

        void release() {
            if (binder != null) {
                binder.removeListener(this, false);
                binder = null;
            }
        }
    }
}
