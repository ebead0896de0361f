/*
 * Inflates one of two scan progress layouts into a parent view and keeps its child views, then
 * renders scan progress from Bundles passed to showScanProgress: the current item, the item count,
 * a threat or risk summary and an animated percentage bar. The cached threat and risk counts let
 * the summary redraw only when they change. hasReportedProgress makes the first progress value
 * animate and later ones jump directly. showInitializing puts up an initializing state only when
 * the bar sits at 0 or its max. Reaching 100, or a call to hideScanProgress, resets the bar and
 * percentage, clears the bar listeners and hides the view.
 */
package com.obvivik.ui.scan;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.core.scanners.ScanCategories;
import com.obvivik.core.scanners.ScanResultClassifier;
import com.obvivik.resources.ResourceIds;
import com.ixvozo.ui.general.customviews.HorizontalAnimatedProgressBar;

public class ScanInProgressView implements ScanProgressController {

    private HorizontalAnimatedProgressBar progressBar;
    private TextView itemInProgressText;
    private TextView itemCounterText;
    private TextView percentageText;
    private TextView noThreatsText;
    private TextView threatCounterText;
    private View midScanThreatLayout;
    private Button cancelButton;

    /**
     * Only ever assigned in showScanProgress, and only while it is still null, so the first call's
     * callback is the one kept.
     */
    private Runnable completionCallback = null;
    /**
     * False until the first non-negative progress value has been applied to the bar.
     */
    private boolean hasReportedProgress = false;
    /**
     * Both counts start at 0, matching a clean scan, so a first bundle reporting 0/0 does not
     * redraw the summary.
     */
    private int lastThreatCount = 0;
    private int lastRiskCount = 0;

    public ScanInProgressView(Context context, ViewGroup parentView, ScanInProgressViewWrapper.ViewMode viewMode) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // FULL picks the full-screen layout; any other mode gets the dashboard layout.
        int layout = viewMode.equals(ScanInProgressViewWrapper.ViewMode.FULL) ? ResourceIds.LayoutRes.scan_in_progress_layout_new
                : ResourceIds.LayoutRes.scan_in_progress_layout_dashboard_new;

        // Inflating with parentView as root attaches the layout to it, which is why the lookups
        // below search parentView.
        inflater.inflate(layout, parentView);

