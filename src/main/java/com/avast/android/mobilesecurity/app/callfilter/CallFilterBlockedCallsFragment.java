/*
 * Lists blocked-call history from BlockHistoryDao through a loader with id 1, and shows the hint
 * layout instead of the list when it is empty. Removing a row deletes its history entry from the
 * database, and the row leaves the adapter only when the delete succeeds. Unlike the blacklist
 * screen, this screen uses no progress bar, item animations or event bus.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.VisibilityAwareFragment;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlockHistoryEntry;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class CallFilterBlockedCallsFragment extends VisibilityAwareFragment implements LoaderManager.LoaderCallbacks<List<CallFilterBlockedItem>>,
        CallFilterBlockedItemsAdapter.RemoveListener {

    @BindView(R.id.callfilter_blocked_calls_hint_container)
    ViewGroup mHintLayout;

    @BindView(R.id.callfilter_blocked_recyclerview)
    RecyclerView mRecyclerView;

    @Inject
    BlockHistoryDao mBlockHistoryDao;

    @Inject
    AppSettings mSettings;

    /**
     * Created in onViewCreated. onItemRemove returns early while it is still null.
     */
    private CallFilterBlockedItemsAdapter mAdapter;

    private Unbinder mUnbinder;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onViewCreated runs before onActivityCreated, so the adapter that onLoadFinished fills
        // already exists when the loader starts.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_callfilter_blocked_calls, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUnbinder = ButterKnife.bind(this, view);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mAdapter = new CallFilterBlockedItemsAdapter(getActivity(), this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mUnbinder.unbind();
    }

    @Override
    public Loader<List<CallFilterBlockedItem>> onCreateLoader(int id, Bundle args) {
        // Returns null while the fragment is detached, so a loader is only created while it is
        // attached.
        if (isAdded()) {
            return new BlockHistoryLoader(getActivity(), mBlockHistoryDao, mSettings);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<List<CallFilterBlockedItem>> loader, List<CallFilterBlockedItem> items) {
        if (!isAdded()) {
            return;
        }

        // The count is read from the adapter after the items are set, so visibility follows what
        // the adapter actually holds.
        mAdapter.setBlockedItems(items);
        updateEmptyState(mAdapter.getItemCount());
    }

    /**
     * Switches at once, with no fade. For example, 0 items shows only the hint and 5 items shows
     * only the list.
     */
    private void updateEmptyState(int itemCount) {
        if (itemCount == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mHintLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mHintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<CallFilterBlockedItem>> loader) {
        if (!isAdded()) {
            return;
        }

        mAdapter.setBlockedItems(null);
    }

    @Override
    public void onItemRemove(int position, CallFilterBlockedItem blockedItem) {
        if (mAdapter == null) {
            return;
        }

        // History rows are deleted outright, whereas blacklist rows are only marked inactive.
        boolean deleted = deleteEntry(blockedItem.getBlockHistoryEntry());
        if (deleted) {
            mAdapter.removeItem(position);
        }
    }

    private boolean deleteEntry(BlockHistoryEntry entry) {
        // A SQLException is logged and reported as false, which leaves the row in the adapter.
        try {
            mBlockHistoryDao.delete(entry);
            return true;
        } catch (SQLException e) {
            FeatureTags.callBlock.e("Unable to delete blocked history entry.", e);
            return false;
        }
    }

    @Override
    protected String getScreenName() {
        return "callblocker_blocked_calls";
    }

}
