/*
 * Starts either the in-app image picker or a camera app for a fragment and turns their results
 * into ImportListener calls tagged with the source. For the camera, it first creates an empty JPEG
 * temp file in the app's files directory and passes a FileProvider URI for it as the capture
 * output. It keeps that file's path in cameraPath, and saveState and restoreState carry it across
 * recreation. onActivityResult must receive every result; it returns true only for the two request
 * codes used here.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.avast.android.mobilesecurity.app.vault.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ImagePickerLauncher {

    private static final int RC_GALLERY_ACTIVITY = 1001;
    private static final int RC_CAMERA_ACTIVITY = 1002;

    private static final String KEY_CAMERA_PATH = "KEY_CAMERA_PATH";

    @Inject
    public ImagePickerLauncher() {
        // nothing to do
    }

    private ImportListener listener;
    /**
     * Path of the pending camera file; it is set when the file is created and cleared once a
     * successful capture is reported.
     */
    private String cameraPath;

    public void setListener(ImportListener l) {
        listener = l;
    }

    public void saveState(Bundle outState) {
        outState.putString(KEY_CAMERA_PATH, cameraPath);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CAMERA_PATH)) {
            cameraPath = savedInstanceState.getString(KEY_CAMERA_PATH);
        }
    }

    public void openGallery(Fragment fragment) {
        ImagePickerActivity.startForResult(fragment, RC_GALLERY_ACTIVITY,
                ImagePickerActivity.createArguments(true));
    }

    public void openCamera(Fragment fragment) {
        File imageFile = createImageFile(fragment.getActivity());
        // If the temp file can't be created, no camera is started; the exception has already been
        // logged.
        if (imageFile == null) {
            return;
        }
        Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outputFileUri = getCameraUri(fragment.getContext(), captureIntent, imageFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

        fragment.startActivityForResult(captureIntent, RC_CAMERA_ACTIVITY);
    }

    @Nullable
    private File createImageFile(Activity activity) {
        // The timestamp only forms the name prefix; createTempFile adds a random part, so two
        // calls in the same second still get separate files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File imageFile = null;
        try {
            imageFile = File.createTempFile(imageFileName, ".jpg", activity.getFilesDir());
            cameraPath = imageFile.getAbsolutePath();
        } catch (IOException e) {
            FeatureTags.vault.error(e.getMessage(), e);
        }
        return imageFile;
    }

    private Uri getCameraUri(Context context, Intent captureIntent, File imageFile) {
        Uri outputFileUri = FileProvider.getUriForFile(context,
                "com.obvivik.tablet.files_provider", imageFile);
        // Up to API 23, every activity that can handle the capture intent gets explicit read and
        // write grants on the output URI.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            grantUriPermissions(context, outputFileUri, captureIntent);
        }
        return outputFileUri;
    }

    private void grantUriPermissions(Context context, Uri outputFileUri, Intent captureIntent) {
        List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            int perms = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            context.grantUriPermission(packageName, outputFileUri, perms);
        }
    }


    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ImagePickerCallbacks callbacks) {
        switch (requestCode) {
            case RC_GALLERY_ACTIVITY:
                // Result code 2008 on the gallery request goes to onCancelled and imports nothing;
                // any other code is checked in handleGalleryResult.
                if (resultCode == 2008) {
                    callbacks.onCancelled();
                } else {
                    handleGalleryResult(resultCode, data);
                }
                return true;
            case RC_CAMERA_ACTIVITY:
                handleCameraResult(resultCode);
                return true;
        }
        return false;
    }

    private void handleGalleryResult(int resultCode, Intent data) {
        // Only an OK result with a non-null string list under extraResult reaches the listener.
        if (data == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ArrayList<String> files = data.getStringArrayListExtra("extraResult");
        if (listener != null && files != null) {
            listener.onImagesImported(files, "gallery_import");
        }
    }

    private void handleCameraResult(int resultCode) {
        // With no remembered path, for example when no camera request was started, the result is
        // ignored.
        if (cameraPath == null) {
            return;
        }
        // A non-OK result leaves cameraPath as it is. A success clears it before the listener is
        // called, so a repeated result can't report the same file twice.
        if (resultCode == Activity.RESULT_OK) {
            List<String> files = new ArrayList<>();
            files.add(cameraPath);
            cameraPath = null;
            if (listener != null) {
                listener.onImagesImported(files, "camera_import");
            }
        }
    }
}
