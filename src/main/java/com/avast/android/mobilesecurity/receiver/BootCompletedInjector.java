/*
 * Sets the injected field of a BootCompletedReceiver.
 */
package com.avast.android.mobilesecurity.receiver;

import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;

public final class BootCompletedInjector {

    private BootCompletedInjector() {
    }

    public static void injectShieldController(BootCompletedReceiver instance, WebShieldController controller) {
        instance.mWebShieldController = controller;
    }
}
