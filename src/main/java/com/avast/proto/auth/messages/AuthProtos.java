package com.avast.proto.auth.messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lite protobuf messages of the auth service's key registration: the client posts a RegisterRequest
 * (its key parameters and a nonce) to V1/REG and reads back a RegisterResponse (key id, key, expiration).
 */
public final class AuthProtos {
    private AuthProtos() {
    }

    public interface AuthKeyParamsOrBuilder extends MessageLiteOrBuilder {
        boolean hasExtraData();
        ByteString getExtraData();
    }

    public static final class AuthKeyParams extends GeneratedMessageLite implements AuthKeyParamsOrBuilder {
        private AuthKeyParams(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private AuthKeyParams(boolean noInit) {
        }

        private static final AuthKeyParams defaultInstance;

        public static AuthKeyParams getDefaultInstance() {
            return defaultInstance;
        }

        public AuthKeyParams getDefaultInstanceForType() {
            return defaultInstance;
        }

        private AuthKeyParams(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            extraData_ = input.readBytes();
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

        public static Parser<AuthKeyParams> PARSER = new AbstractParser<AuthKeyParams>() {
            public AuthKeyParams parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AuthKeyParams(input, extensionRegistry);
            }
        };

        @Override
        public Parser<AuthKeyParams> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int EXTRA_DATA_FIELD_NUMBER = 1;
        private ByteString extraData_;

        public boolean hasExtraData() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public ByteString getExtraData() {
            return extraData_;
        }

        private void initFields() {
            extraData_ = ByteString.EMPTY;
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
                output.writeBytes(1, extraData_);
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, extraData_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static AuthKeyParams parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(AuthKeyParams prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AuthKeyParams, Builder> implements AuthKeyParamsOrBuilder {
            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                extraData_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public AuthKeyParams getDefaultInstanceForType() {
                return AuthKeyParams.getDefaultInstance();
            }

            public AuthKeyParams build() {
                AuthKeyParams result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public AuthKeyParams buildPartial() {
                AuthKeyParams result = new AuthKeyParams(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.extraData_ = extraData_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(AuthKeyParams other) {
                if (other == AuthKeyParams.getDefaultInstance()) return this;
                if (other.hasExtraData()) {
                    setExtraData(other.getExtraData());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AuthKeyParams parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AuthKeyParams) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private ByteString extraData_ = ByteString.EMPTY;

            public boolean hasExtraData() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public ByteString getExtraData() {
                return extraData_;
            }

            public Builder setExtraData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                extraData_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

        }

        static {
            defaultInstance = new AuthKeyParams(true);
            defaultInstance.initFields();
        }
    }

    public interface ClientNonceOrBuilder extends MessageLiteOrBuilder {
        boolean hasNonce();
        ByteString getNonce();
    }

    public static final class ClientNonce extends GeneratedMessageLite implements ClientNonceOrBuilder {
        private ClientNonce(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private ClientNonce(boolean noInit) {
        }

        private static final ClientNonce defaultInstance;

        public static ClientNonce getDefaultInstance() {
            return defaultInstance;
        }

        public ClientNonce getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ClientNonce(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            nonce_ = input.readBytes();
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

        public static Parser<ClientNonce> PARSER = new AbstractParser<ClientNonce>() {
            public ClientNonce parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ClientNonce(input, extensionRegistry);
            }
        };

        @Override
        public Parser<ClientNonce> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int NONCE_FIELD_NUMBER = 1;
        private ByteString nonce_;

        public boolean hasNonce() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public ByteString getNonce() {
            return nonce_;
        }

        private void initFields() {
            nonce_ = ByteString.EMPTY;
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
                output.writeBytes(1, nonce_);
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, nonce_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static ClientNonce parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ClientNonce prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ClientNonce, Builder> implements ClientNonceOrBuilder {
            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                nonce_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ClientNonce getDefaultInstanceForType() {
                return ClientNonce.getDefaultInstance();
            }

            public ClientNonce build() {
                ClientNonce result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ClientNonce buildPartial() {
                ClientNonce result = new ClientNonce(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.nonce_ = nonce_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(ClientNonce other) {
                if (other == ClientNonce.getDefaultInstance()) return this;
                if (other.hasNonce()) {
                    setNonce(other.getNonce());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ClientNonce parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ClientNonce) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private ByteString nonce_ = ByteString.EMPTY;

            public boolean hasNonce() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public ByteString getNonce() {
                return nonce_;
            }

            public Builder setNonce(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                nonce_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

        }

        static {
            defaultInstance = new ClientNonce(true);
            defaultInstance.initFields();
        }
    }

    public interface RegisterRequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasKeyParams();
        AuthKeyParams getKeyParams();
        boolean hasClientNonce();
        ClientNonce getClientNonce();
    }

    public static final class RegisterRequest extends GeneratedMessageLite implements RegisterRequestOrBuilder {
        private RegisterRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private RegisterRequest(boolean noInit) {
        }

        private static final RegisterRequest defaultInstance;

        public static RegisterRequest getDefaultInstance() {
            return defaultInstance;
        }

        public RegisterRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private RegisterRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            AuthKeyParams.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = keyParams_.toBuilder();
                            }
                            keyParams_ = input.readMessage(AuthKeyParams.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(keyParams_);
                                keyParams_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 18: {
                            ClientNonce.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = clientNonce_.toBuilder();
                            }
                            clientNonce_ = input.readMessage(ClientNonce.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(clientNonce_);
                                clientNonce_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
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

        public static Parser<RegisterRequest> PARSER = new AbstractParser<RegisterRequest>() {
            public RegisterRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RegisterRequest(input, extensionRegistry);
            }
        };

        @Override
        public Parser<RegisterRequest> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int KEY_PARAMS_FIELD_NUMBER = 1;
        private AuthKeyParams keyParams_;

        public boolean hasKeyParams() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public AuthKeyParams getKeyParams() {
            return keyParams_;
        }

        public static final int CLIENT_NONCE_FIELD_NUMBER = 2;
        private ClientNonce clientNonce_;

        public boolean hasClientNonce() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public ClientNonce getClientNonce() {
            return clientNonce_;
        }

        private void initFields() {
            keyParams_ = AuthKeyParams.getDefaultInstance();
            clientNonce_ = ClientNonce.getDefaultInstance();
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
                output.writeMessage(1, keyParams_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, clientNonce_);
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeMessageSize(1, keyParams_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeMessageSize(2, clientNonce_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static RegisterRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(RegisterRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RegisterRequest, Builder> implements RegisterRequestOrBuilder {
            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                keyParams_ = AuthKeyParams.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                clientNonce_ = ClientNonce.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RegisterRequest getDefaultInstanceForType() {
                return RegisterRequest.getDefaultInstance();
            }

            public RegisterRequest build() {
                RegisterRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public RegisterRequest buildPartial() {
                RegisterRequest result = new RegisterRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.keyParams_ = keyParams_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.clientNonce_ = clientNonce_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(RegisterRequest other) {
                if (other == RegisterRequest.getDefaultInstance()) return this;
                if (other.hasKeyParams()) {
                    mergeKeyParams(other.getKeyParams());
                }
                if (other.hasClientNonce()) {
                    mergeClientNonce(other.getClientNonce());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RegisterRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RegisterRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private AuthKeyParams keyParams_ = AuthKeyParams.getDefaultInstance();

            public boolean hasKeyParams() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public AuthKeyParams getKeyParams() {
                return keyParams_;
            }

            public Builder setKeyParams(AuthKeyParams value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyParams_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public Builder setKeyParams(AuthKeyParams.Builder builderForValue) {
                keyParams_ = builderForValue.build();
                bitField0_ |= 0x00000001;
                return this;
            }

            public Builder mergeKeyParams(AuthKeyParams value) {
                if (((bitField0_ & 0x00000001) == 0x00000001) && keyParams_ != AuthKeyParams.getDefaultInstance()) {
                    keyParams_ = AuthKeyParams.newBuilder(keyParams_).mergeFrom(value).buildPartial();
                } else {
                    keyParams_ = value;
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            private ClientNonce clientNonce_ = ClientNonce.getDefaultInstance();

            public boolean hasClientNonce() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public ClientNonce getClientNonce() {
                return clientNonce_;
            }

            public Builder setClientNonce(ClientNonce value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                clientNonce_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder setClientNonce(ClientNonce.Builder builderForValue) {
                clientNonce_ = builderForValue.build();
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder mergeClientNonce(ClientNonce value) {
                if (((bitField0_ & 0x00000002) == 0x00000002) && clientNonce_ != ClientNonce.getDefaultInstance()) {
                    clientNonce_ = ClientNonce.newBuilder(clientNonce_).mergeFrom(value).buildPartial();
                } else {
                    clientNonce_ = value;
                }
                bitField0_ |= 0x00000002;
                return this;
            }

        }

        static {
            defaultInstance = new RegisterRequest(true);
            defaultInstance.initFields();
        }
    }

    public interface RegisterResponseOrBuilder extends MessageLiteOrBuilder {
        boolean hasKeyId();
        ByteString getKeyId();
        boolean hasKey();
        ByteString getKey();
        boolean hasExpiration();
        long getExpiration();
    }

    public static final class RegisterResponse extends GeneratedMessageLite implements RegisterResponseOrBuilder {
        private RegisterResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private RegisterResponse(boolean noInit) {
        }

        private static final RegisterResponse defaultInstance;

        public static RegisterResponse getDefaultInstance() {
            return defaultInstance;
        }

        public RegisterResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        private RegisterResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            keyId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            key_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            expiration_ = input.readInt64();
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

        public static Parser<RegisterResponse> PARSER = new AbstractParser<RegisterResponse>() {
            public RegisterResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RegisterResponse(input, extensionRegistry);
            }
        };

        @Override
        public Parser<RegisterResponse> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int KEY_ID_FIELD_NUMBER = 1;
        private ByteString keyId_;

        public boolean hasKeyId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public ByteString getKeyId() {
            return keyId_;
        }

        public static final int KEY_FIELD_NUMBER = 2;
        private ByteString key_;

        public boolean hasKey() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public ByteString getKey() {
            return key_;
        }

        public static final int EXPIRATION_FIELD_NUMBER = 3;
        private long expiration_;

        public boolean hasExpiration() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public long getExpiration() {
            return expiration_;
        }

        private void initFields() {
            keyId_ = ByteString.EMPTY;
            key_ = ByteString.EMPTY;
            expiration_ = 0L;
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
                output.writeBytes(1, keyId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, key_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, expiration_);
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, keyId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, key_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeInt64Size(3, expiration_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static RegisterResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(RegisterResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RegisterResponse, Builder> implements RegisterResponseOrBuilder {
            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                keyId_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                key_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                expiration_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RegisterResponse getDefaultInstanceForType() {
                return RegisterResponse.getDefaultInstance();
            }

            public RegisterResponse build() {
                RegisterResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public RegisterResponse buildPartial() {
                RegisterResponse result = new RegisterResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.keyId_ = keyId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.key_ = key_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.expiration_ = expiration_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(RegisterResponse other) {
                if (other == RegisterResponse.getDefaultInstance()) return this;
                if (other.hasKeyId()) {
                    setKeyId(other.getKeyId());
                }
                if (other.hasKey()) {
                    setKey(other.getKey());
                }
                if (other.hasExpiration()) {
                    setExpiration(other.getExpiration());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RegisterResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RegisterResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private ByteString keyId_ = ByteString.EMPTY;

            public boolean hasKeyId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public ByteString getKeyId() {
                return keyId_;
            }

            public Builder setKeyId(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyId_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            private ByteString key_ = ByteString.EMPTY;

            public boolean hasKey() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public ByteString getKey() {
                return key_;
            }

            public Builder setKey(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                key_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            private long expiration_ = 0L;

            public boolean hasExpiration() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public long getExpiration() {
                return expiration_;
            }

            public Builder setExpiration(long value) {
                expiration_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }

        }

        static {
            defaultInstance = new RegisterResponse(true);
            defaultInstance.initFields();
        }
    }

}
