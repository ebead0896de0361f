/*
 * Static helpers that create File objects through a lazily built FileFactory, and test whether a
 * directory tree holds any data.
 */
package com.obvivik.tablet.billing;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class FileUtils {
	
	private static FileFactory factory = null;

	public static File create(File parent, String filename) {
		return getFactory().create(parent, filename);
	}

	public static File create(String path) {
		return getFactory().create(path);
	}
	
	private static FileFactory getFactory() {
		// Built on first use under a lock; until then factory is null.
		if (factory == null) {
			synchronized(FileFactory.class) {
				if (factory == null) {
					factory = new DefaultFileFactory();
				}
			}
		}
		return factory;
	}
	
	/**
	 * Returns true for a missing path, for one that cannot be listed, and for a tree whose files
	 * are all zero bytes: a folder holding only an empty subfolder and a 0-byte file counts as
	 * empty, while one 10-byte file at any depth makes it non-empty.
	 */
	public static boolean isDirectoryTreeEmpty(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			if (files == null) {
				return true;
			}

			for (File file : files) {
				Set<File> recursive = new HashSet<File>();
				if (file.isDirectory()) {
					// directory - check contents recursively
					recursive.add(file);
				}
				else if (file.length() > 0) {
					// non-empty file means directory is not empty
					return false;
				}

				for (File dir : recursive) {
					if (!isDirectoryTreeEmpty(dir)) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
