/*
 * Plain FileFactory that FileUtils uses by default, building each File directly from a parent and
 * name or from a path string.
 */
package com.obvivik.tablet.billing;

import java.io.File;

public class DefaultFileFactory implements FileFactory {

	@Override
	public File create(File parent, String filename) {
		return new File(parent, filename);
	}

	@Override
	public File create(String path) {
		return new File(path);
	}
}
