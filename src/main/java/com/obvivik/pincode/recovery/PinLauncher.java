package com.obvivik.pincode.recovery;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.request.ServerConfig;
import com.ixvozo.toolkit.tasks.Module;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The PIN recovery request of the recovery feature: asks the toolkit server (ServerConfig's
 * address) to mail the PIN (sendPin) or a recovery link for the recovery token (launch) to the
 * recovery address. Runs off the main thread; the answer (sent or not) goes to the listener as
 * message 2001.
 */
public class PinLauncher extends Module {

    public static void sendPin(Context context, Handler listener, String email, String pin) {
        JSONObject request = new JSONObject();
        try {
            request.put("type", "pin_recovery");
            request.put("email", email);
            request.put("pin", pin);
        } catch (Exception e) {
            Logger.error(e);
        }
        post(context.getApplicationContext(), listener, request);
    }

    public static void launch(Context context, ListenerAdapter listener, String email, String token, String product) {
        JSONObject request = new JSONObject();
        try {
            request.put("type", "pin_recovery_link");
            request.put("email", email);
            request.put("token", token);
            request.put("product", product);
        } catch (Exception e) {
            Logger.error(e);
        }
        post(context.getApplicationContext(), listener, request);
    }

    private static void post(final Context context, final Handler listener, final JSONObject request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean sent = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            new ServerConfig(context).getServerUrl()).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = connection.getOutputStream();
                    out.write(request.toString().getBytes("UTF-8"));
                    out.close();
                    sent = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                    connection.disconnect();
                } catch (Exception e) {
                    Logger.error(e);
                }
                if (listener != null) {
                    Message.obtain(listener, ListenerAdapter.MSG_RECOVERY_RESULT, sent).sendToTarget();
                }
            }
        }, "PinRecovery").start();
    }
}
