/*
 * Turns bus events of one class into a dsb. Each subscription builds a BusEventHandler, registers
 * it with the dgs bus on the main thread, and removes it there again when the subscription is
 * disposed. The handler filters incoming events by class and forwards matches to the emitter on
 * the looper of the thread that ran subscribe. The result goes through b with the shared bus
 * scheduler from RxSchedulers, and register and unregister share one mainHandler so both pass
 * through the main thread's queue.
 */
package com.obvivik.tablet.billing;

import android.os.Handler;
import android.os.Looper;

import com.obvivik.tablet.billing.dgs;
import com.obvivik.tablet.billing.dgy;
import com.obvivik.tablet.billing.dsb;
import com.obvivik.tablet.billing.dsc;
import com.obvivik.tablet.billing.dsd;
import com.obvivik.tablet.billing.dst;
import com.obvivik.tablet.billing.dsw;

public class BusEvents {
    /**
     * An {@link dsb} that listens on a given event type.
     */
    public static <T> dsb<T> observeBusEvents(dgs bus, Class<T> eventClass) {
        return dsb.a(new BusSubscribeOnSubscribe<>(bus, eventClass))
                .b(RxSchedulers.getBusScheduler());
    }

    /**
     * {@link dsd} implementation for {@link BusEvents#observeBusEvents}.
     */
    private static class BusSubscribeOnSubscribe<T> implements dsd<T> {

        dgs bus;
        Class<T> eventClass;
        Handler mainHandler;

        public BusSubscribeOnSubscribe(dgs bus, Class<T> eventClass) {
            this.bus = bus;
            this.eventClass = eventClass;
            mainHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void subscribe(final dsc<T> emitter) throws Exception {
            // The delivery Handler is bound to Looper.myLooper() at subscribe time, so events
            // reach the emitter on the subscribing thread, not on whichever thread calls onEvent.
            final BusEventHandler<T> handler = new BusEventHandler<>(
                    eventClass,
                    new Handler(Looper.myLooper()),
                    emitter);

            // Registering and unregistering must happen on main thread.
            mainHandler.post(
                    () -> registerSubscriber(handler)
            );

            /*
             * Register an unsubscription callback. Registration can happen on any thread.
             */
            emitter.a(dst.a(
                    (dsw) () -> unregisterSubscriberOnMain(handler)
            ));
        }

        /**
         * @param handler The EventBusSubscriber
         */
        private void registerSubscriber(BusEventHandler<T> handler) {
            bus.b(handler);
        }

        /**
         * @param handler The EventBusSubscriber
         */
        private void unregisterSubscriberOnMain(final BusEventHandler<T> handler)
                throws Exception {
            // Posting to the same main Handler as the register keeps both in queue order, so an
            // unregister triggered right after subscribe still runs after the register.
            mainHandler.post(
                    () -> unregisterSubscriber(handler)
            );
        }

        /**
         * @param handler The EventBusSubscriber
         */
        private void unregisterSubscriber(BusEventHandler<T> handler) {
            bus.c(handler);
        }
    }

    /**
     * EventBusSubscriber class that is registered to the EventBus when the
     * associated Observable is subscribed to.
     *
     * @param <T> The type of the message. Must match the type specified in
     *            {@link BusEvents#observeBusEvents}.
     */
    private static class BusEventHandler<T> {
        final Class<T> eventClass;
        final Handler handler;
        final dsc<T> emitter;

        public BusEventHandler(
                Class<T> eventClass,
                Handler handler,
                dsc<T> emitter) {
            this.eventClass = eventClass;
            this.handler = handler;
            this.emitter = emitter;
        }

        @dgy
        public void onEvent(T event) {
            // T is erased at runtime, so onEvent accepts any object. This check limits delivery to
            // eventClass and its subclasses and silently drops everything else.
            if (!eventClass.isAssignableFrom(event.getClass())) {
                return;
            }

            handler.post(
                    () -> deliver(event)
            );
        }

        private void deliver(T event) {
            emitter.a( event);
        }
    }
}
