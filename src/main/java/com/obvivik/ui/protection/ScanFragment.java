package com.obvivik.ui.protection;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.ads.ocm.OcmManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.callback.BinderCallback;
import com.ixvozo.ui.general.callback.BinderListener;
import com.ixvozo.ui.general.exceptions.FragmentNotAttachedException;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.navigation.Navigator;
import com.obvivik.core.scanners.ScanTrigger;
import com.obvivik.core.scanners.results.message.LongScanResultsMessage;
import com.obvivik.ui.BaseFragment;
import com.obvivik.ui.scan.scanProgressRedesign.feed.BottomFeedData;
import com.obvivik.ui.scan.scanProgressRedesign.view.ScanProgressView;

/**
 * Base of the screens that show the scans of the toolkit service (AVService): it asks the host
 * activity for the service binder (requestBinder), receives the scan states that
 * ScanMessageHandler reads from the service's messages (beginScan, showProgress, idleScan,
 * finishScan, showPending) and hands them to the screen's hooks (onScanStarting, onScanProgress,
 * onScanResultReady / onScanResultUpdated, onScanFinished). It keeps the last finished scan's
 * bundle (processScanBundle) and the OCM after-event the back press shows.
 */
public abstract class ScanFragment extends BaseFragment {

    /** True while the screen's views are rebuilt from a saved state. */
    protected boolean restoringView;

    private int scanId = -1;
    private ScanTrigger trigger;
    private Bundle lastScanBundle;
    private String ocmAfterEvent;

