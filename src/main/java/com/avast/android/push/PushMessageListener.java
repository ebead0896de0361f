/*
 * Callback through which the app receives each push message's raw payload as a Bundle.
 */
package com.avast.android.push;

import android.os.Bundle;

@SuppressWarnings({"UnusedDeclaration"})
public interface PushMessageListener {

    /**
     * Called when a push message arrives.
     *
     * @param extras Raw message payload
     */
    void onPushMessage(Bundle extras);
}
