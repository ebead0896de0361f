package com.ixvozo.toolkit.comm;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A request to the toolkit server that a feature has the comm module run (Feature.setTaskTypes):
 * it takes its data from the feature's message, builds its part of the request body, and handles
 * the server's answer. The request code says which request it is, the server id which server
 * part answers it, the priority when it goes out.
 *
 * The requests name these steps differently; each name here falls back on the next name of the
 * same step, so a request may implement any one of them: the message (parseMessage, handleMessage,
 * setBundleFromMessage, onMessage, init), the body (buildRequest, prepareRequest, buildJsonBody),
 * the answer (handleResponse, onResponse, handleObject, isOkResponse), the request code
 * (getCommandId, getRequestCode, getRequestId, getRequestType, getMessageId, getOperationId,
 * getModuleId, getId, getType), the address (getServerUrl, getUrl, getStandaloneUrl, getEndpoint,
 * getPath), a resend (shouldResend, shouldRetry), pending work (isPending, hasPendingData, isDue,
 * isRecurring, isPeriodic), whether it may run (isEnabled, isAvailable), the login it needs
 * (requiresLogin, isLoginRequired), the priority (getPriority, getRequestPriority) and an
 * unchanged answer (onNoChange, onNotModified, onCallFinishedNoChange).
 */
public abstract class Module extends com.ixvozo.toolkit.tasks.Module {

    /** Filled by buildRequest: the request's own part, and the client description it goes out with. */
    protected JSONObject request;
    protected JSONObject info;
    protected JSONObject requestInfo;

    // --- the feature's message -----------------------------------------------------------------

    public boolean parseMessage(Context context, Message msg) {
        return handleMessage(context, msg);
    }

    public boolean handleMessage(Context context, Message msg) {
        return setBundleFromMessage(context, msg);
    }

    public boolean setBundleFromMessage(Context context, Message msg) {
        return onMessage(context, msg);
    }

    public boolean onMessage(Context context, Message msg) {
        return init(context, msg);
    }

    public boolean init(Context context, Message msg) {
        return true;
    }

    // --- the request body ------------------------------------------------------------------------

    public boolean buildRequest(Context context, JSONArray body) {
        return prepareRequest(context, body);
    }

    public boolean prepareRequest(Context context, JSONArray body) {
        return buildJsonBody(context, body);
    }

    public boolean buildJsonBody(Context context, JSONArray body) {
        return false;
    }

    // --- the answer ------------------------------------------------------------------------------

    public boolean handleResponse(Context context, Object response) {
        return onResponse(context, response);
    }

    public boolean onResponse(Context context, Object response) {
        return handleObject(context, response);
    }

    public boolean handleObject(Context context, Object response) {
        return isOkResponse(context, response);
    }

    public boolean isOkResponse(Context context, Object response) {
        return false;
    }

    public void onNoChange(Context context) {
        onNotModified(context);
    }

    public void onNotModified(Context context) {
        onCallFinishedNoChange(context);
    }

    public void onCallFinishedNoChange(Context context) {
    }

    public void onError(Context context) {
    }

    public void onReset(Context context) {
    }

    // --- which request, which server --------------------------------------------------------------

    public int getCommandId() {
        return getRequestCode();
    }

    public int getRequestCode() {
        return getRequestId();
    }

    public int getRequestId() {
        return getRequestType();
    }

    public int getRequestType() {
        return getMessageId();
    }

    public int getMessageId() {
        return getOperationId();
    }

    public int getOperationId() {
        return getModuleId();
    }

    public int getModuleId() {
        return getId();
    }

    public int getId() {
        return getType();
    }

    public int getType() {
        return -1;
    }

    public int getServerId() {
        return -1;
    }

    public String getServerUrl() {
        return getUrl();
    }

    public String getUrl() {
        return getStandaloneUrl();
    }

    public String getStandaloneUrl() {
        return getEndpoint();
    }

    public String getEndpoint() {
        return getPath();
    }

    public String getPath() {
        return null;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    /** One of the RequestPriority values (ASAP or REGULAR). */
    public Enum<?> getPriority() {
        return getRequestPriority();
    }

    public Enum<?> getRequestPriority() {
        return null;
    }

    // --- when it runs ------------------------------------------------------------------------------

    public boolean shouldResend(Context context) {
        return shouldRetry(context);
    }

    public boolean shouldRetry(Context context) {
        return false;
    }

    public boolean shouldPersist(Context context) {
        return false;
    }

    public boolean isPending(Context context) {
        return hasPendingData(context);
    }

    public boolean hasPendingData(Context context) {
        return isDue(context);
    }

    public boolean isDue(Context context) {
        return isRecurring(context);
    }

    public boolean isRecurring(Context context) {
        return isPeriodic(context);
    }

    public boolean isPeriodic(Context context) {
        return false;
    }

    public boolean isDelayed(Context context) {
        return false;
    }

    public boolean isBackgroundRequest(Context context) {
        return false;
    }

    public boolean wasAttempted(Context context) {
        return false;
    }

    public boolean isSentForFlow(Context context) {
        return false;
    }

    public boolean isEnabled(Context context) {
        return isAvailable(context);
    }

    public boolean isAvailable(Context context) {
        return true;
    }

    public boolean requiresLogin(Context context) {
        return isLoginRequired(context);
    }

    public boolean isLoginRequired(Context context) {
        return false;
    }
}
