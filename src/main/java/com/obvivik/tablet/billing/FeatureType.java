/*
 * Maps AntiTheftProto.Feature.Type values to enum constants by their numeric value. Each constant
 * copies the int of its proto counterpart. A static block then indexes all constants by that int,
 * so find can turn an int or a proto type back into a FeatureType.
 */
package com.obvivik.tablet.billing;

import java.util.HashMap;

/**
 * Feature definition represented by its feature command type and numeric value.
 */
public enum FeatureType {

    FEATURE_GET_SMS(AntiTheftProto.Feature.Type.GET_SMS.getValue()),
    FEATURE_GET_CALLS(AntiTheftProto.Feature.Type.GET_CALLS.getValue()),
    FEATURE_GET_CONTACTS(AntiTheftProto.Feature.Type.GET_CONTACTS.getValue()),
    FEATURE_CC_SMS(AntiTheftProto.Feature.Type.CC_SMS.getValue()),
    FEATURE_CC_CALLS(AntiTheftProto.Feature.Type.CC_CALLS.getValue()),
    FEATURE_WIPE_FACTORY_RESET(AntiTheftProto.Feature.Type.WIPE_FACTORY_RESET.getValue()),
    FEATURE_WIPE_EXTERNAL_STORAGE(AntiTheftProto.Feature.Type.WIPE_EXTERNAL_STORAGE.getValue()),
    FEATURE_WIPE_CALENDAR(AntiTheftProto.Feature.Type.WIPE_CALENDAR.getValue()),
    FEATURE_WIPE_CALL_LOG(AntiTheftProto.Feature.Type.WIPE_CALL_LOG.getValue()),
    FEATURE_WIPE_CONTACTS(AntiTheftProto.Feature.Type.WIPE_CONTACTS.getValue()),
    FEATURE_WIPE_MEDIA(AntiTheftProto.Feature.Type.WIPE_MEDIA.getValue()),
    FEATURE_WIPE_MESSAGES(AntiTheftProto.Feature.Type.WIPE_MESSAGES.getValue()),
    FEATURE_TAKE_PICTURE(AntiTheftProto.Feature.Type.TAKE_PICTURE.getValue()),
    FEATURE_RECORD_AUDIO(AntiTheftProto.Feature.Type.RECORD_AUDIO.getValue()),
    FEATURE_CALL(AntiTheftProto.Feature.Type.CALL.getValue()),
    FEATURE_REBOOT(AntiTheftProto.Feature.Type.REBOOT.getValue()),
    FEATURE_MESSAGE(AntiTheftProto.Feature.Type.MESSAGE.getValue()),
    FEATURE_LOCK(AntiTheftProto.Feature.Type.LOCK.getValue()),
    FEATURE_LOCATE(AntiTheftProto.Feature.Type.LOCATE.getValue());

    /**
     * Filled once in the static block after all constants exist, because enum constructors may not
     * use this non-constant static map.
     */
    private final static HashMap<Integer, FeatureType> featuresByValue = new HashMap<>();

    private final int mValue;

    static {
        FeatureType values[] = FeatureType.values();
        for (FeatureType feature : values) {
            // If two constants shared a value, the later one in declaration order would replace
            // the earlier one in the map.
            featuresByValue.put(feature.getValue(), feature);
        }
    }

    private FeatureType(int value) {
        mValue = value;
    }

    public int getValue(){
        return mValue;
    }

    public static FeatureType find(AntiTheftProto.Feature.Type command) {
        // A null command throws NullPointerException at getValue.
        return find(command.getValue());
    }

    public static FeatureType find(int value){
        // Returns null for a value with no matching constant, for example an unlisted proto type;
        // the int is autoboxed for the lookup.
        return featuresByValue.get(value);
    }

}
