/*
 * The event bus under the short name some parts of the program inject; a, b and c are post,
 * register and unregister.
 */
package com.obvivik.tablet.billing;

public class dgs extends EventBus {

    public dgs() {
        super();
    }

    public dgs(BusThreadPolicy policy, String identifier) {
        super(policy, identifier);
    }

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
