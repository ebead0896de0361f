/*
 * Feeds call and message items into list rows. getView inflates a row only when no recycled view
 * is offered and caches the row's child views in a ViewHolder stored as its tag. It then fills the
 * row from the item at the given position.
 */
package com.obvivik.ui.cardbinding.callmessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.lib.R;
import com.obvivik.ui.cardbinding.BaseCardAdapter;

import java.util.List;

public class CallMessageAdapter extends BaseCardAdapter<CallMessageItem> {

    public CallMessageAdapter(Context context, List<CallMessageItem> cards) {
        super(context, cards);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.call_message_list_item_layout, parent, false);
            // If inflation returns null, getView returns null for this position instead of a row.
            if (convertView == null) {
                return null;
            }

            holder = new ViewHolder();
            holder.photo = (ImageView) convertView.findViewById(R.id.contactPhoto);
            holder.displayName = (TextView) convertView.findViewById(R.id.contactDisplayNamePlaceholder);
            holder.extraText = (TextView) convertView.findViewById(R.id.extraData);
            holder.time = (TextView) convertView.findViewById(R.id.callMessageTimePlaceholder);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.callMessageStatePlaceholder);
            convertView.setTag(holder);

            bindView(holder, getItem(position));
            return convertView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindView(holder, getItem(position));
        return convertView;
    }

    /**
     * A null item leaves the row's views as they were, which on a recycled row means the previous
     * item's content. The item's state must be a CallMessageCard, which supplies both the state
     * icon and the tag set on the icon view.
     */
    private void bindView(ViewHolder holder, CallMessageItem data) {

        if (data != null) {
            holder.displayName.setText(data.getDisplayName());
            holder.extraText.setText(data.getExtraText());
            holder.time.setText(data.getTime());
            holder.stateIcon.setImageResource(((CallMessageCard) data.getState()).getStateIcon());
            holder.stateIcon.setTag(((CallMessageCard) data.getState()).getStateTag());
            loadPhoto(holder.photo, data);
        }
    }

    /**
     * Holds a row's child views so that recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        public ImageView photo;
        public TextView displayName;
        public TextView extraText;
        public TextView time;
        public ImageView stateIcon;
    }
}
