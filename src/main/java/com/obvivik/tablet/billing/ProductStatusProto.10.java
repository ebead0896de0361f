/*
 * Defines a protocol-buffer lite message type, ProductStatus, and the Builder used to assemble it,
 * both nested inside the ProductStatusProto holder class. Data comes in by parsing a byte stream
 * through PARSER, or by filling a Builder. A Builder can be obtained empty from newBuilder(), or
 * pre-filled from an existing message through newBuilder(prototype) or toBuilder(). The Builder
 * keeps hundreds of private long, boolean, int, string and list fields, and each one starts at a
 * fixed default value. One default instance is created when ProductStatus is initialized and is
 * held in a static final field for the rest of the run.
 */
package com.obvivik.tablet.billing;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested types. It is final, so no class can extend it, and all
 * the behaviour lives in ProductStatus and its Builder.
 */
public final class ProductStatusProto {

  /**
   * Read-side view shared by the message and its Builder. Because both implement it, code that
   * only reads values can accept either one. It declares nothing beyond what MessageLiteOrBuilder
   * already provides.
   */
  public interface ProductStatusOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  /**
   * Message value in the usual protobuf-lite pattern: instances come from parsing or from a
   * Builder, and a changed copy is made by going back through a Builder. The class is final, so no
   * subclass can change how it is parsed or built.
   */
  public static final class ProductStatus extends
      com.google.protobuf.GeneratedMessageLite
      implements ProductStatusOrBuilder {

    /**
     * Declared final with no initializer, so the static block at the end of this class must assign
     * it exactly once, and the compiler rejects any path that leaves it unassigned.
     */
    private static final ProductStatus defaultInstance;

    /**
     * Java serialization calls writeReplace and writes whatever object it returns in place of this
     * message. Delegating to the superclass leaves that replacement to GeneratedMessageLite, so
     * the serialized form follows the library rather than this class's own field layout.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Reads the stream to its end and decodes it as one ProductStatus. An I/O failure, or bytes
     * that are not a valid encoding, surfaces as IOException, because the library's
     * InvalidProtocolBufferException is a subclass of it. Since the whole stream is consumed,
     * several messages written back to back cannot be split apart with this method.
     */
    public static ProductStatus parseFrom(InputStream stream) throws IOException {
      return PARSER.parseFrom(stream);
    }

    /**
     * Every builder starts here, because the Builder constructor is private and create() is its
     * only caller. The returned builder holds only default values.
     */
    public static Builder newBuilder() { return Builder.create(); }

    /**
     * Instance form of newBuilder(). It ignores this message's values and returns an empty
     * builder, so use toBuilder() when the current values must be kept.
     */
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Starts from an empty builder and merges prototype into it. Singular values set in prototype
     * are copied over, and repeated values are appended to the builder's still-empty lists, so the
     * result begins as a copy of prototype.
     */
    public static Builder newBuilder(ProductStatus prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * Copies this message's current values into a fresh builder. Later edits to that builder leave
     * this message unchanged, which is why a modified message is derived by calling toBuilder(),
     * setting values, then building a new message from the builder.
     */
    public Builder toBuilder() { return newBuilder(this); }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Holds the values of a message under construction. It extends the library's generic lite
     * Builder, parameterized by ProductStatus and by itself, so inherited methods such as
     * mergeFrom return Builder and can be chained without casts.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ProductStatus, Builder>
        implements ProductStatusOrBuilder {

      // Construct using ProductStatus.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Private factory called only from ProductStatus.newBuilder(). Each call yields an
       * independent builder, so two callers never share field state.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * The long members start at 0L, the Java default, until something assigns them. There are
       * 266 of them, longField1 through longField266, interleaved with the int and boolean members
       * below.
       */
      private long longField1;

      private long longField2;

      private long longField3;

      private long longField4;

      private long longField5;

      private long longField6;

      private long longField7;

      private long longField8;

      private long longField9;

      private long longField10;

      private long longField11;

      private long longField12;

      private long longField13;

      private long longField14;

      private long longField15;

      /**
       * The int members bitField0 through bitField14 have no initializer, so all fifteen start at
       * 0 in every new builder. Each int holds 32 bits, so the fifteen together span 15 × 32 = 480
       * bit positions.
       */
      private int bitField0;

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

      private int bitField1;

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

      private int bitField2;

      private long longField73;

      private long longField74;

      /**
       * First of the boolean members. All eighteen, flagField1 through flagField18, start as
       * false, so a builder that never assigns one holds false rather than a separate unset value.
       */
      private boolean flagField1;

      private long longField75;

      private boolean flagField2;

      private long longField76;

      private long longField77;

      private long longField78;

      private long longField79;

      private long longField80;

      private long longField81;

      private long longField82;

      private long longField83;

      private long longField84;

      private long longField85;

      private long longField86;

      private long longField87;

      private long longField88;

      private long longField89;

      private long longField90;

      private long longField91;

      private long longField92;

      private long longField93;

      private long longField94;

      private long longField95;

      private int bitField3;

      private long longField96;

      private long longField97;

      private long longField98;

      private long longField99;

      private long longField100;

      private long longField101;

      private long longField102;

      private long longField103;

      private long longField104;

      private long longField105;

      private long longField106;

      private long longField107;

      private boolean flagField3;

      private long longField108;

      private long longField109;

      private long longField110;

      private long longField111;

      private long longField112;

      private long longField113;

      private long longField114;

      private long longField115;

      private long longField116;

      private long longField117;

      private long longField118;

      private long longField119;

      private long longField120;

      private long longField121;

      private long longField122;

      private long longField123;

      private long longField124;

      private long longField125;

      private long longField126;

      private int bitField4;

      private long longField127;

      private long longField128;

      private long longField129;

      private long longField130;

      private long longField131;

      private long longField132;

      private long longField133;

      private long longField134;

      private long longField135;

      private long longField136;

      private long longField137;

      private long longField138;

      private long longField139;

      private long longField140;

      private long longField141;

      private long longField142;

      private long longField143;

      private long longField144;

      private long longField145;

      private long longField146;

      private long longField147;

      private long longField148;

      private long longField149;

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

      private long longField163;

      private int bitField5;

      private long longField164;

      private boolean flagField4;

      private long longField165;

      private long longField166;

      private long longField167;

      private long longField168;

      private long longField169;

      private long longField170;

      private boolean flagField5;

      private long longField171;

      private long longField172;

      private long longField173;

      private long longField174;

      private long longField175;

      private boolean flagField6;

      private boolean flagField7;

      private boolean flagField8;

      private boolean flagField9;

      private long longField176;

      private long longField177;

      private long longField178;

      private long longField179;

      private long longField180;

      private long longField181;

      private long longField182;

      private long longField183;

      private long longField184;

      private boolean flagField10;

      private long longField185;

      private long longField186;

      private long longField187;

      private long longField188;

      private int bitField6;

      private long longField189;

      private long longField190;

      private long longField191;

      private long longField192;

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

      private long longField209;

      private boolean flagField11;

      private boolean flagField12;

      private boolean flagField13;

      private boolean flagField14;

      private boolean flagField15;

      private boolean flagField16;

      private long longField210;

      private boolean flagField17;

      private long longField211;

      private long longField212;

      private long longField213;

      private long longField214;

      private long longField215;

      private long longField216;

      private long longField217;

      private long longField218;

      private long longField219;

      private long longField220;

      private long longField221;

      private int bitField7;

      private long longField222;

      private long longField223;

      private long longField224;

      private long longField225;

      private long longField226;

      private long longField227;

      private long longField228;

      private long longField229;

      private long longField230;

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

      private boolean flagField18;

      private long longField246;

      private long longField247;

      private long longField248;

      private long longField249;

      private long longField250;

      private long longField251;

      private long longField252;

      private long longField253;

      private long longField254;

      private int bitField8;

      private long longField255;

      private long longField256;

      private long longField257;

      private long longField258;

      /**
       * bitField9 through bitField14 are declared back to back, with no long members between them.
       * Like the earlier int members, each starts at 0.
       */
      private int bitField9;

      private int bitField10;

      private int bitField11;

      private int bitField12;

      private int bitField13;

      private int bitField14;

      private long longField259;

      private long longField260;

      private long longField261;

      private long longField262;

      private long longField263;

      private long longField264;

      private long longField265;

      /**
       * Last of the primitive members. Everything above this point holds a zero or false default.
       * The string and list members that follow start as non-null objects instead.
       */
      private long longField266;

      /**
       * Starts as the library's LazyStringArrayList.EMPTY, which is one shared object in every
       * builder. That instance is unmodifiable, so adding to it directly throws
       * UnsupportedOperationException. It must be replaced by a new mutable list before any
       * element is added.
       */
      private com.google.protobuf.LazyStringList stringListField1 = com.google.protobuf.LazyStringArrayList.EMPTY;

      /**
       * Typed as Object rather than String, so the member can hold a value of another type, such
       * as a library ByteString, without converting it. Like every such member it starts as the
       * empty string, so an untouched builder holds "" here, not null.
       */
      private Object stringField1 = "";

      private Object stringField2 = "";

      /**
       * Collections.emptyList() returns a shared immutable list, so calling add or set on it
       * throws UnsupportedOperationException. A new list must take its place before integers are
       * appended. Because the element type is Integer, each element is boxed.
       */
      private List<Integer> integerList1 =
        Collections.emptyList();

      private Object stringField3 = "";

      private Object stringField4 = "";

      private Object stringField5 = "";

      private Object stringField6 = "";

      private Object stringField7 = "";

      private Object stringField8 = "";

      private Object stringField9 = "";

      private Object stringField10 = "";

      /**
       * Second integer list. It has the same empty, immutable start as integerList1 and needs the
       * same swap to a fresh list before any write.
       */
      private List<Integer> integerList2 =
        Collections.emptyList();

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

      private Object stringField42 = "";

      private Object stringField43 = "";

      private Object stringField44 = "";

      private Object stringField45 = "";

      private Object stringField46 = "";

      private Object stringField47 = "";

      private Object stringField48 = "";

      private Object stringField49 = "";

      private Object stringField50 = "";

      private Object stringField51 = "";

      private Object stringField52 = "";

      private Object stringField53 = "";

      private Object stringField54 = "";

      private Object stringField55 = "";

      private Object stringField56 = "";

      private Object stringField57 = "";

      private Object stringField58 = "";

      private Object stringField59 = "";

      private Object stringField60 = "";

      private Object stringField61 = "";

      private Object stringField62 = "";

      private Object stringField63 = "";

      private Object stringField64 = "";

      private Object stringField65 = "";

      private Object stringField66 = "";

      private Object stringField67 = "";

      private Object stringField68 = "";

      private Object stringField69 = "";

      private Object stringField70 = "";

      private Object stringField71 = "";

      private Object stringField72 = "";

      private Object stringField73 = "";

      private Object stringField74 = "";

      /**
       * Another list starting at the shared empty instance. stringListField1 through
       * stringListField11 all begin as that single object, so comparing any two of them with ==
       * gives true until each one is replaced.
       */
      private com.google.protobuf.LazyStringList stringListField2 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private Object stringField75 = "";

      private Object stringField76 = "";

      private Object stringField77 = "";

      private Object stringField78 = "";

      private Object stringField79 = "";

      private Object stringField80 = "";

      private Object stringField81 = "";

      private Object stringField82 = "";

      private Object stringField83 = "";

      private Object stringField84 = "";

      private Object stringField85 = "";

      private Object stringField86 = "";

      private com.google.protobuf.LazyStringList stringListField3 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private Object stringField87 = "";

      private Object stringField88 = "";

      private Object stringField89 = "";

      private Object stringField90 = "";

      private Object stringField91 = "";

      private Object stringField92 = "";

      private Object stringField93 = "";

      private Object stringField94 = "";

      private Object stringField95 = "";

      private com.google.protobuf.LazyStringList stringListField4 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private com.google.protobuf.LazyStringList stringListField5 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private Object stringField96 = "";

      private Object stringField97 = "";

      private Object stringField98 = "";

      private Object stringField99 = "";

      private Object stringField100 = "";

      private Object stringField101 = "";

      private Object stringField102 = "";

      private Object stringField103 = "";

      private Object stringField104 = "";

      private Object stringField105 = "";

      private Object stringField106 = "";

      private com.google.protobuf.LazyStringList stringListField6 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private Object stringField107 = "";

      private Object stringField108 = "";

      private com.google.protobuf.LazyStringList stringListField7 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private Object stringField109 = "";

      private com.google.protobuf.LazyStringList stringListField8 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private Object stringField110 = "";

      private Object stringField111 = "";

      private Object stringField112 = "";

      private Object stringField113 = "";

      private Object stringField114 = "";

      private Object stringField115 = "";

      private Object stringField116 = "";

      private Object stringField117 = "";

      private Object stringField118 = "";

      private Object stringField119 = "";

      private Object stringField120 = "";

      private Object stringField121 = "";

      private Object stringField122 = "";

      private Object stringField123 = "";

      private Object stringField124 = "";

      private Object stringField125 = "";

      private Object stringField126 = "";

      private Object stringField127 = "";

      private Object stringField128 = "";

      private Object stringField129 = "";

      private Object stringField130 = "";

      private Object stringField131 = "";

      private Object stringField132 = "";

      private Object stringField133 = "";

      private Object stringField134 = "";

      private Object stringField135 = "";

      private Object stringField136 = "";

      private Object stringField137 = "";

      private Object stringField138 = "";

      private Object stringField139 = "";

      private com.google.protobuf.LazyStringList stringListField9 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private Object stringField140 = "";

      private Object stringField141 = "";

      private Object stringField142 = "";

      private Object stringField143 = "";

      private Object stringField144 = "";

      private Object stringField145 = "";

      private Object stringField146 = "";

      private Object stringField147 = "";

      private Object stringField148 = "";

      private Object stringField149 = "";

      private Object stringField150 = "";

      private com.google.protobuf.LazyStringList stringListField10 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private Object stringField151 = "";

      private Object stringField152 = "";

      private Object stringField153 = "";

      private com.google.protobuf.LazyStringList stringListField11 = com.google.protobuf.LazyStringArrayList.EMPTY;

      private Object stringField154 = "";

      private Object stringField155 = "";

      private Object stringField156 = "";

      private Object stringField157 = "";

      private Object stringField158 = "";

      private Object stringField159 = "";

      private Object stringField160 = "";

      /**
       * Last string member. All 161 members, stringField1 through stringField161, start as "", so
       * an unassigned one reads as the empty string rather than null.
       */
      private Object stringField161 = "";

    }

    static {
      // Runs once, when ProductStatus is initialized, and that happens before any of its static
      // methods such as parseFrom or newBuilder can run. So defaultInstance is assigned before any
      // caller can reach it.
      defaultInstance = new ProductStatus(true);
    }
  }
}
