/*
 * Builds AlphaCommunicator instances from three providers, wrapping the LqsApi provider in a Lazy
 * and resolving the other two at construction time. create is the static entry point the component
 * uses.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.api.LqsApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlphaCommunicatorFactory implements Factory<AlphaCommunicator> {

    private final Provider<LqsApi> lqsApiProvider;
    private final Provider<BackendExceptionMapper> errorConverterProvider;
    private final Provider<LqsTracker> resultListenerProvider;

    public AlphaCommunicatorFactory(Provider<LqsApi> lqsApiProvider,
                                    Provider<BackendExceptionMapper> errorConverterProvider,
                                    Provider<LqsTracker> resultListenerProvider) {
        this.lqsApiProvider = lqsApiProvider;
        this.errorConverterProvider = errorConverterProvider;
        this.resultListenerProvider = resultListenerProvider;
    }

    /**
     * Returns a new communicator on every call; the single instance comes only from the
     * DoubleCheck wrapper the component puts around this factory.
     */
    @Override
    public AlphaCommunicator get() {
        return newInstance();
    }

    public AlphaCommunicator newInstance() {
        // DoubleCheck.lazy defers the LqsApi provider's get until the communicator first asks for
        // it and then keeps that result.
        return new AlphaCommunicator(DoubleCheck.lazy(lqsApiProvider),
                errorConverterProvider.get(),
                resultListenerProvider.get());
    }

    public static AlphaCommunicatorFactory create(Provider<LqsApi> lqsApiProvider,
                                                  Provider<BackendExceptionMapper> errorConverterProvider,
                                                  Provider<LqsTracker> resultListenerProvider) {
        return new AlphaCommunicatorFactory(lqsApiProvider, errorConverterProvider, resultListenerProvider);
    }
}
