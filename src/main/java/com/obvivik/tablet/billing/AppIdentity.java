/*
 * Carries two optional strings, guid at tag 1 and client_app_id at tag 2, as a Wire protobuf
 * message that AppEnvelope nests. The adapter's overrides take and return Object and only cast and
 * forward to typed helpers: sizeOf and writeTo for output, readFrom for input, redactCopy for
 * redaction. readFrom fills a Builder tag by tag, and build() turns it into the immutable
 * instance, while newBuilder() copies an instance back into a Builder. Unknown tags read by
 * readFrom are kept and written back by writeTo.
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

public final class AppIdentity extends Message<AppIdentity, AppIdentity.Builder> {
    public static final ProtoAdapter<AppIdentity> ADAPTER = new AppIdentityAdapter();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String guid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String client_app_id;

    /**
     * Raw ProtoAdapter type, so the casts in the overrides throw ClassCastException if anything
     * other than an AppIdentity is passed in.
     */
    private static final class AppIdentityAdapter extends ProtoAdapter {
        @Override
        public Object decode(ProtoReader protoReader) throws IOException {
            return readFrom(protoReader);
        }

        @Override
        public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
            writeTo(protoWriter, (AppIdentity) obj);
        }

        @Override
        public int encodedSize(Object obj) {
            return sizeOf((AppIdentity) obj);
        }

        @Override
        public Object redact(Object obj) {
            return redactCopy((AppIdentity) obj);
        }

        AppIdentityAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, AppIdentity.class);
        }

        /**
         * Must match writeTo byte for byte, because it sets the length prefix when this message is
         * nested. Each string counts its key byte, its length varint and its UTF-8 bytes; e.g.
         * guid "ab" with client_app_id null gives 1 + 1 + 2 = 4.
         */
        public int sizeOf(AppIdentity value) {
            int guidSize;
            int clientAppIdSize = 0;
            if (value.guid != null) {
                guidSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.guid);
            } else {
                guidSize = 0;
            }
            if (value.client_app_id != null) {
                clientAppIdSize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_app_id);
            }
            return guidSize + clientAppIdSize + value.unknownFields().size();
        }

        public void writeTo(ProtoWriter writer, AppIdentity value) throws IOException {
            if (value.guid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.guid);
            }
            if (value.client_app_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_app_id);
            }
            // Unknown bytes come after the known tags, exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        public AppIdentity readFrom(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The same token must reach endMessage so the reader leaves this nested message at its
            // end.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // A second tag 1 on the wire overwrites the first guid.
                        builder.guid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.client_app_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags other than 1 and 2 are stored raw under their own wire encoding so
                        // they round-trip through writeTo.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public AppIdentity redactCopy(AppIdentity value) {
            Builder builder = value.newBuilder();
            // Both strings pass through unchanged; only unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AppIdentity, Builder> {
        public String client_app_id;
        public String guid;

        public Builder guid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder client_app_id(String client_app_id) {
            this.client_app_id = client_app_id;
            return this;
        }

        @Override
        public AppIdentity build() {
            return new AppIdentity(this.guid, this.client_app_id, super.buildUnknownFields());
        }
    }

    public AppIdentity(String guid, String client_app_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.guid = guid;
        this.client_app_id = client_app_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.guid = this.guid;
        builder.client_app_id = this.client_app_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AppIdentity)) {
            return false;
        }
        AppIdentity o = (AppIdentity) other;
        // Unknown fields count too, so equal strings with different unknown bytes make the
        // messages unequal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.guid, o.guid) && Internal.equals(this.client_app_id, o.client_app_id);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 stands for not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: unknown-field hash h, guid hash g and client_app_id null give (h*37 + g)*37.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.guid != null ? this.guid.hashCode() : 0)) * 37;
        result = this.client_app_id != null ? this.client_app_id.hashCode() : 0;
        result = hashCode + result;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.guid != null) {
            builder.append(", guid=").append(this.guid);
        }
        if (this.client_app_id != null) {
            builder.append(", client_app_id=").append(this.client_app_id);
        }
        // Strips the leading ", " of the first present field; with both strings null the output is
        // "AppIdentity{}".
        return builder.replace(0, 2, "AppIdentity{").append('}').toString();
    }
}
