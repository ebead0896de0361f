package com.obvivik.ui.callblocker;

/**
 * The tabs of the call blocker screen.
 */
public enum CallBlockerTab {
    Calls,
    Messages
}
