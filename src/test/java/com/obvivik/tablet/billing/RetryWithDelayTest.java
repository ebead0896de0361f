package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

/** A failing request is tried again after the delay, up to the retry limit, then its error passes on. */
@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {

    @Test
    public void failuresAreRetriedAfterTheDelayUpToTheLimit() {
        TestScheduler scheduler = new TestScheduler();
        AtomicInteger calls = new AtomicInteger();
        Observable<String> lookup = Observable.fromCallable(() -> {
            if (calls.incrementAndGet() < 3) {
                throw new IOException("offline");
            }
            return "10.0.0.1";
        });

        TestObserver<String> ok = lookup.retryWhen(new RetryWithDelay(3, 3000, scheduler)).test();
        scheduler.advanceTimeBy(2999, TimeUnit.MILLISECONDS);
        assertEquals(1, calls.get());
        scheduler.advanceTimeBy(3001, TimeUnit.MILLISECONDS);
        ok.assertValue("10.0.0.1");
        assertEquals(3, calls.get());

        calls.set(-10);
        TestObserver<String> failed = lookup.retryWhen(new RetryWithDelay(3, 3000, scheduler)).test();
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES);
        failed.assertError(IOException.class);
        assertEquals(-6, calls.get());
    }
}
