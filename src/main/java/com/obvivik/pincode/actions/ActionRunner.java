package com.obvivik.pincode.actions;

import android.content.Context;

/**
 * Sends the request behind a "forgot PIN / password" button; the answer goes to the callback.
 */
public interface ActionRunner {

    void run(Context context, PinCallback callback);
}
