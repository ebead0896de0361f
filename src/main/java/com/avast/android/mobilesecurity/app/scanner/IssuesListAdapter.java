/*
 * Rows of scanner issues, as the scanner results screen and the ignore list show them: one row per
 * app or file with detections (its findings grouped), then one row per risky setting, then (on the
 * network tab of the ignore list) one row per network security issue. Subclasses name the row
 * actions and report them to their screen.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppLabelResolver;
import com.avast.android.mobilesecurity.app.results.AbstractResultItemViewHolder;
import com.avast.android.mobilesecurity.app.results.ResultHolder;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

abstract class IssuesListAdapter extends RecyclerView.Adapter<IssuesListAdapter.IssueViewHolder> {

    protected final Context context;

    /**
     * 0 for the open issues, 1 for the ignored ones (as IgnoredIssuesLoader).
     */
    protected final int mode;

    private final List<ResultHolder<Object>> items = new ArrayList<>();

    IssuesListAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Replaces the rows with the loaded results; null empties the list.
     */
    public void setResults(IgnoredIssuesLoader.IgnoredIssuesResult results) {
        items.clear();
        if (results != null) {
            for (List<VirusScannerResult> group : results.getVirusResults()) {
                if (!group.isEmpty()) {
                    items.add(new ResultHolder<Object>(group));
                }
            }
            for (VulnerabilityScannerResult vulnerability : results.getVulnerabilityResults()) {
                items.add(new ResultHolder<Object>(vulnerability));
            }
            for (NetworkSecurityResult networkResult : results.getNetworkResults()) {
                items.add(new ResultHolder<Object>(networkResult));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @return number of apps and files with detections in the list
     */
    public int getThreatCount() {
        int count = 0;
        for (ResultHolder<Object> item : items) {
            if (item.getValue() instanceof List) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return number of risky settings and network security issues in the list
     */
    public int getRiskCount() {
        return items.size() - getThreatCount();
    }

    /**
     * Removes the rows of the app with the given package name.
     */
    public void removeByPackageName(String packageName) {
        removeDetections(packageName, null);
    }

    /**
     * Removes the rows of the file with the given path.
     */
    public void removeByPath(String path) {
        removeDetections(null, path);
    }

    /**
     * Removes the row of the risky setting with the given id.
     */
    public void removeVulnerability(int id) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Object value = items.get(i).getValue();
            if (value instanceof VulnerabilityScannerResult && ((VulnerabilityScannerResult) value).getId() == id) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Removes the row of the network security issue with the given id.
     */
    public void removeNetworkResult(int id) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Object value = items.get(i).getValue();
            if (value instanceof NetworkSecurityResult && ((NetworkSecurityResult) value).getId() == id) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    private void removeDetections(String packageName, String path) {
        for (int i = items.size() - 1; i >= 0; i--) {
            VirusScannerResult first = getFirstDetection(items.get(i).getValue());
            if (first == null) {
                continue;
            }
            boolean match = packageName != null
                    ? packageName.equals(first.getPackageName())
                    : TextUtils.isEmpty(first.getPackageName()) && path != null && path.equals(first.getPath());
            if (match) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    protected void removeAt(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @SuppressWarnings("unchecked")
    protected static VirusScannerResult getFirstDetection(Object value) {
        if (value instanceof List && !((List<VirusScannerResult>) value).isEmpty()) {
            return ((List<VirusScannerResult>) value).get(0);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_scanner_result, parent, false);
        return new IssueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {
        holder.bind(items.get(position), mode);
    }

    /** Text of the first action of a detection row (list of findings of one app or file). */
    protected abstract String getDetectionPrimaryText(VirusScannerResult detection);

    protected abstract String getDetectionSecondaryText(VirusScannerResult detection);

    protected abstract void onDetectionPrimary(VirusScannerResult detection);

    protected abstract void onDetectionSecondary(VirusScannerResult detection);

    /** Whether detection rows offer a menu (reporting a false detection). */
    protected abstract boolean hasDetectionMenu();

    protected abstract void onDetectionMenu(VirusScannerResult detection);

    protected abstract String getVulnerabilityPrimaryText(VulnerabilityScannerResult vulnerability);

    protected abstract String getVulnerabilitySecondaryText(VulnerabilityScannerResult vulnerability);

    protected abstract void onVulnerabilityPrimary(VulnerabilityScannerResult vulnerability);

    protected abstract void onVulnerabilitySecondary(VulnerabilityScannerResult vulnerability);

    protected abstract String getNetworkPrimaryText(NetworkSecurityResult result);

    protected abstract String getNetworkSecondaryText(NetworkSecurityResult result);

    protected abstract void onNetworkPrimary(NetworkSecurityResult result);

    protected abstract void onNetworkSecondary(NetworkSecurityResult result);

    private static String getVulnerabilityTitle(Context context, VulnerabilityScannerResult vulnerability) {
        switch (vulnerability.getId()) {
            case 2:
                return context.getString(R.string.scanner_vulnerability_app_install_shield);
            case 3:
                return context.getString(R.string.scanner_vulnerability_file_shield);
            case 4:
                return context.getString(R.string.scanner_vulnerability_web_shield);
            case 5:
                return context.getString(R.string.scanner_vulnerability_browser);
            case 6:
                return context.getString(R.string.scanner_vulnerability_vps_outdated);
            default:
                return context.getString(R.string.scanner_vulnerability_unknown);
        }
    }

    class IssueViewHolder extends AbstractResultItemViewHolder<Object> {

        IssueViewHolder(View view) {
            super(view);
        }

        private VirusScannerResult detection() {
            return getResultItem() != null ? getFirstDetection(getResultItem().getValue()) : null;
        }

        private VulnerabilityScannerResult vulnerability() {
            Object value = getResultItem() != null ? getResultItem().getValue() : null;
            return value instanceof VulnerabilityScannerResult ? (VulnerabilityScannerResult) value : null;
        }

        private NetworkSecurityResult networkResult() {
            Object value = getResultItem() != null ? getResultItem().getValue() : null;
            return value instanceof NetworkSecurityResult ? (NetworkSecurityResult) value : null;
        }

        @Override
        protected int getIndicatorColor() {
            return ContextCompat.getColor(context, detection() != null
                    ? R.color.scanner_result_threat : R.color.scanner_result_risk);
        }

        @Override
        protected Drawable getIconDrawable() {
            VirusScannerResult detection = detection();
            if (detection != null && !TextUtils.isEmpty(detection.getPackageName())) {
                try {
                    return context.getPackageManager().getApplicationIcon(detection.getPackageName());
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }
            return null;
        }

        @Override
        protected String getTitleText() {
            VirusScannerResult detection = detection();
            if (detection == null) {
                VulnerabilityScannerResult vulnerability = vulnerability();
                if (vulnerability != null) {
                    return getVulnerabilityTitle(context, vulnerability);
                }
                NetworkSecurityResult networkResult = networkResult();
                return networkResult != null ? networkResult.getNetworkSsid() : null;
            }
            if (!TextUtils.isEmpty(detection.getPackageName())) {
                String label = AppLabelResolver.getAppLabel(context, detection.getPackageName());
                return label != null ? label : detection.getPackageName();
            }
            return detection.getPath() != null ? new File(detection.getPath()).getName() : null;
        }

        @Override
        protected String getDescriptionText() {
            VirusScannerResult detection = detection();
            return detection != null ? detection.getInfectionType() : null;
        }

        @Override
        protected String getPrimaryActionText() {
            VirusScannerResult detection = detection();
            if (detection != null) {
                return getDetectionPrimaryText(detection);
            }
            VulnerabilityScannerResult vulnerability = vulnerability();
            if (vulnerability != null) {
                return getVulnerabilityPrimaryText(vulnerability);
            }
            NetworkSecurityResult networkResult = networkResult();
            return networkResult != null ? getNetworkPrimaryText(networkResult) : null;
        }

        @Override
        protected String getSecondaryActionText() {
            VirusScannerResult detection = detection();
            if (detection != null) {
                return getDetectionSecondaryText(detection);
            }
            VulnerabilityScannerResult vulnerability = vulnerability();
            if (vulnerability != null) {
                return getVulnerabilitySecondaryText(vulnerability);
            }
            NetworkSecurityResult networkResult = networkResult();
            return networkResult != null ? getNetworkSecondaryText(networkResult) : null;
        }

        @Override
        protected ResultAction getPrimaryAction() {
            return view -> {
                VirusScannerResult detection = detection();
                if (detection != null) {
                    onDetectionPrimary(detection);
                } else if (vulnerability() != null) {
                    onVulnerabilityPrimary(vulnerability());
                } else if (networkResult() != null) {
                    onNetworkPrimary(networkResult());
                }
            };
        }

        @Override
        protected ResultAction getSecondaryAction() {
            return view -> {
                VirusScannerResult detection = detection();
                if (detection != null) {
                    onDetectionSecondary(detection);
                } else if (vulnerability() != null) {
                    onVulnerabilitySecondary(vulnerability());
                } else if (networkResult() != null) {
                    onNetworkSecondary(networkResult());
                }
            };
        }

        @Override
        protected ResultAction getMoreActionsAction() {
            if (!hasDetectionMenu() || detection() == null) {
                return null;
            }
            return view -> onDetectionMenu(detection());
        }
    }
}
