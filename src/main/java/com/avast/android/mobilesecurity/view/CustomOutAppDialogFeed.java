/*
 * The feed shown inside an out-of-app dialog: a list of feed cards that stays hidden until an
 * adapter is set and the feed asked to show. Setting a null adapter drops the old one (and with it
 * the activity the adapter holds).
 */
package com.avast.android.mobilesecurity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class CustomOutAppDialogFeed extends RecyclerView {

    public CustomOutAppDialogFeed(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setVisibility(GONE);
    }

    public void setFeedAdapter(RecyclerView.Adapter<?> adapter) {
        setAdapter(adapter);
        if (adapter == null) {
            setVisibility(GONE);
        } else {
            showFeed();
        }
    }

    /**
     * Shows the cards of the adapter set last, refreshed; without an adapter the feed stays hidden.
     */
    public void showFeed() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
        }
    }
}
