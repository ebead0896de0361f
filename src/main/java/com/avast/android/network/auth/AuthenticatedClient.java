/*
 * Wraps another Retrofit client so that every request body is sent encrypted and every response
 * body is decrypted, using a key obtained from a registration service. execute takes the next
 * sequence number and gets an auth key through getAuthKey. That key comes from storage, or from
 * registerKey and parseAuthResponse when too little validity remains. From the key and sequence
 * number, execute derives an HMAC that encrypts the body, and it adds sequence and key-id headers.
 * The wrapped client's response body is then fully read and decrypted with the same HMAC. Apart
 * from the storage, the two atomic counters are the only shared mutable state.
 */
package com.avast.android.network.auth;

import com.avast.android.network.AuthException;
import com.avast.android.network.BaseClient;
import com.avast.android.network.ClientIOException;
import com.avast.android.network.HexUtils;
import com.avast.android.network.Logger;
import com.avast.crypto.CryptoException;
import com.avast.crypto.HmacVersion;
import com.avast.crypto.InvalidPayloadException;
import com.avast.proto.auth.messages.AuthProtos;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Client responsible for authenticating to secured backend server. Uses {@link AuthKeyStorage} to persist the auth key between
 * calls.
 */
public class AuthenticatedClient extends BaseClient implements Client {
    protected final AuthKeyStorage storage;
    protected final AuthProtos.AuthKeyParams keyParams;

    /**
     * Seeded from SecureRandom and incremented once per registration, so each nonce this instance
     * sends differs from the previous ones.
     */
    protected final AtomicLong nonceCounter = new AtomicLong(new SecureRandom().nextLong());
    /**
     * Starts at the construction time in milliseconds. incrementAndGet makes the first sequence
     * number that value plus one and keeps numbers distinct across concurrent calls.
     */
    protected final AtomicLong sequenceCounter = new AtomicLong(System.currentTimeMillis());

    public AuthenticatedClient(Client client, AuthKeyStorage authKeyStorage, AuthProtos.AuthKeyParams keyParams, String host, Logger logger) {
        super(client, logger, host);

        this.storage = authKeyStorage;
        this.keyParams = keyParams;
    }

    @Override
    public Response execute(Request request) throws IOException {
        try {
            TypedOutput body = request.getBody();
            long seqNum = nextSequenceNumber();
            AuthKey authKey = getAuthKey();

            // Works on a copy, so the added auth headers do not change the caller's request.
            List<Header> headers = new ArrayList<>(request.getHeaders());

            // The HMAC of the sequence number under the key is the per-request secret. It encrypts
            // the body here and decrypts the response below, so both directions of one call depend
            // on the same seqNum and key.
            byte[] signedSeqNum = HmacVersion.V1.getSigner().computeCounterHmac(authKey.getKey().toByteArray(), seqNum);
            byte[] data;

            if (body != null) {
                // body.length() may be -1 when the length is unknown. Clamping to 0 keeps the
                // initial capacity valid, because ByteArrayOutputStream rejects a negative size.
                ByteArrayOutputStream stream = new ByteArrayOutputStream(Math.max((int) body.length(), 0));
                body.writeTo(stream);
                data = stream.toByteArray();
            } else {
                data = new byte[0];
            }

            // Empty payloads, from a null or zero-length body, are never passed to encrypt and
            // become an empty array.
            final byte[] encryptedData = data != null && data.length > 0 ? HmacVersion.V1.getSigner().encrypt(data, signedSeqNum) : new byte[0];

            // The sequence number is sent in decimal and the key id as upper-case hex. For
            // example, key id bytes 0x0A, 0xFF give "0AFF".
            headers.add(new Header("X-AVAST-SeqNum", String.valueOf(seqNum)));
            headers.add(new Header("X-AVAST-KeyId", HexUtils.toHex(authKey.getKeyId().toByteArray())));

            // Method and URL are kept. A present body is replaced by one that writes the encrypted
            // bytes, reports their length and uses the application/x-enc-sb type while keeping the
            // original file name. A null body stays null.
            Request modifiedRequest = new Request(
                    request.getMethod(),
                    request.getUrl(),
                    headers,
                    body != null ? new TypedOutput() {
                        @Override
                        public String fileName() {
                            return body.fileName();
                        }

                        @Override
                        public String mimeType() {
                            return "application/x-enc-sb";
                        }

                        @Override
                        public long length() {
                            return encryptedData.length;
                        }

                        @Override
                        public void writeTo(OutputStream outputStream) throws IOException {
                            outputStream.write(encryptedData);
                        }
                    } : null);

            // Any IOException from the wrapped client propagates unchanged, because only crypto
            // exceptions are caught below.
            Response response = client.execute(modifiedRequest);

            final TypedInput originalBody = response.getBody();
            logger.info("Received response with status " + response.getStatus() + "(" + response.getReason() + ")" + " and payload size " + originalBody.length());

            final byte[] decryptedBody;
            InputStream responseStream = originalBody.in();
            try {
                // The whole body is buffered in memory before decryption. The finally block closes
                // the stream even when reading or decrypting fails.
                decryptedBody = HmacVersion.V1.getSigner().decrypt(readFully(responseStream), signedSeqNum);
            } finally {
                responseStream.close();
            }
            // URL, status, reason and headers pass through unchanged. Only the body is swapped for
            // the decrypted bytes, and in() returns a fresh stream on each call, so the body can
            // be read more than once.
            return new Response(
                    response.getUrl(),
                    response.getStatus(),
                    response.getReason(),
                    response.getHeaders(),
                    new TypedInput() {
                        @Override
                        public String mimeType() {
                            return originalBody.mimeType();
                        }

                        @Override
                        public long length() {
                            return decryptedBody.length;
                        }

                        @Override
                        public InputStream in() throws IOException {
                            return new ByteArrayInputStream(decryptedBody);
                        }
                    }
            );
        } catch (CryptoException exception) {
            // Crypto and key failures are rethrown as ClientIOException, because Client.execute
            // may declare only IOException.
            throw new ClientIOException(exception);
        } catch (NoSuchAlgorithmException exception) {
            throw new ClientIOException(exception);
        } catch (InvalidKeyException exception) {
            throw new ClientIOException(exception);
        } catch (InvalidPayloadException exception) {
            throw new ClientIOException(exception);
        }
    }

