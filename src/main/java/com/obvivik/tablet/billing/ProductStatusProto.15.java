/*
 * Defines a message type with a nested builder that holds many long, boolean, Object and
 * byte-style fields, each set through its own chained setter. Every setter ORs one mask into one
 * of several int bit words and then stores the value, so a field's presence is recorded apart from
 * its value. The same bit words also hold the bits the ensureBytes methods use to replace a
 * byte-style field with a fresh object only once. The message class keeps one default instance
 * made when the class loads, and the builder reports itself complete whatever has been set.
 * ProductStatusOrBuilder is the common type that both message and builder implement.
 */
package com.obvivik.tablet.billing;

/**
 * Final and holding only nested types, so it serves as a namespace that is never subclassed; all
 * behaviour lives in ProductStatus and its Builder.
 */
public final class ProductStatusProto {
    /**
     * The message type is final and exposes one shared default instance. New values are meant to
     * be assembled through the nested Builder and its setters rather than by changing this object.
     */
    public static final class ProductStatus extends
            com.google.protobuf.g implements
            ProductStatusOrBuilder {
        /**
         * Static and final, so it is assigned once, in the static initializer below, and every
         * caller that reads it gets the same object for as long as the class stays loaded.
         */
        private static final ProductStatus defaultInstance;
        static {
            // Runs once during class initialization, before any static access can see the field,
            // so readers never observe it as null; what the true argument changes is decided by
            // the ProductStatus constructor.
            defaultInstance = new ProductStatus(true);
        }

        /**
         * Mutable accumulator for message fields. It has no locks or volatile fields, so a single
         * builder should be driven from one thread at a time. Every setter returns this, so calls
         * chain, for example builder.setLong1(5).setFlag1(true).
         */
        public static final class Builder extends
                com.google.protobuf.g.a implements
                ProductStatusOrBuilder {

            private int bitField1;
            /**
             * Long fields start at 0 and boolean fields at false, Java defaults, until a setter
             * runs. Because the setter also sets a bit, an explicit setLong1(0) can be told apart
             * from a field never touched even though both read as 0.
             */
            private long longField6;
            private long longField7;
            private long longField8;
            private long longField21;
            private long longField22;
            private boolean flagField01;
            private long longField23;
            private boolean flagField02;
            private long longField24;
            private long longField25;
            private long longField26;
            private long longField27;
            private long longField28;
            private long longField29;
            private long longField44;
            private long longField45;
            private long longField9;
            private long longField10;
            private long longField11;
            private long longField12;
            private long longField13;
            private long longField14;
            private long longField15;
            private long longField16;
            private long longField17;
            private long longField18;
            private long longField19;
            private long longField20;
            private int bitField3;
            private boolean flagField16;
            private long longField77;
            private long longField89;
            private long longField90;
            private long longField91;
            private long longField92;
            private long longField93;
            private long longField94;
            private long longField95;
            private long longField96;
            private long longField97;
            private long longField98;
            private long longField99;
            private long longField100;
            private long longField101;
            private long longField115;
            private long longField116;
            private long longField117;
            private long longField118;
            private long longField119;
            private int bitField4;
            private long longField46;
            private long longField47;
            private long longField48;
            private long longField49;
            private long longField50;
            private long longField51;
            private long longField52;
            private long longField53;
            private long longField54;
            private long longField55;
            private long longField56;
            private long longField57;
            private long longField58;
            private long longField59;
            private long longField60;
            private long longField61;
            private long longField62;
            private long longField63;
            private long longField64;
            private long longField65;
            private long longField66;
            private long longField67;
            private long longField68;
            private long longField69;
            private long longField70;
            private long longField71;
            private long longField72;
            private long longField73;
            private long longField74;
            private long longField75;
            private long longField76;
            private int bitField5;
            private long longField43;
            private boolean flagField04;
            private long longField78;
            private long longField79;
            private long longField80;
            private long longField81;
            private long longField82;
            private long longField83;
            private boolean flagField05;
            private long longField84;
            private long longField85;
            private long longField86;
            private long longField87;
            private long longField88;
            private boolean flagField06;
            private boolean flagField07;
            private boolean flagField08;
            private boolean flagField09;
            private long longField30;
            private long longField31;
            private long longField32;
            private long longField33;
            private long longField34;
            private long longField35;
            private long longField36;
            private long longField37;
            private long longField38;
            private boolean flagField03;
            private long longField39;
            private long longField40;
            private long longField41;
            private long longField42;
            private int bitField6;
            private long longField135;
            private long longField136;
            private long longField137;
            private long longField138;
            private long longField139;
            private long longField140;
            private long longField141;
            private long longField142;
            private long longField102;
            private long longField103;
            private long longField104;
            private long longField105;
            private long longField106;
            private long longField107;
            private long longField108;
            private long longField109;
            private long longField110;
            private long longField111;
            private long longField112;
            private long longField113;
            private long longField114;
            private boolean flagField10;
            private boolean flagField11;
            private boolean flagField12;
            private boolean flagField13;
            private boolean flagField14;
            private boolean flagField15;
            private long longField123;
            private boolean flagField17;
            private long longField124;
            private long longField125;
            private long longField126;
            private long longField127;
            private long longField128;
            private long longField129;
            private long longField130;
            private long longField131;
            private long longField132;
            private long longField133;
            private long longField134;
            /**
             * bitField7 carries the presence bits for the first two long setters, at its high end:
             * 0x08000000 for setLong1 and 0x10000000 for setLong2.
             */
            private int bitField7;
            private boolean flagField18;
            private long longField120;
            private long longField121;
            private long longField122;
            private long longField143;
            private long longField144;
            private long longField145;
            private long longField146;
            /**
             * Each of these int words gives 32 single-bit slots. Setters and ensureBytes methods
             * each own one fixed mask in one word, and masks are not packed in order, so the mask
             * for a field must be read from its own setter.
             */
            private int bitField8;
            private int bitField9;
            private int bitField10;
            private int bitField11;
            private int bitField12;
            private int bitField13;
            private int bitField14;
            /**
             * Like the other longs, these start at 0 and hold no meaning until something writes
             * them; nothing in the Builder's constructor path shown here sets them.
             */
            private long longField1;
            private long longField2;
            private long longField3;
            private long longField4;
            private long longField5;
            /**
             * Every byte-style field starts out referring to the same static object j.a. That
             * sharing is why the ensureBytes methods below swap in a new object built from the
             * current value before anything changes it.
             */
            private com.google.protobuf.k bytesField1 = com.google.protobuf.j.a;
            /**
             * Declared as Object rather than String, so code reading these fields must not cast
             * them to String without a check; each one starts as the literal empty string.
             */
            private Object stringField01 = "";
            private Object stringField02 = "";
            private Object stringField03 = "";
            private Object stringField04 = "";
            private Object stringField05 = "";
            private Object stringField06 = "";
            private Object stringField07 = "";
            private Object stringField08 = "";
            private Object stringField09 = "";
            private Object stringField10 = "";
            private Object stringField11 = "";
            private Object stringField12 = "";
            private Object stringField13 = "";
            private Object stringField14 = "";
            private Object stringField15 = "";
            private Object stringField16 = "";
            private Object stringField17 = "";
            private Object stringField18 = "";
            private Object stringField19 = "";
            private Object stringField20 = "";
            private Object stringField21 = "";
            private Object stringField22 = "";
            private Object stringField23 = "";
            private Object stringField24 = "";
            private Object stringField25 = "";
            private Object stringField26 = "";
            private Object stringField27 = "";
            private Object stringField28 = "";
            private Object stringField29 = "";
            private com.google.protobuf.k bytesField2 = com.google.protobuf.j.a;
            private Object stringField30 = "";
            private Object stringField31 = "";
            private Object stringField32 = "";
            private Object stringField33 = "";
            private Object stringField34 = "";
            private Object stringField35 = "";
            private Object stringField36 = "";
            private Object stringField37 = "";
            private Object stringField38 = "";
            private Object stringField39 = "";
            private Object stringField40 = "";
            private Object stringField41 = "";
            private com.google.protobuf.k bytesField3 = com.google.protobuf.j.a;
            private Object stringField42 = "";
            private Object stringField43 = "";
            private Object stringField44 = "";
            private Object stringField45 = "";
            private Object stringField46 = "";
            /**
             * bytesField5 is the field that ensureBytes6 replaces, guarded by bit 0x20000000 of
             * bitField8.
             */
            private com.google.protobuf.k bytesField5 = com.google.protobuf.j.a;
            /**
             * Pattern shared by every setter below: OR one mask into a bit word, store the value,
             * return this. With bitField7 at 0, setLong1(42) makes bitField7 0x08000000 and
             * longField61 42, and a second call setLong1(7) leaves the bit as it is and only
             * replaces the value. Every write to the bit words in this class uses |=, so no setter
             * ever clears a presence bit.
             */
            public Builder setLong1(long value) {
                bitField7 |= 0x08000000;
                longField61 = value;
                return this;
            }
            /**
             * The setter number and field number differ by a fixed 60 in this run: setLongN writes
             * longField(N+60) for N from 1 to 16, so setLong2 writes longField62.
             */
            public Builder setLong2(long value) {
                bitField7 |= 0x10000000;
                longField62 = value;
                return this;
            }
            /**
             * The masks move to bitField8 here, starting at 0x00000002 rather than 0x00000001. Bit
             * 0x00000001 of bitField8 is left untouched by this run of setters.
             */
            public Builder setLong3(long value) {
                bitField8 |= 0x00000002;
                longField63 = value;
                return this;
            }
            public Builder setLong4(long value) {
                bitField8 |= 0x00000004;
                longField64 = value;
                return this;
            }
            public Builder setLong5(long value) {
                bitField8 |= 0x00000008;
                longField65 = value;
                return this;
            }
            public Builder setLong6(long value) {
                bitField8 |= 0x00000010;
                longField66 = value;
                return this;
            }
            public Builder setLong7(long value) {
                bitField8 |= 0x00000020;
                longField67 = value;
                return this;
            }
            public Builder setLong8(long value) {
                bitField8 |= 0x00000040;
                longField68 = value;
                return this;
            }
            public Builder setLong9(long value) {
                bitField8 |= 0x00000080;
                longField69 = value;
                return this;
            }
            public Builder setLong10(long value) {
                bitField8 |= 0x00000100;
                longField70 = value;
                return this;
            }
            public Builder setLong11(long value) {
                bitField8 |= 0x00000200;
                longField71 = value;
                return this;
            }
            public Builder setLong12(long value) {
                bitField8 |= 0x00000400;
                longField72 = value;
                return this;
            }
            public Builder setLong13(long value) {
                bitField8 |= 0x00000800;
                longField73 = value;
                return this;
            }
            public Builder setLong14(long value) {
                bitField8 |= 0x00001000;
                longField74 = value;
                return this;
            }
            public Builder setLong15(long value) {
                bitField8 |= 0x00002000;
                longField75 = value;
                return this;
            }
            public Builder setLong16(long value) {
                bitField8 |= 0x00004000;
                longField76 = value;
                return this;
            }
            /**
             * The field numbering wraps here: setLong17 writes longField46, and from then on
             * setLongN writes longField(N+29) up to setLong31, which writes longField60. The masks
             * keep climbing through bitField8 from 0x00008000.
             */
            public Builder setLong17(long value) {
                bitField8 |= 0x00008000;
                longField46 = value;
                return this;
            }
            public Builder setLong18(long value) {
                bitField8 |= 0x00010000;
                longField47 = value;
                return this;
            }
            public Builder setLong19(long value) {
                bitField8 |= 0x00020000;
                longField48 = value;
                return this;
            }
            public Builder setLong20(long value) {
                bitField8 |= 0x00040000;
                longField49 = value;
                return this;
            }
            public Builder setLong21(long value) {
                bitField8 |= 0x00080000;
                longField50 = value;
                return this;
            }
            public Builder setLong22(long value) {
                bitField8 |= 0x00100000;
                longField51 = value;
                return this;
            }
            /**
             * The mask jumps from 0x00100000 for setLong22 to 0x00400000 here, so bit 0x00200000
             * of bitField8 is not set by this setter run; setter order does not give consecutive
             * bits.
             */
            public Builder setLong23(long value) {
                bitField8 |= 0x00400000;
                longField52 = value;
                return this;
            }
            public Builder setLong24(long value) {
                bitField8 |= 0x00800000;
                longField53 = value;
                return this;
            }
            public Builder setLong25(long value) {
                bitField8 |= 0x01000000;
                longField54 = value;
                return this;
            }
            public Builder setLong26(long value) {
                bitField8 |= 0x02000000;
                longField55 = value;
                return this;
            }
            /**
             * Although declared among the methods, this initializer runs with all the other field
             * initializers when a Builder is constructed, so bytesField4 also starts as the shared
             * j.a.
             */
            private com.google.protobuf.k bytesField4 = com.google.protobuf.j.a;
            // Replaces the shared list with a private mutable copy on first change.
            private void ensureBytes1() {
                // Only bit 0x04000000 decides this test, because the masked value is compared with
                // the mask itself. First call: the bit is clear, bytesField4 is replaced with a
                // new j built from its current value, and the bit is set. Later calls find the bit
                // set and do nothing, so repeated calls never wrap the field twice.
                if ((bitField8 & 0x04000000) !=
                0x04000000) {
                    // The replacement comes before the bit is set. If the constructor throws, the
                    // bit stays clear and the next call tries again rather than treating the field
                    // as already replaced.
                    bytesField4 = new com.google.protobuf.j(bytesField4);
                    bitField8 |= 0x04000000;
                }
            }
            private void ensureBytes6() {
                // Same once-only replacement as ensureBytes1, but for bytesField5, guarded by bit
                // 0x20000000 of bitField8. This guard bit sits in the same word as the long-field
                // presence bits, so masks for new fields must avoid it.
                if ((bitField8 & 0x20000000) !=
                0x20000000) {
                    bytesField5 = new com.google.protobuf.j(bytesField5);
                    bitField8 |= 0x20000000;
                }
            }
            /**
             * Uses 0x40000000, the highest non-sign bit of bitField8.
             */
            public Builder setLong27(long value) {
                bitField8 |= 0x40000000;
                longField56 = value;
                return this;
            }
            /**
             * 0x80000000 is the sign bit, so once setLong28 runs bitField8 is negative. Presence
             * tests must be masked, as in (bitField8 & 0x80000000) != 0; a check such as bitField8
             * > 0 would misread it.
             */
            public Builder setLong28(long value) {
                bitField8 |= 0x80000000;
                longField57 = value;
                return this;
            }
            /**
             * bitField8 is full at this point, so the masks start over in bitField9 at bit
             * 0x00000001.
             */
            public Builder setLong29(long value) {
                bitField9 |= 0x00000001;
                longField58 = value;
                return this;
            }
            public Builder setLong30(long value) {
                bitField9 |= 0x00000002;
                longField59 = value;
                return this;
            }
            public Builder setLong31(long value) {
                bitField9 |= 0x00000004;
                longField60 = value;
                return this;
            }
            /**
             * Like the other byte-style fields, bytesField6 starts as the shared j.a and is
             * replaced only through ensureBytes2.
             */
            private com.google.protobuf.k bytesField6 = com.google.protobuf.j.a;
            private void ensureBytes2() {
                // Guards bytesField6 with bit 0x00000010 of bitField9. That bit lies between the
                // 0x00000004 used by setLong31 and the 0x00000200 used by setLong32, so the two
                // kinds of bit share one word.
                if ((bitField9 & 0x00000010) !=
                0x00000010) {
                    bytesField6 = new com.google.protobuf.j(bytesField6);
                    bitField9 |= 0x00000010;
                }
            }
            /**
             * The field numbering restarts again here: setLong32 writes longField30 with mask
             * 0x00000200 of bitField9, and the run continues up to longField36.
             */
            public Builder setLong32(long value) {
                bitField9 |= 0x00000200;
                longField30 = value;
                return this;
            }
            public Builder setLong33(long value) {
                bitField9 |= 0x00000400;
                longField31 = value;
                return this;
            }
            public Builder setLong34(long value) {
                // The mask skips from 0x00000400 to 0x00001000, so bit 0x00000800 of bitField9 is
                // not used by this run.
                bitField9 |= 0x00001000;
                longField32 = value;
                return this;
            }
            public Builder setLong35(long value) {
                bitField9 |= 0x00002000;
                longField33 = value;
                return this;
            }
            public Builder setLong36(long value) {
                bitField9 |= 0x00004000;
                longField34 = value;
                return this;
            }
            public Builder setLong37(long value) {
                bitField9 |= 0x00008000;
                longField35 = value;
                return this;
            }
            public Builder setLong38(long value) {
                bitField9 |= 0x00010000;
                longField36 = value;
                return this;
            }
            public Builder setLong39(long value) {
                // A large gap follows: setLong38 used 0x00010000 and setLong39 uses 0x00800000,
                // leaving the bits between them untouched by these setters.
                bitField9 |= 0x00800000;
                longField37 = value;
                return this;
            }
            public Builder setLong40(long value) {
                bitField9 |= 0x01000000;
                longField38 = value;
                return this;
            }
            /**
             * Booleans follow the same presence scheme as longs. setFlag1(false) still sets bit
             * 0x08000000 of bitField9, so an explicit false counts as present while flagField03
             * keeps its default value.
             */
            public Builder setFlag1(boolean value) {
                bitField9 |= 0x08000000;
                flagField03 = value;
                return this;
            }
            /**
             * Writes longField39 under 0x40000000, the last bit of bitField9 used by the setters
             * shown.
             */
            public Builder setLong41(long value) {
                bitField9 |= 0x40000000;
                longField39 = value;
                return this;
            }
            /**
             * Presence bits move into bitField10 from bit 0x00000001.
             */
            public Builder setLong42(long value) {
                bitField10 |= 0x00000001;
                longField40 = value;
                return this;
            }
            public Builder setLong43(long value) {
                bitField10 |= 0x00000002;
                longField41 = value;
                return this;
            }
            public Builder setLong44(long value) {
                bitField10 |= 0x00000004;
                longField42 = value;
                return this;
            }
            /**
             * setLong45 writes longField43, breaking the run from longField40 to longField42 that
             * the three setters before it followed.
             */
            public Builder setLong45(long value) {
                bitField10 |= 0x00000008;
                longField43 = value;
                return this;
            }
            /**
             * flagField04 takes bit 0x00000010 of bitField10, right after the four long setters
             * that use 0x1 to 0x8.
             */
            public Builder setFlag2(boolean value) {
                bitField10 |= 0x00000010;
                flagField04 = value;
                return this;
            }
            /**
             * The mask jumps to 0x00000100 and the field numbering to longField78; setLong46 to
             * setLong51 then write longField78 to longField83 in order.
             */
            public Builder setLong46(long value) {
                bitField10 |= 0x00000100;
                longField78 = value;
                return this;
            }
            public Builder setLong47(long value) {
                bitField10 |= 0x00000200;
                longField79 = value;
                return this;
            }
            public Builder setLong48(long value) {
                bitField10 |= 0x00000400;
                longField80 = value;
                return this;
            }
            public Builder setLong49(long value) {
                bitField10 |= 0x00000800;
                longField81 = value;
                return this;
            }
            public Builder setLong50(long value) {
                bitField10 |= 0x00001000;
                longField82 = value;
                return this;
            }
            public Builder setLong51(long value) {
                bitField10 |= 0x00002000;
                longField83 = value;
                return this;
            }
            /**
             * Bit 0x00008000 of bitField10 for flagField05, separated from the long setters on
             * both sides by unused bits.
             */
            public Builder setFlag3(boolean value) {
                bitField10 |= 0x00008000;
                flagField05 = value;
                return this;
            }
            /**
             * setLong52 to setLong56 write longField84 to longField88 under the consecutive masks
             * 0x00080000 to 0x00800000.
             */
            public Builder setLong52(long value) {
                bitField10 |= 0x00080000;
                longField84 = value;
                return this;
            }
            public Builder setLong53(long value) {
                bitField10 |= 0x00100000;
                longField85 = value;
                return this;
            }
            public Builder setLong54(long value) {
                bitField10 |= 0x00200000;
                longField86 = value;
                return this;
            }
            public Builder setLong55(long value) {
                bitField10 |= 0x00400000;
                longField87 = value;
                return this;
            }
            public Builder setLong56(long value) {
                bitField10 |= 0x00800000;
                longField88 = value;
                return this;
            }
            /**
             * setFlag4 to setFlag10 fill bitField10 from 0x02000000 to 0x80000000 one bit each,
             * writing flagField06 to flagField12 in order.
             */
            public Builder setFlag4(boolean value) {
                bitField10 |= 0x02000000;
                flagField06 = value;
                return this;
            }
            public Builder setFlag5(boolean value) {
                bitField10 |= 0x04000000;
                flagField07 = value;
                return this;
            }
            public Builder setFlag6(boolean value) {
                bitField10 |= 0x08000000;
                flagField08 = value;
                return this;
            }
            public Builder setFlag7(boolean value) {
                bitField10 |= 0x10000000;
                flagField09 = value;
                return this;
            }
            public Builder setFlag8(boolean value) {
                bitField10 |= 0x20000000;
                flagField10 = value;
                return this;
            }
            public Builder setFlag9(boolean value) {
                bitField10 |= 0x40000000;
                flagField11 = value;
                return this;
            }
            public Builder setFlag10(boolean value) {
                // The sign bit of bitField10, so the same masked-test rule as bitField8 applies
                // once setFlag10 has run.
                bitField10 |= 0x80000000;
                flagField12 = value;
                return this;
            }
            /**
             * In bitField11 the flag masks are 0x00000001, 0x00000004 and 0x00000010, every other
             * bit, with setLong57 and setFlag14 placed in between at 0x00000020 and 0x00000040.
             */
            public Builder setFlag11(boolean value) {
                bitField11 |= 0x00000001;
                flagField13 = value;
                return this;
            }
            public Builder setFlag12(boolean value) {
                bitField11 |= 0x00000004;
                flagField14 = value;
                return this;
            }
            public Builder setFlag13(boolean value) {
                bitField11 |= 0x00000010;
                flagField15 = value;
                return this;
            }
            /**
             * setLong57 writes longField123 while the setter before it wrote a flag; from here on,
             * setter numbers and field numbers have no fixed offset.
             */
            public Builder setLong57(long value) {
                bitField11 |= 0x00000020;
                longField123 = value;
                return this;
            }
            public Builder setFlag14(boolean value) {
                bitField11 |= 0x00000040;
                flagField17 = value;
                return this;
            }
            public Builder setLong58(long value) {
                bitField11 |= 0x00000080;
                longField124 = value;
                return this;
            }
            /**
             * The mask jumps from 0x00000080 to 0x00000800 for setLong59, and setLong59 to
             * setLong63 then write longField125 to longField129.
             */
            public Builder setLong59(long value) {
                bitField11 |= 0x00000800;
                longField125 = value;
                return this;
            }
            public Builder setLong60(long value) {
                bitField11 |= 0x00001000;
                longField126 = value;
                return this;
            }
            public Builder setLong61(long value) {
                bitField11 |= 0x00002000;
                longField127 = value;
                return this;
            }
            public Builder setLong62(long value) {
                bitField11 |= 0x00004000;
                longField128 = value;
                return this;
            }
            public Builder setLong63(long value) {
                bitField11 |= 0x00008000;
                longField129 = value;
                return this;
            }
            /**
             * Bit 0x00010000 of bitField11 is skipped; setLong64 takes 0x00020000 and the run
             * continues through longField134.
             */
            public Builder setLong64(long value) {
                bitField11 |= 0x00020000;
                longField130 = value;
                return this;
            }
            public Builder setLong65(long value) {
                bitField11 |= 0x00040000;
                longField131 = value;
                return this;
            }
            public Builder setLong66(long value) {
                bitField11 |= 0x00080000;
                longField132 = value;
                return this;
            }
            public Builder setLong67(long value) {
                bitField11 |= 0x00100000;
                longField133 = value;
                return this;
            }
            public Builder setLong68(long value) {
                bitField11 |= 0x00200000;
                longField134 = value;
                return this;
            }
            /**
             * Starts as the shared j.a and is replaced at most once, by ensureBytes3.
             */
            private com.google.protobuf.k bytesField7 = com.google.protobuf.j.a;
            private void ensureBytes3() {
                // Guards bytesField7 with bit 0x00400000 of bitField11. The first call builds the
                // new j and sets the bit; later calls return at once.
                if ((bitField11 & 0x00400000) !=
                0x00400000) {
                    bytesField7 = new com.google.protobuf.j(bytesField7);
                    bitField11 |= 0x00400000;
                }
            }
            /**
             * setLong69 to setLong76 write longField135 to longField142 under the masks 0x01000000
             * to 0x80000000 of bitField11, the last of them being the sign bit.
             */
            public Builder setLong69(long value) {
                bitField11 |= 0x01000000;
                longField135 = value;
                return this;
            }
            public Builder setLong70(long value) {
                bitField11 |= 0x02000000;
                longField136 = value;
                return this;
            }
            public Builder setLong71(long value) {
                bitField11 |= 0x04000000;
                longField137 = value;
                return this;
            }
            public Builder setLong72(long value) {
                bitField11 |= 0x08000000;
                longField138 = value;
                return this;
            }
            public Builder setLong73(long value) {
                bitField11 |= 0x10000000;
                longField139 = value;
                return this;
            }
            public Builder setLong74(long value) {
                bitField11 |= 0x20000000;
                longField140 = value;
                return this;
            }
            public Builder setLong75(long value) {
                bitField11 |= 0x40000000;
                longField141 = value;
                return this;
            }
            public Builder setLong76(long value) {
                bitField11 |= 0x80000000;
                longField142 = value;
                return this;
            }
            public Builder setLong77(long value) {
                // The words roll over to bitField12, and the field numbering drops back to
                // longField102.
                bitField12 |= 0x00000001;
                longField102 = value;
                return this;
            }
            public Builder setLong78(long value) {
                bitField12 |= 0x00000002;
                longField103 = value;
                return this;
            }
            /**
             * Bit 0x00000004 of bitField12 is skipped; setLong79 takes 0x00000008 for
             * longField104.
             */
            public Builder setLong79(long value) {
                bitField12 |= 0x00000008;
                longField104 = value;
                return this;
            }
            public Builder setLong80(long value) {
                bitField12 |= 0x00000010;
                longField105 = value;
                return this;
            }
            public Builder setLong81(long value) {
                bitField12 |= 0x00000020;
                longField106 = value;
                return this;
            }
            public Builder setLong82(long value) {
                bitField12 |= 0x00000040;
                longField107 = value;
                return this;
            }
            public Builder setLong83(long value) {
                bitField12 |= 0x00000080;
                longField108 = value;
                return this;
            }
            public Builder setLong84(long value) {
                bitField12 |= 0x00000100;
                longField109 = value;
                return this;
            }
            /**
             * The masks jump from 0x00000100 to 0x00000800, leaving 0x00000200 and 0x00000400 of
             * bitField12 untouched by these setters.
             */
            public Builder setLong85(long value) {
                bitField12 |= 0x00000800;
                longField110 = value;
                return this;
            }
            public Builder setLong86(long value) {
                bitField12 |= 0x00001000;
                longField111 = value;
                return this;
            }
            public Builder setLong87(long value) {
                bitField12 |= 0x00002000;
                longField112 = value;
                return this;
            }
            public Builder setLong88(long value) {
                bitField12 |= 0x00004000;
                longField113 = value;
                return this;
            }
            public Builder setLong89(long value) {
                bitField12 |= 0x00008000;
                longField114 = value;
                return this;
            }
            /**
             * flagField18 takes bit 0x00100000 of bitField12; setFlag15 is the last boolean setter
             * in this builder.
             */
            public Builder setFlag15(boolean value) {
                bitField12 |= 0x00100000;
                flagField18 = value;
                return this;
            }
            public Builder setLong90(long value) {
                bitField12 |= 0x00200000;
                longField120 = value;
                return this;
            }
            public Builder setLong91(long value) {
                // Bits 0x00400000 and 0x00800000 of bitField12 are skipped between setLong90 and
                // setLong91.
                bitField12 |= 0x01000000;
                longField121 = value;
                return this;
            }
            public Builder setLong92(long value) {
                bitField12 |= 0x02000000;
                longField122 = value;
                return this;
            }
            public Builder setLong93(long value) {
                bitField12 |= 0x04000000;
                longField143 = value;
                return this;
            }
            public Builder setLong94(long value) {
                bitField12 |= 0x08000000;
                longField144 = value;
                return this;
            }
            /**
             * The last of the byte-style fields here that are replaced once, before change; see
             * ensureBytes4.
             */
            private com.google.protobuf.k bytesField8 = com.google.protobuf.j.a;
            private void ensureBytes4() {
                // Guards bytesField8 with bit 0x20000000 of bitField12, placed between the masks
                // of setLong94 (0x08000000) and setLong95 (0x40000000).
                if ((bitField12 & 0x20000000) !=
                0x20000000) {
                    bytesField8 = new com.google.protobuf.j(bytesField8);
                    bitField12 |= 0x20000000;
                }
            }
            /**
             * Writes longField145 under 0x40000000 of bitField12.
             */
            public Builder setLong95(long value) {
                bitField12 |= 0x40000000;
                longField145 = value;
                return this;
            }
            private void ensureBytes5() {
                if ((bitField13 & 0x00000004) !=
                0x00000004) {
                    bytesField9 = new com.google.protobuf.j(bytesField9);
                    bitField13 |= 0x00000004;
                }
            }
            /**
             * Moves to bitField13 at mask 0x00000020 and writes longField146, the highest-numbered
             * long field declared in this builder.
             */
            public Builder setLong96(long value) {
                bitField13 |= 0x00000020;
                longField146 = value;
                return this;
            }
            public Builder setLong97(long value) {
                bitField13 |= 0x00000080;
                longField147 = value;
                return this;
            }
            public Builder setLong98(long value) {
                bitField13 |= 0x00000400;
                longField148 = value;
                return this;
            }
            public Builder setLong99(long value) {
                bitField13 |= 0x00001000;
                longField149 = value;
                return this;
            }
            public Builder setLong100(long value) {
                bitField13 |= 0x00002000;
                longField150 = value;
                return this;
            }
            public Builder setLong101(long value) {
                bitField13 |= 0x00004000;
                longField151 = value;
                return this;
            }
            public Builder setLong102(long value) {
                bitField13 |= 0x00008000;
                longField152 = value;
                return this;
            }
            public Builder setLong103(long value) {
                bitField13 |= 0x00010000;
                longField153 = value;
                return this;
            }
            public Builder setLong104(long value) {
                bitField13 |= 0x00020000;
                longField154 = value;
                return this;
            }
            public Builder setLong105(long value) {
                bitField13 |= 0x00040000;
                longField155 = value;
                return this;
            }
            public Builder setLong106(long value) {
                bitField13 |= 0x00080000;
                longField156 = value;
                return this;
            }
            public Builder setLong107(long value) {
                bitField13 |= 0x00200000;
                longField157 = value;
                return this;
            }
            public Builder setLong108(long value) {
                bitField13 |= 0x00400000;
                longField158 = value;
                return this;
            }
            public Builder setLong109(long value) {
                bitField13 |= 0x00800000;
                longField159 = value;
                return this;
            }
            public Builder setLong110(long value) {
                bitField13 |= 0x01000000;
                longField160 = value;
                return this;
            }
            public Builder setLong111(long value) {
                bitField13 |= 0x02000000;
                longField161 = value;
                return this;
            }
            public Builder setLong112(long value) {
                bitField13 |= 0x04000000;
                longField162 = value;
                return this;
            }
            public Builder setLong113(long value) {
                bitField13 |= 0x08000000;
                longField163 = value;
                return this;
            }
            public Builder setLong114(long value) {
                bitField13 |= 0x10000000;
                longField164 = value;
                return this;
            }
            public Builder setLong115(long value) {
                bitField13 |= 0x20000000;
                longField165 = value;
                return this;
            }
            public Builder setLong116(long value) {
                bitField13 |= 0x40000000;
                longField166 = value;
                return this;
            }
            public Builder setLong117(long value) {
                bitField13 |= 0x80000000;
                longField167 = value;
                return this;
            }
            public Builder setLong118(long value) {
                bitField14 |= 0x00000001;
                longField168 = value;
                return this;
            }
            public Builder setLong119(long value) {
                bitField14 |= 0x00000002;
                longField169 = value;
                return this;
            }
            public Builder setLong120(long value) {
                bitField14 |= 0x00000004;
                longField170 = value;
                return this;
            }
            public Builder setLong121(long value) {
                bitField14 |= 0x00000008;
                longField171 = value;
                return this;
            }
            public Builder setLong122(long value) {
                bitField14 |= 0x00000010;
                longField172 = value;
                return this;
            }
            public Builder setLong123(long value) {
                bitField14 |= 0x00000020;
                longField173 = value;
                return this;
            }
            public Builder setLong124(long value) {
                bitField14 |= 0x00000040;
                longField174 = value;
                return this;
            }
            public Builder setLong125(long value) {
                bitField14 |= 0x00000100;
                longField175 = value;
                return this;
            }
            public Builder setLong126(long value) {
                bitField14 |= 0x00000200;
                longField176 = value;
                return this;
            }
     // Intentionally empty: nothing to prepare for this builder.
     private void initBuilder() {}
     /**
      * Returns true whatever the bit words hold, so a builder counts as complete even if no setter
      * has been called. Being final, subclasses cannot make this check stricter.
      */
     @Override
     public final boolean isInitialized() {
       return true;
     }
   }
 }

 /**
  * Empty body: it only joins the message and its Builder under one type, so code can accept either
  * one through ProductStatusOrBuilder.
  */
 public interface ProductStatusOrBuilder extends
         com.google.protobuf.n {

 }
}
