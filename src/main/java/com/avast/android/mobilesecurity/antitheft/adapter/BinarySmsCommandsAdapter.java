/*
 * Shows CommandModel items in a RecyclerView, one row per command with its command text and
 * subtitle. Every row shares one click listener.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.antitheft.model.command.CommandModel;

import java.util.List;

public class BinarySmsCommandsAdapter extends RecyclerView.Adapter<BinarySmsCommandsAdapter.ViewHolder> {

    private List<CommandModel> commands;
    private Context context;
    private View.OnClickListener clickListener;

    public BinarySmsCommandsAdapter(Context context, List<CommandModel> commands, View.OnClickListener clickListener) {
        this.context = context;
        this.commands = commands;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_binary_sms without attaching it to parent, because RecyclerView attaches
        // rows itself. All rows get the same clickListener, so the listener must tell rows apart
        // by the clicked view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_binary_sms, parent, false);
        view.setOnClickListener(clickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position must lie within commands. The row shows getCommand() and getSubtitle().
        CommandModel command = commands.get(position);
        holder.vCommand.setText(command.getCommand());
        holder.vSubtitle.setText(command.getSubtitle());
    }

    @Override
    public int getItemCount() {
        return commands.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_command)
        TextView vCommand;

        @BindView(R.id.txt_subtitle)
        TextView vSubtitle;


        /**
         * ButterKnife.bind fills vCommand and vSubtitle from the txt_command and txt_subtitle
         * views of the inflated row.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