    /**
     * Loads the stored key while enough validity remains; otherwise it clears storage and
     * registers a new key. Any IOException from storage or registration is logged and wrapped in
     * an AuthException.
     */
    private AuthKey getAuthKey() throws AuthException {
        try {
            AuthKey key;
            // A negative remaining time, meaning an already expired key, is clamped to 0, which
            // always falls below the threshold of 30.
            long validityTime = TimeUnit.SECONDS.convert(Math.max(storage.getRemainingTime(), 0), TimeUnit.MILLISECONDS) * 60;

            if (validityTime < 30) {
                // Storage receives null before registration starts, so this happens even when
                // registration then fails.
                storage.save(null);
                logger.warn("AuthKey wasn't not found or is invalid, requesting a new one");

                key = registerKey();
            } else {
                key = storage.load();
            }

            return key;
        } catch (IOException e) {
            logger.info("Error while getting auth key from storage", e);
            throw new AuthException(e);
        }
    }

    /**
     * Builds a RegisterRequest from the configured key params and a fresh nonce. It posts the
     * request without extra headers to /V1/REG on the host, and parseAuthResponse turns the reply
     * into an AuthKey.
     */
    private AuthKey registerKey() throws IOException {
        AuthProtos.RegisterRequest req = AuthProtos.RegisterRequest
                .newBuilder()
                .setKeyParams(keyParams)
                .setClientNonce(AuthProtos.ClientNonce.newBuilder()
                        .setNonce(newNonce()))
                .build();

        // we use HTTPS as a protective layer so we won't send this data encrypted
        final byte[] data = req.toByteArray();

        // A host given with its scheme (a server on this machine) is used as it is.
        String base = host.contains("://") ? host : "https://" + host;
        Request request = new Request("POST", base + "/V1/REG", null, new TypedOutput() {
            @Override
            public String fileName() {
                return null;
            }

            @Override
            public String mimeType() {
                return "application/octet-stream";
            }

            @Override
            public long length() {
                return data.length;
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                outputStream.write(data);
            }
        });

        // Sent straight through the wrapped client rather than through execute, because execute
        // itself needs a key and would call back into getAuthKey.
        Response response = client.execute(request);
        return parseAuthResponse(response);
    }

    private AuthKey parseAuthResponse(Response response) throws IOException {
        // Any status other than 200 fails registration before the body is read.
        if (response.getStatus() != 200) {
            throw new AuthException("Return code of AUTH service should be 200, is " + response.getStatus());
        }

        AuthProtos.RegisterResponse registerResponse;

        InputStream responseStream = response.getBody().in();
        try {
            // A malformed protobuf reply becomes an AuthException. The finally block closes the
            // stream in every case.
            registerResponse = AuthProtos.RegisterResponse.parseFrom(responseStream);
        } catch (InvalidProtocolBufferException e) {
            throw new AuthException(e);
        } finally {
            responseStream.close();
        }

        // The expiration is read as epoch milliseconds. Calendar and the fixed US-locale pattern
        // only format it for the log line.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(registerResponse.getExpiration());

        logger.warn("Received new AUTH key ID %s, expiration %s",
                HexUtils.toHex(registerResponse.getKeyId().toByteArray()),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(c.getTime()));

        AuthKey authKey = new AuthKey(registerResponse.getKeyId(), registerResponse.getKey(), registerResponse.getExpiration());

        // A failed save is only logged. The new key is still returned and used for the current
        // request.
        try {
            storage.save(authKey);
        } catch (IOException e) {
            logger.warn("Cannot save new AuthKey to storage", e);
        }

        return authKey;
    }

    /**
     * Called once per execute, and each concurrent call gets a different value.
     */
    private long nextSequenceNumber() {
        return sequenceCounter.incrementAndGet();
    }

    /**
     * Writes the next counter value as 8 big-endian bytes, ByteBuffer's default order; for
     * example, 1 becomes seven zero bytes followed by 01. flip sets the limit to 8, so copyFrom
     * takes exactly those bytes.
     */
    private ByteString newNonce() {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(nonceCounter.incrementAndGet());
        buffer.flip();

        return ByteString.copyFrom(buffer);
    }
}
