package com.avast.android.mobilesecurity.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.obvivik.tablet.billing.AntiTheftTypes.CommandType;
import com.obvivik.tablet.billing.AntiTheftTypes.FeatureType;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.LicenseTier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/** The licence and on/off rules anti-theft checks before it runs a feature or a command. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftFeatureRulesTest {

    private static LicenseStatus licence(final boolean access) {
        return (LicenseStatus) Proxy.newProxyInstance(LicenseStatus.class.getClassLoader(),
                new Class<?>[]{LicenseStatus.class}, (proxy, method, args) -> {
                    if (method.getName().equals("hasAccess")) return access;
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    private static KillSwitch killSwitch(final boolean on) {
        return new KillSwitch() {
            @Override public boolean isEnabled() { return on; }
            @Override public boolean isEnabledFor(FragmentActivity activity) { return on; }
        };
    }

    @Test
    public void antiTheftRunsOnlyWhenSwitchedOnAndNotKilled() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = MobileSecurityApplication.getComponent(app).getSettings();

        // switched off: the kill switch is not even asked
        AntiTheftFeatureRules off = new AntiTheftFeatureRules(settings, () -> licence(false),
                () -> { throw new AssertionError("kill switch resolved"); });
        assertFalse(off.isEnabled());

        app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("antitheft.Enabled", true).commit();
        assertTrue(new AntiTheftFeatureRules(settings, () -> licence(false), () -> killSwitch(false)).isEnabled());
        assertFalse(new AntiTheftFeatureRules(settings, () -> licence(false), () -> killSwitch(true)).isEnabled());
    }

    @Test
    public void commandsTakeTheTierOfTheirFeatureAndTheLevelFollowsTheLicence() {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        AntiTheftFeatureRules free = new AntiTheftFeatureRules(settings, () -> licence(false), () -> killSwitch(false));

        // lock, siren, locate and wipe are free; recording needs premium; reboot is switched off
        assertEquals(LicenseTier.FREE, free.getPermissions().get(CommandType.LOCK));
        assertEquals(LicenseTier.FREE, free.getPermissions().get(CommandType.SIREN));
        assertEquals(LicenseTier.FREE, free.getPermissions().get(CommandType.LOCATE));
        assertEquals(LicenseTier.FREE, free.getPermissions().get(CommandType.WIPE));
        assertEquals(free.getPermissions().get(FeatureType.RECORD_AUDIO), free.getPermissions().get(CommandType.RECORD_AUDIO));
        assertEquals(LicenseTier.PREMIUM, free.getPermissions().get(CommandType.RECORD_AUDIO));
        assertEquals(LicenseTier.DISABLED, free.getPermissions().get(CommandType.REBOOT));
        // the stealth-mode launch command is as disabled as its feature; USB debugging as its setting
        assertEquals(LicenseTier.DISABLED, free.getPermissions().get(CommandType.LAUNCH));
        assertEquals(LicenseTier.DISABLED, free.getPermissions().get(CommandType.SET_USB_DEBUGGING));

        assertEquals(LicenseTier.FREE, free.getLevel());
        assertEquals(LicenseTier.PREMIUM,
                new AntiTheftFeatureRules(settings, () -> licence(true), () -> killSwitch(false)).getLevel());
    }
}
