/*
 * Defines four immutable protocol-buffer-lite message types, each with its own builder: a wallet
 * that holds string keys and license containers; a license container that holds resource-usage
 * entries and features; a feature that holds its own resource usage; and the resource-usage entry
 * itself. Bytes become messages through each static PARSER, which runs a private parsing
 * constructor that reads tagged fields until tag 0 and calls nested PARSERs for embedded messages.
 * Messages become bytes through writeTo, which relies on the size that getSerializedSize computes
 * and caches. Builders collect fields with their own presence bits, and buildUnchecked freezes
 * shared lists and converts those bits into the message's denser bit layout. Every type here
 * reports itself initialized, so build never rejects a result.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own; it only nests the message classes, their builders and the marker
 * interfaces at the end.
 */
public final class LicenseProtos2 {

    /**
     * Top-level message with an id, repeated wallet keys, repeated LicenseContainer entries, a
     * version, and two 64-bit values named created and lastModified. After construction, only its
     * lazy caches change: the form of id_, the memoized size and the initialization flag.
     */
    public static final class Wallet extends GeneratedMessageLite implements WalletOrBuilder {
        @Override
        public Wallet getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Shared entry point for decoding a Wallet. Each call runs the private parsing
         * constructor, so every decoded Wallet is a new object. Wallet.parseFrom and the builder's
         * stream mergeFrom both go through this field.
         */
        public static Parser<Wallet> PARSER = new AbstractParser() {
            @Override
            public Wallet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Wallet(input, extensionRegistry);
            }
        };
        /**
         * Shared empty Wallet with every field at its initFields default and no presence bits set.
         * mergeWallet compares against it by identity so it can skip merging it.
         */
        private static final Wallet defaultInstance;
        private static final long serialVersionUID = 0;
        /**
         * Read-only after parsing or building. It stays the shared empty list when the input had
         * no containers.
         */
        private List<LicenseContainer> containers_;
        private long created_;
        /**
         * Holds either a String or a ByteString. getIdBytes swaps a String for its UTF-8
         * ByteString, so the encoding happens only once.
         */
        private Object id_;
        private long lastModified_;
        private int version_;
        /**
         * Starts as the shared empty lazy list. Parsing or a builder replaces it before any key is
         * stored.
         */
        private LazyStringList walletKeys_;
        /**
         * Presence bits for the singular fields only: 1 id, 2 version, 4 created, 8 lastModified.
         * Repeated fields have no bit here; an empty list means they are absent.
         */
        private int bitField0_;
        /**
         * Three-state cache: -1 not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize first runs. A real size is never negative, so -1 cannot be
         * mistaken for a computed value.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Built with the no-init constructor and then given defaults, so its lists are the
            // shared empty ones and all presence bits are zero.
            defaultInstance = new Wallet(true);
            defaultInstance.initFields();
        }

        /**
         * Used only by buildUnchecked, which assigns every field right after this call. Until then
         * the fields stay null.
         */
        private Wallet(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Leaves every field null. The static block is its only caller, and it calls initFields
         * straight afterwards.
         */
        private Wallet(boolean noInit) {
        }

        public static Wallet getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Reads a whole Wallet from the stream through PARSER. Malformed data is reported as
         * InvalidProtocolBufferException, which is an IOException.
         */
        public static Wallet parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static WalletBuilder newBuilder() {
            return WalletBuilder.create();
        }

        /**
         * Sets every field to its proto default: empty string, shared empty lists and zero
         * numbers. Presence bits are not touched, so these values read as absent.
         */
        private void initFields() {
            id_ = "";
            walletKeys_ = LazyStringArrayList.EMPTY;
            containers_ = Collections.emptyList();
            version_ = 0;
            created_ = 0;
            lastModified_ = 0;
        }

        /**
         * Reads one tag at a time until tag 0, or until the unknown-field handler says to stop. A
         * tag packs field number times 8 plus wire type. For example, 10 is field 1 with wire type
         * 2 (length-delimited), and 32 is field 4 with wire type 0 (varint). Repeated fields
         * append in input order, and for a singular field the last occurrence wins.
         */
        private Wallet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            // Records which repeated lists this constructor has already replaced with its own
            // mutable list: 2 for walletKeys, 4 for containers. The shared empty defaults must
            // never be appended to, so each list is swapped on its first element.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // A zero tag marks the end of the input.
                            done = true;
                            break;
                        // Tags not listed here go to the inherited unknown-field handler. A false
                        // return ends the loop the same way tag 0 does.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        // Tag 10 is field 1. If the tag appears again, it overwrites the earlier
                        // id and sets presence bit 1 again.
                        case 10:
                            bitField0_ |= 1;
                            id_ = input.readBytes();
                            break;
                        // Tag 18 is field 2 with wire type 2. Each occurrence adds one key; the
                        // first one also replaces the shared empty list with a fresh
                        // LazyStringArrayList.
                        case 18:
                            if ((mutable_bitField0_ & 0x2) != 2) {
                                walletKeys_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 2;
                            }
                            walletKeys_.add(input.readBytes());
                            break;
                        // Tag 26 is field 3. Each occurrence is a nested LicenseContainer decoded
                        // by that class's own PARSER, so a failure inside it is reported through
                        // the same exception path.
                        case 26:
                            if ((mutable_bitField0_ & 0x4) != 4) {
                                containers_ = new ArrayList();
                                mutable_bitField0_ |= 0x4;
                            }
                            containers_.add(input.readMessage(LicenseContainer.PARSER, extensionRegistry));
                            break;
                        // Tag 32 is field 4 with varint wire type, stored as the int version.
                        case 32:
                            bitField0_ |= 2;
                            version_ = input.readInt32();
                            break;
                        // Tag 40 is field 5 with varint wire type, stored in the long created_.
                        case 40:
                            bitField0_ |= 4;
                            created_ = input.readInt64();
                            break;
                        // Tag 48 is field 6. As the last case, it leaves the switch without a
                        // break, which has the same effect.
                        case 48:
                            bitField0_ |= 8;
                            lastModified_ = input.readInt64();
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. Any list this constructor created is
                // wrapped read-only, so even a partial Wallet attached to an exception cannot be
                // changed through its lists.
                if ((mutable_bitField0_ & 0x2) == 2) {
                    walletKeys_ = new UnmodifiableLazyStringList(walletKeys_);
                }
                if ((mutable_bitField0_ & 0x4) == 4) {
                    containers_ = Collections.unmodifiableList(this.containers_);
                }
                // Inherited extension hook, run last on every exit path.
                makeExtensionsImmutable();
            }
        }

        /**
         * Fills a new builder through mergeWallet. Because the builder starts empty, it shares the
         * prototype's lists rather than copying them, until its first append forces a copy.
         */
        public static WalletBuilder newBuilder(Wallet prototype) {
            return newBuilder().mergeWallet(prototype);
        }

        public boolean hasId() {
            // Bit 1 is set only when tag 10 was parsed or the builder had id bit 1 set.
            return (bitField0_ & 1) == 1;
        }

        /**
         * If id_ holds a String, converts it to UTF-8 once and stores the ByteString back in id_.
         * Later calls and writeTo then reuse that same ByteString.
         */
        public ByteString getIdBytes() {
            Object ref = id_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public Parser<Wallet> getParserForType() {
            return PARSER;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getWalletKeysList() {
            return walletKeys_;
        }

        public int getWalletKeysCount() {
            return walletKeys_.size();
        }

        /**
         * Delegates to List.get, so an index outside 0 to count minus 1 throws
         * IndexOutOfBoundsException.
         */
        public String getWalletKeys(int index) {
            return walletKeys_.get(index);
        }

        /**
         * Returns the stored list itself; once the Wallet is built or parsed, that list is
         * read-only.
         */
        public List<LicenseContainer> getContainersList() {
            return containers_;
        }

        public int getContainersCount() {
            return containers_.size();
        }

        public boolean hasVersion() {
            return (bitField0_ & 0x2) == 2;
        }

        /**
         * Returns 0 when the field is absent. Use hasVersion to tell an explicit 0 from a missing
         * value.
         */
        public int getVersion() {
            return version_;
        }

        public boolean hasCreated() {
            return (bitField0_ & 0x4) == 4;
        }

        /**
         * Returns 0 when the field is absent; hasCreated tells the two cases apart.
         */
        public long getCreated() {
            return created_;
        }

        public boolean hasLastModified() {
            return (bitField0_ & 0x8) == 8;
        }

        /**
         * Returns 0 when the field is absent; hasLastModified tells the two cases apart.
         */
        public long getLastModified() {
            return lastModified_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeBytes(1, getIdBytes());
            }
            // Each key is taken from the lazy list as a ByteString and written as length-delimited
            // bytes under field 2, one entry per element.
            for (int i = 0; i < walletKeys_.size(); i++) {
                output.writeBytes(2, walletKeys_.getByteString(i));
            }
            for (int i = 0; i < containers_.size(); i++) {
                output.writeMessage(3, containers_.get(i));
            }
            // Presence bits, not values, decide what is written. A version explicitly set to 0 is
            // still emitted, while an absent one is skipped.
            if ((bitField0_ & 2) == 2) {
                output.writeInt32(4, version_);
            }
            if ((bitField0_ & 4) == 4) {
                output.writeInt64(5, created_);
            }
            if ((bitField0_ & 8) == 8) {
                output.writeInt64(6, lastModified_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Starts from the size of the id field when bit 1 is set, and from zero otherwise.
            int size2 = (bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, getIdBytes()) + 0 : 0;
            int dataSize = 0;
            // Sums each key's payload, which includes its length prefix. Example: keys "ab" and
            // "xyz" give 1+2 and 1+3, so 7 bytes before tags.
            for (int i = 0; i < walletKeys_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(walletKeys_.getByteString(i));
            }
            // Adds one tag byte per key, because tag 18 for field 2 fits in one varint byte. Two
            // keys add 2, so the example above totals 9.
            size2 = (size2 + dataSize) + getWalletKeysList().size() * 1;
            for (int i = 0; i < containers_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(3, containers_.get(i));
            }
            if ((bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(4, version_);
            }
            if ((bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeInt64Size(5, created_);
            }
            if ((bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeInt64Size(6, lastModified_);
            }
            // Caching is valid only because a built Wallet is never changed afterwards.
            memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public WalletBuilder newBuilderForType() {
            // Returns an empty builder, not a copy of this Wallet.
            return newBuilder();
        }

        @Override
        public WalletBuilder toBuilder() {
            // Returns a builder preloaded with this Wallet's fields through newBuilder(prototype).
            return newBuilder(this);
        }

        /**
         * Mutable collector for a Wallet. Its bitField0_ has one bit per field in declaration
         * order: 1 id, 2 walletKeys, 4 containers, 8 version, 16 created, 32 lastModified. For the
         * two list fields, the bit means the builder owns a private mutable list, not that the
         * field is present.
         */
        public static final class WalletBuilder extends GeneratedMessageLite.Builder implements WalletOrBuilder {
            /**
             * Starts as the shared empty list. The builder copies it into an ArrayList only when a
             * merge has to append to it.
             */
            private List<LicenseContainer> containers_ = Collections.emptyList();
            private long created_;
            private int bitField0_;
            private int version_;
            private long lastModified_;
            private Object id_ = "";
            /**
             * Starts as the shared empty lazy list. ensureWalletKeysMutable copies it before any
             * append.
             */
            private LazyStringList walletKeys_ = LazyStringArrayList.EMPTY;

            /**
             * Private; builders are obtained through Wallet.newBuilder or toBuilder.
             */
            private WalletBuilder() {
                maybeForceBuilderInitialization();
            }

            private static WalletBuilder create() {
                return new WalletBuilder();
            }

            @Override
            public WalletBuilder clear() {
                super.clear();
                id_ = "";
                bitField0_ &= -2;
                walletKeys_ = LazyStringArrayList.EMPTY;
                bitField0_ &= -3;
                containers_ = Collections.emptyList();
                bitField0_ &= -5;
                version_ = 0;
                bitField0_ &= -9;
                created_ = 0;
                bitField0_ &= -17;
                lastModified_ = 0;
                bitField0_ &= -33;
                return this;
            }

            @Override
            public WalletBuilder clone() {
                return create().mergeWallet(buildUnchecked());
            }

            @Override
            public Wallet getDefaultInstanceForType() {
                return Wallet.getDefaultInstance();
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeWallet((Wallet) other);
            }

            @Override
            public Wallet build() {
                Wallet result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MessageLite buildPartial() {
                return buildUnchecked();
            }

            /**
             * Moves the builder's fields into a new Wallet and renumbers presence bits from the
             * builder layout to the message layout: builder 1, 8, 16 and 32 become message 1, 2, 4
             * and 8. Example: builder bits 41 (1+8+32: id, version, lastModified) give message
             * bits 11 (1+2+8). Lists are handed over rather than copied.
             */
            public Wallet buildUnchecked() {
                Wallet result = new Wallet(this);
                // Takes the bits before the list steps below clear bits 2 and 4. Those two bits
                // are never translated in any case.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id_ = id_;
                // If the builder owns a mutable key list, wraps it read-only and gives up
                // ownership. The built Wallet and the builder then share the wrapper, and the
                // builder's next append copies it instead of changing the built message.
                if ((bitField0_ & 2) == 2) {
                    walletKeys_ = new UnmodifiableLazyStringList(walletKeys_);
                    bitField0_ &= -3;
                }
                result.walletKeys_ = walletKeys_;
                // Does the same freeze for containers, using ownership bit 4.
                if ((bitField0_ & 4) == 4) {
                    containers_ = Collections.unmodifiableList(containers_);
                    bitField0_ &= -5;
                }
                result.containers_ = containers_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 2;
                }
                result.version_ = version_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 4;
                }
                result.created_ = created_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 8;
                }
                result.lastModified_ = lastModified_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public WalletBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Wallet parsedMessage = null;
                try {
                    parsedMessage = Wallet.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Wallet) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeWallet(parsedMessage);
                    }
                }
            }

            /**
             * Sets builder bit 8, which buildUnchecked turns into message bit 2.
             */
            public WalletBuilder setVersion(int value) {
                bitField0_ |= 8;
                version_ = value;
                return this;
            }

            /**
             * Sets builder bit 16, which buildUnchecked turns into message bit 4.
             */
            public WalletBuilder setCreated(long value) {
                bitField0_ |= 16;
                created_ = value;
                return this;
            }

            /**
             * Sets builder bit 32, which buildUnchecked turns into message bit 8.
             */
            public WalletBuilder setLastModified(long value) {
                bitField0_ |= 32;
                lastModified_ = value;
                return this;
            }

            /**
             * Overlays another Wallet onto this builder. Singular fields that are present in other
             * overwrite this builder's values, and repeated fields are appended after the entries
             * already here. Example: keys [a] merged with [b, c] become [a, b, c], and a version
             * of 3 in other replaces 7 here.
             */
            public WalletBuilder mergeWallet(Wallet other) {
                // The identity check skips the shared default instance, which has nothing to
                // contribute.
                if (other == Wallet.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    bitField0_ |= 1;
                    // Copies the raw Object, String or ByteString, so any encoding already cached
                    // in other is kept.
                    id_ = other.id_;
                }
                if (!other.walletKeys_.isEmpty()) {
                    // When this builder has no keys yet, it shares other's list and clears bit 2.
                    // That list may be read-only, and the cleared bit makes any later append copy
                    // it first.
                    if (walletKeys_.isEmpty()) {
                        walletKeys_ = other.walletKeys_;
                        bitField0_ &= -3;
                    } else {
                        ensureWalletKeysMutable();
                        walletKeys_.addAll(other.walletKeys_);
                    }
                }
                // Containers follow the same share-or-append rule, using bit 4.
                if (!other.containers_.isEmpty()) {
                    if (containers_.isEmpty()) {
                        containers_ = other.containers_;
                        bitField0_ &= -5;
                    } else {
                        ensureContainersMutable();
                        containers_.addAll(other.containers_);
                    }
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                if (other.hasCreated()) {
                    setCreated(other.getCreated());
                }
                if (other.hasLastModified()) {
                    setLastModified(other.getLastModified());
                }
                return this;
            }

            /**
             * Copy-on-write guard. If bit 2 is clear, it copies the current keys into a new
             * LazyStringArrayList and sets the bit; once the bit is set, appends go straight into
             * the owned list.
             */
            private void ensureWalletKeysMutable() {
                if ((bitField0_ & 2) != 2) {
                    walletKeys_ = new LazyStringArrayList(walletKeys_);
                    bitField0_ |= 2;
                }
            }

            /**
             * The same guard for containers: it copies into an ArrayList the first time and sets
             * bit 4.
             */
            private void ensureContainersMutable() {
                if ((bitField0_ & 4) != 4) {
                    containers_ = new ArrayList(containers_);
                    bitField0_ |= 4;
                }
            }

            /**
             * Does nothing. The constructor is its only caller.
             */
            private void maybeForceBuilderInitialization() {
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Message holding a feature key, a 64-bit expires value and repeated ResourceUsage entries.
     * Message presence bits are 1 for featureKey and 2 for expires. The builder adds bit 4, which
     * means it owns a mutable resources list.
     */
    public static final class Feature2 extends GeneratedMessageLite implements FeatureOrBuilder {
        @Override
        public Feature2 getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Decodes a Feature2 through the private parsing constructor. LicenseContainer's parser
         * uses it for each field-6 entry.
         */
        public static Parser<Feature2> PARSER = new AbstractParser() {
            @Override
            public Feature2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Feature2(input, extensionRegistry);
            }
        };
        /**
         * Shared empty Feature2. mergeFeature compares against it by identity so it can skip
         * merging it.
         */
        private static final Feature2 defaultInstance;
        private static final long serialVersionUID = 0;
        /**
         * Holds a String or a ByteString. getFeatureKey and getFeatureKeyBytes each switch it to
         * the form they return.
         */
        private Object featureKey_;
        /**
         * Presence bits for featureKey (1) and expires (2) only. The resources list has no bit.
         */
        private int bitField0_;
        private long expires_;
        /**
         * Read-only after parsing or building. It stays the shared empty list when no entries were
         * read.
         */
        private List<ResourceUsage> resources_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance = new Feature2(true);
            // Gives the default instance empty defaults, with no presence bits set.
            defaultInstance.initFields();
        }

        /**
         * Used only by buildUnchecked, which assigns every field afterwards.
         */
        private Feature2(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private Feature2(boolean noInit) {
        }

        public static Feature2 getDefaultInstance() {
            return defaultInstance;
        }

        public static Feature2 parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static FeatureBuilder newBuilder() {
            return FeatureBuilder.create();
        }

        /**
         * Resets the fields to proto defaults without setting any presence bit.
         */
        private void initFields() {
            featureKey_ = "";
            expires_ = 0;
            resources_ = Collections.emptyList();
        }

        /**
         * Uses the same loop as Wallet's parser. Tag 10 is field 1 (featureKey), tag 16 is field 2
         * with varint wire type (expires), and tag 26 is field 3, a nested ResourceUsage for each
         * occurrence.
         */
        private Feature2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            // Bit 4 records that resources_ has been replaced by this constructor's own ArrayList.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // A zero tag marks the end of the input.
                            done = true;
                            break;
                        // Unknown tags go to the inherited handler; a false return ends parsing.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        // A repeated tag 10 overwrites the earlier key.
                        case 10:
                            bitField0_ |= 1;
                            featureKey_ = input.readBytes();
                            break;
                        case 16:
                            bitField0_ |= 2;
                            expires_ = input.readInt64();
                            break;
                        // Each tag 26 appends one ResourceUsage decoded by that class's PARSER.
                        // The first one replaces the shared empty list.
                        case 26:
                            if ((mutable_bitField0_ & 0x4) != 4) {
                                resources_ = new ArrayList();
                                mutable_bitField0_ |= 0x4;
                            }
                            resources_.add(input.readMessage(ResourceUsage.PARSER, extensionRegistry));
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the resources list on every exit path, including failures.
                if ((mutable_bitField0_ & 0x4) == 4) {
                    resources_ = Collections.unmodifiableList(this.resources_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Starts an empty builder and shares the prototype's resources list until the builder's
         * first append.
         */
        public static FeatureBuilder newBuilder(Feature2 prototype) {
            return newBuilder().mergeFeature(prototype);
        }

        public boolean hasFeatureKey() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Returns a String at once. Otherwise it decodes the ByteString through bs.f() and stores
         * the String back only when bs.g() returns true, so a ByteString that fails that test is
         * decoded again on every call.
         */
        public String getFeatureKey() {
            Object ref = featureKey_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                featureKey_ = s;
            }
            return s;
        }

        /**
         * Converts a String key to a UTF-8 ByteString once and caches it in featureKey_, so
         * writeTo and getSerializedSize share a single conversion.
         */
        public ByteString getFeatureKeyBytes() {
            Object ref = featureKey_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                featureKey_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public Parser<Feature2> getParserForType() {
            return PARSER;
        }

        public boolean hasExpires() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Returns 0 when expires is absent; hasExpires tells the cases apart.
         */
        public long getExpires() {
            return expires_;
        }

        /**
         * Returns the stored list itself, which is read-only once built or parsed.
         */
        public List<ResourceUsage> getResourcesList() {
            return resources_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeBytes(1, getFeatureKeyBytes());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeInt64(2, expires_);
            }
            for (int i = 0; i < resources_.size(); i++) {
                output.writeMessage(3, resources_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, getFeatureKeyBytes()) + 0 : 0;
            if ((bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt64Size(2, expires_);
            }
            for (int i = 0; i < resources_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(3, resources_.get(i));
            }
            memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public FeatureBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public FeatureBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for Feature2. Bits 1 and 2 mark featureKey and expires as set, and bit 4 marks
         * that resources_ is a list this builder owns and may append to.
         */
        public static final class FeatureBuilder extends GeneratedMessageLite.Builder implements FeatureOrBuilder {
            private int bitField0_;
            private Object featureKey_ = "";
            private long expires_;
            private List<ResourceUsage> resources_ = Collections.emptyList();

            private FeatureBuilder() {
                maybeForceBuilderInitialization();
            }

            private static FeatureBuilder create() {
                return new FeatureBuilder();
            }

            @Override
            public FeatureBuilder clear() {
                super.clear();
                featureKey_ = "";
                bitField0_ &= -2;
                expires_ = 0;
                bitField0_ &= -3;
                resources_ = Collections.emptyList();
                bitField0_ &= -5;
                return this;
            }

            @Override
            public FeatureBuilder clone() {
                return create().mergeFeature(buildUnchecked());
            }

            @Override
            public Feature2 getDefaultInstanceForType() {
                return Feature2.getDefaultInstance();
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFeature((Feature2) other);
            }

            @Override
            public Feature2 build() {
                Feature2 result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MessageLite buildPartial() {
                return buildUnchecked();
            }

            /**
             * Copies fields into a new Feature2. Bits 1 and 2 carry across unchanged, and
             * ownership bit 4 is not carried. Example: builder bits 7 give message bits 3.
             */
            public Feature2 buildUnchecked() {
                Feature2 result = new Feature2(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.featureKey_ = featureKey_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.expires_ = expires_;
                // Freezes an owned resources list before sharing it with the built message, and
                // gives up ownership so later appends copy first.
                if ((bitField0_ & 4) == 4) {
                    resources_ = Collections.unmodifiableList(resources_);
                    bitField0_ &= -5;
                }
                result.resources_ = resources_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public FeatureBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Feature2 parsedMessage = null;
                try {
                    parsedMessage = Feature2.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Feature2) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFeature(parsedMessage);
                    }
                }
            }

            /**
             * Sets bit 2, which keeps the same position in the built message.
             */
            public FeatureBuilder setExpires(long value) {
                bitField0_ |= 2;
                expires_ = value;
                return this;
            }

            /**
             * Overlays another Feature2: a present key or expires overwrites this builder's value,
             * and resources are appended after existing ones. Example: resources [r1] merged with
             * [r2] become [r1, r2].
             */
            public FeatureBuilder mergeFeature(Feature2 other) {
                if (other == Feature2.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFeatureKey()) {
                    bitField0_ |= 1;
                    // Copies the raw String or ByteString, keeping other's cached form.
                    featureKey_ = other.featureKey_;
                }
                if (other.hasExpires()) {
                    setExpires(other.getExpires());
                }
                if (!other.resources_.isEmpty()) {
                    // With no resources of its own, the builder shares other's list and clears bit
                    // 4, so a later append copies it first.
                    if (resources_.isEmpty()) {
                        resources_ = other.resources_;
                        bitField0_ &= -5;
                    } else {
                        ensureResourcesMutable();
                        resources_.addAll(other.resources_);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write guard: it copies into an ArrayList once and sets bit 4; later appends
             * reuse that list.
             */
            private void ensureResourcesMutable() {
                if ((bitField0_ & 4) != 4) {
                    resources_ = new ArrayList(resources_);
                    bitField0_ |= 4;
                }
            }

            /**
             * Does nothing; called only from the constructor.
             */
            private void maybeForceBuilderInitialization() {
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Message holding a resource key, a LicenseProtos.TriggerType and two doubles, currentValue
     * and originalValue. It has no lists, so the builder and the message use the same four
     * presence bits: 1 key, 2 type, 4 current, 8 original.
     */
    public static final class ResourceUsage extends GeneratedMessageLite implements ResourceUsageOrBuilder {
        @Override
        public ResourceUsage getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Decodes one ResourceUsage. Feature2 and LicenseContainer call it for their nested
         * resource entries.
         */
        public static Parser<ResourceUsage> PARSER = new AbstractParser() {
            @Override
            public ResourceUsage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ResourceUsage(input, extensionRegistry);
            }
        };
        /**
         * Shared empty ResourceUsage with its type set to Incremental and no bits set.
         * mergeResourceUsage skips it by identity.
         */
        private static final ResourceUsage defaultInstance;
        private static final long serialVersionUID = 0;
        private double currentValue_;
        /**
         * Holds a String or a ByteString; the key getters switch it to the form they return.
         */
        private Object resourceKey_;
        /**
         * Defaults to Incremental, so an absent type and an explicit Incremental look the same
         * unless bit 2 is checked.
         */
        private LicenseProtos.TriggerType resourceType_;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private double originalValue_;

        static {
            defaultInstance = new ResourceUsage(true);
            // Gives the default instance its proto defaults and no presence bits.
            defaultInstance.initFields();
        }

        /**
         * Used only by buildUnchecked, which assigns every field afterwards.
         */
        private ResourceUsage(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private ResourceUsage(boolean noInit) {
        }

        public static ResourceUsage getDefaultInstance() {
            return defaultInstance;
        }

        public static ResourceUsage parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ResourceUsageBuilder newBuilder() {
            return ResourceUsageBuilder.create();
        }

        /**
         * Sets the key, the Incremental type and the two zero doubles without marking any of them
         * present.
         */
        private void initFields() {
            resourceKey_ = "";
            resourceType_ = LicenseProtos.TriggerType.Incremental;
            currentValue_ = 0.0d;
            originalValue_ = 0.0d;
        }

        /**
         * Reads tags until 0. Tag 10 is field 1, 16 is field 2 as a varint enum, 25 is field 3,
         * and 33 is field 4; the last two have wire type 1, a fixed 64-bit value, which matches
         * the writeDouble calls in writeTo. No list bookkeeping is needed here.
         */
        private ResourceUsage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // A zero tag marks the end of the input.
                            done = true;
                            break;
                        // Unknown tags go to the inherited handler; a false return stops the loop.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        case 10:
                            bitField0_ |= 1;
                            resourceKey_ = input.readBytes();
                            break;
                        // If TriggerType.valueOf does not map the number, it returns null and the
                        // value is dropped. In that case bit 2 stays as it was and the field keeps
                        // its previous value, which is Incremental if no valid value was read
                        // before.
                        case 16:
                            int rawValue = input.readEnum();
                            LicenseProtos.TriggerType value = LicenseProtos.TriggerType.valueOf(rawValue);
                            if (value != null) {
                                bitField0_ |= 2;
                                resourceType_ = value;
                                break;
                            }
                            break;
                        // Tag 25 is field 3; a repeat overwrites the earlier value.
                        case 25:
                            bitField0_ |= 4;
                            currentValue_ = input.readDouble();
                            break;
                        // Tag 33 is field 4, the last case, which falls off the switch like a
                        // break.
                        case 33:
                            bitField0_ |= 8;
                            originalValue_ = input.readDouble();
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Only the extension hook runs here, because this message has no lists to freeze.
                makeExtensionsImmutable();
            }
        }

        /**
         * Fills a new builder from the prototype through mergeResourceUsage.
         */
        public static ResourceUsageBuilder newBuilder(ResourceUsage prototype) {
            return newBuilder().mergeResourceUsage(prototype);
        }

        public boolean hasResourceKey() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Returns a String at once. Otherwise it decodes the ByteString through bs.f() and caches
         * the result only when bs.g() returns true.
         */
        public String getResourceKey() {
            Object ref = resourceKey_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                resourceKey_ = s;
            }
            return s;
        }

        /**
         * Converts a String key to a UTF-8 ByteString once and caches it for writeTo and
         * getSerializedSize.
         */
        public ByteString getResourceKeyBytes() {
            Object ref = resourceKey_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                resourceKey_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public Parser<ResourceUsage> getParserForType() {
            return PARSER;
        }

        public boolean hasResourceType() {
            return (bitField0_ & 0x2) == 2;
        }

        /**
         * Returns Incremental when unset; use hasResourceType to tell that default from an
         * explicit value.
         */
        public LicenseProtos.TriggerType getResourceType() {
            return resourceType_;
        }

        public boolean hasCurrentValue() {
            return (bitField0_ & 0x4) == 4;
        }

        /**
         * Returns 0.0 when unset; hasCurrentValue tells the two cases apart.
         */
        public double getCurrentValue() {
            return currentValue_;
        }

        public boolean hasOriginalValue() {
            return (bitField0_ & 0x8) == 8;
        }

        /**
         * Returns 0.0 when unset; hasOriginalValue tells the two cases apart.
         */
        public double getOriginalValue() {
            return originalValue_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeBytes(1, getResourceKeyBytes());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeEnum(2, resourceType_.getNumber());
            }
            if ((bitField0_ & 4) == 4) {
                output.writeDouble(3, currentValue_);
            }
            if ((bitField0_ & 8) == 8) {
                output.writeDouble(4, originalValue_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size == -1) {
                int size2 = 0;
                if ((bitField0_ & 1) == 1) {
                    size2 = 0 + CodedOutputStream.computeBytesSize(1, getResourceKeyBytes());
                }
                if ((bitField0_ & 2) == 2) {
                    size2 += CodedOutputStream.computeEnumSize(2, resourceType_.getNumber());
                }
                if ((bitField0_ & 4) == 4) {
                    size2 += CodedOutputStream.computeDoubleSize(3, currentValue_);
                }
                if ((bitField0_ & 8) == 8) {
                    size2 += CodedOutputStream.computeDoubleSize(4, originalValue_);
                }
                memoizedSerializedSize = size2;
                size = size2;
            }
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public ResourceUsageBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public ResourceUsageBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for ResourceUsage. Its bits 1, 2, 4 and 8 mean exactly what they mean in the
         * message.
         */
        public static final class ResourceUsageBuilder extends GeneratedMessageLite.Builder implements ResourceUsageOrBuilder {
            private int bitField0_;
            private double currentValue_;
            private double originalValue_;
            private Object resourceKey_ = "";
            private LicenseProtos.TriggerType resourceType_ = LicenseProtos.TriggerType.Incremental;

            private ResourceUsageBuilder() {
                maybeForceBuilderInitialization();
            }

            private static ResourceUsageBuilder create() {
                return new ResourceUsageBuilder();
            }

            @Override
            public ResourceUsageBuilder clear() {
                super.clear();
                resourceKey_ = "";
                bitField0_ &= -2;
                resourceType_ = LicenseProtos.TriggerType.Incremental;
                bitField0_ &= -3;
                currentValue_ = 0.0d;
                bitField0_ &= -5;
                originalValue_ = 0.0d;
                bitField0_ &= -9;
                return this;
            }

            @Override
            public ResourceUsageBuilder clone() {
                return create().mergeResourceUsage(buildUnchecked());
            }

            @Override
            public ResourceUsage getDefaultInstanceForType() {
                return ResourceUsage.getDefaultInstance();
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeResourceUsage((ResourceUsage) other);
            }

            @Override
            public ResourceUsage build() {
                ResourceUsage result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MessageLite buildPartial() {
                return buildUnchecked();
            }

            /**
             * Copies all four fields into a new message. The bits map one to one, so builder bits
             * 13 (1+4+8) become message bits 13.
             */
            public ResourceUsage buildUnchecked() {
                ResourceUsage result = new ResourceUsage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.resourceKey_ = resourceKey_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.resourceType_ = resourceType_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.currentValue_ = currentValue_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.originalValue_ = originalValue_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public ResourceUsageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ResourceUsage parsedMessage = null;
                try {
                    parsedMessage = ResourceUsage.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResourceUsage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeResourceUsage(parsedMessage);
                    }
                }
            }

            /**
             * Rejects null before touching any state, so a failed call leaves the builder
             * unchanged.
             */
            public ResourceUsageBuilder setResourceType(LicenseProtos.TriggerType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                resourceType_ = value;
                return this;
            }

            /**
             * Sets bit 4; any double, including NaN, is accepted as is.
             */
            public ResourceUsageBuilder setCurrentValue(double value) {
                bitField0_ |= 4;
                currentValue_ = value;
                return this;
            }

            /**
             * Sets bit 8; the value is stored without checks.
             */
            public ResourceUsageBuilder setOriginalValue(double value) {
                bitField0_ |= 8;
                originalValue_ = value;
                return this;
            }

            /**
             * Overlays another ResourceUsage, overwriting each field that other has marked present
             * and leaving the rest as they are. Example: if other has only currentValue 2.5 set,
             * the key, type and originalValue here are kept.
             */
            public ResourceUsageBuilder mergeResourceUsage(ResourceUsage other) {
                if (other == ResourceUsage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResourceKey()) {
                    bitField0_ |= 1;
                    // Copies the raw String or ByteString, keeping other's cached form.
                    resourceKey_ = other.resourceKey_;
                }
                if (other.hasResourceType()) {
                    setResourceType(other.getResourceType());
                }
                if (other.hasCurrentValue()) {
                    setCurrentValue(other.getCurrentValue());
                }
                if (other.hasOriginalValue()) {
                    setOriginalValue(other.getOriginalValue());
                }
                return this;
            }

            /**
             * Does nothing; called only from the constructor.
             */
            private void maybeForceBuilderInitialization() {
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Message for one license: id, schemaId, a LicenseProtos.LicenseType mode, repeated
     * correlation ids, repeated ResourceUsage and Feature2 entries, origin, repeated product
     * family codes, productName, repeated editions, and two 64-bit values, created and
     * furthestExpiration. Message bits cover only the seven singular fields: 1 id, 2 schemaId, 4
     * mode, 8 origin, 16 productName, 32 created, 64 furthestExpiration.
     */
    public static final class LicenseContainer extends GeneratedMessageLite implements LicenseContainerOrBuilder {
        @Override
        public LicenseContainer getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Decodes one LicenseContainer. Wallet's parser uses it for each field-3 entry.
         */
        public static Parser<LicenseContainer> PARSER = new AbstractParser() {
            @Override
            public LicenseContainer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LicenseContainer(input, extensionRegistry);
            }
        };
        /**
         * Shared empty container with mode set to Free and no bits set. mergeLicenseContainer
         * skips it by identity.
         */
        private static final LicenseContainer defaultInstance;
        private static final long serialVersionUID = 0;
        private long created_;
        private List<Feature2> features_;
        private long furthestExpiration_;
        private Object id_;
        /**
         * Defaults to Free, so an absent mode and an explicit Free differ only in bit 4.
         */
        private LicenseProtos.LicenseType mode_;
        private LazyStringList productEditions_;
        private LazyStringList productFamilyCodes_;
        private Object productName_;
        /**
         * Presence bits for the singular fields only; an empty list means a repeated field is
         * absent.
         */
        private int bitField0_;
        private LazyStringList recentCorrelationIds_;
        private List<ResourceUsage> resources_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private Object origin_;
        private Object schemaId_;

        static {
            defaultInstance = new LicenseContainer(true);
            // Gives the default instance empty defaults and no presence bits.
            defaultInstance.initFields();
        }

        /**
         * Used only by buildUnchecked, which assigns every field afterwards.
         */
        private LicenseContainer(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private LicenseContainer(boolean noInit) {
        }

        public static LicenseContainer getDefaultInstance() {
            return defaultInstance;
        }

        public static LicenseContainer parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static LicenseContainerBuilder newBuilder() {
            return LicenseContainerBuilder.create();
        }

        /**
         * Sets proto defaults: empty strings, mode Free, shared empty lists and zero numbers. No
         * presence bit is set.
         */
        private void initFields() {
            id_ = "";
            schemaId_ = "";
            mode_ = LicenseProtos.LicenseType.Free;
            recentCorrelationIds_ = LazyStringArrayList.EMPTY;
            resources_ = Collections.emptyList();
            features_ = Collections.emptyList();
            origin_ = "";
            productFamilyCodes_ = LazyStringArrayList.EMPTY;
            productName_ = "";
            productEditions_ = LazyStringArrayList.EMPTY;
            created_ = 0;
            furthestExpiration_ = 0;
        }

        /**
         * Reads fields 1 to 12 until tag 0. Each tag is field number times 8 plus wire type, so
         * tag 24 is field 3 as a varint, tag 50 is field 6 length-delimited, and tag 96 is field
         * 12 as a varint. Nested resources and features are decoded by their own PARSERs.
         */
        private LicenseContainer(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            // Bits 8, 16, 32, 128 and 512 record which of the five lists this constructor has
            // replaced with its own mutable list. They match the builder's bit positions for those
            // lists.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // A zero tag marks the end of the input.
                            done = true;
                            break;
                        // Unknown tags go to the inherited handler; a false return ends the loop.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        case 10:
                            bitField0_ |= 1;
                            id_ = input.readBytes();
                            break;
                        case 18:
                            bitField0_ |= 2;
                            schemaId_ = input.readBytes();
                            break;
                        // If LicenseType.valueOf does not map the number, it returns null and the
                        // value is dropped. Bit 4 and the current mode are then left unchanged.
                        case 24:
                            LicenseProtos.LicenseType value = LicenseProtos.LicenseType.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 4;
                                mode_ = value;
                                break;
                            }
                            break;
                        // Tag 34 is field 4. Each occurrence adds one correlation id; the first
                        // replaces the shared empty list.
                        case 34:
                            if ((mutable_bitField0_ & 0x8) != 8) {
                                recentCorrelationIds_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x8;
                            }
                            recentCorrelationIds_.add(input.readBytes());
                            break;
                        // Tag 42 is field 5, a nested ResourceUsage for each occurrence.
                        case 42:
                            if ((mutable_bitField0_ & 0x10) != 16) {
                                resources_ = new ArrayList();
                                mutable_bitField0_ |= 0x10;
                            }
                            resources_.add(input.readMessage(ResourceUsage.PARSER, extensionRegistry));
                            break;
                        // Tag 50 is field 6, a nested Feature2 for each occurrence.
                        case 50:
                            if ((mutable_bitField0_ & 0x20) != 32) {
                                features_ = new ArrayList();
                                mutable_bitField0_ |= 0x20;
                            }
                            features_.add(input.readMessage(Feature2.PARSER, extensionRegistry));
                            break;
                        // Tag 58 is field 7. It sets message bit 8, not 64 as in the builder.
                        case 58:
                            bitField0_ |= 8;
                            origin_ = input.readBytes();
                            break;
                        // Tag 66 is field 8, one product family code per occurrence.
                        case 66:
                            if ((mutable_bitField0_ & 0x80) != 128) {
                                productFamilyCodes_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x80;
                            }
                            productFamilyCodes_.add(input.readBytes());
                            break;
                        // Tag 74 is field 9, stored with message bit 16.
                        case 74:
                            bitField0_ |= 16;
                            productName_ = input.readBytes();
                            break;
                        // Tag 82 is field 10, one product edition per occurrence.
                        case 82:
                            if ((mutable_bitField0_ & 0x200) != 512) {
                                productEditions_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x200;
                            }
                            productEditions_.add(input.readBytes());
                            break;
                        // Tag 88 is field 11 as a varint, stored in created_.
                        case 88:
                            bitField0_ |= 32;
                            created_ = input.readInt64();
                            break;
                        // Tag 96 is field 12, the last case, which leaves the switch without a
                        // break.
                        case 96:
                            bitField0_ |= 64;
                            furthestExpiration_ = input.readInt64();
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on every exit path and wraps each list this constructor created read-only,
                // so partial messages attached to exceptions are protected as well.
                if ((mutable_bitField0_ & 0x8) == 8) {
                    recentCorrelationIds_ = new UnmodifiableLazyStringList(recentCorrelationIds_);
                }
                if ((mutable_bitField0_ & 0x10) == 16) {
                    resources_ = Collections.unmodifiableList(this.resources_);
                }
                if ((mutable_bitField0_ & 0x20) == 32) {
                    features_ = Collections.unmodifiableList(this.features_);
                }
                if ((mutable_bitField0_ & 0x80) == 128) {
                    productFamilyCodes_ = new UnmodifiableLazyStringList(productFamilyCodes_);
                }
                if ((mutable_bitField0_ & 0x200) == 512) {
                    productEditions_ = new UnmodifiableLazyStringList(productEditions_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Fills a new builder from the prototype. The builder shares the prototype's lists until
         * its first append to each.
         */
        public static LicenseContainerBuilder newBuilder(LicenseContainer prototype) {
            return newBuilder().mergeLicenseContainer(prototype);
        }

        public boolean hasId() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Returns a String at once. Otherwise it decodes the ByteString through bs.f() and stores
         * it back only when bs.g() returns true.
         */
        public String getId() {
            Object ref = id_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                id_ = s;
            }
            return s;
        }

        /**
         * Converts a String id to a UTF-8 ByteString once and caches it in id_.
         */
        public ByteString getIdBytes() {
            Object ref = id_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public Parser<LicenseContainer> getParserForType() {
            return PARSER;
        }

        public boolean hasSchemaId() {
            return (bitField0_ & 0x2) == 2;
        }

        /**
         * Returns a String at once. Otherwise it decodes the ByteString through bs.f() and caches
         * the result only when bs.g() returns true.
         */
        public String getSchemaId() {
            Object ref = schemaId_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                schemaId_ = s;
            }
            return s;
        }

        /**
         * Converts a String schemaId to a UTF-8 ByteString once and caches it.
         */
        public ByteString getSchemaIdBytes() {
            Object ref = schemaId_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                schemaId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasMode() {
            return (bitField0_ & 0x4) == 4;
        }

        /**
         * Returns Free when unset; hasMode tells that default from an explicit Free.
         */
        public LicenseProtos.LicenseType getMode() {
            return mode_;
        }

        /**
         * Returns the stored list itself, which is read-only once built or parsed.
         */
        public List<String> getRecentCorrelationIdsList() {
            return recentCorrelationIds_;
        }

        public int getResourcesCount() {
            return resources_.size();
        }

        public List<Feature2> getFeaturesList() {
            return features_;
        }

        public int getFeaturesCount() {
            return features_.size();
        }

        public boolean hasOrigin() {
            return (bitField0_ & 0x8) == 8;
        }

        /**
         * Converts a String origin to a UTF-8 ByteString once and caches it.
         */
        public ByteString getOriginBytes() {
            Object ref = origin_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                origin_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public List<String> getProductFamilyCodesList() {
            return productFamilyCodes_;
        }

        public boolean hasProductName() {
            return (bitField0_ & 0x10) == 16;
        }

        /**
         * Converts a String productName to a UTF-8 ByteString once and caches it.
         */
        public ByteString getProductNameBytes() {
            Object ref = productName_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                productName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public List<String> getProductEditionsList() {
            return productEditions_;
        }

        public boolean hasCreated() {
            return (bitField0_ & 0x20) == 32;
        }

        /**
         * Returns 0 when absent; hasCreated tells the cases apart.
         */
        public long getCreated() {
            return created_;
        }

        public boolean hasFurthestExpiration() {
            return (bitField0_ & 0x40) == 64;
        }

        /**
         * Returns 0 when absent; hasFurthestExpiration tells the cases apart.
         */
        public long getFurthestExpiration() {
            return furthestExpiration_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeBytes(1, getIdBytes());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeBytes(2, getSchemaIdBytes());
            }
            if ((bitField0_ & 4) == 4) {
                // The mode enum is written as its getNumber value.
                output.writeEnum(3, mode_.getNumber());
            }
            for (int i = 0; i < recentCorrelationIds_.size(); i++) {
                output.writeBytes(4, recentCorrelationIds_.getByteString(i));
            }
            for (int i2 = 0; i2 < resources_.size(); i2++) {
                output.writeMessage(5, resources_.get(i2));
            }
            for (int i3 = 0; i3 < features_.size(); i3++) {
                output.writeMessage(6, features_.get(i3));
            }
            if ((bitField0_ & 8) == 8) {
                output.writeBytes(7, getOriginBytes());
            }
            for (int i4 = 0; i4 < productFamilyCodes_.size(); i4++) {
                output.writeBytes(8, productFamilyCodes_.getByteString(i4));
            }
            if ((bitField0_ & 16) == 16) {
                output.writeBytes(9, getProductNameBytes());
            }
            for (int i5 = 0; i5 < productEditions_.size(); i5++) {
                output.writeBytes(10, productEditions_.getByteString(i5));
            }
            if ((bitField0_ & 32) == 32) {
                output.writeInt64(11, created_);
            }
            if ((bitField0_ & 64) == 64) {
                output.writeInt64(12, furthestExpiration_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, getIdBytes()) + 0 : 0;
            if ((bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, getSchemaIdBytes());
            }
            if ((bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeEnumSize(3, mode_.getNumber());
            }
            // For each repeated string field, payloads with length prefixes are summed first and
            // one tag byte per element is added afterwards. Tags 34, 66 and 82 are all below 128,
            // so each fits in one byte.
            int dataSize = 0;
            for (int i2 = 0; i2 < recentCorrelationIds_.size(); i2++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(recentCorrelationIds_.getByteString(i2));
            }
            // Example: two correlation ids of 5 bytes each give (1+5)*2 = 12 bytes of payload plus
            // 2 tag bytes, 14 in all.
            size2 = (size2 + dataSize) + getRecentCorrelationIdsList().size() * 1;
            for (int i3 = 0; i3 < resources_.size(); i3++) {
                size2 += CodedOutputStream.computeMessageSize(5, resources_.get(i3));
            }
            for (int i4 = 0; i4 < features_.size(); i4++) {
                size2 += CodedOutputStream.computeMessageSize(6, features_.get(i4));
            }
            if ((bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeBytesSize(7, getOriginBytes());
            }
            int dataSize2 = 0;
            for (int i5 = 0; i5 < productFamilyCodes_.size(); i5++) {
                dataSize2 += CodedOutputStream.computeBytesSizeNoTag(productFamilyCodes_.getByteString(i5));
            }
            size2 = (size2 + dataSize2) + getProductFamilyCodesList().size() * 1;
            if ((bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeBytesSize(9, getProductNameBytes());
            }
            int dataSize3 = 0;
            for (int i = 0; i < productEditions_.size(); i++) {
                dataSize3 += CodedOutputStream.computeBytesSizeNoTag(productEditions_.getByteString(i));
            }
            size2 = (size2 + dataSize3) + getProductEditionsList().size() * 1;
            if ((bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeInt64Size(11, created_);
            }
            if ((bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeInt64Size(12, furthestExpiration_);
            }
            // Caching relies on the container never changing after it is built.
            memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public LicenseContainerBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public LicenseContainerBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for LicenseContainer with one bit per field in declaration order: 1 id, 2
         * schemaId, 4 mode, 8 correlation ids, 16 resources, 32 features, 64 origin, 128 family
         * codes, 256 productName, 512 editions, 1024 created, 2048 furthestExpiration. The five
         * list bits mean the builder owns a mutable list.
         */
        public static final class LicenseContainerBuilder extends GeneratedMessageLite.Builder implements LicenseContainerOrBuilder {
            private int bitField0_;
            private long created_;
            private long furthestExpiration_;
            private Object id_ = "";
            private LicenseProtos.LicenseType mode_ = LicenseProtos.LicenseType.Free;
            private Object origin_ = "";
            private LazyStringList productEditions_ = LazyStringArrayList.EMPTY;
            private LazyStringList productFamilyCodes_ = LazyStringArrayList.EMPTY;
            private Object productName_ = "";
            private LazyStringList recentCorrelationIds_ = LazyStringArrayList.EMPTY;
            private List<ResourceUsage> resources_ = Collections.emptyList();
            private List<Feature2> features_ = Collections.emptyList();
            private Object schemaId_ = "";

            private LicenseContainerBuilder() {
                maybeForceBuilderInitialization();
            }

            private static LicenseContainerBuilder create() {
                return new LicenseContainerBuilder();
            }

            @Override
            public LicenseContainerBuilder clear() {
                super.clear();
                id_ = "";
                bitField0_ &= -2;
                schemaId_ = "";
                bitField0_ &= -3;
                mode_ = LicenseProtos.LicenseType.Free;
                bitField0_ &= -5;
                recentCorrelationIds_ = LazyStringArrayList.EMPTY;
                bitField0_ &= -9;
                resources_ = Collections.emptyList();
                bitField0_ &= -17;
                features_ = Collections.emptyList();
                bitField0_ &= -33;
                origin_ = "";
                bitField0_ &= -65;
                productFamilyCodes_ = LazyStringArrayList.EMPTY;
                bitField0_ &= -129;
                productName_ = "";
                bitField0_ &= -257;
                productEditions_ = LazyStringArrayList.EMPTY;
                bitField0_ &= -513;
                created_ = 0;
                bitField0_ &= -1025;
                furthestExpiration_ = 0;
                bitField0_ &= -2049;
                return this;
            }

            @Override
            public LicenseContainerBuilder clone() {
                return create().mergeLicenseContainer(buildUnchecked());
            }

            @Override
            public LicenseContainer getDefaultInstanceForType() {
                return LicenseContainer.getDefaultInstance();
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeLicenseContainer((LicenseContainer) other);
            }

            @Override
            public LicenseContainer build() {
                LicenseContainer result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MessageLite buildPartial() {
                return buildUnchecked();
            }

            /**
             * Moves fields into a new container and packs the builder bits 1, 2, 4, 64, 256, 1024
             * and 2048 into message bits 1, 2, 4, 8, 16, 32 and 64. Example: builder bits 2113
             * (1+64+2048) give message bits 73 (1+8+64). List bits are not carried over.
             */
            public LicenseContainer buildUnchecked() {
                LicenseContainer result = new LicenseContainer(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id_ = id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.schemaId_ = schemaId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.mode_ = mode_;
                // Each owned list is wrapped read-only before it is shared with the result, and
                // its bit is cleared so the builder copies on its next append instead of changing
                // the built message.
                if ((bitField0_ & 8) == 8) {
                    recentCorrelationIds_ = new UnmodifiableLazyStringList(recentCorrelationIds_);
                    bitField0_ &= -9;
                }
                result.recentCorrelationIds_ = recentCorrelationIds_;
                if ((bitField0_ & 16) == 16) {
                    resources_ = Collections.unmodifiableList(resources_);
                    bitField0_ &= -17;
                }
                result.resources_ = resources_;
                if ((bitField0_ & 32) == 32) {
                    features_ = Collections.unmodifiableList(features_);
                    bitField0_ &= -33;
                }
                result.features_ = features_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 8;
                }
                result.origin_ = origin_;
                if ((bitField0_ & 128) == 128) {
                    productFamilyCodes_ = new UnmodifiableLazyStringList(productFamilyCodes_);
                    bitField0_ &= -129;
                }
                result.productFamilyCodes_ = productFamilyCodes_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 16;
                }
                result.productName_ = productName_;
                if ((bitField0_ & 512) == 512) {
                    productEditions_ = new UnmodifiableLazyStringList(productEditions_);
                    bitField0_ &= -513;
                }
                result.productEditions_ = productEditions_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 32;
                }
                result.created_ = created_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 64;
                }
                result.furthestExpiration_ = furthestExpiration_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Rejects null before any change; otherwise sets bit 4, which keeps its position in
             * the message.
             */
            public LicenseContainerBuilder setMode(LicenseProtos.LicenseType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 4;
                mode_ = value;
                return this;
            }

            @Override
            public LicenseContainerBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LicenseContainer parsedMessage = null;
                try {
                    parsedMessage = LicenseContainer.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LicenseContainer) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeLicenseContainer(parsedMessage);
                    }
                }
            }

            /**
             * Sets builder bit 1024, which becomes message bit 32.
             */
            public LicenseContainerBuilder setCreated(long value) {
                bitField0_ |= 1024;
                created_ = value;
                return this;
            }

            /**
             * Sets builder bit 2048, which becomes message bit 64.
             */
            public LicenseContainerBuilder setFurthestExpiration(long value) {
                bitField0_ |= 2048;
                furthestExpiration_ = value;
                return this;
            }

            /**
             * Overlays another container. Present singular fields overwrite this builder's values,
             * and each of the five lists is appended after the entries already here. Example:
             * features [f1] merged with [f2, f3] give [f1, f2, f3], and other's mode replaces this
             * one only if other has it set.
             */
            public LicenseContainerBuilder mergeLicenseContainer(LicenseContainer other) {
                if (other == LicenseContainer.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    bitField0_ |= 1;
                    // Copies the raw Object, so a cached String or ByteString form is kept.
                    id_ = other.id_;
                }
                if (other.hasSchemaId()) {
                    bitField0_ |= 2;
                    schemaId_ = other.schemaId_;
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (!other.recentCorrelationIds_.isEmpty()) {
                    // With an empty list of its own, the builder shares other's list and clears
                    // the ownership bit, so a later append copies it first. The same rule applies
                    // to every list below.
                    if (recentCorrelationIds_.isEmpty()) {
                        recentCorrelationIds_ = other.recentCorrelationIds_;
                        bitField0_ &= -9;
                    } else {
                        ensureRecentCorrelationIdsMutable();
                        recentCorrelationIds_.addAll(other.recentCorrelationIds_);
                    }
                }
                if (!other.resources_.isEmpty()) {
                    if (resources_.isEmpty()) {
                        resources_ = other.resources_;
                        bitField0_ &= -17;
                    } else {
                        ensureResourcesMutable();
                        resources_.addAll(other.resources_);
                    }
                }
                if (!other.features_.isEmpty()) {
                    if (features_.isEmpty()) {
                        features_ = other.features_;
                        bitField0_ &= -33;
                    } else {
                        ensureFeaturesMutable();
                        features_.addAll(other.features_);
                    }
                }
                if (other.hasOrigin()) {
                    // Origin uses builder bit 64 here, while the message keeps it in bit 8.
                    bitField0_ |= 64;
                    origin_ = other.origin_;
                }
                if (!other.productFamilyCodes_.isEmpty()) {
                    if (productFamilyCodes_.isEmpty()) {
                        productFamilyCodes_ = other.productFamilyCodes_;
                        bitField0_ &= -129;
                    } else {
                        ensureProductFamilyCodesMutable();
                        productFamilyCodes_.addAll(other.productFamilyCodes_);
                    }
                }
                if (other.hasProductName()) {
                    // productName uses builder bit 256, while the message keeps it in bit 16.
                    bitField0_ |= 256;
                    productName_ = other.productName_;
                }
                if (!other.productEditions_.isEmpty()) {
                    if (productEditions_.isEmpty()) {
                        productEditions_ = other.productEditions_;
                        bitField0_ &= -513;
                    } else {
                        ensureProductEditionsMutable();
                        productEditions_.addAll(other.productEditions_);
                    }
                }
                if (other.hasCreated()) {
                    setCreated(other.getCreated());
                }
                if (other.hasFurthestExpiration()) {
                    setFurthestExpiration(other.getFurthestExpiration());
                }
                return this;
            }

            /**
             * Copy-on-write guard: it copies into a new LazyStringArrayList once and sets bit 8;
             * later appends reuse the copy.
             */
            private void ensureRecentCorrelationIdsMutable() {
                if ((bitField0_ & 8) != 8) {
                    recentCorrelationIds_ = new LazyStringArrayList(recentCorrelationIds_);
                    bitField0_ |= 8;
                }
            }

            /**
             * Copy-on-write guard for resources: it copies into an ArrayList once and sets bit 16.
             */
            private void ensureResourcesMutable() {
                if ((bitField0_ & 16) != 16) {
                    resources_ = new ArrayList(resources_);
                    bitField0_ |= 16;
                }
            }

            /**
             * Copy-on-write guard for features: it copies into an ArrayList once and sets bit 32.
             */
            private void ensureFeaturesMutable() {
                if ((bitField0_ & 32) != 32) {
                    features_ = new ArrayList(features_);
                    bitField0_ |= 32;
                }
            }

            /**
             * Copy-on-write guard for product family codes, using bit 128.
             */
            private void ensureProductFamilyCodesMutable() {
                if ((bitField0_ & 128) != 128) {
                    productFamilyCodes_ = new LazyStringArrayList(productFamilyCodes_);
                    bitField0_ |= 128;
                }
            }

            /**
             * Copy-on-write guard for product editions, using bit 512.
             */
            private void ensureProductEditionsMutable() {
                if ((bitField0_ & 512) != 512) {
                    productEditions_ = new LazyStringArrayList(productEditions_);
                    bitField0_ |= 512;
                }
            }

            /**
             * Does nothing; called only from the constructor.
             */
            private void maybeForceBuilderInitialization() {
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Message answered by the licensing service: the licenses of one subscription as repeated
     * field 1 (a LicenseContainer each). LicensingMessages.LicensingInfo carries it as its field 1.
     */
    public static final class LicensingSubscription extends GeneratedMessageLite implements LicensingSubscriptionOrBuilder {
        public static Parser<LicensingSubscription> parser = new AbstractParser<LicensingSubscription>() {
            @Override
            public LicensingSubscription parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LicensingSubscription(input, extensionRegistry);
            }
        };
        private static final LicensingSubscription defaultInstance;
        private List<LicenseContainer> licenses_;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance = new LicensingSubscription(true);
            defaultInstance.licenses_ = Collections.emptyList();
        }

        private LicensingSubscription(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private LicensingSubscription(boolean noInit) {
        }

        private LicensingSubscription(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            licenses_ = Collections.emptyList();
            boolean mutable = false;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 10:
                            if (!mutable) {
                                licenses_ = new ArrayList<LicenseContainer>();
                                mutable = true;
                            }
                            licenses_.add(input.readMessage(LicenseContainer.PARSER, extensionRegistry));
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if (mutable) {
                    licenses_ = Collections.unmodifiableList(licenses_);
                }
                makeExtensionsImmutable();
            }
        }

        public static LicensingSubscription getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public LicensingSubscription getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<LicensingSubscription> getParserForType() {
            return parser;
        }

        public List<LicenseContainer> getLicensesList() {
            return licenses_;
        }

        public int getLicensesCount() {
            return licenses_.size();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < licenses_.size(); i++) {
                output.writeMessage(1, licenses_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < licenses_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, licenses_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static LicensingSubscriptionBuilder newBuilder() {
            return new LicensingSubscriptionBuilder();
        }

        public static LicensingSubscriptionBuilder newBuilderFrom(LicensingSubscription prototype) {
            return newBuilder().mergeLicensingSubscription(prototype);
        }

        public LicensingSubscriptionBuilder toBuilderInstance() {
            return newBuilderFrom(this);
        }

        @Override
        public LicensingSubscriptionBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public LicensingSubscriptionBuilder toBuilder() {
            return toBuilderInstance();
        }

        public static final class LicensingSubscriptionBuilder extends GeneratedMessageLite.Builder<LicensingSubscription, LicensingSubscriptionBuilder> implements LicensingSubscriptionOrBuilder {
            private List<LicenseContainer> licenses_ = Collections.emptyList();
            private boolean licensesMutable;

            private LicensingSubscriptionBuilder() {
            }

            @Override
            public LicensingSubscriptionBuilder clear() {
                super.clear();
                licenses_ = Collections.emptyList();
                licensesMutable = false;
                return this;
            }

            @Override
            public LicensingSubscriptionBuilder clone() {
                return newBuilder().mergeLicensingSubscription(buildUnchecked());
            }

            @Override
            public LicensingSubscription getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public LicensingSubscription build() {
                LicensingSubscription result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public LicensingSubscription buildPartial() {
                return buildUnchecked();
            }

            public LicensingSubscription buildUnchecked() {
                LicensingSubscription result = new LicensingSubscription(this);
                if (licensesMutable) {
                    licenses_ = Collections.unmodifiableList(licenses_);
                    licensesMutable = false;
                }
                result.licenses_ = licenses_;
                return result;
            }

            @Override
            public LicensingSubscriptionBuilder mergeFrom(LicensingSubscription other) {
                return mergeLicensingSubscription(other);
            }

            public LicensingSubscriptionBuilder mergeLicensingSubscription(LicensingSubscription other) {
                if (other == defaultInstance || other.licenses_.isEmpty()) {
                    return this;
                }
                if (licenses_.isEmpty()) {
                    licenses_ = other.licenses_;
                    licensesMutable = false;
                } else {
                    ensureLicensesMutable();
                    licenses_.addAll(other.licenses_);
                }
                return this;
            }

            public LicensingSubscriptionBuilder addLicenses(LicenseContainer value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLicensesMutable();
                licenses_.add(value);
                return this;
            }

            private void ensureLicensesMutable() {
                if (!licensesMutable) {
                    licenses_ = new ArrayList<LicenseContainer>(licenses_);
                    licensesMutable = true;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public LicensingSubscriptionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LicensingSubscription parsedMessage = null;
                try {
                    parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LicensingSubscription) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeLicensingSubscription(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Marker interface implemented by LicensingSubscription and its builder.
     */
    public interface LicensingSubscriptionOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker interface with no methods beyond MessageLiteOrBuilder. LicenseContainer and its
     * builder both implement it.
     */
    public interface LicenseContainerOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker interface with no methods of its own, implemented by Wallet and WalletBuilder.
     */
    public interface WalletOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker interface with no methods of its own, implemented by Feature2 and FeatureBuilder.
     */
    public interface FeatureOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker interface with no methods of its own, implemented by ResourceUsage and its builder.
     */
    public interface ResourceUsageOrBuilder extends MessageLiteOrBuilder {
    }
}
