/*
 * Turns a flat list of SDK Location objects into a scrollable list of region headers and
 * selectable location rows. setLocations passes the locations to a VpnLocationList, which groups
 * them into row models. The adapter shows each RegionModel as a HeaderRow (view type 0) and every
 * other row as an ActionRow (view type 1). Tapping a location row reports that row's Location to
 * the OnLocationSelectedListener given at construction.
 */
package com.avast.android.mobilesecurity.app.vpn;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.avast.android.sdk.secureline.model.Location;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.HeaderRow;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnLocationSelectedListener listener;

    /**
     * Backing rows, cleared and refilled in place on each setLocations call; the positions
     * RecyclerView passes in index straight into this list.
     */
    private List<VpnLocationList.LocationItem> rows = new ArrayList<>();

    private VpnLocationList rowBuilder = new VpnLocationList();

    LocationListAdapter(Context context, OnLocationSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setLocations(List<Location> locations) {
        rows.clear();
        // Row order is whatever groupLocations returns; the adapter does no sorting of its own.
        rows.addAll(rowBuilder.groupLocations(locations));
        // A full refresh, because the new rows are not compared with the old ones.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a RegionModel gets type 1 and is later cast to LocationModel, so
        // groupLocations must produce only these two kinds of row.
        return rows.get(position) instanceof VpnLocationList.RegionModel ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row views are built in code with the adapter's Context rather than inflated into parent.
        // The default null is never reached while getItemViewType returns only 0 or 1.
        switch (viewType) {
            case 0:
                HeaderRow headerRow = new HeaderRow(context);
                return new HeaderRowHolder(headerRow);

            case 1:
                ActionRow actionRow = new ActionRow(context);
                return new ActionRowHolder(actionRow, listener);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which matches the row kind because both come from the
        // same row's view type.
        if (holder instanceof HeaderRowHolder) {
            VpnLocationList.RegionModel region = (VpnLocationList.RegionModel) rows.get(position);
            ((HeaderRowHolder) holder).bind(region);
        } else if (holder instanceof ActionRowHolder) {
            VpnLocationList.LocationModel location = (VpnLocationList.LocationModel) rows
                .get(position);
            ((ActionRowHolder) holder).bind(context, location);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * An inner class, so its click handler can read the adapter's rows list.
     */
    class ActionRowHolder extends RecyclerView.ViewHolder {

        private ActionRow mItem;

        ActionRowHolder(View itemView, final OnLocationSelectedListener listener) {
            super(itemView);
            mItem = (ActionRow) itemView;
            mItem.setSeparatorVisible(false);
            // One listener per holder for its whole life. It reads the model at tap time, so a
            // recycled holder reports the row it currently shows.
            mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Look up the row by its current adapter position
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    VpnLocationList.LocationModel model = (VpnLocationList.LocationModel) rows
                        .get(position);
                    if (model != null) {
                        listener.onLocationSelected(model.getLocation());
                    }
                }
            });
        }

        void bind(Context context, VpnLocationList.LocationModel model) {
            // getIdentifier looks up the model's icon name as a drawable in this app's package and
            // returns 0 when no such drawable exists, so an unmatched name falls back to
            // img_flag_earth.
            int iconResource = context.getResources()
                .getIdentifier(model.getIcon(), "drawable", context.getPackageName());
            mItem.setIconResource(
                iconResource == 0 ? R.drawable.img_flag_earth : iconResource);
            // The optimal-location row shows a fixed localized title instead of the model's name.
            if (model.isOptimalLocation()) {
                mItem.setTitle(R.string.vpn_location_optimal);
            } else {
                mItem.setTitle(model.getName());
            }
        }
    }

    class HeaderRowHolder extends RecyclerView.ViewHolder {

        private HeaderRow mHeader;

        HeaderRowHolder(View itemView) {
            super(itemView);
            mHeader = (HeaderRow) itemView;
            // The title colour is set once per holder, since headers differ only in their text.
            mHeader.setTitleTextColor(ContextCompat.getColor(mHeader.getContext(), R.color.ui_grey));
        }

        void bind(VpnLocationList.RegionModel model) {
            mHeader.setTitle(model.getName());
        }
    }

    /**
     * Receives the SDK Location of the tapped row, not the row model.
     */
    public interface OnLocationSelectedListener {
        void onLocationSelected(Location location);
    }
}
