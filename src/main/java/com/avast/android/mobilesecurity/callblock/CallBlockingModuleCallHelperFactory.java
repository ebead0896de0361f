/*
 * Factory that supplies the CallHelper binding by passing the telephony call source from
 * its provider to CallBlockingModule.provideCallHelper. get rejects a null result with the
 * checkNotNull message, so a null from the module fails at injection time.
 */
package com.avast.android.mobilesecurity.callblock;

import com.obvivik.tablet.billing.TelephonyCallSource;
import com.obvivik.tablet.billing.CallHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallBlockingModuleCallHelperFactory implements Factory<CallHelper> {
    private final CallBlockingModule module;

    private final Provider<TelephonyCallSource> telephonyCallSourceProvider;

    public CallBlockingModuleCallHelperFactory(CallBlockingModule module, Provider<TelephonyCallSource> telephonyCallSourceProvider) {
        this.module = module;
        this.telephonyCallSourceProvider = telephonyCallSourceProvider;
    }

    @Override
    public CallHelper get() {
        // The provider is resolved on each call, and the module returns that same object.
        return Preconditions.checkNotNull(module.provideCallHelper(telephonyCallSourceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CallBlockingModuleCallHelperFactory create(CallBlockingModule module, Provider<TelephonyCallSource> telephonyCallSourceProvider) {
        return new CallBlockingModuleCallHelperFactory(module, telephonyCallSourceProvider);
    }
}
