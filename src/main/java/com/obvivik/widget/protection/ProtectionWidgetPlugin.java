package com.obvivik.widget.protection;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.ixvozo.widget.model.WidgetElements;
import com.ixvozo.widget.model.plugin.WidgetPlugin;
import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.lib.R;
import com.obvivik.ui.AntivirusLandingActivity;

import java.io.Serializable;

/**
 * The widget's protection cell (plugin 1): the scanner's state from the last scan (threats left,
 * a scan running, no scan yet); a tap opens the main screen.
 */
public class ProtectionWidgetPlugin extends WidgetPlugin {

    public static final Parcelable.Creator CREATOR = new ProtectionWidgetPluginCreator();

    public ProtectionWidgetPlugin() {
        super(ProtectionState.BEFORE_FIRST_SCAN, false, false);
    }

    public ProtectionWidgetPlugin(Parcel parcel) {
        super(parcel);
        state = (ProtectionState) parcel.readSerializable();
    }

    @Override
    public boolean refresh(Context context, WidgetElements cell, RemoteViews remoteViews, boolean forceRefresh, Bundle pluginState) {
        DatabaseStatusChecker status = new DatabaseStatusChecker(context);
        if (status.isScanInProgress()) {
            state = ProtectionState.IN_PROGRESS;
        } else if (!status.isFirstScanDone()) {
            state = ProtectionState.BEFORE_FIRST_SCAN;
        } else if (status.getUnhandledCount() > 0) {
            state = ProtectionState.NOT_PROTECTED;
        } else {
            state = ProtectionState.PROTECTED;
        }
        bindIcon(remoteViews, cell, context);
        bindLabel(remoteViews, cell);
        remoteViews.setOnClickPendingIntent(cell.getViewId(), createPendingIntent(context, 1, new Serializable[0]));
        return true;
    }

    @Override
    protected String getStatusText(Context context) {
        switch ((ProtectionState) state) {
            case PROTECTED:
                return context.getString(R.string.widget_status_protected_bapp);
            case NOT_PROTECTED:
                return context.getString(R.string.widget_status_threats_bapp);
            case IN_PROGRESS:
                return context.getString(R.string.widget_status_scanning_bapp);
            default:
                return context.getString(R.string.widget_status_first_scan_bapp);
        }
    }

    @Override
    public Class getTargetActivity() {
        return AntivirusLandingActivity.class;
    }

    @Override
    public String getKey() {
        return "widget_protection";
    }

    @Override
    public int getTitleResId() {
        return R.string.widget_title_protection_bapp;
    }

    @Override
    public int getOrder() {
        return 1;
    }
}
