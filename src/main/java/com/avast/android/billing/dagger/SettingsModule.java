/*
 * Dagger module binding one BillingPreferences built from the Context and the BillingJsonParser,
 * so every user of the component gets the same instance.
 */
package com.avast.android.billing.dagger;

import android.content.Context;

import com.obvivik.tablet.billing.BillingJsonParser;
import com.obvivik.tablet.billing.BillingPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingsModule {

    @Provides
    @Singleton
    public BillingPreferences provideSettings(Context context, BillingJsonParser gson) {
        return new BillingPreferences(context, gson);
    }

}
