package com.avast.analytics.burger.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Burger telemetry messages (lite runtime): an {@link Envelope} of {@link Record}s, each record
 * holding the {@link Identity}, the {@link Product} and the {@link Event}s of one client.
 */
public final class BurgerProto {

    private BurgerProto() {
    }

    public enum Origin {
        CLIENT(1), SERVER(2);

        private final int value;

        Origin(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        public static Origin valueOf(int value) {
            for (Origin origin : values()) {
                if (origin.value == value) {
                    return origin;
                }
            }
            return null;
        }
    }

    public enum Platform {
        ANDROID(1), IOS(2), WINDOWS(3), OSX(4);

        private final int value;

        Platform(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        public static Platform valueOf(int value) {
            for (Platform platform : values()) {
                if (platform.value == value) {
                    return platform;
                }
            }
            return null;
        }
    }

    /**
     * Common part of the messages: the wire size is taken from one encoding, parsing loops over the
     * tags and hands each to the builder.
     */
    public abstract static class Message<M extends Message<M, B>, B extends Builder<M, B>> extends AbstractMessageLite {

        private int size = -1;

        protected abstract B newBuilder0();

        @Override
        public int getSerializedSize() {
            if (size < 0) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    CodedOutputStream coded = CodedOutputStream.newInstance(out);
                    writeTo(coded);
                    coded.flush();
                    size = out.size();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return size;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public B newBuilderForType() {
            return newBuilder0();
        }

        @SuppressWarnings("unchecked")
        @Override
        public B toBuilder() {
            return newBuilder0().mergeFrom((M) this);
        }

        @Override
        public Parser<M> getParserForType() {
            final M defaultInstance = getDefaultInstanceForType();
            return new AbstractParser<M>() {
                @Override
                public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                        throws InvalidProtocolBufferException {
                    B builder = defaultInstance.newBuilder0();
                    try {
                        builder.mergeFrom(input, registry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e;
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage());
                    }
                    return builder.buildPartial();
                }
            };
        }

        @Override
        public abstract M getDefaultInstanceForType();

        @Override
        public boolean equals(Object other) {
            return other != null && other.getClass() == getClass()
                    && Arrays.equals(toByteArray(), ((Message<?, ?>) other).toByteArray());
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(toByteArray());
        }
    }

    public abstract static class Builder<M extends Message<M, B>, B extends Builder<M, B>>
            extends AbstractMessageLite.Builder<B> {

        /** Reads one field; returns false for a tag it doesn't know (skipped). */
        protected abstract boolean readField(CodedInputStream input, int tag) throws IOException;

        public abstract M buildPartial();

        public abstract B mergeFrom(M other);

        @Override
        public M build() {
            return buildPartial();
        }

        @Override
        public B clone() {
            return buildPartial().newBuilder0();
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!readField(input, tag) && !input.skipField(tag)) {
                    break;
                }
            }
            return (B) this;
        }

        @Override
        public B clear() {
            return getDefaultInstanceForType().newBuilder0();
        }

        @Override
        public abstract M getDefaultInstanceForType();
    }

    private static <T> List<T> copy(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
    }

    private static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        if (value != null) {
            out.writeString(field, value);
        }
    }

    // ---------------------------------------------------------------------------------------------

    public static final class CustomParam extends Message<CustomParam, CustomParam.Builder> {
        private static final CustomParam DEFAULT = new Builder().buildPartial();

        private final String key;
        private final String value;
        private final Long numberValue;

