/*
 * Passes every clickThreshold-th click to the wrapped listener. With threshold 3, clicks one and
 * two are dropped, the third is forwarded and counting restarts. A threshold of 1 or less forwards
 * every click.
 */
package com.avast.android.mobilesecurity.util;

import android.view.View;

public class ThrottledClickListener implements View.OnClickListener {

    private final int clickThreshold;

    private int clickCount;

    private View.OnClickListener listener;

    public ThrottledClickListener(final int clickThreshold, final View.OnClickListener listener) {
        this.clickThreshold = clickThreshold;
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        clickCount += 1;
        if (clickCount >= clickThreshold) {
            clickCount = 0;
            listener.onClick(v);
        }
    }
}
