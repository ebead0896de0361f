/*
 * Tracks two VPN-related state streams, one from SecureLineConnector callbacks and one from
 * VpnController observers, and turns their transitions into calls on a VpnItemListener. It also
 * sends the user's connect actions down the first available path: a licensed secure VPN, an ASL
 * connection, or the purchase screen. Every listener and registration method does nothing when the
 * vpn_enabled flag is false. In that case no callbacks arrive, the listener stays null and
 * isVpnActive returns false.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.content.Context;

import com.obvivik.tablet.billing.SecureLineConnector;
import com.obvivik.tablet.billing.VpnConnectionStateListener;
import com.obvivik.tablet.billing.VpnConnectionState;
import com.obvivik.tablet.billing.VpnController;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.vpn.VpnStateChecker;

import javax.inject.Inject;
import javax.inject.Named;

public class VpnItemHelper extends NetworkSecurityPromoHandler implements SecureLineConnector.VpnStateListener, VpnConnectionStateListener {

    private final Context context;

    private VpnItemListener listener;

    private final SecureLineConnector secureLineConnector;

    private final VpnController vpnSessionManager;

    private final VpnHelper vpnHelper;

    private final LicenseStatus licenseCheckHelper;

    private boolean registered;

    /**
     * Last value seen by onStateChanged, starting at 0 before any callback.
     */
    private int wifiState = 0;

    /**
     * Last value seen by onVpnStateChanged, starting at -1 before any callback.
     */
    private int vpnState = -1;

    /**
     * Set only by onAslStateChanged, and it decides the middle branch of both startVpnFlow and
     * getPurchaseSource.
     */
    private Boolean aslConnected = false;

    private final boolean vpnEnabled;

    @Inject
    public VpnItemHelper(@Application Context context, SecureLineConnector secureLineConnector, VpnController vpnSessionManager,
                  VpnHelper vpnHelper, PromoResultDao promoResultDao, LicenseStatus licenseCheckHelper, @Named("vpn_enabled_flag") boolean vpnEnabled) {
        super(promoResultDao);
        this.context = context;
        this.secureLineConnector = secureLineConnector;
        this.vpnSessionManager = vpnSessionManager;
        this.vpnHelper = vpnHelper;
        this.licenseCheckHelper = licenseCheckHelper;
        this.vpnEnabled = vpnEnabled;
    }

    public boolean isVpnAvailable() {
        return vpnEnabled && !VpnStateChecker.isVpnUp();
    }

    // reports transitions of the tunnel state to the listener for item 0
    @Override
    public void onVpnStateChanged(int state) {
        // Each change is judged against the previous state. From 2 to 1 shows active, from 2 to
        // any value other than 1 or 2 shows inactive, and from any other value into 2 asks for an
        // item update; 2 to 2 is silent.
        if (listener != null) {
            if (vpnState == 2) {
                if (state == 1) {
                    listener.showVpnActive(0);
                } else if (state != 2) {
                    listener.showVpnInactive(0);
                }
            } else if (state == 2) {
                listener.updateVpnItem(0);
            }
        }
        // The state is stored even when no listener is set, so a listener added later compares
        // against the real previous state.
        vpnState = state;
    }

    @Override
    public void onAslStateChanged(boolean connected) {
        aslConnected = connected;
    }

    // reports transitions of the VPN connection state to the listener for item 1
    @Override
    public void onStateChanged(VpnConnectionState newState) {
        int state = newState.getState();
        if (listener != null) {
            // From 5, a change to 7 shows active and a change to 4 shows inactive, while other
            // values are silent. Any change into 5 from another value asks for an item update.
            if (wifiState == 5) {
                if (state == 7) {
                    listener.showVpnActive(1);
                } else if (state == 4) {
                    listener.showVpnInactive(1);
                }
            } else if (state == 5) {
                listener.updateVpnItem(1);
            }
        }
        wifiState = state;
    }

    void onVpnCardClicked() {
        startVpnFlow("WIFI_ISSUES_VPN_CARD");
    }

    void onWifiHeaderClicked() {
        startVpnFlow("WIFI_ISSUES_HEADER");
    }

    public void onConnectVpnClicked() {
        startVpnFlow("WIFI_RESULTS_HEADER_CONNECT_VPN");
    }

    /**
     * The branch order sets the priority: a secure VPN license wins even when ASL is connected,
     * and the origin tag is used only on the purchase path.
     */
    private void startVpnFlow(String origin) {
        if (licenseCheckHelper.hasSecureVpn()) {
            // start avast VPN
            vpnHelper.startVpn(licenseCheckHelper);
        } else if (aslConnected) {
            // start ASL
            secureLineConnector.connectAsl();
        } else {
            // start purchase flow
            PurchaseActivity.start(context, PurchaseActivity.buildExtras(origin, null, "vpn_default"));
        }
    }

    public void setListener(VpnItemListener listener) {
        if (!vpnEnabled) {
            return;
        }
        this.listener = listener;
    }

    public void register() {
        if (!vpnEnabled) {
            return;
        }
        // The registered flag means repeated register or unregister calls have no extra effect, so
        // the helper is added to SecureLineConnector at most once.
        if (!registered) {
            secureLineConnector.addListener(this);
            registered = true;
        }
    }

    public void unregister() {
        if (!vpnEnabled) {
            return;
        }
        if (registered) {
            secureLineConnector.removeListener(this);
            registered = false;
        }
    }

    public void startWifiObserving() {
        if (!vpnEnabled) {
            return;
        }
        // Unlike register, no flag guards repeated calls here, so each start should be matched by
        // one stopWifiObserving.
        vpnSessionManager.addInfoObserver(this);
    }

    public void stopWifiObserving() {
        if (!vpnEnabled) {
            return;
        }
        vpnSessionManager.removeInfoObserver(this);
    }

    /**
     * With the VPN up, the network needs no VPN promo any more: it is marked as dismissed.
     */
    public void onVpnConnected(String ssid, String gatewayMac) {
        ignorePromoItem(ssid, gatewayMac);
    }

    public boolean isVpnActive() {
        // True when the last connection state was 5 or the last tunnel state was 2, as recorded by
        // the two callbacks.
        return vpnEnabled && (wifiState == 5 || vpnState == 2);
    }

    /**
     * Checks the same conditions in the same order as startVpnFlow, so it names the path a click
     * would take at that moment.
     */
    public String getPurchaseSource() {
        if (licenseCheckHelper.hasSecureVpn()) {
            return "connect_via_ams";
        }
        if (aslConnected) {
            return "connect_via_asl";
        }
        return "open_iab";
    }

    @Override
    protected int getPromoType() {
        return 0;
    }
}
