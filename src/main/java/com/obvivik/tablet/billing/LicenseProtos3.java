/*
 * Defines protocol-buffer lite messages for license, product-offer, client, device and identity
 * data, plus the enums they use, each sent as numbered fields on the wire. Every message type
 * works the same way: its static PARSER runs a private stream constructor that fills fields and a
 * presence bit mask, getSerializedSize and writeTo emit only the fields whose bit is set, and a
 * nested Builder collects values and hands them over in buildPartial. Messages nest: License holds
 * Identity entries and a LicenseAdditionalInfo, ClientInfo holds AndroidInfo, DeviceRequest,
 * DeviceResponse, DummyMessage and Identity entries, and both device messages hold a Device. Enum
 * numbers that an enum's valueOf does not know are dropped while parsing. Lists handed from a
 * builder to a message are frozen, and later builder edits copy them first, so built messages
 * never change.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace: it has no fields or methods of its own, and every message, builder
 * and enum below is a static nested type reached through it.
 */
public final class LicenseProtos3 {

    /**
     * Adds nothing to MessageLiteOrBuilder; it gives LicenseAdditionalInfo and its Builder one
     * shared type that names this message.
     */
    public interface LicenseAdditionalInfoOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * Immutable message of eleven optional fields numbered 1 to 11, where field n has presence bit
     * 1 << (n − 1) in bitField0_, so field 6 uses 0x20 and field 11 uses 0x400. Text fields are
     * stored as either String or ByteString and switch form on access, enums are stored as
     * constants, and the Builder assembles instances. License carries one of these as its field 6.
     */
    public  static final class LicenseAdditionalInfo extends
            GeneratedMessageLite
            implements LicenseAdditionalInfoOrBuilder {
        @Override
        public LicenseAdditionalInfo getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use LicenseAdditionalInfo.newBuilder() to construct.
        private LicenseAdditionalInfo (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Leaves every field at its Java default of null, 0 or false; only the static block uses
         * it, and it calls initFields right after, so the shared default instance never exposes
         * null values.
         */
        private LicenseAdditionalInfo (boolean noInit) {}

        /**
         * Shared empty instance with no presence bits set. Merge methods compare against it by
         * reference to skip work, and License and its Builder use it as the value of an unset
         * nested field.
         */
        private static final LicenseAdditionalInfo defaultInstance;
        public static LicenseAdditionalInfo getDefaultInstance () {
            return defaultInstance;
        }

        // Reads fields until the end of the input or a tag that cannot be skipped.
        private LicenseAdditionalInfo (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are filled in before reading so that a field absent from the input keeps
            // its empty value and the getters never meet null.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // Each tag packs the field number and wire type as (number << 3) | type, so
                    // case 10 is field 1 with type 2 (length-delimited), case 24 is field 3 with
                    // type 0 (varint) and case 90 is field 11 with type 2.
                    switch (tag) {
                        // Zero is not a valid field key, so the loop treats it as the end of the
                        // message.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // The presence bit is set before the value is read; if that read
                            // throws, the partial message attached to the exception reports the
                            // field as present while it still holds the empty default.
                            bitField0_ |= 0x00000001;
                            walletKey_ = input.readBytes();
                            break;
                        case 18:
                            bitField0_ |= 0x00000002;
                            containerId_ = input.readBytes();
                            break;
                        case 24:
                            bitField0_ |= 0x00000004;
                            renewable_ = input.readBool();
                            break;
                        case 34:
                            bitField0_ |= 0x00000008;
                            period_ = input.readBytes();
                            break;
                        case 40:
                            bitField0_ |= 0x00000010;
                            deviceCount_ = input.readInt32();
                            break;
                        case 48: {
                            // Case 48 is field 6 as a varint (6 << 3 = 48). valueOf returns null
                            // for numbers without a constant, such as 10; then neither the bit nor
                            // the field changes, hasPaymentProvider stays false, and the number is
                            // discarded rather than kept as an unknown field.
                            PaymentProvider value = PaymentProvider.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000020;
                                paymentProvider_ = value;
                            }
                            break;
                        }
                        case 58:
                            bitField0_ |= 0x00000040;
                            levelOfService_ = input.readBytes();
                            break;
                        case 66:
                            bitField0_ |= 0x00000080;
                            trialPeriod_ = input.readBytes();
                            break;
                        case 72:
                            bitField0_ |= 0x00000100;
                            trialDeviceCount_ = input.readInt32();
                            break;
                        case 80: {
                            // Case 80 is field 10 as a varint; LicenseMode knows 0 through 4 only,
                            // so a 5 leaves currentMode_ at UNKNOWN_LICENSE_MODE with its bit
                            // clear.
                            LicenseMode value = LicenseMode.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000200;
                                currentMode_ = value;
                            }
                            break;
                        }
                        case 90:
                            bitField0_ |= 0x00000400;
                            primaryAccountEmail_ = input.readBytes();
                            break;
                        default:
                            // Any tag not matched above, including a known field number sent with
                            // an unexpected wire type, is handed to parseUnknownField; a false
                            // result ends the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this half-filled message to the exception lets a Builder's mergeFrom
                // keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are rewrapped so parsePartialFrom only ever throws
                // InvalidProtocolBufferException, and this carries the partial message as well.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Placed in finally so it runs whether parsing finished or failed.
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the same static PARSER that parseFrom, Builder.mergeFrom and License's parse
         * loop use.
         */
        @Override
        public Parser<LicenseAdditionalInfo> getParserForType () {
            return PARSER;
        }

        /**
         * One bit per optional field, from 0x1 for field 1 up to 0x400 for field 11. The
         * has-methods, getSerializedSize and writeTo all test this mask, so a field explicitly set
         * to its default value, such as deviceCount 0, is still written while its bit is on.
         */
        private int bitField0_;

        /**
         * Holds a String or a ByteString: parsing stores the raw bytes, builders store what they
         * were given, and the accessors replace one form with the other in place.
         */
        private Object walletKey_;
        public boolean hasWalletKey () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * A held String is encoded as UTF-8 once and the resulting ByteString replaces it, so
         * getSerializedSize and then writeTo encode only once. Example: a stored "ab" becomes a
         * 2-byte ByteString on the first call and is returned directly on later calls.
         */
        public ByteString getWalletKeyBytes () {
            Object ref = walletKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                walletKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object containerId_;
        public boolean hasContainerId () {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Uses the same one-time String-to-bytes swap as getWalletKeyBytes; only the
         * representation changes, never the content.
         */
        public ByteString getContainerIdBytes () {
            Object ref = containerId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                containerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Meaningful only while bit 0x4 is set; otherwise it holds false from initFields.
         */
        private boolean renewable_;
        public boolean hasRenewable () {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public boolean getRenewable () {
            return renewable_;
        }

        private Object period_;
        public boolean hasPeriod () {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * A held String is returned as is; held bytes are decoded on each call until a decoded
         * form has been stored back, as described below.
         */
        public String getPeriod () {
            Object ref = period_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // cache the decoded text only when the bytes are valid
                if (bs.isValidUtf8()) {
                    period_ = s;
                }
                return s;
            }
        }
        /**
         * getPeriod and getPeriodBytes each convert the field to their own form, so alternating
         * calls convert back and forth; the content stays equal either way.
         */
        public ByteString getPeriodBytes () {
            Object ref = period_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                period_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Meaningful only while bit 0x10 is set; writeTo and getSerializedSize skip it otherwise,
         * even if it is nonzero.
         */
        private int deviceCount_;
        public boolean hasDeviceCount () {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public int getDeviceCount () {
            return deviceCount_;
        }

        /**
         * Never null: initFields starts it at UNKNOWN_PAYMENT_PROVIDER, parsing stores only
         * non-null valueOf results, and the builder setter rejects null.
         */
        private PaymentProvider paymentProvider_;
        public boolean hasPaymentProvider () {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public PaymentProvider getPaymentProvider () {
            return paymentProvider_;
        }

        /**
         * Same String or ByteString storage as the other text fields; field 7 on the wire,
         * presence bit 0x40.
         */
        private Object levelOfService_;
        public boolean hasLevelOfService () {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public ByteString getLevelOfServiceBytes () {
            Object ref = levelOfService_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                levelOfService_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object trialPeriod_;
        public boolean hasTrialPeriod () {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * Decoded text is stored back only under the same check getPeriod applies, so bytes that
         * fail it are decoded afresh on each call.
         */
        public String getTrialPeriod () {
            Object ref = trialPeriod_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    trialPeriod_ = s;
                }
                return s;
            }
        }
        /**
         * Encodes a held String once and keeps the bytes, so the size and write passes share one
         * ByteString.
         */
        public ByteString getTrialPeriodBytes () {
            Object ref = trialPeriod_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                trialPeriod_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 9 on the wire with presence bit 0x100; like deviceCount_, an explicit zero is
         * still written when its bit is set.
         */
        private int trialDeviceCount_;
        public boolean hasTrialDeviceCount () {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        public int getTrialDeviceCount () {
            return trialDeviceCount_;
        }

        /**
         * Never null for the same reasons as paymentProvider_; defaults to UNKNOWN_LICENSE_MODE.
         */
        private LicenseMode currentMode_;
        public boolean hasCurrentMode () {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        public LicenseMode getCurrentMode () {
            return currentMode_;
        }

        private Object primaryAccountEmail_;
        public boolean hasPrimaryAccountEmail () {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        /**
         * Returns the text form, decoding held bytes and keeping the decoded String only when the
         * bytes pass the validity check.
         */
        public String getPrimaryAccountEmail () {
            Object ref = primaryAccountEmail_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    primaryAccountEmail_ = s;
                }
                return s;
            }
        }
        /**
         * Converts a held String to UTF-8 bytes once, storing the result for later calls.
         */
        public ByteString getPrimaryAccountEmailBytes () {
            Object ref = primaryAccountEmail_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                primaryAccountEmail_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets the defaults: empty strings, false, zero and each enum's UNKNOWN constant. It
         * leaves bitField0_ untouched, so a freshly initialized message answers false from every
         * has-method.
         */
        private void initFields () {
            walletKey_ = "";
            containerId_ = "";
            renewable_ = false;
            period_ = "";
            deviceCount_ = 0;
            paymentProvider_ = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
            levelOfService_ = "";
            trialPeriod_ = "";
            trialDeviceCount_ = 0;
            currentMode_ = LicenseMode.UNKNOWN_LICENSE_MODE;
            primaryAccountEmail_ = "";
        }
        /**
         * -1 means not yet computed and 1 means initialized; nothing assigns 0.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so the first call caches 1 and every call returns true;
         * Builder.build therefore never throws for this type.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the set fields in ascending field-number order; clear bits are skipped entirely,
         * so a message with no bits set writes zero bytes.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            // Computing the size first fills memoizedSerializedSize and converts text fields to
            // bytes before any output is written.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The Bytes getter is used so a String value is UTF-8 encoded here, reusing the
                // ByteString left by getSerializedSize.
                output.writeBytes(1, getWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getContainerIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(3, renewable_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getPeriodBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, deviceCount_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Enums are written by getNumber, the wire number kept by the enum's constructor,
                // not by their declaration position.
                output.writeEnum(6, paymentProvider_.getNumber());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getLevelOfServiceBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getTrialPeriodBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(9, trialDeviceCount_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeEnum(10, currentMode_.getNumber());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBytes(11, getPrimaryAccountEmailBytes());
            }
        }

        /**
         * -1 marks the size as not computed; a built message does not change its field values, so
         * the first computed size stays valid.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Sums the encoded size of each set field. Example: with only renewable set,
         * computeBoolSize(3, …) is 1 tag byte plus 1 value byte, 2 in all; adding walletKey "abc"
         * adds computeBytesSize(1, …) = 1 tag + 1 length + 3 = 5, giving 7.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            // -1 can never be a real size, so it safely means not yet computed.
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, getWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getContainerIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBoolSize(3, renewable_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBytesSize(4, getPeriodBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeInt32Size(5, deviceCount_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeEnumSize(6, paymentProvider_.getNumber());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeBytesSize(7, getLevelOfServiceBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeBytesSize(8, getTrialPeriodBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeInt32Size(9, trialDeviceCount_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream.computeEnumSize(10, currentMode_.getNumber());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream.computeBytesSize(11, getPrimaryAccountEmailBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Java serialization goes through the superclass's replacement object instead of writing
         * these fields directly.
         */
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Delegates to PARSER, which builds the message through the private stream constructor;
         * bad input surfaces as InvalidProtocolBufferException, a subtype of IOException.
         */
        public static LicenseAdditionalInfo parseFrom (InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Copies the prototype by merging it into an empty builder, so fields whose bits are clear
         * in the prototype stay at builder defaults.
         */
        public static Builder newBuilder (LicenseAdditionalInfo prototype) {
            return newBuilder().mergeLicenseAdditionalInfo(prototype);
        }

        /**
         * Returns the same builder as toBuilderCopy, typed as the library interface; parse loops
         * elsewhere call toBuilderCopy to reach the typed merge methods.
         */
        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of the message: setters and merges set the matching bit in the
         * builder's own bitField0_, and buildPartial copies values and bits into a new message.
         * With no list field here, builder and message bits match one for one.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements LicenseAdditionalInfoOrBuilder {

            /**
             * Same layout as the message mask: bit 1 << (n − 1) marks field n as set.
             */
            private int bitField0_;
            private Object walletKey_ = "";
            private Object containerId_ = "";
            private boolean renewable_;
            private Object period_ = "";
            private int deviceCount_;
            private PaymentProvider paymentProvider_ = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
            private Object levelOfService_ = "";
            private Object trialPeriod_ = "";
            private int trialDeviceCount_;
            private LicenseMode currentMode_ = LicenseMode.UNKNOWN_LICENSE_MODE;
            private Object primaryAccountEmail_ = "";

            /**
             * The field initializers above already supply every default, so the initFields call
             * has nothing to do.
             */
            private Builder () {
                initFields();
            }

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                walletKey_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                containerId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                renewable_ = false;
                bitField0_ = (bitField0_ & ~0x00000004);
                period_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                deviceCount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                paymentProvider_ = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
                bitField0_ = (bitField0_ & ~0x00000020);
                levelOfService_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                trialPeriod_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                trialDeviceCount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000100);
                currentMode_ = LicenseMode.UNKNOWN_LICENSE_MODE;
                bitField0_ = (bitField0_ & ~0x00000200);
                primaryAccountEmail_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergeLicenseAdditionalInfo(buildPartial());
            }

            @Override
            public LicenseAdditionalInfo getDefaultInstanceForType () {
                return LicenseAdditionalInfo.getDefaultInstance();
            }

            @Override
            public LicenseAdditionalInfo build () {
                LicenseAdditionalInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public LicenseAdditionalInfo buildPartial () {
                LicenseAdditionalInfo result = new LicenseAdditionalInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.walletKey_ = walletKey_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.containerId_ = containerId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.renewable_ = renewable_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.period_ = period_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.deviceCount_ = deviceCount_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.paymentProvider_ = paymentProvider_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.levelOfService_ = levelOfService_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.trialPeriod_ = trialPeriod_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.trialDeviceCount_ = trialDeviceCount_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.currentMode_ = currentMode_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.primaryAccountEmail_ = primaryAccountEmail_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeLicenseAdditionalInfo((LicenseAdditionalInfo) other);
            }

            /**
             * Overwrites only the fields set in other; fields unset there keep the builder's
             * values. Text fields copy the stored object (String or ByteString) and set the bit by
             * hand, while booleans, numbers and enums go through the setters.
             */
            public Builder mergeLicenseAdditionalInfo (LicenseAdditionalInfo other) {
                // The default instance has no bits set, so merging it could not change anything;
                // the reference test skips the eleven checks.
                if (other == LicenseAdditionalInfo.getDefaultInstance()) return this;
                if (other.hasWalletKey()) {
                    bitField0_ |= 0x00000001;
                    walletKey_ = other.walletKey_;
                }
                if (other.hasContainerId()) {
                    bitField0_ |= 0x00000002;
                    containerId_ = other.containerId_;
                }
                if (other.hasRenewable()) {
                    setRenewable(other.getRenewable());
                }
                if (other.hasPeriod()) {
                    bitField0_ |= 0x00000008;
                    period_ = other.period_;
                }
                if (other.hasDeviceCount()) {
                    setDeviceCount(other.getDeviceCount());
                }
                if (other.hasPaymentProvider()) {
                    setPaymentProvider(other.getPaymentProvider());
                }
                if (other.hasLevelOfService()) {
                    bitField0_ |= 0x00000040;
                    levelOfService_ = other.levelOfService_;
                }
                if (other.hasTrialPeriod()) {
                    bitField0_ |= 0x00000080;
                    trialPeriod_ = other.trialPeriod_;
                }
                if (other.hasTrialDeviceCount()) {
                    setTrialDeviceCount(other.getTrialDeviceCount());
                }
                if (other.hasCurrentMode()) {
                    setCurrentMode(other.getCurrentMode());
                }
                if (other.hasPrimaryAccountEmail()) {
                    bitField0_ |= 0x00000400;
                    primaryAccountEmail_ = other.primaryAccountEmail_;
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                LicenseAdditionalInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The finally block merges parsedMessage whenever it is non-null, including
                    // what this catch assigns, so fields read before the failure are kept while
                    // the exception still reaches the caller.
                    parsedMessage = (LicenseAdditionalInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeLicenseAdditionalInfo(parsedMessage);
                    }
                }
                return this;
            }

            public Builder setRenewable (boolean value) {
                bitField0_ |= 0x00000004;
                renewable_ = value;
                return this;
            }

            public Builder setDeviceCount (int value) {
                bitField0_ |= 0x00000010;
                deviceCount_ = value;
                return this;
            }

            /**
             * Rejects null so the message field stays non-null, which writeTo relies on when it
             * calls getNumber.
             */
            public Builder setPaymentProvider (PaymentProvider value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                paymentProvider_ = value;
                return this;
            }

            public Builder setTrialDeviceCount (int value) {
                bitField0_ |= 0x00000100;
                trialDeviceCount_ = value;
                return this;
            }

            /**
             * Rejects null for the same reason as setPaymentProvider; currentMode_ is written
             * through getNumber.
             */
            public Builder setCurrentMode (LicenseMode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                currentMode_ = value;
                return this;
            }

            private void initFields () {
            }

            /**
             * Mirrors the message: with no required fields the builder is always complete.
             */
            @Override
            public final boolean isInitialized () {
                return true;
            }
        }

        /**
         * Stateless parser shared by parseFrom, Builder.mergeFrom and License's parse loop; each
         * call runs the private stream constructor on the given input.
         */
        public static Parser<LicenseAdditionalInfo> PARSER = new AbstractParser<LicenseAdditionalInfo>() {
            @Override
            public LicenseAdditionalInfo parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new LicenseAdditionalInfo(input, extensionRegistry);
            }
        };

        static {
            // Built with the no-init constructor and then filled by initFields, so the shared
            // default has empty values and no presence bits.
            defaultInstance = new LicenseAdditionalInfo(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Marker type with no methods of its own, shared by ProductOffer and its Builder.
     */
    public interface ProductOfferOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * Immutable message of thirteen optional fields numbered 1 to 13, field n tracked by bit 1 <<
     * (n − 1), so field 13 uses 0x1000. It holds two enums, a custom duration, a float price, two
     * booleans and several text fields, each text field stored as String or ByteString and
     * converted on access.
     */
    public  static final class ProductOffer extends
            GeneratedMessageLite
            implements ProductOfferOrBuilder {
        @Override
        public ProductOffer getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use ProductOffer.newBuilder() to construct.
        private ProductOffer (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Used only by the static block, which runs initFields right after so the shared default
         * has no null fields.
         */
        private ProductOffer (boolean noInit) {}

        /**
         * Empty shared instance; mergeProductOffer returns early when handed this exact object.
         */
        private static final ProductOffer defaultInstance;
        public static ProductOffer getDefaultInstance () {
            return defaultInstance;
        }

        private ProductOffer (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every field starts at its default so anything missing from the input reads as empty,
            // zero, false or an UNKNOWN constant.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // Tags follow (field << 3) | wire type: case 10 is field 1 length-delimited,
                    // case 16 field 2 varint, case 106 field 13 length-delimited.
                    switch (tag) {
                        // A zero value is not a valid field key, so it ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField0_ |= 0x00000001;
                            id_ = input.readBytes();
                            break;
                        // Field 2 as a varint; a number PaymentProvider does not know is dropped,
                        // leaving the bit clear and the default in place.
                        case 16: {
                            PaymentProvider value = PaymentProvider.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000002;
                                paymentProvider_ = value;
                            }
                            break;
                        }
                        case 26:
                            bitField0_ |= 0x00000004;
                            providerOfferId_ = input.readBytes();
                            break;
                        // Field 4 as a varint; LicenseType knows only 0 to 3, so for example 4
                        // leaves licenseType_ at UNKNOWN_LICENSE_TYPE with hasLicenseType false.
                        case 32: {
                            LicenseType value = LicenseType.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000008;
                                licenseType_ = value;
                            }
                            break;
                        }
                        case 40:
                            bitField0_ |= 0x00000010;
                            customDuration_ = input.readInt32();
                            break;
                        // 53 = (6 << 3) | 5, the fixed 32-bit wire type, which is how the float
                        // price arrives; a price sent with any other wire type does not match and
                        // falls to the default branch.
                        case 53:
                            bitField0_ |= 0x00000020;
                            price_ = input.readFloat();
                            break;
                        case 58:
                            bitField0_ |= 0x00000040;
                            localizedPrice_ = input.readBytes();
                            break;
                        case 66:
                            bitField0_ |= 0x00000080;
                            title_ = input.readBytes();
                            break;
                        case 74:
                            bitField0_ |= 0x00000100;
                            description_ = input.readBytes();
                            break;
                        // Cases 80 and 88 are fields 10 and 11 as varints holding the two
                        // booleans.
                        case 80:
                            bitField0_ |= 0x00000200;
                            multiplatform_ = input.readBool();
                            break;
                        case 88:
                            bitField0_ |= 0x00000400;
                            campaign_ = input.readBool();
                            break;
                        case 98:
                            bitField0_ |= 0x00000800;
                            trialPeriod_ = input.readBytes();
                            break;
                        case 106:
                            bitField0_ |= 0x00001000;
                            period_ = input.readBytes();
                            break;
                        default:
                            // Fields beyond 13 or with mismatched wire types end up here; a false
                            // result from parseUnknownField stops reading.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message rides on the exception so a builder can merge what was read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure becomes an InvalidProtocolBufferException carrying the
                // partial message too.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<ProductOffer> getParserForType () {
            return PARSER;
        }

        /**
         * Bit 1 << (n − 1) marks field n present, from 0x1 for id to 0x1000 for period.
         */
        private int bitField0_;
        /**
         * Holds String or ByteString; parsing stores bytes and the getters swap the form on
         * demand.
         */
        private Object id_;
        public boolean hasId () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Returns a held String directly; held bytes are decoded, and the decoded String is stored
         * back only if the bytes pass the validity check, so bad bytes are decoded again on the
         * next call.
         */
        public String getId () {
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    id_ = s;
                }
                return s;
            }
        }
        /**
         * Encodes a held String as UTF-8 once and stores the bytes, so the size pass and the write
         * pass use the same ByteString.
         */
        public ByteString
        getIdBytes () {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Never null: it defaults to UNKNOWN_PAYMENT_PROVIDER and only non-null values are stored.
         */
        private PaymentProvider paymentProvider_;
        public boolean hasPaymentProvider () {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public PaymentProvider getPaymentProvider () {
            return paymentProvider_;
        }

        /**
         * Field 3 text value with presence bit 0x4, stored and converted like id_.
         */
        private Object providerOfferId_;
        public boolean hasProviderOfferId () {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public String getProviderOfferId () {
            Object ref = providerOfferId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    providerOfferId_ = s;
                }
                return s;
            }
        }
        public ByteString
        getProviderOfferIdBytes () {
            Object ref = providerOfferId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                providerOfferId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Never null; defaults to UNKNOWN_LICENSE_TYPE and parsing stores only known numbers.
         */
        private LicenseType licenseType_;
        public boolean hasLicenseType () {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public LicenseType getLicenseType () {
            return licenseType_;
        }

        /**
         * Field 5 integer with presence bit 0x10; an explicit zero is written when its bit is set.
         */
        private int customDuration_;
        public boolean hasCustomDuration () {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public int getCustomDuration () {
            return customDuration_;
        }

        /**
         * Field 6 float with presence bit 0x20, read from and written as a fixed 32-bit value.
         */
        private float price_;
        public boolean hasPrice () {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public float getPrice () {
            return price_;
        }

        /**
         * Field 7 text value with presence bit 0x40, stored and converted like the other text
         * fields.
         */
        private Object localizedPrice_;
        public boolean hasLocalizedPrice () {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * Decodes held bytes; the decoded String replaces them only when the validity check
         * passes.
         */
        public String getLocalizedPrice () {
            Object ref = localizedPrice_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    localizedPrice_ = s;
                }
                return s;
            }
        }
        public ByteString
        getLocalizedPriceBytes () {
            Object ref = localizedPrice_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                localizedPrice_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 8 text value with presence bit 0x80.
         */
        private Object title_;
        public boolean hasTitle () {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        public String getTitle () {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            }
        }
        public ByteString
        getTitleBytes () {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 9 text value with presence bit 0x100.
         */
        private Object description_;
        public boolean hasDescription () {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        public String getDescription () {
            Object ref = description_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    description_ = s;
                }
                return s;
            }
        }
        public ByteString
        getDescriptionBytes () {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 10 boolean with presence bit 0x200; false is still written when the bit is set.
         */
        private boolean multiplatform_;
        public boolean hasMultiplatform () {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        public boolean getMultiplatform () {
            return multiplatform_;
        }

        /**
         * Field 11 boolean with presence bit 0x400.
         */
        private boolean campaign_;
        public boolean hasCampaign () {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        public boolean getCampaign () {
            return campaign_;
        }

        /**
         * Field 12 text value with presence bit 0x800.
         */
        private Object trialPeriod_;
        public boolean hasTrialPeriod () {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        public String getTrialPeriod () {
            Object ref = trialPeriod_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    trialPeriod_ = s;
                }
                return s;
            }
        }
        public ByteString
        getTrialPeriodBytes () {
            Object ref = trialPeriod_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                trialPeriod_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 13 text value with presence bit 0x1000, the highest bit this message uses.
         */
        private Object period_;
        public boolean hasPeriod () {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        /**
         * Same decode-and-maybe-store logic as getId, applied to field 13.
         */
        public String getPeriod () {
            Object ref = period_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    period_ = s;
                }
                return s;
            }
        }
        public ByteString
        getPeriodBytes () {
            Object ref = period_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                period_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets every value to its default without touching bitField0_, so all has-methods start
         * out false.
         */
        private void initFields () {
            id_ = "";
            paymentProvider_ = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
            providerOfferId_ = "";
            licenseType_ = LicenseType.UNKNOWN_LICENSE_TYPE;
            customDuration_ = 0;
            price_ = 0F;
            localizedPrice_ = "";
            title_ = "";
            description_ = "";
            multiplatform_ = false;
            campaign_ = false;
            trialPeriod_ = "";
            period_ = "";
        }
        /**
         * -1 until the first isInitialized call, then 1; nothing assigns 0.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so this caches 1 and always returns true.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits set fields in ascending number order; an offer with no bits set writes nothing.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            // Computing the size first caches it and converts text fields to bytes ahead of
            // writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // The enum goes out as its wire number from getNumber.
                output.writeEnum(2, paymentProvider_.getNumber());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getProviderOfferIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeEnum(4, licenseType_.getNumber());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, customDuration_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // writeFloat always emits the tag plus 4 bytes for the price, whatever its value.
                output.writeFloat(6, price_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getLocalizedPriceBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getTitleBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(9, getDescriptionBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBool(10, multiplatform_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBool(11, campaign_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBytes(12, getTrialPeriodBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(13, getPeriodBytes());
            }
        }

        /**
         * -1 marks not computed; the first result is reused because a built offer keeps its
         * values.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Sums the encoded size of each set field. Example: price alone gives computeFloatSize(6,
         * …) = 1 tag byte + 4 = 5; adding title "abc" adds 1 + 1 + 3 = 5, for a total of 10.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeEnumSize(2, paymentProvider_.getNumber());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getProviderOfferIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeEnumSize(4, licenseType_.getNumber());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, customDuration_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeFloatSize(6, price_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getLocalizedPriceBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeBytesSize(8, getTitleBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeBytesSize(9, getDescriptionBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeBoolSize(10, multiplatform_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeBoolSize(11, campaign_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeBytesSize(12, getTrialPeriodBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeBytesSize(13, getPeriodBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Java serialization is delegated to the superclass's replacement object.
         */
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one offer through PARSER; malformed input is reported as
         * InvalidProtocolBufferException.
         */
        public static ProductOffer parseFrom (
                InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Starts from an empty builder and merges the prototype, so only fields set in the
         * prototype are copied.
         */
        public static Builder newBuilder (ProductOffer prototype) {
            return newBuilder().mergeProductOffer(prototype);
        }

        /**
         * Same builder as toBuilderCopy under the library's interface type.
         */
        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of ProductOffer with the same bit layout. Its public setters cover
         * the enums, numbers and booleans; text fields enter through mergeProductOffer or
         * mergeFrom, which copy the stored object and set the bit directly.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements ProductOfferOrBuilder {

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                paymentProvider_ = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
                bitField0_ = (bitField0_ & ~0x00000002);
                providerOfferId_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                licenseType_ = LicenseType.UNKNOWN_LICENSE_TYPE;
                bitField0_ = (bitField0_ & ~0x00000008);
                customDuration_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                price_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000020);
                localizedPrice_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                title_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                description_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                multiplatform_ = false;
                bitField0_ = (bitField0_ & ~0x00000200);
                campaign_ = false;
                bitField0_ = (bitField0_ & ~0x00000400);
                trialPeriod_ = "";
                bitField0_ = (bitField0_ & ~0x00000800);
                period_ = "";
                bitField0_ = (bitField0_ & ~0x00001000);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergeProductOffer(buildPartial());
            }

            @Override
            public ProductOffer getDefaultInstanceForType () {
                return ProductOffer.getDefaultInstance();
            }

            @Override
            public ProductOffer build () {
                ProductOffer result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ProductOffer buildPartial () {
                ProductOffer result = new ProductOffer(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.paymentProvider_ = paymentProvider_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.providerOfferId_ = providerOfferId_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.licenseType_ = licenseType_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.customDuration_ = customDuration_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.price_ = price_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.localizedPrice_ = localizedPrice_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.title_ = title_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.description_ = description_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.multiplatform_ = multiplatform_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.campaign_ = campaign_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.trialPeriod_ = trialPeriod_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.period_ = period_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeProductOffer((ProductOffer) other);
            }

            /**
             * Copies only fields whose bit is set in other, so unset fields keep the builder's
             * current values; text fields take the stored String or ByteString object as is.
             */
            public Builder mergeProductOffer (ProductOffer other) {
                // Merging the bitless default would do nothing, so it is skipped by reference.
                if (other == ProductOffer.getDefaultInstance()) return this;
                if (other.hasId()) {
                    bitField0_ |= 0x00000001;
                    id_ = other.id_;
                }
                if (other.hasPaymentProvider()) {
                    setPaymentProvider(other.getPaymentProvider());
                }
                if (other.hasProviderOfferId()) {
                    bitField0_ |= 0x00000004;
                    providerOfferId_ = other.providerOfferId_;
                }
                if (other.hasLicenseType()) {
                    setLicenseType(other.getLicenseType());
                }
                if (other.hasCustomDuration()) {
                    setCustomDuration(other.getCustomDuration());
                }
                if (other.hasPrice()) {
                    setPrice(other.getPrice());
                }
                if (other.hasLocalizedPrice()) {
                    bitField0_ |= 0x00000040;
                    localizedPrice_ = other.localizedPrice_;
                }
                if (other.hasTitle()) {
                    bitField0_ |= 0x00000080;
                    title_ = other.title_;
                }
                if (other.hasDescription()) {
                    bitField0_ |= 0x00000100;
                    description_ = other.description_;
                }
                if (other.hasMultiplatform()) {
                    setMultiplatform(other.getMultiplatform());
                }
                if (other.hasCampaign()) {
                    setCampaign(other.getCampaign());
                }
                if (other.hasTrialPeriod()) {
                    bitField0_ |= 0x00000800;
                    trialPeriod_ = other.trialPeriod_;
                }
                if (other.hasPeriod()) {
                    bitField0_ |= 0x00001000;
                    period_ = other.period_;
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ProductOffer parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Whatever message this catch assigns is merged by the finally block before
                    // the exception continues to the caller.
                    parsedMessage = (ProductOffer) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeProductOffer(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Declared after the methods that use it; Java allows this for fields, and the layout
             * matches the message.
             */
            private int bitField0_;

            private Object id_ = "";

            private PaymentProvider paymentProvider_ = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
            /**
             * Rejects null so writeTo's getNumber call on the built offer cannot fail.
             */
            public Builder setPaymentProvider (PaymentProvider value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                paymentProvider_ = value;

                return this;
            }

            private Object providerOfferId_ = "";

            private LicenseType licenseType_ = LicenseType.UNKNOWN_LICENSE_TYPE;
            /**
             * Rejects null; sets bit 0x8 so the type is written even when it is
             * UNKNOWN_LICENSE_TYPE.
             */
            public Builder setLicenseType (LicenseType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                licenseType_ = value;

                return this;
            }

            private int customDuration_;
            /**
             * Accepts any int, including zero and negatives, and marks the field present.
             */
            public Builder setCustomDuration (int value) {
                bitField0_ |= 0x00000010;
                customDuration_ = value;

                return this;
            }

            private float price_;
            /**
             * Stores the value as given, including NaN or infinities; the bit is set even for 0F,
             * so an explicit zero price is still written.
             */
            public Builder setPrice (float value) {
                bitField0_ |= 0x00000020;
                price_ = value;

                return this;
            }

            private Object localizedPrice_ = "";

            private Object title_ = "";

            private Object description_ = "";

            private boolean multiplatform_;
            /**
             * Sets bit 0x200; false stays present and is written.
             */
            public Builder setMultiplatform (boolean value) {
                bitField0_ |= 0x00000200;
                multiplatform_ = value;

                return this;
            }

            private boolean campaign_;
            /**
             * Sets bit 0x400; the value is copied into the offer by buildPartial.
             */
            public Builder setCampaign (boolean value) {
                bitField0_ |= 0x00000400;
                campaign_ = value;

                return this;
            }

            private Object trialPeriod_ = "";

            private Object period_ = "";

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }

            /**
             * The field initializers supply all defaults, so initFields is empty.
             */
            private Builder () {
                initFields();
            }
        }

        static {
            // Static initializers run in textual order, so defaultInstance exists before PARSER is
            // assigned; creating it does not need PARSER.
            defaultInstance = new ProductOffer(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser used by parseFrom and Builder.mergeFrom; each call runs the private stream
         * constructor.
         */
        public static Parser<ProductOffer> PARSER = new AbstractParser<ProductOffer>() {
            @Override
            public ProductOffer parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ProductOffer(input, extensionRegistry);
            }
        };
    }

    /**
     * Empty marker type shared by DummyMessage and its Builder.
     */
    public interface DummyMessageOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * Carries one optional bytes field, number 1, held only as a ByteString, so its accessors do
     * no text conversion. ClientInfo stores one in its field 8.
     */
    public  static final class DummyMessage extends
            GeneratedMessageLite
            implements DummyMessageOrBuilder {
        @Override
        public DummyMessage getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use DummyMessage.newBuilder() to construct.
        private DummyMessage (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Used only by the static block, which then calls initFields.
         */
        private DummyMessage (boolean noInit) {}

        private static final DummyMessage defaultInstance;
        public static DummyMessage getDefaultInstance () {
            return defaultInstance;
        }

        private DummyMessage (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first so a message lacking field 1 still holds the initFields value.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Case 10 is field 1 with the length-delimited wire type; the value is
                        // stored directly as bytes.
                        case 10:
                            bitField0_ |= 0x00000001;
                            dummy_ = input.readBytes();
                            break;
                        default:
                            // Unmatched tags go to parseUnknownField; a false result stops the
                            // loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message travels with the exception for builders to merge.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are reported as InvalidProtocolBufferException with the
                // partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<DummyMessage> getParserForType () {
            return PARSER;
        }

        /**
         * Only bit 0x1 is used, for field 1.
         */
        private int bitField0_;
        /**
         * Stored only as a ByteString, unlike the text fields of the other messages.
         */
        private ByteString dummy_;
        public boolean hasDummy () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Returns the stored ByteString as is; callers should check hasDummy to tell a set value
         * from the default.
         */
        public ByteString getDummy () {
            return dummy_;
        }
        /**
         * Resets dummy_ to the same constant the builder uses as its default; bitField0_ is left
         * at 0.
         */
        private void initFields () {
            dummy_ = ByteString.EMPTY;
        }
        /**
         * -1 until the first isInitialized call, then 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so this caches 1 and returns true on every call.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes field 1 only when its bit is set; otherwise the message encodes to zero bytes.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            // Caches the size first, as the other messages do before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, dummy_);
            }
        }

        /**
         * -1 marks not computed; a built message's size does not change.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Example: a 3-byte value gives computeBytesSize(1, …) = 1 tag byte + 1 length byte + 3 =
         * 5; with no bit set the size is 0.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, dummy_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Java serialization goes through the superclass's replacement object.
         */
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one DummyMessage through PARSER; bad input throws InvalidProtocolBufferException.
         */
        public static DummyMessage parseFrom (
                InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Copies the prototype's field into a new builder only if it is set there.
         */
        public static Builder newBuilder (DummyMessage prototype) {
            return newBuilder().mergeDummyMessage(prototype);
        }

        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart with one field and one bit; setDummy sets the bit and buildPartial
         * copies it over.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements DummyMessageOrBuilder {

            private static Builder create () {
                return new Builder();
            }

            /**
             * Resets the value to the default constant and clears bit 0x1.
             */
            @Override
            public Builder clear () {
                super.clear();
                dummy_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergeDummyMessage(buildPartial());
            }

            @Override
            public DummyMessage getDefaultInstanceForType () {
                return DummyMessage.getDefaultInstance();
            }

            /**
             * Never throws here, since isInitialized is always true.
             */
            @Override
            public DummyMessage build () {
                DummyMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DummyMessage buildPartial () {
                DummyMessage result = new DummyMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.dummy_ = dummy_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeDummyMessage((DummyMessage) other);
            }

            /**
             * Replaces the value only when other has it set; the default instance is skipped by
             * reference.
             */
            public Builder mergeDummyMessage (DummyMessage other) {
                if (other == DummyMessage.getDefaultInstance()) return this;
                if (other.hasDummy()) {
                    setDummy(other.getDummy());
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DummyMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The finally block merges what this catch assigns before the exception moves
                    // on.
                    parsedMessage = (DummyMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeDummyMessage(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 records whether setDummy or a merge supplied a value.
             */
            private int bitField0_;

            private ByteString dummy_ = ByteString.EMPTY;
            /**
             * Rejects null so writeTo never writes a null ByteString.
             */
            public Builder setDummy (ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                dummy_ = value;

                return this;
            }

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }

            private Builder () {
                initFields();
            }
        }

        static {
            // The shared default has no bits set, so getDummy on it returns the initFields
            // constant.
            defaultInstance = new DummyMessage(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser; ClientInfo's parse loop also uses it for field 8.
         */
        public static Parser<DummyMessage> PARSER = new AbstractParser<DummyMessage>() {
            @Override
            public DummyMessage parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DummyMessage(input, extensionRegistry);
            }
        };
    }

    /**
     * Empty marker type shared by DeviceRequest and its Builder.
     */
    public interface DeviceRequestOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * Wraps a single optional Device at field 1; the parse loop merges repeated occurrences and
     * the builder's mergeDevice combines rather than replaces. ClientInfo stores one as its field
     * 7.
     */
    public  static final class DeviceRequest extends
            GeneratedMessageLite
            implements DeviceRequestOrBuilder {
        @Override
        public DeviceRequest getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use DeviceRequest.newBuilder() to construct.
        private DeviceRequest (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Used only to create the default instance, which then gets initFields.
         */
        private DeviceRequest (boolean noInit) {}

        private static final DeviceRequest defaultInstance;
        public static DeviceRequest getDefaultInstance () {
            return defaultInstance;
        }

        private DeviceRequest (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // device_ starts as Device's default instance so getDevice never returns null.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // a repeated occurrence is merged into the value read before
                            Device.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = device_.toBuilderCopy();
                            }
                            // readMessage parses the embedded bytes with Device.PARSER; when a
                            // value was already present, the merge below lays the new fields over
                            // the old, so a second bundle id replaces the first while an empty
                            // second occurrence keeps it.
                            device_ = input.readMessage(Device.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeDevice(device_);
                                device_ = subBuilder.buildPartial();
                            }
                            // Set after the value is stored, because the merge decision above
                            // depends on the bit's earlier state.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        default:
                            // Unmatched tags go to parseUnknownField; a false result stops
                            // reading.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message travels with the exception so a builder can keep what was
                // read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<DeviceRequest> getParserForType () {
            return PARSER;
        }

        /**
         * Only bit 0x1 is used, marking the Device as present.
         */
        private int bitField0_;
        /**
         * Never null; when hasDevice is false it is Device's default instance.
         */
        private Device device_;
        public boolean hasDevice () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public Device getDevice () {
            return device_;
        }

        /**
         * Sets the nested field to Device's shared default; bitField0_ stays 0.
         */
        private void initFields () {
            device_ = Device.getDefaultInstance();
        }
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so the first call caches 1 and every call returns true.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the nested Device only when its bit is set, even though device_ is never null.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, device_);
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * An unset device contributes 0 bytes; the total is cached in memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, device_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one DeviceRequest through PARSER; errors surface as
         * InvalidProtocolBufferException.
         */
        public static DeviceRequest parseFrom (
                InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Copies the prototype's Device, if set, through mergeDevice.
         */
        public static Builder newBuilder (DeviceRequest prototype) {
            return newBuilder().mergeDeviceRequest(prototype);
        }

        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart holding one nested Device and one bit; there is no plain setter, so
         * values arrive through mergeDevice.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements DeviceRequestOrBuilder {

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                device_ = Device.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergeDeviceRequest(buildPartial());
            }

            @Override
            public DeviceRequest getDefaultInstanceForType () {
                return DeviceRequest.getDefaultInstance();
            }

            @Override
            public DeviceRequest build () {
                DeviceRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceRequest buildPartial () {
                DeviceRequest result = new DeviceRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.device_ = device_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeDeviceRequest((DeviceRequest) other);
            }

            /**
             * Routes the nested field through mergeDevice, so a Device already in this builder is
             * combined with the incoming one rather than replaced.
             */
            public Builder mergeDeviceRequest (DeviceRequest other) {
                if (other == DeviceRequest.getDefaultInstance()) return this;
                if (other.hasDevice()) {
                    mergeDevice(other.getDevice());
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeviceRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The finally block merges whatever this catch assigns before the exception is
                    // rethrown.
                    parsedMessage = (DeviceRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeDeviceRequest(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            /**
             * Starts as the shared default; mergeDevice compares against it by reference.
             */
            private Device device_ = Device.getDefaultInstance();
            /**
             * Combines only when a non-default Device is already set: a builder seeded with the
             * current Device merges value and rebuilds. Otherwise value is stored as is. Example:
             * current bundle id "x" merged with a Device lacking one keeps "x"; merged with "y" it
             * becomes "y".
             */
            public Builder mergeDevice (Device value) {
                if (((bitField0_ & 0x00000001) == 0x00000001) &&
                        device_ != Device.getDefaultInstance()) {
                    device_ =
                            Device.newBuilder(device_).mergeDevice(value).buildPartial();
                } else {
                    device_ = value;
                }

                bitField0_ |= 0x00000001;
                return this;
            }

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }

            private Builder () {
                initFields();
            }
        }

        static {
            // Default instance with no bits; getDevice on it returns Device's default.
            defaultInstance = new DeviceRequest(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser; ClientInfo uses it for field 7.
         */
        public static Parser<DeviceRequest> PARSER = new AbstractParser<DeviceRequest>() {
            @Override
            public DeviceRequest parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DeviceRequest(input, extensionRegistry);
            }
        };
    }

    /**
     * Empty marker type shared by DeviceResponse and its Builder.
     */
    public interface DeviceResponseOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * Same layout as DeviceRequest, one optional nested Device at field 1, but a separate type;
     * ClientInfo stores it in its field 6 under the name iosInfo_.
     */
    public  static final class DeviceResponse extends
            GeneratedMessageLite
            implements DeviceResponseOrBuilder {
        @Override
        public DeviceResponse getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use DeviceResponse.newBuilder() to construct.
        private DeviceResponse (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Used only by the static block, followed by initFields.
         */
        private DeviceResponse (boolean noInit) {}

        private static final DeviceResponse defaultInstance;
        public static DeviceResponse getDefaultInstance () {
            return defaultInstance;
        }

        private DeviceResponse (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts device_ at Device's default so an input without field 1 still yields a usable
            // message.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A Device appearing twice in the input is merged: a builder copy of the
                        // earlier value absorbs the new one, so fields set only in the first
                        // occurrence survive.
                        case 10: {
                            Device.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = device_.toBuilderCopy();
                            }
                            device_ = input.readMessage(Device.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeDevice(device_);
                                device_ = subBuilder.buildPartial();
                            }
                            // Marked present only after the merge, since the merge test above
                            // reads the earlier bit.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        default:
                            // Tags other than 10 are passed to parseUnknownField; false ends the
                            // loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message for builders to recover.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<DeviceResponse> getParserForType () {
            return PARSER;
        }

        private int bitField0_;
        /**
         * Never null; Device's default stands in when the field is absent.
         */
        private Device device_;
        public boolean hasDevice () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public Device getDevice () {
            return device_;
        }

        /**
         * Sets the nested field to Device's shared default, leaving the bit clear.
         */
        private void initFields () {
            device_ = Device.getDefaultInstance();
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Always true, since the message has no required fields; the result is cached as 1.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * The nested Device is written only when bit 0x1 is set.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, device_);
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * Adds nothing for an unset Device, then caches the total.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, device_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one DeviceResponse through PARSER.
         */
        public static DeviceResponse parseFrom (
                InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Seeds a new builder from the prototype through mergeDeviceResponse.
         */
        public static Builder newBuilder (DeviceResponse prototype) {
            return newBuilder().mergeDeviceResponse(prototype);
        }

        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart with one nested Device and one bit; values arrive through
         * mergeDevice.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements DeviceResponseOrBuilder {

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                device_ = Device.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergeDeviceResponse(buildPartial());
            }

            @Override
            public DeviceResponse getDefaultInstanceForType () {
                return DeviceResponse.getDefaultInstance();
            }

            @Override
            public DeviceResponse build () {
                DeviceResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceResponse buildPartial () {
                DeviceResponse result = new DeviceResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.device_ = device_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeDeviceResponse((DeviceResponse) other);
            }

            /**
             * Combines the incoming Device with any already held, via mergeDevice.
             */
            public Builder mergeDeviceResponse (DeviceResponse other) {
                if (other == DeviceResponse.getDefaultInstance()) return this;
                if (other.hasDevice()) {
                    mergeDevice(other.getDevice());
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeviceResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The finally block merges what this catch assigns; the exception then
                    // propagates.
                    parsedMessage = (DeviceResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeDeviceResponse(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private Device device_ = Device.getDefaultInstance();
            /**
             * Merges into the current Device only when one other than the shared default is set;
             * otherwise value is stored directly. Either way bit 0x1 ends up set.
             */
            public Builder mergeDevice (Device value) {
                if (((bitField0_ & 0x00000001) == 0x00000001) &&
                        device_ != Device.getDefaultInstance()) {
                    device_ =
                            Device.newBuilder(device_).mergeDevice(value).buildPartial();
                } else {
                    device_ = value;
                }

                bitField0_ |= 0x00000001;
                return this;
            }

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }

            private Builder () {
                initFields();
            }
        }

        static {
            // Shared default with no bits set.
            defaultInstance = new DeviceResponse(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser; ClientInfo uses it for field 6.
         */
        public static Parser<DeviceResponse> PARSER = new AbstractParser<DeviceResponse>() {
            @Override
            public DeviceResponse parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DeviceResponse(input, extensionRegistry);
            }
        };
    }

    /**
     * Empty marker type shared by Device and its Builder.
     */
    public interface DeviceOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * Holds one optional text field, the bundle id at field 1, stored as String or ByteString and
     * exposed here only as bytes. DeviceRequest and DeviceResponse both embed it.
     */
    public  static final class Device extends
            GeneratedMessageLite
            implements DeviceOrBuilder {
        @Override
        public Device getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use Device.newBuilder() to construct.
        private Device (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Used only by the static block, which then runs initFields.
         */
        private Device (boolean noInit) {}

        private static final Device defaultInstance;
        public static Device getDefaultInstance () {
            return defaultInstance;
        }

        private Device (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The bundle id starts as an empty String so an input without field 1 still yields a
            // non-null value.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Case 10 is field 1, length-delimited; the raw bytes are stored and
                        // converted only if a caller asks.
                        case 10:
                            bitField0_ |= 0x00000001;
                            bundleId_ = input.readBytes();
                            break;
                        default:
                            // Anything other than field 1 goes to parseUnknownField; a false
                            // result stops reading.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial Device rides on the exception so a builder can merge it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<Device> getParserForType () {
            return PARSER;
        }

        /**
         * Only bit 0x1 is used, marking the bundle id as present.
         */
        private int bitField0_;
        /**
         * Holds String when set through initFields or a builder, ByteString after parsing.
         */
        private Object bundleId_;
        public boolean hasBundleId () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Encodes a held String once and keeps the bytes; a parsed value is returned as the stored
         * ByteString.
         */
        public ByteString
        getBundleIdBytes () {
            Object ref = bundleId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bundleId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Empty String default; the bit stays clear.
         */
        private void initFields () {
            bundleId_ = "";
        }
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so this caches 1 and always returns true.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes field 1 only when its bit is set; an empty but set bundle id is still written.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getBundleIdBytes());
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * Example: bundle id "abc" set gives 1 tag byte + 1 length byte + 3 = 5; unset gives 0.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getBundleIdBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one Device through PARSER.
         */
        public static Device parseFrom (
                InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Copies the prototype's bundle id, if set, into a fresh builder.
         */
        public static Builder newBuilder (Device prototype) {
            return newBuilder().mergeDevice(prototype);
        }

        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart with the same single bit; values arrive only through mergeDevice or
         * mergeFrom.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements DeviceOrBuilder {

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                bundleId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone () {
                // Snapshots through buildPartial and merges into a new builder.
                return create().mergeDevice(buildPartial());
            }

            @Override
            public Device getDefaultInstanceForType () {
                return Device.getDefaultInstance();
            }

            @Override
            public Device build () {
                Device result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Device buildPartial () {
                Device result = new Device(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.bundleId_ = bundleId_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeDevice((Device) other);
            }

            /**
             * Copies other's stored String or ByteString directly when it is set; the default
             * instance is skipped by reference. DeviceRequest and DeviceResponse builders rely on
             * this to combine devices.
             */
            public Builder mergeDevice (Device other) {
                if (other == Device.getDefaultInstance()) return this;
                if (other.hasBundleId()) {
                    bitField0_ |= 0x00000001;
                    bundleId_ = other.bundleId_;
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Device parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The finally block merges what this catch assigns before rethrowing.
                    parsedMessage = (Device) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeDevice(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            /**
             * Starts as an empty String, matching the message default.
             */
            private Object bundleId_ = "";

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }

            private Builder () {
                initFields();
            }
        }

        static {
            // Shared default; DeviceRequest and DeviceResponse use it as their unset value.
            defaultInstance = new Device(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser; the device messages call it to read their embedded field 1.
         */
        public static Parser<Device> PARSER = new AbstractParser<Device>() {
            @Override
            public Device parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Device(input, extensionRegistry);
            }
        };
    }

    /**
     * Empty marker type shared by AndroidInfo and its Builder.
     */
    public interface AndroidInfoOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * Device details with eight fields: text fields 1, 2 and 6, integers 3 to 5, a repeated
     * PaymentProviderInfo list at 7 and a boolean at 8. The list has no presence bit, so message
     * bits 0x1–0x20 cover fields 1–6 and 0x40 covers field 8; the Builder shifts campaign to 0x80
     * to make room for a list flag. ClientInfo stores one as field 5.
     */
    public  static final class AndroidInfo extends
            GeneratedMessageLite
            implements AndroidInfoOrBuilder {
        @Override
        public AndroidInfo getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use AndroidInfo.newBuilder() to construct.
        private AndroidInfo (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        private AndroidInfo (boolean noInit) {}

        private static final AndroidInfo defaultInstance;
        public static AndroidInfo getDefaultInstance () {
            return defaultInstance;
        }

        private AndroidInfo (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local to this constructor: bit 0x40 records that a fresh ArrayList was created for
            // field 7. It is separate from bitField0_, where 0x40 means campaign is present, so
            // the two never clash.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // Tags follow (field << 3) | wire type: 24, 32 and 40 are fields 3 to 5 as
                    // varints, 58 is field 7 length-delimited and 64 is field 8 as a varint.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField0_ |= 0x00000001;
                            hwId_ = input.readBytes();
                            break;
                        case 18:
                            bitField0_ |= 0x00000002;
                            packageName_ = input.readBytes();
                            break;
                        case 24:
                            bitField0_ |= 0x00000004;
                            mobileCountryCode_ = input.readInt32();
                            break;
                        case 32:
                            bitField0_ |= 0x00000008;
                            mobileNetworkCode_ = input.readInt32();
                            break;
                        case 40:
                            bitField0_ |= 0x00000010;
                            apiLevelInfo_ = input.readInt32();
                            break;
                        case 50:
                            bitField0_ |= 0x00000020;
                            sdkBuild_ = input.readBytes();
                            break;
                        case 58:
                            // The first element of field 7 replaces the shared empty list from
                            // initFields with a new ArrayList; each later element is appended, so
                            // wire order becomes list order.
                            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                                supportedPaymentProviders_ = new ArrayList<PaymentProviderInfo>();
                                mutable_bitField0_ |= 0x00000040;
                            }
                            // Each element is a complete PaymentProviderInfo read with that type's
                            // parser.
                            supportedPaymentProviders_.add(input.readMessage(PaymentProviderInfo.PARSER, extensionRegistry));
                            break;
                        // Case 64 sets bit 0x40 in bitField0_, which is campaign's presence bit
                        // and unrelated to the local list flag.
                        case 64:
                            bitField0_ |= 0x00000040;
                            campaign_ = input.readBool();
                            break;
                        default:
                            // Unmatched tags are handed to parseUnknownField; false ends the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message, list included, travels with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // The list is wrapped read-only even when parsing fails, so a partial message
                // recovered from the exception cannot be altered; if no element arrived, the
                // shared empty list from initFields remains.
                if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                    supportedPaymentProviders_ = Collections.unmodifiableList(supportedPaymentProviders_);
                }
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<AndroidInfo> getParserForType () {
            return PARSER;
        }

        /**
         * Bits 0x1–0x20 mark fields 1–6 and 0x40 marks field 8; the list needs no bit.
         */
        private int bitField0_;

        /**
         * Holds String or ByteString; the bytes getter converts and stores on first use.
         */
        private Object hwId_;
        public boolean hasHwId () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Encodes a held String once so the size and write passes share the ByteString.
         */
        public ByteString
        getHwIdBytes () {
            Object ref = hwId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                hwId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 2 text value with presence bit 0x2.
         */
        private Object packageName_;
        public boolean hasPackageName () {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public ByteString
        getPackageNameBytes () {
            Object ref = packageName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                packageName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 3 integer with bit 0x4; zero is still written once set.
         */
        private int mobileCountryCode_;
        public boolean hasMobileCountryCode () {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getMobileCountryCode () {
            return mobileCountryCode_;
        }

        /**
         * Field 4 integer with bit 0x8.
         */
        private int mobileNetworkCode_;
        public boolean hasMobileNetworkCode () {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public int getMobileNetworkCode () {
            return mobileNetworkCode_;
        }

        /**
         * Field 5 integer with bit 0x10.
         */
        private int apiLevelInfo_;
        public boolean hasApiLevelInfo () {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public int getApiLevelInfo () {
            return apiLevelInfo_;
        }

        /**
         * Field 6 text value with bit 0x20.
         */
        private Object sdkBuild_;
        public boolean hasSdkBuild () {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public ByteString
        getSdkBuildBytes () {
            Object ref = sdkBuild_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sdkBuild_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Repeated field without a presence bit: being non-empty is what decides whether anything
         * is written. After parsing or building it is always read-only.
         */
        private List<PaymentProviderInfo> supportedPaymentProviders_;

        /**
         * Field 8 boolean; its presence bit in the message is 0x40.
         */
        private boolean campaign_;
        public boolean hasCampaign () {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public boolean getCampaign () {
            return campaign_;
        }

        /**
         * Every value reset and the list set to the shared empty list; bitField0_ stays 0.
         */
        private void initFields () {
            hwId_ = "";
            packageName_ = "";
            mobileCountryCode_ = 0;
            mobileNetworkCode_ = 0;
            apiLevelInfo_ = 0;
            sdkBuild_ = "";
            supportedPaymentProviders_ = Collections.emptyList();
            campaign_ = false;
        }
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so this caches 1 and always returns true.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 6 as their bits allow, then the list, then field 8, keeping ascending
         * field order.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            // Size first, so the cached value and byte forms are ready before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getHwIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getPackageNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, mobileCountryCode_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, mobileNetworkCode_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, apiLevelInfo_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getSdkBuildBytes());
            }
            // Each element is written as its own field-7 entry in list order; an empty list writes
            // nothing.
            for (int i = 0; i < supportedPaymentProviders_.size(); i++) {
                output.writeMessage(7, supportedPaymentProviders_.get(i));
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBool(8, campaign_);
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * Adds set scalar fields, every list element and field 8, then caches the total.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getHwIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getPackageNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, mobileCountryCode_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(4, mobileNetworkCode_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, apiLevelInfo_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(6, getSdkBuildBytes());
            }
            // List elements are counted one by one, matching the one-entry-per-element writing in
            // writeTo.
            for (int i = 0; i < supportedPaymentProviders_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(7, supportedPaymentProviders_.get(i));
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBoolSize(8, campaign_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one AndroidInfo through PARSER; failures surface as
         * InvalidProtocolBufferException.
         */
        public static AndroidInfo parseFrom (InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields and its list into a new builder.
         */
        public static Builder newBuilder (AndroidInfo prototype) {
            return newBuilder().mergeAndroidInfo(prototype);
        }

        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart. Builder bit 0x40 marks the list as a private mutable copy and
         * campaign uses 0x80; buildPartial maps 0x80 back to the message's 0x40.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements AndroidInfoOrBuilder {

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                hwId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                packageName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                mobileCountryCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                mobileNetworkCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                apiLevelInfo_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                sdkBuild_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                supportedPaymentProviders_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
                campaign_ = false;
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergeAndroidInfo(buildPartial());
            }

            @Override
            public AndroidInfo getDefaultInstanceForType () {
                return AndroidInfo.getDefaultInstance();
            }

            @Override
            public AndroidInfo build () {
                AndroidInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AndroidInfo buildPartial () {
                AndroidInfo result = new AndroidInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.hwId_ = hwId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.packageName_ = packageName_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.mobileCountryCode_ = mobileCountryCode_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.mobileNetworkCode_ = mobileNetworkCode_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.apiLevelInfo_ = apiLevelInfo_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.sdkBuild_ = sdkBuild_;
                // A mutable list is wrapped read-only and its flag cleared before being handed
                // over, so the next change in this builder copies it and the built message keeps a
                // fixed list.
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    supportedPaymentProviders_ = Collections.unmodifiableList(supportedPaymentProviders_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.supportedPaymentProviders_ = supportedPaymentProviders_;
                // Reads the builder's campaign bit 0x80 and sets the message's 0x40.
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.campaign_ = campaign_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeAndroidInfo((AndroidInfo) other);
            }

            /**
             * Copies set scalar fields from other, appends other's list entries after any held
             * here and takes other's campaign when set; text fields copy the stored object
             * directly.
             */
            public Builder mergeAndroidInfo (AndroidInfo other) {
                if (other == AndroidInfo.getDefaultInstance()) return this;
                if (other.hasHwId()) {
                    bitField0_ |= 0x00000001;
                    hwId_ = other.hwId_;
                }
                if (other.hasPackageName()) {
                    bitField0_ |= 0x00000002;
                    packageName_ = other.packageName_;
                }
                if (other.hasMobileCountryCode()) {
                    setMobileCountryCode(other.getMobileCountryCode());
                }
                if (other.hasMobileNetworkCode()) {
                    setMobileNetworkCode(other.getMobileNetworkCode());
                }
                if (other.hasApiLevelInfo()) {
                    setApiLevelInfo(other.getApiLevelInfo());
                }
                if (other.hasSdkBuild()) {
                    bitField0_ |= 0x00000020;
                    sdkBuild_ = other.sdkBuild_;
                }
                // If this builder's list is empty it adopts other's read-only list and clears the
                // mutable flag, so a later change copies first; otherwise it makes its own list
                // private and appends. Example: ours [A] and other [B, C] give [A, B, C].
                if (!other.supportedPaymentProviders_.isEmpty()) {
                    if (supportedPaymentProviders_.isEmpty()) {
                        supportedPaymentProviders_ = other.supportedPaymentProviders_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                    } else {
                        ensureSupportedPaymentProvidersIsMutable();
                        supportedPaymentProviders_.addAll(other.supportedPaymentProviders_);
                    }

                }
                if (other.hasCampaign()) {
                    setCampaign(other.getCampaign());
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole AndroidInfo and merges it, appending any list entries it
                // contains.
                AndroidInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // What this catch assigns is merged by the finally block before the exception
                    // leaves.
                    parsedMessage = (AndroidInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeAndroidInfo(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bits 0x1–0x20 for fields 1–6, 0x40 for list mutability, 0x80 for campaign.
             */
            private int bitField0_;

            private Object hwId_ = "";
            /**
             * Rejects null; stores the String as given and sets bit 0x1.
             */
            public Builder setHwId (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                hwId_ = value;

                return this;
            }

            private Object packageName_ = "";
            /**
             * Rejects null and marks field 2 present.
             */
            public Builder setPackageName (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                packageName_ = value;

                return this;
            }

            private int mobileCountryCode_;
            /**
             * Any int is accepted; bit 0x4 makes even zero count as set.
             */
            public Builder setMobileCountryCode (int value) {
                bitField0_ |= 0x00000004;
                mobileCountryCode_ = value;

                return this;
            }

            private int mobileNetworkCode_;
            /**
             * Sets field 4 and its bit.
             */
            public Builder setMobileNetworkCode (int value) {
                bitField0_ |= 0x00000008;
                mobileNetworkCode_ = value;

                return this;
            }

            private int apiLevelInfo_;
            /**
             * Sets field 5 and its bit.
             */
            public Builder setApiLevelInfo (int value) {
                bitField0_ |= 0x00000010;
                apiLevelInfo_ = value;

                return this;
            }

            private Object sdkBuild_ = "";
            /**
             * Rejects null and marks field 6 present.
             */
            public Builder setSdkBuild (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                sdkBuild_ = value;

                return this;
            }

            // bit 0x40 marks the list as a private, mutable copy
            private List<PaymentProviderInfo> supportedPaymentProviders_ = Collections.emptyList();
            /**
             * Copies the list into a new ArrayList the first time it must change, whether it is
             * the shared empty list, a list adopted from another message or one frozen by
             * buildPartial.
             */
            private void ensureSupportedPaymentProvidersIsMutable () {
                if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                    supportedPaymentProviders_ = new ArrayList<PaymentProviderInfo>(supportedPaymentProviders_);
                    bitField0_ |= 0x00000040;
                }
            }
            /**
             * Appends values in iteration order after making the list private, so messages built
             * earlier keep their lists unchanged.
             */
            public Builder addAllSupportedPaymentProviders (
                    Iterable<? extends PaymentProviderInfo> values) {
                ensureSupportedPaymentProvidersIsMutable();
                GeneratedMessageLite.Builder.addAll(values, supportedPaymentProviders_);
                return this;
            }

            private boolean campaign_;
            /**
             * Uses builder bit 0x80; buildPartial moves it to message bit 0x40.
             */
            public Builder setCampaign (boolean value) {
                bitField0_ |= 0x00000080;
                campaign_ = value;

                return this;
            }

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }

            private Builder () {
                initFields();
            }
        }

        static {
            // Shared default with an empty list and no bits; ClientInfo uses it as the unset value
            // of field 5.
            defaultInstance = new AndroidInfo(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser; ClientInfo calls it for field 5.
         */
        public static Parser<AndroidInfo> PARSER = new AbstractParser<AndroidInfo>() {
            @Override
            public AndroidInfo parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AndroidInfo(input, extensionRegistry);
            }
        };
    }

    /**
     * Empty marker type shared by PaymentProviderInfo and its Builder.
     */
    public interface PaymentProviderInfoOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * Pairs a PaymentProvider (field 1) with a version text (field 2), with bits 0x1 and 0x2.
     * AndroidInfo keeps a list of these in its field 7.
     */
    public  static final class PaymentProviderInfo extends
            GeneratedMessageLite
            implements PaymentProviderInfoOrBuilder {
        @Override
        public PaymentProviderInfo getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use PaymentProviderInfo.newBuilder() to construct.
        private PaymentProviderInfo (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Used only by the static block, followed by initFields.
         */
        private PaymentProviderInfo (boolean noInit) {}

        private static final PaymentProviderInfo defaultInstance;
        public static PaymentProviderInfo getDefaultInstance () {
            return defaultInstance;
        }

        private PaymentProviderInfo (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first so the provider is UNKNOWN_PAYMENT_PROVIDER and the version "" when
            // absent.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Case 8 is field 1 as a varint; unknown provider numbers return null from
                        // valueOf and are dropped, leaving the bit clear.
                        case 8: {
                            PaymentProvider value = PaymentProvider.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                paymentProvider_ = value;
                            }
                            break;
                        }
                        // Case 18 is field 2, length-delimited; raw bytes are stored.
                        case 18:
                            bitField0_ |= 0x00000002;
                            version_ = input.readBytes();
                            break;
                        default:
                            // Other tags go to parseUnknownField; false ends the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial entry travels with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<PaymentProviderInfo> getParserForType () {
            return PARSER;
        }

        private int bitField0_;
        /**
         * Never null; defaults to UNKNOWN_PAYMENT_PROVIDER.
         */
        private PaymentProvider paymentProvider_;
        public boolean hasPaymentProvider () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public PaymentProvider getPaymentProvider () {
            return paymentProvider_;
        }

        /**
         * Holds String or ByteString, converted by the bytes getter.
         */
        private Object version_;
        public boolean hasVersion () {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Encodes a held String once and caches the bytes for later calls.
         */
        public ByteString
        getVersionBytes () {
            Object ref = version_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                version_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Resets both fields without touching bitField0_.
         */
        private void initFields () {
            paymentProvider_ = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
            version_ = "";
        }
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so this caches 1 and always returns true.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the provider's wire number, then the version, each only if its bit is set.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, paymentProvider_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getVersionBytes());
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * Sums the two set fields and caches the result.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, paymentProvider_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getVersionBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one entry through PARSER.
         */
        public static PaymentProviderInfo parseFrom (InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields into a new builder.
         */
        public static Builder newBuilder (PaymentProviderInfo prototype) {
            return newBuilder().mergePaymentProviderInfo(prototype);
        }

        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart with bits 0x1 and 0x2 matching the message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements PaymentProviderInfoOrBuilder {

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                paymentProvider_ = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
                bitField0_ = (bitField0_ & ~0x00000001);
                version_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergePaymentProviderInfo(buildPartial());
            }

            @Override
            public PaymentProviderInfo getDefaultInstanceForType () {
                return PaymentProviderInfo.getDefaultInstance();
            }

            @Override
            public PaymentProviderInfo build () {
                PaymentProviderInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PaymentProviderInfo buildPartial () {
                PaymentProviderInfo result = new PaymentProviderInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.paymentProvider_ = paymentProvider_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.version_ = version_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergePaymentProviderInfo((PaymentProviderInfo) other);
            }

            /**
             * Takes other's provider through the null-checking setter and its version object
             * directly, each only when set there.
             */
            public Builder mergePaymentProviderInfo (PaymentProviderInfo other) {
                if (other == PaymentProviderInfo.getDefaultInstance()) return this;
                if (other.hasPaymentProvider()) {
                    setPaymentProvider(other.getPaymentProvider());
                }
                if (other.hasVersion()) {
                    bitField0_ |= 0x00000002;
                    version_ = other.version_;
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PaymentProviderInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The finally block merges what this catch assigns before rethrowing.
                    parsedMessage = (PaymentProviderInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergePaymentProviderInfo(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private PaymentProvider paymentProvider_ = PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
            /**
             * Rejects null so getNumber in writeTo always has a value.
             */
            public Builder setPaymentProvider (PaymentProvider value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                paymentProvider_ = value;

                return this;
            }

            private Object version_ = "";
            /**
             * Rejects null; the String is stored as given and encoded when the bytes getter runs.
             */
            public Builder setVersion (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                version_ = value;

                return this;
            }

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }

            private Builder () {
                initFields();
            }
        }

        static {
            // Shared default with no bits set.
            defaultInstance = new PaymentProviderInfo(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser; AndroidInfo's parse loop reads each list entry with it.
         */
        public static Parser<PaymentProviderInfo> PARSER = new AbstractParser<PaymentProviderInfo>() {
            @Override
            public PaymentProviderInfo parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PaymentProviderInfo(input, extensionRegistry);
            }
        };
    }

    /**
     * Empty marker type shared by License and its Builder.
     */
    public interface LicenseOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * License record: three text fields (1–3), a repeated Identity list (4), an account-connection
     * boolean (5) and a nested LicenseAdditionalInfo (6). The list has no presence bit, so message
     * bits are 0x1, 0x2, 0x4, then 0x8 for field 5 and 0x10 for field 6; the Builder shifts those
     * two up one place to make room for its list flag.
     */
    public  static final class License extends
            GeneratedMessageLite
            implements LicenseOrBuilder {
        @Override
        public License getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use License.newBuilder() to construct.
        private License (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Used only by the static block, which then calls initFields.
         */
        private License (boolean noInit) {}

        private static final License defaultInstance;
        public static License getDefaultInstance () {
            return defaultInstance;
        }

        private License (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local flag: bit 0x8 records that a fresh ArrayList exists for field 4. It is
            // separate from bitField0_, where 0x8 means field 5 is present.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags follow (field << 3) | wire type: 10, 18 and 26 are fields 1 to 3
                        // length-delimited, 34 is field 4, 40 is field 5 as a varint and 50 is
                        // field 6.
                        case 10:
                            bitField0_ |= 0x00000001;
                            walletKey_ = input.readBytes();
                            break;
                        case 18:
                            bitField0_ |= 0x00000002;
                            containerId_ = input.readBytes();
                            break;
                        case 26:
                            bitField0_ |= 0x00000004;
                            correlationId_ = input.readBytes();
                            break;
                        case 34:
                            // The first Identity replaces the shared empty list with a new
                            // ArrayList; later ones are appended in wire order.
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                identity_ = new ArrayList<Identity>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            // Each entry is a full Identity read with Identity.PARSER.
                            identity_.add(input.readMessage(Identity.PARSER, extensionRegistry));
                            break;
                        case 40:
                            // Bit 0x8 in bitField0_ marks field 5 present, independent of the
                            // local list flag.
                            bitField0_ |= 0x00000008;
                            connectedToMyAvast_ = input.readBool();
                            break;
                        case 50: {
                            // A repeated field 6 is merged into the earlier value through a
                            // builder copy, so fields set only in the first occurrence survive.
                            LicenseAdditionalInfo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                                subBuilder = licenseAddtionalInfo_.toBuilderCopy();
                            }
                            licenseAddtionalInfo_ = input.readMessage(LicenseAdditionalInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeLicenseAdditionalInfo(licenseAddtionalInfo_);
                                licenseAddtionalInfo_ = subBuilder.buildPartial();
                            }
                            // Set after the merge, since the merge test above reads the previous
                            // state of this bit.
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        default:
                            // Other tags go to parseUnknownField; false ends the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial License, including any identities read so far, travels with the
                // exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // The list is made read-only in every outcome; with no entries, the shared empty
                // list from initFields stays.
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    identity_ = Collections.unmodifiableList(identity_);
                }
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<License> getParserForType () {
            return PARSER;
        }

        /**
         * Bits 0x1–0x4 mark fields 1–3, 0x8 field 5 and 0x10 field 6; the list has none.
         */
        private int bitField0_;

        /**
         * Holds String or ByteString and switches form on access.
         */
        private Object walletKey_;
        public boolean hasWalletKey () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Returns the text form; held bytes are decoded and the String is kept only when the bytes
         * pass the validity check.
         */
        public String getWalletKey () {
            Object ref = walletKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    walletKey_ = s;
                }
                return s;
            }
        }
        /**
         * Encodes a held String once and keeps the bytes for the size and write passes.
         */
        public ByteString getWalletKeyBytes () {
            Object ref = walletKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                walletKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object containerId_;
        public boolean hasContainerId () {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Same decode-and-keep rule as getWalletKey, applied to field 2.
         */
        public String getContainerId () {
            Object ref = containerId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    containerId_ = s;
                }
                return s;
            }
        }
        /**
         * Converts a held String to bytes once and stores the result.
         */
        public ByteString getContainerIdBytes () {
            Object ref = containerId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                containerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 3 text value with presence bit 0x4.
         */
        private Object correlationId_;
        public boolean hasCorrelationId () {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * Encodes a held String once and stores the bytes.
         */
        public ByteString getCorrelationIdBytes () {
            Object ref = correlationId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                correlationId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Repeated field without a presence bit; it is read-only after parsing or building.
         */
        private List<Identity> identity_;

        /**
         * Field 5 boolean with presence bit 0x8, exposed through hasConnectedToAccount and
         * getConnectedToAccount.
         */
        private boolean connectedToMyAvast_;
        public boolean hasConnectedToAccount () {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public boolean getConnectedToAccount () {
            return connectedToMyAvast_;
        }

        /**
         * Never null: defaults to LicenseAdditionalInfo's shared instance when field 6 is absent.
         */
        private LicenseAdditionalInfo licenseAddtionalInfo_;
        public boolean hasLicenseAdditionalInfo () {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public LicenseAdditionalInfo getLicenseAdditionalInfo () {
            return licenseAddtionalInfo_;
        }

        /**
         * Resets every field, including the list to the shared empty list and the nested message
         * to its default, leaving bitField0_ at 0.
         */
        private void initFields () {
            walletKey_ = "";
            containerId_ = "";
            correlationId_ = "";
            identity_ = Collections.emptyList();
            connectedToMyAvast_ = false;
            licenseAddtionalInfo_ = LicenseAdditionalInfo.getDefaultInstance();
        }
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so this caches 1 and always returns true.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes in field order: 1 to 3, each identity, field 5, then the nested message.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            // The size is computed and cached before any output.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getContainerIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getCorrelationIdBytes());
            }
            // Each Identity is a separate field-4 entry in list order; an empty list writes
            // nothing.
            for (int i = 0; i < identity_.size(); i++) {
                output.writeMessage(4, identity_.get(i));
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(5, connectedToMyAvast_);
            }
            // The nested message is written only when bit 0x10 is set, even though the field is
            // never null.
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeMessage(6, licenseAddtionalInfo_);
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * Adds every set field and every list entry, then caches the total.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, getWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getContainerIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, getCorrelationIdBytes());
            }
            // List entries are counted one by one, matching writeTo.
            for (int i = 0; i < identity_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, identity_.get(i));
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBoolSize(5, connectedToMyAvast_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeMessageSize(6, licenseAddtionalInfo_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one License through PARSER; failures surface as InvalidProtocolBufferException.
         */
        public static License parseFrom (InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields and its identity list into a new builder.
         */
        public static Builder newBuilder (License prototype) {
            return newBuilder().mergeLicense(prototype);
        }

        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart. Builder bit 0x8 marks the identity list as privately mutable, so
         * the account flag uses 0x10 and the nested info 0x20; buildPartial shifts both down one
         * place.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements LicenseOrBuilder {

            /**
             * Bits 0x1–0x4 for fields 1–3, 0x8 for list mutability, 0x10 for field 5, 0x20 for
             * field 6.
             */
            private int bitField0_;
            private Object walletKey_ = "";
            private Object containerId_ = "";
            private Object correlationId_ = "";
            private List<Identity> identity_ = Collections.emptyList();
            private boolean connectedToMyAvast_;
            private LicenseAdditionalInfo licenseAddtionalInfo_ = LicenseAdditionalInfo.getDefaultInstance();

            private Builder () {
                initFields();
            }

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                walletKey_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                containerId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                correlationId_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                identity_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                connectedToMyAvast_ = false;
                bitField0_ = (bitField0_ & ~0x00000010);
                licenseAddtionalInfo_ = LicenseAdditionalInfo.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergeLicense(buildPartial());
            }

            @Override
            public License getDefaultInstanceForType () {
                return License.getDefaultInstance();
            }

            @Override
            public License build () {
                License result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public License buildPartial () {
                License result = new License(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.walletKey_ = walletKey_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.containerId_ = containerId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.correlationId_ = correlationId_;
                // A mutable list is wrapped read-only and its flag cleared before the message
                // takes it, so the next change here copies it first.
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    identity_ = Collections.unmodifiableList(identity_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.identity_ = identity_;
                // Builder bit 0x10 becomes message bit 0x8 for field 5.
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.connectedToMyAvast_ = connectedToMyAvast_;
                // Builder bit 0x20 becomes message bit 0x10 for field 6.
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.licenseAddtionalInfo_ = licenseAddtionalInfo_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeLicense((License) other);
            }

            /**
             * Copies set text fields directly, appends other's identities, sets the account flag
             * through its setter and merges the nested info rather than replacing it.
             */
            public Builder mergeLicense (License other) {
                if (other == License.getDefaultInstance()) return this;
                if (other.hasWalletKey()) {
                    bitField0_ |= 0x00000001;
                    walletKey_ = other.walletKey_;
                }
                if (other.hasContainerId()) {
                    bitField0_ |= 0x00000002;
                    containerId_ = other.containerId_;
                }
                if (other.hasCorrelationId()) {
                    bitField0_ |= 0x00000004;
                    correlationId_ = other.correlationId_;
                }
                // An empty list here adopts other's read-only list and clears the mutable flag;
                // otherwise the list is made private and other's entries appended. Example: ours
                // [A] and other [B] give [A, B].
                if (!other.identity_.isEmpty()) {
                    if (identity_.isEmpty()) {
                        identity_ = other.identity_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureIdentityIsMutable();
                        identity_.addAll(other.identity_);
                    }
                }
                // Only a set flag in other is copied, so an unset one never clears ours.
                if (other.hasConnectedToAccount()) {
                    setConnectedToAccount(other.getConnectedToAccount());
                }
                // Merged field by field through mergeLicenseAdditionalInfo, so values already in
                // this builder survive where other leaves them unset.
                if (other.hasLicenseAdditionalInfo()) {
                    mergeLicenseAdditionalInfo(other.getLicenseAdditionalInfo());
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                License parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The finally block merges what this catch assigns before rethrowing.
                    parsedMessage = (License) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeLicense(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copies the list into a new ArrayList the first time it must change, covering the
             * shared empty list, an adopted list and one frozen by buildPartial.
             */
            private void ensureIdentityIsMutable () {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    identity_ = new ArrayList<Identity>(identity_);
                    bitField0_ |= 0x00000008;
                }
            }

            /**
             * Sets builder bit 0x10; buildPartial moves it to message bit 0x8.
             */
            public Builder setConnectedToAccount (boolean value) {
                bitField0_ |= 0x00000010;
                connectedToMyAvast_ = value;
                return this;
            }

            /**
             * Merges into the held value only when one other than the shared default is set;
             * otherwise value replaces it. Example: held period "x" merged with info carrying only
             * a device count keeps "x" and gains the count.
             */
            public Builder mergeLicenseAdditionalInfo (LicenseAdditionalInfo value) {
                if (((bitField0_ & 0x00000020) == 0x00000020) &&
                        licenseAddtionalInfo_ != LicenseAdditionalInfo.getDefaultInstance()) {
                    licenseAddtionalInfo_ =
                            LicenseAdditionalInfo.newBuilder(licenseAddtionalInfo_).mergeLicenseAdditionalInfo(value).buildPartial();
                } else {
                    licenseAddtionalInfo_ = value;
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }
        }

        static {
            // Shared default with an empty list, default nested info and no bits.
            defaultInstance = new License(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser used by parseFrom and Builder.mergeFrom.
         */
        public static Parser<License> PARSER = new AbstractParser<License>() {
            @Override
            public License parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new License(input, extensionRegistry);
            }
        };
    }

    /**
     * Empty marker type shared by ClientInfo and its Builder.
     */
    public interface ClientInfoOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * Client description with nineteen fields: platform enum (1), client parameters (2), guid and
     * OEM id (3, 4), four per-platform nested messages (5–8), a repeated Identity list (9), ten
     * text fields (10–15, 17–19) and a test-call boolean (16). The list has no presence bit, so
     * field n uses message bit 1 << (n − 1) up to field 8 and 1 << (n − 2) from field 10; the
     * Builder keeps 1 << (n − 1) throughout and shifts in buildPartial.
     */
    public  static final class ClientInfo extends
            GeneratedMessageLite
            implements ClientInfoOrBuilder {
        @Override
        public ClientInfo getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use ClientInfo.newBuilder() to construct.
        private ClientInfo (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        private ClientInfo (boolean noInit) {}

        private static final ClientInfo defaultInstance;
        public static ClientInfo getDefaultInstance () {
            return defaultInstance;
        }

        private ClientInfo (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local flag: bit 0x100 records that a fresh ArrayList exists for field 9. It is
            // separate from bitField0_, where 0x100 means field 10 is present.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Case 8 is field 1 as a varint; Platform knows 0 to 5, so for example 6
                        // is dropped and the bit stays clear.
                        case 8: {
                            Platform value = Platform.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                platform_ = value;
                            }
                            break;
                        }
                        // Case 18 is field 2; a second occurrence is merged into the first through
                        // a builder copy.
                        case 18: {
                            ClientProtos.ClientParameters.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = clientParameters_.toBuilder();
                            }
                            clientParameters_ = input.readMessage(ClientProtos.ClientParameters.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeClientParameters(clientParameters_);
                                clientParameters_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Cases 26 and 34 are fields 3 and 4; raw bytes are stored.
                        case 26:
                            bitField0_ |= 0x00000004;
                            guid_ = input.readBytes();
                            break;
                        case 34:
                            bitField0_ |= 0x00000008;
                            oemId_ = input.readBytes();
                            break;
                        // Case 42 is field 5; repeated AndroidInfo values merge, which also
                        // concatenates their payment-provider lists.
                        case 42: {
                            AndroidInfo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                                subBuilder = androidInfo_.toBuilderCopy();
                            }
                            androidInfo_ = input.readMessage(AndroidInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAndroidInfo(androidInfo_);
                                androidInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        // Case 50 is field 6, read as a DeviceResponse and merged on repetition.
                        case 50: {
                            DeviceResponse.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                                subBuilder = iosInfo_.toBuilderCopy();
                            }
                            iosInfo_ = input.readMessage(DeviceResponse.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeDeviceResponse(iosInfo_);
                                iosInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        // Case 58 is field 7, read as a DeviceRequest and merged on repetition.
                        case 58: {
                            DeviceRequest.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                                subBuilder = macInfo_.toBuilderCopy();
                            }
                            macInfo_ = input.readMessage(DeviceRequest.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeDeviceRequest(macInfo_);
                                macInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        // Case 66 is field 8, read as a DummyMessage; a later occurrence's bytes
                        // replace the earlier ones when set.
                        case 66: {
                            DummyMessage.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                                subBuilder = linuxInfo_.toBuilderCopy();
                            }
                            linuxInfo_ = input.readMessage(DummyMessage.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeDummyMessage(linuxInfo_);
                                linuxInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000080;
                            break;
                        }
                        case 74:
                            // The first field-9 entry replaces the shared empty list with a new
                            // ArrayList; later entries are appended in wire order.
                            if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                                identities_ = new ArrayList<Identity>();
                                mutable_bitField0_ |= 0x00000100;
                            }
                            identities_.add(input.readMessage(Identity.PARSER, extensionRegistry));
                            break;
                        // Case 82 is field 10; it sets bitField0_ bit 0x100, not the local list
                        // flag of the same value.
                        case 82:
                            bitField0_ |= 0x00000100;
                            productFamily_ = input.readBytes();
                            break;
                        case 90:
                            bitField0_ |= 0x00000200;
                            productEdition_ = input.readBytes();
                            break;
                        case 98:
                            bitField0_ |= 0x00000400;
                            usedWalletKey_ = input.readBytes();
                            break;
                        case 106:
                            bitField0_ |= 0x00000800;
                            usedContainerId_ = input.readBytes();
                            break;
                        case 114:
                            bitField0_ |= 0x00001000;
                            abTestingFlag_ = input.readBytes();
                            break;
                        case 122:
                            bitField0_ |= 0x00002000;
                            uiLocale_ = input.readBytes();
                            break;
                        // 128 = 16 << 3 with varint type; from field 16 on the tag no longer fits
                        // in 7 bits, so it takes two bytes on the wire.
                        case 128:
                            bitField0_ |= 0x00004000;
                            testCall_ = input.readBool();
                            break;
                        // 138 = (17 << 3) | 2; cases 146 and 154 follow the same rule for fields
                        // 18 and 19.
                        case 138:
                            bitField0_ |= 0x00008000;
                            appVersion_ = input.readBytes();
                            break;
                        case 146:
                            bitField0_ |= 0x00010000;
                            installerId_ = input.readBytes();
                            break;
                        case 154:
                            bitField0_ |= 0x00020000;
                            smbTrial_ = input.readBytes();
                            break;
                        default:
                            // Other tags go to parseUnknownField; false ends the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial ClientInfo travels with the exception for builders to merge.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // The identity list is made read-only in every outcome; with no entries the shared
                // empty list remains.
                if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                    identities_ = Collections.unmodifiableList(identities_);
                }
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<ClientInfo> getParserForType () {
            return PARSER;
        }

        /**
         * Bits 0x1–0x80 mark fields 1–8; from field 10 the bit is 1 << (n − 2), so field 19 uses
         * 0x20000.
         */
        private int bitField0_;

        /**
         * Never null; defaults to UNKNOWN_PLATFORM.
         */
        private Platform platform_;
        public boolean hasPlatform () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public Platform getPlatform () {
            return platform_;
        }

        /**
         * Never null; defaults to the ClientParameters shared default instance.
         */
        private ClientProtos.ClientParameters clientParameters_;
        public boolean hasClientParameters () {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public ClientProtos.ClientParameters getClientParameters () {
            return clientParameters_;
        }

        /**
         * Field 3 text value, stored as String or ByteString.
         */
        private Object guid_;
        public boolean hasGuid () {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * Encodes a held String once and stores the bytes.
         */
        public ByteString getGuidBytes () {
            Object ref = guid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                guid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object oemId_;
        public boolean hasOemId () {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public ByteString getOemIdBytes () {
            Object ref = oemId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                oemId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Never null; AndroidInfo's default stands in while bit 0x10 is clear.
         */
        private AndroidInfo androidInfo_;
        public boolean hasAndroidInfo () {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public AndroidInfo getAndroidInfo () {
            return androidInfo_;
        }

        /**
         * DeviceResponse at field 6; defaults to that type's shared instance.
         */
        private DeviceResponse iosInfo_;
        public boolean hasIosInfo () {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public DeviceResponse getIosInfo () {
            return iosInfo_;
        }

        /**
         * DeviceRequest at field 7; defaults to that type's shared instance.
         */
        private DeviceRequest macInfo_;
        public boolean hasMacInfo () {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public DeviceRequest getMacInfo () {
            return macInfo_;
        }

        /**
         * DummyMessage at field 8; defaults to that type's shared instance.
         */
        private DummyMessage linuxInfo_;
        public boolean hasLinuxInfo () {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        public DummyMessage getLinuxInfo () {
            return linuxInfo_;
        }

        /**
         * Repeated field without a presence bit; read-only after parsing or building.
         */
        private List<Identity> identities_;

        /**
         * Field 10 text value with message bit 0x100.
         */
        private Object productFamily_;
        public boolean hasProductFamily () {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        public ByteString getProductFamilyBytes () {
            Object ref = productFamily_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                productFamily_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object productEdition_;
        public boolean hasProductEdition () {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        public ByteString getProductEditionBytes () {
            Object ref = productEdition_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                productEdition_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 12 text value with message bit 0x400.
         */
        private Object usedWalletKey_;
        public boolean hasUsedWalletKey () {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        public ByteString getUsedWalletKeyBytes () {
            Object ref = usedWalletKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                usedWalletKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object usedContainerId_;
        public boolean hasUsedContainerId () {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        public ByteString getUsedContainerIdBytes () {
            Object ref = usedContainerId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                usedContainerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 14 text value with message bit 0x1000.
         */
        private Object abTestingFlag_;
        public boolean hasAbTestingFlag () {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        public ByteString getAbTestingFlagBytes () {
            Object ref = abTestingFlag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                abTestingFlag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object uiLocale_;
        public boolean hasUiLocale () {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        public ByteString getUiLocaleBytes () {
            Object ref = uiLocale_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                uiLocale_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 16 boolean with message bit 0x4000; false is still written when the bit is set.
         */
        private boolean testCall_;
        public boolean hasTestCall () {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        public boolean getTestCall () {
            return testCall_;
        }

        private Object appVersion_;
        public boolean hasAppVersion () {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }
        public ByteString getAppVersionBytes () {
            Object ref = appVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                appVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object installerId_;
        public boolean hasInstallerId () {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }
        public ByteString getInstallerIdBytes () {
            Object ref = installerId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                installerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 19 text value with message bit 0x20000, the highest bit used.
         */
        private Object smbTrial_;
        public boolean hasSmbTrial () {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }
        public ByteString getSmbTrialBytes () {
            Object ref = smbTrial_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                smbTrial_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Resets every field, including nested messages to their shared defaults and the list to
         * the shared empty list; bitField0_ stays 0.
         */
        private void initFields () {
            platform_ = Platform.UNKNOWN_PLATFORM;
            clientParameters_ = ClientProtos.ClientParameters.getDefaultInstance();
            guid_ = "";
            oemId_ = "";
            androidInfo_ = AndroidInfo.getDefaultInstance();
            iosInfo_ = DeviceResponse.getDefaultInstance();
            macInfo_ = DeviceRequest.getDefaultInstance();
            linuxInfo_ = DummyMessage.getDefaultInstance();
            identities_ = Collections.emptyList();
            productFamily_ = "";
            productEdition_ = "";
            usedWalletKey_ = "";
            usedContainerId_ = "";
            abTestingFlag_ = "";
            uiLocale_ = "";
            testCall_ = false;
            appVersion_ = "";
            installerId_ = "";
            smbTrial_ = "";
        }
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so this caches 1 and always returns true.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes set fields in ascending field order, with the identity list between fields 8 and
         * 10.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            // Size first, so the cached total and byte forms are ready before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The platform goes out as its wire number from getNumber.
                output.writeEnum(1, platform_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, clientParameters_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getGuidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getOemIdBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeMessage(5, androidInfo_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeMessage(6, iosInfo_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeMessage(7, macInfo_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeMessage(8, linuxInfo_);
            }
            // Each Identity is a separate field-9 entry; an empty list writes nothing.
            for (int i = 0; i < identities_.size(); i++) {
                output.writeMessage(9, identities_.get(i));
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(10, getProductFamilyBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBytes(11, getProductEditionBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBytes(12, getUsedWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBytes(13, getUsedContainerIdBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(14, getAbTestingFlagBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeBytes(15, getUiLocaleBytes());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeBool(16, testCall_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeBytes(17, getAppVersionBytes());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBytes(18, getInstallerIdBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeBytes(19, getSmbTrialBytes());
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * Sums every set field and list entry, then caches the total.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeEnumSize(1, platform_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeMessageSize(2, clientParameters_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, getGuidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBytesSize(4, getOemIdBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeMessageSize(5, androidInfo_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeMessageSize(6, iosInfo_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeMessageSize(7, macInfo_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeMessageSize(8, linuxInfo_);
            }
            // Identities are counted one by one, matching writeTo.
            for (int i = 0; i < identities_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(9, identities_.get(i));
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeBytesSize(10, getProductFamilyBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream.computeBytesSize(11, getProductEditionBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream.computeBytesSize(12, getUsedWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream.computeBytesSize(13, getUsedContainerIdBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream.computeBytesSize(14, getAbTestingFlagBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream.computeBytesSize(15, getUiLocaleBytes());
            }
            // Field 16 needs a two-byte tag, so computeBoolSize(16, …) is 2 + 1 = 3 bytes, versus
            // 2 for a boolean with a field number below 16.
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream.computeBoolSize(16, testCall_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream.computeBytesSize(17, getAppVersionBytes());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream.computeBytesSize(18, getInstallerIdBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream.computeBytesSize(19, getSmbTrialBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one ClientInfo through PARSER; failures surface as InvalidProtocolBufferException.
         */
        public static ClientInfo parseFrom (InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields and its identity list into a new builder.
         */
        public static Builder newBuilder (ClientInfo prototype) {
            return newBuilder().mergeClientInfo(prototype);
        }

        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart. Builder field n always uses bit 1 << (n − 1), with 0x100 reserved
         * for the identity list's mutable flag; buildPartial shifts the bits of fields 10–19 down
         * one place into the message mask.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements ClientInfoOrBuilder {

            /**
             * Layout: 0x1–0x80 for fields 1–8, 0x100 for list mutability, 0x200–0x40000 for fields
             * 10–19.
             */
            private int bitField0_;
            private boolean testCall_;
            private Platform platform_ = Platform.UNKNOWN_PLATFORM;
            private ClientProtos.ClientParameters clientParameters_ = ClientProtos.ClientParameters.getDefaultInstance();
            private Object guid_ = "";
            private Object oemId_ = "";
            private AndroidInfo androidInfo_ = AndroidInfo.getDefaultInstance();
            private DeviceResponse iosInfo_ = DeviceResponse.getDefaultInstance();
            private DeviceRequest macInfo_ = DeviceRequest.getDefaultInstance();
            private DummyMessage linuxInfo_ = DummyMessage.getDefaultInstance();
            private List<Identity> identities_ = Collections.emptyList();
            private Object productFamily_ = "";
            private Object productEdition_ = "";
            private Object usedWalletKey_ = "";
            private Object usedContainerId_ = "";
            private Object abTestingFlag_ = "";
            private Object uiLocale_ = "";
            private Object appVersion_ = "";
            private Object installerId_ = "";
            private Object smbTrial_ = "";

            private Builder () {
                initFields();
            }

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                platform_ = Platform.UNKNOWN_PLATFORM;
                bitField0_ = (bitField0_ & ~0x00000001);
                clientParameters_ = ClientProtos.ClientParameters.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                guid_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                oemId_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                androidInfo_ = AndroidInfo.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000010);
                iosInfo_ = DeviceResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000020);
                macInfo_ = DeviceRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000040);
                linuxInfo_ = DummyMessage.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000080);
                identities_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000100);
                productFamily_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                productEdition_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                usedWalletKey_ = "";
                bitField0_ = (bitField0_ & ~0x00000800);
                usedContainerId_ = "";
                bitField0_ = (bitField0_ & ~0x00001000);
                abTestingFlag_ = "";
                bitField0_ = (bitField0_ & ~0x00002000);
                uiLocale_ = "";
                bitField0_ = (bitField0_ & ~0x00004000);
                testCall_ = false;
                bitField0_ = (bitField0_ & ~0x00008000);
                appVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00010000);
                installerId_ = "";
                bitField0_ = (bitField0_ & ~0x00020000);
                smbTrial_ = "";
                bitField0_ = (bitField0_ & ~0x00040000);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergeClientInfo(buildPartial());
            }

            @Override
            public ClientInfo getDefaultInstanceForType () {
                return ClientInfo.getDefaultInstance();
            }

            @Override
            public ClientInfo build () {
                ClientInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ClientInfo buildPartial () {
                ClientInfo result = new ClientInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.platform_ = platform_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.clientParameters_ = clientParameters_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.guid_ = guid_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.oemId_ = oemId_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.androidInfo_ = androidInfo_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.iosInfo_ = iosInfo_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.macInfo_ = macInfo_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.linuxInfo_ = linuxInfo_;
                // A mutable list is wrapped read-only and its flag cleared before being handed
                // over, so the next change here copies it first.
                if (((bitField0_ & 0x00000100) == 0x00000100)) {
                    identities_ = Collections.unmodifiableList(identities_);
                    bitField0_ = (bitField0_ & ~0x00000100);
                }
                result.identities_ = identities_;
                // Builder bit 0x200 for field 10 becomes message bit 0x100; the following checks
                // repeat the same one-place shift up to field 19.
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.productFamily_ = productFamily_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.productEdition_ = productEdition_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.usedWalletKey_ = usedWalletKey_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.usedContainerId_ = usedContainerId_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.abTestingFlag_ = abTestingFlag_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.uiLocale_ = uiLocale_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.testCall_ = testCall_;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.appVersion_ = appVersion_;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.installerId_ = installerId_;
                // Builder bit 0x40000 for field 19 becomes message bit 0x20000.
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.smbTrial_ = smbTrial_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeClientInfo((ClientInfo) other);
            }

            /**
             * Copies set scalar fields, merges set nested messages into those held here, and
             * appends other's identities; text fields take the stored String or ByteString object.
             */
            public Builder mergeClientInfo (ClientInfo other) {
                // The bitless default is skipped by reference since merging it changes nothing.
                if (other == ClientInfo.getDefaultInstance()) return this;
                if (other.hasPlatform()) {
                    setPlatform(other.getPlatform());
                }
                // Nested values merge rather than replace, so parameters already in this builder
                // survive where other leaves them unset.
                if (other.hasClientParameters()) {
                    mergeClientParameters(other.getClientParameters());
                }
                if (other.hasGuid()) {
                    bitField0_ |= 0x00000004;
                    guid_ = other.guid_;
                }
                if (other.hasOemId()) {
                    bitField0_ |= 0x00000008;
                    oemId_ = other.oemId_;
                }
                if (other.hasAndroidInfo()) {
                    mergeAndroidInfo(other.getAndroidInfo());
                }
                if (other.hasIosInfo()) {
                    mergeIosInfo(other.getIosInfo());
                }
                if (other.hasMacInfo()) {
                    mergeMacInfo(other.getMacInfo());
                }
                if (other.hasLinuxInfo()) {
                    mergeLinuxInfo(other.getLinuxInfo());
                }
                // An empty list here adopts other's read-only list and clears the mutable flag;
                // otherwise the list is made private and other's entries appended.
                if (!other.identities_.isEmpty()) {
                    if (identities_.isEmpty()) {
                        identities_ = other.identities_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                    } else {
                        ensureIdentitiesIsMutable();
                        identities_.addAll(other.identities_);
                    }
                }
                // Message bit 0x200 in other is field 11 in its own numbering, but here it is read
                // through hasProductFamily, and builder bit 0x200 is set for field 10 accordingly.
                if (other.hasProductFamily()) {
                    bitField0_ |= 0x00000200;
                    productFamily_ = other.productFamily_;
                }
                if (other.hasProductEdition()) {
                    bitField0_ |= 0x00000400;
                    productEdition_ = other.productEdition_;
                }
                if (other.hasUsedWalletKey()) {
                    bitField0_ |= 0x00000800;
                    usedWalletKey_ = other.usedWalletKey_;
                }
                if (other.hasUsedContainerId()) {
                    bitField0_ |= 0x00001000;
                    usedContainerId_ = other.usedContainerId_;
                }
                if (other.hasAbTestingFlag()) {
                    bitField0_ |= 0x00002000;
                    abTestingFlag_ = other.abTestingFlag_;
                }
                if (other.hasUiLocale()) {
                    bitField0_ |= 0x00004000;
                    uiLocale_ = other.uiLocale_;
                }
                // Only a set flag in other is copied, so an unset one never clears ours.
                if (other.hasTestCall()) {
                    setTestCall(other.getTestCall());
                }
                if (other.hasAppVersion()) {
                    bitField0_ |= 0x00010000;
                    appVersion_ = other.appVersion_;
                }
                if (other.hasInstallerId()) {
                    bitField0_ |= 0x00020000;
                    installerId_ = other.installerId_;
                }
                if (other.hasSmbTrial()) {
                    bitField0_ |= 0x00040000;
                    smbTrial_ = other.smbTrial_;
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ClientInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The finally block merges what this catch assigns before rethrowing.
                    parsedMessage = (ClientInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeClientInfo(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Rejects null so getNumber in writeTo always has a value.
             */
            public Builder setPlatform (Platform value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                platform_ = value;
                return this;
            }

            /**
             * Replaces the parameters outright, unlike mergeClientParameters.
             */
            public Builder setClientParameters (ClientProtos.ClientParameters value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                clientParameters_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Merges through a builder seeded with the held parameters only when a non-default
             * value is held; otherwise value is stored directly. Bit 0x2 is set either way.
             */
            public Builder mergeClientParameters (ClientProtos.ClientParameters value) {
                if (((bitField0_ & 0x00000002) == 0x00000002) &&
                        clientParameters_ != ClientProtos.ClientParameters.getDefaultInstance()) {
                    clientParameters_ =
                            ClientProtos.ClientParameters.newBuilder(clientParameters_).mergeClientParameters(value).buildPartial();
                } else {
                    clientParameters_ = value;
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Rejects null and marks field 3 present.
             */
            public Builder setGuid (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                guid_ = value;
                return this;
            }

            /**
             * Replaces the AndroidInfo outright and marks it present.
             */
            public Builder setAndroidInfo (AndroidInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                androidInfo_ = value;
                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * Combines with the held AndroidInfo when one other than the default is set, which
             * also concatenates the two payment-provider lists; otherwise stores value.
             */
            public Builder mergeAndroidInfo (AndroidInfo value) {
                if (((bitField0_ & 0x00000010) == 0x00000010) &&
                        androidInfo_ != AndroidInfo.getDefaultInstance()) {
                    androidInfo_ =
                            AndroidInfo.newBuilder(androidInfo_).mergeAndroidInfo(value).buildPartial();
                } else {
                    androidInfo_ = value;
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * Combines two DeviceResponse values through that type's merge, so their Devices merge
             * in turn.
             */
            public Builder mergeIosInfo (DeviceResponse value) {
                if (((bitField0_ & 0x00000020) == 0x00000020) &&
                        iosInfo_ != DeviceResponse.getDefaultInstance()) {
                    iosInfo_ =
                            DeviceResponse.newBuilder(iosInfo_).mergeDeviceResponse(value).buildPartial();
                } else {
                    iosInfo_ = value;
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            /**
             * Same combine-or-store rule for the DeviceRequest at field 7.
             */
            public Builder mergeMacInfo (DeviceRequest value) {
                if (((bitField0_ & 0x00000040) == 0x00000040) &&
                        macInfo_ != DeviceRequest.getDefaultInstance()) {
                    macInfo_ =
                            DeviceRequest.newBuilder(macInfo_).mergeDeviceRequest(value).buildPartial();
                } else {
                    macInfo_ = value;
                }
                bitField0_ |= 0x00000040;
                return this;
            }

            /**
             * Combine-or-store for the DummyMessage at field 8; a set value in value replaces the
             * held bytes.
             */
            public Builder mergeLinuxInfo (DummyMessage value) {
                if (((bitField0_ & 0x00000080) == 0x00000080) &&
                        linuxInfo_ != DummyMessage.getDefaultInstance()) {
                    linuxInfo_ =
                            DummyMessage.newBuilder(linuxInfo_).mergeDummyMessage(value).buildPartial();
                } else {
                    linuxInfo_ = value;
                }
                bitField0_ |= 0x00000080;
                return this;
            }

            /**
             * Copies the list into a new ArrayList the first time it must change, whether it is
             * the shared empty list, an adopted list or one frozen by buildPartial.
             */
            private void ensureIdentitiesIsMutable () {
                if (!((bitField0_ & 0x00000100) == 0x00000100)) {
                    identities_ = new ArrayList<Identity>(identities_);
                    bitField0_ |= 0x00000100;
                }
            }

            /**
             * Appends in iteration order after making the list private, so earlier built messages
             * keep their lists.
             */
            public Builder addAllIdentities (Iterable<? extends Identity> values) {
                ensureIdentitiesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, identities_);
                return this;
            }

            /**
             * Rejects null; builder bit 0x200 becomes message bit 0x100 at build time.
             */
            public Builder setProductFamily (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                productFamily_ = value;
                return this;
            }

            public Builder setProductEdition (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                productEdition_ = value;
                return this;
            }

            /**
             * Rejects null and marks field 12 with builder bit 0x800.
             */
            public Builder setUsedWalletKey (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                usedWalletKey_ = value;
                return this;
            }

            public Builder setUsedContainerId (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00001000;
                usedContainerId_ = value;
                return this;
            }

            /**
             * Rejects null; builder bit 0x4000 is field 15, which buildPartial moves to message
             * bit 0x2000.
             */
            public Builder setUiLocale (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                uiLocale_ = value;
                return this;
            }

            /**
             * Builder bit 0x8000 for field 16, moved to message bit 0x4000 at build time.
             */
            public Builder setTestCall (boolean value) {
                bitField0_ |= 0x00008000;
                testCall_ = value;
                return this;
            }

            /**
             * Rejects null and marks field 17 with builder bit 0x10000.
             */
            public Builder setAppVersion (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00010000;
                appVersion_ = value;
                return this;
            }

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }
        }

        static {
            // Shared default whose nested fields are the other types' defaults and whose list is
            // empty.
            defaultInstance = new ClientInfo(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser used by parseFrom and Builder.mergeFrom.
         */
        public static Parser<ClientInfo> PARSER = new AbstractParser<ClientInfo>() {
            @Override
            public ClientInfo parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ClientInfo(input, extensionRegistry);
            }
        };
    }

    /**
     * Empty marker type shared by Identity and its Builder.
     */
    public interface IdentityOrBuilder
            extends
            MessageLiteOrBuilder {
    }

    /**
     * An identity entry: an IdentityProvider enum (field 1), an id (field 2) and a security token
     * (field 3), with bits 0x1, 0x2 and 0x4. License and ClientInfo keep lists of these.
     */
    public  static final class Identity extends
            GeneratedMessageLite
            implements IdentityOrBuilder {
        @Override
        public Identity getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        // Use Identity.newBuilder() to construct.
        private Identity (GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        /**
         * Used only by the static block, which then calls initFields.
         */
        private Identity (boolean noInit) {}

        private static final Identity defaultInstance;
        public static Identity getDefaultInstance () {
            return defaultInstance;
        }

        private Identity (
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first, so an entry without a provider reads as UNKNOWN_IDENTITY_PROVIDER.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Case 8 is field 1 as a varint; numbers without a constant, such as 2 or
                        // 6, make valueOf return null, so the provider is dropped and its bit
                        // stays clear.
                        case 8: {
                            IdentityProvider value = IdentityProvider.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                provider_ = value;
                            }
                            break;
                        }
                        // Cases 18 and 26 are fields 2 and 3, length-delimited; raw bytes are
                        // stored.
                        case 18:
                            bitField0_ |= 0x00000002;
                            id_ = input.readBytes();
                            break;
                        case 26:
                            bitField0_ |= 0x00000004;
                            securityToken_ = input.readBytes();
                            break;
                        default:
                            // Other tags go to parseUnknownField; false ends the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial Identity travels with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<Identity> getParserForType () {
            return PARSER;
        }

        private int bitField0_;

        /**
         * Never null; defaults to UNKNOWN_IDENTITY_PROVIDER.
         */
        private IdentityProvider provider_;
        public boolean hasProvider () {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public IdentityProvider getProvider () {
            return provider_;
        }

        /**
         * Holds String or ByteString, converted by getIdBytes on demand.
         */
        private Object id_;
        public boolean hasId () {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Encodes a held String once and stores the bytes for later calls.
         */
        public ByteString getIdBytes () {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 3 value, stored and converted like the id.
         */
        private Object securityToken_;
        public boolean hasSecurityToken () {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public ByteString getSecurityTokenBytes () {
            Object ref = securityToken_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                securityToken_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Resets the three fields; bitField0_ stays 0.
         */
        private void initFields () {
            provider_ = IdentityProvider.UNKNOWN_IDENTITY_PROVIDER;
            id_ = "";
            securityToken_ = "";
        }
        private byte memoizedIsInitialized = -1;
        /**
         * No field is required, so this caches 1 and always returns true.
         */
        @Override
        public final boolean isInitialized () {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the provider's wire number, then id and token, each only when set.
         */
        @Override
        public void writeTo (CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, provider_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getSecurityTokenBytes());
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * Example: only id "abc" set gives computeBytesSize(2, …) = 1 + 1 + 3 = 5.
         */
        @Override
        public int getSerializedSize () {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeEnumSize(1, provider_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, getSecurityTokenBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace ()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads one Identity through PARSER.
         */
        public static Identity parseFrom (InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder () {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType () {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields into a new builder.
         */
        public static Builder newBuilder (Identity prototype) {
            return newBuilder().mergeIdentity(prototype);
        }

        @Override
        public Builder toBuilder () {
            return toBuilderCopy();
        }

        public Builder toBuilderCopy () {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart whose three bits match the message's.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements IdentityOrBuilder {

            private int bitField0_;
            private IdentityProvider provider_ = IdentityProvider.UNKNOWN_IDENTITY_PROVIDER;
            private Object id_ = "";
            private Object securityToken_ = "";

            private Builder () {
                initFields();
            }

            private static Builder create () {
                return new Builder();
            }

            @Override
            public Builder clear () {
                super.clear();
                provider_ = IdentityProvider.UNKNOWN_IDENTITY_PROVIDER;
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                securityToken_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Builder clone () {
                return create().mergeIdentity(buildPartial());
            }

            @Override
            public Identity getDefaultInstanceForType () {
                return Identity.getDefaultInstance();
            }

            @Override
            public Identity build () {
                Identity result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Identity buildPartial () {
                Identity result = new Identity(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.provider_ = provider_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.securityToken_ = securityToken_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom (GeneratedMessageLite other) {
                return mergeIdentity((Identity) other);
            }

            /**
             * Copies each field set in other: the provider through its setter, the id and token as
             * stored objects.
             */
            public Builder mergeIdentity (Identity other) {
                if (other == Identity.getDefaultInstance()) return this;
                if (other.hasProvider()) {
                    setProvider(other.getProvider());
                }
                if (other.hasId()) {
                    bitField0_ |= 0x00000002;
                    id_ = other.id_;
                }
                if (other.hasSecurityToken()) {
                    bitField0_ |= 0x00000004;
                    securityToken_ = other.securityToken_;
                }
                return this;
            }

            @Override
            public Builder mergeFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Identity parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The finally block merges what this catch assigns before rethrowing.
                    parsedMessage = (Identity) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeIdentity(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Rejects null so writeTo's getNumber call always has a value.
             */
            public Builder setProvider (IdentityProvider value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                provider_ = value;
                return this;
            }

            /**
             * Rejects null; the String is encoded only when the bytes getter runs.
             */
            public Builder setId (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                id_ = value;
                return this;
            }

            /**
             * Rejects null and marks field 3 present.
             */
            public Builder setSecurityToken (String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                securityToken_ = value;
                return this;
            }

            private void initFields () {
            }

            @Override
            public final boolean isInitialized () {
                return true;
            }
        }

        static {
            // Shared default with no bits set.
            defaultInstance = new Identity(true);
            defaultInstance.initFields();
        }

        /**
         * Shared parser; License and ClientInfo read their identity lists with it.
         */
        public static Parser<Identity> PARSER = new AbstractParser<Identity>() {
            @Override
            public Identity parsePartialFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Identity(input, extensionRegistry);
            }
        };
    }

    /**
     * Payment-provider codes. The constructor discards its first argument, the declaration index,
     * and keeps the second as the wire number returned by getNumber. Most constants use the same
     * number for both, but the constants at index 5 and 6 carry wire numbers 6 and 5, so ordinal()
     * must not stand in for getNumber.
     */
    public enum PaymentProvider implements Internal.EnumLite {
        UNKNOWN_PAYMENT_PROVIDER(0, 0),
        INTERNAL(1, 1),
        INTERNAL_TEST(2, 2),
        GOOGLE_PLAY(3, 3),
        APPLE_STORE_IOS(4, 4),
        /**
         * Declared sixth but numbered 6 on the wire; valueOf(6) returns it.
         */
        APPLE_STORE_MAC(5, 6),
        /**
         * Declared seventh but numbered 5 on the wire; valueOf(5) returns it.
         */
        DIGITAL_RIVER(6, 5),
        CLEVER_BRIDGE(7, 7),
        NEXWAY(8, 8),
        FORTUMO(9, 9);

        public static final int APPLE_STORE_IOS_VALUE = 4;
        public static final int APPLE_STORE_MAC_VALUE = 6;
        public static final int CLEVER_BRIDGE_VALUE = 7;
        public static final int DIGITAL_RIVER_VALUE = 5;
        public static final int FORTUMO_VALUE = 9;
        public static final int GOOGLE_PLAY_VALUE = 3;
        public static final int INTERNAL_TEST_VALUE = 2;
        public static final int INTERNAL_VALUE = 1;
        public static final int NEXWAY_VALUE = 8;
        public static final int UNKNOWN_PAYMENT_PROVIDER_VALUE = 0;
        /**
         * Lookup object for the library; it answers through valueOf, so unknown numbers also yield
         * null here.
         */
        private static Internal.EnumLiteMap<PaymentProvider> internalValueMap =
                new Internal.EnumLiteMap<PaymentProvider>() {
                    @Override
                    public PaymentProvider findValueByNumber (int number) {
                        return PaymentProvider.valueOf(number);
                    }
                };
        /**
         * The wire number, fixed at construction.
         */
        private final int value;

        @Override
        public final int getNumber () {
            return value;
        }

        /**
         * Maps a wire number to its constant by switch; numbers 0 to 9 each have one, and anything
         * else returns null, which the parse loops treat as a value to drop.
         */
        public static PaymentProvider valueOf (int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_PAYMENT_PROVIDER;
                case 1:
                    return INTERNAL;
                case 2:
                    return INTERNAL_TEST;
                case 3:
                    return GOOGLE_PLAY;
                case 4:
                    return APPLE_STORE_IOS;
                case 5:
                    return DIGITAL_RIVER;
                case 6:
                    return APPLE_STORE_MAC;
                case 7:
                    return CLEVER_BRIDGE;
                case 8:
                    return NEXWAY;
                case 9:
                    return FORTUMO;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PaymentProvider> internalGetValueMap () {
            return internalValueMap;
        }

        /**
         * The index argument is ignored; only the wire number is stored.
         */
        PaymentProvider (int index, int value) {
            this.value = value;
        }
    }

    /**
     * Kinds of license offered, with wire numbers 0 to 3 equal to their declaration order.
     */
    public enum LicenseType implements Internal.EnumLite {
        UNKNOWN_LICENSE_TYPE(0, 0),
        SUBSCRIPTION(1, 1),
        ONE_TIME(2, 2),
        CONSUMABLE(3, 3);

        public static final int CONSUMABLE_VALUE = 3;
        public static final int ONE_TIME_VALUE = 2;
        public static final int SUBSCRIPTION_VALUE = 1;
        public static final int UNKNOWN_LICENSE_TYPE_VALUE = 0;
        /**
         * Lookup object that defers to valueOf, returning null for numbers outside 0 to 3.
         */
        private static Internal.EnumLiteMap<LicenseType> internalValueMap =
                new Internal.EnumLiteMap<LicenseType>() {
                    @Override
                    public LicenseType findValueByNumber (int number) {
                        return LicenseType.valueOf(number);
                    }
                };
        private final int value;

        @Override
        public final int getNumber () {
            return value;
        }

        /**
         * Returns the constant for 0 to 3 and null for any other number, which ProductOffer's
         * parse loop then drops.
         */
        public static LicenseType valueOf (int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_LICENSE_TYPE;
                case 1:
                    return SUBSCRIPTION;
                case 2:
                    return ONE_TIME;
                case 3:
                    return CONSUMABLE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LicenseType> internalGetValueMap () {
            return internalValueMap;
        }

        /**
         * The index argument is ignored; the wire number is stored.
         */
        LicenseType (int index, int value) {
            this.value = value;
        }
    }

    /**
     * Identity-provider codes whose wire numbers have gaps: none uses 2 or 6, and from the third
     * constant on the wire number runs ahead of the declaration index, such as index 2 with wire
     * number 3 and index 10 with wire number 12.
     */
    public enum IdentityProvider implements Internal.EnumLite {
        UNKNOWN_IDENTITY_PROVIDER(0, 0),
        EMAIL(1, 1),
        AVAST_WALLET_KEY(2, 3),
        AVAST_ACCOUNT_LICENSE_TICKET(3, 4),
        MIDEX(4, 5),
        LEGACY_LICENSE_ID(5, 7),
        LEGACY_ACTIVATION_CODE(6, 8),
        APPLE_HARDWARE_ID(7, 9),
        PROVIDER_ORDER_ID(8, 10),
        ANDROID_HARDWARE_ID(9, 11),
        AVG_LICENSE_NUMBER(10, 12);

        public static final int ANDROID_HARDWARE_ID_VALUE = 11;
        public static final int APPLE_HARDWARE_ID_VALUE = 9;
        public static final int AVAST_ACCOUNT_LICENSE_TICKET_VALUE = 4;
        public static final int AVAST_WALLET_KEY_VALUE = 3;
        public static final int AVG_LICENSE_NUMBER_VALUE = 12;
        public static final int EMAIL_VALUE = 1;
        public static final int LEGACY_ACTIVATION_CODE_VALUE = 8;
        public static final int LEGACY_LICENSE_ID_VALUE = 7;
        public static final int MIDEX_VALUE = 5;
        public static final int PROVIDER_ORDER_ID_VALUE = 10;
        public static final int UNKNOWN_IDENTITY_PROVIDER_VALUE = 0;
        /**
         * Lookup object that defers to valueOf, so the gaps at 2 and 6 also return null here.
         */
        private static Internal.EnumLiteMap<IdentityProvider> internalValueMap =
                new Internal.EnumLiteMap<IdentityProvider>() {
                    @Override
                    public IdentityProvider findValueByNumber (int number) {
                        return IdentityProvider.valueOf(number);
                    }
                };
        private final int value;

        @Override
        public final int getNumber () {
            return value;
        }

        /**
         * Switches on wire numbers, not indexes; 2, 6 and anything above 12 return null, so an
         * Identity carrying one of them is left without a provider.
         */
        public static IdentityProvider valueOf (int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_IDENTITY_PROVIDER;
                case 1:
                    return EMAIL;
                case 3:
                    return AVAST_WALLET_KEY;
                case 4:
                    return AVAST_ACCOUNT_LICENSE_TICKET;
                case 5:
                    return MIDEX;
                case 7:
                    return LEGACY_LICENSE_ID;
                case 8:
                    return LEGACY_ACTIVATION_CODE;
                case 9:
                    return APPLE_HARDWARE_ID;
                case 10:
                    return PROVIDER_ORDER_ID;
                case 11:
                    return ANDROID_HARDWARE_ID;
                case 12:
                    return AVG_LICENSE_NUMBER;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<IdentityProvider> internalGetValueMap () {
            return internalValueMap;
        }

        /**
         * The index argument is ignored; the wire number is stored.
         */
        IdentityProvider (int index, int value) {
            this.value = value;
        }
    }

    /**
     * License states with wire numbers 0 to 4 equal to their declaration order.
     */
    public enum LicenseMode implements Internal.EnumLite {
        UNKNOWN_LICENSE_MODE(0, 0),
        FREE(1, 1),
        PAID(2, 2),
        TRIAL(3, 3),
        GRACE(4, 4);

        public static final int FREE_VALUE = 1;
        public static final int GRACE_VALUE = 4;
        public static final int PAID_VALUE = 2;
        public static final int TRIAL_VALUE = 3;
        public static final int UNKNOWN_LICENSE_MODE_VALUE = 0;
        /**
         * Lookup object that defers to valueOf.
         */
        private static Internal.EnumLiteMap<LicenseMode> internalValueMap =
                new Internal.EnumLiteMap<LicenseMode>() {
                    @Override
                    public LicenseMode findValueByNumber (int number) {
                        return LicenseMode.valueOf(number);
                    }
                };
        private final int value;

        @Override
        public final int getNumber () {
            return value;
        }

        /**
         * Returns the constant for 0 to 4 and null otherwise, which LicenseAdditionalInfo's parse
         * loop drops.
         */
        public static LicenseMode valueOf (int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_LICENSE_MODE;
                case 1:
                    return FREE;
                case 2:
                    return PAID;
                case 3:
                    return TRIAL;
                case 4:
                    return GRACE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LicenseMode> internalGetValueMap () {
            return internalValueMap;
        }

        /**
         * The index argument is ignored; the wire number is stored.
         */
        LicenseMode (int index, int value) {
            this.value = value;
        }
    }

    /**
     * Client platform codes with wire numbers 0 to 5 equal to their declaration order.
     */
    public enum Platform implements Internal.EnumLite {
        UNKNOWN_PLATFORM(0, 0),
        WINDOWS(1, 1),
        MAC(2, 2),
        IOS(3, 3),
        ANDROID(4, 4),
        LINUX(5, 5);

        public static final int ANDROID_VALUE = 4;
        public static final int IOS_VALUE = 3;
        public static final int LINUX_VALUE = 5;
        public static final int MAC_VALUE = 2;
        public static final int UNKNOWN_PLATFORM_VALUE = 0;
        public static final int WINDOWS_VALUE = 1;
        /**
         * Lookup object that defers to valueOf.
         */
        private static Internal.EnumLiteMap<Platform> internalValueMap =
                new Internal.EnumLiteMap<Platform>() {
                    @Override
                    public Platform findValueByNumber (int number) {
                        return Platform.valueOf(number);
                    }
                };
        private final int value;

        @Override
        public final int getNumber () {
            return value;
        }

        /**
         * Returns the constant for 0 to 5 and null otherwise; ClientInfo's parse loop then leaves
         * the platform unset.
         */
        public static Platform valueOf (int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_PLATFORM;
                case 1:
                    return WINDOWS;
                case 2:
                    return MAC;
                case 3:
                    return IOS;
                case 4:
                    return ANDROID;
                case 5:
                    return LINUX;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Platform> internalGetValueMap () {
            return internalValueMap;
        }

        /**
         * The index argument is ignored; only the wire number is kept for getNumber.
         */
        Platform (int index, int value) {
            this.value = value;
        }
    }
}
