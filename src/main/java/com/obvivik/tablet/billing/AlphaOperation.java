/*
 * Lists the operation codes carried in tag 13 of AlphaLicensing and maps each constant to and from
 * its wire number.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AlphaOperation implements WireEnum {
    UNKNOWN_ALPHA_OPERATION(0),
    NEW_SUBSCRIPTION(1),
    ADD_LICENSE(2),
    UPNEW(3),
    REPLACE(4);

    /**
     * The Wire enum adapter writes getValue and reads through fromValue.
     */
    public static final ProtoAdapter<AlphaOperation> ADAPTER = ProtoAdapter.newEnumAdapter(AlphaOperation.class);
    private final int value;

    private AlphaOperation(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Any number outside 0 to 4, such as 5, yields null, which the enum adapter reports as an
     * unknown constant.
     */
    public static AlphaOperation fromValue(int value) {
        switch(value) {
            case 0:
                return UNKNOWN_ALPHA_OPERATION;
            case 1:
                return NEW_SUBSCRIPTION;
            case 2:
                return ADD_LICENSE;
            case 3:
                return UPNEW;
            case 4:
                return REPLACE;
            default:
                return null;
        }
    }
}
