/*
 * Messages of the VPN session director (protobuf lite): a session-details request (no fields) and
 * its response, whose details (field 1) carry the session's public IP address (field 1, string).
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

public final class SessionDirectorProto {

    private SessionDirectorProto() {
    }

    public static final class SessionDetailsRequest extends GeneratedMessageLite {

        private static final SessionDetailsRequest DEFAULT_INSTANCE = new SessionDetailsRequest();

        public static final Parser<SessionDetailsRequest> PARSER = new AbstractParser<SessionDetailsRequest>() {
            @Override
            public SessionDetailsRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    skipAll(input);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
                return DEFAULT_INSTANCE;
            }
        };

        private SessionDetailsRequest() {
        }

        public static SessionDetailsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static SessionDetailsRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public Parser<SessionDetailsRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public SessionDetailsRequest getDefaultInstanceForType() {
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
            return newBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SessionDetailsRequest, Builder> {

            @Override
            public Builder clear() {
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder();
            }

            @Override
            public SessionDetailsRequest getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public SessionDetailsRequest build() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public SessionDetailsRequest buildPartial() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Builder mergeFrom(SessionDetailsRequest other) {
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                skipAll(input);
                return this;
            }
        }
    }

    public static final class SessionDetails extends GeneratedMessageLite {

        private static final SessionDetails DEFAULT_INSTANCE = new SessionDetails("");

        public static final Parser<SessionDetails> PARSER = new AbstractParser<SessionDetails>() {
            @Override
            public SessionDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    String ip = "";
                    int tag;
                    while ((tag = input.readTag()) != 0) {
                        if (tag == 10) {
                            ip = input.readBytes().toStringUtf8();
                        } else if (!input.skipField(tag)) {
                            break;
                        }
                    }
                    return new SessionDetails(ip);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private final String ip;

        private SessionDetails(String ip) {
            this.ip = ip;
        }

        public static SessionDetails getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public String getIp() {
            return ip;
        }

        @Override
        public Parser<SessionDetails> getParserForType() {
            return PARSER;
        }

        @Override
        public SessionDetails getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            return ip.isEmpty() ? 0 : CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(ip));
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!ip.isEmpty()) {
                output.writeBytes(1, ByteString.copyFromUtf8(ip));
            }
        }

        @Override
        public com.google.protobuf.MessageLite.Builder newBuilderForType() {
            throw new UnsupportedOperationException();
        }

        @Override
        public com.google.protobuf.MessageLite.Builder toBuilder() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SessionDetailsResponse extends GeneratedMessageLite {

        private static final SessionDetailsResponse DEFAULT_INSTANCE = new SessionDetailsResponse(null);

        public static final Parser<SessionDetailsResponse> PARSER = new AbstractParser<SessionDetailsResponse>() {
            @Override
            public SessionDetailsResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    SessionDetails details = null;
                    int tag;
                    while ((tag = input.readTag()) != 0) {
                        if (tag == 10) {
                            details = input.readMessage(SessionDetails.PARSER, registry);
                        } else if (!input.skipField(tag)) {
                            break;
                        }
                    }
                    return new SessionDetailsResponse(details);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };

        private final SessionDetails details;

        private SessionDetailsResponse(SessionDetails details) {
            this.details = details;
        }

        public static SessionDetailsResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public boolean hasDetails() {
            return details != null;
        }

        public SessionDetails getDetails() {
            return details != null ? details : SessionDetails.getDefaultInstance();
        }

        @Override
        public Parser<SessionDetailsResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public SessionDetailsResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            return details == null ? 0 : CodedOutputStream.computeMessageSize(1, details);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (details != null) {
                output.writeMessage(1, details);
            }
        }

        @Override
        public com.google.protobuf.MessageLite.Builder newBuilderForType() {
            throw new UnsupportedOperationException();
        }

        @Override
        public com.google.protobuf.MessageLite.Builder toBuilder() {
            throw new UnsupportedOperationException();
        }
    }

    private static void skipAll(CodedInputStream input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            if (!input.skipField(tag)) {
                return;
            }
        }
    }
}
