/*
 * Fills the six dependency fields of a CoreEngineInterface instance from Dagger providers. The
 * providers are captured once, through the constructor or the static create method. Each
 * injectFields call then asks every provider for a value again, in a fixed order, and writes the
 * results straight into the instance's fields. Whether those values are shared instances depends
 * on each provider's own scoping.
 */
package com.avast.android.sdk.engine.internal;

import com.obvivik.tablet.billing.DirectVpsUpdater;
import com.obvivik.tablet.billing.EngineConfigHolder;
import com.obvivik.tablet.billing.ScanTaskHolder;
import com.obvivik.tablet.billing.StatusHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked,rawtypes")
public final class CoreEngineMembersInjector implements MembersInjector<CoreEngineInterface>{
  private final Provider<EngineConfigHolder> configHolderProvider;
  private final Provider<StatusHolder> vpsInfoProvider;
  private final Provider<ScanTaskHolder> analyticsProvider;
  private final Provider<DirectVpsUpdater> updaterProvider;
  private final Provider<UpdateManager> synchronizerProvider;
  private final Provider<MessageScanHelper> messageScanProvider;

  @Override
  public void injectMembers(CoreEngineInterface instance) {
    injectFields(instance);
  }

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider shows up later as a NullPointerException inside injectFields.
   */
  public CoreEngineMembersInjector(Provider<EngineConfigHolder> configHolderProvider, Provider<StatusHolder> vpsInfoProvider, Provider<ScanTaskHolder> analyticsProvider, Provider<DirectVpsUpdater> updaterProvider, Provider<UpdateManager> synchronizerProvider, Provider<MessageScanHelper> messageScanProvider)  {  
    assert configHolderProvider != null;
    this.configHolderProvider = configHolderProvider;
    assert vpsInfoProvider != null;
    this.vpsInfoProvider = vpsInfoProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert updaterProvider != null;
    this.updaterProvider = updaterProvider;
    assert synchronizerProvider != null;
    this.synchronizerProvider = synchronizerProvider;
    assert messageScanProvider != null;
    this.messageScanProvider = messageScanProvider;
  }

  public static MembersInjector<CoreEngineInterface> create(Provider<EngineConfigHolder> configHolderProvider, Provider<StatusHolder> vpsInfoProvider, Provider<ScanTaskHolder> analyticsProvider, Provider<DirectVpsUpdater> updaterProvider, Provider<UpdateManager> synchronizerProvider, Provider<MessageScanHelper> messageScanProvider)  {  
      return new CoreEngineMembersInjector(configHolderProvider, vpsInfoProvider, analyticsProvider, updaterProvider, synchronizerProvider, messageScanProvider);
  }


  /**
   * Field names differ from provider names: the StatusHolder goes to mVpsInformationHolder,
   * ScanTaskHolder to mAnalyticsHelperHolder and UpdateManager to mSynchronizer.
   */
  public void injectFields(CoreEngineInterface instance) {
    // Fails before any provider is asked for a value, so a null target triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEngineConfigHolder = configHolderProvider.get();
    instance.mVpsInformationHolder = vpsInfoProvider.get();
    instance.mAnalyticsHelperHolder = analyticsProvider.get();
    instance.mDirectVpsUpdater = updaterProvider.get();
    instance.mSynchronizer = synchronizerProvider.get();
    instance.mMessageScanHelper = messageScanProvider.get();
  }

}
