/*
 * The full-update side of VPS updates. checkForUpdate asks a VPS server whether a newer VPS
 * exists ("<server>/update?vps=<current>&app=<version code>&diff=<0|1>"); the server answers
 * "key=value" lines: result (UP_TO_DATE, UPDATE_AVAILABLE, DIFF_UPDATE_AVAILABLE,
 * OLD_APPLICATION_VERSION, CURRENT_VPS_INVALID), version and url (where the full VPS is). download
 * fetches the VPS into the temp directory, install puts a verified file in place of the current
 * VPS and registers it.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.EngineStatus;
import com.avast.android.sdk.engine.ProgressListener;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.sdk.engine.ServerEndpoint;
import com.avast.android.sdk.engine.UpdateInfo;
import com.avast.android.sdk.engine.internal.ServerManager;
import com.avast.android.sdk.engine.internal.VpsBridge;
import com.avast.android.sdk.engine.internal.VpsRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DirectVpsUpdater {

    private final ServerManager serverManager;

    private final HttpDownloader downloader;

    @Inject
    public DirectVpsUpdater(ServerManager serverManager, HttpDownloader downloader) {
        this.serverManager = serverManager;
        this.downloader = downloader;
    }

    public UpdateInfo checkForUpdate(Context context, ServerEndpoint server) {
        VpsRegistry.Definitions current = VpsRegistry.getDefinitions(context);
        EngineConfig config = EngineFacade.getConfig();
        String url = server.getUrl() + "/update?vps=" + (current != null ? current.version : "")
                + "&app=" + (config != null ? config.getAppVersionCode() : 0)
                + "&diff=" + (config != null && config.isDiffUpdateEnabled() ? 1 : 0);
        HttpDownloader.Response response = downloader.download(url);
        if (response == null || response.getStatusCode() != 200) {
            return new UpdateInfo(UpdateInfo.Result.ERROR_CONNECTION, null, null);
        }
        Map<String, String> answer = new HashMap<>();
        for (String line : new String(response.getBody(), StandardCharsets.UTF_8).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                answer.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        String result = answer.get("result");
        UpdateInfo.Result verdict;
        if ("UP_TO_DATE".equals(result)) {
            verdict = UpdateInfo.Result.RESULT_UP_TO_DATE;
        } else if ("UPDATE_AVAILABLE".equals(result)) {
            verdict = UpdateInfo.Result.RESULT_UPDATE_AVAILABLE;
        } else if ("DIFF_UPDATE_AVAILABLE".equals(result)) {
            verdict = UpdateInfo.Result.RESULT_DIFF_UPDATE_AVAILABLE;
        } else if ("OLD_APPLICATION_VERSION".equals(result)) {
            verdict = UpdateInfo.Result.ERROR_OLD_APPLICATION_VERSION;
        } else if ("CURRENT_VPS_INVALID".equals(result)) {
            verdict = UpdateInfo.Result.ERROR_CURRENT_VPS_INVALID;
        } else {
            verdict = UpdateInfo.Result.ERROR_CONNECTION;
        }
        return new UpdateInfo(verdict, answer.get("url"), answer.get("version"));
    }

    /**
     * Downloads the full VPS; an unreachable server throws IllegalStateException, a file that
     * cannot be written gives null.
     */
    public File download(Context context, String url, ProgressListener progressListener) {
        if (url == null) {
            throw new IllegalStateException("No download address");
        }
        HttpDownloader.Response response = downloader.download(url);
        if (response == null || response.getStatusCode() != 200) {
            throw new IllegalStateException("Cannot download " + url);
        }
        File file = new File(context.getDir(VpsBridge.TEMP_DIR_NAME, Context.MODE_PRIVATE), VpsBridge.getTempFileName(context));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(response.getBody());
            return file;
        } catch (IOException e) {
            ProtectionModules.VPS.warn(e, "Cannot store the downloaded VPS.");
            file.delete();
            return null;
        }
    }

    /**
     * Moves the downloaded VPS in place of the current one and registers it; the old VPS stays
     * when that fails.
     */
    public ScanSession install(Context context, ScanSession session) {
        ScanSession result = new ScanSession();
        File target = VpsRegistry.getDefaultVps(context);
        File backup = new File(target.getParentFile(), target.getName() + ".old");
        backup.delete();
        if (!target.renameTo(backup) || !session.file.renameTo(target)) {
            backup.renameTo(target);
            result.result = ScanSession.UpdateResult.RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE;
            return result;
        }
        if (VpsRegistry.register(context, null, target) == VpsRegistry.RegisterResult.RESULT_OK) {
            backup.delete();
            result.result = ScanSession.UpdateResult.RESULT_UPDATED;
        } else {
            target.delete();
            backup.renameTo(target);
            VpsRegistry.register(context, null, target);
            result.result = ScanSession.UpdateResult.RESULT_INVALID_VPS;
        }
        return result;
    }

    public void onVpsUpdated(Context context) {
        VpsRegistry.Definitions definitions = VpsRegistry.getRegistered();
        ProtectionModules.VPS.info("VPS updated to " + (definitions != null ? definitions.version : null));
    }

    public void cleanUp(Context context) {
        File[] files = context.getDir(VpsBridge.TEMP_DIR_NAME, Context.MODE_PRIVATE).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * A session holding the status of the VPS registered now.
     */
    public ScanSession getCurrentState() {
        ScanSession session = new ScanSession();
        VpsRegistry.Definitions definitions = VpsRegistry.getRegistered();
        if (definitions != null) {
            session.engineStatus = new EngineStatus(VpsBridge.ENGINE_VERSION, definitions.algoVersion,
                    definitions.version, definitions.modified);
        }
        return session;
    }
}
