/*
 * Immutable event carrying the Shepherd2 configuration object given at construction. The object is
 * exposed through getShepherdConfig and printed by toString, and the reference is stored exactly
 * as passed.
 */
package com.obvivik.tablet.billing;

public class Shepherd2ConfigChangedEvent {

    /**
     * Shepherd configuration we use.
     */
    private final com.avast.android.shepherd2.Shepherd2Config mShepherd2Config;

    public Shepherd2ConfigChangedEvent(com.avast.android.shepherd2.Shepherd2Config shepherd2Config) {
        mShepherd2Config = shepherd2Config;
    }

    public com.avast.android.shepherd2.Shepherd2Config getShepherdConfig() {
        return mShepherd2Config;
    }

    @Override
    public String toString() {
        return "Shepherd2ConfigurationChangedEvent{" +
                "mShepherd2Config=" + mShepherd2Config +
                '}';
    }
}
