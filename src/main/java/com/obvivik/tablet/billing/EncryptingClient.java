/*
 * Wraps a Retrofit Client so that each request body is encrypted and each response body decrypted
 * with a shared auth key. When the stored key has too little validity left, a new one is
 * registered first. execute() loads the key and derives key info from it and a new sequence
 * number. It encrypts the body, adds the sequence number and the Base64 key ID as headers, calls
 * the wrapped client, and decrypts the reply with the same key info. Both atomic counters are
 * shared by every thread using this client.
 */
package com.obvivik.tablet.billing;

import com.avast.android.ffl.Base64Encoder;
import com.avast.android.ffl.BaseClient;
import com.avast.android.ffl.EncryptionException;
import com.avast.android.ffl.FflLogger;
import com.avast.android.ffl.RegistrationException;
import com.avast.crypto.CryptoVersion;
import com.avast.crypto.KeyUtilityException;
import com.avast.crypto.PayloadException;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * A client that encrypts http requests and decrypts http responses.
 */
public class EncryptingClient extends BaseClient implements Client {

    /**
     * Seeded randomly once per client and incremented for each registration, so successive nonces
     * from one client differ.
     */
    protected final AtomicLong randomCounter = new AtomicLong(new Random().nextLong());

    /**
     * Seeded with the creation time in milliseconds, and each request takes the next value:
     * created at 1000, the first two requests use 1001 and 1002.
     */
    protected final AtomicLong sequenceCounter = new AtomicLong(System.currentTimeMillis());

    protected final AuthKeyStorage authKeyStorage;

    protected final AuthProtos.Config config;

    /**
     * Creates a client that will encrypt requests and decrypt responses.
     *
     * @param client         Client that will be wrapped
     * @param authKeyStorage A storage used to save the current auth key
     * @param config         A config which will be sent as a parameter to a registration call
     * @param productCode    Passed to the base client
     * @param logger         A log implementation used by FFL
     */
    public EncryptingClient(Client client, AuthKeyStorage authKeyStorage, AuthProtos.Config config, String productCode, FflLogger logger) {
        super(
                client,
                logger,
                productCode
        );

        this.authKeyStorage = authKeyStorage;
        this.config = config;
    }

    @Override
    public Response execute(Request request) throws IOException {
        try {
            final TypedOutput body = request.getBody();
            // Taken before the key is loaded, so a request that triggers registration still uses
            // up one number.
            long sequenceNumber = nextSequenceNumber();

            // May make a blocking registration call through the wrapped client before the real
            // request goes out.
            AuthKey authKey = loadAuthKey();

            // Craft headers
            List<Header> headers = new ArrayList<Header>(request.getHeaders());

            // Encrypt body
            byte[] keyInfo = CryptoVersion.V1.cryptoHelper().createKeyInfo(authKey.getAuthKey().d(), sequenceNumber);
            // Stays null for requests without a body; then no body is sent, but keyInfo is still
            // needed to decrypt the response.
            byte[] bodyPlain = null;

            if (body != null) {
                // The declared length only sizes the initial buffer; the stream grows if writeTo
                // writes more.
                ByteArrayOutputStream bodyBaos = new ByteArrayOutputStream((int) body.length());
                body.writeTo(bodyBaos);
                bodyPlain = bodyBaos.toByteArray();
            }

            byte[] bodyEnc = null;
            // Empty bodies skip encryption and are sent as zero bytes.
            if (bodyPlain != null && bodyPlain.length > 0) {
                bodyEnc = CryptoVersion.V1.cryptoHelper().encrypt(bodyPlain, keyInfo);
            } else {
                bodyEnc = new byte[0];
            }

            // Setup HTTP headers
            headers.add(new Header("X-AVAST-SeqNum", String.valueOf(sequenceNumber)));
            // Both headers are appended after any headers the caller already set.
            headers.add(new Header("X-AVAST-KeyId", Base64Encoder.encode(authKey.getAuthKeyId().d())));

            // Make actual call
            final byte[] finalBodyEnc = bodyEnc;
            // Method, URL and caller headers are kept; only the body is replaced by one that
            // reports the encrypted length but keeps the original file name and MIME type.
            Request encryptedRequest = new Request(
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
                            return body.mimeType();
                        }

                        @Override
                        public long length() {
                            return finalBodyEnc.length;
                        }

                        @Override
                        public void writeTo(OutputStream out) throws IOException {
                            out.write(finalBodyEnc);
                        }
                    } : null
            );
            Response response = client.execute(encryptedRequest);

            // Decrypt response
            final TypedInput responseBody = response.getBody();

            logger.debug("Received response with status " + response.getStatus() + "(" + response.getReason() + ") and payload size " + responseBody.length());

