/*
 * Decodes a protocol-buffer response message that carries one optional status enum. parseFrom
 * hands the stream to PARSER, which runs the parsing constructor. That constructor first sets the
 * default SUCCESS, then reads tags until the input ends, stores a known status along with its
 * presence bit, and passes any other field to parseUnknownField. getSerializedSize and writeTo
 * test the same presence bit, so a status is written back only when one was read.
 */
package com.avast.android.urlinfo.response;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ResponseProto {
    public interface ResultOrBuilder 
            extends MessageLiteOrBuilder {
    }

    public  static final class Result extends
            GeneratedMessageLite implements ResultOrBuilder {
        private Result(boolean noInit) {}

        /**
         * Shared default message: its status is SUCCESS with the presence bit clear, so it
         * serializes to zero bytes.
         */
        private static final Result DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Result(true);
            DEFAULT_INSTANCE.initFields();
        }

        private Result(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // SUCCESS is set first, so a message without field 1 still reports that status but
            // writes nothing back out.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means the input is exhausted.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Fields other than status go to the base class; a false return ends
                            // the loop early.
                            if (!parseUnknownField(input,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with the varint wire type: (1 << 3) | 0 = 8.
                        case 8: {
                            int rawValue = input.readEnum();
                            // An unknown wire number, e.g. 7, maps to null and is dropped, so
                            // status and its presence bit stay unchanged.
                            Status value = Status.forNumber(rawValue);
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                status_ = value;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message travels with the exception, so callers can see what
                // was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped, so callers only ever see
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing finished or threw.
                makeExtensionsImmutable();
            }
        }

        public static Parser<Result> PARSER =
                new AbstractParser<Result>() {
                    public Result parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new Result(input, extensionRegistry);
                    }
                };

        public enum Status {
            /**
             * The first argument is a position index; the second is the wire number that getNumber
             * returns and forNumber maps back.
             */
            SUCCESS(0, 1),
            FAILURE(1, 2),
            REDIRECT_ID_EXISTS(2, 3),
            ;

            public final int getNumber() { return value; }

            /**
             * Returns the status for a wire value, or null if it is unknown.
             */
            public static Status forNumber(int value) {
                switch (value) {
                    case 1: return SUCCESS;
                    case 2: return FAILURE;
                    case 3: return REDIRECT_ID_EXISTS;
                    default: return null;
                }
            }

            private static Internal.EnumLiteMap<Status>
                    internalValueMap =
                    new Internal.EnumLiteMap<Status>() {
                        public Status findValueByNumber(int number) {
                            return Status.forNumber(number);
                        }
                    };

            private final int value;

            private Status(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Bit 0 records whether status came from the input; writeTo and getSerializedSize both
         * test it.
         */
        private int bitField0_;
        private Status status_;

        private void initFields() {
            status_ = Status.SUCCESS;
        }
        /**
         * -1 means not yet checked; 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // The message has no required fields, so the check always succeeds and is cached as 1.
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, status_.getNumber());
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // The size is cached after the first call; fields are set only while parsing, so the
            // cached value stays valid.
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // For wire numbers 1 to 3 this adds 2 bytes: one tag byte and one value byte.
                size += CodedOutputStream
                        .computeEnumSize(1, status_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Result parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
    }
}
