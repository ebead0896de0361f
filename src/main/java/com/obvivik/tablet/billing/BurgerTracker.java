/*
 * The campaigns library's Burger side: sends its events through the app's Burger sink, under the
 * ad-hoc subtopic when the remote config turns it on.
 */
package com.obvivik.tablet.billing;

import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;

public class BurgerTracker {

    private final BurgerEventSink burger;
    private volatile boolean adHocSubtopic;

    public BurgerTracker(BurgerEventSink burger) {
        this.burger = burger;
    }

    public void setAdHocSubtopic(boolean enabled) {
        adHocSubtopic = enabled;
    }

    public boolean isAdHocSubtopic() {
        return adHocSubtopic;
    }

    public void track(TemplateBurgerEvent event) {
        if (burger != null) {
            burger.addEvent(event);
        }
    }
}
