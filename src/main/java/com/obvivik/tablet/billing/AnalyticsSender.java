/*
 * Loads stored analytics records, stamps each one with a client origin and the send time,
 * optionally trims events, and posts them in one envelope through EnvelopeApi. Envelopes above a
 * size limit are split into parts. send() is the entry point: a process-wide semaphore allows one
 * send at a time. send() returns an int code that also decides whether stored records are cleared
 * and whether the pending-send flag is reset. handleResponse accepts a reply only when its text
 * starts with the acknowledgement marker, and then maps the HTTP status to a code.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.util.Log;

import com.avast.analytics.sender.proto.Connection;
import com.avast.analytics.sender.proto.Envelope;
import com.avast.analytics.sender.proto.Event;
import com.avast.analytics.sender.proto.Origin;
import com.avast.analytics.sender.proto.Record;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpRetryException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Collects and sends analytics.
 */
public final class AnalyticsSender {

    /**
     * The semaphore is static, so one send at a time holds across every instance in the process.
     * tryAcquire never blocks, and a second caller gets 1 back at once.
     */
    private static final Semaphore sendLock = new Semaphore(1);

    private final Context context;

    private final EventStorage storage;

    private final EnvelopeApi apiService;

    private final BurgerConfigHolder configHolder;
    private final BurgerSettings settings;

    @Inject
    public AnalyticsSender(Context context, EventStorage storage, EnvelopeApi apiService,
            BurgerConfigHolder configHolder, BurgerSettings settings) {
        this.context = context;
        this.storage = storage;
        this.apiService = apiService;
        this.configHolder = configHolder;
        this.settings = settings;
    }

    /**
     * Sends all data from storage to server
     */
    public int send() {
        Envelope envelope;

        if (sendLock.tryAcquire()) {
            envelope = buildEnvelope();

            if (envelope != null &&
                    envelope.record.size() > 0) {
                int httpResponseCode = 10; // unknownSendError
                retrofit2.k<String> response = null;

                try {
                    int size = envelope.adapter().encodedSize(envelope);
                    // Envelopes whose encoded size exceeds 950000 are split. For example, an
                    // encoded size of 1200000 goes through sendSplit, while exactly 950000 is sent
                    // whole.
                    if (size > 950000) {
                        AppLogs.log.debug("Going to split envelope:" + SizeFormatter.format(size));
                        response = sendSplit(envelope);
                    } else {
                        response = sendEnvelope(envelope);
                    }
                    // A null response yields 0, which neither clears the records nor the pending
                    // flag.
                    if (response == null) {
                        httpResponseCode = 0; // null != ack
                    }
                } catch (HttpException e) {
                    // Values of e.a() from 500 to 599 give 6, and every other value gives 8.
                    if (e.a() >= 500 && e.a() < 600) {
                        AppLogs.log.debug(e, "Attempt to send data to backend failed due to the server error.");
                        httpResponseCode = 6; // serverErrorResponse
                    } else {
                        AppLogs.log.debug(e, "Attempt to send data to backend failed due to the networking error.");
                        httpResponseCode = 8; // networkProblem
                    }
                } catch (HttpRetryException | InterruptedIOException | SocketException | UnknownHostException e) {
                    AppLogs.log.debug(e, "Attempt to send data to backend failed due to the networking error.");
                    httpResponseCode = 8; // networkProblem
                } catch (IOException e) {
                    AppLogs.log.debug(e, "Attempt to send data to backend failed due to the io error.");
                } catch (RuntimeException e) {
                    AppLogs.log.debug(e, "Attempt to send data to backend failed due to the unexpected error.");
                } catch (Throwable e) {
                    // Anything not caught above, such as an Error, first releases the semaphore
                    // before being rethrown, so later calls can still acquire it.
                    sendLock.release();
                    throw e;
                }

                // Only a received response is mapped and applied. For a split envelope, this is
                // the reply to the final part only.
                if (response != null) {
                    httpResponseCode = handleResponse(0, response);
                    applyResult(httpResponseCode);
                }
                // The semaphore is released on every path that returns a code from this branch,
                // before the pending flag is touched.
                sendLock.release();

                // conclusive result, no further send pending
                if ((httpResponseCode == 3) || // ackResponse
                        (httpResponseCode == 4) || // nonRecoverableErrorResponse
                        (httpResponseCode == 2)) { // nothingToSend
                    settings.setSendPending(false);
                }

                return httpResponseCode;
            }
            // Reached when storage holds no records, or when every stored record was null and the
            // envelope therefore has no records.
            AppLogs.log.debug("Nothing to send");
            sendLock.release();
            return 2; // nothingToSend
        }
        return 1; // anotherSendInProgress
    }

