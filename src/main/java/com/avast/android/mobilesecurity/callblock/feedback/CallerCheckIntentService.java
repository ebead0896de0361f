/*
 * Runs a background check of an incoming caller, started by CallerCheckReceiver while the phone
 * rings. onHandleIntent runs on the IntentService worker thread, stops early when the kill switch
 * or the feedback setting says so, and passes the number to checkCaller. Active blacklisted
 * numbers and known contacts get OK without a network call. Any other number is posted to the
 * caller-check server, and its askForFeedback flag selects ASK_FOR_FEEDBACK or UNKNOWN_CALLER. The
 * result is left in CallerCheckStore's in-memory map, where the receiver pops it when the call
 * ends.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CallerCheckProto;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.service.ServiceListener;
import com.avast.android.mobilesecurity.util.Flags;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.utils.proto.ProtobufConverter;
import com.avast.android.vaar.retrofit.client.VaarClient;
import com.obvivik.tablet.R;

import java.sql.SQLException;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;

public class CallerCheckIntentService extends BaseIntentService implements ServiceListener {

	/**
	 * These extra keys are also used by CallerCheckDialogActivity for its own launch intent.
	 */
	public static final String PHONE_NUMBER_EXTRA = "com.avast.android.mobilesecurity.callblock.extra.phonenumber";
	public static final String ACTION_MODE_EXTRA = "com.avast.android.mobilesecurity.callblock.extra.caller_check_action";
	public static final String LATCH_ACTIVATED_EXTRA = "com.avast.android.mobilesecurity.callblock.extra.latch_activated";

	private static final String ACTION_CALLER_CHECK = "com.avast.android.mobilesecurity.callblock.action.callercheck";

	@Inject
	BlackListDao mBlackListDao;
	@Inject
	AppSettings mSettings;
	@Inject
	ContactsHelper mContactsHelper;

	/**
	 * Any exception from starting the service is logged and swallowed, so a phone-state broadcast
	 * never fails because of it. The number then has no stored result, and the receiver treats it
	 * as NOT_CHECKED.
	 */
	public static void start(Context context, String phoneNumber) {
		Intent intent = new Intent(context, CallerCheckIntentService.class);
		intent.setAction(ACTION_CALLER_CHECK);
		intent.putExtra(PHONE_NUMBER_EXTRA, phoneNumber);
		try {
			ServiceStarter.startServiceCompat(context, intent);
		} catch (Exception ex) {
			FeatureTags.phoneRep.error(ex, "Unable to start CallerCheckIntentService.");
		}
	}

	public CallerCheckIntentService() {
		super("CallerCheckIntentService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		MobileSecurityApplication.from(this).getComponent().inject(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The kill-switch check comes first, so a disabled service does no settings, database or
		// network work.
		if (!isKillSwitchOff()) {
			FeatureTags.common.debug("CallerCheckIntentService is disabled by killswitch.");
			return;
		}
		if(!mSettings.getCallBlockSettings().isFeedbackEnabled()) {
			FeatureTags.callBlock.debug("Phonerep feedback is not enabled");
			return;
		}

		if (intent != null) {
			final String action = intent.getAction();
			// A null intent or one with another action is ignored, and no result is stored.
			if (ACTION_CALLER_CHECK.equals(action)) {
				final String number = intent.getStringExtra(PHONE_NUMBER_EXTRA);
				checkCaller(number);
			}
		}
	}

	private void checkCaller(String number) {
		// blacklisted numbers and contacts are not checked on the server
		CallerCheckAction action = CallerCheckAction.OK;
		
		// Both cases are stored as OK, which CallerCheckReceiver always turns into no dialog.
		if (isBlacklisted(number) || isContact(number)) {
			CallerCheckStore.putCheckResult(action, number);
			return;
		}
		
		FeatureTags.callBlock.debug("Checking caller with number " + number);
		boolean askForFeedback = queryServer(number);
		FeatureTags.callBlock.debug("Caller with number " + number + " checked - ask for feedback? " + askForFeedback);
		// A failed request returns false, so a network error gives UNKNOWN_CALLER rather than OK.
		// The caller can then still get the one-in-five unknown-caller dialog.
		action = askForFeedback ? CallerCheckAction.ASK_FOR_FEEDBACK : CallerCheckAction.UNKNOWN_CALLER;
		

		CallerCheckStore.putCheckResult(action, number);
	}

	/**
	 * The call blocks until the server answers; this runs inside onHandleIntent, off the main
	 * thread. Any exception yields false.
	 */
	private boolean queryServer(String number) {
		final CallerCheckProto.PhoneNumberRequest numberRequest = CallerCheckProto.PhoneNumberRequest.newBuilder().setNumber(number).build();
		final CallerCheckProto.PhoneNumberInfoRequest request = CallerCheckProto.PhoneNumberInfoRequest.newBuilder().setPhoneNumber(numberRequest).build();
		CallerCheckApi api = createApi();
		try {
			CallerCheckProto.PhoneNumberInfoResponse response = api.getPhoneNumberInfo(request);
			return response.getPhoneNumberInfo().getAskForFeedback();
		} catch (Exception e) {
			FeatureTags.callBlock.debug("Caller check - exception: " + e.getLocalizedMessage());
			return false;
		}
	}

	/**
	 * A new RestAdapter is built for every query. It points at serverUrl() and uses
	 * ProtobufConverter, so request and response bodies travel as protobuf messages, through the
	 * Vaar client.
	 */
	private CallerCheckApi createApi() {
		final VaarClient client = new VaarClient(new UrlConnectionClient());
		final ProtobufConverter converter = new ProtobufConverter();
		final RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(serverUrl()).setClient(client).setConverter(converter).build();
		CallerCheckApi api = restAdapter.create(CallerCheckApi.class);
		return api;
	}

	/**
	 * With blocking disabled, blacklist entries are ignored, and the number goes on to the contact
	 * and server checks. An inactive entry or a database error also counts as not blacklisted.
	 */
	private boolean isBlacklisted(String number) {
		if (!mSettings.getCallBlockSettings().isBlockingEnabled()) {
			return false;
		}
		try {
			BlackListEntry foundEntry = mBlackListDao.findByNumber(number);
			return foundEntry != null && foundEntry.isActive();
		}
		catch (SQLException e) {
			return false;
		}
	}

	private boolean isContact(String number) {
		// Without READ_CONTACTS no contact lookup happens, so even saved contacts are sent to the
		// server.
		if (!PermissionUtils.isPermissionGranted(getApplicationContext(), Manifest.permission.READ_CONTACTS)) {
			return false;
		}

		return !mContactsHelper.findContacts(number).isEmpty();
	}

	/**
	 * Flags.isEnabled() picks between the two endpoint settings (caller_check_test_server_url,
	 * caller_check_server_url; both this machine); the system property callercheck.server.url
	 * overrides them.
	 */
	private String serverUrl() {
		return System.getProperty("callercheck.server.url",
				getString(Flags.isEnabled() ? R.string.caller_check_test_server_url : R.string.caller_check_server_url));
	}
}
