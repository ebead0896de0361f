/*
 * Drives the network-security scan card. Scan callbacks feed progress, results and failure flags
 * into shared fields. Each change then runs through refresh into updateUi, which reads the live
 * Wi-Fi connection to pick the title, subtitle, footer, hint and click action. getState condenses
 * scanFailed, vpnError, the issue count and scanStarted into the progress bar state, so those
 * flags must be set before refresh runs. onClick acts only when updateUi has stored a pending
 * action.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.view.View;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityProgress;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.util.CharSequenceUtils;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;

public class NetworkSecurityCardViewModel extends ScanCardViewModel {

    private boolean scanStarted = false;

    private NetworkSecurityResults scanResult;

    private String hint;

    private boolean scanFailed = false;

    private boolean vpnError = false;

    /**
     * Supplied by the caller and offered as the click action only while Wi-Fi is disconnected.
     */
    private final Runnable connectAction;

    /**
     * Rewritten on every updateUi; null means a click does nothing.
     */
    private Runnable pendingAction;

    public NetworkSecurityCardViewModel(Context context, int theme, Runnable connectAction) {
        super(context, theme);
        this.connectAction = connectAction;
        setIcon(DrawableLoader.getDrawable(context, R.drawable.ic_wifiscan));
    }

    public void setScanResult(NetworkSecurityResults scanResult) {
        this.scanResult = scanResult;
        refresh();
    }

    public void onScanFinished(NetworkSecurityResults result, boolean wifiStillConnected) {
        // Both flags are set before setScanResult, because its refresh calls getState and
        // updateUi, which read them.
        this.scanStarted = true;
        scanFailed = !wifiStillConnected;

        setScanResult(result);
        // With vpnError, a lost connection still gets the finished title and a reset bar;
        // otherwise the progress is left as it was. The title is set after setScanResult, so it
        // overrides any title updateUi chose.
        if (wifiStillConnected || vpnError) {
            updateProgress(0f, false);
            setTitle(getResources().getString(R.string.network_security_scan_finished_title));
        } else {
            setTitle(getResources().getString(R.string.network_security_scan_failed_title));
        }

        // Icon choice: a failure without vpnError gives the error image, a failure with vpnError
        // keeps the resolved image, a completed scan with at least one issue gives the issues
        // image, and anything else gives the resolved image.
        int drawableId = R.drawable.img_result_resolved;
        if (scanFailed) {
            if (!vpnError) {
                drawableId = R.drawable.img_result_error;
            }
        } else if (getIssueCount() > 0) {
            drawableId = R.drawable.img_result_issues;
        }
        setIcon(DrawableLoader.getDrawable(getContext(), drawableId));
    }

    public void refresh() {
        updateUi();
    }

    /**
     * The subtitle lasts only until the next updateUi, which replaces it with the Wi-Fi details.
     */
    public void setStatusText(String text) {
        setSubtitle(text);
    }

    public void onScanProgress(NetworkSecurityProgress progress, boolean connected) {
        String title = null;
        float progressValue = 0f;

        if (progress != null) {
            // States 0, 4, 5 and 6 share one title; any other state leaves the current title
            // unchanged, because title stays null.
            switch (progress.getState()) {
                case 0:
                case 4:
                case 5:
                case 6:
                    title = getResources().getString(R.string.network_security_scan_type_network_info);
                    break;
                case 1:
                    title = getResources().getString(R.string.network_security_scan_type_encryption);
                    break;
                case 2:
                    title = getResources().getString(R.string.network_security_scan_type_router_password);
                    break;
                case 3:
                    title = getResources().getString(R.string.network_security_scan_type_vulnerabilities);
                    break;
            }

            if (title != null) {
                setTitle(title);
            }
            // The cast to float before dividing keeps the ratio fractional, e.g. 3 of 4 steps
            // gives 0.75.
            progressValue = (float)progress.getProgress() / progress.getMaxProgress();
        }
        // A null progress resets the bar to 0 but still passes the connection flag as the scanning
        // flag.
        updateProgress(progressValue, connected);
    }

    public void setVpnError(boolean vpnError) {
        this.vpnError = vpnError;
        refresh();
    }

    private void updateUi() {
        getProgressBar().setState(getState(), true);
        String footer = null;
        String hint = null;

        // The connection and its details are read fresh on every call, not cached.
        boolean connected = WifiNetworkUtils.isWifiConnected(getContext());

        String wifiDetails = WifiNetworkUtils.getWifiDetails(getContext());

        Runnable pendingAction = null;
        // Only the disconnected branch sets a hint and an action; the other branches leave both
        // null, which clears them.
        if (!connected) {
            setTitle(getResources().getString(R.string.network_security_not_connected_title));
            hint = getResources().getString(R.string.network_security_connect_to_wifi);
            pendingAction = connectAction;
        } else if (wifiDetails == null) {
            setTitle(getResources().getString(R.string.network_security_scan_type_network_info));
        } else {
            // The VPN failure reason is shown only when the scan both failed and had the VPN
            // error; a failure without it falls through to the issue-count footers.
            if (scanFailed && vpnError) {
                footer = getResources().getString(R.string.network_security_scan_failed_reason_error_vpn);
            } else {
                int issueCount = getIssueCount();
                if (issueCount > 0) {
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument.
                    footer = getResources().getQuantityString(R.plurals.network_security_scan_status_progress_issues, issueCount, issueCount);
                } else if (scanStarted) {
                    footer = getResources().getString(R.string.ad_feed_network_security_clean_title);
                } else {
                    footer = getResources().getString(R.string.network_security_scan_status_progress_no_issues);
                }
            }
        }

        // The subtitle is always the Wi-Fi details, null included, whichever branch ran.
        setSubtitle(wifiDetails);
        setFooter(footer);
        setHint(hint);
        this.pendingAction = pendingAction;
    }

    public int getState() {
        // A VPN-caused failure returns the same state as a finished scan with no issues. Failure
        // is checked before issues, so a failed scan with leftover issues still returns 3.
        if (scanFailed) {
            if (vpnError) {
                return 2;
            }
            return 3;
        }

        if (getIssueCount() > 0) {
            return 1;
        }

        if (scanStarted) {
            return 2;
        }

        return 0;
    }

    private int getIssueCount() {
        // A null result or a null issue list counts as zero issues.
        if (scanResult != null && scanResult.getIssues() != null) {
            return scanResult.getIssues().size();
        }
        return 0;
    }

    public String getHint() {
        return hint;
    }

    private void setHint(String hint) {
        // Notifies bindings only on a real change, compared null-safely.
        if (!CharSequenceUtils.equalsNullSafe(this.hint, hint)) {
            this.hint = hint;
            notifyPropertyChanged(96);
        }
    }

    public void onClick(View v) {
        if (pendingAction != null) {
            pendingAction.run();
        }
    }
}
