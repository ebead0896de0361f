/*
 * The event bus under the name some screens inject it by: register, unregister and post. Every
 * bus is an EventBus.
 */
package com.obvivik.tablet.billing;

public abstract class MessageBus {

    public abstract void post(Object event);

    public abstract void register(Object object);

    public abstract void unregister(Object object);
}
