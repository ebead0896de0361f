/*
 * Uploads a log file as a gzip-compressed request body to a server-supplied URL, as one task in a
 * request queue. canRun allows the task only when a preference flag is on and the log file is
 * non-empty. handleResult reads the server's JSON reply and sends the upload URL and HTTP method
 * onward in a Bundle through ServiceMessenger. handleMessage later receives a Bundle with URL,
 * method and file path, runs uploadFile, and reports success or failure as one of two message
 * codes.
 */
package com.ixvozo.toolkit.log2;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.network.ConnectionFactory;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommClientType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUploader extends BaseTask {

	@Override
	public boolean execute(Context context) {
		return false;
	}

	@Override
	public CommClientType.CommPriority getType() {
		return CommClientType.CommPriority.REGULAR;
	}

	@Override
	public int getRetryCount() {
		return 40005;
	}

	@Override
	public String getLegacyKey() {
		return null;
	}

	/**
	 * Expects msg.obj to be a Bundle. If uploadFile returns 0 the success code is sent; 1 (an
	 * exception) and 2 (a non-200 response) both send the failure code.
	 */
	@Override
	public boolean handleMessage(Context context, Message msg) {
		Bundle b = (Bundle) msg.obj;
		if (uploadFile(b.getString("uploadURL"), b.getString("HTTPMethod"), b.getString("filePath")) == 0) {
			ServiceMessenger.sendMessage(context, 40000, 40003, null);
		} else {
			ServiceMessenger.sendMessage(context, 40000, 40004, null);
		}

		return false;
	}

	@Override
	public boolean shouldRetry(Context context) {
		return false;
	}

	/**
	 * Body of the request that asks the server for an upload target; a JSONException from put is
	 * only logged, so the object may come back partly filled.
	 */
	@Override
	public JSONObject toJson(Context context) {
		final JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("type", "file");
			requestJson.put("encoding", "plain");
		} catch (JSONException e) {
			Logger.logException(e);
		}
		return requestJson;
	}

	/**
	 * Any status other than the literal string "false" counts as accepted, including a missing
	 * status, which optString turns into an empty string. Returns true once accepted, even if
	 * reading uploadURL or HTTPMethod throws and no message is sent; results that are not JSON
	 * objects return false.
	 */
	@Override
	public boolean handleResult(Context context, Object result) {
		if (result instanceof JSONObject) {
			JSONObject r = (JSONObject) result;

			if (!"false".equals(r.optString("status"))) {
				try {
					String url = r.getString("uploadURL");
					String httpMethod = r.getString("HTTPMethod");
					if (url != null && httpMethod != null) {
						Bundle b = new Bundle();
						b.putString("HTTPMethod", httpMethod);
						b.putString("uploadURL", url);
						ServiceMessenger.sendMessage(context, 40000,
								40002, b);
					}

				} catch (JSONException e) {
					Logger.logException(e);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public int getPriority() {
		return 24;
	}

	@Override
	public boolean canRun(Context context) {
		// Set only when the sending_logs_to_gae preference is on and gael.log in the app's files
		// directory has data; File.length gives 0 for a missing file, so a missing log also keeps
		// the task from running.
		boolean logsFileHasData = false;
		if (Preferences.getBoolean(40000, "sending_logs_to_gae", false)) {
			String fileLocation = context.getFilesDir() + "/gael.log";
			File f = new File(fileLocation);
			
			if(f.length() != 0){
				logsFileHasData = true;
			}
		}
		return logsFileHasData;
	}
	
	/**
	 * Sends the file at filePath to url with the given method. Returns 0 on a 200 response, 2 on
	 * any other status and 1 if opening, writing or reading the status throws; the file stream is
	 * closed in the finally block in every case.
	 */
	protected int uploadFile(String url, String httpMethod, String filePath) {
		int returnVal = 0;
		FileInputStream fileInputStream = null;
		HttpURLConnection urlConnection = null;


		try {
			File file = new File(filePath);
			fileInputStream = new FileInputStream(file);
			urlConnection = ConnectionFactory.openConnection(new URL(url));
			urlConnection.setUseCaches(false);
			urlConnection.setRequestProperty("Cache-Control", "no-cache");
			urlConnection.setRequestProperty("Pragma", "no-cache");
			urlConnection.setRequestMethod(httpMethod);
			urlConnection.setRequestProperty("Content-Type", "");
			// Chunked streaming sends the body as it is written, so the compressed file is never
			// buffered whole in memory; it has to be set before connect.
			urlConnection.setChunkedStreamingMode(1024);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(15000);
			urlConnection.connect();

			// Start the upload
			GZIPOutputStream out = new GZIPOutputStream(urlConnection.getOutputStream());

			// Copies the file in 1024-byte reads through the gzip stream until read returns -1.
			// Closing out afterwards writes the gzip trailer and ends the request body, which must
			// happen before the response code is read.
			while (true) {
				byte[] buffer = new byte[1024];
				int count = fileInputStream.read(buffer);
				if (count == -1)
					break;
				out.write(buffer, 0, count);
			}

			out.flush();
			out.close();

			// Check what we got back
			int code = urlConnection.getResponseCode();

			urlConnection.getContentLength();
			// On a non-200 status the error body is read to its end and dropped; only the code 2
			// is reported.
			if (code != 200) {
				// Server is giving an error
				BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
				StringBuilder  sb = new StringBuilder();
				String line;
				while ((line = in.readLine()) != null) {
					sb.append(line);
				}
				urlConnection.disconnect();
				returnVal = 2;
			} else {
				InputStream is;
				// The 200 body is read as UTF-8 to its end and discarded. urlConnection is set to
				// null after disconnect so the catch below does not disconnect it a second time.
				try {
					is = urlConnection.getInputStream();
					int next = -1;
					char[] buffer = new char[1024];
					Writer sw = new StringWriter();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					while ((next = isr.read(buffer)) != -1) {
						sw.write(buffer, 0, next);
					}
					is.close();
					urlConnection.disconnect();
					urlConnection = null;
					returnVal = 0;
					sw.toString();
				} catch (Exception e) {
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
					Logger.logException(e);
				}
			}

		} catch (Exception e) {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			Logger.logException(e);
			returnVal = 1;
		}

		finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					Logger.logException(e);
				}
			}
		}

		return returnVal;
	}

}
