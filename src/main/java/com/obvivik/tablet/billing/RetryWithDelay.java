/*
 * Supplies, through apply, the function that turns a stream of errors into a stream of waits: each
 * error is numbered and answered with a delay on the configured scheduler until maxRetries errors
 * have been seen, and after that the error itself is emitted. The two-argument constructor leaves
 * the scheduler to Schedulers.computation().
 */
package com.obvivik.tablet.billing;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/*
 * Will retry whenever error is emitted, until the number of retries is greater then the limit.
 * Waits before each retry.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int delayMillis;
    private final Scheduler scheduler;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this(maxRetries, delayMillis, null);
    }

    public RetryWithDelay(final int maxRetries, final int delayMillis, final Scheduler scheduler) {
        // Zero or negative limits are rejected here, so apply can assume at least one retry.
        if (maxRetries <= 0) {
            throw new IllegalArgumentException("maxRetries must be greater than 0.");
        }

        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.scheduler = scheduler == null ? Schedulers.computation() : scheduler;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) throws Exception {
        // Traced with maxRetries 3 and delayMillis 500: errors 1, 2 and 3 each get a 500 ms wait.
        // Error 4 fails attempt <= maxRetries and is passed on, which is why the counter runs to
        // maxRetries + 1.
        return errors.zipWith(Observable.range(1, maxRetries + 1), Pair::new)
                .flatMap(
                        attemptData -> {
                            /*
                             * Each error is paired with the number of its attempt, starting at 1.
                             */
                            final Throwable error = attemptData.first;
                            final int attempt = attemptData.second;

                            /*
                             * While attempts remain, retry after the delay; otherwise pass the
                             * error on.
                             */
                            return attempt <= maxRetries ? Observable.timer(delayMillis, TimeUnit.MILLISECONDS, scheduler)
                                    : Observable.error(error);
                        }
                );
    }
}
