/*
 * Seven protocol-buffer lite message classes carry purchase, offer, client and license-mapping
 * data, each paired with a builder and an empty marker interface; they nest one another and types
 * from LicenseProtos3. Data enters a message in one of two ways. A builder collects values behind
 * per-field presence bits, and its buildUnchecked hands the same references to a new message.
 * Otherwise the class's PARSER runs the private parsing constructor over a CodedInputStream. A
 * message writes back only the fields whose presence bit is set, in ascending field number, after
 * getSerializedSize has cached its byte count. Each class keeps a shared default instance built in
 * its static block, which merge methods compare by reference to skip empty input.
 */
package com.obvivik.tablet.billing;

/**
 * The outer class holds no state; it only groups the nested message, builder and interface types.
 */
public final class LicenseMessages2 {
	

	/**
	 * SignedPurchase carries three string fields, numbered 1, 2 and 3 on the wire, each with its
	 * own presence bit (0x01, 0x02, 0x04 in bitField0_); PurchaseLicense and OfferPurchase embed
	 * it as their field 7.
	 */
	public static final class SignedPurchase extends
			com.google.protobuf.GeneratedMessageLite implements
			SignedPurchaseOrBuilder {
		@Override
		public SignedPurchase getDefaultInstanceForType() {
			return getDefaultInstance();
		}

		// Use SignedPurchase.newBuilder() to construct.
		private SignedPurchase(
				com.google.protobuf.GeneratedMessageLite.Builder builder) {
			// Only buildUnchecked uses this constructor, and it assigns every field and the
			// presence bits right after this call.
			super(builder);
		}

		/**
		 * This constructor leaves every field null; only the static block uses it, and it calls
		 * initFields right away, so no reachable instance keeps null fields.
		 */
		private SignedPurchase(boolean noInit) {
		}

		/**
		 * The single shared empty message. Merge methods compare against it by reference, so an
		 * equal but distinct empty message is not skipped early.
		 */
		private static final SignedPurchase defaultInstance;

		public static SignedPurchase getDefaultInstance() {
			return defaultInstance;
		}

		private SignedPurchase(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Defaults are set before any tag is read, so fields absent from the input keep "" and
			// their presence bits stay 0.
			initFields();
			try {
				boolean done = false;
				while (!done) {
					// The switch treats this value as a protobuf tag (field number shifted left by
					// three, wire type in the low bits), and a 0 ends the loop.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					// Any tag not listed, such as 34, which this message does not define, goes to
					// parseUnknownField; a false result ends the loop just as tag 0 does.
					default: {
						if (!parseUnknownField(input,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tag 10 is (1 << 3) | 2: field 1, length-delimited. The bit is set before the
					// read, so if the read throws, the unfinished message already reports
					// signedData as present while the field keeps its earlier value.
					case 10: {
						bitField0_ |= 0x00000001;
						signedData_ = input.readBytes();
						break;
					}
					// Tag 18 is (2 << 3) | 2, field 2; if field 2 occurs twice in the input, the
					// later value overwrites the earlier one.
					case 18: {
						bitField0_ |= 0x00000002;
						signature_ = input.readBytes();
						break;
					}
					// Tag 26 is (3 << 3) | 2, field 3.
					case 26: {
						bitField0_ |= 0x00000004;
						token_ = input.readBytes();
						break;
					}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// The parse error carries this partly filled message out, so the builder's
				// mergeFrom can still use the fields read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				// Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
				// message text, so callers of PARSER see one exception type and still get the
				// partial message.
				throw new com.google.protobuf.InvalidProtocolBufferException(e
						.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Placed in finally so it runs whether the loop ends normally or by exception.
				makeExtensionsImmutable();
			}
		}

		/**
		 * PARSER is the only route to the parsing constructor; each call builds a fresh
		 * SignedPurchase and nothing is cached between calls.
		 */
		public static com.google.protobuf.Parser<SignedPurchase> PARSER = new com.google.protobuf.AbstractParser() {
			@Override
			public SignedPurchase parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new SignedPurchase(input,
						extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<SignedPurchase> getParserForType() {
			// Returns the same static PARSER for every instance, including the default one.
			return PARSER;
		}

		/**
		 * writeTo and getSerializedSize test these bits, not the values, so a field explicitly set
		 * to "" is still written, as a tag byte and a zero length byte.
		 */
		private int bitField0_;
		/**
		 * Holds either a String, as stored by setSignedData or initFields, or a value that
		 * getSignedDataBytes casts to ByteString; the getter swaps a String for its UTF-8 bytes on
		 * first use.
		 */
		private Object signedData_;

		/**
		 * True only when the field was set by a builder or read from input, not when it merely
		 * holds the default "".
		 */
		public boolean hasSignedData() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * For a String "abc" this encodes 3 UTF-8 bytes, stores that ByteString back into
		 * signedData_ and returns it, so later calls and writeTo reuse the bytes without encoding
		 * again.
		 */
		public com.google.protobuf.ByteString getSignedDataBytes() {
			Object ref = signedData_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				// Writing the converted value back changes only the representation held by the
				// message, not its content, so repeated calls return equal bytes.
				signedData_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Uses the same String-or-ByteString scheme as signedData_, under presence bit 0x02.
		 */
		private Object signature_;

		public boolean hasSignature() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Same lazy UTF-8 conversion as getSignedDataBytes, cached into signature_.
		 */
		public com.google.protobuf.ByteString getSignatureBytes() {
			Object ref = signature_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				signature_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Presence bit 0x04, wire field 3.
		 */
		private Object token_;

		public boolean hasToken() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * Same lazy conversion, cached into token_.
		 */
		public com.google.protobuf.ByteString getTokenBytes() {
			Object ref = token_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				token_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Shared by the parsing constructor and the static block. Presence bits are not touched
		 * here, so they stay 0 on a fresh object.
		 */
		private void initFields() {
			signedData_ = "";
			signature_ = "";
			token_ = "";
		}

		/**
		 * -1 means not yet computed and 1 means initialized; nothing in this class stores 0.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			// With no required fields there is nothing to check, so the first call records 1 and
			// every later call returns true from the memo.
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(
				com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Called only to fill memoizedSerializedSize before any bytes are written; the return
			// value is discarded.
			getSerializedSize();
			// Fields are written in ascending field number, each only when its bit is set; an
			// unset field produces no bytes.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBytes(1, getSignedDataBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getSignatureBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeBytes(3, getTokenBytes());
			}
		}

		/**
		 * Cached byte length, with -1 meaning not computed. A built message never changes its
		 * presence bits or field contents afterwards, so the first result stays valid.
		 */
		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Example: with only signedData set to "abc", computeBytesSize(1, 3 bytes) gives 1 tag
			// byte + 1 length byte + 3 data bytes = 5, and the other two fields add 0.
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(1, getSignedDataBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(2, getSignatureBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(3, getTokenBytes());
			}
			// A result of 0 is cached too, since only -1 means not computed.
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			// Delegates to GeneratedMessageLite, which decides what Java serialization writes in
			// place of this object.
			return super.writeReplace();
		}

		public static SignedPurchase parseFrom(
				java.io.InputStream input) throws java.io.IOException {
			// Reads through PARSER, so tag handling and error wrapping follow the parsing
			// constructor above.
			return PARSER.parseFrom(input);
		}

		/**
		 * The builder keeps its own copies of the three fields and its own bitField0_; nothing
		 * reaches a message until buildUnchecked copies them over.
		 */
		public static final class SignedPurchaseBuilder
				extends
				com.google.protobuf.GeneratedMessageLite.Builder
				implements SignedPurchaseOrBuilder {
			private SignedPurchaseBuilder() {
				// The hook is empty, so construction does nothing beyond the field initializers.
				maybeForceBuilderInitialization();
			}

			/**
			 * An untouched builder builds a message with the same values as the default instance,
			 * but as a different object, which merge methods do not skip by reference.
			 */
			private Object signedData_ = "";
			private Object signature_ = "";
			private Object token_ = "";

			@Override
			public final boolean isInitialized() {
				// No field is required, so the builder always reports itself ready.
				return true;
			}

			@Override
			public SignedPurchaseBuilder clear() {
				// Each value is reset together with its bit; clearing only the value would leave
				// the bit set, and an empty field would still be written.
				super.clear();
				signedData_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				signature_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				token_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			@Override
			public SignedPurchaseBuilder clone() {
				// A snapshot from buildUnchecked is merged into a fresh builder. Builder fields
				// are replaced, never mutated in place, so later changes to either builder do not
				// affect the other.
				return SignedPurchaseBuilder.create()
						.mergeSignedPurchase(buildUnchecked());
			}

			@Override
			public SignedPurchase getDefaultInstanceForType() {
				// This is the same object that mergeSignedPurchase skips by reference.
				return SignedPurchase.getDefaultInstance();
			}

			@Override
			public SignedPurchase build() {
				// This check cannot fail, because SignedPurchase.isInitialized always returns
				// true, so build and buildUnchecked give the same result.
				SignedPurchase result = buildUnchecked();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public com.google.protobuf.MessageLite buildPartial() {
				// Returns the same message as build, typed as MessageLite for the library
				// interface.
				return buildUnchecked();
			}

			public SignedPurchase buildUnchecked() {
				// Values are handed over by reference; Strings set on the builder stay Strings in
				// the message until a getter converts them.
				SignedPurchase result = new SignedPurchase(this);
				// Bits are carried over one by one. A builder with 0x05 (signedData and token set)
				// yields a message with 0x05, so hasSignature is false.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				// The value is assigned whether or not its bit is set; with the bit clear it is
				// still "", so the message reads as an unset field.
				result.signedData_ = signedData_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.signature_ = signature_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.token_ = token_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			/**
			 * Private factory; callers go through SignedPurchase.newBuilder.
			 */
			private static SignedPurchaseBuilder create() {
				return new SignedPurchaseBuilder();
			}

			@Override
			public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(
					com.google.protobuf.GeneratedMessageLite other) {
				// The cast is unchecked, so passing another message type raises
				// ClassCastException.
				return mergeSignedPurchase((SignedPurchase) other);
			}

			public SignedPurchaseBuilder mergeSignedPurchase(
					SignedPurchase other) {
				// Merging the shared default instance does nothing. An empty message that is a
				// different object still runs the checks below, but copies nothing because all its
				// bits are clear.
				if (other == SignedPurchase.getDefaultInstance())
					return this;
				// Only fields present in other overwrite this builder; a field that other leaves
				// unset keeps the builder's current value and bit.
				if (other.hasSignedData()) {
					bitField0_ |= 0x00000001;
					// The raw field is copied, String or ByteString, so no UTF-8 conversion
					// happens during a merge.
					signedData_ = other.signedData_;
				}
				if (other.hasSignature()) {
					bitField0_ |= 0x00000002;
					signature_ = other.signature_;
				}
				if (other.hasToken()) {
					bitField0_ |= 0x00000004;
					token_ = other.token_;
				}
				return this;
			}

			@Override
			public SignedPurchaseBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				// parsedMessage stays null if parsePartialFrom throws anything other than
				// InvalidProtocolBufferException, and then nothing is merged.
				SignedPurchase parsedMessage = null;
				try {
					parsedMessage = SignedPurchase.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// On a parse error, the partial message from the exception is merged in the
					// finally block before the exception propagates, so the builder keeps every
					// field read before the failure.
					parsedMessage = (SignedPurchase) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeSignedPurchase(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Uses the same bit layout as SignedPurchase.bitField0_, so buildUnchecked can copy
			 * bits position for position.
			 */
			private int bitField0_;

			public SignedPurchaseBuilder setSignedData(String value) {
				// Null is rejected before the bit is set, so a failed call leaves the builder
				// unchanged; an empty string is accepted and marks the field present.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				signedData_ = value;

				return this;
			}

			public SignedPurchaseBuilder setSignature(String value) {
				// Same null rule as setSignedData, under bit 0x02.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				signature_ = value;

				return this;
			}

			public SignedPurchaseBuilder setToken(String value) {
				// Same null rule, under bit 0x04.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				token_ = value;

				return this;
			}

			private void maybeForceBuilderInitialization() {
			}

		}

		@Override
		public com.google.protobuf.MessageLite.Builder newBuilderForType() {
			// The library's untyped entry point; it returns the same kind of builder as
			// newBuilder.
			return newBuilderInternal();
		}

		@Override
		public com.google.protobuf.MessageLite.Builder toBuilder() {
			// Produces a new builder preloaded with this message's present fields.
			return copyToBuilder();
		}

		public SignedPurchaseBuilder newBuilderInternal() {
			return newBuilder();
		}

		public static SignedPurchaseBuilder newBuilder() {
			// Each call returns an independent builder with all bits clear.
			return SignedPurchaseBuilder.create();
		}

		public static SignedPurchaseBuilder newBuilder(
				SignedPurchase prototype) {
			// Only the prototype's present fields carry over; passing the default instance yields
			// an empty builder.
			return newBuilder().mergeSignedPurchase(prototype);
		}

		public SignedPurchaseBuilder copyToBuilder() {
			return newBuilder(this);
		}

		static {
			// The static block uses the no-init constructor and then initFields, so
			// defaultInstance has "" in every field and all presence bits at 0.
			defaultInstance = new SignedPurchase(true);
			defaultInstance.initFields();
		}


	}
	

	/**
	 * The interface declares no members of its own; the message and its builder both implement it.
	 */
	public interface SignedPurchaseOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
	}
	

	/**
	 * MappedLicenseRequest wraps one LicenseProtos3.License as field 1 under bit 0x01.
	 * MappedLicenseResponse below has the identical layout, so the same bytes parse as either
	 * type.
	 */
	public static final class MappedLicenseRequest extends
			com.google.protobuf.GeneratedMessageLite implements
			MappedLicenseRequestOrBuilder {
		@Override
		public MappedLicenseRequest getDefaultInstanceForType() {
			return getDefaultInstance();
		}

		// Use MappedLicenseRequest.newBuilder() to construct.
		private MappedLicenseRequest(
				com.google.protobuf.GeneratedMessageLite.Builder builder) {
			// Used only by buildUnchecked, which then assigns mappedLicense_ and the presence bit.
			super(builder);
		}

		private MappedLicenseRequest(boolean noInit) {
		}

		/**
		 * Shared empty request, which mergeFromRequest skips by reference.
		 */
		private static final MappedLicenseRequest defaultInstance;

		public static MappedLicenseRequest getDefaultInstance() {
			return defaultInstance;
		}

		private MappedLicenseRequest(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// The field starts at License's default instance, so input without field 1
			// yields hasMappedLicense false and a non-null getter result.
			initFields();
			try {
				boolean done = false;
				while (!done) {
					// Same tag scheme as SignedPurchase; only tag 10, (1 << 3) | 2, is known here.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!parseUnknownField(input,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// A second occurrence of field 1 does not replace the first: the earlier value
					// is copied into a builder, the new one is merged into it and the result is
					// rebuilt.
					case 10: {
						LicenseProtos3.License.Builder subBuilder = null;
						// The test is on the bit, not the value, so the first occurrence is stored
						// directly and only later ones take the merge path.
						if (((bitField0_ & 0x00000001) == 0x00000001)) {
							subBuilder = mappedLicense_
									.toBuilderCopy();
						}
						mappedLicense_ = input
								.readMessage(
										LicenseProtos3.License.PARSER,
										extensionRegistry);
						if (subBuilder != null) {
							subBuilder
									.mergeLicense(mappedLicense_);
							mappedLicense_ = subBuilder
									.buildPartial();
						}
						// The bit is set only after the nested read succeeds, so a failure inside
						// the nested message leaves hasMappedLicense as it was.
						bitField0_ |= 0x00000001;
						break;
					}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partly parsed request so the builder's mergeFrom can keep what was
				// read.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e
						.getMessage()).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		/**
		 * Each call constructs a new MappedLicenseRequest through the parsing constructor.
		 */
		public static com.google.protobuf.Parser<MappedLicenseRequest> PARSER = new com.google.protobuf.AbstractParser() {
			@Override
			public MappedLicenseRequest parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new MappedLicenseRequest(input,
						extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<MappedLicenseRequest> getParserForType() {
			return PARSER;
		}

		private int bitField0_;
		private LicenseProtos3.License mappedLicense_;

		public boolean hasMappedLicense() {
			// True once field 1 has been set, merged or parsed.
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public LicenseProtos3.License getMappedLicense() {
			// Returns the stored reference; when hasMappedLicense is false, it is the default
			// instance set by initFields or the builder.
			return mappedLicense_;
		}

		private void initFields() {
			// Uses License's shared default, so an empty request allocates no nested
			// object.
			mappedLicense_ = LicenseProtos3.License
					.getDefaultInstance();
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			// No required fields, so the answer is always true.
			return true;
		}

		@Override
		public void writeTo(
				com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Fills the size memo before writing; the result is discarded.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Only field 1 exists, so a request without it serializes to zero bytes.
				output.writeMessage(1, mappedLicense_);
			}
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Starts at 0, so a request without field 1 has size 0, and that 0 is cached.
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						1, mappedLicense_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		public static MappedLicenseRequest parseFrom(
				java.io.InputStream input) throws java.io.IOException {
			// Parses the stream with PARSER.
			return PARSER.parseFrom(input);
		}

		/**
		 * The builder holds one License reference and its presence bit.
		 */
		public static final class MappedLicenseRequestBuilder
				extends
				com.google.protobuf.GeneratedMessageLite.Builder
				implements MappedLicenseRequestOrBuilder {
			private MappedLicenseRequestBuilder() {
				maybeForceBuilderInitialization();
			}

			/**
			 * Starts at the nested default, so an untouched builder never hands a null to
			 * buildUnchecked.
			 */
			private LicenseProtos3.License mappedLicense_ = LicenseProtos3.License
					.getDefaultInstance();

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public MappedLicenseRequestBuilder clear() {
				// The field and bit 0x01 are reset together, so a build afterwards writes nothing.
				super.clear();
				mappedLicense_ = LicenseProtos3.License
						.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public MappedLicenseRequestBuilder clone() {
				// A snapshot from buildUnchecked is merged into a new builder through
				// mergeFromRequest.
				return MappedLicenseRequestBuilder.create()
						.mergeFromRequest(buildUnchecked());
			}

			@Override
			public MappedLicenseRequest getDefaultInstanceForType() {
				return MappedLicenseRequest.getDefaultInstance();
			}

			@Override
			public MappedLicenseRequest build() {
				// Cannot throw, because isInitialized is always true.
				MappedLicenseRequest result = buildUnchecked();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public com.google.protobuf.MessageLite buildPartial() {
				return buildUnchecked();
			}

			public MappedLicenseRequest buildUnchecked() {
				// The nested message is passed by reference.
				MappedLicenseRequest result = new MappedLicenseRequest(
						this);
				// Copies bit 0x01; no other bit is ever set.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				// Assigned even with the bit clear, in which case it is the nested default.
				result.mappedLicense_ = mappedLicense_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			private static MappedLicenseRequestBuilder create() {
				return new MappedLicenseRequestBuilder();
			}

			@Override
			public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(
					com.google.protobuf.GeneratedMessageLite other) {
				// Unchecked cast; another message type fails with ClassCastException.
				return mergeFromRequest((MappedLicenseRequest) other);
			}

			public MappedLicenseRequestBuilder mergeFromRequest(
					MappedLicenseRequest other) {
				// Reference check against the shared default; an equal but distinct empty request
				// continues and merges nothing, because its bit is clear.
				if (other == MappedLicenseRequest.getDefaultInstance())
					return this;
				if (other.hasMappedLicense()) {
					// Goes through mergeMappedLicense, so a present value is combined with any
					// earlier non-default one rather than replacing it.
					mergeMappedLicense(other.getMappedLicense());
				}
				return this;
			}

			@Override
			public MappedLicenseRequestBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				MappedLicenseRequest parsedMessage = null;
				try {
					parsedMessage = MappedLicenseRequest.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// The partial message from the exception is merged in finally before the
					// exception is rethrown.
					parsedMessage = (MappedLicenseRequest) e.getUnfinishedMessage();
					throw e;
				} finally {
					// Runs on both paths, so both a full parse and a partial one reach
					// mergeFromRequest.
					if (parsedMessage != null) {
						mergeFromRequest(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;

			public MappedLicenseRequestBuilder mergeMappedLicense(
					LicenseProtos3.License value) {
				// Both conditions are needed: while the bit is clear or the field still holds the
				// shared default, value is stored as is, and only a real earlier value is combined
				// with it.
				if (((bitField0_ & 0x00000001) == 0x00000001)
						&& mappedLicense_ != LicenseProtos3.License
								.getDefaultInstance()) {
					// Example: if the builder holds an License with some fields set and
					// value sets others, newBuilderFrom starts from the first,
					// mergeLicense layers value on top, and the rebuilt result replaces
					// the field.
					mappedLicense_ = LicenseProtos3.License
							.newBuilder(mappedLicense_)
							.mergeLicense(value).buildPartial();
				} else {
					mappedLicense_ = value;
				}

				// The bit is set on both branches, so merging even an empty value marks the field
				// present.
				bitField0_ |= 0x00000001;
				return this;
			}

			private void maybeForceBuilderInitialization() {
			}

		}

		@Override
		public com.google.protobuf.MessageLite.Builder newBuilderForType() {
			return newBuilderInternal();
		}

		@Override
		public com.google.protobuf.MessageLite.Builder toBuilder() {
			return copyToBuilder();
		}

		public MappedLicenseRequestBuilder newBuilderInternal() {
			return newBuilder();
		}

		public static MappedLicenseRequestBuilder newBuilder() {
			return MappedLicenseRequestBuilder.create();
		}

		public static MappedLicenseRequestBuilder newBuilder(
				MappedLicenseRequest prototype) {
			return newBuilder().mergeFromRequest(prototype);
		}

		public MappedLicenseRequestBuilder copyToBuilder() {
			return newBuilder(this);
		}

		static {
			defaultInstance = new MappedLicenseRequest(true);
			defaultInstance.initFields();
		}

	}

	public interface MappedLicenseRequestOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
	}
	

	/**
	 * MappedLicenseResponse has exactly MappedLicenseRequest's single field, an License
	 * at field 1 under bit 0x01, and each method mirrors its counterpart there; only the merge
	 * entry point is named mergeFromResponse.
	 */
	public static final class MappedLicenseResponse extends
			com.google.protobuf.GeneratedMessageLite implements
			MappedLicenseResponseOrBuilder {
		@Override
		public MappedLicenseResponse getDefaultInstanceForType() {
			return getDefaultInstance();
		}

		// Use MappedLicenseResponse.newBuilder() to construct.
		private MappedLicenseResponse(
				com.google.protobuf.GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		private MappedLicenseResponse(boolean noInit) {
		}

		/**
		 * Shared empty response, compared by reference in mergeFromResponse.
		 */
		private static final MappedLicenseResponse defaultInstance;

		public static MappedLicenseResponse getDefaultInstance() {
			return defaultInstance;
		}

		private MappedLicenseResponse(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Defaults are set first, so for an empty input the getter returns the nested default.
			initFields();
			try {
				boolean done = false;
				while (!done) {
					// Only tag 10 is recognised; every other tag goes to parseUnknownField.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!parseUnknownField(input,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Repeated field 1 entries are merged into one License rather than
					// kept as separate values.
					case 10: {
						LicenseProtos3.License.Builder subBuilder = null;
						if (((bitField0_ & 0x00000001) == 0x00000001)) {
							subBuilder = mappedLicense_
									.toBuilderCopy();
						}
						mappedLicense_ = input
								.readMessage(
										LicenseProtos3.License.PARSER,
										extensionRegistry);
						if (subBuilder != null) {
							subBuilder
									.mergeLicense(mappedLicense_);
							mappedLicense_ = subBuilder
									.buildPartial();
						}
						// Set after the nested read, so a failed read does not mark the field
						// present.
						bitField0_ |= 0x00000001;
						break;
					}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// The partial response is attached to the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e
						.getMessage()).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		/**
		 * Each call builds a new response.
		 */
		public static com.google.protobuf.Parser<MappedLicenseResponse> PARSER = new com.google.protobuf.AbstractParser() {
			@Override
			public MappedLicenseResponse parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new MappedLicenseResponse(input,
						extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<MappedLicenseResponse> getParserForType() {
			return PARSER;
		}

		private int bitField0_;
		private LicenseProtos3.License mappedLicense_;

		public boolean hasMappedLicense() {
			// Tests the bit, so a response carrying a merged empty License still reports
			// true.
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public LicenseProtos3.License getMappedLicense() {
			return mappedLicense_;
		}

		private void initFields() {
			mappedLicense_ = LicenseProtos3.License
					.getDefaultInstance();
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(
				com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Written only when bit 0x01 is set.
				output.writeMessage(1, mappedLicense_);
			}
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Field 1's size is added through CodedOutputStream.b; with the bit clear the
				// total stays 0.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						1, mappedLicense_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		public static MappedLicenseResponse parseFrom(
				java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		/**
		 * Builder mirroring MappedLicenseRequestBuilder.
		 */
		public static final class MappedLicenseResponseBuilder
				extends
				com.google.protobuf.GeneratedMessageLite.Builder
				implements MappedLicenseResponseOrBuilder {
			private MappedLicenseResponseBuilder() {
				maybeForceBuilderInitialization();
			}

			private LicenseProtos3.License mappedLicense_ = LicenseProtos3.License
					.getDefaultInstance();

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public MappedLicenseResponseBuilder clear() {
				// Value and bit are reset together.
				super.clear();
				mappedLicense_ = LicenseProtos3.License
						.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public MappedLicenseResponseBuilder clone() {
				// Copies the current state into a new builder through buildUnchecked and
				// mergeFromResponse.
				return MappedLicenseResponseBuilder.create()
						.mergeFromResponse(buildUnchecked());
			}

			@Override
			public MappedLicenseResponse getDefaultInstanceForType() {
				return MappedLicenseResponse.getDefaultInstance();
			}

			@Override
			public MappedLicenseResponse build() {
				// The initialization check never fails for this type.
				MappedLicenseResponse result = buildUnchecked();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public com.google.protobuf.MessageLite buildPartial() {
				return buildUnchecked();
			}

			public MappedLicenseResponse buildUnchecked() {
				MappedLicenseResponse result = new MappedLicenseResponse(
						this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				// Assigned even when the bit is clear.
				result.mappedLicense_ = mappedLicense_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			private static MappedLicenseResponseBuilder create() {
				return new MappedLicenseResponseBuilder();
			}

			@Override
			public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(
					com.google.protobuf.GeneratedMessageLite other) {
				// Unchecked cast to MappedLicenseResponse.
				return mergeFromResponse((MappedLicenseResponse) other);
			}

			public MappedLicenseResponseBuilder mergeFromResponse(
					MappedLicenseResponse other) {
				// Returns early only for the exact shared default object.
				if (other == MappedLicenseResponse.getDefaultInstance())
					return this;
				if (other.hasMappedLicense()) {
					mergeMappedLicense(other.getMappedLicense());
				}
				return this;
			}

			@Override
			public MappedLicenseResponseBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				MappedLicenseResponse parsedMessage = null;
				try {
					parsedMessage = MappedLicenseResponse.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// Partial response recovered from the exception and merged before it leaves
					// the method.
					parsedMessage = (MappedLicenseResponse) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFromResponse(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;

			public MappedLicenseResponseBuilder mergeMappedLicense(
					LicenseProtos3.License value) {
				// An existing non-default value is combined with value; otherwise value replaces
				// it.
				if (((bitField0_ & 0x00000001) == 0x00000001)
						&& mappedLicense_ != LicenseProtos3.License
								.getDefaultInstance()) {
					// Combines the old value with value through an License builder and
					// rebuilds it.
					mappedLicense_ = LicenseProtos3.License
							.newBuilder(mappedLicense_)
							.mergeLicense(value).buildPartial();
				} else {
					mappedLicense_ = value;
				}

				// Marks the field present on either branch.
				bitField0_ |= 0x00000001;
				return this;
			}

			private void maybeForceBuilderInitialization() {
			}

		}

		@Override
		public com.google.protobuf.MessageLite.Builder newBuilderForType() {
			return newBuilderInternal();
		}

		@Override
		public com.google.protobuf.MessageLite.Builder toBuilder() {
			return copyToBuilder();
		}

		public MappedLicenseResponseBuilder newBuilderInternal() {
			return newBuilder();
		}

		public static MappedLicenseResponseBuilder newBuilder() {
			return MappedLicenseResponseBuilder.create();
		}

		public static MappedLicenseResponseBuilder newBuilder(
				MappedLicenseResponse prototype) {
			// Only the prototype's present field carries over.
			return newBuilder().mergeFromResponse(prototype);
		}

		public MappedLicenseResponseBuilder copyToBuilder() {
			return newBuilder(this);
		}

		static {
			// Default response whose field is License's default and whose bit is 0.
			defaultInstance = new MappedLicenseResponse(true);
			defaultInstance.initFields();
		}

	}

	public interface MappedLicenseResponseOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
	}
	

	/**
	 * PurchaseLicense carries six optional fields: ClientInfo at 1, Identity at 2, two strings at
	 * 4 and 5, a PaymentProvider at 6 and a SignedPurchase at 7. Field 3 is absent here, so from
	 * providerOfferId onward each presence bit sits one position lower than the same field's bit
	 * in OfferPurchase.
	 */
	public static final class PurchaseLicense extends
			com.google.protobuf.GeneratedMessageLite implements
			PurchaseLicenseOrBuilder {
		@Override
		public PurchaseLicense getDefaultInstanceForType() {
			return getDefaultInstance();
		}

		// Use PurchaseLicense.newBuilder() to construct.
		private PurchaseLicense(
				com.google.protobuf.GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		private PurchaseLicense(boolean noInit) {
		}

		/**
		 * Shared empty message, which mergePurchaseLicense skips by reference.
		 */
		private static final PurchaseLicense defaultInstance;

		public static PurchaseLicense getDefaultInstance() {
			return defaultInstance;
		}

		private PurchaseLicense(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// All six fields get defaults first, including UNKNOWN_PAYMENT_PROVIDER for the enum.
			initFields();
			try {
				boolean done = false;
				while (!done) {
					// Known tags are 10, 18, 34, 42, 48 and 58; tag 26 (field 3) is not among them
					// and goes to parseUnknownField.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!parseUnknownField(input,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tag 10 is the nested ClientInfo at field 1; a repeat is merged into the
					// earlier value.
					case 10: {
						LicenseProtos3.ClientInfo.Builder subBuilder = null;
						if (((bitField0_ & 0x00000001) == 0x00000001)) {
							// toBuilderCopy is reached only when field 1 was already read, so the
							// first occurrence needs no builder.
							subBuilder = clientInfo_.toBuilderCopy();
						}
						clientInfo_ = input.readMessage(
								LicenseProtos3.ClientInfo.PARSER,
								extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeClientInfo(clientInfo_);
							clientInfo_ = subBuilder.buildPartial();
						}
						// Set after the nested read, so a failure inside ClientInfo leaves the bit
						// as it was.
						bitField0_ |= 0x00000001;
						break;
					}
					// Tag 18 = (2 << 3) | 2, the Identity at field 2, with the same
					// merge-on-repeat rule.
					case 18: {
						LicenseProtos3.Identity.Builder subBuilder = null;
						if (((bitField0_ & 0x00000002) == 0x00000002)) {
							subBuilder = licenseIdentity_.toBuilderCopy();
						}
						licenseIdentity_ = input.readMessage(
								LicenseProtos3.Identity.PARSER,
								extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeIdentity(licenseIdentity_);
							licenseIdentity_ = subBuilder
									.buildPartial();
						}
						bitField0_ |= 0x00000002;
						break;
					}
					// Tag 34 = (4 << 3) | 2, providerOfferId; a repeat overwrites rather than
					// merges.
					case 34: {
						bitField0_ |= 0x00000004;
						providerOfferId_ = input.readBytes();
						break;
					}
					// Tag 42 = (5 << 3) | 2, providerOrderId.
					case 42: {
						bitField0_ |= 0x00000008;
						providerOrderId_ = input.readBytes();
						break;
					}
					// Tag 48 = (6 << 3) | 0, a varint carrying the PaymentProvider number.
					case 48: {
						int rawValue = input.readEnum();
						LicenseProtos3.PaymentProvider value = LicenseProtos3.PaymentProvider
								.valueOf(rawValue);
						// When valueOf yields null for the number, the value is dropped: neither
						// the bit nor paymentProvider_ changes, so a number it does not map reads
						// as not present unless an earlier entry set it.
						if (value != null) {
							bitField0_ |= 0x00000010;
							paymentProvider_ = value;
						}
						break;
					}
					// Tag 58 = (7 << 3) | 2, the nested SignedPurchase; copyToBuilder and
					// mergeSignedPurchase combine a repeat with the earlier value.
					case 58: {
						SignedPurchase.SignedPurchaseBuilder subBuilder = null;
						if (((bitField0_ & 0x00000020) == 0x00000020)) {
							subBuilder = googlePlayLicenseData_
									.copyToBuilder();
						}
						googlePlayLicenseData_ = input
								.readMessage(SignedPurchase.PARSER,
										extensionRegistry);
						if (subBuilder != null) {
							subBuilder
									.mergeSignedPurchase(googlePlayLicenseData_);
							googlePlayLicenseData_ = subBuilder
									.buildUnchecked();
						}
						bitField0_ |= 0x00000020;
						break;
					}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// The partial PurchaseLicense is attached to the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e
						.getMessage()).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		/**
		 * Each call builds a new PurchaseLicense.
		 */
		public static com.google.protobuf.Parser<PurchaseLicense> PARSER = new com.google.protobuf.AbstractParser() {
			@Override
			public PurchaseLicense parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new PurchaseLicense(input,
						extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<PurchaseLicense> getParserForType() {
			return PARSER;
		}

		/**
		 * Bits 0x01 to 0x20 follow field order; field 3 has no bit.
		 */
		private int bitField0_;
		/**
		 * Holds ClientInfo's default instance while bit 0x01 is clear.
		 */
		private LicenseProtos3.ClientInfo clientInfo_;

		public boolean hasClientInfo() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public LicenseProtos3.ClientInfo getClientInfo() {
			// Returns the stored reference.
			return clientInfo_;
		}

		private LicenseProtos3.Identity licenseIdentity_;

		public boolean hasLicenseIdentity() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public LicenseProtos3.Identity getLicenseIdentity() {
			return licenseIdentity_;
		}

		/**
		 * String-or-ByteString holder for field 4, converted lazily like SignedPurchase's strings.
		 */
		private Object providerOfferId_;

		public boolean hasProviderOfferId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * Encodes a String to UTF-8 once and caches the bytes in providerOfferId_.
		 */
		public com.google.protobuf.ByteString getProviderOfferIdBytes() {
			Object ref = providerOfferId_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				providerOfferId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Field 5 holder, under bit 0x08.
		 */
		private Object providerOrderId_;

		public boolean hasProviderOrderId() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public com.google.protobuf.ByteString getProviderOrderIdBytes() {
			Object ref = providerOrderId_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				providerOrderId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Stays UNKNOWN_PAYMENT_PROVIDER unless set, merged or parsed.
		 */
		private LicenseProtos3.PaymentProvider paymentProvider_;

		public boolean hasPaymentProvider() {
			// Tests bit 0x10, so an explicitly set UNKNOWN_PAYMENT_PROVIDER counts as present and
			// is written, while the same value from initFields is not.
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public LicenseProtos3.PaymentProvider getPaymentProvider() {
			return paymentProvider_;
		}

		/**
		 * Embedded SignedPurchase at field 7, under bit 0x20.
		 */
		private SignedPurchase googlePlayLicenseData_;

		public boolean hasGooglePlayLicenseData() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public SignedPurchase getGooglePlayLicenseData() {
			// Returns SignedPurchase's default instance when the field is absent.
			return googlePlayLicenseData_;
		}

		private void initFields() {
			clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
			licenseIdentity_ = LicenseProtos3.Identity.getDefaultInstance();
			providerOfferId_ = "";
			providerOrderId_ = "";
			paymentProvider_ = LicenseProtos3.PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
			googlePlayLicenseData_ = SignedPurchase.getDefaultInstance();
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(
				com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Fills the size memo before writing.
			getSerializedSize();
			// Present fields are written in the order 1, 2, 4, 5, 6, 7: nested messages through
			// output.a, strings through writeBytes and the enum as its number through output.c.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeMessage(1, clientInfo_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeMessage(2, licenseIdentity_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeBytes(4, getProviderOfferIdBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeBytes(5, getProviderOrderIdBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				// The enum goes out as the number from getNumber.
				output.writeEnum(6, paymentProvider_.getNumber());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeMessage(7, googlePlayLicenseData_);
			}
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Example: with only providerOfferId set to a 10-byte string, computeBytesSize(4, ...)
			// gives 1 + 1 + 10 = 12, and that is the total.
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						1, clientInfo_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						2, licenseIdentity_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(4, getProviderOfferIdBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(5, getProviderOrderIdBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				// The enum's size comes from CodedOutputStream.g applied to the provider's number.
				size += com.google.protobuf.CodedOutputStream.computeEnumSize(
						6, paymentProvider_.getNumber());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						7, googlePlayLicenseData_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		public static PurchaseLicense parseFrom(
				java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		/**
		 * The builder holds six fields and bits 0x01 to 0x20 in the message's layout.
		 */
		public static final class PurchaseLicenseBuilder
				extends
				com.google.protobuf.GeneratedMessageLite.Builder
				implements PurchaseLicenseOrBuilder {
			private PurchaseLicenseBuilder() {
				maybeForceBuilderInitialization();
			}

			/**
			 * The initializers match initFields, so an untouched builder builds a message whose
			 * getters all return defaults.
			 */
			private LicenseProtos3.ClientInfo clientInfo_ = LicenseProtos3.ClientInfo
					.getDefaultInstance();
			private LicenseProtos3.Identity licenseIdentity_ = LicenseProtos3.Identity
					.getDefaultInstance();
			private Object providerOfferId_ = "";
			private Object providerOrderId_ = "";
			private LicenseProtos3.PaymentProvider paymentProvider_ = LicenseProtos3.PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
			private SignedPurchase googlePlayLicenseData_ = SignedPurchase
					.getDefaultInstance();

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public PurchaseLicenseBuilder clear() {
				// Base state is cleared first, then each field is reset together with its bit.
				super.clear();
				clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				licenseIdentity_ = LicenseProtos3.Identity
						.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000002);
				providerOfferId_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				providerOrderId_ = "";
				bitField0_ = (bitField0_ & ~0x00000008);
				paymentProvider_ = LicenseProtos3.PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
				bitField0_ = (bitField0_ & ~0x00000010);
				googlePlayLicenseData_ = SignedPurchase
						.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			@Override
			public PurchaseLicenseBuilder clone() {
				// A snapshot is merged into a fresh builder.
				return PurchaseLicenseBuilder.create()
						.mergePurchaseLicense(buildUnchecked());
			}

			@Override
			public PurchaseLicense getDefaultInstanceForType() {
				return PurchaseLicense.getDefaultInstance();
			}

			@Override
			public PurchaseLicense build() {
				// This check cannot fail for this type.
				PurchaseLicense result = buildUnchecked();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public com.google.protobuf.MessageLite buildPartial() {
				return buildUnchecked();
			}

			public PurchaseLicense buildUnchecked() {
				// All six references are passed as they are; no nested message is rebuilt.
				PurchaseLicense result = new PurchaseLicense(
						this);
				// Bits are copied to the same positions, so a builder with 0x21 (ClientInfo and
				// SignedPurchase) gives a message with 0x21.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.clientInfo_ = clientInfo_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.licenseIdentity_ = licenseIdentity_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.providerOfferId_ = providerOfferId_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.providerOrderId_ = providerOrderId_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.paymentProvider_ = paymentProvider_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.googlePlayLicenseData_ = googlePlayLicenseData_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			private static PurchaseLicenseBuilder create() {
				return new PurchaseLicenseBuilder();
			}

			@Override
			public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(
					com.google.protobuf.GeneratedMessageLite other) {
				// Unchecked cast to PurchaseLicense.
				return mergePurchaseLicense((PurchaseLicense) other);
			}

			public PurchaseLicenseBuilder mergePurchaseLicense(
					PurchaseLicense other) {
				// Early return only for the exact shared default object.
				if (other == PurchaseLicense.getDefaultInstance())
					return this;
				// Nested messages go through mergeClientInfo, mergeLicenseIdentity and
				// mergeGooglePlayLicenseData; strings and the enum replace the builder's value.
				if (other.hasClientInfo()) {
					mergeClientInfo(other.getClientInfo());
				}
				if (other.hasLicenseIdentity()) {
					mergeLicenseIdentity(other.getLicenseIdentity());
				}
				if (other.hasProviderOfferId()) {
					// Copies the raw String-or-ByteString together with its bit.
					bitField0_ |= 0x00000004;
					providerOfferId_ = other.providerOfferId_;
				}
				if (other.hasProviderOrderId()) {
					bitField0_ |= 0x00000008;
					providerOrderId_ = other.providerOrderId_;
				}
				if (other.hasPaymentProvider()) {
					// setPaymentProvider also sets bit 0x10.
					setPaymentProvider(other.getPaymentProvider());
				}
				if (other.hasGooglePlayLicenseData()) {
					mergeGooglePlayLicenseData(other
							.getGooglePlayLicenseData());
				}
				return this;
			}

			@Override
			public PurchaseLicenseBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				PurchaseLicense parsedMessage = null;
				try {
					parsedMessage = PurchaseLicense.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// The partial message from the exception is merged in finally before the
					// exception is rethrown.
					parsedMessage = (PurchaseLicense) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergePurchaseLicense(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;

			public PurchaseLicenseBuilder setClientInfo(
					LicenseProtos3.ClientInfo value) {
				// Null is rejected before anything changes.
				if (value == null) {
					throw new NullPointerException();
				}
				// Replaces any earlier ClientInfo outright, unlike mergeClientInfo.
				clientInfo_ = value;

				bitField0_ |= 0x00000001;
				return this;
			}

			public PurchaseLicenseBuilder mergeClientInfo(
					LicenseProtos3.ClientInfo value) {
				// Merges only when a real value is already present; otherwise value is stored
				// directly.
				if (((bitField0_ & 0x00000001) == 0x00000001)
						&& clientInfo_ != LicenseProtos3.ClientInfo
								.getDefaultInstance()) {
					// Combines the old and new ClientInfo through a ClientInfo builder.
					clientInfo_ = LicenseProtos3.ClientInfo
							.newBuilder(clientInfo_)
							.mergeClientInfo(value).buildPartial();
				} else {
					clientInfo_ = value;
				}

				bitField0_ |= 0x00000001;
				return this;
			}

			public PurchaseLicenseBuilder mergeLicenseIdentity(
					LicenseProtos3.Identity value) {
				// Same rule for Identity: merge into a non-default present value, otherwise
				// replace.
				if (((bitField0_ & 0x00000002) == 0x00000002)
						&& licenseIdentity_ != LicenseProtos3.Identity
								.getDefaultInstance()) {
					licenseIdentity_ = LicenseProtos3.Identity
							.newBuilder(licenseIdentity_)
							.mergeIdentity(value).buildPartial();
				} else {
					licenseIdentity_ = value;
				}

				bitField0_ |= 0x00000002;
				return this;
			}

			public PurchaseLicenseBuilder setProviderOfferId(
					String value) {
				// Null is rejected; an empty string is accepted and marks field 4 present.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				providerOfferId_ = value;

				return this;
			}

			public PurchaseLicenseBuilder setProviderOrderId(
					String value) {
				// Same rule for field 5, bit 0x08.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				providerOrderId_ = value;

				return this;
			}

			public PurchaseLicenseBuilder setPaymentProvider(
					LicenseProtos3.PaymentProvider value) {
				// Null is rejected; UNKNOWN_PAYMENT_PROVIDER itself is accepted and then counts as
				// present.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				paymentProvider_ = value;

				return this;
			}

			public PurchaseLicenseBuilder setGooglePlayLicenseData(
					SignedPurchase value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Replaces any earlier SignedPurchase outright.
				googlePlayLicenseData_ = value;

				bitField0_ |= 0x00000020;
				return this;
			}

			public PurchaseLicenseBuilder mergeGooglePlayLicenseData(
					SignedPurchase value) {
				// Merges only into a present, non-default SignedPurchase.
				if (((bitField0_ & 0x00000020) == 0x00000020)
						&& googlePlayLicenseData_ != SignedPurchase
								.getDefaultInstance()) {
					// newBuilder plus mergeSignedPurchase copies only value's present fields. If
					// the existing one has signedData and signature and value has only token, the
					// result has all three.
					googlePlayLicenseData_ = SignedPurchase
							.newBuilder(googlePlayLicenseData_)
							.mergeSignedPurchase(value).buildUnchecked();
				} else {
					googlePlayLicenseData_ = value;
				}

				bitField0_ |= 0x00000020;
				return this;
			}

			private void maybeForceBuilderInitialization() {
			}

		}

		@Override
		public com.google.protobuf.MessageLite.Builder newBuilderForType() {
			return newBuilderInternal();
		}

		@Override
		public com.google.protobuf.MessageLite.Builder toBuilder() {
			return copyToBuilder();
		}

		public PurchaseLicenseBuilder newBuilderInternal() {
			return newBuilder();
		}

		public static PurchaseLicenseBuilder newBuilder() {
			return PurchaseLicenseBuilder.create();
		}

		public static PurchaseLicenseBuilder newBuilder(
				PurchaseLicense prototype) {
			// Only the prototype's present fields carry over.
			return newBuilder().mergePurchaseLicense(prototype);
		}

		public PurchaseLicenseBuilder copyToBuilder() {
			return newBuilder(this);
		}

		static {
			// Default message with every field at its default and all bits 0.
			defaultInstance = new PurchaseLicense(true);
			defaultInstance.initFields();
		}

	}

	public interface PurchaseLicenseOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
	}
	

	/**
	 * OfferPurchase has PurchaseLicense's fields at the same field numbers plus offerId at field
	 * 3. Because offerId takes bit 0x04, the later fields use 0x08 to 0x40 here. Bytes written by
	 * a PurchaseLicense parse as an OfferPurchase with hasOfferId false.
	 */
	public static final class OfferPurchase extends
			com.google.protobuf.GeneratedMessageLite implements
			OfferPurchaseOrBuilder {
		@Override
		public OfferPurchase getDefaultInstanceForType() {
			return getDefaultInstance();
		}

		// Use OfferPurchase.newBuilder() to construct.
		private OfferPurchase(
				com.google.protobuf.GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		private OfferPurchase(boolean noInit) {
		}

		/**
		 * Shared empty message, which mergeOfferPurchase skips by reference.
		 */
		private static final OfferPurchase defaultInstance;

		public static OfferPurchase getDefaultInstance() {
			return defaultInstance;
		}

		private OfferPurchase(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// All seven fields get defaults before the loop.
			initFields();
			try {
				boolean done = false;
				while (!done) {
					// Known tags are 10, 18, 26, 34, 42, 48 and 58; the rest go to
					// parseUnknownField.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!parseUnknownField(input,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Nested ClientInfo at field 1, merged on repeat.
					case 10: {
						LicenseProtos3.ClientInfo.Builder subBuilder = null;
						if (((bitField0_ & 0x00000001) == 0x00000001)) {
							subBuilder = clientInfo_.toBuilderCopy();
						}
						clientInfo_ = input.readMessage(
								LicenseProtos3.ClientInfo.PARSER,
								extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeClientInfo(clientInfo_);
							clientInfo_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000001;
						break;
					}
					// Nested Identity at field 2, merged on repeat.
					case 18: {
						LicenseProtos3.Identity.Builder subBuilder = null;
						if (((bitField0_ & 0x00000002) == 0x00000002)) {
							subBuilder = licenseIdentity_.toBuilderCopy();
						}
						licenseIdentity_ = input.readMessage(
								LicenseProtos3.Identity.PARSER,
								extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeIdentity(licenseIdentity_);
							licenseIdentity_ = subBuilder
									.buildPartial();
						}
						bitField0_ |= 0x00000002;
						break;
					}
					// Tag 26 = (3 << 3) | 2, offerId, the field PurchaseLicense does not have.
					case 26: {
						bitField0_ |= 0x00000004;
						offerId_ = input.readBytes();
						break;
					}
					// Tag 34 is providerOfferId, under bit 0x08 here rather than 0x04 as in
					// PurchaseLicense.
					case 34: {
						bitField0_ |= 0x00000008;
						providerOfferId_ = input.readBytes();
						break;
					}
					// Tag 42 is providerOrderId, bit 0x10.
					case 42: {
						bitField0_ |= 0x00000010;
						providerOrderId_ = input.readBytes();
						break;
					}
					// Tag 48 carries the PaymentProvider number, bit 0x20.
					case 48: {
						int rawValue = input.readEnum();
						LicenseProtos3.PaymentProvider value = LicenseProtos3.PaymentProvider
								.valueOf(rawValue);
						// A null from valueOf leaves both the bit and the value untouched.
						if (value != null) {
							bitField0_ |= 0x00000020;
							paymentProvider_ = value;
						}
						break;
					}
					// Tag 58 is the nested SignedPurchase, bit 0x40, merged on repeat.
					case 58: {
						SignedPurchase.SignedPurchaseBuilder subBuilder = null;
						if (((bitField0_ & 0x00000040) == 0x00000040)) {
							subBuilder = googlePlayLicenseData_
									.copyToBuilder();
						}
						googlePlayLicenseData_ = input
								.readMessage(SignedPurchase.PARSER,
										extensionRegistry);
						if (subBuilder != null) {
							subBuilder
									.mergeSignedPurchase(googlePlayLicenseData_);
							googlePlayLicenseData_ = subBuilder
									.buildUnchecked();
						}
						// Set only after the nested read completes.
						bitField0_ |= 0x00000040;
						break;
					}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// The partial OfferPurchase is attached to the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e
						.getMessage()).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static com.google.protobuf.Parser<OfferPurchase> PARSER = new com.google.protobuf.AbstractParser() {
			@Override
			public OfferPurchase parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new OfferPurchase(input,
						extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<OfferPurchase> getParserForType() {
			return PARSER;
		}

		/**
		 * Seven bits, 0x01 to 0x40, in field order.
		 */
		private int bitField0_;
		private LicenseProtos3.ClientInfo clientInfo_;

		public boolean hasClientInfo() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public LicenseProtos3.ClientInfo getClientInfo() {
			return clientInfo_;
		}

		private LicenseProtos3.Identity licenseIdentity_;

		public boolean hasLicenseIdentity() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public LicenseProtos3.Identity getLicenseIdentity() {
			return licenseIdentity_;
		}

		/**
		 * String-or-ByteString holder for field 3, under bit 0x04.
		 */
		private Object offerId_;

		public boolean hasOfferId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * Same lazy UTF-8 conversion, cached into offerId_.
		 */
		public com.google.protobuf.ByteString getOfferIdBytes() {
			Object ref = offerId_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				offerId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Field 4 holder, bit 0x08.
		 */
		private Object providerOfferId_;

		public boolean hasProviderOfferId() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public com.google.protobuf.ByteString getProviderOfferIdBytes() {
			Object ref = providerOfferId_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				providerOfferId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Field 5 holder, bit 0x10.
		 */
		private Object providerOrderId_;

		public boolean hasProviderOrderId() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public com.google.protobuf.ByteString getProviderOrderIdBytes() {
			Object ref = providerOrderId_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				providerOrderId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		private LicenseProtos3.PaymentProvider paymentProvider_;

		public boolean hasPaymentProvider() {
			// Tests bit 0x20; an explicitly set UNKNOWN_PAYMENT_PROVIDER counts as present.
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public LicenseProtos3.PaymentProvider getPaymentProvider() {
			return paymentProvider_;
		}

		private SignedPurchase googlePlayLicenseData_;

		public boolean hasGooglePlayLicenseData() {
			// Tests bit 0x40.
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public SignedPurchase getGooglePlayLicenseData() {
			return googlePlayLicenseData_;
		}

		private void initFields() {
			clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
			licenseIdentity_ = LicenseProtos3.Identity.getDefaultInstance();
			offerId_ = "";
			providerOfferId_ = "";
			providerOrderId_ = "";
			paymentProvider_ = LicenseProtos3.PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
			googlePlayLicenseData_ = SignedPurchase.getDefaultInstance();
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(
				com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Fills the size memo before writing.
			getSerializedSize();
			// Writes fields 1 to 7 in order, with offerId between Identity and providerOfferId.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeMessage(1, clientInfo_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeMessage(2, licenseIdentity_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeBytes(3, getOfferIdBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeBytes(4, getProviderOfferIdBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeBytes(5, getProviderOrderIdBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeEnum(6, paymentProvider_.getNumber());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeMessage(7, googlePlayLicenseData_);
			}
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Example: offerId "x" contributes 1 + 1 + 1 = 3 and a 4-byte providerOrderId
			// contributes 1 + 1 + 4 = 6, for a total of 9.
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						1, clientInfo_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						2, licenseIdentity_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(3, getOfferIdBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(4, getProviderOfferIdBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(5, getProviderOrderIdBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream.computeEnumSize(
						6, paymentProvider_.getNumber());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						7, googlePlayLicenseData_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		public static OfferPurchase parseFrom(
				java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		/**
		 * The builder uses the message's seven-bit layout.
		 */
		public static final class OfferPurchaseBuilder
				extends
				com.google.protobuf.GeneratedMessageLite.Builder
				implements OfferPurchaseOrBuilder {
			private OfferPurchaseBuilder() {
				maybeForceBuilderInitialization();
			}

			private LicenseProtos3.ClientInfo clientInfo_ = LicenseProtos3.ClientInfo
					.getDefaultInstance();
			private LicenseProtos3.Identity licenseIdentity_ = LicenseProtos3.Identity
					.getDefaultInstance();
			private Object offerId_ = "";
			private Object providerOfferId_ = "";
			private Object providerOrderId_ = "";
			private LicenseProtos3.PaymentProvider paymentProvider_ = LicenseProtos3.PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
			private SignedPurchase googlePlayLicenseData_ = SignedPurchase
					.getDefaultInstance();

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public OfferPurchaseBuilder clear() {
				// Each field is reset together with its own bit, 0x01 through 0x40.
				super.clear();
				clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				licenseIdentity_ = LicenseProtos3.Identity
						.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000002);
				offerId_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				providerOfferId_ = "";
				bitField0_ = (bitField0_ & ~0x00000008);
				providerOrderId_ = "";
				bitField0_ = (bitField0_ & ~0x00000010);
				paymentProvider_ = LicenseProtos3.PaymentProvider.UNKNOWN_PAYMENT_PROVIDER;
				bitField0_ = (bitField0_ & ~0x00000020);
				googlePlayLicenseData_ = SignedPurchase
						.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000040);
				return this;
			}

			@Override
			public OfferPurchaseBuilder clone() {
				return OfferPurchaseBuilder.create()
						.mergeOfferPurchase(buildUnchecked());
			}

			@Override
			public OfferPurchase getDefaultInstanceForType() {
				return OfferPurchase.getDefaultInstance();
			}

			@Override
			public OfferPurchase build() {
				// This check cannot fail for this type.
				OfferPurchase result = buildUnchecked();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public com.google.protobuf.MessageLite buildPartial() {
				return buildUnchecked();
			}

			public OfferPurchase buildUnchecked() {
				// Fields are passed by reference.
				OfferPurchase result = new OfferPurchase(this);
				// Bits are copied to the same positions; 0x44 means offerId and SignedPurchase are
				// present.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.clientInfo_ = clientInfo_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.licenseIdentity_ = licenseIdentity_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.offerId_ = offerId_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.providerOfferId_ = providerOfferId_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.providerOrderId_ = providerOrderId_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.paymentProvider_ = paymentProvider_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.googlePlayLicenseData_ = googlePlayLicenseData_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			private static OfferPurchaseBuilder create() {
				return new OfferPurchaseBuilder();
			}

			@Override
			public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(
					com.google.protobuf.GeneratedMessageLite other) {
				return mergeOfferPurchase((OfferPurchase) other);
			}

			public OfferPurchaseBuilder mergeOfferPurchase(
					OfferPurchase other) {
				// Early return only for the exact shared default object.
				if (other == OfferPurchase.getDefaultInstance())
					return this;
				// Nested fields merge; strings and the enum replace the builder's value.
				if (other.hasClientInfo()) {
					mergeClientInfo(other.getClientInfo());
				}
				if (other.hasLicenseIdentity()) {
					mergeLicenseIdentity(other.getLicenseIdentity());
				}
				if (other.hasOfferId()) {
					// Copies offerId raw with bit 0x04.
					bitField0_ |= 0x00000004;
					offerId_ = other.offerId_;
				}
				if (other.hasProviderOfferId()) {
					bitField0_ |= 0x00000008;
					providerOfferId_ = other.providerOfferId_;
				}
				if (other.hasProviderOrderId()) {
					bitField0_ |= 0x00000010;
					providerOrderId_ = other.providerOrderId_;
				}
				if (other.hasPaymentProvider()) {
					setPaymentProvider(other.getPaymentProvider());
				}
				if (other.hasGooglePlayLicenseData()) {
					mergeGooglePlayLicenseData(other
							.getGooglePlayLicenseData());
				}
				return this;
			}

			@Override
			public OfferPurchaseBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				OfferPurchase parsedMessage = null;
				try {
					parsedMessage = OfferPurchase.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// The partial message is merged in finally, then the exception propagates.
					parsedMessage = (OfferPurchase) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeOfferPurchase(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;

			public OfferPurchaseBuilder setClientInfo(
					LicenseProtos3.ClientInfo value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Replaces any earlier ClientInfo outright.
				clientInfo_ = value;

				bitField0_ |= 0x00000001;
				return this;
			}

			public OfferPurchaseBuilder mergeClientInfo(
					LicenseProtos3.ClientInfo value) {
				// Merges only into a present, non-default ClientInfo.
				if (((bitField0_ & 0x00000001) == 0x00000001)
						&& clientInfo_ != LicenseProtos3.ClientInfo
								.getDefaultInstance()) {
					clientInfo_ = LicenseProtos3.ClientInfo
							.newBuilder(clientInfo_)
							.mergeClientInfo(value).buildPartial();
				} else {
					clientInfo_ = value;
				}

				bitField0_ |= 0x00000001;
				return this;
			}

			public OfferPurchaseBuilder setLicenseIdentity(
					LicenseProtos3.Identity value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Replaces any earlier Identity outright, unlike mergeLicenseIdentity.
				licenseIdentity_ = value;

				bitField0_ |= 0x00000002;
				return this;
			}

			public OfferPurchaseBuilder mergeLicenseIdentity(
					LicenseProtos3.Identity value) {
				// Merges only into a present, non-default Identity.
				if (((bitField0_ & 0x00000002) == 0x00000002)
						&& licenseIdentity_ != LicenseProtos3.Identity
								.getDefaultInstance()) {
					licenseIdentity_ = LicenseProtos3.Identity
							.newBuilder(licenseIdentity_)
							.mergeIdentity(value).buildPartial();
				} else {
					licenseIdentity_ = value;
				}

				bitField0_ |= 0x00000002;
				return this;
			}

			public OfferPurchaseBuilder setOfferId(String value) {
				// Null is rejected; an empty string marks offerId present.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				offerId_ = value;

				return this;
			}

			public OfferPurchaseBuilder setProviderOfferId(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Sets bit 0x08, not 0x04 as in PurchaseLicenseBuilder.
				bitField0_ |= 0x00000008;
				providerOfferId_ = value;

				return this;
			}

			public OfferPurchaseBuilder setProviderOrderId(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Bit 0x10 for providerOrderId.
				bitField0_ |= 0x00000010;
				providerOrderId_ = value;

				return this;
			}

			public OfferPurchaseBuilder setPaymentProvider(
					LicenseProtos3.PaymentProvider value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Bit 0x20 for the enum; UNKNOWN_PAYMENT_PROVIDER is accepted.
				bitField0_ |= 0x00000020;
				paymentProvider_ = value;

				return this;
			}

			public OfferPurchaseBuilder setGooglePlayLicenseData(
					SignedPurchase value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Replaces any earlier SignedPurchase outright.
				googlePlayLicenseData_ = value;

				bitField0_ |= 0x00000040;
				return this;
			}

			public OfferPurchaseBuilder mergeGooglePlayLicenseData(
					SignedPurchase value) {
				if (((bitField0_ & 0x00000040) == 0x00000040)
						&& googlePlayLicenseData_ != SignedPurchase
								.getDefaultInstance()) {
					// Only value's present fields overwrite those already held, as
					// mergeSignedPurchase copies field by field.
					googlePlayLicenseData_ = SignedPurchase
							.newBuilder(googlePlayLicenseData_)
							.mergeSignedPurchase(value).buildUnchecked();
				} else {
					googlePlayLicenseData_ = value;
				}

				// Marks field 7 present on either branch.
				bitField0_ |= 0x00000040;
				return this;
			}

			private void maybeForceBuilderInitialization() {
			}

		}

		@Override
		public com.google.protobuf.MessageLite.Builder newBuilderForType() {
			return newBuilderInternal();
		}

		@Override
		public com.google.protobuf.MessageLite.Builder toBuilder() {
			return copyToBuilder();
		}

		public OfferPurchaseBuilder newBuilderInternal() {
			return newBuilder();
		}

		public static OfferPurchaseBuilder newBuilder() {
			return OfferPurchaseBuilder.create();
		}

		public static OfferPurchaseBuilder newBuilder(
				OfferPurchase prototype) {
			return newBuilder().mergeOfferPurchase(prototype);
		}

		public OfferPurchaseBuilder copyToBuilder() {
			return newBuilder(this);
		}

		static {
			defaultInstance = new OfferPurchase(true);
			defaultInstance.initFields();
		}

	}

	public interface OfferPurchaseOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
	}
	
	/**
	 * OfferList holds one repeated field, a list of LicenseProtos3.ProductOffer at field 1. It has
	 * no presence bits; an absent list is simply empty.
	 */
	public static final class OfferList extends
			com.google.protobuf.GeneratedMessageLite implements
			OfferListOrBuilder {
		@Override
		public OfferList getDefaultInstanceForType() {
			return getDefaultInstance();
		}

		// Use OfferList.newBuilder() to construct.
		private OfferList(
				com.google.protobuf.GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		private OfferList(boolean noInit) {
		}

		private static final OfferList defaultInstance;

		public static OfferList getDefaultInstance() {
			return defaultInstance;
		}

		private OfferList(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// initFields sets offers_ to the shared immutable empty list.
			initFields();
			// Local to this parse: bit 0x01 means offers_ has been replaced by a new ArrayList
			// that can be appended to.
			int mutable_bitField0_ = 0;
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!parseUnknownField(input,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Each tag-10 entry appends one ProductOffer, keeping input order.
					case 10: {
						// The first entry swaps the empty list for a new ArrayList; without this,
						// add would run on Collections.emptyList and throw
						// UnsupportedOperationException.
						if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
							offers_ = new java.util.ArrayList<LicenseProtos3.ProductOffer>();
							mutable_bitField0_ |= 0x00000001;
						}
						offers_.add(input.readMessage(
								LicenseProtos3.ProductOffer.PARSER,
								extensionRegistry));
						break;
					}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e
						.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure, so neither a finished nor a partial OfferList
				// can be changed through getOffersList. Three entries give an unmodifiable list of
				// size 3; with none, the empty list is kept as is.
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
					offers_ = java.util.Collections.unmodifiableList(offers_);
				}
				makeExtensionsImmutable();
			}
		}

		public static com.google.protobuf.Parser<OfferList> PARSER = new com.google.protobuf.AbstractParser() {
			@Override
			public OfferList parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new OfferList(input,
						extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<OfferList> getParserForType() {
			return PARSER;
		}

		/**
		 * Never null: it is the empty list, a list adopted from a builder, or an unmodifiable
		 * wrapper.
		 */
		private java.util.List<LicenseProtos3.ProductOffer> offers_;

		public java.util.List<LicenseProtos3.ProductOffer> getOffersList() {
			// Returns the list itself without copying.
			return offers_;
		}

		private void initFields() {
			offers_ = java.util.Collections.emptyList();
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(
				com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			getSerializedSize();
			// One field-1 record per element in list order; an empty list writes nothing.
			for (int i = 0; i < offers_.size(); i++) {
				output.writeMessage(1, offers_.get(i));
			}
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Sums one term per element; an empty list gives 0, which is cached.
			size = 0;
			for (int i = 0; i < offers_.size(); i++) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						1, offers_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		public static OfferList parseFrom(
				java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		/**
		 * Builder bit 0x01 means offers_ is a mutable ArrayList owned by this builder rather than
		 * a list shared with a message.
		 */
		public static final class OfferListBuilder
				extends
				com.google.protobuf.GeneratedMessageLite.Builder
				implements OfferListOrBuilder {
			private OfferListBuilder() {
				maybeForceBuilderInitialization();
			}

			/**
			 * Starts on the shared empty list; ensureOffersIsMutable copies it before any change.
			 */
			private java.util.List<LicenseProtos3.ProductOffer> offers_ = java.util.Collections
					.emptyList();

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public OfferListBuilder clear() {
				// Returning to the shared empty list also clears the ownership bit, so the next
				// change copies again.
				super.clear();
				offers_ = java.util.Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public OfferListBuilder clone() {
				// A snapshot is merged into a fresh builder; the new builder adopts the snapshot's
				// list without copying.
				return OfferListBuilder.create().mergeOfferList(
						buildUnchecked());
			}

			@Override
			public OfferList getDefaultInstanceForType() {
				return OfferList.getDefaultInstance();
			}

			@Override
			public OfferList build() {
				OfferList result = buildUnchecked();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public com.google.protobuf.MessageLite buildPartial() {
				return buildUnchecked();
			}

			public OfferList buildUnchecked() {
				OfferList result = new OfferList(this);
				int from_bitField0_ = bitField0_;
				// An owned list is wrapped unmodifiable and the bit cleared. The builder now
				// shares that wrapper, so a later merge copies through ensureOffersIsMutable
				// instead of changing the built message.
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					offers_ = java.util.Collections
							.unmodifiableList(offers_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				// With the bit already clear, the list is shared as is.
				result.offers_ = offers_;
				return result;
			}

			private static OfferListBuilder create() {
				return new OfferListBuilder();
			}

			@Override
			public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(
					com.google.protobuf.GeneratedMessageLite other) {
				return mergeOfferList((OfferList) other);
			}

			public OfferListBuilder mergeOfferList(OfferList other) {
				if (other == OfferList.getDefaultInstance())
					return this;
				// An empty incoming list changes nothing.
				if (!other.offers_.isEmpty()) {
					// A builder with no offers adopts other's list by reference and clears the
					// bit, so nothing is copied until the builder must change it.
					if (offers_.isEmpty()) {
						offers_ = other.offers_;
						bitField0_ = (bitField0_ & ~0x00000001);
					} else {
						// Otherwise the builder makes sure it owns a mutable copy before
						// appending; 2 existing offers merged with 3 give 5, in that order.
						ensureOffersIsMutable();
						offers_.addAll(other.offers_);
					}
				}
				return this;
			}

			@Override
			public OfferListBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				OfferList parsedMessage = null;
				try {
					parsedMessage = OfferList.PARSER.parsePartialFrom(
							input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// The partial list from the exception is merged in finally before the
					// exception propagates.
					parsedMessage = (OfferList) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeOfferList(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;

			private void ensureOffersIsMutable() {
				// Copies only while the builder does not yet own its list; once bit 0x01 is set,
				// later calls reuse the same ArrayList.
				if (!((bitField0_ & 0x00000001) == 0x00000001)) {
					offers_ = new java.util.ArrayList<LicenseProtos3.ProductOffer>(
							offers_);
					bitField0_ |= 0x00000001;
				}
			}

			private void maybeForceBuilderInitialization() {
			}

		}

		@Override
		public com.google.protobuf.MessageLite.Builder newBuilderForType() {
			return newBuilderInternal();
		}

		@Override
		public com.google.protobuf.MessageLite.Builder toBuilder() {
			return copyToBuilder();
		}

		public OfferListBuilder newBuilderInternal() {
			return newBuilder();
		}

		public static OfferListBuilder newBuilder() {
			return OfferListBuilder.create();
		}

		public static OfferListBuilder newBuilder(
				OfferList prototype) {
			// Adopts the prototype's list, so the builder copies it only on its first change.
			return newBuilder().mergeOfferList(prototype);
		}

		public OfferListBuilder copyToBuilder() {
			return newBuilder(this);
		}

		static {
			// Default OfferList whose list is the shared empty list.
			defaultInstance = new OfferList(true);
			defaultInstance.initFields();
		}
	}

	public interface OfferListOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
	}
	

	/**
	 * ClientInfoMessage wraps one LicenseProtos3.ClientInfo at field 1 under bit 0x01, using the
	 * same single-nested-field pattern as MappedLicenseRequest.
	 */
	public static final class ClientInfoMessage extends
			com.google.protobuf.GeneratedMessageLite implements
			ClientInfoMessageOrBuilder {
		@Override
		public ClientInfoMessage getDefaultInstanceForType() {
			return getDefaultInstance();
		}

		// Use ClientInfoMessage.newBuilder() to construct.
		private ClientInfoMessage(
				com.google.protobuf.GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		private ClientInfoMessage(boolean noInit) {
		}

		/**
		 * Shared empty message, skipped by reference in mergeClientInfoMessage.
		 */
		private static final ClientInfoMessage defaultInstance;

		public static ClientInfoMessage getDefaultInstance() {
			return defaultInstance;
		}

		private ClientInfoMessage(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Starts from ClientInfo's default, so input without field 1 yields hasClientInfo
			// false.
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
						if (!parseUnknownField(input,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tag 10 is the only known tag; repeats are merged into one ClientInfo.
					case 10: {
						LicenseProtos3.ClientInfo.Builder subBuilder = null;
						if (((bitField0_ & 0x00000001) == 0x00000001)) {
							subBuilder = clientInfo_.toBuilderCopy();
						}
						clientInfo_ = input.readMessage(
								LicenseProtos3.ClientInfo.PARSER,
								extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeClientInfo(clientInfo_);
							clientInfo_ = subBuilder.buildPartial();
						}
						// Set after the nested read succeeds.
						bitField0_ |= 0x00000001;
						break;
					}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// The partial message is attached to the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e
						.getMessage()).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static com.google.protobuf.Parser<ClientInfoMessage> PARSER = new com.google.protobuf.AbstractParser() {
			@Override
			public ClientInfoMessage parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new ClientInfoMessage(input,
						extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<ClientInfoMessage> getParserForType() {
			return PARSER;
		}

		private int bitField0_;
		private LicenseProtos3.ClientInfo clientInfo_;

		public boolean hasClientInfo() {
			// True once field 1 has been set, merged or parsed.
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public LicenseProtos3.ClientInfo getClientInfo() {
			// Returns ClientInfo's default instance when the field is absent.
			return clientInfo_;
		}

		private void initFields() {
			clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			// Always true; no field is required.
			return true;
		}

		@Override
		public void writeTo(
				com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			getSerializedSize();
			// Writes field 1 only when its bit is set; otherwise the message is zero bytes long.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeMessage(1, clientInfo_);
			}
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			// Adds field 1's size only when present.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						1, clientInfo_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		public static ClientInfoMessage parseFrom(
				java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		/**
		 * The builder holds one ClientInfo and bit 0x01.
		 */
		public static final class ClientInfoMessageBuilder
				extends
				com.google.protobuf.GeneratedMessageLite.Builder
				implements ClientInfoMessageOrBuilder {
			private ClientInfoMessageBuilder() {
				maybeForceBuilderInitialization();
			}

			private LicenseProtos3.ClientInfo clientInfo_ = LicenseProtos3.ClientInfo
					.getDefaultInstance();

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public ClientInfoMessageBuilder clear() {
				// Value and bit are reset together.
				super.clear();
				clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public ClientInfoMessageBuilder clone() {
				return ClientInfoMessageBuilder.create()
						.mergeClientInfoMessage(buildUnchecked());
			}

			@Override
			public ClientInfoMessage getDefaultInstanceForType() {
				return ClientInfoMessage.getDefaultInstance();
			}

			@Override
			public ClientInfoMessage build() {
				// This check cannot fail for this type.
				ClientInfoMessage result = buildUnchecked();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public com.google.protobuf.MessageLite buildPartial() {
				return buildUnchecked();
			}

			public ClientInfoMessage buildUnchecked() {
				ClientInfoMessage result = new ClientInfoMessage(
						this);
				// Copies bit 0x01 to the new message; the reference is shared.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.clientInfo_ = clientInfo_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			private static ClientInfoMessageBuilder create() {
				return new ClientInfoMessageBuilder();
			}

			@Override
			public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(
					com.google.protobuf.GeneratedMessageLite other) {
				return mergeClientInfoMessage((ClientInfoMessage) other);
			}

			public ClientInfoMessageBuilder mergeClientInfoMessage(
					ClientInfoMessage other) {
				// Early return only for the exact shared default object.
				if (other == ClientInfoMessage.getDefaultInstance())
					return this;
				if (other.hasClientInfo()) {
					// Merges rather than replaces, through mergeClientInfo.
					mergeClientInfo(other.getClientInfo());
				}
				return this;
			}

			@Override
			public ClientInfoMessageBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				ClientInfoMessage parsedMessage = null;
				try {
					parsedMessage = ClientInfoMessage.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// The partial message is merged in finally before the exception is rethrown.
					parsedMessage = (ClientInfoMessage) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeClientInfoMessage(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;

			public ClientInfoMessageBuilder setClientInfo(
					LicenseProtos3.ClientInfo value) {
				// Null is rejected before anything changes.
				if (value == null) {
					throw new NullPointerException();
				}
				// Replaces any earlier ClientInfo outright.
				clientInfo_ = value;

				bitField0_ |= 0x00000001;
				return this;
			}

			public ClientInfoMessageBuilder mergeClientInfo(
					LicenseProtos3.ClientInfo value) {
				// Combines with an existing value only when it is present and not the shared
				// default; otherwise value is stored directly.
				if (((bitField0_ & 0x00000001) == 0x00000001)
						&& clientInfo_ != LicenseProtos3.ClientInfo
								.getDefaultInstance()) {
					clientInfo_ = LicenseProtos3.ClientInfo
							.newBuilder(clientInfo_)
							.mergeClientInfo(value).buildPartial();
				} else {
					clientInfo_ = value;
				}

				// Marks the field present on both branches.
				bitField0_ |= 0x00000001;
				return this;
			}

			private void maybeForceBuilderInitialization() {
			}

		}

		@Override
		public com.google.protobuf.MessageLite.Builder newBuilderForType() {
			return newBuilderInternal();
		}

		@Override
		public com.google.protobuf.MessageLite.Builder toBuilder() {
			return copyToBuilder();
		}

		public ClientInfoMessageBuilder newBuilderInternal() {
			return newBuilder();
		}

		public static ClientInfoMessageBuilder newBuilder() {
			return ClientInfoMessageBuilder.create();
		}

		public static ClientInfoMessageBuilder newBuilder(
				ClientInfoMessage prototype) {
			// Only the prototype's present field carries over.
			return newBuilder().mergeClientInfoMessage(prototype);
		}

		public ClientInfoMessageBuilder copyToBuilder() {
			return newBuilder(this);
		}

		static {
			// Default message with ClientInfo's default and bit 0.
			defaultInstance = new ClientInfoMessage(true);
			defaultInstance.initFields();
		}

	}
	

	public interface ClientInfoMessageOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
	}
}
