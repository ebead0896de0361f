/*
 * Uploads every persisted record to the analytics backend in one envelope and turns the outcome
 * into a result code. send takes a process-wide lock, builds the envelope from RecordStore with
 * each record's header restamped, posts it through BackendApi, then maps the reply or Retrofit
 * error to a RESULT_ constant. Acknowledged 200 or 400 replies clear the stored records and a 442
 * deletes the saved auth key. Network, conversion, unexpected and 5xx failures leave the records
 * in place and schedule a retry.
 */
package com.avast.android.burger.internal.backend;

import static com.avast.android.burger.logging.Loggers.burgerLogger;
import static com.avast.android.burger.logging.Loggers.eventsLogger;

import android.content.Context;

import com.avast.analytics.burger.proto.BurgerProto.Envelope;
import com.avast.analytics.burger.proto.BurgerProto.Header;
import com.avast.analytics.burger.proto.BurgerProto.Origin;
import com.avast.analytics.burger.proto.BurgerProto.Record;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.internal.storage.RecordStore;
import com.avast.android.network.auth.AuthKeyStorage;
import com.avast.android.retry.RetryManager;
import com.avast.android.utils.format.ByteFormatter;
import com.avast.android.utils.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Semaphore;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class SendJob {
	public static final int RESULT_EMPTY = 2;
	public static final int RESULT_OK = 3;
	public static final int RESULT_BAD_REQUEST = 4;
	public static final int RESULT_KEY_EXPIRED = 5;
	public static final int RESULT_SERVER_FAILURE = 6;
	public static final int RESULT_INVALID_RESPONSE = 7;

	public static final int RESULT_ALREADY_RUNNING = 1;

	public static final int RESULT_NETWORK_ERROR = 8;
	public static final int RESULT_CONVERSION_ERROR = 9;
	public static final int RESULT_UNEXPECTED_ERROR = 10;

	/**
	 * Static, so only one send runs at a time across all SendJob instances; every exit path of
	 * send releases it.
	 */
	private static final Semaphore sendLock = new Semaphore(1);

	private final RecordStore recordStore;
	private final Context context;
	private final AuthKeyStorage keyStore;
	private final BackendApi api;

	public SendJob(Context context, AuthKeyStorage keyStore, RecordStore recordStore,
	               BackendApi api) {

		this.context = context;
		this.keyStore = keyStore;
		this.recordStore = recordStore;
		this.api = api;
	}

	public int send() {
		int result = 0;

		// tryAcquire does not wait, so a concurrent second caller gets RESULT_ALREADY_RUNNING at
		// once.
		if (!sendLock.tryAcquire()) {
			result = RESULT_ALREADY_RUNNING;
			return result;
		}

		// A null envelope means the store was empty, which returns RESULT_EMPTY without contacting
		// the backend.
		Envelope envelope = buildEnvelope();

		// No events to send
		if (envelope == null || envelope.getRecordCount() <= 0) {
			burgerLogger.debug("Nothing to send");

			sendLock.release();
			result = RESULT_EMPTY;
			return result;
		}

		Response response = null;
		try {
			response = sendEnvelope(envelope);
		} catch (RetrofitError error) {
			switch (error.getKind()) {
				case CONVERSION:
					result = RESULT_CONVERSION_ERROR;
					break;
				case HTTP: {
					Response errorResponse = error.getResponse();
					if (errorResponse != null) {
						// A status below 500, such as 400 or 442, goes through parseResponse like
						// a normal reply so handleResult can clear records or drop the key. An
						// HTTP error with no response, or with a status of 600 or more, leaves
						// result at 0 and response null.
						if (errorResponse.getStatus() < 500) {
							// Client errors are handled as a regular response
							response = errorResponse;
						} else if (errorResponse.getStatus() < 600) {
							// Reschedule server errors
							result = RESULT_SERVER_FAILURE;
						}
					}
					break;
				}
				case NETWORK:
					result = RESULT_NETWORK_ERROR;
					break;
				case UNEXPECTED:
					result = RESULT_UNEXPECTED_ERROR;
					break;
			}

			// No response to handle, schedule a retry
			if (response == null) {
				// Runs for every error that left no usable response, server failures included;
				// records stay stored, so the retry resends them.
				RetryManager.getInstance().scheduleRetry(error, "BurgerJob", 3, 2);
			}
		} finally {
			// Parsing here covers both a normal reply and an HTTP client-error reply, and always
			// happens before the lock is released.
			if (response != null) {
				result = parseResponse(response);
				handleResult(result);
			}
			sendLock.release();
		}

		return result;
	}

	Response sendEnvelope(Envelope envelope) throws RetrofitError {
		// Detailed envelope dump for the events log
		if (eventsLogger.isLoggable(-3)) {
			// Totals are computed only for the verbose events log; null records count as zero
			// events.
			int totalEvents = 0;
			for (Record record : envelope.getRecordList()) {
				totalEvents += ((record != null) ? record.getEventCount() : 0);
			}

			int totalSize = envelope.getSerializedSize();

			burgerLogger.verbose("Sending queue. Envelope size: " + ByteFormatter.formatBytes(totalSize)
					+ ", records:" + envelope.getRecordCount() + ", total events:" + totalEvents + ", envelope:");
			eventsLogger.verbose(EventUtils.recordsToJson(envelope));
		}

		return postEnvelope(envelope);
	}

	private Response postEnvelope(Envelope envelope) throws RetrofitError {
		return api.receive(envelope);
	}

	/**
	 * The body must start with the acknowledgement marker before the status is considered; without
	 * it even a 200 gives RESULT_INVALID_RESPONSE. An acknowledged status other than 200, 400, 442
	 * or 500 returns 0, which handleResult ignores.
	 */
	int parseResponse(Response response) {
		int result = 0;

		if (isAcknowledged(response)) {
			switch (response.getStatus()) {
				case 200:
					result = RESULT_OK;
					break;
				case 400:
					result = RESULT_BAD_REQUEST;
					break;
				case 442:
					result = RESULT_KEY_EXPIRED;
					break;
				case 500:
					result = RESULT_SERVER_FAILURE;
					break;
				default:
					burgerLogger.debug("Required payload is present, but undefined status code");
					burgerLogger.verbose("Invalid response: " + response.getReason() + ", status code: " + response.getStatus());
					break;
			}
		} else {
			result = RESULT_INVALID_RESPONSE;
		}

		return result;
	}

	private void handleResult(int result) {
		// A 400 also clears the store, so a rejected batch is dropped rather than resent. Server
		// failure and invalid response fall to default and keep the records for a later send.
		switch (result) {
			case RESULT_OK:
			case RESULT_BAD_REQUEST:
				recordStore.clear(context);
				break;
			case RESULT_KEY_EXPIRED:
				onKeyExpired();
				break;
			case RESULT_EMPTY:
			default:
				break;
		}
	}

	private void onKeyExpired() {
		try {
			// KeyStorage.save(null) deletes the key file and clears its cache, so later loads
			// return no key.
			keyStore.save(null);
			burgerLogger.debug("FFL Key Expired reported by backend.");
		} catch (IOException e) {
			burgerLogger.info(e, "Error deleting FFL Key.");
		}
	}

	private boolean isAcknowledged(Response response) {
		String stringBody = readBody(response);
		return stringBody.startsWith("Receiver-Ack");
	}

	private static String readBody(Response response) {
		String stringBody = "";

		if (response.getBody() == null) {
			return stringBody;
		}

		try {
			InputStream in = response.getBody().in();
			if (in != null) {
				// ISO-8859-1 maps each byte to one char, so any body decodes for the prefix check.
				// A read failure leaves the empty string, which counts as unacknowledged.
				stringBody = StreamUtils.readAll(new InputStreamReader(in, "ISO-8859-1"));
			}
		} catch (IOException e) {
			// Ignore
		}
		return stringBody;
	}

	private Envelope buildEnvelope() {
		final Envelope.Builder envelopeBuilder = Envelope.newBuilder();

		final List<Record> records = recordStore.loadRecords(context);
		if (records.isEmpty()) {
			return null;
		}

		// One whole-second timestamp is shared by all records in the envelope, e.g. 5,999 ms gives
		// 5.
		long nowInSeconds = System.currentTimeMillis() / 1000;
		for (Record record : records) {
			if (record != null) {
				envelopeBuilder.addRecord(stampRecord(record, nowInSeconds));
			}
		}

		return envelopeBuilder.build();
	}

	/**
	 * Rebuilds the record with its header marked as client origin and its timestamp replaced by
	 * the send time.
	 */
	private Record stampRecord(Record record, long timestampInSeconds) {
		final Record.Builder recordBuilder = record.toBuilder();

		final Header.Builder headerBuilder = recordBuilder.getHeader().toBuilder();
		headerBuilder.setOrigin(Origin.CLIENT);
		headerBuilder.setTimestamp(timestampInSeconds);

		recordBuilder.setHeader(headerBuilder);

		return recordBuilder.build();
	}
}
