/*
 * Tracking event with the fixed category welcome_av_6_interstitial and caller-supplied action and
 * label.
 */
package com.obvivik.tablet.billing;

public class WelcomeInterstitialEvent extends TrackingEvent {
    public WelcomeInterstitialEvent(String action, String label) {
        super("welcome_av_6_interstitial", action, label);
    }
}
