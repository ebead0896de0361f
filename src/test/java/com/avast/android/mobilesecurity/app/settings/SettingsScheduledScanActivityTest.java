package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.InitService;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiver;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.CompoundRow;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Settings > Scheduled scan (route 20, the right pane): the schedule turned on for one day is stored when the screen
 * is left, the scan alarm is set, and the screen shows the same schedule on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScheduledScanActivityTest {

    @Test
    public void scheduleIsKeptAndArmed() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted
        assertFalse(component.getSettings().getScheduledScanSettings().isEnabled());

        Intent scheduled = new ActivityRouter().createIntent(app, 20, null, false);
        ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class, scheduled).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivityV2 main = controller.get();
        Fragment pane = main.getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
        assertTrue(String.valueOf(pane), pane instanceof SettingsScheduledScanFragment);

        ((SwitchBar) main.findViewById(R.id.scheduled_scan_switch_bar)).performClick();
        CompoundRow firstDay = main.findViewById(R.id.scheduled_scan_day_0);
        boolean firstDayWas = firstDay.isChecked();
        firstDay.performClick();
        int firstDayIndex = (Integer) firstDay.getTag();
        controller.pause().stop().destroy();

        assertTrue(component.getSettings().getScheduledScanSettings().isEnabled());
        assertEquals(firstDayWas ? 0 : 1, component.getSettings().getScheduledScanSettings().getScanDays()[firstDayIndex]);
        boolean armed = false;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            armed |= intent != null && intent.getComponent() != null
                    && ScheduledSmartScannerReceiver.class.getName().equals(intent.getComponent().getClassName());
        }
        assertTrue(armed);

        MainActivityV2 again = Robolectric.buildActivity(MainActivityV2.class, scheduled).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SwitchBar) again.findViewById(R.id.scheduled_scan_switch_bar)).isChecked());
        assertEquals(!firstDayWas, ((CompoundRow) again.findViewById(R.id.scheduled_scan_day_0)).isChecked());
    }
}
