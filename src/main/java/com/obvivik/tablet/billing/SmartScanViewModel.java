/*
 * Turns the scan state and the latest scan summary into data-binding properties for the scan tile:
 * tab and theme, button text, status title, subtitle, icon color, progress and flags. setScanState
 * and setScanProgress both rerun refreshState, which recomputes every text from scratch.
 * updateScanResult only touches progress, the scanning flag and, in states 1 and 2, the subtitle.
 * Each setter calls notifyPropertyChanged only on a real change, so repeated refreshes do not
 * re-bind views. The lookup tables are built once from the context's theme.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.support.v4.util.ArrayMap;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.scanner.ScanProgress;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.util.CharSequenceUtils;
import com.avast.android.mobilesecurity.view.ThemeColors;
import com.avast.android.ui.view.maintile.ButtonTheme;

import java.util.concurrent.TimeUnit;

/**
 * View model of smart scan UI.
 */
public class SmartScanViewModel extends BaseObservable {

    /**
     * Mapping between smart scan states and their tiles
     */
    private final ArrayMap<Integer, Integer> stateToTab;
    /**
     * Maps a tab index from 0 to 2 to its ButtonTheme.
     */
    private final ArrayMap<Integer, ButtonTheme> tabTiles;
    /**
     * Keyed by scan state, holding values from ThemeColors.textColor; refreshState publishes the
     * current state's entry as statusIcon.
     */
    private final SparseIntArray stateIcons = new SparseIntArray();
    private final Resources resources;
    private final AppSettings scanSettings;
    private String startText;
    private float progress;
    private boolean scanning;
    private int displayState;
    private boolean indeterminate;
    private boolean hasSubtitle;
    private ViewGroup container;
    private Runnable onClickCallback;
    private CharSequence statusTitle;
    private CharSequence statusSubtitle;
    private int statusIcon;
    private int scanState = -1; // default state until a state is set
    /**
     * May be null, in which case threat, risk and issue counts are all treated as 0.
     */
    private ScannerResultsSummary scanProgress;

    /**
     * Set by applyProgress and reused by refreshState. Entering state 1 or 2 therefore shows the
     * percent from the most recent progress update.
     */
    private int progressPercent = 0;

    public SmartScanViewModel(Context context, AppSettings scanSettings) {
        resources = context.getResources();
        this.scanSettings = scanSettings;
        // build state to tab mapping
        stateToTab = new ArrayMap<>();
        // States -1, 1, 3 and 4 share tab 0, states 2 and 5 share tab 1, and state 0 alone uses
        // tab 2.
        stateToTab.put(0, 2);
        stateToTab.put(1, 0);
        stateToTab.put(2, 1);
        stateToTab.put(5, 1);
        stateToTab.put(4, 0);
        stateToTab.put(3, 0);
        stateToTab.put(-1, 0);
        // build tab to tiles mapping
        final Resources.Theme theme = context.getTheme();
        // Each theme reads all six colors with one ThemeColors index. That index equals the tab
        // key it is stored under below, so tab 2 gets the index-2 colors.
        ButtonTheme firstTab = new ButtonTheme(
                ThemeColors.progressPrimaryColor(theme, 2),
                ThemeColors.progressSecondaryColor(theme, 2),
                ThemeColors.progressBackgroundColor(theme, 2),
                ThemeColors.startColor(theme, 2),
                ThemeColors.centerColor(theme, 2),
                ThemeColors.endColor(theme, 2)
        );
        ButtonTheme secondTab = new ButtonTheme(
                ThemeColors.progressPrimaryColor(theme, 0),
                ThemeColors.progressSecondaryColor(theme, 0),
                ThemeColors.progressBackgroundColor(theme, 0),
                ThemeColors.startColor(theme, 0),
                ThemeColors.centerColor(theme, 0),
                ThemeColors.endColor(theme, 0)
        );
        ButtonTheme thirdTab = new ButtonTheme(
                ThemeColors.progressPrimaryColor(theme, 1),
                ThemeColors.progressSecondaryColor(theme, 1),
                ThemeColors.progressBackgroundColor(theme, 1),
                ThemeColors.startColor(theme, 1),
                ThemeColors.centerColor(theme, 1),
                ThemeColors.endColor(theme, 1)
        );
        tabTiles = new ArrayMap<>();
        tabTiles.put(0, secondTab);
        tabTiles.put(1, thirdTab);
        tabTiles.put(2, firstTab);
        // build state to icon mapping
        stateIcons.put(-1, ThemeColors.textColor(theme, 0));
        stateIcons.put(0, ThemeColors.textColor(theme, 2));
        stateIcons.put(1, ThemeColors.textColor(theme, 3));
        stateIcons.put(2, ThemeColors.textColor(theme, 1));
        stateIcons.put(3, ThemeColors.textColor(theme, 0));
        stateIcons.put(4, ThemeColors.textColor(theme, 0));
        stateIcons.put(5, ThemeColors.textColor(theme, 1));
        // load initial icon
        setStatusIcon(ThemeColors.textColor(theme, 3));
    }

    public void setScanProgress(ScannerResultsSummary progress) {
        scanProgress = progress;
        refreshState();
    }

