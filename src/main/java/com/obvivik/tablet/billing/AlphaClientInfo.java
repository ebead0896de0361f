/*
 * Defines an immutable protobuf message with three optional string fields on tags 1 to 3, plus any
 * unrecognised bytes, together with its codec and a mutable builder. decode and toBuilder both
 * fill an AlphaClientInfoBuilder, and buildMessage passes its fields and the collected unknown
 * bytes to the constructor. Encoding writes only non-null fields in tag order and appends unknown
 * bytes last, so a decode followed by encode keeps what was not recognised.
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

public final class AlphaClientInfo extends Message<AlphaClientInfo, AlphaClientInfo.AlphaClientInfoBuilder> {
    /**
     * Shared codec given to the superclass in the constructor, so serialization of every instance
     * goes through AlphaClientInfoAdapter.
     */
    public static final ProtoAdapter<AlphaClientInfo> ADAPTER = new AlphaClientInfoAdapter();
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String package_name;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String bundle_id;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sdk_version;

    @Override
    public AlphaClientInfo.AlphaClientInfoBuilder newBuilder() {
        return toBuilder();
    }

    /**
     * No null checks; a null field is treated as absent everywhere.
     */
    public AlphaClientInfo(String package_name, String bundle_id, String sdk_version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.package_name = package_name;
        this.bundle_id = bundle_id;
        this.sdk_version = sdk_version;
    }

    /**
     * The copy includes unknown bytes, so building the result gives an equal message.
     */
    public AlphaClientInfo.AlphaClientInfoBuilder toBuilder() {
        AlphaClientInfo.AlphaClientInfoBuilder builder = new AlphaClientInfo.AlphaClientInfoBuilder();
        builder.packageName = this.package_name;
        builder.bundleId = this.bundle_id;
        builder.sdkVersion = this.sdk_version;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Unknown bytes must match too, so messages with equal named fields but different extra tags
     * are unequal.
     */
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof AlphaClientInfo)) {
            return false;
        } else {
            AlphaClientInfo o = (AlphaClientInfo)other;
            return !Internal.equals(this.unknownFields(), o.unknownFields())?false:(!Internal.equals(this.package_name, o.package_name)?false:(!Internal.equals(this.bundle_id, o.bundle_id)?false:Internal.equals(this.sdk_version, o.sdk_version)));
        }
    }

    /**
     * Cached in the inherited hashCode field with 0 meaning not yet computed; each of the three
     * fields is folded in as result * 37 plus its hash, null counting as 0.
     */
    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.package_name != null?this.package_name.hashCode():0);
            result = result * 37 + (this.bundle_id != null?this.bundle_id.hashCode():0);
            result = result * 37 + (this.sdk_version != null?this.sdk_version.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * With every field null the buffer is empty and replace clamps its end to 0, giving
     * AlphaClientInfo{}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.package_name != null) {
            builder.append(", package_name=").append(this.package_name);
        }

        if(this.bundle_id != null) {
            builder.append(", bundle_id=").append(this.bundle_id);
        }

        if(this.sdk_version != null) {
            builder.append(", sdk_version=").append(this.sdk_version);
        }

        // Replaces the leading ", " with the message name.
        return builder.replace(0, 2, "AlphaClientInfo{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED makes a nested instance appear as a length-prefixed block.
     */
    private static final class AlphaClientInfoAdapter extends ProtoAdapter<AlphaClientInfo> {
        AlphaClientInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, AlphaClientInfo.class);
        }

        /**
         * Each non-null string costs one key byte (tags 1 to 3 are below 16), a varint length and
         * its UTF-8 bytes; for example bundle_id "ab" adds 1 + 1 + 2 = 4.
         */
        public int encodedSize(AlphaClientInfo value) {
            return (value.package_name != null?ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name):0) + (value.bundle_id != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.bundle_id):0) + (value.sdk_version != null?ProtoAdapter.STRING.encodedSizeWithTag(3, value.sdk_version):0) + value.unknownFields().size();
        }

        /**
         * Writes the same fields encodedSize counts, in tag order, since that size serves as the
         * length prefix when nested.
         */
        public void encode(ProtoWriter writer, AlphaClientInfo value) throws IOException {
            if(value.package_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name);
            }

            if(value.bundle_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bundle_id);
            }

            if(value.sdk_version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sdk_version);
            }

            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag returns -1, then calls endMessage with the token from beginMessage;
         * a repeated tag overwrites the earlier value.
         */
        public AlphaClientInfo decode(ProtoReader reader) throws IOException {
            AlphaClientInfo.AlphaClientInfoBuilder builder = new AlphaClientInfo.AlphaClientInfoBuilder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.buildMessage();
                }

                switch(tag) {
                    case 1:
                        builder.setPackageName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.setBundleId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.setSdkVersion(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Unrecognised tags are decoded with the raw adapter for their wire encoding
                    // and stored, so re-encoding writes them back.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Only the unknown bytes are removed; the three string fields are kept.
         */
        public AlphaClientInfo redact(AlphaClientInfo value) {
            AlphaClientInfo.AlphaClientInfoBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildMessage();
        }
    }

    /**
     * Fields are public and unchecked; the setters return this so calls can be chained before
     * build().
     */
    public static final class AlphaClientInfoBuilder extends Message.Builder<AlphaClientInfo, AlphaClientInfo.AlphaClientInfoBuilder> {
        public String packageName;
        public String bundleId;
        public String sdkVersion;

        public AlphaClientInfoBuilder() {
        }

        @Override
        public AlphaClientInfo build() {
            return buildMessage();
        }

        public AlphaClientInfo.AlphaClientInfoBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public AlphaClientInfo.AlphaClientInfoBuilder setBundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public AlphaClientInfo.AlphaClientInfoBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * buildUnknownFields collects the bytes recorded by addUnknownField or addUnknownFields
         * during decode or toBuilder.
         */
        public AlphaClientInfo buildMessage() {
            return new AlphaClientInfo(this.packageName, this.bundleId, this.sdkVersion, this.buildUnknownFields());
        }
    }
}
