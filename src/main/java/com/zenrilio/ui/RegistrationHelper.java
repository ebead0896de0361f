/*
 * Runs anti-theft registration and unregistration. register and unregister show a retained
 * progress dialog, send the request through AntiTheftRequests, and get the Boolean result on a
 * per-operation Handler that reaches this helper through a weak reference. The handler passes the
 * result to RegistrationProgressFragment.setResult. That acts at once when the dialog is resumed,
 * and otherwise stores the result and replays it in onResume. Acting means dismissing the
 * progress, calling the target fragment's RegistrationCallback on success, and showing a
 * RegistrationStateDialog, which on dismissal may open the permission dialog.
 * RegistrationSuggestDialog separately invites the user to start registration.
 */
package com.zenrilio.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.AntiTheftRequests;
import com.obvivik.resources.ResourceIds.ColorRes;
import com.obvivik.resources.ResourceIds.DrawableRes;
import com.obvivik.resources.ResourceIds.IdRes;
import com.obvivik.resources.ResourceIds.LayoutRes;
import com.obvivik.resources.ResourceIds.StringRes;
import com.obvivik.permissions.AppPermission;
import com.obvivik.permissions.PermissionGrantChecker;
import com.obvivik.permissions.PermissionDialog;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.base.BaseNavigationActivity;
import com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment;

import java.lang.ref.WeakReference;

/**
 * Handles registration/unregistration, registration dialogs, events and callbacks
 */
public class RegistrationHelper {
    /**
     * Used to reset all anti-theft settings after a successful unregistration.
     */
    private AntiTheftPrefs antiTheftController;
    /**
     * Shared by register, unregister and both handlers; the constructor reuses a retained instance
     * found by tag or creates one.
     */
    private RegistrationProgressFragment progressDialog;

    /**
     * Built once per helper; its createPassword flag decides which result dialog a registration
     * produces.
     */
    private Handler registerHandler;
    private Handler unregisterHandler;
    private BaseNavigationActivity activity;

    /**
     * handle unregistration callback and update information
     */
    private static class UnregisterHandler extends Handler {
        /**
         * The weak reference keeps a pending request from holding the helper and its activity; if
         * the helper is gone, the result is dropped.
         */
        private final WeakReference<RegistrationHelper> owner;

        UnregisterHandler(RegistrationHelper owner) {
            super();
            this.owner = new WeakReference<>(owner);
        }

        private void handleUnregisterResult(boolean success) {
            RegistrationHelper registration = owner.get();

            if (registration != null) {
                // Only a successful unregistration clears settings; a failure leaves them as they
                // were.
                if (success) {
                    // unset all settings when unregistered
                    registration.antiTheftController.resetAll(registration.activity);
                }

                if (registration.progressDialog != null) {
                    registration.progressDialog.setResult(RegistrationOperation.UNREGISTER, success);
                }

                // When the dialog still has a pending result, it stays open for onResume to
                // finish; in every other case the progress is dismissed here.
                if (registration.progressDialog == null || !registration.progressDialog.pendingShow) {
                    registration.dismissProgress();
                }
            }
        }


        @Override
        public void handleMessage(Message msg) {
            // msg.obj is expected to carry a Boolean result.
            handleUnregisterResult((Boolean) msg.obj);
        }
    }

    /**
     * handle registration callback and update information
     */
    private static class RegisterHandler extends Handler {
        private final WeakReference<RegistrationHelper> owner;
        /**
         * Chooses between REGISTER and REGISTER_AND_CREATE_PASSWORD, which decides the result
         * dialog's texts and buttons.
         */
        private boolean createPassword;

        RegisterHandler(RegistrationHelper owner, boolean createPassword) {
            super();
            this.owner = new WeakReference<>(owner);
            this.createPassword = createPassword;
        }

