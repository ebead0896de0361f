package com.avast.analytics.payload.proto.device;

import com.avast.analytics.burger.proto.BurgerProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Payload of the device information event: the model, the CPU, the memory and the screen.
 */
public final class DeviceInfoProto {

    private DeviceInfoProto() {
    }

    public static final class DeviceInfo extends BurgerProto.Message<DeviceInfo, DeviceInfo.Builder> {
        private static final DeviceInfo DEFAULT = new Builder().buildPartial();

        private final String model;
        private final String brand;
        private final String manufacturer;
        private final long buildDate;
        private final String cpuName;
        private final int cpuPhysicalCount;
        private final int cpuVirtualCount;
        private final long cpuFrequency;
        private final long ram;
        private final int screenWidth;
        private final int screenHeight;

        private DeviceInfo(Builder b) {
            model = b.model;
            brand = b.brand;
            manufacturer = b.manufacturer;
            buildDate = b.buildDate;
            cpuName = b.cpuName;
            cpuPhysicalCount = b.cpuPhysicalCount;
            cpuVirtualCount = b.cpuVirtualCount;
            cpuFrequency = b.cpuFrequency;
            ram = b.ram;
            screenWidth = b.screenWidth;
            screenHeight = b.screenHeight;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static DeviceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return DEFAULT.getParserForType().parseFrom(data);
        }

        @Override
        public DeviceInfo getDefaultInstanceForType() {
            return DEFAULT;
        }

        @Override
        protected Builder newBuilder0() {
            return new Builder();
        }

        public String getModel() {
            return model == null ? "" : model;
        }

        public String getBrand() {
            return brand == null ? "" : brand;
        }

        public String getManufacturer() {
            return manufacturer == null ? "" : manufacturer;
        }

        public long getBuildDate() {
            return buildDate;
        }

        public String getCpuName() {
            return cpuName == null ? "" : cpuName;
        }

        public int getCpuPhysicalCount() {
            return cpuPhysicalCount;
        }

        public int getCpuVirtualCount() {
            return cpuVirtualCount;
        }

        public long getCpuFrequency() {
            return cpuFrequency;
        }

        /** In MB. */
        public long getRam() {
            return ram;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            if (model != null) out.writeString(1, model);
            if (brand != null) out.writeString(2, brand);
            if (manufacturer != null) out.writeString(3, manufacturer);
            out.writeInt64(4, buildDate);
            if (cpuName != null) out.writeString(5, cpuName);
            out.writeInt32(6, cpuPhysicalCount);
            out.writeInt32(7, cpuVirtualCount);
            out.writeInt64(8, cpuFrequency);
            out.writeInt64(9, ram);
            out.writeInt32(10, screenWidth);
            out.writeInt32(11, screenHeight);
        }

        public static final class Builder extends BurgerProto.Builder<DeviceInfo, Builder> {
            private String model;
            private String brand;
            private String manufacturer;
            private long buildDate;
            private String cpuName;
            private int cpuPhysicalCount;
            private int cpuVirtualCount;
            private long cpuFrequency;
            private long ram;
            private int screenWidth;
            private int screenHeight;

            public Builder setModel(String model) {
                this.model = model;
                return this;
            }

            public Builder setBrand(String brand) {
                this.brand = brand;
                return this;
            }

            public Builder setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
                return this;
            }

            public Builder setBuildDate(long buildDate) {
                this.buildDate = buildDate;
                return this;
            }

            public Builder setCpuName(String cpuName) {
                this.cpuName = cpuName;
                return this;
            }

            public Builder setCpuPhysicalCount(int cpuPhysicalCount) {
                this.cpuPhysicalCount = cpuPhysicalCount;
                return this;
            }

            public Builder setCpuVirtualCount(int cpuVirtualCount) {
                this.cpuVirtualCount = cpuVirtualCount;
                return this;
            }

            public Builder setCpuFrequency(long cpuFrequency) {
                this.cpuFrequency = cpuFrequency;
                return this;
            }

            public Builder setRam(long ram) {
                this.ram = ram;
                return this;
            }

            public Builder setScreenWidth(int screenWidth) {
                this.screenWidth = screenWidth;
                return this;
            }

            public Builder setScreenHeight(int screenHeight) {
                this.screenHeight = screenHeight;
                return this;
            }

            @Override
            protected boolean readField(CodedInputStream in, int tag) throws IOException {
                switch (tag) {
                    case 10: model = in.readString(); return true;
                    case 18: brand = in.readString(); return true;
                    case 26: manufacturer = in.readString(); return true;
                    case 32: buildDate = in.readInt64(); return true;
                    case 42: cpuName = in.readString(); return true;
                    case 48: cpuPhysicalCount = in.readInt32(); return true;
                    case 56: cpuVirtualCount = in.readInt32(); return true;
                    case 64: cpuFrequency = in.readInt64(); return true;
                    case 72: ram = in.readInt64(); return true;
                    case 80: screenWidth = in.readInt32(); return true;
                    case 88: screenHeight = in.readInt32(); return true;
                    default: return false;
                }
            }

            @Override
            public DeviceInfo buildPartial() {
                return new DeviceInfo(this);
            }

            @Override
            public Builder mergeFrom(DeviceInfo other) {
                if (other.model != null) model = other.model;
                if (other.brand != null) brand = other.brand;
                if (other.manufacturer != null) manufacturer = other.manufacturer;
                buildDate = other.buildDate;
                if (other.cpuName != null) cpuName = other.cpuName;
                cpuPhysicalCount = other.cpuPhysicalCount;
                cpuVirtualCount = other.cpuVirtualCount;
                cpuFrequency = other.cpuFrequency;
                ram = other.ram;
                screenWidth = other.screenWidth;
                screenHeight = other.screenHeight;
                return this;
            }

            @Override
            public DeviceInfo getDefaultInstanceForType() {
                return DEFAULT;
            }
        }
    }
}
