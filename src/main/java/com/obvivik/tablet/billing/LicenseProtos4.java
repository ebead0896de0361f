/*
 * Defines protocol-buffer-lite message types for license requests and replies. Each immutable
 * message class pairs a parsing constructor, reached through its static PARSER, with a nested
 * Builder that collects fields and copies them into a new instance on build. Decoding walks the
 * input tag by tag, storing known fields and setting presence bits in bitField0_. Encoding and
 * size computation check those same bits, so only set fields are emitted. Several messages nest
 * ClientInfo, License or LicenseAdditionalInfo from LicenseProtos3, either as sub-messages or
 * as repeated elements. Repeated fields use copy-on-write lists whose ownership moves between
 * builder and message at build and merge time.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pure holder: every message, builder and enum below is a static nested type, and the outer class
 * keeps no state of its own.
 */
public final class LicenseProtos4 {

	
	/**
	 * Declares no accessors of its own, so code typed against this interface sees only what
	 * MessageLiteOrBuilder offers; the concrete getters live on TrialInfo.
	 */
	public interface TrialInfoOrBuilder extends MessageLiteOrBuilder {

	
	}
	/**
	 * Immutable message with an optional ClientInfo sub-message as field 1 and an optional boolean
	 * as field 2; bitField0_ bit 0x1 records the first as present and bit 0x2 the second.
	 */
	public static final class TrialInfo extends GeneratedMessageLite implements TrialInfoOrBuilder
	{
		/**
		 * Used only by Builder.buildInternal, which assigns every field and the presence mask
		 * directly after this call returns.
		 */
		private TrialInfo(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		/**
		 * Skips field setup entirely; only the shared default instance is built this way, and the
		 * static block below fills its fields.
		 */
		private TrialInfo(boolean noInit)
		{
		}
		
		private static final TrialInfo defaultInstance = new TrialInfo(true);
		/**
		 * The static field initializer above has already run, so initFields gives the default
		 * instance the same starting values a freshly parsed message gets before its first tag.
		 */
		static
		{
			defaultInstance.initFields();
		}
		public static TrialInfo getDefaultInstance()
		{
			return defaultInstance;
		}

		public TrialInfo getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * Decodes one message by starting from initFields defaults and looping until the tag value
		 * is 0 or parseUnknownField declines a tag. Tags follow the protobuf rule (field number <<
		 * 3) | wire type, so 10 is field 1 length-delimited ((1<<3)|2) and 16 is field 2 varint
		 * ((2<<3)|0).
		 */
		private TrialInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0)
					{
						if (tag == 10)
						{
							LicenseProtos3.ClientInfo.Builder subBuilder = null;
							// A second occurrence of field 1 is merged rather than replacing the
							// first: bit 0x1 is already set, so the earlier ClientInfo seeds a
							// builder that then absorbs the newly read one.
							if (((bitField0_ & 0x00000001) == 0x00000001))
							{
								subBuilder = clientInfo_.toBuilder();
							}
							clientInfo_ = input.readMessage(LicenseProtos3.ClientInfo.PARSER, extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeClientInfo(clientInfo_);
								clientInfo_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000001;
							continue;
						}
						if (tag == 16)
						{
							// The presence bit is raised before the value is read, so the message
							// attached to an exception from this read reports field 2 as present
							// with its default value.
							bitField0_ |= 0x00000002;
							trialRequired_ = input.readBool();
							continue;
						}
						// Any tag other than 10 and 16 goes to parseUnknownField; a false return
						// ends the loop exactly as a zero tag does.
						if (parseUnknownField(input, extensionRegistry, tag))
						{
							continue;
						}
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				// Parse failures carry this partly filled message, which Builder.mergeFrom later
				// recovers; plain IOExceptions are rewrapped below into the same exception type
				// with the same attachment.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				// Runs on success and on failure alike, so even a message attached to an exception
				// has gone through this step.
				makeExtensionsImmutable();
			}
		}
		
		/**
		 * Every parse path, including parseFrom, Builder.mergeFrom and nested readMessage calls
		 * made by other types, constructs through this parser, which just calls the parsing
		 * constructor.
		 */
		public static Parser<TrialInfo> PARSER = new AbstractParser<TrialInfo>()
		{
			@Override
			public TrialInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new TrialInfo(input, extensionRegistry);
			}
		};

		@Override
		public Parser<TrialInfo> getParserForType()
		{
			return PARSER;
		}

		/**
		 * Bit 0x1 marks clientInfo_ as set and bit 0x2 marks trialRequired_; getters return
		 * defaults whether or not a field was set, so the has methods are the only way to tell
		 * unset from default.
		 */
		private int bitField0_;
		private LicenseProtos3.ClientInfo clientInfo_;
		public boolean hasClientInfo()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		/**
		 * Never returns null for an unset field, because initFields points clientInfo_ at the
		 * ClientInfo default; check hasClientInfo to know whether it was really sent.
		 */
		public LicenseProtos3.ClientInfo getClientInfo()
		{
			return clientInfo_;
		}
		
		private boolean trialRequired_;
		public boolean hasTrialRequired()
		{
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		/**
		 * Returns false both when the field was sent as false and when it is absent;
		 * hasTrialRequired separates the two.
		 */
		public boolean getTrialRequired()
		{
			 return trialRequired_; 
		}
		/**
		 * Uses the shared ClientInfo default rather than null, which lets the Builder's merge
		 * logic compare by identity against that default.
		 */
		private void initFields()
		{
			clientInfo_ =  LicenseProtos3.ClientInfo.getDefaultInstance();
			trialRequired_ = false;
		}
		
		/**
		 * -1 means not yet computed and 1 means initialized; with no required fields the first
		 * call always settles on 1, and later calls return the cached answer.
		 */
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Emits fields in field-number order and only when their presence bit is set, so a message
		 * with bitField0_ == 0 writes nothing. getSerializedSize runs first and its result is
		 * discarded; the call only fills the size cache before writing.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeMessage(1, clientInfo_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.writeBool(2, trialRequired_);
			}
		
		}

		/**
		 * Computed once and reused, since no shown code reassigns a built message's fields after
		 * construction; -1 marks the cache as empty.
		 */
		private int memoizedSerializedSize = -1;
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
			   size += CodedOutputStream
			     .computeMessageSize(1, clientInfo_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
			   // For field 2 a bool takes one tag byte plus one value byte, so a TrialInfo
			   // carrying only trialRequired has a serialized size of 2.
			   size += CodedOutputStream
			     .computeBoolSize(2, trialRequired_);
			}
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		/**
		 * Java serialization hook that leaves the replacement object entirely to
		 * GeneratedMessageLite.
		 */
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		/**
		 * Treats the whole stream as one TrialInfo through PARSER; malformed input surfaces as
		 * InvalidProtocolBufferException, an IOException subtype.
		 */
		public static TrialInfo parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		/**
		 * Starts from an empty builder and merges the prototype in, so only fields the prototype
		 * marks as present are copied; toBuilder relies on this.
		 */
		public static Builder newBuilder(TrialInfo prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Mutable accumulator whose own bitField0_ mirrors the message's presence bits; build
		 * hands the current field values to a new TrialInfo without cloning sub-messages.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder implements TrialInfoOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Every field returns to its default and its presence bit is cleared, so a cleared
			 * builder builds a message with the same content as the default instance.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				trialRequired_ = false;
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}

			/**
			 * Snapshots the current state through buildInternal and merges it into a fresh
			 * builder, so the copy carries only fields whose presence bits are set.
			 */
			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public TrialInfo getDefaultInstanceForType()
			{
				return TrialInfo.getDefaultInstance();
			}

			/**
			 * Goes through buildChecked, but because isInitialized always returns true as written,
			 * this yields the same result as buildPartial.
			 */
			@Override
			public TrialInfo build()
			{
				return buildChecked();
			}

			@Override
			public TrialInfo buildPartial()
			{
				return buildInternal();
			}

			/**
			 * The exception branch is not reached with the isInitialized shown above, which always
			 * returns true.
			 */
			public TrialInfo buildChecked() {
				TrialInfo result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Values are copied whether or not they were set, but only the builder's set bits are
			 * carried into a fresh mask; an unset field therefore keeps its default value and
			 * reads as absent on the result.
			 */
			public TrialInfo buildInternal()
			{
				TrialInfo result = new TrialInfo(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.clientInfo_ = clientInfo_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002))
				{
					to_bitField0_ |= 0x00000002;
				}
				result.trialRequired_ = trialRequired_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			/**
			 * Casts other to TrialInfo, so passing any other message type throws
			 * ClassCastException before anything is merged.
			 */
			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				return mergeWith((TrialInfo) other);
			}