    /**
     * Any int is accepted; values outside -1 to 5 take refreshState's default branch.
     */
    public void setScanState(int scanState) {
        this.scanState = scanState;
        refreshState();
    }

    /**
     * With no state set yet, or a state outside -1 to 5, this reads the -1 entry, which is tab 0.
     */
    public int getTabIndex() {
        Integer tab = stateToTab.get(scanState);
        return tab != null ? tab : stateToTab.get(-1);
    }

    /**
     * Composes the two tables into a fresh state-to-theme map on each call. For example, state 5
     * maps to tab 1, which holds the theme built from index 1.
     */
    public ArrayMap<Integer, ButtonTheme> getTileMap() {
        ArrayMap<Integer, ButtonTheme> result = new ArrayMap<>();
        for (int i = 0; i < stateToTab.size(); i++) {
            Integer key = stateToTab.keyAt(i);
            Integer value = stateToTab.get(key);
            result.put(key, tabTiles.get(value));
        }
        return result;
    }

    public String getStartText() {
        return startText;
    }

    private void setStartText(String text) {
        // equalsNullSafe allows null on either side, so null to null, or an equal string, raises
        // no notification. The other text setters follow the same rule.
        if (!CharSequenceUtils.equalsNullSafe(startText, text)) {
            startText = text;
            notifyPropertyChanged(19);
        }
    }

    public float getProgress() {
        return progress;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void updateScanResult(ScanProgress progress, boolean isRunning) {
        // A null progress resets the bar to 0, while isRunning still updates the scanning flag.
        applyProgress(isRunning, progress != null ? progress.getScannedObjects() / progress.getTotalObjects() : 0f);
    }

    private void applyProgress(boolean enabled, float value) {
        // Refreshed on every call and truncated toward zero, so 0.999 gives 99.
        progressPercent = (int) (100 * value);
        // Changes under one hundredth are neither stored nor announced. With progress at 0.50, a
        // value of 0.509 keeps the bar at 0.50 while the percent already reads 50.
        if (Math.abs(progress - value) >= 0.01f) {
            progress = value;
            notifyPropertyChanged(24);
        }
        if (scanning != enabled) {
            scanning = enabled;
            notifyPropertyChanged(88);
        }
        // Only the progress states rewrite the subtitle here; other states keep what refreshState
        // chose.
        if (scanState == 1 || scanState == 2) {
            setStatusSubtitle(resources.getString(R.string.smart_scan_status_progress_running, progressPercent));
        }
    }

    public int getDisplayState() {
        return displayState;
    }

    private void setDisplayState(int displayState) {
        // Pushed only from refreshState, where it mirrors scanState for bindings.
        if (this.displayState != displayState) {
            this.displayState = displayState;
            notifyPropertyChanged(39);
        }
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate != indeterminate) {
            this.indeterminate = indeterminate;
            notifyPropertyChanged(28);
        }
    }

    public boolean hasSubtitleFlag() {
        return hasSubtitle;
    }

    private void setHasSubtitle(boolean hasSubtitle) {
        if (this.hasSubtitle != hasSubtitle) {
            this.hasSubtitle = hasSubtitle;
            notifyPropertyChanged(74);
        }
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        if (this.container != container) {
            this.container = container;
            notifyPropertyChanged(31);
        }
    }

    public void setOnClickCallback(Runnable callback) {
        onClickCallback = callback;
    }

    /**
     * Bound as a click handler; does nothing until setOnClickCallback supplies a callback.
     */
    public void onClick(View view) {
        if (onClickCallback != null) {
            onClickCallback.run();
        }
    }

    public CharSequence getStatusTitle() {
        return statusTitle;
    }

    private void setStatusTitle(CharSequence newTitle) {
        if (!CharSequenceUtils.equalsNullSafe(statusTitle, newTitle)) {
            statusTitle = newTitle;
            notifyPropertyChanged(91);
        }
    }

    public CharSequence getStatusSubtitle() {
        return statusSubtitle;
    }

    private void setStatusSubtitle(CharSequence newSubtitle) {
        if (!CharSequenceUtils.equalsNullSafe(statusSubtitle, newSubtitle)) {
            statusSubtitle = newSubtitle;
            notifyPropertyChanged(48);
        }
    }

    public int getStatusIcon() {
        return statusIcon;
    }

    private void setStatusIcon(int icon) {
        if (statusIcon != icon) {
            statusIcon = icon;
            notifyPropertyChanged(78);
        }
    }

