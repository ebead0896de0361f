/*
 * Lifecycle callbacks a scan progress display receives: state restore, scan state changes,
 * completion, cancel clicks and visibility changes.
 */
package com.obvivik.ui.scan;

import android.os.Bundle;
import android.view.View;

public interface ScanProgressCallbacks {

    void onRestoreState(Bundle savedState, Runnable override);

    void onScanStateChanged(boolean hasThreatsOrRisks);

    void onScanCompleted(boolean hasThreatsOrRisks, Runnable override);

    void setOnCancelByUserListener(View.OnClickListener listener);

    void setVisibility(int visibility);
}
