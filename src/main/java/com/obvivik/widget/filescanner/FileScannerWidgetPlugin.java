/*
 * Drives the file scanner cell of a widget. refresh chooses NOT_AVAILABLE when the caller's bundle
 * reports a scan in progress or ScanSettings reports a full scan, and DEFAULT otherwise.
 * applyViews then binds the icon, the label and a click intent. The click intent's extras are
 * built from the current state, so state must be set before applyViews runs. Instances are rebuilt
 * from a Parcel through CREATOR.
 */
package com.obvivik.widget.filescanner;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.obvivik.resources.Drawables;
import com.obvivik.resources.Strings;
import com.obvivik.core.scanners.ScanSettings;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.storage.StorageScreen;
import com.obvivik.ui.storage.StorageScanScreen;
import com.obvivik.ui.main.MainScreen;
import com.ixvozo.widget.model.WidgetCell;
import com.ixvozo.widget.model.plugin.WidgetPlugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileScannerWidgetPlugin extends WidgetPlugin {
	public static final Parcelable.Creator CREATOR = new FileScannerWidgetPluginCreator();

	public FileScannerWidgetPlugin() {
		super(FileScannerState.DEFAULT, false, false);
	}

	public FileScannerWidgetPlugin(Parcel parcel) {
		super(parcel);
		// Reads the state after the superclass has consumed its part, so the writer must put the
		// serialized state after the superclass data.
		state = (FileScannerState) parcel.readSerializable();
	}

	private PendingIntent buildClickIntent(Context context) {
		return createPendingIntent(context, 5, buildToastExtras(context));
	}

	// While the scanner is unavailable, the click shows a toast instead of opening the scanner
	private Serializable[] buildToastExtras(Context context) {
		// Holds alternating key and value entries; DEFAULT leaves the list empty, which gives a
		// zero-length array.
		List<Serializable> arrayList = new ArrayList();
		switch ((FileScannerState) state) {
		case NOT_AVAILABLE:
			arrayList.add("WidgetToast");
			arrayList.add(Boolean.valueOf(true));
			arrayList.add("WidgetToastText");
			// Formats the state's message with the scan-action string as its only argument;
			// DEFAULT's resource id 0 never reaches this call.
			arrayList.add(context.getString(((FileScannerState) state).getTextResId(), new Object[] { context
							.getString(Strings.scan_action_required) }));
			break;
		default:
			break;
		}
		return (Serializable[]) arrayList.toArray(new Serializable[arrayList.size()]);
	}

	@Override
	protected String getStatusText(Context context) {
		return "";
	}

	protected void applyViews(Context context, WidgetCell cell, RemoteViews remoteViews) {
		bindIcon(remoteViews, cell, context);
		bindLabel(remoteViews, cell);
		remoteViews.setOnClickPendingIntent(cell.getViewId(), buildClickIntent(context));
	}

	@Override
	public boolean isToggleable() {
		return false;
	}

	@Override
	public boolean refresh(Context context, WidgetCell cell, RemoteViews remoteViews, boolean forceRefresh, Bundle pluginState) {
		ScanSettings scannersSettings = new ScanSettings(context);
		// A missing scanInProgress key counts as false, so in that case only the stored full-scan
		// flag can block the scanner.
		if (pluginState.getBoolean("scanInProgress", false) || scannersSettings.isFullScanInProgress()) {
			state = FileScannerState.NOT_AVAILABLE;
		} else {
			state = FileScannerState.DEFAULT;
		}
		applyViews(context, cell, remoteViews);
		// Reports true whichever state was chosen.
		return true;
	}

	@Override
	public boolean isPremiumOnly() {
		return false;
	}

	@Override
	public ArrayList getTargetScreens() {
		// Capacity 3 matches the three screen class names added below.
		ArrayList arrayList = new ArrayList(3);
		arrayList.add(MainScreen.class.getName());
		arrayList.add(StorageScreen.class.getName());
		arrayList.add(StorageScanScreen.class.getName());
		return arrayList;
	}

	@Override
	public Class getTargetActivity() {
		return AntivirusLandingActivity.class;
	}

	@Override
	protected String getExtraText() {
		return "";
	}

	@Override
	public String getKey() {
		return "widget_file_scanner";
	}

	@Override
	public int getTitleResId() {
		return Strings.file_scanner;
	}

	@Override
	public int getSettingsIconResId() {
		return Drawables.widget_settings_file_scanner;
	}

	@Override
	public int getOrder() {
		return 6;
	}
}