    private void refreshState() {
        // Values start at the defaults and each case overrides only what differs, so an unknown
        // state shows the start text with empty title and subtitle.
        String start = resources.getString(R.string.smart_scan_start);
        String title = "";
        String subtitle = "";
        boolean indeterminate = true; //all states are indeterminate except for progress states
        boolean hasSubtitle = false;
        switch (scanState) {
            case -1:
                title = resources.getString(R.string.smart_scan_default_status_scan_title);
                subtitle = buildLastScanText();
                hasSubtitle = true;
                break;
            case 0:
                title = resources.getString(R.string.smart_scan_status_ok_title);
                subtitle = buildLastScanText();
                hasSubtitle = true;
                break;
            case 1:
            case 2:
                start = resources.getString(R.string.smart_scan_show_progress);
                // Without a summary both counts fall back to 0, which selects the no-issues title.
                int risks = scanProgress != null ? scanProgress.getRiskCount() : 0;
                int threats = scanProgress != null ? scanProgress.getThreatCount() : 0;
                // The title depends on which counts are positive. For example, 2 threats and 0
                // risks use the issues string with the threats plural, while 2 threats and 3 risks
                // use the combined threats-and-risks string.
                if (threats > 0 && risks > 0) {
                    String strThreats = resources
                            .getQuantityString(R.plurals.smart_scan_status_progress_threats, threats, threats);
                    String strRisks = resources
                            .getQuantityString(R.plurals.smart_scan_status_progress_risks, risks, risks);
                    title = resources.getString(
                            R.string.smart_scan_status_progress_threats_and_risks_subtitle,
                            strThreats, strRisks);
                } else if (threats > 0) {
                    String strThreats = resources
                            .getQuantityString(R.plurals.smart_scan_status_progress_threats, threats, threats);
                    title = resources
                            .getString(R.string.smart_scan_status_progress_issues_subtitle, strThreats);
                } else if (risks > 0) {
                    String strRisks = resources
                            .getQuantityString(R.plurals.smart_scan_status_progress_risks, risks, risks);
                    title = resources
                            .getString(R.string.smart_scan_status_progress_issues_subtitle, strRisks);
                } else {
                    title = resources
                            .getString(R.string.smart_scan_status_progress_no_issues);
                }
                // Uses the percent from the last applyProgress call, which may predate this
                // refresh.
                subtitle = resources
                        .getString(R.string.smart_scan_status_progress_running, progressPercent);
                indeterminate = false;
                hasSubtitle = true;
                break;
            case 3:
                title = resources.getString(R.string.smart_scan_status_first_scan_title);
                // Sets a title and the subtitle flag but leaves the subtitle empty.
                hasSubtitle = true;
                break;
            case 4:
                title = resources.getString(R.string.smart_scan_failed_title);
                subtitle = resources.getString(R.string.smart_scan_failed_subtitle);
                hasSubtitle = true;
                break;
            case 5:
                // The issue count drives the button text, as a plural quantity with no format
                // arguments, and also the title. This is the only case that leaves hasSubtitle
                // false.
                int issues = scanProgress != null ? scanProgress.getIssueCount() : 0;
                start = resources
                        .getQuantityString(R.plurals.smart_scan_show_issues, issues);
                title = resources
                        .getQuantityString(R.plurals.smart_scan_status_issues_title, issues, issues);
                subtitle = buildLastScanText();
                break;
            default:
                // other state is probably invalid, leave the defaults
                hasSubtitle = true;
                break;
        }
        // All values are pushed after the switch so only the changed ones notify. An unknown state
        // gets icon 0.
        setDisplayState(scanState);
        setStartText(start);
        setStatusTitle(title);
        setStatusSubtitle(subtitle);
        setIndeterminate(indeterminate);
        setHasSubtitle(hasSubtitle);
        setStatusIcon(stateIcons.get(scanState));
    }

    /**
     * Returns null when the stored last scan time is negative. Otherwise it reports elapsed time
     * in the largest whole unit reached: 90 minutes gives 1 hour and 25 hours gives 1 day.
     * Anything under a minute, including a time in the future, is shown as moments.
     */
    private String buildLastScanText() {
        // Computed before the negative check but used only when that check passes.
        long timeSinceLastScan = System.currentTimeMillis() - scanSettings.getScannerSettings().getLastScanTime();
        if (scanSettings.getScannerSettings().getLastScanTime() < 0) {
            return null;
        } else if (timeSinceLastScan >= TimeUnit.DAYS.toMillis(1)) {
            int timeSinceLastScanDays = (int) TimeUnit.MILLISECONDS.toDays(timeSinceLastScan);
            return resources.getString(R.string.scanner_last_scan_time, resources
                    .getQuantityString(R.plurals.scanner_last_scan_days, timeSinceLastScanDays, timeSinceLastScanDays));
        } else if (timeSinceLastScan >= TimeUnit.HOURS.toMillis(1)) {
            int timeSinceLastScanHours = (int) TimeUnit.MILLISECONDS.toHours(timeSinceLastScan);
            return resources.getString(R.string.scanner_last_scan_time, resources
                    .getQuantityString(R.plurals.scanner_last_scan_hours, timeSinceLastScanHours, timeSinceLastScanHours));
        } else if (timeSinceLastScan >= TimeUnit.MINUTES.toMillis(1)) {
            int timeSinceLastScanMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(timeSinceLastScan);
            return resources.getString(R.string.scanner_last_scan_time, resources
                    .getQuantityString(R.plurals.scanner_last_scan_minutes, timeSinceLastScanMinutes, timeSinceLastScanMinutes));
        } else {
            return resources.getString(R.string.scanner_last_scan_time, resources.getString(R.string.scanner_last_scan_moments));
        }
    }
}
