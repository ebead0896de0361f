/*
 * Shows the virus-definition version and date, a Wi-Fi-only update switch, and a check-for-updates
 * button that starts a one-time database update. Views are bound with ButterKnife in onViewCreated
 * and released in onDestroyView. The event bus is registered only between onStart and onStop, so
 * update results arrive only while the screen is started. An immediate update requested through
 * the arguments runs once. Each finished update refreshes the version text, shows a toast and
 * re-enables the button.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EngineResultHolder;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.ViewActionListener;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateService;
import com.avast.android.mobilesecurity.util.VpsDates;
import com.avast.android.sdk.engine.EngineStatus;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import java.text.SimpleDateFormat;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SettingsUpdateFragment extends ToolbarFragment {

    @BindView(R.id.settings_updates_virus_db_update_wifi_only)
    SwitchRowMultiLine mVirusDbUpdateWifiOnly;
    @BindView(R.id.settings_updates_virus_definition_version)
    TextView mVirusDefinitionVersion;
    @BindView(R.id.settings_updates_virus_definition_check_for_updates)
    TextView mCheckForUpdate;

    @Inject
    ViewActionListener mSettingsHelper;
    @Inject
    AppSettings mSettings;
    @Inject
    EventBus mBus;
    @Inject
    Single<AntiVirusEngine> mAntiVirusEngine;

    /**
     * Read from the arguments only on first creation. After a recreation savedInstanceState is
     * non-null, so the flag stays false and a restored screen does not start another update.
     */
    private boolean updateNowRequested;
    private Unbinder unbinder;
    private Disposable mEngineDisposable;


    @Override
    protected String getScreenName() {
        return "settings_updates";
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            updateNowRequested = arguments != null && arguments.getBoolean("update_now");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_updates, root, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before any of the @BindView fields below are used.
        unbinder = ButterKnife.bind(this, view);

        // The engine is awaited off the main thread, and the version text is set on the view's thread.
        final TextView versionView = mVirusDefinitionVersion;
        mEngineDisposable = mAntiVirusEngine.subscribeOn(Schedulers.io())
                .subscribe(engine -> versionView.post(() -> {
                    if (isAdded() && mVirusDefinitionVersion == versionView) {
                        versionView.setText(describeVirusDatabase(engine.getEngineStatus()));
                    }
                }));
        mCheckForUpdate.setOnClickListener(this::onCheckForUpdateClicked);
        mVirusDbUpdateWifiOnly.setOnCheckedChangeListener(this::onWifiOnlyChanged);
        mVirusDbUpdateWifiOnly.setChecked(mSettings.getUpdateSettings().isVirusDbUpdateWifiOnly());

        // Clearing the flag keeps the update from starting again if the view is created once more
        // within the same fragment instance.
        if (updateNowRequested) {
            // Reset the flag
            updateNowRequested = false;

            // Perform virus DB update
            onCancelled();
        }

        mSettingsHelper.onViewClicked(view);
    }

    private void onCheckForUpdateClicked(View v) {
        // The button stays disabled until a result event arrives, and onVirusDatabaseUpdated
        // enables it again 2000 ms later. The immediate-update path from the arguments does not
        // disable it.
        mCheckForUpdate.setEnabled(false);
        onCancelled();
    }

    private void onWifiOnlyChanged(CompoundRow row, boolean isChecked) {
        mSettings.getUpdateSettings().setVirusDbUpdateWifiOnly(isChecked);
    }

    private void onCancelled() {
        // Only starts the service and shows a short toast. The outcome arrives later as an
        // EngineResultHolder on the bus.
        OneTimeVirusDatabaseUpdateService.start(requireContext());

        Toast.makeText(getActivity(), getString(R.string.settings_virus_definition_updating_toast), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_updates);
    }

    private String describeVirusDatabase(EngineStatus engineStatus) {
        if (engineStatus == null) {
            return getResources().getString(R.string.settings_virus_definition_version_not_found);
        } else {
            // The VPS version string is parsed into a date and formatted with the default locale's
            // date style. The result looks like "version (date)".
            String formattedDate = SimpleDateFormat.getDateInstance().format(VpsDates.parseVpsDate(engineStatus.getVpsVersion()));
            return engineStatus.getVpsVersion() + " (" + formattedDate + ")";
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so onVirusDatabaseUpdated is called only while the
        // fragment is started.
        mBus.register(this);
    }

    @Subscribe
    public void onVirusDatabaseUpdated(EngineResultHolder resultHolder) {
        String toastText;

        // Updated and already-up-to-date results both refresh the version text from the holder's
        // engine status and share one toast. Connection problems get their own message, and every
        // other result gets the general failure toast.
        if (resultHolder.getResult() == ScanSession.UpdateResult.RESULT_UPDATED ||
                resultHolder.getResult() == ScanSession.UpdateResult.RESULT_UP_TO_DATE) {
            mVirusDefinitionVersion.setText(describeVirusDatabase(resultHolder.getEngine()));
            toastText = getString(R.string.settings_virus_definition_up_to_date_toast);
        } else if (resultHolder.getResult() == ScanSession.UpdateResult.RESULT_CONNECTION_PROBLEMS) {
            toastText = getString(R.string.settings_virus_definition_update_failed_connection_toast);
        } else {
            toastText = getString(R.string.settings_virus_definition_update_failed_toast);
        }


        Toast.makeText(getActivity(), toastText, Toast.LENGTH_LONG).show();

        // Re-enable the check button after a short delay
        mCheckForUpdate.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the fragment has been removed or its view destroyed,
                // and these checks skip the change in that case.
                if (isAdded() && mCheckForUpdate != null) {
                    mCheckForUpdate.setEnabled(true);
                }
            }
        }, 2000);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mEngineDisposable != null) {
            mEngineDisposable.dispose();
            mEngineDisposable = null;
        }
        // Clears the bound view fields. It must match the single bind in onViewCreated, because
        // the Unbinder throws if called twice.
        unbinder.unbind();
    }
}
