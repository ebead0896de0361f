/*
 * Single-method contract for anything that handles an Intent.
 */
package com.ixvozo.feed.card;

import android.content.Intent;

public interface IntentHandler {
    public void handleIntent(Intent intent);
}
