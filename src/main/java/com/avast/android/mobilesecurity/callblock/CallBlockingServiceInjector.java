/*
 * Members injection of CallBlockingService: its lazy helpers, DAOs, controller, executor and wake
 * lock manager (the kill switch comes through BaseServiceInjector).
 */
package com.avast.android.mobilesecurity.callblock;

import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.wakelock.WakeLockManager;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.CallHelper;

import dagger.Lazy;

import java.util.concurrent.ThreadPoolExecutor;

public final class CallBlockingServiceInjector {

  private CallBlockingServiceInjector() {
  }

  public static void injectActivityLogHelper(CallBlockingService instance, Lazy<ActivityLogHelper> activityLogHelper) {
    instance.mActivityLogHelper = activityLogHelper;
  }

  public static void injectBlackListDao(CallBlockingService instance, Lazy<BlackListDao> blackListDao) {
    instance.mBlackListDao = blackListDao;
  }

  public static void injectBlockHistoryDao(CallBlockingService instance, Lazy<BlockHistoryDao> blockHistoryDao) {
    instance.mBlockHistoryDao = blockHistoryDao;
  }

  /** The call helper: the source that ends a call. */
  public static void injectCallBlockHelper(CallBlockingService instance, Lazy<CallHelper> callHelper) {
    instance.mCallHelper = callHelper;
  }

  /** The contacts helper: lookup keys and number matching. */
  public static void injectCallBlockHandler(CallBlockingService instance, Lazy<ContactsHelper> contactsHelper) {
    instance.mContactsHelper = contactsHelper;
  }

  public static void injectCallBlockingController(CallBlockingService instance, Lazy<CallBlockingController> controller) {
    instance.mCallBlockingController = controller;
  }

  public static void injectExecutor(CallBlockingService instance, Lazy<ThreadPoolExecutor> executor) {
    instance.mExecutor = executor;
  }

  public static void injectWakeLockManager(CallBlockingService instance, Lazy<WakeLockManager> wakeLockManager) {
    instance.mWakeLockProvider = wakeLockManager;
  }
}
