/*
 * Shows the anti-theft commands stored in the history database, or an empty-state text when there
 * are none. Once the view exists, the recycler view is wired to an adapter over the entries list.
 * The fragment also registers with mBus for as long as its view lives. Loading runs in a
 * background AsyncTask, started on every resume and again whenever onCommandReceivedEvent gets a
 * CommandReceivedEvent. The task reads all rows through the DAO, then on the main thread replaces the list
 * contents and switches between the list and the empty text.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AuthorizedFragment;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.CommandReceivedEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.adapter.HistoryEntryAdapter;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryModel;
import com.avast.android.mobilesecurity.antitheft.view.DividerItemDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommandHistoryFragment extends AuthorizedFragment {

    @BindView(R.id.antitheft_command_history_recycler) RecyclerView vRecyclerView;
    @BindView(R.id.antitheft_command_history_empty) TextView vEmpty;

    @Inject HistoryEntryDao mHistoryEntryDao;
    @Inject EventBus mBus;

    private HistoryEntryAdapter adapter;
    /**
     * Final, and only ever cleared and refilled in place inside onPostExecute on the main thread;
     * the adapter receives this same instance.
     */
    private final List<HistoryEntryModel> entries = new ArrayList<>();

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.getInstance(requireActivity()).getComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.antitheft_command_history_screen_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_at_command_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // register for command events
        mBus.register(this);

        // Built here rather than in onCreateView because it needs the entries list and a context
        // only when the view is ready; it starts with whatever entries currently holds.
        adapter = new HistoryEntryAdapter(requireContext(), entries, null);

        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), R.color.blue_cloudy_normal,
                R.dimen.line_1));

        vRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume picks up commands stored while the screen was in the
        // background.
        new LoadHistoryTask().execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unregister from command events
        mBus.unregister(this);
    }

    @Subscribe
    public void onCommandReceivedEvent(CommandReceivedEvent event) {
        // Starts a full reload rather than adding the event to the list, so the list always
        // mirrors the whole stored history.
        new LoadHistoryTask().execute();
    }

    @Override
    protected String getScreenName() {
        return "command_history";
    }

    private class LoadHistoryTask extends AsyncTask<Void, Void, Void> {
        /**
         * Stays null when the query fails, which onPostExecute treats the same as an empty
         * history.
         */
        private List<HistoryEntryModel> loadedEntries;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                loadedEntries = mHistoryEntryDao.getAll();
            } catch (SQLException e) {
                // The SQLException is logged and swallowed. The task still completes, and the
                // screen falls back to the empty state.
                FeatureTags.antiTheft.d("Failed to load command history.");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The task can finish after the fragment has been removed; this check stops the update
            // from touching a detached fragment.
            if (!isAdded()) return;

            entries.clear();
            if (loadedEntries != null) {
                entries.addAll(loadedEntries);
            }
            adapter.notifyDataSetChanged();
            // Exactly one of the two views is visible. For example, three loaded entries show the
            // list and hide the text, while zero entries do the opposite.
            if (!entries.isEmpty()) {
                vEmpty.setVisibility(View.GONE);
                vRecyclerView.setVisibility(View.VISIBLE);
            } else {
                vEmpty.setVisibility(View.VISIBLE);
                vRecyclerView.setVisibility(View.GONE);
            }
        }
    }
}
