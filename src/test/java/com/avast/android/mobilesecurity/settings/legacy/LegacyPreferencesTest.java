package com.avast.android.mobilesecurity.settings.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The new program reads the PIN the older one stored (obfuscated), and a tampered value reads as absent. */
@RunWith(RobolectricTestRunner.class)
public class LegacyPreferencesTest {

    @Test
    public void pinStoredByTheOlderProgramIsReadForTheMigration() {
        Context context = RuntimeEnvironment.getApplication();
        // the older program's PIN storage (PinStorage) writes through the same class
        new LegacyPreferences(context, "pinprefsmutzpan", Context.MODE_PRIVATE, true).putString("xx0", "4711").commit();

        String stored = context.getSharedPreferences("pinprefsmutzpan", Context.MODE_PRIVATE).getString("xx0", null);
        assertNotEquals("4711", stored);
        assertEquals("4711", new LegacyPreferences(context, "pinprefsmutzpan", Context.MODE_PRIVATE, true).getString("xx0", null));
    }

    @Test
    public void tamperedValueReadsAsTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("noel", Context.MODE_PRIVATE).edit().putString("recovery_mail_address", "bm90LWVuY3J5cHRlZA==").commit();

        assertEquals(null, new LegacyPreferences(context, "noel", Context.MODE_PRIVATE, true).getString("recovery_mail_address", null));
    }
}
