/*
 * Saves incoming anti-theft commands to the history table, one row per valid command. After each
 * row is stored it posts a CommandReceivedEvent on the bus. A failed insert is logged, and the loop goes
 * on with the next command.
 */
package com.avast.android.mobilesecurity.antitheft;

import com.obvivik.tablet.billing.CommandCounter;
import com.obvivik.tablet.billing.CommandData;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.CommandReceivedEvent;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryModel;

import java.sql.SQLException;
import java.util.List;

public class AntiTheftCommandRecorder implements CommandCounter {
    private final EventBus eventBus;
    private final HistoryEntryDao historyDao;

    public AntiTheftCommandRecorder(EventBus eventBus, HistoryEntryDao historyDao) {
        this.eventBus = eventBus;
        this.historyDao = historyDao;
    }

    @Override
    public int count(List<CommandData> data) {
        for (CommandData command : data) {
            // Invalid commands are skipped with no log and no event.
            if (!command.isValid()) {
                continue;
            }

            HistoryEntryModel entry = new HistoryEntryModel(command);
            try {
                historyDao.create(entry);

                // The origin only changes the log text; both branches store the entry the same
                // way.
                if (command.getOrigin() == CommandOrigin.MY_AVAST) {
                    FeatureTags.antiTheft.debug("Command " + entry.getCommand() + " from My Account stored to history.");
                }
                else {
                    FeatureTags.antiTheft.debug("Command " + entry.getCommand() + " stored to history.");
                }
                // Posted only after a successful create, so each event stands for one stored row.
                eventBus.post(new CommandReceivedEvent());
            } catch (SQLException e) {
                // The exception itself is not logged, and the failure does not stop the remaining
                // commands.
                FeatureTags.antiTheft.warn("Unable to store command history entry.");
            }
        }

        // Always returns 0, whatever number of commands were stored.
        return 0;
    }
}
