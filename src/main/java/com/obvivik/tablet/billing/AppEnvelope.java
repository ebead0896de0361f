/*
 * Wraps one app's identity, product code, removal flag and a list of typed messages as a Wire
 * protobuf message, reading and writing tags 1 to 4 through the nested adapter. Decoding runs
 * ProtoReader input through a Builder, which collects fields and unknown tags; build() then turns
 * them into an immutable instance. Encoding writes each non-null field and then the kept unknown
 * bytes, so tags this code does not know survive a decode and re-encode. newBuilder() copies an
 * instance back into a fresh Builder for edits. Nested values are coded by the AppIdentity,
 * AppMessage and ProductCode adapters.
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
import java.util.List;

import okio.ByteString;

public final class AppEnvelope extends Message<AppEnvelope, AppEnvelope.Builder> {
    /**
     * Shared codec for this type; the constructor hands it to Message, so serialising any instance
     * goes through it.
     */
    public static final ProtoAdapter<AppEnvelope> ADAPTER = new AppEnvelopeAdapter();
    /**
     * Value that proto readers take for tag 4 when it is absent; decode itself leaves app_removed
     * null in that case rather than filling in this value.
     */
    public static final Boolean DEFAULT_APP_REMOVED = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.avast.control.proto.AppIdentity#ADAPTER", tag = 1)
    public final AppIdentity app_identity;
    /**
     * Repeated field: each tag-2 record on the wire adds one element, in wire order.
     */
    @WireField(adapter = "com.avast.control.proto.AppMessage#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<AppMessage> app_messages;
    @WireField(adapter = "com.avast.control.proto.ProductCode#ADAPTER", tag = 3)
    public final ProductCode product_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean app_removed;

    private static final class AppEnvelopeAdapter extends ProtoAdapter<AppEnvelope> {
        AppEnvelopeAdapter() {
            // LENGTH_DELIMITED means that when this message is nested, it is written as a length
            // prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, AppEnvelope.class);
        }

        @Override
        public int encodedSize(AppEnvelope value) {
            // Must add up to exactly what encode writes, since a nesting writer uses this sum as
            // the length prefix. Each absent field counts 0, and the raw unknown bytes count at
            // their own length. Example: app_removed=true alone gives one key byte plus one value
            // byte, so 2.
            return (value.app_identity != null ? AppIdentity.ADAPTER.encodedSizeWithTag(1, value.app_identity) : 0)
                    + AppMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.app_messages)
                    + (value.product_code != null ? ProductCode.ADAPTER.encodedSizeWithTag(3, value.product_code) : 0)
                    + (value.app_removed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.app_removed) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppEnvelope value) throws IOException {
            if (value.app_identity != null) {
                AppIdentity.ADAPTER.encodeWithTag(writer, 1, value.app_identity);
            }
            if (value.app_messages != null) {
                AppMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.app_messages);
            }
            if (value.product_code != null) {
                ProductCode.ADAPTER.encodeWithTag(writer, 3, value.product_code);
            }
            if (value.app_removed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.app_removed);
            }
            // Unknown fields go last, after the known tags, as the raw bytes captured during
            // decode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppEnvelope decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage marks the end of this message's bytes; endMessage must
            // get the same token so the reader returns to the enclosing scope.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 means this message's bytes are used up.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // A repeated tag 1 or 3 replaces the earlier value through the setter
                        // rather than merging into it.
                        builder.app_identity(AppIdentity.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.app_messages.add(AppMessage.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.product_code(ProductCode.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.app_removed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Unrecognised tag: its wire encoding picks the raw adapter that reads it,
                        // and the value is kept in the builder so encode can write it back.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AppEnvelope redact(AppEnvelope value) {
            // Works on a copy from newBuilder, so the original message is left as it is.
            Builder builder = value.newBuilder();
            if (builder.app_identity != null) {
                builder.app_identity = AppIdentity.ADAPTER.redact(builder.app_identity);
            }
            // Redacts each list element in place with the AppMessage adapter.
            Internal.redactElements(builder.app_messages, AppMessage.ADAPTER);
            if (builder.product_code != null) {
                builder.product_code = ProductCode.ADAPTER.redact(builder.product_code);
            }
            // The redacted copy keeps no unknown fields; app_removed passes through unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AppEnvelope, Builder> {
        /**
         * Starts as an empty mutable list so decode can append tag-2 elements without a null
         * check.
         */
        public List<AppMessage> app_messages = Internal.newMutableList();
        public AppIdentity app_identity;
        public Boolean app_removed;
        public ProductCode product_code;

        public Builder app_identity(AppIdentity app_identity) {
            this.app_identity = app_identity;
            return this;
        }

        public Builder product_code(ProductCode product_code) {
            this.product_code = product_code;
            return this;
        }

        public Builder app_removed(Boolean app_removed) {
            this.app_removed = app_removed;
            return this;
        }

        @Override
        public AppEnvelope build() {
            // Takes the unknown bytes gathered by addUnknownField or addUnknownFields.
            return new AppEnvelope(this.app_identity, this.app_messages, this.product_code, this.app_removed, super.buildUnknownFields());
        }
    }

    public AppEnvelope(AppIdentity app_identity, List<AppMessage> app_messages, ProductCode product_code, Boolean app_removed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_identity = app_identity;
        // Stores an immutable copy, so later changes to the builder's list do not reach this
        // message.
        this.app_messages = Internal.immutableCopyOf("app_messages", app_messages);
        this.product_code = product_code;
        this.app_removed = app_removed;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.app_identity = this.app_identity;
        // Gives the builder its own mutable copy, so adding to it leaves this message's list
        // untouched.
        builder.app_messages = Internal.copyOf("app_messages", this.app_messages);
        builder.product_code = this.product_code;
        builder.app_removed = this.app_removed;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AppEnvelope)) {
            return false;
        }
        AppEnvelope o = (AppEnvelope) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.app_identity, o.app_identity) && Internal.equals(this.app_messages, o.app_messages) && Internal.equals(this.product_code, o.product_code) && Internal.equals(this.app_removed, o.app_removed);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // that truly comes to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int messagesHash;
        int removedHash = 0;
        // Folds fields in declaration order with multiplier 37, a null single field adding 0.
        // Example: with no fields set, unknown-field hash h and the empty list's hash of 1 give
        // (h*1369 + 1)*1369.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.app_identity != null ? this.app_identity.hashCode() : 0)) * 37;
        if (this.app_messages != null) {
            messagesHash = this.app_messages.hashCode();
        } else {
            messagesHash = 1;
        }
        hashCode = (((hashCode + messagesHash) * 37) + (this.product_code != null ? this.product_code.hashCode() : 0)) * 37;
        if (this.app_removed != null) {
            removedHash = this.app_removed.hashCode();
        }
        result = hashCode + removedHash;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.app_identity != null) {
            builder.append(", app_identity=").append(this.app_identity);
        }
        if (this.app_messages != null) {
            builder.append(", app_messages=").append(this.app_messages);
        }
        if (this.product_code != null) {
            builder.append(", product_code=").append(this.product_code);
        }
        if (this.app_removed != null) {
            builder.append(", app_removed=").append(this.app_removed);
        }
        // Each present field was appended with a leading ", ", and replacing the first two
        // characters swaps that for the type name. For example, ", app_removed=true" becomes
        // "AppEnvelope{app_removed=true}", and with nothing appended the result is
        // "AppEnvelope{}".
        return builder.replace(0, 2, "AppEnvelope{").append('}').toString();
    }
}
