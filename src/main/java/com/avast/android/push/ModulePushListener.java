package com.avast.android.push;

import android.os.Bundle;

/**
 * Takes the push messages addressed to one module (by the message's "module" value).
 */
public interface ModulePushListener {

    String getModuleName();

    void onPushMessage(Bundle extras);
}
