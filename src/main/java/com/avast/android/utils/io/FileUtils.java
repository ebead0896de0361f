package com.avast.android.utils.io;

import com.avast.android.utils.UtilsLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public final class FileUtils {

    /**
     * Recursively delete everything in {@code dir}, including {@code dir} itself.
     */

    public static boolean deleteRecursively(File dir) {
        // Stops at the first child that cannot be deleted, leaving the rest in place. A plain file
        // skips the loop and is deleted directly.
        boolean success = false;
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // list() is null on an I/O error; the final delete then fails if the directory still
            // has entries.
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    success = deleteRecursively(new File(dir, children[i]));
                    if (!success) {
                        //fail fast
                        return false;
                    }
                }
            }
        }
        // The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * Reads file and returns content as lines.
     */

    public static String[] readLines(String filePath, String charsetName) throws IOException {
        return readLines(new File(filePath), charsetName);
    }

    /**
     * Reads file and returns content as lines.
     */

    public static String[] readLines(File file, String charsetName) throws IOException {

        // A null charset falls back to the platform default.
        String charset = charsetName == null ? Charset.defaultCharset().name() : charsetName;

        // StreamUtils.readLines closes this reader and with it the file stream.
        FileInputStream fileInputStream = new FileInputStream(file);
        InputStreamReader inputStreamReader;
        try {
            inputStreamReader = new InputStreamReader(fileInputStream, charset);
        } catch (IOException e) {
            IoUtils.closeQuietly(fileInputStream);
            throw e;
        }
        return StreamUtils.readLines(inputStreamReader);
    }

    /**
     * Reads file and returns its content as a string.
     */

    public static String readFileAsString(String filePath, String charsetName) throws IOException {
        return readFileAsString(new File(filePath), charsetName);
    }

    /**
     * Reads file and returns its content as a string.
     */

    public static String readFileAsString(File file, String charsetName) throws IOException {

        String charset = charsetName == null ? Charset.defaultCharset().name() : charsetName;

        // The byte length is only a capacity hint; multi-byte charsets produce fewer chars than
        // bytes.
        StringBuilder fileData = new StringBuilder((int) file.length());
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream, charset);

            char[] buffer = new char[50 * 1024];
            int readLength;
            while ((readLength = inputStreamReader.read(buffer)) != -1) {
                fileData.append(buffer, 0, readLength);
            }
        } finally {
            // Closing the reader also closes the underlying FileInputStream, including when
            // reading throws.
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(fileInputStream);
        }

        return fileData.toString();
    }

    /**
     * Writes given byte array to a file.
     * If the file does not exists, it tries to create it.
     */

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        // Overwrites any existing content.
        writeBytes(file, bytes, false);
    }

    /**
     * Writes given byte array to a file.
     * If the file does not exists, it tries to create it.
     */

    public static void writeBytes(File file, byte[] bytes, boolean append) throws IOException {

        // create any necessary parent directories
        createParentDirs(file);

        FileOutputStream out = null;
        try {
            // With append false the file is truncated first; with append true bytes go to the end.
            out = new FileOutputStream(file, append);
            out.write(bytes);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * Reads the file as a byte array.
     */

    public static byte[] readBytes(File file) throws IOException {

        FileInputStream in = null;
        FileChannel channel = null;

        try {
            in = new FileInputStream(file);
            channel = in.getChannel();

            int length = (int) channel.size();
            // Maps the whole file read-only, then copies it into a heap array the caller owns.
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, length);
            byte[] bytes = new byte[length];
            buffer.get(bytes);
            return bytes;
        } finally {
            // Both are closed even if mapping fails; the channel belongs to the stream.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(channel);
        }
    }

    /**
     * Creates any necessary but nonexistent parent directories of the specified file.
     */

    private static void createParentDirs(File file) {

        // Parent is null for a bare file name, which resolves against the current directory and
        // needs no creation.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            createDirectories(parent);
        }
    }

    private static void createDirectories(File dir) {
        // mkdirs also returns false if another thread created the directory first. This is only
        // logged; opening the file then reports any real failure.
        boolean ok = dir.mkdirs();
        if (!ok) {
            UtilsLogger.log.verbose("Directories not created [%s]", dir.getName());
        }
    }
}
