package com.obvivik.ui.backup.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.resources.R;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app backup screen: "Back up now" copies the APK of each installed app (not the system's) to
 * the program's AppBackup folder as "<label>.apk", records the time (AppBackupPreferences) and tells
 * the privacy card ("backupChanged").
 */
public class AppBackupFragment extends ToolkitFragment {

    static final String BACKUP_FOLDER = "AppBackup";

    private TextView status;

    @Override
    public String getFragmentTag() {
        return "AppBackupFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.app_backup_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(getActivity());
        status.setText(getString(R.string.app_backup_apps, getUserApps(getActivity()).size()));
        layout.addView(status);
        final Button backup = new Button(getActivity());
        backup.setText(R.string.privacy_appbackup_backup_now);
        backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backup.setEnabled(false);
                backUp(getActivity().getApplicationContext(), backup);
            }
        });
        layout.addView(backup);
        return layout;
    }

    private void backUp(final Context context, final Button backup) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread("AppBackup") {
            @Override
            public void run() {
                final int count = backUpApps(context);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status != null) {
                            status.setText(getString(R.string.app_backup_done, count));
                            backup.setEnabled(true);
                        }
                    }
                });
            }
        }.start();
    }

    /** Copies the apps' APKs; returns how many were copied. */
    static int backUpApps(Context context) {
        File folder = context.getExternalFilesDir(BACKUP_FOLDER);
        if (folder == null) {
            return 0;
        }
        PackageManager pm = context.getPackageManager();
        int count = 0;
        for (ApplicationInfo app : getUserApps(context)) {
            File target = new File(folder, FileNameSanitizer.sanitize(String.valueOf(pm.getApplicationLabel(app))) + ".apk");
            try {
                copy(new File(app.sourceDir), target);
                count++;
            } catch (IOException e) {
                Logger.logException(e);
            }
        }
        AppBackupPreferences.setLastBackupTime(System.currentTimeMillis());
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("backupChanged"));
        return count;
    }

    private static List<ApplicationInfo> getUserApps(Context context) {
        List<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && app.sourceDir != null
                    && !app.packageName.equals(context.getPackageName())) {
                apps.add(app);
            }
        }
        return apps;
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
