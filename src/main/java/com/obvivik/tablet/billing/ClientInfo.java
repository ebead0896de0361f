/*
 * Defines a Wire protocol-buffer message with a single optional bytes field, sdk_key, under tag 1.
 * The Builder collects the value and any unknown fields, and the nested adapter sizes, writes,
 * reads and redacts the message. Decoding keeps tags it does not recognise as raw unknown fields,
 * so they are written back out by encode.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ClientInfo extends Message<ClientInfo, ClientInfo.Builder> {
    /**
     * The single adapter that serialises and parses this message, passed to the Message base class
     * by each constructor.
     */
    public static final ProtoAdapter<ClientInfo> ADAPTER = new ClientInfoAdapter();

    public static final ByteString DEFAULT_SDK_KEY = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 1)
    public final ByteString sdk_key;

    public static final class Builder extends com.squareup.wire.Message.Builder<ClientInfo, Builder> {

        public ByteString sdk_key;

        /**
         * A null sdk_key means the field is absent, and encode then leaves tag 1 out altogether.
         */
        public Builder setSdkKey(ByteString sdk_key) {
            this.sdk_key = sdk_key;
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo(this.sdk_key, super.buildUnknownFields());
        }
    }

    private static final class ClientInfoAdapter extends ProtoAdapter<ClientInfo> {
        ClientInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientInfo.class);
        }

        public int encodedSize(ClientInfo value) {
            // Must equal the bytes encode writes, since a parent message uses this as the length
            // prefix: a 3-byte key costs 1 key byte, 1 length byte and 3 data bytes, so 5, plus
            // the unknown bytes.
            return (value.sdk_key != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sdk_key) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ClientInfo value) throws IOException {
            if (value.sdk_key != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sdk_key);
            }
            // Unknown fields are written after the known tag, in the same raw form in which decode
            // captured them.
            writer.writeBytes(value.unknownFields());
        }

        public ClientInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // -1 marks the end of this message's bytes; any tag other than 1 is kept as an
                // unknown field instead of failing.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // If tag 1 appears more than once, the last value read replaces the earlier
                    // ones.
                    builder.setSdkKey(ProtoAdapter.BYTES.decode(reader));
                }
            }
        }

        /**
         * Keeps sdk_key and drops only the unknown fields.
         */
        public ClientInfo redact(ClientInfo value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public ClientInfo(ByteString sdk_key) {
        // Convenience form for a message with no unknown fields.
        this(sdk_key, ByteString.EMPTY);
    }

    public ClientInfo(ByteString sdk_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sdk_key = sdk_key;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sdk_key = this.sdk_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClientInfo)) {
            return false;
        }
        ClientInfo other = (ClientInfo) o;
        // Unknown bytes count toward equality, so the same sdk_key with different unknown fields
        // gives unequal messages.
        if (!(Internal.equals(unknownFields(), other.unknownFields()) && Internal.equals(this.sdk_key, other.sdk_key))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Cached in the inherited field, with 0 meaning not yet computed, so a hash of exactly 0
        // is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = (unknownFields().hashCode() * 37) + (this.sdk_key != null ? this.sdk_key.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.sdk_key != null) {
            sb.append(", sdk_key=");
            sb.append(this.sdk_key);
        }
        // Each part starts with ", ", and the first two characters are swapped for the class
        // prefix; with no key set the builder is empty and the result is ClientInfo{}.
        return sb.replace(0, 2, "ClientInfo{").append('}').toString();
    }
}