    retrofit2.k<String> sendEnvelope(Envelope envelope) throws IOException {
        // Counting events and encoding the envelope for the log happen only when burgerLog is at
        // VERBOSE level.
        if (AppLogs.burgerLog.level == Log.VERBOSE) {
            int recordSum = 0;
            for (Record record : envelope.record) {
                if (record != null) {
                    recordSum += record.event.size();
                }
            }
            AppLogs.log.verbose("Sending queue. Envelope size: " + SizeFormatter.format(envelope
                    .adapter().encodedSize(envelope)) + ", records:" + envelope.record.size() +
                    ", total events:" + recordSum + ", envelope:");
            AppLogs.burgerLog.verbose(com.avast.android.burger.event.d.a(envelope));
        }

        return sendRequest(envelope);
    }

    private retrofit2.k<String> sendSplit(Envelope envelope) throws IOException {
        retrofit2.k<String> result = null;
        // Parts are posted in order. An exception from any part propagates and stops the rest,
        // after the earlier parts have already gone out.
        for (Envelope part : EnvelopeSplitter.split(envelope)) {
            result = sendEnvelope(part);
            if (result == null || !result.e() || handleResponse(0, result) != 3) {
                return result;
            }
        }
        return result;
    }

    private retrofit2.k<String> sendRequest(Envelope envelope) throws IOException {
        return apiService.postEnvelope(envelope).a();
    }

    int handleResponse(int currentResult, retrofit2.k<String> response) {
        // Without the acknowledgement marker the result is 7, whatever the status.
        if (!isAck(response)) {
            return 7; // noAckHeaderInResponse
        }

        // Statuses other than 200, 400 and 500 return currentResult unchanged. send() passes 0, so
        // for example a 503 carrying the marker yields 0.
        int httpResponse = currentResult;
        switch (response.b()) {
            case 200:
                httpResponse = 3; // ackResponse
                break;
            case 400:
                httpResponse = 4; // nonRecoverableErrorResponse
                break;
            case 500:
                httpResponse = 6; // serverErrorResponse
                break;
            default:
                AppLogs.log.debug("Required payload is present, but undefined status code");
                AppLogs.log.verbose("Invalid response: " + response.f() +
                        ", status code: " + response.b());
                break;
        }
        return httpResponse;
    }

    private void applyResult(int result) {
        // Only 3 and 4 empty the storage: 3 after an acknowledged delivery, and 4 because a 400
        // reply is treated as non-recoverable. Every other code keeps the records for a later
        // send.
        switch (result) {
            case 3: // ackResponse
            case 4: // nonRecoverableErrorResponse
                // clean current storage
                storage.clearRecords(context);
                break;
        }
    }

    private boolean isAck(retrofit2.k<String> response) {
        // check header in tagged string buffer if necessary (for now, we'll assume it's ok - until
        // encoding/decoding problems arise)
        String headers = null;
        // The checked text comes from f() when e() is true. Otherwise it comes from g(), whose
        // content is read only when its length is below 1024. A read failure is logged and counts
        // as no acknowledgement.
        if (response.e()) {
            headers = response.f();
        } else {
            ResponseContent errorBody = response.g();
            if (errorBody != null && errorBody.contentLength() < 1024) {
                try {
                    headers = errorBody.readString();
                } catch (IOException e) {
                    AppLogs.log.error(e, "Unable to parse server error response");
                }
            }
        }

        // A null text, or one not beginning with "Receiver-Ack", counts as no acknowledgement.
        return headers != null && headers.startsWith("Receiver-Ack");
    }

    private Envelope buildEnvelope() {
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        List<Record> records = storage.loadRecords(context);

        if (records.isEmpty()) {
            return null;
        }

        // A value in seconds. The same value stamps every record's send_time and seeds the trim
        // state.
        long now = System.currentTimeMillis() / 1000;

        EventTrimState trimState = createTrimState(now);

        List<Record> result = new ArrayList<>(records.size()); // new local list to avoid modifying events during iteration
        // nullRecords counts the nulls seen so far and is passed to trimOldEvents.
        int nullRecords = 0;
        for (int i = 0; i < records.size(); i++) {
            Record r = records.get(i);

            if (r == null) {
                // NULL records are skipped from the list as well as being enumerated by the index
                nullRecords++;
                continue;
            }

            // Trimming runs only when createTrimState returned a state. The state lives for one
            // envelope and is shared across all its records.
            if (trimState != null) {
                r = trimOldEvents(trimState, result, i, nullRecords, r);
            }

            // fill current connection field to send in build envelope
            Record.Builder recordBuilder = r.newBuilder();
            Connection.Builder connBuilder;
            // An existing connection is kept, and only its origin and send_time are overwritten.
            if (recordBuilder.connection != null) {
                connBuilder = recordBuilder.connection.newBuilder();
            } else {
                connBuilder = new Connection.Builder();
            }
            connBuilder.origin(Origin.CLIENT);
            connBuilder.send_time(now);
            recordBuilder.connection(connBuilder.build());

            result.add(recordBuilder.build());
        }

        envelopeBuilder.record(result);

        return envelopeBuilder.build();
    }

