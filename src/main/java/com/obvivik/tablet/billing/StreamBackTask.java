/*
 * Runs one feedback delivery on its own thread. It builds a destination whose directory and name
 * are both directoryName, sends the Feedback payload through StreamBackClient in aggregation mode,
 * then reports to the callback. Any Throwable, errors included, is logged and becomes onFailure
 * with the report's description and email.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

class StreamBackTask extends Thread {

    private final Feedback request;
    private final Context context;
    private final String directoryName;
    private final StreamBackCallback callback;

    StreamBackTask(Context context, Feedback request, String directoryName, StreamBackCallback callback) {
        this.context = context;
        this.request = request;
        this.directoryName = directoryName;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            StreamBackProtos.Destination.Builder builder = StreamBackProtos.Destination.newBuilder();
            builder.setDirectory(directoryName)
                    .setName(directoryName);
            StreamBackResponses.SendResponse response = StreamBackClient.send(context, builder.build(), StreamBackMode.AGGREGATION, StreamBackOption.NOTHING, request.getPayload());
            // The callback runs inside the try, so an exception from onSuccess or from the logging
            // line below reaches the catch blocks and onFailure is called too.
            notifySuccess();
            FeedbackLogger.LOG.debug("StreamBackWrapper sent data with response type : " + response.getResult().getType().toString());
        } catch (InterruptedException e) {
            FeedbackLogger.LOG.error(e, "StreamBackWrapper sent data failed.");
            notifyFailure();
        } catch (Throwable e) {
            FeedbackLogger.LOG.error(e, "StreamBackWrapper sent data failed.");
            notifyFailure();
        }
    }

    private void notifySuccess() {
        // StreamBackLauncher never passes null, but the task checks anyway because code in this
        // package can construct it directly.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void notifyFailure() {
        if (callback != null) {
            callback.onFailure(request.getDescription(), request.getEmail());
        }
    }
}