    /** Arguments the screen reads (and removes one-shot keys from) exist from the start. */
    protected void initFragment() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoringView = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoringView = savedInstanceState != null;
    }

    /** The view whose contents refreshView updates. */
    protected abstract int getMainViewId();

    /** Something on the screen changed: the screen redraws its state. */
    public void refreshView(View view) {
    }

    /** A saved scan state can be shown again only while the service still holds that scan. */
    protected boolean isRestoreAvailable() {
        return lastScanBundle != null || restoringView;
    }

    public String getParentTag() {
        return null;
    }

    /** Reads the screen's arguments (notification and campaign extras). */
    public void handleArguments(Bundle bundle) {
    }

    /**
     * Hands the toolkit service's binder to the callback; throws when the screen is not shown in a
     * service-bound activity.
     */
    public void requestBinder(BinderCallback callback) throws FragmentNotAttachedException {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BinderListener)) {
            throw new FragmentNotAttachedException();
        }
        ((BinderListener) activity).onBinderCallback(callback);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public ScreenNavigator getNavigator() {
        return new ScreenNavigator(this);
    }

    protected void navigate(Fragment fragment) throws NavigationException {
        getNavigator().navigate(fragment);
    }

    /** Opens the upgrade screen; origin says where the user came from. */
    protected void startUpgrade(String origin) {
        openUpgradeScreen(origin);
    }

    /** The campaign overlay to show when the user leaves this screen (null: none). */
    protected void setOcmAfterEvent(String afterEvent) {
        ocmAfterEvent = afterEvent;
    }

    protected String getCurrentTarget() {
        return ocmAfterEvent;
    }

    /** Back was pressed; true lets the host go back. */
    public boolean onBackNavigation(boolean backFromOcm) {
        return true;
    }

    /** The finished scan's bundle: kept for the screen; false when there is none. */
    protected boolean processScanBundle(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        lastScanBundle = bundle;
        return true;
    }

    /** A saved finished scan was given back to the screen. */
    public void onScanStateRestored(Bundle finishBundleState) {
        processScanBundle(finishBundleState);
    }

    // --- the scan states ScanMessageHandler hands over ----------------------------------------

    public void beginScan(int scanId, ScanTrigger trigger) {
        this.scanId = scanId;
        Logger.info("scan " + scanId + " started: " + trigger);
        onScanStarting();
    }

    public void updateTrigger(ScanTrigger trigger) {
        this.trigger = trigger;
    }

    public void showProgress(Bundle data) {
        putScanType(data);
        onScanProgress(data);
    }

    /** The service is idle; the results of its last scan (if any) are the screen's state. */
    public void idleScan(Bundle data, boolean restored) {
        if (data.getParcelable("results") != null) {
            putScanType(data);
            processScanBundle(data);
            onScanResultUpdated(getDisplayType(data), new BottomFeedData(getContext(), data));
        }
    }

    /**
     * A scan ended. A completed scan's results are shown on the screen and then, as a redirected
     * result, on the results screen; a cancelled scan leaves the state of the last results.
     */
    public void finishScan(Bundle data, boolean completed) {
        putScanType(data);
        scanId = -1;
        if (!completed) {
            Bundle last = lastScanBundle != null ? lastScanBundle : data;
            onScanResultUpdated(getDisplayType(last), new BottomFeedData(getContext(), last));
            return;
        }
        processScanBundle(data);
        ScanProgressView.DisplayType displayType = getDisplayType(data);
        onScanFinishStateSaved(data, displayType);
        onScanResultReady(displayType, new BottomFeedData(getContext(), data));
        onScanFinished(data, true, displayType);
    }

    public void showPending(Bundle data) {
        Logger.info("a scan is already running; the request waits");
    }

    private void putScanType(Bundle data) {
        if (data.getSerializable("ScanType") == null) {
            data.putSerializable("ScanType", trigger != null ? trigger : ScanTrigger.LONG);
        }
    }

    /** Threats found: danger; a clean result: the plain scan button. */
    protected ScanProgressView.DisplayType getDisplayType(Bundle data) {
        LongScanResultsMessage results = data.getParcelable("results");
        return results != null && results.getThreatCount() > 0 ? ScanProgressView.DisplayType.DISPLAY_TYPE_DANGER
                : ScanProgressView.DisplayType.DISPLAY_TYPE_SCAN;
    }

    protected int getScanId() {
        return scanId;
    }

    // --- the screen's hooks --------------------------------------------------------------------

    public abstract void onScanStarting();

    public abstract void onScanProgress(Bundle bundleData);

    /** The last results, shown again (the service was idle, or a scan was cancelled). */
    public abstract void onScanResultUpdated(ScanProgressView.DisplayType displayType, BottomFeedData bottomFeedData);

    /** The finished scan's state, kept for a restore. */
    public abstract void onScanFinishStateSaved(Bundle finishBundleState, ScanProgressView.DisplayType displayType);

    /** A finished scan's result, shown in place. */
    public abstract void onScanResultReady(ScanProgressView.DisplayType displayType, BottomFeedData bottomFeedData);

    /** A scan finished; isResultRedirected: the results screen follows. */
    public abstract void onScanFinished(Bundle finishBundleState, boolean isResultRedirected,
                                        ScanProgressView.DisplayType displayType);

    /**
     * Opens screens from this one; the new screen replaces it in the host's container (back
     * returns). The campaign overlay of an after-event is asked from the toolkit service
     * (feature 27000), as the screen asks for its other overlays.
     */
    public static class ScreenNavigator {

        private final Fragment current;

        ScreenNavigator(Fragment current) {
            this.current = current;
        }

        public void navigate(Fragment fragment) throws NavigationException {
            if (current.getActivity() == null) {
                throw new NavigationException();
            }
            try {
                new Navigator(current).navigate(fragment);
            } catch (com.ixvozo.ui.general.navigation.NavigationException e) {
                throw new NavigationException(e);
            }
        }

        /** True when an overlay was asked for the after-event. */
        public boolean navigateWithOcm(String afterEvent, boolean back) throws NavigationException {
            Activity activity = current.getActivity();
            if (activity == null) {
                throw new NavigationException();
            }
            if (afterEvent == null) {
                return false;
            }
            Bundle params = new Bundle();
            params.putString("OVERLAY_NAME", afterEvent);
            params.putString("OVERLAY_LOAD_TYPE", OcmManager.OverlayLoadType.SHOW.name());
            AnalyticsBridge.send(activity, 27000, 0, params);
            return true;
        }
    }
}
