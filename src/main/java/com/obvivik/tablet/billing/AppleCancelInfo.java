/*
 * Holds three optional text fields about a cancellation and converts them to and from protobuf
 * bytes with the Wire runtime. Instances never change; edits go through newBuilder, which copies
 * every field and the unknown bytes into a Builder whose build makes a new instance. The nested
 * adapter is the one codec: decode fills a Builder tag by tag, while encode and encodedSize walk
 * the same three tags in the same order and leave null fields off the wire.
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

public final class AppleCancelInfo extends Message<AppleCancelInfo, AppleCancelInfo.Builder> {

    public static final ProtoAdapter<AppleCancelInfo> ADAPTER = new ProtoAdapter_AppleCancelInfo();
    private static final long serialVersionUID = 0L;
    /**
     * Tag numbers here must match those used in the adapter's encode, encodedSize and decode, or
     * bytes written would be read back into the wrong field.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String intent_reason;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String apple_reason;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String datetime_user;

    /**
     * Any field may be null, meaning absent; unknownFields carries bytes for tags other than 1 to
     * 3 and is passed to Message so they survive re-encoding.
     */
    public AppleCancelInfo(String intent_reason, String apple_reason, String datetime_user, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.intent_reason = intent_reason;
        this.apple_reason = apple_reason;
        this.datetime_user = datetime_user;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.intent_reason = intent_reason;
        builder.apple_reason = apple_reason;
        builder.datetime_user = datetime_user;
        // Copying unknown fields keeps a round trip through the Builder from dropping tags this
        // class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppleCancelInfo)) return false;
        AppleCancelInfo o = (AppleCancelInfo)other;
        // Unknown fields count toward equality, so identical known fields with different
        // unrecognized bytes compare unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(intent_reason, o.intent_reason)
                && Internal.equals(apple_reason, o.apple_reason)
                && Internal.equals(datetime_user, o.datetime_user);
    }

    @Override public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // result that is itself 0 is recomputed on each call and comes out the same because the
        // fields never change.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (intent_reason != null ? intent_reason.hashCode() : 0);
          result = result * 37 + (apple_reason != null ? apple_reason.hashCode() : 0);
          result = result * 37 + (datetime_user != null ? datetime_user.hashCode() : 0);
          hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (intent_reason != null) builder.append(", intent_reason=").append(intent_reason);
        if (apple_reason != null) builder.append(", apple_reason=").append(apple_reason);
        if (datetime_user != null) builder.append(", datetime_user=").append(datetime_user);
        // Each present field was appended with a leading comma and space, and replacing the first
        // two characters swaps that prefix for the class name: intent_reason "a" alone gives
        // AppleCancelInfo{intent_reason=a}, and with every field null the empty builder becomes
        // AppleCancelInfo{}.
        return builder.replace(0, 2, "AppleCancelInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AppleCancelInfo, Builder> {
        public String intent_reason;
        public String apple_reason;
        public String datetime_user;

        public Builder() {
        }

        public Builder intent_reason(String intent_reason) {
            this.intent_reason = intent_reason;
            return this;
        }

        public Builder apple_reason(String apple_reason) {
            this.apple_reason = apple_reason;
            return this;
        }

        public Builder datetime_user(String datetime_user) {
            this.datetime_user = datetime_user;
            return this;
        }

        @Override
        public AppleCancelInfo build() {
            return new AppleCancelInfo(intent_reason, apple_reason, datetime_user, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AppleCancelInfo extends ProtoAdapter<AppleCancelInfo> {

        ProtoAdapter_AppleCancelInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AppleCancelInfo.class);
        }

        @Override
        public int encodedSize(AppleCancelInfo value) {
            // Must agree with encode byte for byte: a present string adds its tag, a length and
            // its UTF-8 bytes, so intent_reason "abc" counts 1 + 1 + 3 = 5, and null fields add
            // nothing.
            return (value.intent_reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.intent_reason) : 0)
                    + (value.apple_reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.apple_reason) : 0)
                    + (value.datetime_user != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.datetime_user) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppleCancelInfo value) throws IOException {
            if (value.intent_reason != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.intent_reason);
            if (value.apple_reason != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.apple_reason);
            if (value.datetime_user != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.datetime_user);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppleCancelInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed to endMessage after the loop so the reader can
            // close this message's bounds; nextTag returns -1 when no tags remain.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.intent_reason(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.apple_reason(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.datetime_user(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read raw with the encoding found on the wire and
                        // kept as an unknown field instead of failing the decode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AppleCancelInfo redact(AppleCancelInfo value) {
            // No field is marked for redaction, so the three strings are kept and only unknown
            // fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
