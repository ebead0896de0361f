/*
 * Network-security tab of the ignore list. It gives the base fragment a loader built from the
 * network-security DAOs and engine holder, and picks its empty hint from the current Wi-Fi state.
 * A ConnectionState event calls destroyLoader, dropping the loader the base fragment started.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.os.Bundle;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ConnectionState;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;

import javax.inject.Inject;

public class NetworkSecurityIgnoreListFragment extends BaseIgnoreListFragment {
   @Inject
   NetworkSecurityEngineComponentHolder mNetworkSecurityEngineComponentHolder;
   @Inject
   IgnoredResultDao mNetworkSecurityIgnoredResultDao;
   @Inject
   NetworkSecurityResultDao mNetworkSecurityResultDao;

   @Override
   protected void injectDependencies() {
      super.injectDependencies();
      // Runs after the base-class injection so this fragment's extra DAO and holder fields are
      // filled too.
      MobileSecurityApplication.from(this.getActivity()).getComponent().inject(this);
   }

   @Override
   public android.support.v4.content.Loader<IgnoredIssuesLoader.IgnoredIssuesResult> onCreateLoader(int id, Bundle args) {
      return new IgnoredIssuesLoader(this.getActivity(), 1, this.mNetworkSecurityResultDao, this.mNetworkSecurityIgnoredResultDao, true, this.mNetworkSecurityEngineComponentHolder);
   }

   @Override
   public String getEmptyHintText() {
      // Evaluated on each updateEmptyState call, so the hint follows the Wi-Fi connection at that
      // moment.
      return WifiNetworkUtils.isWifiConnected(this.getContext())?this.getString(R.string.ignore_list_empty_hint_network_tab):this.getString(R.string.ignore_list_empty_hint_disconnected_from_wifi);
   }

   /**
    * Any ConnectionState, connected or not, leads to destroyLoader.
    */
   @Subscribe
   public void onConnectivityChanged(ConnectionState connectionState) {
      this.destroyLoader();
   }
}