        noThreatsText = parentView.findViewById(ResourceIds.IdRes.noThreatsFoundTextView);
        threatCounterText = parentView.findViewById(ResourceIds.IdRes.threatCounterTextView);
        midScanThreatLayout = parentView.findViewById(ResourceIds.IdRes.midScanThreatFoundLayout);
        itemInProgressText = parentView.findViewById(ResourceIds.IdRes.itemInProgressTextView);
        itemCounterText = parentView.findViewById(ResourceIds.IdRes.itemCounterTextView);
        percentageText = parentView.findViewById(ResourceIds.IdRes.percentageValueTextView);
        progressBar = parentView.findViewById(ResourceIds.IdRes.scanProgressBar);
        cancelButton = parentView.findViewById(ResourceIds.IdRes.cancel_button);
        cancelButton.setText(context.getString(ResourceIds.StringRes.cancel));


    }

    /**
     * Caches the counts, then shows either the no-threats text or the counter layout. For example,
     * threats=2 and risk=1 with a THREATS classification shows the threats plural for 3 with the
     * threats icon. A classification other than the two handled cases leaves the text and icon as
     * they were, but still shows the layout.
     */
    private void updateThreatSummary(Context context, int threats, int risk) {
        Resources r = context.getResources();
        lastThreatCount = threats;
        lastRiskCount = risk;
        boolean notInfected =(threats == 0 && risk == 0);
        //threat layout
        if (notInfected) {
            noThreatsText.setVisibility(View.VISIBLE);
            midScanThreatLayout.setVisibility(View.INVISIBLE);
        } else {
            switch (ScanResultClassifier.classify(threats, risk)) {
                case THREATS:
                    threatCounterText.setText(
                            r.getQuantityString(ResourceIds.PluralsRes.sip_scan_completed_bad_threats,
                                    threats + risk, threats + risk));
                    threatCounterText.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.DrawableRes.threats_found_ab, 0, 0, 0);
                    break;
                case RISK_ONLY:
                    threatCounterText.setText(r.getQuantityString(ResourceIds.PluralsRes.sip_scan_completed_bad_risks, risk, risk));
                    threatCounterText.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.DrawableRes.risks_found_ab, 0, 0, 0);
                    break;
            }
            noThreatsText.setVisibility(View.INVISIBLE);
            midScanThreatLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setItemProgress(CharSequence item, int count) {
        itemInProgressText.setText(item);
        itemCounterText.setText(String.valueOf(count));
    }

    /**
     * The prefix and the item name are joined first and then parsed together as HTML, so markup in
     * the prefix resource is rendered.
     */
    private void setItemProgressWithPrefix(String prefix, String item, int count) {
        Spanned txt = Html.fromHtml(prefix + item);
        setItemProgress(txt, count);
    }

    @Override
    public void onScanStateChanged(boolean hasThreatsOrRisks) {
        //does nothing
    }

    @Override
    public void onScanCompleted(boolean hasThreatsOrRisks, Runnable callback) {
        // do nothing
    }

    @Override
    public void onRestoreState(Bundle savedState, Runnable callback) {
        //does nothing
    }

    @Override
    public void setOnCancelByUserListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    @Override
    public void setVisibility(int visibility) {
//does nothing
    }

    @Override
    public void showScanProgress(final View view, final Bundle bundle, final Runnable callback) {
        // Captured before the view is made visible, because the posted runnable later needs to
        // know whether this call revealed it.
        final boolean wasHidden = view.getVisibility() != View.VISIBLE;
        if (wasHidden) {
            view.setVisibility(View.VISIBLE);
        }

        if (completionCallback == null) {
            completionCallback = callback;
        }

        ScanCategories.ScanCategory eScanType = (ScanCategories.ScanCategory) bundle.getSerializable("ScanSubType");
        String curItemName = bundle.getString("CurItem");
        int itemCount = bundle.getInt("current_item_count_key", 0);

        // Bundles missing an item name or category stop here, after the view is shown and the
        // callback is stored, with no text or progress updated.
        if (curItemName == null || eScanType == null) {
            return;
        }

        // -1 is the default when no progress is present; the posted runnable treats any negative
        // value as the initializing state.
        final int scanProgress = bundle.getInt("CurrentScanProgress", -1);

        final int threats = bundle.getInt("CurrentThreatsFound", 0);
        final int risks = bundle.getInt("CurrentRisksFound", 0);

        final Context context = threatCounterText.getContext();
        if (lastThreatCount != threats || lastRiskCount != risks) {
            updateThreatSummary(context, threats, risks);
        }

        // Apps and files show a prefix plus the item name; settings and SMS show a fixed message.
        // Any other category leaves the item text unchanged but still updates the count-free parts
        // below.
        switch (eScanType) {
            case PACKAGES:
                setItemProgressWithPrefix(context.getString(ResourceIds.StringRes.sip_apps_prefix), curItemName, itemCount);
                break;
            case FILES:
                setItemProgressWithPrefix(context.getString(ResourceIds.StringRes.sip_files_prefix), curItemName, itemCount);
                break;
            case SETTINGS:
                setItemProgress(context.getString(ResourceIds.StringRes.scan_msg_settings_scanning), itemCount);
                break;
            case SMS:
                setItemProgress(context.getString(ResourceIds.StringRes.scan_msg_sms_scanning), itemCount);
                break;
        }

        // The listener is removed on hide, on completion and in showInitializing, so it is
        // installed again on the next progress call. It clamps negatives to 0 and writes the value
        // as "N%".
        if (!progressBar.hasProgressListener()) {
            // Don't reset each time, only once.
            progressBar.setOnProgressReportsListener(new HorizontalAnimatedProgressBar.OnProgressReportsListener() {

                int lastReported = 0;

                @Override
                public void onProgressReport(int progressPosition) {
                    if (progressPosition < 0) {
                        progressPosition = 0; // Prevent a "-1%" text
                    }

                    percentageText.setText(progressPosition + "%");
                    lastReported = progressPosition;
                }
            });
        }

        // Posted to the view's message queue, so the bar update runs after this method returns
        // rather than inline.
        percentageText.post(new Runnable() {
            @Override
            public void run() {
                if (scanProgress >= 0) {
                    // At 100 a done listener is registered. When the bar finishes and the view is
                    // still visible, a reset runs after 300 ms, and the callback is posted at 301
                    // ms so it runs after that reset.
                    if (scanProgress == 100) {
                        final HorizontalAnimatedProgressBar bar = progressBar;
                        bar.setOnProgressDoneListener(new HorizontalAnimatedProgressBar.OnProgressDoneListener() {

                            @Override
                            public void onDone(int lastPosition) {
                                if (view.getVisibility() == View.VISIBLE) {
                                    view.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            progressBar.animateTo(0, false);
                                            percentageText.setText(ResourceIds.StringRes.sip_unknown_percentage);
                                            view.setVisibility(View.GONE);
                                            progressBar.setOnProgressDoneListener(null);
                                            progressBar.setOnProgressReportsListener(null);
                                        }
                                    }, 300);

                                    if (callback != null) {
                                        view.postDelayed(callback, 301);
                                    }
                                }
                            }
                        });
                    }

                    // The first report on a bar not already at 100 animates, and every later one
                    // is set directly. For example, 40 then 55 animates to 40 and then jumps to
                    // 55.
                    if ((hasReportedProgress == false) && (progressBar.getProgress() != 100)) {
                        // Just started this scan and it is not in 100% (done state)
                        progressBar.animateTo(scanProgress, false);
                    } else {
                        progressBar.setProgress(scanProgress);
                    }

                    hasReportedProgress = true;
                } else {
                    // Scan is initializing !
                    if (wasHidden) {
                        view.setVisibility(View.VISIBLE);
                        progressBar.setProgress(100);
                    }
                }
            }
        });
    }

    @Override
    public void showInitializing(View view, boolean includeThreatIcon) {
        int progress = progressBar.getProgress();
        // A bar anywhere between 0 and max means a scan is mid-way, so the initializing text is
        // not shown then.
        if (progress == 0 || progress == progressBar.getMax()) {
            // Set initializing state.
            int initializeRes;
            // The database updater's status picks between the updating-database and initializing
            // messages.
            if (new DatabaseStatusChecker(view.getContext()).isUpdating())
                initializeRes = ResourceIds.StringRes.sip_updating_db;
            else
                initializeRes = ResourceIds.StringRes.initializing;
            itemInProgressText.setText(initializeRes);

            // The remaining resets run only when the view was hidden, so repeated initializing
            // calls on a visible view only refresh the text.
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                // Resets the threat summary and both cached counts, so the new scan starts from no
                // threats.
                updateThreatSummary(view.getContext(), 0, 0);

                itemCounterText.setText(ResourceIds.StringRes.sip_unknown_items_count);
                percentageText.setText(ResourceIds.StringRes.sip_unknown_percentage);

                // Removing the listener stops the percentage text changing while the bar is filled
                // to 100 for the initializing look.
                progressBar.setOnProgressReportsListener(null);
                if (includeThreatIcon) {
                    progressBar.animateTo(100, false);
                }
            }
        }
    }

    @Override
    public void hideScanProgress(View view, boolean updatingDB, final Runnable callback) {
        // When updatingDB is true nothing happens: the view stays as it is and the callback is not
        // run.
        if (!updatingDB) {
            progressBar.animateTo(0, false);
            progressBar.setOnProgressReportsListener(null);
            percentageText.setText(ResourceIds.StringRes.sip_unknown_percentage);

            view.setVisibility(View.GONE);
            // The callback is posted to the view's queue after it is hidden, rather than called
            // directly.
            view.post(callback);
        }
    }
}