            // The whole response is read into memory and decrypted with the same keyInfo as the
            // request, whatever the HTTP status.
            byte[] bodyDec = CryptoVersion.V1.cryptoHelper().decrypt(readFully(responseBody.in()), keyInfo);
            // The new response keeps URL, status, reason and headers but serves the decrypted
            // bytes, so length() is exact.
            Response finalResponse = new Response(response.getUrl(), response.getStatus(), response.getReason(), response.getHeaders(), new TypedInput() {
                @Override
                public String mimeType() {
                    return responseBody.mimeType();
                }

                @Override
                public long length() {
                    return finalBodyDec.length;
                }

                @Override
                public InputStream in() throws IOException {
                    return new ByteArrayInputStream(finalBodyDec);
                }

                // As a field initialiser it runs when the anonymous instance is created, so
                // length() and in() see the decrypted array even though it is declared after them.
                byte[] finalBodyDec = bodyDec;
            });

            return finalResponse;
        } catch (KeyUtilityException | NoSuchAlgorithmException | InvalidKeyException | PayloadException e) {
            // Only these crypto exceptions are wrapped; other IOExceptions from the wrapped client
            // pass through unchanged.
            throw new EncryptionException(e);
        }
    }

    private AuthKey loadAuthKey() throws RegistrationException {
        try {
            long timeTillExpiry = authKeyStorage.getAuthKeyValidity();

            // Validity is clamped at zero, converted to whole seconds rounding down, multiplied by
            // 60 and compared with 30. So 999 ms gives 0, 0 < 30, and a new key is registered;
            // 1000 ms gives 60 and the stored key is reused.
            final boolean keyNotFound = TimeUnit.SECONDS.convert(Math.max(timeTillExpiry, 0), TimeUnit.MILLISECONDS) * 60 < 30;
            if (keyNotFound) {
                // The stored key is cleared before registering, so if registration fails, storage
                // holds no key rather than the old one.
                authKeyStorage.saveAuthKey(null);
                logger.info("AuthKey wasn't not found or is invalid, requesting a new one");
                return register();
            } else {
                return authKeyStorage.getAuthKey();
            }
        } catch (IOException e) {
            logger.info("Error while getting auth key from storage", e);
            // Any IOException raised inside the try, from storage or from registration, is logged
            // and rethrown as RegistrationException.
            throw new RegistrationException(e);
        }
    }

    /**
     * Builds a register request from config and an eight-byte nonce, and sends it as a POST to
     * host's registration path. It calls the wrapped client directly, so this request is not
     * encrypted.
     */
    AuthKey register() throws IOException {
        // Make request
        final byte[] body = AuthProtos.RegisterRequest.newBuilder()
                .setConfig(config) //
                .setNonce(AuthProtos.Nonce.newBuilder().setValue(nextRandomBytes())) //
                .build() //
                .toByteArray();

        Request request = new Request(
                "POST",
                "https://" + host + "/V1/REG",
                null,
                new TypedOutput() {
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
                        return body.length;
                    }

                    @Override
                    public void writeTo(OutputStream stream) throws IOException {
                        stream.write(body);
                    }
                }
        );

        // Parse response
        return parseRegisterResponse(client.execute(request));
    }

    private AuthKey parseRegisterResponse(Response response) throws IOException {
        // Only status 200 is accepted; any other code, including other 2xx codes, fails before the
        // body is read.
        if (response.getStatus() != 200) {
            throw new RegistrationException("Return code of AUTH service should be 200, is " + response.getStatus());
        }

        AuthProtos.RegisterResponse registerResponse;

        try {
            try (InputStream in = response.getBody().in()) {
                registerResponse = AuthProtos.RegisterResponse.parseFrom(in);
            }
        } catch (InvalidProtocolBufferException e) {
            throw new RegistrationException(e);
        }

        // The Calendar only formats the expiry for the log line below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(registerResponse.getExpiration());

        logger.info("Received new AUTH key ID %s, expiration %s", Base64Encoder.encode(registerResponse.getKeyId().d()),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.getTime()));

        // Save auth key
        AuthKey authKey = new AuthKey(
                registerResponse.getKeyId(),
                registerResponse.getKey(),
                registerResponse.getExpiration()
        );

        // A failed save is only logged, and the new key is still returned and used for the current
        // request.
        try {
            authKeyStorage.saveAuthKey(authKey);
        } catch (IOException e) {
            logger.warn("Cannot save new AuthKey to storage", e);
        }

        return authKey;
    }

    private long nextSequenceNumber() {
        // incrementAndGet keeps numbers distinct across threads sharing this client.
        return sequenceCounter.incrementAndGet();
    }

    private com.google.protobuf.c nextRandomBytes() {
        // Eight bytes hold the counter's long in the ByteBuffer default big-endian order; flip
        // limits the buffer to those bytes before they are passed on. The cast to Buffer selects
        // Buffer.flip rather than the covariant override added in Java 9.
        ByteBuffer nextRandomBytes = ByteBuffer.allocate(8);
        nextRandomBytes.putLong(randomCounter.incrementAndGet());
        ((Buffer) nextRandomBytes).flip();
        return com.google.protobuf.c.a(nextRandomBytes);
    }
}
