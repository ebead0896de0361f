/*
 * Defines a protocol-buffer message, built on the Wire library, that carries a token, a repeated
 * list of wallet keys, a three-valued data-found status, a success flag and an optional error code
 * and message. Callers fill a Builder and call build() to get an immutable message. The nested
 * adapter turns messages into bytes and back: encodedSize and encode walk the fields in tag order,
 * and decode reads tags into a fresh Builder until the message ends. Tags the adapter does not
 * know are kept as unknown-field bytes, so re-encoding a decoded message writes them back out
 * unchanged.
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
import java.util.List;

import okio.ByteString;

/**
 * Immutable once built: every field is final, and wallet_keys holds its own unmodifiable list, so
 * changes go through newBuilder() and build().
 */
public final class ClientLqsInfo extends Message<ClientLqsInfo, ClientLqsInfo.Builder> {
    /**
     * The single adapter instance that the Message base class and the nested decode use to
     * serialise this type.
     */
    public static final ProtoAdapter<ClientLqsInfo> ADAPTER = new ClientLqsInfoAdapter();

    public static final LqsDataFound DEFAULT_DATA = LqsDataFound.UNKNOWN_DATA;

    public static final Boolean DEFAULT_SUCCESS = false;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String error_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String error_msg;
    @WireField(adapter = "com.avast.analytics.proto.blob.alpha.client.ClientLqsInfo$LqsDataFound#ADAPTER", tag = 3)
    public final LqsDataFound data;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean success;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String token;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 2)
    public final List<String> wallet_keys;

    /**
     * Mutable staging area for one message and not meant to be shared between threads; each setter
     * returns the builder so calls can be chained.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ClientLqsInfo, Builder> {

        public LqsDataFound data;

        public Boolean success;

        public String error_code;

        public String token;

        public String error_msg;

        public List<String> wallet_keys;

        public Builder() {
            // The list starts empty rather than null, because decode appends each tag-2 value
            // straight to it and the message constructor copies it.
            this.wallet_keys = Internal.newMutableList();
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setData(LqsDataFound data) {
            this.data = data;
            return this;
        }

        public Builder setSuccess(Boolean success) {
            this.success = success;
            return this;
        }

        public Builder setErrorCode(String error_code) {
            this.error_code = error_code;
            return this;
        }

        public Builder setErrorMsg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        /**
         * buildUnknownFields() packs any tags collected by addUnknownField into one ByteString,
         * which the message keeps beside its known fields.
         */
        public ClientLqsInfo build() {
            return new ClientLqsInfo(this.token, this.wallet_keys, this.data, this.success, this.error_code, this.error_msg, super.buildUnknownFields());
        }
    }

    /**
     * Length-delimited: when this message sits inside another one, it is written as a length
     * prefix followed by the bytes from encode.
     */
    private static final class ClientLqsInfoAdapter extends ProtoAdapter<ClientLqsInfo> {
        ClientLqsInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientLqsInfo.class);
        }

        /**
         * Must give exactly the byte count that encode writes, because a parent message writes
         * this number as the length prefix; a mismatch corrupts the stream. For example, token
         * "ab" adds 4 (key byte, length byte, two bytes) and success=true adds 2.
         */
        public int encodedSize(ClientLqsInfo value) {
            return (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.token) : 0)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.wallet_keys)
                    + (value.data != null ? LqsDataFound.ADAPTER.encodedSizeWithTag(3, value.data) : 0)
                    + (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.success) : 0)
                    + (value.error_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_code) : 0)
                    + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.error_msg) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Fields are written in tag order 1 to 6, with null ones left out, and the preserved
         * unknown bytes always come last.
         */
        public void encode(ProtoWriter writer, ClientLqsInfo value) throws IOException {
            if (value.token != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
            }
            if (value.wallet_keys != null) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.wallet_keys);
            }
            if (value.data != null) {
                LqsDataFound.ADAPTER.encodeWithTag(writer, 3, value.data);
            }
            if (value.success != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.success);
            }
            if (value.error_code != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_code);
            }
            if (value.error_msg != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_msg);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads fields in whatever order they arrive. A repeated scalar tag overwrites the earlier
         * value, while each tag-2 entry adds one more wallet key.
         */
        public ClientLqsInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag() returns -1 once the bytes of this message are used up; endMessage then
                // closes the nested scope that beginMessage opened.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        builder.setToken(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // No setter exists for the list, so each occurrence is appended to the
                        // builder's list in the order read.
                        builder.wallet_keys.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        try {
                            builder.setData(LqsDataFound.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            // An enum number with no constant, such as 7, is not dropped: it is
                            // stored as a varint unknown field under tag 3, so encoding the
                            // message again still carries it.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 4:
                        builder.setSuccess(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        builder.setErrorCode(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.setErrorMsg(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are read raw using the wire type peeked from the
                        // stream and kept as unknown fields in their original encoding.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Only the unknown fields are removed; every known field is kept as it is.
         */
        public ClientLqsInfo redact(ClientLqsInfo value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Wire enum whose constants carry the protobuf number written on the wire, from 0 for
     * UNKNOWN_DATA to 2 for SOME_DATA.
     */
    public enum LqsDataFound implements WireEnum {
        UNKNOWN_DATA(0),
        NO_DATA(1),
        SOME_DATA(2);
        
        /**
         * An enum adapter from newEnumAdapter maps numbers through fromValue, and a null result
         * there shows up in decode as EnumConstantNotFoundException.
         */
        public static final ProtoAdapter<LqsDataFound> ADAPTER = ProtoAdapter.newEnumAdapter(LqsDataFound.class);
        private final int value;

        private LqsDataFound(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        public static LqsDataFound fromValue(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_DATA;
                case 1:
                    return NO_DATA;
                case 2:
                    return SOME_DATA;
                // Any number other than 0, 1 or 2 has no constant, and null marks it as unknown.
                default:
                    return null;
            }
        }
    }

    public ClientLqsInfo(String token, List<String> wallet_keys, LqsDataFound data, Boolean success, String error_code, String error_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.token = token;
        // Internal.immutableCopyOf gives the message its own unmodifiable list, so later edits to
        // the builder's list do not reach a built message.
        this.wallet_keys = Internal.immutableCopyOf("wallet_keys", wallet_keys);
        this.data = data;
        this.success = success;
        this.error_code = error_code;
        this.error_msg = error_msg;
    }

    /**
     * Goes the other way from build(): it copies every field and the unknown bytes into a new
     * Builder, so a caller can change a few fields and rebuild.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.token = this.token;
        // Internal.copyOf hands the builder a mutable list of its own, so adding to it leaves this
        // message unchanged.
        builder.wallet_keys = Internal.copyOf("wallet_keys", this.wallet_keys);
        builder.data = this.data;
        builder.success = this.success;
        builder.error_code = this.error_code;
        builder.error_msg = this.error_msg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClientLqsInfo)) {
            return false;
        }
        ClientLqsInfo other = (ClientLqsInfo) o;
        // Unknown fields are compared as well, so two messages that agree on every known field are
        // still unequal if their preserved extra bytes differ.
        if (!(Internal.equals(unknownFields(), other.unknownFields()) && Internal.equals(this.token, other.token) && Internal.equals(this.wallet_keys, other.wallet_keys) && Internal.equals(this.data, other.data) && Internal.equals(this.success, other.success) && Internal.equals(this.error_code, other.error_code) && Internal.equals(this.error_msg, other.error_msg))) {
            z = false;
        }
        return z;
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * hash that works out to exactly 0 is recomputed on every call. The fields are folded in
     * declaration order, each step multiplying by 37.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i;
            // A null list would count as 1 rather than 0, but the constructor always leaves a list
            // in place.
            int hashCode = ((((unknownFields().hashCode() * 37) + (this.token != null ? this.token.hashCode() : 0)) * 37) + (this.wallet_keys != null ? this.wallet_keys.hashCode() : 1)) * 37;
            if (this.data != null) {
                i = this.data.hashCode();
            } else {
                i = 0;
            }
            int hashCode2 = (hashCode + i) * 37;
            if (this.success != null) {
                i = this.success.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            int hashCode3 = (i + (this.error_code != null ? this.error_code.hashCode() : 0)) * 37;
            result = hashCode3 + (this.error_msg != null ? this.error_msg.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.token != null) {
            sb.append(", token=");
            sb.append(this.token);
        }
        if (this.wallet_keys != null) {
            sb.append(", wallet_keys=");
            sb.append(this.wallet_keys);
        }
        if (this.data != null) {
            sb.append(", data=");
            sb.append(this.data);
        }
        if (this.success != null) {
            sb.append(", success=");
            sb.append(this.success);
        }
        if (this.error_code != null) {
            sb.append(", error_code=");
            sb.append(this.error_code);
        }
        if (this.error_msg != null) {
            sb.append(", error_msg=");
            sb.append(this.error_msg);
        }
        // Every part is appended with a leading ", ", and the first two characters are then
        // replaced by the class prefix. Because wallet_keys is never null, the output always has
        // at least that part, e.g. ClientLqsInfo{wallet_keys=[]}.
        return sb.replace(0, 2, "ClientLqsInfo{").append('}').toString();
    }
}
