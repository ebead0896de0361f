/*
 * Builds a content URI for a file through FileProvider. The authority, the package name plus
 * .files_provider, must match a declared provider.
 */
package com.avast.android.mobilesecurity.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUriProvider {

    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".files_provider", file);
    }
}
