/*
 * Static accessor that always returns AVAccessibilityService.class as the accessibility service
 * class.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.accessibility.AVAccessibilityService;

public class AccessibilityServiceClassProvider {

    public static Class<?> getAccessibilityServiceClass() {
        return AVAccessibilityService.class;
    }

}
