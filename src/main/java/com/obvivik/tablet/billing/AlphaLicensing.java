/*
 * Defines an immutable protobuf message, serialized with the Wire library, that carries fifteen
 * optional fields about a licensing event: nested client, billing and cancellation messages,
 * identifier strings, two license modes, an operation and a signed 64-bit delta. Instances come
 * from the nested builder, whose buildLicensing passes every field plus the collected
 * unknown-field bytes to the constructor. The nested adapter converts between instances and wire
 * bytes: encodedSize and encode skip null fields and append the preserved unknown bytes, while
 * decode reads tags until the message ends and fills a builder. redact clears unknown fields and
 * redacts the nested messages. equals, hashCode and toString all treat a null field as absent.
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

/**
 * All declared fields are final and set only by the constructor. No field uses tag 9, so a tag-9
 * entry read by decode is kept among the unknown fields and written back out by encode.
 */
public final class AlphaLicensing extends Message<AlphaLicensing, AlphaLicensing.AlphaLicensingBuilder> {
    private static final long serialVersionUID = 0L;
    /**
     * The constructor hands this adapter to Message, and the nested builder and redact also rely
     * on it, so it must be initialized before any instance is created, which its static placement
     * guarantees.
     */
    public static final ProtoAdapter<AlphaLicensing> ADAPTER = new AlphaLicensingAdapter();

    /**
     * Neither the constructor nor decode applies this or the other DEFAULT_ constants: a field
     * missing from the input stays null, so code that needs a value must substitute the default
     * itself.
     */
    public static final LicenseMode DEFAULT_ALPHA_CONTAINER_MODE = LicenseMode.UNKNOWN_LICENSE_MODE;

    public static final LicenseMode DEFAULT_ALPHA_PREV_CONTAINER_MODE = LicenseMode.UNKNOWN_LICENSE_MODE;

    public static final AlphaOperation DEFAULT_OPERATION = AlphaOperation.UNKNOWN_ALPHA_OPERATION;

    /**
     * A boxed zero, distinct from a null delta_renewal, which means the field was absent.
     */
    public static final Long DEFAULT_DELTA_RENEWAL = 0L;

    /**
     * Each tag number here must match the number used for the same field in encodedSize, encode
     * and decode; changing it in one place only makes the message write and read different fields.
     */
    @WireField(
            adapter = "com.avast.analytics.proto.blob.alpha.AlphaClientInfo#ADAPTER",
            tag = 1
    )
    public final AlphaClientInfo client_info;

    @WireField(
            adapter = "com.avast.analytics.proto.blob.alpha.AlphaBilling#ADAPTER",
            tag = 2
    )
    public final AlphaBilling billing_info;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String alpha_product_variant_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String alpha_schema_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String alpha_correlation_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String alpha_license_subscription_id;

    @WireField(
            adapter = "com.avast.analytics.proto.blob.alpha.LicenseMode#ADAPTER",
            tag = 7
    )
    public final LicenseMode alpha_container_mode;

