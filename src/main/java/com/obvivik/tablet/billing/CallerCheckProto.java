/*
 * Messages of the caller-check server (protobuf lite): the request names one phone number
 * (PhoneNumberInfoRequest.phone_number = PhoneNumberRequest, its number in field 1), the response
 * carries what the server knows of it (PhoneNumberInfoResponse.phone_number_info = PhoneNumberInfo,
 * its ask_for_feedback flag in field 1).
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
import java.io.InputStream;

public final class CallerCheckProto {

    private CallerCheckProto() {
    }

    public static final class PhoneNumberRequest extends GeneratedMessageLite {

        private static final PhoneNumberRequest DEFAULT_INSTANCE = new Builder().buildPartial();

        public static final Parser<PhoneNumberRequest> PARSER = new AbstractParser<PhoneNumberRequest>() {
            @Override
            public PhoneNumberRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Builder().mergeFrom(input, registry).buildPartial();
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private final String number;

        private PhoneNumberRequest(Builder builder) {
            number = builder.number;
        }

        public static PhoneNumberRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static PhoneNumberRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public String getNumber() {
            return number != null ? number : "";
        }

        @Override
        public Parser<PhoneNumberRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public PhoneNumberRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            return number != null ? CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(number)) : 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (number != null) {
                output.writeBytes(1, ByteString.copyFromUtf8(number));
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

        public static final class Builder extends GeneratedMessageLite.Builder<PhoneNumberRequest, Builder> {
            private String number;

            public Builder setNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                number = value;
                return this;
            }

            @Override
            public Builder clear() {
                number = null;
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public PhoneNumberRequest getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public PhoneNumberRequest build() {
                return buildPartial();
            }

            @Override
            public PhoneNumberRequest buildPartial() {
                return new PhoneNumberRequest(this);
            }

            @Override
            public Builder mergeFrom(PhoneNumberRequest other) {
                if (other.number != null) {
                    number = other.number;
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
                        number = input.readBytes().toStringUtf8();
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }

    public static final class PhoneNumberInfoRequest extends GeneratedMessageLite {

        private static final PhoneNumberInfoRequest DEFAULT_INSTANCE = new Builder().buildPartial();

        public static final Parser<PhoneNumberInfoRequest> PARSER = new AbstractParser<PhoneNumberInfoRequest>() {
            @Override
            public PhoneNumberInfoRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Builder().mergeFrom(input, registry).buildPartial();
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private final PhoneNumberRequest phoneNumber;

        private PhoneNumberInfoRequest(Builder builder) {
            phoneNumber = builder.phoneNumber;
        }

        public static PhoneNumberInfoRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static PhoneNumberInfoRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public PhoneNumberRequest getPhoneNumber() {
            return phoneNumber != null ? phoneNumber : PhoneNumberRequest.getDefaultInstance();
        }

        @Override
        public Parser<PhoneNumberInfoRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public PhoneNumberInfoRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            return phoneNumber != null ? CodedOutputStream.computeMessageSize(1, phoneNumber) : 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (phoneNumber != null) {
                output.writeMessage(1, phoneNumber);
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

        public static final class Builder extends GeneratedMessageLite.Builder<PhoneNumberInfoRequest, Builder> {
            private PhoneNumberRequest phoneNumber;

            public Builder setPhoneNumber(PhoneNumberRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                phoneNumber = value;
                return this;
            }

            @Override
            public Builder clear() {
                phoneNumber = null;
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public PhoneNumberInfoRequest getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public PhoneNumberInfoRequest build() {
                return buildPartial();
            }

            @Override
            public PhoneNumberInfoRequest buildPartial() {
                return new PhoneNumberInfoRequest(this);
            }

            @Override
            public Builder mergeFrom(PhoneNumberInfoRequest other) {
                if (other.phoneNumber != null) {
                    phoneNumber = other.phoneNumber;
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
                        PhoneNumberRequest.Builder sub = PhoneNumberRequest.newBuilder();
                        input.readMessage(sub, registry);
                        phoneNumber = sub.buildPartial();
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }

    public static final class PhoneNumberInfo extends GeneratedMessageLite {

        private static final PhoneNumberInfo DEFAULT_INSTANCE = new Builder().buildPartial();

        public static final Parser<PhoneNumberInfo> PARSER = new AbstractParser<PhoneNumberInfo>() {
            @Override
            public PhoneNumberInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Builder().mergeFrom(input, registry).buildPartial();
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private final Boolean askForFeedback;

        private PhoneNumberInfo(Builder builder) {
            askForFeedback = builder.askForFeedback;
        }

        public static PhoneNumberInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean getAskForFeedback() {
            return askForFeedback != null && askForFeedback;
        }

        @Override
        public Parser<PhoneNumberInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public PhoneNumberInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            return askForFeedback != null ? CodedOutputStream.computeBoolSize(1, askForFeedback) : 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (askForFeedback != null) {
                output.writeBool(1, askForFeedback);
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

        public static final class Builder extends GeneratedMessageLite.Builder<PhoneNumberInfo, Builder> {
            private Boolean askForFeedback;

            public Builder setAskForFeedback(boolean value) {
                askForFeedback = value;
                return this;
            }

            @Override
            public Builder clear() {
                askForFeedback = null;
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public PhoneNumberInfo getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public PhoneNumberInfo build() {
                return buildPartial();
            }

            @Override
            public PhoneNumberInfo buildPartial() {
                return new PhoneNumberInfo(this);
            }

            @Override
            public Builder mergeFrom(PhoneNumberInfo other) {
                if (other.askForFeedback != null) {
                    askForFeedback = other.askForFeedback;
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
                        askForFeedback = input.readBool();
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }

    public static final class PhoneNumberInfoResponse extends GeneratedMessageLite {

        private static final PhoneNumberInfoResponse DEFAULT_INSTANCE = new Builder().buildPartial();

        public static final Parser<PhoneNumberInfoResponse> PARSER = new AbstractParser<PhoneNumberInfoResponse>() {
            @Override
            public PhoneNumberInfoResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Builder().mergeFrom(input, registry).buildPartial();
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private final PhoneNumberInfo phoneNumberInfo;

        private PhoneNumberInfoResponse(Builder builder) {
            phoneNumberInfo = builder.phoneNumberInfo;
        }

        public static PhoneNumberInfoResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** ProtobufConverter reads the response body through this method. */
        public static PhoneNumberInfoResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public PhoneNumberInfo getPhoneNumberInfo() {
            return phoneNumberInfo != null ? phoneNumberInfo : PhoneNumberInfo.getDefaultInstance();
        }

        @Override
        public Parser<PhoneNumberInfoResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public PhoneNumberInfoResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            return phoneNumberInfo != null ? CodedOutputStream.computeMessageSize(1, phoneNumberInfo) : 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (phoneNumberInfo != null) {
                output.writeMessage(1, phoneNumberInfo);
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

        public static final class Builder extends GeneratedMessageLite.Builder<PhoneNumberInfoResponse, Builder> {
            private PhoneNumberInfo phoneNumberInfo;

            public Builder setPhoneNumberInfo(PhoneNumberInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                phoneNumberInfo = value;
                return this;
            }

            @Override
            public Builder clear() {
                phoneNumberInfo = null;
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public PhoneNumberInfoResponse getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public PhoneNumberInfoResponse build() {
                return buildPartial();
            }

            @Override
            public PhoneNumberInfoResponse buildPartial() {
                return new PhoneNumberInfoResponse(this);
            }

            @Override
            public Builder mergeFrom(PhoneNumberInfoResponse other) {
                if (other.phoneNumberInfo != null) {
                    phoneNumberInfo = other.phoneNumberInfo;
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
                        PhoneNumberInfo.Builder sub = PhoneNumberInfo.newBuilder();
                        input.readMessage(sub, registry);
                        phoneNumberInfo = sub.buildPartial();
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }
}
