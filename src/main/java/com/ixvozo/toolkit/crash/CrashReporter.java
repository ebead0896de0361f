package com.ixvozo.toolkit.crash;

import android.content.Context;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The toolkit's crash report: an uncaught exception (or one handed to report) is told to the
 * crash listeners under its line message (the SHA-1 of its stack trace), and written to
 * crash_report.json with the extra data that the providers add for that line message. Report-sent
 * listeners are told when a report was sent.
 */
public class CrashReporter {

	public interface CrashListener {
		void onCrash(Context context, Throwable thrown, String lineMessage);
	}

	public interface ExtraDataProvider {
		ExtraData getExtraData(Context context, String lineMessage);
	}

	public interface ReportSentListener {
		void onReportSent(Context context);
	}

	/** Extra data of one crash, added to the report under its tag. */
	public static class ExtraData {
		public final String tag;
		public final JSONObject data;

		public ExtraData(String tag, JSONObject data) {
			this.tag = tag;
			this.data = data;
		}
	}

	static final String REPORT_FILE = "crash_report.json";

	private static final List<CrashListener> crashListeners = new CopyOnWriteArrayList<CrashListener>();
	private static final List<ExtraDataProvider> extraDataProviders = new CopyOnWriteArrayList<ExtraDataProvider>();
	private static final List<ReportSentListener> reportSentListeners = new CopyOnWriteArrayList<ReportSentListener>();
	private static boolean handlerInstalled;

	public static void register(CrashListener listener) {
		crashListeners.add(listener);
		installHandler();
	}

	public static void register(ExtraDataProvider provider) {
		extraDataProviders.add(provider);
	}

	public static void register(ReportSentListener listener) {
		reportSentListeners.add(listener);
	}

	/**
	 * Uncaught exceptions are reported, then handed on to the handler that was there before.
	 */
	private static synchronized void installHandler() {
		if (handlerInstalled) {
			return;
		}
		handlerInstalled = true;
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable thrown) {
				Context context = ServiceMessenger.getAppContext();
				if (context != null) {
					report(context, thread, thrown);
				}
				if (previous != null) {
					previous.uncaughtException(thread, thrown);
				}
			}
		});
	}

	public static void report(Context context, Thread thread, Throwable thrown) {
		try {
			StringWriter stack = new StringWriter();
			thrown.printStackTrace(new PrintWriter(stack));
			String lineMessage = new String(org.apache.commons.codec.binary.Hex.encodeHex(
					org.apache.commons.codec.digest.DigestUtils.sha1(stack.toString().getBytes("UTF-8"))));
			for (CrashListener listener : crashListeners) {
				listener.onCrash(context, thrown, lineMessage);
			}

			JSONObject report = new JSONObject();
			report.put("thread", thread != null ? thread.getName() : null);
			report.put("sha", lineMessage);
			report.put("stack", stack.toString());
			for (ExtraDataProvider provider : extraDataProviders) {
				ExtraData extra = provider.getExtraData(context, lineMessage);
				if (extra != null) {
					report.put(extra.tag, extra.data);
				}
			}
			FileWriter writer = new FileWriter(new File(context.getFilesDir(), REPORT_FILE), false);
			try {
				writer.write(report.toString());
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
