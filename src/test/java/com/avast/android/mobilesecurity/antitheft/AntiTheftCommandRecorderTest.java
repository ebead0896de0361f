package com.avast.android.mobilesecurity.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryModel;
import com.obvivik.tablet.billing.CommandData;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.CommandReceivedEvent;
import com.obvivik.tablet.billing.SettingKey;
import com.obvivik.tablet.billing.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Commands that reach the device are written to the history the command-history screen lists. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftCommandRecorderTest {

    private static CommandData command(final boolean valid, final CommandType type, final CommandOrigin origin,
                                       final long timestamp, final Bundle extras) {
        return new CommandData() {
            @Override public boolean isValid() { return valid; }
            @Override public CommandType getCommandType() { return type; }
            @Override public SettingKey getSettingKey() { return null; }
            @Override public CommandOrigin getOrigin() { return origin; }
            @Override public long getTimestamp() { return timestamp; }
            @Override public Bundle getExtras() { return extras; }
        };
    }

    public static class Stored {
        final List<CommandReceivedEvent> markers = new ArrayList<>();

        @Subscribe
        public void onStored(CommandReceivedEvent marker) {
            markers.add(marker);
        }
    }

    @Test
    public void validCommandsAreStoredNewestFirstAndAnnounced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AntiTheftDaggerModule module = new AntiTheftDaggerModule();
        HistoryEntryDao dao = module.provideHistoryDao(module.provideHistoryDatabase(app));
        EventBus bus = MobileSecurityApplication.getComponent(app).getBus();
        Stored stored = new Stored();
        bus.register(stored);

        Bundle unlock = new Bundle();
        unlock.putBoolean("active", false);
        new AntiTheftCommandRecorder(bus, dao).count(Arrays.asList(
                command(true, CommandType.LOCK, CommandOrigin.SMS_WITH_PIN, 1000L, null),
                command(false, CommandType.WIPE, CommandOrigin.SMS_WITH_PIN, 2000L, null),
                command(true, CommandType.LOCK, CommandOrigin.MY_AVAST, 3000L, unlock)));

        List<HistoryEntryModel> history = dao.getAll();
        // the invalid wipe is not stored; the later unlock is listed first
        assertEquals(2, history.size());
        assertEquals("LOCK", history.get(0).getCommand());
        assertFalse(history.get(0).getActive());
        assertEquals("my_avast", history.get(0).getOrigin());
        assertEquals(3000L, history.get(0).getTimestamp());
        assertTrue(history.get(1).getActive());
        assertEquals("sms_with_pin", history.get(1).getOrigin());
        assertEquals(HistoryEntryModel.DIRECTION_RECEIVED, history.get(1).getDirection());
        assertNull(history.get(1).getPhoneNumber());
        assertEquals(2, stored.markers.size());
    }
}
