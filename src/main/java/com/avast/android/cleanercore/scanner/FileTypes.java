/*
 * File kinds the cleaner groups files by, each known by its file name extensions.
 */
package com.avast.android.cleanercore.scanner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public enum FileTypes {
    IMAGE("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"),
    DOCUMENT("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "ods", "odp", "txt", "rtf", "csv"),
    MEDIA("mp3", "m4a", "aac", "ogg", "wav", "flac", "mp4", "3gp", "mkv", "avi", "webm", "mov"),
    ARCHIVE("zip", "rar", "7z", "tar", "gz"),
    OTHER_ARCHIVE("bz2", "xz", "tgz", "jar", "iso");

    private final Set<String> extensions;

    FileTypes(String... extensions) {
        this.extensions = new HashSet<>(Arrays.asList(extensions));
    }

    public boolean hasExtension(String extension) {
        return extension != null && extensions.contains(extension.toLowerCase());
    }
}
