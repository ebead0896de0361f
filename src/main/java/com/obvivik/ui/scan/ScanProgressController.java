/*
 * Adds the display operations on top of the scan callbacks: show progress from a bundle, show
 * initializing, and hide.
 */
package com.obvivik.ui.scan;

import android.os.Bundle;
import android.view.View;

public interface ScanProgressController extends ScanProgressCallbacks {

    void showScanProgress(final View view, final Bundle bundle, final Runnable callback);

    void showInitializing(View view, boolean hasNoThreats);

    void hideScanProgress(View view, boolean shouldShowDatabaseUpdate, Runnable onHidden);
}
