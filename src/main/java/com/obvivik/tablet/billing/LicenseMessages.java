/*
 * Defines protobuf-lite message classes for a license activation exchange. A request carries a
 * code, a product filter list and nested app, customer and current-licensing messages. A response
 * carries a success flag, two identifiers, an error enum and detail text. Each message is built
 * either by its parsing constructor, reached through the static PARSER, or by its builder's
 * buildPartial, and is written back out through getSerializedSize and writeTo. Field presence
 * lives in a private bitField0_ whose bits follow field order, builders keep their own layout that
 * buildPartial translates, and string fields switch lazily between String and ByteString form
 * while sizes and initialization checks are memoized per instance.
 */
package com.obvivik.tablet.billing;

import java.util.List;

/**
 * Serves only as a namespace: it holds no fields or methods of its own, and every message,
 * builder, enum and OrBuilder interface below is a static nested type usable without an instance
 * of it.
 */
public final class LicenseMessages {
    /**
     * Holds five optional fields: a bool at number 1, strings at 2, 3 and 5, and an
     * ActivationError at 4. The presence bit for field n is 1 << (n - 1) in bitField0_, so
     * containerId uses 0x4 and errorDetail 0x10. The builder uses the same layout, which lets
     * buildPartial copy bits one to one.
     */
    public static final class ActivationResponse extends com.google.protobuf.GeneratedMessageLite implements ActivationResponseOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Returns a new empty ActivationResponseBuilder through newBuilderInstance; the declared
         * return type is the library's generic builder, so code that needs the typed setters calls
         * the static newBuilder() instead.
         */
        @Override
        public com.google.protobuf.MessageLite.Builder newBuilderForType() {
            return newBuilderInstance();
        }

        /**
         * Returns a builder preloaded from this message through newBuilder(this), which copies
         * only fields whose presence bits are set; the message itself is left untouched.
         */
        @Override
        public com.google.protobuf.MessageLite.Builder toBuilder() {
            return toBuilderInstance();
        }

        /**
         * Used only by buildPartial, which assigns every field and bitField0_ right after
         * construction, so no initFields call is needed here.
         */
        private ActivationResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Leaves every field null and bitField0_ zero; the only caller is the static block, which
         * runs initFields straight afterwards so the default instance's getters never see null.
         */
        private ActivationResponse(boolean noInit) {
        }

