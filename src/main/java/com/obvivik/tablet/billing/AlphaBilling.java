/*
 * Defines an immutable protobuf message of six optional fields (five strings and a PaymentProvider
 * enum), plus any bytes it did not recognise, with its wire codec and a mutable builder. Instances
 * come only from the builder: decode fills one tag by tag, toBuilder copies an existing message
 * back into one, and buildMessage passes every field and the collected unknown bytes to the
 * constructor. The adapter writes only non-null fields, in tag order 1, 2, 9, 10, 11, 12, and
 * appends the unknown bytes last, so decoding and re-encoding keeps fields it did not recognise.
 * equals and hashCode both include those unknown bytes, so two messages with the same named fields
 * can still differ.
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

public final class AlphaBilling extends Message<AlphaBilling, AlphaBilling.AlphaBillingBuilder> {
    /**
     * Shared codec; the constructor hands it to the superclass, so serializing any instance goes
     * through AlphaBillingAdapter.
     */
    public static final ProtoAdapter<AlphaBilling> ADAPTER = new AlphaBillingAdapter();
    private static final long serialVersionUID = 0;
    /**
     * decode and buildMessage never read this constant, so an absent tag 9 leaves payment_provider
     * null rather than set to this value.
     */
    public static final PaymentProvider DEFAULT_PAYMENT_PROVIDER = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String SKU;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String alpha_offer_id;
    /**
     * Enum field on tag 9; a wire number with no matching constant leaves this null, and the
     * number travels in unknownFields instead.
     */
    @WireField(
            tag = 9,
            adapter = "com.avast.analytics.proto.blob.alpha.PaymentProvider#ADAPTER"
    )
    public final PaymentProvider payment_provider;
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String provider_transaction_id;
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String original_provider_transaction_id;
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String amount;

    /**
     * Returns a new builder filled from this message; editing the builder never changes this
     * instance.
     */
    @Override
    public AlphaBilling.AlphaBillingBuilder newBuilder() {
        return toBuilder();
    }

    /**
     * Stores the values as given with no null checks; null means the field is absent, and the
     * adapter then skips it.
     */
    public AlphaBilling(String SKU, String alpha_offer_id, PaymentProvider payment_provider, String provider_transaction_id, String original_provider_transaction_id, String amount, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.SKU = SKU;
        this.alpha_offer_id = alpha_offer_id;
        this.payment_provider = payment_provider;
        this.provider_transaction_id = provider_transaction_id;
        this.original_provider_transaction_id = original_provider_transaction_id;
        this.amount = amount;
    }

    /**
     * Copies every field, including the unknown bytes, so calling build() on the result gives a
     * message equal to this one.
     */
    public AlphaBilling.AlphaBillingBuilder toBuilder() {
        AlphaBilling.AlphaBillingBuilder builder = new AlphaBilling.AlphaBillingBuilder();
        builder.SKU = this.SKU;
        builder.alphaOfferId = this.alpha_offer_id;
        builder.paymentProvider = this.payment_provider;
        builder.providerTransactionId = this.provider_transaction_id;
        builder.originalProviderTransactionId = this.original_provider_transaction_id;
        builder.amount = this.amount;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Unknown bytes are compared first, then the fields in tag order, stopping at the first
     * mismatch.
     */
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof AlphaBilling)) {
            return false;
        } else {
            AlphaBilling o = (AlphaBilling)other;
            return !Internal.equals(this.unknownFields(), o.unknownFields())?false:(!Internal.equals(this.SKU, o.SKU)?false:(!Internal.equals(this.alpha_offer_id, o.alpha_offer_id)?false:(!Internal.equals(this.payment_provider, o.payment_provider)?false:(!Internal.equals(this.provider_transaction_id, o.provider_transaction_id)?false:(!Internal.equals(this.original_provider_transaction_id, o.original_provider_transaction_id)?false:Internal.equals(this.amount, o.amount))))));
        }
    }

    /**
     * Computed lazily and cached in the inherited hashCode field, where 0 means not yet computed;
     * a message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, with null counting as 0.
     */
    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.SKU != null?this.SKU.hashCode():0);
            result = result * 37 + (this.alpha_offer_id != null?this.alpha_offer_id.hashCode():0);
            result = result * 37 + (this.payment_provider != null?this.payment_provider.hashCode():0);
            result = result * 37 + (this.provider_transaction_id != null?this.provider_transaction_id.hashCode():0);
            result = result * 37 + (this.original_provider_transaction_id != null?this.original_provider_transaction_id.hashCode():0);
            result = result * 37 + (this.amount != null?this.amount.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Appends only non-null fields; if all are null the buffer is empty, replace clamps its end
     * index to length 0, and the result is AlphaBilling{}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.SKU != null) {
            builder.append(", SKU=").append(this.SKU);
        }

        if(this.alpha_offer_id != null) {
            builder.append(", alpha_offer_id=").append(this.alpha_offer_id);
        }

        if(this.payment_provider != null) {
            builder.append(", payment_provider=").append(this.payment_provider);
        }

        if(this.provider_transaction_id != null) {
            builder.append(", provider_transaction_id=").append(this.provider_transaction_id);
        }

        if(this.original_provider_transaction_id != null) {
            builder.append(", original_provider_transaction_id=").append(this.original_provider_transaction_id);
        }

        if(this.amount != null) {
            builder.append(", amount=").append(this.amount);
        }

        // Replaces the leading ", " with the message name.
        return builder.replace(0, 2, "AlphaBilling{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED means that when this message is nested as a field it is written as a
     * length-prefixed block.
     */
    private static final class AlphaBillingAdapter extends ProtoAdapter<AlphaBilling> {
        AlphaBillingAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, AlphaBilling.class);
        }

        /**
         * Sums key, length and bytes for each non-null field; for example SKU "abc" costs 1 key
         * byte (tag 1 is under 16) plus 1 length byte plus 3 bytes, 5 in all, and the raw unknown
         * bytes are added unchanged.
         */
        public int encodedSize(AlphaBilling value) {
            return (value.SKU != null?ProtoAdapter.STRING.encodedSizeWithTag(1, value.SKU):0) + (value.alpha_offer_id != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.alpha_offer_id):0) + (value.payment_provider != null?PaymentProvider.ADAPTER.encodedSizeWithTag(9, value.payment_provider):0) + (value.provider_transaction_id != null?ProtoAdapter.STRING.encodedSizeWithTag(10, value.provider_transaction_id):0) + (value.original_provider_transaction_id != null?ProtoAdapter.STRING.encodedSizeWithTag(11, value.original_provider_transaction_id):0) + (value.amount != null?ProtoAdapter.STRING.encodedSizeWithTag(12, value.amount):0) + value.unknownFields().size();
        }

        /**
         * Must write exactly the fields encodedSize counts, because that size becomes the length
         * prefix when this message is nested.
         */
        public void encode(ProtoWriter writer, AlphaBilling value) throws IOException {
            if(value.SKU != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.SKU);
            }

            if(value.alpha_offer_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alpha_offer_id);
            }

            if(value.payment_provider != null) {
                PaymentProvider.ADAPTER.encodeWithTag(writer, 9, value.payment_provider);
            }

            if(value.provider_transaction_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.provider_transaction_id);
            }

            if(value.original_provider_transaction_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.original_provider_transaction_id);
            }

            if(value.amount != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.amount);
            }

            // Unknown bytes are already fully encoded with their own keys, so they are copied
            // verbatim after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the message end, then closes with the token from
         * beginMessage. A tag seen twice overwrites the earlier value, so the last occurrence
         * wins.
         */
        public AlphaBilling decode(ProtoReader reader) throws IOException {
            AlphaBilling.AlphaBillingBuilder builder = new AlphaBilling.AlphaBillingBuilder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.buildMessage();
                }

                switch(tag) {
                    case 1:
                        builder.setSku(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.setAlphaOfferId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        try {
                            builder.setPaymentProvider(PaymentProvider.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unknown enum values are kept as unknown fields.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 10:
                        builder.setProviderTransactionId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.setOriginalProviderTransactionId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.setAmount(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Unrecognised tags are read with the raw adapter for their wire encoding and
                    // kept, so encode writes them back unchanged.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }

            }
        }

        /**
         * Drops only the unknown bytes; all six named fields are kept as they are.
         */
        public AlphaBilling redact(AlphaBilling value) {
            AlphaBilling.AlphaBillingBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildMessage();
        }
    }

    /**
     * Fields are public and may be set directly or through the chaining setters; nothing is
     * validated, and any field left null becomes absent.
     */
    public static final class AlphaBillingBuilder extends Message.Builder<AlphaBilling, AlphaBilling.AlphaBillingBuilder> {
        public String SKU;
        public String alphaOfferId;
        public PaymentProvider paymentProvider;
        public String providerTransactionId;
        public String originalProviderTransactionId;
        public String amount;

        public AlphaBillingBuilder() {
        }

        @Override
        public AlphaBilling build() {
            return buildMessage();
        }

        public AlphaBilling.AlphaBillingBuilder setSku(String SKU) {
            this.SKU = SKU;
            return this;
        }

        public AlphaBilling.AlphaBillingBuilder setAlphaOfferId(String alphaOfferId) {
            this.alphaOfferId = alphaOfferId;
            return this;
        }

        public AlphaBilling.AlphaBillingBuilder setPaymentProvider(PaymentProvider paymentProvider) {
            this.paymentProvider = paymentProvider;
            return this;
        }

        public AlphaBilling.AlphaBillingBuilder setProviderTransactionId(String providerTransactionId) {
            this.providerTransactionId = providerTransactionId;
            return this;
        }

        public AlphaBilling.AlphaBillingBuilder setOriginalProviderTransactionId(String originalProviderTransactionId) {
            this.originalProviderTransactionId = originalProviderTransactionId;
            return this;
        }

        public AlphaBilling.AlphaBillingBuilder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        /**
         * buildUnknownFields gathers whatever addUnknownField or addUnknownFields recorded, so
         * unknown bytes survive decode and toBuilder.
         */
        public AlphaBilling buildMessage() {
            return new AlphaBilling(this.SKU, this.alphaOfferId, this.paymentProvider, this.providerTransactionId, this.originalProviderTransactionId, this.amount, this.buildUnknownFields());
        }
    }
}