        private CustomParam(Builder b) {
            key = b.key;
            value = b.value;
            numberValue = b.numberValue;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static CustomParam getDefaultInstance() {
            return DEFAULT;
        }

        @Override
        public CustomParam getDefaultInstanceForType() {
            return DEFAULT;
        }

        @Override
        protected Builder newBuilder0() {
            return new Builder();
        }

        public boolean hasKey() {
            return key != null;
        }

        public String getKey() {
            return key == null ? "" : key;
        }

        public boolean hasValue() {
            return value != null;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public boolean hasNumberValue() {
            return numberValue != null;
        }

        public long getNumberValue() {
            return numberValue == null ? 0L : numberValue;
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            writeString(out, 1, key);
            writeString(out, 2, value);
            if (numberValue != null) {
                out.writeInt64(3, numberValue);
            }
        }

        public static final class Builder extends BurgerProto.Builder<CustomParam, Builder> {
            private String key;
            private String value;
            private Long numberValue;

            public Builder setKey(String key) {
                this.key = key;
                return this;
            }

            public Builder setValue(String value) {
                this.value = value;
                return this;
            }

            public Builder setNumberValue(long numberValue) {
                this.numberValue = numberValue;
                return this;
            }

            @Override
            protected boolean readField(CodedInputStream in, int tag) throws IOException {
                switch (tag) {
                    case 10: key = in.readString(); return true;
                    case 18: value = in.readString(); return true;
                    case 24: numberValue = in.readInt64(); return true;
                    default: return false;
                }
            }

            @Override
            public CustomParam buildPartial() {
                return new CustomParam(this);
            }

            @Override
            public Builder mergeFrom(CustomParam other) {
                if (other.key != null) key = other.key;
                if (other.value != null) value = other.value;
                if (other.numberValue != null) numberValue = other.numberValue;
                return this;
            }

            @Override
            public CustomParam getDefaultInstanceForType() {
                return DEFAULT;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    public static final class Event extends Message<Event, Event.Builder> {
        private static final Event DEFAULT = new Builder().buildPartial();

        private final List<Integer> type;
        private final List<CustomParam> customParams;
        private final long time;
        private final int timeZoneOffset;
        private final ByteString blob;
        private final int blobType;

        private Event(Builder b) {
            type = copy(b.type);
            customParams = copy(b.customParams);
            time = b.time;
            timeZoneOffset = b.timeZoneOffset;
            blob = b.blob;
            blobType = b.blobType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Event getDefaultInstance() {
            return DEFAULT;
        }

        public static Event parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return DEFAULT.getParserForType().parseFrom(data);
        }

        @Override
        public Event getDefaultInstanceForType() {
            return DEFAULT;
        }

        @Override
        protected Builder newBuilder0() {
            return new Builder();
        }

        public List<Integer> getTypeList() {
            return type;
        }

        public int getTypeCount() {
            return type.size();
        }

        public int getType(int index) {
            return type.get(index);
        }

        public List<CustomParam> getCustomParamsList() {
            return customParams;
        }

        public int getCustomParamsCount() {
            return customParams.size();
        }

        public CustomParam getCustomParams(int index) {
            return customParams.get(index);
        }

        public long getTime() {
            return time;
        }

        public int getTimeZoneOffset() {
            return timeZoneOffset;
        }

        public boolean hasBlob() {
            return blob != null;
        }

        public ByteString getBlob() {
            return blob == null ? ByteString.EMPTY : blob;
        }

        public int getBlobType() {
            return blobType;
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            for (Integer t : type) {
                out.writeInt32(1, t);
            }
            for (CustomParam param : customParams) {
                out.writeMessage(2, param);
            }
            out.writeInt64(3, time);
            out.writeSInt32(4, timeZoneOffset);
            if (blob != null) {
                out.writeBytes(5, blob);
                out.writeInt32(6, blobType);
            }
        }

        public static final class Builder extends BurgerProto.Builder<Event, Builder> {
            private final List<Integer> type = new ArrayList<Integer>();
            private final List<CustomParam> customParams = new ArrayList<CustomParam>();
            private long time;
            private int timeZoneOffset;
            private ByteString blob;
            private int blobType;

            public Builder addType(int value) {
                type.add(value);
                return this;
            }

            public Builder addAllType(Iterable<? extends Integer> values) {
                for (Integer value : values) {
                    type.add(value);
                }
                return this;
            }

            public Builder setType(int index, int value) {
                type.set(index, value);
                return this;
            }

            public Builder addCustomParams(CustomParam param) {
                customParams.add(param);
                return this;
            }

            public Builder addAllCustomParams(Iterable<? extends CustomParam> params) {
                for (CustomParam param : params) {
                    customParams.add(param);
                }
                return this;
            }

            public Builder setTime(long time) {
                this.time = time;
                return this;
            }

            public Builder setTimeZoneOffset(int timeZoneOffset) {
                this.timeZoneOffset = timeZoneOffset;
                return this;
            }

            public Builder setBlob(ByteString blob) {
                this.blob = blob;
                return this;
            }

            public Builder setBlobType(int blobType) {
                this.blobType = blobType;
                return this;
            }

            @Override
            protected boolean readField(CodedInputStream in, int tag) throws IOException {
                switch (tag) {
                    case 8: type.add(in.readInt32()); return true;
                    case 18: customParams.add(CustomParam.DEFAULT.newBuilder0().mergeFrom(in.readBytes()).buildPartial()); return true;
                    case 24: time = in.readInt64(); return true;
                    case 32: timeZoneOffset = in.readSInt32(); return true;
                    case 42: blob = in.readBytes(); return true;
                    case 48: blobType = in.readInt32(); return true;
                    default: return false;
                }
            }

            @Override
            public Event buildPartial() {
                return new Event(this);
            }

            @Override
            public Builder mergeFrom(Event other) {
                type.addAll(other.type);
                customParams.addAll(other.customParams);
                time = other.time;
                timeZoneOffset = other.timeZoneOffset;
                if (other.blob != null) {
                    blob = other.blob;
                    blobType = other.blobType;
                }
                return this;
            }

            @Override
            public Event getDefaultInstanceForType() {
                return DEFAULT;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    public static final class Identity extends Message<Identity, Identity.Builder> {
        private static final Identity DEFAULT = new Builder().buildPartial();

        // guid, hwid, auid, profile id, vpn name, wallet key, container id, machine id: fields 1..8
        private final String[] values;

        private Identity(Builder b) {
            values = b.values.clone();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Identity getDefaultInstance() {
            return DEFAULT;
        }

        @Override
        public Identity getDefaultInstanceForType() {
            return DEFAULT;
        }

        @Override
        protected Builder newBuilder0() {
            return new Builder();
        }

        private String get(int i) {
            return values[i] == null ? "" : values[i];
        }

        public String getGuid() {
            return get(0);
        }

        public String getHwid() {
            return get(1);
        }

        public String getAuid() {
            return get(2);
        }

        public String getProfileId() {
            return get(3);
        }

        public String getVpnName() {
            return get(4);
        }

        public boolean hasWalletKey() {
            return values[5] != null;
        }

        public String getWalletKey() {
            return get(5);
        }

        public boolean hasContainerId() {
            return values[6] != null;
        }

        public String getContainerId() {
            return get(6);
        }

        public boolean hasMachineId() {
            return values[7] != null;
        }

        public String getMachineId() {
            return get(7);
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            for (int i = 0; i < values.length; i++) {
                writeString(out, i + 1, values[i]);
            }
        }

        public static final class Builder extends BurgerProto.Builder<Identity, Builder> {
            private final String[] values = new String[8];

            private Builder set(int i, String value) {
                values[i] = value;
                return this;
            }

            public Builder setGuid(String value) {
                return set(0, value);
            }

            public Builder setHwid(String value) {
                return set(1, value);
            }

            public Builder setAuid(String value) {
                return set(2, value);
            }

            public Builder setProfileId(String value) {
                return set(3, value);
            }

            public Builder setVpnName(String value) {
                return set(4, value);
            }

            public Builder setWalletKey(String value) {
                return set(5, value);
            }

            public Builder setContainerId(String value) {
                return set(6, value);
            }

            public Builder setMachineId(String value) {
                return set(7, value);
            }

            @Override
            protected boolean readField(CodedInputStream in, int tag) throws IOException {
                int field = tag >>> 3;
                if ((tag & 7) == 2 && field >= 1 && field <= values.length) {
                    values[field - 1] = in.readString();
                    return true;
                }
                return false;
            }

            @Override
            public Identity buildPartial() {
                return new Identity(this);
            }

            @Override
            public Builder mergeFrom(Identity other) {
                for (int i = 0; i < values.length; i++) {
                    if (other.values[i] != null) {
                        values[i] = other.values[i];
                    }
                }
                return this;
            }

            @Override
            public Identity getDefaultInstanceForType() {
                return DEFAULT;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    public static final class Product extends Message<Product, Product.Builder> {
        private static final Product DEFAULT = new Builder().buildPartial();

        private final int code;
        private final ByteString version;
        private final int buildVariant;
        private final int variant;
        private final Platform platform;
        private final String platformVersion;
        private final int versionCode;
        private final String partnerId;
        private final long internalVersion;

        private Product(Builder b) {
            code = b.code;
            version = b.version;
            buildVariant = b.buildVariant;
            variant = b.variant;
            platform = b.platform;
            platformVersion = b.platformVersion;
            versionCode = b.versionCode;
            partnerId = b.partnerId;
            internalVersion = b.internalVersion;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Product getDefaultInstance() {
            return DEFAULT;
        }

        @Override
        public Product getDefaultInstanceForType() {
            return DEFAULT;
        }

        @Override
        protected Builder newBuilder0() {
            return new Builder();
        }

        public int getCode() {
            return code;
        }

        public ByteString getVersion() {
            return version;
        }

        public int getBuildVariant() {
            return buildVariant;
        }

        public int getVariant() {
            return variant;
        }

        public Platform getPlatform() {
            return platform;
        }

        public String getPlatformVersion() {
            return platformVersion == null ? "" : platformVersion;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getPartnerId() {
            return partnerId == null ? "" : partnerId;
        }

        public long getInternalVersion() {
            return internalVersion;
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            out.writeInt32(1, code);
            if (version != null) {
                out.writeBytes(2, version);
            }
            out.writeInt32(3, buildVariant);
            out.writeInt32(4, variant);
            if (platform != null) {
                out.writeEnum(5, platform.getNumber());
            }
            writeString(out, 6, platformVersion);
            out.writeInt32(7, versionCode);
            writeString(out, 8, partnerId);
            out.writeInt64(9, internalVersion);
        }

        public static final class Builder extends BurgerProto.Builder<Product, Builder> {
            private int code;
            private ByteString version;
            private int buildVariant;
            private int variant;
            private Platform platform;
            private String platformVersion;
            private int versionCode;
            private String partnerId;
            private long internalVersion;

            public Builder setCode(int code) {
                this.code = code;
                return this;
            }

            public Builder setVersion(ByteString version) {
                this.version = version;
                return this;
            }

            public Builder setBuildVariant(int buildVariant) {
                this.buildVariant = buildVariant;
                return this;
            }

            public Builder setVariant(int variant) {
                this.variant = variant;
                return this;
            }

            public Builder setPlatform(Platform platform) {
                this.platform = platform;
                return this;
            }

            public Builder setPlatformVersion(String platformVersion) {
                this.platformVersion = platformVersion;
                return this;
            }

            public Builder setVersionCode(int versionCode) {
                this.versionCode = versionCode;
                return this;
            }

            public Builder setPartnerId(String partnerId) {
                this.partnerId = partnerId;
                return this;
            }

            public Builder setInternalVersion(long internalVersion) {
                this.internalVersion = internalVersion;
                return this;
            }

            @Override
            protected boolean readField(CodedInputStream in, int tag) throws IOException {
                switch (tag) {
                    case 8: code = in.readInt32(); return true;
                    case 18: version = in.readBytes(); return true;
                    case 24: buildVariant = in.readInt32(); return true;
                    case 32: variant = in.readInt32(); return true;
                    case 40: platform = Platform.valueOf(in.readEnum()); return true;
                    case 50: platformVersion = in.readString(); return true;
                    case 56: versionCode = in.readInt32(); return true;
                    case 66: partnerId = in.readString(); return true;
                    case 72: internalVersion = in.readInt64(); return true;
                    default: return false;
                }
            }

            @Override
            public Product buildPartial() {
                return new Product(this);
            }

            @Override
            public Builder mergeFrom(Product other) {
                code = other.code;
                if (other.version != null) version = other.version;
                buildVariant = other.buildVariant;
                variant = other.variant;
                if (other.platform != null) platform = other.platform;
                if (other.platformVersion != null) platformVersion = other.platformVersion;
                versionCode = other.versionCode;
                if (other.partnerId != null) partnerId = other.partnerId;
                internalVersion = other.internalVersion;
                return this;
            }

            @Override
            public Product getDefaultInstanceForType() {
                return DEFAULT;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    public static final class Header extends Message<Header, Header.Builder> {
        private static final Header DEFAULT = new Builder().buildPartial();

        private final Origin origin;
        private final long timestamp;

        private Header(Builder b) {
            origin = b.origin;
            timestamp = b.timestamp;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Header getDefaultInstance() {
            return DEFAULT;
        }

        @Override
        public Header getDefaultInstanceForType() {
            return DEFAULT;
        }

        @Override
        protected Builder newBuilder0() {
            return new Builder();
        }

        public Origin getOrigin() {
            return origin;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            if (origin != null) {
                out.writeEnum(1, origin.getNumber());
            }
            out.writeInt64(2, timestamp);
        }

        public static final class Builder extends BurgerProto.Builder<Header, Builder> {
            private Origin origin;
            private long timestamp;

            public Builder setOrigin(Origin origin) {
                this.origin = origin;
                return this;
            }

            public Builder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            @Override
            protected boolean readField(CodedInputStream in, int tag) throws IOException {
                switch (tag) {
                    case 8: origin = Origin.valueOf(in.readEnum()); return true;
                    case 16: timestamp = in.readInt64(); return true;
                    default: return false;
                }
            }

            @Override
            public Header buildPartial() {
                return new Header(this);
            }

            @Override
            public Builder mergeFrom(Header other) {
                if (other.origin != null) origin = other.origin;
                timestamp = other.timestamp;
                return this;
            }

            @Override
            public Header getDefaultInstanceForType() {
                return DEFAULT;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    public static final class Record extends Message<Record, Record.Builder> {
        private static final Record DEFAULT = new Builder().buildPartial();

        private final Header header;
        private final Identity identity;
        private final Product product;
        private final List<Event> event;
        private final int version;

        private Record(Builder b) {
            header = b.header;
            identity = b.identity;
            product = b.product;
            event = copy(b.event);
            version = b.version;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Record getDefaultInstance() {
            return DEFAULT;
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return DEFAULT.getParserForType().parseFrom(data);
        }

        @Override
        public Record getDefaultInstanceForType() {
            return DEFAULT;
        }

        @Override
        protected Builder newBuilder0() {
            return new Builder();
        }

        public Header getHeader() {
            return header == null ? Header.DEFAULT : header;
        }

        public Identity getIdentity() {
            return identity == null ? Identity.DEFAULT : identity;
        }

        public Product getProduct() {
            return product == null ? Product.DEFAULT : product;
        }

        public List<Event> getEventList() {
            return event;
        }

        public int getEventCount() {
            return event.size();
        }

        public Event getEvent(int index) {
            return event.get(index);
        }

        public int getVersion() {
            return version;
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            if (header != null) {
                out.writeMessage(1, header);
            }
            if (identity != null) {
                out.writeMessage(2, identity);
            }
            if (product != null) {
                out.writeMessage(3, product);
            }
            for (Event e : event) {
                out.writeMessage(4, e);
            }
            out.writeInt32(5, version);
        }

        public static final class Builder extends BurgerProto.Builder<Record, Builder> {
            private Header header;
            private Identity identity;
            private Product product;
            private final List<Event> event = new ArrayList<Event>();
            private int version;

            public Header getHeader() {
                return header == null ? Header.DEFAULT : header;
            }

            public Builder setHeader(Header header) {
                this.header = header;
                return this;
            }

            public Builder setHeader(Header.Builder header) {
                this.header = header.build();
                return this;
            }

            public Builder setIdentity(Identity identity) {
                this.identity = identity;
                return this;
            }

            public Builder setProduct(Product product) {
                this.product = product;
                return this;
            }

            public Builder addEvent(Event value) {
                event.add(value);
                return this;
            }

            public Builder setVersion(int version) {
                this.version = version;
                return this;
            }

            @Override
            protected boolean readField(CodedInputStream in, int tag) throws IOException {
                switch (tag) {
                    case 10: header = Header.DEFAULT.newBuilder0().mergeFrom(in.readBytes()).buildPartial(); return true;
                    case 18: identity = Identity.DEFAULT.newBuilder0().mergeFrom(in.readBytes()).buildPartial(); return true;
                    case 26: product = Product.DEFAULT.newBuilder0().mergeFrom(in.readBytes()).buildPartial(); return true;
                    case 34: event.add(Event.DEFAULT.newBuilder0().mergeFrom(in.readBytes()).buildPartial()); return true;
                    case 40: version = in.readInt32(); return true;
                    default: return false;
                }
            }

            @Override
            public Record buildPartial() {
                return new Record(this);
            }

            @Override
            public Builder mergeFrom(Record other) {
                if (other.header != null) header = other.header;
                if (other.identity != null) identity = other.identity;
                if (other.product != null) product = other.product;
                event.addAll(other.event);
                version = other.version;
                return this;
            }

            @Override
            public Record getDefaultInstanceForType() {
                return DEFAULT;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    public static final class Envelope extends Message<Envelope, Envelope.Builder> {
        private static final Envelope DEFAULT = new Builder().buildPartial();

        private final List<Record> record;

        private Envelope(Builder b) {
            record = copy(b.record);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Envelope getDefaultInstance() {
            return DEFAULT;
        }

        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return DEFAULT.getParserForType().parseFrom(data);
        }

        public static Envelope parseFrom(InputStream in) throws IOException {
            return DEFAULT.getParserForType().parseFrom(in);
        }

        @Override
        public Envelope getDefaultInstanceForType() {
            return DEFAULT;
        }

        @Override
        protected Builder newBuilder0() {
            return new Builder();
        }

        public List<Record> getRecordList() {
            return record;
        }

        public int getRecordCount() {
            return record.size();
        }

        public Record getRecord(int index) {
            return record.get(index);
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            for (Record r : record) {
                out.writeMessage(1, r);
            }
        }

        public static final class Builder extends BurgerProto.Builder<Envelope, Builder> {
            private final List<Record> record = new ArrayList<Record>();

            public Builder addRecord(Record value) {
                record.add(value);
                return this;
            }

            @Override
            protected boolean readField(CodedInputStream in, int tag) throws IOException {
                if (tag == 10) {
                    record.add(Record.DEFAULT.newBuilder0().mergeFrom(in.readBytes()).buildPartial());
                    return true;
                }
                return false;
            }

            @Override
            public Envelope buildPartial() {
                return new Envelope(this);
            }

            @Override
            public Builder mergeFrom(Envelope other) {
                record.addAll(other.record);
                return this;
            }

            @Override
            public Envelope getDefaultInstanceForType() {
                return DEFAULT;
            }
        }
    }
}
