/*
 * Keeps a list of VaultItem objects encrypted in a single file. The constructor loads and decrypts
 * an existing file, and add and remove change the in-memory list and then rewrite the whole file.
 * Each file holds one record: a cipher version, an IV and the encrypted serialized list. A file
 * written with any version other than 1 is rewritten as version 1 on load, and every later write
 * also uses version 1 with a freshly generated IV.
 */
package com.obvivik.tablet.billing;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

public class SecureFileStore implements VaultItemStore {
  private final byte[] key;
  private final File file;
  private final ItemSerializer serializer;
  /**
   * Created for the version read from disk, then replaced with a version 1 cipher when a rewrite
   * happens, so after construction it matches the version that add and remove write.
   */
  private StoreCipher cipher;
  private ArrayList<VaultItem> items;
  /**
   * IV of the record at construction: it comes from the record on disk, from the version 1 rewrite,
   * or is freshly generated for a new file. add and remove do not reuse it; each write generates a
   * new IV.
   */
  private final byte[] iv;

  public SecureFileStore(byte[] key, File file) throws GeneralSecurityException, IOException {
    this(key,file,new DefaultStoreFactory());
  }

  public SecureFileStore(byte[] key, File file, StoreFactory factory)
      throws GeneralSecurityException, IOException {
    this.key = key;
    this.file = file;
    this.serializer = factory.createSerializer();

    if (this.file.exists()) {
      Record record = readFile();
      cipher = factory.createCipher(record.version);
      // This local byte array named items holds the decrypted plaintext and shadows the field; the
      // same bytes are re-encrypted below if a rewrite is needed.
      byte[] items = cipher.decrypt(record.payload, key, record.iv);
      this.items = serializer.deserialize(items);

      // re-encrypt with cipher version 1 if the file was written with another version
      if (record.version != 1) {
        cipher = factory.createCipher(1);
        byte[] newIv = cipher.generateIv();
        byte[] payload = cipher.encrypt(items, key, newIv);
        record = new Record(1, newIv, payload);
        writeFile(record);
      }

      // After a rewrite, record refers to the new record, so the stored IV matches what is now on
      // disk.
      this.iv = record.iv;
    } else {
      this.cipher = factory.createCipher(1);
      this.iv = this.cipher.generateIv();
      this.items = new ArrayList<VaultItem>();
    }
  }

  @Override public ArrayList<VaultItem> getItems() {
    return items;
  }

  @Override public void add(VaultItem item) throws GeneralSecurityException, IOException {
    // New items go to index 0, so getItems lists the most recently added first.
    items.add(0, item);
    byte[] newItems = serializer.serialize(items);
    byte[] newIv = cipher.generateIv();
    byte[] payload = cipher.encrypt(newItems, key, newIv);
    // The whole list is re-serialized and rewritten on every change; if encrypt or writeFile
    // throws, the item stays in the in-memory list anyway.
    writeFile(new Record(1, newIv, payload));
  }

  private Record readFile() throws IOException {
    DataInputStream data = null;
    try {
      data = new DataInputStream(new FileInputStream(file));
      // Reads the layout that writeFile produces: int version, int IV length, IV bytes, int
      // payload length, payload bytes, with ints big-endian as DataInputStream defines.
      int version = data.readInt();
      byte[] iv = new byte[data.readInt()];
      data.read(iv);
      byte[] body = new byte[data.readInt()];
      data.read(body);
      return new Record(version, iv, body);
    } catch (final Exception e) {
      throw new IOException("Read from file failed", e);
    } finally {
      if (data != null) data.close();
    }
  }

  private void writeFile(Record record) throws IOException {
    AtomicFile file = new AtomicFile(this.file);
    FileOutputStream out = null;
    try {
      out = file.startWrite();
      DataOutputStream data = new DataOutputStream(out);
      data.writeInt(record.version);
      data.writeInt(record.iv.length);
      data.write(record.iv);
      data.writeInt(record.payload.length);
      data.write(record.payload);
      file.finishWrite(out);
    } catch (final IOException e) {
      file.failWrite(out);
      throw new IOException("Write to file failed", e);
    }
  }

  @Override public void remove(VaultItem item) throws GeneralSecurityException, IOException {
    // Removal relies on VaultItem equality; if no item matches, the list is unchanged but the file
    // is still rewritten.
    items.remove(item);
    byte[] newItems = serializer.serialize(items);
    byte[] newIv = cipher.generateIv();
    byte[] payload = cipher.encrypt(newItems, key, newIv);
    writeFile(new Record(1, newIv, payload));
  }

  /**
   * Holder for one file record, either parsed by readFile or built for writeFile.
   */
  private class Record {
    final int version;
    final byte[] iv;
    final byte[] payload;

    Record(int version, final byte[] iv, final byte[] payload) {
      this.version = version;
      this.iv = iv;
      this.payload = payload;
    }
  }
}
