/*
 * The application's own module: the application and its context, for the graph's bindings, and the
 * Firebase tracker the feed reports through.
 */
package com.avast.android.mobilesecurity;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvivik.tablet.billing.FirebaseTrackerHolder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
  private final MobileSecurityApplication application;

  public AppModule(MobileSecurityApplication application) {
    this.application = application;
  }

  @Provides
  @Singleton
  public MobileSecurityApplication provideApplication() {
    return application;
  }

  @Provides
  @Application
  public Context provideContext() {
    return application.getApplicationContext();
  }

  @Provides
  @Singleton
  public FirebaseTrackerHolder provideFirebaseTrackerHolder() {
    return FirebaseTrackerHolder.create(FirebaseAnalytics.getInstance(application));
  }
}
