/*
 * Shows the activity log as an expandable list grouped by day, with a menu action that clears it.
 * Views are bound in onViewCreated and an empty adapter is attached right after. A loader started
 * in onActivityCreated then feeds entries from the DAO into that adapter, switching between the
 * list and an empty-state text. The clear action asks for confirmation through a dialog targeted
 * back at this fragment. On a positive result the log is cleared on a separate thread and the
 * options menu is rebuilt, which queries the DAO again to decide whether the clear item stays
 * visible.
 */
package com.avast.android.mobilesecurity.app.activitylog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ShieldStatsDumpRequestEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;
import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.ui.dialogs.DialogFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivityLogFragment extends ToolbarFragment implements LoaderManager.LoaderCallbacks<List<ActivityLogEntry>>, DialogResultListener {

    /**
     * Request code set on the confirmation dialog and checked in onPositiveButtonClicked; results with any
     * other code are ignored.
     */
    private static final int DIALOG_CLEAR = 1;

    @BindView(R.id.activity_log_section_listview) ExpandableListView mExpandableListView;
    @BindView(R.id.activity_log_empty_view) TextView mEmptyView;

    /**
     * Filled by injectDependencies through the application component; these fields stay null until
     * that runs.
     */
    @Inject ActivityLogHelper mActivityLogHelper;
    @Inject CallBlockingController mCallBlockingController;
    @Inject ContactsHelper mContactsHelper;
    @Inject ActivityLogEntryDao mActivityLogEntryDao;
    @Inject EventBus mBus;

    private ActivityLogAdapter mAdapter;
    private Unbinder mUnbinder;

    @Override
    protected String getTitle() {
        return getString(R.string.activity_log_title);
    }

    @Override
    protected String getScreenName() {
        return "activity_log";
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called and the clear
        // item never appears.
        setHasOptionsMenu(true);
        mBus.post(new ShieldStatsDumpRequestEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_log, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before onCancelled, which hands the adapter to mExpandableListView; that field
        // is null until bound here.
        mUnbinder = ButterKnife.bind(this, view);

        onCancelled();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses loader id 1, the only one here; initLoader reuses an existing loader with that id,
        // so onLoadFinished may deliver already loaded entries without a new query.
        getLoaderManager().initLoader(1, null, this);
    }

    /**
     * Creates a fresh adapter with no entries and attaches it, so the list is empty until
     * onLoadFinished supplies data.
     */
    private void onCancelled() {
        Context context = getContext();

        mAdapter = new ActivityLogAdapter(context, mActivityLogHelper, mCallBlockingController, mContactsHelper);
        mExpandableListView.setAdapter(mAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_log, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog's answer arrives in onPositiveButtonClicked with DIALOG_CLEAR as the request code;
        // returning true consumes the menu click.
        if (item.getItemId() == R.id.action_activity_log_clear) {
            DialogFactory.createBuilder(getContext(), getFragmentManager())
                .setTitle(R.string.activity_log_clear_dialog_title)
                .setMessage(R.string.activity_log_clear_dialog_message)
                .setPositiveButtonText(R.string.activity_log_clear_dialog_positive_button)
                .setNegativeButtonText(R.string.cancel)
                .setTargetFragment(this, DIALOG_CLEAR)
                .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem menuActionClear = menu.findItem(R.id.action_activity_log_clear);

        // Starts from an empty list so that a SQLException leaves the clear item hidden and
        // disabled.
        List<ActivityLogEntry> allEntries = new ArrayList<>();
        try {
            allEntries = mActivityLogEntryDao.getAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The item is both disabled and hidden when the log has no entries.
        boolean hasEntries = !allEntries.isEmpty();
        menuActionClear.setEnabled(hasEntries);
        menuActionClear.setVisible(hasEntries);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public Loader<List<ActivityLogEntry>> onCreateLoader(int id, Bundle args) {
        // A detached fragment gets a null loader, so nothing is loaded for it.
        if (isAdded()) {
            return new ActivityLogLoader(getActivity(), mActivityLogEntryDao);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<List<ActivityLogEntry>> loader, List<ActivityLogEntry> entries) {
        // Results that arrive after the fragment was detached are dropped.
        if (!isAdded()) {
            return;
        }

        mAdapter.setEntries(entries);

        // A null list is treated like an empty one; setEntries also accepts null and leaves no
        // groups.
        if (entries == null || entries.isEmpty()) {
            mExpandableListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mExpandableListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<ActivityLogEntry>> loader) {
        // Nothing to do
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == DIALOG_CLEAR) {
            // clearAll runs on a new thread rather than the calling one. Once it returns,
            // invalidating the menu reruns onPrepareOptionsMenu, so the clear item's visibility is
            // worked out again from the DAO.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mActivityLogHelper.clearAll();
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.invalidateOptionsMenu();
                        }
                    });
                }
            }).start();
        }
    }
}
