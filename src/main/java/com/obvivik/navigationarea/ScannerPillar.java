/*
 * Maps the scanner database checker's readiness and pending count to CRITICAL or NONE and writes
 * the result to the scanner slot of the shared state.
 */
package com.obvivik.navigationarea;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obvivik.core.scanners.DatabaseStatusChecker;

/**
 * Scanner pillar
 * Displays critical level unless the checker is ready and has nothing pending.
 */
public class ScannerPillar implements NavigationPillar {

    private DatabaseStatusChecker scanner;
    private final Context context;

    public ScannerPillar(Context context) {
        this.context = context;
        this.scanner = new DatabaseStatusChecker(context);
    }

    @Override
    public void apply(@NonNull PillarState state, Level level) {
        state.setScannerLevel(level);
    }

    @Override
    public Level level() {
        boolean ready = scanner.isReady();
        boolean nothingPending = scanner.getPendingCount() == 0;
        // NONE needs both ready and zero pending; for example, ready with 3 pending, or not ready
        // at all, gives CRITICAL.
        return ready ?
                (nothingPending ? Level.NONE : Level.CRITICAL) :
                Level.CRITICAL;
    }
}
