/*
 * The event bus under the short name some parts of the program inject. Every bus is an EventBus;
 * a, b and c are its post, register and unregister.
 */
package com.obvivik.tablet.billing;

public abstract class dgs extends MessageBus {

    public void a(Object event) {
        post(event);
    }

    public void b(Object object) {
        register(object);
    }

    public void c(Object object) {
        unregister(object);
    }
}
