/*
 * Carries a cancellation record with two strings, a 32-bit number and a 64-bit number, and
 * converts it to and from protobuf bytes with the Wire runtime. The object itself never changes;
 * newBuilder copies all fields and unknown bytes into a mutable Builder, and build makes a fresh
 * instance. The nested adapter is the only codec: encodedSize and encode go through tags 1 to 4 in
 * the same order, skipping nulls, and decode fills a Builder from whatever tags arrive, keeping
 * unrecognized ones as unknown fields.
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

public final class GoogleCancelInfo extends Message<GoogleCancelInfo, GoogleCancelInfo.Builder> {

    public static final ProtoAdapter<GoogleCancelInfo> ADAPTER = new ProtoAdapter_GoogleCancelInfo();
    /**
     * Zero defaults for the two numeric fields; neither build nor decode applies them, so a field
     * missing from the wire stays null rather than becoming 0.
     */
    public static final Integer DEFAULT_SURVEY_REASON = 0;
    public static final Long DEFAULT_TIME_USER = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * The tag and adapter in each annotation must agree with the adapter's switch and encode
     * calls; changing a type here without changing INT32 or INT64 there would misread the bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String intent_reason;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer survey_reason;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long time_user;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String survey_reason_userinput;

    /**
     * Every field may be null for absent; unknownFields holds bytes for tags other than 1 to 4 and
     * goes to Message so they are written back on encode.
     */
    public GoogleCancelInfo(String intent_reason, Integer survey_reason, Long time_user,
            String survey_reason_userinput, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.intent_reason = intent_reason;
        this.survey_reason = survey_reason;
        this.time_user = time_user;
        this.survey_reason_userinput = survey_reason_userinput;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.intent_reason = intent_reason;
        builder.survey_reason = survey_reason;
        builder.time_user = time_user;
        builder.survey_reason_userinput = survey_reason_userinput;
        // Carrying unknown fields into the Builder means a decode, edit and rebuild does not lose
        // tags this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GoogleCancelInfo)) return false;
        GoogleCancelInfo o = (GoogleCancelInfo)other;
        // Boxed numbers are compared by value through Internal.equals, so two separately decoded
        // instances with the same numbers are equal; unknown bytes must also match.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(intent_reason, o.intent_reason)
                && Internal.equals(survey_reason, o.survey_reason)
                && Internal.equals(time_user, o.time_user)
                && Internal.equals(survey_reason_userinput, o.survey_reason_userinput);
    }

    @Override public int hashCode() {
        // Hash cached in the inherited field; 0 stands for not computed, so a true result of 0 is
        // worked out again each time, giving the same answer since nothing changes.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (intent_reason != null ? intent_reason.hashCode() : 0);
          result = result * 37 + (survey_reason != null ? survey_reason.hashCode() : 0);
          result = result * 37 + (time_user != null ? time_user.hashCode() : 0);
          result = result * 37 + (survey_reason_userinput != null ? survey_reason_userinput.hashCode() : 0);
          hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (intent_reason != null) builder.append(", intent_reason=").append(intent_reason);
        if (survey_reason != null) builder.append(", survey_reason=").append(survey_reason);
        if (time_user != null) builder.append(", time_user=").append(time_user);
        if (survey_reason_userinput != null) builder.append(", survey_reason_userinput=").append(survey_reason_userinput);
        // Present fields each start with ", ", and replacing the first two characters turns that
        // into the class name; survey_reason 3 alone yields GoogleCancelInfo{survey_reason=3}, and
        // no fields yields GoogleCancelInfo{}.
        return builder.replace(0, 2, "GoogleCancelInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GoogleCancelInfo, Builder> {
        public String intent_reason;
        public Integer survey_reason;
        public Long time_user;
        public String survey_reason_userinput;

        public Builder() {
        }

        public Builder intent_reason(String intent_reason) {
            this.intent_reason = intent_reason;
            return this;
        }

        public Builder survey_reason(Integer survey_reason) {
            this.survey_reason = survey_reason;
            return this;
        }

        public Builder time_user(Long time_user) {
            this.time_user = time_user;
            return this;
        }

        public Builder survey_reason_userinput(String survey_reason_userinput) {
            this.survey_reason_userinput = survey_reason_userinput;
            return this;
        }

        @Override
        public GoogleCancelInfo build() {
            // Unknown fields gathered by addUnknownField during decode or by addUnknownFields in
            // newBuilder end up on the new instance here.
            return new GoogleCancelInfo(intent_reason, survey_reason, time_user, survey_reason_userinput, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GoogleCancelInfo extends ProtoAdapter<GoogleCancelInfo> {

        ProtoAdapter_GoogleCancelInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GoogleCancelInfo.class);
        }

        @Override
        public int encodedSize(GoogleCancelInfo value) {
            // Must match encode exactly: survey_reason 3 under tag 2 is 1 tag byte plus 1 varint
            // byte, time_user 1000 under tag 3 is 1 plus 2, and a negative INT32 takes a 10-byte
            // varint as in protobuf.
            return (value.intent_reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.intent_reason) : 0)
                    + (value.survey_reason != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.survey_reason) : 0)
                    + (value.time_user != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.time_user) : 0)
                    + (value.survey_reason_userinput != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.survey_reason_userinput) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GoogleCancelInfo value) throws IOException {
            if (value.intent_reason != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.intent_reason);
            if (value.survey_reason != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.survey_reason);
            if (value.time_user != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time_user);
            if (value.survey_reason_userinput != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.survey_reason_userinput);
            // Unknown fields are written after all known tags, unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GoogleCancelInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage must be paired with this token so nested reads stay
            // within this message; the loop ends when nextTag gives -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.intent_reason(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.survey_reason(ProtoAdapter.INT32.decode(reader)); break;
                    // INT64 decodes to a Long, so values past the int range are kept whole.
                    case 3: builder.time_user(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.survey_reason_userinput(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Tags outside 1 to 4 are read raw by their wire encoding and stored, not
                        // rejected.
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
        public GoogleCancelInfo redact(GoogleCancelInfo value) {
            // No field is flagged for redaction, so all four values survive and only unknown
            // fields are cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
