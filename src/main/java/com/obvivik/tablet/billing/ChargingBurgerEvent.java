/*
 * Base for the charging analytics events. The constructor feeds a builder the type array, the
 * constant 1 and the encoded ChargingState. toString turns that blob back into a readable
 * JSON-like string.
 */
package com.obvivik.tablet.billing;

import com.avast.android.burger.event.TemplateBurgerEvent;

public abstract class ChargingBurgerEvent extends TemplateBurgerEvent {
    public ChargingBurgerEvent(int[] eventType, ChargingState event) {
        super(builder().eventType(eventType).blobType(1).blob(event.encode()));
    }

    @Override
    public String toString() {
        StringBuilder sb = com.avast.android.burger.event.EventUtils.appendEventJson(getEvent(), false);
        // The inserted prefix opens two braces and the blob opens a third, so the final append of
        // three closing braces must stay in step with them.
        sb.insert(0, "{\"ChargingScreenBurgerEvent.ChargingState\": {");
        sb.append(", \"blobType\":");
        // Hardcoded to match the 1 passed to the builder in the constructor.
        sb.append(1);
        sb.append(',');
        sb.append(" \"blob\": {");
        try {
            ChargingState message = ChargingState.ADAPTER.decode(getEvent().getBlob().toByteArray());
            sb.append("\"BatteryPercentage\": \"").append(message.battery_percentage).append("\", ");
            sb.append("\"EnabledDuration\": \"").append(message.enabled_duration).append("\"");
        } catch (Exception e) {
            ChargingLog.LOGGER.e(e, "Unable to parse own blob");
        }
        sb.append("}}}");
        return sb.toString();
    }
}
