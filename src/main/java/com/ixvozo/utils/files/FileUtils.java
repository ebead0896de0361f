package com.ixvozo.utils.files;

import com.ixvozo.utils.storage.FileDeleter;

/**
 * File deletion (on internal or secondary storage) under the name the scanner's fix step uses;
 * see FileDeleter.
 */
public class FileUtils extends FileDeleter {
}
