package com.obvivik.ui.scan.scanProgressRedesign.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixvozo.circleprogress.FlashBackgroundAnimationView;
import com.ixvozo.circleprogress.MainActionButton;
import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.lib.R;
import com.obvivik.ui.scan.scanProgressRedesign.feed.BottomFeedData;

/**
 * The main screen's scan view: the round scan button (MainActionButton) with its progress ring
 * and two status lines. Before a scan it offers the (first) scan; during a scan it shows the
 * progress and the item being scanned; after it, the result (threats found or none, what was
 * scanned) in the button's look of that result (DisplayType).
 */
public class ScanProgressView extends FrameLayout {

    /** The look of the button: what the user is offered or told. */
    public enum DisplayType {
        DISPLAY_TYPE_FIRST_SCAN, DISPLAY_TYPE_SCAN, DISPLAY_TYPE_WARNING, DISPLAY_TYPE_DANGER
    }

    private static final String STATE_DISPLAY_TYPE = "scan_progress_display_type";
    private static final String STATE_LINE_UP = "scan_progress_line_up";
    private static final String STATE_LINE_DOWN = "scan_progress_line_down";

    private MainActionButton button;
    private DisplayType displayType = DisplayType.DISPLAY_TYPE_FIRST_SCAN;
    private String lineUp = "";
    private String lineDown = "";

    public ScanProgressView(Context context) {
        super(context);
        initViews(context);
    }

    public ScanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        button = new MainActionButton(context);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A fresh view: the first scan until one was done, then the plain scan (or the last threats). */
    public void init(MainActionButton.OnMainActionListener listener, Bundle savedInstanceState) {
        button.setOnMainActionButtonOnClickListener(listener);
        DatabaseStatusChecker status = new DatabaseStatusChecker(getContext());
        if (status.getLastScanTime() == 0) {
            setButtonImageDisplayType(DisplayType.DISPLAY_TYPE_FIRST_SCAN);
            setLines(getContext().getString(R.string.scan_progress_first_scan_bapp), "");
        } else {
            showResult(status.getUnhandledCount() > 0 ? DisplayType.DISPLAY_TYPE_DANGER : DisplayType.DISPLAY_TYPE_SCAN,
                    BottomFeedData.fromContext(getContext()));
        }
    }

    public void restoreState(Bundle savedInstanceState, ScanProgressView view, MainActionButton.OnMainActionListener listener) {
        view.button.setOnMainActionButtonOnClickListener(listener);
        DisplayType saved = (DisplayType) savedInstanceState.getSerializable(STATE_DISPLAY_TYPE);
        view.setButtonImageDisplayType(saved != null ? saved : DisplayType.DISPLAY_TYPE_SCAN);
        view.setLines(savedInstanceState.getString(STATE_LINE_UP), savedInstanceState.getString(STATE_LINE_DOWN));
    }

    public void saveState(Bundle outState) {
        outState.putSerializable(STATE_DISPLAY_TYPE, displayType);
        outState.putString(STATE_LINE_UP, lineUp);
        outState.putString(STATE_LINE_DOWN, lineDown);
    }

    public void startScanAnimation() {
        button.switchToProgressMode();
        setLines(getContext().getString(R.string.scan_progress_scanning_bapp), "");
    }

    /** progress in percent; the button's wheel takes degrees. */
    public void showProgress(BottomFeedData data, FlashBackgroundAnimationView[] flashViews) {
        button.showProgress(Math.round(data.getProgress() * 3.6f));
        setLines(getContext().getString(R.string.scan_progress_scanning_bapp), data.getCurrentItem());
    }

    public void stopProgress() {
        button.resetToIdle();
    }

    public void setButtonImageDisplayType(DisplayType type) {
        displayType = type;
        int text;
        int background;
        switch (type) {
            case DISPLAY_TYPE_DANGER:
                text = R.string.scan_progress_button_resolve_bapp;
                background = R.drawable.scan_progress_danger_bapp;
                break;
            case DISPLAY_TYPE_WARNING:
                text = R.string.scan_progress_button_resolve_bapp;
                background = R.drawable.scan_progress_warning_bapp;
                break;
            default:
                text = R.string.scan_progress_button_scan_bapp;
                background = R.drawable.scan_progress_scan_bapp;
                break;
        }
        button.setButtonState(0, background, text, false);
    }

    /** A finished scan's result. */
    public void showResult(DisplayType type, BottomFeedData data) {
        stopProgress();
        setButtonImageDisplayType(type);
        updateFeedData(data);
    }

    public void updateResult(DisplayType type, BottomFeedData data) {
        showResult(type, data);
    }

    /** The result, shown before the results screen opens. */
    public void showRedirectedResult(DisplayType type, BottomFeedData data) {
        showResult(type, data);
    }

    /** The results screen was not opened (the drawer was open): the button offers the result. */
    public void showFinishedState() {
        stopProgress();
        setButtonImageDisplayType(displayType);
    }

    public void updateFeedData(BottomFeedData data) {
        String up = data.getThreatCount() > 0
                ? getResources().getQuantityString(R.plurals.scan_progress_threats_found_bapp, data.getThreatCount(), data.getThreatCount())
                : getContext().getString(R.string.scan_progress_no_threats_bapp);
        String down = data.getScannedApps() + data.getScannedFiles() > 0
                ? getContext().getString(R.string.scan_progress_scanned_bapp, data.getScannedApps(), data.getScannedFiles())
                : "";
        setLines(up, down);
    }

    private void setLines(String up, String down) {
        lineUp = up != null ? up : "";
        lineDown = down != null ? down : "";
        button.setStatusLineUp(lineUp);
        button.setStatusLineDown(lineDown);
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    /** The result or state line the view shows. */
    public String getStatusLine() {
        return lineUp;
    }

    public String getDetailLine() {
        return lineDown;
    }

    public MainActionButton getButton() {
        return button;
    }
}
