/*
 * Injects the engine's shared objects into a CoreEngineInterface. initialize builds one provider
 * per dependency and wraps each in DoubleCheck, so repeated get() calls return a single instance
 * per injector. It then hands six of these providers to CoreEngineMembersInjector, and
 * injectMembers simply delegates to that injector. The holders, the ServerManager and the updaters
 * are therefore shared by every object injected through one DaggerEngineInjector. A second
 * injector made with builder().build() gets its own separate set.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.engine.internal.CoreEngineInterface;
import com.avast.android.sdk.engine.internal.CoreEngineMembersInjector;
import com.avast.android.sdk.engine.internal.MessageScanHelper;
import com.avast.android.sdk.engine.internal.MessageScanHelperFactory;
import com.avast.android.sdk.engine.internal.ServerManager;
import com.avast.android.sdk.engine.internal.ServerManagerFactory;
import com.avast.android.sdk.engine.internal.UpdateManager;
import com.avast.android.sdk.engine.internal.UpdateManagerFactory;
import com.avast.android.sdk.engine.internal.di.modules.SdkModule;
import com.avast.android.sdk.engine.internal.vps.update.diff.VpsUpdater;
import com.avast.android.sdk.engine.internal.vps.update.diff.VpsUpdaterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEngineInjector implements EngineInjector {
  private Provider<UpdateManager> coreProvider;

  private Provider<DirectVpsUpdater> updaterProvider;

  private Provider<ServerManager> serverManagerProvider;

  private Provider<VpsUpdater> diffProvider;

  private Provider<MessageScanHelper> helperProvider;

  private Provider<EngineConfigHolder> engineConfigProvider;

  private Provider<StatusHolder> statusProvider;

  private Provider<ScanTaskHolder> sessionProvider;

  private MembersInjector<CoreEngineInterface> coreEngineInjector;

  /**
   * Reachable only through Builder.build(). The assert runs only when JVM assertions are enabled.
   */
  private DaggerEngineInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each provider passed as an argument must already be assigned
   * or a null field would be captured. serverManagerProvider comes before updaterProvider and
   * coreProvider, which both use it. updaterProvider and diffProvider come before coreProvider.
   */
  private void initialize(final Builder builder) {

    this.engineConfigProvider = DoubleCheck.provider(EngineConfigHolderFactory.provider());

    this.statusProvider = DoubleCheck.provider(StatusHolderFactory.provider());

    this.sessionProvider = DoubleCheck.provider(ScanTaskHolderFactory.provider());

    this.serverManagerProvider = DoubleCheck.provider(ServerManagerFactory.getFactory());

    // HttpDownloaderFactory.provider() is passed without a DoubleCheck wrapper, here and again
    // for diffProvider, so whether both updaters see one dependency object rests on that factory.
    this.updaterProvider =
        DoubleCheck.provider(
            UpdaterModule.create(
                serverManagerProvider,
                HttpDownloaderFactory.provider()));

    this.diffProvider =
        DoubleCheck.provider(VpsUpdaterFactory.createFactory(HttpDownloaderFactory.provider()));

    this.coreProvider =
        DoubleCheck.provider(
            UpdateManagerFactory.create(serverManagerProvider, updaterProvider, diffProvider));

    this.helperProvider = DoubleCheck.provider(MessageScanHelperFactory.getFactory());

    this.coreEngineInjector =
        CoreEngineMembersInjector.create(
            engineConfigProvider,
            statusProvider,
            sessionProvider,
            updaterProvider,
            coreProvider,
            helperProvider);
  }

  @Override
  public void injectMembers(CoreEngineInterface coreEngine) {
    coreEngineInjector.injectMembers(coreEngine);
  }

  public static final class Builder {
    private Builder() {}

    public EngineInjector build() {
      return new DaggerEngineInjector(this);
    }

    @Deprecated
    public Builder sdkModule(SdkModule sdkModule) {
      Preconditions.checkNotNull(sdkModule);
      return this;
    }
  }
}
