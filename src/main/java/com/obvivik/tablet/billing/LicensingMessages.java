/*
 * Defines two protobuf-lite messages and their builders: LicensingInfo wraps one optional
 * LicensingSubscription sub-message as field 1, and WalletRequest carries two optional byte-string
 * fields (1 and 2) and an optional ClientParameters sub-message (field 3). Each message records
 * which fields are present in a private bitField0_, and that bitmask drives size computation,
 * writing and merging. Instances come either from the private parsing constructor, reached through
 * the static parser and parseFrom, or from a builder whose buildUnchecked copies its bitmask and
 * field references into a new object. Sub-message fields merge when set a second time, while
 * byte-string fields are overwritten.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.billing.LicenseProtos2.LicensingSubscription;
import com.obvivik.tablet.billing.ClientProtos.ClientParameters;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class LicensingMessages {

	public interface LicensingInfoOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
	}

	/**
	 * Fields are assigned only by the parsing constructor and by the builder's buildUnchecked; the
	 * memoized size and initialization flag are filled lazily on first use.
	 */
	public static final class LicensingInfo extends com.google.protobuf.GeneratedMessageLite
			implements LicensingInfoOrBuilder {
		// Use LicensingInfo.newBuilder() to construct.
		private LicensingInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		/**
		 * Used only for the shared default; it skips the builder base constructor, so initFields
		 * must run afterwards or the sub-message field would stay null.
		 */
		private LicensingInfo(boolean noInit) {
		}

		private static final LicensingInfo DEFAULT_INSTANCE;
		static {
			// The default has no presence bits set, so hasLicensingSubscription is false and
			// getLicensingSubscription returns LicensingSubscription's default instance rather
			// than null.
			DEFAULT_INSTANCE = new LicensingInfo(true);
			DEFAULT_INSTANCE.initFields();
		}

		public static LicensingInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public LicensingInfo getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Presence bitmask with bit 0x1 for the subscription; it is kept apart from the value
		 * because an unset field still holds a default instance.
		 */
		private int bitField0_;
		private LicensingSubscription licensingSubscription_;

		public boolean hasLicensingSubscription() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public LicensingSubscription getLicensingSubscription() {
			return licensingSubscription_;
		}

		private void initFields() {
			licensingSubscription_ = LicensingSubscription
					.getDefaultInstance();
		}

		/**
		 * -1 means not yet computed; the only value ever stored is 1, so isInitialized always
		 * returns true.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			// Fills the memoized size before any bytes are written.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeMessage(1, licensingSubscription_);
			}
		}

		/**
		 * Cache of the encoded length, -1 meaning unknown; fields are not reassigned after
		 * construction here, so the first computed value stays valid.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			// An absent field adds nothing, so an empty LicensingInfo encodes to 0 bytes; a
			// present one costs a tag byte, a varint length and the sub-message's own size.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream
						.computeMessageSize(1, licensingSubscription_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Every parse path, including parseFrom and the builders' mergeFrom, goes through this
		 * parser, which delegates to the private parsing constructor.
		 */
		public static com.google.protobuf.Parser<LicensingInfo> parser = new com.google.protobuf.AbstractParser<LicensingInfo>() {
			@Override
			public LicensingInfo parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new LicensingInfo(input, extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<LicensingInfo> getParserForType() {
			return parser;
		}

		// Reads fields until the end tag; a present sub-message is merged into the earlier one.
		private LicensingInfo(com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.readTag();
					// Tags combine field number and wire type as (field << 3) | type, so 10 is
					// field 1 with length-delimited type 2; readTag returns 0 at the end of input.
					switch (tag) {
					case 0:
						done = true;
						break;
					// Unrecognized tags are handed to the base class, and a false return ends the
					// loop as for an end-group tag.
					default: {
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 10: {
						LicensingSubscription.LicensingSubscriptionBuilder subBuilder = null;
						// toBuilderInstance captures the earlier occurrence before readMessage
						// replaces the field.
						if (((bitField0_ & 0x00000001) == 0x00000001)) {
							subBuilder = licensingSubscription_
									.toBuilderInstance();
						}
						licensingSubscription_ = input
								.readMessage(LicensingSubscription.parser,
										extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeLicensingSubscription(licensingSubscription_);
							licensingSubscription_ = subBuilder
									.buildUnchecked();
						}
						// The bit is set only after the read succeeds, so a failed read leaves
						// presence as it was before this occurrence.
						bitField0_ |= 0x00000001;
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly read message so mergeFrom can still recover the fields read
				// before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Plain I/O failures are rewrapped so every parse error reaches callers as
				// InvalidProtocolBufferException.
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static LicensingInfo parseFrom(InputStream input)
				throws IOException {
			return parser.parseFrom(input);
		}

		/**
		 * Holds mutable field state and its own presence bitmask; buildUnchecked snapshots them
		 * into a new LicensingInfo, and the builder stays usable afterwards.
		 */
		public static final class LicensingInfoBuilder extends
				com.google.protobuf.GeneratedMessageLite.Builder implements
				LicensingInfoOrBuilder {
			private int bitField0_;

			// Construct using LicensingInfo.newBuilder()
			private LicensingInfoBuilder() {
				initFields();
			}

			private static LicensingInfoBuilder create() {
				return new LicensingInfoBuilder();
			}

			@Override
			public LicensingInfoBuilder clear() {
				super.clear();
				licensingSubscription_ = LicensingSubscription
						.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public LicensingInfoBuilder clone() {
				// Copies by building a snapshot and merging it into a fresh builder; because the
				// fresh builder's bit is clear, the subscription object is shared, not
				// deep-copied.
				return create().mergeLicensingInfo(buildUnchecked());
			}

			@Override
			public LicensingInfo getDefaultInstanceForType() {
				return LicensingInfo.getDefaultInstance();
			}

			@Override
			public com.google.protobuf.MessageLite build() {
				return buildChecked();
			}

			@Override
			public com.google.protobuf.MessageLite buildPartial() {
				return buildUnchecked();
			}

			/**
			 * LicensingInfo.isInitialized always returns true, so the exception branch is not
			 * reached for this type.
			 */
			public LicensingInfo buildChecked() {
				LicensingInfo result = buildUnchecked();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Presence bits are copied one by one, while the field is copied by reference whether
			 * or not its bit is set, so an unset field carries the default instance.
			 */
			public LicensingInfo buildUnchecked() {
				LicensingInfo result = new LicensingInfo(
						this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.licensingSubscription_ = licensingSubscription_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			/**
			 * Starts as the default instance so buildUnchecked never stores null for an unset
			 * field.
			 */
			private LicensingSubscription licensingSubscription_ = LicensingSubscription
					.getDefaultInstance();

			// Merges into an already set subscription instead of replacing it.
			public LicensingInfoBuilder setLicensingSubscription(
					LicensingSubscription value) {
				// Example: on a fresh builder the bit is clear, so the first call stores value as
				// is and sets 0x1; a second call finds the bit set and a non-default value, so
				// both subscriptions are combined through LicensingSubscription's merge. A stored
				// default instance is replaced even when the bit is set.
				if (((bitField0_ & 0x00000001) == 0x00000001)
						&& licensingSubscription_ != LicensingSubscription
								.getDefaultInstance()) {
					licensingSubscription_ = LicensingSubscription
							.newBuilderFrom(licensingSubscription_)
							.mergeLicensingSubscription(value)
							.buildUnchecked();
				} else {
					licensingSubscription_ = value;
				}
				bitField0_ |= 0x00000001;
				return this;
			}

			private void initFields() {
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public LicensingInfoBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws IOException {
				// Even when parsing throws, the finally block merges the unfinished message taken
				// from the exception before it propagates, so the builder keeps every field read
				// before the error.
				LicensingInfo parsedMessage = null;
				try {
					parsedMessage = LicensingInfo.parser
							.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (LicensingInfo) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeLicensingInfo(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public LicensingInfoBuilder mergeFrom(
					com.google.protobuf.GeneratedMessageLite other) {
				// The cast is unchecked, so a message of another type raises ClassCastException.
				return mergeLicensingInfo((LicensingInfo) other);
			}

			public LicensingInfoBuilder mergeLicensingInfo(
					LicensingInfo other) {
				// The identity check against the shared default skips work; an equal but distinct
				// empty message copies nothing anyway, since none of its bits are set.
				if (other == LicensingInfo.getDefaultInstance())
					return this;
				// Only present fields are copied, and the subscription goes through
				// setLicensingSubscription so it merges into one already held.
				if (other.hasLicensingSubscription()) {
					setLicensingSubscription(other.getLicensingSubscription());
				}
				return this;
			}
		}

		public static LicensingInfoBuilder newBuilder() {
			return LicensingInfoBuilder.create();
		}

		public LicensingInfoBuilder createBuilder() {
			return LicensingInfo.newBuilder();
		}

		public static LicensingInfoBuilder newBuilderFrom(
				LicensingInfo prototype) {
			return LicensingInfo.newBuilder().mergeLicensingInfo(prototype);
		}

		/**
		 * The returned builder starts with this message's content; later changes to it produce new
		 * objects and leave this message untouched.
		 */
		public LicensingInfoBuilder toBuilderCopy() {
			return LicensingInfo.newBuilderFrom(this);
		}

		@Override
		public com.google.protobuf.MessageLite.Builder newBuilderForType() {
			return createBuilder();
		}

		@Override
		public com.google.protobuf.MessageLite.Builder toBuilder() {
			return toBuilderCopy();
		}
	}

	public interface WalletRequestOrBuilder extends
			com.google.protobuf.MessageLiteOrBuilder {
	}

	/**
	 * Same presence scheme as LicensingInfo, with 0x1 for walletKey_, 0x2 for
	 * licensingSubscriptionId_ and 0x4 for clientParameters_.
	 */
	public static final class WalletRequest extends com.google.protobuf.GeneratedMessageLite
			implements WalletRequestOrBuilder {
		// Use WalletRequest.newBuilder() to construct.
		private WalletRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
			super(builder);
		}

		private WalletRequest(boolean noInit) {
		}

		private static final WalletRequest DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new WalletRequest(true);
			DEFAULT_INSTANCE.initFields();
		}

		public static WalletRequest getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public WalletRequest getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		private int bitField0_;
		// Holds either a String or a ByteString
		private Object walletKey_;

		public boolean hasWalletKey() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Converts a String value to UTF-8 once and stores the ByteString back into the field, so
		 * later calls, including the size and write paths, return the cached bytes; values read by
		 * the parser are already ByteString.
		 */
		public com.google.protobuf.ByteString getWalletKeyBytes() {
			Object ref = walletKey_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				walletKey_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		// Holds either a String or a ByteString
		private Object licensingSubscriptionId_;

		public boolean hasLicensingSubscriptionId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Same lazy UTF-8 conversion as getWalletKeyBytes, caching into licensingSubscriptionId_.
		 */
		public com.google.protobuf.ByteString getLicensingSubscriptionIdBytes() {
			Object ref = licensingSubscriptionId_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString
						.copyFromUtf8((String) ref);
				licensingSubscriptionId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		private ClientParameters clientParameters_;

		public boolean hasClientParameters() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public ClientParameters getClientParameters() {
			return clientParameters_;
		}

		/**
		 * Empty strings and the default ClientParameters stand in for unset fields; they are never
		 * written because writeTo checks the presence bits.
		 */
		private void initFields() {
			walletKey_ = "";
			licensingSubscriptionId_ = "";
			clientParameters_ = ClientParameters.getDefaultInstance();
		}

		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			// Sizing first also turns any String fields into cached ByteStrings, so the writeBytes
			// calls reuse them.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBytes(1, getWalletKeyBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getLicensingSubscriptionIdBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeMessage(3, clientParameters_);
			}
		}

		private int memoizedSerializedSize = -1;

		/**
		 * Example: with only walletKey_ set to a 5-byte value the size is 1 tag byte + 1 length
		 * byte + 5 = 7; with nothing set it is 0.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeBytesSize(1,
						getWalletKeyBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeBytesSize(2,
						getLicensingSubscriptionIdBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeMessageSize(3,
						clientParameters_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace()
				throws ObjectStreamException {
			return super.writeReplace();
		}

		public static com.google.protobuf.Parser<WalletRequest> parser = new com.google.protobuf.AbstractParser<WalletRequest>() {
			@Override
			public WalletRequest parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new WalletRequest(input, extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<WalletRequest> getParserForType() {
			return parser;
		}

		// Reads fields until the end tag; a present sub-message is merged into the earlier one.
		private WalletRequest(com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.readTag();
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
					// Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited; the byte
					// fields simply replace an earlier occurrence, unlike the sub-message in field
					// 3.
					case 10: {
						bitField0_ |= 0x00000001;
						// readBytes stores a ByteString, which the Bytes getters return without
						// conversion.
						walletKey_ = input.readBytes();
						break;
					}
					case 18: {
						bitField0_ |= 0x00000002;
						licensingSubscriptionId_ = input.readBytes();
						break;
					}
					case 26: {
						ClientParameters.Builder subBuilder = null;
						if (((bitField0_ & 0x00000004) == 0x00000004)) {
							subBuilder = clientParameters_.toBuilder();
						}
						clientParameters_ = input.readMessage(
								ClientParameters.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeClientParameters(clientParameters_);
							clientParameters_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000004;
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static WalletRequest parseFrom(InputStream input)
				throws IOException {
			return parser.parseFrom(input);
		}

		/**
		 * Keeps field values and presence bits in the same layout as WalletRequest, snapshotted by
		 * buildUnchecked.
		 */
		public static final class WalletRequestBuilder extends
				com.google.protobuf.GeneratedMessageLite.Builder implements
				WalletRequestOrBuilder {
			private int bitField0_;

			// Construct using WalletRequest.newBuilder()
			private WalletRequestBuilder() {
				initFields();
			}

			private static WalletRequestBuilder create() {
				return new WalletRequestBuilder();
			}

			@Override
			public WalletRequestBuilder clear() {
				super.clear();
				walletKey_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				licensingSubscriptionId_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				clientParameters_ = ClientParameters.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			@Override
			public WalletRequestBuilder clone() {
				// Snapshot-and-merge copy; the string values and the ClientParameters object are
				// shared with this builder.
				return create().mergeWalletRequest(buildUnchecked());
			}

			@Override
			public WalletRequest getDefaultInstanceForType() {
				return WalletRequest.getDefaultInstance();
			}

			@Override
			public com.google.protobuf.MessageLite build() {
				return buildChecked();
			}

			@Override
			public com.google.protobuf.MessageLite buildPartial() {
				return buildUnchecked();
			}

			/**
			 * WalletRequest.isInitialized always returns true, so this behaves like
			 * buildUnchecked.
			 */
			public WalletRequest buildChecked() {
				WalletRequest result = buildUnchecked();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * A walletKey_ set as a String stays a String in the result until one of its Bytes
			 * getters converts it.
			 */
			public WalletRequest buildUnchecked() {
				WalletRequest result = new WalletRequest(
						this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.walletKey_ = walletKey_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.licensingSubscriptionId_ = licensingSubscriptionId_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.clientParameters_ = clientParameters_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			private Object walletKey_ = "";

			/**
			 * Rejecting null here keeps null out of walletKey_ through this setter; the String is
			 * stored as is and encoded only when a Bytes getter runs.
			 */
			public WalletRequestBuilder setWalletKey(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				walletKey_ = value;
				return this;
			}

			private Object licensingSubscriptionId_ = "";

			private ClientParameters clientParameters_ = ClientParameters.getDefaultInstance();

			// Merges into already set client parameters instead of replacing them.
			public WalletRequestBuilder setClientParameters(
					ClientParameters value) {
				// Example: setting parameters A and then B yields A merged with B under
				// ClientParameters' merge, whereas a clear() in between makes B replace A.
				if (((bitField0_ & 0x00000004) == 0x00000004)
						&& clientParameters_ != ClientParameters
								.getDefaultInstance()) {
					clientParameters_ = ClientParameters
							.newBuilder(clientParameters_)
							.mergeClientParameters(value).buildPartial();
				} else {
					clientParameters_ = value;
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			private void initFields() {
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public WalletRequestBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws IOException {
				// Same recovery as LicensingInfoBuilder.mergeFrom: the unfinished message is
				// merged in the finally block before the exception is rethrown.
				WalletRequest parsedMessage = null;
				try {
					parsedMessage = WalletRequest.parser
							.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (WalletRequest) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeWalletRequest(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public WalletRequestBuilder mergeFrom(
					com.google.protobuf.GeneratedMessageLite other) {
				return mergeWalletRequest((WalletRequest) other);
			}

			public WalletRequestBuilder mergeWalletRequest(
					WalletRequest other) {
				if (other == WalletRequest.getDefaultInstance())
					return this;
				// String fields are copied by reference in whatever form the other message holds
				// them, String or cached ByteString, and overwrite this builder's values; only
				// ClientParameters is merged.
				if (other.hasWalletKey()) {
					bitField0_ |= 0x00000001;
					walletKey_ = other.walletKey_;
				}
				if (other.hasLicensingSubscriptionId()) {
					bitField0_ |= 0x00000002;
					licensingSubscriptionId_ = other.licensingSubscriptionId_;
				}
				if (other.hasClientParameters()) {
					setClientParameters(other.getClientParameters());
				}
				return this;
			}
		}

		/**
		 * Each call returns a new, empty builder.
		 */
		public static WalletRequestBuilder newBuilder() {
			return WalletRequestBuilder.create();
		}

		public WalletRequestBuilder createBuilder() {
			return WalletRequest.newBuilder();
		}

		/**
		 * An empty builder plus a merge; since its bits start clear, the prototype's
		 * ClientParameters is stored by reference rather than merged.
		 */
		public static WalletRequestBuilder newBuilderFrom(
				WalletRequest prototype) {
			return WalletRequest.newBuilder().mergeWalletRequest(prototype);
		}

		public WalletRequestBuilder toBuilderCopy() {
			return WalletRequest.newBuilderFrom(this);
		}

		@Override
		public com.google.protobuf.MessageLite.Builder newBuilderForType() {
			return createBuilder();
		}

		@Override
		public com.google.protobuf.MessageLite.Builder toBuilder() {
			return toBuilderCopy();
		}
	}
}
