package com.avast.android.mobilesecurity.antitheft;

import android.content.Context;

/**
 * A developer configuration of the anti-theft (a class AntiTheftDevConfig in a developer build),
 * applied before the SDK starts.
 */
public interface DevConfig {

    void apply(Context context);
}
