/*
 * Maps between the app's brand enum and the backend proto Brand, using the proto's integer values
 * as the link.
 */
package com.obvivik.tablet.billing;

import android.util.SparseArray;

import com.avast.id.proto.Brand;

public enum AccountBrand {
    AVAST(Brand.AVAST.getValue()),
    AVG(Brand.AVG.getValue()),
    HMA(Brand.HMA.getValue());
    
    /**
     * Lookup from backend value to constant, filled once in the static block after all constants
     * exist.
     */
    private static final SparseArray<AccountBrand> sMap = new SparseArray<>(values().length);

    static {
        for (AccountBrand brandObj : values()) {
            sMap.put(brandObj.getValue(), brandObj);
        }
    }

    private final int mValue;

    private AccountBrand(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    /**
     * Unknown values fall back to AVAST, so this lookup never returns null.
     */
    public static AccountBrand find(int brandValue) {
        AccountBrand brand = sMap.get(brandValue);
        if (brand != null) {
            return brand;
        }
        return AVAST;
    }

    /**
     * Any brand other than AVG or HMA maps to Brand.AVAST.
     */
    public static Brand getBackendBrand(AccountBrand brand) {
        switch (brand) {
            case AVG:
                return Brand.AVG;
            case HMA:
                return Brand.HMA;
            default:
                return Brand.AVAST;
        }
    }
}
