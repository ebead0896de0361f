/*
 * The spam-feedback blob a Burger event carries (protobuf wire format): Feedback is the feedback (the
 * Caller, the user's Verdict when there is one, and the flags international call, reviewed,
 * mobile), Caller the caller (its number). Each is made by newBuilder() ... build().
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class SpamFeedbackProto {

    private SpamFeedbackProto() {
    }

    /** The user's verdict on the caller. */
    public enum Verdict {
        SPAM(1),
        NOT_SPAM(2);

        private final int value;

        Verdict(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }

    /** The caller: field 1, the phone number. */
    public static final class Caller {

        private final String number;

        private Caller(Builder builder) {
            number = builder.number;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        void writeTo(CodedOutputStream output) throws IOException {
            if (number != null) {
                output.writeString(1, number);
            }
        }

        int getSerializedSize() {
            return number != null ? CodedOutputStream.computeStringSize(1, number) : 0;
        }

        public static final class Builder {
            private String number;

            public Builder setNumber(String number) {
                this.number = number;
                return this;
            }

            public Caller build() {
                return new Caller(this);
            }
        }
    }

    /**
     * The feedback: 1 caller, 2 verdict (absent when the user skipped), 3 international call,
     * 4 reviewed, 5 mobile.
     */
    public static final class Feedback {

        private final Caller caller;
        private final Verdict verdict;
        private final boolean internationalCall;
        private final boolean reviewed;
        private final boolean mobile;

        private Feedback(Builder builder) {
            caller = builder.caller;
            verdict = builder.verdict;
            internationalCall = builder.internationalCall;
            reviewed = builder.reviewed;
            mobile = builder.mobile;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            try {
                if (caller != null) {
                    output.writeTag(1, 2);
                    output.writeRawVarint32(caller.getSerializedSize());
                    caller.writeTo(output);
                }
                if (verdict != null) {
                    output.writeEnum(2, verdict.getNumber());
                }
                output.writeBool(3, internationalCall);
                output.writeBool(4, reviewed);
                output.writeBool(5, mobile);
                output.flush();
            } catch (IOException e) {
                throw new RuntimeException("Writing to a byte array threw an IOException (never happens).", e);
            }
            return bytes.toByteArray();
        }

        public static final class Builder {
            private Caller caller;
            private Verdict verdict;
            private boolean internationalCall;
            private boolean reviewed;
            private boolean mobile;

            public Builder setCaller(Caller caller) {
                this.caller = caller;
                return this;
            }

            public Builder setVerdict(Verdict verdict) {
                this.verdict = verdict;
                return this;
            }

            public Builder setInternationalCall(boolean internationalCall) {
                this.internationalCall = internationalCall;
                return this;
            }

            public Builder setReviewed(boolean reviewed) {
                this.reviewed = reviewed;
                return this;
            }

            public Builder setMobile(boolean mobile) {
                this.mobile = mobile;
                return this;
            }

            public Feedback build() {
                return new Feedback(this);
            }
        }
    }
}
