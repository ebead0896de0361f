package com.ixvozo.toolkit.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.FeatureGetter;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.uid.UidManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Network state checks, and the toolkit service's comm module (feature 4000). Every feature adds
 * its comm tasks (BaseTask classes) through setComm; a command sent to 4000 goes to the task whose
 * id (getRetryCount) it names. A task that takes it (handleMessage) and may run (canRun, execute)
 * or has a request body (toJson) is prepared, posted as JSON to the toolkit server and handed the
 * answer (handleResult); any other task makes its own request in shouldRetry. All of it runs on one
 * background thread. The server is a setting (system property "ixvozo.toolkit.server") that
 * points at this machine.
 */
public class NetworkUtils implements ToolkitFeature {

    public static final int ID = 4000;

    public static final String DEFAULT_SERVER_URL = System.getProperty("ixvozo.toolkit.server", "http://localhost:8089/toolkit");
    public static final String AWS_SERVER_URL = System.getProperty("ixvozo.toolkit.server.aws", DEFAULT_SERVER_URL);
    public static final String DEFAULT_REQUEST_URI = DEFAULT_SERVER_URL + "/request";
    public static final String AWS_REQUEST_URI = AWS_SERVER_URL + "/request";

    private final Context context;
    private final FeatureGetter service;
    private License license;
    private final ConfigSource config;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public NetworkUtils(Context context, License license, ConfigSource config, UidManager uidManager) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.service = context instanceof FeatureGetter ? (FeatureGetter) context : null;
        this.license = license;
        this.config = config;
    }

    // --- network state ----------------------------------------------------------------------

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isAvailable();
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isInternetAvailable(Context context) {
        return isConnected(context);
    }

    // --- comm module -------------------------------------------------------------------------

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onMessage(Bundle message) {
        final int command = message != null ? message.getInt("__SAC2", -1) : -1;
        for (Class<? extends BaseTask> taskClass : collectTasks()) {
            final BaseTask task;
            try {
                task = taskClass.newInstance();
            } catch (Exception e) {
                Logger.logException(e);
                continue;
            }
            if (task.getRetryCount() != command) {
                continue;
            }
            task.setLicense(license);
            task.setListener(config);
            Message msg = Message.obtain();
            msg.what = command;
            msg.obj = message;
            if (task.handleMessage(context, msg)) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        runTask(task);
                    }
                });
            }
        }
    }

    /**
     * A task that can run as a plain request, or that has a request body (toJson: the feed sync,
     * anti-theft, receipt and billing comm client tasks; their answer goes to handleResult), is
     * posted; any other task (no body) does its own request in shouldRetry.
     */
    void runTask(BaseTask task) {
        if ((task.canRun(context) && task.execute(context)) || task.toJson(context) != null) {
            send(task);
        } else {
            task.shouldRetry(context);
        }
    }

    private List<Class<? extends BaseTask>> collectTasks() {
        List<Class<? extends BaseTask>> tasks = new ArrayList<Class<? extends BaseTask>>();
        if (service instanceof ServiceMessenger) {
            // ask every feature of the service for its tasks
            for (int id : ((ServiceMessenger) service).getFeatureIds()) {
                ToolkitFeature feature = service.getFeature(id);
                if (feature != null && feature != this) {
                    feature.setComm(tasks);
                }
            }
        }
        return tasks;
    }

    /** Posts one task's request and hands it the answer; a failed post is retried only if the task asks. */
    void send(BaseTask task) {
        try {
            task.prepare(context);
            JSONObject body = task.toJson(context);
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write((body != null ? body.toString() : "{}").getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                answer.write(buffer, 0, read);
            }
            in.close();
            task.handleResult(context, new JSONObject(answer.toString("UTF-8")));
        } catch (Exception e) {
            Logger.logException(e);
            if (task.shouldRetry(context)) {
                Logger.debug("comm task will retry: " + task.getClass().getSimpleName());
            }
        }
    }

    /** The server setting as it stands now (it may point elsewhere than at the start), else the server choice of ServerConfig. */
    private String serverUrl() {
        String setting = System.getProperty("ixvozo.toolkit.server");
        return setting != null ? setting : new ServerConfig(context).getServerUrl();
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
        this.license = newLic;
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onDailyTask(License lic) {
        this.license = lic;
    }
}
