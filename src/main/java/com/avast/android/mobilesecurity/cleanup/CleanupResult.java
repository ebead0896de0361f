/*
 * Immutable value given to notifyResult: the base success flag plus the summed junk size and the
 * separately counted large-items size.
 */
package com.avast.android.mobilesecurity.cleanup;

import com.avast.android.mobilesecurity.service.feature.FeatureResult;

public class CleanupResult extends FeatureResult {

    private final long totalSize;
    private final long largeItemsSize;

    public CleanupResult(boolean isSuccessful, long totalSize, long largeItemsSize) {
        super(isSuccessful);
        this.totalSize = totalSize;
        this.largeItemsSize = largeItemsSize;
    }
}