    @WireField(
            adapter = "com.avast.analytics.proto.blob.alpha.LicenseMode#ADAPTER",
            tag = 8
    )
    public final LicenseMode alpha_prev_container_mode;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 10
    )
    public final String alpha_product_family;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 11
    )
    public final String alpha_product_edition;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 12
    )
    public final String alpha_container_id;

    @WireField(
            adapter = "com.avast.analytics.proto.blob.alpha.AlphaOperation#ADAPTER",
            tag = 13
    )
    public final AlphaOperation operation;

    /**
     * INT64 is written as a varint, so a negative delta takes ten bytes on the wire while small
     * positive values take one or two.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 14
    )
    public final Long delta_renewal;

    @WireField(
            adapter = "com.avast.analytics.proto.blob.alpha.AppleCancelInfo#ADAPTER",
            tag = 15
    )
    public final AppleCancelInfo apple_cancel_info;

    @WireField(
            adapter = "com.avast.analytics.proto.blob.alpha.GoogleCancelInfo#ADAPTER",
            tag = 16
    )
    public final GoogleCancelInfo google_cancel_info;

    /**
     * Stores every argument by plain assignment with no null checks, so any field may be null.
     * unknownFields is handed to Message and later re-emitted by encode and compared by equals.
     */
    public AlphaLicensing(AlphaClientInfo client_info, AlphaBilling billing_info, String alpha_product_variant_id, String alpha_schema_id, String alpha_correlation_id, String alpha_license_subscription_id, LicenseMode alpha_container_mode, LicenseMode alpha_prev_container_mode, String alpha_product_family, String alpha_product_edition, String alpha_container_id, AlphaOperation operation, Long delta_renewal, AppleCancelInfo apple_cancel_info, GoogleCancelInfo google_cancel_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.client_info = client_info;
        this.billing_info = billing_info;
        this.alpha_product_variant_id = alpha_product_variant_id;
        this.alpha_schema_id = alpha_schema_id;
        this.alpha_correlation_id = alpha_correlation_id;
        this.alpha_license_subscription_id = alpha_license_subscription_id;
        this.alpha_container_mode = alpha_container_mode;
        this.alpha_prev_container_mode = alpha_prev_container_mode;
        this.alpha_product_family = alpha_product_family;
        this.alpha_product_edition = alpha_product_edition;
        this.alpha_container_id = alpha_container_id;
        this.operation = operation;
        this.delta_renewal = delta_renewal;
        this.apple_cancel_info = apple_cancel_info;
        this.google_cancel_info = google_cancel_info;
    }

    @Override
    public Builder newBuilder() {
        // Delegates to toBuilder so both methods return a builder preloaded with this message's
        // fields.
        return this.toBuilder();
    }

    public AlphaLicensing.AlphaLicensingBuilder toBuilder() {
        // Copies references into a new builder; changes to the builder never affect this immutable
        // message.
        AlphaLicensing.AlphaLicensingBuilder builder = new AlphaLicensing.AlphaLicensingBuilder();
        builder.client_info = this.client_info;
        builder.billing_info = this.billing_info;
        builder.alpha_product_variant_id = this.alpha_product_variant_id;
        builder.alpha_schema_id = this.alpha_schema_id;
        builder.alpha_correlation_id = this.alpha_correlation_id;
        builder.alpha_license_subscription_id = this.alpha_license_subscription_id;
        builder.alpha_container_mode = this.alpha_container_mode;
        builder.alpha_prev_container_mode = this.alpha_prev_container_mode;
        builder.alpha_product_family = this.alpha_product_family;
        builder.alpha_product_edition = this.alpha_product_edition;
        builder.alpha_container_id = this.alpha_container_id;
        builder.operation = this.operation;
        builder.delta_renewal = this.delta_renewal;
        builder.apple_cancel_info = this.apple_cancel_info;
        builder.google_cancel_info = this.google_cancel_info;
        // Without this step, a message decoded from newer data would lose its unrecognized fields
        // on a round trip through the builder.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AlphaLicensing)) {
            return false;
        } else {
            AlphaLicensing o = (AlphaLicensing)other;
            // Unknown fields are compared first, so two messages with identical declared fields
            // but different unrecognized bytes are unequal. Internal.equals accepts nulls, so two
            // null fields count as equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.client_info, o.client_info) && Internal.equals(this.billing_info, o.billing_info) && Internal.equals(this.alpha_product_variant_id, o.alpha_product_variant_id) && Internal.equals(this.alpha_schema_id, o.alpha_schema_id) && Internal.equals(this.alpha_correlation_id, o.alpha_correlation_id) && Internal.equals(this.alpha_license_subscription_id, o.alpha_license_subscription_id) && Internal.equals(this.alpha_container_mode, o.alpha_container_mode) && Internal.equals(this.alpha_prev_container_mode, o.alpha_prev_container_mode) && Internal.equals(this.alpha_product_family, o.alpha_product_family) && Internal.equals(this.alpha_product_edition, o.alpha_product_edition) && Internal.equals(this.alpha_container_id, o.alpha_container_id) && Internal.equals(this.operation, o.operation) && Internal.equals(this.delta_renewal, o.delta_renewal) && Internal.equals(this.apple_cancel_info, o.apple_cancel_info) && Internal.equals(this.google_cancel_info, o.google_cancel_info);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose real hash is 0 is recomputed on every call. The cache stays valid because
        // every field is final.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, or 0
            // when the field is null. For example, with unknown-field hash u, a client_info hash c
            // and every other field null, the result after this line is 37u + c, and each later
            // step only multiplies by 37.
            result = result * 37 + (this.client_info != null ? this.client_info.hashCode() : 0);
            result = result * 37 + (this.billing_info != null ? this.billing_info.hashCode() : 0);
            result = result * 37 + (this.alpha_product_variant_id != null ? this.alpha_product_variant_id.hashCode() : 0);
            result = result * 37 + (this.alpha_schema_id != null ? this.alpha_schema_id.hashCode() : 0);
            result = result * 37 + (this.alpha_correlation_id != null ? this.alpha_correlation_id.hashCode() : 0);
            result = result * 37 + (this.alpha_license_subscription_id != null ? this.alpha_license_subscription_id.hashCode() : 0);
            result = result * 37 + (this.alpha_container_mode != null ? this.alpha_container_mode.hashCode() : 0);
            result = result * 37 + (this.alpha_prev_container_mode != null ? this.alpha_prev_container_mode.hashCode() : 0);
            result = result * 37 + (this.alpha_product_family != null ? this.alpha_product_family.hashCode() : 0);
            result = result * 37 + (this.alpha_product_edition != null ? this.alpha_product_edition.hashCode() : 0);
            result = result * 37 + (this.alpha_container_id != null ? this.alpha_container_id.hashCode() : 0);
            result = result * 37 + (this.operation != null ? this.operation.hashCode() : 0);
            result = result * 37 + (this.delta_renewal != null ? this.delta_renewal.hashCode() : 0);
            result = result * 37 + (this.apple_cancel_info != null ? this.apple_cancel_info.hashCode() : 0);
            result = result * 37 + (this.google_cancel_info != null ? this.google_cancel_info.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " so the first separator can be
        // replaced in one step at the end; null fields are left out entirely.
        StringBuilder builder = new StringBuilder();
        if (this.client_info != null) {
            builder.append(", client_info=");
            builder.append(this.client_info);
        }

        if (this.billing_info != null) {
            builder.append(", billing_info=");
            builder.append(this.billing_info);
        }

        if (this.alpha_product_variant_id != null) {
            builder.append(", alpha_product_variant_id=");
            builder.append(this.alpha_product_variant_id);
        }

        if (this.alpha_schema_id != null) {
            builder.append(", alpha_schema_id=");
            builder.append(this.alpha_schema_id);
        }

        if (this.alpha_correlation_id != null) {
            builder.append(", alpha_correlation_id=");
            builder.append(this.alpha_correlation_id);
        }

        if (this.alpha_license_subscription_id != null) {
            builder.append(", alpha_license_subscription_id=");
            builder.append(this.alpha_license_subscription_id);
        }

        if (this.alpha_container_mode != null) {
            builder.append(", alpha_container_mode=");
            builder.append(this.alpha_container_mode);
        }

        if (this.alpha_prev_container_mode != null) {
            builder.append(", alpha_prev_container_mode=");
            builder.append(this.alpha_prev_container_mode);
        }

        if (this.alpha_product_family != null) {
            builder.append(", alpha_product_family=");
            builder.append(this.alpha_product_family);
        }

        if (this.alpha_product_edition != null) {
            builder.append(", alpha_product_edition=");
            builder.append(this.alpha_product_edition);
        }

        if (this.alpha_container_id != null) {
            builder.append(", alpha_container_id=");
            builder.append(this.alpha_container_id);
        }

        if (this.operation != null) {
            builder.append(", operation=");
            builder.append(this.operation);
        }

        if (this.delta_renewal != null) {
            builder.append(", delta_renewal=");
            builder.append(this.delta_renewal);
        }

        if (this.apple_cancel_info != null) {
            builder.append(", apple_cancel_info=");
            builder.append(this.apple_cancel_info);
        }

        if (this.google_cancel_info != null) {
            builder.append(", google_cancel_info=");
            builder.append(this.google_cancel_info);
        }

        // Replaces the first two characters, the leading ", ", with the class name and a brace.
        // With only operation set to REPLACE, ", operation=REPLACE" becomes
        // "AlphaLicensing{operation=REPLACE}"; with no field set, the replace on the empty builder
        // yields "AlphaLicensing{}".
        return builder.replace(0, 2, "AlphaLicensing{").append('}').toString();
    }

    /**
     * Performs the size, encode, decode and redact work that Message delegates to the adapter
     * passed to the constructor.
     */
    private static final class AlphaLicensingAdapter extends ProtoAdapter<AlphaLicensing> {
        AlphaLicensingAdapter() {
            // LENGTH_DELIMITED because a message nested in another is written as a length-prefixed
            // field.
            super(FieldEncoding.LENGTH_DELIMITED, AlphaLicensing.class);
        }

        @Override
        public int encodedSize(AlphaLicensing value) {
            // The sum must equal exactly the number of bytes encode writes, because writers use it
            // as the length prefix when this message is nested. Each present field adds its tag
            // plus payload size, and the unknown fields add their raw byte count, which already
            // includes their tags.
            return (value.client_info != null ? AlphaClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info) : 0) + (value.billing_info != null ? AlphaBilling.ADAPTER.encodedSizeWithTag(2, value.billing_info) : 0) + (value.alpha_product_variant_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.alpha_product_variant_id) : 0) + (value.alpha_schema_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.alpha_schema_id) : 0) + (value.alpha_correlation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.alpha_correlation_id) : 0) + (value.alpha_license_subscription_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.alpha_license_subscription_id) : 0) + (value.alpha_container_mode != null ? LicenseMode.ADAPTER.encodedSizeWithTag(7, value.alpha_container_mode) : 0) + (value.alpha_prev_container_mode != null ? LicenseMode.ADAPTER.encodedSizeWithTag(8, value.alpha_prev_container_mode) : 0) + (value.alpha_product_family != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.alpha_product_family) : 0) + (value.alpha_product_edition != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.alpha_product_edition) : 0) + (value.alpha_container_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.alpha_container_id) : 0) + (value.operation != null ? AlphaOperation.ADAPTER.encodedSizeWithTag(13, value.operation) : 0) + (value.delta_renewal != null ? ProtoAdapter.INT64.encodedSizeWithTag(14, value.delta_renewal) : 0) + (value.apple_cancel_info != null ? AppleCancelInfo.ADAPTER.encodedSizeWithTag(15, value.apple_cancel_info) : 0) + (value.google_cancel_info != null ? GoogleCancelInfo.ADAPTER.encodedSizeWithTag(16, value.google_cancel_info) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AlphaLicensing value) throws IOException {
            // Fields are written in ascending tag order, skipping nulls; decode does not depend on
            // this order, since it dispatches on each tag it reads.
            if (value.client_info != null) {
                AlphaClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info);
            }

            if (value.billing_info != null) {
                AlphaBilling.ADAPTER.encodeWithTag(writer, 2, value.billing_info);
            }

            if (value.alpha_product_variant_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.alpha_product_variant_id);
            }

            if (value.alpha_schema_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.alpha_schema_id);
            }

            if (value.alpha_correlation_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.alpha_correlation_id);
            }

            if (value.alpha_license_subscription_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.alpha_license_subscription_id);
            }

            if (value.alpha_container_mode != null) {
                LicenseMode.ADAPTER.encodeWithTag(writer, 7, value.alpha_container_mode);
            }

            if (value.alpha_prev_container_mode != null) {
                LicenseMode.ADAPTER.encodeWithTag(writer, 8, value.alpha_prev_container_mode);
            }

            if (value.alpha_product_family != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.alpha_product_family);
            }

            if (value.alpha_product_edition != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.alpha_product_edition);
            }

            if (value.alpha_container_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.alpha_container_id);
            }

            if (value.operation != null) {
                AlphaOperation.ADAPTER.encodeWithTag(writer, 13, value.operation);
            }

            if (value.delta_renewal != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.delta_renewal);
            }

            if (value.apple_cancel_info != null) {
                AppleCancelInfo.ADAPTER.encodeWithTag(writer, 15, value.apple_cancel_info);
            }

            if (value.google_cancel_info != null) {
                GoogleCancelInfo.ADAPTER.encodeWithTag(writer, 16, value.google_cancel_info);
            }

            // Appended after the declared fields; these bytes already carry their own tags, so
            // they are written raw.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AlphaLicensing decode(ProtoReader reader) throws IOException {
            AlphaLicensingBuilder builder = new AlphaLicensingBuilder();
            // The token from beginMessage must be passed to endMessage, which checks that the
            // reader stopped exactly at the end of this message's bytes.
            long token = reader.beginMessage();

            while(true) {
                // nextTag returns -1 once the message's bytes are used up, which is the only way
                // out of this loop.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }

                // Every setter overwrites, so when a tag appears more than once the last
                // occurrence wins, including for the nested message fields.
                switch(tag) {
                    case 1:
                        builder.setClientInfo(AlphaClientInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.setBillingInfo(AlphaBilling.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.setAlphaProductVariantId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.setAlphaSchemaId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.setAlphaCorrelationId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.setAlphaLicenseSubscriptionId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        // An enum number that matches no LicenseMode constant throws
                        // EnumConstantNotFoundException; the number is then kept as a varint
                        // unknown field under the same tag, so it re-encodes unchanged while the
                        // typed field stays null.
                        try {
                            builder.setContainerMode(LicenseMode.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 8:
                        try {
                            // Same handling as tag 7: an unrecognized previous mode is kept as a
                            // raw varint under tag 8 and the field stays null.
                            builder.setPrevContainerMode(LicenseMode.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 10:
                        builder.setAlphaProductFamily(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.setAlphaProductEdition(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.setAlphaContainerId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        // For example, an operation number of 7 is outside AlphaOperation's 0 to
                        // 4, so operation stays null and tag 13 with value 7 is stored among the
                        // unknown fields.
                        try {
                            builder.setOperation(AlphaOperation.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 14:
                        builder.setDeltaRenewal(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 15:
                        builder.setAppleCancelInfo(AppleCancelInfo.ADAPTER.decode(reader));
                        break;
                    case 16:
                        builder.setGoogleCancelInfo(GoogleCancelInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Tags not declared here, including 9, are read with the raw adapter for
                        // their wire type so their bytes are preserved and written back out by
                        // encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }

            reader.endMessage(token);
            // Built from the builder so that the unknown fields collected above become part of the
            // message.
            return builder.buildLicensing();
        }

        @Override
        public AlphaLicensing redact(AlphaLicensing value) {
            // Starts from a full copy; the string, enum and delta fields pass through unchanged,
            // and only the nested messages are replaced by their own adapters' redacted forms.
            AlphaLicensing.AlphaLicensingBuilder builder = value.toBuilder();
            if (builder.client_info != null) {
                builder.client_info = AlphaClientInfo.ADAPTER.redact(builder.client_info);
            }

            if (builder.billing_info != null) {
                builder.billing_info = AlphaBilling.ADAPTER.redact(builder.billing_info);
            }

            if (builder.apple_cancel_info != null) {
                builder.apple_cancel_info = AppleCancelInfo.ADAPTER.redact(builder.apple_cancel_info);
            }

            if (builder.google_cancel_info != null) {
                builder.google_cancel_info = GoogleCancelInfo.ADAPTER.redact(builder.google_cancel_info);
            }

            // Unknown fields are dropped because their contents cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.buildLicensing();
        }
    }

    /**
     * Holds mutable public fields that can be assigned directly or through the chaining setters;
     * each build call creates a new message from the current state, so one builder can produce
     * several messages.
     */
    public static final class AlphaLicensingBuilder extends Message.Builder<AlphaLicensing, AlphaLicensingBuilder> {
        public AlphaClientInfo client_info;
        public AlphaBilling billing_info;
        public String alpha_product_variant_id;
        public String alpha_schema_id;
        public String alpha_correlation_id;
        public String alpha_license_subscription_id;
        public LicenseMode alpha_container_mode;
        public LicenseMode alpha_prev_container_mode;
        public String alpha_product_family;
        public String alpha_product_edition;
        public String alpha_container_id;
        public AlphaOperation operation;
        public Long delta_renewal;
        public AppleCancelInfo apple_cancel_info;
        public GoogleCancelInfo google_cancel_info;

        /**
         * All fields start null, which encode treats as absent.
         */
        public AlphaLicensingBuilder() {
        }

        public AlphaLicensingBuilder setClientInfo(AlphaClientInfo client_info) {
            this.client_info = client_info;
            return this;
        }

        public AlphaLicensingBuilder setBillingInfo(AlphaBilling billing_info) {
            this.billing_info = billing_info;
            return this;
        }

        public AlphaLicensingBuilder setAlphaProductVariantId(String alpha_product_variant_id) {
            this.alpha_product_variant_id = alpha_product_variant_id;
            return this;
        }

        public AlphaLicensingBuilder setAlphaSchemaId(String alpha_schema_id) {
            this.alpha_schema_id = alpha_schema_id;
            return this;
        }

        public AlphaLicensingBuilder setAlphaCorrelationId(String alpha_correlation_id) {
            this.alpha_correlation_id = alpha_correlation_id;
            return this;
        }

        public AlphaLicensingBuilder setAlphaLicenseSubscriptionId(String alpha_license_subscription_id) {
            this.alpha_license_subscription_id = alpha_license_subscription_id;
            return this;
        }

        /**
         * Unlike the other setters, the two mode setters drop the alpha_ prefix of their field
         * names; decode calls them for tags 7 and 8.
         */
        public AlphaLicensingBuilder setContainerMode(LicenseMode alpha_container_mode) {
            this.alpha_container_mode = alpha_container_mode;
            return this;
        }

        public AlphaLicensingBuilder setPrevContainerMode(LicenseMode alpha_prev_container_mode) {
            this.alpha_prev_container_mode = alpha_prev_container_mode;
            return this;
        }

        public AlphaLicensingBuilder setAlphaProductFamily(String alpha_product_family) {
            this.alpha_product_family = alpha_product_family;
            return this;
        }

        public AlphaLicensingBuilder setAlphaProductEdition(String alpha_product_edition) {
            this.alpha_product_edition = alpha_product_edition;
            return this;
        }

        public AlphaLicensingBuilder setAlphaContainerId(String alpha_container_id) {
            this.alpha_container_id = alpha_container_id;
            return this;
        }

        public AlphaLicensingBuilder setOperation(AlphaOperation operation) {
            this.operation = operation;
            return this;
        }

        public AlphaLicensingBuilder setDeltaRenewal(Long delta_renewal) {
            this.delta_renewal = delta_renewal;
            return this;
        }

        public AlphaLicensingBuilder setAppleCancelInfo(AppleCancelInfo apple_cancel_info) {
            this.apple_cancel_info = apple_cancel_info;
            return this;
        }

        public AlphaLicensingBuilder setGoogleCancelInfo(GoogleCancelInfo google_cancel_info) {
            this.google_cancel_info = google_cancel_info;
            return this;
        }

        @Override
        public AlphaLicensing build() {
            // Delegates to buildLicensing, so the two build methods always produce the same
            // message.
            return this.buildLicensing();
        }

        public AlphaLicensing buildLicensing() {
            // buildUnknownFields gathers the bytes added through addUnknownField and
            // addUnknownFields into the single ByteString the constructor expects.
            return new AlphaLicensing(this.client_info, this.billing_info, this.alpha_product_variant_id, this.alpha_schema_id, this.alpha_correlation_id, this.alpha_license_subscription_id, this.alpha_container_mode, this.alpha_prev_container_mode, this.alpha_product_family, this.alpha_product_edition, this.alpha_container_id, this.operation, this.delta_renewal, this.apple_cancel_info, this.google_cancel_info, this.buildUnknownFields());
        }
    }
}
