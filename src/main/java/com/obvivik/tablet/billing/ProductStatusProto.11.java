/*
 * Holds the builder-side state of a protobuf message, ProductStatus, and the method that resets
 * that state. The Builder keeps one Java field per message field, plus int words named bitField0,
 * bitField1 and so on. Each word stores one presence bit per field, recording whether that field
 * has been set. clear_2 first calls the superclass version, then walks every field in presence-bit
 * order. For each field it writes the type's default (0L, false, "", an empty list or the shared
 * bytes constant) and masks off that field's bit. Afterwards the builder reports no field as set,
 * and the same object is returned so calls can chain.
 */
package com.obvivik.tablet.billing;
import java.util.Collections;

/**
 * Final, and with no members of its own in what is shown here, so it acts as a namespace: callers
 * reach the message as ProductStatusProto.ProductStatus and its builder as
 * ProductStatusProto.ProductStatus.Builder, and no subclass can add to it.
 */
public final class ProductStatusProto {

  /**
   * Message type that extends com.google.protobuf.g; because both it and its nested Builder
   * implement ProductStatusOrBuilder, code typed against that interface can accept either a
   * finished message or a builder that is still being filled.
   */
  public static final class ProductStatus extends
      com.google.protobuf.g
      implements  ProductStatusOrBuilder{
    /**
     * Built exactly once, when ProductStatus is initialized, through the constructor that takes a
     * boolean; being static final, this one reference is shared by every caller and never replaced
     * afterwards.
     */
    private static final ProductStatus defaultInstance = new ProductStatus(true);

    /**
     * Mutable companion of ProductStatus that extends com.google.protobuf.g.a; its whole state is
     * the typed value fields below together with the bitFieldN presence words, and clear_2 is the
     * single place that returns all of that state to its starting values at once.
     */
    public static final class Builder extends
        com.google.protobuf.g.a
        implements  ProductStatusOrBuilder {
      /**
       * Although declared first, this long is paired in clear_2 with mask 0x00001000 of bitField0,
       * which is bit 12, the thirteenth field in clearing order; declaration order and
       * presence-bit order differ throughout this class, so a field's bit must be read from
       * clear_2, never counted from the declarations.
       */
      private long screenResolutionWidthBuilder;
      private long longField150;
      private long longField151;
      private long longField152;
      private long longField153;
      private long longField154;
      private long longField155;
      private long longField156;
      private long longField157;
      private long longField158;
      private long longField159;
      private long longField160;
      private long longField161;
      private long longField162;
      /**
       * Declared among fields whose bits sit in bitField0, yet clear_2 pairs longField217 with
       * mask 0x00000008 of bitField1; where a field sits in this declaration list says nothing
       * about which presence word or bit belongs to it.
       */
      private long longField217;
      /**
       * First presence word: bit k, mask 1 << k, marks whether the field at zero-based position k
       * in clear_2's sequence is set. For example 0x00000010 is bit 4, the fifth field,
       * bytesField1. Once bit 31 (0x80000000) is taken by longField161, the next field's bit moves
       * to bitField1.
       */
      private int bitField0;
      private long longField178;
      private long longField179;
      private long longField180;
      private long longField181;
      private long longField182;
      private long longField183;
      private long longField184;
      private long longField185;
      private long longField186;
      private long longField187;
      private long longField188;
      private long longField189;
      private long longField190;
      private long longField191;
      private long longField192;
      private long longField163;
      private long longField164;
      private long longField165;
      private long longField166;
      private long longField167;
      private long longField168;
      private long longField169;
      private long longField170;
      private long longField171;
      private long longField172;
      private long longField173;
      private long longField174;
      private long longField175;
      private long longField176;
      private long longField177;
      /**
       * Second presence word; its bit 0 belongs to stringField56, the field cleared right after
       * longField161 used the last bit of bitField0, and its bit 31 belongs to stringField69. The
       * same thirty-two-fields-per-word rule repeats for every later bitFieldN.
       */
      private int bitField1;
      private long longField209;
      private long longField210;
      private long longField211;
      private long longField212;
      private long longField213;
      private long longField214;
      private long longField215;
      private long longField216;
      private long longField01;
      private long longField02;
      private long longField03;
      private long longField193;
      private long longField194;
      private long longField195;
      private long longField196;
      private long longField197;
      private long longField198;
      private long longField199;
      private long longField200;
      private long longField201;
      private long longField202;
      private long longField203;
      private long longField204;
      private long longField205;
      private long longField206;
      private long longField207;
      private long longField208;
      /**
       * Third presence word, running from stringField70 at mask 0x00000001 to longField198 at mask
       * 0x80000000, which are positions 64 through 95 in clear_2's sequence.
       */
      private int bitField2;
      private long longField04;
      private long longField05;
      /**
       * Booleans are cleared to false and, like every other field, own one presence bit:
       * flagField01 uses 0x00001000 of bitField5, sharing that word with longs, strings and a
       * bytes field, because bits are handed out by field order, not grouped by type.
       */
      private boolean flagField01;
      private long longField06;
      private boolean flagField02;
      private long longField07;
      private long longField08;
      private long longField09;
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
      private long longField21;
      private long longField22;
      private long longField23;
      private long longField24;
      private long longField25;
      private long longField26;
      /**
       * Fourth presence word, covering positions 96 through 127: stringField81 at 0x00000001 up to
       * stringField03 at 0x80000000.
       */
      private int bitField3;
      /**
       * longField218 is paired with mask 0x40000000 of bitField6, position 222, even though it is
       * declared far from the other fields of that word.
       */
      private long longField218;
      private long longField219;
      private long longField221;
      private long longField222;
      private long longField223;
      private long longField224;
      private long longField225;
      private long longField226;
      private long longField227;
      private long longField228;
      private long longField229;
      private long longField230;
      /**
       * flagField03 is paired with mask 0x00000002 of bitField6, position 193 in clearing order,
       * right after stringField39 took bit 0 of the same word.
       */
      private boolean flagField03;
      private long longField27;
      private long longField28;
      private long longField29;
      private long longField30;
      private long longField31;
      private long longField32;
      private long longField33;
      private long longField34;
      private long longField35;
      private long longField36;
      private long longField37;
      private long longField38;
      private long longField39;
      private long longField40;
      private long longField41;
      private long longField42;
      private long longField43;
      private long longField44;
      private long longField45;
      /**
       * Fifth presence word, covering positions 128 through 159: stringField04 at 0x00000001 up to
       * longField22 at 0x80000000.
       */
      private int bitField4;
      private long longField253;
      private long longField254;
      private long longField255;
      private long longField256;
      private long longField257;
      private long longField258;
      private long longField259;
      private long longField260;
      private long longField261;
      private long longField262;
      private long longField263;
      private long longField264;
      private long longField265;
      private long longField266;
      private long longField267;
      private long longField231;
      private long longField232;
      private long longField233;
      private long longField234;
      private long longField235;
      private long longField236;
      private long longField237;
      private long longField238;
      private long longField239;
      private long longField240;
      private long longField241;
      private long longField242;
      private long longField243;
      private long longField244;
      private long longField245;
      private long longField246;
      private long longField247;
      private long longField248;
      private long longField249;
      private long longField250;
      private long longField251;
      private long longField252;
      /**
       * Sixth presence word, covering positions 160 through 191: longField23 at 0x00000001 up to
       * stringField38 at 0x80000000.
       */
      private int bitField5;
      private long longField281;
      private boolean flagField05;
      private long longField282;
      private long longField283;
      private long longField284;
      private long longField285;
      private long longField286;
      private long longField287;
      private boolean flagField06;
      private long longField288;
      private long longField289;
      private long longField290;
      private long longField291;
      private long longField292;
      private boolean flagField07;
      private boolean flagField08;
      private boolean flagField09;
      private boolean flagField10;
      private long longField268;
      private long longField269;
      private long longField270;
      private long longField271;
      private long longField272;
      private long longField273;
      private long longField274;
      private long longField275;
      private long longField276;
      /**
       * flagField04 is paired with mask 0x08000000 of bitField9, bit 27, which puts it at position
       * 288 + 27 = 315 in clear_2's sequence.
       */
      private boolean flagField04;
      private long longField277;
      private long longField278;
      private long longField279;
      private long longField280;
      /**
       * Seventh presence word, covering positions 192 through 223: stringField39 at 0x00000001 up
       * to longField219 at 0x80000000.
       */
      private int bitField6;
      private long longField305;
      private long longField306;
      private long longField307;
      private long longField308;
      private long longField309;
      private long longField310;
      private long longField311;
      private long longField312;
      private long longField313;
      private long longField314;
      private long longField315;
      private long longField316;
      private long longField317;
      private long longField318;
      private long longField319;
      private long longField320;
      private long longField321;
      private long longField322;
      private long longField323;
      private long longField324;
      private long longField325;
      private boolean flagField11;
      private boolean flagField12;
      private boolean flagField13;
      private boolean flagField14;
      private boolean flagField15;
      private boolean flagField16;
      private long longField293;
      private boolean flagField17;
      private long longField294;
      private long longField295;
      private long longField296;
      private long longField297;
      private long longField298;
      private long longField299;
      private long longField300;
      private long longField301;
      private long longField302;
      private long longField303;
      private long longField304;
      /**
       * Eighth presence word, covering positions 224 through 255: stringField92 at 0x00000001 up
       * to stringField103 at 0x80000000.
       */
      private int bitField7;
      private long longField335;
      private long longField336;
      private long longField337;
      private long longField338;
      private long longField339;
      private long longField340;
      private long longField341;
      private long longField342;
      private long longField343;
      private long longField344;
      private long longField345;
      private long longField346;
      private long longField347;
      private long longField348;
      private long longField349;
      private long longField350;
      private long longField351;
      private long longField352;
      private long longField353;
      private long longField354;
      private long longField355;
      private long longField356;
      private long longField357;
      private long longField358;
      private boolean flagField18;
      private long longField326;
      private long longField327;
      private long longField328;
      private long longField329;
      private long longField330;
      private long longField331;
      private long longField332;
      private long longField333;
      /**
       * Ninth presence word, covering positions 256 through 287: stringField104 at 0x00000001 up
       * to longField264 at 0x80000000.
       */
      private int bitField8;

      // Resets every field to its default value and clears its presence bit.
      @Override
      public Builder clear_2() {
        // The superclass's clear_2 runs before any field of this builder is touched; whatever
        // state com.google.protobuf.g.a keeps is reset there, and the lines that follow handle
        // only the fields this Builder itself holds.
        super.clear_2();
        // Every field is handled as a pair of steps: assign the default value, then AND the owning
        // word with the complement of the field's mask. With bitField0 = 0x00000003, ~0x00000001
        // is 0xFFFFFFFE, so the result is 0x00000002: longField142's bit drops while
        // longField143's bit survives until the next line.
        longField142 = 0L;
        bitField0 = (bitField0 & ~0x00000001);
        longField143 = 0L;
        bitField0 = (bitField0 & ~0x00000002);
        longField144 = 0L;
        bitField0 = (bitField0 & ~0x00000004);
        longField145 = 0L;
        bitField0 = (bitField0 & ~0x00000008);
        // Bytes fields are reset to the shared constant com.google.protobuf.j.a rather than to a
        // new object; bytesField1 through bytesField11 all receive this same constant, so after
        // clearing they refer to one shared value.
        bytesField1 = com.google.protobuf.j.a;
        bitField0 = (bitField0 & ~0x00000010);
        longField146 = 0L;
        bitField0 = (bitField0 & ~0x00000020);
        longField147 = 0L;
        bitField0 = (bitField0 & ~0x00000040);
        longField148 = 0L;
        bitField0 = (bitField0 & ~0x00000080);
        longField149 = 0L;
        bitField0 = (bitField0 & ~0x00000100);
        // Strings return to the empty string, not null, so reading a cleared string field yields
        // "" with no null check; whether the field was really set is told only by its presence
        // bit, here 0x00000200 of bitField0.
        stringField47 = "";
        bitField0 = (bitField0 & ~0x00000200);
        stringField48 = "";
        bitField0 = (bitField0 & ~0x00000400);
        // Collections.emptyList() returns a shared immutable list, so after clearing, calling add
        // on listField1 itself throws UnsupportedOperationException; anything that appends must
        // first put a mutable list in its place. The list's own presence bit is 0x00000800 of
        // bitField0.
        listField1 = Collections.emptyList();
        bitField0 = (bitField0 & ~0x00000800);
        // screenResolutionWidthBuilder gets no special handling: it is zeroed like every other
        // long, and its mask 0x00001000 (bit 12) makes it position 12 of the sequence.
        screenResolutionWidthBuilder = 0L;
        bitField0 = (bitField0 & ~0x00001000);
        longField150 = 0L;
        bitField0 = (bitField0 & ~0x00002000);
        longField151 = 0L;
        bitField0 = (bitField0 & ~0x00004000);
        stringField49 = "";
        bitField0 = (bitField0 & ~0x00008000);
        longField152 = 0L;
        bitField0 = (bitField0 & ~0x00010000);
        longField153 = 0L;
        bitField0 = (bitField0 & ~0x00020000);
        longField154 = 0L;
        bitField0 = (bitField0 & ~0x00040000);
        longField155 = 0L;
        bitField0 = (bitField0 & ~0x00080000);
        longField156 = 0L;
        bitField0 = (bitField0 & ~0x00100000);
        longField157 = 0L;
        bitField0 = (bitField0 & ~0x00200000);
        stringField50 = "";
        bitField0 = (bitField0 & ~0x00400000);
        longField158 = 0L;
        bitField0 = (bitField0 & ~0x00800000);
        stringField51 = "";
        bitField0 = (bitField0 & ~0x01000000);
        stringField52 = "";
        bitField0 = (bitField0 & ~0x02000000);
        longField159 = 0L;
        bitField0 = (bitField0 & ~0x04000000);
        longField160 = 0L;
        bitField0 = (bitField0 & ~0x08000000);
        stringField53 = "";
        bitField0 = (bitField0 & ~0x10000000);
        stringField54 = "";
        bitField0 = (bitField0 & ~0x20000000);
        stringField55 = "";
        bitField0 = (bitField0 & ~0x40000000);
        longField161 = 0L;
        // 0x80000000 is the sign bit of an int, but its complement, 0x7FFFFFFF, still removes
        // exactly that one bit because & works bit by bit; bitField0 being negative while this bit
        // is set has no effect on the masking.
        bitField0 = (bitField0 & ~0x80000000);
        stringField56 = "";
        // bitField0 is full after 32 fields, so the masks start again at 0x00000001 in bitField1.
        // For a field at zero-based position n, the word is bitField(n / 32) and the mask is 1 <<
        // (n % 32); stringField56 is n = 32, giving bitField1 and 1 << 0.
        bitField1 = (bitField1 & ~0x00000001);
        longField162 = 0L;
        bitField1 = (bitField1 & ~0x00000002);
        // listField2 gets the same shared immutable empty list as listField1, and its bit is
        // 0x00000004 of bitField1 (position 34), so the earlier warning about appending applies
        // here too.
        listField2 = Collections.emptyList();
        bitField1 = (bitField1 & ~0x00000004);
        longField217 = 0L;
        bitField1 = (bitField1 & ~0x00000008);
        stringField57 = "";
        bitField1 = (bitField1 & ~0x00000010);
        longField163 = 0L;
        bitField1 = (bitField1 & ~0x00000020);
        longField164 = 0L;
        bitField1 = (bitField1 & ~0x00000040);
        longField165 = 0L;
        bitField1 = (bitField1 & ~0x00000080);
        longField166 = 0L;
        bitField1 = (bitField1 & ~0x00000100);
        longField167 = 0L;
        bitField1 = (bitField1 & ~0x00000200);
        longField168 = 0L;
        bitField1 = (bitField1 & ~0x00000400);
        longField169 = 0L;
        bitField1 = (bitField1 & ~0x00000800);
        longField170 = 0L;
        bitField1 = (bitField1 & ~0x00001000);
        longField171 = 0L;
        bitField1 = (bitField1 & ~0x00002000);
        longField172 = 0L;
        bitField1 = (bitField1 & ~0x00004000);
        stringField58 = "";
        bitField1 = (bitField1 & ~0x00008000);
        stringField59 = "";
        bitField1 = (bitField1 & ~0x00010000);
        longField173 = 0L;
        bitField1 = (bitField1 & ~0x00020000);
        longField174 = 0L;
        bitField1 = (bitField1 & ~0x00040000);
        longField175 = 0L;
        bitField1 = (bitField1 & ~0x00080000);
        stringField60 = "";
        bitField1 = (bitField1 & ~0x00100000);
        stringField61 = "";
        bitField1 = (bitField1 & ~0x00200000);
        stringField62 = "";
        bitField1 = (bitField1 & ~0x00400000);
        longField176 = 0L;
        bitField1 = (bitField1 & ~0x00800000);
        stringField63 = "";
        bitField1 = (bitField1 & ~0x01000000);
        stringField64 = "";
        bitField1 = (bitField1 & ~0x02000000);
        longField177 = 0L;
        bitField1 = (bitField1 & ~0x04000000);
        stringField65 = "";
        bitField1 = (bitField1 & ~0x08000000);
        stringField66 = "";
        bitField1 = (bitField1 & ~0x10000000);
        stringField67 = "";
        bitField1 = (bitField1 & ~0x20000000);
        stringField68 = "";
        bitField1 = (bitField1 & ~0x40000000);
        stringField69 = "";
        bitField1 = (bitField1 & ~0x80000000);
        stringField70 = "";
        // Position 64 begins bitField2: 64 / 32 = 2 and 64 % 32 = 0, so stringField70 takes mask
        // 0x00000001 of the third word.
        bitField2 = (bitField2 & ~0x00000001);
        stringField71 = "";
        bitField2 = (bitField2 & ~0x00000002);
        longField178 = 0L;
        bitField2 = (bitField2 & ~0x00000004);
        longField179 = 0L;
        bitField2 = (bitField2 & ~0x00000008);
        stringField72 = "";
        bitField2 = (bitField2 & ~0x00000010);
        longField180 = 0L;
        bitField2 = (bitField2 & ~0x00000020);
        longField181 = 0L;
        bitField2 = (bitField2 & ~0x00000040);
        longField182 = 0L;
        bitField2 = (bitField2 & ~0x00000080);
        longField183 = 0L;
        bitField2 = (bitField2 & ~0x00000100);
        stringField73 = "";
        bitField2 = (bitField2 & ~0x00000200);
        stringField74 = "";
        bitField2 = (bitField2 & ~0x00000400);
        stringField75 = "";
        bitField2 = (bitField2 & ~0x00000800);
        stringField76 = "";
        bitField2 = (bitField2 & ~0x00001000);
        stringField77 = "";
        bitField2 = (bitField2 & ~0x00002000);
        longField184 = 0L;
        bitField2 = (bitField2 & ~0x00004000);
        longField185 = 0L;
        bitField2 = (bitField2 & ~0x00008000);
        longField186 = 0L;
        bitField2 = (bitField2 & ~0x00010000);
        longField187 = 0L;
        bitField2 = (bitField2 & ~0x00020000);
        longField188 = 0L;
        bitField2 = (bitField2 & ~0x00040000);
        longField189 = 0L;
        bitField2 = (bitField2 & ~0x00080000);
        longField190 = 0L;
        bitField2 = (bitField2 & ~0x00100000);
        longField191 = 0L;
        bitField2 = (bitField2 & ~0x00200000);
        stringField78 = "";
        bitField2 = (bitField2 & ~0x00400000);
        longField192 = 0L;
        bitField2 = (bitField2 & ~0x00800000);
        stringField79 = "";
        bitField2 = (bitField2 & ~0x01000000);
        longField193 = 0L;
        bitField2 = (bitField2 & ~0x02000000);
        stringField80 = "";
        bitField2 = (bitField2 & ~0x04000000);
        longField194 = 0L;
        bitField2 = (bitField2 & ~0x08000000);
        longField195 = 0L;
        bitField2 = (bitField2 & ~0x10000000);
        longField196 = 0L;
        bitField2 = (bitField2 & ~0x20000000);
        longField197 = 0L;
        bitField2 = (bitField2 & ~0x40000000);
        longField198 = 0L;
        bitField2 = (bitField2 & ~0x80000000);
        stringField81 = "";
        // Position 96 begins bitField3 (96 / 32 = 3, remainder 0); stringField81 takes its lowest
        // bit.
        bitField3 = (bitField3 & ~0x00000001);
        longField199 = 0L;
        bitField3 = (bitField3 & ~0x00000002);
        longField200 = 0L;
        bitField3 = (bitField3 & ~0x00000004);
        stringField82 = "";
        bitField3 = (bitField3 & ~0x00000008);
        stringField83 = "";
        bitField3 = (bitField3 & ~0x00000010);
        stringField84 = "";
        bitField3 = (bitField3 & ~0x00000020);
        longField201 = 0L;
        bitField3 = (bitField3 & ~0x00000040);
        longField202 = 0L;
        bitField3 = (bitField3 & ~0x00000080);
        stringField85 = "";
        bitField3 = (bitField3 & ~0x00000100);
        longField203 = 0L;
        bitField3 = (bitField3 & ~0x00000200);
        stringField86 = "";
        bitField3 = (bitField3 & ~0x00000400);
        longField204 = 0L;
        bitField3 = (bitField3 & ~0x00000800);
        longField205 = 0L;
        bitField3 = (bitField3 & ~0x00001000);
        stringField87 = "";
        bitField3 = (bitField3 & ~0x00002000);
        longField206 = 0L;
        bitField3 = (bitField3 & ~0x00004000);
        stringField88 = "";
        bitField3 = (bitField3 & ~0x00008000);
        stringField89 = "";
        bitField3 = (bitField3 & ~0x00010000);
        longField207 = 0L;
        bitField3 = (bitField3 & ~0x00020000);
        longField208 = 0L;
        bitField3 = (bitField3 & ~0x00040000);
        longField209 = 0L;
        bitField3 = (bitField3 & ~0x00080000);
        stringField90 = "";
        bitField3 = (bitField3 & ~0x00100000);
        longField210 = 0L;
        bitField3 = (bitField3 & ~0x00200000);
        longField211 = 0L;
        bitField3 = (bitField3 & ~0x00400000);
        longField212 = 0L;
        bitField3 = (bitField3 & ~0x00800000);
        longField213 = 0L;
        bitField3 = (bitField3 & ~0x01000000);
        longField214 = 0L;
        bitField3 = (bitField3 & ~0x02000000);
        stringField91 = "";
        bitField3 = (bitField3 & ~0x04000000);
        longField215 = 0L;
        bitField3 = (bitField3 & ~0x08000000);
        longField216 = 0L;
        bitField3 = (bitField3 & ~0x10000000);
        stringField01 = "";
        bitField3 = (bitField3 & ~0x20000000);
        stringField02 = "";
        bitField3 = (bitField3 & ~0x40000000);
        stringField03 = "";
        bitField3 = (bitField3 & ~0x80000000);
        stringField04 = "";
        // Position 128 begins bitField4; stringField04 takes mask 0x00000001 and the word fills up
        // at longField22.
        bitField4 = (bitField4 & ~0x00000001);
        stringField05 = "";
        bitField4 = (bitField4 & ~0x00000002);
        stringField06 = "";
        bitField4 = (bitField4 & ~0x00000004);
        stringField07 = "";
        bitField4 = (bitField4 & ~0x00000008);
        stringField08 = "";
        bitField4 = (bitField4 & ~0x00000010);
        stringField09 = "";
        bitField4 = (bitField4 & ~0x00000020);
        stringField10 = "";
        bitField4 = (bitField4 & ~0x00000040);
        stringField11 = "";
        bitField4 = (bitField4 & ~0x00000080);
        longField01 = 0L;
        bitField4 = (bitField4 & ~0x00000100);
        longField02 = 0L;
        bitField4 = (bitField4 & ~0x00000200);
        stringField12 = "";
        bitField4 = (bitField4 & ~0x00000400);
        longField03 = 0L;
        bitField4 = (bitField4 & ~0x00000800);
        stringField13 = "";
        bitField4 = (bitField4 & ~0x00001000);
        stringField14 = "";
        bitField4 = (bitField4 & ~0x00002000);
        stringField15 = "";
        bitField4 = (bitField4 & ~0x00004000);
        stringField16 = "";
        bitField4 = (bitField4 & ~0x00008000);
        stringField17 = "";
        bitField4 = (bitField4 & ~0x00010000);
        stringField18 = "";
        bitField4 = (bitField4 & ~0x00020000);
        stringField19 = "";
        bitField4 = (bitField4 & ~0x00040000);
        stringField20 = "";
        bitField4 = (bitField4 & ~0x00080000);
        stringField21 = "";
        bitField4 = (bitField4 & ~0x00100000);
        longField15 = 0L;
        bitField4 = (bitField4 & ~0x00200000);
        stringField22 = "";
        bitField4 = (bitField4 & ~0x00400000);
        longField16 = 0L;
        bitField4 = (bitField4 & ~0x00800000);
        stringField23 = "";
        bitField4 = (bitField4 & ~0x01000000);
        longField17 = 0L;
        bitField4 = (bitField4 & ~0x02000000);
        longField18 = 0L;
        bitField4 = (bitField4 & ~0x04000000);
        stringField24 = "";
        bitField4 = (bitField4 & ~0x08000000);
        longField19 = 0L;
        bitField4 = (bitField4 & ~0x10000000);
        longField20 = 0L;
        bitField4 = (bitField4 & ~0x20000000);
        longField21 = 0L;
        bitField4 = (bitField4 & ~0x40000000);
        longField22 = 0L;
        bitField4 = (bitField4 & ~0x80000000);
        longField23 = 0L;
        // Position 160 begins bitField5, starting with longField23; this word mixes longs,
        // strings, bytesField2 and the two booleans flagField01 and flagField02.
        bitField5 = (bitField5 & ~0x00000001);
        longField24 = 0L;
        bitField5 = (bitField5 & ~0x00000002);
        longField25 = 0L;
        bitField5 = (bitField5 & ~0x00000004);
        stringField25 = "";
        bitField5 = (bitField5 & ~0x00000008);
        longField26 = 0L;
        bitField5 = (bitField5 & ~0x00000010);
        stringField26 = "";
        bitField5 = (bitField5 & ~0x00000020);
        stringField27 = "";
        bitField5 = (bitField5 & ~0x00000040);
        stringField28 = "";
        bitField5 = (bitField5 & ~0x00000080);
        longField04 = 0L;
        bitField5 = (bitField5 & ~0x00000100);
        stringField29 = "";
        bitField5 = (bitField5 & ~0x00000200);
        longField05 = 0L;
        bitField5 = (bitField5 & ~0x00000400);
        // bytesField2 receives the same shared constant as bytesField1, and its presence bit is
        // 0x00000800 of bitField5 (position 171).
        bytesField2 = com.google.protobuf.j.a;
        bitField5 = (bitField5 & ~0x00000800);
        // Booleans are cleared to false; because false is also their default, only the presence
        // bit (0x00001000 here) distinguishes an explicit false from an unset flag.
        flagField01 = false;
        bitField5 = (bitField5 & ~0x00001000);
        stringField30 = "";
        bitField5 = (bitField5 & ~0x00002000);
        longField06 = 0L;
        bitField5 = (bitField5 & ~0x00004000);
        flagField02 = false;
        bitField5 = (bitField5 & ~0x00008000);
        stringField31 = "";
        bitField5 = (bitField5 & ~0x00010000);
        longField07 = 0L;
        bitField5 = (bitField5 & ~0x00020000);
        stringField32 = "";
        bitField5 = (bitField5 & ~0x00040000);
        longField08 = 0L;
        bitField5 = (bitField5 & ~0x00080000);
        stringField33 = "";
        bitField5 = (bitField5 & ~0x00100000);
        stringField34 = "";
        bitField5 = (bitField5 & ~0x00200000);
        longField09 = 0L;
        bitField5 = (bitField5 & ~0x00400000);
        longField10 = 0L;
        bitField5 = (bitField5 & ~0x00800000);
        longField11 = 0L;
        bitField5 = (bitField5 & ~0x01000000);
        stringField35 = "";
        bitField5 = (bitField5 & ~0x02000000);
        stringField36 = "";
        bitField5 = (bitField5 & ~0x04000000);
        longField12 = 0L;
        bitField5 = (bitField5 & ~0x08000000);
        longField13 = 0L;
        bitField5 = (bitField5 & ~0x10000000);
        stringField37 = "";
        bitField5 = (bitField5 & ~0x20000000);
        longField14 = 0L;
        bitField5 = (bitField5 & ~0x40000000);
        stringField38 = "";
        bitField5 = (bitField5 & ~0x80000000);
        stringField39 = "";
        // Position 192 begins bitField6; stringField39 takes mask 0x00000001, followed at once by
        // flagField03 at 0x00000002.
        bitField6 = (bitField6 & ~0x00000001);
        flagField03 = false;
        bitField6 = (bitField6 & ~0x00000002);
        longField27 = 0L;
        bitField6 = (bitField6 & ~0x00000004);
        longField28 = 0L;
        bitField6 = (bitField6 & ~0x00000008);
        stringField40 = "";
        bitField6 = (bitField6 & ~0x00000010);
        stringField41 = "";
        bitField6 = (bitField6 & ~0x00000020);
        longField29 = 0L;
        bitField6 = (bitField6 & ~0x00000040);
        longField30 = 0L;
        bitField6 = (bitField6 & ~0x00000080);
        longField31 = 0L;
        bitField6 = (bitField6 & ~0x00000100);
        longField32 = 0L;
        bitField6 = (bitField6 & ~0x00000200);
        longField33 = 0L;
        bitField6 = (bitField6 & ~0x00000400);
        longField34 = 0L;
        bitField6 = (bitField6 & ~0x00000800);
        longField35 = 0L;
        bitField6 = (bitField6 & ~0x00001000);
        longField36 = 0L;
        bitField6 = (bitField6 & ~0x00002000);
        longField37 = 0L;
        bitField6 = (bitField6 & ~0x00004000);
        longField38 = 0L;
        bitField6 = (bitField6 & ~0x00008000);
        longField39 = 0L;
        bitField6 = (bitField6 & ~0x00010000);
        // bytesField3 is reset to the shared bytes constant, and its bit is 0x00020000 of
        // bitField6, which is bit 17, position 209.
        bytesField3 = com.google.protobuf.j.a;
        bitField6 = (bitField6 & ~0x00020000);
        longField40 = 0L;
        bitField6 = (bitField6 & ~0x00040000);
        longField41 = 0L;
        bitField6 = (bitField6 & ~0x00080000);
        longField42 = 0L;
        bitField6 = (bitField6 & ~0x00100000);
        longField43 = 0L;
        bitField6 = (bitField6 & ~0x00200000);
        stringField42 = "";
        bitField6 = (bitField6 & ~0x00400000);
        longField44 = 0L;
        bitField6 = (bitField6 & ~0x00800000);
        stringField43 = "";
        bitField6 = (bitField6 & ~0x01000000);
        stringField44 = "";
        bitField6 = (bitField6 & ~0x02000000);
        longField45 = 0L;
        bitField6 = (bitField6 & ~0x04000000);
        stringField45 = "";
        bitField6 = (bitField6 & ~0x08000000);
        stringField46 = "";
        bitField6 = (bitField6 & ~0x10000000);
        stringField161 = "";
        bitField6 = (bitField6 & ~0x20000000);
        longField218 = 0L;
        bitField6 = (bitField6 & ~0x40000000);
        longField219 = 0L;
        bitField6 = (bitField6 & ~0x80000000);
        stringField92 = "";
        // Position 224 begins bitField7, starting with stringField92; the word continues through
        // longs, strings and two bytes fields.
        bitField7 = (bitField7 & ~0x00000001);
        longField221 = 0L;
        bitField7 = (bitField7 & ~0x00000002);
        longField222 = 0L;
        bitField7 = (bitField7 & ~0x00000004);
        longField223 = 0L;
        bitField7 = (bitField7 & ~0x00000008);
        longField224 = 0L;
        bitField7 = (bitField7 & ~0x00000010);
        longField225 = 0L;
        bitField7 = (bitField7 & ~0x00000020);
        longField226 = 0L;
        bitField7 = (bitField7 & ~0x00000040);
        longField227 = 0L;
        bitField7 = (bitField7 & ~0x00000080);
        stringField93 = "";
        bitField7 = (bitField7 & ~0x00000100);
        stringField94 = "";
        bitField7 = (bitField7 & ~0x00000200);
        longField228 = 0L;
        bitField7 = (bitField7 & ~0x00000400);
        longField229 = 0L;
        bitField7 = (bitField7 & ~0x00000800);
        // bytesField4 and bytesField5 sit on consecutive bits, 0x00001000 and 0x00002000 of
        // bitField7, and both end up holding the same shared constant.
        bytesField4 = com.google.protobuf.j.a;
        bitField7 = (bitField7 & ~0x00001000);
        bytesField5 = com.google.protobuf.j.a;
        bitField7 = (bitField7 & ~0x00002000);
        stringField95 = "";
        bitField7 = (bitField7 & ~0x00004000);
        stringField96 = "";
        bitField7 = (bitField7 & ~0x00008000);
        stringField97 = "";
        bitField7 = (bitField7 & ~0x00010000);
        stringField98 = "";
        bitField7 = (bitField7 & ~0x00020000);
        stringField99 = "";
        bitField7 = (bitField7 & ~0x00040000);
        stringField100 = "";
        bitField7 = (bitField7 & ~0x00080000);
        longField230 = 0L;
        bitField7 = (bitField7 & ~0x00100000);
        longField231 = 0L;
        bitField7 = (bitField7 & ~0x00200000);
        longField232 = 0L;
        bitField7 = (bitField7 & ~0x00400000);
        longField233 = 0L;
        bitField7 = (bitField7 & ~0x00800000);
        longField234 = 0L;
        bitField7 = (bitField7 & ~0x01000000);
        longField235 = 0L;
        bitField7 = (bitField7 & ~0x02000000);
        longField236 = 0L;
        bitField7 = (bitField7 & ~0x04000000);
        longField237 = 0L;
        bitField7 = (bitField7 & ~0x08000000);
        longField238 = 0L;
        bitField7 = (bitField7 & ~0x10000000);
        stringField101 = "";
        bitField7 = (bitField7 & ~0x20000000);
        stringField102 = "";
        bitField7 = (bitField7 & ~0x40000000);
        stringField103 = "";
        bitField7 = (bitField7 & ~0x80000000);
        stringField104 = "";
        // Position 256 begins bitField8; stringField104 takes bit 0, then a long run of longs from
        // longField239 to longField258 fills bits 1 through 20.
        bitField8 = (bitField8 & ~0x00000001);
        longField239 = 0L;
        bitField8 = (bitField8 & ~0x00000002);
        longField240 = 0L;
        bitField8 = (bitField8 & ~0x00000004);
        longField241 = 0L;
        bitField8 = (bitField8 & ~0x00000008);
        longField242 = 0L;
        bitField8 = (bitField8 & ~0x00000010);
        longField243 = 0L;
        bitField8 = (bitField8 & ~0x00000020);
        longField244 = 0L;
        bitField8 = (bitField8 & ~0x00000040);
        longField245 = 0L;
        bitField8 = (bitField8 & ~0x00000080);
        longField246 = 0L;
        bitField8 = (bitField8 & ~0x00000100);
        longField247 = 0L;
        bitField8 = (bitField8 & ~0x00000200);
        longField248 = 0L;
        bitField8 = (bitField8 & ~0x00000400);
        longField249 = 0L;
        bitField8 = (bitField8 & ~0x00000800);
        longField250 = 0L;
        bitField8 = (bitField8 & ~0x00001000);
        longField251 = 0L;
        bitField8 = (bitField8 & ~0x00002000);
        longField252 = 0L;
        bitField8 = (bitField8 & ~0x00004000);
        longField253 = 0L;
        bitField8 = (bitField8 & ~0x00008000);
        longField254 = 0L;
        bitField8 = (bitField8 & ~0x00010000);
        longField255 = 0L;
        bitField8 = (bitField8 & ~0x00020000);
        longField256 = 0L;
        bitField8 = (bitField8 & ~0x00040000);
        longField257 = 0L;
        bitField8 = (bitField8 & ~0x00080000);
        longField258 = 0L;
        bitField8 = (bitField8 & ~0x00100000);
        stringField105 = "";
        bitField8 = (bitField8 & ~0x00200000);
        longField259 = 0L;
        bitField8 = (bitField8 & ~0x00400000);
        longField260 = 0L;
        bitField8 = (bitField8 & ~0x00800000);
        longField261 = 0L;
        bitField8 = (bitField8 & ~0x01000000);
        longField262 = 0L;
        bitField8 = (bitField8 & ~0x02000000);
        // bytesField6 and, a few lines later, bytesField7 are reset to the shared bytes constant;
        // their bits are 0x04000000 and 0x20000000 of bitField8.
        bytesField6 = com.google.protobuf.j.a;
        bitField8 = (bitField8 & ~0x04000000);
        stringField106 = "";
        bitField8 = (bitField8 & ~0x08000000);
        stringField107 = "";
        bitField8 = (bitField8 & ~0x10000000);
        bytesField7 = com.google.protobuf.j.a;
        bitField8 = (bitField8 & ~0x20000000);
        longField263 = 0L;
        bitField8 = (bitField8 & ~0x40000000);
        longField264 = 0L;
        bitField8 = (bitField8 & ~0x80000000);
        longField265 = 0L;
        // Position 288 begins bitField9 with longField265; bit 0 of this word is cleared just
        // after bit 31 of bitField8 went to longField264.
        bitField9 = (bitField9 & ~0x00000001);
        longField266 = 0L;
        bitField9 = (bitField9 & ~0x00000002);
        longField267 = 0L;
        bitField9 = (bitField9 & ~0x00000004);
        stringField108 = "";
        bitField9 = (bitField9 & ~0x00000008);
        bytesField8 = com.google.protobuf.j.a;
        bitField9 = (bitField9 & ~0x00000010);
        stringField109 = "";
        bitField9 = (bitField9 & ~0x00000020);
        stringField110 = "";
        bitField9 = (bitField9 & ~0x00000040);
        stringField111 = "";
        bitField9 = (bitField9 & ~0x00000080);
        stringField112 = "";
        bitField9 = (bitField9 & ~0x00000100);
        longField268 = 0L;
        bitField9 = (bitField9 & ~0x00000200);
        longField269 = 0L;
        bitField9 = (bitField9 & ~0x00000400);
        stringField113 = "";
        bitField9 = (bitField9 & ~0x00000800);
        longField270 = 0L;
        bitField9 = (bitField9 & ~0x00001000);
        longField271 = 0L;
        bitField9 = (bitField9 & ~0x00002000);
        longField272 = 0L;
        bitField9 = (bitField9 & ~0x00004000);
        longField273 = 0L;
        bitField9 = (bitField9 & ~0x00008000);
        longField274 = 0L;
        bitField9 = (bitField9 & ~0x00010000);
        stringField114 = "";
        bitField9 = (bitField9 & ~0x00020000);
        stringField115 = "";
        bitField9 = (bitField9 & ~0x00040000);
        stringField116 = "";
        bitField9 = (bitField9 & ~0x00080000);
        stringField117 = "";
        bitField9 = (bitField9 & ~0x00100000);
        stringField118 = "";
        bitField9 = (bitField9 & ~0x00200000);
        stringField119 = "";
        bitField9 = (bitField9 & ~0x00400000);
        longField275 = 0L;
        bitField9 = (bitField9 & ~0x00800000);
        longField276 = 0L;
        bitField9 = (bitField9 & ~0x01000000);
        stringField120 = "";
        bitField9 = (bitField9 & ~0x02000000);
        stringField121 = "";
        bitField9 = (bitField9 & ~0x04000000);
        flagField04 = false;
        bitField9 = (bitField9 & ~0x08000000);
        stringField122 = "";
        bitField9 = (bitField9 & ~0x10000000);
        stringField123 = "";
        bitField9 = (bitField9 & ~0x20000000);
        longField277 = 0L;
        bitField9 = (bitField9 & ~0x40000000);
        stringField124 = "";
        bitField9 = (bitField9 & ~0x80000000);
        longField278 = 0L;
        // Position 320 begins bitField10 with longField278 at mask 0x00000001.
        bitField10 = (bitField10 & ~0x00000001);
        longField279 = 0L;
        bitField10 = (bitField10 & ~0x00000002);
        longField280 = 0L;
        bitField10 = (bitField10 & ~0x00000004);
        longField281 = 0L;
        bitField10 = (bitField10 & ~0x00000008);
        flagField05 = false;
        bitField10 = (bitField10 & ~0x00000010);
        stringField125 = "";
        bitField10 = (bitField10 & ~0x00000020);
        stringField126 = "";
        bitField10 = (bitField10 & ~0x00000040);
        stringField127 = "";
        bitField10 = (bitField10 & ~0x00000080);
        longField282 = 0L;
        bitField10 = (bitField10 & ~0x00000100);
        longField283 = 0L;
        bitField10 = (bitField10 & ~0x00000200);
        longField284 = 0L;
        bitField10 = (bitField10 & ~0x00000400);
        longField285 = 0L;
        bitField10 = (bitField10 & ~0x00000800);
        longField286 = 0L;
        bitField10 = (bitField10 & ~0x00001000);
        longField287 = 0L;
        bitField10 = (bitField10 & ~0x00002000);
        stringField128 = "";
        bitField10 = (bitField10 & ~0x00004000);
        flagField06 = false;
        bitField10 = (bitField10 & ~0x00008000);
        stringField129 = "";
        bitField10 = (bitField10 & ~0x00010000);
        stringField130 = "";
        bitField10 = (bitField10 & ~0x00020000);
        stringField131 = "";
        bitField10 = (bitField10 & ~0x00040000);
        longField288 = 0L;
        bitField10 = (bitField10 & ~0x00080000);
        longField289 = 0L;
        bitField10 = (bitField10 & ~0x00100000);
        longField290 = 0L;
        bitField10 = (bitField10 & ~0x00200000);
        longField291 = 0L;
        bitField10 = (bitField10 & ~0x00400000);
        longField292 = 0L;
        bitField10 = (bitField10 & ~0x00800000);
        stringField132 = "";
        bitField10 = (bitField10 & ~0x01000000);
        // flagField07 through flagField14 are cleared in a row. The first seven take the top bits
        // of bitField10, 0x02000000 through 0x80000000, and flagField14 spills over into bit 0 of
        // bitField11, so one run of similar fields can span two words.
        flagField07 = false;
        bitField10 = (bitField10 & ~0x02000000);
        flagField08 = false;
        bitField10 = (bitField10 & ~0x04000000);
        flagField09 = false;
        bitField10 = (bitField10 & ~0x08000000);
        flagField10 = false;
        bitField10 = (bitField10 & ~0x10000000);
        flagField11 = false;
        bitField10 = (bitField10 & ~0x20000000);
        flagField12 = false;
        bitField10 = (bitField10 & ~0x40000000);
        flagField13 = false;
        bitField10 = (bitField10 & ~0x80000000);
        flagField14 = false;
        // Position 352 begins bitField11; flagField14 holds bit 0 and the word fills up at
        // longField312.
        bitField11 = (bitField11 & ~0x00000001);
        stringField133 = "";
        bitField11 = (bitField11 & ~0x00000002);
        flagField15 = false;
        bitField11 = (bitField11 & ~0x00000004);
        stringField134 = "";
        bitField11 = (bitField11 & ~0x00000008);
        flagField16 = false;
        bitField11 = (bitField11 & ~0x00000010);
        longField293 = 0L;
        bitField11 = (bitField11 & ~0x00000020);
        flagField17 = false;
        bitField11 = (bitField11 & ~0x00000040);
        longField294 = 0L;
        bitField11 = (bitField11 & ~0x00000080);
        stringField135 = "";
        bitField11 = (bitField11 & ~0x00000100);
        stringField136 = "";
        bitField11 = (bitField11 & ~0x00000200);
        stringField137 = "";
        bitField11 = (bitField11 & ~0x00000400);
        longField295 = 0L;
        bitField11 = (bitField11 & ~0x00000800);
        longField296 = 0L;
        bitField11 = (bitField11 & ~0x00001000);
        longField297 = 0L;
        bitField11 = (bitField11 & ~0x00002000);
        longField298 = 0L;
        bitField11 = (bitField11 & ~0x00004000);
        longField299 = 0L;
        bitField11 = (bitField11 & ~0x00008000);
        stringField138 = "";
        bitField11 = (bitField11 & ~0x00010000);
        longField300 = 0L;
        bitField11 = (bitField11 & ~0x00020000);
        longField301 = 0L;
        bitField11 = (bitField11 & ~0x00040000);
        longField302 = 0L;
        bitField11 = (bitField11 & ~0x00080000);
        longField303 = 0L;
        bitField11 = (bitField11 & ~0x00100000);
        longField304 = 0L;
        bitField11 = (bitField11 & ~0x00200000);
        // bytesField9 is reset to the shared bytes constant, with presence bit 0x00400000 of
        // bitField11 (bit 22, position 374).
        bytesField9 = com.google.protobuf.j.a;
        bitField11 = (bitField11 & ~0x00400000);
        stringField139 = "";
        bitField11 = (bitField11 & ~0x00800000);
        longField305 = 0L;
        bitField11 = (bitField11 & ~0x01000000);
        longField306 = 0L;
        bitField11 = (bitField11 & ~0x02000000);
        longField307 = 0L;
        bitField11 = (bitField11 & ~0x04000000);
        longField308 = 0L;
        bitField11 = (bitField11 & ~0x08000000);
        longField309 = 0L;
        bitField11 = (bitField11 & ~0x10000000);
        longField310 = 0L;
        bitField11 = (bitField11 & ~0x20000000);
        longField311 = 0L;
        bitField11 = (bitField11 & ~0x40000000);
        longField312 = 0L;
        bitField11 = (bitField11 & ~0x80000000);
        longField313 = 0L;
        // Position 384 begins bitField12 with longField313 at mask 0x00000001.
        bitField12 = (bitField12 & ~0x00000001);
        longField314 = 0L;
        bitField12 = (bitField12 & ~0x00000002);
        stringField140 = "";
        bitField12 = (bitField12 & ~0x00000004);
        longField315 = 0L;
        bitField12 = (bitField12 & ~0x00000008);
        longField316 = 0L;
        bitField12 = (bitField12 & ~0x00000010);
        longField317 = 0L;
        bitField12 = (bitField12 & ~0x00000020);
        longField318 = 0L;
        bitField12 = (bitField12 & ~0x00000040);
        longField319 = 0L;
        bitField12 = (bitField12 & ~0x00000080);
        longField320 = 0L;
        bitField12 = (bitField12 & ~0x00000100);
        stringField141 = "";
        bitField12 = (bitField12 & ~0x00000200);
        stringField142 = "";
        bitField12 = (bitField12 & ~0x00000400);
        longField321 = 0L;
        bitField12 = (bitField12 & ~0x00000800);
        longField322 = 0L;
        bitField12 = (bitField12 & ~0x00001000);
        longField323 = 0L;
        bitField12 = (bitField12 & ~0x00002000);
        longField324 = 0L;
        bitField12 = (bitField12 & ~0x00004000);
        longField325 = 0L;
        bitField12 = (bitField12 & ~0x00008000);
        stringField143 = "";
        bitField12 = (bitField12 & ~0x00010000);
        stringField144 = "";
        bitField12 = (bitField12 & ~0x00020000);
        stringField145 = "";
        bitField12 = (bitField12 & ~0x00040000);
        stringField146 = "";
        bitField12 = (bitField12 & ~0x00080000);
        // flagField18 is cleared to false, and its bit is 0x00100000 of bitField12 (bit 20,
        // position 404).
        flagField18 = false;
        bitField12 = (bitField12 & ~0x00100000);
        longField326 = 0L;
        bitField12 = (bitField12 & ~0x00200000);
        stringField147 = "";
        bitField12 = (bitField12 & ~0x00400000);
        stringField148 = "";
        bitField12 = (bitField12 & ~0x00800000);
        longField327 = 0L;
        bitField12 = (bitField12 & ~0x01000000);
        longField328 = 0L;
        bitField12 = (bitField12 & ~0x02000000);
        longField329 = 0L;
        bitField12 = (bitField12 & ~0x04000000);
        longField330 = 0L;
        bitField12 = (bitField12 & ~0x08000000);
        stringField149 = "";
        bitField12 = (bitField12 & ~0x10000000);
        // bytesField10 gets the shared bytes constant, with presence bit 0x20000000 of bitField12.
        bytesField10 = com.google.protobuf.j.a;
        bitField12 = (bitField12 & ~0x20000000);
        longField331 = 0L;
        bitField12 = (bitField12 & ~0x40000000);
        stringField150 = "";
        bitField12 = (bitField12 & ~0x80000000);
        stringField151 = "";
        // Position 416 begins bitField13 with stringField151; bytesField11 follows two positions
        // later at 0x00000004.
        bitField13 = (bitField13 & ~0x00000001);
        stringField152 = "";
        bitField13 = (bitField13 & ~0x00000002);
        bytesField11 = com.google.protobuf.j.a;
        bitField13 = (bitField13 & ~0x00000004);
        stringField153 = "";
        bitField13 = (bitField13 & ~0x00000008);
        stringField154 = "";
        bitField13 = (bitField13 & ~0x00000010);
        longField332 = 0L;
        bitField13 = (bitField13 & ~0x00000020);
        stringField155 = "";
        bitField13 = (bitField13 & ~0x00000040);
        longField333 = 0L;
        bitField13 = (bitField13 & ~0x00000080);
        stringField156 = "";
        bitField13 = (bitField13 & ~0x00000100);
        stringField157 = "";
        bitField13 = (bitField13 & ~0x00000200);
        longField334 = 0L;
        bitField13 = (bitField13 & ~0x00000400);
        stringField158 = "";
        bitField13 = (bitField13 & ~0x00000800);
        longField335 = 0L;
        bitField13 = (bitField13 & ~0x00001000);
        longField336 = 0L;
        bitField13 = (bitField13 & ~0x00002000);
        longField337 = 0L;
        bitField13 = (bitField13 & ~0x00004000);
        longField338 = 0L;
        bitField13 = (bitField13 & ~0x00008000);
        longField339 = 0L;
        bitField13 = (bitField13 & ~0x00010000);
        longField340 = 0L;
        bitField13 = (bitField13 & ~0x00020000);
        longField341 = 0L;
        bitField13 = (bitField13 & ~0x00040000);
        longField342 = 0L;
        bitField13 = (bitField13 & ~0x00080000);
        stringField159 = "";
        bitField13 = (bitField13 & ~0x00100000);
        longField343 = 0L;
        bitField13 = (bitField13 & ~0x00200000);
        longField344 = 0L;
        bitField13 = (bitField13 & ~0x00400000);
        longField345 = 0L;
        bitField13 = (bitField13 & ~0x00800000);
        longField346 = 0L;
        bitField13 = (bitField13 & ~0x01000000);
        longField347 = 0L;
        bitField13 = (bitField13 & ~0x02000000);
        longField348 = 0L;
        bitField13 = (bitField13 & ~0x04000000);
        longField349 = 0L;
        bitField13 = (bitField13 & ~0x08000000);
        longField350 = 0L;
        bitField13 = (bitField13 & ~0x10000000);
        longField351 = 0L;
        bitField13 = (bitField13 & ~0x20000000);
        longField352 = 0L;
        bitField13 = (bitField13 & ~0x40000000);
        longField353 = 0L;
        bitField13 = (bitField13 & ~0x80000000);
        longField354 = 0L;
        // Position 448 begins bitField14, the last presence word touched, starting with
        // longField354.
        bitField14 = (bitField14 & ~0x00000001);
        longField355 = 0L;
        bitField14 = (bitField14 & ~0x00000002);
        longField356 = 0L;
        bitField14 = (bitField14 & ~0x00000004);
        longField357 = 0L;
        bitField14 = (bitField14 & ~0x00000008);
        longField358 = 0L;
        bitField14 = (bitField14 & ~0x00000010);
        longField359 = 0L;
        bitField14 = (bitField14 & ~0x00000020);
        longField360 = 0L;
        bitField14 = (bitField14 & ~0x00000040);
        stringField160 = "";
        bitField14 = (bitField14 & ~0x00000080);
        longField361 = 0L;
        bitField14 = (bitField14 & ~0x00000100);
        longField362 = 0L;
        // The last mask used is 0x00000200, bit 9, so bitField14 uses only its low ten bits and
        // the sequence covers 14 × 32 + 10 = 458 fields. Higher bits of bitField14 are never
        // masked here. A field given a bit already owned by another would, when cleared, also wipe
        // the other field's presence.
        bitField14 = (bitField14 & ~0x00000200);
        // Returning the same builder lets further calls chain straight onto the result of clear_2;
        // no new builder object is made, so every reference to this builder sees the cleared
        // state.
        return this;
      }
    }
  }
}
