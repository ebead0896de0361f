/*
 * Single-method interface that returns a LockOverlay for a given Context.
 */
package com.obvivik.applocker;

import android.content.Context;

/**
 * simple overlay factory.
 */
public interface OverlayFactory {
    LockOverlay createOverlay(Context context);
}
