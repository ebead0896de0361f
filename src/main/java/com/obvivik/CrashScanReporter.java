/*
 * Attaches details about a file whose scan crashed inside native scanner code to crash reports.
 * When a crash has a native FileScannerJniWrapper frame and happens on a ScanThread, onCrash
 * appends an entry of lineMessage, scan id as path and scan type as "bpack" to a JSON array in
 * crash_sf.log. When a report is built, getExtraData finds the entry whose "sha" equals
 * lineMessage and inspects the file at its path. It returns that file's details as "av_extra"
 * data, and for APKs it also starts AppLoaderService with an "add_apk" request. onReportSent
 * deletes the log and drops the cached array, so the next crash starts a new one.
 */
package com.obvivik;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.obvivik.core.apploader.AppLoaderService;
import com.obvivik.core.apploader.UpdateDatabaseHelper;
import com.obvivik.core.scanners.DetectionItem;
import com.obvivik.core.scanners.FileScannerJniWrapper;
import com.obvivik.core.scanners.ScanThread;
import com.ixvozo.toolkit.crash.CrashReporter;
import com.ixvozo.toolkit.logging.Logger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class CrashScanReporter implements CrashReporter.CrashListener, CrashReporter.ExtraDataProvider, CrashReporter.ReportSentListener {

	/**
	 * Loaded lazily by getExtraData and cleared only by onReportSent; onCrash writes the file
	 * without updating this cache.
	 */
	private JsonArray cachedCrashReport;

	/**
	 * Records the file being scanned when a crash happened inside the native scanner.
	 */
	@Override
	public void onCrash(Context context, Throwable thrown, String lineMessage) {

		if (lineMessage == null) {
			return;
		}

		if (context == null) {
			return;
		}

		// validate crash happened in scan
		boolean found = false;

		// Only a native frame of the scanner wrapper counts; a Java frame of the same class does
		// not mark the crash as scan-related.
		for (StackTraceElement element : thrown.getStackTrace()) {
			if (element.getClassName().equals(FileScannerJniWrapper.class.getCanonicalName())) {
				if (element.isNativeMethod()) {
					found = true;
					break;
				}
			}
		}

		if  (!found) {
			return;
		}

		Thread thread = Thread.currentThread();
		// Only a ScanThread carries the scan id and type, so crashes on any other thread record
		// nothing.
		if (thread instanceof ScanThread) {
			ScanThread scanThread = (ScanThread) thread;
			String filePath = scanThread.getScanId();
			String fileBpack = scanThread.getScanType();

			if (filePath == null) {
				return;
			}

			// read previous crash report
			 JsonArray crashReport = loadCrashReport(context, true);

			// if previous report exist add it, if not create new one
			if (crashReport == null) {
				// A missing, unparsable, non-array or over-50000-byte file all yield null, so the
				// file is then rewritten holding only this entry, which keeps its size bounded.
				crashReport = new JsonArray();
			}

			// set data
			try {
				JsonObject json = new JsonObject();
				// The "sha" key holds lineMessage as given; getExtraData matches on it later.
				json.addProperty("sha", lineMessage);
				json.addProperty("path", filePath);

				// An empty or null scan type is left out, so such entries carry only "sha" and
				// "path".
				if (fileBpack != null && !fileBpack.equals("")) {
					json.addProperty("bpack", fileBpack);
				}

				crashReport.add(json);
			} catch (Exception e) {
				Logger.error(e);
				return;
			}

			// write new crash report
			FileWriter writer = null;
			try {
				String data = crashReport.toString();

				Logger.debug(data);

				final File crashFile = new File(context.getFilesDir(), "crash_sf.log");
				// Opened with append false: the whole array, old entries plus the new one,
				// replaces the file each time.
				writer = new FileWriter(crashFile, false);
				writer.write(data);
			} catch (Exception e) {
				Logger.error(e);
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (Exception e) {
						Logger.error(e);
					}
				}
			}
		}
	}

	/**
	 * Registers this reporter for all crash reporter callbacks.
	 */
	public void register() {
		// Each cast picks the register overload for one callback interface.
		CrashReporter.register((CrashReporter.CrashListener) this);
		CrashReporter.register((CrashReporter.ReportSentListener) this);
		CrashReporter.register((CrashReporter.ExtraDataProvider) this);
	}

	/**
	 * Returns null unless an entry matches lineMessage and its file still exists and can be read;
	 * only the first matching entry is examined, since the loop returns on it.
	 */
	@Override
	public CrashReporter.ExtraData getExtraData(Context context, String lineMessage) {
		if (lineMessage == null) {
			return null;
		}

		if (context == null) {
			return null;
		}

		// fetch crash report
		if (cachedCrashReport == null) {
			// Reads without the size limit that onCrash applies, so an oversized file is still
			// used here.
			cachedCrashReport = loadCrashReport(context, false);

			if (cachedCrashReport == null) {
				return null;
			}
		}

		String filePath;
		String fileSHA;
		String fileType;
		String fileExt;
		String fileBpack;

		// fetch file path we scanned if fetch failed we cant upload either way
		for (JsonElement element : cachedCrashReport) {
			JsonObject json = element.getAsJsonObject();

			// check sha
			JsonElement tmp = json.get("sha");

			if (tmp != null && tmp.getAsString().equals(lineMessage) ) {
				// check file exist, no point in having report of file that is not present
				tmp = json.get("path");
				filePath = tmp != null ? tmp.getAsString() : null;

				if (filePath == null) {
					return null;
				}

				try {
					File file = new File(filePath);

					if (!file.exists() || !file.canRead()) {
						// no file no data
						return null;
					}

					// add all file data
					DetectionItem.DetectionSource detectionSource = DetectionItem.detectSource(filePath);
					fileType = detectionSource.name();

					JSONObject out = new JSONObject();
					out.putOpt("type", fileType);

					// DEX and EICAR add only the type, APK adds "sha" and "bpack", and any other
					// source adds the file extension.
					switch (detectionSource) {
						case DEX:
						case EICAR:
							break;
						case APK:
							ZipFile zip = new ZipFile(filePath);
							try {
							JsonElement bpack = json.get("bpack");

							fileBpack = bpack != null ? bpack.getAsString() : null;

							// A "bpack" stored at crash time wins; otherwise the package name
							// comes from the platform's archive parse of the whole file, and the
							// manifest entry stream is opened only as a check and never read.
							if (fileBpack == null) {
								ZipEntry entry = zip.getEntry("AndroidManifest.xml");
								if (entry != null) {
									InputStream is = null;
									try {
										is = zip.getInputStream(entry);

										if (is != null) {
											// the binary manifest, read by the platform's archive parser
											PackageInfo manifest = context.getPackageManager().getPackageArchiveInfo(filePath, 0);

											// get bpack
											if (manifest != null && manifest.packageName != null) {
												fileBpack = manifest.packageName;
											}
										}
									} finally {
										if (is != null) {
											try {
												is.close();
											} catch (Exception e) {
												Logger.error(e);
											}
										}
									}
								}
							}

							// get manifest sha
							InputStream is = null;
							try {
								ZipEntry entry = zip.getEntry("META-INF/MANIFEST.MF");
								if (entry != null) {
									is = zip.getInputStream(entry);

									// The reported "sha" is the SHA-1 hex of the jar manifest
									// entry META-INF/MANIFEST.MF, not of the whole APK; a missing
									// entry or any read error leaves it null.
									fileSHA = org.apache.commons.codec.digest.DigestUtils.sha1Hex(is);
								} else {
									fileSHA = null;
								}
							} catch (Exception e) {
								fileSHA = null;
								Logger.error(e);
							} finally {
								if (is != null) {
									try {
										is.close();
									} catch (Exception e) {
										Logger.error(e);
									}
								}
							}

							} finally {
								try {
									zip.close();
								} catch (Exception e) {
									Logger.error(e);
								}
							}

							// Unknown values are sent as the text "n/a" rather than omitted.
							out.putOpt("sha", fileSHA == null ? "n/a" : fileSHA);
							out.putOpt("bpack", fileBpack == null ? "n/a" : fileBpack);

							// add app
							if (fileBpack != null) {
								// Sent only when a package name is known; the service gets
								// one-element arrays for "bpack" and "path" with MID priority.
								Intent downloadApps = new Intent(context, AppLoaderService.class);
								downloadApps.setAction("add_apk");
								downloadApps.putExtra("bpack", new String[] { fileBpack });
								downloadApps.putExtra("path", new String[] { filePath });
								downloadApps.putExtra("priority", UpdateDatabaseHelper.Priority.MID.name());
								context.startService(downloadApps);
							}
							break;
						default:

							// For "/data/x/lib.so" the last dot gives "so"; a path with no dot
							// adds no "ext".
							int i = filePath.lastIndexOf(".");
							if (i >= 0 && i < filePath.length()) {
								fileExt = filePath.substring(i + 1);
								out.putOpt("ext", fileExt);
							}
							break;
					}

                    return new CrashReporter.ExtraData("av_extra", out);
				} catch (Exception e) {
					Logger.error(e);
				}
				// Any exception while inspecting the file, as well as the normal fall-through,
				// ends with no extra data.
				return null;
			}
		}

		return null;
	}

	@Override
	public void onReportSent(Context context) {
		// delete crash report
		File crashFile = new File(context.getFilesDir(), "crash_sf.log");
		// Deleting the log and clearing the cache together make the next crash start a fresh
		// array.
		crashFile.delete();
		cachedCrashReport = null;
	}

	/**
	 * With checkSize true, files over 50000 bytes are skipped and null is returned; null also
	 * covers a missing file, a parse failure or JSON that is not an array.
	 */
	private JsonArray loadCrashReport(final Context context, boolean checkSize) {
		JsonArray crashReport = null;

		File crashFile = new File(context.getFilesDir(), "crash_sf.log");
		FileReader reader = null;
		try {
			if (crashFile.exists()) {
				if (!checkSize || crashFile.length() <= 50000) {
					reader = new FileReader(crashFile);
					JsonParser parser = new JsonParser();
					JsonElement element = parser.parse(reader);

					if (element.isJsonArray()) {
						crashReport = element.getAsJsonArray();
					}
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					Logger.error(e);
				}
			}
		}

		return crashReport;
	}
}
