/*
 * Base for file-backed queues: each payload is one file in a per-queue directory inside the app's
 * private "BurgerMessages" directory. persist trims the queue once it reaches the subclass
 * capacity, writes a new file and remembers its name, which readLast and subclasses use to rewrite
 * the newest entry. Reads and writes synchronize on the queue instance.
 */
package com.avast.android.burger.internal.storage;

import static com.avast.android.burger.logging.Loggers.burgerLogger;

import android.content.Context;

import com.avast.android.utils.io.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public abstract class PersistentQueue {

	/**
	 * Name of the newest file written by persist, null before the first write and after clearAll;
	 * volatile so subclasses can check it before taking the lock.
	 */
	protected volatile String lastFileName;
	protected final String queueName;

	protected PersistentQueue(String name) {
		queueName = name;
	}

	protected synchronized boolean persist(Context context, byte[] payload) {
		trimIfFull(context);

		boolean status = false;
		// Millisecond time plus a random UUID keeps names distinct even for writes within the same
		// millisecond.
		String fileName = String.valueOf(System.currentTimeMillis()) + UUID.randomUUID().toString();
		try {
			if (writeFile(context, payload, fileName)) {
				lastFileName = fileName;
				status = true;
			}
		} catch (FileNotFoundException e) {
			burgerLogger.warn(e, "Unable to locate file for persisting of " + queueName);
		} catch (IOException e) {
			burgerLogger.warn(e, "Unable to save " + queueName);
		}

		return status;
	}

	protected synchronized boolean writeFile(Context context, byte[] payload, String fileName)
			throws IOException {
		File dir = getDirectory(context);

		// Returns false instead of throwing when getDirectory could not create the directory.
		if (!dir.isDirectory()) {
			return false;
		}
		File targetFile = new File(dir, fileName);
		FileUtils.writeBytes(targetFile, payload);
		return true;
	}

	protected synchronized ArrayList<byte[]> readAll(Context context) {
		ArrayList<byte[]> records = new ArrayList<>();

		File dir = getDirectory(context);
		File[] files = dir.listFiles();

		if (files != null) {
			for (File file : files) {
				try {
					byte[] record = FileUtils.readBytes(file);
					// Empty files are skipped, and unreadable ones are logged and skipped, so one
					// bad file does not stop the rest.
					if (record.length != 0) {
						records.add(record);
					}
				} catch (FileNotFoundException e) {
					burgerLogger.warn(e, "Unable to locate persisted " + queueName);
				} catch (IOException e) {
					burgerLogger.warn(e, "Unable to load persisted " + queueName);
				}
			}
		}

		return records;
	}

	protected synchronized byte[] readLast(Context context) throws IOException {
		if (lastFileName == null) {
			return null;
		}

		File dir = getDirectory(context);

		return FileUtils.readBytes(new File(dir, lastFileName));
	}

	protected synchronized void clearAll(Context context) {
		// Reset before deleting so that appends no longer target a file that is about to
		// disappear.
		lastFileName = null;

		File dir = getDirectory(context);

		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (!file.delete()) {
					burgerLogger.error("Failed to delete file " + file.getAbsolutePath());
				}
			}
		}
	}

	protected File getDirectory(Context context) {
		File dir = context.getDir("BurgerMessages", Context.MODE_PRIVATE);
		File newDir = new File(dir, queueName);
		// A failed creation is only logged; callers notice through isDirectory or a null file
		// listing.
		if (!newDir.exists() && !newDir.mkdir()) {
			burgerLogger.warn("Unable to create directory for Burger " + newDir.getAbsolutePath());
		}

		if (!newDir.isDirectory()) {
			burgerLogger.warn("Invalid directory specified for persistence.");
		}

		return newDir;
	}

	protected abstract int getCapacity();

	private void trimIfFull(Context context) {
		File dir = getDirectory(context);

		File[] files = dir.listFiles();
		if (files != null) {
			int queueCapacity = getCapacity();

			// E.g. capacity 500 with 500 files: 250 of the listed files are deleted, then persist
			// adds one, leaving 251.
			if ((files.length >= queueCapacity)) {
				burgerLogger.warn("Queue full, discarding records");

				// Discard half of the stored files
				int trim = files.length / 2;
				for (int i = 0; i < trim; i++) {
					if (!files[i].delete()) {
						burgerLogger.error("Failed to delete old file " + files[i].getAbsolutePath());
					}
				}
			}
		}
	}
}
