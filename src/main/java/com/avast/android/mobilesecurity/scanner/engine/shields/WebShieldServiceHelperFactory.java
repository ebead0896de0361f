/*
 * Dagger factory that builds WebShieldServiceHelper from five providers. get delegates to
 * newHelper, which asks each provider for a value at call time and passes them in constructor
 * order. create is the static entry point that wires the providers in.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;

import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebShieldServiceHelperFactory implements Factory<WebShieldServiceHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityLogHelper> activityLogHelperProvider;

  private final Provider<UrlInfoCache> urlRecorderProvider;

  private final Provider<Burger> burgerProvider;

  private final Provider<UrlEntryDao> urlEntryDaoProvider;

  @Override
  public WebShieldServiceHelper get() {
    // No caching here: every call constructs a new helper.
    return newHelper();
  }

  public WebShieldServiceHelperFactory(Provider<Context> contextProvider, Provider<ActivityLogHelper> activityLogHelperProvider, Provider<UrlInfoCache> urlRecorderProvider, Provider<Burger> burgerProvider, Provider<UrlEntryDao> urlEntryDaoProvider) {
    this.contextProvider = contextProvider;
    this.activityLogHelperProvider = activityLogHelperProvider;
    this.urlRecorderProvider = urlRecorderProvider;
    this.burgerProvider = burgerProvider;
    this.urlEntryDaoProvider = urlEntryDaoProvider;
  }

  public WebShieldServiceHelper newHelper() {
    // Provider order must match the constructor: context, activity log helper, URL info cache,
    // Burger, URL entry DAO.
    return new WebShieldServiceHelper(contextProvider.get(), activityLogHelperProvider.get(), urlRecorderProvider.get(), burgerProvider.get(), urlEntryDaoProvider.get());
  }

  public static WebShieldServiceHelperFactory create(Provider<Context> contextProvider, Provider<ActivityLogHelper> activityLogHelperProvider, Provider<UrlInfoCache> urlRecorderProvider, Provider<Burger> burgerProvider, Provider<UrlEntryDao> urlEntryDaoProvider) {
    // Only stores the providers; nothing is fetched until get or newHelper runs.
    return new WebShieldServiceHelperFactory(contextProvider, activityLogHelperProvider, urlRecorderProvider, burgerProvider, urlEntryDaoProvider);
  }
}
