/*
 * Tracking event in the photo_vault category. It records either a screen name, an action with a
 * label, or an action with a bucketed item count.
 */
package com.obvivik.tablet.billing;

public class PhotoVaultEvent extends TrackingEvent {

    public PhotoVaultEvent(String screen) {
        super("photo_vault", screen);
    }

    public PhotoVaultEvent(String action, int itemCount) {
        super("photo_vault", action, formatCountLabel(itemCount));
    }

    public PhotoVaultEvent(String action, String label) {
        super("photo_vault", action, label);
    }

    private static String formatCountLabel(int itemCount) {
        // Counts above 10 collapse into one bucket: 7 gives "7", while 12 gives "11+".
        return itemCount > 10 ? "11+" : "" + itemCount;
    }
}
