/*
 * Runs onDebouncedClick only when more than 600 ms have passed since the previous tap; the first
 * tap always passes because lastClickTime starts at 0.
 */
package com.ixvozo.ui.general.components;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime;

    protected abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 600) { // 600ms debounce
            onDebouncedClick(view);
        }
        // Updated on suppressed taps too, so steady tapping faster than 600 ms keeps being
        // ignored.
        lastClickTime = now;
    }
}
