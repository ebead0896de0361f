/*
 * Members injector of KeepAliveService: the bus, settings, widget state, notifications, job manager
 * and the state streams of the features it keeps alive.
 */
package com.avast.android.mobilesecurity.service;

import com.avast.android.mobilesecurity.cleanup.rx.CleanupCheckResult;
import com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerState;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.scanner.rx.ScannerState;
import com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerState;
import com.avast.android.mobilesecurity.widget.WidgetHelper;
import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckState;
import com.avast.android.notification.NotificationCenter;
import com.evernote.android.job.JobManager;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;

import io.reactivex.Observable;

public final class KeepAliveInjector {

  private KeepAliveInjector() {
  }

  public static void injectBus(KeepAliveService instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void injectSettings(KeepAliveService instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void injectWidgetHelper(KeepAliveService instance, WidgetHelper widgetHelper) {
    instance.mWidgetHelper = widgetHelper;
  }

  public static void injectNotificationManager(KeepAliveService instance, NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }

  public static void injectJobManager(KeepAliveService instance, JobManager jobManager) {
    instance.mJobManager = jobManager;
  }

  public static void injectScannerState(KeepAliveService instance, Observable<ScannerState> state) {
    instance.mScannerStateObservable = state;
  }

  public static void injectScannerResultsSummary(KeepAliveService instance, Observable<ScannerResultsSummary> summary) {
    instance.mScannerResultsSummaryObservable = summary;
  }

  public static void injectNetworkSecurityState(KeepAliveService instance, Observable<NetworkSecurityState> state) {
    instance.mNetworkSecurityStateObservable = state;
  }

  public static void injectNetworkSecurityResults(KeepAliveService instance, Observable<NetworkSecurityResults> results) {
    instance.mNetworkSecurityResultsObservable = results;
  }

  public static void injectWifiSpeedCheckState(KeepAliveService instance, Observable<WifiSpeedCheckState> state) {
    instance.mWifiSpeedCheckStateObservable = state;
  }

  public static void injectTaskKillerState(KeepAliveService instance, Observable<TaskKillerState> state) {
    instance.mTaskKillerStateObservable = state;
  }

  public static void injectCleanupState(KeepAliveService instance, Observable<CleanupCheckResult> state) {
    instance.mCleanupStateObservable = state;
  }

  public static void injectClipboardState(KeepAliveService instance, Observable<ClipboardCleanerState> state) {
    instance.mClipboardCleanerStateObservable = state;
  }
}
