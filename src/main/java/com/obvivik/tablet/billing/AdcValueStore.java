/*
 * Keeps ADC settings in the key-value store taken from the config: a guid, product codes, custom
 * typed values and a global last-message time. The constructor copies the config's values in, so
 * the store is current as soon as it is injected. Writes always use this app's package name, while
 * reads take a package argument, so values stored by other packages can be read too. Every value
 * is a string: ints, longs and lists are converted on the way in and out, and failed writes are
 * only logged.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.avast.android.adc.AdcConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okio.ByteString;

public final class AdcValueStore {
    private final String packageName;
    private final Ffl2Manager store;

    @Inject
    public AdcValueStore(AdcConfig config) {
        this.store = config.getStore();
        this.packageName = config.getContext().getPackageName();
        loadFromConfig(config);
    }

    private void loadFromConfig(AdcConfig config) {
        setGuid(config.getGuid());
        setProductCode(config.getProductCode());
        addAdditionalProductCodes(config.getAdditionalProductCodes());
        // Custom values may be absent. Each entry that is present is registered and stored through
        // setCustomValue.
        SparseArray<ByteString> customValues = config.getCustomValues();
        if (customValues != null) {
            for (int i = 0; i < customValues.size(); i++) {
                setCustomValue(customValues.keyAt(i), customValues.valueAt(i));
            }
        }
    }

    public void setGuid(String guid) {
        setAppValue("guid", guid);
    }

    public void setProductCode(int productCode) {
        setAppInt("productCode", productCode);
    }

    /**
     * Appends only codes not yet stored. A null or empty list, or one already fully contained in
     * the stored list, writes nothing. E.g. stored "5_" plus [5, 7] appends only 7, giving "5_7_".
     */
    public void addAdditionalProductCodes(List<Integer> additionalCodes) {
        if (additionalCodes != null && additionalCodes.size() != 0) {
            List<Integer> stored = getAdditionalProductCodes(this.packageName);
            if (!stored.containsAll(additionalCodes)) {
                for (Integer code : additionalCodes) {
                    if (!stored.contains(code)) {
                        appendIntValue("additionalProductCode", code);
                        stored.add(code);
                    }
                }
            }
        }
    }

    public void setCustomValue(int type, ByteString value) {
        // The type joins the customTypes list only once, so a later write of the same type just
        // replaces its value.
        if (!getCustomTypes(this.packageName).contains(Integer.valueOf(type))) {
            appendIntValue("customTypes", Integer.valueOf(type));
        }
        setTypedValue(type, value);
    }

    // Lists are stored as "_"-terminated entries, e.g. "1_2_3_".
    private void appendIntValue(String key, Integer value) {
        // The first entry starts a new list string; later entries are appended to the stored text.
        String stored = getAppValue(this.packageName, key);
        if (stored == null) {
            setAppValue(key, value + "_");
        } else {
            setAppValue(key, stored + value + "_");
        }
    }

    public void updateLastMessageTime() {
        setGlobalLong("lastMessageTime", System.currentTimeMillis());
    }

    public String getGuid(String pkg) {
        return getAppValue(pkg, "guid");
    }

    public String getLegacyAuid() {
        return getGlobalValue("legacyAuid");
    }

    public int getProductCode(String pkg) {
        return getAppInt(pkg, "productCode");
    }

    public List<Integer> getCustomTypes(String pkg) {
        return parseIntList(pkg, "customTypes");
    }

    public List<Integer> getAdditionalProductCodes(String pkg) {
        return parseIntList(pkg, "additionalProductCode");
    }

    /**
     * Empty parts are skipped, so the terminating "_" adds nothing. A non-numeric part would throw
     * NumberFormatException.
     */
    private List<Integer> parseIntList(String pkg, String key) {
        String value = getAppValue(pkg, key);
        List<Integer> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        for (String str : value.split("_")) {
            if (!TextUtils.isEmpty(str)) {
                list.add(Integer.valueOf(Integer.parseInt(str)));
            }
        }
        return list;
    }

    public ByteString getCustomValue(String pkg, int type) {
        String value = getCustomValueString(pkg, type);
        if (value == null) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT.
        return ByteString.of(Base64.decode(value, 0));
    }

    /**
     * With no stored time the base is -1, so the result is roughly the minutes since the epoch. A
     * time stored 180000 ms ago gives 3.
     */
    public long getMinutesSinceLastMessage() {
        long diffMillis = System.currentTimeMillis() - getGlobalLong("lastMessageTime");
        return TimeUnit.MILLISECONDS.toMinutes(diffMillis);
    }

    private void setGlobalLong(String key, long value) {
        if (!this.store.putValue(globalKey(key), String.valueOf(value))) {
            AdcLog.LOG.debug("Failed to set GlobalVal:" + key);
        }
    }

    private void setAppValue(String key, String value) {
        if (!this.store.putValue(appKey(this.packageName, key), value)) {
            AdcLog.LOG.debug("Failed to set AppVal:" + key);
        }
    }

    private void setAppInt(String key, int value) {
        setAppValue(key, String.valueOf(value));
    }

    /**
     * Values are stored Base64 encoded under a per-type key. For example, type 4 for package p is
     * stored as "adc_p_customValue_4".
     */
    private void setTypedValue(int type, ByteString value) {
        if (!this.store.putValue(customValueKey(this.packageName, type), Base64Utils.encode(value.toByteArray()))) {
            AdcLog.LOG.debug("Failed to set Val type:" + type);
        }
    }

    private String getGlobalValue(String key) {
        return this.store.getStoredValue(globalKey(key));
    }

    private long getGlobalLong(String key) {
        String value = getGlobalValue(key);
        if (value == null) {
            // -1 marks a missing value; getAppInt uses the same convention.
            return -1;
        }
        return Long.parseLong(value);
    }

    private String getAppValue(String pkg, String key) {
        return this.store.getStoredValue(appKey(pkg, key));
    }

    private int getAppInt(String pkg, String key) {
        String value = getAppValue(pkg, key);
        if (value == null) {
            return -1;
        }
        return Integer.parseInt(value);
    }

    private String getCustomValueString(String pkg, int type) {
        return this.store.getStoredValue(customValueKey(pkg, type));
    }

    /**
     * Global keys are "adc_<key>" and per-app keys are "adc_<pkg>_<key>", so the guid of package p
     * is "adc_p_guid".
     */
    private String globalKey(String key) {
        return "adc_" + key;
    }

    private String appKey(String pkg, String key) {
        return "adc_" + pkg + "_" + key;
    }

    private String customValueKey(String pkg, int type) {
        return "adc_" + pkg + "_customValue_" + type;
    }
}
