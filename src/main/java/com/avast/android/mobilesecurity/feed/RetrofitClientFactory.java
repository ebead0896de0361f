/*
 * Supplies the Retrofit Client used for the feed, built by FeedModule.provideVaarFeedClient from
 * the OkHttpClient instance that its provider returns.
 */
package com.avast.android.mobilesecurity.feed;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.client.Client;

public final class RetrofitClientFactory implements Factory<Client> {
  private final FeedModule feedModule;

  private final Provider<OkHttpClient> settingsStoreProvider;

  public RetrofitClientFactory(FeedModule feedModule, Provider<OkHttpClient> settingsStoreProvider) {
    this.feedModule = feedModule;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  /**
   * The settings store is requested again on each call. A null Client from the module is turned
   * into a NullPointerException rather than returned.
   */
  @Override
  public Client get() {
    Client result = feedModule.provideVaarFeedClient(settingsStoreProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitClientFactory create(FeedModule feedModule,
      Provider<OkHttpClient> settingsStoreProvider) {
    return new RetrofitClientFactory(feedModule, settingsStoreProvider);
  }
}
