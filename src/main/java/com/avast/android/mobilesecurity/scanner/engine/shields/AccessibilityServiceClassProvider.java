/*
 * Static accessor that always returns the web shield's WebShieldAccessibilityService.class as the
 * accessibility service class.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

public class AccessibilityServiceClassProvider {

    public static Class<?> getAccessibilityServiceClass() {
        return WebShieldAccessibilityService.class;
    }

}
