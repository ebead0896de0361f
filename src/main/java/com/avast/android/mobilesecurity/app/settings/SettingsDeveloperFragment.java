/*
 * Builds a developer diagnostics screen. It shows identifiers, engine, license, configuration and
 * campaign values, and offers actions: forcing a Shepherd2Client update, flushing mBurger,
 * switching a preview backend, toggling feed reloading and dumping the logcat. onViewCreated binds
 * the views, fills the rows and attaches the listeners. onStart registers on the event bus, sets
 * the visibility of the flag-gated rows and asks for storage permission; onStop unregisters.
 * Configuration changes arrive through onShepherdConfigurationChanged, which rewrites the
 * Shepherd2 rows and the campaign list. Permission results come back through
 * onRequestPermissionsResult, with request code 1 for the logcat dump and 2 for the storage
 * request made in onStart.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Shepherd2ConfigChangedEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.UuidProvider;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.burger.Burger;
import com.avast.android.campaigns.Campaigns;
import com.avast.android.campaigns.CampaignKey;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.abtest.ABTestVariant;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.shepherd2.ShepherdEndpoints;
import com.avast.android.mobilesecurity.subscription.LicenseHelper;
import com.avast.android.mobilesecurity.util.DebugProperties;
import com.avast.android.mobilesecurity.util.IdHasher;
import com.avast.android.mobilesecurity.util.LogcatDumper;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.view.DeveloperRow;
import com.avast.android.partner.PartnerIdCallback;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.sdk.engine.EngineStatus;
import com.avast.android.shepherd2.Shepherd2Client;
import com.avast.android.shepherd2.Shepherd2Config;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

import javax.inject.Inject;

public class SettingsDeveloperFragment extends ToolbarFragment {

    /**
     * Bound to the main looper, so PartnerIdReceiver's view update runs on the UI thread whichever
     * thread the callback arrives on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Inject
    AppSettings mSettings;
    @Inject
    Burger mBurger;
    @BindView(R.id.settings_developer_shepherd2_force_update)
    TextView mShepherd2Update;
    @BindView(R.id.settings_developer_notifications_show_list)
    ActionRowMultiLine mShowNotificationsRow;
    @BindView(R.id.settings_developer_feeds_show_list)
    ActionRowMultiLine mShowFeedsRow;
    @BindView(R.id.settings_developer_activities_show_list)
    ActionRowMultiLine mShowActivitiesRow;
    @BindView(R.id.settings_developer_popups_show_list)
    ActionRowMultiLine mShowPopupsRow;
    @BindView(R.id.settings_developer_profileId)
    DeveloperRow mProfileId;
    @BindView(R.id.settings_developer_partnerId)
    DeveloperRow mPartnerIdRow;
    @BindView(R.id.settings_developer_guid)
    DeveloperRow mGuid;
    @BindView(R.id.settings_developer_vpsVersion)
    DeveloperRow mVpsVersion;
    @BindView(R.id.settings_developer_varCode)
    DeveloperRow mVarCode;
    @BindView(R.id.settings_developer_connectedEmail)
    DeveloperRow mConnectedEmail;
    @BindView(R.id.settings_developer_shepherd2Group)
    DeveloperRow mShepherd2Group;
    @BindView(R.id.settings_developer_shepherd2Group_local)
    DeveloperRow mLocalShepherd2Group;
    @BindView(R.id.settings_developer_active_campaigns)
    DeveloperRow mActiveCampaigns;
    @BindView(R.id.settings_developer_configVersion_shepherd2)
    DeveloperRow mConfigVersionShepherd2;
    @BindView(R.id.settings_developer_shepherd2_backend)
    SwitchRowMultiLine mShepherd2Backend;
    @BindView(R.id.settings_developer_buildType)
    DeveloperRow mBuildType;
    @BindView(R.id.settings_developer_flavor)
    DeveloperRow mFlavor;
    @BindView(R.id.settings_developer_app_client_id)
    DeveloperRow mAppClientId;
    @BindView(R.id.settings_developer_machine_id)
    DeveloperRow mMachineId;
    @BindView(R.id.settings_developer_uuid)
    DeveloperRow mUUID;
    @BindView(R.id.settings_developer_burger_flush)
    TextView mBurgerFlush;
    @BindView(R.id.settings_developer_feed_reset)
    SwitchRowMultiLine mFeedReload;
    @Inject
    EventBus mBus;
    @Inject
    Set<ABTestVariant> mLocalTests;
    @Inject
    Single<AntiVirusEngine> mAntiVirusEngine;
    @Inject
    Ffl2Manager mFfl2;

    @Inject
    LicenseHelper mLicenseCheckHelper;

    @Inject
    ActivityRouter mActivityRouter;

    /**
     * Counts taps on the build type row since the last logcat dump, and getFragment resets it to 0
     * on the fifth tap. Nothing else in this class resets it, so a partial count survives the view
     * being recreated while the fragment instance lives.
     */
    private int clickCount;

    /**
     * Set by ButterKnife.bind in onViewCreated and released in onDestroyView; outside that span
     * the bound view fields are null.
     */
    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields through the application's component; onViewCreated and onStart
        // read them.
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_developer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any access to the @BindView fields below, which are null until bound;
        // the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        mGuid.setSubtitleText(mSettings.getIdentitySettings().getGuid());
        // A null connected email shows the localized "none" string instead of an empty row.
        mConnectedEmail.setSubtitleText(mSettings.getAccountSettings().getConnectedEmail() == null ? getString(R.string.settings_developer_none) : mSettings.getAccountSettings().getConnectedEmail());

        mBuildType.setSubtitleText("release");
        // Each tap counts toward the five-tap logcat dump in getFragment.
        mBuildType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragment();
            }
        });

        mFlavor.setSubtitleText("tabletAvgBackendProd");

        // When the engine reports no status, the row shows the localized unknown string instead of
        // a VPS version.
        EngineStatus status = mAntiVirusEngine.blockingGet().getStatus();
        if (status != null) {
            mVpsVersion.setSubtitleText(status.getVpsVersion());
        } else {
            mVpsVersion.setSubtitleText(getString(R.string.settings_developer_unknown));
        }

        mVarCode.setSubtitleText(String.valueOf(mLicenseCheckHelper.getLicensePriority()));
        mProfileId.setSubtitleText(Shepherd2Client.getParams().getString("intent.extra.common.PROFILE_ID"));

        // The partner id arrives later through PartnerIdReceiver, so this row keeps its layout
        // text until that callback runs.
        PartnerIdProvider.getInstance().getPartnerId(new PartnerIdReceiver());

        mShepherd2Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Shepherd2Client.forceUpdate();
                Toast.makeText(getActivity(), getString(R.string.settings_developer_shepherd2_update_forced), Toast.LENGTH_SHORT).show();
            }
        });

        mBurgerFlush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBurger.flush();
            }
        });

        mShowNotificationsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Route ids are passed to mActivityRouter unchanged; this row's visibility is
                // decided in onStart by a debug flag.
                mActivityRouter.openWithExtras(getActivity(), 34, null);
            }
        });

        mShowFeedsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.openWithExtras(getActivity(), 35, null);
            }
        });

        // This VISIBLE, and the one for the popups row, is overridden in onStart, which runs after
        // onViewCreated and applies the debug flags.
        mShowActivitiesRow.setVisibility(View.VISIBLE);
        mShowActivitiesRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.openWithExtras(getActivity(), 62, null);
            }
        });

        mShowPopupsRow.setVisibility(View.VISIBLE);
        mShowPopupsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 72);
            }
        });

        mAppClientId.setSubtitleText(mFfl2.getSecondaryAccountName());
        // Sets the subtitle view id before updateShepherd2Config writes the version text into this
        // row.
        mConfigVersionShepherd2.setSubtitleId(R.id.settings_developer_configVersion_shepherd2_number);
        // Initial fill from the current config; later values come through
        // onShepherdConfigurationChanged.
        updateShepherd2Config(Shepherd2Client.getConfig());

        // Each local test variant is rendered with its toString on its own line; an empty set
        // shows "*none*".
        if (mLocalTests.isEmpty()) {
            mLocalShepherd2Group.setSubtitleText("*none*");
        } else {
            mLocalShepherd2Group.setSubtitleText(TextUtils.join("\n", mLocalTests));
        }

        // The checked state is set before the listener is attached, so loading the screen neither
        // writes the setting nor shows the toast.
        mShepherd2Backend.setCheckedWithoutListener(ShepherdEndpoints.INSTANCE.isPreviewEnabled(mSettings));
        mShepherd2Backend.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                // Only stores the flag and shows a toast; nothing else in this class reacts to the
                // new value.
                mSettings.getDeveloperSettings().setShepherdPreviewBackendEnabled(isChecked);
                Toast.makeText(getActivity(), R.string.settings_developer_shepherd2_backend_toast, Toast.LENGTH_LONG).show();
            }
        });

        // Boolean.parseBoolean yields true only for "true" in any letter case, so an unset
        // property reads as false. The value lives in JVM system properties, so the toggle is
        // process-wide and is lost when the process ends.
        mFeedReload.setCheckedWithoutListener(Boolean.parseBoolean(System.getProperty("avast.feed.alwaysReloadFeed", Boolean.FALSE.toString())));
        mFeedReload.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                System.setProperty("avast.feed.alwaysReloadFeed", String.valueOf(isChecked));
            }
        });

        // Both values are final so the click listeners below can capture them; the machine id row
        // shows IdHasher.hashId of the UUID, not the UUID itself.
        final String uuid = UuidProvider.getUuid(getAppContext());
        final String machineId = IdHasher.hashId(uuid);
        mMachineId.setSubtitleText(machineId);
        mMachineId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping writes the value through FeatureTags.common; the UUID row below does the
                // same with the raw UUID.
                FeatureTags.common.info("Machine id: " + machineId);
            }
        });

        mUUID.setSubtitleText(uuid);
        mUUID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeatureTags.common.info("UUID: " + uuid);
            }
        });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_developer);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with unregister in onStop, this limits calls to onShepherdConfigurationChanged to
        // the span between onStart and onStop.
        mBus.register(this);

        // Because this runs after onViewCreated, these flag checks decide the final visibility of
        // the rows.
        updateNotificationsRow();
        updateFeedsRow();
        updateActivitiesRow();
        updatePopupsRow();
        updateShepherd2Backend();

        // Request code 2 must match the case in onRequestPermissionsResult, which repeats the five
        // updates above once storage access is granted.
        DebugProperties.requestStoragePermissions(this, 2);
    }

    @Override
    public void onStop() {
        super.onStop();

        mBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears every bound view field, pairing with the bind in onViewCreated.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 1 comes from getFragment's request before a logcat dump, and code 2 from the
        // storage request in onStart; any other code goes to the superclass.
        switch (requestCode) {
        case INTERNET_DETAIL_REQUEST_PERMISSION:
            final Context context = getContext();
            // Dumps only if WRITE_EXTERNAL_STORAGE shows as granted in this result. On denial a
            // toast appears, and because getFragment already reset the counter, five more taps are
            // needed to try again.
            if (PermissionUtils.wasPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    permissions, grantResults)) {
                LogcatDumper.dumpLogcat(context);
            } else {
                Toast.makeText(getActivity(),
                        getString(R.string.dev_actions_dumped_logs_failed_permission),
                        Toast.LENGTH_LONG).show();
            }
            break;
        case 2:
            // Checks the current permission state rather than grantResults, then refreshes the
            // flag-gated rows.
            if (PermissionUtils.hasStoragePermissions(getActivity())) {
                updateNotificationsRow();
                updateFeedsRow();
                updateActivitiesRow();
                updatePopupsRow();
                updateShepherd2Backend();
            } else {
                // The system will not ask again, so point the user to the permission settings instead
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    View rootView = getView();
                    if (rootView != null) {
                        // Posting defers the dialog to a later pass of the main thread instead of
                        // showing it inside the result callback; with no root view, no dialog is
                        // shown.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                PermissionUtils.showPermissionDialog(getActivity(), getChildFragmentManager(),
                                        null, R.string.storage_scanner_dialog_permission_settings_text);
                            }
                        });
                    }
                }
            }
            break;
        default:
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            break;
        }
    }

    @Subscribe
    public void onShepherdConfigurationChanged(Shepherd2ConfigChangedEvent event) {
        // Rewrites the Shepherd2 rows and the campaign list from the event's config, then confirms
        // with a toast.
        updateShepherd2Config(event.getShepherdConfig());
        Toast.makeText(getActivity(), getString(R.string.settings_developer_updated), Toast.LENGTH_LONG).show();
    }

    /**
     * Called from onViewCreated with the current config and from the bus event. Groups have commas
     * turned into line breaks, so "a,b" shows as "a" over "b". The backend subtitle takes the
     * server from Shepherd2Client parameters, not from config, and the method ends by refreshing
     * the campaign row.
     */
    private void updateShepherd2Config(Shepherd2Config config) {
        mShepherd2Backend.setSubtitle(getString(R.string.settings_developer_shepherd2_backend_subtitle, Shepherd2Client.getParams().getString("intent.extra.internal.SHEPHERD2_SERVER")));
        mShepherd2Group.setSubtitleText(config.getGroups().replace(",", "\n"));
        mConfigVersionShepherd2.setSubtitleText(String.valueOf(config.getVersion()));
        onCancelled();
    }

    /**
     * A null list and an empty list both show "NO ACTIVE CAMPAIGNS". Otherwise each key becomes
     * "id:category" and the entries are joined by a comma and a newline, so keys (x, a) and (y, b)
     * give "x:a," over "y:b".
     */
    private void onCancelled() {
        List<CampaignKey> campaignKeys = Campaigns.getCampaignKeys();

        if (campaignKeys == null || campaignKeys.isEmpty()) {
            mActiveCampaigns.setSubtitleText("NO ACTIVE CAMPAIGNS");
            return;
        } else {
            List<String> campaignStringList = new ArrayList<String>();
            for (CampaignKey campaign : campaignKeys) {
                campaignStringList.add(String.format("%s:%s", campaign.getCampaignId(), campaign.getCategory()));
            }
            mActiveCampaigns.setSubtitleText(TextUtils.join(",\n", campaignStringList));
        }
    }

    @Override
    protected String getScreenName() {
        return "settings_developer";
    }

    // Shows the resolved partner id on the main thread.
    private class PartnerIdReceiver implements PartnerIdCallback {

        @Override
        public int getRequestId() {
            // A fixed request id 0 is given to PartnerIdProvider; this fragment creates only one
            // receiver.
            return 0;
        }

        @Override
        public void onPartnerIdResolved(final String partnerId) {
            // Message.obtain with a Runnable makes it the message callback, so the handler runs it
            // on the main looper; isAdded skips the update if the fragment has been detached in
            // the meantime.
            mainHandler.sendMessage(Message.obtain(mainHandler, new Runnable() {

                @Override
                public void run() {
                    if (isAdded() && mPartnerIdRow != null) {
                        mPartnerIdRow.setSubtitleText(partnerId);
                    }
                }
            }));
        }
    }

    // Every fifth tap on the build type row dumps the logcat, asking for storage permission first if needed.
    private void getFragment() {
        // Example: taps one to four only count; the fifth resets the counter to 0 and starts the
        // dump, and the tenth starts the next one.
        clickCount++;
        if (clickCount >= 5) {
            clickCount = 0;
            final Context context = getContext();
            // Below Android M there are no runtime permissions, so the dump runs directly. From M
            // on, without the permission, a request goes out with code 1 and the dump waits for
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !PermissionUtils.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, INTERNET_DETAIL_REQUEST_PERMISSION);
            } else {
                LogcatDumper.dumpLogcat(context);
            }
        }
    }

    /**
     * Request code for the storage permission asked before a logcat dump; it must differ from the
     * 2 used in onStart so the switch can tell the two requests apart.
     */
    private static final int INTERNET_DETAIL_REQUEST_PERMISSION = 1;

    private void updateNotificationsRow() {
        // Each of these four helpers maps one debug flag to its row: gone when the flag is off,
        // visible when it is on.
        if (!DebugProperties.isDebugFlagEnabled("show.dev.notifications.list")) {
            mShowNotificationsRow.setVisibility(View.GONE);
        } else {
            mShowNotificationsRow.setVisibility(View.VISIBLE);
        }
    }

    private void updateFeedsRow() {
        if (!DebugProperties.isDebugFlagEnabled("show.dev.feeds.list")) {
            mShowFeedsRow.setVisibility(View.GONE);
        } else {
            mShowFeedsRow.setVisibility(View.VISIBLE);
        }
    }

    private void updateActivitiesRow() {
        if (!DebugProperties.isDebugFlagEnabled("show.dev.activities.list")) {
            mShowActivitiesRow.setVisibility(View.GONE);
        } else {
            mShowActivitiesRow.setVisibility(View.VISIBLE);
        }
    }

    private void updatePopupsRow() {
        if (!DebugProperties.isDebugFlagEnabled("show.dev.popups.list")) {
            mShowPopupsRow.setVisibility(View.GONE);
        } else {
            mShowPopupsRow.setVisibility(View.VISIBLE);
        }
    }

    private void updateShepherd2Backend() {
        // The preview backend switch is shown only when ShepherdEndpoints reports the preview flag
        // set; its checked state is set separately in onViewCreated.
        if (!ShepherdEndpoints.INSTANCE.isPreviewFlagSet()) {
            mShepherd2Backend.setVisibility(View.GONE);
        } else {
            mShepherd2Backend.setVisibility(View.VISIBLE);
        }
    }
}
