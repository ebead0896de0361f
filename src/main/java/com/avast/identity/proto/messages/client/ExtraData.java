package com.avast.identity.proto.messages.client;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lite protobuf message with the client's identity (GUID, package name, product version) that travels
 * with the key parameters of an authenticated client.
 */
public final class ExtraData extends GeneratedMessageLite implements ExtraDataOrBuilder {
    private ExtraData(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private ExtraData(boolean noInit) {
    }

    private static final ExtraData defaultInstance;

    public static ExtraData getDefaultInstance() {
        return defaultInstance;
    }

    public ExtraData getDefaultInstanceForType() {
        return defaultInstance;
    }

    private ExtraData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        bitField0_ |= 0x00000001;
                        guid_ = input.readBytes();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        packageName_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        productVersion_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public static Parser<ExtraData> PARSER = new AbstractParser<ExtraData>() {
        public ExtraData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ExtraData(input, extensionRegistry);
        }
    };

    @Override
    public Parser<ExtraData> getParserForType() {
        return PARSER;
    }

    private int bitField0_;
    public static final int GUID_FIELD_NUMBER = 1;
    private ByteString guid_;

    public boolean hasGuid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public ByteString getGuid() {
        return guid_;
    }

    public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
    private ByteString packageName_;

    public boolean hasPackageName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public ByteString getPackageName() {
        return packageName_;
    }

    public static final int PRODUCT_VERSION_FIELD_NUMBER = 3;
    private ByteString productVersion_;

    public boolean hasProductVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public ByteString getProductVersion() {
        return productVersion_;
    }

    private void initFields() {
        guid_ = ByteString.EMPTY;
        packageName_ = ByteString.EMPTY;
        productVersion_ = ByteString.EMPTY;
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, guid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, packageName_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, productVersion_);
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeBytesSize(1, guid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeBytesSize(2, packageName_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeBytesSize(3, productVersion_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ExtraData parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(ExtraData prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ExtraData, Builder> implements ExtraDataOrBuilder {
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            super.clear();
            guid_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            packageName_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            productVersion_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        public ExtraData getDefaultInstanceForType() {
            return ExtraData.getDefaultInstance();
        }

        public ExtraData build() {
            ExtraData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public ExtraData buildPartial() {
            ExtraData result = new ExtraData(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.guid_ = guid_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.packageName_ = packageName_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.productVersion_ = productVersion_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(ExtraData other) {
            if (other == ExtraData.getDefaultInstance()) return this;
            if (other.hasGuid()) {
                setGuid(other.getGuid());
            }
            if (other.hasPackageName()) {
                setPackageName(other.getPackageName());
            }
            if (other.hasProductVersion()) {
                setProductVersion(other.getProductVersion());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ExtraData parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ExtraData) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        private ByteString guid_ = ByteString.EMPTY;

        public boolean hasGuid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public ByteString getGuid() {
            return guid_;
        }

        public Builder setGuid(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            guid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        private ByteString packageName_ = ByteString.EMPTY;

        public boolean hasPackageName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public ByteString getPackageName() {
            return packageName_;
        }

        public Builder setPackageName(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            packageName_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        private ByteString productVersion_ = ByteString.EMPTY;

        public boolean hasProductVersion() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public ByteString getProductVersion() {
            return productVersion_;
        }

        public Builder setProductVersion(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            productVersion_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

    }

    static {
        defaultInstance = new ExtraData(true);
        defaultInstance.initFields();
    }
}
