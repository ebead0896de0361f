package com.obvivik.tablet.billing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.avast.vault.lib_vault.core.storage.exceptions.IONoSpaceLeftException;
import com.avast.vault.lib_vault.core.storage.exceptions.IOWritePermissionException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The vault on disk: a folder in the app's files (the folder name the vault library was configured
 * with) holding one file per item, each AES encrypted with a key made from the vault's password
 * (PBKDF2 with a salt kept in the folder). An item file holds a random IV, then, encrypted, the
 * item's origin path, time and rotation and the image's bytes. A check file tells whether a
 * password opens the vault.
 */
public class EncryptedVaultStorage implements VaultStorage {

    private static final String ITEM_SUFFIX = ".vlt";
    private static final String SALT_FILE = "salt";
    private static final String CHECK_FILE = "check";
    private static final byte[] CHECK = "vault".getBytes();
    private static final int ITERATIONS = 10000;
    private static final int THUMBNAIL_SIZE = 256;

    private final File dir;
    private final SecureRandom random = new SecureRandom();
    private byte[] salt;
    private SecretKeySpec key;

    public EncryptedVaultStorage(Context context, String password) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        dir = vaultDir(context);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOWritePermissionException(new IOException("Can't create " + dir));
        }
        File saltFile = new File(dir, SALT_FILE);
        if (saltFile.exists()) {
            salt = readAll(new FileInputStream(saltFile));
        } else {
            salt = new byte[16];
            random.nextBytes(salt);
            write(saltFile, salt);
        }
        open(password);
    }

    private EncryptedVaultStorage(File dir, byte[] salt) {
        this.dir = dir;
        this.salt = salt;
    }

    /**
     * Whether the vault on disk opens with the password (false while there is no vault yet); it
     * opens nothing and creates nothing.
     */
    public static boolean opensWith(Context context, String password) {
        File dir = vaultDir(context);
        File saltFile = new File(dir, SALT_FILE);
        if (!saltFile.exists() || !new File(dir, CHECK_FILE).exists()) {
            return false;
        }
        try {
            EncryptedVaultStorage probe = new EncryptedVaultStorage(dir, readAll(new FileInputStream(saltFile)));
            return probe.opens(probe.deriveKey(password));
        } catch (GeneralSecurityException | IOException e) {
            return false;
        }
    }

    private static File vaultDir(Context context) {
        Logger.Config config = Logger.getConfig();
        String folder = config != null && config.folderName != null ? config.folderName : "vault";
        return new File(context.getFilesDir(), folder);
    }

    /**
     * The vault's folder (its items, salt and check file), or null before the vault library is
     * initialised.
     */
    public static File getVaultPath() {
        Logger.Config config = Logger.getConfig();
        return config != null && config.context != null ? vaultDir(config.context) : null;
    }

    private void open(String password) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        SecretKeySpec candidate = deriveKey(password);
        File checkFile = new File(dir, CHECK_FILE);
        if (checkFile.exists()) {
            if (!opens(candidate)) {
                throw new GeneralSecurityException("Wrong vault password");
            }
        } else {
            writeCheck(candidate);
        }
        key = candidate;
    }

    private SecretKeySpec deriveKey(String password) throws GeneralSecurityException {
        char[] chars = (password != null ? password : "").toCharArray();
        byte[] raw = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(chars, salt, ITERATIONS, 128)).getEncoded();
        return new SecretKeySpec(raw, "AES");
    }

    private boolean opens(SecretKeySpec candidate) {
        try {
            return Arrays.equals(CHECK, readAll(decrypt(new FileInputStream(new File(dir, CHECK_FILE)), candidate)));
        } catch (GeneralSecurityException | IOException e) {
            return false;
        }
    }

    private void writeCheck(SecretKeySpec k) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        File checkFile = new File(dir, CHECK_FILE);
        OutputStream out = encrypt(openForWrite(checkFile), k);
        try {
            out.write(CHECK);
        } catch (IOException e) {
            throw translate(e);
        } finally {
            out.close();
        }
    }

    @Override
    public ArrayList<VaultItem> getItems() {
        ArrayList<VaultItem> items = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null || key == null) {
            return items;
        }
        for (File file : files) {
            if (file.getName().endsWith(ITEM_SUFFIX)) {
                try {
                    DataInputStream in = new DataInputStream(decrypt(new FileInputStream(file), key));
                    try {
                        items.add(readHeader(in, file.getName()));
                    } finally {
                        in.close();
                    }
                } catch (GeneralSecurityException | IOException e) {
                    Logger.getInstance().error("Unreadable vault item " + file.getName());
                }
            }
        }
        Collections.sort(items, new Comparator<VaultItem>() {
            @Override
            public int compare(VaultItem a, VaultItem b) {
                return a.addedTime < b.addedTime ? -1 : (a.addedTime == b.addedTime ? 0 : 1);
            }
        });
        return items;
    }

    private static VaultItem readHeader(DataInputStream in, String vaultFileName) throws IOException {
        String origin = in.readUTF();
        long added = in.readLong();
        int rotation = in.readInt();
        return new VaultItem(origin, vaultFileName, rotation, added);
    }

    @Override
    public VaultItem addFile(File file) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        VaultItem item = new VaultItem(file.getAbsolutePath(), UUID.randomUUID().toString() + ITEM_SUFFIX,
                readRotation(file), System.currentTimeMillis());
        writeItem(item, readAll(new FileInputStream(file)), key);
        return item;
    }

    private void writeItem(VaultItem item, byte[] data, SecretKeySpec k) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        DataOutputStream out = new DataOutputStream(encrypt(openForWrite(new File(dir, item.vaultFileName)), k));
        try {
            out.writeUTF(item.originFilePath != null ? item.originFilePath : "");
            out.writeLong(item.addedTime);
            out.writeInt(item.imageRotation);
            out.write(data);
        } catch (IOException e) {
            throw translate(e);
        } finally {
            out.close();
        }
    }

    private static int readRotation(File file) {
        try {
            switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private byte[] readData(VaultItem item) throws GeneralSecurityException, IOException {
        DataInputStream in = new DataInputStream(decrypt(new FileInputStream(new File(dir, item.vaultFileName)), key));
        try {
            readHeader(in, item.vaultFileName);
            return readAll(in);
        } finally {
            in.close();
        }
    }

    @Override
    public File exportItem(VaultItem item) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        byte[] data = readData(item);
        File target = new File(item.originFilePath);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOWritePermissionException(new IOException("Can't create " + parent));
        }
        OutputStream out = openForWrite(target);
        try {
            out.write(data);
        } catch (IOException e) {
            throw translate(e);
        } finally {
            out.close();
        }
        return target;
    }

    @Override
    public void deleteItem(VaultItem item) throws GeneralSecurityException {
        File file = new File(dir, item.vaultFileName);
        if (file.exists() && !file.delete()) {
            throw new GeneralSecurityException("Can't delete " + item.vaultFileName);
        }
    }

    @Override
    public void changePassword(String newPassword) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        SecretKeySpec newKey = deriveKey(newPassword);
        for (VaultItem item : getItems()) {
            writeItem(item, readData(item), newKey);
        }
        writeCheck(newKey);
        key = newKey;
    }

    @Override
    public Bitmap getThumbnail(VaultItem item) throws GeneralSecurityException, IOException {
        byte[] data = readData(item);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= THUMBNAIL_SIZE
                && bounds.outHeight / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    @Override
    public Bitmap getFullImage(VaultItem item) throws GeneralSecurityException, IOException {
        byte[] data = readData(item);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Override
    public void discard(VaultItem item) {
        new File(dir, item.vaultFileName).delete();
    }

    @Override
    public void prepareRecovery(String newPassword) {
        // From now on the vault opens with the new password; the recovered items are handed on
        // (and then discarded) one by one.
        try {
            SecretKeySpec newKey = deriveKey(newPassword);
            writeCheck(newKey);
            key = newKey;
        } catch (GeneralSecurityException | IONoSpaceLeftException | IOWritePermissionException | IOException e) {
            Logger.getInstance().error("Can't prepare the recovery: " + e.getMessage());
        }
    }

    @Override
    public boolean isReady() {
        return key != null;
    }

    @Override
    public boolean isVaultAvailable(String password) {
        try {
            return new File(dir, CHECK_FILE).exists() && opens(deriveKey(password));
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public void deleteVault(String password) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        if (!opens(deriveKey(password))) {
            throw new GeneralSecurityException("Wrong vault password");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
        key = null;
    }

    private OutputStream encrypt(OutputStream out, SecretKeySpec k) throws GeneralSecurityException, IOException {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        out.write(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(iv));
        return new CipherOutputStream(out, cipher);
    }

    private static InputStream decrypt(InputStream in, SecretKeySpec k) throws GeneralSecurityException, IOException {
        byte[] iv = new byte[16];
        new DataInputStream(in).readFully(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv));
        return new CipherInputStream(in, cipher);
    }

    private static OutputStream openForWrite(File file) throws IOWritePermissionException {
        try {
            return new FileOutputStream(file);
        } catch (IOException e) {
            throw new IOWritePermissionException(e);
        }
    }

    private static IOException translate(IOException e) throws IONoSpaceLeftException {
        if (e.getMessage() != null && e.getMessage().contains("ENOSPC")) {
            throw new IONoSpaceLeftException(e);
        }
        return e;
    }

    private static void write(File file, byte[] data) throws IOWritePermissionException, IONoSpaceLeftException, IOException {
        OutputStream out = openForWrite(file);
        try {
            out.write(data);
        } catch (IOException e) {
            throw translate(e);
        } finally {
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toByteArray();
        } finally {
            in.close();
        }
    }
}
