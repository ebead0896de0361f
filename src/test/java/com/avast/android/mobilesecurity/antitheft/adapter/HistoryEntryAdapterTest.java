package com.avast.android.mobilesecurity.antitheft.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.avast.android.mobilesecurity.antitheft.AntiTheftCommandRecorder;
import com.avast.android.mobilesecurity.antitheft.AntiTheftDaggerModule;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryModel;
import com.obvivik.tablet.billing.CommandData;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.SettingKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** How the command-history list shows stored commands. */
@RunWith(RobolectricTestRunner.class)
public class HistoryEntryAdapterTest {

    private static CommandData command(final CommandType type, final CommandOrigin origin, final long timestamp,
                                       final Bundle extras) {
        return new CommandData() {
            @Override public boolean isValid() { return true; }
            @Override public CommandType getCommandType() { return type; }
            @Override public SettingKey getSettingKey() { return null; }
            @Override public CommandOrigin getOrigin() { return origin; }
            @Override public long getTimestamp() { return timestamp; }
            @Override public Bundle getExtras() { return extras; }
        };
    }

    private static String[] row(HistoryEntryAdapter adapter, int position) {
        HistoryEntryAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return new String[]{holder.vCommand.getText().toString(), holder.vDetail.getText().toString()};
    }

    @Test
    public void switchedOffCommandsReadAsTheirReverseOrWithOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AntiTheftDaggerModule module = new AntiTheftDaggerModule();
        HistoryEntryDao dao = module.provideHistoryDao(module.provideHistoryDatabase(app));
        Bundle off = new Bundle();
        off.putBoolean("active", false);
        Bundle offFromNumber = new Bundle(off);
        offFromNumber.putString("phone_number", "+15550100");
        new AntiTheftCommandRecorder(new EventBus(), dao).count(Arrays.asList(
                command(CommandType.LOCK, CommandOrigin.MY_AVAST, 3000L, off),
                command(CommandType.CC, CommandOrigin.SMS_WITH_PIN, 2000L, offFromNumber),
                command(CommandType.SIREN, CommandOrigin.SMS_WITH_PIN, 1000L, null)));
        List<HistoryEntryModel> history = dao.getAll();
        HistoryEntryAdapter adapter = new HistoryEntryAdapter(app, history, v -> { });

        String[] unlock = row(adapter, 0);
        assertEquals("UNLOCK", unlock[0]);
        assertTrue(unlock[1], unlock[1].startsWith("Received from your account, "));

        String[] ccOff = row(adapter, 1);
        assertEquals("Call and SMS forwarding off", ccOff[0]);
        assertTrue(ccOff[1], ccOff[1].startsWith("Received from +15550100, "));

        String[] siren = row(adapter, 2);
        assertEquals("SIREN", siren[0]);
        assertTrue(siren[1], siren[1].startsWith("Received "));
    }
}
