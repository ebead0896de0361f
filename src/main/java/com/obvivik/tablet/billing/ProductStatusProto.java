/*
 * Holds a wide record of optional numeric and text values, plus a few integer lists, as one
 * message type, ProductStatus, nested in a holder class alongside the read-side interface it
 * implements. Each scalar or text field is paired with a presence bit in one of three int masks,
 * bitField0_, bitField1_ and bitField2_. The has methods read only those bits, and the get methods
 * read only the fields. Text fields are typed Object so they can hold either a String or a c; the
 * first get swaps a String for the result of c.a, and later gets return that stored object. List
 * fields carry no presence bit and are returned as stored.
 */
/*
 * Holds one status record made of optional string values and 64-bit numeric values, each kept in
 * its own private field and exposed through a getter. Most values are paired with a has-method
 * that tests a single presence bit in bitField2_, bitField3_ or bitField4_. String getters convert
 * a String held in the field through c.a on first read and store the result back, so later reads
 * skip the conversion. Numeric getters return the stored long as it is, so callers check the
 * matching has-method to tell an unset value from a real zero.
 */
/*
 * Holds one product-status record as a protocol-buffer style message: dozens of optional numeric,
 * string and boolean fields plus two string lists, each read through accessor methods. Whether an
 * optional field is present is recorded as one bit in one of three int words. Each has-method
 * masks out a single bit, and the matching getter returns the stored value whether or not that bit
 * is set. String fields keep either a String or a ByteString in an Object slot. The first getter
 * call encodes a String as UTF-8 and stores the result back, so later calls return that same
 * ByteString.
 */
/*
 * Holds one protocol-buffer message, ProductStatus, that carries many optional status values:
 * counters and states stored as long, text stored as String or UTF-8 ByteString, and five repeated
 * string lists. Each optional field is paired with a presence bit spread across three int words,
 * bitField6_, bitField7_ and bitField8_. A has method tests that one bit, while the matching get
 * method returns the stored value without looking at it. Text fields sit in plain Object fields,
 * and the first ByteString read replaces a String with its encoded bytes, so reading changes the
 * object's internal state. Repeated fields have no presence bit and are returned as the stored
 * list.
 */
/*
 * Exposes read-only access to one ProductStatus record. Each optional value has a has-method that
 * tests a single presence bit, and a getter that returns the stored value. For the values shown,
 * the presence bits run in a fixed order: from the top bit of bitField8_, through all of
 * bitField9_ and bitField10_, and into the low twelve bits of bitField11_. Getters never look at
 * these bits, so a caller learns whether a value was set only by calling the matching has-method
 * first. String-typed values sit in Object fields holding either a String or a c, and the Bytes
 * accessors settle each such field on a c.
 */
/*
 * Exposes one product-status record as a read-only set of accessor pairs. Each field has a
 * has-method that tests one bit in bitField11_, bitField12_ or bitField13_, and a getter that
 * returns the stored value without checking that bit. String-like fields sit in an Object slot
 * that holds either a java.lang.String or a Protocol Buffers ByteString. On the first getter call
 * a String is encoded to UTF-8, written back into its slot as a ByteString and returned, so later
 * calls skip the encoding. No method here assigns the numeric fields or the bit words; the only
 * writes are these ByteString cache stores.
 */
/*
 * Holds one message's status fields, each read through a presence bit in a shared int and a
 * separate value field; the app-name field swaps its String for encoded bytes on first byte
 * access.
 */
/*
 * Turns a large status record into protocol buffer wire data. ProductStatus keeps one private
 * field per value, plus int masks bitField0_ to bitField13_ whose bits record which values have
 * been set. writeTo first calls getSerializedSize so the cached byte counts of the two packed
 * integer lists are ready. It then walks every field in ascending field-number order, writing a
 * single value only when its mask bit is on and writing each list element by element.
 * isInitialized caches its answer in memoizedIsInitialized, and the empty ProductStatusOrBuilder
 * interface only extends com.google.protobuf.n.
 */
/*
 * Computes the serialized size of the ProductStatus message once and caches it. getSerializedSize
 * walks fourteen int presence words, bitField0_ through bitField13_, bit by bit in a fixed order.
 * For every set bit it adds the result of a CodedOutputStream call that takes a number, rising
 * from 1 to 679, together with the matching value. Repeated lists carry no presence bit: loops
 * placed between the checks add their element sums whenever a list is non-empty, and two of them
 * also record a sub-total in a memo field of their own. All values and presence bits must be final
 * before the first call, because nothing here resets the cached total.
 */
/*
 * Defines a protocol-buffer lite message type, ProductStatus, and the Builder used to assemble it,
 * both nested inside the ProductStatusProto holder class. Data comes in by parsing a byte stream
 * through PARSER, or by filling a Builder. A Builder can be obtained empty from newBuilder(), or
 * pre-filled from an existing message through newBuilder(prototype) or toBuilder(). The Builder
 * keeps hundreds of private long, boolean, int, string and list fields, and each one starts at a
 * fixed default value. One default instance is created when ProductStatus is initialized and is
 * held in a static final field for the rest of the run.
 */
/*
 * Holds the builder-side state of a protobuf message, ProductStatus, and the method that resets
 * that state. The Builder keeps one Java field per message field, plus int words named bitField0,
 * bitField1 and so on. Each word stores one presence bit per field, recording whether that field
 * has been set. clear_2 first calls the superclass version, then walks every field in presence-bit
 * order. For each field it writes the type's default (0L, false, "", an empty list or the shared
 * bytes constant) and masks off that field's bit. Afterwards the builder reports no field as set,
 * and the same object is returned so calls can chain.
 */
/*
 * Builds one flat record of several hundred optional product, license, device, scan and cleanup
 * values, plus a nested Builder that stages each value in a field ending in Builder.
 * Builder.buildPartial copies every staged value into a new ProductStatus and packs the presence
 * bits from the builder's fifteen int words into the message's fourteen words. build adds the
 * isInitialized check, and clone goes back through buildPartial. Each list field uses a builder
 * bit as its not-yet-wrapped flag but gets no message bit. So every list field passed pushes the
 * message bit positions of later fields one place below their builder positions.
 */
/*
 * Merges one ProductStatus message into its Builder. mergeFrom walks every field in a fixed order,
 * asks the source message whether that field is set, and copies only the set values into the
 * builder. Numeric, boolean and enum-like single values go through the builder's setters.
 * Object-typed single values are copied by plain assignment, with the field's bit turned on by
 * hand in one of the int words bitField0 to bitField14, one bit per field in field order. Repeated
 * values are appended rather than replaced, and the builder returns itself so merges can be
 * chained.
 */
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
import java.util.List;
import com.google.protobuf.c;
import com.google.protobuf.g;
import com.google.protobuf.n;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.ArrayList;
/**
 * Only nested types are declared inside; the outer class keeps no fields of its own, so all state
 * lives in ProductStatus instances.
 */
/**
 * Outer holder whose only members are the nested read interface and the record class; callers
 * reach the record through it.
 */
/**
 * Outer holder class with no state of its own; it only nests the message interface and its
 * implementation.
 */
/**
 * Outer holder class with no state of its own; in the shown code it only nests the message type
 * and its read interface.
 */
// Accessors of the nested ProductStatus message that read its Zen, AAV, TU, BAV,
// WTU, VPN, SLVPN and business console values. String fields are converted to
// bytes on first access and cached in place.
/**
 * Final outer holder with no members of its own; it exists only to scope the nested interface and
 * message class below, so the class cannot be subclassed.
 */
/**
 * Only a holder for the nested message types; it has no state or behaviour of its own, so every
 * field and write step lives in ProductStatus.
 */
// Serialized-size calculation of the nested ProductStatus message. The remaining members of
// these classes (bit fields 0 to 8, most field values and their getters) are declared in other parts.
/**
 * Serves only as a namespace for the nested types. It is final, so no class can extend it, and all
 * the behaviour lives in ProductStatus and its Builder.
 */
/**
 * Final, and with no members of its own in what is shown here, so it acts as a namespace: callers
 * reach the message as ProductStatusProto.ProductStatus and its builder as
 * ProductStatusProto.ProductStatus.Builder, and no subclass can add to it.
 */
/**
 * Only holds the nested read interface and the message class; all state lives in ProductStatus and
 * its Builder.
 */
/**
 * Outer holder class. In the code shown it has no behaviour of its own and only nests the
 * ProductStatus message type; because it is final it cannot be extended.
 */
/**
 * Outer holder class that only nests the message, builder and shared interface; it is final, so it
 * cannot be subclassed.
 */
/**
 * Final and holding only nested types, so it serves as a namespace that is never subclassed; all
 * behaviour lives in ProductStatus and its Builder.
 */
public final class ProductStatusProto {

 /**
  * Empty body: it only joins the message and its Builder under one type, so code can accept either
  * one through ProductStatusOrBuilder.
  */

    /**
     * Marker type implemented by both ProductStatus and its Builder, so code that only reads
     * fields can accept either one. It declares no members of its own beyond those of
     * MessageLiteOrBuilder.
     */

    /**
     * Shared type for both the finished message and its Builder, so code that only reads values
     * can accept either one; the body adds nothing to what com.google.protobuf.n declares.
     */

  /**
   * Read-side view shared by the message and its Builder. Because both implement it, code that
   * only reads values can accept either one. It declares nothing beyond what MessageLiteOrBuilder
   * already provides.
   */

  /**
   * Adds no methods to com.google.protobuf.n; ProductStatus implements it, so callers can hold the
   * message through this type.
   */

    /**
     * Declares no methods of its own, so code typed against it sees only what the parent interface
     * declares and none of the has/get accessors that ProductStatus adds.
     */

    /**
     * Declares no members of its own; it joins n to ProductStatus, which implements it, so code
     * can refer to either through one type.
     */

    /**
     * Read-side interface that the message implements; it declares no members of its own, so
     * everything it offers comes from the type it extends.
     */

    /**
     * Read-side contract that ProductStatus implements; its body declares nothing beyond what it
     * inherits.
     */

  /**
   * Read-side contract of the record; it declares nothing beyond what it inherits from n, and
   * ProductStatus below is its implementation.
   */

    /**
     * Declares nothing beyond what it inherits from n, so ProductStatus satisfies it by providing
     * n's members, and callers can depend on this interface instead of the concrete class.
     */
    public interface ProductStatusOrBuilder
            extends com.google.protobuf.n {
    }
    /**
     * The message type is final and exposes one shared default instance. New values are meant to
     * be assembled through the nested Builder and its setters rather than by changing this object.
     */

    /**
     * Message type on the lite runtime, built by filling a Builder or by parsing bytes through
     * mergeFrom. It implements ProductStatusOrBuilder so it can be passed wherever the builder's
     * read view is accepted.
     */

    /**
     * An immutable-style record of hundreds of optional status values, read through has and get
     * methods. It implements ProductStatusOrBuilder, as the Builder does, so code that only reads
     * values can accept either one. The fields declared here are the message-side storage that
     * Builder.mergeFrom reads through their trailing-underscore names, such as other.domain_. The
     * builder keeps parallel fields without the underscore.
     */

    /**
     * Message whose private fields are filled by Builder.buildPartial through direct field access
     * from the nested class, not through setters. Every scalar field gets the builder's value even
     * when its presence bit stays clear. A reader must therefore check the matching bit in the
     * bitField words to tell an explicitly set zero, false or empty value from an unset one. List
     * fields have no presence bit at all, so for them only the list contents carry information.
     */

  /**
   * Message type that extends com.google.protobuf.g; because both it and its nested Builder
   * implement ProductStatusOrBuilder, code typed against that interface can accept either a
   * finished message or a builder that is still being filled.
   */

  /**
   * Message value in the usual protobuf-lite pattern: instances come from parsing or from a
   * Builder, and a changed copy is made by going back through a Builder. The class is final, so no
   * subclass can change how it is parsed or built.
   */

  /**
   * Product status message; every field is written only when its presence bit is set.
   */
    /**
     * One record with dozens of optional fields. Each field's presence is a single bit, packed 32
     * to a word across three int fields, rather than a boolean per field; the getters never
     * consult those bits, so a caller must call the matching has-method first to tell "unset"
     * apart from a real zero or empty value.
     */

    /**
     * Every accessor reads fields of this instance only. The four int words bitField8_ to
     * bitField11_ hold one presence bit per optional value, and each has-method masks exactly one
     * of them. Nothing here writes a presence bit, so calling these methods never changes what a
     * has-method reports.
     */

    /**
     * Message type whose accessors read from the fields declared below. Apart from the one-time
     * String-to-ByteString swap in its text getters, none of the shown accessors writes a presence
     * bit or a stored value.
     */

    /**
     * Message implementation. Apart from the lazy String-to-ByteString swap inside the string
     * getters, its accessors only read fields.
     */
  /**
   * Each value lives in a private field read through a getter. The getters never consult the
   * presence bits, so a value that was never set still reads as whatever the field holds.
   */

    /**
     * Each value sits in its own private field, exposed through a has/get pair or, for list
     * fields, a single get. Has and get methods never call one another: a has method reads one bit
     * and a get method reads one field. Callers that need to know whether a value was supplied
     * must ask has first.
     */
    public static final class ProductStatus extends
            com.google.protobuf.g
            implements
            ProductStatusOrBuilder {
        /**
         * One instance is created when the class initializes and is kept for the life of the
         * class. Code can compare against it or start from it instead of allocating a fresh empty
         * message.
         */
        /**
         * Built once during class initialisation with the boolean constructor, and held for the
         * life of the class. Builder.mergeFrom compares its argument against getDefaultInstance()
         * with ==, not equals. Only this exact object takes the early return there; a separately
         * built message whose contents happen to match still runs the full field-by-field merge.
         */
        /**
         * Created once during class initialization through the boolean-argument constructor rather
         * than through Builder, so buildPartial never runs for this object and none of its
         * presence words are packed by that method.
         */
    /**
     * Built exactly once, when ProductStatus is initialized, through the constructor that takes a
     * boolean; being static final, this one reference is shared by every caller and never replaced
     * afterwards.
     */
        /**
         * A single shared instance, built once when the class is initialized and never reassigned
         * because the field is static final. Every reader gets the same object, so the sizes
         * cached in its memo fields are shared by all of them.
         */
    /**
     * Created once, during class initialization, through the constructor that takes a boolean;
     * being static and final, every caller that reaches it gets the same object.
     */
        /**
         * Built once during class initialisation through the boolean constructor and shared by
         * every caller that reaches it; because it is static final, the reference can never be
         * replaced at run time.
         */

        /**
         * One shared instance is built when the class is initialised, through the constructor
         * taking a boolean. As a static final field it is created once and never reassigned.
         */

        /**
         * Single shared instance, built once through the boolean constructor when the class is
         * initialised; every reader of this field gets the same object.
         */

        /**
         * One shared instance, built during class initialisation through the constructor that
         * takes a boolean; every use of defaultInstance sees this same object.
         */
    /**
     * Created once, during class initialisation, through the boolean constructor. Every caller
     * that reads it shares the same object, including the field caches its string getters fill in.
     */

        /**
         * Static final, so it is created once during class initialisation, never reassigned, and
         * the same reference is shared by every user.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(true);

        /**
         * Returns the shared static PARSER on every call rather than building one, so all
         * instances hand out the same parser object.
         */
        @Override
        public com.google.protobuf.o<ProductStatus>
                getParserForType() {
            return PARSER;
        }

        // Presence of the optional fields is tracked in bitField0_, bitField1_ and bitField2_.
        private int bitField0_;
        private long product_;

        /**
         * Masks out one bit and compares it with the mask, so other bits never affect the answer.
         * Example: with bitField0_ = 0x0000000D (binary 1101), 0x0D & 0x01 = 0x01 gives true,
         * while hasProductVersionPrimary gives 0x0D & 0x02 = 0, so false.
         */
        public boolean hasProduct() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the field without checking bit 0x00000001, so when hasProduct is false the
         * result is whatever the field holds, 0 if never assigned. A 0 here cannot be told apart
         * from a real 0 without calling hasProduct.
         */
        public long getProduct() {
            return product_;
        }

        private long productVersionPrimary_;

        public boolean hasProductVersionPrimary() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getProductVersionPrimary() {
            return productVersionPrimary_;
        }

        private long productVersionSecondary_;

        public boolean hasProductVersionSecondary() {
            // With bitField0_ = 0x0000000D, 0x0D & 0x04 = 0x04 gives true even though the bit just
            // below is clear; bits are independent and need not be set in any order.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public long getProductVersionSecondary() {
            return productVersionSecondary_;
        }

        private long productBuildNumber_;

        public boolean hasProductBuildNumber() {
            // 0x08 is the fourth bit; bitField0_ = 0x0000000D also reads as set here, since 0x0D &
            // 0x08 = 0x08.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public long getProductBuildNumber() {
            return productBuildNumber_;
        }

        /**
         * No presence bit exists for this field and no has method reads one; licensesCount_ takes
         * 0x00000010 right after productBuildNumber_'s 0x00000008.
         */
        private com.google.protobuf.k buildName_;

        public List<String> getBuildName() {
            return buildName_;
        }

        private long licensesCount_;

        /**
         * Example: bitField0_ = 0x00000018 sets this bit together with hasProductBuildNumber's
         * 0x00000008.
         */
        public boolean hasLicensesCount() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public long getLicensesCount() {
            return licensesCount_;
        }

        private long licenseSubscriptionLength_;

        public boolean hasLicenseSubscriptionLength() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public long getLicenseSubscriptionLength() {
            return licenseSubscriptionLength_;
        }

        private long licensingStage_;

        public boolean hasLicensingStage() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public long getLicensingStage() {
            return licensingStage_;
        }

        private long remainingDaysUntilExpiration_;

        /**
         * 0x00000080 closes the lowest byte of bitField0_, so bitField0_ & 0xFF shows at once the
         * eight presence bits from product through this field.
         */
        public boolean hasRemainingDaysUntilExpiration() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public long getRemainingDaysUntilExpiration() {
            return remainingDaysUntilExpiration_;
        }

        /**
         * Typed Object because it holds either a String or a c, and which one changes after the
         * first getProgramLanguageIsoCode call, so code reading the field directly must handle
         * both types.
         */
        private Object programLanguageIsoCode_;

        /**
         * Presence is tracked only by bit 0x00000100, not by whether the field is null or a
         * String; the getter below ignores the bit.
         */
        public boolean hasProgramLanguageIsoCode() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        // String fields are converted to bytes on first access and the bytes are cached in the field.
        public com.google.protobuf.c getProgramLanguageIsoCode() {
            // Reads the field once into a local so that the type test and the cast or conversion
            // below act on the same reference.
            Object ref = programLanguageIsoCode_;
            // A null field fails instanceof and falls to the else branch, where casting null
            // returns null, so an unfilled text field yields null rather than an exception.
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                // Writing the converted value back means later calls find a c and return it
                // directly. The write is unsynchronised, so two threads that both still see the
                // String may each call c.a, and the field keeps whichever result was written last.
                programLanguageIsoCode_ = b;
                return b;
            } else {
                // Any non-String value is cast unchecked; a field holding some other type would
                // throw ClassCastException here.
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Same two-type shape and convert-once getter as programLanguageIsoCode_, with bit
         * 0x00000200. The field name begins with oS while its accessors use Os, so a rename must
         * touch all three.
         */
        private Object oSRegionalSettings_;

        public boolean hasOsRegionalSettings() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public com.google.protobuf.c getOsRegionalSettings() {
            Object ref = oSRegionalSettings_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                oSRegionalSettings_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Repeated values kept as a list with no presence bit, so null or emptiness, not a has
         * method, shows whether any were supplied; screenResolutionWidth_ after it takes
         * 0x00000400, the bit right after 0x00000200.
         */
        private List<Integer> oSVersion_;

        /**
         * Returns the field's own list reference with no copy made here, so whatever the caller
         * does acts on the list this message holds; a null field returns null.
         */
        public List<Integer> getOsVersionList() {
            return oSVersion_;
        }

        private long screenResolutionWidth_;

        public boolean hasScreenResolutionWidth() {
            // Example: bitField0_ = 0x00000C00 sets both this bit and height's 0x00000800, but
            // nothing in the class requires width and height to be present together.
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        public long getScreenResolutionWidth() {
            return screenResolutionWidth_;
        }

        private long screenResolutionHeight_;

        public boolean hasScreenResolutionHeight() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        /**
         * Returns the raw height even when hasScreenResolutionHeight is false.
         */
        public long getScreenResolutionHeight() {
            return screenResolutionHeight_;
        }

        private long element_;

        public boolean hasElement() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        public long getElement() {
            // Like every scalar getter, returns the raw long with no range check, so negative
            // values pass through unchanged.
            return element_;
        }

        private Object isChromeInstalledByAvast_;

        public boolean hasIsChromeInstalledByAvast() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        public com.google.protobuf.c getIsChromeInstalledByAvast() {
            Object ref = isChromeInstalledByAvast_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                isChromeInstalledByAvast_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long installationAge_;

        public boolean hasInstallationAge() {
            // 0x00004000 is bit 14 counting from zero; bitField0_ = 0x00006000 sets this bit and
            // the one just below it.
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        public long getInstallationAge() {
            return installationAge_;
        }

        private long virusesCount_;

        public boolean hasVirusesCount() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        public long getVirusesCount() {
            return virusesCount_;
        }

        private long webshieldVirusesCount_;

        public boolean hasWebshieldVirusesCount() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        public long getWebshieldVirusesCount() {
            return webshieldVirusesCount_;
        }

        private long onDemandScansCount_;

        public boolean hasOnDemandScansCount() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        public long getOnDemandScansCount() {
            return onDemandScansCount_;
        }

        private long trialPeriodLength_;

        public boolean hasTrialPeriodLength() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }

        public long getTrialPeriodLength() {
            return trialPeriodLength_;
        }

        private long programLanguage_;

        public boolean hasProgramLanguage() {
            return ((bitField0_ & 0x00080000) == 0x00080000);
        }

        public long getProgramLanguage() {
            return programLanguage_;
        }

        private Object licenseNumber_;

        public boolean hasLicenseNumber() {
            // Bit 0x00100000, bit 20 of bitField0_. getLicenseNumber may return null when the
            // field was never filled, so this has method is how presence is decided.
            return ((bitField0_ & 0x00100000) == 0x00100000);
        }

        /**
         * Same convert-once logic as getProgramLanguageIsoCode, so after the first call the
         * field's runtime type is c rather than String.
         */
        public com.google.protobuf.c getLicenseNumber() {
            Object ref = licenseNumber_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                licenseNumber_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long creditAlertId_;

        public boolean hasCreditAlertId() {
            // Bit 0x00200000 of bitField0_; creditAlertStatus_ is flagged in bitField1_, so the
            // two credit-alert values are present or absent independently.
            return ((bitField0_ & 0x00200000) == 0x00200000);
        }

        public long getCreditAlertId() {
            return creditAlertId_;
        }

        private Object creditMonitor_;

        public boolean hasCreditMonitor() {
            return ((bitField0_ & 0x00400000) == 0x00400000);
        }

        public com.google.protobuf.c getCreditMonitor() {
            Object ref = creditMonitor_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                creditMonitor_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object userEmail_;

        public boolean hasUserEmail() {
            return ((bitField0_ & 0x00800000) == 0x00800000);
        }

        public com.google.protobuf.c getUserEmail() {
            Object ref = userEmail_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                userEmail_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Stored as a long, not a boolean, so the getter returns whatever number is held, not only
         * 0 or 1, and readers compare numerically.
         */
        private long isConnectedToManagedConsole_;

        public boolean hasIsConnectedToManagedConsole() {
            return ((bitField0_ & 0x01000000) == 0x01000000);
        }

        public long getIsConnectedToManagedConsole() {
            return isConnectedToManagedConsole_;
        }

        /**
         * The field is spelled expiringLincensesCount_ while its accessors say
         * ExpiringLicensesCount; the pairing is by code, not by name, so hasExpiringLicensesCount
         * reads bit 0x02000000 and getExpiringLicensesCount returns this field.
         */
        private long expiringLincensesCount_;

        public boolean hasExpiringLicensesCount() {
            return ((bitField0_ & 0x02000000) == 0x02000000);
        }

        public long getExpiringLicensesCount() {
            return expiringLincensesCount_;
        }

        private Object virusName_;

        public boolean hasVirusName() {
            return ((bitField0_ & 0x04000000) == 0x04000000);
        }

        public com.google.protobuf.c getVirusName() {
            Object ref = virusName_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                virusName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object processName_;

        public boolean hasProcessName() {
            return ((bitField0_ & 0x08000000) == 0x08000000);
        }

        public com.google.protobuf.c getProcessName() {
            Object ref = processName_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                processName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object blockedObject_;

        public boolean hasBlockedObject() {
            // 0x10000000 is bit 28, the fourth-highest bit of bitField0_.
            return ((bitField0_ & 0x10000000) == 0x10000000);
        }

        public com.google.protobuf.c getBlockedObject() {
            Object ref = blockedObject_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                blockedObject_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * A type held as a raw long; the getter passes the stored number through with no mapping
         * to named values.
         */
        private long licenseType_;

        public boolean hasLicenseType() {
            return ((bitField0_ & 0x20000000) == 0x20000000);
        }

        public long getLicenseType() {
            return licenseType_;
        }

        private Object wifiNetworkName_;

        public boolean hasWifiNetworkName() {
            return ((bitField0_ & 0x40000000) == 0x40000000);
        }

        public com.google.protobuf.c getWifiNetworkName() {
            Object ref = wifiNetworkName_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                wifiNetworkName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long actionType_;

        public boolean hasActionType() {
            // 0x80000000 is the int sign bit, so as an int the constant is -2147483648; the test
            // still works because both sides are that same int. Example: bitField0_ = -1 gives -1
            // & 0x80000000 = 0x80000000, so true, while 0x7FFFFFFF gives 0, so false.
            return ((bitField0_ & 0x80000000) == 0x80000000);
        }

        public long getActionType() {
            return actionType_;
        }

        /**
         * Like oSVersion_, no presence bit. Because bitField0_'s 32 bits are all used by this
         * point, creditAlertStatus_ after it opens a new mask.
         */
        private List<Integer> flashVersion_;

        /**
         * Returns the stored list reference directly, so null or empty comes straight from the
         * field.
         */
        public List<Integer> getFlashVersionList() {
            return flashVersion_;
        }

        /**
         * Second mask: bits restart at 0x00000001 and run from creditAlertStatus_ to
         * softTrialInstallationSource_. A has method must pair its field with the right mask as
         * well as the right bit, since 0x00000001 means product in bitField0_ but
         * creditAlertStatus in bitField1_.
         */
        private int bitField1_;
        private long creditAlertStatus_;

        public boolean hasCreditAlertStatus() {
            // Example: bitField1_ = 0x00000003 makes this and hasBuildId true even when bitField0_
            // is 0, since the masks never affect one another.
            return ((bitField1_ & 0x00000001) == 0x00000001);
        }

        public long getCreditAlertStatus() {
            return creditAlertStatus_;
        }

        private Object buildId_;

        public boolean hasBuildId() {
            return ((bitField1_ & 0x00000002) == 0x00000002);
        }

        /**
         * Follows the same convert-once path; a null buildId_ returns null.
         */
        public com.google.protobuf.c getBuildId() {
            Object ref = buildId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                buildId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long scannedFilesCount_;

        public boolean hasScannedFilesCount() {
            return ((bitField1_ & 0x00000004) == 0x00000004);
        }

        public long getScannedFilesCount() {
            return scannedFilesCount_;
        }

        private long infectedFilesCount_;

        public boolean hasInfectedFilesCount() {
            return ((bitField1_ & 0x00000008) == 0x00000008);
        }

        public long getInfectedFilesCount() {
            return infectedFilesCount_;
        }

        private long scannedMailsCount_;

        public boolean hasScannedMailsCount() {
            return ((bitField1_ & 0x00000010) == 0x00000010);
        }

        public long getScannedMailsCount() {
            return scannedMailsCount_;
        }

        private long infectedMailsCount_;

        public boolean hasInfectedMailsCount() {
            return ((bitField1_ & 0x00000020) == 0x00000020);
        }

        public long getInfectedMailsCount() {
            return infectedMailsCount_;
        }

        private long scannedWebsitesCount_;

        public boolean hasScannedWebsitesCount() {
            return ((bitField1_ & 0x00000040) == 0x00000040);
        }

        public long getScannedWebsitesCount() {
            return scannedWebsitesCount_;
        }

        private long infectedWebsitesCount_;

        public boolean hasInfectedWebsitesCount() {
            return ((bitField1_ & 0x00000080) == 0x00000080);
        }

        public long getInfectedWebsitesCount() {
            return infectedWebsitesCount_;
        }

        /**
         * Another on/off value held as a long; the getter does not restrict it to 0 or 1.
         */
        private long isMonthlyReportActive_;

        public boolean hasIsMonthlyReportActive() {
            return ((bitField1_ & 0x00000100) == 0x00000100);
        }

        public long getIsMonthlyReportActive() {
            return isMonthlyReportActive_;
        }

        private long onDemandScannedFilesCount_;

        public boolean hasOnDemandScannedFilesCount() {
            return ((bitField1_ & 0x00000200) == 0x00000200);
        }

        public long getOnDemandScannedFilesCount() {
            return onDemandScannedFilesCount_;
        }

        private long onDemandInfectedFilesCount_;

        public boolean hasOnDemandInfectedFilesCount() {
            return ((bitField1_ & 0x00000400) == 0x00000400);
        }

        public long getOnDemandInfectedFilesCount() {
            return onDemandInfectedFilesCount_;
        }

        /**
         * A size kept as a long and returned exactly as stored, with no unit conversion applied
         * here.
         */
        private long sizeOfScannedFiles_;

        public boolean hasSizeOfScannedFiles() {
            return ((bitField1_ & 0x00000800) == 0x00000800);
        }

        public long getSizeOfScannedFiles() {
            return sizeOfScannedFiles_;
        }

        private Object userGroupId_;

        public boolean hasUserGroupId() {
            return ((bitField1_ & 0x00001000) == 0x00001000);
        }

        public com.google.protobuf.c getUserGroupId() {
            Object ref = userGroupId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                userGroupId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object redirectUrl_;

        public boolean hasRedirectUrl() {
            return ((bitField1_ & 0x00002000) == 0x00002000);
        }

        public com.google.protobuf.c getRedirectUrl() {
            Object ref = redirectUrl_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                redirectUrl_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * A date kept as a plain long; no conversion is applied here, so its meaning comes from
         * whatever stored it.
         */
        private long softTrialExpirationDate_;

        public boolean hasSoftTrialExpirationDate() {
            return ((bitField1_ & 0x00004000) == 0x00004000);
        }

        public long getSoftTrialExpirationDate() {
            return softTrialExpirationDate_;
        }

        private long softTrialSwitchDate_;

        public boolean hasSoftTrialSwitchDate() {
            return ((bitField1_ & 0x00008000) == 0x00008000);
        }

        public long getSoftTrialSwitchDate() {
            return softTrialSwitchDate_;
        }

        private long avastAccountStatus_;

        public boolean hasAvastAccountStatus() {
            return ((bitField1_ & 0x00010000) == 0x00010000);
        }

        public long getAvastAccountStatus() {
            return avastAccountStatus_;
        }

        private Object avastAccountEmail_;

        public boolean hasAvastAccountEmail() {
            return ((bitField1_ & 0x00020000) == 0x00020000);
        }

        public com.google.protobuf.c getAvastAccountEmail() {
            Object ref = avastAccountEmail_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                avastAccountEmail_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object avastAccountMachineId_;

        public boolean hasAvastAccountMachineId() {
            return ((bitField1_ & 0x00040000) == 0x00040000);
        }

        public com.google.protobuf.c getAvastAccountMachineId() {
            Object ref = avastAccountMachineId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                avastAccountMachineId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object computerName_;

        public boolean hasComputerName() {
            return ((bitField1_ & 0x00080000) == 0x00080000);
        }

        public com.google.protobuf.c getComputerName() {
            Object ref = computerName_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                computerName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long resellerId_;

        public boolean hasResellerId() {
            // Bit 0x00100000 of bitField1_, the same numeric mask hasLicenseNumber tests on
            // bitField0_; mixing the masks up would report the wrong field's presence.
            return ((bitField1_ & 0x00100000) == 0x00100000);
        }

        public long getResellerId() {
            return resellerId_;
        }

        /**
         * Held as text and returned as a c like the other identifier fields, not parsed into any
         * structured form.
         */
        private Object hardwareGuid_;

        public boolean hasHardwareGuid() {
            return ((bitField1_ & 0x00200000) == 0x00200000);
        }

        public com.google.protobuf.c getHardwareGuid() {
            Object ref = hardwareGuid_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                hardwareGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object registrationGuid_;

        public boolean hasRegistrationGuid() {
            return ((bitField1_ & 0x00400000) == 0x00400000);
        }

        public com.google.protobuf.c getRegistrationGuid() {
            Object ref = registrationGuid_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                registrationGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long affinityBrandingId_;

        public boolean hasAffinityBrandingId() {
            return ((bitField1_ & 0x00800000) == 0x00800000);
        }

        public long getAffinityBrandingId() {
            return affinityBrandingId_;
        }

        private Object otherAvastProducts_;

        public boolean hasOtherAvastProducts() {
            return ((bitField1_ & 0x01000000) == 0x01000000);
        }

        public com.google.protobuf.c getOtherAvastProducts() {
            Object ref = otherAvastProducts_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                otherAvastProducts_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object sessionId_;

        public boolean hasSessionId() {
            return ((bitField1_ & 0x02000000) == 0x02000000);
        }

        public com.google.protobuf.c getSessionId() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                sessionId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Held as text, not as a number, so getRamSize returns a c and any numeric reading must
         * happen in the caller. The field begins with rAM while its accessors say Ram.
         */
        private Object rAMSize_;

        public boolean hasRamSize() {
            return ((bitField1_ & 0x04000000) == 0x04000000);
        }

        public com.google.protobuf.c getRamSize() {
            Object ref = rAMSize_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                rAMSize_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Same text storage as rAMSize_, with accessors named Cpu while the field begins with cPU.
         */
        private Object cPURating_;

        public boolean hasCpuRating() {
            return ((bitField1_ & 0x08000000) == 0x08000000);
        }

        public com.google.protobuf.c getCpuRating() {
            Object ref = cPURating_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                cPURating_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object windowsExperienceIndex_;

        public boolean hasWindowsExperienceIndex() {
            return ((bitField1_ & 0x10000000) == 0x10000000);
        }

        public com.google.protobuf.c getWindowsExperienceIndex() {
            Object ref = windowsExperienceIndex_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                windowsExperienceIndex_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * A count kept as text rather than a long, so it goes through the convert-once getter and
         * yields a c.
         */
        private Object activeDirectoryPCsCount_;

        public boolean hasActiveDirectoryPCsCount() {
            return ((bitField1_ & 0x20000000) == 0x20000000);
        }

        public com.google.protobuf.c getActiveDirectoryPCsCount() {
            Object ref = activeDirectoryPCsCount_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                activeDirectoryPCsCount_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object franceBussinessRegistrationType_;

        public boolean hasFranceBussinessRegistrationType() {
            return ((bitField1_ & 0x40000000) == 0x40000000);
        }

        public com.google.protobuf.c getFranceBussinessRegistrationType() {
            Object ref = franceBussinessRegistrationType_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                franceBussinessRegistrationType_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long softTrialInstallationSource_;

        public boolean hasSoftTrialInstallationSource() {
            // The sign bit of bitField1_, tested exactly like hasActionType on bitField0_;
            // bitField1_ = Integer.MIN_VALUE makes only this has method true among those reading
            // bitField1_.
            return ((bitField1_ & 0x80000000) == 0x80000000);
        }

        public long getSoftTrialInstallationSource() {
            return softTrialInstallationSource_;
        }

    /**
     * Presence bits for the values declared after geoIp. The shown has-methods use bit 10 (0x400)
     * through bit 31 (0x80000000) of this int.
     */

        /**
         * Third mask, again starting at 0x00000001 with installationDiscId_; its has methods read
         * bits 0x00000001 through 0x00000200.
         */
        private int bitField2_;
        private long installationDiscId_;

        public boolean hasInstallationDiscId() {
            // Example: bitField2_ = 0x00000005 makes this test and the 0x00000004 test true and
            // the 0x00000002 test false.
            return ((bitField2_ & 0x00000001) == 0x00000001);
        }

        public long getInstallationDiscId() {
            return installationDiscId_;
        }

        private Object secureLineLicenseId_;

        public boolean hasSecureLineLicenseId() {
            return ((bitField2_ & 0x00000002) == 0x00000002);
        }

        /**
         * Reads only its own field; the state of bitField2_ has no effect on what it returns.
         */
        public com.google.protobuf.c getSecureLineLicenseId() {
            Object ref = secureLineLicenseId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                secureLineLicenseId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long secureLineLicenseStatus_;

        public boolean hasSecureLineLicenseStatus() {
            // A status held as a long and flagged by bit 0x00000004 of bitField2_.
            return ((bitField2_ & 0x00000004) == 0x00000004);
        }

        public long getSecureLineLicenseStatus() {
            return secureLineLicenseStatus_;
        }

        private long secureLineExpirationDaysRemaining_;

        public boolean hasSecureLineExpirationDaysRemaining() {
            return ((bitField2_ & 0x00000008) == 0x00000008);
        }

        public long getSecureLineExpirationDaysRemaining() {
            return secureLineExpirationDaysRemaining_;
        }

        private long secureLineLicenseType_;

        public boolean hasSecureLineLicenseType() {
            return ((bitField2_ & 0x00000010) == 0x00000010);
        }

        public long getSecureLineLicenseType() {
            return secureLineLicenseType_;
        }

        private long secureLineConnectionStatus_;

        public boolean hasSecureLineConnectionStatus() {
            return ((bitField2_ & 0x00000020) == 0x00000020);
        }

        public long getSecureLineConnectionStatus() {
            return secureLineConnectionStatus_;
        }

        private Object interstitialId_;

        public boolean hasInterstitialId() {
            return ((bitField2_ & 0x00000040) == 0x00000040);
        }

        public com.google.protobuf.c getInterstitialId() {
            Object ref = interstitialId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                interstitialId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object activationCodeStatus_;

        public boolean hasActivationCodeStatus() {
            return ((bitField2_ & 0x00000080) == 0x00000080);
        }

        public com.google.protobuf.c getActivationCodeStatus() {
            Object ref = activationCodeStatus_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                activationCodeStatus_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object redirectRefreshCode_;

        public boolean hasRedirectRefreshCode() {
            return ((bitField2_ & 0x00000100) == 0x00000100);
        }

        /**
         * Last text field; the first call that finds a String stored replaces it with the c
         * returned by c.a.
         */
        public com.google.protobuf.c getRedirectRefreshCode() {
            Object ref = redirectRefreshCode_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                redirectRefreshCode_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Tests 0x00000200, bit index 9 counting from zero, the next bit after
         * hasRedirectRefreshCode's 0x00000100. Example: bitField2_ = 0x00000300 makes both methods
         * true.
         */
        public boolean hasBitField2Bit9() {
            return ((bitField2_ & 0x00000200) == 0x00000200);
        }
    /**
     * Presence bits for the first 32 values, assigned in declaration order. wscString uses bit 0
     * (0x1) and bclTemplateId bit 1 (0x2), continuing up to downloadServer at bit 31 (0x80000000),
     * which fills the int.
     */
    private int bitField3_;

        // Presence bits of the optional fields
    /**
     * Continues the numbering once bitField3_ is full. programSource uses bit 0 (0x1) and the
     * values after it count upward, with bit 13 read by hasBitField4Bit13.
     */
    private int bitField4_;

    /**
     * Declared as Object because it holds either a String or a c. The getter below replaces a
     * String with the result of c.a.
     */
    private Object wscString_;
    
    // A string value is swapped for its byte form on first access and cached in the field.
    public c getWscString() {
      // Reading the field into a local first means the type test and the cast act on the same
      // reference.
      Object ref = wscString_;
      // A null field fails this test and reaches the cast in the else branch, so the getter
      // returns null instead of throwing.
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        // After this store, a second call finds a c in the field, takes the else branch and
        // returns this same object without calling c.a again.
        wscString_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasWscString() {
      // Masking and then comparing with the mask tests exactly one bit. With 0x1, a bitField3_ of
      // 0x5 gives true and 0x4 gives false.
      return ((bitField3_ & 0x00000001) == 0x00000001);
    }
    
    private Object bclTemplateId_;
    
    /**
     * Same convert-on-first-read steps as getWscString, applied to bclTemplateId_.
     */
    public c getBclTemplateId() {
      Object ref = bclTemplateId_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        bclTemplateId_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasBclTemplateId() {
      return ((bitField3_ & 0x00000002) == 0x00000002);
    }
    
    private Object bclWhitelabelingPartnerId_;
    
    public c getBclWhitelabelingPartnerId() {
      Object ref = bclWhitelabelingPartnerId_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        bclWhitelabelingPartnerId_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasBclWhitelabelingPartnerId() {
      return ((bitField3_ & 0x00000004) == 0x00000004);
    }
        /**
         * Included under bit 3 of bitField3_ (mask 8) with 106. The checks just before it use 102,
         * 103 and 104, so 105 appears nowhere in the sum.
         */
    
    private long customerId_;
    
    /**
     * Returns the long whether or not bit 3 of bitField3_ is set, so 0 can mean either unset or a
     * real zero; hasCustomerId tells the two apart.
     */
    public long getCustomerId() {
      return customerId_;
    }
    
    public boolean hasCustomerId() {
      // Bit 3: 1 << 3 = 8 = 0x8. A bitField3_ of 0xF gives true, and 0x7 (bits 0 to 2) gives
      // false.
      return ((bitField3_ & 0x00000008) == 0x00000008);
    }
    
    private long myAvastElementId_;
    
    public long getMyAvastElementId() {
      return myAvastElementId_;
    }
    
    public boolean hasMyAvastElementId() {
      return ((bitField3_ & 0x00000010) == 0x00000010);
    }
    
    private Object purchasedProduct_;
    
    public c getPurchasedProduct() {
      Object ref = purchasedProduct_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        purchasedProduct_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasPurchasedProduct() {
      return ((bitField3_ & 0x00000020) == 0x00000020);
    }
    
    private long bclExitCode_;
    
    public long getBclExitCode() {
      return bclExitCode_;
    }
    
    public boolean hasBclExitCode() {
      // Bit 6 (0x40). A bitField3_ of 0x40 gives true, while 0x3F, which holds bits 0 to 5, gives
      // false.
      return ((bitField3_ & 0x00000040) == 0x00000040);
    }
    
    private Object bclToolbarsData_;
    
    public c getBclToolbarsData() {
      Object ref = bclToolbarsData_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        bclToolbarsData_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasBclToolbarsData() {
      return ((bitField3_ & 0x00000080) == 0x00000080);
    }
    
    private long pushPinStatus_;
    
    public long getPushPinStatus() {
      return pushPinStatus_;
    }
    
    public boolean hasPushPinStatus() {
      return ((bitField3_ & 0x00000100) == 0x00000100);
    }
    
    private long iEVersion_;
    
    public long getIEVersion() {
      return iEVersion_;
    }
    
    public boolean hasIEVersion() {
      return ((bitField3_ & 0x00000200) == 0x00000200);
    }
    
    private Object googleAccount_;
    
    public c getGoogleAccount() {
      Object ref = googleAccount_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        googleAccount_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasGoogleAccount() {
      return ((bitField3_ & 0x00000400) == 0x00000400);
    }
    
    private long purchaseProbability_;
    
    public long getPurchaseProbability() {
      return purchaseProbability_;
    }
    
    public boolean hasPurchaseProbability() {
      return ((bitField3_ & 0x00000800) == 0x00000800);
    }
        /**
         * Single Object value despite the plural name. It is merged by replacement at bit 15 of
         * bitField3 (32768), not appended like the k-typed lists.
         */
    
    private Object aSUProductIdsToUpdate_;
    
    /**
     * Follows the same pattern as the other string getters. Once called, the field keeps the c
     * instance and never again holds the String.
     */
    public c getASUProductIdsToUpdate() {
      Object ref = aSUProductIdsToUpdate_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        aSUProductIdsToUpdate_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasASUProductIdsToUpdate() {
      // Bit 12 (0x1000) of bitField3_; the following values take bits 13 upward in declaration
      // order.
      return ((bitField3_ & 0x00001000) == 0x00001000);
    }
    
    private Object domain_;
    
    public c getDomain() {
      Object ref = domain_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        domain_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDomain() {
      return ((bitField3_ & 0x00002000) == 0x00002000);
    }
    
    private long secureLineFUPLimit_;
    
    public long getSecureLineFUPLimit() {
      return secureLineFUPLimit_;
    }
    
    public boolean hasSecureLineFUPLimit() {
      return ((bitField3_ & 0x00004000) == 0x00004000);
    }
    
    private long secureLineFUPLeft_;
    
    public long getSecureLineFUPLeft() {
      return secureLineFUPLeft_;
    }
    
    public boolean hasSecureLineFUPLeft() {
      return ((bitField3_ & 0x00008000) == 0x00008000);
    }
    
    private long isSalesOnlineContentEnabled_;
    
    public long getIsSalesOnlineContentEnabled() {
      return isSalesOnlineContentEnabled_;
    }
    
    public boolean hasIsSalesOnlineContentEnabled() {
      return ((bitField3_ & 0x00010000) == 0x00010000);
    }
    
    private Object vpsVersion_;
    
    public c getVpsVersion() {
      Object ref = vpsVersion_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        vpsVersion_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasVpsVersion() {
      return ((bitField3_ & 0x00020000) == 0x00020000);
    }
    
    private long productVersionInternal_;
    
    public long getProductVersionInternal() {
      return productVersionInternal_;
    }
    
    public boolean hasProductVersionInternal() {
      return ((bitField3_ & 0x00040000) == 0x00040000);
    }
    
    private long localeUserDefault_;
    
    public long getLocaleUserDefault() {
      return localeUserDefault_;
    }
    
    public boolean hasLocaleUserDefault() {
      return ((bitField3_ & 0x00080000) == 0x00080000);
    }
    
    private long isAvastInCompatibleMode_;
    
    /**
     * Numeric getters involve no conversion or caching; the stored long is returned directly.
     */
    public long getIsAvastInCompatibleMode() {
      return isAvastInCompatibleMode_;
    }
    
    public boolean hasIsAvastInCompatibleMode() {
      return ((bitField3_ & 0x00100000) == 0x00100000);
    }
    
    private long windowsDevicesInNetworkCount_;
    
    public long getWindowsDevicesInNetworkCount() {
      return windowsDevicesInNetworkCount_;
    }
    
    public boolean hasWindowsDevicesInNetworkCount() {
      return ((bitField3_ & 0x00200000) == 0x00200000);
    }
    
    private long macDevicesInNetworkCount_;
    
    public long getMacDevicesInNetworkCount() {
      return macDevicesInNetworkCount_;
    }
    
    public boolean hasMacDevicesInNetworkCount() {
      return ((bitField3_ & 0x00400000) == 0x00400000);
    }
    
    private Object androidDevicesInNetwork_;
    
    public c getAndroidDevicesInNetwork() {
      Object ref = androidDevicesInNetwork_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        androidDevicesInNetwork_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasAndroidDevicesInNetwork() {
      // Bit 23 (0x800000). The value itself is held as a string field, unlike the neighbouring
      // counts, which are longs.
      return ((bitField3_ & 0x00800000) == 0x00800000);
    }
    
    private long blacklisted_;
    
    public long getBlacklisted() {
      return blacklisted_;
    }
    
    public boolean hasBlacklisted() {
      return ((bitField3_ & 0x01000000) == 0x01000000);
    }
    
    private long timeSinceLastUserAction_;
    
    public long getTimeSinceLastUserAction() {
      return timeSinceLastUserAction_;
    }
    
    public boolean hasTimeSinceLastUserAction() {
      return ((bitField3_ & 0x02000000) == 0x02000000);
    }
    
    private Object dropBoxStatus_;
    
    public c getDropBoxStatus() {
      Object ref = dropBoxStatus_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        dropBoxStatus_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDropBoxStatus() {
      return ((bitField3_ & 0x04000000) == 0x04000000);
    }
    
    private Object traficSource_;
    
    public c getTraficSource() {
      Object ref = traficSource_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        traficSource_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasTraficSource() {
      return ((bitField3_ & 0x08000000) == 0x08000000);
    }
    
    private Object campaign_;
    
    public c getCampaign() {
      Object ref = campaign_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        campaign_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasCampaign() {
      return ((bitField3_ & 0x10000000) == 0x10000000);
    }
    
    private Object lineOfBusiness_;
    
    public c getLineOfBusiness() {
      Object ref = lineOfBusiness_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        lineOfBusiness_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasLineOfBusiness() {
      return ((bitField3_ & 0x20000000) == 0x20000000);
    }
    
    private Object downloadName_;
    
    public c getDownloadName() {
      Object ref = downloadName_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        downloadName_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDownloadName() {
      return ((bitField3_ & 0x40000000) == 0x40000000);
    }
    
    private Object downloadServer_;
    
    public c getDownloadServer() {
      Object ref = downloadServer_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        downloadServer_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDownloadServer() {
      // Bit 31 is the sign bit of the int. The equality form still works because the masked result
      // equals 0x80000000, a negative int, exactly when the bit is set; a test for a positive
      // result would never succeed here.
      return ((bitField3_ & 0x80000000) == 0x80000000);
    }
    
    private Object programSource_;
    
    public c getProgramSource() {
      Object ref = programSource_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        programSource_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasProgramSource() {
      // First value past the 32 bits of bitField3_, so the numbering restarts at bit 0 of
      // bitField4_.
      return ((bitField4_ & 0x00000001) == 0x00000001);
    }
    
    private Object downloadSource_;
    
    public c getDownloadSource() {
      Object ref = downloadSource_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        downloadSource_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDownloadSource() {
      return ((bitField4_ & 0x00000002) == 0x00000002);
    }
    
    private Object setGeoIpRegion_;
    
    public c getSetGeoIpRegion() {
      Object ref = setGeoIpRegion_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        setGeoIpRegion_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasSetGeoIpRegion() {
      return ((bitField4_ & 0x00000004) == 0x00000004);
    }
    
    private Object turnOffGeoFilter_;
    
    public c getTurnOffGeoFilter() {
      Object ref = turnOffGeoFilter_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        turnOffGeoFilter_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasTurnOffGeoFilter() {
      return ((bitField4_ & 0x00000008) == 0x00000008);
    }
    
    private Object midex_;
    
    public c getMidex() {
      Object ref = midex_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        midex_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasMidex() {
      return ((bitField4_ & 0x00000010) == 0x00000010);
    }
    
    private long windowsBootTime_;
    
    public long getWindowsBootTime() {
      // The long is returned as stored; hasWindowsBootTime (bit 5, 0x20 of bitField4_) is the only
      // way to tell whether it was set.
      return windowsBootTime_;
    }
    
    public boolean hasWindowsBootTime() {
      return ((bitField4_ & 0x00000020) == 0x00000020);
    }
    
    private long gfScoring_;
    
    public long getGfScoring() {
      return gfScoring_;
    }
    
    public boolean hasGfScoring() {
      return ((bitField4_ & 0x00000040) == 0x00000040);
    }
        /**
         * The name begins with set but this is a stored value, not a method. In mergeFrom the
         * builder field setClientIp is assigned directly, next to real setter calls such as
         * setGfScoring, so read that block carefully before refactoring. setGeoIpRegion_ below
         * follows the same pattern.
         */
    
    private Object setClientIp_;
    
    public c getSetClientIp() {
      Object ref = setClientIp_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        setClientIp_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasSetClientIp() {
      return ((bitField4_ & 0x00000080) == 0x00000080);
    }
    
    private long secureLineResetFupDaysRemaining_;
    
    public long getSecureLineResetFupDaysRemaining() {
      return secureLineResetFupDaysRemaining_;
    }
    
    public boolean hasSecureLineResetFupDaysRemaining() {
      // Bit 8 of bitField4_: 1 << 8 = 256 = 0x100.
      return ((bitField4_ & 0x00000100) == 0x00000100);
    }
    
    private Object omnitureSiteCatalystVar6_;
    
    public c getOmnitureSiteCatalystVar6() {
      Object ref = omnitureSiteCatalystVar6_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        omnitureSiteCatalystVar6_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasOmnitureSiteCatalystVar6() {
      return ((bitField4_ & 0x00000200) == 0x00000200);
    }
    
    private Object omnitureSiteCatalystVar24_;
    
    public c getOmnitureSiteCatalystVar24() {
      Object ref = omnitureSiteCatalystVar24_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        omnitureSiteCatalystVar24_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasOmnitureSiteCatalystVar24() {
      return ((bitField4_ & 0x00000400) == 0x00000400);
    }
    
    private Object omnitureSiteCatalystVar25_;
    
    public c getOmnitureSiteCatalystVar25() {
      Object ref = omnitureSiteCatalystVar25_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        omnitureSiteCatalystVar25_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasOmnitureSiteCatalystVar25() {
      return ((bitField4_ & 0x00000800) == 0x00000800);
    }
    
    private Object omnitureSiteCatalystVar42_;
    
    public c getOmnitureSiteCatalystVar42() {
      Object ref = omnitureSiteCatalystVar42_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        omnitureSiteCatalystVar42_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasOmnitureSiteCatalystVar42() {
      // Bit 12 of bitField4_ (0x1000). The next bit up, 0x2000, is the one hasBitField4Bit13
      // reads.
      return ((bitField4_ & 0x00001000) == 0x00001000);
    }
    
    // Presence flag of the field stored after omnitureSiteCatalystVar42.
    public boolean hasBitField4Bit13() {
      // Bit 13: 1 << 13 = 8192 = 0x2000. A bitField4_ of 0x3000 gives true, and 0x1000 gives
      // false.
      return ((bitField4_ & 0x00002000) == 0x00002000);
    }
    
    /**
     * Held and converted like the other string fields. getGeoIp returns the field's current
     * content without checking any presence bit.
     */
    private Object geoIp_;
    
    public c getGeoIp() {
      Object ref = geoIp_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        geoIp_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    private Object timezone_;
    
    /**
     * Same convert-on-first-read steps; a null timezone_ comes back as null.
     */
    public c getTimezone() {
      Object ref = timezone_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        timezone_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasTimezone() {
      // Presence bits switch to bitField2_ from here, starting at bit 10: 1 << 10 = 1024 = 0x400.
      return ((bitField2_ & 0x00000400) == 0x00000400);
    }
    
    private long isChromeInstalled_;
    
    public long getIsChromeInstalled() {
      return isChromeInstalled_;
    }
    
    public boolean hasIsChromeInstalled() {
      // Bit 11 (0x800) of bitField2_. A value of 0xC00 gives true here and also for hasTimezone.
      return ((bitField2_ & 0x00000800) == 0x00000800);
    }
    
    private long gfBloatwareCount_;
    
    public long getGfBloatwareCount() {
      return gfBloatwareCount_;
    }
    
    public boolean hasGfBloatwareCount() {
      return ((bitField2_ & 0x00001000) == 0x00001000);
    }
    
    private long gfServicesToDisableCount_;
    
    public long getGfServicesToDisableCount() {
      return gfServicesToDisableCount_;
    }
    
    public boolean hasGfServicesToDisableCount() {
      return ((bitField2_ & 0x00002000) == 0x00002000);
    }
    
    private long gfToolbarsToRemoveCount_;
    
    public long getGfToolbarsToRemoveCount() {
      return gfToolbarsToRemoveCount_;
    }
    
    public boolean hasGfToolbarsToRemoveCount() {
      return ((bitField2_ & 0x00004000) == 0x00004000);
    }
    
    private long gfPerformanceTweaksCount_;
    
    public long getGfPerformanceTweaksCount() {
      return gfPerformanceTweaksCount_;
    }
    
    public boolean hasGfPerformanceTweaksCount() {
      return ((bitField2_ & 0x00008000) == 0x00008000);
    }
    
    private long gfSpaceToBeFreed_;
    
    public long getGfSpaceToBeFreed() {
      return gfSpaceToBeFreed_;
    }
    
    public boolean hasGfSpaceToBeFreed() {
      // Bit 16 (0x10000) of bitField2_.
      return ((bitField2_ & 0x00010000) == 0x00010000);
    }
    
    private long gfPerformanceKarmaGained_;
    
    public long getGfPerformanceKarmaGained() {
      return gfPerformanceKarmaGained_;
    }
    
    public boolean hasGfPerformanceKarmaGained() {
      return ((bitField2_ & 0x00020000) == 0x00020000);
    }
    
    private long gfExpirationDate_;
    
    public long getGfExpirationDate() {
      // Returns the raw long with no conversion; a 0 here cannot be read as unset without
      // hasGfExpirationDate.
      return gfExpirationDate_;
    }
    
    public boolean hasGfExpirationDate() {
      return ((bitField2_ & 0x00040000) == 0x00040000);
    }
    
    private Object grimeFighterId_;
    
    public c getGrimeFighterId() {
      Object ref = grimeFighterId_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        grimeFighterId_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasGrimeFighterId() {
      // Bit 19 (0x80000) of bitField2_, for the string value grimeFighterId_.
      return ((bitField2_ & 0x00080000) == 0x00080000);
    }
    
    private long gfPurchasedScansCount_;
    
    public long getGfPurchasedScansCount() {
      return gfPurchasedScansCount_;
    }
    
    public boolean hasGfPurchasedScansCount() {
      return ((bitField2_ & 0x00100000) == 0x00100000);
    }
    
    private Object gfLicenseType_;
    
    public c getGfLicenseType() {
      Object ref = gfLicenseType_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        gfLicenseType_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasGfLicenseType() {
      return ((bitField2_ & 0x00200000) == 0x00200000);
    }
    
    private long isGfFreeScanAvailable_;
    
    public long getIsGfFreeScanAvailable() {
      return isGfFreeScanAvailable_;
    }
    
    public boolean hasIsGfFreeScanAvailable() {
      return ((bitField2_ & 0x00400000) == 0x00400000);
    }
    
    private Object gfToken_;
    
    /**
     * Converts a String held in gfToken_ through c.a once and returns the stored c on later calls.
     */
    public c getGfToken() {
      Object ref = gfToken_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        gfToken_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasGfToken() {
      return ((bitField2_ & 0x00800000) == 0x00800000);
    }
    
    private long gfRemainingScans_;
    
    public long getGfRemainingScans() {
      return gfRemainingScans_;
    }
    
    public boolean hasGfRemainingScans() {
      return ((bitField2_ & 0x01000000) == 0x01000000);
    }
    
    private long isGfCleanSuccessfull_;
    
    public long getIsGfCleanSuccessfull() {
      return isGfCleanSuccessfull_;
    }
    
    public boolean hasIsGfCleanSuccessfull() {
      return ((bitField2_ & 0x02000000) == 0x02000000);
    }
    
    private long gfErrorCode_;
    
    public long getGfErrorCode() {
      return gfErrorCode_;
    }
    
    public boolean hasGfErrorCode() {
      // Bit 26 (0x4000000) of bitField2_.
      return ((bitField2_ & 0x04000000) == 0x04000000);
    }
    
    private long gfAutoRenewalType_;
    
    public long getGfAutoRenewalType() {
      return gfAutoRenewalType_;
    }
    
    public boolean hasGfAutoRenewalType() {
      return ((bitField2_ & 0x08000000) == 0x08000000);
    }
    
    private long gfTutorialPageId_;
    
    public long getGfTutorialPageId() {
      return gfTutorialPageId_;
    }
    
    public boolean hasGfTutorialPageId() {
      return ((bitField2_ & 0x10000000) == 0x10000000);
    }
    
    private Object bclSearchProviders_;
    
    public c getBclSearchProviders() {
      Object ref = bclSearchProviders_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        bclSearchProviders_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasBclSearchProviders() {
      // Bit 29 (0x20000000) of bitField2_.
      return ((bitField2_ & 0x20000000) == 0x20000000);
    }
    
    private long softonicProductId_;
    
    public long getSoftonicProductId() {
      return softonicProductId_;
    }
    
    public boolean hasSoftonicProductId() {
      return ((bitField2_ & 0x40000000) == 0x40000000);
    }
    
    private long secureLineSubscriptionLength_;
    
    public long getSecureLineSubscriptionLength() {
      return secureLineSubscriptionLength_;
    }
    
    public boolean hasSecureLineSubscriptionLength() {
      // Bit 31 of bitField2_, the sign bit. As with hasDownloadServer, the equality test gives
      // true exactly when this bit makes the int negative.
      return ((bitField2_ & 0x80000000) == 0x80000000);
    }
        /**
         * Second presence word. All 32 of its bits are read by has-methods, from bit 0 for
         * googleAdvertisingId to bit 31 for gfLastScanTime.
         */
        private int bitField5_;
        /**
         * First presence word used here. This class tests only bits 21 through 31, starting with
         * asuProductCount at 0x00200000 and ending with passwordsLicenseType at 0x80000000. After
         * that, numbering carries on at bit 0 of bitField7_.
         */
        /**
         * Third presence word. Has-methods read bits 0 through 20, from retargetingUrl at 0x1 up
         * to 0x100000 for hasFieldAfterGfLicenseId.
         */
        private int bitField6_;

        /**
         * Object slot holding either the String form or the UTF-8 ByteString form of the value;
         * the getter below tells them apart with instanceof.
         */
        private java.lang.Object omnitureSiteCatalystVar53_;

        // String values are converted once and cached as ByteString
        public com.google.protobuf.ByteString getOmnitureSiteCatalystVar53() {
            // Reading the field once into a local makes the instanceof test and the cast act on
            // the same reference, even if the field is replaced between them.
            java.lang.Object ref = omnitureSiteCatalystVar53_;
            // A null slot fails instanceof, so it goes to the else branch, where casting null
            // returns null rather than throwing.
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Storing the encoded bytes back means a second call skips copyFromUtf8. For
                // example, a 20-character ASCII value is encoded into 20 bytes on the first call,
                // and those bytes are reused afterwards.
                omnitureSiteCatalystVar53_ = b;
                return b;
            } else {
                // Any non-String value is cast to ByteString; a slot holding some other type would
                // throw ClassCastException here.
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object omnitureSiteCatalystVar55_;

        public boolean hasOmnitureSiteCatalystVar55() {
            // Bit 14 of bitField4_. Since 0x4000 is 16384, the mask leaves 16384 when the bit is
            // set and 0 when it is clear, so comparing with the mask is the same as testing for
            // non-zero.
            return (bitField4_ & 0x4000) == 16384;
        }

        /**
         * Returns the cached bytes even when hasOmnitureSiteCatalystVar55 is false, so a caller
         * that must tell unset from set checks the bit first.
         */
        public com.google.protobuf.ByteString getOmnitureSiteCatalystVar55() {
            java.lang.Object ref = omnitureSiteCatalystVar55_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Same cache-on-first-read swap as getOmnitureSiteCatalystVar53; only the first
                // call pays for UTF-8 encoding.
                omnitureSiteCatalystVar55_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object omnitureSiteCatalystDlsource_;

        public boolean hasOmnitureSiteCatalystDlsource() {
            // Bit 15 of bitField4_ (0x8000 = 32768).
            return (bitField4_ & 0x8000) == 32768;
        }

        public com.google.protobuf.ByteString getOmnitureSiteCatalystDlsource() {
            java.lang.Object ref = omnitureSiteCatalystDlsource_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // After this write the slot permanently holds bytes, so the String branch is taken
                // at most once per slot value.
                omnitureSiteCatalystDlsource_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * These eight fields are merged back to back at bits 19 down to 12 of bitField4.
         * CampaignID is merged last at 524288 and Var6 first at 4096, each one bit above the
         * previous one.
         */

        private java.lang.Object omnitureSiteCatalystCampaignID_;

        public boolean hasOmnitureSiteCatalystCampaignID() {
            // Bit 16 of bitField4_ (0x10000 = 65536).
            return (bitField4_ & 0x10000) == 65536;
        }

        public com.google.protobuf.ByteString getOmnitureSiteCatalystCampaignID() {
            java.lang.Object ref = omnitureSiteCatalystCampaignID_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                omnitureSiteCatalystCampaignID_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object referer_;

        public boolean hasReferer() {
            // Bit 17 of bitField4_ (0x20000 = 131072).
            return (bitField4_ & 0x20000) == 131072;
        }

        public com.google.protobuf.ByteString getReferer() {
            java.lang.Object ref = referer_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Referer is converted on first read like the other string slots; a null slot
                // skips this branch and returns null.
                referer_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long runInDebug_;

        public boolean hasRunInDebug() {
            // Bit 18 of bitField4_ (0x40000 = 262144).
            return (bitField4_ & 0x40000) == 262144;
        }

        /**
         * Returns the raw long without consulting bit 18, so an unset field and a field set to the
         * same value read alike.
         */
        public long getRunInDebug() {
            return runInDebug_;
        }

        private java.lang.Object platform_;

        public boolean hasPlatform() {
            // Bit 19 of bitField4_ (0x80000 = 524288).
            return (bitField4_ & 0x80000) == 524288;
        }

        public com.google.protobuf.ByteString getPlatform() {
            java.lang.Object ref = platform_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                platform_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long homeNetworkConnected_;

        public boolean hasHomeNetworkConnected() {
            // Bit 20 of bitField4_ (0x100000 = 1048576).
            return (bitField4_ & 0x100000) == 1048576;
        }

        /**
         * Despite being a long, this value is returned exactly as stored, with no range check;
         * negative values pass through unchanged.
         */
        public long getHomeNetworkConnected() {
            return homeNetworkConnected_;
        }

        private java.lang.Object activeFrame_;

        public boolean hasActiveFrame() {
            // Bit 21 of bitField4_ (0x200000 = 2097152).
            return (bitField4_ & 0x200000) == 2097152;
        }

        public com.google.protobuf.ByteString getActiveFrame() {
            java.lang.Object ref = activeFrame_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeFrame_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long firstApplicationRunTimestamp_;

        public boolean hasFirstApplicationRunTimestamp() {
            // Bit 22 of bitField4_ (0x400000 = 4194304).
            return (bitField4_ & 0x400000) == 4194304;
        }

        /**
         * Returns the stored long unchanged; this class does no unit conversion or clamping.
         */
        public long getFirstApplicationRunTimestamp() {
            return firstApplicationRunTimestamp_;
        }

        private long actualTimestamp_;

        public boolean hasActualTimestamp() {
            // Bit 23 of bitField4_ (0x800000 = 8388608).
            return (bitField4_ & 0x800000) == 8388608;
        }

        public long getActualTimestamp() {
            return actualTimestamp_;
        }

        private java.lang.Object preferScreenName_;

        public boolean hasPreferScreenName() {
            // Bit 24 of bitField4_ (0x1000000 = 16777216).
            return (bitField4_ & 0x1000000) == 16777216;
        }

        public com.google.protobuf.ByteString getPreferScreenName() {
            java.lang.Object ref = preferScreenName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                preferScreenName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long secureLineTriggerType_;

        public boolean hasSecureLineTriggerType() {
            // Bit 25 of bitField4_ (0x2000000 = 33554432).
            return (bitField4_ & 0x2000000) == 33554432;
        }

        public long getSecureLineTriggerType() {
            return secureLineTriggerType_;
        }

        private long secureLineUserAction_;

        public boolean hasSecureLineUserAction() {
            // Bit 26 of bitField4_ (0x4000000 = 67108864).
            return (bitField4_ & 0x4000000) == 67108864;
        }

        public long getSecureLineUserAction() {
            return secureLineUserAction_;
        }

        private long showDebugBar_;

        public boolean hasShowDebugBar() {
            // Bit 27 of bitField4_ (0x8000000 = 134217728). The value is a long, not a boolean, so
            // any number may be stored.
            return (bitField4_ & 0x8000000) == 134217728;
        }

        public long getShowDebugBar() {
            return showDebugBar_;
        }

        private long businessConsoleAdministrator_;

        public boolean hasBusinessConsoleAdministrator() {
            // Bit 28 of bitField4_ (0x10000000 = 268435456).
            return (bitField4_ & 0x10000000) == 268435456;
        }

        public long getBusinessConsoleAdministrator() {
            return businessConsoleAdministrator_;
        }

        private long businessConsoleAdministratorLastLogin_;

        public boolean hasBusinessConsoleAdministratorLastLogin() {
            // Bit 29 of bitField4_ (0x20000000 = 536870912).
            return (bitField4_ & 0x20000000) == 536870912;
        }

        public long getBusinessConsoleAdministratorLastLogin() {
            return businessConsoleAdministratorLastLogin_;
        }

        private long secureLineWindowsDefenderStatus_;

        public boolean hasSecureLineWindowsDefenderStatus() {
            // Bit 30 of bitField4_ (0x40000000 = 1073741824), the highest positive single-bit int
            // mask.
            return (bitField4_ & 0x40000000) == 1073741824;
        }

        public long getSecureLineWindowsDefenderStatus() {
            return secureLineWindowsDefenderStatus_;
        }

        private long unprotectedStateDetectionTime_;

        public boolean hasUnprotectedStateDetectionTime() {
            // Bit 31 of bitField4_. As an int, 0x80000000 is negative and equals
            // Integer.MIN_VALUE, so the masked result is either 0 or MIN_VALUE and the equality
            // still tests only that bit. For example, bitField4_ = 0x80004000 masks to 0x80000000,
            // which equals MIN_VALUE.
            return (bitField4_ & 0x80000000) == Integer.MIN_VALUE;
        }

        public long getUnprotectedStateDetectionTime() {
            return unprotectedStateDetectionTime_;
        }

        private java.lang.Object googleAdvertisingId_;

        public boolean hasGoogleAdvertisingId() {
            // Bit 0 of bitField5_. Once bitField4_ reaches bit 31, numbering restarts at 1 in the
            // next word.
            return (bitField5_ & 1) == 1;
        }

        public com.google.protobuf.ByteString getGoogleAdvertisingId() {
            java.lang.Object ref = googleAdvertisingId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                googleAdvertisingId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long deviceType_;

        public boolean hasDeviceType() {
            // Bit 1 of bitField5_ (mask 2).
            return (bitField5_ & 2) == 2;
        }

        public long getDeviceType() {
            return deviceType_;
        }

        private java.lang.Object mobileCarrier_;

        public boolean hasMobileCarrier() {
            // Bit 2 of bitField5_ (mask 4).
            return (bitField5_ & 4) == 4;
        }

        public com.google.protobuf.ByteString getMobileCarrier() {
            java.lang.Object ref = mobileCarrier_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobileCarrier_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object deviceModel_;

        public boolean hasDeviceModel() {
            // Bit 3 of bitField5_ (mask 8).
            return (bitField5_ & 8) == 8;
        }

        public com.google.protobuf.ByteString getDeviceModel() {
            java.lang.Object ref = deviceModel_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                deviceModel_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object deviceManufacturer_;

        public boolean hasDeviceManufacturer() {
            // Bit 4 of bitField5_ (0x10 = 16).
            return (bitField5_ & 0x10) == 16;
        }

        public com.google.protobuf.ByteString getDeviceManufacturer() {
            java.lang.Object ref = deviceManufacturer_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                deviceManufacturer_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long screenDpi_;

        public boolean hasScreenDpi() {
            // Bit 5 of bitField5_ (0x20 = 32).
            return (bitField5_ & 0x20) == 32;
        }

        public long getScreenDpi() {
            return screenDpi_;
        }

        private java.lang.Object amsGuid_;

        public boolean hasAmsGuid() {
            // Bit 6 of bitField5_ (0x40 = 64).
            return (bitField5_ & 0x40) == 64;
        }

        public com.google.protobuf.ByteString getAmsGuid() {
            java.lang.Object ref = amsGuid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                amsGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long licenseSubscriptionDaysCount_;

        public boolean hasLicenseSubscriptionDaysCount() {
            // Bit 7 of bitField5_ (0x80 = 128).
            return (bitField5_ & 0x80) == 128;
        }

        public long getLicenseSubscriptionDaysCount() {
            return licenseSubscriptionDaysCount_;
        }
        /**
         * Repeated field at bit 11 of bitField5. The adopt branch uses -2049, which is ~2048,
         * matching the position after amsGuid at bit 9 and a setter-merged field at bit 10.
         */

        /**
         * Repeated string field with no presence bit, which is why bitField5_ jumps from 0x80 for
         * licenseSubscriptionDaysCount straight to 0x100 for the next optional field.
         */
        private com.google.protobuf.k installedAndroidPackages_;

        public List<String> getInstalledAndroidPackages() {
            // Hands back the stored field object itself, so every call returns the same instance;
            // no copy is made in this method, and there is no has-method to consult.
            return installedAndroidPackages_;
        }

        private boolean googleAdvertisingLimitedTrackingEnabled_;

        public boolean hasGoogleAdvertisingLimitedTrackingEnabled() {
            // Bit 8 of bitField5_ (0x100 = 256).
            return (bitField5_ & 0x100) == 256;
        }

        /**
         * Returns the stored boolean even when bit 8 is clear, so a false here does not by itself
         * mean the field was set.
         */
        public boolean getGoogleAdvertisingLimitedTrackingEnabled() {
            return googleAdvertisingLimitedTrackingEnabled_;
        }

        private java.lang.Object businessConsoleHelpID_;

        public boolean hasBusinessConsoleHelpID() {
            // Bit 9 of bitField5_ (0x200 = 512).
            return (bitField5_ & 0x200) == 512;
        }

        public com.google.protobuf.ByteString getBusinessConsoleHelpID() {
            java.lang.Object ref = businessConsoleHelpID_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                businessConsoleHelpID_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long secureLineExpiringLincensesCount_;

        public boolean hasSecureLineExpiringLincensesCount() {
            // Bit 10 of bitField5_ (0x400 = 1024).
            return (bitField5_ & 0x400) == 1024;
        }

        public long getSecureLineExpiringLincensesCount() {
            return secureLineExpiringLincensesCount_;
        }

        private boolean disableCookies_;

        public boolean hasDisableCookies() {
            // Bit 11 of bitField5_ (0x800 = 2048).
            return (bitField5_ & 0x800) == 2048;
        }

        public boolean getDisableCookies() {
            return disableCookies_;
        }

        private java.lang.Object activeAV_;

        public boolean hasActiveAV() {
            // Bit 12 of bitField5_ (0x1000 = 4096).
            return (bitField5_ & 0x1000) == 4096;
        }

        public com.google.protobuf.ByteString getActiveAV() {
            java.lang.Object ref = activeAV_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeAV_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long autoregistration_;

        public boolean hasAutoregistration() {
            // Bit 13 of bitField5_ (0x2000 = 8192).
            return (bitField5_ & 0x2000) == 8192;
        }

        public long getAutoregistration() {
            return autoregistration_;
        }

        private java.lang.Object configurationName_;

        public boolean hasConfigurationName() {
            // Bit 14 of bitField5_ (0x4000 = 16384). This is the same mask
            // hasOmnitureSiteCatalystVar55 uses, but on a different word, so the two never
            // interfere.
            return (bitField5_ & 0x4000) == 16384;
        }

        public com.google.protobuf.ByteString getConfigurationName() {
            java.lang.Object ref = configurationName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                configurationName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long configurationVersion_;

        public boolean hasConfigurationVersion() {
            // Bit 15 of bitField5_ (0x8000 = 32768).
            return (bitField5_ & 0x8000) == 32768;
        }

        public long getConfigurationVersion() {
            return configurationVersion_;
        }

        private java.lang.Object updateRepoId_;

        public boolean hasUpdateRepoId() {
            // Bit 16 of bitField5_ (0x10000 = 65536).
            return (bitField5_ & 0x10000) == 65536;
        }

        public com.google.protobuf.ByteString getUpdateRepoId() {
            java.lang.Object ref = updateRepoId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                updateRepoId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object mobileHardwareId_;

        public boolean hasMobileHardwareId() {
            // Bit 17 of bitField5_ (0x20000 = 131072).
            return (bitField5_ & 0x20000) == 131072;
        }

        public com.google.protobuf.ByteString getMobileHardwareId() {
            java.lang.Object ref = mobileHardwareId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobileHardwareId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long timeSinceLastSalesMesage_;

        public boolean hasTimeSinceLastSalesMesage() {
            // Bit 18 of bitField5_ (0x40000 = 262144).
            return (bitField5_ & 0x40000) == 262144;
        }

        public long getTimeSinceLastSalesMesage() {
            return timeSinceLastSalesMesage_;
        }

        private long secureLineRiskySitesTrigger_;

        public boolean hasSecureLineRiskySitesTrigger() {
            // Bit 19 of bitField5_ (0x80000 = 524288).
            return (bitField5_ & 0x80000) == 524288;
        }

        public long getSecureLineRiskySitesTrigger() {
            return secureLineRiskySitesTrigger_;
        }

        private long daysSinceSmartScan_;

        public boolean hasDaysSinceSmartScan() {
            // Bit 20 of bitField5_ (0x100000 = 1048576).
            return (bitField5_ & 0x100000) == 1048576;
        }

        public long getDaysSinceSmartScan() {
            return daysSinceSmartScan_;
        }

        private java.lang.Object mobilePartnerID_;

        public boolean hasMobilePartnerID() {
            // Bit 21 of bitField5_ (0x200000 = 2097152).
            return (bitField5_ & 0x200000) == 2097152;
        }

        public com.google.protobuf.ByteString getMobilePartnerID() {
            java.lang.Object ref = mobilePartnerID_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobilePartnerID_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object offerwallVersion_;

        public boolean hasOfferwallVersion() {
            // Bit 22 of bitField5_ (0x400000 = 4194304).
            return (bitField5_ & 0x400000) == 4194304;
        }

        public com.google.protobuf.ByteString getOfferwallVersion() {
            java.lang.Object ref = offerwallVersion_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                offerwallVersion_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long addonsRemoved_;

        public boolean hasAddonsRemoved() {
            // Bit 23 of bitField5_ (0x800000 = 8388608).
            return (bitField5_ & 0x800000) == 8388608;
        }

        public long getAddonsRemoved() {
            return addonsRemoved_;
        }

        private long addonsIgnored_;

        public boolean hasAddonsIgnored() {
            // Bit 24 of bitField5_ (0x1000000 = 16777216).
            return (bitField5_ & 0x1000000) == 16777216;
        }

        public long getAddonsIgnored() {
            return addonsIgnored_;
        }

        private java.lang.Object marketingVersion_;

        public boolean hasMarketingVersion() {
            // Bit 25 of bitField5_ (0x2000000 = 33554432).
            return (bitField5_ & 0x2000000) == 33554432;
        }

        public com.google.protobuf.ByteString getMarketingVersion() {
            java.lang.Object ref = marketingVersion_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                marketingVersion_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long internalVersion_;

        public boolean hasInternalVersion() {
            // Bit 26 of bitField5_ (0x4000000 = 67108864).
            return (bitField5_ & 0x4000000) == 67108864;
        }

        public long getInternalVersion() {
            return internalVersion_;
        }

        private java.lang.Object safeZonePartnerId_;

        public boolean hasSafeZonePartnerId() {
            // Bit 27 of bitField5_ (0x8000000 = 134217728).
            return (bitField5_ & 0x8000000) == 134217728;
        }

        public com.google.protobuf.ByteString getSafeZonePartnerId() {
            java.lang.Object ref = safeZonePartnerId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                safeZonePartnerId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object applicationId_;

        public boolean hasApplicationId() {
            // Bit 28 of bitField5_ (0x10000000 = 268435456).
            return (bitField5_ & 0x10000000) == 268435456;
        }

        public com.google.protobuf.ByteString getApplicationId() {
            java.lang.Object ref = applicationId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                applicationId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private boolean thumbnailRequested_;

        public boolean hasThumbnailRequested() {
            // Bit 29 of bitField5_ (0x20000000 = 536870912).
            return (bitField5_ & 0x20000000) == 536870912;
        }

        public boolean getThumbnailRequested() {
            return thumbnailRequested_;
        }

        private long gfVersion_;

        public boolean hasGfVersion() {
            // Bit 30 of bitField5_ (0x40000000 = 1073741824).
            return (bitField5_ & 0x40000000) == 1073741824;
        }

        public long getGfVersion() {
            return gfVersion_;
        }

        private long gfLastScanTime_;

        public boolean hasGfLastScanTime() {
            // Bit 31 of bitField5_, compared against Integer.MIN_VALUE for the same sign-bit
            // reason as hasUnprotectedStateDetectionTime; with bitField5_ = -1, the mask yields
            // MIN_VALUE and the result is true.
            return (bitField5_ & 0x80000000) == Integer.MIN_VALUE;
        }

        public long getGfLastScanTime() {
            return gfLastScanTime_;
        }

        private java.lang.Object retargetingUrl_;

        public boolean hasRetargetingUrl() {
            // Bit 0 of bitField6_, where numbering restarts after bitField5_ is full.
            return (bitField6_ & 1) == 1;
        }

        public com.google.protobuf.ByteString getRetargetingUrl() {
            java.lang.Object ref = retargetingUrl_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                retargetingUrl_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object marketingTestId_;

        public boolean hasMarketingTestId() {
            // Bit 1 of bitField6_ (mask 2).
            return (bitField6_ & 2) == 2;
        }

        public com.google.protobuf.ByteString getMarketingTestId() {
            java.lang.Object ref = marketingTestId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                marketingTestId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long businessConsoleTotalNumberOfDevices_;

        public boolean hasBusinessConsoleTotalNumberOfDevices() {
            // Bit 2 of bitField6_ (mask 4).
            return (bitField6_ & 4) == 4;
        }

        public long getBusinessConsoleTotalNumberOfDevices() {
            return businessConsoleTotalNumberOfDevices_;
        }

        private long businessConsoleTotalUnapprovedDevices_;

        public boolean hasBusinessConsoleTotalUnapprovedDevices() {
            // Bit 3 of bitField6_ (mask 8).
            return (bitField6_ & 8) == 8;
        }

        public long getBusinessConsoleTotalUnapprovedDevices() {
            return businessConsoleTotalUnapprovedDevices_;
        }

        private long businessConsoleFreeApprovedDevices_;

        public boolean hasBusinessConsoleFreeApprovedDevices() {
            // Bit 4 of bitField6_ (0x10 = 16).
            return (bitField6_ & 0x10) == 16;
        }

        public long getBusinessConsoleFreeApprovedDevices() {
            return businessConsoleFreeApprovedDevices_;
        }

        private long businessConsoleServerApprovedDevices_;

        public boolean hasBusinessConsoleServerApprovedDevices() {
            // Bit 5 of bitField6_ (0x20 = 32).
            return (bitField6_ & 0x20) == 32;
        }

        public long getBusinessConsoleServerApprovedDevices() {
            return businessConsoleServerApprovedDevices_;
        }

        private long businessConsoleTrialDevices_;

        public boolean hasBusinessConsoleTrialDevices() {
            // Bit 6 of bitField6_ (0x40 = 64).
            return (bitField6_ & 0x40) == 64;
        }

        public long getBusinessConsoleTrialDevices() {
            return businessConsoleTrialDevices_;
        }

        private long businessConsolePremiumDevices_;

        public boolean hasBusinessConsolePremiumDevices() {
            // Bit 7 of bitField6_ (0x80 = 128).
            return (bitField6_ & 0x80) == 128;
        }

        public long getBusinessConsolePremiumDevices() {
            return businessConsolePremiumDevices_;
        }

        private long businessConsoleTrialAvailable_;

        public boolean hasBusinessConsoleTrialAvailable() {
            // Bit 8 of bitField6_ (0x100 = 256).
            return (bitField6_ & 0x100) == 256;
        }

        public long getBusinessConsoleTrialAvailable() {
            return businessConsoleTrialAvailable_;
        }

        private long businessConsoleSlTrialAvailable_;

        public boolean hasBusinessConsoleSlTrialAvailable() {
            // Bit 9 of bitField6_ (0x200 = 512).
            return (bitField6_ & 0x200) == 512;
        }

        public long getBusinessConsoleSlTrialAvailable() {
            return businessConsoleSlTrialAvailable_;
        }

        private long businessConsoleSlTrialActive_;

        public boolean hasBusinessConsoleSlTrialActive() {
            // Bit 10 of bitField6_ (0x400 = 1024).
            return (bitField6_ & 0x400) == 1024;
        }

        public long getBusinessConsoleSlTrialActive() {
            return businessConsoleSlTrialActive_;
        }

        private long businessConsoleSlSubscriptionActive_;

        public boolean hasBusinessConsoleSlSubscriptionActive() {
            // Bit 11 of bitField6_ (0x800 = 2048).
            return (bitField6_ & 0x800) == 2048;
        }

        public long getBusinessConsoleSlSubscriptionActive() {
            return businessConsoleSlSubscriptionActive_;
        }

        private long businessConsoleMacDevices_;

        public boolean hasBusinessConsoleMacDevices() {
            // Bit 12 of bitField6_ (0x1000 = 4096).
            return (bitField6_ & 0x1000) == 4096;
        }

        public long getBusinessConsoleMacDevices() {
            return businessConsoleMacDevices_;
        }
        /**
         * Repeated field despite the singular name. mergeFrom appends to it and clears bit 17 of
         * bitField6 with -131073, which is ~131072, when it adopts other's list.
         */

        /**
         * Second repeated string field. Like installedAndroidPackages_ it takes no presence bit,
         * so bitField6_ goes from 0x1000 to 0x2000 across it.
         */
        private com.google.protobuf.k businessConsoleSubcriptionType_;

        public List<String> getBusinessConsoleSubcriptionType() {
            // Returns the field object directly, so no copy is made here; callers share the same
            // instance across calls.
            return businessConsoleSubcriptionType_;
        }

        private long businessConsoleCreationDateTimestamp_;

        public boolean hasBusinessConsoleCreationDateTimestamp() {
            // Bit 13 of bitField6_ (0x2000 = 8192).
            return (bitField6_ & 0x2000) == 8192;
        }

        public long getBusinessConsoleCreationDateTimestamp() {
            return businessConsoleCreationDateTimestamp_;
        }

        private long businessConsolePremiumSubscriptionTimestamp_;

        public boolean hasBusinessConsolePremiumSubscriptionTimestamp() {
            // Bit 14 of bitField6_ (0x4000 = 16384).
            return (bitField6_ & 0x4000) == 16384;
        }

        public long getBusinessConsolePremiumSubscriptionTimestamp() {
            return businessConsolePremiumSubscriptionTimestamp_;
        }

        private long businessConsoleRemainingDaysUntilExpiration_;

        public boolean hasBusinessConsoleRemainingDaysUntilExpiration() {
            // Bit 15 of bitField6_ (0x8000 = 32768).
            return (bitField6_ & 0x8000) == 32768;
        }

        /**
         * The stored long is returned as is; nothing here keeps it non-negative.
         */
        public long getBusinessConsoleRemainingDaysUntilExpiration() {
            return businessConsoleRemainingDaysUntilExpiration_;
        }

        private long resultsCountJunk_;

        public boolean hasResultsCountJunk() {
            // Bit 16 of bitField6_ (0x10000 = 65536).
            return (bitField6_ & 0x10000) == 65536;
        }

        public long getResultsCountJunk() {
            return resultsCountJunk_;
        }

        private java.lang.Object safeZoneLanguage_;

        public boolean hasSafeZoneLanguage() {
            // Bit 17 of bitField6_ (0x20000 = 131072).
            return (bitField6_ & 0x20000) == 131072;
        }

        public com.google.protobuf.ByteString getSafeZoneLanguage() {
            java.lang.Object ref = safeZoneLanguage_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                safeZoneLanguage_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long daysSinceSafezoneLaunched_;

        public boolean hasDaysSinceSafezoneLaunched() {
            // Bit 18 of bitField6_ (0x40000 = 262144).
            return (bitField6_ & 0x40000) == 262144;
        }

        public long getDaysSinceSafezoneLaunched() {
            return daysSinceSafezoneLaunched_;
        }

        private java.lang.Object gfLicenseId_;

        public boolean hasGfLicenseId() {
            // Bit 19 of bitField6_ (0x80000 = 524288).
            return (bitField6_ & 0x80000) == 524288;
        }

        public com.google.protobuf.ByteString getGfLicenseId() {
            java.lang.Object ref = gfLicenseId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // The last string slot uses the same one-time UTF-8 conversion; after this write
                // every later read takes the else branch.
                gfLicenseId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // Presence check of the field that follows GfLicenseId
        public boolean hasFieldAfterGfLicenseId() {
            // Bit 20 of bitField6_ (0x100000 = 1048576), the highest mask any has-method tests in
            // that word.
            return (bitField6_ & 0x100000) == 1048576;
        }
    /**
     * Presence mask for fields 427 to 473. Bit 0x1 is field 427 and bit 0x80000000 is field 473
     * (passwordsInBrowsersNumber_). It is declared after the bitField9_ fields, so the pattern of
     * a mask followed by its own fields does not continue past this line.
     */
        /**
         * Of bitField8_, only the top bit is read by the accessors shown; bitField9_ is used in
         * full, bits 0 to 31.
         */
        /**
         * Presence bits for the last group of fields. The has methods below test bits 0 through
         * 30, from chromeExtensionPamStatus at bit 0 (0x00000001) up to bit 30 (0x40000000). No
         * method here tests bit 31, so it is the next unused slot in this word.
         */
        private int bitField8_;
        /**
         * Text fields declared as Object hold either a String or a ByteString, and the getters
         * rely on that. Any other type would fail the cast with ClassCastException. A null ref
         * fails the instanceof test and is returned as null.
         */
        private Object safeZoneVersionFrom_;
        private Object cleanupRiskySitesTrigger_;
        private Object vpsTriggeredURL_;
        /**
         * Repeated field, merged by append. The adopt branch clears bit 4 of bitField9 using -17,
         * which is ~16; the neighbouring visitedDomain_ holds bit 3 and vpsTriggeredURL_ holds bit
         * 5.
         */
        /**
         * Repeated string field. Unlike the scalar fields it has no presence bit, and its list
         * getter returns this stored object itself; the getter makes no copy.
         */
        private com.google.protobuf.k activeProducts_;
        private Object visitedDomain_;
        /**
         * Numeric fields are all 64-bit longs. A getter returns the stored value even when its
         * presence bit is clear, so only the matching has method tells an unset field from one
         * that was set to the same number.
         */
        private long productVersionUpdate_;
        private long expiringFeatureCount_;
        private long businessConsoleVersionSecondary_;
        private long businessConsoleVersionPrimary_;
        private long passiveAvMode_;
        /**
         * Repeated field. Its bit is 29 of bitField8, cleared with -536870913 when other's list is
         * adopted. Note that rewakeningAvailable_ just above is single-valued and is replaced, not
         * appended.
         */
        private com.google.protobuf.k licensingSchema_;
        private Object rewakeningAvailable_;
        private Object defaultSearchProviders_;
        /**
         * Repeated field at bit 26 of bitField8, cleared with -67108865, which is ~(1 << 26). A
         * builder that already holds entries keeps them, and other's entries are added after them.
         */
        private com.google.protobuf.k availableTrials_;
        private long nitroUI_ ;
        private long passwordsRiskySitesTrigger_;
        private long cleanupLicensingStatus_;
        private long daysSinceOpenMainWindow_;
        private Object cleanupUninstalledProgramName_;
        private long cleanupUninstalledFilesLeft_;
        private long onlinePrivacyStatus_;
        private long alphaLicensingStatus_;
        private long passwordsDaysSinceLastAutofill_;
        private long passwordsVaultAge_;
        private long passwordsInVault_;
        private long passwordsInBrowsers_;
        private long chromeStatus_;
        private long operaExtensionSpStatus_;
        private long chromeExtensionSpStatus_;
        private long firefoxExtensionSpStatus_;
        private long iexplorerExtensionSpStatus_;
        private long operaExtensionPamStatus_;
        private long chromeExtensionPamStatus_;
        /**
         * Middle presence word, with all 32 bits in use: bit 0 (0x00000001) for
         * cleanupExpirationDaysRemaining through bit 31 (0x80000000) for
         * firefoxExtensionPamStatus.
         */
        private int bitField7_;
        private long firefoxExtensionPamStatus_;
        private long iexplorerExtensionPamStatus_;
        private long operaExtensionAosStatus_;
        private long chromeExtensionAosStatus_;
        private long firefoxExtensionAosStatus_;
        private long iexplorerExtensionAosStatus_;
        private Object safezoneInstalled_;
        private Object serviceName_;
        private Object mobileOSVersion_;
        private Object passwordsKeyBackup_;
        private long passwordsSafeZoneBrowserIsActive_;
        private long passwordsPromt_;
        private long firefoxStatus_;
        private long myAvastLoginStatus_;
        private long questionUsageLenght_;
        private long questionUninstall_;
        private long questionReinstall_;
        private long questionProcess_;
        private long androidBuildApiLevel_;
        private Object androidBuildBrand_;
        private Object androidBuildNumber_;
        private Object sdkApiKey_;
        private Object mobileReferer_;
        private Object rootClientId_;
        private Object profileId_;
        /**
         * usedSdks_ and tags_ are adjacent repeated fields at bits 13 and 12 of bitField7. Their
         * masks are -8193 and -4097, so each adopt branch clears only its own bit and leaves the
         * other list's bit untouched.
         */
        private com.google.protobuf.k usedSdks_;
        private com.google.protobuf.k tags_;
        private long passwordsOnetouchLoginState_;
        private long passwordsVaultStatus_;
        private Object uSBDeviceName_;
        private Object bTDeviceName_;
        private long passwordsBrowser_;
        private long passwordsActivationStatus_;
        private long cleanupExpirationDaysRemaining_;
        private long passwordsLicenseType_;
        private long passwordsSubscriptionLength_;
        private long passwordsExpiringLincensesCount_;
        private long passwordsLicenseStatus_;
        private Object passwordsLicenseId_;
        private long passwordsExpirationDaysRemaining_;
        private long shepherdConfigName_;
        private Object secureLineVpnName_;
        private Object configName_;
        private Object secureLineInstallationSource_;
        private long asuProductCount_;
        private Object bclPartnerDownload_;

        // String fields are converted to UTF-8 bytes on first access and cached.
        public com.google.protobuf.ByteString getBclPartnerDownload() {
            // Reading the field once into a local means the instanceof test and the cast look at
            // the same object, even if the field is replaced between them.
            final Object ref = bclPartnerDownload_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Overwriting the field makes every later call take the else branch and return
                // this same ByteString instance, so the encoding cost is paid once. For example, a
                // String "ab" becomes a two-byte ByteString on the first call, and the second call
                // returns that same object.
                bclPartnerDownload_ = b;
                return b;
            } else {
                // The field already held bytes, either from an earlier call or as originally
                // stored; a null value also reaches this branch and comes back as null.
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 21 of bitField6_ (0x00200000 is 1 << 21). Masking keeps only that bit: with
         * bitField6_ = 0x00600000 the result is 0x00200000 and the method returns true, while
         * 0x00400000 masks to 0 and gives false.
         */
        public boolean hasAsuProductCount() {
            return ((bitField6_ & 0x00200000) == 0x00200000);
        }

        /**
         * Returns the stored count with no presence check; call hasAsuProductCount first when an
         * unset field must be told apart from a stored value.
         */
        public long getAsuProductCount() {
            return asuProductCount_;
        }

        /**
         * Tests bit 22 of bitField6_, the next bit after asuProductCount.
         */
        public boolean hasSecureLineInstallationSource() {
            return ((bitField6_ & 0x00400000) == 0x00400000);
        }

        /**
         * Same lazy String-to-ByteString swap as getBclPartnerDownload, applied to
         * secureLineInstallationSource_. Each text getter swaps only its own field, so converting
         * one leaves the others as they were.
         */
        public com.google.protobuf.ByteString getSecureLineInstallationSource() {
            final Object ref = secureLineInstallationSource_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                secureLineInstallationSource_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 23 of bitField6_.
         */
        public boolean hasConfigName() {
            return ((bitField6_ & 0x00800000) == 0x00800000);
        }

        public com.google.protobuf.ByteString getConfigName() {
            final Object ref = configName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                configName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 24 of bitField6_.
         */
        public boolean hasSecureLineVpnName() {
            return ((bitField6_ & 0x01000000) == 0x01000000);
        }

        public com.google.protobuf.ByteString getSecureLineVpnName() {
            final Object ref = secureLineVpnName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                secureLineVpnName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 25 of bitField6_.
         */
        public boolean hasShepherdConfigName() {
            return ((bitField6_ & 0x02000000) == 0x02000000);
        }

        /**
         * Returned as a stored long, unlike the neighbouring text-valued name fields, which go
         * through the ByteString swap.
         */
        public long getShepherdConfigName() {
            return shepherdConfigName_;
        }

        /**
         * Tests bit 26 of bitField6_.
         */
        public boolean hasPasswordsExpirationDaysRemaining() {
            return ((bitField6_ & 0x04000000) == 0x04000000);
        }

        public long getPasswordsExpirationDaysRemaining() {
            return passwordsExpirationDaysRemaining_;
        }

        /**
         * Tests bit 27 of bitField6_; its value is text, so getPasswordsLicenseId performs the
         * lazy swap on first read.
         */
        public boolean hasPasswordsLicenseId() {
            return ((bitField6_ & 0x08000000) == 0x08000000);
        }

        public com.google.protobuf.ByteString getPasswordsLicenseId() {
            final Object ref = passwordsLicenseId_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                passwordsLicenseId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 28 of bitField6_.
         */
        public boolean hasPasswordsLicenseStatus() {
            return ((bitField6_ & 0x10000000) == 0x10000000);
        }

        public long getPasswordsLicenseStatus() {
            return passwordsLicenseStatus_;
        }

        /**
         * Tests bit 29 of bitField6_.
         */
        public boolean hasPasswordsExpiringLincensesCount() {
            return ((bitField6_ & 0x20000000) == 0x20000000);
        }

        public long getPasswordsExpiringLincensesCount() {
            return passwordsExpiringLincensesCount_;
        }

        /**
         * Tests bit 30 of bitField6_.
         */
        public boolean hasPasswordsSubscriptionLength() {
            return ((bitField6_ & 0x40000000) == 0x40000000);
        }

        public long getPasswordsSubscriptionLength() {
            return passwordsSubscriptionLength_;
        }

        /**
         * Tests bit 31 of bitField6_, the last bit of that word. The literal 0x80000000 is a
         * negative int (Integer.MIN_VALUE), but both sides of the comparison are int, so the test
         * still works: bitField6_ = 0x80000001 masks to 0x80000000 and returns true.
         */
        public boolean hasPasswordsLicenseType() {
            return ((bitField6_ & 0x80000000) == 0x80000000);
        }

        public long getPasswordsLicenseType() {
            return passwordsLicenseType_;
        }

        /**
         * Numbering wraps to the next word here, at bit 0 of bitField7_, because bitField6_ has no
         * bits left after passwordsLicenseType took bit 31.
         */
        public boolean hasCleanupExpirationDaysRemaining() {
            return ((bitField7_ & 0x00000001) == 0x00000001);
        }

        public long getCleanupExpirationDaysRemaining() {
            return cleanupExpirationDaysRemaining_;
        }

        /**
         * Tests bit 1 of bitField7_.
         */
        public boolean hasPasswordsActivationStatus() {
            return ((bitField7_ & 0x00000002) == 0x00000002);
        }

        public long getPasswordsActivationStatus() {
            return passwordsActivationStatus_;
        }

        /**
         * Tests bit 2 of bitField7_.
         */
        public boolean hasPasswordsBrowser() {
            return ((bitField7_ & 0x00000004) == 0x00000004);
        }

        public long getPasswordsBrowser() {
            return passwordsBrowser_;
        }

        /**
         * Tests bit 3 of bitField7_.
         */
        public boolean hasBTDeviceName() {
            return ((bitField7_ & 0x00000008) == 0x00000008);
        }

        public com.google.protobuf.ByteString getBTDeviceName() {
            final Object ref = bTDeviceName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                bTDeviceName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 4 of bitField7_.
         */
        public boolean hasUSBDeviceName() {
            return ((bitField7_ & 0x00000010) == 0x00000010);
        }

        public com.google.protobuf.ByteString getUSBDeviceName() {
            final Object ref = uSBDeviceName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                uSBDeviceName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 5 of bitField7_.
         */
        public boolean hasPasswordsVaultStatus() {
            return ((bitField7_ & 0x00000020) == 0x00000020);
        }

        public long getPasswordsVaultStatus() {
            return passwordsVaultStatus_;
        }

        /**
         * Tests bit 6 of bitField7_.
         */
        public boolean hasPasswordsOnetouchLoginState() {
            return ((bitField7_ & 0x00000040) == 0x00000040);
        }

        public long getPasswordsOnetouchLoginState() {
            return passwordsOnetouchLoginState_;
        }

        /**
         * Repeated field with no has method and no presence bit, so an unset field and an empty
         * list look alike to callers. The stored list object is returned directly, so a change
         * made through it, where the list type permits one, changes what this message holds.
         */
        public List<String> getTagsList() {
            return tags_;
        }

        /**
         * Same direct return as getTagsList. These two repeated fields take no bits, which is why
         * profileId below sits at bit 7, right after passwordsOnetouchLoginState at bit 6.
         */
        public List<String> getUsedSdksList() {
            return usedSdks_;
        }

        /**
         * Tests bit 7 of bitField7_.
         */
        public boolean hasProfileId() {
            return ((bitField7_ & 0x00000080) == 0x00000080);
        }

        public com.google.protobuf.ByteString getProfileId() {
            final Object ref = profileId_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                profileId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 8 of bitField7_.
         */
        public boolean hasRootClientId() {
            return ((bitField7_ & 0x00000100) == 0x00000100);
        }

        public com.google.protobuf.ByteString getRootClientId() {
            final Object ref = rootClientId_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                rootClientId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 9 of bitField7_.
         */
        public boolean hasMobileReferer() {
            return ((bitField7_ & 0x00000200) == 0x00000200);
        }

        public com.google.protobuf.ByteString getMobileReferer() {
            final Object ref = mobileReferer_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobileReferer_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 10 of bitField7_.
         */
        public boolean hasSdkApiKey() {
            return ((bitField7_ & 0x00000400) == 0x00000400);
        }

        public com.google.protobuf.ByteString getSdkApiKey() {
            final Object ref = sdkApiKey_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                sdkApiKey_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 11 of bitField7_.
         */
        public boolean hasAndroidBuildNumber() {
            return ((bitField7_ & 0x00000800) == 0x00000800);
        }

        public com.google.protobuf.ByteString getAndroidBuildNumber() {
            final Object ref = androidBuildNumber_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                androidBuildNumber_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 12 of bitField7_.
         */
        public boolean hasAndroidBuildBrand() {
            return ((bitField7_ & 0x00001000) == 0x00001000);
        }

        public com.google.protobuf.ByteString getAndroidBuildBrand() {
            final Object ref = androidBuildBrand_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                androidBuildBrand_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 13 of bitField7_; the level itself is stored as a long.
         */
        public boolean hasAndroidBuildApiLevel() {
            return ((bitField7_ & 0x00002000) == 0x00002000);
        }

        public long getAndroidBuildApiLevel() {
            return androidBuildApiLevel_;
        }

        /**
         * Tests bit 14 of bitField7_, the first of four consecutive question fields at bits 14 to
         * 17.
         */
        public boolean hasQuestionProcess() {
            return ((bitField7_ & 0x00004000) == 0x00004000);
        }

        public long getQuestionProcess() {
            return questionProcess_;
        }

        public boolean hasQuestionReinstall() {
            return ((bitField7_ & 0x00008000) == 0x00008000);
        }

        public long getQuestionReinstall() {
            return questionReinstall_;
        }

        public boolean hasQuestionUninstall() {
            return ((bitField7_ & 0x00010000) == 0x00010000);
        }

        public long getQuestionUninstall() {
            return questionUninstall_;
        }

        /**
         * Tests bit 17 of bitField7_, the last of the four question fields.
         */
        public boolean hasQuestionUsageLenght() {
            return ((bitField7_ & 0x00020000) == 0x00020000);
        }

        public long getQuestionUsageLenght() {
            return questionUsageLenght_;
        }

        /**
         * Tests bit 18 of bitField7_.
         */
        public boolean hasMyAvastLoginStatus() {
            return ((bitField7_ & 0x00040000) == 0x00040000);
        }

        public long getMyAvastLoginStatus() {
            return myAvastLoginStatus_;
        }

        /**
         * Tests bit 19 of bitField7_.
         */
        public boolean hasFirefoxStatus() {
            return ((bitField7_ & 0x00080000) == 0x00080000);
        }

        public long getFirefoxStatus() {
            return firefoxStatus_;
        }

        public boolean hasPasswordsPromt() {
            return ((bitField7_ & 0x00100000) == 0x00100000);
        }

        public long getPasswordsPromt() {
            return passwordsPromt_;
        }

        public boolean hasPasswordsSafeZoneBrowserIsActive() {
            return ((bitField7_ & 0x00200000) == 0x00200000);
        }

        public long getPasswordsSafeZoneBrowserIsActive() {
            return passwordsSafeZoneBrowserIsActive_;
        }

        /**
         * Tests bit 22 of bitField7_; the value is text and is converted on its first ByteString
         * read.
         */
        public boolean hasPasswordsKeyBackup() {
            return ((bitField7_ & 0x00400000) == 0x00400000);
        }

        public com.google.protobuf.ByteString getPasswordsKeyBackup() {
            final Object ref = passwordsKeyBackup_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                passwordsKeyBackup_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public boolean hasMobileOSVersion() {
            return ((bitField7_ & 0x00800000) == 0x00800000);
        }

        public com.google.protobuf.ByteString getMobileOSVersion() {
            final Object ref = mobileOSVersion_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobileOSVersion_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 24 of bitField7_.
         */
        public boolean hasServiceName() {
            return ((bitField7_ & 0x01000000) == 0x01000000);
        }

        public com.google.protobuf.ByteString getServiceName() {
            final Object ref = serviceName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                serviceName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 25 of bitField7_. The value is read as a ByteString through the lazy swap, not
         * as a number or a boolean.
         */
        public boolean hasSafezoneInstalled() {
            return ((bitField7_ & 0x02000000) == 0x02000000);
        }

        public com.google.protobuf.ByteString getSafezoneInstalled() {
            final Object ref = safezoneInstalled_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                safezoneInstalled_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 26 of bitField7_. The browser-extension status fields run from here through
         * bit 31 and then continue at bits 0 to 5 of bitField8_.
         */
        public boolean hasIexplorerExtensionAosStatus() {
            return ((bitField7_ & 0x04000000) == 0x04000000);
        }

        public long getIexplorerExtensionAosStatus() {
            return iexplorerExtensionAosStatus_;
        }

        public boolean hasFirefoxExtensionAosStatus() {
            return ((bitField7_ & 0x08000000) == 0x08000000);
        }

        public long getFirefoxExtensionAosStatus() {
            return firefoxExtensionAosStatus_;
        }

        public boolean hasChromeExtensionAosStatus() {
            return ((bitField7_ & 0x10000000) == 0x10000000);
        }

        public long getChromeExtensionAosStatus() {
            return chromeExtensionAosStatus_;
        }

        public boolean hasOperaExtensionAosStatus() {
            return ((bitField7_ & 0x20000000) == 0x20000000);
        }

        public long getOperaExtensionAosStatus() {
            return operaExtensionAosStatus_;
        }

        /**
         * Tests bit 30 of bitField7_.
         */
        public boolean hasIexplorerExtensionPamStatus() {
            return ((bitField7_ & 0x40000000) == 0x40000000);
        }

        public long getIexplorerExtensionPamStatus() {
            return iexplorerExtensionPamStatus_;
        }

        /**
         * Tests bit 31 of bitField7_; as with passwordsLicenseType, the negative int literal still
         * compares correctly because both operands are int.
         */
        public boolean hasFirefoxExtensionPamStatus() {
            return ((bitField7_ & 0x80000000) == 0x80000000);
        }

        public long getFirefoxExtensionPamStatus() {
            return firefoxExtensionPamStatus_;
        }

        /**
         * Numbering wraps again, to bit 0 of bitField8_, because bitField7_ is full after
         * firefoxExtensionPamStatus.
         */
        public boolean hasChromeExtensionPamStatus() {
            return ((bitField8_ & 0x00000001) == 0x00000001);
        }

        public long getChromeExtensionPamStatus() {
            return chromeExtensionPamStatus_;
        }

        public boolean hasOperaExtensionPamStatus() {
            return ((bitField8_ & 0x00000002) == 0x00000002);
        }

        public long getOperaExtensionPamStatus() {
            return operaExtensionPamStatus_;
        }

        /**
         * Tests bit 2 of bitField8_, which starts the Sp group of three browser extension fields
         * whose bits end at 5.
         */
        public boolean hasIexplorerExtensionSpStatus() {
            return ((bitField8_ & 0x00000004) == 0x00000004);
        }

        public long getIexplorerExtensionSpStatus() {
            return iexplorerExtensionSpStatus_;
        }

        public boolean hasFirefoxExtensionSpStatus() {
            return ((bitField8_ & 0x00000008) == 0x00000008);
        }

        public long getFirefoxExtensionSpStatus() {
            return firefoxExtensionSpStatus_;
        }

        public boolean hasChromeExtensionSpStatus() {
            return ((bitField8_ & 0x00000010) == 0x00000010);
        }

        public long getChromeExtensionSpStatus() {
            return chromeExtensionSpStatus_;
        }

        public boolean hasOperaExtensionSpStatus() {
            return ((bitField8_ & 0x00000020) == 0x00000020);
        }

        public long getOperaExtensionSpStatus() {
            return operaExtensionSpStatus_;
        }

        /**
         * Tests bit 6 of bitField8_, the first bit after the extension-status group.
         */
        public boolean hasChromeStatus() {
            return ((bitField8_ & 0x00000040) == 0x00000040);
        }

        public long getChromeStatus() {
            return chromeStatus_;
        }

        public boolean hasPasswordsInBrowsers() {
            return ((bitField8_ & 0x00000080) == 0x00000080);
        }

        public long getPasswordsInBrowsers() {
            return passwordsInBrowsers_;
        }

        /**
         * Tests bit 8 of bitField8_.
         */
        public boolean hasPasswordsInVault() {
            return ((bitField8_ & 0x00000100) == 0x00000100);
        }

        public long getPasswordsInVault() {
            return passwordsInVault_;
        }

        public boolean hasPasswordsVaultAge() {
            return ((bitField8_ & 0x00000200) == 0x00000200);
        }

        public long getPasswordsVaultAge() {
            return passwordsVaultAge_;
        }

        public boolean hasPasswordsDaysSinceLastAutofill() {
            return ((bitField8_ & 0x00000400) == 0x00000400);
        }

        public long getPasswordsDaysSinceLastAutofill() {
            return passwordsDaysSinceLastAutofill_;
        }

        /**
         * Tests bit 11 of bitField8_.
         */
        public boolean hasAlphaLicensingStatus() {
            return ((bitField8_ & 0x00000800) == 0x00000800);
        }

        public long getAlphaLicensingStatus() {
            return alphaLicensingStatus_;
        }

        public boolean hasOnlinePrivacyStatus() {
            return ((bitField8_ & 0x00001000) == 0x00001000);
        }

        public long getOnlinePrivacyStatus() {
            return onlinePrivacyStatus_;
        }

        public boolean hasCleanupUninstalledFilesLeft() {
            return ((bitField8_ & 0x00002000) == 0x00002000);
        }

        public long getCleanupUninstalledFilesLeft() {
            return cleanupUninstalledFilesLeft_;
        }

        /**
         * Tests bit 14 of bitField8_; the program name is text and uses the lazy swap.
         */
        public boolean hasCleanupUninstalledProgramName() {
            return ((bitField8_ & 0x00004000) == 0x00004000);
        }

        public com.google.protobuf.ByteString getCleanupUninstalledProgramName() {
            final Object ref = cleanupUninstalledProgramName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                cleanupUninstalledProgramName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 15 of bitField8_.
         */
        public boolean hasDaysSinceOpenMainWindow() {
            return ((bitField8_ & 0x00008000) == 0x00008000);
        }

        public long getDaysSinceOpenMainWindow() {
            return daysSinceOpenMainWindow_;
        }

        public boolean hasCleanupLicensingStatus() {
            return ((bitField8_ & 0x00010000) == 0x00010000);
        }

        public long getCleanupLicensingStatus() {
            return cleanupLicensingStatus_;
        }

        public boolean hasPasswordsRiskySitesTrigger() {
            return ((bitField8_ & 0x00020000) == 0x00020000);
        }

        public long getPasswordsRiskySitesTrigger() {
            return passwordsRiskySitesTrigger_;
        }

        /**
         * Tests bit 18 of bitField8_.
         */
        public boolean hasNitroUI() {
            return ((bitField8_ & 0x00040000) == 0x00040000);
        }

        public long getNitroUI() {
            return nitroUI_;
        }

        /**
         * Repeated field with no presence bit, so defaultSearchProviders below takes bit 19, right
         * after nitroUI at bit 18.
         */
        public List<String> getAvailableTrialsList() {
            return availableTrials_;
        }

        public boolean hasDefaultSearchProviders() {
            return ((bitField8_ & 0x00080000) == 0x00080000);
        }

        public com.google.protobuf.ByteString getDefaultSearchProviders() {
            final Object ref = defaultSearchProviders_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                defaultSearchProviders_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 20 of bitField8_.
         */
        public boolean hasRewakeningAvailable() {
            return ((bitField8_ & 0x00100000) == 0x00100000);
        }

        public com.google.protobuf.ByteString getRewakeningAvailable() {
            final Object ref = rewakeningAvailable_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                rewakeningAvailable_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Another repeated field returned as stored; it takes no bit, so passiveAvMode follows
         * rewakeningAvailable directly at bit 21.
         */
        public List<String> getLicensingSchemaList() {
            return licensingSchema_;
        }

        public boolean hasPassiveAvMode() {
            return ((bitField8_ & 0x00200000) == 0x00200000);
        }

        public long getPassiveAvMode() {
            return passiveAvMode_;
        }

        /**
         * Tests bit 22 of bitField8_; the primary and secondary console values have separate bits,
         * so either can be present without the other.
         */
        public boolean hasBusinessConsoleVersionPrimary() {
            return ((bitField8_ & 0x00400000) == 0x00400000);
        }

        public long getBusinessConsoleVersionPrimary() {
            return businessConsoleVersionPrimary_;
        }

        public boolean hasBusinessConsoleVersionSecondary() {
            return ((bitField8_ & 0x00800000) == 0x00800000);
        }

        public long getBusinessConsoleVersionSecondary() {
            return businessConsoleVersionSecondary_;
        }

        /**
         * Tests bit 24 of bitField8_.
         */
        public boolean hasExpiringFeatureCount() {
            return ((bitField8_ & 0x01000000) == 0x01000000);
        }

        public long getExpiringFeatureCount() {
            return expiringFeatureCount_;
        }

        /**
         * Tests bit 25 of bitField8_.
         */
        public boolean hasProductVersionUpdate() {
            return ((bitField8_ & 0x02000000) == 0x02000000);
        }

        public long getProductVersionUpdate() {
            return productVersionUpdate_;
        }

        /**
         * Tests bit 26 of bitField8_.
         */
        public boolean hasVisitedDomain() {
            return ((bitField8_ & 0x04000000) == 0x04000000);
        }

        public com.google.protobuf.ByteString getVisitedDomain() {
            final Object ref = visitedDomain_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                visitedDomain_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Repeated field with no presence bit; vpsTriggeredURL below takes bit 27, right after
         * visitedDomain at bit 26.
         */
        public List<String> getActiveProductsList() {
            return activeProducts_;
        }

        public boolean hasVpsTriggeredURL() {
            return ((bitField8_ & 0x08000000) == 0x08000000);
        }

        public com.google.protobuf.ByteString getVpsTriggeredURL() {
            final Object ref = vpsTriggeredURL_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                vpsTriggeredURL_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 28 of bitField8_.
         */
        public boolean hasCleanupRiskySitesTrigger() {
            return ((bitField8_ & 0x10000000) == 0x10000000);
        }

        public com.google.protobuf.ByteString getCleanupRiskySitesTrigger() {
            final Object ref = cleanupRiskySitesTrigger_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                cleanupRiskySitesTrigger_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 29 of bitField8_.
         */
        public boolean hasSafeZoneVersionFrom() {
            return ((bitField8_ & 0x20000000) == 0x20000000);
        }

        public com.google.protobuf.ByteString getSafeZoneVersionFrom() {
            final Object ref = safeZoneVersionFrom_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                safeZoneVersionFrom_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 30 of bitField8_, the highest bit this class tests in that word. Like the
         * other has methods, it only reads the mask and reports whether that bit is set.
         */
        public boolean hasSafeZoneFlagBit30() {
            return ((bitField8_ & 0x40000000) == 0x40000000);
        }

        /**
         * Traced: if safeZoneVersionTo_ holds a String, c.a is called on it once, and the result
         * replaces the String in the field and is returned. A second call finds a c, skips the
         * conversion and returns the identical object. No has-method for this value appears
         * alongside it.
         */
        public c getSafeZoneVersionToBytes() {
            Object obj = safeZoneVersionTo_;
            // A null field fails the instanceof test, so the else branch runs, and casting null
            // yields null rather than throwing.
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                // Writing the result back is what lets later calls skip c.a; without it every call
                // would repeat the conversion. After this line the field no longer holds a String,
                // so any reader of the field must accept either type.
                safeZoneVersionTo_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        /**
         * 0x80000000 is bit 31, the int sign bit, equal to -2147483648. The mask and the compared
         * constant are the same negative int, so the equality test is correct, whereas a test such
         * as greater than zero would be false for a set bit.
         */
        public boolean hasPasswordsInBrowsersNumber() {
            return (bitField8_ & 0x80000000) == 0x80000000;
        }

        /**
         * Returns the stored long without consulting bit 31 of bitField8_, so this value alone
         * does not show whether it was ever set; check hasPasswordsInBrowsersNumber first.
         */
        public long getPasswordsInBrowsersNumber() {
            return passwordsInBrowsersNumber_;
        }

        /**
         * Presence bits continue in bitField9_ from its lowest bit, mask 1, immediately after the
         * top bit of bitField8_.
         */
        public boolean hasAvgUpgrade() {
            return (bitField9_ & 1) == 1;
        }

        public long getAvgUpgrade() {
            return avgUpgrade_;
        }

        /**
         * Tests only presence bit 1 of bitField9_. It says nothing about whether
         * zenNetworkConnectionStatus_ currently holds a String or an already converted c, and
         * calling the Bytes accessor below does not change the answer.
         */
        public boolean hasZenNetworkConnectionStatus() {
            return (bitField9_ & 2) == 2;
        }

        public c getZenNetworkConnectionStatusBytes() {
            Object obj = zenNetworkConnectionStatus_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenNetworkConnectionStatus_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenSourceID() {
            return (bitField9_ & 4) == 4;
        }

        public long getZenSourceID() {
            return zenSourceID_;
        }

        public boolean hasZenDeviceCountWin() {
            return (bitField9_ & 8) == 8;
        }

        public long getZenDeviceCountWin() {
            return zenDeviceCountWin_;
        }

        public boolean hasZenDeviceCountMac() {
            // 0x10 and 16 are the same value written two ways. Worked example: with bitField9_
            // equal to 0x18, hasZenDeviceCountWin (mask 8) and this method return true, while
            // hasZenDeviceCountAnd (mask 0x20) returns false.
            return (bitField9_ & 0x10) == 16;
        }

        public long getZenDeviceCountMac() {
            return zenDeviceCountMac_;
        }

        public boolean hasZenDeviceCountAnd() {
            return (bitField9_ & 0x20) == 32;
        }

        public long getZenDeviceCountAnd() {
            return zenDeviceCountAnd_;
        }

        public boolean hasZenProductsRegistredToZenCount() {
            return (bitField9_ & 0x40) == 64;
        }

        public long getZenProductsRegistredToZenCount() {
            return zenProductsRegistredToZenCount_;
        }

        public boolean hasZenIdentifierZenId() {
            return (bitField9_ & 0x80) == 128;
        }

        /**
         * Same convert-once pattern as the other Bytes accessors. The field is converted on the
         * first call, and all later callers on this instance get that same object back.
         */
        public c getZenIdentifierZenIdBytes() {
            Object obj = zenIdentifierZenId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenIdentifierZenId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenIdentifierUserId() {
            return (bitField9_ & 0x100) == 256;
        }

        public c getZenIdentifierUserIdBytes() {
            Object obj = zenIdentifierUserId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenIdentifierUserId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenIdentifierMachineId() {
            return (bitField9_ & 0x200) == 512;
        }

        public c getZenIdentifierMachineIdBytes() {
            Object obj = zenIdentifierMachineId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenIdentifierMachineId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenOperatingSystem() {
            // Mask 0x400 is bit 10, value 1024. Each mask in this run doubles the previous one, so
            // a mask that skipped or reused a power of two would make two has-methods answer for
            // the same bit.
            return (bitField9_ & 0x400) == 1024;
        }

        public c getZenOperatingSystemBytes() {
            Object obj = zenOperatingSystem_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenOperatingSystem_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenLanguage() {
            return (bitField9_ & 0x800) == 2048;
        }

        public c getZenLanguageBytes() {
            Object obj = zenLanguage_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenLanguage_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenVersion() {
            return (bitField9_ & 0x1000) == 4096;
        }

        public c getZenVersionBytes() {
            Object obj = zenVersion_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenVersion_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenDaysAfterInstallation() {
            return (bitField9_ & 0x2000) == 8192;
        }

        /**
         * The presence bit is separate from the value. When hasZenDaysAfterInstallation returns
         * false, this getter still returns whatever zenDaysAfterInstallation_ holds.
         */
        public long getZenDaysAfterInstallation() {
            return zenDaysAfterInstallation_;
        }

        public boolean hasZenFrequencyLimit() {
            return (bitField9_ & 0x4000) == 16384;
        }

        public long getZenFrequencyLimit() {
            return zenFrequencyLimit_;
        }

        public boolean hasZenId() {
            // Bit 15. zenId_ is a separate field from zenIdentifierZenId_, which uses bit 7, so
            // the two values are tracked and converted independently.
            return (bitField9_ & 0x8000) == 32768;
        }

        public c getZenIdBytes() {
            Object obj = zenId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenDeviceID() {
            return (bitField9_ & 0x10000) == 65536;
        }

        public c getZenDeviceIDBytes() {
            Object obj = zenDeviceID_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenDeviceID_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasBavAppState() {
            // From bit 17 onward the masks are written in hex on both sides of the comparison; it
            // is the same single-bit check as before.
            return (bitField9_ & 0x20000) == 0x20000;
        }

        /**
         * Returns the boolean field directly. A false result does not by itself show that the
         * value was set, so check hasBavAppState to tell the two cases apart.
         */
        public boolean getBavAppState() {
            return bavAppState_;
        }

        public boolean hasBavLicState() {
            return (bitField9_ & 0x40000) == 0x40000;
        }

        public c getBavLicStateBytes() {
            Object obj = bavLicState_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                bavLicState_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasBavLicType() {
            return (bitField9_ & 0x80000) == 0x80000;
        }

        public c getBavLicTypeBytes() {
            Object obj = bavLicType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                bavLicType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasBavDaysLicToExpire() {
            return (bitField9_ & 0x100000) == 0x100000;
        }

        public long getBavDaysLicToExpire() {
            return bavDaysLicToExpire_;
        }

        public boolean hasBavProductType() {
            return (bitField9_ & 0x200000) == 0x200000;
        }

        public c getBavProductTypeBytes() {
            Object obj = bavProductType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                bavProductType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasBavVersionPrimary() {
            return (bitField9_ & 0x400000) == 0x400000;
        }

        public long getBavVersionPrimary() {
            return bavVersionPrimary_;
        }

        public boolean hasBavVersionSecondary() {
            return (bitField9_ & 0x800000) == 0x800000;
        }

        public long getBavVersionSecondary() {
            return bavVersionSecondary_;
        }

        public boolean hasBavBuildNumber() {
            return (bitField9_ & 0x1000000) == 0x1000000;
        }

        public long getBavBuildNumber() {
            return bavBuildNumber_;
        }

        public boolean hasBavId() {
            return (bitField9_ & 0x2000000) == 0x2000000;
        }

        public long getBavId() {
            return bavId_;
        }

        public boolean hasAavAppState() {
            return (bitField9_ & 0x4000000) == 0x4000000;
        }

        public boolean getAavAppState() {
            return aavAppState_;
        }

        public boolean hasAavLicState() {
            return (bitField9_ & 0x8000000) == 0x8000000;
        }

        public c getAavLicStateBytes() {
            Object obj = aavLicState_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                aavLicState_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasAavLicType() {
            return (bitField9_ & 0x10000000) == 0x10000000;
        }

        public c getAavLicTypeBytes() {
            Object obj = aavLicType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                aavLicType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasAavProductType() {
            return (bitField9_ & 0x20000000) == 0x20000000;
        }

        public c getAavProductTypeBytes() {
            Object obj = aavProductType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                aavProductType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasAavInstalldDate() {
            return (bitField9_ & 0x40000000) == 0x40000000;
        }

        public long getAavInstalldDate() {
            return aavInstalldDate_;
        }

        public boolean hasAavExpirationDate() {
            // Bit 31 of bitField9_ is its sign bit, so the same negative-constant comparison as in
            // hasPasswordsInBrowsersNumber applies. This is the last bit of the word.
            return (bitField9_ & 0x80000000) == 0x80000000;
        }

        public long getAavExpirationDate() {
            return aavExpirationDate_;
        }

        public boolean hasAavDaysAfterInstallation() {
            // bitField10_ starts again at mask 1 for the next value in order. Which word holds a
            // value's bit depends on its position, not its name prefix: the AAV values span both
            // bitField9_ and bitField10_.
            return (bitField10_ & 1) == 1;
        }

        public long getAavDaysAfterInstallation() {
            return aavDaysAfterInstallation_;
        }

        public boolean hasAavDaysLicToExpire() {
            return (bitField10_ & 2) == 2;
        }

        public long getAavDaysLicToExpire() {
            return aavDaysLicToExpire_;
        }

        public boolean hasAavDaysLicToDeath() {
            return (bitField10_ & 4) == 4;
        }

        public long getAavDaysLicToDeath() {
            return aavDaysLicToDeath_;
        }

        public boolean hasAavSourceID() {
            return (bitField10_ & 8) == 8;
        }

        public long getAavSourceID() {
            return aavSourceID_;
        }

        public boolean hasAavVersion() {
            // Bit 4 of bitField10_. The Bytes accessor below converts aavVersion_ on its first
            // call only.
            return (bitField10_ & 0x10) == 16;
        }

        public c getAavVersionBytes() {
            Object obj = aavVersion_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                aavVersion_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasTuAppState() {
            // The TU values take bits 5 to 14 of bitField10_, in the same order as their accessors
            // appear.
            return (bitField10_ & 0x20) == 32;
        }

        public boolean getTuAppState() {
            return tuAppState_;
        }

        public boolean hasTuLicState() {
            return (bitField10_ & 0x40) == 64;
        }

        public c getTuLicStateBytes() {
            Object obj = tuLicState_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                tuLicState_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasTuLicType() {
            return (bitField10_ & 0x80) == 128;
        }

        public c getTuLicTypeBytes() {
            Object obj = tuLicType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                tuLicType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasTuProductType() {
            return (bitField10_ & 0x100) == 256;
        }

        public c getTuProductTypeBytes() {
            Object obj = tuProductType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                tuProductType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasTuInstallDate() {
            return (bitField10_ & 0x200) == 512;
        }

        /**
         * Install and expiration values are plain longs returned as stored. Nothing here converts
         * them or checks them against tuDaysAfterInstallation_ or tuDaysLicToExpire_.
         */
        public long getTuInstallDate() {
            return tuInstallDate_;
        }

        public boolean hasTuExpirationDate() {
            return (bitField10_ & 0x400) == 1024;
        }

        public long getTuExpirationDate() {
            return tuExpirationDate_;
        }

        public boolean hasTuDaysAfterInstallation() {
            return (bitField10_ & 0x800) == 2048;
        }

        public long getTuDaysAfterInstallation() {
            return tuDaysAfterInstallation_;
        }

        public boolean hasTuDaysLicToExpire() {
            return (bitField10_ & 0x1000) == 4096;
        }

        public long getTuDaysLicToExpire() {
            return tuDaysLicToExpire_;
        }

        public boolean hasTuSourceId() {
            return (bitField10_ & 0x2000) == 8192;
        }

        public long getTuSourceId() {
            return tuSourceId_;
        }

        public boolean hasTuVersion() {
            return (bitField10_ & 0x4000) == 16384;
        }

        public c getTuVersionBytes() {
            Object obj = tuVersion_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                tuVersion_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasWtuAppState() {
            // The six WTU flags use consecutive bits 15 to 20 of bitField10_. Each has-method
            // pairs with its boolean getter only by name; no flag's bit depends on another's.
            return (bitField10_ & 0x8000) == 32768;
        }

        public boolean getWtuAppState() {
            return wtuAppState_;
        }

        public boolean hasWtuGlobal() {
            return (bitField10_ & 0x10000) == 65536;
        }

        public boolean getWtuGlobal() {
            return wtuGlobal_;
        }

        public boolean hasWtuSiteSafety() {
            return (bitField10_ & 0x20000) == 131072;
        }

        public boolean getWtuSiteSafety() {
            return wtuSiteSafety_;
        }

        public boolean hasWtuDoNotTrack() {
            return (bitField10_ & 0x40000) == 262144;
        }

        public boolean getWtuDoNotTrack() {
            return wtuDoNotTrack_;
        }

        public boolean hasWtuBrowserCleaner() {
            return (bitField10_ & 0x80000) == 524288;
        }

        public boolean getWtuBrowserCleaner() {
            return wtuBrowserCleaner_;
        }

        public boolean hasWtuSecureSearch() {
            return (bitField10_ & 0x100000) == 1048576;
        }

        public boolean getWtuSecureSearch() {
            return wtuSecureSearch_;
        }

        public boolean hasVpnAppState() {
            // Bits 21 and 22 keep the VPN and SLVPN app states apart. Both getters return plain
            // booleans, with the same caveat as the other boolean getters: a false result alone
            // does not show the value was set.
            return (bitField10_ & 0x200000) == 2097152;
        }

        public boolean getVpnAppState() {
            return vpnAppState_;
        }

        public boolean hasSlvpnAppState() {
            return (bitField10_ & 0x400000) == 4194304;
        }

        public boolean getSlvpnAppState() {
            return slvpnAppState_;
        }

        public boolean hasAvgAccountId() {
            return (bitField10_ & 0x800000) == 8388608;
        }

        /**
         * avgAccountId_ follows the same one-time conversion. Its presence bit, bit 23, is
         * untouched by this call.
         */
        public c getAvgAccountIdBytes() {
            Object obj = avgAccountId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                avgAccountId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasIsItunesInstalled() {
            return (bitField10_ & 0x1000000) == 16777216;
        }

        public boolean getIsItunesInstalled() {
            return isItunesInstalled_;
        }

        public boolean hasSlvpnLicState() {
            // Bit 25. The SLVPN values are interleaved with other values in bit order, so their
            // bits (22 and 25 to 28) are not one contiguous run.
            return (bitField10_ & 0x2000000) == 33554432;
        }

        public c getSlvpnLicStateBytes() {
            Object obj = slvpnLicState_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                slvpnLicState_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasSlvpnIsConnected() {
            return (bitField10_ & 0x4000000) == 67108864;
        }

        public boolean getSlvpnIsConnected() {
            return slvpnIsConnected_;
        }

        public boolean hasSlvpnDaysLicToExpire() {
            return (bitField10_ & 0x8000000) == 134217728;
        }

        public long getSlvpnDaysLicToExpire() {
            return slvpnDaysLicToExpire_;
        }

        public boolean hasSlvpnLicRenewal() {
            return (bitField10_ & 0x10000000) == 268435456;
        }

        public boolean getSlvpnLicRenewal() {
            return slvpnLicRenewal_;
        }

        public boolean hasSecureLineInstalled() {
            return (bitField10_ & 0x20000000) == 536870912;
        }

        /**
         * Unlike the boolean getters around it, this returns the long stored in
         * secureLineInstalled_, unchanged.
         */
        public long getSecureLineInstalled() {
            return secureLineInstalled_;
        }

        public boolean hasBrowserExtensionStatus() {
            return (bitField10_ & 0x40000000) == 1073741824;
        }

        public c getBrowserExtensionStatusBytes() {
            Object obj = browserExtensionStatus_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                browserExtensionStatus_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenMarketingId() {
            // Bit 31 of bitField10_ is again the sign bit, compared as a negative int. The next
            // value moves to bitField11_.
            return (bitField10_ & 0x80000000) == 0x80000000;
        }

        public c getZenMarketingIdBytes() {
            Object obj = zenMarketingId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenMarketingId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasMessagingId() {
            // bitField11_ holds the last run of bits, starting at mask 1 with messagingId_.
            return (bitField11_ & 1) == 1;
        }

        public c getMessagingIdBytes() {
            Object obj = messagingId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                messagingId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasAvRiskySitesTrigger() {
            return (bitField11_ & 2) == 2;
        }

        public long getAvRiskySitesTrigger() {
            return avRiskySitesTrigger_;
        }

        public boolean hasWebCameraInstalled() {
            // The three web camera values use bits 2 to 4 of bitField11_ and are returned as
            // stored longs; no unit is converted in this code.
            return (bitField11_ & 4) == 4;
        }

        public long getWebCameraInstalled() {
            return webCameraInstalled_;
        }

        public boolean hasWebCameraStarted() {
            return (bitField11_ & 8) == 8;
        }

        public long getWebCameraStarted() {
            return webCameraStarted_;
        }

        public boolean hasWebCameraUsedMinutes() {
            return (bitField11_ & 0x10) == 16;
        }

        public long getWebCameraUsedMinutes() {
            return webCameraUsedMinutes_;
        }

        public boolean hasHijackedDNS() {
            return (bitField11_ & 0x20) == 32;
        }

        public long getHijackedDNS() {
            return hijackedDNS_;
        }

        public boolean hasRecommendationId() {
            return (bitField11_ & 0x40) == 64;
        }

        public c getRecommendationIdBytes() {
            Object obj = recommendationId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                recommendationId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasNumberOfLaunchedSmartScans() {
            // The three scan counters use bits 7 to 9. Each getter returns its long unchanged, so
            // no count is derived or capped here.
            return (bitField11_ & 0x80) == 128;
        }

        public long getNumberOfLaunchedSmartScans() {
            return numberOfLaunchedSmartScans_;
        }

        public boolean hasNumberOfDisplayedPerformanceScans() {
            return (bitField11_ & 0x100) == 256;
        }

        public long getNumberOfDisplayedPerformanceScans() {
            return numberOfDisplayedPerformanceScans_;
        }

        public boolean hasNumberOfDisplayedDataSensitiveScans() {
            return (bitField11_ & 0x200) == 512;
        }

        public long getNumberOfDisplayedDataSensitiveScans() {
            return numberOfDisplayedDataSensitiveScans_;
        }

        public boolean hasBusinessConsoleType() {
            // The two business console values use bits 10 and 11, the highest masks tested on
            // bitField11_ by these accessors. The word's higher bits are not read here.
            return (bitField11_ & 0x400) == 1024;
        }

        public long getBusinessConsoleType() {
            return businessConsoleType_;
        }

        public boolean hasBusinessConsoleReseller() {
            return (bitField11_ & 0x800) == 2048;
        }

        public long getBusinessConsoleReseller() {
            return businessConsoleReseller_;
        }
        /**
         * Message presence word for aavDaysAfterInstallation_ at 0x1 through zenMarketingId_ at
         * 0x80000000. No list flag falls inside its range, so every bit is its builder bit minus
         * 10. For example, zenMarketingId is builder bitField11_ 0x200, overall 361, and lands on
         * overall 351.
         */
        /**
         * Eleventh presence word, gating the entries numbered 511 through 546. Its bit 0 continues
         * the aav group that begins in bitField9_, so that group straddles the word boundary.
         */
    /**
     * Presence mask for fields 511 to 546. Bit 0x1 is field 511 (aavDaysAfterInstallation_) and
     * bit 0x80000000 is field 546. Most of the boolean fields declared below it, from
     * slvpnLicRenewal_ (543) to tuAppState_ (516), are written only when their bit here is set.
     */
        /**
         * bitField10_ and bitField11_ are read only through the has-methods; each set bit marks
         * one value as present.
         */
        private int bitField10_;
        /**
         * Message presence word for messagingId_ at 0x1 through windowsSecurityCenterActive_ at
         * 0x80000000. Bits up to 0x800 use offset 10. From driverUpdaterStatus_ at 0x1000 the
         * offset is 11, because the businessConsoleTrialProducts list flag, builder bitField11_
         * 0x400000, sits in between.
         */
        /**
         * Twelfth presence word, covering 547 through 593. Its checks are interrupted by the
         * businessConsoleTrialProducts_ list, which has no bit of its own.
         */
    /**
     * Presence mask for fields 547 to 593. Bit 0x1 is field 547 and bit 0x80000000 is field 593
     * (getWindowsSecurityCenterActive). The long fields declared after it, from applicationType_
     * (591) down to avRiskySitesTrigger_ (554), are guarded by its bits.
     */

        /**
         * Presence word for the first block of fields; its accessors use bits 12 through 31, in
         * declaration order from driverUpdaterStatus_ up to windowsSecurityCenterActive_.
         */
        private int bitField11_;
        private long businessConsoleReseller_;
        private long passwordsInBrowsersNumber_;
        private boolean wtuDoNotTrack_;
        /**
         * Booleans here are stored as values with separate presence bits. This one is bitField10_
         * 0x10000000, from builder bitField11_ 0x40, so a false that was explicitly set can still
         * be told apart from an unset one.
         */
    /**
     * Boolean fields such as this one are stored directly and passed to the stream without a
     * getter. A set bit with the value false still produces output for field 543.
     */
        private boolean slvpnLicRenewal_;
        /**
         * avRiskySitesTrigger_ through hijackedDNS_ use bitField11_ masks 2 to 32 with 554 to 558.
         * The numbers 548 to 553 are not used.
         */
        private long avRiskySitesTrigger_;
        private long zenFrequencyLimit_;
        /**
         * The zen day and limit counts are gated by bitField9_ masks 8192 and 16384 with 492 and
         * 493. They come right after the run of zen getter terms handled by the b call.
         */
        private long zenDaysAfterInstallation_;
        /**
         * bavDaysLicToExpire_ is gated by mask 1048576 with 499. The bav version, build and id
         * longs follow under masks 4194304 through 33554432 with 501 to 504, and a getter term at
         * 500 sits between them.
         */
        private long bavDaysLicToExpire_;
        private long aavSourceID_;
        private long webCameraStarted_;
        /**
         * secureLineInstalled_ is a long, gated by bitField10_ mask 536870912 with 544. It
         * therefore goes through the e call, even though the neighbouring slvpn flags are
         * booleans.
         */
        private long secureLineInstalled_;
        /**
         * Object-typed fields hold either a String or a c. The Bytes accessors replace a String
         * with a c on first use, so a field's runtime type can change over the life of an
         * instance.
         */
        private Object aavVersion_;
        private Object zenIdentifierMachineId_;
        private long zenSourceID_;
        /**
         * Booleans such as this one are passed straight to the b call, while the long fields go
         * through the e call. bavAppState_ is gated by bitField9_ mask 131072 with 496.
         */
        private boolean bavAppState_;
        private long webCameraUsedMinutes_;
        private long bavBuildNumber_;
        private long aavDaysAfterInstallation_;
        private long zenProductsRegistredToZenCount_;
        private Object tuProductType_;
        /**
         * The boolean here is gated by bitField10_ mask 16777216 with 538. slvpnIsConnected_,
         * slvpnDaysLicToExpire_ and slvpnLicRenewal_ sit at masks 67108864, 134217728 and
         * 268435456 with 541 to 543.
         */
        private boolean isItunesInstalled_;
        /**
         * zenDeviceCountMac_ through zenProductsRegistredToZenCount_ sit in bitField9_ bits 4, 5
         * and 6 (masks 16, 32 and 64) with 483, 484 and 485. Like the other longs, they are passed
         * to the e call.
         */
        private long zenDeviceCountMac_;
        private Object browserExtensionStatus_;
        private Object aavProductType_;
        private Object zenLanguage_;
        private Object avgAccountId_;
        /**
         * vpnAppState_ and slvpnAppState_ follow at masks 2097152 and 4194304 with 532 and 533.
         * The numbers 534 and 535 appear in no check.
         */
        private boolean vpnAppState_;
        /**
         * The two businessConsole longs use masks 1024 and 2048 with 563 and 564. The
         * businessConsoleTrialProducts_ list is summed right after them.
         */
        private long businessConsoleType_;
        private long avgUpgrade_;
        private long aavDaysLicToDeath_;
        private Object messagingId_;
        private Object bavProductType_;
        /**
         * aavAppState_ uses bitField9_ mask 67108864 with 505 and, like the other booleans, goes
         * through the b call.
         */
        private boolean aavAppState_;
        private long bavId_;
        /**
         * Presence is bitField10_ 0x2000, from builder bitField10_ 0x00800000, one position below
         * tuVersion_ in both words.
         */
        private long tuSourceId_;
        private Object tuLicState_;
        private Object tuLicType_;
        private long hijackedDNS_;
        private Object zenIdentifierZenId_;
        /**
         * aavInstalldDate_ and aavExpirationDate_ take the last two bits of bitField9_: masks
         * 1073741824 and Integer.MIN_VALUE, for 509 and 510. The next four aav longs continue at
         * bits 0 to 3 of bitField10_ with 511 to 514, so a bit set in the wrong word would count a
         * different value.
         */
        private long aavInstalldDate_;
        private long aavExpirationDate_;
        private long zenDeviceCountAnd_;
        private long tuDaysAfterInstallation_;
        private long numberOfDisplayedDataSensitiveScans_;
        private Object zenIdentifierUserId_;
        /**
         * The six wtu booleans occupy consecutive bitField10_ bits 15 to 20 (masks 32768 to
         * 1048576) with 526 to 531. Each one is passed to the b call.
         */
        private boolean wtuAppState_;
        /**
         * Long with presence bit bitField10_ 0x08000000, from builder bitField11_ 0x20. No
         * clamping is done, so a negative day count is stored as given.
         */
        private long slvpnDaysLicToExpire_;
        private Object recommendationId_;
        private boolean wtuGlobal_;
        private boolean wtuSiteSafety_;
        private long aavDaysLicToExpire_;
        private Object zenVersion_;
        private Object slvpnLicState_;
        /**
         * Tenth presence word. Each bit, counted from the low end, gates one value in order: bit 0
         * gates avgUpgrade_ with 474, and bit 31 gates aavExpirationDate_ with 510. A value whose
         * bit is clear adds nothing, even when it holds non-zero data.
         */
    /**
     * Presence mask for fields 474 to 510. Bit 0x1 is field 474 (avgUpgrade_) and bit 0x80000000
     * is field 510 (aavExpirationDate_). The fields declared after it, down to zenDeviceCountWin_
     * (482), all belong to this mask.
     */
        private int bitField9_;
        private long tuInstallDate_;
        private boolean wtuSecureSearch_;
        private Object zenNetworkConnectionStatus_;
        private long tuDaysLicToExpire_;
        private Object aavLicState_;
        private long zenDeviceCountWin_;
        /**
         * Converted on first use like the other Object fields, but no has-method reads a presence
         * bit for it.
         */
        private Object safeZoneVersionTo_;
        private long bavVersionPrimary_;
        private long numberOfDisplayedPerformanceScans_;
        private Object zenId_;
        private Object aavLicType_;
        private long tuExpirationDate_;
        private Object zenOperatingSystem_;
        /**
         * Object-typed, copied by reference. Presence is bitField10_ 0x4000, from builder
         * bitField10_ 0x01000000: overall 344 minus 10 gives 334.
         */
        private Object tuVersion_;
        /**
         * tuAppState_ and the tu longs that follow are gated by bitField10_. The boolean uses mask
         * 32 with 516, and the dates and counts use masks 512 through 8192 with 520 to 524.
         */
        private boolean tuAppState_;
        private long bavVersionSecondary_;
        private Object zenDeviceID_;
        private boolean slvpnIsConnected_;
        private boolean wtuBrowserCleaner_;
        private Object bavLicState_;
        private boolean slvpnAppState_;
        private Object zenMarketingId_;
        /**
         * The three scan counters sit at bitField11_ masks 128, 256 and 512 with 560 to 562. They
         * follow a getter term at 559.
         */
        private long numberOfLaunchedSmartScans_;
        private Object bavLicType_;
        private long webCameraInstalled_;
        /**
         * Message presence word with all 32 bits in use: numberOfSensitiveDataScanFiles_ at 0x1
         * through cleanupBrowserHistory_ at 0x80000000. Its sources straddle builder bitField12_
         * and bitField13_. The offset grows from 11 to 13 inside this word because activeFeatures
         * and antivirusIDRecordsValues are list flags that take no message bit.
         */
        /**
         * Thirteenth presence word, covering 595 through 645. The activeFeatures_ and
         * antivirusIDRecordsValues_ lists are summed between its checks.
         */
    /**
     * Presence mask for fields 595 to 645. Bit 0x1 is field 595 (numberOfSensitiveDataScanFiles_)
     * and bit 0x80000000 is field 645 (cleanupBrowserHistory_). All 32 bits are in use, which is
     * why field 646 starts over at bit 0x1 of bitField13_.
     */
        /**
         * Presence word for the second block, bits 0 through 31; bit 5 belongs to uUID_, which is
         * declared much further down than its bit position suggests.
         */
        private int bitField12_;

        /**
         * Last message presence word, packed from builder bitField13_ and bitField14_ with a fixed
         * offset of 13 bits: cleanupTrackingCookies_ sits at 0x1 and numberOfGeekApps_ at
         * 0x10000000. buildPartial never sets the three bits above 0x10000000, because the message
         * has 445 presence bits in all and 445 minus 13 × 32 leaves 29 for this word.
         */
        /**
         * Last presence word. Only bits 0 through 28 are tested, ending with numberOfGeekApps_
         * under mask 268435456, so bits 29, 30 and 31 never affect the size here.
         */
    /**
     * Presence mask for fields 646 to 679: bit 0x1 guards field 646 (cleanupTrackingCookies_) and
     * bit 0x10000000 guards field 679 (numberOfGeekApps_). The long fields declared between this
     * line and bitField12_ are the ones it guards, listed from the highest field number down, so
     * the declaration order runs opposite to the write order.
     */

        /**
         * The has-methods each test one bit of this word (bits 27 and 28 here); the value getters
         * never consult it.
         */
        /**
         * Presence word for the third block, bits 0 through 25 for the cleanup and history
         * counters, plus bit 26 tested by isBitField13Bit26Set.
         */
        private int bitField13_;

        /**
         * Declared as Object so it can hold either the String it was built from or the ByteString
         * cached by the getter; any code that writes this slot must store one of those two types,
         * or the cast in the getter throws ClassCastException.
         */
        private Object driverUpdaterStatus_;
        public boolean hasDriverUpdaterStatus() {
            // The mask 0x00001000 is 1 << 12. Example: bitField11_ = 0x00003000 gives 0x00003000 &
            // 0x00001000 = 0x00001000, which equals the mask, so the method returns true; with
            // bitField11_ = 0x00002000 the AND gives 0 and it returns false.
            return ((bitField11_ & 0x00001000) == 0x00001000);
        }
        /**
         * Always returns a ByteString, never a String, whichever form the slot holds; the presence
         * bit is not checked, so call hasDriverUpdaterStatus first to know whether the value was
         * set.
         */
        public com.google.protobuf.ByteString getDriverUpdaterStatus() {
            // Reads the slot once into a local so the type test and the cast or encode below work
            // on the same reference even if the field is overwritten in between.
            Object ref = driverUpdaterStatus_;
            // A String means the value has not been encoded yet; this branch runs at most once per
            // instance, because the next line replaces the String.
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Caching the encoded bytes back into the slot means the UTF-8 encoding is paid
                // only once, and repeat calls return the very same ByteString instance.
                driverUpdaterStatus_ = b;
                return b;
            } else {
                // Reached when the slot already holds a ByteString; if the slot is null,
                // instanceof is false and the cast of null succeeds, so the method returns null
                // rather than throwing.
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * The eight macCleanup longs take bitField11_ masks 8192 through 1048576 with 569 to 576.
         * They come after the getDriverUpdaterStatus check at 568.
         */

        /**
         * Plain long with no sentinel; 0 is a legitimate stored value, and only the bit-13 flag in
         * bitField11_ tells whether it was set.
         */
        private long macCleanupLastDuplicateScan_;
        public boolean hasMacCleanupLastDuplicateScan() {
            return ((bitField11_ & 0x00002000) == 0x00002000);
        }
        public long getMacCleanupLastDuplicateScan() {
            // Returns the field as is, even when hasMacCleanupLastDuplicateScan is false.
            return macCleanupLastDuplicateScan_;
        }

        private long macCleanupDuplicateScanResults_;
        public boolean hasMacCleanupDuplicateScanResults() {
            // Bit 14 of bitField11_ (0x00004000); like its neighbours, it is independent of every
            // other bit, so fields can be present in any combination.
            return ((bitField11_ & 0x00004000) == 0x00004000);
        }
        public long getMacCleanupDuplicateScanResults() {
            return macCleanupDuplicateScanResults_;
        }

        private long macCleanupApplicationCaches_;
        public boolean hasMacCleanupApplicationCaches() {
            return ((bitField11_ & 0x00008000) == 0x00008000);
        }
        public long getMacCleanupApplicationCaches() {
            return macCleanupApplicationCaches_;
        }

        /**
         * Fields from here through macCleanupExternalDriveJunk_ take consecutive bits 16 to 20,
         * one bit per field and in the same order as the declarations.
         */
        private long macCleanupLogFiles_;
        public boolean hasMacCleanupLogFiles() {
            return ((bitField11_ & 0x00010000) == 0x00010000);
        }
        public long getMacCleanupLogFiles() {
            return macCleanupLogFiles_;
        }

        private long macCleanupDownloads_;
        public boolean hasMacCleanupDownloads() {
            return ((bitField11_ & 0x00020000) == 0x00020000);
        }
        public long getMacCleanupDownloads() {
            return macCleanupDownloads_;
        }

        private long macCleanupTrash_;
        public boolean hasMacCleanupTrash() {
            return ((bitField11_ & 0x00040000) == 0x00040000);
        }
        public long getMacCleanupTrash() {
            return macCleanupTrash_;
        }

        private long macCleanupXcodeTemporaries_;
        public boolean hasMacCleanupXcodeTemporaries() {
            return ((bitField11_ & 0x00080000) == 0x00080000);
        }
        public long getMacCleanupXcodeTemporaries() {
            return macCleanupXcodeTemporaries_;
        }

        private long macCleanupExternalDriveJunk_;
        public boolean hasMacCleanupExternalDriveJunk() {
            // 0x00100000 is 1 << 20. For example, bitField11_ = 0x001F0000 has bits 16 to 20 all
            // set, so this method and the four has-methods above it all return true.
            return ((bitField11_ & 0x00100000) == 0x00100000);
        }
        public long getMacCleanupExternalDriveJunk() {
            return macCleanupExternalDriveJunk_;
        }
        /**
         * driverUpdaterLicenseStatus_ and cleanupStatus_ use masks 2097152 and 4194304 with 577
         * and 578.
         */

        /**
         * Held as a long rather than a string, so any status it carries is a number that callers
         * compare directly.
         */
        private long driverUpdaterLicenseStatus_;
        public boolean hasDriverUpdaterLicenseStatus() {
            return ((bitField11_ & 0x00200000) == 0x00200000);
        }
        public long getDriverUpdaterLicenseStatus() {
            return driverUpdaterLicenseStatus_;
        }

        /**
         * Bit 22 of bitField11_; the getter below returns the raw long, so the caller decides how
         * to read the number.
         */
        private long cleanupStatus_;
        public boolean hasCleanupStatus() {
            return ((bitField11_ & 0x00400000) == 0x00400000);
        }
        public long getCleanupStatus() {
            return cleanupStatus_;
        }

        /**
         * Same dual String/ByteString slot as driverUpdaterStatus_, with the same lazy UTF-8
         * caching in its getter.
         */
        private Object monitorName_;
        public boolean hasMonitorName() {
            return ((bitField11_ & 0x00800000) == 0x00800000);
        }
        /**
         * Encodes a String slot to UTF-8 and caches the result on the first call; returns the
         * stored ByteString, or null if the slot is null, on every later call.
         */
        public com.google.protobuf.ByteString getMonitorName() {
            Object ref = monitorName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                monitorName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * ptsRiskySitesTrigger_ and secureBrowserInstalled_ use masks 16777216 and 33554432 with
         * 580 and 581. The next value, junkPrograms_, jumps to 587.
         */

        /**
         * Bits 24 to 29 of bitField11_ cover this field and the five that follow, all stored as
         * long.
         */
        private long ptsRiskySitesTrigger_;
        public boolean hasPtsRiskySitesTrigger() {
            return ((bitField11_ & 0x01000000) == 0x01000000);
        }
        public long getPtsRiskySitesTrigger() {
            return ptsRiskySitesTrigger_;
        }

        /**
         * Stored as a long, not a boolean, so the getter returns a number and callers must compare
         * it to a value themselves rather than test it as a flag.
         */
        private long secureBrowserInstalled_;
        public boolean hasSecureBrowserInstalled() {
            return ((bitField11_ & 0x02000000) == 0x02000000);
        }
        public long getSecureBrowserInstalled() {
            return secureBrowserInstalled_;
        }
        /**
         * junkPrograms_, pCHealthProblems_ and programsSlowingDown_ use masks 67108864 to
         * 268435456 with 587 to 589. applicationType_ follows at mask 536870912 with 591, skipping
         * 590.
         */

        private long junkPrograms_;
        public boolean hasJunkPrograms() {
            return ((bitField11_ & 0x04000000) == 0x04000000);
        }
        public long getJunkPrograms() {
            return junkPrograms_;
        }

        private long pCHealthProblems_;
        public boolean hasPCHealthProblems() {
            return ((bitField11_ & 0x08000000) == 0x08000000);
        }
        public long getPCHealthProblems() {
            return pCHealthProblems_;
        }

        private long programsSlowingDown_;
        public boolean hasProgramsSlowingDown() {
            return ((bitField11_ & 0x10000000) == 0x10000000);
        }
        public long getProgramsSlowingDown() {
            return programsSlowingDown_;
        }

        /**
         * Bit 29 of bitField11_ (0x20000000); it is the last numeric field in this word, since
         * bits 30 and 31 belong to the two string slots that follow.
         */
        private long applicationType_;
        public boolean hasApplicationType() {
            return ((bitField11_ & 0x20000000) == 0x20000000);
        }
        public long getApplicationType() {
            return applicationType_;
        }

        /**
         * Dual String/ByteString slot at bit 30 of bitField11_, handled by the same encode-once
         * getter pattern as the other string fields.
         */
        private Object windowsSecurityCenterStatus_;
        public boolean hasWindowsSecurityCenterStatus() {
            return ((bitField11_ & 0x40000000) == 0x40000000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterStatus() {
            Object ref = windowsSecurityCenterStatus_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterStatus_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object windowsSecurityCenterActive_;
        public boolean hasWindowsSecurityCenterActive() {
            // 0x80000000 is the int sign bit, so the literal is negative, but both sides of == are
            // the same int, so the test still works. Example: bitField11_ = 0x80000000 gives an
            // AND of 0x80000000, equal to the mask, so it returns true.
            return ((bitField11_ & 0x80000000) == 0x80000000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterActive() {
            Object ref = windowsSecurityCenterActive_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterActive_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * The first five longs of bitField12_, from numberOfSensitiveDataScanFiles_ to
         * secureBrowserUninstallTime_, take bits 0 to 4 with 595 to 597, 599 and 600. The number
         * 598 is skipped.
         */

        /**
         * First field tracked in bitField12_; bit numbering restarts at 0 here, with mask
         * 0x00000001.
         */
        private long numberOfSensitiveDataScanFiles_;
        public boolean hasNumberOfSensitiveDataScanFiles() {
            return ((bitField12_ & 0x00000001) == 0x00000001);
        }
        public long getNumberOfSensitiveDataScanFiles() {
            return numberOfSensitiveDataScanFiles_;
        }

        /**
         * Bit 1 of bitField12_ (0x00000002); the getter returns the stored long without checking
         * this flag.
         */
        private long freeDiskSpace_;
        public boolean hasFreeDiskSpace() {
            return ((bitField12_ & 0x00000002) == 0x00000002);
        }
        public long getFreeDiskSpace() {
            return freeDiskSpace_;
        }

        private long triggeredByComponent_;
        public boolean hasTriggeredByComponent() {
            return ((bitField12_ & 0x00000004) == 0x00000004);
        }
        public long getTriggeredByComponent() {
            return triggeredByComponent_;
        }

        /**
         * Bits 3 and 4 of bitField12_ mark the install and uninstall values independently, so
         * either one can be present without the other.
         */
        private long secureBrowserInstallTime_;
        public boolean hasSecureBrowserInstallTime() {
            return ((bitField12_ & 0x00000008) == 0x00000008);
        }
        public long getSecureBrowserInstallTime() {
            return secureBrowserInstallTime_;
        }

        private long secureBrowserUninstallTime_;
        public boolean hasSecureBrowserUninstallTime() {
            return ((bitField12_ & 0x00000010) == 0x00000010);
        }
        public long getSecureBrowserUninstallTime() {
            return secureBrowserUninstallTime_;
        }

        /**
         * Uses bit 6 (0x40) rather than bit 5, because bit 5 of bitField12_ belongs to uUID_,
         * declared near the end of the class.
         */
        private Object activeCampaigns_;
        public boolean hasActiveCampaigns() {
            return ((bitField12_ & 0x00000040) == 0x00000040);
        }
        public com.google.protobuf.ByteString getActiveCampaigns() {
            Object ref = activeCampaigns_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeCampaigns_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Dual String/ByteString slot at bit 7 of bitField12_; its getter returns the UTF-8 bytes,
         * not a Java String.
         */
        private Object avgHardwareId_;
        public boolean hasAvgHardwareId() {
            return ((bitField12_ & 0x00000080) == 0x00000080);
        }
        public com.google.protobuf.ByteString getAvgHardwareId() {
            Object ref = avgHardwareId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                avgHardwareId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object activeTests_;
        public boolean hasActiveTests() {
            return ((bitField12_ & 0x00000100) == 0x00000100);
        }
        public com.google.protobuf.ByteString getActiveTests() {
            Object ref = activeTests_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeTests_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * The only boolean in this block. A staged false with bitField12_ 0x200 set (from builder
         * bitField12_ 0x100000) is an explicit false; false with the bit clear is just the unset
         * value.
         */
        /**
         * allowCaching_ is a boolean gated by bitField12_ mask 512 with 606 and passed to the b
         * call.
         */
    /**
     * Boolean written as field 606 when bit 0x200 of bitField12_ is on. Presence is kept apart
     * from the value: false with the bit set is still written, while any value with the bit clear
     * is left out.
     */

        /**
         * One of the few fields stored as a real boolean; when hasAllowCaching is false, the value
         * returned below tells nothing about whether it was set.
         */
        private boolean allowCaching_;
        public boolean hasAllowCaching() {
            return ((bitField12_ & 0x00000200) == 0x00000200);
        }
        /**
         * Returns the stored boolean directly; false is returned both when the field was set to
         * false and when nothing was stored, so check hasAllowCaching first.
         */
        public boolean getAllowCaching() {
            return allowCaching_;
        }
        /**
         * configurationId_ uses mask 1024 with 607, and cleanupScanOnlyMode_ uses mask 8192 with
         * 610. activePasswordsUser_, trackOffStatus_ and leakedBrowserPasswords_ follow at masks
         * 16384 to 65536 with 621 to 623.
         */

        private long configurationId_;
        public boolean hasConfigurationId() {
            return ((bitField12_ & 0x00000400) == 0x00000400);
        }
        public long getConfigurationId() {
            return configurationId_;
        }

        /**
         * Bits 11 and 12 of bitField12_ mark this slot and campaignCategory_; both use the
         * encode-once String-to-ByteString getter.
         */
        private Object applicationGuid_;
        public boolean hasApplicationGuid() {
            return ((bitField12_ & 0x00000800) == 0x00000800);
        }
        public com.google.protobuf.ByteString getApplicationGuid() {
            Object ref = applicationGuid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                applicationGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object campaignCategory_;
        public boolean hasCampaignCategory() {
            return ((bitField12_ & 0x00001000) == 0x00001000);
        }
        public com.google.protobuf.ByteString getCampaignCategory() {
            Object ref = campaignCategory_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                campaignCategory_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Bits 13 through 16 of bitField12_ cover this field and the three long fields after it,
         * in declaration order.
         */
        private long cleanupScanOnlyMode_;
        public boolean hasCleanupScanOnlyMode() {
            return ((bitField12_ & 0x00002000) == 0x00002000);
        }
        public long getCleanupScanOnlyMode() {
            return cleanupScanOnlyMode_;
        }

        private long activePasswordsUser_;
        public boolean hasActivePasswordsUser() {
            return ((bitField12_ & 0x00004000) == 0x00004000);
        }
        public long getActivePasswordsUser() {
            return activePasswordsUser_;
        }

        private long trackOffStatus_;
        public boolean hasTrackOffStatus() {
            return ((bitField12_ & 0x00008000) == 0x00008000);
        }
        public long getTrackOffStatus() {
            return trackOffStatus_;
        }

        private long leakedBrowserPasswords_;
        public boolean hasLeakedBrowserPasswords() {
            return ((bitField12_ & 0x00010000) == 0x00010000);
        }
        public long getLeakedBrowserPasswords() {
            return leakedBrowserPasswords_;
        }

        /**
         * Dual String/ByteString slot at bit 17 of bitField12_.
         */
        private Object gaCustomerId_;
        public boolean hasGaCustomerId() {
            return ((bitField12_ & 0x00020000) == 0x00020000);
        }
        public com.google.protobuf.ByteString getGaCustomerId() {
            Object ref = gaCustomerId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                gaCustomerId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Repeated string field; it has no has-method and no presence bit, so an empty list is the
         * only sign that no entries are present.
         */
        private com.google.protobuf.LazyStringList activeFeatures_;
        @SuppressWarnings("unchecked")
        public List<String>
                getActiveFeaturesList() {
            // Returns the field reference itself with no copy made here, so callers see the same
            // list object on every call; if the field is null, null is returned.
            return activeFeatures_;
        }
        /**
         * daysFromLastOffer_ uses bitField12_ mask 262144 with 629.
         */

        /**
         * Bit 18 of bitField12_ resumes the bit sequence that the list field above skipped.
         */
        private long daysFromLastOffer_;
        public boolean hasDaysFromLastOffer() {
            return ((bitField12_ & 0x00040000) == 0x00040000);
        }
        public long getDaysFromLastOffer() {
            return daysFromLastOffer_;
        }

        /**
         * Bits 19 to 21 of bitField12_ cover this slot and the two WindowsSecurityCenterAvCategory
         * slots, all read through the same lazy UTF-8 caching.
         */
        private Object windowsSecurityCenterInformation_;
        public boolean hasWindowsSecurityCenterInformation() {
            return ((bitField12_ & 0x00080000) == 0x00080000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterInformation() {
            Object ref = windowsSecurityCenterInformation_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterInformation_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object windowsSecurityCenterAvCategory_;
        public boolean hasWindowsSecurityCenterAvCategory() {
            return ((bitField12_ & 0x00100000) == 0x00100000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterAvCategory() {
            Object ref = windowsSecurityCenterAvCategory_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterAvCategory_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * Although the name ends in Values, this is a single Object value, not a k list. mergeFrom
         * therefore replaces the builder's copy with other's value instead of appending to it, and
         * it turns on bit 1 of bitField13.
         */

        private Object windowsSecurityCenterAvCategoryValues_;
        public boolean hasWindowsSecurityCenterAvCategoryValues() {
            return ((bitField12_ & 0x00200000) == 0x00200000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterAvCategoryValues() {
            Object ref = windowsSecurityCenterAvCategoryValues_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterAvCategoryValues_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Repeated string field with no presence bit. Despite the similar name, it is separate
         * from antivirusIDRecords_ below, which is a single optional string slot with its own bit.
         */
        private com.google.protobuf.LazyStringList antivirusIDRecordsValues_;
        @SuppressWarnings("unchecked")
        public List<String>
                getAntivirusIDRecordsValuesList() {
            // Hands back the stored list reference directly; nothing is copied or wrapped by this
            // method.
            return antivirusIDRecordsValues_;
        }

        /**
         * Single optional string slot at bit 22 of bitField12_, independent of the repeated
         * antivirusIDRecordsValues_ list above.
         */
        private Object antivirusIDRecords_;
        public boolean hasAntivirusIDRecords() {
            return ((bitField12_ & 0x00400000) == 0x00400000);
        }
        public com.google.protobuf.ByteString getAntivirusIDRecords() {
            Object ref = antivirusIDRecords_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                antivirusIDRecords_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * A single Object value with its own presence bit, bitField12_ 0x00800000, unlike
         * antivirusIDRecordsValues_ just below it, which is a list with no presence bit.
         */

        /**
         * Unlike antivirusIDRecordsValues_, this field is a single dual String/ByteString slot
         * with a presence bit (bit 23), not a list, so its getter returns one ByteString.
         */
        private Object vpnIDRecordsValues_;
        public boolean hasVpnIDRecordsValues() {
            return ((bitField12_ & 0x00800000) == 0x00800000);
        }
        public com.google.protobuf.ByteString getVpnIDRecordsValues() {
            Object ref = vpnIDRecordsValues_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                vpnIDRecordsValues_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * operatingSystemType_, installedProductsId_ and installationTimestamp_ use bitField12_
         * masks 16777216, 67108864 and 536870912 with 636, 638 and 643.
         */

        /**
         * Bit 24 of bitField12_; the getter returns the stored long without checking the flag.
         */
        private long operatingSystemType_;
        public boolean hasOperatingSystemType() {
            return ((bitField12_ & 0x01000000) == 0x01000000);
        }
        public long getOperatingSystemType() {
            return operatingSystemType_;
        }

        /**
         * Dual String/ByteString slot at bit 25 of bitField12_.
         */
        private Object lastTipName_;
        public boolean hasLastTipName() {
            return ((bitField12_ & 0x02000000) == 0x02000000);
        }
        public com.google.protobuf.ByteString getLastTipName() {
            Object ref = lastTipName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                lastTipName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Bit 26 of bitField12_ (0x04000000).
         */
        private long installedProductsId_;
        public boolean hasInstalledProductsId() {
            return ((bitField12_ & 0x04000000) == 0x04000000);
        }
        public long getInstalledProductsId() {
            return installedProductsId_;
        }

        /**
         * Bits 27 and 28 of bitField12_ mark this slot and extensionGuid_; both getters cache
         * their UTF-8 encoding on the first call.
         */
        private Object activeSegments_;
        public boolean hasActiveSegments() {
            return ((bitField12_ & 0x08000000) == 0x08000000);
        }
        public com.google.protobuf.ByteString getActiveSegments() {
            Object ref = activeSegments_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeSegments_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object extensionGuid_;
        public boolean hasExtensionGuid() {
            return ((bitField12_ & 0x10000000) == 0x10000000);
        }
        public com.google.protobuf.ByteString getExtensionGuid() {
            Object ref = extensionGuid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                extensionGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Bit 29 of bitField12_; it is stored as a raw long, so the getter returns the number
         * exactly as it was stored.
         */
        private long installationTimestamp_;
        public boolean hasInstallationTimestamp() {
            return ((bitField12_ & 0x20000000) == 0x20000000);
        }
        public long getInstallationTimestamp() {
            return installationTimestamp_;
        }

        /**
         * Dual String/ByteString slot at bit 30 of bitField12_.
         */
        private Object cleanupBrowserName_;
        public boolean hasCleanupBrowserName() {
            return ((bitField12_ & 0x40000000) == 0x40000000);
        }
        public com.google.protobuf.ByteString getCleanupBrowserName() {
            Object ref = cleanupBrowserName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                cleanupBrowserName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * Holds the top bit of bitField12_, 0x80000000, from builder bitField13_ 0x1000. As an int
         * that constant is negative, but the |= in buildPartial sets the bit pattern all the same.
         */
        /**
         * cleanupBrowserHistory_ takes the sign bit of bitField12_ (Integer.MIN_VALUE) with 645.
         * The next four cleanup longs continue at bits 0 to 3 of bitField13_ with 646 to 649, so
         * the group crosses a word boundary.
         */

        private long cleanupBrowserHistory_;
        public boolean hasCleanupBrowserHistory() {
            // Bit 31 of bitField12_ is the sign bit, the same negative-literal case as
            // hasWindowsSecurityCenterActive; it is also the last bit of this word, so the next
            // field moves on to bitField13_.
            return ((bitField12_ & 0x80000000) == 0x80000000);
        }
        public long getCleanupBrowserHistory() {
            return cleanupBrowserHistory_;
        }

        private long cleanupTrackingCookies_;
        public boolean hasCleanupTrackingCookies() {
            // First field tracked in bitField13_; bits 0 through 4 cover the five cleanup counters
            // starting here.
            return ((bitField13_ & 0x00000001) == 0x00000001);
        }
        public long getCleanupTrackingCookies() {
            return cleanupTrackingCookies_;
        }

        private long cleanupDownloadHistory_;
        public boolean hasCleanupDownloadHistory() {
            return ((bitField13_ & 0x00000002) == 0x00000002);
        }
        public long getCleanupDownloadHistory() {
            return cleanupDownloadHistory_;
        }

        private long cleanupOtherCookies_;
        public boolean hasCleanupOtherCookies() {
            return ((bitField13_ & 0x00000004) == 0x00000004);
        }
        public long getCleanupOtherCookies() {
            return cleanupOtherCookies_;
        }

        private long cleanupBrowserCache_;
        public boolean hasCleanupBrowserCache() {
            return ((bitField13_ & 0x00000008) == 0x00000008);
        }
        public long getCleanupBrowserCache() {
            return cleanupBrowserCache_;
        }
        /**
         * cleanupSlowDownSeverity_ and the cleanup counters after it fill message bitField13_ 0x1
         * through 0x10. Their builder sources are bitField13_ 0x2000 through 0x20000, each exactly
         * 13 positions higher.
         */
        /**
         * cleanupSlowDownSeverity_ and the two enabled-flag longs use bitField13_ masks 16, 32 and
         * 64 with 650 to 652.
         */

        private long cleanupSlowDownSeverity_;
        public boolean hasCleanupSlowDownSeverity() {
            return ((bitField13_ & 0x00000010) == 0x00000010);
        }
        public long getCleanupSlowDownSeverity() {
            return cleanupSlowDownSeverity_;
        }

        /**
         * Stored as a long despite the "is" prefix in its name, so callers get a number, not a
         * boolean; bits 5 and 6 of bitField13_ mark it and isProductDevelopmentResearchEnabled_.
         */
        private long isThirdPartyOfferEnabled_;
        public boolean hasIsThirdPartyOfferEnabled() {
            return ((bitField13_ & 0x00000020) == 0x00000020);
        }
        public long getIsThirdPartyOfferEnabled() {
            return isThirdPartyOfferEnabled_;
        }
        /**
         * Typed long rather than boolean despite the is-prefix, so code reading it compares
         * numbers. Presence is bitField13_ 0x40 from builder 0x80000; its neighbour
         * isThirdPartyOfferEnabled_ uses 0x20 from builder 0x40000.
         */

        private long isProductDevelopmentResearchEnabled_;
        public boolean hasIsProductDevelopmentResearchEnabled() {
            return ((bitField13_ & 0x00000040) == 0x00000040);
        }
        public long getIsProductDevelopmentResearchEnabled() {
            return isProductDevelopmentResearchEnabled_;
        }
        /**
         * Object-typed like the other string-like values, copied by reference. Its presence bit is
         * message bitField13_ 0x80, from builder bitField13_ 0x100000.
         */

        /**
         * The only string slot in bitField13_ (bit 7); it uses the same lazy UTF-8 caching as the
         * other string slots.
         */
        private Object activeFireWall_;
        public boolean hasActiveFireWall() {
            return ((bitField13_ & 0x00000080) == 0x00000080);
        }
        public com.google.protobuf.ByteString getActiveFireWall() {
            Object ref = activeFireWall_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeFireWall_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * The eight sixty-day counters take bitField13_ bits 8 to 15 (masks 256 to 32768) with 654
         * to 661. They come after getActiveFireWall at 653.
         */

        /**
         * Bits 8 through 15 of bitField13_ hold the eight sixty-day counters, in the same order as
         * the eight one-year counters at bits 16 through 23.
         */
        private long browsingHistoryInLastSixtyDays_;
        public boolean hasBrowsingHistoryInLastSixtyDays() {
            return ((bitField13_ & 0x00000100) == 0x00000100);
        }
        public long getBrowsingHistoryInLastSixtyDays() {
            return browsingHistoryInLastSixtyDays_;
        }

        private long trackingCookiesInLastSixtyDays_;
        public boolean hasTrackingCookiesInLastSixtyDays() {
            return ((bitField13_ & 0x00000200) == 0x00000200);
        }
        public long getTrackingCookiesInLastSixtyDays() {
            return trackingCookiesInLastSixtyDays_;
        }

        private long downloadHistoryInLastSixtyDays_;
        public boolean hasDownloadHistoryInLastSixtyDays() {
            return ((bitField13_ & 0x00000400) == 0x00000400);
        }
        public long getDownloadHistoryInLastSixtyDays() {
            return downloadHistoryInLastSixtyDays_;
        }

        private long removedCacheInLastSixtyDays_;
        public boolean hasRemovedCacheInLastSixtyDays() {
            return ((bitField13_ & 0x00000800) == 0x00000800);
        }
        public long getRemovedCacheInLastSixtyDays() {
            return removedCacheInLastSixtyDays_;
        }

        private long slowingDownAppsInLastSixtyDays_;
        public boolean hasSlowingDownAppsInLastSixtyDays() {
            return ((bitField13_ & 0x00001000) == 0x00001000);
        }
        public long getSlowingDownAppsInLastSixtyDays() {
            return slowingDownAppsInLastSixtyDays_;
        }

        private long pCHealthProblemsInLastSixtyDays_;
        public boolean hasPCHealthProblemsInLastSixtyDays() {
            return ((bitField13_ & 0x00002000) == 0x00002000);
        }
        public long getPCHealthProblemsInLastSixtyDays() {
            return pCHealthProblemsInLastSixtyDays_;
        }

        private long brokenRegistryInLastSixtyDays_;
        public boolean hasBrokenRegistryInLastSixtyDays() {
            return ((bitField13_ & 0x00004000) == 0x00004000);
        }
        public long getBrokenRegistryInLastSixtyDays() {
            return brokenRegistryInLastSixtyDays_;
        }
        /**
         * The sixty-day group occupies message bitField13_ 0x100 through 0x8000. This field is
         * builder bitField13_ 0x10000000 (bit 444 of the builder range counted from zero in that
         * word, overall 412) moved down 13 to overall 399.
         */

        /**
         * Bit 15 of bitField13_ closes the sixty-day group.
         */
        private long systemJunkInLastSixtyDays_;
        public boolean hasSystemJunkInLastSixtyDays() {
            return ((bitField13_ & 0x00008000) == 0x00008000);
        }
        public long getSystemJunkInLastSixtyDays() {
            return systemJunkInLastSixtyDays_;
        }
        /**
         * The eight last-year counters take bits 16 to 23 (masks 65536 to 8388608) with 662 to
         * 669. They run in the same order as the sixty-day group.
         */

        /**
         * Starts the one-year group at bit 16 (0x00010000). Example: bitField13_ = 0x00FF0000 sets
         * bits 16 to 23, so all eight one-year has-methods return true and all eight sixty-day
         * ones return false.
         */
        private long browsingHistoryInLastYear_;
        public boolean hasBrowsingHistoryInLastYear() {
            return ((bitField13_ & 0x00010000) == 0x00010000);
        }
        public long getBrowsingHistoryInLastYear() {
            return browsingHistoryInLastYear_;
        }

        private long trackingCookiesInLastYear_;
        public boolean hasTrackingCookiesInLastYear() {
            return ((bitField13_ & 0x00020000) == 0x00020000);
        }
        public long getTrackingCookiesInLastYear() {
            return trackingCookiesInLastYear_;
        }

        private long downloadHistoryInLastYear_;
        public boolean hasDownloadHistoryInLastYear() {
            return ((bitField13_ & 0x00040000) == 0x00040000);
        }
        public long getDownloadHistoryInLastYear() {
            return downloadHistoryInLastYear_;
        }

        private long removedCacheInLastYear_;
        public boolean hasRemovedCacheInLastYear() {
            return ((bitField13_ & 0x00080000) == 0x00080000);
        }
        public long getRemovedCacheInLastYear() {
            return removedCacheInLastYear_;
        }

        private long slowingDownAppsInLastYear_;
        public boolean hasSlowingDownAppsInLastYear() {
            return ((bitField13_ & 0x00100000) == 0x00100000);
        }
        public long getSlowingDownAppsInLastYear() {
            return slowingDownAppsInLastYear_;
        }

        private long pCHealthProblemsInLastYear_;
        public boolean hasPCHealthProblemsInLastYear() {
            return ((bitField13_ & 0x00200000) == 0x00200000);
        }
        public long getPCHealthProblemsInLastYear() {
            return pCHealthProblemsInLastYear_;
        }

        private long brokenRegistryInLastYear_;
        public boolean hasBrokenRegistryInLastYear() {
            return ((bitField13_ & 0x00400000) == 0x00400000);
        }
        public long getBrokenRegistryInLastYear() {
            return brokenRegistryInLastYear_;
        }
        /**
         * The one-year group, from browsingHistoryInLastYear_ through systemJunkInLastYear_, is
         * read from builder bits that straddle bitField13_ and bitField14_. All of them land in
         * message bitField13_, between 0x10000 and 0x00800000, because the offset of 13 does not
         * change across the word boundary.
         */

        /**
         * Bit 23 of bitField13_ closes the one-year group.
         */
        private long systemJunkInLastYear_;
        public boolean hasSystemJunkInLastYear() {
            return ((bitField13_ & 0x00800000) == 0x00800000);
        }
        public long getSystemJunkInLastYear() {
            return systemJunkInLastYear_;
        }
        /**
         * The two highly-slowing counters use bits 24 and 25 with 670 and 671.
         */

        /**
         * Bits 24 and 25 of bitField13_ mark this counter and its one-year partner, each
         * independently of the other.
         */
        private long highlySlowingDownAppsInLastSixtyDays_;
        public boolean hasHighlySlowingDownAppsInLastSixtyDays() {
            return ((bitField13_ & 0x01000000) == 0x01000000);
        }
        public long getHighlySlowingDownAppsInLastSixtyDays() {
            return highlySlowingDownAppsInLastSixtyDays_;
        }
        /**
         * The sixty-day and one-year counters are independent fields with independent bits, not
         * derived from each other. This one uses message bitField13_ 0x02000000, and
         * highlySlowingDownAppsInLastSixtyDays_ uses 0x01000000, taken from builder bitField14_
         * 0x40 and 0x20.
         */

        private long highlySlowingDownAppsInLastYear_;
        public boolean hasHighlySlowingDownAppsInLastYear() {
            return ((bitField13_ & 0x02000000) == 0x02000000);
        }
        public long getHighlySlowingDownAppsInLastYear() {
            return highlySlowingDownAppsInLastYear_;
        }
        /**
         * The unusual casing is kept exactly as written: hasUUID() guards the copy, the builder
         * field is uUID, and the bit is 65536, bit 16 of bitField12. A rename must change all
         * three spellings together, or the merge block stops compiling.
         */
        /**
         * Object-typed identifier copied by reference; presence is bitField12_ 0x20, from builder
         * bitField12_ 0x10000.
         */

        /**
         * Declared here, but its presence bit is bit 5 of bitField12_ (0x00000020), not a bit in
         * bitField13_; when renumbering bits, this field must be handled together with the
         * bitField12_ block.
         */
        private Object uUID_;
        public boolean hasUUID() {
            return ((bitField12_ & 0x00000020) == 0x00000020);
        }
        /**
         * Same encode-once pattern: a String slot is turned into a UTF-8 ByteString, stored and
         * returned, and a null slot returns null.
         */
        public com.google.protobuf.ByteString getUUID() {
            Object ref = uUID_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                uUID_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Repeated string field with no presence bit, so the list's own size is the only
         * indication of whether it has entries.
         */
        private com.google.protobuf.LazyStringList businessConsoleTrialProducts_;
        @SuppressWarnings("unchecked")
        public List<String>
                getBusinessConsoleTrialProductsList() {
            // Returns the stored list reference directly; repeated calls return the same object.
            return businessConsoleTrialProducts_;
        }

        // Presence flag of the field stored at bit 26 of bitField13_.
        public boolean isBitField13Bit26Set() {
            // 0x04000000 is 1 << 26, the bit right after bit 25, which
            // hasHighlySlowingDownAppsInLastYear uses.
            return ((bitField13_ & 0x04000000) == 0x04000000);
        }
        /**
         * The Object-typed fields from here down are single values that mergeFrom copies by
         * reference assignment, not through a setter. They are listed in the reverse of merge
         * order: cleanupAppName_ is the last one merged, at bit 7 of bitField14, and
         * aSUProductIdsToUpdate_ at the bottom is merged much earlier, at bit 15 of bitField3.
         * Keep this in mind when searching for a field's merge block.
         */
        /**
         * Declared as Object, so buildPartial copies whatever the builder holds with no conversion
         * and no null check; a null staged in cleanupAppNameBuilder arrives here as null, with
         * presence decided only by builder bitField14_ 0x80.
         */

        /**
         * Stores either a String or the encoded form, so readers must handle both types.
         */
        private java.lang.Object cleanupAppName_;

        // Encodes a String value once and caches the bytes in its place.
        public com.google.protobuf.c getCleanupAppNameBytes() {
            java.lang.Object ref = cleanupAppName_;
            if (ref instanceof String) {
                com.google.protobuf.c b =
                        com.google.protobuf.c.a((String) ref);
                // After this replacement, later calls take the cast branch and return the same
                // cached object.
                cleanupAppName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }
        /**
         * Presence is bitField13_ 0x08000000, taken from builder bitField14_ 0x100. Like every
         * long here it is copied with no range check, so a negative staged value passes through
         * unchanged.
         */
        /**
         * timeSinceLastCrossOfferMesage_ and numberOfGeekApps_ use masks 134217728 and 268435456
         * with 675 and 679. The value 679 is the highest number passed anywhere in the sum.
         */

        private long timeSinceLastCrossOfferMesage_;

        public boolean hasTimeSinceLastCrossOfferMesage() {
            // 0x08000000 is 1 << 27.
            return ((bitField13_ & 0x08000000) == 0x08000000);
        }

        public long getTimeSinceLastCrossOfferMesage() {
            return timeSinceLastCrossOfferMesage_;
        }
        /**
         * Copied last in buildPartial. Builder bitField14_ 0x200 is overall bit 14 × 32 + 9 = 457.
         * Subtracting the 13 list flags skipped before it gives message bit 444, which is
         * 0x10000000 in bitField13_.
         */

        private long numberOfGeekApps_;

        public boolean hasNumberOfGeekApps() {
            return ((bitField13_ & 0x10000000) == 0x10000000);
        }

        public long getNumberOfGeekApps() {
            return numberOfGeekApps_;
        }
        /**
         * Starts at -1 and is written only by getSerializedSize, on the call that computes the
         * total. It receives the oSVersion element sum alone, without the extra 1 and the f term
         * on that sum that the total also gains. With three elements whose f results are 1, 1 and
         * 2, this field holds 4 while the total grows by 4, 1 and f(4).
         */
    /**
     * Cached byte length of the packed oSVersion_ payload; -1 means not yet computed. writeTo
     * writes this number as the length prefix of field 12, so it must be filled before any bytes
     * go out, which is why writeTo calls getSerializedSize on its first line.
     */
    private int oSVersionMemoizedSerializedSize = -1;
        /**
         * Plays the same role as the oSVersion memo, for the flashVersion_ list. It keeps only the
         * element sum, while the total also receives a fixed 2 and the f term on that sum when the
         * list is non-empty. An empty list stores 0 here.
         */
    /**
     * Same role as oSVersionMemoizedSerializedSize but for the packed flashVersion_ list written
     * as field 35; -1 means not yet computed, and writeTo depends on getSerializedSize having
     * replaced it before the length prefix is written.
     */
    private int flashVersionMemoizedSerializedSize = -1;
    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 1 means initialized, and any
     * other value would make isInitialized return false without checking again.
     */
    private byte memoizedIsInitialized = -1;
        /**
         * The com.google.protobuf.k fields are the repeated values of this message. Each one has a
         * matching block in mergeFrom that tests isEmpty and then either adopts the other list or
         * appends to its own. For this field that block clears bit 2 of bitField13, through the
         * mask -5, which is ~4.
         */
        /**
         * List field with no presence bit. buildPartial assigns the builder's list after wrapping
         * it in a new com.google.protobuf.r, and the builder field is reassigned to that same
         * wrapper, so message and builder end up referencing one object.
         */
        /**
         * A list summed just before the getAntivirusIDRecords check, where each entry adds its b
         * result plus 2. It is counted by length, not by a bit, so clearing presence bits never
         * removes it from the size.
         */
    /**
     * Values of repeated field 633. No mask bit exists for it: writeTo emits one entry per
     * element, read by index through c(i), and nothing at all when size() is zero.
     */
    private com.google.protobuf.k antivirusIDRecordsValues_;
        /**
         * Repeated field that mergeFrom appends to. Its block clears bit 29 of bitField12 through
         * -536870913, which is ~(1 << 29), when the builder adopts other's list outright.
         */
        /**
         * Second list in this stretch, handled like antivirusIDRecordsValues_. Its builder flag is
         * bitField12_ 0x20000000, and buildPartial clears it with the mask 0xdfffffff, which
         * equals ~0x20000000.
         */
        /**
         * A list with no bit of its own, summed between the getGaCustomerId check and
         * daysFromLastOffer_. Each entry adds its b result plus 2.
         */
    /**
     * Values of repeated field 626, following the same rule as antivirusIDRecordsValues_. It takes
     * no bit, so bitField12_ goes from 0x20000 (field 625) straight to 0x40000 (field 629).
     */
    private com.google.protobuf.k activeFeatures_;
        /**
         * Repeated field. When the builder's own list is empty, mergeFrom adopts other's list and
         * clears bit 22 of bitField11 with -4194305, which is ~(1 << 22). Otherwise it appends
         * after calling ensureBusinessConsoleTrialProductsIsMutable.
         */
        /**
         * List field with no presence bit, filled from businessConsoleTrialProductsBuilder after
         * buildPartial wraps it and clears builder bitField11_ 0x400000.
         */
        /**
         * A list with no presence bit. getSerializedSize walks it by index with size() and c, then
         * adds each b result plus 2 per entry. An empty list adds nothing, and five entries add
         * their sum plus 10.
         */
    /**
     * Values of repeated field 565. It has no bit, so in writeTo its loop sits between bit 0x800
     * (field 564) and bit 0x1000 (field 568) of bitField11_ without using either.
     */
    private com.google.protobuf.k businessConsoleTrialProducts_;

    /**
     * Because the cache is filled on the first call, later calls never repeat the check below.
     */
    @Override
    public final boolean isInitialized() {
      // Reads the cache into a local once, so the test and the return use the same value.
      byte isInitialized = memoizedIsInitialized;
      // Once the cache is set, 1 yields true and any other value except -1 yields false; -1 falls
      // through to the full check.
      if (isInitialized != -1) return isInitialized == 1;

      // Nothing is checked before this store, so the first call always records 1 and returns true;
      // every call after that returns at the cached test above.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the whole message into output in one pass and catches nothing: an IOException from
     * any write leaves the bytes already emitted in the stream and stops the remaining fields.
     * Writes follow ascending field number, so each block must stay in its numeric slot.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // computes the memoized sizes of the packed fields
      getSerializedSize();
      // Bits in bitField0_ go to fields in order but skip fields without presence: field 5 is a
      // list and gets no bit, so bit 0x10 belongs to field 6. Adding or removing a field therefore
      // shifts every later bit in this mask and the masks that follow.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.b(1, product_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.b(2, productVersionPrimary_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.b(3, productVersionSecondary_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.b(4, productBuildNumber_);
      }
      // Field 5 is repeated, so each element goes out with its own field-5 header, in list order,
      // and no mask bit is consulted. An empty list writes nothing, and duplicate elements are
      // each written.
      for (int i = 0; i < buildName_.size(); i++) {
        output.a(5, buildName_.c(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.b(6, licensesCount_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.b(7, licenseSubscriptionLength_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.b(8, licensingStage_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.b(9, remainingDaysUntilExpiration_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // String-valued fields are passed through getters such as getProgramLanguageIsoCode, while
        // numeric fields pass the stored field directly. Either way, only the mask bit decides
        // whether anything is written; an empty string with its bit set is still emitted.
        output.a(10, getProgramLanguageIsoCode());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.a(11, getOsRegionalSettings());
      }
      // packed field 12: tag, then payload length
      if (getOsVersion().size() > 0) {
        // 98 is the encoded key, not field number 98: 12 shifted left by 3 is 96, plus wire type 2
        // for a length-delimited payload gives 98. Field 98 proper (gfTutorialPageId_) is written
        // later, with its number passed next to the value.
        output.l(98);
        // The length prefix comes from the cache filled by getSerializedSize. The list must not
        // change between that call and here, or the prefix will not match the byte count of the
        // elements that follow.
        output.l(oSVersionMemoizedSerializedSize);
      }
      // Elements follow the prefix with no per-element header, each unboxed with intValue. The
      // loop sits outside the size check, but for an empty list it runs zero times, so neither key
      // nor payload appears.
      for (int i = 0; i < oSVersion_.size(); i++) {
        output.b(oSVersion_.get(i).intValue());
      }
      // bitField0_ picks up at bit 0x400 for field 13: bits 0x1 to 0x200 covered fields 1 to 4 and
      // 6 to 11, and the lists at fields 5 and 12 used none.
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.b(13, screenResolutionWidth_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.b(14, screenResolutionHeight_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.b(15, element_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.a(16, getIsChromeInstalledByAvast());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.b(17, installationAge_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.b(18, virusesCount_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.b(19, webshieldVirusesCount_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.b(20, onDemandScansCount_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.b(21, trialPeriodLength_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.b(22, programLanguage_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.a(23, getLicenseNumber());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.b(24, creditAlertId_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.a(25, getCreditMonitor());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.a(26, getUserEmail());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.b(27, isConnectedToManagedConsole_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.b(28, expiringLincensesCount_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.a(29, getVirusName());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.a(30, getProcessName());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.a(31, getBlockedObject());
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.b(32, licenseType_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        output.a(33, getWifiNetworkName());
      }
      // The top bit is tested like the others: 0x80000000 is the int -2147483648, and ANDing and
      // comparing two signed ints with the same pattern still matches exactly when field 34 is
      // present.
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.b(34, actionType_);
      }
      // packed field 35: tag, then payload length
      if (getFlashVersion().size() > 0) {
        // 282 is 35 shifted left by 3 (280) plus wire type 2, the key for packed field 35. It only
        // happens to equal field number 282 (secureLineUserAction_), which is written much later
        // with 282 given as a number.
        output.l(282);
        // Length of the flashVersion_ payload, taken from the cache getSerializedSize filled at
        // the top of writeTo. An empty list skips both this prefix and the loop below.
        output.l(flashVersionMemoizedSerializedSize);
      }
      for (int i = 0; i < flashVersion_.size(); i++) {
        output.b(flashVersion_.get(i).intValue());
      }
      // bitField1_ starts again at bit 0x1 with field 36 and ends at 0x80000000 with field 67. The
      // packed list at field 35 takes no bit, so nothing from bitField0_ carries over.
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.b(36, creditAlertStatus_);
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.a(37, getBuildId());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        output.b(38, scannedFilesCount_);
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.b(39, infectedFilesCount_);
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        output.b(40, scannedMailsCount_);
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        output.b(41, infectedMailsCount_);
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        output.b(42, scannedWebsitesCount_);
      }
      if (((bitField1_ & 0x00000080) == 0x00000080)) {
        output.b(43, infectedWebsitesCount_);
      }
      if (((bitField1_ & 0x00000100) == 0x00000100)) {
        output.b(44, isMonthlyReportActive_);
      }
      if (((bitField1_ & 0x00000200) == 0x00000200)) {
        output.b(45, onDemandScannedFilesCount_);
      }
      if (((bitField1_ & 0x00000400) == 0x00000400)) {
        output.b(46, onDemandInfectedFilesCount_);
      }
      if (((bitField1_ & 0x00000800) == 0x00000800)) {
        output.b(47, sizeOfScannedFiles_);
      }
      if (((bitField1_ & 0x00001000) == 0x00001000)) {
        output.a(48, getUserGroupId());
      }
      if (((bitField1_ & 0x00002000) == 0x00002000)) {
        output.a(49, getRedirectUrl());
      }
      if (((bitField1_ & 0x00004000) == 0x00004000)) {
        output.b(50, softTrialExpirationDate_);
      }
      if (((bitField1_ & 0x00008000) == 0x00008000)) {
        output.b(51, softTrialSwitchDate_);
      }
      if (((bitField1_ & 0x00010000) == 0x00010000)) {
        output.b(52, avastAccountStatus_);
      }
      if (((bitField1_ & 0x00020000) == 0x00020000)) {
        output.a(53, getAvastAccountEmail());
      }
      if (((bitField1_ & 0x00040000) == 0x00040000)) {
        output.a(54, getAvastAccountMachineId());
      }
      if (((bitField1_ & 0x00080000) == 0x00080000)) {
        output.a(55, getComputerName());
      }
      if (((bitField1_ & 0x00100000) == 0x00100000)) {
        output.b(56, resellerId_);
      }
      if (((bitField1_ & 0x00200000) == 0x00200000)) {
        output.a(57, getHardwareGuid());
      }
      if (((bitField1_ & 0x00400000) == 0x00400000)) {
        output.a(58, getRegistrationGuid());
      }
      if (((bitField1_ & 0x00800000) == 0x00800000)) {
        output.b(59, affinityBrandingId_);
      }
      if (((bitField1_ & 0x01000000) == 0x01000000)) {
        output.a(60, getOtherAvastProducts());
      }
      if (((bitField1_ & 0x02000000) == 0x02000000)) {
        output.a(61, getSessionId());
      }
      if (((bitField1_ & 0x04000000) == 0x04000000)) {
        output.a(62, getRamSize());
      }
      if (((bitField1_ & 0x08000000) == 0x08000000)) {
        output.a(63, getCpuRating());
      }
      if (((bitField1_ & 0x10000000) == 0x10000000)) {
        output.a(64, getWindowsExperienceIndex());
      }
      if (((bitField1_ & 0x20000000) == 0x20000000)) {
        output.a(65, getActiveDirectoryPCsCount());
      }
      if (((bitField1_ & 0x40000000) == 0x40000000)) {
        output.a(66, getFranceBussinessRegistrationType());
      }
      if (((bitField1_ & 0x80000000) == 0x80000000)) {
        output.b(67, softTrialInstallationSource_);
      }
      // bitField2_ covers fields 68 to 101. Example: a value of 0x41 sets bits 0x1 and 0x40, so
      // only fields 68 (installationDiscId_) and 75 (getInterstitialId) are written from this
      // mask.
      if (((bitField2_ & 0x00000001) == 0x00000001)) {
        output.b(68, installationDiscId_);
      }
      if (((bitField2_ & 0x00000002) == 0x00000002)) {
        output.a(69, getSecureLineLicenseId());
      }
      if (((bitField2_ & 0x00000004) == 0x00000004)) {
        output.b(70, secureLineLicenseStatus_);
      }
      if (((bitField2_ & 0x00000008) == 0x00000008)) {
        output.b(71, secureLineExpirationDaysRemaining_);
      }
      if (((bitField2_ & 0x00000010) == 0x00000010)) {
        output.b(72, secureLineLicenseType_);
      }
      if (((bitField2_ & 0x00000020) == 0x00000020)) {
        output.b(73, secureLineConnectionStatus_);
      }
      // No field 74 is written here; bit 0x20 is field 73 and the next bit, 0x40, goes straight to
      // field 75. Gaps in numbering never leave unused bits behind.
      if (((bitField2_ & 0x00000040) == 0x00000040)) {
        output.a(75, getInterstitialId());
      }
      if (((bitField2_ & 0x00000080) == 0x00000080)) {
        output.a(76, getActivationCodeStatus());
      }
      if (((bitField2_ & 0x00000100) == 0x00000100)) {
        output.a(77, getRedirectRefreshCode());
      }
      if (((bitField2_ & 0x00000200) == 0x00000200)) {
        output.a(78, getGeoIp());
      }
      if (((bitField2_ & 0x00000400) == 0x00000400)) {
        output.a(79, getTimezone());
      }
      if (((bitField2_ & 0x00000800) == 0x00000800)) {
        output.b(80, isChromeInstalled_);
      }
      if (((bitField2_ & 0x00001000) == 0x00001000)) {
        output.b(81, gfBloatwareCount_);
      }
      if (((bitField2_ & 0x00002000) == 0x00002000)) {
        output.b(82, gfServicesToDisableCount_);
      }
      if (((bitField2_ & 0x00004000) == 0x00004000)) {
        output.b(83, gfToolbarsToRemoveCount_);
      }
      if (((bitField2_ & 0x00008000) == 0x00008000)) {
        output.b(84, gfPerformanceTweaksCount_);
      }
      if (((bitField2_ & 0x00010000) == 0x00010000)) {
        output.b(85, gfSpaceToBeFreed_);
      }
      if (((bitField2_ & 0x00020000) == 0x00020000)) {
        output.b(86, gfPerformanceKarmaGained_);
      }
      // Field 87 is absent: bit 0x20000 was field 86, and bit 0x40000 takes field 88.
      if (((bitField2_ & 0x00040000) == 0x00040000)) {
        output.b(88, gfExpirationDate_);
      }
      if (((bitField2_ & 0x00080000) == 0x00080000)) {
        output.a(89, getGrimeFighterId());
      }
      if (((bitField2_ & 0x00100000) == 0x00100000)) {
        output.b(90, gfPurchasedScansCount_);
      }
      if (((bitField2_ & 0x00200000) == 0x00200000)) {
        output.a(91, getGfLicenseType());
      }
      if (((bitField2_ & 0x00400000) == 0x00400000)) {
        output.b(92, isGfFreeScanAvailable_);
      }
      if (((bitField2_ & 0x00800000) == 0x00800000)) {
        output.a(93, getGfToken());
      }
      if (((bitField2_ & 0x01000000) == 0x01000000)) {
        output.b(94, gfRemainingScans_);
      }
      if (((bitField2_ & 0x02000000) == 0x02000000)) {
        output.b(95, isGfCleanSuccessfull_);
      }
      if (((bitField2_ & 0x04000000) == 0x04000000)) {
        output.b(96, gfErrorCode_);
      }
      if (((bitField2_ & 0x08000000) == 0x08000000)) {
        output.b(97, gfAutoRenewalType_);
      }
      if (((bitField2_ & 0x10000000) == 0x10000000)) {
        output.b(98, gfTutorialPageId_);
      }
      if (((bitField2_ & 0x20000000) == 0x20000000)) {
        output.a(99, getBclSearchProviders());
      }
      if (((bitField2_ & 0x40000000) == 0x40000000)) {
        output.b(100, softonicProductId_);
      }
      if (((bitField2_ & 0x80000000) == 0x80000000)) {
        output.b(101, secureLineSubscriptionLength_);
      }
      // bitField3_ covers fields 102 to 139, one bit each in ascending order from 0x1 to
      // 0x80000000.
      if (((bitField3_ & 0x00000001) == 0x00000001)) {
        output.a(102, getWscString());
      }
      if (((bitField3_ & 0x00000002) == 0x00000002)) {
        output.a(103, getBclTemplateId());
      }
      if (((bitField3_ & 0x00000004) == 0x00000004)) {
        output.a(104, getBclWhitelabelingPartnerId());
      }
      if (((bitField3_ & 0x00000008) == 0x00000008)) {
        // Field 105 is skipped between bits 0x4 (field 104) and 0x8 (field 106).
        output.b(106, customerId_);
      }
      if (((bitField3_ & 0x00000010) == 0x00000010)) {
        output.b(107, myAvastElementId_);
      }
      if (((bitField3_ & 0x00000020) == 0x00000020)) {
        output.a(108, getPurchasedProduct());
      }
      if (((bitField3_ & 0x00000040) == 0x00000040)) {
        output.b(109, bclExitCode_);
      }
      if (((bitField3_ & 0x00000080) == 0x00000080)) {
        output.a(110, getBclToolbarsData());
      }
      if (((bitField3_ & 0x00000100) == 0x00000100)) {
        output.b(111, pushPinStatus_);
      }
      if (((bitField3_ & 0x00000200) == 0x00000200)) {
        output.b(112, iEVersion_);
      }
      if (((bitField3_ & 0x00000400) == 0x00000400)) {
        output.a(113, getGoogleAccount());
      }
      if (((bitField3_ & 0x00000800) == 0x00000800)) {
        output.b(114, purchaseProbability_);
      }
      if (((bitField3_ & 0x00001000) == 0x00001000)) {
        output.a(115, getASUProductIdsToUpdate());
      }
      if (((bitField3_ & 0x00002000) == 0x00002000)) {
        output.a(116, getDomain());
      }
      if (((bitField3_ & 0x00004000) == 0x00004000)) {
        output.b(117, secureLineFUPLimit_);
      }
      if (((bitField3_ & 0x00008000) == 0x00008000)) {
        output.b(118, secureLineFUPLeft_);
      }
      if (((bitField3_ & 0x00010000) == 0x00010000)) {
        // Field numbers jump from 118 to 120 here and from 120 to 125 below, while the mask bits
        // stay consecutive (0x10000, 0x20000).
        output.b(120, isSalesOnlineContentEnabled_);
      }
      if (((bitField3_ & 0x00020000) == 0x00020000)) {
        output.a(125, getVpsVersion());
      }
      if (((bitField3_ & 0x00040000) == 0x00040000)) {
        output.b(126, productVersionInternal_);
      }
      if (((bitField3_ & 0x00080000) == 0x00080000)) {
        output.b(127, localeUserDefault_);
      }
      if (((bitField3_ & 0x00100000) == 0x00100000)) {
        output.b(128, isAvastInCompatibleMode_);
      }
      if (((bitField3_ & 0x00200000) == 0x00200000)) {
        output.b(129, windowsDevicesInNetworkCount_);
      }
      if (((bitField3_ & 0x00400000) == 0x00400000)) {
        output.b(130, macDevicesInNetworkCount_);
      }
      if (((bitField3_ & 0x00800000) == 0x00800000)) {
        output.a(131, getAndroidDevicesInNetwork());
      }
      if (((bitField3_ & 0x01000000) == 0x01000000)) {
        output.b(132, blacklisted_);
      }
      if (((bitField3_ & 0x02000000) == 0x02000000)) {
        output.b(133, timeSinceLastUserAction_);
      }
      if (((bitField3_ & 0x04000000) == 0x04000000)) {
        output.a(134, getDropBoxStatus());
      }
      if (((bitField3_ & 0x08000000) == 0x08000000)) {
        output.a(135, getTraficSource());
      }
      if (((bitField3_ & 0x10000000) == 0x10000000)) {
        output.a(136, getCampaign());
      }
      if (((bitField3_ & 0x20000000) == 0x20000000)) {
        output.a(137, getLineOfBusiness());
      }
      if (((bitField3_ & 0x40000000) == 0x40000000)) {
        output.a(138, getDownloadName());
      }
      if (((bitField3_ & 0x80000000) == 0x80000000)) {
        output.a(139, getDownloadServer());
      }
      // bitField4_ covers fields 140 to 290 and has the widest gaps of any mask; its 32 bits still
      // map to 32 fields in order.
      if (((bitField4_ & 0x00000001) == 0x00000001)) {
        output.a(140, getProgramSource());
      }
      if (((bitField4_ & 0x00000002) == 0x00000002)) {
        output.a(141, getDownloadSource());
      }
      if (((bitField4_ & 0x00000004) == 0x00000004)) {
        output.a(142, getSetGeoIpRegion());
      }
      if (((bitField4_ & 0x00000008) == 0x00000008)) {
        output.a(143, getTurnOffGeoFilter());
      }
      if (((bitField4_ & 0x00000010) == 0x00000010)) {
        output.a(144, getMidex());
      }
      if (((bitField4_ & 0x00000020) == 0x00000020)) {
        // The numbering leaps from 144 to 159; because gaps carry no bits, bit 0x20 here directly
        // follows bit 0x10 (field 144).
        output.b(159, windowsBootTime_);
      }
      if (((bitField4_ & 0x00000040) == 0x00000040)) {
        output.b(161, gfScoring_);
      }
      if (((bitField4_ & 0x00000080) == 0x00000080)) {
        output.a(163, getSetClientIp());
      }
      if (((bitField4_ & 0x00000100) == 0x00000100)) {
        output.b(169, secureLineResetFupDaysRemaining_);
      }
      if (((bitField4_ & 0x00000200) == 0x00000200)) {
        output.a(170, getOmnitureSiteCatalystVar6());
      }
      if (((bitField4_ & 0x00000400) == 0x00000400)) {
        output.a(171, getOmnitureSiteCatalystVar24());
      }
      if (((bitField4_ & 0x00000800) == 0x00000800)) {
        output.a(172, getOmnitureSiteCatalystVar25());
      }
      if (((bitField4_ & 0x00001000) == 0x00001000)) {
        output.a(173, getOmnitureSiteCatalystVar42());
      }
      if (((bitField4_ & 0x00002000) == 0x00002000)) {
        output.a(174, getOmnitureSiteCatalystVar53());
      }
      if (((bitField4_ & 0x00004000) == 0x00004000)) {
        output.a(175, getOmnitureSiteCatalystVar55());
      }
      if (((bitField4_ & 0x00008000) == 0x00008000)) {
        output.a(176, getOmnitureSiteCatalystDlsource());
      }
      if (((bitField4_ & 0x00010000) == 0x00010000)) {
        output.a(177, getOmnitureSiteCatalystCampaignID());
      }
      if (((bitField4_ & 0x00020000) == 0x00020000)) {
        output.a(187, getReferer());
      }
      if (((bitField4_ & 0x00040000) == 0x00040000)) {
        // Field 202 sits between 187 and 211, each on the next bit in turn (0x20000, 0x40000,
        // 0x80000) despite the spread of numbers.
        output.b(202, runInDebug_);
      }
      if (((bitField4_ & 0x00080000) == 0x00080000)) {
        output.a(211, getPlatform());
      }
      if (((bitField4_ & 0x00100000) == 0x00100000)) {
        output.b(232, homeNetworkConnected_);
      }
      if (((bitField4_ & 0x00200000) == 0x00200000)) {
        output.a(233, getActiveFrame());
      }
      if (((bitField4_ & 0x00400000) == 0x00400000)) {
        output.b(237, firstApplicationRunTimestamp_);
      }
      if (((bitField4_ & 0x00800000) == 0x00800000)) {
        output.b(238, actualTimestamp_);
      }
      if (((bitField4_ & 0x01000000) == 0x01000000)) {
        output.a(240, getPreferScreenName());
      }
      if (((bitField4_ & 0x02000000) == 0x02000000)) {
        output.b(281, secureLineTriggerType_);
      }
      if (((bitField4_ & 0x04000000) == 0x04000000)) {
        output.b(282, secureLineUserAction_);
      }
      if (((bitField4_ & 0x08000000) == 0x08000000)) {
        output.b(284, showDebugBar_);
      }
      if (((bitField4_ & 0x10000000) == 0x10000000)) {
        output.b(286, businessConsoleAdministrator_);
      }
      if (((bitField4_ & 0x20000000) == 0x20000000)) {
        output.b(287, businessConsoleAdministratorLastLogin_);
      }
      if (((bitField4_ & 0x40000000) == 0x40000000)) {
        output.b(289, secureLineWindowsDefenderStatus_);
      }
      if (((bitField4_ & 0x80000000) == 0x80000000)) {
        output.b(290, unprotectedStateDetectionTime_);
      }
      // bitField5_ covers fields 293 to 332. Bit 0x1 is field 293 and bit 0x80000000 is field 332
      // (gfLastScanTime_).
      if (((bitField5_ & 0x00000001) == 0x00000001)) {
        output.a(293, getGoogleAdvertisingId());
      }
      if (((bitField5_ & 0x00000002) == 0x00000002)) {
        output.b(294, deviceType_);
      }
      if (((bitField5_ & 0x00000004) == 0x00000004)) {
        output.a(295, getMobileCarrier());
      }
      if (((bitField5_ & 0x00000008) == 0x00000008)) {
        output.a(296, getDeviceModel());
      }
      if (((bitField5_ & 0x00000010) == 0x00000010)) {
        output.a(297, getDeviceManufacturer());
      }
      if (((bitField5_ & 0x00000020) == 0x00000020)) {
        output.b(298, screenDpi_);
      }
      if (((bitField5_ & 0x00000040) == 0x00000040)) {
        output.a(299, getAmsGuid());
      }
      if (((bitField5_ & 0x00000080) == 0x00000080)) {
        output.b(300, licenseSubscriptionDaysCount_);
      }
      // Field 301 is repeated, so it has no bit: bit 0x80 is field 300 above and bit 0x100 is
      // field 302 below. Each element gets its own header; an empty list adds nothing.
      for (int i = 0; i < installedAndroidPackages_.size(); i++) {
        output.a(301, installedAndroidPackages_.c(i));
      }
      if (((bitField5_ & 0x00000100) == 0x00000100)) {
        // This field and the one at field 307 pass their stored value with no getter. Like the
        // other single fields, the bit alone decides whether they appear.
        output.a(302, googleAdvertisingLimitedTrackingEnabled_);
      }
      if (((bitField5_ & 0x00000200) == 0x00000200)) {
        output.a(303, getBusinessConsoleHelpID());
      }
      if (((bitField5_ & 0x00000400) == 0x00000400)) {
        output.b(306, secureLineExpiringLincensesCount_);
      }
      if (((bitField5_ & 0x00000800) == 0x00000800)) {
        output.a(307, disableCookies_);
      }
      if (((bitField5_ & 0x00001000) == 0x00001000)) {
        output.a(308, getActiveAV());
      }
      if (((bitField5_ & 0x00002000) == 0x00002000)) {
        output.b(312, autoregistration_);
      }
      if (((bitField5_ & 0x00004000) == 0x00004000)) {
        output.a(313, getConfigurationName());
      }
      if (((bitField5_ & 0x00008000) == 0x00008000)) {
        output.b(314, configurationVersion_);
      }
      if (((bitField5_ & 0x00010000) == 0x00010000)) {
        output.a(315, getUpdateRepoId());
      }
      if (((bitField5_ & 0x00020000) == 0x00020000)) {
        output.a(316, getMobileHardwareId());
      }
      if (((bitField5_ & 0x00040000) == 0x00040000)) {
        output.b(317, timeSinceLastSalesMesage_);
      }
      if (((bitField5_ & 0x00080000) == 0x00080000)) {
        output.b(318, secureLineRiskySitesTrigger_);
      }
      if (((bitField5_ & 0x00100000) == 0x00100000)) {
        output.b(320, daysSinceSmartScan_);
      }
      if (((bitField5_ & 0x00200000) == 0x00200000)) {
        output.a(322, getMobilePartnerID());
      }
      if (((bitField5_ & 0x00400000) == 0x00400000)) {
        output.a(323, getOfferwallVersion());
      }
      if (((bitField5_ & 0x00800000) == 0x00800000)) {
        output.b(324, addonsRemoved_);
      }
      if (((bitField5_ & 0x01000000) == 0x01000000)) {
        output.b(325, addonsIgnored_);
      }
      if (((bitField5_ & 0x02000000) == 0x02000000)) {
        output.a(326, getMarketingVersion());
      }
      if (((bitField5_ & 0x04000000) == 0x04000000)) {
        output.b(327, internalVersion_);
      }
      if (((bitField5_ & 0x08000000) == 0x08000000)) {
        output.a(328, getSafeZonePartnerId());
      }
      if (((bitField5_ & 0x10000000) == 0x10000000)) {
        output.a(329, getApplicationId());
      }
      if (((bitField5_ & 0x20000000) == 0x20000000)) {
        output.a(330, thumbnailRequested_);
      }
      if (((bitField5_ & 0x40000000) == 0x40000000)) {
        output.b(331, gfVersion_);
      }
      if (((bitField5_ & 0x80000000) == 0x80000000)) {
        output.b(332, gfLastScanTime_);
      }
      // bitField6_ covers fields 334 to 389; field 333 is never written, so bit 0x80000000 of
      // bitField5_ (332) is followed directly by bit 0x1 here (334).
      if (((bitField6_ & 0x00000001) == 0x00000001)) {
        output.a(334, getRetargetingUrl());
      }
      if (((bitField6_ & 0x00000002) == 0x00000002)) {
        output.a(335, getMarketingTestId());
      }
      if (((bitField6_ & 0x00000004) == 0x00000004)) {
        output.b(336, businessConsoleTotalNumberOfDevices_);
      }
      if (((bitField6_ & 0x00000008) == 0x00000008)) {
        output.b(337, businessConsoleTotalUnapprovedDevices_);
      }
      if (((bitField6_ & 0x00000010) == 0x00000010)) {
        output.b(338, businessConsoleFreeApprovedDevices_);
      }
      if (((bitField6_ & 0x00000020) == 0x00000020)) {
        output.b(339, businessConsoleServerApprovedDevices_);
      }
      if (((bitField6_ & 0x00000040) == 0x00000040)) {
        output.b(340, businessConsoleTrialDevices_);
      }
      if (((bitField6_ & 0x00000080) == 0x00000080)) {
        output.b(341, businessConsolePremiumDevices_);
      }
      if (((bitField6_ & 0x00000100) == 0x00000100)) {
        output.b(342, businessConsoleTrialAvailable_);
      }
      if (((bitField6_ & 0x00000200) == 0x00000200)) {
        output.b(343, businessConsoleSlTrialAvailable_);
      }
      if (((bitField6_ & 0x00000400) == 0x00000400)) {
        output.b(344, businessConsoleSlTrialActive_);
      }
      if (((bitField6_ & 0x00000800) == 0x00000800)) {
        output.b(345, businessConsoleSlSubscriptionActive_);
      }
      if (((bitField6_ & 0x00001000) == 0x00001000)) {
        output.b(346, businessConsoleMacDevices_);
      }
      // Field 347 is repeated and has no bit, so bit 0x1000 (field 346) above is followed by bit
      // 0x2000 (field 348) below.
      for (int i = 0; i < businessConsoleSubcriptionType_.size(); i++) {
        output.a(347, businessConsoleSubcriptionType_.c(i));
      }
      if (((bitField6_ & 0x00002000) == 0x00002000)) {
        output.b(348, businessConsoleCreationDateTimestamp_);
      }
      if (((bitField6_ & 0x00004000) == 0x00004000)) {
        output.b(349, businessConsolePremiumSubscriptionTimestamp_);
      }
      if (((bitField6_ & 0x00008000) == 0x00008000)) {
        output.b(350, businessConsoleRemainingDaysUntilExpiration_);
      }
      if (((bitField6_ & 0x00010000) == 0x00010000)) {
        output.b(351, resultsCountJunk_);
      }
      if (((bitField6_ & 0x00020000) == 0x00020000)) {
        output.a(352, getSafeZoneLanguage());
      }
      if (((bitField6_ & 0x00040000) == 0x00040000)) {
        output.b(353, daysSinceSafezoneLaunched_);
      }
      if (((bitField6_ & 0x00080000) == 0x00080000)) {
        output.a(354, getGfLicenseId());
      }
      if (((bitField6_ & 0x00100000) == 0x00100000)) {
        output.a(355, getBclPartnerDownload());
      }
      if (((bitField6_ & 0x00200000) == 0x00200000)) {
        output.b(356, asuProductCount_);
      }
      if (((bitField6_ & 0x00400000) == 0x00400000)) {
        output.a(357, getSecureLineInstallationSource());
      }
      if (((bitField6_ & 0x00800000) == 0x00800000)) {
        output.a(363, getConfigName());
      }
      if (((bitField6_ & 0x01000000) == 0x01000000)) {
        output.a(380, getSecureLineVpnName());
      }
      if (((bitField6_ & 0x02000000) == 0x02000000)) {
        output.b(383, shepherdConfigName_);
      }
      if (((bitField6_ & 0x04000000) == 0x04000000)) {
        output.b(384, passwordsExpirationDaysRemaining_);
      }
      if (((bitField6_ & 0x08000000) == 0x08000000)) {
        output.a(385, getPasswordsLicenseId());
      }
      if (((bitField6_ & 0x10000000) == 0x10000000)) {
        output.b(386, passwordsLicenseStatus_);
      }
      if (((bitField6_ & 0x20000000) == 0x20000000)) {
        output.b(387, passwordsExpiringLincensesCount_);
      }
      if (((bitField6_ & 0x40000000) == 0x40000000)) {
        output.b(388, passwordsSubscriptionLength_);
      }
      if (((bitField6_ & 0x80000000) == 0x80000000)) {
        output.b(389, passwordsLicenseType_);
      }
      // bitField7_ covers fields 390 to 426, from bit 0x1 to bit 0x80000000.
      if (((bitField7_ & 0x00000001) == 0x00000001)) {
        output.b(390, cleanupExpirationDaysRemaining_);
      }
      if (((bitField7_ & 0x00000002) == 0x00000002)) {
        output.b(391, passwordsActivationStatus_);
      }
      if (((bitField7_ & 0x00000004) == 0x00000004)) {
        output.b(392, passwordsBrowser_);
      }
      if (((bitField7_ & 0x00000008) == 0x00000008)) {
        output.a(393, getBTDeviceName());
      }
      if (((bitField7_ & 0x00000010) == 0x00000010)) {
        output.a(394, getUSBDeviceName());
      }
      if (((bitField7_ & 0x00000020) == 0x00000020)) {
        output.b(395, passwordsVaultStatus_);
      }
      if (((bitField7_ & 0x00000040) == 0x00000040)) {
        output.b(396, passwordsOnetouchLoginState_);
      }
      // Fields 398 and 399 are both repeated lists written back to back, one header per element.
      // Neither uses a bit, so bit 0x40 (field 396) is followed by bit 0x80 (field 400); field 397
      // does not appear.
      for (int i = 0; i < tags_.size(); i++) {
        output.a(398, tags_.c(i));
      }
      for (int i = 0; i < usedSdks_.size(); i++) {
        output.a(399, usedSdks_.c(i));
      }
      if (((bitField7_ & 0x00000080) == 0x00000080)) {
        output.a(400, getProfileId());
      }
      if (((bitField7_ & 0x00000100) == 0x00000100)) {
        output.a(401, getRootClientId());
      }
      if (((bitField7_ & 0x00000200) == 0x00000200)) {
        output.a(402, getMobileReferer());
      }
      if (((bitField7_ & 0x00000400) == 0x00000400)) {
        output.a(403, getSdkApiKey());
      }
      if (((bitField7_ & 0x00000800) == 0x00000800)) {
        output.a(404, getAndroidBuildNumber());
      }
      if (((bitField7_ & 0x00001000) == 0x00001000)) {
        output.a(405, getAndroidBuildBrand());
      }
      if (((bitField7_ & 0x00002000) == 0x00002000)) {
        output.b(406, androidBuildApiLevel_);
      }
      if (((bitField7_ & 0x00004000) == 0x00004000)) {
        output.b(407, questionProcess_);
      }
      if (((bitField7_ & 0x00008000) == 0x00008000)) {
        output.b(408, questionReinstall_);
      }
      if (((bitField7_ & 0x00010000) == 0x00010000)) {
        output.b(409, questionUninstall_);
      }
      if (((bitField7_ & 0x00020000) == 0x00020000)) {
        output.b(410, questionUsageLenght_);
      }
      if (((bitField7_ & 0x00040000) == 0x00040000)) {
        output.b(411, myAvastLoginStatus_);
      }
      if (((bitField7_ & 0x00080000) == 0x00080000)) {
        output.b(412, firefoxStatus_);
      }
      if (((bitField7_ & 0x00100000) == 0x00100000)) {
        output.b(413, passwordsPromt_);
      }
      if (((bitField7_ & 0x00200000) == 0x00200000)) {
        output.b(414, passwordsSafeZoneBrowserIsActive_);
      }
      if (((bitField7_ & 0x00400000) == 0x00400000)) {
        output.a(415, getPasswordsKeyBackup());
      }
      if (((bitField7_ & 0x00800000) == 0x00800000)) {
        output.a(416, getMobileOSVersion());
      }
      if (((bitField7_ & 0x01000000) == 0x01000000)) {
        output.a(418, getServiceName());
      }
      if (((bitField7_ & 0x02000000) == 0x02000000)) {
        output.a(420, getSafezoneInstalled());
      }
      if (((bitField7_ & 0x04000000) == 0x04000000)) {
        output.b(421, iexplorerExtensionAosStatus_);
      }
      if (((bitField7_ & 0x08000000) == 0x08000000)) {
        output.b(422, firefoxExtensionAosStatus_);
      }
      if (((bitField7_ & 0x10000000) == 0x10000000)) {
        output.b(423, chromeExtensionAosStatus_);
      }
      if (((bitField7_ & 0x20000000) == 0x20000000)) {
        output.b(424, operaExtensionAosStatus_);
      }
      if (((bitField7_ & 0x40000000) == 0x40000000)) {
        output.b(425, iexplorerExtensionPamStatus_);
      }
      if (((bitField7_ & 0x80000000) == 0x80000000)) {
        output.b(426, firefoxExtensionPamStatus_);
      }
      // bitField8_ covers fields 427 to 473. The three repeated lists inside this range (454, 457,
      // 468) take no bits.
      if (((bitField8_ & 0x00000001) == 0x00000001)) {
        output.b(427, chromeExtensionPamStatus_);
      }
      if (((bitField8_ & 0x00000002) == 0x00000002)) {
        output.b(428, operaExtensionPamStatus_);
      }
      if (((bitField8_ & 0x00000004) == 0x00000004)) {
        output.b(429, iexplorerExtensionSpStatus_);
      }
      if (((bitField8_ & 0x00000008) == 0x00000008)) {
        output.b(430, firefoxExtensionSpStatus_);
      }
      if (((bitField8_ & 0x00000010) == 0x00000010)) {
        output.b(431, chromeExtensionSpStatus_);
      }
      if (((bitField8_ & 0x00000020) == 0x00000020)) {
        output.b(432, operaExtensionSpStatus_);
      }
      if (((bitField8_ & 0x00000040) == 0x00000040)) {
        output.b(433, chromeStatus_);
      }
      if (((bitField8_ & 0x00000080) == 0x00000080)) {
        output.b(434, passwordsInBrowsers_);
      }
      if (((bitField8_ & 0x00000100) == 0x00000100)) {
        output.b(435, passwordsInVault_);
      }
      if (((bitField8_ & 0x00000200) == 0x00000200)) {
        output.b(436, passwordsVaultAge_);
      }
      if (((bitField8_ & 0x00000400) == 0x00000400)) {
        output.b(437, passwordsDaysSinceLastAutofill_);
      }
      if (((bitField8_ & 0x00000800) == 0x00000800)) {
        output.b(442, alphaLicensingStatus_);
      }
      if (((bitField8_ & 0x00001000) == 0x00001000)) {
        output.b(444, onlinePrivacyStatus_);
      }
      if (((bitField8_ & 0x00002000) == 0x00002000)) {
        output.b(446, cleanupUninstalledFilesLeft_);
      }
      if (((bitField8_ & 0x00004000) == 0x00004000)) {
        output.a(447, getCleanupUninstalledProgramName());
      }
      if (((bitField8_ & 0x00008000) == 0x00008000)) {
        output.b(448, daysSinceOpenMainWindow_);
      }
      if (((bitField8_ & 0x00010000) == 0x00010000)) {
        output.b(449, cleanupLicensingStatus_);
      }
      if (((bitField8_ & 0x00020000) == 0x00020000)) {
        output.b(451, passwordsRiskySitesTrigger_);
      }
      if (((bitField8_ & 0x00040000) == 0x00040000)) {
        output.b(452, nitroUI_);
      }
      // Repeated field 454: each element is written with its own header, in order, between bit
      // 0x40000 (field 452) and bit 0x80000 (field 455).
      for (int i = 0; i < availableTrials_.size(); i++) {
        output.a(454, availableTrials_.c(i));
      }
      if (((bitField8_ & 0x00080000) == 0x00080000)) {
        output.a(455, getDefaultSearchProviders());
      }
      if (((bitField8_ & 0x00100000) == 0x00100000)) {
        output.a(456, getRewakeningAvailable());
      }
      // Repeated field 457 sits between bit 0x100000 (field 456) and bit 0x200000 (field 460);
      // fields 458 and 459 do not appear.
      for (int i = 0; i < licensingSchema_.size(); i++) {
        output.a(457, licensingSchema_.c(i));
      }
      if (((bitField8_ & 0x00200000) == 0x00200000)) {
        output.b(460, passiveAvMode_);
      }
      if (((bitField8_ & 0x00400000) == 0x00400000)) {
        output.b(461, businessConsoleVersionPrimary_);
      }
      if (((bitField8_ & 0x00800000) == 0x00800000)) {
        output.b(462, businessConsoleVersionSecondary_);
      }
      if (((bitField8_ & 0x01000000) == 0x01000000)) {
        output.b(463, expiringFeatureCount_);
      }
      if (((bitField8_ & 0x02000000) == 0x02000000)) {
        output.b(464, productVersionUpdate_);
      }
      if (((bitField8_ & 0x04000000) == 0x04000000)) {
        output.a(467, getVisitedDomain());
      }
      // Repeated field 468 falls between bits 0x4000000 (field 467) and 0x8000000 (field 469). An
      // empty list leaves 467 and 469 adjacent in the output.
      for (int i = 0; i < activeProducts_.size(); i++) {
        output.a(468, activeProducts_.c(i));
      }
      if (((bitField8_ & 0x08000000) == 0x08000000)) {
        output.a(469, getVpsTriggeredURL());
      }
      if (((bitField8_ & 0x10000000) == 0x10000000)) {
        output.a(470, getCleanupRiskySitesTrigger());
      }
      if (((bitField8_ & 0x20000000) == 0x20000000)) {
        output.a(471, getSafeZoneVersionFrom());
      }
      if (((bitField8_ & 0x40000000) == 0x40000000)) {
        // From field 472 on, many text fields are supplied by getters ending in Bytes rather than
        // the plain getters used earlier. The field number and the mask test work the same way
        // whichever getter is used.
        output.a(472, getSafeZoneVersionToBytes());
      }
      if (((bitField8_ & 0x80000000) == 0x80000000)) {
        output.b(473, passwordsInBrowsersNumber_);
      }
      // bitField9_ covers fields 474 to 510, from bit 0x1 to bit 0x80000000.
      if (((bitField9_ & 0x00000001) == 0x00000001)) {
        output.b(474, avgUpgrade_);
      }
      if (((bitField9_ & 0x00000002) == 0x00000002)) {
        // Field numbers jump from 474 to 480, while the bit moves only from 0x1 to 0x2.
        output.a(480, getZenNetworkConnectionStatusBytes());
      }
      if (((bitField9_ & 0x00000004) == 0x00000004)) {
        output.b(481, zenSourceID_);
      }
      if (((bitField9_ & 0x00000008) == 0x00000008)) {
        output.b(482, zenDeviceCountWin_);
      }
      if (((bitField9_ & 0x00000010) == 0x00000010)) {
        output.b(483, zenDeviceCountMac_);
      }
      if (((bitField9_ & 0x00000020) == 0x00000020)) {
        output.b(484, zenDeviceCountAnd_);
      }
      if (((bitField9_ & 0x00000040) == 0x00000040)) {
        output.b(485, zenProductsRegistredToZenCount_);
      }
      if (((bitField9_ & 0x00000080) == 0x00000080)) {
        output.a(486, getZenIdentifierZenIdBytes());
      }
      if (((bitField9_ & 0x00000100) == 0x00000100)) {
        output.a(487, getZenIdentifierUserIdBytes());
      }
      if (((bitField9_ & 0x00000200) == 0x00000200)) {
        output.a(488, getZenIdentifierMachineIdBytes());
      }
      if (((bitField9_ & 0x00000400) == 0x00000400)) {
        output.a(489, getZenOperatingSystemBytes());
      }
      if (((bitField9_ & 0x00000800) == 0x00000800)) {
        output.a(490, getZenLanguageBytes());
      }
      if (((bitField9_ & 0x00001000) == 0x00001000)) {
        output.a(491, getZenVersionBytes());
      }
      if (((bitField9_ & 0x00002000) == 0x00002000)) {
        output.b(492, zenDaysAfterInstallation_);
      }
      if (((bitField9_ & 0x00004000) == 0x00004000)) {
        output.b(493, zenFrequencyLimit_);
      }
      if (((bitField9_ & 0x00008000) == 0x00008000)) {
        output.a(494, getZenIdBytes());
      }
      if (((bitField9_ & 0x00010000) == 0x00010000)) {
        output.a(495, getZenDeviceIDBytes());
      }
      // Stored boolean passed directly, as for the other app-state flags at 505, 516 and 526
      // onward; false is written whenever bit 0x20000 is set.
      if (((bitField9_ & 0x00020000) == 0x00020000)) {
        output.a(496, bavAppState_);
      }
      if (((bitField9_ & 0x00040000) == 0x00040000)) {
        output.a(497, getBavLicStateBytes());
      }
      if (((bitField9_ & 0x00080000) == 0x00080000)) {
        output.a(498, getBavLicTypeBytes());
      }
      if (((bitField9_ & 0x00100000) == 0x00100000)) {
        output.b(499, bavDaysLicToExpire_);
      }
      if (((bitField9_ & 0x00200000) == 0x00200000)) {
        output.a(500, getBavProductTypeBytes());
      }
      if (((bitField9_ & 0x00400000) == 0x00400000)) {
        output.b(501, bavVersionPrimary_);
      }
      if (((bitField9_ & 0x00800000) == 0x00800000)) {
        output.b(502, bavVersionSecondary_);
      }
      if (((bitField9_ & 0x01000000) == 0x01000000)) {
        output.b(503, bavBuildNumber_);
      }
      if (((bitField9_ & 0x02000000) == 0x02000000)) {
        output.b(504, bavId_);
      }
      if (((bitField9_ & 0x04000000) == 0x04000000)) {
        output.a(505, aavAppState_);
      }
      if (((bitField9_ & 0x08000000) == 0x08000000)) {
        output.a(506, getAavLicStateBytes());
      }
      if (((bitField9_ & 0x10000000) == 0x10000000)) {
        output.a(507, getAavLicTypeBytes());
      }
      if (((bitField9_ & 0x20000000) == 0x20000000)) {
        output.a(508, getAavProductTypeBytes());
      }
      if (((bitField9_ & 0x40000000) == 0x40000000)) {
        output.b(509, aavInstalldDate_);
      }
      if (((bitField9_ & 0x80000000) == 0x80000000)) {
        output.b(510, aavExpirationDate_);
      }
      // bitField10_ covers fields 511 to 546. Bit 0x1 is field 511 and bit 0x80000000 is field
      // 546.
      if (((bitField10_ & 0x00000001) == 0x00000001)) {
        output.b(511, aavDaysAfterInstallation_);
      }
      if (((bitField10_ & 0x00000002) == 0x00000002)) {
        output.b(512, aavDaysLicToExpire_);
      }
      if (((bitField10_ & 0x00000004) == 0x00000004)) {
        output.b(513, aavDaysLicToDeath_);
      }
      if (((bitField10_ & 0x00000008) == 0x00000008)) {
        output.b(514, aavSourceID_);
      }
      if (((bitField10_ & 0x00000010) == 0x00000010)) {
        output.a(515, getAavVersionBytes());
      }
      if (((bitField10_ & 0x00000020) == 0x00000020)) {
        output.a(516, tuAppState_);
      }
      if (((bitField10_ & 0x00000040) == 0x00000040)) {
        output.a(517, getTuLicStateBytes());
      }
      if (((bitField10_ & 0x00000080) == 0x00000080)) {
        output.a(518, getTuLicTypeBytes());
      }
      if (((bitField10_ & 0x00000100) == 0x00000100)) {
        output.a(519, getTuProductTypeBytes());
      }
      if (((bitField10_ & 0x00000200) == 0x00000200)) {
        output.b(520, tuInstallDate_);
      }
      if (((bitField10_ & 0x00000400) == 0x00000400)) {
        output.b(521, tuExpirationDate_);
      }
      if (((bitField10_ & 0x00000800) == 0x00000800)) {
        output.b(522, tuDaysAfterInstallation_);
      }
      if (((bitField10_ & 0x00001000) == 0x00001000)) {
        output.b(523, tuDaysLicToExpire_);
      }
      if (((bitField10_ & 0x00002000) == 0x00002000)) {
        output.b(524, tuSourceId_);
      }
      if (((bitField10_ & 0x00004000) == 0x00004000)) {
        output.a(525, getTuVersionBytes());
      }
      // Fields 526 to 533 are a run of eight stored booleans on consecutive bits 0x8000 to
      // 0x400000. Each is written only when its own bit is on, whatever its value.
      if (((bitField10_ & 0x00008000) == 0x00008000)) {
        output.a(526, wtuAppState_);
      }
      if (((bitField10_ & 0x00010000) == 0x00010000)) {
        output.a(527, wtuGlobal_);
      }
      if (((bitField10_ & 0x00020000) == 0x00020000)) {
        output.a(528, wtuSiteSafety_);
      }
      if (((bitField10_ & 0x00040000) == 0x00040000)) {
        output.a(529, wtuDoNotTrack_);
      }
      if (((bitField10_ & 0x00080000) == 0x00080000)) {
        output.a(530, wtuBrowserCleaner_);
      }
      if (((bitField10_ & 0x00100000) == 0x00100000)) {
        output.a(531, wtuSecureSearch_);
      }
      if (((bitField10_ & 0x00200000) == 0x00200000)) {
        output.a(532, vpnAppState_);
      }
      if (((bitField10_ & 0x00400000) == 0x00400000)) {
        output.a(533, slvpnAppState_);
      }
      // Fields 534 and 535 are absent, so bit 0x800000 is field 536; fields 537 and 539 are
      // skipped in the same way below.
      if (((bitField10_ & 0x00800000) == 0x00800000)) {
        output.a(536, getAvgAccountIdBytes());
      }
      if (((bitField10_ & 0x01000000) == 0x01000000)) {
        output.a(538, isItunesInstalled_);
      }
      if (((bitField10_ & 0x02000000) == 0x02000000)) {
        output.a(540, getSlvpnLicStateBytes());
      }
      if (((bitField10_ & 0x04000000) == 0x04000000)) {
        output.a(541, slvpnIsConnected_);
      }
      if (((bitField10_ & 0x08000000) == 0x08000000)) {
        output.b(542, slvpnDaysLicToExpire_);
      }
      if (((bitField10_ & 0x10000000) == 0x10000000)) {
        output.a(543, slvpnLicRenewal_);
      }
      if (((bitField10_ & 0x20000000) == 0x20000000)) {
        output.b(544, secureLineInstalled_);
      }
      if (((bitField10_ & 0x40000000) == 0x40000000)) {
        output.a(545, getBrowserExtensionStatusBytes());
      }
      if (((bitField10_ & 0x80000000) == 0x80000000)) {
        output.a(546, getZenMarketingIdBytes());
      }
      // bitField11_ covers fields 547 to 593. The first bit is field 547, and field numbers then
      // jump to 554 on bit 0x2.
      if (((bitField11_ & 0x00000001) == 0x00000001)) {
        output.a(547, getMessagingIdBytes());
      }
      if (((bitField11_ & 0x00000002) == 0x00000002)) {
        output.b(554, avRiskySitesTrigger_);
      }
      if (((bitField11_ & 0x00000004) == 0x00000004)) {
        output.b(555, webCameraInstalled_);
      }
      if (((bitField11_ & 0x00000008) == 0x00000008)) {
        output.b(556, webCameraStarted_);
      }
      if (((bitField11_ & 0x00000010) == 0x00000010)) {
        output.b(557, webCameraUsedMinutes_);
      }
      if (((bitField11_ & 0x00000020) == 0x00000020)) {
        output.b(558, hijackedDNS_);
      }
      if (((bitField11_ & 0x00000040) == 0x00000040)) {
        output.a(559, getRecommendationIdBytes());
      }
      if (((bitField11_ & 0x00000080) == 0x00000080)) {
        output.b(560, numberOfLaunchedSmartScans_);
      }
      if (((bitField11_ & 0x00000100) == 0x00000100)) {
        output.b(561, numberOfDisplayedPerformanceScans_);
      }
      if (((bitField11_ & 0x00000200) == 0x00000200)) {
        output.b(562, numberOfDisplayedDataSensitiveScans_);
      }
      if (((bitField11_ & 0x00000400) == 0x00000400)) {
        output.b(563, businessConsoleType_);
      }
      if (((bitField11_ & 0x00000800) == 0x00000800)) {
        output.b(564, businessConsoleReseller_);
      }
      // Repeated field 565, written per element with no bit; fields 566 and 567 do not appear, so
      // the next single field is 568 on bit 0x1000.
      for (int i = 0; i < businessConsoleTrialProducts_.size(); i++) {
        output.a(565, businessConsoleTrialProducts_.c(i));
      }
      if (((bitField11_ & 0x00001000) == 0x00001000)) {
        output.a(568, getDriverUpdaterStatus());
      }
      if (((bitField11_ & 0x00002000) == 0x00002000)) {
        output.b(569, macCleanupLastDuplicateScan_);
      }
      if (((bitField11_ & 0x00004000) == 0x00004000)) {
        output.b(570, macCleanupDuplicateScanResults_);
      }
      if (((bitField11_ & 0x00008000) == 0x00008000)) {
        output.b(571, macCleanupApplicationCaches_);
      }
      if (((bitField11_ & 0x00010000) == 0x00010000)) {
        output.b(572, macCleanupLogFiles_);
      }
      if (((bitField11_ & 0x00020000) == 0x00020000)) {
        output.b(573, macCleanupDownloads_);
      }
      if (((bitField11_ & 0x00040000) == 0x00040000)) {
        output.b(574, macCleanupTrash_);
      }
      if (((bitField11_ & 0x00080000) == 0x00080000)) {
        output.b(575, macCleanupXcodeTemporaries_);
      }
      if (((bitField11_ & 0x00100000) == 0x00100000)) {
        output.b(576, macCleanupExternalDriveJunk_);
      }
      if (((bitField11_ & 0x00200000) == 0x00200000)) {
        output.b(577, driverUpdaterLicenseStatus_);
      }
      if (((bitField11_ & 0x00400000) == 0x00400000)) {
        output.b(578, cleanupStatus_);
      }
      if (((bitField11_ & 0x00800000) == 0x00800000)) {
        output.a(579, getMonitorName());
      }
      if (((bitField11_ & 0x01000000) == 0x01000000)) {
        output.b(580, ptsRiskySitesTrigger_);
      }
      if (((bitField11_ & 0x02000000) == 0x02000000)) {
        output.b(581, secureBrowserInstalled_);
      }
      // Numbers jump from 581 to 587 while the bits run on consecutively from 0x2000000 to
      // 0x4000000.
      if (((bitField11_ & 0x04000000) == 0x04000000)) {
        output.b(587, junkPrograms_);
      }
      if (((bitField11_ & 0x08000000) == 0x08000000)) {
        output.b(588, pCHealthProblems_);
      }
      if (((bitField11_ & 0x10000000) == 0x10000000)) {
        output.b(589, programsSlowingDown_);
      }
      if (((bitField11_ & 0x20000000) == 0x20000000)) {
        output.b(591, applicationType_);
      }
      if (((bitField11_ & 0x40000000) == 0x40000000)) {
        output.a(592, getWindowsSecurityCenterStatus());
      }
      if (((bitField11_ & 0x80000000) == 0x80000000)) {
        output.a(593, getWindowsSecurityCenterActive());
      }
      // bitField12_ covers fields 595 to 645; field 594 is never written, so bit 0x1 here directly
      // follows field 593.
      if (((bitField12_ & 0x00000001) == 0x00000001)) {
        output.b(595, numberOfSensitiveDataScanFiles_);
      }
      if (((bitField12_ & 0x00000002) == 0x00000002)) {
        output.b(596, freeDiskSpace_);
      }
      if (((bitField12_ & 0x00000004) == 0x00000004)) {
        output.b(597, triggeredByComponent_);
      }
      if (((bitField12_ & 0x00000008) == 0x00000008)) {
        output.b(599, secureBrowserInstallTime_);
      }
      if (((bitField12_ & 0x00000010) == 0x00000010)) {
        output.b(600, secureBrowserUninstallTime_);
      }
      if (((bitField12_ & 0x00000020) == 0x00000020)) {
        output.a(601, getUUID());
      }
      if (((bitField12_ & 0x00000040) == 0x00000040)) {
        output.a(602, getActiveCampaigns());
      }
      if (((bitField12_ & 0x00000080) == 0x00000080)) {
        output.a(603, getAvgHardwareId());
      }
      if (((bitField12_ & 0x00000100) == 0x00000100)) {
        output.a(604, getActiveTests());
      }
      if (((bitField12_ & 0x00000200) == 0x00000200)) {
        output.a(606, allowCaching_);
      }
      if (((bitField12_ & 0x00000400) == 0x00000400)) {
        output.b(607, configurationId_);
      }
      if (((bitField12_ & 0x00000800) == 0x00000800)) {
        output.a(608, getApplicationGuid());
      }
      if (((bitField12_ & 0x00001000) == 0x00001000)) {
        output.a(609, getCampaignCategory());
      }
      if (((bitField12_ & 0x00002000) == 0x00002000)) {
        output.b(610, cleanupScanOnlyMode_);
      }
      if (((bitField12_ & 0x00004000) == 0x00004000)) {
        output.b(621, activePasswordsUser_);
      }
      if (((bitField12_ & 0x00008000) == 0x00008000)) {
        output.b(622, trackOffStatus_);
      }
      if (((bitField12_ & 0x00010000) == 0x00010000)) {
        output.b(623, leakedBrowserPasswords_);
      }
      if (((bitField12_ & 0x00020000) == 0x00020000)) {
        output.a(625, getGaCustomerId());
      }
      // Repeated field 626 sits between bit 0x20000 (field 625) and bit 0x40000 (field 629), with
      // no bit of its own.
      for (int i = 0; i < activeFeatures_.size(); i++) {
        output.a(626, activeFeatures_.c(i));
      }
      if (((bitField12_ & 0x00040000) == 0x00040000)) {
        output.b(629, daysFromLastOffer_);
      }
      if (((bitField12_ & 0x00080000) == 0x00080000)) {
        output.a(630, getWindowsSecurityCenterInformation());
      }
      if (((bitField12_ & 0x00100000) == 0x00100000)) {
        output.a(631, getWindowsSecurityCenterAvCategory());
      }
      if (((bitField12_ & 0x00200000) == 0x00200000)) {
        output.a(632, getWindowsSecurityCenterAvCategoryValues());
      }
      // Repeated field 633 sits between bit 0x200000 (field 632) and bit 0x400000 (field 634), one
      // header per element.
      for (int i = 0; i < antivirusIDRecordsValues_.size(); i++) {
        output.a(633, antivirusIDRecordsValues_.c(i));
      }
      if (((bitField12_ & 0x00400000) == 0x00400000)) {
        output.a(634, getAntivirusIDRecords());
      }
      if (((bitField12_ & 0x00800000) == 0x00800000)) {
        output.a(635, getVpnIDRecordsValues());
      }
      if (((bitField12_ & 0x01000000) == 0x01000000)) {
        output.b(636, operatingSystemType_);
      }
      if (((bitField12_ & 0x02000000) == 0x02000000)) {
        output.a(637, getLastTipName());
      }
      if (((bitField12_ & 0x04000000) == 0x04000000)) {
        output.b(638, installedProductsId_);
      }
      if (((bitField12_ & 0x08000000) == 0x08000000)) {
        output.a(639, getActiveSegments());
      }
      if (((bitField12_ & 0x10000000) == 0x10000000)) {
        output.a(642, getExtensionGuid());
      }
      if (((bitField12_ & 0x20000000) == 0x20000000)) {
        output.b(643, installationTimestamp_);
      }
      if (((bitField12_ & 0x40000000) == 0x40000000)) {
        output.a(644, getCleanupBrowserName());
      }
      if (((bitField12_ & 0x80000000) == 0x80000000)) {
        output.b(645, cleanupBrowserHistory_);
      }
      // bitField13_ covers fields 646 to 679 on bits 0x1 through 0x10000000. Only 29 bits are
      // used, so bits 0x20000000 and above are never tested here.
      if (((bitField13_ & 0x00000001) == 0x00000001)) {
        output.b(646, cleanupTrackingCookies_);
      }
      if (((bitField13_ & 0x00000002) == 0x00000002)) {
        output.b(647, cleanupDownloadHistory_);
      }
      if (((bitField13_ & 0x00000004) == 0x00000004)) {
        output.b(648, cleanupOtherCookies_);
      }
      if (((bitField13_ & 0x00000008) == 0x00000008)) {
        output.b(649, cleanupBrowserCache_);
      }
      if (((bitField13_ & 0x00000010) == 0x00000010)) {
        output.b(650, cleanupSlowDownSeverity_);
      }
      if (((bitField13_ & 0x00000020) == 0x00000020)) {
        output.b(651, isThirdPartyOfferEnabled_);
      }
      if (((bitField13_ & 0x00000040) == 0x00000040)) {
        output.b(652, isProductDevelopmentResearchEnabled_);
      }
      if (((bitField13_ & 0x00000080) == 0x00000080)) {
        output.a(653, getActiveFireWall());
      }
      // Fields 654 to 661 hold the sixty-day counts, and fields 662 to 669 the yearly counts of
      // the same categories in the same order, each on its own consecutive bit.
      if (((bitField13_ & 0x00000100) == 0x00000100)) {
        output.b(654, browsingHistoryInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00000200) == 0x00000200)) {
        output.b(655, trackingCookiesInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00000400) == 0x00000400)) {
        output.b(656, downloadHistoryInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00000800) == 0x00000800)) {
        output.b(657, removedCacheInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00001000) == 0x00001000)) {
        output.b(658, slowingDownAppsInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00002000) == 0x00002000)) {
        output.b(659, pCHealthProblemsInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00004000) == 0x00004000)) {
        output.b(660, brokenRegistryInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00008000) == 0x00008000)) {
        output.b(661, systemJunkInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00010000) == 0x00010000)) {
        output.b(662, browsingHistoryInLastYear_);
      }
      if (((bitField13_ & 0x00020000) == 0x00020000)) {
        output.b(663, trackingCookiesInLastYear_);
      }
      if (((bitField13_ & 0x00040000) == 0x00040000)) {
        output.b(664, downloadHistoryInLastYear_);
      }
      if (((bitField13_ & 0x00080000) == 0x00080000)) {
        output.b(665, removedCacheInLastYear_);
      }
      if (((bitField13_ & 0x00100000) == 0x00100000)) {
        output.b(666, slowingDownAppsInLastYear_);
      }
      if (((bitField13_ & 0x00200000) == 0x00200000)) {
        output.b(667, pCHealthProblemsInLastYear_);
      }
      if (((bitField13_ & 0x00400000) == 0x00400000)) {
        output.b(668, brokenRegistryInLastYear_);
      }
      if (((bitField13_ & 0x00800000) == 0x00800000)) {
        output.b(669, systemJunkInLastYear_);
      }
      if (((bitField13_ & 0x01000000) == 0x01000000)) {
        output.b(670, highlySlowingDownAppsInLastSixtyDays_);
      }
      if (((bitField13_ & 0x02000000) == 0x02000000)) {
        output.b(671, highlySlowingDownAppsInLastYear_);
      }
      if (((bitField13_ & 0x04000000) == 0x04000000)) {
        output.a(672, getCleanupAppNameBytes());
      }
      if (((bitField13_ & 0x08000000) == 0x08000000)) {
        output.b(675, timeSinceLastCrossOfferMesage_);
      }
      // Field 679 is the last single field written; nothing else is added after it, so the output
      // ends with this field or with whichever earlier field was present.
      if (((bitField13_ & 0x10000000) == 0x10000000)) {
        output.b(679, numberOfGeekApps_);
      }
    }
        /**
         * Cache of the whole total, where -1 means not yet computed. Any other value is returned
         * as is, including 0 for an instance with no bits set and no list entries. For that reason
         * the fields feeding the sum must not change after the first call.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Returns the cached total when one exists. Otherwise it sums, in a fixed order, one
         * CodedOutputStream term per set presence bit and one block per repeated list, then caches
         * and returns the result. Bit n of a word is tested with mask 2^n, and bit 31 with
         * Integer.MIN_VALUE. Values read directly go mostly through e, while getter results and
         * booleans go through b. Example: with only bitField0_ bit 0 set and every list empty, the
         * result is the e term for 1 and product_, and later calls return it at once.
         */
        @Override
        public int getSerializedSize() {
            // Reads the cache once into i, which is then reused as the running total for the sum
            // below.
            int i = this.memoizedSerializedSize;
            // -1 is the only sentinel. A cached 0 from an empty instance still returns early, so
            // repeated calls never walk the checks again.
            if (i != -1) {
                return i;
            }
            // Resets i from -1. Without this the sum would start one short.
            i = 0;
            // Bit 0 of bitField0_. This first term is assigned as 0 plus the call rather than
            // added, which matches += only because i was just zeroed. Any term inserted above it
            // would be overwritten.
            if ((this.bitField0_ & 1) == 1) {
                i = 0 + CodedOutputStream.e(1, this.product_);
            }
            // Each later check doubles the mask: bit 1 is 2, bit 2 is 4 and bit 3 is 8. The number
            // passed first rises with each check but is not tied to the bit, so each must stay
            // paired with its own value.
            if ((this.bitField0_ & 2) == 2) {
                i += CodedOutputStream.e(2, this.productVersionPrimary_);
            }
            if ((this.bitField0_ & 4) == 4) {
                i += CodedOutputStream.e(3, this.productVersionSecondary_);
            }
            if ((this.bitField0_ & 8) == 8) {
                i += CodedOutputStream.e(4, this.productBuildNumber_);
            }
            // i2 is a scratch sum, reused for every list below and reset before each one. This
            // loop reads buildName_ through size() and the indexed c call.
            int i2 = 0;
            for (int i3 = 0; i3 < this.buildName_.size(); i3++) {
                i2 += CodedOutputStream.b(this.buildName_.c(i3));
            }
            // Adds the element sum plus 1 per entry, with the count taken from getBuildName()
            // rather than buildName_, so both must report the same size. Three entries whose b
            // results are 4, 5 and 6 add 15 + 3 = 18, and an empty list adds 0. Every later list
            // uses 2 per entry, not 1.
            i = (i + i2) + (getBuildName().size() * 1);
            // Bit 4 (mask 16) pairs with 6. No presence check uses 5, and the buildName loop sits
            // between 4 and 6 in the order.
            if ((this.bitField0_ & 16) == 16) {
                i += CodedOutputStream.e(6, this.licensesCount_);
            }
            if ((this.bitField0_ & 32) == 32) {
                i += CodedOutputStream.e(7, this.licenseSubscriptionLength_);
            }
            if ((this.bitField0_ & 64) == 64) {
                i += CodedOutputStream.e(8, this.licensingStage_);
            }
            if ((this.bitField0_ & 128) == 128) {
                i += CodedOutputStream.e(9, this.remainingDaysUntilExpiration_);
            }
            // From bit 8 on, some entries pass a getter result to the b call instead of a field to
            // the e call. The choice is fixed per entry and must match the kind of value.
            if ((this.bitField0_ & 256) == 256) {
                i += CodedOutputStream.b(10, getProgramLanguageIsoCode());
            }
            if ((this.bitField0_ & 512) == 512) {
                i += CodedOutputStream.b(11, getOsRegionalSettings());
            }
            // This reset is needed because i2 still holds the buildName sum, which was already
            // added; carrying it over would count it twice.
            i2 = 0;
            // Each element is unboxed with intValue(), so a null element would throw
            // NullPointerException here. The list must therefore hold only non-null values.
            for (int i4 = 0; i4 < this.oSVersion_.size(); i4++) {
                i2 += CodedOutputStream.f(this.oSVersion_.get(i4).intValue());
            }
            // The element sum is added unconditionally; for an empty list it is 0.
            i += i2;
            // Only a non-empty list adds the fixed 1 and the f term on the element sum. With
            // elements summing to 4 the total grows by 4 + 1 + f(4), while an empty list costs
            // nothing beyond its zero sum.
            if (!getOsVersion().isEmpty()) {
                i += 1;
                i += CodedOutputStream.f(i2);
            }
            // Stores the element sum alone, excluding the extra 1 and f term just added to i. It
            // is written only on the computing path, so it stays -1 if the total was never
            // computed.
            this.oSVersionMemoizedSerializedSize = i2;
            // Bit 10 (mask 1024) pairs with 13. The number 12 is absent from the presence checks,
            // and the oSVersion block sits between 11 and 13.
            if ((this.bitField0_ & 1024) == 1024) {
                i += CodedOutputStream.e(13, this.screenResolutionWidth_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                i += CodedOutputStream.e(14, this.screenResolutionHeight_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                i += CodedOutputStream.e(15, this.element_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                // Bit 13 (mask 8192) pairs with 16 and a getter result. Like every getter term, it
                // depends on what the getter returns when the total is first computed.
                i += CodedOutputStream.b(16, getIsChromeInstalledByProduct());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                i += CodedOutputStream.e(17, this.installationAge_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                i += CodedOutputStream.e(18, this.virusesCount_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                i += CodedOutputStream.e(19, this.webshieldVirusesCount_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                i += CodedOutputStream.e(20, this.onDemandScansCount_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                i += CodedOutputStream.e(21, this.trialPeriodLength_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                i += CodedOutputStream.e(22, this.programLanguage_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                // Bits 20 to 31 of bitField0_ mix getter b terms (23, 25, 26, 29 to 31 and 33)
                // with field e terms. Their order follows the rising number, not the kind of term.
                i += CodedOutputStream.b(23, getLicenseNumber());
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(24, this.creditAlertId_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(25, getCreditMonitor());
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(26, getUserEmail());
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(27, this.isConnectedToManagedConsole_);
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(28, this.expiringLincensesCount_);
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(29, getVirusName());
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(30, getProcessName());
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(31, getBlockedObject());
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(32, this.licenseType_);
            }
            if ((this.bitField0_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(33, getWifiNetworkName());
            }
            // Bit 31 uses Integer.MIN_VALUE because 2^31 = 2147483648 exceeds the int range, so
            // the mask is the sign bit. A word equal to -2147483648 passes only this check within
            // bitField0_.
            if ((this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(34, this.actionType_);
            }
            // Reset before the flashVersion_ loop, so the oSVersion sum, already added and stored,
            // is not counted again.
            i2 = 0;
            // The same unboxing loop as for oSVersion: every element must be non-null, and the f
            // results are summed in list order.
            for (int i5 = 0; i5 < this.flashVersion_.size(); i5++) {
                i2 += CodedOutputStream.f(this.flashVersion_.get(i5).intValue());
            }
            i += i2;
            // Like the oSVersion block, but with a fixed 2 instead of 1 when the list is
            // non-empty. Elements summing to 7 add 7 + 2 + f(7).
            if (!getFlashVersion().isEmpty()) {
                i += 2;
                i += CodedOutputStream.f(i2);
            }
            // Written after the extras have been added to i, yet it receives only the element sum;
            // it is 0 when the list is empty.
            this.flashVersionMemoizedSerializedSize = i2;
            // First check of bitField1_: bit 0 pairs with 36, after the flashVersion block that
            // sits between 34 and 36.
            if ((this.bitField1_ & 1) == 1) {
                i += CodedOutputStream.e(36, this.creditAlertStatus_);
            }
            if ((this.bitField1_ & 2) == 2) {
                i += CodedOutputStream.b(37, getBuildId());
            }
            if ((this.bitField1_ & 4) == 4) {
                i += CodedOutputStream.e(38, this.scannedFilesCount_);
            }
            if ((this.bitField1_ & 8) == 8) {
                i += CodedOutputStream.e(39, this.infectedFilesCount_);
            }
            if ((this.bitField1_ & 16) == 16) {
                i += CodedOutputStream.e(40, this.scannedMailsCount_);
            }
            if ((this.bitField1_ & 32) == 32) {
                i += CodedOutputStream.e(41, this.infectedMailsCount_);
            }
            if ((this.bitField1_ & 64) == 64) {
                i += CodedOutputStream.e(42, this.scannedWebsitesCount_);
            }
            if ((this.bitField1_ & 128) == 128) {
                i += CodedOutputStream.e(43, this.infectedWebsitesCount_);
            }
            // Bits 0 to 15 of bitField1_ are mostly values passed to the e call, running without a
            // gap from 36 to 51.
            if ((this.bitField1_ & 256) == 256) {
                i += CodedOutputStream.e(44, this.isMonthlyReportActive_);
            }
            if ((this.bitField1_ & 512) == 512) {
                i += CodedOutputStream.e(45, this.onDemandScannedFilesCount_);
            }
            if ((this.bitField1_ & 1024) == 1024) {
                i += CodedOutputStream.e(46, this.onDemandInfectedFilesCount_);
            }
            if ((this.bitField1_ & 2048) == 2048) {
                i += CodedOutputStream.e(47, this.sizeOfScannedFiles_);
            }
            if ((this.bitField1_ & 4096) == 4096) {
                i += CodedOutputStream.b(48, getUserGroupId());
            }
            if ((this.bitField1_ & 8192) == 8192) {
                i += CodedOutputStream.b(49, getRedirectUrl());
            }
            if ((this.bitField1_ & 16384) == 16384) {
                i += CodedOutputStream.e(50, this.softTrialExpirationDate_);
            }
            if ((this.bitField1_ & 32768) == 32768) {
                i += CodedOutputStream.e(51, this.softTrialSwitchDate_);
            }
            // Bit 16 (mask 65536) pairs with 52. From bit 17 on, getter terms for the b call
            // become common.
            if ((this.bitField1_ & 65536) == 65536) {
                i += CodedOutputStream.e(52, this.avastAccountStatus_);
            }
            if ((this.bitField1_ & 131072) == 131072) {
                i += CodedOutputStream.b(53, getAccountEmail());
            }
            if ((this.bitField1_ & 262144) == 262144) {
                i += CodedOutputStream.b(54, getAccountMachineId());
            }
            if ((this.bitField1_ & 524288) == 524288) {
                i += CodedOutputStream.b(55, getComputerName());
            }
            if ((this.bitField1_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(56, this.resellerId_);
            }
            if ((this.bitField1_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(57, getHardwareGuid());
            }
            if ((this.bitField1_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(58, getRegistrationGuid());
            }
            if ((this.bitField1_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(59, this.affinityBrandingId_);
            }
            if ((this.bitField1_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(60, getOtherProducts());
            }
            if ((this.bitField1_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(61, getSessionId());
            }
            if ((this.bitField1_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(62, getRamSize());
            }
            if ((this.bitField1_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(63, getCpuRating());
            }
            if ((this.bitField1_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(64, getWindowsExperienceIndex());
            }
            if ((this.bitField1_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(65, getActiveDirectoryPCsCount());
            }
            if ((this.bitField1_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(66, getFranceBussinessRegistrationType());
            }
            // Sign bit of bitField1_, with 67. A full word holds 32 entries, and the next entry
            // begins at bit 0 of the following word.
            if ((this.bitField1_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(67, this.softTrialInstallationSource_);
            }
            // bitField2_ bit 0 pairs with 68.
            if ((this.bitField2_ & 1) == 1) {
                i += CodedOutputStream.e(68, this.installationDiscId_);
            }
            if ((this.bitField2_ & 2) == 2) {
                i += CodedOutputStream.b(69, getSecureLineLicenseId());
            }
            if ((this.bitField2_ & 4) == 4) {
                i += CodedOutputStream.e(70, this.secureLineLicenseStatus_);
            }
            if ((this.bitField2_ & 8) == 8) {
                i += CodedOutputStream.e(71, this.secureLineExpirationDaysRemaining_);
            }
            if ((this.bitField2_ & 16) == 16) {
                i += CodedOutputStream.e(72, this.secureLineLicenseType_);
            }
            if ((this.bitField2_ & 32) == 32) {
                i += CodedOutputStream.e(73, this.secureLineConnectionStatus_);
            }
            // Bit 6 (mask 64) pairs with 75, skipping 74. From here the number drifts further from
            // the bit position, so neither can be derived from the other.
            if ((this.bitField2_ & 64) == 64) {
                i += CodedOutputStream.b(75, getInterstitialId());
            }
            if ((this.bitField2_ & 128) == 128) {
                i += CodedOutputStream.b(76, getActivationCodeStatus());
            }
            if ((this.bitField2_ & 256) == 256) {
                i += CodedOutputStream.b(77, getRedirectRefreshCode());
            }
            if ((this.bitField2_ & 512) == 512) {
                i += CodedOutputStream.b(78, getGeoIp());
            }
            if ((this.bitField2_ & 1024) == 1024) {
                i += CodedOutputStream.b(79, getTimezone());
            }
            if ((this.bitField2_ & 2048) == 2048) {
                i += CodedOutputStream.e(80, this.isChromeInstalled_);
            }
            if ((this.bitField2_ & 4096) == 4096) {
                i += CodedOutputStream.e(81, this.gfBloatwareCount_);
            }
            if ((this.bitField2_ & 8192) == 8192) {
                i += CodedOutputStream.e(82, this.gfServicesToDisableCount_);
            }
            if ((this.bitField2_ & 16384) == 16384) {
                i += CodedOutputStream.e(83, this.gfToolbarsToRemoveCount_);
            }
            if ((this.bitField2_ & 32768) == 32768) {
                i += CodedOutputStream.e(84, this.gfPerformanceTweaksCount_);
            }
            if ((this.bitField2_ & 65536) == 65536) {
                i += CodedOutputStream.e(85, this.gfSpaceToBeFreed_);
            }
            if ((this.bitField2_ & 131072) == 131072) {
                i += CodedOutputStream.e(86, this.gfPerformanceKarmaGained_);
            }
            // Bit 18 (mask 262144) pairs with 88; the number 87 does not appear.
            if ((this.bitField2_ & 262144) == 262144) {
                i += CodedOutputStream.e(88, this.gfExpirationDate_);
            }
            if ((this.bitField2_ & 524288) == 524288) {
                i += CodedOutputStream.b(89, getGrimeFighterId());
            }
            if ((this.bitField2_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(90, this.gfPurchasedScansCount_);
            }
            if ((this.bitField2_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(91, getGfLicenseType());
            }
            if ((this.bitField2_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(92, this.isGfFreeScanAvailable_);
            }
            if ((this.bitField2_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(93, getGfToken());
            }
            if ((this.bitField2_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(94, this.gfRemainingScans_);
            }
            if ((this.bitField2_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(95, this.isGfCleanSuccessfull_);
            }
            if ((this.bitField2_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(96, this.gfErrorCode_);
            }
            if ((this.bitField2_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(97, this.gfAutoRenewalType_);
            }
            if ((this.bitField2_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(98, this.gfTutorialPageId_);
            }
            if ((this.bitField2_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(99, getBclSearchProviders());
            }
            // Bits 30 and 31 of bitField2_ pair with 100 and 101.
            if ((this.bitField2_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(100, this.softonicProductId_);
            }
            if ((this.bitField2_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(101, this.secureLineSubscriptionLength_);
            }
            // bitField3_ starts with three getter terms for the b call, 102 to 104.
            if ((this.bitField3_ & 1) == 1) {
                i += CodedOutputStream.b(102, getWscString());
            }
            if ((this.bitField3_ & 2) == 2) {
                i += CodedOutputStream.b(103, getBclTemplateId());
            }
            if ((this.bitField3_ & 4) == 4) {
                i += CodedOutputStream.b(104, getBclWhitelabelingPartnerId());
            }
            if ((this.bitField3_ & 8) == 8) {
                i += CodedOutputStream.e(106, this.customerId_);
            }
            if ((this.bitField3_ & 16) == 16) {
                i += CodedOutputStream.e(107, this.myAvastElementId_);
            }
            if ((this.bitField3_ & 32) == 32) {
                i += CodedOutputStream.b(108, getPurchasedProduct());
            }
            // Bit 6 of bitField3_ pairs with 109. Bits 3 to 12 mix field e terms and getter b
            // terms.
            if ((this.bitField3_ & 64) == 64) {
                i += CodedOutputStream.e(109, this.bclExitCode_);
            }
            if ((this.bitField3_ & 128) == 128) {
                i += CodedOutputStream.b(110, getBclToolbarsData());
            }
            if ((this.bitField3_ & 256) == 256) {
                i += CodedOutputStream.e(111, this.pushPinStatus_);
            }
            if ((this.bitField3_ & 512) == 512) {
                i += CodedOutputStream.e(112, this.iEVersion_);
            }
            if ((this.bitField3_ & 1024) == 1024) {
                i += CodedOutputStream.b(113, getGoogleAccount());
            }
            if ((this.bitField3_ & 2048) == 2048) {
                i += CodedOutputStream.e(114, this.purchaseProbability_);
            }
            if ((this.bitField3_ & 4096) == 4096) {
                i += CodedOutputStream.b(115, getASUProductIdsToUpdate());
            }
            if ((this.bitField3_ & 8192) == 8192) {
                i += CodedOutputStream.b(116, getDomain());
            }
            if ((this.bitField3_ & 16384) == 16384) {
                i += CodedOutputStream.e(117, this.secureLineFUPLimit_);
            }
            if ((this.bitField3_ & 32768) == 32768) {
                i += CodedOutputStream.e(118, this.secureLineFUPLeft_);
            }
            // Bit 16 (mask 65536) pairs with 120 and bit 17 with 125, so 119 and 121 to 124 are
            // not used.
            if ((this.bitField3_ & 65536) == 65536) {
                i += CodedOutputStream.e(120, this.isSalesOnlineContentEnabled_);
            }
            if ((this.bitField3_ & 131072) == 131072) {
                i += CodedOutputStream.b(125, getVpsVersion());
            }
            if ((this.bitField3_ & 262144) == 262144) {
                i += CodedOutputStream.e(126, this.productVersionInternal_);
            }
            if ((this.bitField3_ & 524288) == 524288) {
                i += CodedOutputStream.e(127, this.localeUserDefault_);
            }
            // Masks 1048576 through 4194304 pair with 128, 129 and 130 in order, with no gap.
            if ((this.bitField3_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(128, this.isAvastInCompatibleMode_);
            }
            if ((this.bitField3_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(129, this.windowsDevicesInNetworkCount_);
            }
            if ((this.bitField3_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(130, this.macDevicesInNetworkCount_);
            }
            if ((this.bitField3_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(131, getAndroidDevicesInNetwork());
            }
            if ((this.bitField3_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(132, this.blacklisted_);
            }
            if ((this.bitField3_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(133, this.timeSinceLastUserAction_);
            }
            if ((this.bitField3_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(134, getDropBoxStatus());
            }
            if ((this.bitField3_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(135, getTraficSource());
            }
            if ((this.bitField3_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(136, getCampaign());
            }
            if ((this.bitField3_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(137, getLineOfBusiness());
            }
            if ((this.bitField3_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(138, getDownloadName());
            }
            // Sign bit of bitField3_, with 139. The getter terms 134 to 139 run without a gap.
            if ((this.bitField3_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.b(139, getDownloadServer());
            }
            // bitField4_ begins with five getter terms, 140 to 144.
            if ((this.bitField4_ & 1) == 1) {
                i += CodedOutputStream.b(140, getProgramSource());
            }
            if ((this.bitField4_ & 2) == 2) {
                i += CodedOutputStream.b(141, getDownloadSource());
            }
            if ((this.bitField4_ & 4) == 4) {
                i += CodedOutputStream.b(142, getSetGeoIpRegion());
            }
            if ((this.bitField4_ & 8) == 8) {
                i += CodedOutputStream.b(143, getTurnOffGeoFilter());
            }
            if ((this.bitField4_ & 16) == 16) {
                i += CodedOutputStream.b(144, getMidex());
            }
            // Bit 5 (mask 32) pairs with 159. The numbers 145 to 158 appear in no check, the
            // largest gap so far.
            if ((this.bitField4_ & 32) == 32) {
                i += CodedOutputStream.e(159, this.windowsBootTime_);
            }
            if ((this.bitField4_ & 64) == 64) {
                i += CodedOutputStream.e(161, this.gfScoring_);
            }
            if ((this.bitField4_ & 128) == 128) {
                i += CodedOutputStream.b(163, getSetClientIp());
            }
            if ((this.bitField4_ & 256) == 256) {
                i += CodedOutputStream.e(169, this.secureLineResetFupDaysRemaining_);
            }
            if ((this.bitField4_ & 512) == 512) {
                i += CodedOutputStream.b(170, getOmnitureSiteCatalystVar6());
            }
            if ((this.bitField4_ & 1024) == 1024) {
                i += CodedOutputStream.b(171, getOmnitureSiteCatalystVar24());
            }
            if ((this.bitField4_ & 2048) == 2048) {
                i += CodedOutputStream.b(172, getOmnitureSiteCatalystVar25());
            }
            if ((this.bitField4_ & 4096) == 4096) {
                i += CodedOutputStream.b(173, getOmnitureSiteCatalystVar42());
            }
            if ((this.bitField4_ & 8192) == 8192) {
                i += CodedOutputStream.b(174, getOmnitureSiteCatalystVar53());
            }
            if ((this.bitField4_ & 16384) == 16384) {
                i += CodedOutputStream.b(175, getOmnitureSiteCatalystVar55());
            }
            if ((this.bitField4_ & 32768) == 32768) {
                i += CodedOutputStream.b(176, getOmnitureSiteCatalystDlsource());
            }
            if ((this.bitField4_ & 65536) == 65536) {
                i += CodedOutputStream.b(177, getOmnitureSiteCatalystCampaignID());
            }
            // Bits 17 to 31 of bitField4_ jump in larger steps: 187, 202, 211, 232 and on up to
            // 290. When adding an entry, keep the bit order rather than any step in the numbers.
            if ((this.bitField4_ & 131072) == 131072) {
                i += CodedOutputStream.b(187, getReferer());
            }
            if ((this.bitField4_ & 262144) == 262144) {
                i += CodedOutputStream.e(202, this.runInDebug_);
            }
            if ((this.bitField4_ & 524288) == 524288) {
                i += CodedOutputStream.b(211, getPlatform());
            }
            if ((this.bitField4_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(232, this.homeNetworkConnected_);
            }
            if ((this.bitField4_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(233, getActiveFrame());
            }
            if ((this.bitField4_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(237, this.firstApplicationRunTimestamp_);
            }
            if ((this.bitField4_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(238, this.actualTimestamp_);
            }
            if ((this.bitField4_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(240, getPreferScreenName());
            }
            if ((this.bitField4_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(281, this.secureLineTriggerType_);
            }
            if ((this.bitField4_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(282, this.secureLineUserAction_);
            }
            if ((this.bitField4_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(284, this.showDebugBar_);
            }
            if ((this.bitField4_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(286, this.businessConsoleAdministrator_);
            }
            if ((this.bitField4_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(287, this.businessConsoleAdministratorLastLogin_);
            }
            if ((this.bitField4_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(289, this.secureLineWindowsDefenderStatus_);
            }
            if ((this.bitField4_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(290, this.unprotectedStateDetectionTime_);
            }
            // bitField5_ begins at 293 with a getter term.
            if ((this.bitField5_ & 1) == 1) {
                i += CodedOutputStream.b(293, getGoogleAdvertisingId());
            }
            if ((this.bitField5_ & 2) == 2) {
                i += CodedOutputStream.e(294, this.deviceType_);
            }
            if ((this.bitField5_ & 4) == 4) {
                i += CodedOutputStream.b(295, getMobileCarrier());
            }
            if ((this.bitField5_ & 8) == 8) {
                i += CodedOutputStream.b(296, getDeviceModel());
            }
            if ((this.bitField5_ & 16) == 16) {
                i += CodedOutputStream.b(297, getDeviceManufacturer());
            }
            if ((this.bitField5_ & 32) == 32) {
                i += CodedOutputStream.e(298, this.screenDpi_);
            }
            if ((this.bitField5_ & 64) == 64) {
                i += CodedOutputStream.b(299, getAmsGuid());
            }
            if ((this.bitField5_ & 128) == 128) {
                i += CodedOutputStream.e(300, this.licenseSubscriptionDaysCount_);
            }
            // Reset i2, then walk installedAndroidPackages_ by index with size() and c.
            i2 = 0;
            for (int i6 = 0; i6 < this.installedAndroidPackages_.size(); i6++) {
                i2 += CodedOutputStream.b(this.installedAndroidPackages_.c(i6));
            }
            // Adds the sum plus 2 per entry, with the count taken from
            // getInstalledAndroidPackages(). Four entries whose b results are 10 each add 40 + 8 =
            // 48.
            i = (i + i2) + (getInstalledAndroidPackages().size() * 2);
            if ((this.bitField5_ & 256) == 256) {
                // This entry passes the field itself, not a getter result, to the b call. The same
                // happens for disableCookies_ and thumbnailRequested_ below.
                i += CodedOutputStream.b(302, this.googleAdvertisingLimitedTrackingEnabled_);
            }
            if ((this.bitField5_ & 512) == 512) {
                i += CodedOutputStream.b(303, getBusinessConsoleHelpID());
            }
            if ((this.bitField5_ & 1024) == 1024) {
                i += CodedOutputStream.e(306, this.secureLineExpiringLincensesCount_);
            }
            if ((this.bitField5_ & 2048) == 2048) {
                i += CodedOutputStream.b(307, this.disableCookies_);
            }
            if ((this.bitField5_ & 4096) == 4096) {
                i += CodedOutputStream.b(308, getActiveAV());
            }
            if ((this.bitField5_ & 8192) == 8192) {
                i += CodedOutputStream.e(312, this.autoregistration_);
            }
            if ((this.bitField5_ & 16384) == 16384) {
                i += CodedOutputStream.b(313, getConfigurationName());
            }
            if ((this.bitField5_ & 32768) == 32768) {
                i += CodedOutputStream.e(314, this.configurationVersion_);
            }
            if ((this.bitField5_ & 65536) == 65536) {
                i += CodedOutputStream.b(315, getUpdateRepoId());
            }
            if ((this.bitField5_ & 131072) == 131072) {
                i += CodedOutputStream.b(316, getMobileHardwareId());
            }
            if ((this.bitField5_ & 262144) == 262144) {
                i += CodedOutputStream.e(317, this.timeSinceLastSalesMesage_);
            }
            if ((this.bitField5_ & 524288) == 524288) {
                i += CodedOutputStream.e(318, this.secureLineRiskySitesTrigger_);
            }
            if ((this.bitField5_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(320, this.daysSinceSmartScan_);
            }
            if ((this.bitField5_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(322, getMobilePartnerID());
            }
            if ((this.bitField5_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(323, getOfferwallVersion());
            }
            if ((this.bitField5_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(324, this.addonsRemoved_);
            }
            if ((this.bitField5_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(325, this.addonsIgnored_);
            }
            if ((this.bitField5_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(326, getMarketingVersion());
            }
            if ((this.bitField5_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(327, this.internalVersion_);
            }
            if ((this.bitField5_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(328, getSafeZonePartnerId());
            }
            if ((this.bitField5_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(329, getApplicationId());
            }
            if ((this.bitField5_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(330, this.thumbnailRequested_);
            }
            if ((this.bitField5_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(331, this.gfVersion_);
            }
            // Sign bit of bitField5_, with 332. The installedAndroidPackages_ walk sat between
            // bits 7 and 8 of this word.
            if ((this.bitField5_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(332, this.gfLastScanTime_);
            }
            // bitField6_ starts at 334; the number 333 is not used.
            if ((this.bitField6_ & 1) == 1) {
                i += CodedOutputStream.b(334, getRetargetingUrl());
            }
            if ((this.bitField6_ & 2) == 2) {
                i += CodedOutputStream.b(335, getMarketingTestId());
            }
            // Bits 2 to 12 of bitField6_ are eleven businessConsole e terms, 336 to 346, with no
            // gaps.
            if ((this.bitField6_ & 4) == 4) {
                i += CodedOutputStream.e(336, this.businessConsoleTotalNumberOfDevices_);
            }
            if ((this.bitField6_ & 8) == 8) {
                i += CodedOutputStream.e(337, this.businessConsoleTotalUnapprovedDevices_);
            }
            if ((this.bitField6_ & 16) == 16) {
                i += CodedOutputStream.e(338, this.businessConsoleFreeApprovedDevices_);
            }
            if ((this.bitField6_ & 32) == 32) {
                i += CodedOutputStream.e(339, this.businessConsoleServerApprovedDevices_);
            }
            if ((this.bitField6_ & 64) == 64) {
                i += CodedOutputStream.e(340, this.businessConsoleTrialDevices_);
            }
            if ((this.bitField6_ & 128) == 128) {
                i += CodedOutputStream.e(341, this.businessConsolePremiumDevices_);
            }
            if ((this.bitField6_ & 256) == 256) {
                i += CodedOutputStream.e(342, this.businessConsoleTrialAvailable_);
            }
            if ((this.bitField6_ & 512) == 512) {
                i += CodedOutputStream.e(343, this.businessConsoleSlTrialAvailable_);
            }
            if ((this.bitField6_ & 1024) == 1024) {
                i += CodedOutputStream.e(344, this.businessConsoleSlTrialActive_);
            }
            if ((this.bitField6_ & 2048) == 2048) {
                i += CodedOutputStream.e(345, this.businessConsoleSlSubscriptionActive_);
            }
            if ((this.bitField6_ & 4096) == 4096) {
                i += CodedOutputStream.e(346, this.businessConsoleMacDevices_);
            }
            // Another list summed between presence checks, this time between bits 12 and 13 of
            // bitField6_. Resetting i2 keeps the earlier list sum out.
            i2 = 0;
            for (int i7 = 0; i7 < this.businessConsoleSubcriptionType_.size(); i7++) {
                i2 += CodedOutputStream.b(this.businessConsoleSubcriptionType_.c(i7));
            }
            // Adds the sum plus 2 per entry, with the count taken from
            // getBusinessConsoleSubcriptionType(); an empty list adds 0.
            i = (i + i2) + (getBusinessConsoleSubcriptionType().size() * 2);
            if ((this.bitField6_ & 8192) == 8192) {
                i += CodedOutputStream.e(348, this.businessConsoleCreationDateTimestamp_);
            }
            if ((this.bitField6_ & 16384) == 16384) {
                i += CodedOutputStream.e(349, this.businessConsolePremiumSubscriptionTimestamp_);
            }
            if ((this.bitField6_ & 32768) == 32768) {
                i += CodedOutputStream.e(350, this.businessConsoleRemainingDaysUntilExpiration_);
            }
            if ((this.bitField6_ & 65536) == 65536) {
                i += CodedOutputStream.e(351, this.resultsCountJunk_);
            }
            if ((this.bitField6_ & 131072) == 131072) {
                i += CodedOutputStream.b(352, getSafeZoneLanguage());
            }
            if ((this.bitField6_ & 262144) == 262144) {
                i += CodedOutputStream.e(353, this.daysSinceSafezoneLaunched_);
            }
            if ((this.bitField6_ & 524288) == 524288) {
                i += CodedOutputStream.b(354, getGfLicenseId());
            }
            if ((this.bitField6_ & 1048576) == 1048576) {
                i += CodedOutputStream.b(355, getBclPartnerDownload());
            }
            if ((this.bitField6_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(356, this.asuProductCount_);
            }
            if ((this.bitField6_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(357, getSecureLineInstallationSource());
            }
            // From bit 23 the numbers jump: 363, 380 and 383, then 384 to 389 without a gap up to
            // the sign bit.
            if ((this.bitField6_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(363, getConfigName());
            }
            if ((this.bitField6_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(380, getSecureLineVpnName());
            }
            if ((this.bitField6_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(383, this.shepherdConfigName_);
            }
            if ((this.bitField6_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(384, this.passwordsExpirationDaysRemaining_);
            }
            if ((this.bitField6_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(385, getPasswordsLicenseId());
            }
            if ((this.bitField6_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(386, this.passwordsLicenseStatus_);
            }
            if ((this.bitField6_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(387, this.passwordsExpiringLincensesCount_);
            }
            if ((this.bitField6_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(388, this.passwordsSubscriptionLength_);
            }
            if ((this.bitField6_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(389, this.passwordsLicenseType_);
            }
            // bitField7_ starts at 390, with bits 0 to 6 pairing with 390 to 396.
            if ((this.bitField7_ & 1) == 1) {
                i += CodedOutputStream.e(390, this.cleanupExpirationDaysRemaining_);
            }
            if ((this.bitField7_ & 2) == 2) {
                i += CodedOutputStream.e(391, this.passwordsActivationStatus_);
            }
            if ((this.bitField7_ & 4) == 4) {
                i += CodedOutputStream.e(392, this.passwordsBrowser_);
            }
            if ((this.bitField7_ & 8) == 8) {
                i += CodedOutputStream.b(393, getBTDeviceName());
            }
            if ((this.bitField7_ & 16) == 16) {
                i += CodedOutputStream.b(394, getUSBDeviceName());
            }
            if ((this.bitField7_ & 32) == 32) {
                i += CodedOutputStream.e(395, this.passwordsVaultStatus_);
            }
            if ((this.bitField7_ & 64) == 64) {
                i += CodedOutputStream.e(396, this.passwordsOnetouchLoginState_);
            }
            // tags_ and usedSdks_ are summed back to back, each with its own reset. Each adds its
            // sum plus 2 per entry, counted through getTagsList() and getUsedSdksList().
            i2 = 0;
            for (int i8 = 0; i8 < this.tags_.size(); i8++) {
                i2 += CodedOutputStream.b(this.tags_.c(i8));
            }
            i = (i + i2) + (getTagsList().size() * 2);
            // This reset is required even though no presence check sits between the two loops,
            // because i2 still holds the tags_ sum.
            i2 = 0;
            for (int i9 = 0; i9 < this.usedSdks_.size(); i9++) {
                i2 += CodedOutputStream.b(this.usedSdks_.c(i9));
            }
            i = (i + i2) + (getUsedSdksList().size() * 2);
            // Presence checks resume at bit 7 of bitField7_, with 400.
            if ((this.bitField7_ & 128) == 128) {
                i += CodedOutputStream.b(400, getProfileId());
            }
            if ((this.bitField7_ & 256) == 256) {
                i += CodedOutputStream.b(401, getRootClientId());
            }
            if ((this.bitField7_ & 512) == 512) {
                i += CodedOutputStream.b(402, getMobileReferer());
            }
            if ((this.bitField7_ & 1024) == 1024) {
                i += CodedOutputStream.b(403, getSdkApiKey());
            }
            if ((this.bitField7_ & 2048) == 2048) {
                i += CodedOutputStream.b(404, getAndroidBuildNumber());
            }
            if ((this.bitField7_ & 4096) == 4096) {
                i += CodedOutputStream.b(405, getAndroidBuildBrand());
            }
            if ((this.bitField7_ & 8192) == 8192) {
                i += CodedOutputStream.e(406, this.androidBuildApiLevel_);
            }
            if ((this.bitField7_ & 16384) == 16384) {
                // Bits 14 to 21 pair with 407 to 414 in order.
                i += CodedOutputStream.e(407, this.questionProcess_);
            }
            if ((this.bitField7_ & 32768) == 32768) {
                i += CodedOutputStream.e(408, this.questionReinstall_);
            }
            if ((this.bitField7_ & 65536) == 65536) {
                i += CodedOutputStream.e(409, this.questionUninstall_);
            }
            if ((this.bitField7_ & 131072) == 131072) {
                i += CodedOutputStream.e(410, this.questionUsageLenght_);
            }
            if ((this.bitField7_ & 262144) == 262144) {
                i += CodedOutputStream.e(411, this.myAvastLoginStatus_);
            }
            if ((this.bitField7_ & 524288) == 524288) {
                i += CodedOutputStream.e(412, this.firefoxStatus_);
            }
            if ((this.bitField7_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(413, this.passwordsPromt_);
            }
            if ((this.bitField7_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(414, this.passwordsSafeZoneBrowserIsActive_);
            }
            if ((this.bitField7_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(415, getPasswordsKeyBackup());
            }
            if ((this.bitField7_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(416, getMobileOSVersion());
            }
            // Bit 24 pairs with 418 and bit 25 with 420; the numbers 417 and 419 are not used.
            if ((this.bitField7_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(418, getServiceName());
            }
            if ((this.bitField7_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(420, getSafezoneInstalled());
            }
            if ((this.bitField7_ & 67108864) == 67108864) {
                // Bits 26 to 31 of bitField7_ and bits 0 to 5 of bitField8_ hold twelve extension
                // status terms, 421 to 432, split across the word boundary.
                i += CodedOutputStream.e(421, this.iexplorerExtensionAosStatus_);
            }
            if ((this.bitField7_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(422, this.firefoxExtensionAosStatus_);
            }
            if ((this.bitField7_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(423, this.chromeExtensionAosStatus_);
            }
            if ((this.bitField7_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(424, this.operaExtensionAosStatus_);
            }
            if ((this.bitField7_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(425, this.iexplorerExtensionPamStatus_);
            }
            if ((this.bitField7_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(426, this.firefoxExtensionPamStatus_);
            }
            // bitField8_ continues the extension group at 427.
            if ((this.bitField8_ & 1) == 1) {
                i += CodedOutputStream.e(427, this.chromeExtensionPamStatus_);
            }
            if ((this.bitField8_ & 2) == 2) {
                i += CodedOutputStream.e(428, this.operaExtensionPamStatus_);
            }
            if ((this.bitField8_ & 4) == 4) {
                i += CodedOutputStream.e(429, this.iexplorerExtensionSpStatus_);
            }
            if ((this.bitField8_ & 8) == 8) {
                i += CodedOutputStream.e(430, this.firefoxExtensionSpStatus_);
            }
            if ((this.bitField8_ & 16) == 16) {
                i += CodedOutputStream.e(431, this.chromeExtensionSpStatus_);
            }
            if ((this.bitField8_ & 32) == 32) {
                i += CodedOutputStream.e(432, this.operaExtensionSpStatus_);
            }
            if ((this.bitField8_ & 64) == 64) {
                i += CodedOutputStream.e(433, this.chromeStatus_);
            }
            if ((this.bitField8_ & 128) == 128) {
                i += CodedOutputStream.e(434, this.passwordsInBrowsers_);
            }
            if ((this.bitField8_ & 256) == 256) {
                i += CodedOutputStream.e(435, this.passwordsInVault_);
            }
            if ((this.bitField8_ & 512) == 512) {
                i += CodedOutputStream.e(436, this.passwordsVaultAge_);
            }
            if ((this.bitField8_ & 1024) == 1024) {
                i += CodedOutputStream.e(437, this.passwordsDaysSinceLastAutofill_);
            }
            // Bits 11 to 18 of bitField8_ pair with 442, 444, 446 to 449, 451 and 452.
            if ((this.bitField8_ & 2048) == 2048) {
                i += CodedOutputStream.e(442, this.alphaLicensingStatus_);
            }
            if ((this.bitField8_ & 4096) == 4096) {
                i += CodedOutputStream.e(444, this.onlinePrivacyStatus_);
            }
            if ((this.bitField8_ & 8192) == 8192) {
                i += CodedOutputStream.e(446, this.cleanupUninstalledFilesLeft_);
            }
            if ((this.bitField8_ & 16384) == 16384) {
                i += CodedOutputStream.b(447, getCleanupUninstalledProgramName());
            }
            if ((this.bitField8_ & 32768) == 32768) {
                i += CodedOutputStream.e(448, this.daysSinceOpenMainWindow_);
            }
            if ((this.bitField8_ & 65536) == 65536) {
                i += CodedOutputStream.e(449, this.cleanupLicensingStatus_);
            }
            if ((this.bitField8_ & 131072) == 131072) {
                i += CodedOutputStream.e(451, this.passwordsRiskySitesTrigger_);
            }
            if ((this.bitField8_ & 262144) == 262144) {
                i += CodedOutputStream.e(452, this.nitroUI_);
            }
            // The availableTrials_ list sits between bits 18 and 19 of bitField8_.
            i2 = 0;
            for (int i10 = 0; i10 < this.availableTrials_.size(); i10++) {
                i2 += CodedOutputStream.b(this.availableTrials_.c(i10));
            }
            // Adds the sum plus 2 per entry, counted through getAvailableTrialsList().
            i = (i + i2) + (getAvailableTrialsList().size() * 2);
            if ((this.bitField8_ & 524288) == 524288) {
                i += CodedOutputStream.b(455, getDefaultSearchProviders());
            }
            if ((this.bitField8_ & 1048576) == 1048576) {
                i += CodedOutputStream.b(456, getRewakeningAvailable());
            }
            // The licensingSchema_ list gets its own reset so that the availableTrials_ sum is not
            // counted twice.
            i2 = 0;
            for (int i11 = 0; i11 < this.licensingSchema_.size(); i11++) {
                i2 += CodedOutputStream.b(this.licensingSchema_.c(i11));
            }
            // Adds the sum plus 2 per entry, counted through getLicensingSchemaList(). Two entries
            // with b results 3 and 5 add 8 + 4 = 12.
            i = (i + i2) + (getLicensingSchemaList().size() * 2);
            if ((this.bitField8_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(460, this.passiveAvMode_);
            }
            if ((this.bitField8_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(461, this.businessConsoleVersionPrimary_);
            }
            if ((this.bitField8_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(462, this.businessConsoleVersionSecondary_);
            }
            if ((this.bitField8_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(463, this.expiringFeatureCount_);
            }
            if ((this.bitField8_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(464, this.productVersionUpdate_);
            }
            if ((this.bitField8_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(467, getVisitedDomain());
            }
            // The activeProducts_ list, summed between bits 26 and 27 of bitField8_.
            i2 = 0;
            for (int i12 = 0; i12 < this.activeProducts_.size(); i12++) {
                i2 += CodedOutputStream.b(this.activeProducts_.c(i12));
            }
            i = (i + i2) + (getActiveProductsList().size() * 2);
            if ((this.bitField8_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(469, getVpsTriggeredURL());
            }
            if ((this.bitField8_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(470, getCleanupRiskySitesTrigger());
            }
            if ((this.bitField8_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(471, getSafeZoneVersionFrom());
            }
            // This entry uses getSafeZoneVersionToBytes, while the one before uses
            // getSafeZoneVersionFrom; both feed the b call.
            if ((this.bitField8_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(472, getSafeZoneVersionToBytes());
            }
            // Sign bit of bitField8_, with 473; this is the last entry before bitField9_.
            if ((this.bitField8_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(473, this.passwordsInBrowsersNumber_);
            }
            // First check of bitField9_, the first presence word among the fields listed above,
            // with 474. The numbers 475 to 479 are skipped.
            if ((this.bitField9_ & 1) == 1) {
                i += CodedOutputStream.e(474, this.avgUpgrade_);
            }
            if ((this.bitField9_ & 2) == 2) {
                // From here, most getter terms use getters ending in Bytes, each passed to the b
                // call.
                i += CodedOutputStream.b(480, getZenNetworkConnectionStatusBytes());
            }
            if ((this.bitField9_ & 4) == 4) {
                i += CodedOutputStream.e(481, this.zenSourceID_);
            }
            if ((this.bitField9_ & 8) == 8) {
                i += CodedOutputStream.e(482, this.zenDeviceCountWin_);
            }
            if ((this.bitField9_ & 16) == 16) {
                i += CodedOutputStream.e(483, this.zenDeviceCountMac_);
            }
            if ((this.bitField9_ & 32) == 32) {
                i += CodedOutputStream.e(484, this.zenDeviceCountAnd_);
            }
            if ((this.bitField9_ & 64) == 64) {
                i += CodedOutputStream.e(485, this.zenProductsRegistredToZenCount_);
            }
            if ((this.bitField9_ & 128) == 128) {
                i += CodedOutputStream.b(486, getZenIdentifierZenIdBytes());
            }
            if ((this.bitField9_ & 256) == 256) {
                i += CodedOutputStream.b(487, getZenIdentifierUserIdBytes());
            }
            if ((this.bitField9_ & 512) == 512) {
                i += CodedOutputStream.b(488, getZenIdentifierMachineIdBytes());
            }
            if ((this.bitField9_ & 1024) == 1024) {
                i += CodedOutputStream.b(489, getZenOperatingSystemBytes());
            }
            if ((this.bitField9_ & 2048) == 2048) {
                i += CodedOutputStream.b(490, getZenLanguageBytes());
            }
            if ((this.bitField9_ & 4096) == 4096) {
                i += CodedOutputStream.b(491, getZenVersionBytes());
            }
            if ((this.bitField9_ & 8192) == 8192) {
                i += CodedOutputStream.e(492, this.zenDaysAfterInstallation_);
            }
            if ((this.bitField9_ & 16384) == 16384) {
                i += CodedOutputStream.e(493, this.zenFrequencyLimit_);
            }
            if ((this.bitField9_ & 32768) == 32768) {
                i += CodedOutputStream.b(494, getZenIdBytes());
            }
            if ((this.bitField9_ & 65536) == 65536) {
                i += CodedOutputStream.b(495, getZenDeviceIDBytes());
            }
            // First of the boolean fields declared above that is passed directly to the b call.
            if ((this.bitField9_ & 131072) == 131072) {
                i += CodedOutputStream.b(496, this.bavAppState_);
            }
            if ((this.bitField9_ & 262144) == 262144) {
                i += CodedOutputStream.b(497, getBavLicStateBytes());
            }
            if ((this.bitField9_ & 524288) == 524288) {
                i += CodedOutputStream.b(498, getBavLicTypeBytes());
            }
            if ((this.bitField9_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(499, this.bavDaysLicToExpire_);
            }
            if ((this.bitField9_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(500, getBavProductTypeBytes());
            }
            if ((this.bitField9_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(501, this.bavVersionPrimary_);
            }
            if ((this.bitField9_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(502, this.bavVersionSecondary_);
            }
            if ((this.bitField9_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(503, this.bavBuildNumber_);
            }
            if ((this.bitField9_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(504, this.bavId_);
            }
            if ((this.bitField9_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(505, this.aavAppState_);
            }
            if ((this.bitField9_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(506, getAavLicStateBytes());
            }
            if ((this.bitField9_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(507, getAavLicTypeBytes());
            }
            if ((this.bitField9_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(508, getAavProductTypeBytes());
            }
            if ((this.bitField9_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(509, this.aavInstalldDate_);
            }
            // Sign-bit test for bitField9_. The aav group continues at bit 0 of bitField10_ on the
            // next check.
            if ((this.bitField9_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(510, this.aavExpirationDate_);
            }
            // bitField10_ starts with aavDaysAfterInstallation_ at 511.
            if ((this.bitField10_ & 1) == 1) {
                i += CodedOutputStream.e(511, this.aavDaysAfterInstallation_);
            }
            if ((this.bitField10_ & 2) == 2) {
                i += CodedOutputStream.e(512, this.aavDaysLicToExpire_);
            }
            if ((this.bitField10_ & 4) == 4) {
                i += CodedOutputStream.e(513, this.aavDaysLicToDeath_);
            }
            if ((this.bitField10_ & 8) == 8) {
                i += CodedOutputStream.e(514, this.aavSourceID_);
            }
            if ((this.bitField10_ & 16) == 16) {
                i += CodedOutputStream.b(515, getAavVersionBytes());
            }
            if ((this.bitField10_ & 32) == 32) {
                i += CodedOutputStream.b(516, this.tuAppState_);
            }
            if ((this.bitField10_ & 64) == 64) {
                i += CodedOutputStream.b(517, getTuLicStateBytes());
            }
            if ((this.bitField10_ & 128) == 128) {
                i += CodedOutputStream.b(518, getTuLicTypeBytes());
            }
            if ((this.bitField10_ & 256) == 256) {
                i += CodedOutputStream.b(519, getTuProductTypeBytes());
            }
            if ((this.bitField10_ & 512) == 512) {
                i += CodedOutputStream.e(520, this.tuInstallDate_);
            }
            if ((this.bitField10_ & 1024) == 1024) {
                i += CodedOutputStream.e(521, this.tuExpirationDate_);
            }
            if ((this.bitField10_ & 2048) == 2048) {
                i += CodedOutputStream.e(522, this.tuDaysAfterInstallation_);
            }
            if ((this.bitField10_ & 4096) == 4096) {
                i += CodedOutputStream.e(523, this.tuDaysLicToExpire_);
            }
            if ((this.bitField10_ & 8192) == 8192) {
                i += CodedOutputStream.e(524, this.tuSourceId_);
            }
            if ((this.bitField10_ & 16384) == 16384) {
                i += CodedOutputStream.b(525, getTuVersionBytes());
            }
            if ((this.bitField10_ & 32768) == 32768) {
                i += CodedOutputStream.b(526, this.wtuAppState_);
            }
            if ((this.bitField10_ & 65536) == 65536) {
                i += CodedOutputStream.b(527, this.wtuGlobal_);
            }
            if ((this.bitField10_ & 131072) == 131072) {
                i += CodedOutputStream.b(528, this.wtuSiteSafety_);
            }
            if ((this.bitField10_ & 262144) == 262144) {
                i += CodedOutputStream.b(529, this.wtuDoNotTrack_);
            }
            if ((this.bitField10_ & 524288) == 524288) {
                i += CodedOutputStream.b(530, this.wtuBrowserCleaner_);
            }
            if ((this.bitField10_ & 1048576) == 1048576) {
                i += CodedOutputStream.b(531, this.wtuSecureSearch_);
            }
            if ((this.bitField10_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(532, this.vpnAppState_);
            }
            if ((this.bitField10_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(533, this.slvpnAppState_);
            }
            // Bit 23 (mask 8388608) jumps to 536, skipping 534 and 535; 537 and 539 are skipped as
            // well further on.
            if ((this.bitField10_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(536, getBrandAccountIdBytes());
            }
            if ((this.bitField10_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(538, this.isItunesInstalled_);
            }
            if ((this.bitField10_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(540, getSlvpnLicStateBytes());
            }
            if ((this.bitField10_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(541, this.slvpnIsConnected_);
            }
            if ((this.bitField10_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(542, this.slvpnDaysLicToExpire_);
            }
            if ((this.bitField10_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(543, this.slvpnLicRenewal_);
            }
            if ((this.bitField10_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(544, this.secureLineInstalled_);
            }
            if ((this.bitField10_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(545, getBrowserExtensionStatusBytes());
            }
            // Sign bit of bitField10_, with 546.
            if ((this.bitField10_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.b(546, getZenMarketingIdBytes());
            }
            // bitField11_ begins with getMessagingIdBytes at 547.
            if ((this.bitField11_ & 1) == 1) {
                i += CodedOutputStream.b(547, getMessagingIdBytes());
            }
            // Bit 1 pairs with 554; the numbers 548 to 553 are not used.
            if ((this.bitField11_ & 2) == 2) {
                i += CodedOutputStream.e(554, this.avRiskySitesTrigger_);
            }
            if ((this.bitField11_ & 4) == 4) {
                i += CodedOutputStream.e(555, this.webCameraInstalled_);
            }
            if ((this.bitField11_ & 8) == 8) {
                i += CodedOutputStream.e(556, this.webCameraStarted_);
            }
            if ((this.bitField11_ & 16) == 16) {
                i += CodedOutputStream.e(557, this.webCameraUsedMinutes_);
            }
            if ((this.bitField11_ & 32) == 32) {
                i += CodedOutputStream.e(558, this.hijackedDNS_);
            }
            if ((this.bitField11_ & 64) == 64) {
                i += CodedOutputStream.b(559, getRecommendationIdBytes());
            }
            if ((this.bitField11_ & 128) == 128) {
                i += CodedOutputStream.e(560, this.numberOfLaunchedSmartScans_);
            }
            if ((this.bitField11_ & 256) == 256) {
                i += CodedOutputStream.e(561, this.numberOfDisplayedPerformanceScans_);
            }
            if ((this.bitField11_ & 512) == 512) {
                i += CodedOutputStream.e(562, this.numberOfDisplayedDataSensitiveScans_);
            }
            if ((this.bitField11_ & 1024) == 1024) {
                i += CodedOutputStream.e(563, this.businessConsoleType_);
            }
            if ((this.bitField11_ & 2048) == 2048) {
                i += CodedOutputStream.e(564, this.businessConsoleReseller_);
            }
            // The businessConsoleTrialProducts_ list is summed between bits 11 and 12 of
            // bitField11_, after a reset of i2.
            i2 = 0;
            for (int i13 = 0; i13 < this.businessConsoleTrialProducts_.size(); i13++) {
                i2 += CodedOutputStream.b(this.businessConsoleTrialProducts_.c(i13));
            }
            // Adds the sum plus 2 per entry, with the count taken from
            // getBusinessConsoleTrialProducts().
            i = (i + i2) + (getBusinessConsoleTrialProducts().size() * 2);
            // Bit 12 of bitField11_ pairs with 568; the numbers 565 to 567 are skipped.
            if ((this.bitField11_ & 4096) == 4096) {
                i += CodedOutputStream.b(568, getDriverUpdaterStatus());
            }
            if ((this.bitField11_ & 8192) == 8192) {
                i += CodedOutputStream.e(569, this.macCleanupLastDuplicateScan_);
            }
            if ((this.bitField11_ & 16384) == 16384) {
                i += CodedOutputStream.e(570, this.macCleanupDuplicateScanResults_);
            }
            if ((this.bitField11_ & 32768) == 32768) {
                i += CodedOutputStream.e(571, this.macCleanupApplicationCaches_);
            }
            if ((this.bitField11_ & 65536) == 65536) {
                i += CodedOutputStream.e(572, this.macCleanupLogFiles_);
            }
            if ((this.bitField11_ & 131072) == 131072) {
                i += CodedOutputStream.e(573, this.macCleanupDownloads_);
            }
            if ((this.bitField11_ & 262144) == 262144) {
                i += CodedOutputStream.e(574, this.macCleanupTrash_);
            }
            if ((this.bitField11_ & 524288) == 524288) {
                i += CodedOutputStream.e(575, this.macCleanupXcodeTemporaries_);
            }
            if ((this.bitField11_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(576, this.macCleanupExternalDriveJunk_);
            }
            if ((this.bitField11_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(577, this.driverUpdaterLicenseStatus_);
            }
            if ((this.bitField11_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(578, this.cleanupStatus_);
            }
            if ((this.bitField11_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(579, getMonitorName());
            }
            if ((this.bitField11_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(580, this.ptsRiskySitesTrigger_);
            }
            if ((this.bitField11_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(581, this.secureBrowserInstalled_);
            }
            if ((this.bitField11_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(587, this.junkPrograms_);
            }
            if ((this.bitField11_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(588, this.pCHealthProblems_);
            }
            if ((this.bitField11_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(589, this.programsSlowingDown_);
            }
            if ((this.bitField11_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(591, this.applicationType_);
            }
            // Bits 30 and 31 pair with two getter terms, 592 and 593.
            if ((this.bitField11_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(592, getWindowsSecurityCenterStatus());
            }
            if ((this.bitField11_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.b(593, getWindowsSecurityCenterActive());
            }
            // bitField12_ begins at 595; the number 594 is skipped.
            if ((this.bitField12_ & 1) == 1) {
                i += CodedOutputStream.e(595, this.numberOfSensitiveDataScanFiles_);
            }
            if ((this.bitField12_ & 2) == 2) {
                i += CodedOutputStream.e(596, this.freeDiskSpace_);
            }
            if ((this.bitField12_ & 4) == 4) {
                i += CodedOutputStream.e(597, this.triggeredByComponent_);
            }
            if ((this.bitField12_ & 8) == 8) {
                i += CodedOutputStream.e(599, this.secureBrowserInstallTime_);
            }
            if ((this.bitField12_ & 16) == 16) {
                i += CodedOutputStream.e(600, this.secureBrowserUninstallTime_);
            }
            if ((this.bitField12_ & 32) == 32) {
                i += CodedOutputStream.b(601, getUUID());
            }
            if ((this.bitField12_ & 64) == 64) {
                i += CodedOutputStream.b(602, getActiveCampaigns());
            }
            if ((this.bitField12_ & 128) == 128) {
                i += CodedOutputStream.b(603, getBrandHardwareId());
            }
            if ((this.bitField12_ & 256) == 256) {
                i += CodedOutputStream.b(604, getActiveTests());
            }
            if ((this.bitField12_ & 512) == 512) {
                i += CodedOutputStream.b(606, this.allowCaching_);
            }
            if ((this.bitField12_ & 1024) == 1024) {
                i += CodedOutputStream.e(607, this.configurationId_);
            }
            if ((this.bitField12_ & 2048) == 2048) {
                i += CodedOutputStream.b(608, getApplicationGuid());
            }
            if ((this.bitField12_ & 4096) == 4096) {
                i += CodedOutputStream.b(609, getCampaignCategory());
            }
            if ((this.bitField12_ & 8192) == 8192) {
                i += CodedOutputStream.e(610, this.cleanupScanOnlyMode_);
            }
            // Bit 14 jumps to 621; the numbers 611 to 620 are not used.
            if ((this.bitField12_ & 16384) == 16384) {
                i += CodedOutputStream.e(621, this.activePasswordsUser_);
            }
            if ((this.bitField12_ & 32768) == 32768) {
                i += CodedOutputStream.e(622, this.trackOffStatus_);
            }
            if ((this.bitField12_ & 65536) == 65536) {
                i += CodedOutputStream.e(623, this.leakedBrowserPasswords_);
            }
            if ((this.bitField12_ & 131072) == 131072) {
                i += CodedOutputStream.b(625, getGaCustomerId());
            }
            // The activeFeatures_ list, summed between bits 17 and 18 of bitField12_.
            i2 = 0;
            for (int i14 = 0; i14 < this.activeFeatures_.size(); i14++) {
                i2 += CodedOutputStream.b(this.activeFeatures_.c(i14));
            }
            // Adds the sum plus 2 per entry, counted through getActiveFeatures().
            i = (i + i2) + (getActiveFeatures().size() * 2);
            if ((this.bitField12_ & 262144) == 262144) {
                i += CodedOutputStream.e(629, this.daysFromLastOffer_);
            }
            if ((this.bitField12_ & 524288) == 524288) {
                i += CodedOutputStream.b(630, getWindowsSecurityCenterInformation());
            }
            if ((this.bitField12_ & 1048576) == 1048576) {
                i += CodedOutputStream.b(631, getWindowsSecurityCenterAvCategory());
            }
            if ((this.bitField12_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(632, getWindowsSecurityCenterAvCategoryValues());
            }
            // The antivirusIDRecordsValues_ list, reset first. It is separate from the
            // getAntivirusIDRecords term that follows under bit 22.
            i2 = 0;
            for (int i15 = 0; i15 < this.antivirusIDRecordsValues_.size(); i15++) {
                i2 += CodedOutputStream.b(this.antivirusIDRecordsValues_.c(i15));
            }
            // Adds the sum plus 2 per entry. Three entries with b results of 2 each add 6 + 6 =
            // 12.
            i = (i + i2) + (getAntivirusIDRecordsValues().size() * 2);
            if ((this.bitField12_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(634, getAntivirusIDRecords());
            }
            if ((this.bitField12_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(635, getVpnIDRecordsValues());
            }
            if ((this.bitField12_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(636, this.operatingSystemType_);
            }
            if ((this.bitField12_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(637, getLastTipName());
            }
            if ((this.bitField12_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(638, this.installedProductsId_);
            }
            if ((this.bitField12_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(639, getActiveSegments());
            }
            if ((this.bitField12_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(642, getExtensionGuid());
            }
            if ((this.bitField12_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(643, this.installationTimestamp_);
            }
            if ((this.bitField12_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(644, getCleanupBrowserName());
            }
            if ((this.bitField12_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(645, this.cleanupBrowserHistory_);
            }
            // bitField13_ starts with cleanupTrackingCookies_ at 646.
            if ((this.bitField13_ & 1) == 1) {
                i += CodedOutputStream.e(646, this.cleanupTrackingCookies_);
            }
            if ((this.bitField13_ & 2) == 2) {
                i += CodedOutputStream.e(647, this.cleanupDownloadHistory_);
            }
            if ((this.bitField13_ & 4) == 4) {
                i += CodedOutputStream.e(648, this.cleanupOtherCookies_);
            }
            if ((this.bitField13_ & 8) == 8) {
                i += CodedOutputStream.e(649, this.cleanupBrowserCache_);
            }
            if ((this.bitField13_ & 16) == 16) {
                i += CodedOutputStream.e(650, this.cleanupSlowDownSeverity_);
            }
            if ((this.bitField13_ & 32) == 32) {
                i += CodedOutputStream.e(651, this.isThirdPartyOfferEnabled_);
            }
            if ((this.bitField13_ & 64) == 64) {
                i += CodedOutputStream.e(652, this.isProductDevelopmentResearchEnabled_);
            }
            if ((this.bitField13_ & 128) == 128) {
                i += CodedOutputStream.b(653, getActiveFireWall());
            }
            if ((this.bitField13_ & 256) == 256) {
                i += CodedOutputStream.e(654, this.browsingHistoryInLastSixtyDays_);
            }
            if ((this.bitField13_ & 512) == 512) {
                i += CodedOutputStream.e(655, this.trackingCookiesInLastSixtyDays_);
            }
            if ((this.bitField13_ & 1024) == 1024) {
                i += CodedOutputStream.e(656, this.downloadHistoryInLastSixtyDays_);
            }
            if ((this.bitField13_ & 2048) == 2048) {
                i += CodedOutputStream.e(657, this.removedCacheInLastSixtyDays_);
            }
            if ((this.bitField13_ & 4096) == 4096) {
                i += CodedOutputStream.e(658, this.slowingDownAppsInLastSixtyDays_);
            }
            if ((this.bitField13_ & 8192) == 8192) {
                i += CodedOutputStream.e(659, this.pCHealthProblemsInLastSixtyDays_);
            }
            if ((this.bitField13_ & 16384) == 16384) {
                i += CodedOutputStream.e(660, this.brokenRegistryInLastSixtyDays_);
            }
            if ((this.bitField13_ & 32768) == 32768) {
                i += CodedOutputStream.e(661, this.systemJunkInLastSixtyDays_);
            }
            if ((this.bitField13_ & 65536) == 65536) {
                i += CodedOutputStream.e(662, this.browsingHistoryInLastYear_);
            }
            if ((this.bitField13_ & 131072) == 131072) {
                i += CodedOutputStream.e(663, this.trackingCookiesInLastYear_);
            }
            if ((this.bitField13_ & 262144) == 262144) {
                i += CodedOutputStream.e(664, this.downloadHistoryInLastYear_);
            }
            if ((this.bitField13_ & 524288) == 524288) {
                i += CodedOutputStream.e(665, this.removedCacheInLastYear_);
            }
            if ((this.bitField13_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(666, this.slowingDownAppsInLastYear_);
            }
            if ((this.bitField13_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(667, this.pCHealthProblemsInLastYear_);
            }
            if ((this.bitField13_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(668, this.brokenRegistryInLastYear_);
            }
            if ((this.bitField13_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(669, this.systemJunkInLastYear_);
            }
            if ((this.bitField13_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(670, this.highlySlowingDownAppsInLastSixtyDays_);
            }
            if ((this.bitField13_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(671, this.highlySlowingDownAppsInLastYear_);
            }
            // Bit 26 pairs with a getter term at 672; the numbers 673 and 674 are skipped.
            if ((this.bitField13_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(672, getCrossOfferProduct());
            }
            if ((this.bitField13_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(675, this.timeSinceLastCrossOfferMesage_);
            }
            // Last check: bit 28 with 679. No term is added after it, and bits 29 to 31 of
            // bitField13_ remain unread.
            if ((this.bitField13_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(679, this.numberOfGeekApps_);
            }
            // Caches the total so that later calls return at the -1 test. The two list memos were
            // already written during the walk.
            this.memoizedSerializedSize = i;
            return i;
        }
        /**
         * Static and final, so it is assigned once, in the static initializer below, and every
         * caller that reads it gets the same object for as long as the class stays loaded.
         */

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
         * Mutable accumulator for message fields. It has no locks or volatile fields, so a single
         * builder should be driven from one thread at a time. Every setter returns this, so calls
         * chain, for example builder.setLong1(5).setFlag1(true).
         */

        /**
         * Mutable accumulator for a ProductStatus. Every field lives here next to a presence bit
         * in one of the bitField words. Setters return this, so calls can be chained, for example
         * setLongField1(5).setBoolField173(true). Instances are not reused across messages by
         * anything in this class.
         */

        /**
         * Mutable counterpart of ProductStatus, used to assemble or combine values before building
         * a message. It keeps its own copy of every field plus the int words bitField0 to
         * bitField14, and mergeFrom below is the path that moves values from a finished message
         * into it.
         */

        /**
         * Staging area for a ProductStatus. buildPartial reads builder words bitField0_ through
         * bitField14_, one more word than the message has, because the builder also spends 13 bits
         * on list flags. Any field added or inserted shifts every later constant pair in
         * buildPartial, so the builder mask and the message mask after it have to be renumbered
         * together.
         */

    /**
     * Mutable companion of ProductStatus that extends com.google.protobuf.g.a; its whole state is
     * the typed value fields below together with the bitFieldN presence words, and clear_2 is the
     * single place that returns all of that state to its starting values at once.
     */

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
             * Like the other longs, these start at 0 and hold no meaning until something writes
             * them; nothing in the Builder's constructor path shown here sets them.
             */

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
            /**
             * Long fields start at 0 and boolean fields at false, Java defaults, until a setter
             * runs. Because the setter also sets a bit, an explicit setLong1(0) can be told apart
             * from a field never touched even though both read as 0.
             */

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
       * First presence word: bit k, mask 1 << k, marks whether the field at zero-based position k
       * in clear_2's sequence is set. For example 0x00000010 is bit 4, the fifth field,
       * bytesField1. Once bit 31 (0x80000000) is taken by longField161, the next field's bit moves
       * to bitField1.
       */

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
      /**
       * Second presence word; its bit 0 belongs to stringField56, the field cleared right after
       * longField161 used the last bit of bitField0, and its bit 31 belongs to stringField69. The
       * same thirty-two-fields-per-word rule repeats for every later bitFieldN.
       */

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
      /**
       * Third presence word, running from stringField70 at mask 0x00000001 to longField198 at mask
       * 0x80000000, which are positions 64 through 95 in clear_2's sequence.
       */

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
      /**
       * Fourth presence word, covering positions 96 through 127: stringField81 at 0x00000001 up to
       * stringField03 at 0x80000000.
       */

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
      /**
       * Fifth presence word, covering positions 128 through 159: stringField04 at 0x00000001 up to
       * longField22 at 0x80000000.
       */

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
      /**
       * Sixth presence word, covering positions 160 through 191: longField23 at 0x00000001 up to
       * stringField38 at 0x80000000.
       */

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
      /**
       * Seventh presence word, covering positions 192 through 223: stringField39 at 0x00000001 up
       * to longField219 at 0x80000000.
       */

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
      /**
       * Declared among fields whose bits sit in bitField0, yet clear_2 pairs longField217 with
       * mask 0x00000008 of bitField1; where a field sits in this declaration list says nothing
       * about which presence word or bit belongs to it.
       */

      private long longField217;
      /**
       * longField218 is paired with mask 0x40000000 of bitField6, position 222, even though it is
       * declared far from the other fields of that word.
       */

      private long longField218;

      private long longField219;

      private long longField220;

      private long longField221;
            /**
             * bitField7 carries the presence bits for the first two long setters, at its high end:
             * 0x08000000 for setLong1 and 0x10000000 for setLong2.
             */
      /**
       * Eighth presence word, covering positions 224 through 255: stringField92 at 0x00000001 up
       * to stringField103 at 0x80000000.
       */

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
            /**
             * Each of these int words gives 32 single-bit slots. Setters and ensureBytes methods
             * each own one fixed mask in one word, and masks are not packed in order, so the mask
             * for a field must be read from its own setter.
             */
      /**
       * Ninth presence word, covering positions 256 through 287: stringField104 at 0x00000001 up
       * to longField264 at 0x80000000.
       */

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
            /**
             * Staged value for screenResolutionWidth_. Its presence is builder bitField0_ 0x1000
             * (bit 12) and message bitField0_ 0x400 (bit 10), two lower because buildName and
             * oSVersion come first and take no message bit.
             */
      /**
       * Although declared first, this long is paired in clear_2 with mask 0x00001000 of bitField0,
       * which is bit 12, the thirteenth field in clearing order; declaration order and
       * presence-bit order differ throughout this class, so a field's bit must be read from
       * clear_2, never counted from the declarations.
       */
      private long screenResolutionWidthBuilder;
      private long longField01;
      private long longField02;
      private long longField03;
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
      /**
       * flagField03 is paired with mask 0x00000002 of bitField6, position 193 in clearing order,
       * right after stringField39 took bit 0 of the same word.
       */
      private boolean flagField03;
      private long longField267;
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
      private long longField293;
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
      private long longField326;
      private long longField327;
      private long longField328;
      private long longField329;
      private long longField330;
      private long longField331;
      private long longField332;
      private long longField333;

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
            /**
             * Builder word for overall bits 32 to 63. Bit 0x4 here is the flashVersion list flag,
             * not a presence bit, so the offset to the message is 2 below it and 3 from 0x8
             * upward.
             */
            private int bitField1_;
            /**
             * Builder word for overall bits 96 to 127. No list flag falls in it, so every bit maps
             * to the message with offset 3; for example 0x1 (bit 96) becomes message bitField2_
             * 0x20000000 (bit 93).
             */
            private int bitField3_;
            /**
             * Builder word for overall bits 128 to 159, also with a uniform offset of 3; for
             * example 0x8 (bit 131) becomes message bitField4_ 0x1 (bit 128).
             */
            private int bitField4_;
            /**
             * Builder word for overall bits 192 to 223. Bit 0x20000 is the
             * businessConsoleSubcriptionType list flag, so the offset is 4 below that bit and 5
             * above it.
             */
            private int bitField6_;
            /**
             * Builder word for overall bits 224 to 255. Bits 0x1000 and 0x2000 are the tags and
             * usedSdks list flags, so the offset jumps from 5 to 7 across them.
             */
            private int bitField7_;

            /**
             * Copies by running buildPartial, so cloning has the same side effect on this builder
             * as building: every list still flagged gets wrapped and its flag cleared, and this
             * builder's list fields then reference the same wrapped lists as the intermediate
             * message. No isInitialized check runs, so a builder that is missing required values
             * can still be cloned.
             */
            @Override
            public ProductStatus.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * buildPartial followed by the isInitialized check on the result. The check runs after
             * the copy, so even a failing build has already wrapped this builder's lists and
             * cleared their flags.
             */
            public ProductStatus build() {
                ProductStatus result = buildPartial();
                if (!result.isInitialized()) {
                    // Nothing is rolled back before throwing. The builder keeps its staged values
                    // and cleared list flags, so setting the missing values and calling build
                    // again continues from that same state.
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            // Copies the builder's values into a new message; presence bits are
            // repacked, list fields are frozen and their flags cleared here.
            public ProductStatus buildPartial() {
                // Builder is nested inside ProductStatus, so the long run of assignments below can
                // write the message's private fields directly. Each step either copies one value
                // and maybe sets one packed bit, or wraps one list.
                ProductStatus result = new ProductStatus(this);
                // Presence words are read into locals once, before any copying. The list branches
                // below test and clear the live builder words instead, so these snapshots are what
                // every scalar presence check sees, even after a list flag has been cleared
                // partway through.
                int from_bitField0_ = bitField0_;
                int from_bitField1_ = bitField1_;
                int from_bitField2_ = bitField2_;
                int from_bitField3_ = bitField3_;
                int from_bitField4_ = bitField4_;
                int from_bitField5_ = bitField5_;
                int from_bitField6_ = bitField6_;
                int from_bitField7_ = bitField7_;
                int from_bitField8_ = bitField8_;
                int from_bitField9_ = bitField9_;
                int from_bitField10_ = bitField10_;
                int from_bitField11_ = bitField11_;
                int from_bitField12_ = bitField12_;
                int from_bitField13_ = bitField13_;
                int from_bitField14_ = bitField14_;
                // Output words start at zero and gain a bit only when the snapshot shows the
                // builder bit set. Fourteen words suffice: the builder uses 458 bits, 13 of them
                // list flags, leaving 445 presence bits, which fit in 13 full words plus 29 bits
                // of the fourteenth.
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                int to_bitField2_ = 0;
                int to_bitField3_ = 0;
                int to_bitField4_ = 0;
                int to_bitField5_ = 0;
                int to_bitField6_ = 0;
                int to_bitField7_ = 0;
                int to_bitField8_ = 0;
                int to_bitField9_ = 0;
                int to_bitField10_ = 0;
                int to_bitField11_ = 0;
                int to_bitField12_ = 0;
                int to_bitField13_ = 0;
                // Pattern for every scalar field: the bit test only decides the presence bit,
                // while the value on the next line is copied unconditionally. An unset field
                // therefore still carries whatever its Builder field holds, usually its initial
                // value.
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.product_ = productBuilder;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.productVersionPrimary_ = productVersionPrimaryBuilder;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.productVersionSecondary_ = productVersionSecondaryBuilder;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.productBuildNumber_ = productBuildNumberBuilder;
                // First list field. A set builder bit 0x10 means the list has not yet been wrapped
                // for sharing, so it is wrapped in a new com.google.protobuf.r and the bit is
                // cleared. No message bit is reserved for it, which is why licensesCount below
                // reads builder 0x20 but writes message 0x10.
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    buildNameBuilder = new com.google.protobuf.r(
                            buildNameBuilder);
                    // Clearing the live word rather than the snapshot is what stops a second
                    // buildPartial from wrapping the already wrapped list again. from_bitField0_
                    // still has 0x10 set, but no output bit is derived from it.
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                // After the wrap, buildNameBuilder and result.buildName_ reference the same
                // object, so it must not be altered in place through the builder field from here
                // on, or the built message would see the change.
                result.buildName_ = buildNameBuilder;
                // Offset 1 from here until oSVersion: builder bit 5 (0x20) becomes message bit 4
                // (0x10), builder bit 6 (0x40) becomes bit 5 (0x20), and so on up to
                // remainingDaysUntilExpiration and the others through builder 0x400.
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.licensesCount_ = licensesCountBuilder;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.licenseSubscriptionLength_ = licenseSubscriptionLengthBuilder;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.licensingStage_ = licensingStageBuilder;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.remainingDaysUntilExpiration_ = remainingDaysUntilExpirationBuilder;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.programLanguageIsoCode_ = programLanguageIsoCodeBuilder;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.oSRegionalSettings_ = oSRegionalSettingsBuilder;
                // Second list field, and unlike buildName it is frozen with
                // Collections.unmodifiableList, a read-only view over the list the builder held
                // rather than a copy. Once the flag is cleared, a repeat buildPartial skips this
                // branch and gives the next message the same view.
                if (((bitField0_ & 0x00000800) == 0x00000800)) {
                    oSVersionBuilder = Collections
                            .unmodifiableList(oSVersionBuilder);
                    bitField0_ = (bitField0_ & ~0x00000800);
                }
                result.oSVersion_ = oSVersionBuilder;
                // Offset is now 2: builder bit 12 (0x1000) becomes message bit 10 (0x400). It
                // stays at 2 until the flashVersion flag in builder bitField1_.
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.screenResolutionWidth_ = screenResolutionWidthBuilder;
                // Same offset of 2: builder bit 13 (0x2000) becomes message bit 11 (0x800), and
                // the run continues through the rest of bitField0_.
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.screenResolutionHeight_ = screenResolutionHeightBuilder;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.element_ = elementBuilder;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.isChromeInstalledByAvast_ = isChromeInstalledByAvastBuilder;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.installationAge_ = installationAgeBuilder;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.virusesCount_ = virusesCountBuilder;
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.webshieldVirusesCount_ = webshieldVirusesCountBuilder;
                if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.onDemandScansCount_ = onDemandScansCountBuilder;
                if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                    to_bitField0_ |= 0x00040000;
                }
                result.trialPeriodLength_ = trialPeriodLengthBuilder;
                if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                    to_bitField0_ |= 0x00080000;
                }
                result.programLanguage_ = programLanguageBuilder;
                if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
                    to_bitField0_ |= 0x00100000;
                }
                result.licenseNumber_ = licenseNumberBuilder;
                if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
                    to_bitField0_ |= 0x00200000;
                }
                result.creditAlertId_ = creditAlertIdBuilder;
                if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
                    to_bitField0_ |= 0x00400000;
                }
                result.creditMonitor_ = creditMonitorBuilder;
                if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
                    to_bitField0_ |= 0x00800000;
                }
                result.userEmail_ = userEmailBuilder;
                if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
                    to_bitField0_ |= 0x01000000;
                }
                result.isConnectedToManagedConsole_ = isConnectedToManagedConsoleBuilder;
                if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
                    to_bitField0_ |= 0x02000000;
                }
                result.expiringLincensesCount_ = expiringLincensesCountBuilder;
                if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
                    to_bitField0_ |= 0x04000000;
                }
                result.virusName_ = virusNameBuilder;
                if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
                    to_bitField0_ |= 0x08000000;
                }
                result.processName_ = processNameBuilder;
                if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
                    to_bitField0_ |= 0x10000000;
                }
                result.blockedObject_ = blockedObjectBuilder;
                // Builder bit 31 test. 0x80000000 is negative as an int, but & and == compare raw
                // bit patterns, so the test behaves like the others. licenseType goes from builder
                // bit 31 to message bit 29 (0x20000000).
                if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
                    to_bitField0_ |= 0x20000000;
                }
                result.licenseType_ = licenseTypeBuilder;
                // The source switches to bitField1_ while the destination is still message
                // bitField0_. wifiNetworkName is builder bit 32 and message bit 30 (0x40000000),
                // and actionType just below fills the last message bit, 0x80000000.
                if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x40000000;
                }
                result.wifiNetworkName_ = wifiNetworkNameBuilder;
                if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x80000000;
                }
                result.actionType_ = actionTypeBuilder;
                // Third list field, again wrapped with Collections.unmodifiableList rather than
                // com.google.protobuf.r. Its flag is builder bitField1_ 0x4, overall bit 34.
                if (((bitField1_ & 0x00000004) == 0x00000004)) {
                    flashVersionBuilder = Collections
                            .unmodifiableList(flashVersionBuilder);
                    bitField1_ = (bitField1_ & ~0x00000004);
                }
                result.flashVersion_ = flashVersionBuilder;
                // The offset becomes 3 here. creditAlertStatus is builder bitField1_ 0x8, overall
                // bit 35, and lands on message bitField1_ 0x1, overall bit 32, the first bit of
                // the second message word.
                if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
                    to_bitField1_ |= 0x00000001;
                }
                result.creditAlertStatus_ = creditAlertStatusBuilder;
                if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
                    to_bitField1_ |= 0x00000002;
                }
                result.buildId_ = buildIdBuilder;
                if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
                    to_bitField1_ |= 0x00000004;
                }
                result.scannedFilesCount_ = scannedFilesCountBuilder;
                if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
                    to_bitField1_ |= 0x00000008;
                }
                result.infectedFilesCount_ = infectedFilesCountBuilder;
                if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
                    to_bitField1_ |= 0x00000010;
                }
                result.scannedMailsCount_ = scannedMailsCountBuilder;
                if (((from_bitField1_ & 0x00000100) == 0x00000100)) {
                    to_bitField1_ |= 0x00000020;
                }
                result.infectedMailsCount_ = infectedMailsCountBuilder;
                if (((from_bitField1_ & 0x00000200) == 0x00000200)) {
                    to_bitField1_ |= 0x00000040;
                }
                result.scannedWebsitesCount_ = scannedWebsitesCountBuilder;
                if (((from_bitField1_ & 0x00000400) == 0x00000400)) {
                    to_bitField1_ |= 0x00000080;
                }
                result.infectedWebsitesCount_ = infectedWebsitesCountBuilder;
                if (((from_bitField1_ & 0x00000800) == 0x00000800)) {
                    to_bitField1_ |= 0x00000100;
                }
                result.isMonthlyReportActive_ = isMonthlyReportActiveBuilder;
                if (((from_bitField1_ & 0x00001000) == 0x00001000)) {
                    to_bitField1_ |= 0x00000200;
                }
                result.onDemandScannedFilesCount_ = onDemandScannedFilesCountBuilder;
                if (((from_bitField1_ & 0x00002000) == 0x00002000)) {
                    to_bitField1_ |= 0x00000400;
                }
                result.onDemandInfectedFilesCount_ = onDemandInfectedFilesCountBuilder;
                if (((from_bitField1_ & 0x00004000) == 0x00004000)) {
                    to_bitField1_ |= 0x00000800;
                }
                result.sizeOfScannedFiles_ = sizeOfScannedFilesBuilder;
                if (((from_bitField1_ & 0x00008000) == 0x00008000)) {
                    to_bitField1_ |= 0x00001000;
                }
                result.userGroupId_ = userGroupIdBuilder;
                if (((from_bitField1_ & 0x00010000) == 0x00010000)) {
                    to_bitField1_ |= 0x00002000;
                }
                result.redirectUrl_ = redirectUrlBuilder;
                if (((from_bitField1_ & 0x00020000) == 0x00020000)) {
                    to_bitField1_ |= 0x00004000;
                }
                result.softTrialExpirationDate_ = softTrialExpirationDateBuilder;
                if (((from_bitField1_ & 0x00040000) == 0x00040000)) {
                    to_bitField1_ |= 0x00008000;
                }
                result.softTrialSwitchDate_ = softTrialSwitchDateBuilder;
                if (((from_bitField1_ & 0x00080000) == 0x00080000)) {
                    to_bitField1_ |= 0x00010000;
                }
                result.avastAccountStatus_ = avastAccountStatusBuilder;
                if (((from_bitField1_ & 0x00100000) == 0x00100000)) {
                    to_bitField1_ |= 0x00020000;
                }
                result.avastAccountEmail_ = avastAccountEmailBuilder;
                if (((from_bitField1_ & 0x00200000) == 0x00200000)) {
                    to_bitField1_ |= 0x00040000;
                }
                result.avastAccountMachineId_ = avastAccountMachineIdBuilder;
                if (((from_bitField1_ & 0x00400000) == 0x00400000)) {
                    to_bitField1_ |= 0x00080000;
                }
                result.computerName_ = computerNameBuilder;
                if (((from_bitField1_ & 0x00800000) == 0x00800000)) {
                    to_bitField1_ |= 0x00100000;
                }
                result.resellerId_ = resellerIdBuilder;
                if (((from_bitField1_ & 0x01000000) == 0x01000000)) {
                    to_bitField1_ |= 0x00200000;
                }
                result.hardwareGuid_ = hardwareGuidBuilder;
                if (((from_bitField1_ & 0x02000000) == 0x02000000)) {
                    to_bitField1_ |= 0x00400000;
                }
                result.registrationGuid_ = registrationGuidBuilder;
                if (((from_bitField1_ & 0x04000000) == 0x04000000)) {
                    to_bitField1_ |= 0x00800000;
                }
                result.affinityBrandingId_ = affinityBrandingIdBuilder;
                if (((from_bitField1_ & 0x08000000) == 0x08000000)) {
                    to_bitField1_ |= 0x01000000;
                }
                result.otherAvastProducts_ = otherAvastProductsBuilder;
                if (((from_bitField1_ & 0x10000000) == 0x10000000)) {
                    to_bitField1_ |= 0x02000000;
                }
                result.sessionId_ = sessionIdBuilder;
                if (((from_bitField1_ & 0x20000000) == 0x20000000)) {
                    to_bitField1_ |= 0x04000000;
                }
                result.rAMSize_ = rAMSizeBuilder;
                if (((from_bitField1_ & 0x40000000) == 0x40000000)) {
                    to_bitField1_ |= 0x08000000;
                }
                result.cPURating_ = cPURatingBuilder;
                if (((from_bitField1_ & 0x80000000) == 0x80000000)) {
                    to_bitField1_ |= 0x10000000;
                }
                result.windowsExperienceIndex_ = windowsExperienceIndexBuilder;
                // Builder bitField2_ begins while the output is still message bitField1_. Builder
                // bit 64 (0x1) minus 3 gives message bit 61, which is 0x20000000 in bitField1_.
                if (((from_bitField2_ & 0x00000001) == 0x00000001)) {
                    to_bitField1_ |= 0x20000000;
                }
                result.activeDirectoryPCsCount_ = activeDirectoryPCsCountBuilder;
                if (((from_bitField2_ & 0x00000002) == 0x00000002)) {
                    to_bitField1_ |= 0x40000000;
                }
                result.franceBussinessRegistrationType_ = franceBussinessRegistrationTypeBuilder;
                if (((from_bitField2_ & 0x00000004) == 0x00000004)) {
                    to_bitField1_ |= 0x80000000;
                }
                result.softTrialInstallationSource_ = softTrialInstallationSourceBuilder;
                // Message bitField2_ begins with installationDiscId: builder bitField2_ 0x8 (bit
                // 67) minus 3 gives bit 64, which is 0x1 in the third message word.
                if (((from_bitField2_ & 0x00000008) == 0x00000008)) {
                    to_bitField2_ |= 0x00000001;
                }
                result.installationDiscId_ = installationDiscIdBuilder;
                if (((from_bitField2_ & 0x00000010) == 0x00000010)) {
                    to_bitField2_ |= 0x00000002;
                }
                result.secureLineLicenseId_ = secureLineLicenseIdBuilder;
                if (((from_bitField2_ & 0x00000020) == 0x00000020)) {
                    to_bitField2_ |= 0x00000004;
                }
                result.secureLineLicenseStatus_ = secureLineLicenseStatusBuilder;
                if (((from_bitField2_ & 0x00000040) == 0x00000040)) {
                    to_bitField2_ |= 0x00000008;
                }
                result.secureLineExpirationDaysRemaining_ = secureLineExpirationDaysRemainingBuilder;
                if (((from_bitField2_ & 0x00000080) == 0x00000080)) {
                    to_bitField2_ |= 0x00000010;
                }
                result.secureLineLicenseType_ = secureLineLicenseTypeBuilder;
                if (((from_bitField2_ & 0x00000100) == 0x00000100)) {
                    to_bitField2_ |= 0x00000020;
                }
                result.secureLineConnectionStatus_ = secureLineConnectionStatusBuilder;
                if (((from_bitField2_ & 0x00000200) == 0x00000200)) {
                    to_bitField2_ |= 0x00000040;
                }
                result.interstitialId_ = interstitialIdBuilder;
                if (((from_bitField2_ & 0x00000400) == 0x00000400)) {
                    to_bitField2_ |= 0x00000080;
                }
                result.activationCodeStatus_ = activationCodeStatusBuilder;
                if (((from_bitField2_ & 0x00000800) == 0x00000800)) {
                    to_bitField2_ |= 0x00000100;
                }
                result.redirectRefreshCode_ = redirectRefreshCodeBuilder;
                if (((from_bitField2_ & 0x00001000) == 0x00001000)) {
                    to_bitField2_ |= 0x00000200;
                }
                result.geoIp_ = geoIpBuilder;
                if (((from_bitField2_ & 0x00002000) == 0x00002000)) {
                    to_bitField2_ |= 0x00000400;
                }
                result.timezone_ = timezoneBuilder;
                if (((from_bitField2_ & 0x00004000) == 0x00004000)) {
                    to_bitField2_ |= 0x00000800;
                }
                result.isChromeInstalled_ = isChromeInstalledBuilder;
                if (((from_bitField2_ & 0x00008000) == 0x00008000)) {
                    to_bitField2_ |= 0x00001000;
                }
                result.gfBloatwareCount_ = gfBloatwareCountBuilder;
                if (((from_bitField2_ & 0x00010000) == 0x00010000)) {
                    to_bitField2_ |= 0x00002000;
                }
                result.gfServicesToDisableCount_ = gfServicesToDisableCountBuilder;
                if (((from_bitField2_ & 0x00020000) == 0x00020000)) {
                    to_bitField2_ |= 0x00004000;
                }
                result.gfToolbarsToRemoveCount_ = gfToolbarsToRemoveCountBuilder;
                if (((from_bitField2_ & 0x00040000) == 0x00040000)) {
                    to_bitField2_ |= 0x00008000;
                }
                result.gfPerformanceTweaksCount_ = gfPerformanceTweaksCountBuilder;
                if (((from_bitField2_ & 0x00080000) == 0x00080000)) {
                    to_bitField2_ |= 0x00010000;
                }
                result.gfSpaceToBeFreed_ = gfSpaceToBeFreedBuilder;
                if (((from_bitField2_ & 0x00100000) == 0x00100000)) {
                    to_bitField2_ |= 0x00020000;
                }
                result.gfPerformanceKarmaGained_ = gfPerformanceKarmaGainedBuilder;
                if (((from_bitField2_ & 0x00200000) == 0x00200000)) {
                    to_bitField2_ |= 0x00040000;
                }
                result.gfExpirationDate_ = gfExpirationDateBuilder;
                if (((from_bitField2_ & 0x00400000) == 0x00400000)) {
                    to_bitField2_ |= 0x00080000;
                }
                result.grimeFighterId_ = grimeFighterIdBuilder;
                if (((from_bitField2_ & 0x00800000) == 0x00800000)) {
                    to_bitField2_ |= 0x00100000;
                }
                result.gfPurchasedScansCount_ = gfPurchasedScansCountBuilder;
                if (((from_bitField2_ & 0x01000000) == 0x01000000)) {
                    to_bitField2_ |= 0x00200000;
                }
                result.gfLicenseType_ = gfLicenseTypeBuilder;
                if (((from_bitField2_ & 0x02000000) == 0x02000000)) {
                    to_bitField2_ |= 0x00400000;
                }
                result.isGfFreeScanAvailable_ = isGfFreeScanAvailableBuilder;
                if (((from_bitField2_ & 0x04000000) == 0x04000000)) {
                    to_bitField2_ |= 0x00800000;
                }
                result.gfToken_ = gfTokenBuilder;
                if (((from_bitField2_ & 0x08000000) == 0x08000000)) {
                    to_bitField2_ |= 0x01000000;
                }
                result.gfRemainingScans_ = gfRemainingScansBuilder;
                if (((from_bitField2_ & 0x10000000) == 0x10000000)) {
                    to_bitField2_ |= 0x02000000;
                }
                result.isGfCleanSuccessfull_ = isGfCleanSuccessfullBuilder;
                if (((from_bitField2_ & 0x20000000) == 0x20000000)) {
                    to_bitField2_ |= 0x04000000;
                }
                result.gfErrorCode_ = gfErrorCodeBuilder;
                if (((from_bitField2_ & 0x40000000) == 0x40000000)) {
                    to_bitField2_ |= 0x08000000;
                }
                result.gfAutoRenewalType_ = gfAutoRenewalTypeBuilder;
                if (((from_bitField2_ & 0x80000000) == 0x80000000)) {
                    to_bitField2_ |= 0x10000000;
                }
                result.gfTutorialPageId_ = gfTutorialPageIdBuilder;
                // Builder bitField3_ begins. bclSearchProviders is builder bit 96 and goes to
                // message bit 93, 0x20000000 in bitField2_, because the offset is still 3.
                if (((from_bitField3_ & 0x00000001) == 0x00000001)) {
                    to_bitField2_ |= 0x20000000;
                }
                result.bclSearchProviders_ = bclSearchProvidersBuilder;
                if (((from_bitField3_ & 0x00000002) == 0x00000002)) {
                    to_bitField2_ |= 0x40000000;
                }
                result.softonicProductId_ = softonicProductIdBuilder;
                if (((from_bitField3_ & 0x00000004) == 0x00000004)) {
                    to_bitField2_ |= 0x80000000;
                }
                result.secureLineSubscriptionLength_ = secureLineSubscriptionLengthBuilder;
                // Message bitField3_ begins with wscString: builder bitField3_ 0x8 (bit 99) lands
                // on message bit 96.
                if (((from_bitField3_ & 0x00000008) == 0x00000008)) {
                    to_bitField3_ |= 0x00000001;
                }
                result.wscString_ = wscStringBuilder;
                if (((from_bitField3_ & 0x00000010) == 0x00000010)) {
                    to_bitField3_ |= 0x00000002;
                }
                result.bclTemplateId_ = bclTemplateIdBuilder;
                if (((from_bitField3_ & 0x00000020) == 0x00000020)) {
                    to_bitField3_ |= 0x00000004;
                }
                result.bclWhitelabelingPartnerId_ = bclWhitelabelingPartnerIdBuilder;
                if (((from_bitField3_ & 0x00000040) == 0x00000040)) {
                    to_bitField3_ |= 0x00000008;
                }
                result.customerId_ = customerIdBuilder;
                if (((from_bitField3_ & 0x00000080) == 0x00000080)) {
                    to_bitField3_ |= 0x00000010;
                }
                result.myAvastElementId_ = myAvastElementIdBuilder;
                if (((from_bitField3_ & 0x00000100) == 0x00000100)) {
                    to_bitField3_ |= 0x00000020;
                }
                result.purchasedProduct_ = purchasedProductBuilder;
                if (((from_bitField3_ & 0x00000200) == 0x00000200)) {
                    to_bitField3_ |= 0x00000040;
                }
                result.bclExitCode_ = bclExitCodeBuilder;
                if (((from_bitField3_ & 0x00000400) == 0x00000400)) {
                    to_bitField3_ |= 0x00000080;
                }
                result.bclToolbarsData_ = bclToolbarsDataBuilder;
                if (((from_bitField3_ & 0x00000800) == 0x00000800)) {
                    to_bitField3_ |= 0x00000100;
                }
                result.pushPinStatus_ = pushPinStatusBuilder;
                if (((from_bitField3_ & 0x00001000) == 0x00001000)) {
                    to_bitField3_ |= 0x00000200;
                }
                result.iEVersion_ = iEVersionBuilder;
                if (((from_bitField3_ & 0x00002000) == 0x00002000)) {
                    to_bitField3_ |= 0x00000400;
                }
                result.googleAccount_ = googleAccountBuilder;
                if (((from_bitField3_ & 0x00004000) == 0x00004000)) {
                    to_bitField3_ |= 0x00000800;
                }
                result.purchaseProbability_ = purchaseProbabilityBuilder;
                if (((from_bitField3_ & 0x00008000) == 0x00008000)) {
                    to_bitField3_ |= 0x00001000;
                }
                result.aSUProductIdsToUpdate_ = aSUProductIdsToUpdateBuilder;
                if (((from_bitField3_ & 0x00010000) == 0x00010000)) {
                    to_bitField3_ |= 0x00002000;
                }
                result.domain_ = domainBuilder;
                if (((from_bitField3_ & 0x00020000) == 0x00020000)) {
                    to_bitField3_ |= 0x00004000;
                }
                result.secureLineFUPLimit_ = secureLineFUPLimitBuilder;
                if (((from_bitField3_ & 0x00040000) == 0x00040000)) {
                    to_bitField3_ |= 0x00008000;
                }
                result.secureLineFUPLeft_ = secureLineFUPLeftBuilder;
                if (((from_bitField3_ & 0x00080000) == 0x00080000)) {
                    to_bitField3_ |= 0x00010000;
                }
                result.isSalesOnlineContentEnabled_ = isSalesOnlineContentEnabledBuilder;
                if (((from_bitField3_ & 0x00100000) == 0x00100000)) {
                    to_bitField3_ |= 0x00020000;
                }
                result.vpsVersion_ = vpsVersionBuilder;
                if (((from_bitField3_ & 0x00200000) == 0x00200000)) {
                    to_bitField3_ |= 0x00040000;
                }
                result.productVersionInternal_ = productVersionInternalBuilder;
                if (((from_bitField3_ & 0x00400000) == 0x00400000)) {
                    to_bitField3_ |= 0x00080000;
                }
                result.localeUserDefault_ = localeUserDefaultBuilder;
                if (((from_bitField3_ & 0x00800000) == 0x00800000)) {
                    to_bitField3_ |= 0x00100000;
                }
                result.isAvastInCompatibleMode_ = isAvastInCompatibleModeBuilder;
                if (((from_bitField3_ & 0x01000000) == 0x01000000)) {
                    to_bitField3_ |= 0x00200000;
                }
                result.windowsDevicesInNetworkCount_ = windowsDevicesInNetworkCountBuilder;
                if (((from_bitField3_ & 0x02000000) == 0x02000000)) {
                    to_bitField3_ |= 0x00400000;
                }
                result.macDevicesInNetworkCount_ = macDevicesInNetworkCountBuilder;
                if (((from_bitField3_ & 0x04000000) == 0x04000000)) {
                    to_bitField3_ |= 0x00800000;
                }
                result.androidDevicesInNetwork_ = androidDevicesInNetworkBuilder;
                if (((from_bitField3_ & 0x08000000) == 0x08000000)) {
                    to_bitField3_ |= 0x01000000;
                }
                result.blacklisted_ = blacklistedBuilder;
                if (((from_bitField3_ & 0x10000000) == 0x10000000)) {
                    to_bitField3_ |= 0x02000000;
                }
                result.timeSinceLastUserAction_ = timeSinceLastUserActionBuilder;
                if (((from_bitField3_ & 0x20000000) == 0x20000000)) {
                    to_bitField3_ |= 0x04000000;
                }
                result.dropBoxStatus_ = dropBoxStatusBuilder;
                if (((from_bitField3_ & 0x40000000) == 0x40000000)) {
                    to_bitField3_ |= 0x08000000;
                }
                result.traficSource_ = traficSourceBuilder;
                if (((from_bitField3_ & 0x80000000) == 0x80000000)) {
                    to_bitField3_ |= 0x10000000;
                }
                result.campaign_ = campaignBuilder;
                // Builder bitField4_ begins. lineOfBusiness is builder bit 128 and goes to message
                // bit 125 (bitField3_ 0x20000000); builder bits 129 and 130 fill message bits 126
                // and 127.
                if (((from_bitField4_ & 0x00000001) == 0x00000001)) {
                    to_bitField3_ |= 0x20000000;
                }
                result.lineOfBusiness_ = lineOfBusinessBuilder;
                if (((from_bitField4_ & 0x00000002) == 0x00000002)) {
                    to_bitField3_ |= 0x40000000;
                }
                result.downloadName_ = downloadNameBuilder;
                if (((from_bitField4_ & 0x00000004) == 0x00000004)) {
                    to_bitField3_ |= 0x80000000;
                }
                result.downloadServer_ = downloadServerBuilder;
                // Message bitField4_ begins with programSource: builder bitField4_ 0x8 (bit 131)
                // lands on bit 128, still with offset 3.
                if (((from_bitField4_ & 0x00000008) == 0x00000008)) {
                    to_bitField4_ |= 0x00000001;
                }
                result.programSource_ = programSourceBuilder;
                if (((from_bitField4_ & 0x00000010) == 0x00000010)) {
                    to_bitField4_ |= 0x00000002;
                }
                result.downloadSource_ = downloadSourceBuilder;
                if (((from_bitField4_ & 0x00000020) == 0x00000020)) {
                    to_bitField4_ |= 0x00000004;
                }
                result.setGeoIpRegion_ = setGeoIpRegionBuilder;
                if (((from_bitField4_ & 0x00000040) == 0x00000040)) {
                    to_bitField4_ |= 0x00000008;
                }
                result.turnOffGeoFilter_ = turnOffGeoFilterBuilder;
                if (((from_bitField4_ & 0x00000080) == 0x00000080)) {
                    to_bitField4_ |= 0x00000010;
                }
                result.midex_ = midexBuilder;
                if (((from_bitField4_ & 0x00000100) == 0x00000100)) {
                    to_bitField4_ |= 0x00000020;
                }
                result.windowsBootTime_ = windowsBootTimeBuilder;
                if (((from_bitField4_ & 0x00000200) == 0x00000200)) {
                    to_bitField4_ |= 0x00000040;
                }
                result.gfScoring_ = gfScoringBuilder;
                if (((from_bitField4_ & 0x00000400) == 0x00000400)) {
                    to_bitField4_ |= 0x00000080;
                }
                result.setClientIp_ = setClientIpBuilder;
                if (((from_bitField4_ & 0x00000800) == 0x00000800)) {
                    to_bitField4_ |= 0x00000100;
                }
                result.secureLineResetFupDaysRemaining_ = secureLineResetFupDaysRemainingBuilder;
                if (((from_bitField4_ & 0x00001000) == 0x00001000)) {
                    to_bitField4_ |= 0x00000200;
                }
                result.omnitureSiteCatalystVar6_ = omnitureSiteCatalystVar6Builder;
                if (((from_bitField4_ & 0x00002000) == 0x00002000)) {
                    to_bitField4_ |= 0x00000400;
                }
                result.omnitureSiteCatalystVar24_ = omnitureSiteCatalystVar24Builder;
                if (((from_bitField4_ & 0x00004000) == 0x00004000)) {
                    to_bitField4_ |= 0x00000800;
                }
                result.omnitureSiteCatalystVar25_ = omnitureSiteCatalystVar25Builder;
                if (((from_bitField4_ & 0x00008000) == 0x00008000)) {
                    to_bitField4_ |= 0x00001000;
                }
                result.omnitureSiteCatalystVar42_ = omnitureSiteCatalystVar42Builder;
                if (((from_bitField4_ & 0x00010000) == 0x00010000)) {
                    to_bitField4_ |= 0x00002000;
                }
                result.omnitureSiteCatalystVar53_ = omnitureSiteCatalystVar53Builder;
                if (((from_bitField4_ & 0x00020000) == 0x00020000)) {
                    to_bitField4_ |= 0x00004000;
                }
                result.omnitureSiteCatalystVar55_ = omnitureSiteCatalystVar55Builder;
                if (((from_bitField4_ & 0x00040000) == 0x00040000)) {
                    to_bitField4_ |= 0x00008000;
                }
                result.omnitureSiteCatalystDlsource_ = omnitureSiteCatalystDlsourceBuilder;
                if (((from_bitField4_ & 0x00080000) == 0x00080000)) {
                    to_bitField4_ |= 0x00010000;
                }
                result.omnitureSiteCatalystCampaignID_ = omnitureSiteCatalystCampaignIDBuilder;
                if (((from_bitField4_ & 0x00100000) == 0x00100000)) {
                    to_bitField4_ |= 0x00020000;
                }
                result.referer_ = refererBuilder;
                if (((from_bitField4_ & 0x00200000) == 0x00200000)) {
                    to_bitField4_ |= 0x00040000;
                }
                result.runInDebug_ = runInDebugBuilder;
                if (((from_bitField4_ & 0x00400000) == 0x00400000)) {
                    to_bitField4_ |= 0x00080000;
                }
                result.platform_ = platformBuilder;
                if (((from_bitField4_ & 0x00800000) == 0x00800000)) {
                    to_bitField4_ |= 0x00100000;
                }
                result.homeNetworkConnected_ = homeNetworkConnectedBuilder;
                if (((from_bitField4_ & 0x01000000) == 0x01000000)) {
                    to_bitField4_ |= 0x00200000;
                }
                result.activeFrame_ = activeFrameBuilder;
                if (((from_bitField4_ & 0x02000000) == 0x02000000)) {
                    to_bitField4_ |= 0x00400000;
                }
                result.firstApplicationRunTimestamp_ = firstApplicationRunTimestampBuilder;
                if (((from_bitField4_ & 0x04000000) == 0x04000000)) {
                    to_bitField4_ |= 0x00800000;
                }
                result.actualTimestamp_ = actualTimestampBuilder;
                if (((from_bitField4_ & 0x08000000) == 0x08000000)) {
                    to_bitField4_ |= 0x01000000;
                }
                result.preferScreenName_ = preferScreenNameBuilder;
                if (((from_bitField4_ & 0x10000000) == 0x10000000)) {
                    to_bitField4_ |= 0x02000000;
                }
                result.secureLineTriggerType_ = secureLineTriggerTypeBuilder;
                if (((from_bitField4_ & 0x20000000) == 0x20000000)) {
                    to_bitField4_ |= 0x04000000;
                }
                result.secureLineUserAction_ = secureLineUserActionBuilder;
                if (((from_bitField4_ & 0x40000000) == 0x40000000)) {
                    to_bitField4_ |= 0x08000000;
                }
                result.showDebugBar_ = showDebugBarBuilder;
                if (((from_bitField4_ & 0x80000000) == 0x80000000)) {
                    to_bitField4_ |= 0x10000000;
                }
                result.businessConsoleAdministrator_ = businessConsoleAdministratorBuilder;
                // Builder bitField5_ begins. businessConsoleAdministratorLastLogin is builder bit
                // 160 and goes to message bit 157 (bitField4_ 0x20000000).
                if (((from_bitField5_ & 0x00000001) == 0x00000001)) {
                    to_bitField4_ |= 0x20000000;
                }
                result.businessConsoleAdministratorLastLogin_ = businessConsoleAdministratorLastLoginBuilder;
                if (((from_bitField5_ & 0x00000002) == 0x00000002)) {
                    to_bitField4_ |= 0x40000000;
                }
                result.secureLineWindowsDefenderStatus_ = secureLineWindowsDefenderStatusBuilder;
                if (((from_bitField5_ & 0x00000004) == 0x00000004)) {
                    to_bitField4_ |= 0x80000000;
                }
                result.unprotectedStateDetectionTime_ = unprotectedStateDetectionTimeBuilder;
                // Message bitField5_ begins with googleAdvertisingId: builder bitField5_ 0x8 (bit
                // 163) lands on bit 160.
                if (((from_bitField5_ & 0x00000008) == 0x00000008)) {
                    to_bitField5_ |= 0x00000001;
                }
                result.googleAdvertisingId_ = googleAdvertisingIdBuilder;
                if (((from_bitField5_ & 0x00000010) == 0x00000010)) {
                    to_bitField5_ |= 0x00000002;
                }
                result.deviceType_ = deviceTypeBuilder;
                if (((from_bitField5_ & 0x00000020) == 0x00000020)) {
                    to_bitField5_ |= 0x00000004;
                }
                result.mobileCarrier_ = mobileCarrierBuilder;
                if (((from_bitField5_ & 0x00000040) == 0x00000040)) {
                    to_bitField5_ |= 0x00000008;
                }
                result.deviceModel_ = deviceModelBuilder;
                if (((from_bitField5_ & 0x00000080) == 0x00000080)) {
                    to_bitField5_ |= 0x00000010;
                }
                result.deviceManufacturer_ = deviceManufacturerBuilder;
                if (((from_bitField5_ & 0x00000100) == 0x00000100)) {
                    to_bitField5_ |= 0x00000020;
                }
                result.screenDpi_ = screenDpiBuilder;
                if (((from_bitField5_ & 0x00000200) == 0x00000200)) {
                    to_bitField5_ |= 0x00000040;
                }
                result.amsGuid_ = amsGuidBuilder;
                if (((from_bitField5_ & 0x00000400) == 0x00000400)) {
                    to_bitField5_ |= 0x00000080;
                }
                result.licenseSubscriptionDaysCount_ = licenseSubscriptionDaysCountBuilder;
                // Fourth list field, flag at builder bitField5_ 0x800, overall bit 171. It is
                // wrapped in a new com.google.protobuf.r and the flag is cleared, so the message
                // and the builder share the wrapper afterwards.
                if (((bitField5_ & 0x00000800) == 0x00000800)) {
                    installedAndroidPackagesBuilder = new com.google.protobuf.r(
                            installedAndroidPackagesBuilder);
                    bitField5_ = (bitField5_ & ~0x00000800);
                }
                result.installedAndroidPackages_ = installedAndroidPackagesBuilder;
                // The offset becomes 4. googleAdvertisingLimitedTrackingEnabled is builder
                // bitField5_ 0x1000 (bit 172) and lands on message bitField5_ 0x100 (bit 168).
                if (((from_bitField5_ & 0x00001000) == 0x00001000)) {
                    to_bitField5_ |= 0x00000100;
                }
                result.googleAdvertisingLimitedTrackingEnabled_ = googleAdvertisingLimitedTrackingEnabledBuilder;
                if (((from_bitField5_ & 0x00002000) == 0x00002000)) {
                    to_bitField5_ |= 0x00000200;
                }
                result.businessConsoleHelpID_ = businessConsoleHelpIDBuilder;
                if (((from_bitField5_ & 0x00004000) == 0x00004000)) {
                    to_bitField5_ |= 0x00000400;
                }
                result.secureLineExpiringLincensesCount_ = secureLineExpiringLincensesCountBuilder;
                if (((from_bitField5_ & 0x00008000) == 0x00008000)) {
                    to_bitField5_ |= 0x00000800;
                }
                result.disableCookies_ = disableCookiesBuilder;
                if (((from_bitField5_ & 0x00010000) == 0x00010000)) {
                    to_bitField5_ |= 0x00001000;
                }
                result.activeAV_ = activeAVBuilder;
                if (((from_bitField5_ & 0x00020000) == 0x00020000)) {
                    to_bitField5_ |= 0x00002000;
                }
                result.autoregistration_ = autoregistrationBuilder;
                if (((from_bitField5_ & 0x00040000) == 0x00040000)) {
                    to_bitField5_ |= 0x00004000;
                }
                result.configurationName_ = configurationNameBuilder;
                if (((from_bitField5_ & 0x00080000) == 0x00080000)) {
                    to_bitField5_ |= 0x00008000;
                }
                result.configurationVersion_ = configurationVersionBuilder;
                if (((from_bitField5_ & 0x00100000) == 0x00100000)) {
                    to_bitField5_ |= 0x00010000;
                }
                result.updateRepoId_ = updateRepoIdBuilder;
                if (((from_bitField5_ & 0x00200000) == 0x00200000)) {
                    to_bitField5_ |= 0x00020000;
                }
                result.mobileHardwareId_ = mobileHardwareIdBuilder;
                if (((from_bitField5_ & 0x00400000) == 0x00400000)) {
                    to_bitField5_ |= 0x00040000;
                }
                result.timeSinceLastSalesMesage_ = timeSinceLastSalesMesageBuilder;
                if (((from_bitField5_ & 0x00800000) == 0x00800000)) {
                    to_bitField5_ |= 0x00080000;
                }
                result.secureLineRiskySitesTrigger_ = secureLineRiskySitesTriggerBuilder;
                if (((from_bitField5_ & 0x01000000) == 0x01000000)) {
                    to_bitField5_ |= 0x00100000;
                }
                result.daysSinceSmartScan_ = daysSinceSmartScanBuilder;
                if (((from_bitField5_ & 0x02000000) == 0x02000000)) {
                    to_bitField5_ |= 0x00200000;
                }
                result.mobilePartnerID_ = mobilePartnerIDBuilder;
                if (((from_bitField5_ & 0x04000000) == 0x04000000)) {
                    to_bitField5_ |= 0x00400000;
                }
                result.offerwallVersion_ = offerwallVersionBuilder;
                if (((from_bitField5_ & 0x08000000) == 0x08000000)) {
                    to_bitField5_ |= 0x00800000;
                }
                result.addonsRemoved_ = addonsRemovedBuilder;
                if (((from_bitField5_ & 0x10000000) == 0x10000000)) {
                    to_bitField5_ |= 0x01000000;
                }
                result.addonsIgnored_ = addonsIgnoredBuilder;
                if (((from_bitField5_ & 0x20000000) == 0x20000000)) {
                    to_bitField5_ |= 0x02000000;
                }
                result.marketingVersion_ = marketingVersionBuilder;
                if (((from_bitField5_ & 0x40000000) == 0x40000000)) {
                    to_bitField5_ |= 0x04000000;
                }
                result.internalVersion_ = internalVersionBuilder;
                if (((from_bitField5_ & 0x80000000) == 0x80000000)) {
                    to_bitField5_ |= 0x08000000;
                }
                result.safeZonePartnerId_ = safeZonePartnerIdBuilder;
                // Builder bitField6_ begins. applicationId is builder bit 192 and goes to message
                // bit 188, 0x10000000 in bitField5_, with offset 4.
                if (((from_bitField6_ & 0x00000001) == 0x00000001)) {
                    to_bitField5_ |= 0x10000000;
                }
                result.applicationId_ = applicationIdBuilder;
                if (((from_bitField6_ & 0x00000002) == 0x00000002)) {
                    to_bitField5_ |= 0x20000000;
                }
                result.thumbnailRequested_ = thumbnailRequestedBuilder;
                if (((from_bitField6_ & 0x00000004) == 0x00000004)) {
                    to_bitField5_ |= 0x40000000;
                }
                result.gfVersion_ = gfVersionBuilder;
                if (((from_bitField6_ & 0x00000008) == 0x00000008)) {
                    to_bitField5_ |= 0x80000000;
                }
                result.gfLastScanTime_ = gfLastScanTimeBuilder;
                // Message bitField6_ begins with retargetingUrl: builder bitField6_ 0x10 (bit 196)
                // minus 4 gives bit 192.
                if (((from_bitField6_ & 0x00000010) == 0x00000010)) {
                    to_bitField6_ |= 0x00000001;
                }
                result.retargetingUrl_ = retargetingUrlBuilder;
                if (((from_bitField6_ & 0x00000020) == 0x00000020)) {
                    to_bitField6_ |= 0x00000002;
                }
                result.marketingTestId_ = marketingTestIdBuilder;
                if (((from_bitField6_ & 0x00000040) == 0x00000040)) {
                    to_bitField6_ |= 0x00000004;
                }
                result.businessConsoleTotalNumberOfDevices_ = businessConsoleTotalNumberOfDevicesBuilder;
                if (((from_bitField6_ & 0x00000080) == 0x00000080)) {
                    to_bitField6_ |= 0x00000008;
                }
                result.businessConsoleTotalUnapprovedDevices_ = businessConsoleTotalUnapprovedDevicesBuilder;
                if (((from_bitField6_ & 0x00000100) == 0x00000100)) {
                    to_bitField6_ |= 0x00000010;
                }
                result.businessConsoleFreeApprovedDevices_ = businessConsoleFreeApprovedDevicesBuilder;
                if (((from_bitField6_ & 0x00000200) == 0x00000200)) {
                    to_bitField6_ |= 0x00000020;
                }
                result.businessConsoleServerApprovedDevices_ = businessConsoleServerApprovedDevicesBuilder;
                if (((from_bitField6_ & 0x00000400) == 0x00000400)) {
                    to_bitField6_ |= 0x00000040;
                }
                result.businessConsoleTrialDevices_ = businessConsoleTrialDevicesBuilder;
                if (((from_bitField6_ & 0x00000800) == 0x00000800)) {
                    to_bitField6_ |= 0x00000080;
                }
                result.businessConsolePremiumDevices_ = businessConsolePremiumDevicesBuilder;
                if (((from_bitField6_ & 0x00001000) == 0x00001000)) {
                    to_bitField6_ |= 0x00000100;
                }
                result.businessConsoleTrialAvailable_ = businessConsoleTrialAvailableBuilder;
                if (((from_bitField6_ & 0x00002000) == 0x00002000)) {
                    to_bitField6_ |= 0x00000200;
                }
                result.businessConsoleSlTrialAvailable_ = businessConsoleSlTrialAvailableBuilder;
                if (((from_bitField6_ & 0x00004000) == 0x00004000)) {
                    to_bitField6_ |= 0x00000400;
                }
                result.businessConsoleSlTrialActive_ = businessConsoleSlTrialActiveBuilder;
                if (((from_bitField6_ & 0x00008000) == 0x00008000)) {
                    to_bitField6_ |= 0x00000800;
                }
                result.businessConsoleSlSubscriptionActive_ = businessConsoleSlSubscriptionActiveBuilder;
                if (((from_bitField6_ & 0x00010000) == 0x00010000)) {
                    to_bitField6_ |= 0x00001000;
                }
                result.businessConsoleMacDevices_ = businessConsoleMacDevicesBuilder;
                // Fifth list field, flag at builder bitField6_ 0x20000, overall bit 209. It is
                // wrapped and cleared the same way as installedAndroidPackages, and it also has no
                // message bit.
                if (((bitField6_ & 0x00020000) == 0x00020000)) {
                    businessConsoleSubcriptionTypeBuilder = new com.google.protobuf.r(
                            businessConsoleSubcriptionTypeBuilder);
                    bitField6_ = (bitField6_ & ~0x00020000);
                }
                result.businessConsoleSubcriptionType_ = businessConsoleSubcriptionTypeBuilder;
                // The offset becomes 5. businessConsoleCreationDateTimestamp is builder bitField6_
                // 0x40000 (bit 210) and lands on message bitField6_ 0x2000 (bit 205).
                if (((from_bitField6_ & 0x00040000) == 0x00040000)) {
                    to_bitField6_ |= 0x00002000;
                }
                result.businessConsoleCreationDateTimestamp_ = businessConsoleCreationDateTimestampBuilder;
                if (((from_bitField6_ & 0x00080000) == 0x00080000)) {
                    to_bitField6_ |= 0x00004000;
                }
                result.businessConsolePremiumSubscriptionTimestamp_ = businessConsolePremiumSubscriptionTimestampBuilder;
                if (((from_bitField6_ & 0x00100000) == 0x00100000)) {
                    to_bitField6_ |= 0x00008000;
                }
                result.businessConsoleRemainingDaysUntilExpiration_ = businessConsoleRemainingDaysUntilExpirationBuilder;
                if (((from_bitField6_ & 0x00200000) == 0x00200000)) {
                    to_bitField6_ |= 0x00010000;
                }
                result.resultsCountJunk_ = resultsCountJunkBuilder;
                if (((from_bitField6_ & 0x00400000) == 0x00400000)) {
                    to_bitField6_ |= 0x00020000;
                }
                result.safeZoneLanguage_ = safeZoneLanguageBuilder;
                if (((from_bitField6_ & 0x00800000) == 0x00800000)) {
                    to_bitField6_ |= 0x00040000;
                }
                result.daysSinceSafezoneLaunched_ = daysSinceSafezoneLaunchedBuilder;
                if (((from_bitField6_ & 0x01000000) == 0x01000000)) {
                    to_bitField6_ |= 0x00080000;
                }
                result.gfLicenseId_ = gfLicenseIdBuilder;
                if (((from_bitField6_ & 0x02000000) == 0x02000000)) {
                    to_bitField6_ |= 0x00100000;
                }
                result.bclPartnerDownload_ = bclPartnerDownloadBuilder;
                if (((from_bitField6_ & 0x04000000) == 0x04000000)) {
                    to_bitField6_ |= 0x00200000;
                }
                result.asuProductCount_ = asuProductCountBuilder;
                if (((from_bitField6_ & 0x08000000) == 0x08000000)) {
                    to_bitField6_ |= 0x00400000;
                }
                result.secureLineInstallationSource_ = secureLineInstallationSourceBuilder;
                if (((from_bitField6_ & 0x10000000) == 0x10000000)) {
                    to_bitField6_ |= 0x00800000;
                }
                result.configName_ = configNameBuilder;
                if (((from_bitField6_ & 0x20000000) == 0x20000000)) {
                    to_bitField6_ |= 0x01000000;
                }
                result.secureLineVpnName_ = secureLineVpnNameBuilder;
                if (((from_bitField6_ & 0x40000000) == 0x40000000)) {
                    to_bitField6_ |= 0x02000000;
                }
                result.shepherdConfigName_ = shepherdConfigNameBuilder;
                if (((from_bitField6_ & 0x80000000) == 0x80000000)) {
                    to_bitField6_ |= 0x04000000;
                }
                result.passwordsExpirationDaysRemaining_ = passwordsExpirationDaysRemainingBuilder;
                // Builder bitField7_ begins. passwordsLicenseId is builder bit 224 and goes to
                // message bit 219, which is 0x08000000 in bitField6_.
                if (((from_bitField7_ & 0x00000001) == 0x00000001)) {
                    to_bitField6_ |= 0x08000000;
                }
                result.passwordsLicenseId_ = passwordsLicenseIdBuilder;
                if (((from_bitField7_ & 0x00000002) == 0x00000002)) {
                    to_bitField6_ |= 0x10000000;
                }
                result.passwordsLicenseStatus_ = passwordsLicenseStatusBuilder;
                if (((from_bitField7_ & 0x00000004) == 0x00000004)) {
                    to_bitField6_ |= 0x20000000;
                }
                result.passwordsExpiringLincensesCount_ =
                        passwordsExpiringLincensesCountBuilder;
                if (((from_bitField7_ & 0x00000008) == 0x00000008)) {
                    to_bitField6_ |= 0x40000000;
                }
                result.passwordsSubscriptionLength_ = passwordsSubscriptionLengthBuilder;
                if (((from_bitField7_ & 0x00000010) == 0x00000010)) {
                    to_bitField6_ |= 0x80000000;
                }
                result.passwordsLicenseType_ = passwordsLicenseTypeBuilder;
                // Message bitField7_ begins with cleanupExpirationDaysRemaining: builder
                // bitField7_ 0x20 (bit 229) minus 5 gives bit 224.
                if (((from_bitField7_ & 0x00000020) == 0x00000020)) {
                    to_bitField7_ |= 0x00000001;
                }
                result.cleanupExpirationDaysRemaining_ = cleanupExpirationDaysRemainingBuilder;
                if (((from_bitField7_ & 0x00000040) == 0x00000040)) {
                    to_bitField7_ |= 0x00000002;
                }
                result.passwordsActivationStatus_ = passwordsActivationStatusBuilder;
                if (((from_bitField7_ & 0x00000080) == 0x00000080)) {
                    to_bitField7_ |= 0x00000004;
                }
                result.passwordsBrowser_ = passwordsBrowserBuilder;
                if (((from_bitField7_ & 0x00000100) == 0x00000100)) {
                    to_bitField7_ |= 0x00000008;
                }
                result.bTDeviceName_ = bTDeviceNameBuilder;
                if (((from_bitField7_ & 0x00000200) == 0x00000200)) {
                    to_bitField7_ |= 0x00000010;
                }
                result.uSBDeviceName_ = uSBDeviceNameBuilder;
                if (((from_bitField7_ & 0x00000400) == 0x00000400)) {
                    to_bitField7_ |= 0x00000020;
                }
                result.passwordsVaultStatus_ = passwordsVaultStatusBuilder;
                if (((from_bitField7_ & 0x00000800) == 0x00000800)) {
                    to_bitField7_ |= 0x00000040;
                }
                result.passwordsOnetouchLoginState_ = passwordsOnetouchLoginStateBuilder;
                // Sixth list field, builder bitField7_ 0x1000 (bit 236). The next line is a
                // seventh list at bit 237, so two consecutive builder bits produce no output bits
                // at all.
                if (((bitField7_ & 0x00001000) == 0x00001000)) {
                    tagsBuilder = new com.google.protobuf.r(
                            tagsBuilder);
                    bitField7_ = (bitField7_ & ~0x00001000);
                }
                result.tags_ = tagsBuilder;
                // Seventh list field, usedSdks. It is handled like tags, and its wrapper is
                // likewise shared between builder and message once the flag is cleared.
                if (((bitField7_ & 0x00002000) == 0x00002000)) {
                    usedSdksBuilder = new com.google.protobuf.r(
                            usedSdksBuilder);
                    bitField7_ = (bitField7_ & ~0x00002000);
                }
                result.usedSdks_ = usedSdksBuilder;
                // The offset jumps from 5 to 7 after the two lists. profileId is builder
                // bitField7_ 0x4000 (bit 238) and lands on message bitField7_ 0x80 (bit 231).
                if (((from_bitField7_ & 0x00004000) == 0x00004000)) {
                    to_bitField7_ |= 0x00000080;
                }
                result.profileId_ = profileIdBuilder;
                if (((from_bitField7_ & 0x00008000) == 0x00008000)) {
                    to_bitField7_ |= 0x00000100;
                }
                result.rootClientId_ = rootClientIdBuilder;
                if (((from_bitField7_ & 0x00010000) == 0x00010000)) {
                    to_bitField7_ |= 0x00000200;
                }
                result.mobileReferer_ = mobileRefererBuilder;
                if (((from_bitField7_ & 0x00020000) == 0x00020000)) {
                    to_bitField7_ |= 0x00000400;
                }
                result.sdkApiKey_ = sdkApiKeyBuilder;
                if (((from_bitField7_ & 0x00040000) == 0x00040000)) {
                    to_bitField7_ |= 0x00000800;
                }
                result.androidBuildNumber_ = androidBuildNumberBuilder;
                if (((from_bitField7_ & 0x00080000) == 0x00080000)) {
                    to_bitField7_ |= 0x00001000;
                }
                result.androidBuildBrand_ = androidBuildBrandBuilder;
                if (((from_bitField7_ & 0x00100000) == 0x00100000)) {
                    to_bitField7_ |= 0x00002000;
                }
                result.androidBuildApiLevel_ = androidBuildApiLevelBuilder;
                if (((from_bitField7_ & 0x00200000) == 0x00200000)) {
                    to_bitField7_ |= 0x00004000;
                }
                result.questionProcess_ = questionProcessBuilder;
                if (((from_bitField7_ & 0x00400000) == 0x00400000)) {
                    to_bitField7_ |= 0x00008000;
                }
                result.questionReinstall_ = questionReinstallBuilder;
                if (((from_bitField7_ & 0x00800000) == 0x00800000)) {
                    to_bitField7_ |= 0x00010000;
                }
                result.questionUninstall_ = questionUninstallBuilder;
                if (((from_bitField7_ & 0x01000000) == 0x01000000)) {
                    to_bitField7_ |= 0x00020000;
                }
                result.questionUsageLenght_ = questionUsageLenghtBuilder;
                if (((from_bitField7_ & 0x02000000) == 0x02000000)) {
                    to_bitField7_ |= 0x00040000;
                }
                result.myAvastLoginStatus_ = myAvastLoginStatusBuilder;
                if (((from_bitField7_ & 0x04000000) == 0x04000000)) {
                    to_bitField7_ |= 0x00080000;
                }
                result.firefoxStatus_ = firefoxStatusBuilder;
                if (((from_bitField7_ & 0x08000000) == 0x08000000)) {
                    to_bitField7_ |= 0x00100000;
                }
                result.passwordsPromt_ = passwordsPromtBuilder;
                if (((from_bitField7_ & 0x10000000) == 0x10000000)) {
                    to_bitField7_ |= 0x00200000;
                }
                result.passwordsSafeZoneBrowserIsActive_ = passwordsSafeZoneBrowserIsActiveBuilder;
                if (((from_bitField7_ & 0x20000000) == 0x20000000)) {
                    to_bitField7_ |= 0x00400000;
                }
                result.passwordsKeyBackup_ = passwordsKeyBackupBuilder;
                if (((from_bitField7_ & 0x40000000) == 0x40000000)) {
                    to_bitField7_ |= 0x00800000;
                }
                result.mobileOSVersion_ = mobileOSVersionBuilder;
                if (((from_bitField7_ & 0x80000000) == 0x80000000)) {
                    to_bitField7_ |= 0x01000000;
                }
                result.serviceName_ = serviceNameBuilder;
                // Builder bitField8_ begins. safezoneInstalled is builder bit 256 and goes to
                // message bit 249, which is 0x02000000 in bitField7_.
                if (((from_bitField8_ & 0x00000001) == 0x00000001)) {
                    to_bitField7_ |= 0x02000000;
                }
                result.safezoneInstalled_ = safezoneInstalledBuilder;
                if (((from_bitField8_ & 0x00000002) == 0x00000002)) {
                    to_bitField7_ |= 0x04000000;
                }
                result.iexplorerExtensionAosStatus_ = iexplorerExtensionAosStatusBuilder;
                if (((from_bitField8_ & 0x00000004) == 0x00000004)) {
                    to_bitField7_ |= 0x08000000;
                }
                result.firefoxExtensionAosStatus_ = firefoxExtensionAosStatusBuilder;
                if (((from_bitField8_ & 0x00000008) == 0x00000008)) {
                    to_bitField7_ |= 0x10000000;
                }
                result.chromeExtensionAosStatus_ = chromeExtensionAosStatusBuilder;
                if (((from_bitField8_ & 0x00000010) == 0x00000010)) {
                    to_bitField7_ |= 0x20000000;
                }
                result.operaExtensionAosStatus_ = operaExtensionAosStatusBuilder;
                if (((from_bitField8_ & 0x00000020) == 0x00000020)) {
                    to_bitField7_ |= 0x40000000;
                }
                result.iexplorerExtensionPamStatus_ = iexplorerExtensionPamStatusBuilder;
                if (((from_bitField8_ & 0x00000040) == 0x00000040)) {
                    to_bitField7_ |= 0x80000000;
                }
                result.firefoxExtensionPamStatus_ = firefoxExtensionPamStatusBuilder;
                // Message bitField8_ begins with chromeExtensionPamStatus: builder bitField8_ 0x80
                // (bit 263) minus 7 gives bit 256.
                if (((from_bitField8_ & 0x00000080) == 0x00000080)) {
                    to_bitField8_ |= 0x00000001;
                }
                result.chromeExtensionPamStatus_ = chromeExtensionPamStatusBuilder;
                if (((from_bitField8_ & 0x00000100) == 0x00000100)) {
                    to_bitField8_ |= 0x00000002;
                }
                result.operaExtensionPamStatus_ = operaExtensionPamStatusBuilder;
                if (((from_bitField8_ & 0x00000200) == 0x00000200)) {
                    to_bitField8_ |= 0x00000004;
                }
                result.iexplorerExtensionSpStatus_ = iexplorerExtensionSpStatusBuilder;
                if (((from_bitField8_ & 0x00000400) == 0x00000400)) {
                    to_bitField8_ |= 0x00000008;
                }
                result.firefoxExtensionSpStatus_ = firefoxExtensionSpStatusBuilder;
                if (((from_bitField8_ & 0x00000800) == 0x00000800)) {
                    to_bitField8_ |= 0x00000010;
                }
                result.chromeExtensionSpStatus_ = chromeExtensionSpStatusBuilder;
                if (((from_bitField8_ & 0x00001000) == 0x00001000)) {
                    to_bitField8_ |= 0x00000020;
                }
                result.operaExtensionSpStatus_ = operaExtensionSpStatusBuilder;
                if (((from_bitField8_ & 0x00002000) == 0x00002000)) {
                    to_bitField8_ |= 0x00000040;
                }
                result.chromeStatus_ = chromeStatusBuilder;
                if (((from_bitField8_ & 0x00004000) == 0x00004000)) {
                    to_bitField8_ |= 0x00000080;
                }
                result.passwordsInBrowsers_ = passwordsInBrowsersBuilder;
                if (((from_bitField8_ & 0x00008000) == 0x00008000)) {
                    to_bitField8_ |= 0x00000100;
                }
                result.passwordsInVault_ = passwordsInVaultBuilder;
                if (((from_bitField8_ & 0x00010000) == 0x00010000)) {
                    to_bitField8_ |= 0x00000200;
                }
                result.passwordsVaultAge_ = passwordsVaultAgeBuilder;
                if (((from_bitField8_ & 0x00020000) == 0x00020000)) {
                    to_bitField8_ |= 0x00000400;
                }
                result.passwordsDaysSinceLastAutofill_ = passwordsDaysSinceLastAutofillBuilder;
                if (((from_bitField8_ & 0x00040000) == 0x00040000)) {
                    to_bitField8_ |= 0x00000800;
                }
                result.alphaLicensingStatus_ = alphaLicensingStatusBuilder;
                if (((from_bitField8_ & 0x00080000) == 0x00080000)) {
                    to_bitField8_ |= 0x00001000;
                }
                result.onlinePrivacyStatus_ = onlinePrivacyStatusBuilder;
                if (((from_bitField8_ & 0x00100000) == 0x00100000)) {
                    to_bitField8_ |= 0x00002000;
                }
                result.cleanupUninstalledFilesLeft_ = cleanupUninstalledFilesLeftBuilder;
                if (((from_bitField8_ & 0x00200000) == 0x00200000)) {
                    to_bitField8_ |= 0x00004000;
                }
                result.cleanupUninstalledProgramName_ = cleanupUninstalledProgramNameBuilder;
                if (((from_bitField8_ & 0x00400000) == 0x00400000)) {
                    to_bitField8_ |= 0x00008000;
                }
                result.daysSinceOpenMainWindow_ = daysSinceOpenMainWindowBuilder;
                if (((from_bitField8_ & 0x00800000) == 0x00800000)) {
                    to_bitField8_ |= 0x00010000;
                }
                result.cleanupLicensingStatus_ = cleanupLicensingStatusBuilder;
                if (((from_bitField8_ & 0x01000000) == 0x01000000)) {
                    to_bitField8_ |= 0x00020000;
                }
                result.passwordsRiskySitesTrigger_ = passwordsRiskySitesTriggerBuilder;
                if (((from_bitField8_ & 0x02000000) == 0x02000000)) {
                    to_bitField8_ |= 0x00040000;
                }
                result.nitroUI_ = nitroUIBuilder;
                // Eighth list field, flag at builder bitField8_ 0x04000000 (bit 282). It is
                // wrapped in a new com.google.protobuf.r before being shared with the result.
                if (((bitField8_ & 0x04000000) == 0x04000000)) {
                    availableTrialsBuilder = new com.google.protobuf.r(
                            availableTrialsBuilder);
                    // The literal 0xfbffffff is the same mask as ~0x04000000, so only the
                    // availableTrials flag is cleared and the other 31 bits of the live word are
                    // kept.
                    bitField8_ = (bitField8_ & 0xfbffffff);
                }
                result.availableTrials_ = availableTrialsBuilder;
                // The offset becomes 8. defaultSearchProviders is builder bitField8_ 0x08000000
                // (bit 283) and lands on message bitField8_ 0x80000 (bit 275).
                if (((from_bitField8_ & 0x08000000) == 0x08000000)) {
                    to_bitField8_ |= 0x00080000;
                }
                result.defaultSearchProviders_ = defaultSearchProvidersBuilder;
                if (((from_bitField8_ & 0x10000000) == 0x10000000)) {
                    to_bitField8_ |= 0x00100000;
                }
                result.rewakeningAvailable_ = rewakeningAvailableBuilder;
                // Ninth list field, flag at builder bitField8_ 0x20000000 (bit 285), with
                // rewakeningAvailable at bit 284 mapping to message bit 276 just before it.
                if (((bitField8_ & 0x20000000) == 0x20000000)) {
                    licensingSchemaBuilder = new com.google.protobuf.r(
                            licensingSchemaBuilder);
                    // 0xdfffffff equals ~0x20000000, so this clears only the licensingSchema flag
                    // in the live builder word.
                    bitField8_ = (bitField8_ & 0xdfffffff);
                }
                result.licensingSchema_ = licensingSchemaBuilder;
                // The offset becomes 9. passiveAvMode is builder bitField8_ 0x40000000 (bit 286)
                // and lands on message bitField8_ 0x200000 (bit 277).
                if (((from_bitField8_ & 0x40000000) == 0x40000000)) {
                    to_bitField8_ |= 0x00200000;
                }
                result.passiveAvMode_ = passiveAvModeBuilder;
                if (((from_bitField8_ & 0x80000000) == 0x80000000)) {
                    to_bitField8_ |= 0x00400000;
                }
                result.businessConsoleVersionPrimary_ = businessConsoleVersionPrimaryBuilder;
                // Builder bitField9_ begins. businessConsoleVersionSecondary is builder bit 288
                // and goes to message bit 279 (bitField8_ 0x00800000).
                if (((from_bitField9_ & 0x00000001) == 0x00000001)) {
                    to_bitField8_ |= 0x00800000;
                }
                result.businessConsoleVersionSecondary_ = businessConsoleVersionSecondaryBuilder;
                if (((from_bitField9_ & 0x00000002) == 0x00000002)) {
                    to_bitField8_ |= 0x01000000;
                }
                result.expiringFeatureCount_ = expiringFeatureCountBuilder;
                if (((from_bitField9_ & 0x00000004) == 0x00000004)) {
                    to_bitField8_ |= 0x02000000;
                }
                result.productVersionUpdate_ = productVersionUpdateBuilder;
                if (((from_bitField9_ & 0x00000008) == 0x00000008)) {
                    to_bitField8_ |= 0x04000000;
                }
                result.visitedDomain_ = visitedDomainBuilder;
                // Tenth list field, flag at builder bitField9_ 0x10 (bit 292); visitedDomain at
                // builder bit 291 is the last field mapped with offset 9, to message bit 282.
                if (((bitField9_ & 0x00000010) == 0x00000010)) {
                    activeProductsBuilder = new com.google.protobuf.r(
                            activeProductsBuilder);
                    bitField9_ = (bitField9_ & ~0x00000010);
                }
                result.activeProducts_ = activeProductsBuilder;
                // The offset becomes 10. vpsTriggeredURL is builder bitField9_ 0x20 (bit 293) and
                // lands on message bitField8_ 0x08000000 (bit 283).
                if (((from_bitField9_ & 0x00000020) == 0x00000020)) {
                    to_bitField8_ |= 0x08000000;
                }
                result.vpsTriggeredURL_ = vpsTriggeredURLBuilder;
                if (((from_bitField9_ & 0x00000040) == 0x00000040)) {
                    to_bitField8_ |= 0x10000000;
                }
                result.cleanupRiskySitesTrigger_ = cleanupRiskySitesTriggerBuilder;
                if (((from_bitField9_ & 0x00000080) == 0x00000080)) {
                    to_bitField8_ |= 0x20000000;
                }
                result.safeZoneVersionFrom_ = safeZoneVersionFromBuilder;
                if (((from_bitField9_ & 0x00000100) == 0x00000100)) {
                    to_bitField8_ |= 0x40000000;
                }
                result.safeZoneVersionTo_ = safeZoneVersionToBuilder;
                if (((from_bitField9_ & 0x00000200) == 0x00000200)) {
                    to_bitField8_ |= 0x80000000;
                }
                result.passwordsInBrowsersNumber_ = passwordsInBrowsersNumberBuilder;
                // Message bitField9_ begins with avgUpgrade: builder bitField9_ 0x400 (bit 298)
                // minus 10 gives bit 288.
                if (((from_bitField9_ & 0x00000400) == 0x00000400)) {
                    to_bitField9_ |= 0x00000001;
                }
                result.avgUpgrade_ = avgUpgradeBuilder;
                if (((from_bitField9_ & 0x00000800) == 0x00000800)) {
                    to_bitField9_ |= 0x00000002;
                }
                result.zenNetworkConnectionStatus_ = zenNetworkConnectionStatusBuilder;
                if (((from_bitField9_ & 0x00001000) == 0x00001000)) {
                    to_bitField9_ |= 0x00000004;
                }
                result.zenSourceID_ = zenSourceIDBuilder;
                if (((from_bitField9_ & 0x00002000) == 0x00002000)) {
                    to_bitField9_ |= 0x00000008;
                }
                result.zenDeviceCountWin_ = zenDeviceCountWinBuilder;
                if (((from_bitField9_ & 0x00004000) == 0x00004000)) {
                    to_bitField9_ |= 0x00000010;
                }
                result.zenDeviceCountMac_ = zenDeviceCountMacBuilder;
                if (((from_bitField9_ & 0x00008000) == 0x00008000)) {
                    to_bitField9_ |= 0x00000020;
                }
                result.zenDeviceCountAnd_ = zenDeviceCountAndBuilder;
                if (((from_bitField9_ & 0x00010000) == 0x00010000)) {
                    to_bitField9_ |= 0x00000040;
                }
                result.zenProductsRegistredToZenCount_ = zenProductsRegistredToZenCountBuilder;
                if (((from_bitField9_ & 0x00020000) == 0x00020000)) {
                    to_bitField9_ |= 0x00000080;
                }
                result.zenIdentifierZenId_ = zenIdentifierZenIdBuilder;
                if (((from_bitField9_ & 0x00040000) == 0x00040000)) {
                    to_bitField9_ |= 0x00000100;
                }
                result.zenIdentifierUserId_ = zenIdentifierUserIdBuilder;
                if (((from_bitField9_ & 0x00080000) == 0x00080000)) {
                    to_bitField9_ |= 0x00000200;
                }
                result.zenIdentifierMachineId_ = zenIdentifierMachineIdBuilder;
                if (((from_bitField9_ & 0x00100000) == 0x00100000)) {
                    to_bitField9_ |= 0x00000400;
                }
                result.zenOperatingSystem_ = zenOperatingSystemBuilder;
                if (((from_bitField9_ & 0x00200000) == 0x00200000)) {
                    to_bitField9_ |= 0x00000800;
                }
                result.zenLanguage_ = zenLanguageBuilder;
                if (((from_bitField9_ & 0x00400000) == 0x00400000)) {
                    to_bitField9_ |= 0x00001000;
                }
                result.zenVersion_ = zenVersionBuilder;
                if (((from_bitField9_ & 0x00800000) == 0x00800000)) {
                    to_bitField9_ |= 0x00002000;
                }
                result.zenDaysAfterInstallation_ = zenDaysAfterInstallationBuilder;
                if (((from_bitField9_ & 0x01000000) == 0x01000000)) {
                    to_bitField9_ |= 0x00004000;
                }
                result.zenFrequencyLimit_ = zenFrequencyLimitBuilder;
                if (((from_bitField9_ & 0x02000000) == 0x02000000)) {
                    to_bitField9_ |= 0x00008000;
                }
                result.zenId_ = zenIdBuilder;
                if (((from_bitField9_ & 0x04000000) == 0x04000000)) {
                    to_bitField9_ |= 0x00010000;
                }
                result.zenDeviceID_ = zenDeviceIDBuilder;
                if (((from_bitField9_ & 0x08000000) == 0x08000000)) {
                    to_bitField9_ |= 0x00020000;
                }
                result.bavAppState_ = bavAppStateBuilder;
                if (((from_bitField9_ & 0x10000000) == 0x10000000)) {
                    to_bitField9_ |= 0x00040000;
                }
                result.bavLicState_ = bavLicStateBuilder;
                if (((from_bitField9_ & 0x20000000) == 0x20000000)) {
                    to_bitField9_ |= 0x00080000;
                }
                result.bavLicType_ = bavLicTypeBuilder;
                if (((from_bitField9_ & 0x40000000) == 0x40000000)) {
                    to_bitField9_ |= 0x00100000;
                }
                result.bavDaysLicToExpire_ = bavDaysLicToExpireBuilder;
                if (((from_bitField9_ & 0x80000000) == 0x80000000)) {
                    to_bitField9_ |= 0x00200000;
                }
                result.bavProductType_ = bavProductTypeBuilder;
                // Builder bitField10_ begins. bavVersionPrimary is builder bit 320 and goes to
                // message bit 310 (bitField9_ 0x00400000).
                if (((from_bitField10_ & 0x00000001) == 0x00000001)) {
                    to_bitField9_ |= 0x00400000;
                }
                result.bavVersionPrimary_ = bavVersionPrimaryBuilder;
                if (((from_bitField10_ & 0x00000002) == 0x00000002)) {
                    to_bitField9_ |= 0x00800000;
                }
                result.bavVersionSecondary_ = bavVersionSecondaryBuilder;
                if (((from_bitField10_ & 0x00000004) == 0x00000004)) {
                    to_bitField9_ |= 0x01000000;
                }
                result.bavBuildNumber_ = bavBuildNumberBuilder;
                if (((from_bitField10_ & 0x00000008) == 0x00000008)) {
                    to_bitField9_ |= 0x02000000;
                }
                result.bavId_ = bavIdBuilder;
                if (((from_bitField10_ & 0x00000010) == 0x00000010)) {
                    to_bitField9_ |= 0x04000000;
                }
                result.aavAppState_ = aavAppStateBuilder;
                if (((from_bitField10_ & 0x00000020) == 0x00000020)) {
                    to_bitField9_ |= 0x08000000;
                }
                result.aavLicState_ = aavLicStateBuilder;
                if (((from_bitField10_ & 0x00000040) == 0x00000040)) {
                    to_bitField9_ |= 0x10000000;
                }
                result.aavLicType_ = aavLicTypeBuilder;
                if (((from_bitField10_ & 0x00000080) == 0x00000080)) {
                    to_bitField9_ |= 0x20000000;
                }
                result.aavProductType_ = aavProductTypeBuilder;
                if (((from_bitField10_ & 0x00000100) == 0x00000100)) {
                    to_bitField9_ |= 0x40000000;
                }
                result.aavInstalldDate_ = aavInstalldDateBuilder;
                if (((from_bitField10_ & 0x00000200) == 0x00000200)) {
                    to_bitField9_ |= 0x80000000;
                }
                result.aavExpirationDate_ = aavExpirationDateBuilder;
                // Message bitField10_ begins with aavDaysAfterInstallation: builder bitField10_
                // 0x400 (bit 330) minus 10 gives bit 320.
                if (((from_bitField10_ & 0x00000400) == 0x00000400)) {
                    to_bitField10_ |= 0x00000001;
                }
                result.aavDaysAfterInstallation_ = aavDaysAfterInstallationBuilder;
                if (((from_bitField10_ & 0x00000800) == 0x00000800)) {
                    to_bitField10_ |= 0x00000002;
                }
                result.aavDaysLicToExpire_ = aavDaysLicToExpireBuilder;
                if (((from_bitField10_ & 0x00001000) == 0x00001000)) {
                    to_bitField10_ |= 0x00000004;
                }
                result.aavDaysLicToDeath_ = aavDaysLicToDeathBuilder;
                if (((from_bitField10_ & 0x00002000) == 0x00002000)) {
                    to_bitField10_ |= 0x00000008;
                }
                result.aavSourceID_ = aavSourceIDBuilder;
                if (((from_bitField10_ & 0x00004000) == 0x00004000)) {
                    to_bitField10_ |= 0x00000010;
                }
                result.aavVersion_ = aavVersionBuilder;
                if (((from_bitField10_ & 0x00008000) == 0x00008000)) {
                    to_bitField10_ |= 0x00000020;
                }
                result.tuAppState_ = tuAppStateBuilder;
                if (((from_bitField10_ & 0x00010000) == 0x00010000)) {
                    to_bitField10_ |= 0x00000040;
                }
                result.tuLicState_ = tuLicStateBuilder;
                if (((from_bitField10_ & 0x00020000) == 0x00020000)) {
                    to_bitField10_ |= 0x00000080;
                }
                result.tuLicType_ = tuLicTypeBuilder;
                if (((from_bitField10_ & 0x00040000) == 0x00040000)) {
                    to_bitField10_ |= 0x00000100;
                }
                result.tuProductType_ = tuProductTypeBuilder;
                if (((from_bitField10_ & 0x00080000) == 0x00080000)) {
                    to_bitField10_ |= 0x00000200;
                }
                result.tuInstallDate_ = tuInstallDateBuilder;
                if (((from_bitField10_ & 0x00100000) == 0x00100000)) {
                    to_bitField10_ |= 0x00000400;
                }
                result.tuExpirationDate_ = tuExpirationDateBuilder;
                if (((from_bitField10_ & 0x00200000) == 0x00200000)) {
                    to_bitField10_ |= 0x00000800;
                }
                result.tuDaysAfterInstallation_ = tuDaysAfterInstallationBuilder;
                if (((from_bitField10_ & 0x00400000) == 0x00400000)) {
                    to_bitField10_ |= 0x00001000;
                }
                result.tuDaysLicToExpire_ = tuDaysLicToExpireBuilder;
                if (((from_bitField10_ & 0x00800000) == 0x00800000)) {
                    to_bitField10_ |= 0x00002000;
                }
                result.tuSourceId_ = tuSourceIdBuilder;
                if (((from_bitField10_ & 0x01000000) == 0x01000000)) {
                    to_bitField10_ |= 0x00004000;
                }
                result.tuVersion_ = tuVersionBuilder;
                if (((from_bitField10_ & 0x02000000) == 0x02000000)) {
                    to_bitField10_ |= 0x00008000;
                }
                result.wtuAppState_ = wtuAppStateBuilder;
                if (((from_bitField10_ & 0x04000000) == 0x04000000)) {
                    to_bitField10_ |= 0x00010000;
                }
                result.wtuGlobal_ = wtuGlobalBuilder;
                if (((from_bitField10_ & 0x08000000) == 0x08000000)) {
                    to_bitField10_ |= 0x00020000;
                }
                result.wtuSiteSafety_ = wtuSiteSafetyBuilder;
                if (((from_bitField10_ & 0x10000000) == 0x10000000)) {
                    to_bitField10_ |= 0x00040000;
                }
                result.wtuDoNotTrack_ = wtuDoNotTrackBuilder;
                if (((from_bitField10_ & 0x20000000) == 0x20000000)) {
                    to_bitField10_ |= 0x00080000;
                }
                result.wtuBrowserCleaner_ = wtuBrowserCleanerBuilder;
                if (((from_bitField10_ & 0x40000000) == 0x40000000)) {
                    to_bitField10_ |= 0x00100000;
                }
                result.wtuSecureSearch_ = wtuSecureSearchBuilder;
                if (((from_bitField10_ & 0x80000000) == 0x80000000)) {
                    to_bitField10_ |= 0x00200000;
                }
                result.vpnAppState_ = vpnAppStateBuilder;
                // Builder bitField11_ begins. slvpnAppState is builder bit 352 and goes to message
                // bit 342 (bitField10_ 0x00400000). Like the other booleans, its value is copied
                // whether or not the bit is set.
                if (((from_bitField11_ & 0x00000001) == 0x00000001)) {
                    to_bitField10_ |= 0x00400000;
                }
                result.slvpnAppState_ = slvpnAppStateBuilder;
                if (((from_bitField11_ & 0x00000002) == 0x00000002)) {
                    to_bitField10_ |= 0x00800000;
                }
                result.avgAccountId_ = avgAccountIdBuilder;
                if (((from_bitField11_ & 0x00000004) == 0x00000004)) {
                    to_bitField10_ |= 0x01000000;
                }
                result.isItunesInstalled_ = isItunesInstalledBuilder;
                if (((from_bitField11_ & 0x00000008) == 0x00000008)) {
                    to_bitField10_ |= 0x02000000;
                }
                result.slvpnLicState_ = slvpnLicStateBuilder;
                if (((from_bitField11_ & 0x00000010) == 0x00000010)) {
                    to_bitField10_ |= 0x04000000;
                }
                result.slvpnIsConnected_ = slvpnIsConnectedBuilder;
                if (((from_bitField11_ & 0x00000020) == 0x00000020)) {
                    to_bitField10_ |= 0x08000000;
                }
                result.slvpnDaysLicToExpire_ = slvpnDaysLicToExpireBuilder;
                if (((from_bitField11_ & 0x00000040) == 0x00000040)) {
                    to_bitField10_ |= 0x10000000;
                }
                result.slvpnLicRenewal_ = slvpnLicRenewalBuilder;
                if (((from_bitField11_ & 0x00000080) == 0x00000080)) {
                    to_bitField10_ |= 0x20000000;
                }
                result.secureLineInstalled_ = secureLineInstalledBuilder;
                if (((from_bitField11_ & 0x00000100) == 0x00000100)) {
                    to_bitField10_ |= 0x40000000;
                }
                result.browserExtensionStatus_ = browserExtensionStatusBuilder;
                if (((from_bitField11_ & 0x00000200) == 0x00000200)) {
                    to_bitField10_ |= 0x80000000;
                }
                result.zenMarketingId_ = zenMarketingIdBuilder;
                // Message bitField11_ begins with messagingId: builder bitField11_ 0x400 (bit 362)
                // minus 10 gives bit 352.
                if (((from_bitField11_ & 0x00000400) == 0x00000400)) {
                    to_bitField11_ |= 0x00000001;
                }
                result.messagingId_ = messagingIdBuilder;
                if (((from_bitField11_ & 0x00000800) == 0x00000800)) {
                    to_bitField11_ |= 0x00000002;
                }
                result.avRiskySitesTrigger_ = avRiskySitesTriggerBuilder;
                if (((from_bitField11_ & 0x00001000) == 0x00001000)) {
                    to_bitField11_ |= 0x00000004;
                }
                result.webCameraInstalled_ = webCameraInstalledBuilder;
                if (((from_bitField11_ & 0x00002000) == 0x00002000)) {
                    to_bitField11_ |= 0x00000008;
                }
                result.webCameraStarted_ = webCameraStartedBuilder;
                if (((from_bitField11_ & 0x00004000) == 0x00004000)) {
                    to_bitField11_ |= 0x00000010;
                }
                result.webCameraUsedMinutes_ = webCameraUsedMinutesBuilder;
                if (((from_bitField11_ & 0x00008000) == 0x00008000)) {
                    to_bitField11_ |= 0x00000020;
                }
                result.hijackedDNS_ = hijackedDNSBuilder;
                if (((from_bitField11_ & 0x00010000) == 0x00010000)) {
                    to_bitField11_ |= 0x00000040;
                }
                result.recommendationId_ = recommendationIdBuilder;
                if (((from_bitField11_ & 0x00020000) == 0x00020000)) {
                    to_bitField11_ |= 0x00000080;
                }
                result.numberOfLaunchedSmartScans_ = numberOfLaunchedSmartScansBuilder;
                if (((from_bitField11_ & 0x00040000) == 0x00040000)) {
                    to_bitField11_ |= 0x00000100;
                }
                result.numberOfDisplayedPerformanceScans_ = numberOfDisplayedPerformanceScansBuilder;
                if (((from_bitField11_ & 0x00080000) == 0x00080000)) {
                    to_bitField11_ |= 0x00000200;
                }
                result.numberOfDisplayedDataSensitiveScans_ = numberOfDisplayedDataSensitiveScansBuilder;
                if (((from_bitField11_ & 0x00100000) == 0x00100000)) {
                    to_bitField11_ |= 0x00000400;
                }
                result.businessConsoleType_ = businessConsoleTypeBuilder;
                if (((from_bitField11_ & 0x00200000) == 0x00200000)) {
                    to_bitField11_ |= 0x00000800;
                }
                result.businessConsoleReseller_ = businessConsoleResellerBuilder;
                // Eleventh list field, flag at builder bitField11_ 0x400000 (bit 374).
                // businessConsoleReseller just before it, builder bit 373, is the last field on
                // offset 10 and lands on message bit 363.
                if (((bitField11_ & 0x00400000) == 0x00400000)) {
                    businessConsoleTrialProductsBuilder = new com.google.protobuf.r(
                            businessConsoleTrialProductsBuilder);
                    bitField11_ = (bitField11_ & ~0x00400000);
                }
                result.businessConsoleTrialProducts_ = businessConsoleTrialProductsBuilder;
                // The offset becomes 11. driverUpdaterStatus is builder bitField11_ 0x800000 (bit
                // 375) and lands on message bitField11_ 0x1000 (bit 364).
                if (((from_bitField11_ & 0x00800000) == 0x00800000)) {
                    to_bitField11_ |= 0x00001000;
                }
                result.driverUpdaterStatus_ = driverUpdaterStatusBuilder;
                if (((from_bitField11_ & 0x01000000) == 0x01000000)) {
                    to_bitField11_ |= 0x00002000;
                }
                result.macCleanupLastDuplicateScan_ = macCleanupLastDuplicateScanBuilder;
                if (((from_bitField11_ & 0x02000000) == 0x02000000)) {
                    to_bitField11_ |= 0x00004000;
                }
                result.macCleanupDuplicateScanResults_ = macCleanupDuplicateScanResultsBuilder;
                if (((from_bitField11_ & 0x04000000) == 0x04000000)) {
                    to_bitField11_ |= 0x00008000;
                }
                result.macCleanupApplicationCaches_ = macCleanupApplicationCachesBuilder;
                if (((from_bitField11_ & 0x08000000) == 0x08000000)) {
                    to_bitField11_ |= 0x00010000;
                }
                result.macCleanupLogFiles_ = macCleanupLogFilesBuilder;
                if (((from_bitField11_ & 0x10000000) == 0x10000000)) {
                    to_bitField11_ |= 0x00020000;
                }
                result.macCleanupDownloads_ = macCleanupDownloadsBuilder;
                if (((from_bitField11_ & 0x20000000) == 0x20000000)) {
                    to_bitField11_ |= 0x00040000;
                }
                result.macCleanupTrash_ = macCleanupTrashBuilder;
                if (((from_bitField11_ & 0x40000000) == 0x40000000)) {
                    to_bitField11_ |= 0x00080000;
                }
                result.macCleanupXcodeTemporaries_ = macCleanupXcodeTemporariesBuilder;
                if (((from_bitField11_ & 0x80000000) == 0x80000000)) {
                    to_bitField11_ |= 0x00100000;
                }
                result.macCleanupExternalDriveJunk_ = macCleanupExternalDriveJunkBuilder;
                // Builder bitField12_ begins. driverUpdaterLicenseStatus is builder bit 384 and
                // goes to message bit 373 (bitField11_ 0x00200000).
                if (((from_bitField12_ & 0x00000001) == 0x00000001)) {
                    to_bitField11_ |= 0x00200000;
                }
                result.driverUpdaterLicenseStatus_ = driverUpdaterLicenseStatusBuilder;
                if (((from_bitField12_ & 0x00000002) == 0x00000002)) {
                    to_bitField11_ |= 0x00400000;
                }
                result.cleanupStatus_ = cleanupStatusBuilder;
                if (((from_bitField12_ & 0x00000004) == 0x00000004)) {
                    to_bitField11_ |= 0x00800000;
                }
                result.monitorName_ = monitorNameBuilder;
                if (((from_bitField12_ & 0x00000008) == 0x00000008)) {
                    to_bitField11_ |= 0x01000000;
                }
                result.ptsRiskySitesTrigger_ = ptsRiskySitesTriggerBuilder;
                if (((from_bitField12_ & 0x00000010) == 0x00000010)) {
                    to_bitField11_ |= 0x02000000;
                }
                result.secureBrowserInstalled_ = secureBrowserInstalledBuilder;
                if (((from_bitField12_ & 0x00000020) == 0x00000020)) {
                    to_bitField11_ |= 0x04000000;
                }
                result.junkPrograms_ = junkProgramsBuilder;
                if (((from_bitField12_ & 0x00000040) == 0x00000040)) {
                    to_bitField11_ |= 0x08000000;
                }
                result.pCHealthProblems_ = pCHealthProblemsBuilder;
                if (((from_bitField12_ & 0x00000080) == 0x00000080)) {
                    to_bitField11_ |= 0x10000000;
                }
                result.programsSlowingDown_ = programsSlowingDownBuilder;
                if (((from_bitField12_ & 0x00000100) == 0x00000100)) {
                    to_bitField11_ |= 0x20000000;
                }
                result.applicationType_ = applicationTypeBuilder;
                if (((from_bitField12_ & 0x00000200) == 0x00000200)) {
                    to_bitField11_ |= 0x40000000;
                }
                result.windowsSecurityCenterStatus_ = windowsSecurityCenterStatusBuilder;
                if (((from_bitField12_ & 0x00000400) == 0x00000400)) {
                    to_bitField11_ |= 0x80000000;
                }
                result.windowsSecurityCenterActive_ = windowsSecurityCenterActiveBuilder;
                // Message bitField12_ begins with numberOfSensitiveDataScanFiles: builder
                // bitField12_ 0x800 (bit 395) minus 11 gives bit 384.
                if (((from_bitField12_ & 0x00000800) == 0x00000800)) {
                    to_bitField12_ |= 0x00000001;
                }
                result.numberOfSensitiveDataScanFiles_ = numberOfSensitiveDataScanFilesBuilder;
                if (((from_bitField12_ & 0x00001000) == 0x00001000)) {
                    to_bitField12_ |= 0x00000002;
                }
                result.freeDiskSpace_ = freeDiskSpaceBuilder;
                if (((from_bitField12_ & 0x00002000) == 0x00002000)) {
                    to_bitField12_ |= 0x00000004;
                }
                result.triggeredByComponent_ = triggeredByComponentBuilder;
                if (((from_bitField12_ & 0x00004000) == 0x00004000)) {
                    to_bitField12_ |= 0x00000008;
                }
                result.secureBrowserInstallTime_ = secureBrowserInstallTimeBuilder;
                if (((from_bitField12_ & 0x00008000) == 0x00008000)) {
                    to_bitField12_ |= 0x00000010;
                }
                result.secureBrowserUninstallTime_ = secureBrowserUninstallTimeBuilder;
                if (((from_bitField12_ & 0x00010000) == 0x00010000)) {
                    to_bitField12_ |= 0x00000020;
                }
                result.uUID_ = uUIDBuilder;
                if (((from_bitField12_ & 0x00020000) == 0x00020000)) {
                    to_bitField12_ |= 0x00000040;
                }
                result.activeCampaigns_ = activeCampaignsBuilder;
                if (((from_bitField12_ & 0x00040000) == 0x00040000)) {
                    to_bitField12_ |= 0x00000080;
                }
                result.avgHardwareId_ = avgHardwareIdBuilder;
                if (((from_bitField12_ & 0x00080000) == 0x00080000)) {
                    to_bitField12_ |= 0x00000100;
                }
                result.activeTests_ = activeTestsBuilder;
                if (((from_bitField12_ & 0x00100000) == 0x00100000)) {
                    to_bitField12_ |= 0x00000200;
                }
                result.allowCaching_ = allowCachingBuilder;
                if (((from_bitField12_ & 0x00200000) == 0x00200000)) {
                    to_bitField12_ |= 0x00000400;
                }
                result.configurationId_ = configurationIdBuilder;
                if (((from_bitField12_ & 0x00400000) == 0x00400000)) {
                    to_bitField12_ |= 0x00000800;
                }
                result.applicationGuid_ = applicationGuidBuilder;
                if (((from_bitField12_ & 0x00800000) == 0x00800000)) {
                    to_bitField12_ |= 0x00001000;
                }
                result.campaignCategory_ = campaignCategoryBuilder;
                if (((from_bitField12_ & 0x01000000) == 0x01000000)) {
                    to_bitField12_ |= 0x00002000;
                }
                result.cleanupScanOnlyMode_ = cleanupScanOnlyModeBuilder;
                if (((from_bitField12_ & 0x02000000) == 0x02000000)) {
                    to_bitField12_ |= 0x00004000;
                }
                result.activePasswordsUser_ = activePasswordsUserBuilder;
                if (((from_bitField12_ & 0x04000000) == 0x04000000)) {
                    to_bitField12_ |= 0x00008000;
                }
                result.trackOffStatus_ = trackOffStatusBuilder;
                if (((from_bitField12_ & 0x08000000) == 0x08000000)) {
                    to_bitField12_ |= 0x00010000;
                }
                result.leakedBrowserPasswords_ = leakedBrowserPasswordsBuilder;
                if (((from_bitField12_ & 0x10000000) == 0x10000000)) {
                    to_bitField12_ |= 0x00020000;
                }
                result.gaCustomerId_ = gaCustomerIdBuilder;
                // Twelfth list field, flag at builder bitField12_ 0x20000000 (bit 413).
                // gaCustomerId at builder bit 412 is the last field on offset 11 and maps to
                // message bit 401.
                if (((bitField12_ & 0x20000000) == 0x20000000)) {
                    activeFeaturesBuilder = new com.google.protobuf.r(
                            activeFeaturesBuilder);
                    // As with licensingSchema, 0xdfffffff is ~0x20000000, so only this list's flag
                    // is cleared in the live word.
                    bitField12_ = (bitField12_ & 0xdfffffff);
                }
                result.activeFeatures_ = activeFeaturesBuilder;
                // The offset becomes 12. daysFromLastOffer is builder bitField12_ 0x40000000 (bit
                // 414) and lands on message bitField12_ 0x40000 (bit 402).
                if (((from_bitField12_ & 0x40000000) == 0x40000000)) {
                    to_bitField12_ |= 0x00040000;
                }
                result.daysFromLastOffer_ = daysFromLastOfferBuilder;
                if (((from_bitField12_ & 0x80000000) == 0x80000000)) {
                    to_bitField12_ |= 0x00080000;
                }
                result.windowsSecurityCenterInformation_ = windowsSecurityCenterInformationBuilder;
                // Builder bitField13_ begins. windowsSecurityCenterAvCategory is builder bit 416
                // and goes to message bit 404 (bitField12_ 0x100000).
                if (((from_bitField13_ & 0x00000001) == 0x00000001)) {
                    to_bitField12_ |= 0x00100000;
                }
                result.windowsSecurityCenterAvCategory_ = windowsSecurityCenterAvCategoryBuilder;
                if (((from_bitField13_ & 0x00000002) == 0x00000002)) {
                    to_bitField12_ |= 0x00200000;
                }
                result.windowsSecurityCenterAvCategoryValues_ = windowsSecurityCenterAvCategoryValuesBuilder;
                // Thirteenth and last list field, flag at builder bitField13_ 0x4 (bit 418). Every
                // scalar copied after it uses the final offset of 13.
                if (((bitField13_ & 0x00000004) == 0x00000004)) {
                    antivirusIDRecordsValuesBuilder = new com.google.protobuf.r(
                            antivirusIDRecordsValuesBuilder);
                    bitField13_ = (bitField13_ & ~0x00000004);
                }
                result.antivirusIDRecordsValues_ = antivirusIDRecordsValuesBuilder;
                // The offset becomes 13. antivirusIDRecords is builder bitField13_ 0x8 (bit 419)
                // and lands on message bitField12_ 0x400000 (bit 406).
                if (((from_bitField13_ & 0x00000008) == 0x00000008)) {
                    to_bitField12_ |= 0x00400000;
                }
                result.antivirusIDRecords_ = antivirusIDRecordsBuilder;
                if (((from_bitField13_ & 0x00000010) == 0x00000010)) {
                    to_bitField12_ |= 0x00800000;
                }
                result.vpnIDRecordsValues_ = vpnIDRecordsValuesBuilder;
                if (((from_bitField13_ & 0x00000020) == 0x00000020)) {
                    to_bitField12_ |= 0x01000000;
                }
                result.operatingSystemType_ = operatingSystemTypeBuilder;
                if (((from_bitField13_ & 0x00000040) == 0x00000040)) {
                    to_bitField12_ |= 0x02000000;
                }
                result.lastTipName_ = lastTipNameBuilder;
                if (((from_bitField13_ & 0x00000080) == 0x00000080)) {
                    to_bitField12_ |= 0x04000000;
                }
                result.installedProductsId_ = installedProductsIdBuilder;
                if (((from_bitField13_ & 0x00000100) == 0x00000100)) {
                    to_bitField12_ |= 0x08000000;
                }
                result.activeSegments_ = activeSegmentsBuilder;
                if (((from_bitField13_ & 0x00000200) == 0x00000200)) {
                    to_bitField12_ |= 0x10000000;
                }
                result.extensionGuid_ = extensionGuidBuilder;
                if (((from_bitField13_ & 0x00000400) == 0x00000400)) {
                    to_bitField12_ |= 0x20000000;
                }
                result.installationTimestamp_ = installationTimestampBuilder;
                if (((from_bitField13_ & 0x00000800) == 0x00000800)) {
                    to_bitField12_ |= 0x40000000;
                }
                result.cleanupBrowserName_ = cleanupBrowserNameBuilder;
                if (((from_bitField13_ & 0x00001000) == 0x00001000)) {
                    to_bitField12_ |= 0x80000000;
                }
                result.cleanupBrowserHistory_ = cleanupBrowserHistoryBuilder;
                // Message bitField13_ begins with cleanupTrackingCookies: builder bitField13_
                // 0x2000 (bit 429) minus 13 gives bit 416.
                if (((from_bitField13_ & 0x00002000) == 0x00002000)) {
                    to_bitField13_ |= 0x00000001;
                }
                result.cleanupTrackingCookies_ = cleanupTrackingCookiesBuilder;
                if (((from_bitField13_ & 0x00004000) == 0x00004000)) {
                    to_bitField13_ |= 0x00000002;
                }
                result.cleanupDownloadHistory_ = cleanupDownloadHistoryBuilder;
                if (((from_bitField13_ & 0x00008000) == 0x00008000)) {
                    to_bitField13_ |= 0x00000004;
                }
                result.cleanupOtherCookies_ = cleanupOtherCookiesBuilder;
                if (((from_bitField13_ & 0x00010000) == 0x00010000)) {
                    to_bitField13_ |= 0x00000008;
                }
                result.cleanupBrowserCache_ = cleanupBrowserCacheBuilder;
                if (((from_bitField13_ & 0x00020000) == 0x00020000)) {
                    to_bitField13_ |= 0x00000010;
                }
                result.cleanupSlowDownSeverity_ = cleanupSlowDownSeverityBuilder;
                if (((from_bitField13_ & 0x00040000) == 0x00040000)) {
                    to_bitField13_ |= 0x00000020;
                }
                // Although the name starts with is, this value is copied as whatever the builder
                // field holds (a long on the message side), and its presence bit bitField13_ 0x20
                // is set independently of that value.
                result.isThirdPartyOfferEnabled_ =
                        isThirdPartyOfferEnabledBuilder;
                if (((from_bitField13_ & 0x00080000) == 0x00080000)) {
                    to_bitField13_ |= 0x00000040;
                }
                result.isProductDevelopmentResearchEnabled_ =
                        isProductDevelopmentResearchEnabledBuilder;
                if (((from_bitField13_ & 0x00100000) == 0x00100000)) {
                    to_bitField13_ |= 0x00000080;
                }
                result.activeFireWall_ = activeFireWallBuilder;
                if (((from_bitField13_ & 0x00200000) == 0x00200000)) {
                    to_bitField13_ |= 0x00000100;
                }
                result.browsingHistoryInLastSixtyDays_ =
                        browsingHistoryInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x00400000) == 0x00400000)) {
                    to_bitField13_ |= 0x00000200;
                }
                result.trackingCookiesInLastSixtyDays_ =
                        trackingCookiesInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x00800000) == 0x00800000)) {
                    to_bitField13_ |= 0x00000400;
                }
                result.downloadHistoryInLastSixtyDays_ =
                        downloadHistoryInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x01000000) == 0x01000000)) {
                    to_bitField13_ |= 0x00000800;
                }
                result.removedCacheInLastSixtyDays_ = removedCacheInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x02000000) == 0x02000000)) {
                    to_bitField13_ |= 0x00001000;
                }
                result.slowingDownAppsInLastSixtyDays_ =
                        slowingDownAppsInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x04000000) == 0x04000000)) {
                    to_bitField13_ |= 0x00002000;
                }
                result.pCHealthProblemsInLastSixtyDays_ =
                        pCHealthProblemsInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x08000000) == 0x08000000)) {
                    to_bitField13_ |= 0x00004000;
                }
                result.brokenRegistryInLastSixtyDays_ =
                        brokenRegistryInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x10000000) == 0x10000000)) {
                    to_bitField13_ |= 0x00008000;
                }
                result.systemJunkInLastSixtyDays_ = systemJunkInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x20000000) == 0x20000000)) {
                    to_bitField13_ |= 0x00010000;
                }
                result.browsingHistoryInLastYear_ = browsingHistoryInLastYearBuilder;
                if (((from_bitField13_ & 0x40000000) == 0x40000000)) {
                    to_bitField13_ |= 0x00020000;
                }
                result.trackingCookiesInLastYear_ = trackingCookiesInLastYearBuilder;
                if (((from_bitField13_ & 0x80000000) == 0x80000000)) {
                    to_bitField13_ |= 0x00040000;
                }
                result.downloadHistoryInLastYear_ = downloadHistoryInLastYearBuilder;
                // Builder bitField14_ begins, the only builder word with no message word of the
                // same number. removedCacheInLastYear is builder bit 448 and goes to message bit
                // 435 (bitField13_ 0x80000).
                if (((from_bitField14_ & 0x00000001) == 0x00000001)) {
                    to_bitField13_ |= 0x00080000;
                }
                result.removedCacheInLastYear_ = removedCacheInLastYearBuilder;
                if (((from_bitField14_ & 0x00000002) == 0x00000002)) {
                    to_bitField13_ |= 0x00100000;
                }
                result.slowingDownAppsInLastYear_ = slowingDownAppsInLastYearBuilder;
                if (((from_bitField14_ & 0x00000004) == 0x00000004)) {
                    to_bitField13_ |= 0x00200000;
                }
                result.pCHealthProblemsInLastYear_ = pCHealthProblemsInLastYearBuilder;
                if (((from_bitField14_ & 0x00000008) == 0x00000008)) {
                    to_bitField13_ |= 0x00400000;
                }
                result.brokenRegistryInLastYear_ = brokenRegistryInLastYearBuilder;
                if (((from_bitField14_ & 0x00000010) == 0x00000010)) {
                    to_bitField13_ |= 0x00800000;
                }
                result.systemJunkInLastYear_ = systemJunkInLastYearBuilder;
                if (((from_bitField14_ & 0x00000020) == 0x00000020)) {
                    to_bitField13_ |= 0x01000000;
                }
                result.highlySlowingDownAppsInLastSixtyDays_ =
                        highlySlowingDownAppsInLastSixtyDaysBuilder;
                if (((from_bitField14_ & 0x00000040) == 0x00000040)) {
                    to_bitField13_ |= 0x02000000;
                }
                result.highlySlowingDownAppsInLastYear_ =
                        highlySlowingDownAppsInLastYearBuilder;
                if (((from_bitField14_ & 0x00000080) == 0x00000080)) {
                    to_bitField13_ |= 0x04000000;
                }
                result.cleanupAppName_ = cleanupAppNameBuilder;
                if (((from_bitField14_ & 0x00000100) == 0x00000100)) {
                    to_bitField13_ |= 0x08000000;
                }
                result.timeSinceLastCrossOfferMesage_ =
                        timeSinceLastCrossOfferMesageBuilder;
                // Last presence test: builder bitField14_ 0x200 (bit 457) gives message
                // bitField13_ 0x10000000 (bit 444). Builder bitField14_ bits above 0x200 are never
                // read here.
                if (((from_bitField14_ & 0x00000200) == 0x00000200)) {
                    to_bitField13_ |= 0x10000000;
                }
                // Final value copy; like all the others it happens even when the presence bit
                // above was left clear.
                result.numberOfGeekApps_ = numberOfGeekAppsBuilder;
                // Packed words are stored only after every value has been copied, replacing
                // whatever the builder-taking constructor left in them. Any message bit whose
                // builder bit was clear in the snapshot ends up zero.
                result.bitField0_ = to_bitField0_;
                result.bitField1_ = to_bitField1_;
                result.bitField2_ = to_bitField2_;
                result.bitField3_ = to_bitField3_;
                result.bitField4_ = to_bitField4_;
                result.bitField5_ = to_bitField5_;
                result.bitField6_ = to_bitField6_;
                result.bitField7_ = to_bitField7_;
                result.bitField8_ = to_bitField8_;
                result.bitField9_ = to_bitField9_;
                result.bitField10_ = to_bitField10_;
                result.bitField11_ = to_bitField11_;
                result.bitField12_ = to_bitField12_;
                result.bitField13_ = to_bitField13_;
                // The result is returned without any isInitialized check; only build adds that
                // check. The caller now shares every wrapped list with this builder.
                return result;
            }

            /**
             * Reports the shared default message through ProductStatus.getDefaultInstance,
             * independent of anything staged in this builder.
             */
            @Override
            public ProductStatus getDefaultInstanceForType() {
                return ProductStatus.getDefaultInstance();
            }

            // Copies every field that is set in the given message into this builder.
            public Builder mergeFrom(ProductStatus other) {
                // Identity shortcut: merging the shared default instance returns at once without
                // running hundreds of has checks. A null argument fails this comparison and then
                // throws NullPointerException on other.hasProduct(), so callers must pass a real
                // message.
                if (other == ProductStatus.getDefaultInstance()) {
                    return this;
                }
                // Pattern for setter-merged fields: the value from other overwrites whatever the
                // builder held, and a field other has not set keeps the builder's current value.
                // Every block touches a different field and a different bit, so the order of
                // blocks does not change the result; it follows field order only to keep the bit
                // positions readable.
                if (other.hasProduct()) {
                    setProduct(other.getProduct());
                }
                if (other.hasProductVersionPrimary()) {
                    setProductVersionPrimary(other.getProductVersionPrimary());
                }
                if (other.hasProductVersionSecondary()) {
                    setProductVersionSecondary(other.getProductVersionSecondary());
                }
                if (other.hasProductBuildNumber()) {
                    setProductBuildNumber(other.getProductBuildNumber());
                }
                // Repeated fields append instead of replacing. If the builder holds buildName [a]
                // and other holds [b, c], the builder ends with [a, b, c]. If other's list is
                // empty the whole block is skipped, so an empty source never clears anything.
                if (!other.buildName_.isEmpty()) {
                    // When the builder's list is empty, it takes other's list reference instead of
                    // copying the elements. The builder and the message then share one list object
                    // until something replaces the builder's reference.
                    if (buildName.isEmpty()) {
                        buildName = other.buildName_;
                        // -17 equals ~16 in two's complement, since ~x is -x - 1. The AND clears
                        // only bit 4 of bitField0, the buildName bit: product, the two version
                        // parts and the build number hold bits 0 to 3 before it.
                        bitField0 &= -17;
                    } else {
                        // In this method, appending is always preceded by the matching
                        // ensure...IsMutable call. That holds for every repeated field below as
                        // well, so addAll is never applied without that call first.
                        ensureBuildNameIsMutable();
                        buildName.addAll(other.buildName_);
                    }
                }
                if (other.hasLicensesCount()) {
                    setLicensesCount(other.getLicensesCount());
                }
                if (other.hasLicenseSubscriptionLength()) {
                    setLicenseSubscriptionLength(other.getLicenseSubscriptionLength());
                }
                if (other.hasLicensingStage()) {
                    setLicensingStage(other.getLicensingStage());
                }
                if (other.hasRemainingDaysUntilExpiration()) {
                    setRemainingDaysUntilExpiration(other.getRemainingDaysUntilExpiration());
                }
                if (other.hasProgramLanguageIsoCode()) {
                    // Worked bit position: 512 is 1 << 9. Counting fields in order gives product
                    // 0, version primary 1, secondary 2, build number 3, buildName 4,
                    // licensesCount 5, subscription length 6, licensing stage 7, remaining days 8,
                    // and this field 9.
                    bitField0 |= 512;
                    programLanguageIsoCode = other.programLanguageIsoCode_;
                }
                if (other.hasOsRegionalSettings()) {
                    // 1024 is 1 << 10, the next slot after programLanguageIsoCode. The builder
                    // field is spelled oSRegionalSettings while the has method is
                    // hasOsRegionalSettings; both spellings are used as written.
                    bitField0 |= 1024;
                    oSRegionalSettings = other.oSRegionalSettings_;
                }
                // oSVersion is repeated and takes bit 11. The adopt branch below clears it with
                // -2049, which is ~2048, so the scalar bits 9 and 10 just set above are kept.
                if (!other.oSVersion_.isEmpty()) {
                    if (oSVersion.isEmpty()) {
                        oSVersion = other.oSVersion_;
                        bitField0 &= -2049;
                    } else {
                        ensureOSVersionIsMutable();
                        oSVersion.addAll(other.oSVersion_);
                    }
                }
                if (other.hasScreenResolutionWidth()) {
                    setScreenResolutionWidth(other.getScreenResolutionWidth());
                }
                if (other.hasScreenResolutionHeight()) {
                    setScreenResolutionHeight(other.getScreenResolutionHeight());
                }
                if (other.hasElement()) {
                    setElement(other.getElement());
                }
                if (other.hasIsChromeInstalledByAvast()) {
                    // 32768 is 1 << 15. Screen width, screen height and element hold bits 12 to 14
                    // between oSVersion at 11 and this field.
                    bitField0 |= 32768;
                    isChromeInstalledByAvast = other.isChromeInstalledByAvast_;
                }
                if (other.hasInstallationAge()) {
                    setInstallationAge(other.getInstallationAge());
                }
                if (other.hasVirusesCount()) {
                    setVirusesCount(other.getVirusesCount());
                }
                if (other.hasWebshieldVirusesCount()) {
                    setWebshieldVirusesCount(other.getWebshieldVirusesCount());
                }
                if (other.hasOnDemandScansCount()) {
                    setOnDemandScansCount(other.getOnDemandScansCount());
                }
                if (other.hasTrialPeriodLength()) {
                    setTrialPeriodLength(other.getTrialPeriodLength());
                }
                if (other.hasProgramLanguage()) {
                    setProgramLanguage(other.getProgramLanguage());
                }
                if (other.hasLicenseNumber()) {
                    // 4194304 is 1 << 22 of bitField0. The setter-merged fields from
                    // installationAge to programLanguage fill bits 16 to 21 before it.
                    bitField0 |= 4194304;
                    licenseNumber = other.licenseNumber_;
                }
                if (other.hasCreditAlertId()) {
                    setCreditAlertId(other.getCreditAlertId());
                }
                if (other.hasCreditMonitor()) {
                    bitField0 |= 16777216;
                    creditMonitor = other.creditMonitor_;
                }
                if (other.hasUserEmail()) {
                    bitField0 |= 33554432;
                    userEmail = other.userEmail_;
                }
                if (other.hasIsConnectedToManagedConsole()) {
                    setIsConnectedToManagedConsole(other.getIsConnectedToManagedConsole());
                }
                if (other.hasExpiringLicensesCount()) {
                    setExpiringLicensesCount(other.getExpiringLicensesCount());
                }
                if (other.hasVirusName()) {
                    // virusName, processName and blockedObject take bits 28, 29 and 30 (268435456,
                    // 536870912, 1073741824). licenseType is then set through its setter and fills
                    // bit 31, the last slot of bitField0.
                    bitField0 |= 268435456;
                    virusName = other.virusName_;
                }
                if (other.hasProcessName()) {
                    bitField0 |= 536870912;
                    processName = other.processName_;
                }
                if (other.hasBlockedObject()) {
                    bitField0 |= 1073741824;
                    blockedObject = other.blockedObject_;
                }
                if (other.hasLicenseType()) {
                    setLicenseType(other.getLicenseType());
                }
                if (other.hasWifiNetworkName()) {
                    // After 32 fields bitField0 is full, so numbering restarts at bit 0 of
                    // bitField1. wifiNetworkName is therefore field slot 32 overall; actionType
                    // follows at bit 1 and flashVersion at bit 2.
                    bitField1 |= 1;
                    wifiNetworkName = other.wifiNetworkName_;
                }
                if (other.hasActionType()) {
                    setActionType(other.getActionType());
                }
                if (!other.flashVersion_.isEmpty()) {
                    if (flashVersion.isEmpty()) {
                        flashVersion = other.flashVersion_;
                        // -5 is ~4, clearing bit 2 of bitField1 for the flashVersion list.
                        // Clearing it does not disturb wifiNetworkName at bit 0, which may have
                        // been set a few lines earlier in this same call.
                        bitField1 &= -5;
                    } else {
                        ensureFlashVersionIsMutable();
                        flashVersion.addAll(other.flashVersion_);
                    }
                }
                if (other.hasCreditAlertStatus()) {
                    setCreditAlertStatus(other.getCreditAlertStatus());
                }
                if (other.hasBuildId()) {
                    // 16 is 1 << 4. creditAlertStatus, merged through its setter, holds bit 3
                    // between flashVersion and this field.
                    bitField1 |= 16;
                    buildId = other.buildId_;
                }
                if (other.hasScannedFilesCount()) {
                    setScannedFilesCount(other.getScannedFilesCount());
                }
                if (other.hasInfectedFilesCount()) {
                    setInfectedFilesCount(other.getInfectedFilesCount());
                }
                if (other.hasScannedMailsCount()) {
                    setScannedMailsCount(other.getScannedMailsCount());
                }
                if (other.hasInfectedMailsCount()) {
                    setInfectedMailsCount(other.getInfectedMailsCount());
                }
                if (other.hasScannedWebsitesCount()) {
                    setScannedWebsitesCount(other.getScannedWebsitesCount());
                }
                if (other.hasInfectedWebsitesCount()) {
                    setInfectedWebsitesCount(other.getInfectedWebsitesCount());
                }
                if (other.hasIsMonthlyReportActive()) {
                    setIsMonthlyReportActive(other.getIsMonthlyReportActive());
                }
                if (other.hasOnDemandScannedFilesCount()) {
                    setOnDemandScannedFilesCount(other.getOnDemandScannedFilesCount());
                }
                if (other.hasOnDemandInfectedFilesCount()) {
                    setOnDemandInfectedFilesCount(other.getOnDemandInfectedFilesCount());
                }
                if (other.hasSizeOfScannedFiles()) {
                    setSizeOfScannedFiles(other.getSizeOfScannedFiles());
                }
                if (other.hasUserGroupId()) {
                    // 32768 is bit 15 of bitField1. The scan and size counters from
                    // scannedFilesCount to sizeOfScannedFiles occupy bits 5 to 14 and reach the
                    // builder only through their setters.
                    bitField1 |= 32768;
                    userGroupId = other.userGroupId_;
                }
                if (other.hasRedirectUrl()) {
                    bitField1 |= 65536;
                    redirectUrl = other.redirectUrl_;
                }
                if (other.hasSoftTrialExpirationDate()) {
                    setSoftTrialExpirationDate(other.getSoftTrialExpirationDate());
                }
                if (other.hasSoftTrialSwitchDate()) {
                    setSoftTrialSwitchDate(other.getSoftTrialSwitchDate());
                }
                if (other.hasAvastAccountStatus()) {
                    setAvastAccountStatus(other.getAvastAccountStatus());
                }
                if (other.hasAvastAccountEmail()) {
                    // avastAccountEmail, avastAccountMachineId and computerName occupy bits 20, 21
                    // and 22 in a row. resellerId, merged through its setter, sits at 23 before
                    // hardwareGuid at 24.
                    bitField1 |= 1048576;
                    avastAccountEmail = other.avastAccountEmail_;
                }
                if (other.hasAvastAccountMachineId()) {
                    bitField1 |= 2097152;
                    avastAccountMachineId = other.avastAccountMachineId_;
                }
                if (other.hasComputerName()) {
                    bitField1 |= 4194304;
                    computerName = other.computerName_;
                }
                if (other.hasResellerId()) {
                    setResellerId(other.getResellerId());
                }
                if (other.hasHardwareGuid()) {
                    bitField1 |= 16777216;
                    hardwareGuid = other.hardwareGuid_;
                }
                if (other.hasRegistrationGuid()) {
                    bitField1 |= 33554432;
                    registrationGuid = other.registrationGuid_;
                }
                if (other.hasAffinityBrandingId()) {
                    setAffinityBrandingId(other.getAffinityBrandingId());
                }
                if (other.hasOtherAvastProducts()) {
                    bitField1 |= 134217728;
                    otherAvastProducts = other.otherAvastProducts_;
                }
                if (other.hasSessionId()) {
                    bitField1 |= 268435456;
                    sessionId = other.sessionId_;
                }
                if (other.hasRamSize()) {
                    bitField1 |= 536870912;
                    // The source field is rAMSize_ and the builder field is rAMSize, while the has
                    // method is hasRamSize. cPURating below mirrors the same mismatch; keep the
                    // spellings exactly as they are.
                    rAMSize = other.rAMSize_;
                }
                if (other.hasCpuRating()) {
                    bitField1 |= 1073741824;
                    cPURating = other.cPURating_;
                }
                if (other.hasWindowsExperienceIndex()) {
                    // Integer.MIN_VALUE has only bit 31 set, since 1 << 31 overflows to that
                    // value. windowsExperienceIndex is therefore the 32nd and last field tracked
                    // in bitField1.
                    bitField1 |= Integer.MIN_VALUE;
                    windowsExperienceIndex = other.windowsExperienceIndex_;
                }
                if (other.hasActiveDirectoryPCsCount()) {
                    // First field tracked in bitField2, slot 64 overall. The following
                    // franceBussinessRegistrationType keeps its spelling and takes bit 1.
                    bitField2 |= 1;
                    activeDirectoryPCsCount = other.activeDirectoryPCsCount_;
                }
                if (other.hasFranceBussinessRegistrationType()) {
                    bitField2 |= 2;
                    franceBussinessRegistrationType = other.franceBussinessRegistrationType_;
                }
                if (other.hasSoftTrialInstallationSource()) {
                    setSoftTrialInstallationSource(other.getSoftTrialInstallationSource());
                }
                if (other.hasInstallationDiscId()) {
                    setInstallationDiscId(other.getInstallationDiscId());
                }
                if (other.hasSecureLineLicenseId()) {
                    // 16 is bit 4 of bitField2. softTrialInstallationSource and installationDiscId
                    // are merged through setters at bits 2 and 3.
                    bitField2 |= 16;
                    secureLineLicenseId = other.secureLineLicenseId_;
                }
                if (other.hasSecureLineLicenseStatus()) {
                    setSecureLineLicenseStatus(other.getSecureLineLicenseStatus());
                }
                if (other.hasSecureLineExpirationDaysRemaining()) {
                    setSecureLineExpirationDaysRemaining(other.getSecureLineExpirationDaysRemaining());
                }
                if (other.hasSecureLineLicenseType()) {
                    setSecureLineLicenseType(other.getSecureLineLicenseType());
                }
                if (other.hasSecureLineConnectionStatus()) {
                    setSecureLineConnectionStatus(other.getSecureLineConnectionStatus());
                }
                if (other.hasInterstitialId()) {
                    // interstitialId, activationCodeStatus, redirectRefreshCode, geoIp and
                    // timezone fill bits 9 through 13 consecutively, each doubling the previous
                    // mask from 512 to 8192.
                    bitField2 |= 512;
                    interstitialId = other.interstitialId_;
                }
                if (other.hasActivationCodeStatus()) {
                    bitField2 |= 1024;
                    activationCodeStatus = other.activationCodeStatus_;
                }
                if (other.hasRedirectRefreshCode()) {
                    bitField2 |= 2048;
                    redirectRefreshCode = other.redirectRefreshCode_;
                }
                if (other.hasGeoIp()) {
                    bitField2 |= 4096;
                    geoIp = other.geoIp_;
                }
                if (other.hasTimezone()) {
                    bitField2 |= 8192;
                    timezone = other.timezone_;
                }
                if (other.hasIsChromeInstalled()) {
                    setIsChromeInstalled(other.getIsChromeInstalled());
                }
                if (other.hasGfBloatwareCount()) {
                    setGfBloatwareCount(other.getGfBloatwareCount());
                }
                if (other.hasGfServicesToDisableCount()) {
                    setGfServicesToDisableCount(other.getGfServicesToDisableCount());
                }
                if (other.hasGfToolbarsToRemoveCount()) {
                    setGfToolbarsToRemoveCount(other.getGfToolbarsToRemoveCount());
                }
                if (other.hasGfPerformanceTweaksCount()) {
                    setGfPerformanceTweaksCount(other.getGfPerformanceTweaksCount());
                }
                if (other.hasGfSpaceToBeFreed()) {
                    setGfSpaceToBeFreed(other.getGfSpaceToBeFreed());
                }
                if (other.hasGfPerformanceKarmaGained()) {
                    setGfPerformanceKarmaGained(other.getGfPerformanceKarmaGained());
                }
                if (other.hasGfExpirationDate()) {
                    setGfExpirationDate(other.getGfExpirationDate());
                }
                if (other.hasGrimeFighterId()) {
                    // 4194304 is bit 22 of bitField2. The Gf counters and dates merged through
                    // setters above fill bits 14 to 21.
                    bitField2 |= 4194304;
                    grimeFighterId = other.grimeFighterId_;
                }
                if (other.hasGfPurchasedScansCount()) {
                    setGfPurchasedScansCount(other.getGfPurchasedScansCount());
                }
                if (other.hasGfLicenseType()) {
                    bitField2 |= 16777216;
                    gfLicenseType = other.gfLicenseType_;
                }
                if (other.hasIsGfFreeScanAvailable()) {
                    setIsGfFreeScanAvailable(other.getIsGfFreeScanAvailable());
                }
                if (other.hasGfToken()) {
                    // 67108864 is 1 << 26. isGfFreeScanAvailable sits at bit 25 between
                    // gfLicenseType at 24 and this field.
                    bitField2 |= 67108864;
                    gfToken = other.gfToken_;
                }
                if (other.hasGfRemainingScans()) {
                    setGfRemainingScans(other.getGfRemainingScans());
                }
                if (other.hasIsGfCleanSuccessfull()) {
                    setIsGfCleanSuccessfull(other.getIsGfCleanSuccessfull());
                }
                if (other.hasGfErrorCode()) {
                    setGfErrorCode(other.getGfErrorCode());
                }
                if (other.hasGfAutoRenewalType()) {
                    setGfAutoRenewalType(other.getGfAutoRenewalType());
                }
                if (other.hasGfTutorialPageId()) {
                    setGfTutorialPageId(other.getGfTutorialPageId());
                }
                if (other.hasBclSearchProviders()) {
                    // Bit 0 of bitField3 starts the fourth word, slot 96 overall. The value is a
                    // single Object even though the name is plural, so a merge replaces the
                    // builder's value wholesale.
                    bitField3 |= 1;
                    bclSearchProviders = other.bclSearchProviders_;
                }
                if (other.hasSoftonicProductId()) {
                    setSoftonicProductId(other.getSoftonicProductId());
                }
                if (other.hasSecureLineSubscriptionLength()) {
                    setSecureLineSubscriptionLength(other.getSecureLineSubscriptionLength());
                }
                if (other.hasWscString()) {
                    // wscString, bclTemplateId and bclWhitelabelingPartnerId take bits 3, 4 and 5
                    // (8, 16, 32). softonicProductId and secureLineSubscriptionLength fill bits 1
                    // and 2 through their setters.
                    bitField3 |= 8;
                    wscString = other.wscString_;
                }
                if (other.hasBclTemplateId()) {
                    bitField3 |= 16;
                    bclTemplateId = other.bclTemplateId_;
                }
                if (other.hasBclWhitelabelingPartnerId()) {
                    bitField3 |= 32;
                    bclWhitelabelingPartnerId = other.bclWhitelabelingPartnerId_;
                }
                if (other.hasCustomerId()) {
                    setCustomerId(other.getCustomerId());
                }
                if (other.hasMyAvastElementId()) {
                    setMyAvastElementId(other.getMyAvastElementId());
                }
                if (other.hasPurchasedProduct()) {
                    bitField3 |= 256;
                    purchasedProduct = other.purchasedProduct_;
                }
                if (other.hasBclExitCode()) {
                    setBclExitCode(other.getBclExitCode());
                }
                if (other.hasBclToolbarsData()) {
                    bitField3 |= 1024;
                    bclToolbarsData = other.bclToolbarsData_;
                }
                if (other.hasPushPinStatus()) {
                    setPushPinStatus(other.getPushPinStatus());
                }
                if (other.hasIEVersion()) {
                    setIEVersion(other.getIEVersion());
                }
                if (other.hasGoogleAccount()) {
                    bitField3 |= 8192;
                    googleAccount = other.googleAccount_;
                }
                if (other.hasPurchaseProbability()) {
                    setPurchaseProbability(other.getPurchaseProbability());
                }
                if (other.hasASUProductIdsToUpdate()) {
                    // 32768 is bit 15 of bitField3, and domain takes the next bit, 65536. Both are
                    // replaced wholesale when other has them set.
                    bitField3 |= 32768;
                    aSUProductIdsToUpdate = other.aSUProductIdsToUpdate_;
                }
                if (other.hasDomain()) {
                    bitField3 |= 65536;
                    domain = other.domain_;
                }
                if (other.hasSecureLineFUPLimit()) {
                    setSecureLineFUPLimit(other.getSecureLineFUPLimit());
                }
                if (other.hasSecureLineFUPLeft()) {
                    setSecureLineFUPLeft(other.getSecureLineFUPLeft());
                }
                if (other.hasIsSalesOnlineContentEnabled()) {
                    setIsSalesOnlineContentEnabled(other.getIsSalesOnlineContentEnabled());
                }
                if (other.hasVpsVersion()) {
                    // 1048576 is 1 << 20. The two secure-line FUP fields and
                    // isSalesOnlineContentEnabled hold bits 17 to 19.
                    bitField3 |= 1048576;
                    vpsVersion = other.vpsVersion_;
                }
                if (other.hasProductVersionInternal()) {
                    setProductVersionInternal(other.getProductVersionInternal());
                }
                if (other.hasLocaleUserDefault()) {
                    setLocaleUserDefault(other.getLocaleUserDefault());
                }
                if (other.hasIsAvastInCompatibleMode()) {
                    setIsAvastInCompatibleMode(other.getIsAvastInCompatibleMode());
                }
                if (other.hasWindowsDevicesInNetworkCount()) {
                    setWindowsDevicesInNetworkCount(other.getWindowsDevicesInNetworkCount());
                }
                if (other.hasMacDevicesInNetworkCount()) {
                    setMacDevicesInNetworkCount(other.getMacDevicesInNetworkCount());
                }
                if (other.hasAndroidDevicesInNetwork()) {
                    // 67108864 is bit 26 of bitField3. This is a single Object value despite the
                    // plural name, unlike the counts for Windows and Mac devices just above, which
                    // go through setters.
                    bitField3 |= 67108864;
                    androidDevicesInNetwork = other.androidDevicesInNetwork_;
                }
                if (other.hasBlacklisted()) {
                    setBlacklisted(other.getBlacklisted());
                }
                if (other.hasTimeSinceLastUserAction()) {
                    setTimeSinceLastUserAction(other.getTimeSinceLastUserAction());
                }
                if (other.hasDropBoxStatus()) {
                    bitField3 |= 536870912;
                    dropBoxStatus = other.dropBoxStatus_;
                }
                if (other.hasTraficSource()) {
                    bitField3 |= 1073741824;
                    traficSource = other.traficSource_;
                }
                if (other.hasCampaign()) {
                    // Integer.MIN_VALUE is bit 31 here, so campaign is the last field of
                    // bitField3. lineOfBusiness then opens bitField4 at bit 0, slot 128 overall.
                    bitField3 |= Integer.MIN_VALUE;
                    campaign = other.campaign_;
                }
                if (other.hasLineOfBusiness()) {
                    bitField4 |= 1;
                    lineOfBusiness = other.lineOfBusiness_;
                }
                if (other.hasDownloadName()) {
                    bitField4 |= 2;
                    downloadName = other.downloadName_;
                }
                if (other.hasDownloadServer()) {
                    bitField4 |= 4;
                    downloadServer = other.downloadServer_;
                }
                if (other.hasProgramSource()) {
                    bitField4 |= 8;
                    programSource = other.programSource_;
                }
                if (other.hasDownloadSource()) {
                    bitField4 |= 16;
                    downloadSource = other.downloadSource_;
                }
                if (other.hasSetGeoIpRegion()) {
                    // The builder field setGeoIpRegion is assigned directly; it is a field, not a
                    // method call. The same holds for setClientIp further down.
                    bitField4 |= 32;
                    setGeoIpRegion = other.setGeoIpRegion_;
                }
                if (other.hasTurnOffGeoFilter()) {
                    bitField4 |= 64;
                    turnOffGeoFilter = other.turnOffGeoFilter_;
                }
                if (other.hasMidex()) {
                    bitField4 |= 128;
                    midex = other.midex_;
                }
                if (other.hasWindowsBootTime()) {
                    setWindowsBootTime(other.getWindowsBootTime());
                }
                if (other.hasGfScoring()) {
                    setGfScoring(other.getGfScoring());
                }
                if (other.hasSetClientIp()) {
                    // 1024 is bit 10 of bitField4. windowsBootTime and gfScoring use their setters
                    // and fill bits 8 and 9 after midex at 7.
                    bitField4 |= 1024;
                    setClientIp = other.setClientIp_;
                }
                if (other.hasSecureLineResetFupDaysRemaining()) {
                    setSecureLineResetFupDaysRemaining(other.getSecureLineResetFupDaysRemaining());
                }
                if (other.hasOmnitureSiteCatalystVar6()) {
                    // Start of the eight Omniture values at bits 12 to 19. Each block sets exactly
                    // one new bit and copies one reference, so adding or removing one must not
                    // shift the masks of the others.
                    bitField4 |= 4096;
                    omnitureSiteCatalystVar6 = other.omnitureSiteCatalystVar6_;
                }
                if (other.hasOmnitureSiteCatalystVar24()) {
                    bitField4 |= 8192;
                    omnitureSiteCatalystVar24 = other.omnitureSiteCatalystVar24_;
                }
                if (other.hasOmnitureSiteCatalystVar25()) {
                    bitField4 |= 16384;
                    omnitureSiteCatalystVar25 = other.omnitureSiteCatalystVar25_;
                }
                if (other.hasOmnitureSiteCatalystVar42()) {
                    bitField4 |= 32768;
                    omnitureSiteCatalystVar42 = other.omnitureSiteCatalystVar42_;
                }
                if (other.hasOmnitureSiteCatalystVar53()) {
                    bitField4 |= 65536;
                    omnitureSiteCatalystVar53 = other.omnitureSiteCatalystVar53_;
                }
                if (other.hasOmnitureSiteCatalystVar55()) {
                    bitField4 |= 131072;
                    omnitureSiteCatalystVar55 = other.omnitureSiteCatalystVar55_;
                }
                if (other.hasOmnitureSiteCatalystDlsource()) {
                    bitField4 |= 262144;
                    omnitureSiteCatalystDlsource = other.omnitureSiteCatalystDlsource_;
                }
                if (other.hasOmnitureSiteCatalystCampaignID()) {
                    bitField4 |= 524288;
                    omnitureSiteCatalystCampaignID = other.omnitureSiteCatalystCampaignID_;
                }
                if (other.hasReferer()) {
                    bitField4 |= 1048576;
                    referer = other.referer_;
                }
                if (other.hasRunInDebug()) {
                    setRunInDebug(other.getRunInDebug());
                }
                if (other.hasPlatform()) {
                    // 4194304 is bit 22. runInDebug, merged through its setter, holds bit 21 after
                    // referer at bit 20.
                    bitField4 |= 4194304;
                    platform = other.platform_;
                }
                if (other.hasHomeNetworkConnected()) {
                    setHomeNetworkConnected(other.getHomeNetworkConnected());
                }
                if (other.hasActiveFrame()) {
                    bitField4 |= 16777216;
                    activeFrame = other.activeFrame_;
                }
                if (other.hasFirstApplicationRunTimestamp()) {
                    setFirstApplicationRunTimestamp(other.getFirstApplicationRunTimestamp());
                }
                if (other.hasActualTimestamp()) {
                    setActualTimestamp(other.getActualTimestamp());
                }
                if (other.hasPreferScreenName()) {
                    bitField4 |= 134217728;
                    preferScreenName = other.preferScreenName_;
                }
                if (other.hasSecureLineTriggerType()) {
                    setSecureLineTriggerType(other.getSecureLineTriggerType());
                }
                if (other.hasSecureLineUserAction()) {
                    setSecureLineUserAction(other.getSecureLineUserAction());
                }
                if (other.hasShowDebugBar()) {
                    setShowDebugBar(other.getShowDebugBar());
                }
                if (other.hasBusinessConsoleAdministrator()) {
                    setBusinessConsoleAdministrator(other.getBusinessConsoleAdministrator());
                }
                if (other.hasBusinessConsoleAdministratorLastLogin()) {
                    setBusinessConsoleAdministratorLastLogin(other.getBusinessConsoleAdministratorLastLogin());
                }
                if (other.hasSecureLineWindowsDefenderStatus()) {
                    setSecureLineWindowsDefenderStatus(other.getSecureLineWindowsDefenderStatus());
                }
                if (other.hasUnprotectedStateDetectionTime()) {
                    setUnprotectedStateDetectionTime(other.getUnprotectedStateDetectionTime());
                }
                if (other.hasGoogleAdvertisingId()) {
                    // bitField4 ends with businessConsoleAdministrator at bit 31, so bitField5
                    // begins with the administrator-last-login, defender-status and
                    // unprotected-state setters at bits 0 to 2. That puts googleAdvertisingId at
                    // bit 3, which is 8.
                    bitField5 |= 8;
                    googleAdvertisingId = other.googleAdvertisingId_;
                }
                if (other.hasDeviceType()) {
                    setDeviceType(other.getDeviceType());
                }
                if (other.hasMobileCarrier()) {
                    bitField5 |= 32;
                    mobileCarrier = other.mobileCarrier_;
                }
                if (other.hasDeviceModel()) {
                    bitField5 |= 64;
                    deviceModel = other.deviceModel_;
                }
                if (other.hasDeviceManufacturer()) {
                    bitField5 |= 128;
                    deviceManufacturer = other.deviceManufacturer_;
                }
                if (other.hasScreenDpi()) {
                    setScreenDpi(other.getScreenDpi());
                }
                if (other.hasAmsGuid()) {
                    // 512 is bit 9 of bitField5. screenDpi at bit 8 and
                    // licenseSubscriptionDaysCount at bit 10 surround it and are merged through
                    // setters.
                    bitField5 |= 512;
                    amsGuid = other.amsGuid_;
                }
                if (other.hasLicenseSubscriptionDaysCount()) {
                    setLicenseSubscriptionDaysCount(other.getLicenseSubscriptionDaysCount());
                }
                if (!other.installedAndroidPackages_.isEmpty()) {
                    if (installedAndroidPackages.isEmpty()) {
                        installedAndroidPackages = other.installedAndroidPackages_;
                        // -2049 is ~2048, clearing bit 11 of bitField5 for the adopted
                        // installedAndroidPackages list and leaving amsGuid at bit 9 set.
                        bitField5 &= -2049;
                    } else {
                        ensureInstalledAndroidPackagesIsMutable();
                        installedAndroidPackages.addAll(other.installedAndroidPackages_);
                    }
                }
                if (other.hasGoogleAdvertisingLimitedTrackingEnabled()) {
                    setGoogleAdvertisingLimitedTrackingEnabled(other.getGoogleAdvertisingLimitedTrackingEnabled());
                }
                if (other.hasBusinessConsoleHelpID()) {
                    bitField5 |= 8192;
                    businessConsoleHelpID = other.businessConsoleHelpID_;
                }
                if (other.hasSecureLineExpiringLincensesCount()) {
                    setSecureLineExpiringLincensesCount(other.getSecureLineExpiringLincensesCount());
                }
                if (other.hasDisableCookies()) {
                    setDisableCookies(other.getDisableCookies());
                }
                if (other.hasActiveAV()) {
                    bitField5 |= 65536;
                    activeAV = other.activeAV_;
                }
                if (other.hasAutoregistration()) {
                    setAutoregistration(other.getAutoregistration());
                }
                if (other.hasConfigurationName()) {
                    bitField5 |= 262144;
                    configurationName = other.configurationName_;
                }
                if (other.hasConfigurationVersion()) {
                    setConfigurationVersion(other.getConfigurationVersion());
                }
                if (other.hasUpdateRepoId()) {
                    bitField5 |= 1048576;
                    // updateRepoId and mobileHardwareId sit at bits 20 and 21.
                    // configurationVersion, merged through its setter, holds bit 19 after
                    // configurationName at 18.
                    updateRepoId = other.updateRepoId_;
                }
                if (other.hasMobileHardwareId()) {
                    bitField5 |= 2097152;
                    mobileHardwareId = other.mobileHardwareId_;
                }
                if (other.hasTimeSinceLastSalesMesage()) {
                    setTimeSinceLastSalesMesage(other.getTimeSinceLastSalesMesage());
                }
                if (other.hasSecureLineRiskySitesTrigger()) {
                    setSecureLineRiskySitesTrigger(other.getSecureLineRiskySitesTrigger());
                }
                if (other.hasDaysSinceSmartScan()) {
                    setDaysSinceSmartScan(other.getDaysSinceSmartScan());
                }
                if (other.hasMobilePartnerID()) {
                    bitField5 |= 33554432;
                    mobilePartnerID = other.mobilePartnerID_;
                }
                if (other.hasOfferwallVersion()) {
                    bitField5 |= 67108864;
                    offerwallVersion = other.offerwallVersion_;
                }
                if (other.hasAddonsRemoved()) {
                    setAddonsRemoved(other.getAddonsRemoved());
                }
                if (other.hasAddonsIgnored()) {
                    setAddonsIgnored(other.getAddonsIgnored());
                }
                if (other.hasMarketingVersion()) {
                    bitField5 |= 536870912;
                    marketingVersion = other.marketingVersion_;
                }
                if (other.hasInternalVersion()) {
                    setInternalVersion(other.getInternalVersion());
                }
                if (other.hasSafeZonePartnerId()) {
                    // Integer.MIN_VALUE, bit 31, makes safeZonePartnerId the last field of
                    // bitField5. applicationId then starts bitField6 at bit 0, slot 192 overall.
                    bitField5 |= Integer.MIN_VALUE;
                    safeZonePartnerId = other.safeZonePartnerId_;
                }
                if (other.hasApplicationId()) {
                    bitField6 |= 1;
                    applicationId = other.applicationId_;
                }
                if (other.hasThumbnailRequested()) {
                    setThumbnailRequested(other.getThumbnailRequested());
                }
                if (other.hasGfVersion()) {
                    setGfVersion(other.getGfVersion());
                }
                if (other.hasGfLastScanTime()) {
                    setGfLastScanTime(other.getGfLastScanTime());
                }
                if (other.hasRetargetingUrl()) {
                    bitField6 |= 16;
                    retargetingUrl = other.retargetingUrl_;
                }
                if (other.hasMarketingTestId()) {
                    bitField6 |= 32;
                    marketingTestId = other.marketingTestId_;
                }
                if (other.hasBusinessConsoleTotalNumberOfDevices()) {
                    setBusinessConsoleTotalNumberOfDevices(other.getBusinessConsoleTotalNumberOfDevices());
                }
                if (other.hasBusinessConsoleTotalUnapprovedDevices()) {
                    setBusinessConsoleTotalUnapprovedDevices(other.getBusinessConsoleTotalUnapprovedDevices());
                }
                if (other.hasBusinessConsoleFreeApprovedDevices()) {
                    setBusinessConsoleFreeApprovedDevices(other.getBusinessConsoleFreeApprovedDevices());
                }
                if (other.hasBusinessConsoleServerApprovedDevices()) {
                    setBusinessConsoleServerApprovedDevices(other.getBusinessConsoleServerApprovedDevices());
                }
                if (other.hasBusinessConsoleTrialDevices()) {
                    setBusinessConsoleTrialDevices(other.getBusinessConsoleTrialDevices());
                }
                if (other.hasBusinessConsolePremiumDevices()) {
                    setBusinessConsolePremiumDevices(other.getBusinessConsolePremiumDevices());
                }
                if (other.hasBusinessConsoleTrialAvailable()) {
                    setBusinessConsoleTrialAvailable(other.getBusinessConsoleTrialAvailable());
                }
                if (other.hasBusinessConsoleSlTrialAvailable()) {
                    setBusinessConsoleSlTrialAvailable(other.getBusinessConsoleSlTrialAvailable());
                }
                if (other.hasBusinessConsoleSlTrialActive()) {
                    setBusinessConsoleSlTrialActive(other.getBusinessConsoleSlTrialActive());
                }
                if (other.hasBusinessConsoleSlSubscriptionActive()) {
                    setBusinessConsoleSlSubscriptionActive(other.getBusinessConsoleSlSubscriptionActive());
                }
                if (other.hasBusinessConsoleMacDevices()) {
                    setBusinessConsoleMacDevices(other.getBusinessConsoleMacDevices());
                }
                if (!other.businessConsoleSubcriptionType_.isEmpty()) {
                    if (businessConsoleSubcriptionType.isEmpty()) {
                        businessConsoleSubcriptionType = other.businessConsoleSubcriptionType_;
                        // -131073 is ~131072, so only bit 17 of bitField6 is cleared. The eleven
                        // business-console setters before it occupy bits 6 to 16.
                        bitField6 &= -131073;
                    } else {
                        ensureBusinessConsoleSubcriptionTypeIsMutable();
                        businessConsoleSubcriptionType.addAll(other.businessConsoleSubcriptionType_);
                    }
                }
                if (other.hasBusinessConsoleCreationDateTimestamp()) {
                    setBusinessConsoleCreationDateTimestamp(other.getBusinessConsoleCreationDateTimestamp());
                }
                if (other.hasBusinessConsolePremiumSubscriptionTimestamp()) {
                    setBusinessConsolePremiumSubscriptionTimestamp(other.getBusinessConsolePremiumSubscriptionTimestamp());
                }
                if (other.hasBusinessConsoleRemainingDaysUntilExpiration()) {
                    setBusinessConsoleRemainingDaysUntilExpiration(other.getBusinessConsoleRemainingDaysUntilExpiration());
                }
                if (other.hasBusinessConsoleSeatsCount()) {
                    setBusinessConsoleSeatsCount(other.getBusinessConsoleSeatsCount());
                }
                if (other.hasSafeZoneLanguage()) {
                    // 4194304 is bit 22 of bitField6. The four business-console timestamp and
                    // count setters in between fill bits 18 to 21.
                    bitField6 |= 4194304;
                    safeZoneLanguage = other.safeZoneLanguage_;
                }
                if (other.hasDaysSinceSafezoneLaunched()) {
                    setDaysSinceSafezoneLaunched(other.getDaysSinceSafezoneLaunched());
                }
                if (other.hasGfLicenseId()) {
                    bitField6 |= 16777216;
                    gfLicenseId = other.gfLicenseId_;
                }
                if (other.hasBclPartnerDownload()) {
                    bitField6 |= 33554432;
                    bclPartnerDownload = other.bclPartnerDownload_;
                }
                if (other.hasAsuProductCount()) {
                    setAsuProductCount(other.getAsuProductCount());
                }
                if (other.hasSecureLineInstallationSource()) {
                    bitField6 |= 134217728;
                    secureLineInstallationSource = other.secureLineInstallationSource_;
                }
                if (other.hasConfigName()) {
                    bitField6 |= 268435456;
                    configName = other.configName_;
                }
                if (other.hasSecureLineVpnName()) {
                    bitField6 |= 536870912;
                    secureLineVpnName = other.secureLineVpnName_;
                }
                if (other.hasShepherdConfigName()) {
                    setShepherdConfigName(other.getShepherdConfigName());
                }
                if (other.hasPasswordsExpirationDaysRemaining()) {
                    setPasswordsExpirationDaysRemaining(other.getPasswordsExpirationDaysRemaining());
                }
                if (other.hasPasswordsLicenseId()) {
                    // Bit 0 of bitField7 starts the eighth word, slot 224 overall.
                    // passwordsExpirationDaysRemaining and shepherdConfigName end bitField6 at
                    // bits 31 and 30.
                    bitField7 |= 1;
                    passwordsLicenseId = other.passwordsLicenseId_;
                }
                if (other.hasPasswordsLicenseStatus()) {
                    setPasswordsLicenseStatus(other.getPasswordsLicenseStatus());
                }
                if (other.hasPasswordsExpiringLincensesCount()) {
                    setPasswordsExpiringLincensesCount(other.getPasswordsExpiringLincensesCount());
                }
                if (other.hasPasswordsSubscriptionLength()) {
                    setPasswordsSubscriptionLength(other.getPasswordsSubscriptionLength());
                }
                if (other.hasPasswordsLicenseType()) {
                    setPasswordsLicenseType(other.getPasswordsLicenseType());
                }
                if (other.hasCleanupExpirationDaysRemaining()) {
                    setCleanupExpirationDaysRemaining(other.getCleanupExpirationDaysRemaining());
                }
                if (other.hasPasswordsActivationStatus()) {
                    setPasswordsActivationStatus(other.getPasswordsActivationStatus());
                }
                if (other.hasPasswordsBrowser()) {
                    setPasswordsBrowser(other.getPasswordsBrowser());
                }
                if (other.hasBTDeviceName()) {
                    // bTDeviceName and uSBDeviceName take bits 8 and 9 of bitField7, after six
                    // password and cleanup setters at bits 1 to 7.
                    bitField7 |= 256;
                    bTDeviceName = other.bTDeviceName_;
                }
                if (other.hasUSBDeviceName()) {
                    bitField7 |= 512;
                    uSBDeviceName = other.uSBDeviceName_;
                }
                if (other.hasPasswordsVaultStatus()) {
                    setPasswordsVaultStatus(other.getPasswordsVaultStatus());
                }
                if (other.hasPasswordsOnetouchLoginState()) {
                    setPasswordsOnetouchLoginState(other.getPasswordsOnetouchLoginState());
                }
                if (!other.tags_.isEmpty()) {
                    if (tags.isEmpty()) {
                        tags = other.tags_;
                        // -4097 is ~4096, bit 12 of bitField7. The next block uses -8193 for bit
                        // 13, so the two list bits can be cleared independently.
                        bitField7 &= -4097;
                    } else {
                        ensureTagsIsMutable();
                        tags.addAll(other.tags_);
                    }
                }
                if (!other.usedSdks_.isEmpty()) {
                    if (usedSdks.isEmpty()) {
                        usedSdks = other.usedSdks_;
                        bitField7 &= -8193;
                    } else {
                        ensureUsedSdksIsMutable();
                        usedSdks.addAll(other.usedSdks_);
                    }
                }
                if (other.hasProfileId()) {
                    // profileId through androidBuildBrand occupy bits 14 to 19 in order, each one
                    // bit above the last, from 16384 up to 524288.
                    bitField7 |= 16384;
                    profileId = other.profileId_;
                }
                if (other.hasRootClientId()) {
                    bitField7 |= 32768;
                    rootClientId = other.rootClientId_;
                }
                if (other.hasMobileReferer()) {
                    bitField7 |= 65536;
                    mobileReferer = other.mobileReferer_;
                }
                if (other.hasSdkApiKey()) {
                    bitField7 |= 131072;
                    sdkApiKey = other.sdkApiKey_;
                }
                if (other.hasAndroidBuildNumber()) {
                    bitField7 |= 262144;
                    androidBuildNumber = other.androidBuildNumber_;
                }
                if (other.hasAndroidBuildBrand()) {
                    bitField7 |= 524288;
                    androidBuildBrand = other.androidBuildBrand_;
                }
                if (other.hasAndroidBuildApiLevel()) {
                    setAndroidBuildApiLevel(other.getAndroidBuildApiLevel());
                }
                if (other.hasQuestionProcess()) {
                    setQuestionProcess(other.getQuestionProcess());
                }
                if (other.hasQuestionReinstall()) {
                    setQuestionReinstall(other.getQuestionReinstall());
                }
                if (other.hasQuestionUninstall()) {
                    setQuestionUninstall(other.getQuestionUninstall());
                }
                if (other.hasQuestionUsageLenght()) {
                    setQuestionUsageLenght(other.getQuestionUsageLenght());
                }
                if (other.hasMyAvastLoginStatus()) {
                    setMyAvastLoginStatus(other.getMyAvastLoginStatus());
                }
                if (other.hasPasswordsSyncStatus()) {
                    setPasswordsSyncStatus(other.getPasswordsSyncStatus());
                }
                if (other.hasPasswordsImportStatus()) {
                    setPasswordsImportStatus(other.getPasswordsImportStatus());
                }
                if (other.hasPasswordsBreachStatus()) {
                    setPasswordsBreachStatus(other.getPasswordsBreachStatus());
                }
                if (other.hasPasswordsKeyBackup()) {
                    // passwordsKeyBackup, mobileOSVersion and serviceName take bits 29, 30 and 31
                    // of bitField7. The last uses Integer.MIN_VALUE because 1 << 31 is negative.
                    bitField7 |= 536870912;
                    passwordsKeyBackup = other.passwordsKeyBackup_;
                }
                if (other.hasMobileOSVersion()) {
                    bitField7 |= 1073741824;
                    mobileOSVersion = other.mobileOSVersion_;
                }
                if (other.hasServiceName()) {
                    bitField7 |= Integer.MIN_VALUE;
                    serviceName = other.serviceName_;
                }
                if (other.hasSafezoneInstalled()) {
                    // Bit 0 of bitField8, slot 256 overall. The twelve browser extension statuses
                    // that follow are all merged through setters, so no masks appear until
                    // cleanupUninstalledProgramName.
                    bitField8 |= 1;
                    safezoneInstalled = other.safezoneInstalled_;
                }
                if (other.hasIexplorerExtensionAosStatus()) {
                    setIexplorerExtensionAosStatus(other.getIexplorerExtensionAosStatus());
                }
                if (other.hasFirefoxExtensionAosStatus()) {
                    setFirefoxExtensionAosStatus(other.getFirefoxExtensionAosStatus());
                }
                if (other.hasChromeExtensionAosStatus()) {
                    setChromeExtensionAosStatus(other.getChromeExtensionAosStatus());
                }
                if (other.hasOperaExtensionAosStatus()) {
                    setOperaExtensionAosStatus(other.getOperaExtensionAosStatus());
                }
                if (other.hasIexplorerExtensionPamStatus()) {
                    setIexplorerExtensionPamStatus(other.getIexplorerExtensionPamStatus());
                }
                if (other.hasFirefoxExtensionPamStatus()) {
                    setFirefoxExtensionPamStatus(other.getFirefoxExtensionPamStatus());
                }
                if (other.hasChromeExtensionPamStatus()) {
                    setChromeExtensionPamStatus(other.getChromeExtensionPamStatus());
                }
                if (other.hasOperaExtensionPamStatus()) {
                    setOperaExtensionPamStatus(other.getOperaExtensionPamStatus());
                }
                if (other.hasIexplorerExtensionSpStatus()) {
                    setIexplorerExtensionSpStatus(other.getIexplorerExtensionSpStatus());
                }
                if (other.hasFirefoxExtensionSpStatus()) {
                    setFirefoxExtensionSpStatus(other.getFirefoxExtensionSpStatus());
                }
                if (other.hasChromeExtensionSpStatus()) {
                    setChromeExtensionSpStatus(other.getChromeExtensionSpStatus());
                }
                if (other.hasOperaExtensionSpStatus()) {
                    setOperaExtensionSpStatus(other.getOperaExtensionSpStatus());
                }
                if (other.hasChromeStatus()) {
                    setChromeStatus(other.getChromeStatus());
                }
                if (other.hasPasswordsInBrowsers()) {
                    setPasswordsInBrowsers(other.getPasswordsInBrowsers());
                }
                if (other.hasPasswordsInVault()) {
                    setPasswordsInVault(other.getPasswordsInVault());
                }
                if (other.hasPasswordsVaultAge()) {
                    setPasswordsVaultAge(other.getPasswordsVaultAge());
                }
                if (other.hasPasswordsDaysSinceLastAutofill()) {
                    setPasswordsDaysSinceLastAutofill(other.getPasswordsDaysSinceLastAutofill());
                }
                if (other.hasAlphaLicensingStatus()) {
                    setAlphaLicensingStatus(other.getAlphaLicensingStatus());
                }
                if (other.hasOnlinePrivacyStatus()) {
                    setOnlinePrivacyStatus(other.getOnlinePrivacyStatus());
                }
                if (other.hasPrivacyProtectionStatus()) {
                    setPrivacyProtectionStatus(other.getPrivacyProtectionStatus());
                }
                if (other.hasCleanupUninstalledProgramName()) {
                    // 2097152 is 1 << 21. The extension, Chrome and password counters and the
                    // three status setters fill bits 1 to 20.
                    bitField8 |= 2097152;
                    cleanupUninstalledProgramName = other.cleanupUninstalledProgramName_;
                }
                if (other.hasCleanupUninstalledProgramsCount()) {
                    setCleanupUninstalledProgramsCount(other.getCleanupUninstalledProgramsCount());
                }
                if (other.hasCleanupFreedSpace()) {
                    setCleanupFreedSpace(other.getCleanupFreedSpace());
                }
                if (other.hasCleanupScanDuration()) {
                    setCleanupScanDuration(other.getCleanupScanDuration());
                }
                if (other.hasCleanupDaysSinceLastScan()) {
                    setCleanupDaysSinceLastScan(other.getCleanupDaysSinceLastScan());
                }
                if (!other.availableTrials_.isEmpty()) {
                    if (availableTrials.isEmpty()) {
                        availableTrials = other.availableTrials_;
                        // -67108865 is ~(1 << 26), clearing the availableTrials bit. The following
                        // defaultSearchProviders and rewakeningAvailable take bits 27 and 28.
                        bitField8 &= -67108865;
                    } else {
                        ensureAvailableTrialsIsMutable();
                        availableTrials.addAll(other.availableTrials_);
                    }
                }
                if (other.hasDefaultSearchProviders()) {
                    bitField8 |= 134217728;
                    defaultSearchProviders = other.defaultSearchProviders_;
                }
                if (other.hasRewakeningAvailable()) {
                    bitField8 |= 268435456;
                    rewakeningAvailable = other.rewakeningAvailable_;
                }
                if (!other.licensingSchema_.isEmpty()) {
                    if (licensingSchema.isEmpty()) {
                        licensingSchema = other.licensingSchema_;
                        // -536870913 is ~(1 << 29). The five licensing setters that follow fill
                        // bits 30 and 31 of bitField8 and bits 0 to 2 of bitField9.
                        bitField8 &= -536870913;
                    } else {
                        ensureLicensingSchemaIsMutable();
                        licensingSchema.addAll(other.licensingSchema_);
                    }
                }
                if (other.hasLicensingTrialDaysRemaining()) {
                    setLicensingTrialDaysRemaining(other.getLicensingTrialDaysRemaining());
                }
                if (other.hasLicensingSubscriptionLength()) {
                    setLicensingSubscriptionLength(other.getLicensingSubscriptionLength());
                }
                if (other.hasLicensingExpirationDate()) {
                    setLicensingExpirationDate(other.getLicensingExpirationDate());
                }
                if (other.hasLicensingAutoRenewal()) {
                    setLicensingAutoRenewal(other.getLicensingAutoRenewal());
                }
                if (other.hasLicensingActivationDate()) {
                    setLicensingActivationDate(other.getLicensingActivationDate());
                }
                if (other.hasVisitedDomain()) {
                    // 8 is bit 3 of bitField9, because the last three licensing setters took bits
                    // 0 to 2 there.
                    bitField9 |= 8;
                    visitedDomain = other.visitedDomain_;
                }
                if (!other.activeProducts_.isEmpty()) {
                    if (activeProducts.isEmpty()) {
                        activeProducts = other.activeProducts_;
                        // -17 is ~16 for bit 4 of bitField9. vpsTriggeredURL,
                        // cleanupRiskySitesTrigger and both SafeZone version fields then take bits
                        // 5 to 8.
                        bitField9 &= -17;
                    } else {
                        ensureActiveProductsIsMutable();
                        activeProducts.addAll(other.activeProducts_);
                    }
                }
                if (other.hasVpsTriggeredURL()) {
                    bitField9 |= 32;
                    vpsTriggeredURL = other.vpsTriggeredURL_;
                }
                if (other.hasCleanupRiskySitesTrigger()) {
                    bitField9 |= 64;
                    cleanupRiskySitesTrigger = other.cleanupRiskySitesTrigger_;
                }
                if (other.hasSafeZoneVersionFrom()) {
                    bitField9 |= 128;
                    safeZoneVersionFrom = other.safeZoneVersionFrom_;
                }
                if (other.hasSafeZoneVersionTo()) {
                    bitField9 |= 256;
                    safeZoneVersionTo = other.safeZoneVersionTo_;
                }
                if (other.hasSafeZoneUpdateResult()) {
                    setSafeZoneUpdateResult(other.getSafeZoneUpdateResult());
                }
                if (other.hasSafeZoneUpdateDuration()) {
                    setSafeZoneUpdateDuration(other.getSafeZoneUpdateDuration());
                }
                if (other.hasZenNetworkConnectionStatus()) {
                    bitField9 |= 2048;
                    zenNetworkConnectionStatus = other.zenNetworkConnectionStatus_;
                }
                if (other.hasZenDevicesCount()) {
                    setZenDevicesCount(other.getZenDevicesCount());
                }
                if (other.hasZenProtectedDevicesCount()) {
                    setZenProtectedDevicesCount(other.getZenProtectedDevicesCount());
                }
                if (other.hasZenUnprotectedDevicesCount()) {
                    setZenUnprotectedDevicesCount(other.getZenUnprotectedDevicesCount());
                }
                if (other.hasZenNotificationsCount()) {
                    setZenNotificationsCount(other.getZenNotificationsCount());
                }
                if (other.hasZenRegistrationTimestamp()) {
                    setZenRegistrationTimestamp(other.getZenRegistrationTimestamp());
                }
                if (other.hasZenIdentifierZenId()) {
                    bitField9 |= 131072;
                    // The three Zen identifier values and the Zen OS, language and version values
                    // take bits 17 to 22 in a row (131072 to 4194304).
                    zenIdentifierZenId = other.zenIdentifierZenId_;
                }
                if (other.hasZenIdentifierUserId()) {
                    bitField9 |= 262144;
                    zenIdentifierUserId = other.zenIdentifierUserId_;
                }
                if (other.hasZenIdentifierMachineId()) {
                    bitField9 |= 524288;
                    zenIdentifierMachineId = other.zenIdentifierMachineId_;
                }
                if (other.hasZenOperatingSystem()) {
                    bitField9 |= 1048576;
                    zenOperatingSystem = other.zenOperatingSystem_;
                }
                if (other.hasZenLanguage()) {
                    bitField9 |= 2097152;
                    zenLanguage = other.zenLanguage_;
                }
                if (other.hasZenVersion()) {
                    bitField9 |= 4194304;
                    zenVersion = other.zenVersion_;
                }
                if (other.hasZenInstallTimestamp()) {
                    setZenInstallTimestamp(other.getZenInstallTimestamp());
                }
                if (other.hasZenLastConnectionTimestamp()) {
                    setZenLastConnectionTimestamp(other.getZenLastConnectionTimestamp());
                }
                if (other.hasZenId()) {
                    bitField9 |= 33554432;
                    zenId = other.zenId_;
                }
                if (other.hasZenDeviceID()) {
                    bitField9 |= 67108864;
                    zenDeviceID = other.zenDeviceID_;
                }
                if (other.hasBavAppState()) {
                    setBavAppState(other.getBavAppState());
                }
                if (other.hasBavLicState()) {
                    bitField9 |= 268435456;
                    bavLicState = other.bavLicState_;
                }
                if (other.hasBavLicType()) {
                    bitField9 |= 536870912;
                    bavLicType = other.bavLicType_;
                }
                if (other.hasBavDaysLicToExpire()) {
                    setBavDaysLicToExpire(other.getBavDaysLicToExpire());
                }
                if (other.hasBavProductType()) {
                    // Integer.MIN_VALUE marks bit 31, the last of bitField9. bavLicState and
                    // bavLicType hold bits 28 and 29, with bavDaysLicToExpire's setter at 30.
                    bitField9 |= Integer.MIN_VALUE;
                    bavProductType = other.bavProductType_;
                }
                if (other.hasBavVersionPrimary()) {
                    setBavVersionPrimary(other.getBavVersionPrimary());
                }
                if (other.hasBavVersionSecondary()) {
                    setBavVersionSecondary(other.getBavVersionSecondary());
                }
                if (other.hasBavBuildNumber()) {
                    setBavBuildNumber(other.getBavBuildNumber());
                }
                if (other.hasBavId()) {
                    setBavId(other.getBavId());
                }
                if (other.hasAavAppState()) {
                    setAavAppState(other.getAavAppState());
                }
                if (other.hasAavLicState()) {
                    // 32 is bit 5 of bitField10. The BAV version, build and id setters and
                    // aavAppState fill bits 0 to 4 before it.
                    bitField10 |= 32;
                    aavLicState = other.aavLicState_;
                }
                if (other.hasAavLicType()) {
                    bitField10 |= 64;
                    aavLicType = other.aavLicType_;
                }
                if (other.hasAavProductType()) {
                    bitField10 |= 128;
                    aavProductType = other.aavProductType_;
                }
                if (other.hasAavInstalldDate()) {
                    setAavInstalldDate(other.getAavInstalldDate());
                }
                if (other.hasAavExpirationDate()) {
                    setAavExpirationDate(other.getAavExpirationDate());
                }
                if (other.hasAavDaysAfterInstallation()) {
                    setAavDaysAfterInstallation(other.getAavDaysAfterInstallation());
                }
                if (other.hasAavDaysLicToExpire()) {
                    setAavDaysLicToExpire(other.getAavDaysLicToExpire());
                }
                if (other.hasAavDaysLicToDeath()) {
                    setAavDaysLicToDeath(other.getAavDaysLicToDeath());
                }
                if (other.hasAavSourceID()) {
                    setAavSourceID(other.getAavSourceID());
                }
                if (other.hasAavVersion()) {
                    // 16384 is bit 14 of bitField10. It follows six AAV date and day-count setters
                    // at bits 8 to 13.
                    bitField10 |= 16384;
                    aavVersion = other.aavVersion_;
                }
                if (other.hasTuAppState()) {
                    setTuAppState(other.getTuAppState());
                }
                if (other.hasTuLicState()) {
                    bitField10 |= 65536;
                    tuLicState = other.tuLicState_;
                }
                if (other.hasTuLicType()) {
                    bitField10 |= 131072;
                    tuLicType = other.tuLicType_;
                }
                if (other.hasTuProductType()) {
                    bitField10 |= 262144;
                    tuProductType = other.tuProductType_;
                }
                if (other.hasTuInstallDate()) {
                    setTuInstallDate(other.getTuInstallDate());
                }
                if (other.hasTuExpirationDate()) {
                    setTuExpirationDate(other.getTuExpirationDate());
                }
                if (other.hasTuDaysAfterInstallation()) {
                    setTuDaysAfterInstallation(other.getTuDaysAfterInstallation());
                }
                if (other.hasTuDaysLicToExpire()) {
                    setTuDaysLicToExpire(other.getTuDaysLicToExpire());
                }
                if (other.hasTuSourceId()) {
                    setTuSourceId(other.getTuSourceId());
                }
                if (other.hasTuVersion()) {
                    // 16777216 is bit 24. The TU date, day-count and source setters fill bits 19
                    // to 23 after tuProductType at 18.
                    bitField10 |= 16777216;
                    tuVersion = other.tuVersion_;
                }
                if (other.hasWtuAppState()) {
                    setWtuAppState(other.getWtuAppState());
                }
                if (other.hasWtuGlobal()) {
                    setWtuGlobal(other.getWtuGlobal());
                }
                if (other.hasWtuSiteSafety()) {
                    setWtuSiteSafety(other.getWtuSiteSafety());
                }
                if (other.hasWtuDoNotTrack()) {
                    setWtuDoNotTrack(other.getWtuDoNotTrack());
                }
                if (other.hasWtuBrowserCleaner()) {
                    setWtuBrowserCleaner(other.getWtuBrowserCleaner());
                }
                if (other.hasWtuSecureSearch()) {
                    setWtuSecureSearch(other.getWtuSecureSearch());
                }
                if (other.hasVpnAppState()) {
                    setVpnAppState(other.getVpnAppState());
                }
                if (other.hasSlvpnAppState()) {
                    setSlvpnAppState(other.getSlvpnAppState());
                }
                if (other.hasAvgAccountId()) {
                    // bitField11 begins with the setter-merged slvpnAppState at bit 0, so
                    // avgAccountId is bit 1 (2) and slvpnLicState bit 3 (8).
                    bitField11 |= 2;
                    avgAccountId = other.avgAccountId_;
                }
                if (other.hasIsItunesInstalled()) {
                    setIsItunesInstalled(other.getIsItunesInstalled());
                }
                if (other.hasSlvpnLicState()) {
                    bitField11 |= 8;
                    slvpnLicState = other.slvpnLicState_;
                }
                if (other.hasSlvpnIsConnected()) {
                    setSlvpnIsConnected(other.getSlvpnIsConnected());
                }
                if (other.hasSlvpnDaysLicToExpire()) {
                    setSlvpnDaysLicToExpire(other.getSlvpnDaysLicToExpire());
                }
                if (other.hasSlvpnLicRenewal()) {
                    setSlvpnLicRenewal(other.getSlvpnLicRenewal());
                }
                if (other.hasSecureLineInstalled()) {
                    setSecureLineInstalled(other.getSecureLineInstalled());
                }
                if (other.hasBrowserExtensionStatus()) {
                    bitField11 |= 256;
                    // browserExtensionStatus, zenMarketingId and messagingId take bits 8, 9 and
                    // 10, following four secure-line setters at bits 4 to 7.
                    browserExtensionStatus = other.browserExtensionStatus_;
                }
                if (other.hasZenMarketingId()) {
                    bitField11 |= 512;
                    zenMarketingId = other.zenMarketingId_;
                }
                if (other.hasMessagingId()) {
                    bitField11 |= 1024;
                    messagingId = other.messagingId_;
                }
                if (other.hasAvRiskySitesTrigger()) {
                    setAvRiskySitesTrigger(other.getAvRiskySitesTrigger());
                }
                if (other.hasWebCameraInstalled()) {
                    setWebCameraInstalled(other.getWebCameraInstalled());
                }
                if (other.hasWebCameraStarted()) {
                    setWebCameraStarted(other.getWebCameraStarted());
                }
                if (other.hasWebCameraUsedMinutes()) {
                    setWebCameraUsedMinutes(other.getWebCameraUsedMinutes());
                }
                if (other.hasHijackedDNS()) {
                    setHijackedDNS(other.getHijackedDNS());
                }
                if (other.hasRecommendationId()) {
                    bitField11 |= 65536;
                    recommendationId = other.recommendationId_;
                }
                if (other.hasWtuAppState2()) {
                    setWtuAppState2(other.getWtuAppState2());
                }
                if (other.hasWtuGlobal2()) {
                    setWtuGlobal2(other.getWtuGlobal2());
                }
                if (other.hasWtuSiteSafety2()) {
                    setWtuSiteSafety2(other.getWtuSiteSafety2());
                }
                if (other.hasWtuDoNotTrack2()) {
                    setWtuDoNotTrack2(other.getWtuDoNotTrack2());
                }
                if (other.hasWtuBrowserCleaner2()) {
                    setWtuBrowserCleaner2(other.getWtuBrowserCleaner2());
                }
                if (!other.businessConsoleTrialProducts_.isEmpty()) {
                    if (businessConsoleTrialProducts.isEmpty()) {
                        businessConsoleTrialProducts = other.businessConsoleTrialProducts_;
                        // -4194305 is ~(1 << 22), clearing only this list's bit.
                        // driverUpdaterStatus then takes bit 23 (8388608).
                        bitField11 &= -4194305;
                    } else {
                        ensureBusinessConsoleTrialProductsIsMutable();
                        businessConsoleTrialProducts.addAll(other.businessConsoleTrialProducts_);
                    }
                }
                if (other.hasDriverUpdaterStatus()) {
                    // This Object field is separate from driverUpdaterStatus2, which is merged
                    // through a setter further down. The two never overwrite each other.
                    bitField11 |= 8388608;
                    driverUpdaterStatus = other.driverUpdaterStatus_;
                }
                if (other.hasWtuSecureSearch2()) {
                    setWtuSecureSearch2(other.getWtuSecureSearch2());
                }
                if (other.hasDriverUpdaterLicenseStatus()) {
                    setDriverUpdaterLicenseStatus(other.getDriverUpdaterLicenseStatus());
                }
                if (other.hasCleanupStatus()) {
                    setCleanupStatus(other.getCleanupStatus());
                }
                if (other.hasPtsRiskySitesTrigger()) {
                    setPtsRiskySitesTrigger(other.getPtsRiskySitesTrigger());
                }
                if (other.hasSecureBrowserInstalled()) {
                    setSecureBrowserInstalled(other.getSecureBrowserInstalled());
                }
                if (other.hasJunkPrograms()) {
                    setJunkPrograms(other.getJunkPrograms());
                }
                if (other.hasPCHealthProblems()) {
                    setPCHealthProblems(other.getPCHealthProblems());
                }
                if (other.hasProgramsSlowingDown()) {
                    setProgramsSlowingDown(other.getProgramsSlowingDown());
                }
                if (other.hasApplicationType()) {
                    setApplicationType(other.getApplicationType());
                }
                if (other.hasNumberOfLaunchedSmartScans()) {
                    setNumberOfLaunchedSmartScans(other.getNumberOfLaunchedSmartScans());
                }
                if (other.hasMonitorName()) {
                    // 4 is bit 2 of bitField12. monitorName2, merged through setMonitorName2
                    // later, is a distinct field with its own bit.
                    bitField12 |= 4;
                    monitorName = other.monitorName_;
                }
                if (other.hasNumberOfDisplayedPerformanceScans()) {
                    setNumberOfDisplayedPerformanceScans(other.getNumberOfDisplayedPerformanceScans());
                }
                if (other.hasNumberOfDisplayedDataSensitiveScans()) {
                    setNumberOfDisplayedDataSensitiveScans(other.getNumberOfDisplayedDataSensitiveScans());
                }
                if (other.hasBusinessConsoleType()) {
                    setBusinessConsoleType(other.getBusinessConsoleType());
                }
                if (other.hasBusinessConsoleReseller()) {
                    setBusinessConsoleReseller(other.getBusinessConsoleReseller());
                }
                if (other.hasDriverUpdaterStatus2()) {
                    setDriverUpdaterStatus2(other.getDriverUpdaterStatus2());
                }
                if (other.hasMacCleanupLastDuplicateScan()) {
                    setMacCleanupLastDuplicateScan(other.getMacCleanupLastDuplicateScan());
                }
                if (other.hasWindowsSecurityCenterStatus()) {
                    bitField12 |= 512;
                    // windowsSecurityCenterStatus and windowsSecurityCenterActive take bits 9 and
                    // 10, after six setters at bits 3 to 8.
                    windowsSecurityCenterStatus = other.windowsSecurityCenterStatus_;
                }
                if (other.hasWindowsSecurityCenterActive()) {
                    bitField12 |= 1024;
                    windowsSecurityCenterActive = other.windowsSecurityCenterActive_;
                }
                if (other.hasMacCleanupDuplicateScanResults()) {
                    setMacCleanupDuplicateScanResults(other.getMacCleanupDuplicateScanResults());
                }
                if (other.hasMacCleanupApplicationCaches()) {
                    setMacCleanupApplicationCaches(other.getMacCleanupApplicationCaches());
                }
                if (other.hasMacCleanupLogFiles()) {
                    setMacCleanupLogFiles(other.getMacCleanupLogFiles());
                }
                if (other.hasMacCleanupDownloads()) {
                    setMacCleanupDownloads(other.getMacCleanupDownloads());
                }
                if (other.hasMacCleanupTrash()) {
                    setMacCleanupTrash(other.getMacCleanupTrash());
                }
                if (other.hasUUID()) {
                    bitField12 |= 65536;
                    // uUID, activeCampaigns, avgHardwareId and activeTests fill bits 16 to 19. The
                    // plural-named ones are single Object values and are replaced, not appended.
                    uUID = other.uUID_;
                }
                if (other.hasActiveCampaigns()) {
                    bitField12 |= 131072;
                    activeCampaigns = other.activeCampaigns_;
                }
                if (other.hasAvgHardwareId()) {
                    bitField12 |= 262144;
                    avgHardwareId = other.avgHardwareId_;
                }
                if (other.hasActiveTests()) {
                    bitField12 |= 524288;
                    activeTests = other.activeTests_;
                }
                if (other.hasMacCleanupXcodeTemporaries()) {
                    setMacCleanupXcodeTemporaries(other.getMacCleanupXcodeTemporaries());
                }
                if (other.hasMacCleanupExternalDriveJunk()) {
                    setMacCleanupExternalDriveJunk(other.getMacCleanupExternalDriveJunk());
                }
                if (other.hasApplicationGuid()) {
                    bitField12 |= 4194304;
                    applicationGuid = other.applicationGuid_;
                }
                if (other.hasCampaignCategory()) {
                    bitField12 |= 8388608;
                    campaignCategory = other.campaignCategory_;
                }
                if (other.hasDriverUpdaterLicenseStatus2()) {
                    setDriverUpdaterLicenseStatus2(other.getDriverUpdaterLicenseStatus2());
                }
                if (other.hasCleanupStatus2()) {
                    setCleanupStatus2(other.getCleanupStatus2());
                }
                if (other.hasMonitorName2()) {
                    setMonitorName2(other.getMonitorName2());
                }
                if (other.hasCleanupScanOnlyMode()) {
                    setCleanupScanOnlyMode(other.getCleanupScanOnlyMode());
                }
                if (other.hasGaCustomerId()) {
                    bitField12 |= 268435456;
                    gaCustomerId = other.gaCustomerId_;
                }
                if (!other.activeFeatures_.isEmpty()) {
                    if (activeFeatures.isEmpty()) {
                        activeFeatures = other.activeFeatures_;
                        // -536870913 is ~(1 << 29) in bitField12. gaCustomerId at bit 28 was set
                        // just above, and the AND leaves it set.
                        bitField12 &= -536870913;
                    } else {
                        ensureActiveFeaturesIsMutable();
                        activeFeatures.addAll(other.activeFeatures_);
                    }
                }
                if (other.hasDaysFromLastOffer()) {
                    setDaysFromLastOffer(other.getDaysFromLastOffer());
                }
                if (other.hasWindowsSecurityCenterInformation()) {
                    // Integer.MIN_VALUE is bit 31, the last of bitField12. The Windows Security
                    // Center category and category-values fields then open bitField13 at bits 0
                    // and 1.
                    bitField12 |= Integer.MIN_VALUE;
                    windowsSecurityCenterInformation = other.windowsSecurityCenterInformation_;
                }
                if (other.hasWindowsSecurityCenterAvCategory()) {
                    bitField13 |= 1;
                    windowsSecurityCenterAvCategory = other.windowsSecurityCenterAvCategory_;
                }
                if (other.hasWindowsSecurityCenterAvCategoryValues()) {
                    bitField13 |= 2;
                    windowsSecurityCenterAvCategoryValues = other.windowsSecurityCenterAvCategoryValues_;
                }
                if (!other.antivirusIDRecordsValues_.isEmpty()) {
                    if (antivirusIDRecordsValues.isEmpty()) {
                        antivirusIDRecordsValues = other.antivirusIDRecordsValues_;
                        // -5 is ~4, bit 2 of bitField13. antivirusIDRecords next is a separate
                        // single-valued field at bit 3 (8), so merging one never changes the
                        // other.
                        bitField13 &= -5;
                    } else {
                        ensureAntivirusIDRecordsValuesIsMutable();
                        antivirusIDRecordsValues.addAll(other.antivirusIDRecordsValues_);
                    }
                }
                if (other.hasAntivirusIDRecords()) {
                    bitField13 |= 8;
                    antivirusIDRecords = other.antivirusIDRecords_;
                }
                if (other.hasVpnIDRecordsValues()) {
                    // Single Object value despite the Values suffix: it is replaced at bit 4 (16),
                    // unlike antivirusIDRecordsValues, which is a list that is appended.
                    bitField13 |= 16;
                    vpnIDRecordsValues = other.vpnIDRecordsValues_;
                }
                if (other.hasOperatingSystemType()) {
                    setOperatingSystemType(other.getOperatingSystemType());
                }
                if (other.hasLastTipName()) {
                    bitField13 |= 64;
                    lastTipName = other.lastTipName_;
                }
                if (other.hasInstalledProductsId()) {
                    setInstalledProductsId(other.getInstalledProductsId());
                }
                if (other.hasActiveSegments()) {
                    bitField13 |= 256;
                    // activeSegments and extensionGuid take bits 8 and 9. installedProductsId and
                    // operatingSystemType are merged through their setters at bits 7 and 5.
                    activeSegments = other.activeSegments_;
                }
                if (other.hasExtensionGuid()) {
                    bitField13 |= 512;
                    extensionGuid = other.extensionGuid_;
                }
                if (other.hasInstallationTimestamp()) {
                    setInstallationTimestamp(other.getInstallationTimestamp());
                }
                if (other.hasCleanupBrowserName()) {
                    bitField13 |= 2048;
                    cleanupBrowserName = other.cleanupBrowserName_;
                }
                if (other.hasCleanupBrowserHistory()) {
                    setCleanupBrowserHistory(other.getCleanupBrowserHistory());
                }
                if (other.hasCleanupTrackingCookies()) {
                    setCleanupTrackingCookies(other.getCleanupTrackingCookies());
                }
                if (other.hasCleanupDownloadHistory()) {
                    setCleanupDownloadHistory(other.getCleanupDownloadHistory());
                }
                if (other.hasCleanupOtherCookies()) {
                    setCleanupOtherCookies(other.getCleanupOtherCookies());
                }
                if (other.hasCleanupBrowserCache()) {
                    setCleanupBrowserCache(other.getCleanupBrowserCache());
                }
                if (other.hasCleanupSlowDownSeverity()) {
                    setCleanupSlowDownSeverity(other.getCleanupSlowDownSeverity());
                }
                if (other.hasIsThirdPartyOfferEnabled()) {
                    setIsThirdPartyOfferEnabled(other.getIsThirdPartyOfferEnabled());
                }
                if (other.hasIsProductDevelopmentResearchEnabled()) {
                    setIsProductDevelopmentResearchEnabled(other.getIsProductDevelopmentResearchEnabled());
                }
                if (other.hasActiveFireWall()) {
                    // 1048576 is bit 20 of bitField13. The six cleanup setters and the two consent
                    // flags before it fill bits 12 to 19.
                    bitField13 |= 1048576;
                    activeFireWall = other.activeFireWall_;
                }
                if (other.hasBrowsingHistoryInLastSixtyDays()) {
                    setBrowsingHistoryInLastSixtyDays(other.getBrowsingHistoryInLastSixtyDays());
                }
                if (other.hasTrackingCookiesInLastSixtyDays()) {
                    setTrackingCookiesInLastSixtyDays(other.getTrackingCookiesInLastSixtyDays());
                }
                if (other.hasDownloadHistoryInLastSixtyDays()) {
                    setDownloadHistoryInLastSixtyDays(other.getDownloadHistoryInLastSixtyDays());
                }
                if (other.hasRemovedCacheInLastSixtyDays()) {
                    setRemovedCacheInLastSixtyDays(other.getRemovedCacheInLastSixtyDays());
                }
                if (other.hasSlowingDownAppsInLastSixtyDays()) {
                    setSlowingDownAppsInLastSixtyDays(other.getSlowingDownAppsInLastSixtyDays());
                }
                if (other.hasPCHealthProblemsInLastSixtyDays()) {
                    setPCHealthProblemsInLastSixtyDays(other.getPCHealthProblemsInLastSixtyDays());
                }
                if (other.hasBrokenRegistryInLastSixtyDays()) {
                    setBrokenRegistryInLastSixtyDays(other.getBrokenRegistryInLastSixtyDays());
                }
                if (other.hasSystemJunkInLastSixtyDays()) {
                    setSystemJunkInLastSixtyDays(other.getSystemJunkInLastSixtyDays());
                }
                if (other.hasBrowsingHistoryInLastYear()) {
                    setBrowsingHistoryInLastYear(other.getBrowsingHistoryInLastYear());
                }
                if (other.hasTrackingCookiesInLastYear()) {
                    setTrackingCookiesInLastYear(other.getTrackingCookiesInLastYear());
                }
                if (other.hasDownloadHistoryInLastYear()) {
                    setDownloadHistoryInLastYear(other.getDownloadHistoryInLastYear());
                }
                if (other.hasRemovedCacheInLastYear()) {
                    setRemovedCacheInLastYear(other.getRemovedCacheInLastYear());
                }
                if (other.hasSlowingDownAppsInLastYear()) {
                    setSlowingDownAppsInLastYear(other.getSlowingDownAppsInLastYear());
                }
                if (other.hasPCHealthProblemsInLastYear()) {
                    setPCHealthProblemsInLastYear(other.getPCHealthProblemsInLastYear());
                }
                if (other.hasBrokenRegistryInLastYear()) {
                    setBrokenRegistryInLastYear(other.getBrokenRegistryInLastYear());
                }
                if (other.hasSystemJunkInLastYear()) {
                    setSystemJunkInLastYear(other.getSystemJunkInLastYear());
                }
                if (other.hasHighlySlowingDownAppsInLastSixtyDays()) {
                    setHighlySlowingDownAppsInLastSixtyDays(other.getHighlySlowingDownAppsInLastSixtyDays());
                }
                if (other.hasHighlySlowingDownAppsInLastYear()) {
                    setHighlySlowingDownAppsInLastYear(other.getHighlySlowingDownAppsInLastYear());
                }
                if (other.hasCleanupAppName()) {
                    // 128 is bit 7 of bitField14, slot 14 × 32 + 7 = 455 counting from zero. It is
                    // the last field in this method that is copied by direct assignment.
                    bitField14 |= 128;
                    cleanupAppName = other.cleanupAppName_;
                }
                if (other.hasTimeSinceLastCrossOfferMesage()) {
                    setTimeSinceLastCrossOfferMesage(other.getTimeSinceLastCrossOfferMesage());
                }
                if (other.hasNumberOfGeekApps()) {
                    setNumberOfGeekApps(other.getNumberOfGeekApps());
                }
                // Returns the same builder so callers can chain another merge or a build call.
                // Values merged earlier in this call remain even if a later block throws.
                return this;
            }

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
            private com.google.protobuf.k bytesField2 = com.google.protobuf.j.a;
            private com.google.protobuf.k bytesField3 = com.google.protobuf.j.a;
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

    static {
      // Runs once, when ProductStatus is initialized, and that happens before any of its static
      // methods such as parseFrom or newBuilder can run. So defaultInstance is assigned before any
      // caller can reach it.
      defaultInstance = new ProductStatus(true);
    }

    }
}
