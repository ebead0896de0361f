/*
 * Holds one typed record for AppEnvelope's repeated list, coded with Wire: an int32 message_type
 * at tag 1 and an opaque byte payload at tag 2. The adapter's Object overrides cast and forward to
 * sizeOf, writeTo, readFrom and redactCopy. These read into a Builder and build from it in the
 * same way as the other messages here. message_type is kept as a plain Integer. The MessageType
 * enum turns known numbers into constants through fromValue, and any other number passes through
 * decoding unchanged.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class AppMessage extends Message<AppMessage, AppMessage.Builder> {
    public static final ProtoAdapter<AppMessage> ADAPTER = new AppMessageAdapter();
    /**
     * Default for tag 1 is 0, which MessageType does not define, so fromValue with this value
     * returns null.
     */
    public static final Integer DEFAULT_MESSAGE_TYPE = Integer.valueOf(0);
    /**
     * Default for tag 2 is an empty payload; decode leaves the field null rather than this value
     * when tag 2 is absent.
     */
    public static final okio.ByteString DEFAULT_MESSAGE_PAYLOAD = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer message_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 2)
    public final okio.ByteString message_payload;

    public static final class Builder extends com.squareup.wire.Message.Builder<AppMessage, Builder> {
        public ByteString message_payload;
        public Integer message_type;

        public Builder message_type(Integer message_type) {
            this.message_type = message_type;
            return this;
        }

        public Builder message_payload(ByteString message_payload) {
            this.message_payload = message_payload;
            return this;
        }

        @Override
        public AppMessage build() {
            // Unknown bytes collected during readFrom or copied by newBuilder travel into the new
            // instance.
            return new AppMessage(this.message_type, this.message_payload, super.buildUnknownFields());
        }
    }

    /**
     * Raw ProtoAdapter type, so passing anything other than an AppMessage to encode, encodedSize
     * or redact fails at the cast.
     */
    private static final class AppMessageAdapter extends ProtoAdapter {
        @Override
        public Object decode(ProtoReader protoReader) throws IOException {
            return readFrom(protoReader);
        }

        @Override
        public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
            writeTo(protoWriter, (AppMessage) obj);
        }

        @Override
        public int encodedSize(Object obj) {
            return sizeOf((AppMessage) obj);
        }

        @Override
        public Object redact(Object obj) {
            return redactCopy((AppMessage) obj);
        }

        AppMessageAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, AppMessage.class);
        }

        /**
         * Must equal what writeTo emits, as it becomes the length prefix when nested. Example:
         * message_type 4 and a 3-byte payload give 1 + 1 for the type plus 1 + 1 + 3 for the
         * payload, 7 in all; a negative type takes a 10-byte varint.
         */
        public int sizeOf(AppMessage value) {
            int typeSize;
            int payloadSize = 0;
            if (value.message_type != null) {
                typeSize = ProtoAdapter.INT32.encodedSizeWithTag(1, value.message_type);
            } else {
                typeSize = 0;
            }
            if (value.message_payload != null) {
                payloadSize = ProtoAdapter.BYTES.encodedSizeWithTag(2, value.message_payload);
            }
            return typeSize + payloadSize + value.unknownFields().size();
        }

        public void writeTo(ProtoWriter writer, AppMessage value) throws IOException {
            if (value.message_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.message_type);
            }
            if (value.message_payload != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.message_payload);
            }
            writer.writeBytes(value.unknownFields());
        }

        public AppMessage readFrom(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // Any int32 is accepted here, including numbers MessageType lacks.
                        builder.message_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // The payload is kept as raw bytes; nothing in this class parses it.
                        builder.message_payload(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        // Tags other than 1 and 2 are kept raw for writeTo to copy back.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public AppMessage redactCopy(AppMessage value) {
            Builder builder = value.newBuilder();
            // Type and payload are kept; only unknown fields are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Wire enum for the known message_type numbers 1 to 6; getValue gives the number written on
     * the wire.
     */
    public enum MessageType implements WireEnum {
        APP_VERSION(1),
        AV_INFO(2),
        AV_ACTIVITY(3),
        LICENSE_INFO(4),
        DETECTED_VIRUSES(5),
        REC_NO(6);
        
        /**
         * Enum codec that Wire builds from this class.
         */
        public static final ProtoAdapter<MessageType> ADAPTER = ProtoAdapter.newEnumAdapter(MessageType.class);
        private final int value;

        private MessageType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Maps a wire number back to a constant; e.g. 4 gives LICENSE_INFO, while 0, negatives and
         * anything above 6 give null, so callers must handle null.
         */
        public static MessageType fromValue(int value) {
            switch (value) {
                case 1:
                    return APP_VERSION;
                case 2:
                    return AV_INFO;
                case 3:
                    return AV_ACTIVITY;
                case 4:
                    return LICENSE_INFO;
                case 5:
                    return DETECTED_VIRUSES;
                case 6:
                    return REC_NO;
                default:
                    return null;
            }
        }
    }

    public AppMessage(Integer message_type, ByteString message_payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.message_type = message_type;
        this.message_payload = message_payload;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.message_type = this.message_type;
        builder.message_payload = this.message_payload;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AppMessage)) {
            return false;
        }
        AppMessage o = (AppMessage) other;
        // Payloads compare by content as ByteString values, and unknown fields take part too.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.message_type, o.message_type) && Internal.equals(this.message_payload, o.message_payload);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: unknown-field hash h, type 4 (Integer hash 4) and no payload give (h*37 +
        // 4)*37.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.message_type != null ? this.message_type.hashCode() : 0)) * 37;
        result = this.message_payload != null ? this.message_payload.hashCode() : 0;
        result = hashCode + result;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.message_type != null) {
            builder.append(", message_type=").append(this.message_type);
        }
        if (this.message_payload != null) {
            builder.append(", message_payload=").append(this.message_payload);
        }
        // Strips the leading ", " of the first present field; with both fields null the output is
        // "AppMessage{}".
        return builder.replace(0, 2, "AppMessage{").append('}').toString();
    }
}
