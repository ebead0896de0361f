/*
 * Sensitive-content interstitial event that carries only the caller's action and no detail.
 */
package com.obvivik.tablet.billing;

public class SensitiveContentInterstitialEvent extends TrackingEvent {

    public SensitiveContentInterstitialEvent(String action) {
        super("sensitive_content_interstitial", action);
    }
}
