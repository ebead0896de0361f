/*
 * Turns bus events of one class into an Observable. Each subscription builds a BusEventHandler, registers
 * it with the bus on the main thread, and removes it there again when the subscription is
 * disposed. The handler filters incoming events by class and forwards matches to the emitter on
 * the looper of the thread that ran subscribe. The result is subscribed on the shared bus
 * scheduler from RxSchedulers, and register and unregister share one mainHandler so both pass
 * through the main thread's queue.
 */
package com.obvivik.tablet.billing;

import android.os.Handler;
import android.os.Looper;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

public class BusEvents {
    /**
     * An {@link Observable} that listens on a given event type.
     */
    public static <T> Observable<T> observeBusEvents(EventBus bus, Class<T> eventClass) {
        return Observable.create(new BusSubscribeOnSubscribe<>(bus, eventClass))
                .subscribeOn(RxSchedulers.getBusScheduler());
    }

    /**
     * {@link ObservableOnSubscribe} implementation for {@link BusEvents#observeBusEvents}.
     */
    private static class BusSubscribeOnSubscribe<T> implements ObservableOnSubscribe<T> {

        EventBus bus;
        Class<T> eventClass;
        Handler mainHandler;

        public BusSubscribeOnSubscribe(EventBus bus, Class<T> eventClass) {
            this.bus = bus;
            this.eventClass = eventClass;
            mainHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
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
            emitter.setDisposable(Disposables.fromAction(
                    (Action) () -> unregisterSubscriberOnMain(handler)
            ));
        }

        /**
         * @param handler The EventBusSubscriber
         */
        private void registerSubscriber(BusEventHandler<T> handler) {
            bus.register(handler);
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
            bus.unregister(handler);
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
        final ObservableEmitter<T> emitter;

        public BusEventHandler(
                Class<T> eventClass,
                Handler handler,
                ObservableEmitter<T> emitter) {
            this.eventClass = eventClass;
            this.handler = handler;
            this.emitter = emitter;
        }

        @Subscribe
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
            emitter.onNext(event);
        }
    }
}
