/*
 * Client messages of the billing backend (protobuf lite): ClientParameters, which the requests
 * carry (the app sets none of its fields; fields it does not know are skipped), and ClientInfo,
 * the app's package name (field 1) and version (field 2).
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

public final class ClientProtos {

    private ClientProtos() {
    }

    public static final class ClientParameters extends GeneratedMessageLite {

        private static final ClientParameters DEFAULT_INSTANCE = new ClientParameters();

        public static final Parser<ClientParameters> PARSER = new AbstractParser<ClientParameters>() {
            @Override
            public ClientParameters parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Builder().mergeFrom(input, registry).buildPartial();
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private ClientParameters() {
        }

        public static ClientParameters getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(ClientParameters prototype) {
            return new Builder().mergeClientParameters(prototype);
        }

        @Override
        public Parser<ClientParameters> getParserForType() {
            return PARSER;
        }

        @Override
        public ClientParameters getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            return 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) {
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ClientParameters, Builder> {

            @Override
            public Builder clear() {
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder();
            }

            @Override
            public ClientParameters getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public ClientParameters build() {
                return buildPartial();
            }

            @Override
            public ClientParameters buildPartial() {
                return DEFAULT_INSTANCE;
            }

            public Builder mergeClientParameters(ClientParameters other) {
                return this;
            }

            @Override
            public Builder mergeFrom(ClientParameters other) {
                return mergeClientParameters(other);
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    if (!input.skipField(tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }

    public static final class ClientInfo extends GeneratedMessageLite {

        private static final ClientInfo DEFAULT_INSTANCE = new Builder().buildPartial();

        public static final Parser<ClientInfo> PARSER = new AbstractParser<ClientInfo>() {
            @Override
            public ClientInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Builder().mergeFrom(input, registry).buildPartial();
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private final String packageName;
        private final String version;

        private ClientInfo(Builder builder) {
            packageName = builder.packageName;
            version = builder.version;
        }

        public static ClientInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getPackageName() {
            return packageName != null ? packageName : "";
        }

        public String getVersion() {
            return version != null ? version : "";
        }

        @Override
        public Parser<ClientInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public ClientInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (packageName != null) {
                size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(packageName));
            }
            if (version != null) {
                size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(version));
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (packageName != null) {
                output.writeBytes(1, ByteString.copyFromUtf8(packageName));
            }
            if (version != null) {
                output.writeBytes(2, ByteString.copyFromUtf8(version));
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

        public static final class Builder extends GeneratedMessageLite.Builder<ClientInfo, Builder> {
            private String packageName;
            private String version;

            public Builder setPackageName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                packageName = value;
                return this;
            }

            public Builder setVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                version = value;
                return this;
            }

            @Override
            public Builder clear() {
                packageName = null;
                version = null;
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public ClientInfo getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public ClientInfo build() {
                return buildPartial();
            }

            @Override
            public ClientInfo buildPartial() {
                return new ClientInfo(this);
            }

            @Override
            public Builder mergeFrom(ClientInfo other) {
                if (other.packageName != null) {
                    packageName = other.packageName;
                }
                if (other.version != null) {
                    version = other.version;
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
                        packageName = input.readBytes().toStringUtf8();
                    } else if (tag == 18) {
                        version = input.readBytes().toStringUtf8();
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }
}