    /**
     * Across the whole envelope, keeps at most one of the events that trimState.filter.a()
     * selects: the first one with the smallest time. A selected event whose time is not below the
     * current candidate's time is excluded. A strictly earlier one replaces the candidate, and the
     * old candidate is removed. If the old candidate is in this record, it is marked for
     * exclusion. If it is in an earlier record, it is removed from that record in target. Example:
     * one record, selected times 50, 30, 40, with now = 100. 50 becomes the candidate, 30 replaces
     * it and 50 is excluded, and 40 is excluded, so only 30 remains.
     */
    Record trimOldEvents(final EventTrimState trimState, final List<Record> target, final int recordIndex, final int nullRecords, final Record original) {
        Record result = original;
        List<Event> events = result.event;

        if (events != null && !events.isEmpty()) {

            List<Event> toExclude = null;

            for (int j = 0; j < events.size(); j++) {
                Event event = events.get(j);

                if (trimState.filter.a(event)) {

                    if (event.time >= trimState.lastEventTime) {
                        // filter out really old events using timestamps
                        if (toExclude == null) {
                            toExclude = new ArrayList<>();
                        }
                        toExclude.add(event);
                    } else {
                        if (trimState.lastRecordIndex != -1 && trimState.lastEventIndex != -1) {
                            if (recordIndex > trimState.lastRecordIndex) {
                                // previous recordIndex already appended to target -> modify target record
                                int targetIndex = trimState.lastTargetIndex;
                                Record.Builder rb = target.get(targetIndex).newBuilder();
                                rb.event.remove(trimState.lastEvent);

                                target.set(targetIndex, rb.build());
                            } else {
                                // current or next recordIndex, mark previous lastRecordIndex event for removal
                                if (toExclude == null) {
                                    toExclude = new ArrayList<>();
                                }
                                toExclude.add(events.get(trimState.lastEventIndex));
                            }
                        }

                        trimState.lastEventTime = event.time;
                        trimState.lastRecordIndex = recordIndex;
                        trimState.lastEventIndex = j;
                        trimState.lastTargetIndex = target.size();
                        trimState.lastEvent = event;
                        // new event candidate for removal, but don't remove yet we don't know if there'll be more of the same
                    }
                }
            }

            if (toExclude != null) {
                ArrayList<Event> updatedEvents = new ArrayList<>(events);
                // removeAll compares with equals(), and the record is rebuilt only when something
                // was actually removed.
                if (updatedEvents.removeAll(toExclude)) {
                    Record.Builder rb = result.newBuilder();
                    rb.event(updatedEvents);
                    result = rb.build();
                }
            }
        }

        return result;
    }

    /**
     * Trimming needs the setting enabled, a stored config, and a non-zero config.i(), which is
     * passed on as limitHours. If any of these is missing, the result is null and no events are
     * trimmed.
     */
    private EventTrimState createTrimState(final long currentTimeStamp) {
        EventTrimState result = null;

        // apply event trim rules only if enabled
        if (settings.isEventTrimEnabled()) {
            com.avast.android.burger.b config = configHolder.getConfig();

            if (config != null) {
                int limitHours = config.i();
                if (limitHours != 0) {
                    result = new EventTrimState(limitHours, currentTimeStamp);
                }
            }
        }
        return result;
    }

    static final class EventTrimState {
        final com.avast.android.burger.event.f filter;

        long lastEventTime;

        /**
         * -1 means no candidate event has been chosen yet.
         */
        int lastRecordIndex = -1;
        int lastEventIndex = -1;
        int lastTargetIndex = -1;
        Event lastEvent;

        EventTrimState(int limitHours, long timeStamp) {
            this.filter = new com.avast.android.burger.event.f(limitHours, "");
            // Starts one past the current timestamp, so the first selected event with a time at or
            // below now becomes the candidate.
            this.lastEventTime = timeStamp + 1;
        }

    }
}
