package com.avast.android.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseHelper;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.networksecurity.engine.results.NetworkSecurityResultProcessor;
import com.avast.android.networksecurity.checks.results.NetworkScannerResult;
import com.obvivik.tablet.billing.NetworkScannerWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WifiScanTest {

    private static final String GATEWAY_MAC = "a4:2b:b0:11:22:33";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private WifiManager wifiManager;
    private File arpTable;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = IpUtils.parseIpv4("192.168.1.1");
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        arpTable = folder.newFile("arp");
        Files.write(arpTable.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "192.168.1.1      0x1         0x2         " + GATEWAY_MAC + "     *        wlan0\n").getBytes(StandardCharsets.UTF_8));
    }

    private void connectTo(String ssid, String bssid, String capabilities) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(wifiManager).setConnectionInfo(info);
        ScanResult accessPoint = new ScanResult();
        accessPoint.SSID = ssid;
        accessPoint.BSSID = bssid;
        accessPoint.capabilities = capabilities;
        shadowOf(wifiManager).setScanResults(Collections.singletonList(accessPoint));
    }

    private NetworkScannerResult scan(NetworkScannerWrapper wrapper) throws InterruptedException {
        final BlockingQueue<Object> outcome = new ArrayBlockingQueue<>(1);
        assertTrue(wrapper.startScan(new NetworkScanner.NetworkScannerListener() {
            @Override
            public void onNetworkScannerFinished(NetworkScannerResult result) {
                outcome.add(result);
            }

            @Override
            public void onPreCheckUpdate(NetworkScannerProgress progress) {
            }

            @Override
            public void onPostCheckUpdate(NetworkScannerProgress progress) {
            }

            @Override
            public void onFailure(NetworkScannerError error, NetworkScannerResult partialResult) {
                outcome.add(error);
            }
        }));
        Object result = outcome.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(result), result instanceof NetworkScannerResult);
        return (NetworkScannerResult) result;
    }

    @Test
    public void openNetworkIsReportedUnencryptedAndWpa2NetworkIsNot() throws Exception {
        NetworkScannerWrapper wrapper = new NetworkScannerWrapper(context, arpTable);
        NetworkSecurityResultDao dao = new NetworkSecurityDatabaseHelper(context).getResultDao();
        NetworkSecurityDatabaseHelper database = new NetworkSecurityDatabaseHelper(context);
        NetworkSecurityResultProcessor processor = new NetworkSecurityResultProcessor(dao, database.getScanInfoDao());

        connectTo("CafeFreeWiFi", "02:00:00:aa:bb:01", "[ESS]");
        NetworkScannerResult open = scan(wrapper);
        assertEquals("CafeFreeWiFi", open.getNetworkInfo().getSsid());
        assertEquals(GATEWAY_MAC, open.getNetworkInfo().getGatewayMac());
        assertTrue(open.getEncryptionResult().isNoEncryption());
        processor.process(open);
        List<NetworkSecurityResult> stored = dao.getResults("CafeFreeWiFi", GATEWAY_MAC);
        assertEquals(1, stored.size());
        assertEquals(NetworkSecurityResult.SCAN_TYPE_ENCRYPTION, stored.get(0).getScanType());
        assertEquals(NetworkSecurityResult.ISSUE_NO_ENCRYPTION, stored.get(0).getIssueType());

        connectTo("HomeNet", "02:00:00:aa:bb:02", "[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]");
        NetworkScannerResult secured = scan(wrapper);
        assertEquals("WPA2", secured.getEncryptionResult().getEncryptionType());
        processor.process(secured);
        assertTrue(dao.getResults("HomeNet", GATEWAY_MAC).isEmpty());

        connectTo("OldRouter", "02:00:00:aa:bb:03", "[WEP][ESS]");
        NetworkScannerResult wep = scan(wrapper);
        assertTrue(wep.getEncryptionResult().isWeakEncryption());
        processor.process(wep);
        assertEquals(NetworkSecurityResult.ISSUE_WEP, dao.getResults("OldRouter", GATEWAY_MAC).get(0).getIssueType());
    }
}
