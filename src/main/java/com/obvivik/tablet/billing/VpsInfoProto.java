/*
 * Protobuf-lite message classes: an outer VpsInfo with a required int version and an optional
 * embedded VpsInfoV1, which carries three required strings and an optional long timestamp.
 * Messages are built through nested builders, and each builder's bitField0 records which fields
 * were set. buildUnchecked copies those bits into the message's bitField0_, which then drives the
 * has methods, isInitialized, serialization and merging. parseFrom merges input into a fresh
 * builder and finishes with buildParsed, which rejects a message missing any required field.
 * String fields are stored as Object and switch lazily between String and ByteString, caching
 * whichever form was last needed.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.InvalidProtocolBufferException;

public final class VpsInfoProto {

  /**
   * Declares no methods of its own; VpsInfo and VpsInfoBuilder both implement it.
   */
  public interface VpsInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  /**
   * Outer message. Field 1, version, is a required int; field 2, infoV1, is an optional embedded
   * VpsInfoV1 that must itself pass isInitialized when present. Instances come only from
   * VpsInfoBuilder.buildUnchecked or the static default instance, and nothing changes their values
   * afterwards.
   */
  public static final class VpsInfo extends com.google.protobuf.GeneratedMessageLite implements VpsInfoOrBuilder {
    /**
     * Used by buildUnchecked, which then assigns the fields and bitField0_ directly; the builder
     * is passed on to the superclass constructor.
     */
    private VpsInfo(VpsInfoBuilder builder) {
      super(builder);
    }

    /**
     * Used only to create the static default instance; the flag is ignored, and initFields must
     * run afterwards to set field defaults.
     */
    private VpsInfo(boolean noInit) {}

    /**
     * Shared empty instance with no presence bits set, assigned once in the static block at the
     * end of VpsInfo. mergeMessage compares against it by identity.
     */
    private static final VpsInfo defaultInstance;

    public static VpsInfo getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public VpsInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Returns a fresh, empty builder. toBuilder instead returns a builder already holding this
     * message's present fields.
     */
    @Override
    public com.google.protobuf.MessageLite.Builder newBuilderForType() {
      return createBuilder();
    }

    @Override
    public com.google.protobuf.MessageLite.Builder toBuilder() {
      return createBuilderFrom();
    }

    public interface VpsInfoV1OrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * Inner message with field 1 vpsNumber, field 2 vpsFile and field 3 vpsInterfaceVersion, all
     * required strings, plus field 4 vpsCodeTimestamp, an optional long. Presence bits 0x01, 0x02,
     * 0x04 and 0x08 follow the field numbers in the same order.
     */
    public static final class VpsInfoV1
        extends com.google.protobuf.GeneratedMessageLite implements VpsInfoV1OrBuilder {
      private VpsInfoV1(VpsInfoV1Builder builder) {
        super(builder);
      }

      private VpsInfoV1(boolean noInit) {}

      private static final VpsInfoV1 defaultInstance;

      public static VpsInfoV1 getDefaultInstance() {
        return defaultInstance;
      }

      @Override
      public VpsInfoV1 getDefaultInstanceForType() {
        return defaultInstance;
      }

      @Override
      public com.google.protobuf.MessageLite.Builder newBuilderForType() {
        return createBuilder();
      }

      @Override
      public com.google.protobuf.MessageLite.Builder toBuilder() {
        return createBuilderFrom();
      }

      /**
       * Presence bits copied from the builder by buildUnchecked. A field whose bit is clear is
       * neither written nor accepted by isInitialized, even if its value field holds data.
       * Example: 0x0B means number, file and timestamp are set and the interface version is
       * missing.
       */
      private int bitField0_;

      /**
       * Holds either a String or a ByteString. The accessors below convert between the two and
       * store the converted form back, so the held type can change after any call.
       */
      private Object vpsNumber_;

      public boolean hasVpsNumber() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * Returns a held String directly; otherwise converts the ByteString with bs.f(). The String
       * replaces the stored bytes only when isValidUtf8 accepts them, so bytes it rejects stay
       * stored and are converted again on every call.
       */
      public String getVpsNumber() {
        Object ref = vpsNumber_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          String s = bs.f();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            vpsNumber_ = s;
          }
          return s;
        }
      }

      /**
       * Used by writeTo and getSerializedSize. A held String is encoded with copyFromUtf8 and the
       * ByteString replaces it, so the encoding is done once even though size and write both need
       * the bytes.
       */
      private com.google.protobuf.ByteString getVpsNumberBytes() {
        Object ref = vpsNumber_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          vpsNumber_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Same String-or-ByteString storage and caching as vpsNumber_, under presence bit 0x02.
       */
      private Object vpsFile_;

      public boolean hasVpsFile() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public String getVpsFile() {
        Object ref = vpsFile_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          String s = bs.f();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            vpsFile_ = s;
          }
          return s;
        }
      }

      private com.google.protobuf.ByteString getVpsFileBytes() {
        Object ref = vpsFile_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          vpsFile_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Same lazy String and ByteString caching as the two fields above, under presence bit 0x04.
       */
      private Object vpsInterfaceVersion_;

      public boolean hasVpsInterfaceVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      public String getVpsInterfaceVersion() {
        Object ref = vpsInterfaceVersion_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          String s = bs.f();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            vpsInterfaceVersion_ = s;
          }
          return s;
        }
      }

      private com.google.protobuf.ByteString getVpsInterfaceVersionBytes() {
        Object ref = vpsInterfaceVersion_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          vpsInterfaceVersion_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Plain long with no lazy form. It reads 0 when absent, so only hasVpsCodeTimestamp
       * distinguishes an unset timestamp from one explicitly set to 0.
       */
      private long vpsCodeTimestamp_;

      public boolean hasVpsCodeTimestamp() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      public long getVpsCodeTimestamp() {
        return vpsCodeTimestamp_;
      }

      /**
       * Gives the default instance empty strings and 0 instead of nulls. It is called only from
       * the static block and leaves bitField0_ at 0, so none of these defaults count as present.
       */
      private void initFields() {
        vpsNumber_ = "";
        vpsFile_ = "";
        vpsInterfaceVersion_ = "";
        vpsCodeTimestamp_ = 0L;
      }

      /**
       * -1 means not yet computed, 0 means false and 1 means true. The message is never changed
       * after it is built, so the cached answer stays valid.
       */
      private byte memoizedIsInitialized = -1;

      /**
       * Checks the three required strings by presence bit only, so an empty string that was
       * explicitly set counts as present; the timestamp is not required. Example: bitField0_ 0x0B
       * fails at hasVpsInterfaceVersion and caches 0.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
          return isInitialized == 1;
        }

        if (!hasVpsNumber()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasVpsFile()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasVpsInterfaceVersion()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
              throws java.io.IOException {
        // Called for its side effect of filling memoizedSerializedSize before any bytes are
        // written; the returned value is not needed here.
        getSerializedSize();
        // Fields are written in field-number order, each only when its presence bit is set, so an
        // absent field adds no bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getVpsNumberBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, getVpsFileBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeBytes(3, getVpsInterfaceVersionBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.a(4, vpsCodeTimestamp_);
        }
      }

      /**
       * Stays -1 until getSerializedSize first runs; a real size is never negative, so -1 cannot
       * be mistaken for one.
       */
      private int memoizedSerializedSize = -1;

      /**
       * Sums the encoded size of each present field and caches the total. Absent fields add
       * nothing, so the default instance, with bitField0_ 0, has size 0.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getVpsNumberBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getVpsFileBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getVpsInterfaceVersionBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += com.google.protobuf.CodedOutputStream.d(4, vpsCodeTimestamp_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;

      @Override
      protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * Merges the whole stream into a new builder, then buildParsed fails with
       * InvalidProtocolBufferException if a required field is missing. buildParsed is private to
       * the builder but reachable here because both classes are nested in VpsInfoProto.
       */
      public static VpsInfoV1 parseFrom(java.io.InputStream input)
              throws java.io.IOException {
        return ((VpsInfoV1Builder) newBuilder()
            .mergeFrom(input))
            .buildParsed();
      }

      /**
       * Static source of empty builders; createBuilder is the instance form behind
       * newBuilderForType.
       */
      public static VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder newBuilder() {
        return VpsInfoV1Builder.newBuilder();
      }

      public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder createBuilder() {
        return newBuilder();
      }

      /**
       * Starts a builder holding only the prototype's present fields. Passing the default instance
       * yields an empty builder, because mergeMessage returns early for it.
       */
      public static VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder newBuilderFrom(
              VpsInfoV1 prototype) {
        return newBuilder().mergeMessage(prototype);
      }

      public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder createBuilderFrom() {
        return newBuilderFrom(this);
      }

      /**
       * Mutable counterpart of VpsInfoV1. Its own bitField0 uses the same bit layout as the
       * message and records which setters or parsed tags have run. Values are copied into each
       * built message, so later setter calls never alter messages already built.
       */
      public static final class VpsInfoV1Builder
          extends com.google.protobuf.GeneratedMessageLite.Builder
          implements VpsInfoV1OrBuilder {

        /**
         * build enforces the required fields through buildChecked. buildPartial skips that check
         * and may return a message whose isInitialized is false.
         */
        @Override
        public com.google.protobuf.MessageLite build() {
          return buildChecked();
        }

        @Override
        public com.google.protobuf.MessageLite buildPartial() {
          return buildUnchecked();
        }

        /**
         * Casts to VpsInfoV1, so passing any other message type throws ClassCastException.
         */
        @Override
        public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(
                com.google.protobuf.GeneratedMessageLite other) {
          return mergeMessage((VpsInfoProto.VpsInfo.VpsInfoV1) other);
        }

        private VpsInfoV1Builder() {
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {}

        private static VpsInfoV1Builder newBuilder() {
          return new VpsInfoV1Builder();
        }

        /**
         * Resets every value to its default and clears its presence bit, leaving the builder in
         * the same state as one fresh from newBuilder().
         */
        @Override
        public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder clear() {
          super.clear();
          vpsNumber_ = "";
          bitField0 = (bitField0 & ~0x00000001);
          vpsFile_ = "";
          bitField0 = (bitField0 & ~0x00000002);
          vpsInterfaceVersion_ = "";
          bitField0 = (bitField0 & ~0x00000004);
          vpsCodeTimestamp_ = 0L;
          bitField0 = (bitField0 & ~0x00000008);
          return this;
        }

        /**
         * Copies through an unchecked snapshot, so a clone can be taken while required fields are
         * still missing. Only fields with presence bits carry over. The snapshot is always a new
         * object, so mergeMessage's default-instance check never skips it.
         */
        @Override
        public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder clone() {
          return newBuilder().mergeMessage(buildUnchecked());
        }

        @Override
        public VpsInfoProto.VpsInfo.VpsInfoV1 getDefaultInstanceForType() {
          return VpsInfoProto.VpsInfo.VpsInfoV1.getDefaultInstance();
        }

        /**
         * Throws the superclass's uninitialized-message exception when vpsNumber, vpsFile or
         * vpsInterfaceVersion was never set.
         */
        public VpsInfoProto.VpsInfo.VpsInfoV1 buildChecked() {
          VpsInfoProto.VpsInfo.VpsInfoV1 result = buildUnchecked();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Used by the parse path: missing required fields are raised as the exception that a()
         * produces from the uninitialized-message exception, under this method's
         * InvalidProtocolBufferException clause.
         */
        private VpsInfoProto.VpsInfo.VpsInfoV1 buildParsed()
                throws InvalidProtocolBufferException {
          VpsInfoProto.VpsInfo.VpsInfoV1 result = buildUnchecked();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result)
                .a();
          }
          return result;
        }

        /**
         * Copies all four values regardless of their bits and maps each builder bit to the same
         * message bit one at a time. A copied value whose bit is clear stays invisible to the has
         * methods, writeTo and isInitialized. Example: builder bitField0 0x05 gives
         * result.bitField0_ 0x05.
         */
        public VpsInfoProto.VpsInfo.VpsInfoV1 buildUnchecked() {
          VpsInfoProto.VpsInfo.VpsInfoV1 result = new VpsInfoProto.VpsInfo.VpsInfoV1(this);
          int from_bitField0 = bitField0;
          int to_bitField0 = 0;
          if (((from_bitField0 & 0x00000001) == 0x00000001)) {
            to_bitField0 |= 0x00000001;
          }
          result.vpsNumber_ = vpsNumber_;
          if (((from_bitField0 & 0x00000002) == 0x00000002)) {
            to_bitField0 |= 0x00000002;
          }
          result.vpsFile_ = vpsFile_;
          if (((from_bitField0 & 0x00000004) == 0x00000004)) {
            to_bitField0 |= 0x00000004;
          }
          result.vpsInterfaceVersion_ = vpsInterfaceVersion_;
          if (((from_bitField0 & 0x00000008) == 0x00000008)) {
            to_bitField0 |= 0x00000008;
          }
          result.vpsCodeTimestamp_ = vpsCodeTimestamp_;
          result.bitField0_ = to_bitField0;
          return result;
        }

        /**
         * Copies only the fields present in other, overwriting this builder's values and setting
         * their bits; fields absent in other keep their current values. Merging the default
         * instance returns at once and changes nothing. Example: a builder holding number "x"
         * merged with other holding number "y" and file "f" ends with number "y" and file "f".
         */
        public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder mergeMessage(
                VpsInfoProto.VpsInfo.VpsInfoV1 other) {
          if (other == VpsInfoProto.VpsInfo.VpsInfoV1.getDefaultInstance()) {
            return this;
          }
          if (other.hasVpsNumber()) {
            setVpsNumber(other.getVpsNumber());
          }
          if (other.hasVpsFile()) {
            setVpsFile(other.getVpsFile());
          }
          if (other.hasVpsInterfaceVersion()) {
            setVpsInterfaceVersion(other.getVpsInterfaceVersion());
          }
          if (other.hasVpsCodeTimestamp()) {
            setVpsCodeTimestamp(other.getVpsCodeTimestamp());
          }
          return this;
        }

        /**
         * Same required-field rule as the message's isInitialized, but read from the builder's
         * bits. The result is never cached, because setters may still change those bits.
         */
        public final boolean isInitialized() {
          if (!hasVpsNumber()) {

            return false;
          }
          if (!hasVpsFile()) {

            return false;
          }
          if (!hasVpsInterfaceVersion()) {

            return false;
          }
          return true;
        }

        /**
         * Loops over tag values until one is 0 or parseUnknownField returns false. Each known tag
         * is the field number shifted left three bits plus the protobuf wire type: 10 = (1<<3)|2
         * for field 1, then 18 and 26 for fields 2 and 3. A tag seen twice overwrites the earlier
         * value and leaves its bit set.
         */
        public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
          while (true) {
            int tag = input.a();
            switch (tag) {
              // Zero is never a valid field tag, because field numbers start at 1, so it ends the
              // merge.
              case 0:
                return this;
              // Placing the default label ahead of the case labels does not affect matching; any
              // tag not listed below lands here.
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  return this;
                }
                break;
              }
              case 10: {
                bitField0 |= 0x00000001;
                vpsNumber_ = input.l();
                break;
              }
              case 18: {
                bitField0 |= 0x00000002;
                vpsFile_ = input.l();
                break;
              }
              case 26: {
                bitField0 |= 0x00000004;
                vpsInterfaceVersion_ = input.l();
                break;
              }
              // 32 = (4<<3)|0, which is field 4 with wire type 0 (varint) for the long timestamp.
              case 32: {
                bitField0 |= 0x00000008;
                vpsCodeTimestamp_ = input.e();
                break;
              }
            }
          }
        }

        /**
         * Builder presence bits: 0x01 number, 0x02 file, 0x04 interface version and 0x08
         * timestamp.
         */
        private int bitField0;

        /**
         * Starts as an empty string, so an unset field reaches buildUnchecked as "" rather than
         * null.
         */
        private Object vpsNumber_ = "";

        public boolean hasVpsNumber() {
          return ((bitField0 & 0x00000001) == 0x00000001);
        }

        /**
         * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
         */
        public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder setVpsNumber(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          vpsNumber_ = value;

          return this;
        }

        private Object vpsFile_ = "";

        public boolean hasVpsFile() {
          return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder setVpsFile(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000002;
          vpsFile_ = value;

          return this;
        }

        private Object vpsInterfaceVersion_ = "";

        public boolean hasVpsInterfaceVersion() {
          return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder setVpsInterfaceVersion(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000004;
          vpsInterfaceVersion_ = value;

          return this;
        }

        /**
         * The builder has no has method for this field. Its bit 0x08 is still copied by
         * buildUnchecked and read through the source message's hasVpsCodeTimestamp in
         * mergeMessage.
         */
        private long vpsCodeTimestamp_;

        /**
         * Accepts any long, including 0 and negative values, and marks it present.
         */
        public VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder setVpsCodeTimestamp(long value) {
          bitField0 |= 0x00000008;
          vpsCodeTimestamp_ = value;

          return this;
        }
      }

      static {
        // Runs when VpsInfoV1 is initialized. The no-init constructor is followed by initFields,
        // and bitField0_ stays 0, so the default instance reports no fields present and its
        // isInitialized is false.
        defaultInstance = new VpsInfoV1(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Presence bits for VpsInfo: 0x01 for version and 0x02 for infoV1.
     */
    private int bitField0_;

    /**
     * Defaults to 0; only hasVersion tells an explicitly set 0 from an absent version.
     */
    private int version_;

    public boolean hasVersion() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getVersion() {
      return version_;
    }

    /**
     * Returned as is by getInfoV1 whatever the bit says. When the field is absent this is normally
     * the VpsInfoV1 default instance, so callers should test hasInfoV1 rather than the value.
     */
    private VpsInfoProto.VpsInfo.VpsInfoV1 infoV1_;

    public boolean hasInfoV1() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public VpsInfoProto.VpsInfo.VpsInfoV1 getInfoV1() {
      return infoV1_;
    }

    /**
     * Called only from the static block. Reading VpsInfoV1.getDefaultInstance here ensures
     * VpsInfoV1's own static initializer has run first.
     */
    private void initFields() {
      version_ = 0;
      infoV1_ = VpsInfoProto.VpsInfo.VpsInfoV1.getDefaultInstance();
    }

    /**
     * Same -1, 0, 1 cache as in VpsInfoV1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * version is required. infoV1 is optional, but once its bit is set the nested message must
     * pass its own check. Example: version set and infoV1 present with only vpsNumber gives false,
     * cached as 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }

      if (!hasVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasInfoV1()) {
        if (!getInfoV1().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
      // Fills the size cache before writing, as VpsInfoV1.writeTo does.
      getSerializedSize();
      // version is field 1 and infoV1 is field 2; each is written only when its bit is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.b(1, version_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, infoV1_);
      }
    }

    private int memoizedSerializedSize = -1;

    /**
     * Cached the same way as VpsInfoV1's size; with both bits clear the total is 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream.f(1, version_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream.b(2, infoV1_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete byte array. buildParsed rejects a message with no version or with an
     * infoV1 that lacks a required string.
     */
    public static VpsInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return ((VpsInfoBuilder) newBuilder().mergeFrom(data))
        .buildParsed();
    }

    /**
     * Same as the byte-array form but reads from a stream; the declared IOException propagates to
     * the caller.
     */
    public static VpsInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return ((VpsInfoBuilder) newBuilder()
          .mergeFrom(input))
          .buildParsed();
    }

    public static VpsInfoProto.VpsInfo.VpsInfoBuilder newBuilder() {
      return VpsInfoBuilder.newBuilder();
    }

    public VpsInfoProto.VpsInfo.VpsInfoBuilder createBuilder() {
      return newBuilder();
    }

    /**
     * version is copied over, while infoV1 is merged field by field through mergeInfoV1 rather
     * than replaced.
     */
    public static VpsInfoProto.VpsInfo.VpsInfoBuilder newBuilderFrom(VpsInfo prototype) {
      return newBuilder().mergeMessage(prototype);
    }

    public VpsInfoProto.VpsInfo.VpsInfoBuilder createBuilderFrom() {
      return newBuilderFrom(this);
    }

    /**
     * Mutable counterpart of VpsInfo. Its bitField0 holds 0x01 for version and 0x02 for infoV1,
     * and build or buildPartial choose whether the required-field check is applied.
     */
    public static final class VpsInfoBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder
        implements VpsInfoOrBuilder {

      @Override
      public com.google.protobuf.MessageLite build() {
        return buildChecked();
      }

      @Override
      public com.google.protobuf.MessageLite buildPartial() {
        return buildUnchecked();
      }

      /**
       * Casts to VpsInfo, so any other message type throws ClassCastException.
       */
      @Override
      public com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(
              com.google.protobuf.GeneratedMessageLite other) {
        return mergeMessage((VpsInfoProto.VpsInfo) other);
      }

      private VpsInfoBuilder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      private static VpsInfoBuilder newBuilder() {
        return new VpsInfoBuilder();
      }

      /**
       * Restores version 0 and the default infoV1 and clears both bits, matching a fresh builder.
       */
      @Override
      public VpsInfoProto.VpsInfo.VpsInfoBuilder clear() {
        super.clear();
        version_ = 0;
        bitField0 = (bitField0 & ~0x00000001);
        infoV1_ = VpsInfoProto.VpsInfo.VpsInfoV1.getDefaultInstance();
        bitField0 = (bitField0 & ~0x00000002);
        return this;
      }

      /**
       * Clones through an unchecked snapshot, so a builder with no version yet can still be
       * cloned.
       */
      @Override
      public VpsInfoProto.VpsInfo.VpsInfoBuilder clone() {
        return newBuilder().mergeMessage(buildUnchecked());
      }

      @Override
      public VpsInfoProto.VpsInfo getDefaultInstanceForType() {
        return VpsInfoProto.VpsInfo.getDefaultInstance();
      }

      /**
       * Throws when version is unset or when a present infoV1 fails its own isInitialized.
       */
      public VpsInfoProto.VpsInfo buildChecked() {
        VpsInfoProto.VpsInfo result = buildUnchecked();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Parse-path variant of buildChecked, reporting failure through the exception produced by
       * a() under the InvalidProtocolBufferException clause.
       */
      private VpsInfoProto.VpsInfo buildParsed()
              throws InvalidProtocolBufferException {
        VpsInfoProto.VpsInfo result = buildUnchecked();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result)
            .a();
        }
        return result;
      }

      /**
       * The nested infoV1 is assigned by reference, so the built message and the builder point at
       * the same VpsInfoV1 object until the builder replaces it.
       */
      public VpsInfoProto.VpsInfo buildUnchecked() {
        VpsInfoProto.VpsInfo result = new VpsInfoProto.VpsInfo(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
          to_bitField0 |= 0x00000001;
        }
        result.version_ = version_;
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000002;
        }
        result.infoV1_ = infoV1_;
        result.bitField0_ = to_bitField0;
        return result;
      }

      /**
       * Returns early for the default instance. Otherwise a present version overwrites this one,
       * and a present infoV1 is merged into any infoV1 already held, not swapped in.
       */
      public VpsInfoProto.VpsInfo.VpsInfoBuilder mergeMessage(VpsInfoProto.VpsInfo other) {
        if (other == VpsInfoProto.VpsInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasInfoV1()) {
          mergeInfoV1(other.getInfoV1());
        }
        return this;
      }

      /**
       * Recomputed on every call, because the builder's bits and infoV1 may still change.
       */
      public final boolean isInitialized() {
        if (!hasVersion()) {

          return false;
        }
        if (hasInfoV1()) {
          if (!getInfoV1().isInitialized()) {

            return false;
          }
        }
        return true;
      }

      /**
       * Known tags: 8 = (1<<3)|0 is version as a varint, and 18 = (2<<3)|2 is infoV1 as a
       * length-delimited embedded message. Tag 0 and unknown tags behave as in the VpsInfoV1
       * builder's loop.
       */
      public VpsInfoProto.VpsInfo.VpsInfoBuilder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField0 |= 0x00000001;
              version_ = input.m();
              break;
            }
            case 18: {
              // The sub-builder is seeded with any infoV1 already present, so a second occurrence
              // of field 2 merges into the first, as protobuf specifies for embedded messages.
              VpsInfoProto.VpsInfo.VpsInfoV1.VpsInfoV1Builder subBuilder = VpsInfoProto.VpsInfo.VpsInfoV1.newBuilder();
              if (hasInfoV1()) {
                subBuilder.mergeMessage(getInfoV1());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // Built unchecked, so a nested message missing required strings is accepted here and
              // rejected only later by the outer isInitialized in buildParsed.
              setInfoV1(subBuilder.buildUnchecked());
              break;
            }
          }
        }
      }

      private int bitField0;

      private int version_;

      public boolean hasVersion() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }

      public VpsInfoProto.VpsInfo.VpsInfoBuilder setVersion(int value) {
        bitField0 |= 0x00000001;
        version_ = value;

        return this;
      }

      /**
       * Starts at the default instance rather than null, so getInfoV1 on a fresh builder returns
       * an empty message.
       */
      private VpsInfoProto.VpsInfo.VpsInfoV1 infoV1_ = VpsInfoProto.VpsInfo.VpsInfoV1.getDefaultInstance();

      public boolean hasInfoV1() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }

      public VpsInfoProto.VpsInfo.VpsInfoV1 getInfoV1() {
        return infoV1_;
      }

      /**
       * Replaces any earlier value outright, unlike mergeInfoV1. Null throws before anything
       * changes.
       */
      public VpsInfoProto.VpsInfo.VpsInfoBuilder setInfoV1(VpsInfoProto.VpsInfo.VpsInfoV1 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        infoV1_ = value;

        bitField0 |= 0x00000002;
        return this;
      }

      /**
       * Merges only when a real value is already held, meaning the bit is set and the current
       * value is not the default instance; otherwise value is stored as is. Example: current
       * vpsNumber "x" with vpsFile "f", merged with value holding vpsNumber "y", gives "y" and
       * "f". The merge uses buildUnchecked, so missing required fields do not fail here.
       */
      public VpsInfoProto.VpsInfo.VpsInfoBuilder mergeInfoV1(VpsInfoProto.VpsInfo.VpsInfoV1 value) {
        if (((bitField0 & 0x00000002) == 0x00000002) &&
                infoV1_ != VpsInfoProto.VpsInfo.VpsInfoV1.getDefaultInstance()) {
          infoV1_ =
            VpsInfoProto.VpsInfo.VpsInfoV1.newBuilderFrom(infoV1_).mergeMessage(value).buildUnchecked();
        } else {
          infoV1_ = value;
        }
        bitField0 |= 0x00000002;
        return this;
      }
    }

    static {
      // VpsInfo's default instance. initFields reads VpsInfoV1.getDefaultInstance, so VpsInfoV1 is
      // initialized first if it was not already.
      defaultInstance = new VpsInfo(true);
      defaultInstance.initFields();
    }
  }
}
