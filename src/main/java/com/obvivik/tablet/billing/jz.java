/*
 * The spam-feedback blob a Burger event carries (protobuf wire format): h is the feedback (the
 * caller d, the user's verdict l when there is one, and the flags international call, reviewed,
 * mobile), d the caller (its number). Builders: d.h() and h.l(); their d() builds.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class jz {

    private jz() {
    }

    /** The user's verdict on the caller. */
    public enum l {
        SPAM(1),
        NOT_SPAM(2);

        private final int value;

        l(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }

    /** The caller: field 1, the phone number. */
    public static final class d {

        private final String number;

        private d(a builder) {
            number = builder.number;
        }

        public static a h() {
            return new a();
        }

        void writeTo(CodedOutputStream output) throws IOException {
            if (number != null) {
                output.writeString(1, number);
            }
        }

        int getSerializedSize() {
            return number != null ? CodedOutputStream.computeStringSize(1, number) : 0;
        }

        public static final class a {
            private String number;

            public a a(String number) {
                this.number = number;
                return this;
            }

            public d d() {
                return new d(this);
            }
        }
    }

    /**
     * The feedback: 1 caller, 2 verdict (absent when the user skipped), 3 international call,
     * 4 reviewed, 5 mobile.
     */
    public static final class h {

        private final d caller;
        private final l verdict;
        private final boolean internationalCall;
        private final boolean reviewed;
        private final boolean mobile;

        private h(a builder) {
            caller = builder.caller;
            verdict = builder.verdict;
            internationalCall = builder.internationalCall;
            reviewed = builder.reviewed;
            mobile = builder.mobile;
        }

        public static a l() {
            return new a();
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

        public static final class a {
            private d caller;
            private l verdict;
            private boolean internationalCall;
            private boolean reviewed;
            private boolean mobile;

            public a a(d caller) {
                this.caller = caller;
                return this;
            }

            public a a(l verdict) {
                this.verdict = verdict;
                return this;
            }

            public a a(boolean internationalCall) {
                this.internationalCall = internationalCall;
                return this;
            }

            public a b(boolean reviewed) {
                this.reviewed = reviewed;
                return this;
            }

            public a c(boolean mobile) {
                this.mobile = mobile;
                return this;
            }

            public h d() {
                return new h(this);
            }
        }
    }
}
