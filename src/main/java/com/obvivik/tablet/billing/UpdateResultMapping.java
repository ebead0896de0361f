/*
 * Two lookup tables, one per engine enum, indexed by each constant's ordinal and holding a small
 * case number: 1 to 9 for ScanSession.UpdateResult and 1 to 11 for
 * DiffUpdateResult.Status. A switch reads the table at the value's ordinal and branches on
 * the stored number, so its branches stay tied to the named constants rather than to their
 * declaration order. Both tables are filled once, in the static initializer, when the class loads.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.engine.DiffUpdateResult;
import com.avast.android.sdk.engine.ScanSession;

/**
 * Ordinal lookup tables for switches over the engine's update result enums.
 */
public final class UpdateResultMapping {
    /**
     * Sized from values().length, so every ordinal has a slot. A constant not listed here keeps 0,
     * which matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$com$avast$android$sdk$engine$r$a = new int[ScanSession.UpdateResult.values().length];
    public static final int[] $SwitchMap$com$avast$android$sdk$engine$e$b;

    static {
        $SwitchMap$com$avast$android$sdk$engine$r$a[ScanSession.UpdateResult.RESULT_UP_TO_DATE.ordinal()] = 1;
        $SwitchMap$com$avast$android$sdk$engine$r$a[ScanSession.UpdateResult.RESULT_UPDATED.ordinal()] = 2;
        $SwitchMap$com$avast$android$sdk$engine$r$a[ScanSession.UpdateResult.RESULT_OLD_APPLICATION_VERSION.ordinal()] = 3;
        $SwitchMap$com$avast$android$sdk$engine$r$a[ScanSession.UpdateResult.RESULT_CONNECTION_PROBLEMS.ordinal()] = 4;
        $SwitchMap$com$avast$android$sdk$engine$r$a[ScanSession.UpdateResult.RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE.ordinal()] = 5;
        $SwitchMap$com$avast$android$sdk$engine$r$a[ScanSession.UpdateResult.RESULT_INVALID_VPS.ordinal()] = 6;
        $SwitchMap$com$avast$android$sdk$engine$r$a[ScanSession.UpdateResult.RESULT_UPDATE_CANCELLED.ordinal()] = 7;
        $SwitchMap$com$avast$android$sdk$engine$r$a[ScanSession.UpdateResult.RESULT_UPDATE_ONGOING.ordinal()] = 8;
        $SwitchMap$com$avast$android$sdk$engine$r$a[ScanSession.UpdateResult.RESULT_VPS_VERIFICATION_ERROR.ordinal()] = 9;
        // Numbering restarts at 1 for this table, so the same number means different constants in
        // the two arrays: RESULT_UPDATED is 2 in the first and 1 here.
        $SwitchMap$com$avast$android$sdk$engine$e$b = new int[DiffUpdateResult.Status.values().length];
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_UPDATED.ordinal()] = 1;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_UPDATE_CANCELED.ordinal()] = 2;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_UP_TO_DATE.ordinal()] = 3;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_INITIALIZATION_FAIL.ordinal()] = 4;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_XML_FAIL.ordinal()] = 5;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_VPS_VERSION_MISMATCH_FAIL.ordinal()] = 6;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_DOWNLOAD_FAIL.ordinal()] = 7;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_DATA_VERIFICATION_FAIL.ordinal()] = 8;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_DATA_DECOMPRESSION_FAIL.ordinal()] = 9;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_PATCH_APPLY_FAIL.ordinal()] = 10;
        $SwitchMap$com$avast$android$sdk$engine$e$b[DiffUpdateResult.Status.RESULT_STORE_DATA_FAIL.ordinal()] = 11;
    }
}
