/*
 * The scanner's state as a stream. While someone observes it, a binding to SmartScannerService
 * (made without creating the service: it connects once a scan starts the service) follows the
 * scans through a ScanProgressListener; the stored results (ScannerObservables) tell whether there
 * are issues. Every mode of the service (smart scan, storage scan) searches for threats.
 */
package com.avast.android.mobilesecurity.scanner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.scanner.rx.ScannerObservables;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.scanner.rx.ScannerState;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScannerStateManager {

    private final Context context;

    private final ScannerObservables scannerObservables;

    @Inject
    public ScannerStateManager(@Application Context context, ScannerObservables scannerObservables) {
        this.context = context;
        this.scannerObservables = scannerObservables;
    }

    /**
     * Emits at once (not running) and on every start and end of a scan and every change of the
     * stored results.
     */
    public Observable<ScannerState> getScannerState() {
        return Observable.combineLatest(running(), scannerObservables.getResultsSummary(),
                (Boolean running, ScannerResultsSummary summary) -> new ScannerState(running, running, summary.hasIssues()))
                .distinctUntilChanged((a, b) -> a.isRunning() == b.isRunning() && a.hasIssues() == b.hasIssues());
    }

    private Observable<Boolean> running() {
        return Observable.create((ObservableEmitter<Boolean> emitter) -> {
            final ScanProgressListener listener = new ScanProgressListener() {
                @Override
                public void onScanProgress(int scanType, ScanProgress scanProgress) {
                    emitter.onNext(true);
                }

                @Override
                public void onScanFinished(int scanType, boolean success) {
                    emitter.onNext(false);
                }

                @Override
                public void onCountsUpdated(int currentItem, int totalItems) {
                }

                @Override
                public void onItemStarted(int scanType) {
                    emitter.onNext(true);
                }

                @Override
                public void onItemFinished(int scanType) {
                    // a scan stopped by the user
                    emitter.onNext(false);
                }
            };
            final ScannerConnection connection = new ScannerConnection(emitter, listener);
            emitter.onNext(false);
            context.bindService(new Intent(context, SmartScannerService.class), connection, 0);
            emitter.setCancellable(() -> {
                connection.release();
                context.unbindService(connection);
            });
        });
    }

    /**
     * Follows the service while it is bound: tells whether it scans now and adds the listener.
     */
    private static class ScannerConnection implements ServiceConnection {

        private final ObservableEmitter<Boolean> emitter;

        private final ScanProgressListener listener;

        private SmartScannerService.ScannerBinder binder;

        ScannerConnection(ObservableEmitter<Boolean> emitter, ScanProgressListener listener) {
            this.emitter = emitter;
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (SmartScannerService.ScannerBinder) service;
            emitter.onNext(binder.isScanning());
            binder.addListener(listener, false);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
            emitter.onNext(false);
        }

        void release() {
            if (binder != null) {
                binder.removeListener(listener, false);
                binder = null;
            }
        }
    }
}
