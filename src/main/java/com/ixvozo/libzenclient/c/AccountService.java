package com.ixvozo.libzenclient.c;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.toolkit.log2.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The user-account step of a ZEN login: sends the login name and password to the account server
 * (the ZEN server setting, AuthResult.getServerUrl) and hands its answer to the handler as a
 * message whose what is the HTTP status (-1 when the server could not be reached) and whose obj
 * is the body. The server creates the account or logs in to it; its answer carries the account's
 * id, hash and token.
 */
public class AccountService {

    public static void authenticate(final Context context, final Handler handler, final String loginName,
                                    final String password, final boolean keepSession) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                String body = "";
                HttpURLConnection connection = null;
                try {
                    JSONObject request = new JSONObject();
                    request.put("login", loginName);
                    request.put("password", password);
                    request.put("keepSession", keepSession);
                    connection = (HttpURLConnection) new URL(AuthResult.getServerUrl() + "/ua/accounts").openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = connection.getOutputStream();
                    out.write(request.toString().getBytes("UTF-8"));
                    out.close();
                    status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    if (in != null) {
                        ByteArrayOutputStream answer = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            answer.write(buffer, 0, read);
                        }
                        in.close();
                        body = answer.toString("UTF-8");
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                    status = -1;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                handler.sendMessage(Message.obtain(handler, status, body));
            }
        }, "ZenAccountService").start();
    }
}