        private void handleRegisterResult(boolean success) {
            RegistrationHelper registration = owner.get();

            // Unlike unregistration, nothing is dismissed here; setResult dismisses the progress
            // itself once it can act.
            if (registration != null && registration.progressDialog != null) {
                if (createPassword) {
                    registration.progressDialog.setResult(RegistrationOperation.REGISTER_AND_CREATE_PASSWORD, success);
                } else {
                    registration.progressDialog.setResult(RegistrationOperation.REGISTER, success);
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            handleRegisterResult((Boolean) msg.obj);
        }
    }

    /**
     * prepares the progress dialog and the registration callbacks
     */
    public RegistrationHelper(android.support.v4.app.k navigationActivity,
                              boolean createPassword) {
        // The argument is cast to BaseNavigationActivity, so any other type fails with
        // ClassCastException.
        activity = ((BaseNavigationActivity) navigationActivity);
        registerHandler = new RegisterHandler(this, createPassword);
        unregisterHandler = new UnregisterHandler(this);

        // reuse a retained progress dialog if one is already attached
        if (progressDialog == null) {
            // Looking the dialog up by PROGRESS_REG reuses one that survived activity recreation,
            // so its stored result fields are kept.
            Fragment fragment = activity.g().a(RegistrationProgressFragment.PROGRESS_REG);
            if (fragment != null && fragment instanceof RegistrationProgressFragment) {
                progressDialog = (RegistrationProgressFragment) fragment;
            } else {
                progressDialog = new RegistrationProgressFragment();
            }

            // Retaining the instance keeps operation, success and pendingShow across configuration
            // changes.
            progressDialog.setRetainInstance(true);
        }

        antiTheftController = new AntiTheftPrefs(navigationActivity);
    }

    /**
     * dismissAllowingStateLoss avoids an exception when this is called after the activity has
     * saved its state.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            Logger.debug("regProgressDialog dismissed");
            progressDialog.dismissAllowingStateLoss();
        } else {
            Logger.debug("regProgressDialog not dismissed");
        }
    }

    /**
     * Returns true when at least one of the given permissions is not granted in the fragment's
     * context.
     */
    public static boolean isPermissionMissing(AntiTheftFeatureFragment fragment, AppPermission... permissions)
    {
        return !AppPermission.allGranted(fragment.getContext(), permissions);
    }

    /**
     * Navigates from the fragment to a permission dialog; the request code and calling tag are
     * passed through so the result can be matched to the requester.
     */
    public static void showPermissionDialog(String callingTag, AntiTheftFeatureFragment fragment, int premissionsRequestCode, AppPermission... permissions)
    {
        fragment.navigateTo(new PermissionDialog.PermissionDialogBuilder()
                .setTitle(StringRes.remote_management)
                .setMessage(StringRes.permission_dialog_anti_theft_explanation)
                .setIcon(DrawableRes.permissions_dialog_main_icon_anti_theft)
                .setPermissions(permissions)
                .setRequestCode(premissionsRequestCode)
                .setCallingTag(callingTag)
                .build());

    }


    /**
     * the Dialog which shows an indeterminate progress while registering or unregistering; when the
     * result arrives it notifies the target fragment and shows the result dialog.
     */
    public static class RegistrationProgressFragment extends BaseAlertDialogFragment {

        private String message;
        private RegistrationOperation operation;
        /**
         * Set when a result arrives while the dialog is not resumed, and cleared once setResult
         * acts on it.
         */
        private boolean pendingShow = false;
        private boolean success = false;


        private RegistrationStateDialog buildStateDialog(String title,
                                                         String message, boolean success, RegistrationHelper.RegistrationOperation operation, String destinationTag) {

            RegistrationStateDialog dialog = new RegistrationStateDialog();

            dialog.setTargetTag(destinationTag);
            dialog.setOperation(operation);
            dialog.setSuccess(success);
            dialog.setTitleAndMessage(title, message);

            return dialog;
        }

        /**
         * Calls back only on success; onResult(false) here means the device is no longer
         * registered, not that the request failed.
         */
        private void notifyUnregistered(boolean success) {
            Fragment fragment = findTargetFragment();
            if (fragment instanceof RegistrationCallback && success) {
                ((RegistrationCallback) fragment).onResult(false);
            }
        }


        /**
         * Calls back only on success, with onResult(true).
         */
        private void notifyRegistered(boolean success) {
            Fragment fragment = findTargetFragment();
            if (fragment instanceof RegistrationCallback && success) {
                ((RegistrationCallback) fragment).onResult(true);
            }
        }

        /**
         * Success shows a welcome text and failure a connectivity error; either way the dialog
         * targets the AntiTheftFragment tag.
         */
        private void showRegistrationResult(boolean registrationSucceeded) {
            String title, message;
            if (registrationSucceeded) {

                title = getString(StringRes.anti_theft_welcome_group);
                message = getString(StringRes.remote_management_registering_start);
            } else {
                title = getString(StringRes.ias_alert_dialog_title);
                message = getString(StringRes.check_connectivity);
            }

            RegistrationStateDialog dialog = buildStateDialog(title,
                    message, registrationSucceeded, operation, "AntiTheftFragment");

            // showDialog can throw IllegalStateException after state has been saved; the result
            // dialog is then dropped and only a warning is logged.
            try {
                ((BaseNavigationActivity) getActivity()).showDialog(dialog, "RegistrationStateDialog");
            } catch (IllegalStateException e) {
                Logger.warn("trying to show DialogFragment from a paused activity! " + e);
            }
        }

        /**
         * Same as showRegistrationResult, but success recommends creating a password, and the
         * state dialog then shows accept and not-now buttons.
         */
        private void showPasswordRegistrationResult(boolean registrationSucceeded) {
            String title, message;
            if (registrationSucceeded) {
                title = getString(StringRes.anti_theft_registered);
                message = getString(StringRes.anti_theft_create_password_recommendation_text);
            } else {
                title = getString(StringRes.ias_alert_dialog_title);
                message = getString(StringRes.check_connectivity);
            }

            RegistrationStateDialog dialog = buildStateDialog(title,
                    message, registrationSucceeded, operation, "AntiTheftFragment");

            try {
                ((BaseNavigationActivity) getActivity()).showDialog(dialog, "RegistrationStateDialog");
            } catch (IllegalStateException e) {
                Logger.warn("trying to show DialogFragment from a paused activity! " + e);
            }
        }


        /**
         * Only failed unregistrations reach this; the dialog always shows the error icon.
         */
        private void showUnregisterError() {
            String title, message;

            // unregistration failed, show error message
            title = getString(StringRes.ias_alert_dialog_title);
            message = getString(StringRes.check_connectivity);

            RegistrationStateDialog dialog = buildStateDialog(title,
                    message, false, operation, "AntiTheftFragment");

            try {
                ((BaseNavigationActivity) getActivity()).showDialog(dialog, "RegistrationStateDialog");
            } catch (IllegalStateException e) {
                Logger.warn("trying to show DialogFragment from a paused activity! " + e);
            }
        }

        public static final String PROGRESS_REG = "RegistrationProgressDialog";

        @Override
        protected String getDialogTag() {
            return PROGRESS_REG;
        }

        public void setOperation(RegistrationOperation operation) {
            this.operation = operation;
        }

        /**
         * Example: if a result arrives while the app is in the background, isResumed is false, so
         * success and operation are stored and pendingShow becomes true. onResume then calls
         * setResult again with the stored values, and this time it runs through.
         */
        public void setResult(RegistrationOperation operation, boolean success) {
            this.success = success;
            this.operation = operation;
            if (getActivity() == null || !isResumed()) {
                pendingShow = true;
                return;
            }
            pendingShow = false;

            Logger.trace();

            // The progress is dismissed before the result dialog is shown, so the two do not
            // stack.
            dismissAllowingStateLoss();

            switch (operation) {
                case UNREGISTER:
                    notifyUnregistered(success);

                    // A successful unregistration shows no dialog; only the callback reports it.
                    if (!success)
                        showUnregisterError();
                    //successful unregister is silent
                    break;
                case REGISTER:
                    notifyRegistered(success);
                    showRegistrationResult(success);
                    break;
                case REGISTER_AND_CREATE_PASSWORD:
                    notifyRegistered(success);
                    showPasswordRegistrationResult(success);
                    break;
            }
        }

        public RegistrationProgressFragment() {
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public View createContentView() {

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // The message must be set before the dialog is built, because it is read only here.
            View view = inflater.inflate(LayoutRes.indeterminate_progress_layout, null);

            TextView textView = (TextView) view.findViewById(IdRes.progress_layout_message);
            textView.setText(message);

            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Replays a result that arrived while the dialog was paused or detached.
            if (pendingShow) {
                setResult(operation, success);
            }
        }

    }

    /**
     * The progress is shown with the caller's tag as its target, so the result goes to that
     * fragment; the request is sent even when there is no dialog.
     */
    public void unregister(String mail, String tag) {

        if (progressDialog != null) {
            progressDialog.setMessage(activity.getString(StringRes.anti_theft_unregistering));
            progressDialog.setOperation(RegistrationOperation.UNREGISTER);
            progressDialog.setTargetTag(tag);
            activity.showDialog(progressDialog, RegistrationProgressFragment.PROGRESS_REG);

        }

        AntiTheftRequests.sendRegistration(false, activity, mail, unregisterHandler);
    }


    /**
     * register always reports REGISTER at this point; when the helper was built with
     * createPassword, the handler later reports REGISTER_AND_CREATE_PASSWORD instead.
     */
    public void register(String mail, String tag) {

        if (progressDialog != null) {
            progressDialog.setMessage(activity.getString(StringRes.registering));
            progressDialog.setOperation(RegistrationOperation.REGISTER);
            progressDialog.setTargetTag(tag);
            activity.showDialog(progressDialog, RegistrationProgressFragment.PROGRESS_REG);
        }

        // With a null or empty mail no request is sent, an error is logged and the progress is dismissed.
        if (!TextUtils.isEmpty(mail)) {
            AntiTheftRequests.sendRegistration(true, activity, mail, registerHandler);
        } else {
            Logger.error("Cannot register to AntiTheft - user mail is null");
            dismissProgress();
        }
    }

    /**
     * Selects which follow-up setResult performs and which texts and buttons the state dialog
     * shows.
     */
    private enum RegistrationOperation {
        REGISTER,
        UNREGISTER,
        REGISTER_AND_CREATE_PASSWORD
    }

    /**
     * onResult(true) follows a successful registration, and onResult(false) a successful
     * unregistration.
     */
    public interface RegistrationCallback {
        void onResult(boolean success);
    }

    /**
     * the Dialog which displays the result of the registration with text and an icon indicating
     * success or failure, and buttons that dismiss it and, after registering with password creation,
     * continue on the target fragment.
     */
    public static class RegistrationStateDialog extends BaseAlertDialogFragment {
        private String title;
        private String message;
        private boolean success;
        /**
         * Saved by name in onSaveInstanceState and restored with valueOf in onCreate.
         */
        private RegistrationOperation operation;

        @Override
        protected String getDialogTag() {
            return "RegistrationStateDialog";
        }


        public void setOperation(RegistrationOperation operation) {
            this.operation = operation;
        }

        public void setTitleAndMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getMessage() {
            return message;
        }

        /**
         * Example: after REGISTER_AND_CREATE_PASSWORD with success, the buttons read accept and
         * not now; after a failure or any other operation, OK and the base class's negative text.
         */
        @Override
        public int getPositiveButtonText() {
            return operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD && success?
                    StringRes.anti_theft_create_password_accept :
                    StringRes.ok;
        }

        @Override
        public int getNegativeButtonText() {
            return operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD && success?
                    StringRes.anti_theft_create_password_not_now :
                    super.getNegativeButtonText();
        }

        @Override
        protected boolean onPositiveClick() {
            dismiss();

            // Only the password flow continues on the target, which must be an AntiTheftFragment
            // for the cast to hold.
            if(operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD) {
                final AntiTheftFragment destinationFragment = (AntiTheftFragment) findTargetFragment();
                if (destinationFragment == null) {
                } else {
                    destinationFragment.createPassword();
                }
            }

            return true;
        }

        @Override
        protected boolean onNegativeClick()
        {
            dismiss();
            if(operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD) {
                final AntiTheftFragment destinationFragment = (AntiTheftFragment) findTargetFragment();
                if (destinationFragment == null) {
                } else {
                    destinationFragment.onNotNowClicked();
                }
            }

            return true;
        }

        @Override
        protected int getTitleIconID(Context context) {
            return success ? DrawableRes.dialog_icon_success : DrawableRes.dialog_icon_error;
        }

        public RegistrationStateDialog() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Fields are restored before super.onCreate, so they are ready when the dialog is
            // built.
            if (savedInstanceState != null) {
                title = savedInstanceState.getString("key_title");
                message = savedInstanceState.getString("key_message");
                operation = RegistrationOperation.valueOf(savedInstanceState.getString("state_operation"));
                success = savedInstanceState.getBoolean("state_success");
            }
            super.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog;
            if(operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD) {
                if(savedInstanceState == null) {
                    // The analytics event is logged only on first creation, not when the dialog is
                    // recreated from saved state.
                    AnalyticsHelper.trackEvent(getActivity(), "Anti_theft_armed",
                            "View", "origin_ATR01", 0);
                }
                dialog = super.onCreateDialog(savedInstanceState);

                // The show listener is set only on API 11 and above.
                if (Build.VERSION.SDK_INT >= 11) {
                    // tint the positive button once the dialog is shown
                    dialog.setOnShowListener(new Dialog.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // The tint is skipped when the fragment is no longer attached, since
                            // getResources needs an activity.
                            if (getActivity() == null) {
                                return;
                            }
                            ((android.support.v7.a.e) dialog).a(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(ColorRes.anti_theft_create_password_blue));
                        }
                    });
                }
            }
            else
            {
                dialog = super.onCreateDialog(savedInstanceState);
            }

            return dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // On dismissal, if required permissions are missing and no permission dialog is
            // already showing, one is opened with request code 7 and this dialog's tag as the
            // calling tag; the target fragment must be an AntiTheftFeatureFragment.
            if (getActivity() != null) {
                // show permissions
                boolean permissionsMissing = isPermissionMissing((AntiTheftFeatureFragment) findTargetFragment(), AntiTheftFragment.getRequiredPermissions(getActivity()));

                final boolean isEazyPermissionDialogOpen = PermissionGrantChecker.isPermissionDialogShown(findTargetFragment().getFragmentManager().e());


                if (permissionsMissing && !isEazyPermissionDialogOpen) {

                    showPermissionDialog("RegistrationStateDialog", (AntiTheftFeatureFragment) findTargetFragment(), 7, AntiTheftFragment.getRequiredPermissions(getActivity()));
                }
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putString("key_title", title);
            outState.putString("key_message", message);
            // operation must be non-null here, because its name is stored.
            outState.putString("state_operation", operation.name());
            outState.putBoolean("state_success", success);

            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Invites the user to register. Accepting logs an analytics event and starts registration on
     * the target AntiTheftFragment; cancelling logs a different event and only closes the dialog.
     * Title and message survive recreation through the saved instance state.
     */
    public static class RegistrationSuggestDialog extends BaseAlertDialogFragment {
        private String title = "";
        private String message = "";

        public RegistrationSuggestDialog() {
        }

        @Override
        protected String getDialogTag() {
            return "RegistrationSuggestDialog";
        }

        public void setTitleAndMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public int getPositiveButtonText() {
            return StringRes.anti_theft_register_accept;
        }

        @Override
        public int getNegativeButtonText()
        {
            return StringRes.anti_theft_register_cancel;
        }

        @Override
        protected boolean onPositiveClick() {

            dismiss();
            // Both buttons log the same category and origin, and differ only in the action label.
            AnalyticsHelper.trackEvent(getActivity(), "Anti_theft_get_it_now",
                    "get_it_now",
                    "origin_ATR02", 0);
            AntiTheftFragment destinationFragment = (AntiTheftFragment) findTargetFragment();
            if (destinationFragment == null) {
            } else {
                // Registration starts only when a target fragment is found; with no target, the
                // dialog just closes after logging.
                destinationFragment.launchZenRegistration();
            }

            return true;
        }

        @Override
        protected boolean onNegativeClick() {
            dismiss();
            AnalyticsHelper.trackEvent(getActivity(), "Anti_theft_get_it_now",
                    "cancel",
                    "origin_ATR02", 0);
            return true;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Restores the texts saved in onSaveInstanceState before the base class builds the
            // dialog.
            if (savedInstanceState != null) {
                title = savedInstanceState.getString("key_title");
                message = savedInstanceState.getString("key_message");
            }

            super.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Dialog dialog = super.onCreateDialog(savedInstanceState);

            // The same positive-button tint as RegistrationStateDialog, applied only on API 11 and
            // above.
            if (Build.VERSION.SDK_INT >= 11) {
                // tint the positive button once the dialog is shown
                dialog.setOnShowListener(new Dialog.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        if (getActivity() == null) {
                            return;
                        }
                        ((android.support.v7.a.e) dialog).a(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(ColorRes.anti_theft_create_password_blue));
                    }
                });
            }

            return dialog;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Saving both texts lets onCreate rebuild the dialog unchanged after recreation.
            outState.putString("key_title", title);
            outState.putString("key_message", message);

            super.onSaveInstanceState(outState);
        }

    }

}
