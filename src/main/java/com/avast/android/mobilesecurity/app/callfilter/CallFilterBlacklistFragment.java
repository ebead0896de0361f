/*
 * Shows the call-block blacklist in a RecyclerView fed by a loader with id 1. A progress bar shows
 * during the first load, and a hint layout replaces the list when it is empty. Removing a row
 * either deactivates its database entry or, for rows without an entry, clears the block-level
 * flags in CallBlockingController and posts CallBlockingTypeChangedEvent. The fragment listens on
 * the event bus only between onResume and onPause, and each such event reloads the list. Every
 * resume also cancels the migration notification and, when permissions are granted, refreshes
 * stored contact labels on a background thread.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CallBlockingTypeChangedEvent;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.VisibilityAwareFragment;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.notification.NotificationCenter;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class CallFilterBlacklistFragment extends VisibilityAwareFragment implements LoaderManager.LoaderCallbacks<List<BlacklistItem>>,
        BlacklistAdapter.RemoveListener {

    @BindView(R.id.callfilter_hint_container)
    ViewGroup mHintLayout;

    @BindView(R.id.callfilter_blacklist_progress)
    ProgressBar mLoadingProgress;

    @BindView(R.id.callfilter_blacklist_recyclerview)
    RecyclerView mRecyclerView;

    @Inject
    BlackListDao mBlackListDao;

    @Inject
    CallBlockingController mCallBlockingController;

    @Inject
    ContactsHelper mContactsHelper;

    @Inject
    EventBus mBus;

    @Inject
    AppSettings mSettings;

    @Inject
    NotificationCenter mNotificationManager;

    /**
     * Created in onViewCreated. onItemRemove returns early while it is still null.
     */
    private BlacklistAdapter mAdapter;
    private Unbinder mUnbinder;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The spinner is faded in before the loader starts, so that onLoadFinished has something
        // to fade out.
        ViewAnimations.fadeIn(mLoadingProgress);
        // Uses loader id 1 with this fragment as callbacks. reloadBlacklist uses the same id.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_callfilter_blacklist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept so that onDestroyView can clear the bound view fields.
        mUnbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mAdapter = new BlacklistAdapter(getActivity(), this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // Setup item animation
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setRemoveDuration(500L);
        itemAnimator.setAddDuration(300L);
        mRecyclerView.setItemAnimator(itemAnimator);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.register(this);

        // cancel the call blocker migration notification
        mNotificationManager.cancel(4444, R.id.notification_migration_call_blocker);

        // update contact names for call blocker entries if permissions are granted
        if (mCallBlockingController.arePermissionsGranted()) {
            // A new task is created on each resume, so labels are refreshed every time the screen
            // returns. Without permissions, the stored labels stay as they are.
            new ContactNameUpdateTask().execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mBus.unregister(this);
    }

    @Override
    public Loader<List<BlacklistItem>> onCreateLoader(int id, Bundle args) {
        // Returns null while the fragment is detached, so a loader is only created while it is
        // attached.
        if (isAdded()) {
            return new BlacklistLoader(getActivity(), mBlackListDao, mCallBlockingController, mBus, mSettings);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<List<BlacklistItem>> loader, final List<BlacklistItem> items) {
        if (!isAdded()) {
            return;
        }

        // The result, kept as wasVisible, decides below whether the list or hint fades in or
        // simply appears.
        final boolean wasVisible = ViewAnimations.fadeOutAndHide(mLoadingProgress);
        // ItemAnimator.isRunning(listener) calls back at once when no animation is running, and
        // otherwise once running animations end. New items therefore never replace rows in the
        // middle of an animation, such as a removal.
        mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                mAdapter.setItems(items);
                updateViewVisibility(mAdapter.getItemCount(), wasVisible);
            }
        });
    }

    /**
     * Each view changes only if it is not already in the wanted state, so repeated loads do not
     * restart fades. For example, 0 items with wasVisible true hides the list and fades in the
     * hint; 3 items with wasVisible false shows the list at once and hides the hint.
     */
    private void updateViewVisibility(int itemCount, boolean wasVisible) {
        if (itemCount == 0) {
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mRecyclerView.setVisibility(View.GONE);
            }
            if (mHintLayout.getVisibility() != View.VISIBLE) {
                if (wasVisible) {
                    ViewAnimations.fadeIn(mHintLayout);
                } else {
                    mHintLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mRecyclerView.getVisibility() != View.VISIBLE) {
                if (wasVisible) {
                    ViewAnimations.fadeIn(mRecyclerView);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
            if (mHintLayout.getVisibility() == View.VISIBLE) {
                mHintLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<List<BlacklistItem>> loader) {
        if (!isAdded()) {
            return;
        }

        mAdapter.setItems(null);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onCallBlockingTypeChangedEvent(CallBlockingTypeChangedEvent event) {
        reloadBlacklist();
    }

    /**
     * A row with an entry leaves the adapter only after the database update succeeds. A row
     * without an entry leaves at once; the controller then drops its block level, and the posted
     * event triggers a reload.
     */
    @Override
    public void onItemRemove(int position, BlacklistItem item) {
        if (mAdapter == null) {
            return;
        }

        BlackListEntry entry = item.getEntry();
        if (entry != null) {
            boolean removed = deactivateEntry(entry);
            if (removed) {
                mAdapter.removeItem(position);
            }
        } else {
            mAdapter.removeItem(position);
            mCallBlockingController.removeBlockingFlag(item.getBlockLevel());
            mBus.post(new CallBlockingTypeChangedEvent());
        }
    }

    private void reloadBlacklist() {
        if (isAdded()) {
            // Uses the fragment's loader manager with the same id 1 and this fragment as
            // callbacks.
            getLoaderManager().restartLoader(1, null, this);
        }
    }

    /**
     * Marks the entry inactive rather than deleting it. A SQLException is logged and reported as
     * false, so the caller keeps the row. This method also runs from ContactNameUpdateTask on its
     * worker thread.
     */
    private boolean deactivateEntry(BlackListEntry entry) {
        try {
            mBlackListDao.setActive(entry.getId(), false);
            return true;
        } catch (SQLException e) {
            FeatureTags.callBlock.e("Unable to deactivate blacklist entry.", e);
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mUnbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "callblocker_blacklist";
    }

    /**
     * Task responsible for updating contact names (they could change). Runs on a background thread.
     */
    private class ContactNameUpdateTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            List<BlackListEntry> entries;
            try {
                // A failed query is logged and treated like an empty result, which ends the task.
                entries = mBlackListDao.queryForAll();
            } catch (SQLException e) {
                FeatureTags.callBlock.b("Unable to load contacts; won't update names.");
                entries = null;
            }

            if (entries == null || entries.isEmpty()) {
                return null;
            }

            for (BlackListEntry entry : entries) {
                String phoneNumber = entry.getKey();

                // Entries without a key cannot be looked up, so they are left unchanged.
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }

                String name = mContactsHelper.getContactName(phoneNumber);
                // A null name from ContactsHelper deactivates the entry, the same way a removal
                // from the list does.
                if (name == null) {
                    // no longer in contacts - deactivate
                    deactivateEntry(entry);
                } else {
                    // name update needed?
                    if (entry.getLabel() == null || !entry.getLabel().equals(name)) {
                        entry.setLabel(name);
                        // A failed update is logged and the loop moves on, so one bad row does not
                        // stop the rest.
                        try {
                            mBlackListDao.update(entry);
                        } catch (SQLException e) {
                            FeatureTags.callBlock.a("Unable to update contacts name to '" + name + "'");
                        }
                    }
                }
            }

            return null;
        }
    }
}