			/**
			 * Merging the default instance returns at once by identity. Otherwise a present
			 * ClientInfo is merged through mergeClientInfo and a present trialRequired overwrites;
			 * fields absent in other never reset values already in this builder.
			 */
			public Builder mergeWith(TrialInfo other)
			{
				if (other == TrialInfo.getDefaultInstance()) return this;
				if (other.hasClientInfo())
				{
					mergeClientInfo(other.getClientInfo());
				}
				if (other.hasTrialRequired())
				{
					setTrialRequired(other.getTrialRequired());
				}
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * Parses a full message and merges it in. If parsing throws, the object returned by
			 * the exception's a() is cast and, when non-null, merged in the finally block before
			 * the exception propagates, so fields decoded before the failure still reach this
			 * builder.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				TrialInfo parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (TrialInfo) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			/**
			 * Starts at the ClientInfo default instance; mergeClientInfo compares against that
			 * same instance by identity.
			 */
			private LicenseProtos3.ClientInfo clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
			/**
			 * Rejects null before touching state. Unlike mergeClientInfo, this always replaces, so
			 * the fields of any earlier ClientInfo are discarded.
			 */
			public Builder setClientInfo(LicenseProtos3.ClientInfo value) {
				if (value == null)
				{
					throw new NullPointerException();
				}
				clientInfo_ = value;

				bitField0_ |= 0x00000001;
				return this;
			}
			/**
			 * When a ClientInfo is already set and is not the default instance, a ClientInfo
			 * builder seeded with the current value takes in value through its mergeClientInfo;
			 * otherwise value replaces the current one. Either way the presence bit ends up set.
			 */
			public Builder mergeClientInfo(LicenseProtos3.ClientInfo value) {
				if (((bitField0_ & 0x00000001) == 0x00000001) && clientInfo_ != LicenseProtos3.ClientInfo.getDefaultInstance())
				{
					clientInfo_ = LicenseProtos3.ClientInfo.newBuilder(clientInfo_).mergeClientInfo(value).buildPartial();
				}
				else
				{
					clientInfo_ = value;
				}

				bitField0_ |= 0x00000001;
				return this;
			}

			private boolean trialRequired_;
			/**
			 * Sets the presence bit even for false, so an explicit false is written out, while a
			 * never-set field is left off the wire.
			 */
			public Builder setTrialRequired(boolean value)
			{
				bitField0_ |= 0x00000002;
				trialRequired_ = value;

				return this;
			}

			/**
			 * Empty hook called from the constructor; nothing is prepared eagerly.
			 */
			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	
	
	/**
	 * Like TrialInfoOrBuilder, declares nothing beyond MessageLiteOrBuilder.
	 */
	public interface ClientExpiryOrBuilder extends MessageLiteOrBuilder {

	
	}
	/**
	 * Same layout as TrialInfo except that field 2 is a long, expirationDate_, read on tag 16; bit
	 * 0x1 tracks clientInfo_ and bit 0x2 tracks the long.
	 */
	public static final class ClientExpiry extends GeneratedMessageLite implements ClientExpiryOrBuilder
	{
		private ClientExpiry(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		private ClientExpiry(boolean noInit)
		{
		}
		
		private static final ClientExpiry defaultInstance = new ClientExpiry(true);
		static
		{
			defaultInstance.initFields();
		}
		public static ClientExpiry getDefaultInstance()
		{
			return defaultInstance;
		}

		public ClientExpiry getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * Tag 10 is field 1, a ClientInfo merged into any earlier occurrence, and tag 16 is field
		 * 2 as a varint stored in expirationDate_; any other nonzero tag goes to
		 * parseUnknownField.
		 */
		private ClientExpiry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0)
					{
						if (tag == 10)
						{
							LicenseProtos3.ClientInfo.Builder subBuilder = null;
							if (((bitField0_ & 0x00000001) == 0x00000001))
							{
								subBuilder = clientInfo_.toBuilder();
							}
							clientInfo_ = input.readMessage(LicenseProtos3.ClientInfo.PARSER, extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeClientInfo(clientInfo_);
								clientInfo_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000001;
							continue;
						}
						if (tag == 16)
						{
							// Presence is recorded before the read, as in TrialInfo, so a failed
							// read still leaves bit 0x2 set on the attached partial message.
							bitField0_ |= 0x00000002;
							expirationDate_ = input.readInt64();
							continue;
						}
						if (parseUnknownField(input, extensionRegistry, tag))
						{
							continue;
						}
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly decoded message so a Builder can keep what was read; other
				// IOExceptions are wrapped just below.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				makeExtensionsImmutable();
			}
		}
		
		public static Parser<ClientExpiry> PARSER = new AbstractParser<ClientExpiry>()
		{
			@Override
			public ClientExpiry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new ClientExpiry(input, extensionRegistry);
			}
		};

		@Override
		public Parser<ClientExpiry> getParserForType()
		{
			return PARSER;
		}

		private int bitField0_;
		private LicenseProtos3.ClientInfo clientInfo_;
		public boolean hasClientInfo()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		public LicenseProtos3.ClientInfo getClientInfo()
		{
			return clientInfo_;
		}
		
		/**
		 * Defaults to 0L; hasExpirationDate is the only way to tell an explicit 0 from an absent
		 * field.
		 */
		private long expirationDate_;
		public boolean hasExpirationDate()
		{
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		public long getExpirationDate()
		{
			 return expirationDate_; 
		}
		private void initFields()
		{
			clientInfo_ =  LicenseProtos3.ClientInfo.getDefaultInstance();
			expirationDate_ = 0L;
		}
		
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes field 1, then field 2, each only when its presence bit is set; the size call
		 * first fills the cache.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeMessage(1, clientInfo_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.writeInt64(2, expirationDate_);
			}
		
		}

		private int memoizedSerializedSize = -1;
		/**
		 * Adds a term only for present fields, so an empty ClientExpiry measures 0 and that 0 is
		 * then cached.
		 */
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
			   size += CodedOutputStream
			     .computeMessageSize(1, clientInfo_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
			   size += CodedOutputStream
			     .computeInt64Size(2, expirationDate_);
			}
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		public static ClientExpiry parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		public static Builder newBuilder(ClientExpiry prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Builder for ClientExpiry; bit 0x1 marks clientInfo_ as set and bit 0x2 marks
		 * expirationDate_.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder implements ClientExpiryOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Resets both fields and clears both presence bits.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				expirationDate_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}

			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public ClientExpiry getDefaultInstanceForType()
			{
				return ClientExpiry.getDefaultInstance();
			}

			@Override
			public ClientExpiry build()
			{
				return buildChecked();
			}

			@Override
			public ClientExpiry buildPartial()
			{
				return buildInternal();
			}

			public ClientExpiry buildChecked() {
				ClientExpiry result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies both values and carries only the set presence bits into the result's mask.
			 */
			public ClientExpiry buildInternal()
			{
				ClientExpiry result = new ClientExpiry(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.clientInfo_ = clientInfo_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002))
				{
					to_bitField0_ |= 0x00000002;
				}
				result.expirationDate_ = expirationDate_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				// The cast throws ClassCastException for any message that is not a ClientExpiry.
				return mergeWith((ClientExpiry) other);
			}

			/**
			 * A present ClientInfo in other is merged into the current one, while a present
			 * expirationDate overwrites; a default-instance argument is skipped by identity.
			 */
			public Builder mergeWith(ClientExpiry other)
			{
				if (other == ClientExpiry.getDefaultInstance()) return this;
				if (other.hasClientInfo())
				{
					mergeClientInfo(other.getClientInfo());
				}
				if (other.hasExpirationDate())
				{
					setExpirationDate(other.getExpirationDate());
				}
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * A failed parse still merges whatever the exception's a() returned, if non-null,
			 * before the exception is rethrown.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				ClientExpiry parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (ClientExpiry) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			private LicenseProtos3.ClientInfo clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
			/**
			 * Null is rejected; a non-null value replaces the current ClientInfo outright and
			 * marks it present.
			 */
			public Builder setClientInfo(LicenseProtos3.ClientInfo value) {
				if (value == null)
				{
					throw new NullPointerException();
				}
				clientInfo_ = value;

				bitField0_ |= 0x00000001;
				return this;
			}
			/**
			 * Replaces when the field is unset or still the ClientInfo default; otherwise combines
			 * old and new through a ClientInfo builder seeded with the old value.
			 */
			public Builder mergeClientInfo(LicenseProtos3.ClientInfo value) {
				if (((bitField0_ & 0x00000001) == 0x00000001) && clientInfo_ != LicenseProtos3.ClientInfo.getDefaultInstance())
				{
					clientInfo_ = LicenseProtos3.ClientInfo.newBuilder(clientInfo_).mergeClientInfo(value).buildPartial();
				}
				else
				{
					clientInfo_ = value;
				}

				bitField0_ |= 0x00000001;
				return this;
			}

			private long expirationDate_;
			/**
			 * Accepts any long, including 0 and negatives, with no range check; the presence bit
			 * is set either way.
			 */
			public Builder setExpirationDate(long value)
			{
				bitField0_ |= 0x00000002;
				expirationDate_ = value;

				return this;
			}

			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	
	
	public interface LicenseListOrBuilder extends MessageLiteOrBuilder {

	}
	/**
	 * Message with one repeated field 1 of License entries and no presence mask; an
	 * empty list is how absence shows.
	 */
	public static final class LicenseList extends GeneratedMessageLite implements LicenseListOrBuilder
	{
		private LicenseList(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		private LicenseList(boolean noInit)
		{
		}
		
		private static final LicenseList defaultInstance = new LicenseList(true);
		static
		{
			defaultInstance.initFields();
		}
		public static LicenseList getDefaultInstance()
		{
			return defaultInstance;
		}

		public LicenseList getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * mutable_bitField0_ records whether licenses_ still holds the shared empty list from
		 * initFields: the first tag 10 swaps in a fresh ArrayList so the shared list is never
		 * added to, and every later tag 10 appends, keeping wire order.
		 */
		private LicenseList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			int mutable_bitField0_ = 0;
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0)
					{
						if (tag == 10)
						{
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001))
							{
								licenses_ = new ArrayList<LicenseProtos3.License>();
								mutable_bitField0_ |= 0x00000001;
							}
							licenses_.add(input.readMessage(LicenseProtos3.License.PARSER, extensionRegistry));
							continue;
						}
						if (parseUnknownField(input, extensionRegistry, tag))
						{
							continue;
						}
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				// The list is made read-only even when parsing fails, so the partial message
				// attached to the exception cannot be altered through getLicensesList. If no tag
				// 10 arrived, the shared empty list is already unmodifiable and is left alone.
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001))
				{
					licenses_ = Collections.unmodifiableList(licenses_);
				}
				makeExtensionsImmutable();
			}
		}
		
		public static Parser<LicenseList> PARSER = new AbstractParser<LicenseList>()
		{
			@Override
			public LicenseList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new LicenseList(input, extensionRegistry);
			}
		};

		@Override
		public Parser<LicenseList> getParserForType()
		{
			return PARSER;
		}

		/**
		 * Holds either the shared empty list or a read-only wrapper; getLicensesList hands it out
		 * without copying.
		 */
		private List<LicenseProtos3.License> licenses_;
		public List<LicenseProtos3.License> getLicensesList()
		{
			return licenses_;
		}
		
		private void initFields()
		{
			licenses_ = Collections.emptyList();
		}
		
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			// Each element is written as its own field-1 record, so three licenses produce three
			// tag-10 entries in list order.
			for (int i = 0; i < licenses_.size(); i++)
			{
				output.writeMessage(1, licenses_.get(i));
			}
		
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			// Sums the per-element sizes; an empty list yields 0, and that value is then cached.
			for (int i = 0; i < licenses_.size(); i++)
			{
			  size += CodedOutputStream.computeMessageSize(1, licenses_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		public static LicenseList parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		public static Builder newBuilder(LicenseList prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Builder bit 0x1 means licenses_ is a list this builder owns and may add to; when the bit
		 * is clear, licenses_ may be shared with a built message or be the empty default, and it
		 * must be copied before any change.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder implements LicenseListOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			@Override
			public Builder clear()
			{
				// Points back at the shared empty list and drops ownership, so a later add copies
				// before changing anything.
				super.clear();
				licenses_ = Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public LicenseList getDefaultInstanceForType()
			{
				return LicenseList.getDefaultInstance();
			}

			@Override
			public LicenseList build()
			{
				return buildChecked();
			}

			@Override
			public LicenseList buildPartial()
			{
				return buildInternal();
			}

			public LicenseList buildChecked() {
				LicenseList result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * An owned list is wrapped read-only and its ownership bit cleared before the result
			 * receives it, so a later merge into this builder copies rather than changing the
			 * built message's list.
			 */
			public LicenseList buildInternal()
			{
				LicenseList result = new LicenseList(this);
				int from_bitField0_ = bitField0_;
				if (((bitField0_ & 0x00000001) == 0x00000001))
				{
					licenses_ = Collections.unmodifiableList(licenses_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				result.licenses_ = licenses_;
				return result;
			}

			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				// The cast throws ClassCastException for any other message type.
				return mergeWith((LicenseList) other);
			}

			/**
			 * When this builder's list is empty, it adopts other's list without copying and clears
			 * ownership; a later append then goes through ensureLicensesIsMutable, which copies
			 * first. Example: merging A and then B, each with two entries, adopts A's list, then
			 * copies it into a new ArrayList and appends B's two, for four in all.
			 */
			public Builder mergeWith(LicenseList other)
			{
				if (other == LicenseList.getDefaultInstance()) return this;
				
				if (!other.licenses_.isEmpty())
				{
					if (licenses_.isEmpty())
					{
					  licenses_ = other.licenses_;
					  bitField0_ = (bitField0_ & ~0x00000001);
					}
					else
					{
					  ensureLicensesIsMutable();
					  licenses_.addAll(other.licenses_);
					}
				}
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * Any partly parsed LicenseList obtained from the exception is appended before the
			 * exception propagates.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				LicenseList parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (LicenseList) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			private List<LicenseProtos3.License> licenses_ = Collections.emptyList();
			/**
			 * Copies into a new ArrayList on the first call; while the ownership bit stays set,
			 * later calls do nothing.
			 */
			private void ensureLicensesIsMutable() {
				if (!((bitField0_ & 0x00000001) == 0x00000001))
				{
					licenses_ = new ArrayList<LicenseProtos3.License>(licenses_);
					bitField0_ |= 0x00000001;
				 }
			}

			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	
	
	public interface LegacyLicenseMessageOrBuilder extends MessageLiteOrBuilder {

	}
	/**
	 * Message with an optional ClientInfo as field 1 and three repeated string fields, 2, 3 and 4.
	 * Only field 1 has a presence bit; an empty list means its field is absent.
	 */
	public static final class LegacyLicenseMessage extends GeneratedMessageLite implements LegacyLicenseMessageOrBuilder
	{
		private LegacyLicenseMessage(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		private LegacyLicenseMessage(boolean noInit)
		{
		}
		
		private static final LegacyLicenseMessage defaultInstance = new LegacyLicenseMessage(true);
		static
		{
			defaultInstance.initFields();
		}
		public static LegacyLicenseMessage getDefaultInstance()
		{
			return defaultInstance;
		}

		public LegacyLicenseMessage getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * Tags 18, 26 and 34 are fields 2, 3 and 4 as length-delimited values; for example
		 * (3<<3)|2 = 26. Each list is allocated on its first occurrence, tracked by its own
		 * mutable_bitField0_ bit (0x2, 0x4 or 0x8), and appended to after that.
		 */
		private LegacyLicenseMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			int mutable_bitField0_ = 0;
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0)
					{
						if (tag == 10)
						{
							// Field 1 follows the same merge-on-repeat rule as in TrialInfo: a
							// second ClientInfo is folded into the first through a builder.
							LicenseProtos3.ClientInfo.Builder subBuilder = null;
							if (((bitField0_ & 0x00000001) == 0x00000001))
							{
								subBuilder = clientInfo_.toBuilder();
							}
							clientInfo_ = input.readMessage(LicenseProtos3.ClientInfo.PARSER, extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeClientInfo(clientInfo_);
								clientInfo_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000001;
							continue;
						}
						if (tag == 18)
						{
							if (!((mutable_bitField0_ & 0x00000002) == 0x00000002))
							{
								legacyLicenseIds_ = new LazyStringArrayList();
								mutable_bitField0_ |= 0x00000002;
							}
							legacyLicenseIds_.add(input.readBytes());
							continue;
						}
						if (tag == 26)
						{
							if (!((mutable_bitField0_ & 0x00000004) == 0x00000004))
							{
								legacyActivationCodes_ = new LazyStringArrayList();
								mutable_bitField0_ |= 0x00000004;
							}
							legacyActivationCodes_.add(input.readBytes());
							continue;
						}
						if (tag == 34)
						{
							if (!((mutable_bitField0_ & 0x00000008) == 0x00000008))
							{
								avgLicenseNumbers_ = new LazyStringArrayList();
								mutable_bitField0_ |= 0x00000008;
							}
							avgLicenseNumbers_.add(input.readBytes());
							continue;
						}
						if (parseUnknownField(input, extensionRegistry, tag))
						{
							continue;
						}
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				// Only lists actually allocated during this parse are wrapped; an untouched list
				// keeps the value initFields assigned.
				if (((mutable_bitField0_ & 0x00000002) == 0x00000002))
				{
					legacyLicenseIds_ = new UnmodifiableLazyStringList(legacyLicenseIds_);
				}
				if (((mutable_bitField0_ & 0x00000004) == 0x00000004))
				{
					legacyActivationCodes_ = new UnmodifiableLazyStringList(legacyActivationCodes_);
				}
				if (((mutable_bitField0_ & 0x00000008) == 0x00000008))
				{
					avgLicenseNumbers_ = new UnmodifiableLazyStringList(avgLicenseNumbers_);
				}
				makeExtensionsImmutable();
			}
		}
		
		public static Parser<LegacyLicenseMessage> PARSER = new AbstractParser<LegacyLicenseMessage>()
		{
			@Override
			public LegacyLicenseMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new LegacyLicenseMessage(input, extensionRegistry);
			}
		};

		@Override
		public Parser<LegacyLicenseMessage> getParserForType()
		{
			return PARSER;
		}

		private int bitField0_;
		private LicenseProtos3.ClientInfo clientInfo_;
		public boolean hasClientInfo()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		public LicenseProtos3.ClientInfo getClientInfo()
		{
			return clientInfo_;
		}
		
		/**
		 * Returned as is by getLegacyLicenseIdsList, in wire order for a parsed message.
		 */
		private LazyStringList legacyLicenseIds_;
		public java.util.List<java.lang.String> getLegacyLicenseIdsList()
		{
			return legacyLicenseIds_;
		}
		
		private LazyStringList legacyActivationCodes_;
		public java.util.List<java.lang.String> getLegacyActivationCodesList()
		{
			return legacyActivationCodes_;
		}
		
		/**
		 * Backs getLicenseNumbersList and wire field 4; the Builder keeps its counterpart under
		 * the name licenseNumbers_.
		 */
		private LazyStringList avgLicenseNumbers_;
		public java.util.List<java.lang.String> getLicenseNumbersList()
		{
			return avgLicenseNumbers_;
		}
		
		/**
		 * All three lists start as LazyStringArrayList.a, one value shared by every instance;
		 * parsing replaces a list before its first add.
		 */
		private void initFields()
		{
			clientInfo_ =  LicenseProtos3.ClientInfo.getDefaultInstance();
			legacyLicenseIds_ = LazyStringArrayList.EMPTY;
			legacyActivationCodes_ = LazyStringArrayList.EMPTY;
			avgLicenseNumbers_ = LazyStringArrayList.EMPTY;
		}
		
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes field 1 if present, then every element of each list in order as its own record,
		 * each taken in its ByteString form through getByteString.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeMessage(1, clientInfo_);
			}
			for (int i = 0; i < legacyLicenseIds_.size(); i++)
			{
				output.writeBytes(2, legacyLicenseIds_.getByteString(i));
			}
			for (int i = 0; i < legacyActivationCodes_.size(); i++)
			{
				output.writeBytes(3, legacyActivationCodes_.getByteString(i));
			}
			for (int i = 0; i < avgLicenseNumbers_.size(); i++)
			{
				output.writeBytes(4, avgLicenseNumbers_.getByteString(i));
			}
		
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				 size += CodedOutputStream.computeMessageSize(1, clientInfo_);
			}
			{
			  // For each element, computeBytesSizeNoTag counts the length prefix plus the bytes,
			  // and one tag byte per element is added below because tags 18, 26 and 34 each fit in
			  // a single varint byte. Two ids of 2 and 3 bytes give (1+2)+(1+3) = 7, plus 2 tag
			  // bytes, for 9.
			  int dataSize = 0;
			  for (int i = 0; i < legacyLicenseIds_.size(); i++)
			  {
				dataSize += CodedOutputStream.computeBytesSizeNoTag(legacyLicenseIds_.getByteString(i));
			  }
			  size += dataSize;
			  size += 1 * getLegacyLicenseIdsList().size();
			}
			{
			  int dataSize = 0;
			  for (int i = 0; i < legacyActivationCodes_.size(); i++)
			  {
				dataSize += CodedOutputStream.computeBytesSizeNoTag(legacyActivationCodes_.getByteString(i));
			  }
			  size += dataSize;
			  size += 1 * getLegacyActivationCodesList().size();
			}
			{
			  int dataSize = 0;
			  for (int i = 0; i < avgLicenseNumbers_.size(); i++)
			  {
				dataSize += CodedOutputStream.computeBytesSizeNoTag(avgLicenseNumbers_.getByteString(i));
			  }
			  size += dataSize;
			  size += 1 * getLicenseNumbersList().size();
			}
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		public static LegacyLicenseMessage parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		public static Builder newBuilder(LegacyLicenseMessage prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Bit 0x1 marks clientInfo_ as set; bits 0x2, 0x4 and 0x8 instead mark which of the three
		 * lists this builder owns and may change in place.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder implements LegacyLicenseMessageOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Clearing a list bit here also gives up ownership, so the next add copies from the
			 * assigned value instead of touching it.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				legacyLicenseIds_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000002);
				legacyActivationCodes_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000004);
				licenseNumbers_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public LegacyLicenseMessage getDefaultInstanceForType()
			{
				return LegacyLicenseMessage.getDefaultInstance();
			}

			@Override
			public LegacyLicenseMessage build()
			{
				return buildChecked();
			}

			@Override
			public LegacyLicenseMessage buildPartial()
			{
				return buildInternal();
			}

			public LegacyLicenseMessage buildChecked() {
				LegacyLicenseMessage result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Only the clientInfo bit is carried into the result's mask. Each owned list is
			 * wrapped read-only and its ownership bit cleared, so message and builder share the
			 * contents, but later adds on this builder go to a fresh copy.
			 */
			public LegacyLicenseMessage buildInternal()
			{
				LegacyLicenseMessage result = new LegacyLicenseMessage(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.clientInfo_ = clientInfo_;
				if (((bitField0_ & 0x00000002) == 0x00000002))
				{
					legacyLicenseIds_ = new UnmodifiableLazyStringList(legacyLicenseIds_);
					bitField0_ = (bitField0_ & ~0x00000002);
				}
				result.legacyLicenseIds_ = legacyLicenseIds_;
				if (((bitField0_ & 0x00000004) == 0x00000004))
				{
					legacyActivationCodes_ = new UnmodifiableLazyStringList(legacyActivationCodes_);
					bitField0_ = (bitField0_ & ~0x00000004);
				}
				result.legacyActivationCodes_ = legacyActivationCodes_;
				if (((bitField0_ & 0x00000008) == 0x00000008))
				{
					licenseNumbers_ = new UnmodifiableLazyStringList(licenseNumbers_);
					bitField0_ = (bitField0_ & ~0x00000008);
				}
				// The builder's licenseNumbers_ becomes the message's avgLicenseNumbers_, which is
				// wire field 4.
				result.avgLicenseNumbers_ = licenseNumbers_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				return mergeWith((LegacyLicenseMessage) other);
			}

			/**
			 * Each list follows the adopt-or-append rule of LicenseList: an empty builder list
			 * takes other's list directly and drops ownership, while a non-empty one is made
			 * mutable and extended. Other's avgLicenseNumbers_ feeds this builder's
			 * licenseNumbers_.
			 */
			public Builder mergeWith(LegacyLicenseMessage other)
			{
				if (other == LegacyLicenseMessage.getDefaultInstance()) return this;
				if (other.hasClientInfo())
				{
					mergeClientInfo(other.getClientInfo());
				}
				
				if (!other.legacyLicenseIds_.isEmpty())
				{
					if (legacyLicenseIds_.isEmpty())
					{
					  legacyLicenseIds_ = other.legacyLicenseIds_;
					  bitField0_ = (bitField0_ & ~0x00000002);
					}
					else
					{
					  ensureLegacyLicenseIdsIsMutable();
					  legacyLicenseIds_.addAll(other.legacyLicenseIds_);
					}
				}
				if (!other.legacyActivationCodes_.isEmpty())
				{
					if (legacyActivationCodes_.isEmpty())
					{
					  legacyActivationCodes_ = other.legacyActivationCodes_;
					  bitField0_ = (bitField0_ & ~0x00000004);
					}
					else
					{
					  ensureLegacyActivationCodesIsMutable();
					  legacyActivationCodes_.addAll(other.legacyActivationCodes_);
					}
				}
				if (!other.avgLicenseNumbers_.isEmpty())
				{
					if (licenseNumbers_.isEmpty())
					{
					  licenseNumbers_ = other.avgLicenseNumbers_;
					  bitField0_ = (bitField0_ & ~0x00000008);
					}
					else
					{
					  ensureLicenseNumbersIsMutable();
					  licenseNumbers_.addAll(other.avgLicenseNumbers_);
					}
				}
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * Partial data attached to a parse exception is merged before the exception leaves
			 * this method, so lists may already hold the entries decoded before the failure.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				LegacyLicenseMessage parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (LegacyLicenseMessage) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			private LicenseProtos3.ClientInfo clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
			/**
			 * Null is rejected before any state change; otherwise the ClientInfo is replaced and
			 * marked present.
			 */
			public Builder setClientInfo(LicenseProtos3.ClientInfo value) {
				if (value == null)
				{
					throw new NullPointerException();
				}
				clientInfo_ = value;

				bitField0_ |= 0x00000001;
				return this;
			}
			/**
			 * Replaces when clientInfo_ is unset or still the default instance; otherwise merges
			 * the new value into a builder seeded with the current one.
			 */
			public Builder mergeClientInfo(LicenseProtos3.ClientInfo value) {
				if (((bitField0_ & 0x00000001) == 0x00000001) && clientInfo_ != LicenseProtos3.ClientInfo.getDefaultInstance())
				{
					clientInfo_ = LicenseProtos3.ClientInfo.newBuilder(clientInfo_).mergeClientInfo(value).buildPartial();
				}
				else
				{
					clientInfo_ = value;
				}

				bitField0_ |= 0x00000001;
				return this;
			}

			private LazyStringList legacyLicenseIds_ =  LazyStringArrayList.EMPTY;
			/**
			 * Copies into a new LazyStringArrayList on the first change; the bit then stops
			 * further calls from copying again.
			 */
			private void ensureLegacyLicenseIdsIsMutable()
			{
				if (!((bitField0_ & 0x00000002) == 0x00000002))
				{
					legacyLicenseIds_ = new LazyStringArrayList(legacyLicenseIds_);
					bitField0_ |= 0x00000002;
				 }
			}
		
			private LazyStringList legacyActivationCodes_ =  LazyStringArrayList.EMPTY;
			/**
			 * Same copy-once rule as for the id list, guarded by bit 0x4.
			 */
			private void ensureLegacyActivationCodesIsMutable()
			{
				if (!((bitField0_ & 0x00000004) == 0x00000004))
				{
					legacyActivationCodes_ = new LazyStringArrayList(legacyActivationCodes_);
					bitField0_ |= 0x00000004;
				 }
			}
		
		/**
		 * Rejects null before touching the list, so a failed call leaves ownership unchanged; each
		 * accepted value is appended in call order and later written in that order as field 3.
		 */
		public Builder addLegacyActivationCode(String val)
			{
			  if (val == null)
			  {
				throw new NullPointerException();
			  }
			  ensureLegacyActivationCodesIsMutable();
			  legacyActivationCodes_.add(val);

			  return this;
			}

			private LazyStringList licenseNumbers_ =  LazyStringArrayList.EMPTY;
			/**
			 * Same copy-once rule, guarded by bit 0x8, for the list that becomes field 4.
			 */
			private void ensureLicenseNumbersIsMutable()
			{
				if (!((bitField0_ & 0x00000008) == 0x00000008))
				{
					licenseNumbers_ = new LazyStringArrayList(licenseNumbers_);
					bitField0_ |= 0x00000008;
				 }
			}
		
		/**
		 * Appends to the builder list that becomes avgLicenseNumbers_, field 4, of the built
		 * message; null throws before any copy is made.
		 */
		public Builder addLicenseNumber(String val)
			{
			  if (val == null)
			  {
				throw new NullPointerException();
			  }
			  ensureLicenseNumbersIsMutable();
			  licenseNumbers_.add(val);

			  return this;
			}

			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	
	
	public interface LicenseMessageOrBuilder extends MessageLiteOrBuilder {

	}
	/**
	 * Wraps a single optional License as field 1, with bit 0x1 as its presence flag.
	 */
	public static final class LicenseMessage extends GeneratedMessageLite implements LicenseMessageOrBuilder
	{
		private LicenseMessage(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		private LicenseMessage(boolean noInit)
		{
		}
		
		private static final LicenseMessage defaultInstance = new LicenseMessage(true);
		static
		{
			defaultInstance.initFields();
		}
		public static LicenseMessage getDefaultInstance()
		{
			return defaultInstance;
		}

		public LicenseMessage getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * A repeated tag 10 merges the new License into the earlier one through
		 * mergeLicense on a builder seeded from it, the same way ClientInfo is handled
		 * elsewhere in this file.
		 */
		private LicenseMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0)
					{
						if (tag == 10)
						{
							LicenseProtos3.License.Builder subBuilder = null;
							if (((bitField0_ & 0x00000001) == 0x00000001))
							{
								subBuilder = license_.toBuilder();
							}
							license_ = input.readMessage(LicenseProtos3.License.PARSER, extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeLicense(license_);
								license_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000001;
							continue;
						}
						if (parseUnknownField(input, extensionRegistry, tag))
						{
							continue;
						}
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				makeExtensionsImmutable();
			}
		}
		
		public static Parser<LicenseMessage> PARSER = new AbstractParser<LicenseMessage>()
		{
			@Override
			public LicenseMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new LicenseMessage(input, extensionRegistry);
			}
		};

		@Override
		public Parser<LicenseMessage> getParserForType()
		{
			return PARSER;
		}

		private int bitField0_;
		private LicenseProtos3.License license_;
		/**
		 * getLicense returns the License default when the field is unset, so check this
		 * first to tell absence apart.
		 */
		public boolean hasLicense()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		public LicenseProtos3.License getLicense()
		{
			return license_;
		}
		
		private void initFields()
		{
			license_ =  LicenseProtos3.License.getDefaultInstance();
		}
		
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Emits field 1 only when present; an empty LicenseMessage encodes to zero bytes.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeMessage(1, license_);
			}
		
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
			  size += CodedOutputStream
				.computeMessageSize(1, license_);
			}
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		public static LicenseMessage parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		public static Builder newBuilder(LicenseMessage prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Offers no setter; license_ can only be filled through mergeLicense, directly or via
		 * mergeWith and mergeFrom.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder implements LicenseMessageOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			@Override
			public Builder clear()
			{
				super.clear();
				license_ = LicenseProtos3.License.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public LicenseMessage getDefaultInstanceForType()
			{
				return LicenseMessage.getDefaultInstance();
			}

			@Override
			public LicenseMessage build()
			{
				return buildChecked();
			}

			@Override
			public LicenseMessage buildPartial()
			{
				return buildInternal();
			}

			public LicenseMessage buildChecked() {
				LicenseMessage result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies license_ as is and carries only the presence bit that was set.
			 */
			public LicenseMessage buildInternal()
			{
				LicenseMessage result = new LicenseMessage(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.license_ = license_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				return mergeWith((LicenseMessage) other);
			}

			public Builder mergeWith(LicenseMessage other)
			{
				if (other == LicenseMessage.getDefaultInstance()) return this;
				if (other.hasLicense())
				{
					mergeLicense(other.getLicense());
				}
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				LicenseMessage parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (LicenseMessage) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			private LicenseProtos3.License license_ = LicenseProtos3.License.getDefaultInstance();
			/**
			 * The first call, or any call while the current value is still the default, stores
			 * value as is; later calls combine it with the current one through an
			 * License builder. The presence bit is set in both cases.
			 */
			public Builder mergeLicense(LicenseProtos3.License value) {
				if (((bitField0_ & 0x00000001) == 0x00000001) && license_ != LicenseProtos3.License.getDefaultInstance())
				{
					license_ = LicenseProtos3.License.newBuilder(license_).mergeLicense(value).buildPartial();
				}
				else
				{
					license_ = value;
				}

				bitField0_ |= 0x00000001;
				return this;
			}

			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	
	public interface LicenseListReplyOrBuilder extends MessageLiteOrBuilder {

	}
	/**
	 * Same shape and list handling as LicenseList: a repeated License as field 1 and a
	 * copy-on-write list in its Builder.
	 */
	public static final class LicenseListReply extends GeneratedMessageLite implements LicenseListReplyOrBuilder
	{
		private LicenseListReply(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		private LicenseListReply(boolean noInit)
		{
		}
		
		private static final LicenseListReply defaultInstance = new LicenseListReply(true);
		static
		{
			defaultInstance.initFields();
		}
		public static LicenseListReply getDefaultInstance()
		{
			return defaultInstance;
		}

		public LicenseListReply getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * The first tag 10 replaces the shared empty list with a private ArrayList; later ones
		 * append in wire order, and other tags go to parseUnknownField.
		 */
		private LicenseListReply(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			int mutable_bitField0_ = 0;
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0)
					{
						if (tag == 10)
						{
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001))
							{
								licenses_ = new ArrayList<LicenseProtos3.License>();
								mutable_bitField0_ |= 0x00000001;
							}
							licenses_.add(input.readMessage(LicenseProtos3.License.PARSER, extensionRegistry));
							continue;
						}
						if (parseUnknownField(input, extensionRegistry, tag))
						{
							continue;
						}
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				// Made read-only here even on failure, so a partial reply attached to an exception
				// cannot be changed through its getter.
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001))
				{
					licenses_ = Collections.unmodifiableList(licenses_);
				}
				makeExtensionsImmutable();
			}
		}
		
		public static Parser<LicenseListReply> PARSER = new AbstractParser<LicenseListReply>()
		{
			@Override
			public LicenseListReply parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new LicenseListReply(input, extensionRegistry);
			}
		};

		@Override
		public Parser<LicenseListReply> getParserForType()
		{
			return PARSER;
		}

		private List<LicenseProtos3.License> licenses_;
		public List<LicenseProtos3.License> getLicensesList()
		{
			return licenses_;
		}
		
		private void initFields()
		{
			licenses_ = Collections.emptyList();
		}
		
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * One tag-10 record per license, in list order; an empty list writes nothing.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			for (int i = 0; i < licenses_.size(); i++)
			{
				output.writeMessage(1, licenses_.get(i));
			}
		
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			for (int i = 0; i < licenses_.size(); i++)
			{
			  size += CodedOutputStream.computeMessageSize(1, licenses_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		public static LicenseListReply parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		public static Builder newBuilder(LicenseListReply prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Bit 0x1 means this builder owns licenses_ and may append to it in place.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder implements LicenseListReplyOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			@Override
			public Builder clear()
			{
				super.clear();
				licenses_ = Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public LicenseListReply getDefaultInstanceForType()
			{
				return LicenseListReply.getDefaultInstance();
			}

			@Override
			public LicenseListReply build()
			{
				return buildChecked();
			}

			@Override
			public LicenseListReply buildPartial()
			{
				return buildInternal();
			}

			public LicenseListReply buildChecked() {
				LicenseListReply result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Freezes an owned list and gives up ownership, so this builder's later appends copy
			 * instead of reaching the built reply.
			 */
			public LicenseListReply buildInternal()
			{
				LicenseListReply result = new LicenseListReply(this);
				int from_bitField0_ = bitField0_;
				if (((bitField0_ & 0x00000001) == 0x00000001))
				{
					licenses_ = Collections.unmodifiableList(licenses_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				result.licenses_ = licenses_;
				return result;
			}

			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				return mergeWith((LicenseListReply) other);
			}

			/**
			 * Adopts other's list when this one is empty, or else copies once and appends all of
			 * other's entries after the existing ones.
			 */
			public Builder mergeWith(LicenseListReply other)
			{
				if (other == LicenseListReply.getDefaultInstance()) return this;
				
				if (!other.licenses_.isEmpty())
				{
					if (licenses_.isEmpty())
					{
					  licenses_ = other.licenses_;
					  bitField0_ = (bitField0_ & ~0x00000001);
					}
					else
					{
					  ensureLicensesIsMutable();
					  licenses_.addAll(other.licenses_);
					}
				}
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				LicenseListReply parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (LicenseListReply) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			private List<LicenseProtos3.License> licenses_ = Collections.emptyList();
			/**
			 * The first call copies the current list into a new ArrayList; later calls do nothing
			 * while the bit stays set.
			 */
			private void ensureLicensesIsMutable()
			{
				if (!((bitField0_ & 0x00000001) == 0x00000001))
				{
					licenses_ = new ArrayList<LicenseProtos3.License>(licenses_);
					bitField0_ |= 0x00000001;
				 }
			}

			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	
	public interface ConnectRequestOrBuilder extends MessageLiteOrBuilder {

	
	}
	/**
	 * Two optional string fields, walletKey as field 1 (tag 10) and licenseTicket as field 2 (tag
	 * 18). Both are held as Object, so each may be a String set by the Builder or whatever
	 * input.l() returned during parsing.
	 */
	public static final class ConnectRequest extends GeneratedMessageLite implements ConnectRequestOrBuilder
	{
		private ConnectRequest(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		private ConnectRequest(boolean noInit)
		{
		}
		
		private static final ConnectRequest defaultInstance = new ConnectRequest(true);
		static
		{
			defaultInstance.initFields();
		}
		public static ConnectRequest getDefaultInstance()
		{
			return defaultInstance;
		}

		public ConnectRequest getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * Both fields are length-delimited; the presence bit is set before the read, and a
		 * repeated tag simply overwrites the earlier value rather than merging.
		 */
		private ConnectRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0)
					{
						if (tag == 10)
						{
							bitField0_ |= 0x00000001;
							walletKey_ = input.readBytes();
							continue;
						}
						if (tag == 18)
						{
							bitField0_ |= 0x00000002;
							licenseTicket_ = input.readBytes();
							continue;
						}
						if (parseUnknownField(input, extensionRegistry, tag))
						{
							continue;
						}
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				makeExtensionsImmutable();
			}
		}
		
		public static Parser<ConnectRequest> PARSER = new AbstractParser<ConnectRequest>()
		{
			@Override
			public ConnectRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new ConnectRequest(input, extensionRegistry);
			}
		};

		@Override
		public Parser<ConnectRequest> getParserForType()
		{
			return PARSER;
		}

		private int bitField0_;
		/**
		 * Holds a String or a ByteString; getWalletKey converts a String once and caches the
		 * result back into this field.
		 */
		private Object walletKey_;
		public boolean hasWalletKey()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		/**
		 * On the first call with a String, encodes it as UTF-8 and stores the ByteString back, so
		 * later calls and writeTo reuse it; for example a builder-set "k1" becomes a 2-byte
		 * ByteString.
		 */
		public ByteString getWalletKey()
		{
			 Object ref = walletKey_;
			 if (ref instanceof String)
			 {
				ByteString b = 
					ByteString.copyFromUtf8((String)ref);
				walletKey_ = b;
				return b;
			 }
			 else
			 {
				return (ByteString) ref;
			 }
		}
		
		private Object licenseTicket_;
		public boolean hasLicenseTicket()
		{
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		/**
		 * Same lazy String-to-ByteString conversion and caching as getWalletKey, applied to
		 * licenseTicket_.
		 */
		public ByteString getLicenseTicket()
		{
			 Object ref = licenseTicket_;
			 if (ref instanceof String)
			 {
				ByteString b = 
					ByteString.copyFromUtf8((String)ref);
				licenseTicket_ = b;
				return b;
			 }
			 else
			 {
				return (ByteString) ref;
			 }
		}
		private void initFields()
		{
			walletKey_ = "";
			licenseTicket_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Reads through the getters, so writing converts any String-held field to its ByteString
		 * form first.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeBytes(1, getWalletKey());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.writeBytes(2, getLicenseTicket());
			}
		
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			// computeBytesSize counts the tag byte, the length prefix and the bytes: a 2-byte
			// walletKey takes 1 + 1 + 2 = 4.
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
			   size += CodedOutputStream
			     .computeBytesSize(1, getWalletKey());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
			   size += CodedOutputStream
			     .computeBytesSize(2, getLicenseTicket());
			}
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		public static ConnectRequest parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		public static Builder newBuilder(ConnectRequest prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessageLite.Builder implements ConnectRequestOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			@Override
			public Builder clear()
			{
				super.clear();
				// Both fields go back to an unset state and lose their presence bits.
				walletKey_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				licenseTicket_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}

			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public ConnectRequest getDefaultInstanceForType()
			{
				return ConnectRequest.getDefaultInstance();
			}

			@Override
			public ConnectRequest build()
			{
				return buildChecked();
			}

			@Override
			public ConnectRequest buildPartial()
			{
				return buildInternal();
			}

			public ConnectRequest buildChecked() {
				ConnectRequest result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Hands the held objects over unchanged, so a String set on the Builder stays a String
			 * until the message's getter first converts it.
			 */
			public ConnectRequest buildInternal()
			{
				ConnectRequest result = new ConnectRequest(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.walletKey_ = walletKey_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002))
				{
					to_bitField0_ |= 0x00000002;
				}
				result.licenseTicket_ = licenseTicket_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				return mergeWith((ConnectRequest) other);
			}

			/**
			 * Copies the raw held object rather than calling the getters, so no conversion happens
			 * during a merge; present fields in other overwrite this builder's values.
			 */
			public Builder mergeWith(ConnectRequest other)
			{
				if (other == ConnectRequest.getDefaultInstance()) return this;
				if (other.hasWalletKey())
				{
					bitField0_ |= 0x00000001;
					walletKey_ = other.walletKey_;
				}
				if (other.hasLicenseTicket())
				{
					bitField0_ |= 0x00000002;
					licenseTicket_ = other.licenseTicket_;
				}
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				ConnectRequest parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (ConnectRequest) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			private Object walletKey_ = "";
			/**
			 * Null throws before the presence bit is set; otherwise the String is stored as is.
			 */
			public Builder setWalletKey(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				walletKey_ = value;

				return this;
			}

			private Object licenseTicket_ = "";
			/**
			 * Same null rule as setWalletKey, applied to field 2.
			 */
			public Builder setLicenseTicket(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				licenseTicket_ = value;

				return this;
			}

			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	
	public interface ConnectResultOrBuilder extends MessageLiteOrBuilder {

	
	}
	/**
	 * Message with no fields of its own. It declares the ResultCode numbers 0 to 5, but no field
	 * here holds one, and every tag in its input goes to parseUnknownField.
	 */
	public static final class ConnectResult extends GeneratedMessageLite implements ConnectResultOrBuilder
	{
		private ConnectResult(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		private ConnectResult(boolean noInit)
		{
		}
		
		private static final ConnectResult defaultInstance = new ConnectResult(true);
		static
		{
			defaultInstance.initFields();
		}
		public static ConnectResult getDefaultInstance()
		{
			return defaultInstance;
		}

		public ConnectResult getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * With short-circuit evaluation, a zero tag ends the loop without calling
		 * parseUnknownField; a nonzero tag continues only while parseUnknownField returns true.
		 */
		private ConnectResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0 && parseUnknownField(input, extensionRegistry, tag))
					{
						continue;
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				makeExtensionsImmutable();
			}
		}
		
		/**
		 * Each constant carries its wire number, and valueOf maps those numbers back to constants.
		 */
		public enum ResultCode
			 implements Internal.EnumLite
		{
			/**
			 * <code>OK = 0;</code>
			 */
			OK(0, 0),
			/**
			 * <code>ALREADY_CONNECTED = 1;</code>
			 */
			ALREADY_CONNECTED(1, 1),
			/**
			 * <code>ALREADY_CONNECTED_TO_OTHER_ACCOUNT = 2;</code>
			 */
			ALREADY_CONNECTED_TO_OTHER_ACCOUNT(2, 2),
			/**
			 * <code>TICKET_EXPIRED = 3;</code>
			 */
			TICKET_EXPIRED(3, 3),
			/**
			 * <code>WALLET_KEY_NOT_FOUND = 4;</code>
			 */
			WALLET_KEY_NOT_FOUND(4, 4),
			/**
			 * <code>ACCOUNT_NOT_FOUND = 5;</code>
			 */
			ACCOUNT_NOT_FOUND(5, 5),
			;

			/**
			 * <code>OK = 0;</code>
			 */
			public static final int OK_VALUE = 0;
			/**
			 * <code>ALREADY_CONNECTED = 1;</code>
			 */
			public static final int ALREADY_CONNECTED_VALUE = 1;
			/**
			 * <code>ALREADY_CONNECTED_TO_OTHER_ACCOUNT = 2;</code>
			 */
			public static final int ALREADY_CONNECTED_TO_OTHER_ACCOUNT_VALUE = 2;
			/**
			 * <code>TICKET_EXPIRED = 3;</code>
			 */
			public static final int TICKET_EXPIRED_VALUE = 3;
			/**
			 * <code>WALLET_KEY_NOT_FOUND = 4;</code>
			 */
			public static final int WALLET_KEY_NOT_FOUND_VALUE = 4;
			/**
			 * <code>ACCOUNT_NOT_FOUND = 5;</code>
			 */
			public static final int ACCOUNT_NOT_FOUND_VALUE = 5;

		public final int getNumber()
		{
		  return value;
		}

		/**
		 * Any number outside 0 to 5 returns null rather than throwing, so callers must handle
		 * null; for example valueOf(6) is null.
		 */
		public static ResultCode valueOf(int value)
			{
				switch (value) {
				case 0: return OK;
				case 1: return ALREADY_CONNECTED;
				case 2: return ALREADY_CONNECTED_TO_OTHER_ACCOUNT;
				case 3: return TICKET_EXPIRED;
				case 4: return WALLET_KEY_NOT_FOUND;
				case 5: return ACCOUNT_NOT_FOUND;
				default: return null;
				}
			}

		public static Internal.EnumLiteMap<ResultCode> internalGetValueMap()
			{
				return VALUE_MAP;
			}
					/**
					 * Lookup object exposed through internalGetValueMap; it delegates straight to
					 * valueOf, so unknown numbers map to null here as well.
					 */
					private static Internal.EnumLiteMap<ResultCode> VALUE_MAP =
					  new Internal.EnumLiteMap<ResultCode>()
					  {
					public ResultCode findValueByNumber(int number)
					{
						return ResultCode.valueOf(number);
					}
				};

				private final int value;
				/**
				 * getNumber later returns the initValue stored here.
				 */
				private ResultCode(int initIndex, int initValue)
				{
					this.value = initValue;
				}
			}
		
		public static Parser<ConnectResult> PARSER = new AbstractParser<ConnectResult>()
		{
			@Override
			public ConnectResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new ConnectResult(input, extensionRegistry);
			}
		};

		@Override
		public Parser<ConnectResult> getParserForType()
		{
			return PARSER;
		}

		
		private void initFields()
		{
		}
		
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Nothing is written, so every ConnectResult encodes to zero bytes and getSerializedSize
		 * always yields 0.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
		
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		public static ConnectResult parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		public static Builder newBuilder(ConnectResult prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessageLite.Builder implements ConnectResultOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			@Override
			public Builder clear()
			{
				super.clear();
				return this;
			}

			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public ConnectResult getDefaultInstanceForType()
			{
				return ConnectResult.getDefaultInstance();
			}

			@Override
			public ConnectResult build()
			{
				return buildChecked();
			}

			@Override
			public ConnectResult buildPartial()
			{
				return buildInternal();
			}

			public ConnectResult buildChecked() {
				ConnectResult result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public ConnectResult buildInternal()
			{
				ConnectResult result = new ConnectResult(this);
				return result;
			}

			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				return mergeWith((ConnectResult) other);
			}

			/**
			 * There are no fields to copy, so merging leaves the builder unchanged whatever other
			 * holds.
			 */
			public Builder mergeWith(ConnectResult other)
			{
				if (other == ConnectResult.getDefaultInstance()) return this;
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				ConnectResult parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (ConnectResult) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}

			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	
	public interface ClientInfoMessageOrBuilder extends MessageLiteOrBuilder {

	}
	/**
	 * Wraps a single optional ClientInfo as field 1, with bit 0x1 recording its presence.
	 */
	public static final class ClientInfoMessage extends GeneratedMessageLite implements ClientInfoMessageOrBuilder
	{
		private ClientInfoMessage(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		private ClientInfoMessage(boolean noInit)
		{
		}
		
		private static final ClientInfoMessage defaultInstance = new ClientInfoMessage(true);
		static
		{
			defaultInstance.initFields();
		}
		public static ClientInfoMessage getDefaultInstance()
		{
			return defaultInstance;
		}

		public ClientInfoMessage getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * Reads field 1 (tag 10), merging repeats into the earlier ClientInfo; anything else goes
		 * to parseUnknownField.
		 */
		private ClientInfoMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0)
					{
						if (tag == 10)
						{
							LicenseProtos3.ClientInfo.Builder subBuilder = null;
							if (((bitField0_ & 0x00000001) == 0x00000001))
							{
								subBuilder = clientInfo_.toBuilder();
							}
							clientInfo_ = input.readMessage(LicenseProtos3.ClientInfo.PARSER, extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeClientInfo(clientInfo_);
								clientInfo_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000001;
							continue;
						}
						if (parseUnknownField(input, extensionRegistry, tag))
						{
							continue;
						}
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				makeExtensionsImmutable();
			}
		}
		
		public static Parser<ClientInfoMessage> PARSER = new AbstractParser<ClientInfoMessage>()
		{
			@Override
			public ClientInfoMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new ClientInfoMessage(input, extensionRegistry);
			}
		};

		@Override
		public Parser<ClientInfoMessage> getParserForType()
		{
			return PARSER;
		}

		private int bitField0_;
		private LicenseProtos3.ClientInfo clientInfo_;
		public boolean hasClientInfo()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		public LicenseProtos3.ClientInfo getClientInfo()
		{
			return clientInfo_;
		}
		
		private void initFields()
		{
			clientInfo_ =  LicenseProtos3.ClientInfo.getDefaultInstance();
		}
		
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Emits field 1 only when present, after filling the size cache.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeMessage(1, clientInfo_);
			}
		
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
			  size += CodedOutputStream
				.computeMessageSize(1, clientInfo_);
			}
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		public static ClientInfoMessage parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		public static Builder newBuilder(ClientInfoMessage prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessageLite.Builder implements ClientInfoMessageOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			@Override
			public Builder clear()
			{
				super.clear();
				clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public ClientInfoMessage getDefaultInstanceForType()
			{
				return ClientInfoMessage.getDefaultInstance();
			}

			@Override
			public ClientInfoMessage build()
			{
				return buildChecked();
			}

			@Override
			public ClientInfoMessage buildPartial()
			{
				return buildInternal();
			}

			public ClientInfoMessage buildChecked() {
				ClientInfoMessage result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies clientInfo_ and carries the presence bit only if the builder had it set.
			 */
			public ClientInfoMessage buildInternal()
			{
				ClientInfoMessage result = new ClientInfoMessage(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.clientInfo_ = clientInfo_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				return mergeWith((ClientInfoMessage) other);
			}

			/**
			 * Skips the default instance by identity; otherwise merges a present ClientInfo into
			 * the current one.
			 */
			public Builder mergeWith(ClientInfoMessage other)
			{
				if (other == ClientInfoMessage.getDefaultInstance()) return this;
				if (other.hasClientInfo())
				{
					mergeClientInfo(other.getClientInfo());
				}
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				ClientInfoMessage parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (ClientInfoMessage) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			private LicenseProtos3.ClientInfo clientInfo_ = LicenseProtos3.ClientInfo.getDefaultInstance();
			/**
			 * Replaces outright after the null check, dropping fields of any earlier value.
			 */
			public Builder setClientInfo(LicenseProtos3.ClientInfo value) {
				if (value == null)
				{
					throw new NullPointerException();
				}
				clientInfo_ = value;

				bitField0_ |= 0x00000001;
				return this;
			}
			/**
			 * Replaces while unset or still the default instance; otherwise folds value into a
			 * ClientInfo builder seeded with the current one.
			 */
			public Builder mergeClientInfo(LicenseProtos3.ClientInfo value) {
				if (((bitField0_ & 0x00000001) == 0x00000001) && clientInfo_ != LicenseProtos3.ClientInfo.getDefaultInstance())
				{
					clientInfo_ = LicenseProtos3.ClientInfo.newBuilder(clientInfo_).mergeClientInfo(value).buildPartial();
				}
				else
				{
					clientInfo_ = value;
				}

				bitField0_ |= 0x00000001;
				return this;
			}

			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	
	public interface InfoMessageOrBuilder extends MessageLiteOrBuilder {

	}
	/**
	 * Wraps a single optional LicenseAdditionalInfo as field 1, stored in info_.
	 */
	public static final class InfoMessage extends GeneratedMessageLite implements InfoMessageOrBuilder
	{
		private InfoMessage(GeneratedMessageLite.Builder builder)
		{
			super(builder);
			
		}
		private InfoMessage(boolean noInit)
		{
		}
		
		private static final InfoMessage defaultInstance = new InfoMessage(true);
		static
		{
			defaultInstance.initFields();
		}
		public static InfoMessage getDefaultInstance()
		{
			return defaultInstance;
		}

		public InfoMessage getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * A repeated tag 10 merges the new LicenseAdditionalInfo into the earlier one through
		 * mergeLicenseAdditionalInfo on a builder seeded from it.
		 */
		private InfoMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			boolean done = false;
			try
			{
				while (!done)
				{
					int tag = input.readTag();
					if (tag != 0)
					{
						if (tag == 10)
						{
							LicenseProtos3.LicenseAdditionalInfo.Builder subBuilder = null;
							if (((bitField0_ & 0x00000001) == 0x00000001))
							{
								subBuilder = info_.toBuilder();
							}
							info_ = input.readMessage(LicenseProtos3.LicenseAdditionalInfo.PARSER, extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeLicenseAdditionalInfo(info_);
								info_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000001;
							continue;
						}
						if (parseUnknownField(input, extensionRegistry, tag))
						{
							continue;
						}
					}
					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally
			{
				makeExtensionsImmutable();
			}
		}
		
		public static Parser<InfoMessage> PARSER = new AbstractParser<InfoMessage>()
		{
			@Override
			public InfoMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new InfoMessage(input, extensionRegistry);
			}
		};

		@Override
		public Parser<InfoMessage> getParserForType()
		{
			return PARSER;
		}

		private int bitField0_;
		private LicenseProtos3.LicenseAdditionalInfo info_;
		/**
		 * getInfo returns the LicenseAdditionalInfo default when unset, so this bit is the only sign that
		 * details were really received.
		 */
		public boolean hasInfo()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		public LicenseProtos3.LicenseAdditionalInfo getInfo()
		{
			return info_;
		}
		
		private void initFields()
		{
			info_ =  LicenseProtos3.LicenseAdditionalInfo.getDefaultInstance();
		}
		
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Emits field 1 only when bit 0x1 is set.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeMessage(1, info_);
			}
		
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
			  size += CodedOutputStream
				.computeMessageSize(1, info_);
			}
			memoizedSerializedSize = size;
			return size;
		}
		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		public static InfoMessage parseFrom(InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		public static Builder newBuilder(InfoMessage prototype)
		{
			return newBuilder().mergeWith(prototype);
		}
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessageLite.Builder implements InfoMessageOrBuilder
		{
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			@Override
			public Builder clear()
			{
				super.clear();
				info_ = LicenseProtos3.LicenseAdditionalInfo.getDefaultInstance();
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			public Builder clone()
			{
				return create().mergeWith(buildInternal());
			}

			public InfoMessage getDefaultInstanceForType()
			{
				return InfoMessage.getDefaultInstance();
			}

			@Override
			public InfoMessage build()
			{
				return buildChecked();
			}

			@Override
			public InfoMessage buildPartial()
			{
				return buildInternal();
			}

			public InfoMessage buildChecked() {
				InfoMessage result = buildInternal();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public InfoMessage buildInternal()
			{
				InfoMessage result = new InfoMessage(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.info_ = info_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			@Override
			public Builder mergeFrom(GeneratedMessageLite other)
			{
				return mergeWith((InfoMessage) other);
			}

			/**
			 * Skips the default instance; a present info in other goes through mergeInfo rather
			 * than replacing.
			 */
			public Builder mergeWith(InfoMessage other)
			{
				if (other == InfoMessage.getDefaultInstance()) return this;
				if (other.hasInfo())
				{
					mergeInfo(other.getInfo());
				}
				return this;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				InfoMessage parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}catch (InvalidProtocolBufferException e) {
					parsedMessage = (InfoMessage) e.getUnfinishedMessage();
					throw e;
				} finally
				{
					if (parsedMessage != null) {
						mergeWith(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			private LicenseProtos3.LicenseAdditionalInfo info_ = LicenseProtos3.LicenseAdditionalInfo.getDefaultInstance();
			/**
			 * Replaces info_ while it is unset or still the default instance; otherwise combines
			 * old and new through a LicenseAdditionalInfo builder seeded with the current value. No
			 * setter exists, so this is the only way to fill the field.
			 */
			public Builder mergeInfo(LicenseProtos3.LicenseAdditionalInfo value) {
				if (((bitField0_ & 0x00000001) == 0x00000001) && info_ != LicenseProtos3.LicenseAdditionalInfo.getDefaultInstance())
				{
					info_ = LicenseProtos3.LicenseAdditionalInfo.newBuilder(info_).mergeLicenseAdditionalInfo(value).buildPartial();
				}
				else
				{
					info_ = value;
				}

				bitField0_ |= 0x00000001;
				return this;
			}

			private void maybeForceBuilderInitialization()
			{
			}
		}

	}
	

}
