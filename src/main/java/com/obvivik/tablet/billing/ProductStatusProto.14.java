/*
 * Defines a protobuf-lite message type, ProductStatus, and its Builder, which collects several
 * hundred numbered scalar, string and list fields before a message is produced. Callers fill a
 * Builder in one of two ways: chained setters, each of which stores a value and raises that
 * field's presence bit in one of the int bit words, or mergeFrom on a CodedInputStream, which
 * parses a message with PARSER and merges it in even when parsing stops partway. The bit words are
 * state shared by every setter and every list helper. For scalar fields a bit means the field was
 * set. For repeated fields it means the builder now owns a private mutable copy of the list. Code
 * that adds to a list must call that list's ensure...IsMutable helper first, because every list
 * starts as a shared, unmodifiable empty instance.
 */
package com.obvivik.tablet.billing;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class that only nests the message, builder and shared interface; it is final, so it
 * cannot be subclassed.
 */
public final class ProductStatusProto {

    /**
     * Marker type implemented by both ProductStatus and its Builder, so code that only reads
     * fields can accept either one. It declares no members of its own beyond those of
     * MessageLiteOrBuilder.
     */
    public interface ProductStatusOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    /**
     * Message type on the lite runtime, built by filling a Builder or by parsing bytes through
     * mergeFrom. It implements ProductStatusOrBuilder so it can be passed wherever the builder's
     * read view is accepted.
     */
    public static final class ProductStatus extends
            com.google.protobuf.GeneratedMessageLite implements
            ProductStatusOrBuilder {
        /**
         * One instance is created when the class initializes and is kept for the life of the
         * class. Code can compare against it or start from it instead of allocating a fresh empty
         * message.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(true);

        /**
         * Mutable accumulator for a ProductStatus. Every field lives here next to a presence bit
         * in one of the bitField words. Setters return this, so calls can be chained, for example
         * setLongField1(5).setBoolField173(true). Instances are not reused across messages by
         * anything in this class.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder implements
                ProductStatusOrBuilder {

            // A partially parsed message is still merged before the parse error is rethrown.
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts as null so the finally block can tell whether any message, complete or
                // partial, was obtained. It stays null when parsing fails with an IOException that
                // is not an InvalidProtocolBufferException.
                ProductStatus parsedMessage = null;
                try {
                    // A partial parse does not check required fields, so a message missing some of
                    // them still comes back here and is merged in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The protobuf library attaches whatever was decoded before the error to the
                    // exception. The cast is needed because getUnfinishedMessage returns the
                    // general MessageLite type.
                    parsedMessage = (ProductStatus) e.getUnfinishedMessage();
                    // The exception is rethrown, so the caller still sees the failure. Because of
                    // the finally block, the fields read before the bad bytes are already in this
                    // builder, and a retry would merge on top of them.
                    throw e;
                } finally {
                    // On success, the full message is merged here rather than after the try, so
                    // success and partial failure share one merge path. When the error is a plain
                    // IOException, nothing is merged and the builder is left as it was.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                // This is reached only when parsing succeeded, and returning the builder lets
                // callers chain further setters after reading.
                return this;
            }

            // Presence bits: bit k of bitField_n_ marks field number 32 * n + k + 1 as set.
            private int bitField_0_;
            /**
             * Covers field numbers 33 to 64. For example, setLongField34 ORs 0x00000002, which is
             * bit 1, and 32 * 1 + 1 + 1 = 34. The same formula fixes which word and which mask
             * each later field uses.
             */
            private int bitField_1_;
            private int bitField_2_;
            private int bitField_3_;
            private int bitField_4_;
            private int bitField_5_;
            private int bitField_6_;
            private int bitField_7_;
            private int bitField_8_;
            /**
             * bitField_10_ follows bitField_8_ directly. The suffix, not the declaration position,
             * is the n in the field-number formula.
             */
            private int bitField_10_;
            private int bitField_11_;
            private int bitField_12_;
            private int bitField_13_;
            private int bitField_14_;
            /**
             * Scalar longs start at 0 and booleans at false under Java field initialization. A
             * value read without checking its presence bit therefore cannot tell "set to 0" from
             * "never set".
             */
            private long longField1_;
            private long longField2_;
            private long longField3_;
            private long longField4_;
            /**
             * Starts as the library's shared empty LazyStringArrayList. It must never be modified
             * in place. ensureStringListField5IsMutable replaces it with a private copy before any
             * change.
             */
            private com.google.protobuf.LazyStringList stringListField5_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            private long longField6_;
            private long longField7_;
            private long longField8_;
            private long longField9_;
            /**
             * Declared as Object rather than String, and starts as the empty string. An unset
             * string field therefore reads as "" instead of null.
             */
            private Object stringField10_ = "";
            private Object stringField11_ = "";
            /**
             * Collections.emptyList() is unmodifiable, so calling add on it directly throws
             * UnsupportedOperationException. ensureIntListField12IsMutable swaps in an ArrayList
             * first.
             */
            private List<Integer> intListField12_ = Collections.emptyList();
            private long longField13_;
            private long longField14_;
            private long longField15_;
            private Object stringField16_ = "";
            private long longField17_;
            private long longField18_;
            private long longField19_;
            private long longField20_;
            private long longField21_;
            private long longField22_;
            private Object stringField23_ = "";
            private long longField24_;
            private Object stringField25_ = "";
            private Object stringField26_ = "";
            private long longField27_;
            private long longField28_;
            private Object stringField29_ = "";
            private Object stringField30_ = "";
            private Object stringField31_ = "";
            private long longField32_;
            private Object stringField33_ = "";
            private long longField34_;
            /**
             * Same copy-before-write rule as intListField12_. Its ownership flag is bit 2 of
             * bitField_1_, mask 0x00000004, which matches field number 35.
             */
            private List<Integer> intListField35_ = Collections.emptyList();
            private long longField36_;
            private Object stringField37_ = "";
            private long longField38_;
            private long longField39_;
            private long longField40_;
            private long longField41_;
            private long longField42_;
            private long longField43_;
            private long longField44_;
            private long longField45_;
            private long longField46_;
            private long longField47_;
            private Object stringField48_ = "";
            private Object stringField49_ = "";
            private long longField50_;
            private long longField51_;
            private long longField52_;
            private Object stringField53_ = "";
            private Object stringField54_ = "";
            private Object stringField55_ = "";
            private long longField56_;
            private Object stringField57_ = "";
            private Object stringField58_ = "";
            private long longField59_;
            private Object stringField60_ = "";
            private Object stringField61_ = "";
            private Object stringField62_ = "";
            private Object stringField63_ = "";
            private Object stringField64_ = "";
            private Object stringField65_ = "";
            private Object stringField66_ = "";
            private long longField67_;
            private long longField68_;
            private Object stringField69_ = "";
            private long longField70_;
            private long longField71_;
            private long longField72_;
            private long longField73_;
            private Object stringField74_ = "";
            private Object stringField75_ = "";
            private Object stringField76_ = "";
            private Object stringField77_ = "";
            private Object stringField78_ = "";
            private long longField79_;
            private long longField80_;
            private long longField81_;
            private long longField82_;
            private long longField83_;
            private long longField84_;
            private long longField85_;
            private long longField86_;
            private Object stringField87_ = "";
            private long longField88_;
            private Object stringField89_ = "";
            private long longField90_;
            private Object stringField91_ = "";
            private long longField92_;
            private long longField93_;
            private long longField94_;
            private long longField95_;
            private long longField96_;
            private Object stringField97_ = "";
            private long longField98_;
            private long longField99_;
            private Object stringField100_ = "";
            private Object stringField101_ = "";
            private Object stringField102_ = "";
            private long longField103_;
            private long longField104_;
            private Object stringField105_ = "";
            private long longField106_;
            private Object stringField107_ = "";
            private long longField108_;
            private long longField109_;
            private Object stringField110_ = "";
            private long longField111_;
            private Object stringField112_ = "";
            private Object stringField113_ = "";
            private long longField114_;
            private long longField115_;
            private long longField116_;
            private Object stringField117_ = "";
            private long longField118_;
            private long longField119_;
            private long longField120_;
            private long longField121_;
            private long longField122_;
            private Object stringField123_ = "";
            private long longField124_;
            private long longField125_;
            /**
             * Field numbers jump from 125 to 137 here. Masks follow the number, not the
             * declaration order, so field 137 lands on bit 8 of bitField_4_ (128 + 8 + 1 = 137).
             * Bits 0 to 7 of that word are not touched by any setter in this class.
             */
            private long longField137_;
            private long longField138_;
            private long longField140_;
            private long longField150_;
            private long longField152_;
            private long longField154_;
            private long longField155_;
            private long longField157_;
            private long longField158_;
            private long longField159_;
            private long longField160_;
            private long longField161_;
            private long longField162_;
            private long longField163_;
            private long longField165_;
            private long longField169_;
            private long longField171_;
            /**
             * Shared empty list until ensureStringListField172IsMutable copies it. Its flag is bit
             * 11 of bitField_5_, mask 0x00000800, because 160 + 11 + 1 = 172.
             */
            private com.google.protobuf.LazyStringList stringListField172_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            /**
             * Boolean fields keep presence bits exactly like the longs, so false set explicitly is
             * still recorded as present.
             */
            private boolean boolField173_;
            private long longField175_;
            private boolean boolField176_;
            private long longField178_;
            private long longField180_;
            private long longField183_;
            private long longField184_;
            private long longField185_;
            private long longField188_;
            private long longField189_;
            private long longField191_;
            private boolean boolField194_;
            private long longField195_;
            private long longField196_;
            private long longField199_;
            private long longField200_;
            private long longField201_;
            private long longField202_;
            private long longField203_;
            private long longField204_;
            private long longField205_;
            private long longField206_;
            private long longField207_;
            private long longField208_;
            private long longField209_;
            /**
             * Copy-on-write list for field 210. Its ownership flag is bitField_6_ mask 0x00020000
             * (bit 17, and 192 + 17 + 1 = 210).
             */
            private com.google.protobuf.LazyStringList stringListField210_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            private long longField211_;
            private long longField212_;
            private long longField213_;
            private long longField214_;
            private long longField216_;
            private long longField219_;
            private long longField223_;
            private long longField224_;
            private long longField226_;
            private long longField227_;
            private long longField228_;
            private long longField229_;
            private long longField230_;
            private long longField231_;
            private long longField232_;
            private long longField235_;
            private long longField236_;
            /**
             * Two adjacent list fields whose ownership flags sit next to each other in
             * bitField_7_: 0x1000 for field 237 and 0x2000 for field 238.
             */
            private com.google.protobuf.LazyStringList stringListField237_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            private com.google.protobuf.LazyStringList stringListField238_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            private long longField245_;
            private long longField246_;
            private long longField247_;
            private long longField248_;
            private long longField249_;
            private long longField250_;
            private long longField251_;

            /**
             * Typical setter. It raises bit 0 of bitField_0_ for field 1, then stores the value.
             * Storing 0 still marks the field present. Calling it again overwrites the value, and
             * the OR leaves the bit set.
             */
            public Builder setLongField1(long value) {
                bitField_0_ |= 0x00000001;
                longField1_ = value;
                return this;
            }

            /**
             * Field 2 maps to bit 1 (0x00000002). Each following setter in this word doubles the
             * mask while the field number rises by one.
             */
            public Builder setLongField2(long value) {
                bitField_0_ |= 0x00000002;
                longField2_ = value;
                return this;
            }

            public Builder setLongField3(long value) {
                bitField_0_ |= 0x00000004;
                longField3_ = value;
                return this;
            }

            public Builder setLongField4(long value) {
                bitField_0_ |= 0x00000008;
                longField4_ = value;
                return this;
            }

            /**
             * Uses 0x00000020, bit 5, for field 6. Bit 4 (0x10) is skipped because it belongs to
             * field 5, the string list, where it means the list has been copied.
             */
            public Builder setLongField6(long value) {
                bitField_0_ |= 0x00000020;
                longField6_ = value;
                return this;
            }

            public Builder setLongField7(long value) {
                bitField_0_ |= 0x00000040;
                longField7_ = value;
                return this;
            }

            public Builder setLongField8(long value) {
                bitField_0_ |= 0x00000080;
                longField8_ = value;
                return this;
            }

            /**
             * Field 9 is bit 8 (0x100). Bits 9 to 11 go to fields 10 to 12 (two strings and an int
             * list), which is why the next long setter jumps to field 13.
             */
            public Builder setLongField9(long value) {
                bitField_0_ |= 0x00000100;
                longField9_ = value;
                return this;
            }

            /**
             * 0x00001000 is bit 12, and 12 + 1 = 13. The gap from 0x100 to 0x1000 matches the
             * skipped field numbers 10, 11 and 12.
             */
            public Builder setLongField13(long value) {
                bitField_0_ |= 0x00001000;
                longField13_ = value;
                return this;
            }

            public Builder setLongField14(long value) {
                bitField_0_ |= 0x00002000;
                longField14_ = value;
                return this;
            }

            /**
             * Field 15 is bit 14 (0x4000). Field 16 is a string, so bit 15 is skipped before
             * setLongField17 uses 0x10000.
             */
            public Builder setLongField15(long value) {
                bitField_0_ |= 0x00004000;
                longField15_ = value;
                return this;
            }

            public Builder setLongField17(long value) {
                bitField_0_ |= 0x00010000;
                longField17_ = value;
                return this;
            }

            public Builder setLongField18(long value) {
                bitField_0_ |= 0x00020000;
                longField18_ = value;
                return this;
            }

            public Builder setLongField19(long value) {
                bitField_0_ |= 0x00040000;
                longField19_ = value;
                return this;
            }

            public Builder setLongField20(long value) {
                bitField_0_ |= 0x00080000;
                longField20_ = value;
                return this;
            }

            public Builder setLongField21(long value) {
                bitField_0_ |= 0x00100000;
                longField21_ = value;
                return this;
            }

            public Builder setLongField22(long value) {
                bitField_0_ |= 0x00200000;
                longField22_ = value;
                return this;
            }

            /**
             * Field 24 is bit 23 (0x00800000). Fields 25 and 26 are strings, so the next long
             * setter uses 0x04000000, bit 26, for field 27.
             */
            public Builder setLongField24(long value) {
                bitField_0_ |= 0x00800000;
                longField24_ = value;
                return this;
            }

            public Builder setLongField27(long value) {
                bitField_0_ |= 0x04000000;
                longField27_ = value;
                return this;
            }

            public Builder setLongField28(long value) {
                bitField_0_ |= 0x08000000;
                longField28_ = value;
                return this;
            }

            /**
             * 0x80000000 is bit 31, the last bit of bitField_0_. As an int literal it is negative
             * (Integer.MIN_VALUE), but the OR still sets only that one bit. Field 33 therefore has
             * to move to the next word.
             */
            public Builder setLongField32(long value) {
                bitField_0_ |= 0x80000000;
                longField32_ = value;
                return this;
            }

            /**
             * First setter in bitField_1_. The mask 0x00000002 is bit 1, so 32 + 1 + 1 = 34. Bit 0
             * would be field 33, a string.
             */
            public Builder setLongField34(long value) {
                bitField_1_ |= 0x00000002;
                longField34_ = value;
                return this;
            }

            /**
             * Field 36 is bit 3 (0x8). Bit 2 (0x4) is skipped because it is the ownership flag of
             * intListField35_.
             */
            public Builder setLongField36(long value) {
                bitField_1_ |= 0x00000008;
                longField36_ = value;
                return this;
            }

            public Builder setLongField38(long value) {
                bitField_1_ |= 0x00000020;
                longField38_ = value;
                return this;
            }

            public Builder setLongField39(long value) {
                bitField_1_ |= 0x00000040;
                longField39_ = value;
                return this;
            }

            public Builder setLongField40(long value) {
                bitField_1_ |= 0x00000080;
                longField40_ = value;
                return this;
            }

            public Builder setLongField41(long value) {
                bitField_1_ |= 0x00000100;
                longField41_ = value;
                return this;
            }

            public Builder setLongField42(long value) {
                bitField_1_ |= 0x00000200;
                longField42_ = value;
                return this;
            }

            public Builder setLongField43(long value) {
                bitField_1_ |= 0x00000400;
                longField43_ = value;
                return this;
            }

            public Builder setLongField44(long value) {
                bitField_1_ |= 0x00000800;
                longField44_ = value;
                return this;
            }

            public Builder setLongField45(long value) {
                bitField_1_ |= 0x00001000;
                longField45_ = value;
                return this;
            }

            public Builder setLongField46(long value) {
                bitField_1_ |= 0x00002000;
                longField46_ = value;
                return this;
            }

            public Builder setLongField47(long value) {
                bitField_1_ |= 0x00004000;
                longField47_ = value;
                return this;
            }

            /**
             * 0x00020000 is bit 17, so 32 + 17 + 1 = 50. Bits 15 and 16 would be the string fields
             * 48 and 49.
             */
            public Builder setLongField50(long value) {
                bitField_1_ |= 0x00020000;
                longField50_ = value;
                return this;
            }

            public Builder setLongField51(long value) {
                bitField_1_ |= 0x00040000;
                longField51_ = value;
                return this;
            }

            public Builder setLongField52(long value) {
                bitField_1_ |= 0x00080000;
                longField52_ = value;
                return this;
            }

            public Builder setLongField56(long value) {
                bitField_1_ |= 0x00800000;
                longField56_ = value;
                return this;
            }

            /**
             * 0x04000000 is bit 26, giving 32 + 26 + 1 = 59, the last long field held in
             * bitField_1_.
             */
            public Builder setLongField59(long value) {
                bitField_1_ |= 0x04000000;
                longField59_ = value;
                return this;
            }

            /**
             * First long field in bitField_2_. Mask 0x4 is bit 2, and 64 + 2 + 1 = 67. Fields 65
             * and 66 are strings and take bits 0 and 1.
             */
            public Builder setLongField67(long value) {
                bitField_2_ |= 0x00000004;
                longField67_ = value;
                return this;
            }

            public Builder setLongField68(long value) {
                bitField_2_ |= 0x00000008;
                longField68_ = value;
                return this;
            }

            public Builder setLongField70(long value) {
                bitField_2_ |= 0x00000020;
                longField70_ = value;
                return this;
            }

            public Builder setLongField71(long value) {
                bitField_2_ |= 0x00000040;
                longField71_ = value;
                return this;
            }

            public Builder setLongField72(long value) {
                bitField_2_ |= 0x00000080;
                longField72_ = value;
                return this;
            }

            public Builder setLongField73(long value) {
                bitField_2_ |= 0x00000100;
                longField73_ = value;
                return this;
            }

            /**
             * Jumps to bit 14 (0x4000), and 64 + 14 + 1 = 79. Fields 74 to 78 are strings in
             * between.
             */
            public Builder setLongField79(long value) {
                bitField_2_ |= 0x00004000;
                longField79_ = value;
                return this;
            }

            public Builder setLongField80(long value) {
                bitField_2_ |= 0x00008000;
                longField80_ = value;
                return this;
            }

            public Builder setLongField81(long value) {
                bitField_2_ |= 0x00010000;
                longField81_ = value;
                return this;
            }

            public Builder setLongField82(long value) {
                bitField_2_ |= 0x00020000;
                longField82_ = value;
                return this;
            }

            public Builder setLongField83(long value) {
                bitField_2_ |= 0x00040000;
                longField83_ = value;
                return this;
            }

            public Builder setLongField84(long value) {
                bitField_2_ |= 0x00080000;
                longField84_ = value;
                return this;
            }

            public Builder setLongField85(long value) {
                bitField_2_ |= 0x00100000;
                longField85_ = value;
                return this;
            }

            public Builder setLongField86(long value) {
                bitField_2_ |= 0x00200000;
                longField86_ = value;
                return this;
            }

            public Builder setLongField88(long value) {
                bitField_2_ |= 0x00800000;
                longField88_ = value;
                return this;
            }

            public Builder setLongField90(long value) {
                bitField_2_ |= 0x02000000;
                longField90_ = value;
                return this;
            }

            public Builder setLongField92(long value) {
                bitField_2_ |= 0x08000000;
                longField92_ = value;
                return this;
            }

            public Builder setLongField93(long value) {
                bitField_2_ |= 0x10000000;
                longField93_ = value;
                return this;
            }

            public Builder setLongField94(long value) {
                bitField_2_ |= 0x20000000;
                longField94_ = value;
                return this;
            }

            public Builder setLongField95(long value) {
                bitField_2_ |= 0x40000000;
                longField95_ = value;
                return this;
            }

            /**
             * Bit 31 of bitField_2_, so 64 + 31 + 1 = 96. As with field 32, the mask is the
             * negative int 0x80000000.
             */
            public Builder setLongField96(long value) {
                bitField_2_ |= 0x80000000;
                longField96_ = value;
                return this;
            }

            /**
             * bitField_3_ starts at field 97. Mask 0x2 is bit 1, so 96 + 1 + 1 = 98.
             */
            public Builder setLongField98(long value) {
                bitField_3_ |= 0x00000002;
                longField98_ = value;
                return this;
            }

            public Builder setLongField99(long value) {
                bitField_3_ |= 0x00000004;
                longField99_ = value;
                return this;
            }

            public Builder setLongField103(long value) {
                bitField_3_ |= 0x00000040;
                longField103_ = value;
                return this;
            }

            public Builder setLongField104(long value) {
                bitField_3_ |= 0x00000080;
                longField104_ = value;
                return this;
            }

            /**
             * Field 106 is bit 9 (0x200). Field 105 is a string, so bit 8 is skipped.
             */
            public Builder setLongField106(long value) {
                bitField_3_ |= 0x00000200;
                longField106_ = value;
                return this;
            }

            public Builder setLongField108(long value) {
                bitField_3_ |= 0x00000800;
                longField108_ = value;
                return this;
            }

            public Builder setLongField109(long value) {
                bitField_3_ |= 0x00001000;
                longField109_ = value;
                return this;
            }

            public Builder setLongField111(long value) {
                bitField_3_ |= 0x00004000;
                longField111_ = value;
                return this;
            }

            public Builder setLongField114(long value) {
                bitField_3_ |= 0x00020000;
                longField114_ = value;
                return this;
            }

            public Builder setLongField115(long value) {
                bitField_3_ |= 0x00040000;
                longField115_ = value;
                return this;
            }

            public Builder setLongField116(long value) {
                bitField_3_ |= 0x00080000;
                longField116_ = value;
                return this;
            }

            public Builder setLongField118(long value) {
                bitField_3_ |= 0x00200000;
                longField118_ = value;
                return this;
            }

            public Builder setLongField119(long value) {
                bitField_3_ |= 0x00400000;
                longField119_ = value;
                return this;
            }

            public Builder setLongField120(long value) {
                bitField_3_ |= 0x00800000;
                longField120_ = value;
                return this;
            }

            public Builder setLongField121(long value) {
                bitField_3_ |= 0x01000000;
                longField121_ = value;
                return this;
            }

            public Builder setLongField122(long value) {
                bitField_3_ |= 0x02000000;
                longField122_ = value;
                return this;
            }

            public Builder setLongField124(long value) {
                bitField_3_ |= 0x08000000;
                longField124_ = value;
                return this;
            }

            /**
             * 0x10000000 is bit 28, and 96 + 28 + 1 = 125, the highest field number covered by
             * bitField_3_ in this class.
             */
            public Builder setLongField125(long value) {
                bitField_3_ |= 0x10000000;
                longField125_ = value;
                return this;
            }

            /**
             * First setter in bitField_4_. Mask 0x100 is bit 8, so 128 + 8 + 1 = 137.
             */
            public Builder setLongField137(long value) {
                bitField_4_ |= 0x00000100;
                longField137_ = value;
                return this;
            }

            public Builder setLongField138(long value) {
                bitField_4_ |= 0x00000200;
                longField138_ = value;
                return this;
            }

            public Builder setLongField140(long value) {
                bitField_4_ |= 0x00000800;
                longField140_ = value;
                return this;
            }

            /**
             * Field 150 is bit 21 (0x00200000). Field numbers 141 to 149 have no setter here, so
             * their bits stay clear.
             */
            public Builder setLongField150(long value) {
                bitField_4_ |= 0x00200000;
                longField150_ = value;
                return this;
            }

            public Builder setLongField152(long value) {
                bitField_4_ |= 0x00800000;
                longField152_ = value;
                return this;
            }

            public Builder setLongField154(long value) {
                bitField_4_ |= 0x02000000;
                longField154_ = value;
                return this;
            }

            public Builder setLongField155(long value) {
                bitField_4_ |= 0x04000000;
                longField155_ = value;
                return this;
            }

            public Builder setLongField157(long value) {
                bitField_4_ |= 0x10000000;
                longField157_ = value;
                return this;
            }

            public Builder setLongField158(long value) {
                bitField_4_ |= 0x20000000;
                longField158_ = value;
                return this;
            }

            public Builder setLongField159(long value) {
                bitField_4_ |= 0x40000000;
                longField159_ = value;
                return this;
            }

            /**
             * Last bit of bitField_4_ (0x80000000), so 128 + 31 + 1 = 160. Field 161 therefore
             * starts a new word.
             */
            public Builder setLongField160(long value) {
                bitField_4_ |= 0x80000000;
                longField160_ = value;
                return this;
            }

            /**
             * Field 161 is bit 0 of bitField_5_, because 160 + 0 + 1 = 161. It shows the rollover
             * from bit 31 of one word to bit 0 of the next.
             */
            public Builder setLongField161(long value) {
                bitField_5_ |= 0x00000001;
                longField161_ = value;
                return this;
            }

            public Builder setLongField162(long value) {
                bitField_5_ |= 0x00000002;
                longField162_ = value;
                return this;
            }

            public Builder setLongField163(long value) {
                bitField_5_ |= 0x00000004;
                longField163_ = value;
                return this;
            }

            public Builder setLongField165(long value) {
                bitField_5_ |= 0x00000010;
                longField165_ = value;
                return this;
            }

            /**
             * 0x100 is bit 8, so 160 + 8 + 1 = 169. Bits 5 to 7 (fields 166 to 168) are not set by
             * any setter here.
             */
            public Builder setLongField169(long value) {
                bitField_5_ |= 0x00000100;
                longField169_ = value;
                return this;
            }

            public Builder setLongField171(long value) {
                bitField_5_ |= 0x00000400;
                longField171_ = value;
                return this;
            }

            /**
             * Boolean setter with the same shape as the long ones. Bit 12 (0x1000) gives 160 + 12
             * + 1 = 173. Passing false still records the field as present.
             */
            public Builder setBoolField173(boolean value) {
                bitField_5_ |= 0x00001000;
                boolField173_ = value;
                return this;
            }

            /**
             * Field 175 is bit 14 (0x4000). Bit 11 is the field-172 list flag, and bit 13 would be
             * field 174.
             */
            public Builder setLongField175(long value) {
                bitField_5_ |= 0x00004000;
                longField175_ = value;
                return this;
            }

            /**
             * Field 176 is bit 15 (0x8000). Its presence is kept apart from boolField176_ itself,
             * so a stored false cannot be told from unset without the bit.
             */
            public Builder setBoolField176(boolean value) {
                bitField_5_ |= 0x00008000;
                boolField176_ = value;
                return this;
            }

            public Builder setLongField178(long value) {
                bitField_5_ |= 0x00020000;
                longField178_ = value;
                return this;
            }

            public Builder setLongField180(long value) {
                bitField_5_ |= 0x00080000;
                longField180_ = value;
                return this;
            }

            public Builder setLongField183(long value) {
                bitField_5_ |= 0x00400000;
                longField183_ = value;
                return this;
            }

            public Builder setLongField184(long value) {
                bitField_5_ |= 0x00800000;
                longField184_ = value;
                return this;
            }

            public Builder setLongField185(long value) {
                bitField_5_ |= 0x01000000;
                longField185_ = value;
                return this;
            }

            public Builder setLongField188(long value) {
                bitField_5_ |= 0x08000000;
                longField188_ = value;
                return this;
            }

            public Builder setLongField189(long value) {
                bitField_5_ |= 0x10000000;
                longField189_ = value;
                return this;
            }

            /**
             * 0x40000000 is bit 30, so 160 + 30 + 1 = 191, the last field recorded in bitField_5_
             * here.
             */
            public Builder setLongField191(long value) {
                bitField_5_ |= 0x40000000;
                longField191_ = value;
                return this;
            }

            /**
             * bitField_6_ starts at field 193. Mask 0x2 is bit 1, so 192 + 1 + 1 = 194. This
             * boolean follows the same presence rule as field 173.
             */
            public Builder setBoolField194(boolean value) {
                bitField_6_ |= 0x00000002;
                boolField194_ = value;
                return this;
            }

            public Builder setLongField195(long value) {
                bitField_6_ |= 0x00000004;
                longField195_ = value;
                return this;
            }

            public Builder setLongField196(long value) {
                bitField_6_ |= 0x00000008;
                longField196_ = value;
                return this;
            }

            public Builder setLongField199(long value) {
                bitField_6_ |= 0x00000040;
                longField199_ = value;
                return this;
            }

            public Builder setLongField200(long value) {
                bitField_6_ |= 0x00000080;
                longField200_ = value;
                return this;
            }

            public Builder setLongField201(long value) {
                bitField_6_ |= 0x00000100;
                longField201_ = value;
                return this;
            }

            public Builder setLongField202(long value) {
                bitField_6_ |= 0x00000200;
                longField202_ = value;
                return this;
            }

            public Builder setLongField203(long value) {
                bitField_6_ |= 0x00000400;
                longField203_ = value;
                return this;
            }

            public Builder setLongField204(long value) {
                bitField_6_ |= 0x00000800;
                longField204_ = value;
                return this;
            }

            public Builder setLongField205(long value) {
                bitField_6_ |= 0x00001000;
                longField205_ = value;
                return this;
            }

            public Builder setLongField206(long value) {
                bitField_6_ |= 0x00002000;
                longField206_ = value;
                return this;
            }

            public Builder setLongField207(long value) {
                bitField_6_ |= 0x00004000;
                longField207_ = value;
                return this;
            }

            public Builder setLongField208(long value) {
                bitField_6_ |= 0x00008000;
                longField208_ = value;
                return this;
            }

            /**
             * Field 209 is bit 16 (0x10000). The next bit, 0x20000, is the field-210 list's
             * ownership flag, so setLongField211 uses 0x40000.
             */
            public Builder setLongField209(long value) {
                bitField_6_ |= 0x00010000;
                longField209_ = value;
                return this;
            }

            public Builder setLongField211(long value) {
                bitField_6_ |= 0x00040000;
                longField211_ = value;
                return this;
            }

            public Builder setLongField212(long value) {
                bitField_6_ |= 0x00080000;
                longField212_ = value;
                return this;
            }

            public Builder setLongField213(long value) {
                bitField_6_ |= 0x00100000;
                longField213_ = value;
                return this;
            }

            public Builder setLongField214(long value) {
                bitField_6_ |= 0x00200000;
                longField214_ = value;
                return this;
            }

            public Builder setLongField216(long value) {
                bitField_6_ |= 0x00800000;
                longField216_ = value;
                return this;
            }

            public Builder setLongField219(long value) {
                bitField_6_ |= 0x04000000;
                longField219_ = value;
                return this;
            }

            /**
             * 0x40000000 is bit 30, so 192 + 30 + 1 = 223. It is followed by field 224 at bit 31.
             */
            public Builder setLongField223(long value) {
                bitField_6_ |= 0x40000000;
                longField223_ = value;
                return this;
            }

            /**
             * Bit 31 of bitField_6_ again uses the negative mask 0x80000000, and 192 + 31 + 1 =
             * 224.
             */
            public Builder setLongField224(long value) {
                bitField_6_ |= 0x80000000;
                longField224_ = value;
                return this;
            }

            /**
             * First setter in bitField_7_. Mask 0x2 is bit 1, so 224 + 1 + 1 = 226.
             */
            public Builder setLongField226(long value) {
                bitField_7_ |= 0x00000002;
                longField226_ = value;
                return this;
            }

            public Builder setLongField227(long value) {
                bitField_7_ |= 0x00000004;
                longField227_ = value;
                return this;
            }

            public Builder setLongField228(long value) {
                bitField_7_ |= 0x00000008;
                longField228_ = value;
                return this;
            }

            public Builder setLongField229(long value) {
                bitField_7_ |= 0x00000010;
                longField229_ = value;
                return this;
            }

            public Builder setLongField230(long value) {
                bitField_7_ |= 0x00000020;
                longField230_ = value;
                return this;
            }

            public Builder setLongField231(long value) {
                bitField_7_ |= 0x00000040;
                longField231_ = value;
                return this;
            }

            public Builder setLongField232(long value) {
                bitField_7_ |= 0x00000080;
                longField232_ = value;
                return this;
            }

            /**
             * Field 235 is bit 10 (0x400). Bits 12 and 13, used next by the lists 237 and 238, are
             * ownership flags rather than presence of a scalar.
             */
            public Builder setLongField235(long value) {
                bitField_7_ |= 0x00000400;
                longField235_ = value;
                return this;
            }

            public Builder setLongField236(long value) {
                bitField_7_ |= 0x00000800;
                longField236_ = value;
                return this;
            }

            /**
             * Jumps to bit 20 (0x00100000), and 224 + 20 + 1 = 245. Fields 239 to 244 have no bits
             * set by these setters.
             */
            public Builder setLongField245(long value) {
                bitField_7_ |= 0x00100000;
                longField245_ = value;
                return this;
            }

            public Builder setLongField246(long value) {
                bitField_7_ |= 0x00200000;
                longField246_ = value;
                return this;
            }

            public Builder setLongField247(long value) {
                bitField_7_ |= 0x00400000;
                longField247_ = value;
                return this;
            }

            public Builder setLongField248(long value) {
                bitField_7_ |= 0x00800000;
                longField248_ = value;
                return this;
            }

            public Builder setLongField249(long value) {
                bitField_7_ |= 0x01000000;
                longField249_ = value;
                return this;
            }

            public Builder setLongField250(long value) {
                bitField_7_ |= 0x02000000;
                longField250_ = value;
                return this;
            }

            /**
             * Highest field number in the class. Mask 0x04000000 is bit 26, and 224 + 26 + 1 =
             * 251. Any field numbered 257 or above would need bitField_8_ under the same formula.
             */
            public Builder setLongField251(long value) {
                bitField_7_ |= 0x04000000;
                longField251_ = value;
                return this;
            }

            /**
             * Copy-on-write guard for field 5. If bit 0x10 is clear, the list may still be the
             * shared EMPTY instance or a list shared with another object, so it is copied into a
             * new LazyStringArrayList and the bit is set. Later calls see the bit and do nothing.
             * On the first call with the empty default, the copy has 0 elements.
             */
            private void ensureStringListField5IsMutable() {
                // The bit here means "this builder owns the list", not "field 5 has values".
                // Clearing it elsewhere would cause another copy on the next call, which is
                // harmless but discards the previous list reference.
                if (!((bitField_0_ & 0x00000010) == 0x00000010)) {
                    stringListField5_ = new com.google.protobuf.LazyStringArrayList(stringListField5_);
                    bitField_0_ |= 0x00000010;
                }
            }

            /**
             * Replaces the unmodifiable Collections.emptyList(), or whatever list is currently
             * held, with a fresh ArrayList holding the same elements. The flag is bit 11 of
             * bitField_0_ (0x800), matching field number 12.
             */
            private void ensureIntListField12IsMutable() {
                if (!((bitField_0_ & 0x00000800) == 0x00000800)) {
                    // The copy constructor keeps the existing elements in order. If the list held
                    // [3, 7], the new ArrayList holds [3, 7] and can now grow.
                    intListField12_ = new ArrayList<Integer>(intListField12_);
                    bitField_0_ |= 0x00000800;
                }
            }

            /**
             * Same pattern for field 35 in bitField_1_. Once bit 0x4 is set, writes go straight to
             * the owned ArrayList without copying again.
             */
            private void ensureIntListField35IsMutable() {
                if (!((bitField_1_ & 0x00000004) == 0x00000004)) {
                    intListField35_ = new ArrayList<Integer>(intListField35_);
                    bitField_1_ |= 0x00000004;
                }
            }

            /**
             * Copy-on-write guard for field 172. Bit 0x800 of bitField_5_ is checked before
             * copying, so repeated adds copy at most once per builder.
             */
            private void ensureStringListField172IsMutable() {
                if (!((bitField_5_ & 0x00000800) == 0x00000800)) {
                    stringListField172_ = new com.google.protobuf.LazyStringArrayList(stringListField172_);
                    bitField_5_ |= 0x00000800;
                }
            }

            /**
             * Guard for field 210. The ownership bit 0x20000 sits between the presence bits for
             * fields 209 (0x10000) and 211 (0x40000), in field-number order.
             */
            private void ensureStringListField210IsMutable() {
                if (!((bitField_6_ & 0x00020000) == 0x00020000)) {
                    stringListField210_ = new com.google.protobuf.LazyStringArrayList(stringListField210_);
                    bitField_6_ |= 0x00020000;
                }
            }

            /**
             * Guard for field 237 using bit 0x1000 of bitField_7_. The copy is a new
             * LazyStringArrayList, so the shared EMPTY instance is never changed.
             */
            private void ensureStringListField237IsMutable() {
                if (!((bitField_7_ & 0x00001000) == 0x00001000)) {
                    stringListField237_ = new com.google.protobuf.LazyStringArrayList(stringListField237_);
                    bitField_7_ |= 0x00001000;
                }
            }

            /**
             * Guard for field 238 using bit 0x2000 of bitField_7_. It is checked and set
             * independently of field 237's flag, so each list is copied only when that list is
             * first written.
             */
            private void ensureStringListField238IsMutable() {
                if (!((bitField_7_ & 0x00002000) == 0x00002000)) {
                    stringListField238_ = new com.google.protobuf.LazyStringArrayList(stringListField238_);
                    bitField_7_ |= 0x00002000;
                }
            }
        }
    }

}
