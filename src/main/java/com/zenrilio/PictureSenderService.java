package com.zenrilio;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zenrilio.receiver.ConnectivityChangeReceiver;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.request.ServerConfig;
import com.ixvozo.toolkit.uid.UidProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the camera-trap picture ("pt_image_path") to the toolkit server. Without a connection, or
 * when the upload fails, the path is kept in the anti-theft prefs and ConnectivityChangeReceiver is
 * enabled: once the network is back it asks the anti-theft feature (9000/9001) to send it again.
 */
public class PictureSenderService extends IntentService {

    public PictureSenderService() {
        super("PictureSenderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String path = intent != null ? intent.getStringExtra("pt_image_path") : null;
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Logger.debug("no picture to send");
            return;
        }
        AntiTheftPrefs prefs = new AntiTheftPrefs(this);
        if (NetworkUtils.isConnected(this) && upload(path)) {
            prefs.remove("picture_url");
        } else {
            prefs.setPictureUrl(path);
            ComponentName receiver = new ComponentName(this, ConnectivityChangeReceiver.class);
            getPackageManager().setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    private boolean upload(String path) {
        HttpURLConnection connection = null;
        try {
            String uid = UidProvider.getUid(this);
            URL url = new URL(new ServerConfig(this).getServerUrl() + "/antitheft/picture?uid="
                    + URLEncoder.encode(uid != null ? uid : "", "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "image/jpeg");
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(path);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            int code = connection.getResponseCode();
            Logger.debug("picture sent: " + code);
            return code >= 200 && code < 300;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