        /**
         * Builds a message straight from the wire. initFields runs first so any field not found in
         * the input keeps its default value with its presence bit clear. The loop reads until a
         * zero tag or until parseUnknownField returns false, and a field seen twice keeps the last
         * value read, since each case simply overwrites.
         */
        private ActivationResponse(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tags follow the protobuf wire rule tag = (field number << 3) | wire type: 8
                    // is field 1 as a varint, 18, 26 and 42 are fields 2, 3 and 5 as
                    // length-delimited data, and 32 is field 4 as a varint. The default label
                    // stands before the numbered cases, but Java matches labels by value, so it
                    // only catches tags not listed.
                    switch (tag) {
                        // Field numbers start at 1, so no field can produce tag 0; a zero tag ends
                        // the loop normally and the message keeps whatever was read so far.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags of fields this message doesn't define are handed to
                            // parseUnknownField; a false return stops the loop early, leaving the
                            // fields read before it in place.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // The bit is set before the value is read, so if the read throws, the
                            // unfinished message attached to the exception reports hasSuccess()
                            // true while success_ still holds its initFields value of false.
                            bitField0_ |= 0x00000001;
                            success_ = input.readBool();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            // The value from input.l() is stored as it comes; the getters below
                            // accept either a String or a ByteString in this field and convert on
                            // first use.
                            walletKey_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            containerId_ = input.readBytes();
                            break;
                        }
                        case 32: {
                            // An enum number outside 0 to 5 makes valueOf return null, and the
                            // value is then dropped: error_ and bit 0x8 stay as they were. For
                            // example, a wire value of 9 leaves hasError() false and getError() at
                            // UNSPECIFIED_ERROR, and writeTo never emits that number again.
                            ActivationError value = ActivationError.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000008;
                                error_ = value;
                            }
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            errorDetail_ = input.readBytes();
                            break;
                        }
                    }
                }
            }
            catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception through
                // setUnfinishedMessage before rethrowing, so a caller can still read the fields
                // parsed before the failure.
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e) {
                // Any other I/O failure is rewrapped as InvalidProtocolBufferException with the
                // same message text and the same partial message attached, which is why the
                // constructor declares only that one checked exception.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // Runs on success and on both failure paths, so the message handed out with an
                // exception has had this final step too.
                makeExtensionsImmutable();
            }
        }

        /**
         * Shared parser for the type: parsePartialFrom builds a new message with the parsing
         * constructor and performs no isInitialized check. getParserForType, parseFrom and the
         * builder's stream mergeFrom all read this field at each call.
         */
        public static com.google.protobuf.Parser<ActivationResponse> PARSER = new com.google.protobuf.AbstractParser<ActivationResponse>() {
            public ActivationResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new ActivationResponse(input, extensionRegistry);
            }
        };

        @Override
        public com.google.protobuf.Parser<ActivationResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits for the five fields, written only by the parsing constructor and
         * buildPartial; zero, as on the default instance, means every getter returns its default
         * and writeTo emits nothing.
         */
        private int bitField0_;

        private boolean success_;

        /**
         * Needed because getSuccess alone can't tell an explicit false from an absent field: both
         * return false, but only the first has bit 0x1 set and is written out.
         */
        public boolean hasSuccess() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean getSuccess() {
            return success_;
        }

        /**
         * Holds either a String or a ByteString. getWalletKey and getWalletKeyBytes swap the
         * stored form on demand, so code that reads the field directly, as the builder's mergeFrom
         * does, has to handle both types.
         */
        private Object walletKey_;

        public boolean hasWalletKey() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns the String form. A stored ByteString is turned into a String with bs.f(), and
         * that String replaces the ByteString only when bs.g() returns true; otherwise the
         * ByteString is kept and every later call converts again. An absent field returns the
         * empty string set by initFields.
         */
        public String getWalletKey() {
            Object ref = walletKey_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    walletKey_ = s;
                }
                return s;
            }
        }

        /**
         * Returns the UTF-8 bytes. A stored String is encoded once with copyFromUtf8 and the
         * ByteString replaces it, so the repeated calls made by getSerializedSize and writeTo
         * reuse one encoding. The content stays the same, only its form changes, and getWalletKey
         * may later swap it back.
         */
        public com.google.protobuf.ByteString getWalletKeyBytes() {
            Object ref = walletKey_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                walletKey_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        /**
         * Same dual String or ByteString storage as walletKey_, with presence bit 0x4 for field 3.
         */
        private Object containerId_;

        public boolean hasContainerId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same conversion path as getWalletKey: a stored String is returned directly, and a
         * ByteString is converted and cached in String form only when bs.g() returns true.
         */
        public String getContainerId() {
            Object ref = containerId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    containerId_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes and caches the containerId as UTF-8 the same way getWalletKeyBytes does;
         * getSerializedSize and writeTo call it only when bit 0x4 is set.
         */
        public com.google.protobuf.ByteString getContainerIdBytes() {
            Object ref = containerId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                containerId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        /**
         * Never null on a built or parsed message: initFields sets UNSPECIFIED_ERROR, parsing
         * discards null results from valueOf, and the builder's setError rejects null.
         */
        private ActivationError error_;

        public boolean hasError() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Returns UNSPECIFIED_ERROR both when the field is absent and when the wire carried number
         * 0; hasError tells the two cases apart.
         */
        public ActivationError getError() {
            return error_;
        }

        /**
         * Dual String or ByteString storage like the other text fields, tracked by bit 0x10 for
         * field 5.
         */
        private Object errorDetail_;

        public boolean hasErrorDetail() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Follows the same conversion and caching rule as getWalletKey; an absent detail returns
         * the empty string.
         */
        public String getErrorDetail() {
            Object ref = errorDetail_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    errorDetail_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes and caches the detail text as UTF-8 for writeTo and getSerializedSize, which
         * read it only when bit 0x10 is set.
         */
        public com.google.protobuf.ByteString getErrorDetailBytes() {
            Object ref = errorDetail_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                errorDetail_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        /**
         * Sets the values absent fields report: false, empty strings and UNSPECIFIED_ERROR. It
         * leaves bitField0_ alone, so it has to run before any bit is set; the parsing constructor
         * calls it first and the static block calls it on the default instance.
         */
        private void initFields() {
            success_ = false;
            walletKey_ = "";
            containerId_ = "";
            error_ = ActivationError.UNSPECIFIED_ERROR;
            errorDetail_ = "";
        }

        /**
         * Tri-state cache: -1 means not yet computed and 1 means initialized; 0 would mean not
         * initialized but is never stored, since no field here is required.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * With no required fields the answer is always true; the first call stores 1 and later
         * calls return straight from the cache.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the set fields in field-number order, 1 to 5; an absent field produces no bytes,
         * so the default instance writes nothing at all. The getSerializedSize call discards its
         * result but fills memoizedSerializedSize and, through the getXxxBytes calls, leaves each
         * set string field stored as a ByteString before writing starts.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Written whenever bit 0x1 is set, even for false, so a receiver can see an
                // explicit false.
                output.writeBool(1, success_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getContainerIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // The enum goes out as its number from getNumber, for example CODE_OVERUSE as 3.
                output.writeEnum(4, error_.getNumber());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getErrorDetailBytes());
            }
        }

        /**
         * Cached encoded size, -1 until first computed; an empty message caches 0, which the -1
         * sentinel keeps distinct from not yet computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds up the encoded size of each set field and caches the sum. For example, with only
         * success set, computeBoolSize(1, success_) gives 2 (one tag byte and one value byte), so
         * the result is 2. The cache is never cleared, which holds because no method of the
         * message changes a field's value after construction; the getXxxBytes swaps change only
         * its form.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(1, success_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, getContainerIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(4, error_.getNumber());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(5, getErrorDetailBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates to GeneratedMessageLite, so Java serialization of this message goes through
         * the superclass's replacement object rather than these fields directly; serialVersionUID
         * is 0.
         */
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a whole stream with PARSER. AbstractParser.parseFrom also checks isInitialized,
         * which always passes here, so failures come only from malformed or unreadable input, as
         * InvalidProtocolBufferException or another IOException.
         */
        public static ActivationResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        /**
         * Returns a fresh builder whose fields hold the same defaults as initFields and whose
         * presence bits are all clear.
         */
        public static ActivationResponseBuilder newBuilder() {
            return ActivationResponseBuilder.create();
        }

        public ActivationResponseBuilder newBuilderInstance() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's set fields into a fresh builder; passing the default
         * instance returns an empty builder because mergeFrom checks for it first.
         */
        public static ActivationResponseBuilder newBuilder(com.obvivik.tablet.billing.LicenseMessages.ActivationResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ActivationResponseBuilder toBuilderInstance() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of ActivationResponse with the same field set and bit layout. Only
         * success and error have public setters; the string fields are filled through mergeFrom
         * and reset through clear. buildPartial copies references into a new message, so the
         * builder can go on changing without affecting messages already built.
         */
        public static final class ActivationResponseBuilder
                extends
                com.google.protobuf.GeneratedMessageLite.Builder
                implements com.obvivik.tablet.billing.LicenseMessages.ActivationResponseOrBuilder {

            /**
             * maybeForceBuilderInitialization has an empty body, so construction only runs the
             * field initializers below.
             */
            private ActivationResponseBuilder() {
                maybeForceBuilderInitialization();
            }

            private static ActivationResponseBuilder create() {
                return new ActivationResponseBuilder();
            }

            /**
             * Restores every field to the value initFields uses and clears its presence bit, one
             * field at a time, so a cleared builder builds a message equal in content to the
             * default instance.
             */
            @Override
            public ActivationResponseBuilder clear() {
                super.clear();
                success_ = false;
                bitField0_ = (bitField0_ & ~0x00000001);
                walletKey_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                containerId_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                error_ = ActivationError.UNSPECIFIED_ERROR;
                bitField0_ = (bitField0_ & ~0x00000008);
                errorDetail_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            @Override
            public ActivationResponseBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public ActivationResponse getDefaultInstanceForType() {
                return ActivationResponse.getDefaultInstance();
            }

            /**
             * Builds and then checks isInitialized; since that always returns true here, build
             * never throws and behaves like buildPartial.
             */
            @Override
            public com.obvivik.tablet.billing.LicenseMessages.ActivationResponse build() {
                ActivationResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message through the private builder constructor, then copies every field
             * reference whether set or not, and copies only the set bits. Unset fields therefore
             * carry the builder's defaults, which match initFields, so getters on the result agree
             * with the default instance for absent fields.
             */
            @Override
            public ActivationResponse buildPartial() {
                ActivationResponse result = new ActivationResponse(this);
                // Builder and message share the bit layout here, so each bit maps to itself; for
                // example builder bits 0x9 (success and error) become message bits 0x9.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.success_ = success_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.walletKey_ = walletKey_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.containerId_ = containerId_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.error_ = error_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.errorDetail_ = errorDetail_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
                return mergeFrom((ActivationResponse) other);
            }

            /**
             * Overwrites each field of this builder that is set in other and leaves the rest; it
             * never clears a bit, so merging can only add presence. The identity check against the
             * default instance is a shortcut giving the same result as the full path, because the
             * default has no bits set.
             */
            public ActivationResponseBuilder mergeFrom(ActivationResponse other) {
                if (other == ActivationResponse.getDefaultInstance()) return this;
                if (other.hasSuccess()) {
                    setSuccess(other.getSuccess());
                }
                // The stored object is copied as is, without conversion, so whichever of String or
                // ByteString other holds is what this builder and later built messages hold.
                if (other.hasWalletKey()) {
                    bitField0_ |= 0x00000002;
                    walletKey_ = other.walletKey_;

                }
                if (other.hasContainerId()) {
                    bitField0_ |= 0x00000004;
                    containerId_ = other.containerId_;

                }
                // setError is used instead of a direct assignment, so its null check applies;
                // getError on a message never returns null, so the check always passes here.
                if (other.hasError()) {
                    setError(other.getError());
                }
                if (other.hasErrorDetail()) {
                    bitField0_ |= 0x00000010;
                    errorDetail_ = other.errorDetail_;

                }
                return this;
            }

            /**
             * The builder has no required fields either, so this is fixed at true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete message from the stream with PARSER and merges it into this
             * builder. On a parse failure, the object returned by e.a() is cast to
             * ActivationResponse and, if not null, merged in the finally block before the
             * exception propagates out of this method.
             */
            @Override
            public ActivationResponseBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                ActivationResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (ActivationResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence bits, same layout as the message: 0x1 for success through 0x10 for
             * errorDetail.
             */
            private int bitField0_;

            private boolean success_ ;

            /**
             * Sets the bit even for false, so build() yields a message that writes success
             * explicitly.
             */
            public ActivationResponseBuilder setSuccess(boolean value) {
                bitField0_ |= 0x00000001;
                success_ = value;
                return this;
            }

            /**
             * Starts as the empty string, matching initFields; it changes only through mergeFrom
             * and clear.
             */
            private Object walletKey_ = "";

            private Object containerId_ = "";

            private ActivationError error_ = ActivationError.UNSPECIFIED_ERROR;

            /**
             * Rejects null with NullPointerException before touching the bit, so a failed call
             * leaves the builder unchanged.
             */
            public ActivationResponseBuilder setError(ActivationError value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                error_ = value;
                return this;
            }

            private Object errorDetail_ = "";

            /**
             * Called from the constructor; its body is empty, as this message has no nested
             * message fields that would need builders.
             */
            private void maybeForceBuilderInitialization() {
            }
        }

        /**
         * Error codes carried in field 4 of the response, numbered 0 to 5. Each constant passes an
         * index and a wire number to the constructor; only the number is kept, and getNumber
         * returns it.
         */
        public static enum ActivationError implements com.google.protobuf.Internal.EnumLite {
            UNSPECIFIED_ERROR(0,
                    0),
            BAD_REQUEST(1,
                    1),
            INCOMPATIBLE_PRODUCT(2,
                    2),
            CODE_OVERUSE(3,
                    3),
            CODE_DISABLED(4,
                    4),
            CODE_TYPE_NOT_SUPPORTED(5,
                    5);

            /**
             * Plain int copies of the wire numbers, usable as compile-time constants in switch
             * statements on raw numbers before they are mapped through valueOf.
             */
            public static final int UNSPECIFIED_ERROR_VALUE = 0;
            public static final int BAD_REQUEST_VALUE = 1;
            public static final int INCOMPATIBLE_PRODUCT_VALUE = 2;
            public static final int CODE_OVERUSE_VALUE = 3;
            public static final int CODE_DISABLED_VALUE = 4;
            public static final int CODE_TYPE_NOT_SUPPORTED_VALUE = 5;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number to its constant and returns null for any other number, including
             * negatives; for example 3 gives CODE_OVERUSE and 6 gives null. The parsing
             * constructor relies on the null to drop unrecognized codes. This int overload sits
             * beside the valueOf(String) that Java gives every enum.
             */
            public static ActivationError valueOf(int value) {
                switch (value) {
                    case 0:
                        return UNSPECIFIED_ERROR;
                    case 1:
                        return BAD_REQUEST;
                    case 2:
                        return INCOMPATIBLE_PRODUCT;
                    case 3:
                        return CODE_OVERUSE;
                    case 4:
                        return CODE_DISABLED;
                    case 5:
                        return CODE_TYPE_NOT_SUPPORTED;
                    default:
                        return null;
                }
            }

            /**
             * Exposes internalValueMap so library code can turn numbers into constants with the
             * same mapping and the same null result as valueOf.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<ActivationError> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Adapter implementing EnumLiteMap by delegating to valueOf, so both lookups always
             * agree.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<ActivationError> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<ActivationError>() {
                @Override
                public ActivationError findValueByNumber(int number) {
                    return ActivationError.valueOf(number);
                }
            };
            private final int value;

            /**
             * The index argument is ignored; only value is stored.
             */
            ActivationError(int index,
                    int value) {
                this.value = value;
            }
        }

        /**
         * Shared empty instance, compared by identity in the builder's mergeFrom and returned by
         * getDefaultInstance and getDefaultInstanceForType.
         */
        private static final ActivationResponse defaultInstance;

        static 
        {
            // Uses the noInit constructor and then initFields, so the instance has default values
            // and no presence bits; no method here sets its bits afterwards.
            defaultInstance = new ActivationResponse(true);
            defaultInstance.initFields();
        }

        public static ActivationResponse getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public ActivationResponse getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    /**
     * Marker interface with no methods of its own; the message and its builder both implement it.
     */
    public static interface ActivationResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    /**
     * Request message with six fields: code (1), a repeated string list
     * activateOnlyIfProductIsAnyOf (2), nested AppInfo (3), CustomerDetails (4), LicensingInfo (5)
     * and ipAddress (6). The repeated field needs no presence bit, so the message bits are 0x1
     * code, 0x2 app, 0x4 customer, 0x8 currentLicensing and 0x10 ipAddress, while the builder
     * numbers them differently.
     */
    public static final class ActivationRequest extends com.google.protobuf.GeneratedMessageLite implements ActivationRequestOrBuilder {

        private static final long serialVersionUID = 0L;

        @Override
        public com.google.protobuf.MessageLite.Builder newBuilderForType() {
            return newBuilderInstance();
        }

        @Override
        public com.google.protobuf.MessageLite.Builder toBuilder() {
            return toBuilderInstance();
        }

        private ActivationRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private ActivationRequest(boolean noInit) {
        }

        /**
         * Parses a request from the wire, starting from initFields defaults. The list collects
         * every occurrence of field 2 in order, a nested message field seen more than once is
         * merged into the earlier value rather than replaced, and code or ipAddress appearing
         * twice keeps the last value read.
         */
        private ActivationRequest(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            // Local tracking word whose bit 0x2 records that a fresh list has been created for
            // field 2 during this parse; the finally block reads it to decide whether to wrap the
            // list.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Every field here is length-delimited (wire type 2), so the tags are (number
                    // << 3) | 2: 10, 18, 26, 34, 42 and 50 for fields 1 to 6.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            code_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            // The first element replaces the list set by initFields with a new
                            // LazyStringArrayList and sets the local bit; later elements append to
                            // it. For example, three field-2 entries a, b, a yield [a, b, a] in
                            // wire order, duplicates kept.
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                activateOnlyIfProductIsAnyOf_ = new com.google.protobuf.LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            activateOnlyIfProductIsAnyOf_.add(input.readBytes());
                            break;
                        }
                        case 26: {
                            // When an app has already been read, the earlier value is turned into
                            // a builder, the new one is merged over it, and buildPartial yields
                            // the combination. For example, a first app carrying appId and a
                            // second carrying only buildVersion produce one AppInfo with both set.
                            AppInfo.AppInfoBuilder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = app_.toBuilderInstance();
                            }
                            app_ = input.readMessage(
                                    AppInfo.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(app_);
                                app_ = subBuilder.buildPartial();
                            }
                            // The bit is set only after the read, so on the first occurrence the
                            // check above finds it clear and no merge happens.
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 34: {
                            // Same merge-on-repeat rule as app, keyed on message bit 0x4 for the
                            // customer field.
                            CustomerDetails.CustomerDetailsBuilder subBuilder = null;
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder = customer_.toBuilderInstance();
                            }
                            customer_ = input.readMessage(
                                    CustomerDetails.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(customer_);
                                customer_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 42: {
                            // Same merge-on-repeat rule, keyed on message bit 0x8 for
                            // currentLicensing.
                            LicensingInfo.LicensingInfoBuilder subBuilder = null;
                            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                subBuilder = currentLicensing_.toBuilderInstance();
                            }
                            currentLicensing_ = input.readMessage(
                                    LicensingInfo.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(currentLicensing_);
                                currentLicensing_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 50: {
                            bitField0_ |= 0x00000010;
                            ipAddress_ = input.readBytes();
                            break;
                        }
                    }
                }
            }
            catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // Wraps the list in UnmodifiableLazyStringList only if this parse created it, so
                // the list from initFields stays as is when field 2 is absent. Running in finally
                // means the partial message attached to a parse exception holds the wrapped list
                // too.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    activateOnlyIfProductIsAnyOf_ = new com.google.protobuf.UnmodifiableLazyStringList(activateOnlyIfProductIsAnyOf_);
                }
                makeExtensionsImmutable();
            }
        }

        public static com.google.protobuf.Parser<ActivationRequest> PARSER = new com.google.protobuf.AbstractParser<ActivationRequest>() {
            public ActivationRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new ActivationRequest(input, extensionRegistry);
            }
        };

        @Override
        public com.google.protobuf.Parser<ActivationRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Message presence bits: 0x1 code, 0x2 app, 0x4 customer, 0x8 currentLicensing, 0x10
         * ipAddress; the list has no bit, and its emptiness stands in for presence.
         */
        private int bitField0_;

        private Object code_;

        public boolean hasCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns code as UTF-8 bytes, encoding a stored String once with copyFromUtf8 and caching
         * the ByteString in its place; alongside hasCode it is the only accessor for this value in
         * the class.
         */
        public com.google.protobuf.ByteString getCodeBytes() {
            Object ref = code_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                code_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        /**
         * Holds either the list set by initFields or a list wrapped in UnmodifiableLazyStringList
         * by the parsing constructor or the builder's buildPartial, possibly shared with other
         * messages or builders.
         */
        private com.google.protobuf.LazyStringList activateOnlyIfProductIsAnyOf_;

        /**
         * Returns the stored list itself, not a copy; when it is an UnmodifiableLazyStringList,
         * attempts to change it fail, so a caller wanting to edit it has to copy it first.
         */
        public List<String> getActivateOnlyIfProductIsAnyOfList() {
            return activateOnlyIfProductIsAnyOf_;
        }

        private AppInfo app_;

        public boolean hasApp() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * An absent app reads as AppInfo's default instance rather than null; hasApp tells the two
         * cases apart.
         */
        public AppInfo getApp() {
            return app_;
        }

        private CustomerDetails customer_;

        public boolean hasCustomer() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public CustomerDetails getCustomer() {
            return customer_;
        }

        private LicensingInfo currentLicensing_;

        public boolean hasCurrentLicensing() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public LicensingInfo getCurrentLicensing() {
            return currentLicensing_;
        }

        private Object ipAddress_;

        public boolean hasIpAddress() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Encodes and caches ipAddress like getCodeBytes; writeTo and getSerializedSize call it
         * only when bit 0x10 is set.
         */
        public com.google.protobuf.ByteString getIpAddressBytes() {
            Object ref = ipAddress_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                ipAddress_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        /**
         * Nested fields start as their types' default instances, so getters return an empty
         * message rather than null for absent fields, and the builder's merge methods can compare
         * against them by identity.
         */
        private void initFields() {
            code_ = "";
            activateOnlyIfProductIsAnyOf_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            app_ = AppInfo.getDefaultInstance();
            customer_ = CustomerDetails.getDefaultInstance();
            currentLicensing_ = LicensingInfo.getDefaultInstance();
            ipAddress_ = "";
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Nested messages are not consulted: none of the four types has required fields, so the
         * result is always true and cached as 1.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in number order. Each list element goes out under field 2 as its own
         * entry, taken through getByteString(i), so an empty list writes nothing; nested messages
         * are written only when their bit is set, so a default instance held without a bit adds no
         * bytes.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getCodeBytes());
            }
            for (int i = 0; i < activateOnlyIfProductIsAnyOf_.size(); i++) {
                output
                    .writeBytes(2, activateOnlyIfProductIsAnyOf_.getByteString(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(3, app_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(4, customer_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(5, currentLicensing_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(6, getIpAddressBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * Memoized like the response's size; the list part is always added and contributes 0 for
         * an empty list.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getCodeBytes());
            }
            {
                // Sums the length-prefixed size of every element without its tag; for example the
                // elements a and bc give computeBytesSizeNoTag values 2 and 3, so dataSize is 5,
                // and with two tag bytes added below the list costs 7. One byte per tag suffices
                // because tag 18 fits in a single varint byte.
                int dataSize = 0;
                for (int i = 0; i < activateOnlyIfProductIsAnyOf_
                    .size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                        .computeBytesSizeNoTag(activateOnlyIfProductIsAnyOf_
                            .getByteString(i));
                }
                size += dataSize;
                // one tag byte per list element
                size += 1 * getActivateOnlyIfProductIsAnyOfList()
                    .size();
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, app_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, customer_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, currentLicensing_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(6, getIpAddressBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a full request through PARSER, nested messages included, in one pass over the
         * stream.
         */
        public static ActivationRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static ActivationRequestBuilder newBuilder() {
            return ActivationRequestBuilder.create();
        }

        public ActivationRequestBuilder newBuilderInstance() {
            return newBuilder();
        }

        /**
         * Copies the prototype through mergeFrom, which adopts the prototype's list object without
         * copying its elements while the new builder's list is empty; a copy is made only once the
         * builder changes the list.
         */
        public static ActivationRequestBuilder newBuilder(
                com.obvivik.tablet.billing.LicenseMessages.ActivationRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ActivationRequestBuilder toBuilderInstance() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of ActivationRequest. Its bitField0_ uses 0x1 for code, 0x2 to mark
         * that the builder owns a changeable copy of the list, then 0x4 app, 0x8 customer, 0x10
         * currentLicensing and 0x20 ipAddress. Only code has a plain setter; nested messages
         * change through the merge methods and the rest through mergeFrom.
         */
        public static final class ActivationRequestBuilder
                extends
                com.google.protobuf.GeneratedMessageLite.Builder
                implements com.obvivik.tablet.billing.LicenseMessages.ActivationRequestOrBuilder {

            private ActivationRequestBuilder() {
                maybeForceBuilderInitialization();
            }

            private static ActivationRequestBuilder create() {
                return new ActivationRequestBuilder();
            }

            /**
             * Resets each field and clears its builder bit; clearing 0x2 drops ownership, so the
             * initial list is back in place and the next change copies it first, and ipAddress is
             * cleared through 0x20 in this layout.
             */
            @Override
            public ActivationRequestBuilder clear() {
                super.clear();
                code_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                activateOnlyIfProductIsAnyOf_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                app_ = AppInfo.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000004);
                customer_ = CustomerDetails.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000008);
                currentLicensing_ = LicensingInfo.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000010);
                ipAddress_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            @Override
            public ActivationRequestBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public ActivationRequest getDefaultInstanceForType() {
                return ActivationRequest.getDefaultInstance();
            }

            @Override
            public com.obvivik.tablet.billing.LicenseMessages.ActivationRequest build() {
                ActivationRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Translates builder bits to message bits: 0x1 stays, 0x4 becomes 0x2, 0x8 becomes
             * 0x4, 0x10 becomes 0x8 and 0x20 becomes 0x10. For example builder bits 0x25 (code,
             * app, ipAddress) give message bits 0x13. Every field reference is copied whether set
             * or not.
             */
            @Override
            public ActivationRequest buildPartial() {
                ActivationRequest result = new ActivationRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.code_ = code_;
                // builder bit 0x2 only marks the list as mutable, so the later bits shift down by one
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    // The builder's own field is replaced by the wrapper and the ownership bit
                    // cleared, so builder and message now share one unmodifiable list; a later
                    // change through the builder goes through
                    // ensureActivateOnlyIfProductIsAnyOfIsMutable, which copies it first and
                    // leaves the built message's list as it was.
                    activateOnlyIfProductIsAnyOf_ = new com.google.protobuf.UnmodifiableLazyStringList(
                            activateOnlyIfProductIsAnyOf_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.activateOnlyIfProductIsAnyOf_ = activateOnlyIfProductIsAnyOf_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.app_ = app_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.customer_ = customer_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.currentLicensing_ = currentLicensing_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.ipAddress_ = ipAddress_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
                return mergeFrom((ActivationRequest) other);
            }

            /**
             * Merges another request into this builder: set scalar fields overwrite, nested
             * messages merge field by field through the mergeX methods, and list elements are
             * appended. Nothing is ever cleared, and merging the default instance returns at once.
             */
            public ActivationRequestBuilder mergeFrom(ActivationRequest other) {
                if (other == ActivationRequest.getDefaultInstance()) return this;
                if (other.hasCode()) {
                    bitField0_ |= 0x00000001;
                    code_ = other.code_;

                }
                // An empty list in other changes nothing. If this builder's list is empty, other's
                // list object is adopted without copying and the ownership bit cleared, so a later
                // change copies it first; otherwise the list is made owned and other's elements
                // appended, for example [a] merged with [b, c] gives [a, b, c], duplicates
                // included.
                if (!other.activateOnlyIfProductIsAnyOf_.isEmpty()) {
                    if (activateOnlyIfProductIsAnyOf_.isEmpty()) {
                        activateOnlyIfProductIsAnyOf_ = other.activateOnlyIfProductIsAnyOf_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureActivateOnlyIfProductIsAnyOfIsMutable();
                        activateOnlyIfProductIsAnyOf_
                                .addAll(other.activateOnlyIfProductIsAnyOf_);
                    }

                }
                if (other.hasApp()) {
                    // mergeApp merges into an app already present rather than replacing it;
                    // mergeCustomer and mergeCurrentLicensing below follow the same rule.
                    mergeApp(other.getApp());
                }
                if (other.hasCustomer()) {
                    mergeCustomer(other.getCustomer());
                }
                if (other.hasCurrentLicensing()) {
                    mergeCurrentLicensing(other
                            .getCurrentLicensing());
                }
                if (other.hasIpAddress()) {
                    // The message's ipAddress bit 0x10 becomes builder bit 0x20 here, the reverse
                    // of the shift buildPartial applies.
                    bitField0_ |= 0x00000020;
                    ipAddress_ = other.ipAddress_;

                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public ActivationRequestBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Parses a request from the stream with PARSER and merges it; on failure, the
                // object from e.a() is cast and, if not null, merged in the finally block before
                // the exception is rethrown.
                ActivationRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (ActivationRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object code_ = "";

            /**
             * Rejects null before any change, then sets builder bit 0x1; the String is stored as
             * given and becomes bytes only when a built message's getCodeBytes is called.
             */
            public ActivationRequestBuilder setCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                code_ = value;
                return this;
            }

            /**
             * Starts as the list initFields uses, not owned by this builder (bit 0x2 clear), so it
             * is copied before any change.
             */
            private com.google.protobuf.LazyStringList activateOnlyIfProductIsAnyOf_ = com.google.protobuf.LazyStringArrayList.EMPTY;

            /**
             * Copy on write: while bit 0x2 is clear the list may be the initial list, a list
             * adopted from another message or one already handed to a built message, so it is
             * copied into a new LazyStringArrayList and the bit set. Further calls do nothing
             * until buildPartial or an adopting mergeFrom clears the bit again.
             */
            private void ensureActivateOnlyIfProductIsAnyOfIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    activateOnlyIfProductIsAnyOf_ = new com.google.protobuf.LazyStringArrayList(activateOnlyIfProductIsAnyOf_);
                    bitField0_ |= 0x00000002;
                }
            }

            private AppInfo app_ = AppInfo.getDefaultInstance();

            /**
             * Merges field by field into the current app only when one is already set and isn't
             * the default instance; otherwise value replaces it outright. For example, with no app
             * yet value is stored as given, and with an app holding appId, merging one holding
             * buildVersion leaves both set. Builder bit 0x4 is set in both cases.
             */
            public ActivationRequestBuilder mergeApp(AppInfo value) {
                if (((bitField0_ & 0x00000004) == 0x00000004)
                        && app_ != AppInfo.getDefaultInstance()) {
                    app_ = AppInfo.newBuilder(app_)
                            .mergeFrom(value).buildPartial();
                } else {
                    app_ = value;
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            private CustomerDetails customer_ = CustomerDetails.getDefaultInstance();

            /**
             * Same rule as mergeApp for the customer, using builder bit 0x8 and the
             * CustomerDetails builder for the field-by-field merge.
             */
            public ActivationRequestBuilder mergeCustomer(CustomerDetails value) {
                if (((bitField0_ & 0x00000008) == 0x00000008)
                        && customer_ != CustomerDetails.getDefaultInstance()) {
                    customer_ = CustomerDetails.newBuilder(customer_)
                            .mergeFrom(value).buildPartial();
                } else {
                    customer_ = value;
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            private LicensingInfo currentLicensing_ = LicensingInfo.getDefaultInstance();

            /**
             * Same rule as mergeApp for currentLicensing, using builder bit 0x10 and the
             * LicensingInfo builder.
             */
            public ActivationRequestBuilder mergeCurrentLicensing(
                    LicensingInfo value) {
                if (((bitField0_ & 0x00000010) == 0x00000010)
                        && currentLicensing_ != LicensingInfo.getDefaultInstance()) {
                    currentLicensing_ = LicensingInfo.newBuilder(currentLicensing_)
                            .mergeFrom(value).buildPartial();
                } else {
                    currentLicensing_ = value;
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * Starts empty like initFields; it changes only through mergeFrom, which sets builder
             * bit 0x20, or through clear.
             */
            private Object ipAddress_ = "";

            private void maybeForceBuilderInitialization() {
            }
        }

        /**
         * Customer data nested in the request as field 4, with thirteen optional fields: eleven
         * strings and two enums, CompanySize at 10 and Industry at 11. The presence bit for field
         * n is 1 << (n - 1), from 0x1 for firstName up to 0x1000 for lang, and the builder uses
         * the same layout.
         */
        public static final class CustomerDetails extends com.google.protobuf.GeneratedMessageLite implements CustomerDetailsOrBuilder {

            private static final long serialVersionUID = 0L;

            @Override
            public com.google.protobuf.MessageLite.Builder newBuilderForType() {
                return newBuilderInstance();
            }

            @Override
            public com.google.protobuf.MessageLite.Builder toBuilder() {
                return toBuilderInstance();
            }

            private CustomerDetails(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            private CustomerDetails(boolean noInit) {
            }

            /**
             * Parses from the wire starting from initFields defaults. String fields use tags (n <<
             * 3) | 2, from 10 for field 1 to 74 for field 9 and 98 and 106 for fields 12 and 13,
             * while the enums use varint tags 80 and 88. A field seen twice keeps its last value.
             */
            private CustomerDetails(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!parseUnknownField(input, extensionRegistry,
                                        tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                bitField0_ |= 0x00000001;
                                firstName_ = input.readBytes();
                                break;
                            }
                            case 18: {
                                bitField0_ |= 0x00000002;
                                lastName_ = input.readBytes();
                                break;
                            }
                            case 26: {
                                bitField0_ |= 0x00000004;
                                email_ = input.readBytes();
                                break;
                            }
                            case 34: {
                                bitField0_ |= 0x00000008;
                                companyName_ = input.readBytes();
                                break;
                            }
                            case 42: {
                                bitField0_ |= 0x00000010;
                                street_ = input.readBytes();
                                break;
                            }
                            case 50: {
                                bitField0_ |= 0x00000020;
                                countryCode_ = input.readBytes();
                                break;
                            }
                            case 58: {
                                bitField0_ |= 0x00000040;
                                stateCode_ = input.readBytes();
                                break;
                            }
                            case 66: {
                                bitField0_ |= 0x00000080;
                                city_ = input.readBytes();
                                break;
                            }
                            case 74: {
                                bitField0_ |= 0x00000100;
                                postalCode_ = input.readBytes();
                                break;
                            }
                            case 80: {
                                // Unrecognized sizes are dropped: valueOf returns null for
                                // anything outside 0 to 9, so for example a wire value of 12
                                // leaves companySize_ at UNKNOWN_COMPANY_SIZE with bit 0x200
                                // clear.
                                CompanySize value = CompanySize.valueOf(input.readEnum());
                                if (value != null) {
                                    bitField0_ |= 0x00000200;
                                    companySize_ = value;
                                }
                                break;
                            }
                            case 88: {
                                // Same drop rule for Industry: numbers outside 0 to 19 leave
                                // industry_ at UNKNOWN_INDUSTRY and bit 0x400 clear.
                                Industry value = Industry.valueOf(input.readEnum());
                                if (value != null) {
                                    bitField0_ |= 0x00000400;
                                    industry_ = value;
                                }
                                break;
                            }
                            case 98: {
                                bitField0_ |= 0x00000800;
                                phone_ = input.readBytes();
                                break;
                            }
                            case 106: {
                                bitField0_ |= 0x00001000;
                                lang_ = input.readBytes();
                                break;
                            }
                        }
                    }
                }
                catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                }
                catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                }
                finally {
                    makeExtensionsImmutable();
                }
            }

            public static com.google.protobuf.Parser<CustomerDetails> PARSER = new com.google.protobuf.AbstractParser<CustomerDetails>() {
                public CustomerDetails parsePartialFrom(com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new CustomerDetails(input, extensionRegistry);
                }
            };

            @Override
            public com.google.protobuf.Parser<CustomerDetails> getParserForType() {
                return PARSER;
            }

            /**
             * Thirteen presence bits, 0x1 through 0x1000, one per field in number order.
             */
            private int bitField0_;

            private Object firstName_;

            public boolean hasFirstName() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Encodes a stored String once with copyFromUtf8 and keeps the ByteString in its
             * place; every other getXxxBytes method of this class repeats this for its own field.
             */
            public com.google.protobuf.ByteString getFirstNameBytes() {
                Object ref = firstName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    firstName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            private Object lastName_;

            public boolean hasLastName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public com.google.protobuf.ByteString getLastNameBytes() {
                Object ref = lastName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    lastName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            private Object email_;

            public boolean hasEmail() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public com.google.protobuf.ByteString getEmailBytes() {
                Object ref = email_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    email_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            private Object companyName_;

            public boolean hasCompanyName() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public com.google.protobuf.ByteString getCompanyNameBytes() {
                Object ref = companyName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    companyName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            private Object street_;

            public boolean hasStreet() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public com.google.protobuf.ByteString getStreetBytes() {
                Object ref = street_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    street_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            private Object countryCode_;

            public boolean hasCountryCode() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public com.google.protobuf.ByteString getCountryCodeBytes() {
                Object ref = countryCode_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    countryCode_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            private Object stateCode_;

            public boolean hasStateCode() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public com.google.protobuf.ByteString getStateCodeBytes() {
                Object ref = stateCode_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    stateCode_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            private Object city_;

            public boolean hasCity() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public com.google.protobuf.ByteString getCityBytes() {
                Object ref = city_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    city_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            private Object postalCode_;

            public boolean hasPostalCode() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            public com.google.protobuf.ByteString getPostalCodeBytes() {
                Object ref = postalCode_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    postalCode_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            /**
             * Never null after initFields or parsing, since null results from valueOf are
             * discarded and setCompanySize rejects null.
             */
            private CompanySize companySize_;

            public boolean hasCompanySize() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * Returns UNKNOWN_COMPANY_SIZE when absent; hasCompanySize tells that apart from an
             * explicit 0 on the wire.
             */
            public CompanySize getCompanySize() {
                return companySize_;
            }

            private Industry industry_;

            public boolean hasIndustry() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            public Industry getIndustry() {
                return industry_;
            }

            private Object phone_;

            public boolean hasPhone() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            public com.google.protobuf.ByteString getPhoneBytes() {
                Object ref = phone_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    phone_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            private Object lang_;

            public boolean hasLang() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            public com.google.protobuf.ByteString getLangBytes() {
                Object ref = lang_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    lang_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            /**
             * Defaults for every field: empty strings and the two UNKNOWN enum constants; as in
             * the other messages it touches no presence bit and runs before parsing.
             */
            private void initFields() {
                firstName_ = "";
                lastName_ = "";
                email_ = "";
                companyName_ = "";
                street_ = "";
                countryCode_ = "";
                stateCode_ = "";
                city_ = "";
                postalCode_ = "";
                companySize_ = CompanySize.UNKNOWN_COMPANY_SIZE;
                industry_ = Industry.UNKNOWN_INDUSTRY;
                phone_ = "";
                lang_ = "";
            }

            private byte memoizedIsInitialized = -1;

            /**
             * No required fields, so the result is always true and cached as 1 on the first call.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized != -1) {
                    return isInitialized == 1;
                }

                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes set fields in number order 1 to 13 after getSerializedSize has filled the
             * size cache and turned set string fields into ByteStrings.
             */
            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                getSerializedSize();
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeBytes(1, getFirstNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeBytes(2, getLastNameBytes());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeBytes(3, getEmailBytes());
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    output.writeBytes(4, getCompanyNameBytes());
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    output.writeBytes(5, getStreetBytes());
                }
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    output.writeBytes(6, getCountryCodeBytes());
                }
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    output.writeBytes(7, getStateCodeBytes());
                }
                if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    output.writeBytes(8, getCityBytes());
                }
                if (((bitField0_ & 0x00000100) == 0x00000100)) {
                    output.writeBytes(9, getPostalCodeBytes());
                }
                if (((bitField0_ & 0x00000200) == 0x00000200)) {
                    // Both enums are written as their wire numbers, for example SIZE_26_TO_50 as 4
                    // and HEALTHCARE as 6.
                    output.writeEnum(10, companySize_.getNumber());
                }
                if (((bitField0_ & 0x00000400) == 0x00000400)) {
                    output.writeEnum(11, industry_.getNumber());
                }
                if (((bitField0_ & 0x00000800) == 0x00000800)) {
                    output.writeBytes(12, getPhoneBytes());
                }
                if (((bitField0_ & 0x00001000) == 0x00001000)) {
                    output.writeBytes(13, getLangBytes());
                }
            }

            private int memoizedSerializedSize = -1;

            /**
             * Sums the size of each set field and caches it in memoizedSerializedSize; with no
             * fields set the result is 0, cached like any other size.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getFirstNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getLastNameBytes());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getEmailBytes());
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getCompanyNameBytes());
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getStreetBytes());
                }
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(6, getCountryCodeBytes());
                }
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(7, getStateCodeBytes());
                }
                if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(8, getCityBytes());
                }
                if (((bitField0_ & 0x00000100) == 0x00000100)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(9, getPostalCodeBytes());
                }
                if (((bitField0_ & 0x00000200) == 0x00000200)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(10, companySize_.getNumber());
                }
                if (((bitField0_ & 0x00000400) == 0x00000400)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(11, industry_.getNumber());
                }
                if (((bitField0_ & 0x00000800) == 0x00000800)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(12, getPhoneBytes());
                }
                if (((bitField0_ & 0x00001000) == 0x00001000)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(13, getLangBytes());
                }
                memoizedSerializedSize = size;
                return size;
            }

            @Override
            protected Object writeReplace()
                    throws java.io.ObjectStreamException {
                return super.writeReplace();
            }

            /**
             * Parses a standalone CustomerDetails through PARSER; inside a request the parsing
             * constructor reads it through input.readMessage with the same PARSER instead.
             */
            public static CustomerDetails parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return PARSER.parseFrom(input);
            }

            public static CustomerDetailsBuilder newBuilder() {
                return CustomerDetailsBuilder.create();
            }

            public CustomerDetailsBuilder newBuilderInstance() {
                return newBuilder();
            }

            /**
             * Copies only the prototype's set fields; mergeCustomer on the request builder uses
             * this to combine two customers.
             */
            public static CustomerDetailsBuilder newBuilder(
                    com.obvivik.tablet.billing.LicenseMessages.ActivationRequest.CustomerDetails prototype) {
                return newBuilder().mergeFrom(prototype);
            }

            public CustomerDetailsBuilder toBuilderInstance() {
                return newBuilder(this);
            }

            /**
             * Mutable counterpart with the same thirteen fields and bit layout; only the two enums
             * have setters, and the string fields change through mergeFrom and clear.
             */
            public static final class CustomerDetailsBuilder
                    extends
                    com.google.protobuf.GeneratedMessageLite.Builder
                    implements
                    com.obvivik.tablet.billing.LicenseMessages.ActivationRequest.CustomerDetailsOrBuilder {

                private CustomerDetailsBuilder() {
                    maybeForceBuilderInitialization();
                }

                private static CustomerDetailsBuilder create() {
                    return new CustomerDetailsBuilder();
                }

                /**
                 * Restores all thirteen defaults and clears each bit in turn, matching a freshly
                 * created builder.
                 */
                @Override
                public CustomerDetailsBuilder clear() {
                    super.clear();
                    firstName_ = "";
                    bitField0_ = (bitField0_ & ~0x00000001);
                    lastName_ = "";
                    bitField0_ = (bitField0_ & ~0x00000002);
                    email_ = "";
                    bitField0_ = (bitField0_ & ~0x00000004);
                    companyName_ = "";
                    bitField0_ = (bitField0_ & ~0x00000008);
                    street_ = "";
                    bitField0_ = (bitField0_ & ~0x00000010);
                    countryCode_ = "";
                    bitField0_ = (bitField0_ & ~0x00000020);
                    stateCode_ = "";
                    bitField0_ = (bitField0_ & ~0x00000040);
                    city_ = "";
                    bitField0_ = (bitField0_ & ~0x00000080);
                    postalCode_ = "";
                    bitField0_ = (bitField0_ & ~0x00000100);
                    companySize_ = CompanySize.UNKNOWN_COMPANY_SIZE;
                    bitField0_ = (bitField0_ & ~0x00000200);
                    industry_ = Industry.UNKNOWN_INDUSTRY;
                    bitField0_ = (bitField0_ & ~0x00000400);
                    phone_ = "";
                    bitField0_ = (bitField0_ & ~0x00000800);
                    lang_ = "";
                    bitField0_ = (bitField0_ & ~0x00001000);
                    return this;
                }

                @Override
                public CustomerDetailsBuilder clone() {
                    return create().mergeFrom(buildPartial());
                }

                @Override
                public CustomerDetails getDefaultInstanceForType() {
                    return CustomerDetails.getDefaultInstance();
                }

                @Override
                public com.obvivik.tablet.billing.LicenseMessages.ActivationRequest.CustomerDetails build() {
                    CustomerDetails result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies all thirteen references and only the set bits; the layouts match, so each
                 * bit maps to itself, for example builder bits 0x600 (companySize and industry)
                 * become message bits 0x600.
                 */
                @Override
                public CustomerDetails buildPartial() {
                    CustomerDetails result = new CustomerDetails(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.firstName_ = firstName_;
                    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.lastName_ = lastName_;
                    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                        to_bitField0_ |= 0x00000004;
                    }
                    result.email_ = email_;
                    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                        to_bitField0_ |= 0x00000008;
                    }
                    result.companyName_ = companyName_;
                    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                        to_bitField0_ |= 0x00000010;
                    }
                    result.street_ = street_;
                    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                        to_bitField0_ |= 0x00000020;
                    }
                    result.countryCode_ = countryCode_;
                    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                        to_bitField0_ |= 0x00000040;
                    }
                    result.stateCode_ = stateCode_;
                    if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                        to_bitField0_ |= 0x00000080;
                    }
                    result.city_ = city_;
                    if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                        to_bitField0_ |= 0x00000100;
                    }
                    result.postalCode_ = postalCode_;
                    if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                        to_bitField0_ |= 0x00000200;
                    }
                    result.companySize_ = companySize_;
                    if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                        to_bitField0_ |= 0x00000400;
                    }
                    result.industry_ = industry_;
                    if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                        to_bitField0_ |= 0x00000800;
                    }
                    result.phone_ = phone_;
                    if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                        to_bitField0_ |= 0x00001000;
                    }
                    result.lang_ = lang_;
                    result.bitField0_ = to_bitField0_;
                    return result;
                }

                @Override
                public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
                    return mergeFrom((CustomerDetails) other);
                }

                /**
                 * Overwrites each field set in other and leaves the rest; for example merging a
                 * message with only city into a builder holding city and email replaces city and
                 * keeps email. The enums go through their setters, whose null checks pass because
                 * the message getters never return null.
                 */
                public CustomerDetailsBuilder mergeFrom(CustomerDetails other) {
                    if (other == CustomerDetails.getDefaultInstance()) return this;
                    if (other.hasFirstName()) {
                        bitField0_ |= 0x00000001;
                        firstName_ = other.firstName_;

                    }
                    if (other.hasLastName()) {
                        bitField0_ |= 0x00000002;
                        lastName_ = other.lastName_;

                    }
                    if (other.hasEmail()) {
                        bitField0_ |= 0x00000004;
                        email_ = other.email_;

                    }
                    if (other.hasCompanyName()) {
                        bitField0_ |= 0x00000008;
                        companyName_ = other.companyName_;

                    }
                    if (other.hasStreet()) {
                        bitField0_ |= 0x00000010;
                        street_ = other.street_;

                    }
                    if (other.hasCountryCode()) {
                        bitField0_ |= 0x00000020;
                        countryCode_ = other.countryCode_;

                    }
                    if (other.hasStateCode()) {
                        bitField0_ |= 0x00000040;
                        stateCode_ = other.stateCode_;

                    }
                    if (other.hasCity()) {
                        bitField0_ |= 0x00000080;
                        city_ = other.city_;

                    }
                    if (other.hasPostalCode()) {
                        bitField0_ |= 0x00000100;
                        postalCode_ = other.postalCode_;

                    }
                    if (other.hasCompanySize()) {
                        setCompanySize(other.getCompanySize());
                    }
                    if (other.hasIndustry()) {
                        setIndustry(other.getIndustry());
                    }
                    if (other.hasPhone()) {
                        bitField0_ |= 0x00000800;
                        phone_ = other.phone_;

                    }
                    if (other.hasLang()) {
                        bitField0_ |= 0x00001000;
                        lang_ = other.lang_;

                    }
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Same partial-merge-on-failure flow as the other builders: whatever e.a()
                 * returns, when not null, is merged before the exception leaves this method.
                 */
                @Override
                public CustomerDetailsBuilder mergeFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    CustomerDetails parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsedMessage = (CustomerDetails) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private int bitField0_;

                private Object firstName_ = "";

                private Object lastName_ = "";

                private Object email_ = "";

                private Object companyName_ = "";

                private Object street_ = "";

                private Object countryCode_ = "";

                private Object stateCode_ = "";

                private Object city_ = "";

                private Object postalCode_ = "";

                private CompanySize companySize_ = CompanySize.UNKNOWN_COMPANY_SIZE;

                /**
                 * Rejects null first, then sets bit 0x200; UNKNOWN_COMPANY_SIZE can be set
                 * explicitly and is then written as 0.
                 */
                public CustomerDetailsBuilder setCompanySize(CompanySize value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000200;
                    companySize_ = value;
                    return this;
                }

                private Industry industry_ = Industry.UNKNOWN_INDUSTRY;

                /**
                 * Rejects null first, then sets bit 0x400; as with the size setter, an explicit
                 * UNKNOWN_INDUSTRY is written as 0.
                 */
                public CustomerDetailsBuilder setIndustry(Industry value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000400;
                    industry_ = value;
                    return this;
                }

                private Object phone_ = "";

                private Object lang_ = "";

                private void maybeForceBuilderInitialization() {
                }
            }

            /**
             * Industry codes carried in field 11, numbered 0 to 19 in the order listed. The index
             * argument is ignored; only the wire number is kept.
             */
            public static enum Industry implements com.google.protobuf.Internal.EnumLite {
                UNKNOWN_INDUSTRY(0,
                        0),
                EDUCATION(1,
                        1),
                ENERGY(2,
                        2),
                ENTERTAINMENT_AND_GAMING(3,
                        3),
                FINANCIAL_AND_INSURANCE_SERVICES(4,
                        4),
                GOVERNMENT_AND_NON_PROFIT(5,
                        5),
                HEALTHCARE(6,
                        6),
                IT_SERVICES_AND_CONSULTANCY(7,
                        7),
                MANUFACTURING_AND_COMPUTER_HARDWARE(8,
                        8),
                MARKETING_AND_ADVERTISING(9,
                        9),
                MEDIA_AND_TELECOMMUNICATIONS(10,
                        10),
                OTHER(11,
                        11),
                PROFESSIONAL_AND_BUSINESS_SUPPORT_SERVICES(12,
                        12),
                REAL_ESTATE(13,
                        13),
                RETAIL(14,
                        14),
                SOCIAL_MEDIA(15,
                        15),
                SOFTWARE(16,
                        16),
                TRAVEL_HOSPITALITY_AND_TOURISM(17,
                        17),
                WEB_APPLICATIONS(18,
                        18),
                WEB_HOSTING(19,
                        19);

                public static final int UNKNOWN_INDUSTRY_VALUE = 0;
                public static final int EDUCATION_VALUE = 1;
                public static final int ENERGY_VALUE = 2;
                public static final int ENTERTAINMENT_AND_GAMING_VALUE = 3;
                public static final int FINANCIAL_AND_INSURANCE_SERVICES_VALUE = 4;
                public static final int GOVERNMENT_AND_NON_PROFIT_VALUE = 5;
                public static final int HEALTHCARE_VALUE = 6;
                public static final int IT_SERVICES_AND_CONSULTANCY_VALUE = 7;
                public static final int MANUFACTURING_AND_COMPUTER_HARDWARE_VALUE = 8;
                public static final int MARKETING_AND_ADVERTISING_VALUE = 9;
                public static final int MEDIA_AND_TELECOMMUNICATIONS_VALUE = 10;
                public static final int OTHER_VALUE = 11;
                public static final int PROFESSIONAL_AND_BUSINESS_SUPPORT_SERVICES_VALUE = 12;
                public static final int REAL_ESTATE_VALUE = 13;
                public static final int RETAIL_VALUE = 14;
                public static final int SOCIAL_MEDIA_VALUE = 15;
                public static final int SOFTWARE_VALUE = 16;
                public static final int TRAVEL_HOSPITALITY_AND_TOURISM_VALUE = 17;
                public static final int WEB_APPLICATIONS_VALUE = 18;
                public static final int WEB_HOSTING_VALUE = 19;

                @Override
                public final int getNumber() {
                    return value;
                }

                /**
                 * Returns the constant for 0 to 19 and null for anything else; for example 16
                 * gives SOFTWARE and 20 gives null, which the parsing constructor treats as a
                 * value to drop.
                 */
                public static Industry valueOf(int value) {
                    switch (value) {
                        case 0:
                            return UNKNOWN_INDUSTRY;
                        case 1:
                            return EDUCATION;
                        case 2:
                            return ENERGY;
                        case 3:
                            return ENTERTAINMENT_AND_GAMING;
                        case 4:
                            return FINANCIAL_AND_INSURANCE_SERVICES;
                        case 5:
                            return GOVERNMENT_AND_NON_PROFIT;
                        case 6:
                            return HEALTHCARE;
                        case 7:
                            return IT_SERVICES_AND_CONSULTANCY;
                        case 8:
                            return MANUFACTURING_AND_COMPUTER_HARDWARE;
                        case 9:
                            return MARKETING_AND_ADVERTISING;
                        case 10:
                            return MEDIA_AND_TELECOMMUNICATIONS;
                        case 11:
                            return OTHER;
                        case 12:
                            return PROFESSIONAL_AND_BUSINESS_SUPPORT_SERVICES;
                        case 13:
                            return REAL_ESTATE;
                        case 14:
                            return RETAIL;
                        case 15:
                            return SOCIAL_MEDIA;
                        case 16:
                            return SOFTWARE;
                        case 17:
                            return TRAVEL_HOSPITALITY_AND_TOURISM;
                        case 18:
                            return WEB_APPLICATIONS;
                        case 19:
                            return WEB_HOSTING;
                        default:
                            return null;
                    }
                }

                public static com.google.protobuf.Internal.EnumLiteMap<Industry> internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Delegates to valueOf, so library lookups by number follow the same table and
                 * null rule.
                 */
                private static com.google.protobuf.Internal.EnumLiteMap<Industry> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<Industry>() {
                    @Override
                    public Industry findValueByNumber(int number) {
                        return Industry.valueOf(number);
                    }
                };
                private final int value;

                Industry(int index,
                        int value) {
                    this.value = value;
                }
            }

            /**
             * Company size bands for field 10, numbered 0 to 9; as with the other enums only the
             * wire number is kept.
             */
            public static enum CompanySize implements com.google.protobuf.Internal.EnumLite {
                UNKNOWN_COMPANY_SIZE(0,
                        0),
                SIZE_1_TO_5(1,
                        1),
                SIZE_6_TO_10(2,
                        2),
                SIZE_11_TO_25(3,
                        3),
                SIZE_26_TO_50(4,
                        4),
                SIZE_51_TO_100(5,
                        5),
                SIZE_101_TO_250(6,
                        6),
                SIZE_251_TO_500(7,
                        7),
                SIZE_501_TO_1000(8,
                        8),
                SIZE_1000_MORE(9,
                        9);

                public static final int UNKNOWN_COMPANY_SIZE_VALUE = 0;
                public static final int SIZE_1_TO_5_VALUE = 1;
                public static final int SIZE_6_TO_10_VALUE = 2;
                public static final int SIZE_11_TO_25_VALUE = 3;
                public static final int SIZE_26_TO_50_VALUE = 4;
                public static final int SIZE_51_TO_100_VALUE = 5;
                public static final int SIZE_101_TO_250_VALUE = 6;
                public static final int SIZE_251_TO_500_VALUE = 7;
                public static final int SIZE_501_TO_1000_VALUE = 8;
                public static final int SIZE_1000_MORE_VALUE = 9;

                @Override
                public final int getNumber() {
                    return value;
                }

                /**
                 * Returns the constant for 0 to 9 and null otherwise; for example 9 gives
                 * SIZE_1000_MORE and 10 gives null.
                 */
                public static CompanySize valueOf(int value) {
                    switch (value) {
                        case 0:
                            return UNKNOWN_COMPANY_SIZE;
                        case 1:
                            return SIZE_1_TO_5;
                        case 2:
                            return SIZE_6_TO_10;
                        case 3:
                            return SIZE_11_TO_25;
                        case 4:
                            return SIZE_26_TO_50;
                        case 5:
                            return SIZE_51_TO_100;
                        case 6:
                            return SIZE_101_TO_250;
                        case 7:
                            return SIZE_251_TO_500;
                        case 8:
                            return SIZE_501_TO_1000;
                        case 9:
                            return SIZE_1000_MORE;
                        default:
                            return null;
                    }
                }

                public static com.google.protobuf.Internal.EnumLiteMap<CompanySize> internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Adapter that delegates to valueOf, keeping the two lookups in step.
                 */
                private static com.google.protobuf.Internal.EnumLiteMap<CompanySize> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<CompanySize>() {
                    @Override
                    public CompanySize findValueByNumber(int number) {
                        return CompanySize.valueOf(number);
                    }
                };
                private final int value;

                CompanySize(int index,
                        int value) {
                    this.value = value;
                }
            }

            private static final CustomerDetails defaultInstance;

            static {
                // Shared default CustomerDetails: noInit constructor, then initFields, no bits
                // set. ActivationRequest's initFields and its builder's mergeCustomer compare
                // against it by identity.
                defaultInstance = new CustomerDetails(true);
                defaultInstance.initFields();
            }

            public static CustomerDetails getDefaultInstance() {
                return defaultInstance;
            }

            @Override
            public CustomerDetails getDefaultInstanceForType() {
                return defaultInstance;
            }
        }

        /**
         * Marker interface implemented by CustomerDetails and its builder; it adds no methods.
         */
        public static interface CustomerDetailsOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {
        }

        private static final ActivationRequest defaultInstance;

        static {
            // Built the same way as the other defaults; because initFields reads the AppInfo,
            // CustomerDetails and LicensingInfo default instances, those classes are initialized
            // during this block if they weren't already.
            defaultInstance = new ActivationRequest(true);
            defaultInstance.initFields();
        }

        public static ActivationRequest getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public ActivationRequest getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    /**
     * Marker interface implemented by ActivationRequest and its builder.
     */
    public static interface ActivationRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * Current licensing identifiers sent in the request's field 5: walletKey (1), containerId (2)
     * and legacyLicenseId (3), all strings, with bits 0x1, 0x2 and 0x4. The numbers differ from
     * ActivationResponse, where walletKey is 2 and containerId 3, so the two messages' bytes can't
     * be read as each other.
     */
    public static final class LicensingInfo extends com.google.protobuf.GeneratedMessageLite implements LicensingInfoOrBuilder {

        private static final long serialVersionUID = 0L;

        @Override
        public com.google.protobuf.MessageLite.Builder newBuilderForType() {
            return newBuilderInstance();
        }

        @Override
        public com.google.protobuf.MessageLite.Builder toBuilder() {
            return toBuilderInstance();
        }

        private LicensingInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private LicensingInfo(boolean noInit) {
        }

        /**
         * Parses three length-delimited string fields with tags 10, 18 and 26; anything else goes
         * to parseUnknownField, and a field seen twice keeps its last value.
         */
        private LicensingInfo(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            walletKey_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            containerId_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            legacyLicenseId_ = input.readBytes();
                            break;
                        }
                    }
                }
            }
            catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                makeExtensionsImmutable();
            }
        }

        public static com.google.protobuf.Parser<LicensingInfo> PARSER = new com.google.protobuf.AbstractParser<LicensingInfo>() {
            public LicensingInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new LicensingInfo(input, extensionRegistry);
            }
        };

        @Override
        public com.google.protobuf.Parser<LicensingInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x1 walletKey, 0x2 containerId, 0x4 legacyLicenseId.
         */
        private int bitField0_;

        private Object walletKey_;

        public boolean hasWalletKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Same encode-once-and-cache rule as the other getXxxBytes methods: a stored String
         * becomes a UTF-8 ByteString that replaces it.
         */
        public com.google.protobuf.ByteString getWalletKeyBytes() {
            Object ref = walletKey_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                walletKey_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        private Object containerId_;

        public boolean hasContainerId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public com.google.protobuf.ByteString getContainerIdBytes() {
            Object ref = containerId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                containerId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        private Object legacyLicenseId_;

        public boolean hasLegacyLicenseId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public com.google.protobuf.ByteString getLegacyLicenseIdBytes() {
            Object ref = legacyLicenseId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                legacyLicenseId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        /**
         * All three identifiers default to the empty string with their bits clear.
         */
        private void initFields() {
            walletKey_ = "";
            containerId_ = "";
            legacyLicenseId_ = "";
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the three identifiers in field order when their bits are set, after
         * getSerializedSize has filled the size cache; the default instance writes nothing.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getContainerIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getLegacyLicenseIdBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * Sums and caches the sizes of the set identifiers; as in the other messages, the cache
         * lasts for the message's lifetime.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getWalletKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getContainerIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, getLegacyLicenseIdBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static LicensingInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static LicensingInfoBuilder newBuilder() {
            return LicensingInfoBuilder.create();
        }

        public LicensingInfoBuilder newBuilderInstance() {
            return newBuilder();
        }

        public static LicensingInfoBuilder newBuilder(
                com.obvivik.tablet.billing.LicenseMessages.LicensingInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public LicensingInfoBuilder toBuilderInstance() {
            return newBuilder(this);
        }

        /**
         * Builder with the same three fields and bit layout; it has no setters, so fields change
         * only through mergeFrom and clear.
         */
        public static final class LicensingInfoBuilder
                extends
                com.google.protobuf.GeneratedMessageLite.Builder
                implements
                com.obvivik.tablet.billing.LicenseMessages.LicensingInfoOrBuilder {

            private LicensingInfoBuilder() {
                maybeForceBuilderInitialization();
            }

            private static LicensingInfoBuilder create() {
                return new LicensingInfoBuilder();
            }

            @Override
            public LicensingInfoBuilder clear() {
                super.clear();
                walletKey_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                containerId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                legacyLicenseId_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public LicensingInfoBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public LicensingInfo getDefaultInstanceForType() {
                return LicensingInfo.getDefaultInstance();
            }

            @Override
            public com.obvivik.tablet.billing.LicenseMessages.LicensingInfo build() {
                LicensingInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Bits map one to one; for example builder bits 0x5 (walletKey and legacyLicenseId)
             * become message bits 0x5, and containerId keeps the empty default.
             */
            @Override
            public LicensingInfo buildPartial() {
                LicensingInfo result = new LicensingInfo(this);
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
                result.legacyLicenseId_ = legacyLicenseId_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
                return mergeFrom((LicensingInfo) other);
            }

            /**
             * Copies each set identifier as its stored object, String or ByteString, and leaves
             * absent ones; mergeCurrentLicensing on the request builder relies on this for its
             * field-by-field merge.
             */
            public LicensingInfoBuilder mergeFrom(LicensingInfo other) {
                if (other == LicensingInfo.getDefaultInstance()) return this;
                if (other.hasWalletKey()) {
                    bitField0_ |= 0x00000001;
                    walletKey_ = other.walletKey_;

                }
                if (other.hasContainerId()) {
                    bitField0_ |= 0x00000002;
                    containerId_ = other.containerId_;

                }
                if (other.hasLegacyLicenseId()) {
                    bitField0_ |= 0x00000004;
                    legacyLicenseId_ = other.legacyLicenseId_;

                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges what PARSER returns or, on failure, a non-null object from e.a(), before
             * returning or rethrowing.
             */
            @Override
            public LicensingInfoBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                LicensingInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (LicensingInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object walletKey_ = "";

            private Object containerId_ = "";

            private Object legacyLicenseId_ = "";

            private void maybeForceBuilderInitialization() {
            }
        }

        private static final LicensingInfo defaultInstance;

        static {
            defaultInstance = new LicensingInfo(true);
            defaultInstance.initFields();
        }

        public static LicensingInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public LicensingInfo getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    public static interface LicensingInfoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    /**
     * Application details sent in the request's field 3: appId (1), buildVersion (2) and dfp (3),
     * all strings, with presence bits 0x1, 0x2 and 0x4.
     */
    public static final class AppInfo extends com.google.protobuf.GeneratedMessageLite implements AppInfoOrBuilder {

        private static final long serialVersionUID = 0L;

        @Override
        public com.google.protobuf.MessageLite.Builder newBuilderForType() {
            return newBuilderInstance();
        }

        @Override
        public com.google.protobuf.MessageLite.Builder toBuilder() {
            return toBuilderInstance();
        }

        private AppInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private AppInfo(boolean noInit) {
        }

        /**
         * Parses tags 10, 18 and 26 as the three string fields; unknown tags go to
         * parseUnknownField and a field seen twice keeps its last value.
         */
        private AppInfo(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            appId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            buildVersion_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            dfp_ = input.readBytes();
                            break;
                        }
                    }
                }
            }
            catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                makeExtensionsImmutable();
            }
        }

        public static com.google.protobuf.Parser<AppInfo> PARSER = new com.google.protobuf.AbstractParser<AppInfo>() {
            public AppInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new AppInfo(input, extensionRegistry);
            }
        };

        @Override
        public com.google.protobuf.Parser<AppInfo> getParserForType() {
            return PARSER;
        }

        private int bitField0_;

        private Object appId_;

        public boolean hasAppId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Encodes a stored String once with copyFromUtf8 and caches the ByteString;
         * getBuildVersionBytes and getDfpBytes follow the same rule.
         */
        public com.google.protobuf.ByteString getAppIdBytes() {
            Object ref = appId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                appId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        private Object buildVersion_;

        public boolean hasBuildVersion() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public com.google.protobuf.ByteString getBuildVersionBytes() {
            Object ref = buildVersion_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                buildVersion_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        private Object dfp_;

        public boolean hasDfp() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public com.google.protobuf.ByteString getDfpBytes() {
            Object ref = dfp_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                dfp_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString)ref;
            }
        }

        /**
         * All three fields default to the empty string with their bits clear.
         */
        private void initFields() {
            appId_ = "";
            buildVersion_ = "";
            dfp_ = "";
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes set fields in order 1 to 3 after getSerializedSize has filled the size cache and
         * converted set strings to bytes.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getAppIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getBuildVersionBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getDfpBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getAppIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getBuildVersionBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, getDfpBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static AppInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static AppInfoBuilder newBuilder() {
            return AppInfoBuilder.create();
        }

        public AppInfoBuilder newBuilderInstance() {
            return newBuilder();
        }

        public static AppInfoBuilder newBuilder(
                com.obvivik.tablet.billing.LicenseMessages.AppInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AppInfoBuilder toBuilderInstance() {
            return newBuilder(this);
        }

        /**
         * Builder with the same layout and no setters; mergeApp on the request builder fills it
         * through newBuilder(app_).mergeFrom(value).
         */
        public static final class AppInfoBuilder
                extends
                com.google.protobuf.GeneratedMessageLite.Builder
                implements
                com.obvivik.tablet.billing.LicenseMessages.AppInfoOrBuilder {

            private AppInfoBuilder() {
                maybeForceBuilderInitialization();
            }

            private static AppInfoBuilder create() {
                return new AppInfoBuilder();
            }

            @Override
            public AppInfoBuilder clear() {
                super.clear();
                appId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                buildVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                dfp_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public AppInfoBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public AppInfo getDefaultInstanceForType() {
                return AppInfo.getDefaultInstance();
            }

            @Override
            public com.obvivik.tablet.billing.LicenseMessages.AppInfo build() {
                AppInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AppInfo buildPartial() {
                AppInfo result = new AppInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.appId_ = appId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.buildVersion_ = buildVersion_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.dfp_ = dfp_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
                return mergeFrom((AppInfo) other);
            }

            /**
             * Overwrites each field set in other, so when two apps are merged the later one wins
             * field by field; for example appId comes from the second while buildVersion stays
             * from the first if only the first has it.
             */
            public AppInfoBuilder mergeFrom(AppInfo other) {
                if (other == AppInfo.getDefaultInstance()) return this;
                if (other.hasAppId()) {
                    bitField0_ |= 0x00000001;
                    appId_ = other.appId_;

                }
                if (other.hasBuildVersion()) {
                    bitField0_ |= 0x00000002;
                    buildVersion_ = other.buildVersion_;

                }
                if (other.hasDfp()) {
                    bitField0_ |= 0x00000004;
                    dfp_ = other.dfp_;

                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public AppInfoBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                AppInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (AppInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object appId_ = "";

            private Object buildVersion_ = "";

            private Object dfp_ = "";

            private void maybeForceBuilderInitialization() {
            }
        }

        private static final AppInfo defaultInstance;

        static {
            // Default AppInfo built by the noInit constructor and initFields; ActivationRequest
            // uses it as the absent value of its app field and compares against it by identity in
            // mergeApp.
            defaultInstance = new AppInfo(true);
            defaultInstance.initFields();
        }

        public static AppInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AppInfo getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    /**
     * Marker interface implemented by AppInfo and its builder.
     */
    public static interface AppInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }
}
