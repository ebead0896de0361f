package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;

import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityKey;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

/**
 * The card of the Wi-Fi scan screen once the scan of the connected network finished: what it shows
 * for a network with a problem and for a clean one.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSecurityScanCardTest {

    private static final String SSID = "CafeFree";
    private static final String GATEWAY_MAC = "a4:2b:b0:11:22:33";

    @Test
    public void theFinishedScanShowsTheIssuesOfTheNetworkOrThatItIsSafe() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(info);

        NetworkSecurityCardViewModel card = new NetworkSecurityCardViewModel(context, 0, () -> { });
        NetworkSecurityFragmentBinding binding = NetworkSecurityFragmentBinding.inflate(LayoutInflater.from(context), null, false);
        binding.setViewModel(card);

        NetworkSecurityKey key = new NetworkSecurityKey(SSID, GATEWAY_MAC);
        NetworkSecurityScanInfo scanInfo = new NetworkSecurityScanInfo(SSID, GATEWAY_MAC, 1000L);
        NetworkSecurityResult unencrypted = new NetworkSecurityResult(SSID, GATEWAY_MAC,
                NetworkSecurityResult.SCAN_TYPE_ENCRYPTION, NetworkSecurityResult.ISSUE_NO_ENCRYPTION, 1000L);
        card.onScanFinished(new NetworkSecurityResults(key, scanInfo, Collections.singletonList(unencrypted),
                Collections.<NetworkSecurityIgnoredResult>emptyList(), null), true);
        binding.executePendingBindings();

        assertEquals(1, card.getState());
        assertEquals("Wi-Fi scan finished", binding.title.getText().toString());
        assertEquals("1 issue found", binding.footer.getText().toString());

        card.onScanFinished(new NetworkSecurityResults(key, scanInfo, Collections.<NetworkSecurityResult>emptyList(),
                Collections.<NetworkSecurityIgnoredResult>emptyList(), null), true);
        binding.executePendingBindings();

        assertEquals(2, card.getState());
        assertEquals("Your network is safe", binding.footer.getText().toString());
    }
}
