package com.obvivik.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixvozo.ui.general.dialogs.Screen;
import com.ixvozo.ui.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Explains why a feature needs some permissions and, on the positive button, asks for the ones
 * still missing: runtime permissions through the permission manager (the result goes to the
 * calling tag with the request code), settings toggles by opening their settings screen.
 */
public class PermissionDialog extends Screen {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_ICON = "icon";
    private static final String ARG_PERMISSIONS = "permissions";
    private static final String ARG_REQUEST_CODE = "request_code";
    private static final String ARG_CALLING_TAG = "calling_tag";

    @Override
    protected String getDialogTag() {
        return "PermissionDialog";
    }

    @Override
    public String getTitle() {
        int title = getArguments().getInt(ARG_TITLE);
        return title != 0 ? getString(title) : null;
    }

    @Override
    public int getMessageResId() {
        return getArguments().getInt(ARG_MESSAGE);
    }

    @Override
    protected int getTitleIconID(Context context) {
        return getArguments().getInt(ARG_ICON);
    }

    @Override
    public int getPositiveButton() {
        return com.obvivik.resources.R.string.permissions_notification_action_grant;
    }

    public AppPermission[] getPermissions() {
        String[] names = getArguments().getStringArray(ARG_PERMISSIONS);
        AppPermission[] permissions = new AppPermission[names != null ? names.length : 0];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = AppPermission.valueOf(names[i]);
        }
        return permissions;
    }

    @Override
    protected boolean onPositiveButtonClicked() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        List<String> runtime = new ArrayList<>();
        for (AppPermission permission : getPermissions()) {
            if (permission.isGranted(activity)) {
                continue;
            }
            if (permission.isRuntimeRequest()) {
                runtime.add(permission.getName());
            } else {
                Intent intent = new Intent(permission.getName());
                if (permission != AppPermission.USAGE_STATS) {
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                }
                activity.startActivity(intent);
            }
        }
        if (!runtime.isEmpty()) {
            PermissionManager.getInstance(activity.getApplicationContext()).requestPermissionsForTag(
                    runtime.toArray(new String[0]), getArguments().getInt(ARG_REQUEST_CODE),
                    getArguments().getString(ARG_CALLING_TAG), activity, activity.getSupportFragmentManager());
        }
        return false;
    }

    public static class PermissionDialogBuilder {

        private final Bundle args = new Bundle();

        public PermissionDialogBuilder setTitle(int title) {
            args.putInt(ARG_TITLE, title);
            return this;
        }

        public PermissionDialogBuilder setMessage(int message) {
            args.putInt(ARG_MESSAGE, message);
            return this;
        }

        public PermissionDialogBuilder setIcon(int icon) {
            args.putInt(ARG_ICON, icon);
            return this;
        }

        public PermissionDialogBuilder setPermissions(AppPermission... permissions) {
            String[] names = new String[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                names[i] = permissions[i].name();
            }
            args.putStringArray(ARG_PERMISSIONS, names);
            return this;
        }

        public PermissionDialogBuilder setRequestCode(int requestCode) {
            args.putInt(ARG_REQUEST_CODE, requestCode);
            return this;
        }

        public PermissionDialogBuilder setCallingTag(String callingTag) {
            args.putString(ARG_CALLING_TAG, callingTag);
            return this;
        }

        public PermissionDialog build() {
            PermissionDialog dialog = new PermissionDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /** The builder under the name the anti-theft and app-lock screens use. */
    public static class Builder extends PermissionDialogBuilder {
    }
}
