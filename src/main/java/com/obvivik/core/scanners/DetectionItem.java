package com.obvivik.core.scanners;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

/**
 * One item the scanners look at (an installed package, an APK, a file), as a step of a scan
 * session. A complete item already carries its verdict (the cloud's, in its callback); an
 * incomplete one still has to be scanned locally.
 */
public class DetectionItem implements ScanStep {

	/** A verdict from elsewhere (the cloud scan): type 1 is a detection, with its code, name and db. */
	public static class DetectionCallback {
		public int type;
		public int code;
		public String name;
		public int db;

		@Override
		public String toString() {
			return "DetectionCallback [type=" + type + ", code=" + code + ", name=" + name + ", db=" + db + "]";
		}
	}

	private final String name;
	private final String path;
	private final DetectionSource source;
	private final int scanSource;
	private final DetectionInfo.Location location;
	private final boolean complete;
	private final DetectionCallback delegate;
	private String packageName;

	public DetectionItem(String name, String path, DetectionSource source, int scanSource,
			DetectionInfo.Location location, boolean complete, DetectionCallback delegate) {
		this.name = name;
		this.path = path;
		this.source = source;
		this.scanSource = scanSource;
		this.location = location;
		this.complete = complete;
		this.delegate = delegate;
	}

	/** Where a file lives, by its path. */
	public static DetectionInfo.Location getLocation(String path) {
		if (path == null) {
			return DetectionInfo.Location.NOT_INSTALLED;
		}
		if (path.startsWith("/system/") || path.startsWith("/vendor/")) {
			return DetectionInfo.Location.SYSTEM;
		}
		if (path.startsWith("/mnt/") || path.startsWith("/storage/") || path.startsWith("/sdcard/")) {
			return DetectionInfo.Location.SDCARD;
		}
		return DetectionInfo.Location.INTERNAL;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public DetectionSource getSource() {
		return source;
	}

	public int getScanSource() {
		return scanSource;
	}

	public DetectionInfo.Location getLocation() {
		return location;
	}

	public boolean isComplete() {
		return complete;
	}

	/** The verdict a complete item came with; null for a clean one. */
	public DetectionCallback getDelegate() {
		return delegate;
	}

	@Override
	public boolean isPlaceholder() {
		return false;
	}

	@Override
	public String getTitle() {
		return name;
	}

	@Override
	public void close() {
	}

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
