/*
 * A one-method sink that accepts template Burger events; BurgerModule binds it to
 * BurgerEventLogger.
 */
package com.avast.android.mobilesecurity.burger;

import com.avast.android.burger.event.TemplateBurgerEvent;

public interface BurgerEventSink {

    void addEvent(TemplateBurgerEvent event);
}
