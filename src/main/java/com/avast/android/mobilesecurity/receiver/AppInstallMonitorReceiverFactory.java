/*
 * A factory builds a new AppInstallMonitorReceiver on every get() call, pulling each dependency
 * from its Provider. The context and the EULA helper are resolved right away. The bus and the
 * firewall DAO are wrapped as Lazy, so they are only resolved when the receiver first uses them.
 */
package com.avast.android.mobilesecurity.receiver;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory keeps no instance of its own. Any singleton reuse of the receiver has to come from
 * whatever code calls get().
 */
public final class AppInstallMonitorReceiverFactory implements Factory<AppInstallMonitorReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<FirewallRulesDao> firewallRuleDaoProvider;

  private final Provider<EulaHelper> eulaManagerProvider;

  public AppInstallMonitorReceiverFactory(Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<FirewallRulesDao> firewallRuleDaoProvider,
      Provider<EulaHelper> eulaManagerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.firewallRuleDaoProvider = firewallRuleDaoProvider;
    this.eulaManagerProvider = eulaManagerProvider;
  }

  @Override
  public AppInstallMonitorReceiver get() {
    // DoubleCheck.lazy resolves its provider on the first get() and caches the result. Later calls
    // on that Lazy therefore return the same bus or DAO.
    return new AppInstallMonitorReceiver(contextProvider.get(), DoubleCheck.lazy(busProvider), DoubleCheck.lazy(firewallRuleDaoProvider), eulaManagerProvider.get());  }

  /**
   * Static creation entry point that just wraps the four providers.
   */
  public static AppInstallMonitorReceiverFactory create(Provider<Context> contextProvider, Provider<EventBus> busProvider, Provider<FirewallRulesDao> firewallRuleDaoProvider, Provider<EulaHelper> eulaManagerProvider) {
    return new AppInstallMonitorReceiverFactory(contextProvider, busProvider, firewallRuleDaoProvider, eulaManagerProvider);
  }
}
