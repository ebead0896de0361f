/*
 * Collects log entries that other features send as messages into an app-private file, buffers
 * them, and flushes the buffer one minute after the first unflushed entry. Messages arrive in
 * onMessage keyed by an int code. Entries pass through writeLine to the shared BufferedWriter, or
 * wait in the pending list while paused, and resumeAndDrain replays them in order. All writer and
 * file work synchronizes on lock, and the file is emptied once it reaches MAX_FILE_SIZE. onStart
 * has to run before entries arrive, since it creates the file, writer, handler and pending list.
 */
package com.ixvozo.toolkit.log2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GaelLogger implements ToolkitFeature {

	/**
	 * Delay in milliseconds from the first unflushed entry to its timed flush.
	 */
	public static final int FLUSH_INTERVAL = 60000; // 1 minute
	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes; a file at least this long is emptied on the next write or
	 * flush.
	 */
	public static final long MAX_FILE_SIZE = 5 * 1024 * 1024; // 5 MB
	private File logFile;
	private String logPath;
	private final Context context;
	private Object lock;
	private BufferedWriter writer;
	private Handler handler;
	/**
	 * Uptime in milliseconds at which a posted flush runs; 0 means none is scheduled.
	 */
	private long flushDeadline;
	private boolean paused;
	/**
	 * Entries received while paused, held in arrival order until resumeAndDrain writes them.
	 */
	private ArrayList<String> pending;
	private ConfigSource config;

	public GaelLogger(Context context, ConfigSource config) {
		this.context = context;
		this.config = config;
		lock = new Object();
	}

	@Override
	public int getID() {
		return 40000;
	}

	@Override
	public void onStart(boolean firstTime) {
		try {
			logFile = new File(context.getFilesDir(), "gael.log");
			logPath = context.getFilesDir() + File.separator + "gael.log";
			if (!logFile.exists()) {
				logFile.createNewFile();
			}
			// Append mode keeps entries from earlier runs, behind an 8 KB buffer.
			writer = new BufferedWriter(new FileWriter(logFile, true), 8 * 1024);
			// Bound to the calling thread's looper, where timed flushes will run.
			handler = new Handler();
			pending = new ArrayList<String>();
		} catch (Exception e) {
			Logger.logError(e);
		}
	}

	@Override
	public void onNewLicense(License avgFeatures, boolean isSecondaryLicense) {
	}

	@Override
	public void onDestroy() {
		// Drains queued entries and flushes them before the writer is closed.
		flushAll();
		try {
			writer.close();
		} catch (IOException e) {
			Logger.logError(e);
		}
		writer = null;
	}

	@Override
	public void onDailyTask(License avgFeatures) {
	}

	@Override
	public void onAlarm(Bundle arguments) {
	}

	@Override
	public void onMessage(Bundle arguments) {
		// A bundle without a code yields -1 and falls to the default branch.
		switch (arguments.getInt("__SAC2", -1)) {
		case 40001:
			// a log entry sent by another feature
			if (arguments.containsKey("server_log") && arguments.containsKey("sending_feature_id")) {
				int featureId = arguments.getInt("sending_feature_id");
				String log = featureId + " : " + arguments.getString("server_log");
				// Written only when the sender's config enables save_gae_logs; feature 7 sending
				// "x" is stored as "7 : x".
				if (config.getBooleanOr(featureId, "save_gae_logs", false)) {
					writeLine(log);
					scheduleFlush();
				}
			}
			break;
		case 40002:
			// pause writing and pass the log path on
			pauseQueueing();
			// Pausing flushes first, so the file at this path is complete; writing stays paused
			// until code 40003 or 40004.
			arguments.putString("filePath", logPath);
			// Sends the same bundle, now carrying filePath, to feature 4000 as code 40005.
			ServiceMessenger.send(context, 4000, 40005, arguments);
			break;
		case 40003:
			// clear the log file and resume
			clearLog();
			resumeAndDrain();
			break;
		case 40004:
			resumeAndDrain();
			break;
		case 40005:
			// copy the log file to the given path
			sendLog(arguments.getString("filePath"));
			break;
		default:
			Logger.logUnhandled();
			break;
		}
	}
	
	/** Copy the log file to the passed destination. If not paused, flush the writer before copying
	 * @param dest destination path of the copy */
	private void sendLog(String dest) {
		// When paused, the writer was already flushed by pauseQueueing.
		if (!paused) {
			flushWriter();
		}
		copyLogTo(dest);
	}

	/** Actual routine that copies the logfile to the given destination
	 * @param dest logfile destination */
	private void copyLogTo(String dest) {
		InputStream in = null;
		OutputStream out = null;
		// Holding lock keeps writes and truncation out while the copy runs.
		synchronized (lock) {
			File destFile;
			try {
				destFile = createFileAt(dest);
				if (destFile == null) {
					return;
				}

				in = new FileInputStream(logPath);
				out = new FileOutputStream(destFile, false);
				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
				out.flush();
			} catch (Exception e) {
				// if error occurs
				Logger.logError(e.getMessage());
			} finally {
				closeQuietly(out);
				closeQuietly(in);
			}
		}
		
	}

	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ioe) {
			Logger.logError(ioe.getMessage());
		}
	}

	private File createFileAt(String dest) throws IOException {
		File file = new File(dest);
		// The parent directory is the path with the file name removed, e.g. "/a/b/out.log" gives
		// "/a/b/".
		ensureDirectory(dest.replace(file.getName(), ""));
		file.delete();
		// The old copy is deleted so createNewFile can succeed; null skips the copy.
		return !file.createNewFile() ? null : file;
	}

	private void ensureDirectory(String dirPath) {
		File dir = new File(dirPath);
		if (!dir.exists())
			dir.mkdirs();
	}

	// flushes the writer once, a minute after the first unflushed entry
	private void scheduleFlush() {
		// Only the first entry after a flush schedules one, e.g. entries at uptime 1000 and 30000
		// are both flushed at 61000.
		if (flushDeadline == 0) {
			flushDeadline = SystemClock.uptimeMillis() + FLUSH_INTERVAL;
			if (handler == null) {
				handler = new Handler();
			}
			handler.postAtTime(new Runnable() {
				public void run() {
					flushWriter();
				}
			}, flushDeadline);
		}
	}

	private void writeLine(String log) {
		if (paused) {
			pending.add(log);
		} else {
			synchronized (lock) {
				try {
					rotateIfNeeded();
					writer.write(log, 0, log.length());
					writer.newLine();
				} catch (IOException e) {
					Logger.logError(e);
				}
			}
		}
	}

	private void rotateIfNeeded() {
		if (logFile != null) {
			synchronized (lock) {
				if (logFile.length() >= MAX_FILE_SIZE) {
					clearLog();
				}
			}
		}
	}

	private void clearLog() {
		synchronized (lock) {
			try {
				writer.close();
				// Closing writes out the old buffer, then opening without append empties the file,
				// discarding all earlier entries.
				writer = new BufferedWriter(new FileWriter(logFile, false), 8 * 1024);
			} catch (IOException e) {
				Logger.logError(e);
			}
		}
	}

	private void pauseQueueing() {
		// Set before the flush so entries arriving afterwards are queued.
		paused = true;
		flushWriter();
		if (pending == null)
			pending = new ArrayList<String>();
	}

	private void resumeAndDrain() {
		paused = false;
		// paused is now false, so each entry goes straight to the writer in its original order.
		for (String log : pending) {
			writeLine(log);
		}
		// Cleared after the loop rather than during it, so the list is not changed while it is
		// iterated.
		pending.clear();
	}

	private void flushWriter() {
		synchronized (lock) {
			rotateIfNeeded();
			if (writer != null) {
				try {
					writer.flush();
					// Resetting the deadline lets the next entry schedule a fresh timed flush.
					flushDeadline = 0;
				} catch (IOException e) {
					Logger.logError(e);
				}
			}
		}
	}

	public void flushAll() {
		synchronized (lock) {
			// resumeAndDrain also clears paused, so this ends any pause.
			if (pending != null && !pending.isEmpty()) {
				resumeAndDrain();
			}
			flushWriter();
		}
	}

	@Override
	public void setComm(List<Class<? extends BaseTask>> commClients) {
		commClients.add(LogUploader.class);
	}

	@Override
	public void onNewApplicationPrefs(ConfigSource newConfig) {
	}

}
