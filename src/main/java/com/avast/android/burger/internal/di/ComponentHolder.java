/*
 * Keeps one process-wide BurgerComponent. init stores it once and throws IllegalStateException on
 * a second call, and getComponent returns null until init has run.
 */
package com.avast.android.burger.internal.di;

public class ComponentHolder {
    private static BurgerComponent component;

    private ComponentHolder() {
    }

    public static void init(BurgerComponent _component) {
        if (component != null) {
            throw new IllegalStateException("ComponentHolder already initialized!");
        }

        synchronized (ComponentHolder.class) {
            component = _component;
        }
    }

    public static BurgerComponent getComponent() {
        return component;
    }
}
