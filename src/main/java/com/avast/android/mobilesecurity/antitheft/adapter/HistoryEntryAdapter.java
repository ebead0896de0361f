/*
 * Shows anti-theft command history entries in a RecyclerView. Each row has a command line built
 * from the entry's command name, optional subtype and active state. It also has a detail line
 * built from the direction, the phone number or cloud origin, and the timestamp, formatted with a
 * medium date and a short time.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.CommandType;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryEntryAdapter extends RecyclerView.Adapter<HistoryEntryAdapter.ViewHolder> {

    private final DateFormat dateFormat;
    private final List<HistoryEntryModel> entries;
    private final Context context;
    private final View.OnClickListener clickListener;

    public HistoryEntryAdapter(Context context, List<HistoryEntryModel> entries, View.OnClickListener clickListener) {
        this.context = context;
        // Uses the default locale's date-time format, fixed when the adapter is created.
        this.dateFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        this.entries = entries;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.part_command_history, parent, false);
        view.setOnClickListener(clickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean eventConverted = false;
        HistoryEntryModel entry = entries.get(position);
        Date date = new Date(entry.getTimestamp());
        String direction;

        // direction 1 means the command was received
        if (entry.getDirection() == 1) {
            direction = context.getString(R.string.command_history_received);
        } else {
            // Every direction value other than 1 is shown as sent.
            direction = context.getString(R.string.command_history_sent);
        }
        String phone = entry.getPhoneNumber();
        // For entries with origin my_avast, a fixed string replaces the phone number, so the
        // detail line names that source rather than a number.
        if ("my_avast".equals(entry.getOrigin())) {
            // command came from a cloud
            phone = context.getString(R.string.command_history_detail_my);
        }
        String command = entry.getCommand();
        String commandSubtype = entry.getCommandSubType();

        // Converts the command of name "CC" into its display string.
        if (CommandType.CC.name().equalsIgnoreCase(command)) {
            // The match ignores case, so cc and CC both convert. After this, command holds display
            // text and no longer matches the LOST, LOCK or LAUNCH names below.
            command = context.getString(R.string.antitheft_command_cc);
        }

        // An inactive LOST, LOCK or LAUNCH entry is shown as its reverse action (found, unlock,
        // close) and flagged as converted. Any other inactive entry keeps its name and later gets
        // the off text appended.
        if (!entry.getActive()) {

            if (CommandType.LOST.name().equalsIgnoreCase(command)) { // when converting for "INACTIVE" state, reverses LOST command "INACTIVE" state
                command = context.getString(R.string.antitheft_command_found);
                eventConverted = true;
            } else if (CommandType.LOCK.name().equalsIgnoreCase(command)) { // when converting for "INACTIVE" state, reverses LOCK command "INACTIVE" state
                command = context.getString(R.string.antitheft_command_unlock);
                eventConverted = true;
            } else if (CommandType.LAUNCH.name().equalsIgnoreCase(command)) {
                command = context.getString(R.string.antitheft_command_close);
                eventConverted = true;
            }
        }

        StringBuilder commandStr = new StringBuilder();
        commandStr.append(command);

        // The subtype is appended after one space only when it is neither null nor empty.
        if (!TextUtils.isEmpty(commandSubtype)) {
            commandStr.append(" ");
            commandStr.append(commandSubtype);
        }

        // Example: an inactive entry with command LOCK and subtype X reads as the unlock string, a
        // space and X, with no off text. An inactive CC entry reads as its display string followed
        // by the off string.
        if (!entry.getActive() && !eventConverted) {
            commandStr.append(" ");
            commandStr.append(context.getString(R.string.antitheft_command_off));
        }

        holder.vCommand.setText(commandStr.toString());
        // With no phone number (null or empty), the detail shows direction and date only.
        // Otherwise, received entries use the from format and all others use the to format.
        if (TextUtils.isEmpty(phone)) {
            holder.vDetail.setText(context.getString(R.string.command_history_detail, direction, dateFormat.format(date)));
        } else {
            if (entry.getDirection() == 1) {
                holder.vDetail.setText(context.getString(R.string.command_history_detail_from, direction, phone, dateFormat.format(date)));
            } else {
                holder.vDetail.setText(context.getString(R.string.command_history_detail_to, direction, phone, dateFormat.format(date)));
            }
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_command)
        TextView vCommand;

        @BindView(R.id.txt_subtitle)
        TextView vDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
