/*
 * A retrofit (1.x) client that sends its requests through an OkHttp 3 client: FeedModule wraps the
 * app's shared OkHttpClient in it for the feed's Vaar client.
 */
package com.obvivik.tablet.billing;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;
import okio.BufferedSink;
import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class HttpClientAdapter implements Client {

    private final OkHttpClient client;

    public HttpClientAdapter(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Header header : request.getHeaders()) {
            builder.addHeader(header.getName(), header.getValue() != null ? header.getValue() : "");
        }
        RequestBody body = toBody(request.getBody());
        if (body == null && HttpMethod.requiresRequestBody(request.getMethod())) {
            body = RequestBody.create(null, new byte[0]);
        }
        builder.method(request.getMethod(), body);

        okhttp3.Response response = client.newCall(builder.build()).execute();
        List<Header> headers = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        return new Response(response.request().url().toString(), response.code(), response.message(), headers,
                toInput(response.body()));
    }

    private static RequestBody toBody(final TypedOutput output) {
        if (output == null) {
            return null;
        }
        final MediaType type = MediaType.parse(output.mimeType());
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return output.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                output.writeTo(sink.outputStream());
            }
        };
    }

    private static TypedInput toInput(final ResponseBody body) throws IOException {
        if (body == null || body.contentLength() == 0) {
            if (body != null) {
                body.close();
            }
            return null;
        }
        final byte[] bytes = body.bytes();
        final MediaType type = body.contentType();
        return new TypedInput() {
            @Override
            public String mimeType() {
                return type != null ? type.toString() : null;
            }

            @Override
            public long length() {
                return bytes.length;
            }

            @Override
            public InputStream in() {
                return new java.io.ByteArrayInputStream(bytes);
            }
        };
    }
}
