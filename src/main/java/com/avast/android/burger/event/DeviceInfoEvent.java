/*
 * Collects the device model, brand, manufacturer and build time, plus CPU, memory and screen
 * details, into a DeviceInfo protobuf. It stores the serialized bytes as the blob of an event
 * typed 28.1 with blob type 1. There are no custom params other than any injected ones. toString
 * parses the blob back and writes its fields as JSON-like text after the common event fields.
 */
package com.avast.android.burger.event;

import android.content.Context;
import android.os.Build;

import com.avast.analytics.payload.proto.device.DeviceInfoProto.DeviceInfo;
import com.avast.android.burger.internal.device.DeviceInfoCollector;
import com.avast.android.burger.logging.Loggers;
import com.google.protobuf.InvalidProtocolBufferException;

public final class DeviceInfoEvent extends BaseEvent {

    private static final int[] template = {28, 1};

    private DeviceInfoEvent(byte[] blob) {
        // The order of the setters does not matter, because build reads the fields afterwards.
        // Flag 1 becomes the blob type since the blob is non-null.
        super(newBuilder().setTypes(template).setFlags(1).setBlob(blob));
    }

    public static DeviceInfoEvent create(Context context) {
        DeviceInfo.Builder deviceInfo = DeviceInfo.newBuilder();

        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setManufacturer(Build.MANUFACTURER);
        deviceInfo.setBuildDate(Build.TIME);

        DeviceInfoCollector.fillCpuInfo(deviceInfo);
        DeviceInfoCollector.fillMemoryInfo(deviceInfo);
        // The screen size needs the Context; the CPU and memory helpers use only the builder.
        DeviceInfoCollector.fillScreenInfo(context, deviceInfo);

        byte[] bytes = deviceInfo.build().toByteArray();
        return new DeviceInfoEvent(bytes);
    }

    @Override
    public String toString() {
        // Passing false omits the burgerEvent root, so this code opens its own wrapper. It writes
        // blob type 1 by hand, matching the flag set in the constructor.
        StringBuilder sb = EventUtils.appendEventJson(getEvent(), false).insert(0, "{\"deviceInfoEvent\": {")
                .append(", \"blobType\":").append(1).append(',').append("\"blob\": {");
        try {
            // If parsing fails, the debug log is written and no device fields are added, but the
            // braces below still close the text.
            DeviceInfo deviceInfo = DeviceInfo.parseFrom(getEvent().getBlob());

            sb.append("\"model\": \"").append(deviceInfo.getModel()).append('"');
            sb.append(',').append("\"brand\": \"").append(deviceInfo.getBrand()).append('"');
            sb.append(',').append("\"manufacturer\": \"").append(deviceInfo.getManufacturer()).append('"');
            sb.append(',').append("\"buildDate\": ").append(deviceInfo.getBuildDate());

            sb.append(',').append("\"cpuName\": \"").append(deviceInfo.getCpuName()).append('"');
            sb.append(',').append("\"cpuPhysicalCount\": ").append(deviceInfo.getCpuPhysicalCount());
            sb.append(',').append("\"cpuVirtualCount\": ").append(deviceInfo.getCpuVirtualCount());
            sb.append(',').append("\"cpuFrequency\": ").append(deviceInfo.getCpuFrequency());

            // RAM is written as a quoted string with an MB suffix rather than as a bare number.
            sb.append(',').append("\"ram\": \"").append(deviceInfo.getRam()).append("MB").append('"');

            sb.append(',').append("\"screenWidth\": ").append(deviceInfo.getScreenWidth());
            sb.append(',').append("\"screenHeight\": ").append(deviceInfo.getScreenHeight());

        } catch (InvalidProtocolBufferException e) {
            Loggers.burgerLogger.debug(e, "Unable to parse own blob");
        }
        // Closes the blob object, the deviceInfoEvent object and the outer object, in that order.
        sb.append("}}}");

        return sb.toString();
    }
}
