package com.obvivik.core.scanners;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

/**
 * One item the scanners look at (an installed package, an APK, a file).
 */
public class DetectionItem {

	/** What kind of file an item is. */
	public enum DetectionSource {
		APK, DEX, EICAR, FILE
	}

	private static final String EICAR_START = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!";

	/**
	 * By name (.apk, .dex), else the EICAR test file by its content, else a plain file.
	 */
	public static DetectionSource detectSource(String path) {
		String name = path.toLowerCase(Locale.ENGLISH);
		if (name.endsWith(".apk")) {
			return DetectionSource.APK;
		}
		if (name.endsWith(".dex")) {
			return DetectionSource.DEX;
		}
		byte[] start = new byte[EICAR_START.length()];
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			int read = 0;
			while (read < start.length) {
				int n = in.read(start, read, start.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			if (read == start.length && EICAR_START.equals(new String(start, "US-ASCII"))) {
				return DetectionSource.EICAR;
			}
		} catch (Exception e) {
			// unreadable: a plain file
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					// nothing to do
				}
			}
		}
		return DetectionSource.FILE;
	}
}
