/*
 * One account the FFL store knows on this device, by its name.
 */
package com.avast.android.ffl.v2;

public class FflAccount {

    private final String name;

    public FflAccount(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
