/*
 * Static helpers for Event: type checks, building type arrays from templates, expiry checks on
 * time windows, and hand-built JSON-like text for events, records and envelopes. Event JSON comes
 * from appendEventJson, which toJson and the record helpers reuse.
 */
package com.avast.android.burger.event;

import android.text.TextUtils;

import com.avast.analytics.burger.proto.BurgerProto.CustomParam;
import com.avast.analytics.burger.proto.BurgerProto.Envelope;
import com.avast.analytics.burger.proto.BurgerProto.Event;
import com.avast.analytics.burger.proto.BurgerProto.Identity;
import com.avast.analytics.burger.proto.BurgerProto.Product;
import com.avast.analytics.burger.proto.BurgerProto.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Support for {@link Event}
 *
 */
public final class EventUtils {

    public static boolean hasFirstTypeSet(Event event) {
        // True once a non-zero first type is present, such as after BaseEvent.EventBuilder has
        // replaced a zero with the product prefix.
        return event.getTypeCount() >= 1 && event.getType(0) != 0;
    }

    /**
     * For types 42, 1, 7 this gives "Event\n{\n  type: 42.1.7\n}".
     */
    public static String describe(Event event) {
        if (event == null) {
            return "null";
        } else {
            StringBuilder result = new StringBuilder();

            result.append("Event\n{");

            List<Integer> type = event.getTypeList();

            result.append("\n  type: ");
            Iterator<Integer> it = type.iterator();
            while (it.hasNext()) {
                result.append(it.next());
                if (it.hasNext()) {
                    result.append('.');
                }
            }

            result.append("\n}");
            return result.toString();

        }
    }

    public static boolean hasSubtype(Event event) {
        // A subtype means at least two type values, and null events never qualify.
        return event != null && event.getTypeCount() >= 2;
    }

    public static List<Integer> toIntegerList(int[] value) {
        List<Integer> integerList = new ArrayList<Integer>(value.length);

        for (int i = 0; i < value.length; i++) {
            integerList.add(value[i]);
        }
        return integerList;
    }

    /**
     * Returns a new array, so the template is left unchanged. For example, withValueAt(5, {0, 0,
     * 11}, 0) gives {5, 0, 11}. A negative position passes both checks and fails at the array
     * store instead.
     */
    public static int[] withValueAt(int value, int[] templateEvent, int position) {
        if (templateEvent.length == 0) {
            throw new ArrayIndexOutOfBoundsException("Template event can't be empty");
        }
        if (templateEvent.length <= position) {
            throw new ArrayIndexOutOfBoundsException("Position is greater then templateEvent size.");
        }
        int[] destArray = new int[templateEvent.length];
        System.arraycopy(templateEvent, 0, destArray, 0, templateEvent.length);
        destArray[position] = value;
        return destArray;
    }

    public static boolean isExpired(TimedBaseEvent event, long expiryTime) {
        // Uses the plain window with no vague period.
        return isExpired(event.getTimestamp(), expiryTime, false);
    }

    public static boolean isExpired(long timestamp, long expiryTime, boolean noVaguePeriod) {
        long now = System.currentTimeMillis();
        return isInWindow(now, timestamp, expiryTime, noVaguePeriod);
    }

    /**
     * Expired when now >= timestamp + expiryTime. With noVaguePeriod it is also expired once less
     * than half the window remains. For example, timestamp 1000, expiry 600 and now 1400 leave 200
     * < 300, which is expired only with noVaguePeriod. A non-positive timestamp or expiry always
     * counts as expired.
     */
    public static boolean isInWindow(long now, long timestamp, long expiryTime, boolean noVaguePeriod) {

        if (0 < timestamp && 0 < expiryTime) {
            boolean expired = now >= timestamp + expiryTime;
            if (noVaguePeriod) {
                expired |= timestamp + expiryTime - now < (expiryTime / 2); // less than half of the window
            }
            return expired;
        } else {
            return true;
        }
    }

    public static String toJson(final Event event) {
        return appendEventJson(event, true).toString();
    }

