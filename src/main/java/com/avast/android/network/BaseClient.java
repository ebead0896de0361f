/*
 * Base for clients that send requests through a wrapped Retrofit client, a logger and a target
 * host, all fixed at construction and visible to subclasses.
 */
package com.avast.android.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Client;

/**
 * Common functionality for all clients.
 */
public abstract class BaseClient {
    protected final Logger logger;
    protected final Client client;
    protected final String host;

    public BaseClient(Client client, Logger logger, String host) {
        this.logger = logger;
        this.client = client;
        this.host = host;
    }

    /**
     * Reads until end of stream in 1024-byte chunks and returns every byte read. An empty stream
     * gives an empty array. The stream is left open for the caller to close.
     */
    protected static byte[] readFully(InputStream input) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int len;
        while ((len = input.read(buffer)) != -1) {
            b.write(buffer, 0, len);
        }

        return b.toByteArray();
    }
}
