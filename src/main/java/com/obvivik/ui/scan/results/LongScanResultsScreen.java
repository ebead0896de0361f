package com.obvivik.ui.scan.results;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.callback.BinderCallback;
import com.ixvozo.ui.general.callback.BinderListener;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.obvivik.AVService;
import com.obvivik.core.scanners.ScanFrequency;
import com.obvivik.core.scanners.results.message.LongScanResultsMessage;
import com.obvivik.lib.R;

/**
 * The long scan's results screen: what the scan found (each threat with its detection name) and
 * what it scanned. It is opened with the results message of the scan; a message without counts
 * (scanned -1: "the last scan") is filled from the toolkit service, whose scan feature hands a new
 * LONG callback the results of its last scan.
 */
public class LongScanResultsScreen extends ToolkitFragment {

    private static final String ARG_CALLER = "caller_tag";
    private static final String ARG_RESULTS = "results";
    private static final String ARG_FROM_APP_WALL = "from_app_wall";

    private LongScanResultsMessage results;
    private View root;
    private AVService.ScanServiceBinder binder;

    private final Handler.Callback resultsCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LongScanResultsMessage last = msg.getData() != null ? (LongScanResultsMessage) msg.getData().getParcelable("results") : null;
            if (last != null) {
                results = last;
                showResults();
            }
            return true;
        }
    };

    /** The results screen for the message; callerTag is the screen it was opened from. */
    public static LongScanResultsScreen create(String callerTag, LongScanResultsMessage message, boolean fromAppWall) {
        LongScanResultsScreen screen = new LongScanResultsScreen();
        Bundle args = new Bundle();
        args.putString(ARG_CALLER, callerTag);
        args.putParcelable(ARG_RESULTS, message);
        args.putBoolean(ARG_FROM_APP_WALL, fromAppWall);
        screen.setArguments(args);
        return screen;
    }

    @Override
    public String getFragmentTag() {
        return "LongScanResultsScreen";
    }

    @Override
    public String getParentTag() {
        return getArguments() != null ? getArguments().getString(ARG_CALLER) : null;
    }

    @Override
    public int getTitleResId() {
        return R.string.scan_results_title_bapp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.scan_results_screen_bapp, container, false);
        results = getArguments() != null ? (LongScanResultsMessage) getArguments().getParcelable(ARG_RESULTS) : null;
        showResults();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (results == null || results.getScannedApps() < 0) {
            FragmentActivity activity = getActivity();
            if (activity instanceof BinderListener) {
                ((BinderListener) activity).onBinderCallback(new BinderCallback() {
                    @Override
                    public void onBinderReceived(IBinder service) {
                        if (service instanceof AVService.ScanServiceBinder && isResumed()) {
                            binder = (AVService.ScanServiceBinder) service;
                            binder.registerScanCallback(resultsCallback, ScanFrequency.LONG);
                        }
                    }
                });
            } else {
                Logger.warn("results screen without the toolkit service");
            }
        }
    }

    @Override
    public void onPause() {
        if (binder != null) {
            binder.unregisterScanCallback(resultsCallback, ScanFrequency.LONG);
            binder = null;
        }
        super.onPause();
    }

    private void showResults() {
        if (root == null) {
            return;
        }
        TextView summary = (TextView) root.findViewById(R.id.scan_results_summary_bapp);
        TextView scanned = (TextView) root.findViewById(R.id.scan_results_scanned_bapp);
        LinearLayout list = (LinearLayout) root.findViewById(R.id.scan_results_list_bapp);
        list.removeAllViews();
        if (results == null || results.getScannedApps() < 0) {
            summary.setText("");
            scanned.setText("");
            return;
        }
        int count = results.getThreatCount();
        summary.setText(count > 0 ? getResources().getQuantityString(R.plurals.scan_progress_threats_found_bapp, count, count)
                : getString(R.string.scan_progress_no_threats_bapp));
        scanned.setText(getString(R.string.scan_progress_scanned_bapp, results.getScannedApps(), results.getScannedFiles()));
        for (int i = 0; i < count; i++) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.scan_results_item_bapp, list, false);
            item.setText(getString(R.string.scan_results_item_bapp, results.getThreatNames().get(i), results.getDetections().get(i)));
            list.addView(item);
        }
    }

    /** The results the screen shows (null until known). */
    public LongScanResultsMessage getResults() {
        return results;
    }
}
