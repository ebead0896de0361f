/*
 * Keeps one auth key in a private file plus an in-memory cache. load serves the cached key or
 * reads the file and reports expired keys as null; save writes the file first and then updates the
 * cache. The file holds, in order, the id length and bytes, the key length and bytes, and the
 * expiration, written through Java object streams.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.android.network.auth.AuthKey;
import com.avast.android.network.auth.AuthKeyStorage;
import com.avast.android.utils.io.FileUtils;
import com.avast.android.utils.io.IoUtils;
import com.google.protobuf.ByteString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyStorage implements AuthKeyStorage {

	/**
	 * Null means not yet loaded or deleted; load caches only an unexpired key read from the file.
	 */
	private final AtomicReference<AuthKey> cachedKey = new AtomicReference<>();
	private final Context context;

	public KeyStorage(Context context) {
		this.context = context;
	}

	@Override
	public AuthKey load() throws IOException {
		AuthKey key = cachedKey.get();
		boolean readToCache = false;

		if (key == null) {
			key = readKey();
			readToCache = true;
		}

		// An expired key, cached or read, is returned as null; an expired key already in the cache
		// stays there.
		if (key == null || key.isExpired()) {
			key = null;
		} else if(readToCache) {
			// compareAndSet keeps a key that a concurrent save stored meanwhile instead of
			// replacing it with the file value read earlier.
			cachedKey.compareAndSet(null, key);
		}

		return key;
	}

	@Override
	public void save(AuthKey authKey) throws IOException {
		// Null clears both file and cache; an expired key is ignored entirely, leaving the
		// previous key in place.
		if (authKey == null || !authKey.isExpired()) {
			writeKey(authKey);
			cachedKey.set(authKey);
		}
	}

	private AuthKey readKey()
			throws IOException {
		File file = new File(context.getDir("burger", Context.MODE_PRIVATE)
				+ File.separator + "burger.key");
		int length;
		FileInputStream fInputStream = null;
		ObjectInputStream objStream = null;
		try {
			fInputStream = new FileInputStream(file);
			objStream = new ObjectInputStream(fInputStream);

			length = objStream.readInt();
			byte[] idBytes = new byte[length];
			int read = objStream.read(idBytes);
			if (read != length) {
				throw new IOException("Not enough bytes in " + file.getAbsolutePath() +
									  " to read object");
			}

			length = objStream.readInt();

			byte[] keyBytes = new byte[length];
			read = objStream.read(keyBytes);
			if (read != length) {
				throw new IOException("Not enough bytes in " + file.getAbsolutePath() +
									  " to read object");
			}

			long expiration = objStream.readLong();

			return new AuthKey(ByteString.copyFrom(idBytes),
					ByteString.copyFrom(keyBytes), expiration);

		} catch (FileNotFoundException e) {
			// A missing key file means no key rather than an error.
			return null;
		} finally {
			IoUtils.close(objStream, fInputStream);
		}
	}

	private void writeKey(AuthKey authKey) throws IOException {
		ObjectOutputStream objOutputStream = null;
		File file = new File(
				context.getDir("burger", Context.MODE_PRIVATE)
						+ File.separator + "burger.key");
		// The old file is deleted first, so saving null just removes it and a new key always goes
		// into a fresh file.
		if (file.exists()) {
			if (!FileUtils.deleteRecursively(file)) {
				throw new IOException("Unable to delete existing key");
			}
		}

		if (authKey != null) {
			FileOutputStream fileOutStream = null;
			try {
				fileOutStream = new FileOutputStream(file);
				objOutputStream = new ObjectOutputStream(fileOutStream);

				byte[] bytes = authKey.getKeyId().toByteArray();
				if (bytes == null || bytes.length == 0) {
					throw new IOException("Invalid id to write");
				}
				objOutputStream.writeInt(bytes.length);
				objOutputStream.write(bytes);

				bytes = authKey.getKey().toByteArray();
				if (bytes == null || bytes.length == 0) {
					throw new IOException("Invalid key to write");
				}
				objOutputStream.writeInt(bytes.length);
				objOutputStream.write(bytes);

				objOutputStream.writeLong(authKey.getExpiration());
				objOutputStream.flush();
			} finally {
				IoUtils.close(objOutputStream, fileOutStream);
			}
		}
	}

	@Override
	public long getRemainingTime() throws IOException {
		AuthKey key = load();
		// Milliseconds left against System.currentTimeMillis, e.g. an expiration 10,000 ms ahead
		// returns 10,000; -1 when there is no valid key.
		return key == null ? -1 : key.getExpiration() - System.currentTimeMillis();
	}
}
