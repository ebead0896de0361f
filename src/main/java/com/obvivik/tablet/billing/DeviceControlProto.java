/*
 * Messages the app stores for device control (protobuf lite): the subscription (type field 1,
 * status field 2, SKU field 3) and the versions (product version field 1, app version field 2).
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DeviceControlProto {

    private DeviceControlProto() {
    }

    public static final class SubscriptionInfo extends GeneratedMessageLite {

        private static final SubscriptionInfo DEFAULT_INSTANCE = new Builder().buildPartial();

        public static final Parser<SubscriptionInfo> PARSER = new AbstractParser<SubscriptionInfo>() {
            @Override
            public SubscriptionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Builder().mergeFrom(input, registry).buildPartial();
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private final Integer type;
        private final Integer status;
        private final String sku;

        private SubscriptionInfo(Builder builder) {
            type = builder.type;
            status = builder.status;
            sku = builder.sku;
        }

        public static SubscriptionInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getType() {
            return type != null ? type : 0;
        }

        public int getStatus() {
            return status != null ? status : 0;
        }

        public String getSku() {
            return sku != null ? sku : "";
        }

        @Override
        public Parser<SubscriptionInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public SubscriptionInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (type != null) {
                size += CodedOutputStream.computeInt32Size(1, type);
            }
            if (status != null) {
                size += CodedOutputStream.computeInt32Size(2, status);
            }
            if (sku != null) {
                size += CodedOutputStream.computeBytesSize(3, ByteString.copyFromUtf8(sku));
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (type != null) {
                output.writeInt32(1, type);
            }
            if (status != null) {
                output.writeInt32(2, status);
            }
            if (sku != null) {
                output.writeBytes(3, ByteString.copyFromUtf8(sku));
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SubscriptionInfo, Builder> {
            private Integer type;
            private Integer status;
            private String sku;

            public Builder setType(int value) {
                type = value;
                return this;
            }

            public Builder setStatus(int value) {
                status = value;
                return this;
            }

            public Builder setSku(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sku = value;
                return this;
            }

            @Override
            public Builder clear() {
                type = null;
                status = null;
                sku = null;
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public SubscriptionInfo getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public SubscriptionInfo build() {
                return buildPartial();
            }

            @Override
            public SubscriptionInfo buildPartial() {
                return new SubscriptionInfo(this);
            }

            @Override
            public Builder mergeFrom(SubscriptionInfo other) {
                if (other.type != null) {
                    type = other.type;
                }
                if (other.status != null) {
                    status = other.status;
                }
                if (other.sku != null) {
                    sku = other.sku;
                }
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    if (tag == 8) {
                        type = input.readInt32();
                    } else if (tag == 16) {
                        status = input.readInt32();
                    } else if (tag == 26) {
                        sku = input.readBytes().toStringUtf8();
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }

    public static final class VersionInfo extends GeneratedMessageLite {

        private static final VersionInfo DEFAULT_INSTANCE = new Builder().buildPartial();

        public static final Parser<VersionInfo> PARSER = new AbstractParser<VersionInfo>() {
            @Override
            public VersionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Builder().mergeFrom(input, registry).buildPartial();
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private final String productVersion;
        private final String appVersion;

        private VersionInfo(Builder builder) {
            productVersion = builder.productVersion;
            appVersion = builder.appVersion;
        }

        public static VersionInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getProductVersion() {
            return productVersion != null ? productVersion : "";
        }

        public String getAppVersion() {
            return appVersion != null ? appVersion : "";
        }

        @Override
        public Parser<VersionInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public VersionInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (productVersion != null) {
                size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(productVersion));
            }
            if (appVersion != null) {
                size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(appVersion));
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (productVersion != null) {
                output.writeBytes(1, ByteString.copyFromUtf8(productVersion));
            }
            if (appVersion != null) {
                output.writeBytes(2, ByteString.copyFromUtf8(appVersion));
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<VersionInfo, Builder> {
            private String productVersion;
            private String appVersion;

            public Builder setProductVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                productVersion = value;
                return this;
            }

            public Builder setAppVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                appVersion = value;
                return this;
            }

            @Override
            public Builder clear() {
                productVersion = null;
                appVersion = null;
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public VersionInfo getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public VersionInfo build() {
                return buildPartial();
            }

            @Override
            public VersionInfo buildPartial() {
                return new VersionInfo(this);
            }

            @Override
            public Builder mergeFrom(VersionInfo other) {
                if (other.productVersion != null) {
                    productVersion = other.productVersion;
                }
                if (other.appVersion != null) {
                    appVersion = other.appVersion;
                }
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    if (tag == 10) {
                        productVersion = input.readBytes().toStringUtf8();
                    } else if (tag == 18) {
                        appVersion = input.readBytes().toStringUtf8();
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }
}
