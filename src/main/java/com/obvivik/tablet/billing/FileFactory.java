package com.obvivik.tablet.billing;

import java.io.File;

/**
 * File instance factory.
 */
public interface FileFactory {
	/**
	 * Returns a new file instance from parent folder and filename
	 * 
	 * @param parent parent folder
	 * @param filename name of the file
	 */
	public File create(File parent, String filename);

	/**
	 * Returns a new file instance from path
	 * 
	 * @param path path to the file
	 */
	public File create(String path);
}
