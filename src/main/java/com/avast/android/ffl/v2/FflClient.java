/*
 * Client of the FFL server: it would register this installation under the product code, with the
 * app's package and version, and keep what the server hands out in the FFL store. The FFL server
 * is outside this app; requests go through the given retrofit client (DefaultClient when the app
 * gives none, which refuses every request), so nothing is registered here.
 */
package com.avast.android.ffl.v2;

import com.avast.android.ffl.FflLogger;
import com.avast.android.ffl2.data.Ffl2Store;
import com.obvivik.tablet.billing.ClientProtos;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

public class FflClient {

    private final Client client;
    private final FflLogger logger;
    private final Ffl2Store store;
    private final ClientProtos.ClientInfo clientInfo;
    private final String productCode;

    public FflClient(Client client, FflLogger logger, Ffl2Store store, ClientProtos.ClientInfo clientInfo, String productCode) {
        this.client = client;
        this.logger = logger;
        this.store = store;
        this.clientInfo = clientInfo;
        this.productCode = productCode;
    }

    /**
     * A second client with the same connection, store and identity, for the backup API.
     */
    public FflClient createBackupClient() {
        logger.debug("Creating FFL backup client for %s", productCode);
        return new FflClient(client, logger, store, clientInfo, productCode);
    }

    /**
     * Sends a request over this client's connection.
     */
    public Response execute(Request request) throws IOException {
        return client.execute(request);
    }
}
