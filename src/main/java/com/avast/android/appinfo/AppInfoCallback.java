/*
 * Told by the app-info library of every new config bundle it receives.
 */
package com.avast.android.appinfo;

import android.os.Bundle;

public interface AppInfoCallback {

    void applySettings(Bundle bundle);
}
