/*
 * Data-binding setter for the progress circles: the new progress is animated to or set at once.
 */
package com.avast.android.mobilesecurity.util;

import com.avast.android.ui.view.IconProgressCircle;

public final class ProgressCircleUtils {

    private ProgressCircleUtils() {
    }

    public static void setProgress(IconProgressCircle circle, float progress, boolean animated) {
        if (animated) {
            circle.animatePrimaryProgress(progress);
        } else {
            circle.setPrimaryProgress(progress);
        }
    }
}
