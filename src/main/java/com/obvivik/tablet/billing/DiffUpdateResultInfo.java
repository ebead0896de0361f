/*
 * Defines a Wire protocol-buffer message that reports the result of a diff update: a result enum
 * under tag 1, a nested DiffUpdateStats message under tag 2 and a free-text fail reason under tag
 * 3. Callers set the fields on a Builder and call build(). The nested adapter writes the fields in
 * tag order, reads them back in any order, and keeps unrecognised tags as unknown bytes. The
 * DiffUpdateStats adapter handles sizing, encoding, decoding and redaction of the nested
 * statistics, so this adapter hands those steps to it.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DiffUpdateResultInfo extends Message<DiffUpdateResultInfo, DiffUpdateResultInfo.Builder> {
    /**
     * The single adapter that serialises and parses this message type.
     */
    public static final ProtoAdapter<DiffUpdateResultInfo> ADAPTER = new DiffUpdateResultInfoAdapter();

    public static final DiffUpdateResult DEFAULT_DIFF_UPDATE_RESULT = DiffUpdateResult.RESULT_UPDATED;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String fail_reason;
    @WireField(adapter = "com.avast.analytics.proto.blob.ams.DiffUpdateResultInfo$DiffUpdateResult#ADAPTER", tag = 1)
    public final DiffUpdateResult diff_update_result;
    @WireField(adapter = "com.avast.analytics.proto.blob.ams.DiffUpdateStats#ADAPTER", tag = 2)
    public final DiffUpdateStats diff_statistics;

    /**
     * Mutable and not shared between threads; all three fields start as null, meaning absent, and
     * each setter returns the builder for chaining.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<DiffUpdateResultInfo, Builder> {

        public DiffUpdateResult diff_update_result;

        public DiffUpdateStats diff_statistics;

        public String fail_reason;

        public Builder setDiffUpdateResult(DiffUpdateResult diff_update_result) {
            this.diff_update_result = diff_update_result;
            return this;
        }

        public Builder setDiffStatistics(DiffUpdateStats diff_statistics) {
            this.diff_statistics = diff_statistics;
            return this;
        }

        public Builder setFailReason(String fail_reason) {
            this.fail_reason = fail_reason;
            return this;
        }

        /**
         * Unknown fields collected during decode are passed on as one ByteString and kept next to
         * the known fields.
         */
        public DiffUpdateResultInfo build() {
            return new DiffUpdateResultInfo(this.diff_update_result, this.diff_statistics, this.fail_reason, super.buildUnknownFields());
        }
    }

    private static final class DiffUpdateResultInfoAdapter extends ProtoAdapter<DiffUpdateResultInfo> {
        DiffUpdateResultInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, DiffUpdateResultInfo.class);
        }

        /**
         * Must match encode byte for byte, since this count becomes the length prefix when the
         * message is nested. The statistics entry is sized by DiffUpdateStats.ADAPTER, which
         * counts the nested message together with its own length prefix.
         */
        public int encodedSize(DiffUpdateResultInfo value) {
            return (value.diff_update_result != null ? DiffUpdateResult.ADAPTER.encodedSizeWithTag(1, value.diff_update_result) : 0)
                    + (value.diff_statistics != null ? DiffUpdateStats.ADAPTER.encodedSizeWithTag(2, value.diff_statistics) : 0)
                    + (value.fail_reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.fail_reason) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Known fields go out in tag order 1, 2, 3 and skip nulls, then the unknown bytes are
         * written last.
         */
        public void encode(ProtoWriter writer, DiffUpdateResultInfo value) throws IOException {
            if (value.diff_update_result != null) {
                DiffUpdateResult.ADAPTER.encodeWithTag(writer, 1, value.diff_update_result);
            }
            if (value.diff_statistics != null) {
                DiffUpdateStats.ADAPTER.encodeWithTag(writer, 2, value.diff_statistics);
            }
            if (value.fail_reason != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fail_reason);
            }
            writer.writeBytes(value.unknownFields());
        }

        public DiffUpdateResultInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                // -1 means the bytes of this message are used up, so the builder is finished and
                // endMessage closes the scope opened by beginMessage.
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        try {
                            // The enum adapter resolves the number through fromValue, and a number
                            // with no constant makes it throw EnumConstantNotFoundException
                            // instead of returning.
                            builder.setDiffUpdateResult(DiffUpdateResult.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            // The unknown result number, such as 12, is kept as a varint unknown
                            // field under tag 1, so re-encoding still carries it even though
                            // diff_update_result stays null.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        // The nested message is parsed by its own adapter, within the length that
                        // the reader takes from the stream.
                        builder.setDiffStatistics(DiffUpdateStats.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.setFailReason(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        // Tags other than 1 to 3 are read raw using the peeked wire type and kept
                        // unchanged for re-encoding.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Unlike the flat messages, this one also redacts the nested statistics through their
         * adapter, so whatever that adapter removes is removed here too; then this level's unknown
         * fields are dropped.
         */
        public DiffUpdateResultInfo redact(DiffUpdateResultInfo value) {
            Builder newBuilder = value.newBuilder();
            if (newBuilder.diff_statistics != null) {
                newBuilder.diff_statistics = DiffUpdateStats.ADAPTER.redact(newBuilder.diff_statistics);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Each constant carries the protobuf number that encode writes and fromValue maps back, from 0
     * for RESULT_UPDATED up to 11.
     */
    public enum DiffUpdateResult implements WireEnum {
        RESULT_UPDATED(0),
        RESULT_UPDATE_CANCELED(1),
        RESULT_UP_TO_DATE(2),
        RESULT_UNKNOWN_FAIL(3),
        RESULT_INITIALIZATION_FAIL(4),
        RESULT_XML_FAIL(5),
        RESULT_VPS_VERSION_MISMATCH_FAIL(6),
        RESULT_DOWNLOAD_FAIL(7),
        RESULT_DATA_VERIFICATION_FAIL(8),
        RESULT_DATA_DECOMPRESSION_FAIL(9),
        RESULT_PATCH_APPLY_FAIL(10),
        RESULT_STORE_DATA_FAIL(11);
        
        /**
         * Built from this enum class; during decode it maps each number through fromValue.
         */
        public static final ProtoAdapter<DiffUpdateResult> ADAPTER = ProtoAdapter.newEnumAdapter(DiffUpdateResult.class);
        private final int value;

        private DiffUpdateResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * A plain switch over 0 to 11; adding a constant needs a matching case here as well, or
         * decode will treat its number as unknown.
         */
        public static DiffUpdateResult fromValue(int value) {
            switch (value) {
                case 0:
                    return RESULT_UPDATED;
                case 1:
                    return RESULT_UPDATE_CANCELED;
                case 2:
                    return RESULT_UP_TO_DATE;
                case 3:
                    return RESULT_UNKNOWN_FAIL;
                case 4:
                    return RESULT_INITIALIZATION_FAIL;
                case 5:
                    return RESULT_XML_FAIL;
                case 6:
                    return RESULT_VPS_VERSION_MISMATCH_FAIL;
                case 7:
                    return RESULT_DOWNLOAD_FAIL;
                case 8:
                    return RESULT_DATA_VERIFICATION_FAIL;
                case 9:
                    return RESULT_DATA_DECOMPRESSION_FAIL;
                case 10:
                    return RESULT_PATCH_APPLY_FAIL;
                case 11:
                    return RESULT_STORE_DATA_FAIL;
                default:
                    // A null result is what marks the number as unknown during decode.
                    return null;
            }
        }
    }

    public DiffUpdateResultInfo(DiffUpdateResult diff_update_result, DiffUpdateStats diff_statistics, String fail_reason, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.diff_update_result = diff_update_result;
        this.diff_statistics = diff_statistics;
        this.fail_reason = fail_reason;
    }

    /**
     * Copies each field reference and the unknown bytes into a new Builder, so a caller can change
     * some fields and build a new message while this one stays unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.diff_update_result = this.diff_update_result;
        builder.diff_statistics = this.diff_statistics;
        builder.fail_reason = this.fail_reason;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof DiffUpdateResultInfo)) {
            return false;
        }
        DiffUpdateResultInfo other = (DiffUpdateResultInfo) o;
        // Compares the unknown bytes first and then each field, so messages that differ only in
        // their preserved extra bytes are unequal.
        if (!(Internal.equals(unknownFields(), other.unknownFields()) && Internal.equals(this.diff_update_result, other.diff_update_result) && Internal.equals(this.diff_statistics, other.diff_statistics) && Internal.equals(this.fail_reason, other.fail_reason))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that
        // works out to exactly 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int i;
            int hashCode = unknownFields().hashCode() * 37;
            if (this.diff_update_result != null) {
                i = this.diff_update_result.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            // The same fold-by-37 steps as before, with the nested statistics adding their own
            // hash and a null field adding 0.
            result = (i + (this.diff_statistics != null ? this.diff_statistics.hashCode() : 0)) * 37;
            result += (this.fail_reason != null ? this.fail_reason.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.diff_update_result != null) {
            sb.append(", diff_update_result=");
            sb.append(this.diff_update_result);
        }
        if (this.diff_statistics != null) {
            sb.append(", diff_statistics=");
            sb.append(this.diff_statistics);
        }
        if (this.fail_reason != null) {
            sb.append(", fail_reason=");
            sb.append(this.fail_reason);
        }
        // Each present field is appended with a leading ", ", and the first two characters then
        // become the class prefix; with nothing set the result is DiffUpdateResultInfo{}.
        return sb.replace(0, 2, "DiffUpdateResultInfo{").append('}').toString();
    }
}
