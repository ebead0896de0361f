package com.obvivik.tablet.billing;

import android.content.Context;

import com.obvivik.tablet.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Delivers a payload to the feedback service: an HTTP POST of the bytes to the service's URL (the
 * setting streamback.url, by default the help_and_feedback_feedback_streamback_url string: this
 * machine) with the destination's directory and name, the mode and the option as query parameters.
 * A 2xx answer is an accepted delivery; anything else throws.
 */
public final class StreamBackClient {

    private StreamBackClient() {
    }

    public static StreamBackResponses.SendResponse send(Context context, StreamBackProtos.Destination destination,
            StreamBackMode mode, StreamBackOption option, byte[] payload) throws IOException, InterruptedException {
        String serviceUrl = System.getProperty("streamback.url", context.getString(R.string.help_and_feedback_feedback_streamback_url));
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        URL url = new URL(serviceUrl + "?directory=" + URLEncoder.encode(destination.getDirectory(), "UTF-8")
                + "&name=" + URLEncoder.encode(destination.getName(), "UTF-8")
                + "&mode=" + mode.name() + "&option=" + option.name());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(payload.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(payload);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("The feedback service answered " + code + ".");
            }
            return new StreamBackResponses.SendResponse(new StreamBackResponses.Result(StreamBackResponses.Result.Type.ACCEPTED));
        } finally {
            connection.disconnect();
        }
    }
}