    /**
     * Appends {@code Event} as JSON to the given string builder
     *
     * @param event Event to be appended as a JSON string
     * @param type_root Flag whether add the "burgerEvent" root block
     *
     * @return StringBuilder instance with String JSON of given {@code event} appended
     */
    public static StringBuilder appendEventJson(final Event event, boolean type_root) {
        // With the root, the output looks like { "burgerEvent": {"type": "42.1.7","time":
        // "12","customParams": ["referrer:x:0"]}}. Without it, the caller must add the surrounding
        // braces.
        StringBuilder builder = new StringBuilder();

        if (type_root) {
            builder.append("{ \"burgerEvent\": {");
        }

        builder.append("\"type\": \"").append(joinTypes(event)).append("\",");
        builder.append("\"time\": \"").append(event.getTime()).append("\",");
        builder.append("\"customParams\": [");

        // The single-param branch gives the same text the loop would give for one param.
        if (event.getCustomParamsCount() == 1) {
            appendParam(builder, event.getCustomParams(0));
        } else if (event.getCustomParamsCount() > 1) {
            // Loop through custom params of protobuf event and insert them into json
            boolean first = true;
            for (CustomParam customParam : event.getCustomParamsList()) {
                if (first) {
                    first = false;
                } else {
                    builder.append(",");
                }
                appendParam(builder, customParam);
            }
        }

        builder.append("]");

        if (type_root) {
            builder.append("}}");
        }

        return builder;
    }

    public static String recordsToJson(Envelope records) {
        StringBuilder builder = new StringBuilder();

        builder.append("{\"records\": [");
        boolean first = true;
        for (Record record : records.getRecordList()) {
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }
            appendRecord(record, builder);

        }
        builder.append("]}");

        return builder.toString();
    }

    public static void appendRecord(Record record, StringBuilder builder) {
        builder.append("{\"record\": {");
        // A null record still gives an empty record object, so the array stays well formed.
        if (record != null) {
            appendIdentity(record.getIdentity(), builder).append(",");
            appendProduct(record.getProduct(), builder).append(",");
            appendEvents(record, builder);
        }
        builder.append("}}");
    }

    public static void appendEvents(Record record, StringBuilder builder) {
        builder.append("\"events\": [");
        boolean firstEvent = true;
        for (Event event : record.getEventList()) {
            if (event != null) {
                if (firstEvent) {
                    firstEvent = false;
                } else {
                    builder.append(",");
                }
                // Each event is written with its burgerEvent root, and null entries are skipped
                // without leaving an extra comma.
                builder.append(EventUtils.toJson(event));
            }
        }
        builder.append(']');
    }

    public static StringBuilder appendIdentity(Identity identity, StringBuilder builder) {
        builder.append("\"identity\": {");
        if (identity != null) {
            builder.append("\"guid\": \"").append(identity.getGuid()).append("\",");
            builder.append("\"hwid\": \"").append(identity.getHwid()).append('"');
            // Each optional identity field is added only when it is present.
            if (identity.hasWalletKey()) {
                builder.append(",\"wallet key\": \"").append(identity.getWalletKey()).append('"');
            }
            if (identity.hasContainerId()) {
                builder.append(",\"container id\": \"").append(identity.getContainerId()).append('"');
            }
            if (identity.hasMachineId()) {
                builder.append(",\"machine id\": \"").append(identity.getMachineId()).append('"');
            }
        }
        builder.append("}");

        return builder;
    }

    public static StringBuilder appendProduct(Product product, StringBuilder builder) {
        builder.append("\"product\": {");
        if (product != null) {
            builder.append("\"buildVariant\": \"").append(product.getBuildVariant()).append("\",");
            builder.append("\"code\": \"").append(product.getCode()).append("\",");
            builder.append("\"internalVersion\": \"").append(product.getInternalVersion()).append("\",");
            builder.append("\"partnerId\": \"").append(product.getPartnerId()).append("\",");
            builder.append("\"platformVersion\": \"").append(product.getPlatformVersion()).append("\",");
            builder.append("\"variant\": \"").append(product.getVariant()).append('"');

            // The version bytes are decoded as UTF-8.
            if (product.getVersion() != null) {
                builder.append(", \"version\": \"").append(product.getVersion().toStringUtf8()).append('"');
            }
        }
        builder.append("}");

        return builder;
    }

    private static StringBuilder appendParam(StringBuilder builder, CustomParam param) {
        // Each param becomes one quoted "key:value:number" string; fields that were never set
        // print their defaults.
        return builder.append('"').append(param.getKey()).append(':').append(param.getValue()).append(':').append(param.getNumberValue()).append('"');
    }

    public static String joinTypes(Event event) {
        // Joins the types with dots, e.g. 42, 1, 7 give "42.1.7".
        return TextUtils.join(".", event.getTypeList());
    }

}
