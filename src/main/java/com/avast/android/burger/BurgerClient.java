package com.avast.android.burger;

import com.avast.android.burger.event.TemplateBurgerEvent;

/**
 * What the app's features hand their telemetry events to; the app's implementation passes them
 * to {@link Burger#addEvent}.
 */
public interface BurgerClient {

    void addEvent(TemplateBurgerEvent event);
}
