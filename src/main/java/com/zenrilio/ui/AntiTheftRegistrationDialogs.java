/*
 * Runs the anti-theft register and unregister flows on screen. A retained progress dialog is
 * shown, AntiTheftCommands.registerAdmin runs with one of two Handlers, and the Boolean each
 * Handler receives in msg.obj goes back to the progress dialog. The dialog then closes itself and
 * opens a RegistrationStateDialog, or a connection error for a failed unregister, tied to the
 * calling fragment by tag. A result that arrives while the dialog is not resumed is stored and
 * replayed in onResume. The handlers hold the outer object only weakly, and the suggest and state
 * dialogs save their texts and state in the instance Bundle.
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
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrilio.AntiTheftCommands;
import com.zenrilio.AntiTheftSettings;
import com.obvivik.lib.R;
import com.obvivik.permissions.AppPermission;
import com.obvivik.permissions.PermissionDialog;
import com.obvivik.permissions.PermissionsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.base.FragmentHostActivity;
import com.ixvozo.ui.general.dialogs.Screen;

import java.lang.ref.WeakReference;

/**
 * This class handle anti theft register transaction activities - opening progress dialog and showing results using
 * result dialog
 */
public class AntiTheftRegistrationDialogs {
    /**
     * Found again by its fragment tag, or newly made, in the constructor, and kept with
     * setRetainInstance so that a deferred result survives activity recreation; both handlers
     * report into it.
     */
    private RegistrationProgressDialog progressDialog;
    /**
     * The activity cast in the constructor; it shows the progress dialog, supplies strings and is
     * the Context given to resetAll after a successful unregister.
     */
    private FragmentHostActivity host;
    private AntiTheftSettings antiTheft;
    /**
     * Passed to registerAdmin by register, or sent a FALSE message directly when no email is
     * given, so both outcomes take the same path.
     */
    private Handler registerHandler;

    private Handler unregisterHandler;
    /**
     * Handler for antiTheft registration completion
     */
    private static class RegisterHandler extends Handler {
        /**
         * Weak so a late reply from registerAdmin does not keep the outer object alive; once the
         * referent is cleared the result is dropped.
         */
        private final WeakReference<AntiTheftRegistrationDialogs> outerRef;
        /**
         * Fixed at construction; this flag, not the operation set on the progress dialog by
         * register, decides whether the result is applied as REGISTER or
         * REGISTER_AND_CREATE_PASSWORD.
         */
        private boolean createPassword;

        RegisterHandler(AntiTheftRegistrationDialogs outer, boolean createPassword) {
            outerRef = new WeakReference<AntiTheftRegistrationDialogs>(outer);
            this.createPassword = createPassword;
        }
        /**
         * Created without a Looper, so messages are handled on the thread that ran the
         * constructor; msg.obj must be a non-null Boolean, since it is cast and unboxed.
         */
        @Override
        public void handleMessage(Message msg) {
            // make this function run on main thread as it will change the UI
            handleRegisterResult((Boolean) msg.obj);
        }

        /**
         * The result is dropped when either the outer object or its progress dialog is gone.
         */
        private void handleRegisterResult(boolean success) {
            AntiTheftRegistrationDialogs outer = outerRef.get();
            if (outer != null && outer.progressDialog != null) {
                if (createPassword)
                    outer.progressDialog.applyOperationResult(RegistrationOperation.REGISTER_AND_CREATE_PASSWORD,
                            success);
                else
                    outer.progressDialog.applyOperationResult(RegistrationOperation.REGISTER,success);
            }
        }
    }

    /**
     * Register / Unregister operations available by this class
     */
    private static enum RegistrationOperation {
        /**
         * REGISTER_AND_CREATE_PASSWORD is set only by RegisterHandler and is the only value that
         * changes the state dialog's button texts and click actions.
         */
        REGISTER, UNREGISTER, REGISTER_AND_CREATE_PASSWORD
    }

    /**
     * Dialog used to show progressbar and result of register / unregister transactions
     */
    public static class RegistrationProgressDialog extends Screen {
        /**
         * Set when a result arrives while the dialog has no activity or is not resumed; onResume
         * then replays operation and success, and UnregisterHandler reads it to leave the
         * dismissal to the dialog.
         */
        private boolean pendingUpdate = false;
        /**
         * Read only in getContentView, so it must be set before the dialog view is created;
         * register and unregister set it before showing.
         */
        private String message;
        private RegistrationOperation operation;
        private boolean success = false;

        @Override
        protected String getDialogTag() {
            return "RegistrationProgressDialog";
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOperation(RegistrationOperation operation) {
            this.operation = operation;
        }

        /**
         * Replays a deferred result; because the dialog is now resumed, applyOperationResult
         * clears pendingUpdate and does not defer again.
         */
        @Override
        public void onResume() {
            super.onResume();

            if (pendingUpdate) {
                applyOperationResult(operation, success);
            }
        }

        @Override
        public View getContentView() {
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            View v = inflater.inflate(R.layout.indeterminate_progress_layout, null);

            // Setting progress_layout_message
            TextView messageTxt = (TextView) v.findViewById(R.id.progress_layout_message);
            messageTxt.setText(message);

            return v;
        }

        /**
         * Set Progress status based on operation status
         * On unregister, set UI as required
         * @param operation
         * @param success success / failure of operation
         */
        public void applyOperationResult(RegistrationOperation operation, boolean success) {
            // Both values are stored before the resumed check so a deferred call can be replayed
            // from onResume with the same arguments.
            this.success = success;
            this.operation = operation;

            // Postpone the update until the dialog is resumed
            if (getActivity() == null || !isResumed()) {
                // Returning here keeps fragments from being dismissed or shown while getActivity()
                // is null or the dialog is not resumed.
                pendingUpdate = true;
                return;
            }

            pendingUpdate = false;
            Logger.trace();
            // The progress dialog closes before any follow-up dialog is shown; state loss is
            // allowed because this may run just as the activity saves its state.
            dismissAllowingStateLoss();

            // For example, a failed REGISTER leaves the fragment's progress as it is and shows a
            // state dialog with the alert title and connectivity text, while a successful
            // UNREGISTER calls showProgress(false) and shows no dialog.
            switch (operation) {
                case REGISTER_AND_CREATE_PASSWORD:
                    showFragmentProgress(success);
                    showCreatePasswordDialog(success);
                    break;
                case REGISTER:
                    showFragmentProgress(success);
                    showWelcomeDialog(success);
                    break;
                case UNREGISTER:
                    hideFragmentProgress(success);
                    if (!success) {
                        showConnectionErrorDialog();
                    }
                    break;
            }
        }

        /**
         * Uses the same alert title and connectivity text as the failure branches of the register
         * dialogs, with success false so the error icon is used.
         */
        private void showConnectionErrorDialog() {
            RegistrationStateDialog connectionErrorDialog = createStateDialog(
                    getString(R.string.ias_alert_dialog_title), getString(R.string.check_connectivity), false,
                    operation, AntiTheftFragment.class.getName());
            // showDialog may throw IllegalStateException once the activity has saved its state;
            // the dialog is then dropped and only a warning is logged.
            try {
                ((FragmentHostActivity) getActivity()).showDialog(connectionErrorDialog, "RegistrationStateDialog");
            } catch (IllegalStateException e) {
                Logger.warn("trying to show DialogFragment from a paused activity! " + e);
            }
        }


        /**
         * Only a calling fragment that implements RegistrationFragmentCallback is told, and only
         * on success; a failure leaves its progress state unchanged.
         */
        private void hideFragmentProgress(boolean success) {
            Fragment currentFragment = getCallingFragment();
            if (currentFragment instanceof RegistrationFragmentCallback) {
                if (success) {
                    ((RegistrationFragmentCallback) currentFragment).showProgress(false);
                }
            }
        }

        /**
         * Counterpart of hideFragmentProgress: after a successful register the calling fragment is
         * told showProgress(true), and a failure changes nothing.
         */
        private void showFragmentProgress(boolean success) {
            Fragment currentFragment = getCallingFragment();
            if (currentFragment instanceof RegistrationFragmentCallback) {
                if (success) {
                    ((RegistrationFragmentCallback) currentFragment).showProgress(true);
                }
            }
        }

        /**
         * Title, message and icon all follow success: the welcome group title and
         * registering-start text on success, the alert title and connectivity text on failure.
         */
        private void showWelcomeDialog(boolean success) {
            // show welcome dialog
            String title = getString(success ? R.string.anti_theft_welcome_group : R.string.ias_alert_dialog_title);
            String message = getString(success ? R.string.remote_management_registering_start
                    : R.string.check_connectivity);
            RegistrationStateDialog welcomeDialog = createStateDialog(title, message, success, operation,
                    AntiTheftFragment.class.getName());

            try {
                ((FragmentHostActivity) getActivity()).showDialog(welcomeDialog, "RegistrationStateDialog");
            } catch (IllegalStateException e) {
                Logger.warn("trying to show DialogFragment from a paused activity! " + e);
            }

        }

        /**
         * show dialog to recommend user to create password
         *
         * @param success result of the registration
         */
        private void showCreatePasswordDialog(boolean success) {
            // The title defaults to the registered text and is replaced only on failure, together
            // with the message.
            String title = getString(R.string.anti_theft_registered);
            String message;
            if (success) {
                message = getString(R.string.anti_theft_create_password_recommendation_text);
            } else {
                title = getString(R.string.ias_alert_dialog_title);
                message = getString(R.string.check_connectivity);
            }

            RegistrationStateDialog createPasswordDialog = createStateDialog(title, message, success, operation,
                    AntiTheftFragment.class.getName());

            try {
                ((FragmentHostActivity) getActivity()).showDialog(createPasswordDialog, "RegistrationStateDialog");
            } catch (IllegalStateException e) {
                Logger.warn("trying to show DialogFragment from a paused activity! " + e);
            }
        }

        /**
         * Every caller passes the anti-theft screen's tag (its class name, as the navigation adds it)
         * as the caller tag. The state dialog's buttons cast the fragment found under it to AntiTheftFragment.
         */
        private RegistrationStateDialog createStateDialog(String title, String message, boolean success,
                                                          RegistrationOperation operation, String fragmentName) {
            // The returned dialog is not shown here; each caller shows it through the host
            // activity under the RegistrationStateDialog tag.
            RegistrationStateDialog stateDialog = new RegistrationStateDialog();
            stateDialog.setCallerTag(fragmentName);
            stateDialog.setOperation(operation);
            stateDialog.setSuccess(success);
            stateDialog.setTexts(title, message);
            return stateDialog;
        }
    }

    /**
     * Dialog used to show message and to let the user start the auto register operation
     */
    public static class RegistrationSuggestDialog extends Screen {
        /**
         * Empty defaults make getTitle and getMessage return non-null values before setTexts; both
         * are saved in onSaveInstanceState and restored in onCreate.
         */
        private String title = "";
        private String message = "";

        @Override
        protected String getDialogTag() {
            return "RegistrationSuggestDialog";
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // These keys must match the ones read back in onCreate.
            outState.putString("key_title", title);
            outState.putString("key_message", message);
            super.onSaveInstanceState(outState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // On API 11 and up the positive button is tinted when the dialog shows, because the
            // AlertDialog button can only be looked up once the dialog has been shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Skips tinting if the fragment lost its activity before the dialog
                        // appeared, since getResources needs one.
                        if (getActivity() != null) {
                            Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE); // Or
                            // AlertDialog.BUTTON1
                            positiveButton.setTextColor(getResources().getColor(
                                    R.color.anti_theft_create_password_blue));
                        }
                    }
                });
            }
            return dialog;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Restored before super.onCreate, so the saved texts replace the empty defaults when
            // the dialog is recreated.
            if (savedInstanceState != null) {
                title = savedInstanceState.getString("key_title");
                message = savedInstanceState.getString("key_message");
            }
            super.onCreate(savedInstanceState);
        }

        public void setTexts(String title, String message) {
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
        public int getPositiveButtonTextResId() {
            return R.string.anti_theft_register_accept;
        }

        @Override
        public int getNegativeButtonResId() {
            return R.string.anti_theft_register_cancel;
        }

        @Override
        protected boolean onPositiveButtonClicked() {
            // Closes first, then tracks the event; the calling fragment must be an
            // AntiTheftFragment or the cast throws, and a null fragment simply skips auto
            // registration.
            dismiss();

            ModuleManager.INSTANCE.getFeatureModule().trackEvent("Anti_theft_get_it_now","get_it_now","origin_ATR02", 0);

            AntiTheftFragment fragment = (AntiTheftFragment) getCallingFragment();
            if (fragment != null) {
                fragment.onAutoRegisterRequested();
            }

            return true;
        }

        @Override
        protected boolean onNegativeClick() {
            // Cancel only closes and tracks the event; nothing is sent to the calling fragment.
            dismiss();

            ModuleManager.INSTANCE.getFeatureModule().trackEvent("Anti_theft_get_it_now","cancel","origin_ATR02", 0);

            return true;
        }
    }

    /**
     * Dialog used to show the result of a register / unregister operation
     */
    public static class RegistrationStateDialog extends Screen {
        /**
         * All four fields are saved and restored through the instance Bundle, so a recreated
         * dialog keeps the same texts, icon and buttons.
         */
        private String title;
        private String message;
        private RegistrationOperation operation;
        private boolean success;

        @Override
        protected String getDialogTag() {
            return "RegistrationStateDialog";
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putString("key_title", title);
            outState.putString("key_message", message);
            // operation must be set before state is saved, since its name is stored here and
            // parsed back with valueOf in onCreate.
            outState.putString("state_operation", operation.name());
            outState.putBoolean("state_success", success);
            super.onSaveInstanceState(outState);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                title = savedInstanceState.getString("key_title");
                message = savedInstanceState.getString("key_message");
                operation = RegistrationOperation.valueOf(savedInstanceState.getString("state_operation"));
                success = savedInstanceState.getBoolean("state_success");
            }

            super.onCreate(savedInstanceState);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // After closing, the dialog asks for any anti-theft permissions still missing, unless
            // a permissions dialog is already among the calling fragment's fragments, so that two
            // are not stacked.
            super.onDismiss(dialog);

            // It is possible the fragment was destroyed
            if (getActivity() != null) {
                // The calling fragment must be a non-null AntiTheftFeaturesFragment here, as it is
                // cast and its fragment manager is read.
                boolean hasMissingPermissions = hasMissingPermissions((AntiTheftFeaturesFragment) getCallingFragment(),
                        AntiTheftFragment.getRequiredPermissions(getActivity()));

                boolean hasAdditionalDialogs = PermissionsHelper.hasPermissionsDialog(getCallingFragment().getFragmentManager()
                        .getFragments());

                if (hasMissingPermissions && !hasAdditionalDialogs) {
                    // The state dialog's own tag is passed as the return tag, together with
                    // request code 7.
                    showPermissionDialog("RegistrationStateDialog", (AntiTheftFeaturesFragment) getCallingFragment(),
                            7, AntiTheftFragment.getRequiredPermissions(getActivity()));
                }
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog;
            // Only the create-password variant tracks a view event and tints its positive button;
            // the event is skipped when savedInstanceState is present, so a recreated dialog is
            // not counted twice.
            if (operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD) {
                if (savedInstanceState == null)
                    ModuleManager.INSTANCE.getFeatureModule().trackEvent("Anti_theft_armed", "View", "origin_ATR01", 0);

                dialog = super.onCreateDialog(savedInstanceState);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            if (getActivity() != null) {
                                Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE); // Or
                                // AlertDialog.BUTTON1
                                positiveButton.setTextColor(getResources().getColor(
                                        R.color.anti_theft_create_password_blue));
                            }
                        }
                    });
                }
            } else {
                dialog = super.onCreateDialog(savedInstanceState);
            }

            return dialog;
        }

        public void setOperation(RegistrationOperation operation) {
            this.operation = operation;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTexts(String title, String message) {
            this.title = title;
            this.message = message;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        protected int getTitleIconID(Context context) {
            // The icon depends on success alone, for every operation.
            return success ? R.drawable.dialog_icon_success : R.drawable.dialog_icon_error;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public int getPositiveButtonTextResId() {
            // Create-password button texts appear only for a successful
            // REGISTER_AND_CREATE_PASSWORD; a failed one shows OK and the default negative button.
            return operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD && success ? R.string.anti_theft_create_password_accept
                    : R.string.ok;
        }

        @Override
        public int getNegativeButtonResId() {
            return operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD && success ? R.string.anti_theft_create_password_not_now
                    : super.getNegativeButtonResId();
        }

        /**
         * If action button pressed create anti theft password - otherwise just hide the dialog
         * Assuming the caller fragment is AntiTheftFragment
         */
        @Override
        protected boolean onPositiveButtonClicked() {
            dismiss();

            // if create password selected
            if (operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD) {
                AntiTheftFragment fragment = (AntiTheftFragment) getCallingFragment();
                if (fragment != null) {
                    fragment.onCreatePasswordClicked();
                }
            }

            return true;
        }

        /**
         * If other button pressed notify that password creation was postponed - otherwise just hide the dialog
         * Assuming the caller fragment is AntiTheftFragment
         */
        @Override
        protected boolean onNegativeClick() {
            dismiss();

            // if create password operation
            if (operation == RegistrationOperation.REGISTER_AND_CREATE_PASSWORD) {
                AntiTheftFragment fragment = (AntiTheftFragment) getCallingFragment();
                if (fragment != null) {
                    fragment.onNotNowClicked();
                }
            }

            return true;
        }
    }

    /**
     * Handler for antiTheft unregistration completion
     */
    private static class UnregisterHandler extends Handler {

        /**
         * Weak for the same reason as in RegisterHandler: a late unregister reply must not keep
         * the outer object alive.
         */
        private final WeakReference<AntiTheftRegistrationDialogs> outerRef;

        UnregisterHandler(AntiTheftRegistrationDialogs outer) {
            outerRef = new WeakReference<AntiTheftRegistrationDialogs>(outer);
        }

        @Override
        public void handleMessage(Message msg) {
            // make this function run on main thread as it will change the UI
            handleUnregisterResult((Boolean) msg.obj);
        }

        private void handleUnregisterResult(boolean success) {
            AntiTheftRegistrationDialogs outer = outerRef.get();
            // Local settings are cleared only on success, and this happens before the progress
            // dialog is updated.
            if (outer != null) {
                // reset local settings once unregistered
                if (success) {
                    outer.antiTheft.resetAll(outer.host);
                }

                // With no progress dialog the settings are still reset and only the dismiss log
                // remains.
                if (outer.progressDialog != null) {
                    outer.progressDialog.applyOperationResult(RegistrationOperation.UNREGISTER, success);
                }

                // A deferred result is left to the dialog, which applies it and closes on resume.
                if (outer.progressDialog == null || !outer.progressDialog.pendingUpdate) {
                    // Runs after applyOperationResult has already handled an immediate result;
                    // with no progress dialog it only logs.
                    outer.dismissProgressDialog();
                }
            }
        }
    }

    /**
     * Interface used to notify fragment when progress started / stopped
     */
    public interface RegistrationFragmentCallback {
        /**
         * Show progress bar during processing
         *
         * @param show
         */
        public void showProgress(boolean show);
    }

    /**
     * The activity must be a FragmentHostActivity or the cast throws; the handlers are created
     * here, so they bind to this thread's Looper.
     */
    public AntiTheftRegistrationDialogs(FragmentActivity activity, boolean createPassword) {
        host = (FragmentHostActivity) activity;

        registerHandler = new RegisterHandler(this, createPassword);
        unregisterHandler = new UnregisterHandler(this);

        if (progressDialog == null) {
            // Reusing the dialog found under the tag keeps one retained instance across activity
            // recreation, so a deferred result is not lost; anything else under the tag is
            // replaced by a new dialog.
            Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("RegistrationProgressDialog");
            // if we don't have the dialog open and create a new
            if (fragment == null || !(fragment instanceof RegistrationProgressDialog)) {
                progressDialog = new RegistrationProgressDialog();
            } else {
                progressDialog = (RegistrationProgressDialog) fragment;
            }
            // Retained so the fragment instance, with its message, operation and pending result,
            // outlives configuration changes.
            progressDialog.setRetainInstance(true);
        }

        antiTheft = new AntiTheftSettings(activity);
    }

    public static void showPermissionDialog(String returnToFragment, AntiTheftFeaturesFragment fragment, int
            requestActivatePermissionsDialog, AppPermission... permissions) {
        // Builds an anti-theft PermissionDialog for the given permissions; returnToFragment
        // becomes the calling tag and requestActivatePermissionsDialog the request code, and the
        // fragment shows it.
        PermissionDialog.PermissionDialogBuilder dialogBuilder = new PermissionDialog.Builder().setTitle(R.string.remote_management)
                .setMessage(R.string.permission_dialog_anti_theft_explanation)
                .setIcon(R.drawable.permissions_dialog_main_icon_anti_theft)
                .setPermissions(permissions);

        dialogBuilder.setRequestCode(requestActivatePermissionsDialog)
                .setCallingTag(returnToFragment);

        fragment.showPermissionsDialog(dialogBuilder.build());
    }

    public static boolean hasMissingPermissions(AntiTheftFeaturesFragment fragment, AppPermission... permissions) {
        // True when at least one of the given permissions is not granted, checked with the
        // fragment's Context.
        return !AppPermission.allGranted(fragment.getContext(), permissions);
    }

    /**
     * Closes the progress dialog
     */
    public void dismissProgressDialog() {
        // if we have dialog fragment then dismiss it
        if (progressDialog != null) {
            Logger.info("regProgressDialog dismissed");
            // dismissAllowingStateLoss lets this run after the activity has saved its state
            // without throwing.
            progressDialog.dismissAllowingStateLoss();
        } else {
            Logger.info("regProgressDialog not dismissed");
        }
    }

    /**
     * Shows the progress dialog with the unregistering text under the source tag, then starts
     * unregistering; the result comes back through unregisterHandler.
     */
    public void unregister(final String emailAddress, final String source) {

        if (progressDialog != null) {
            progressDialog.setMessage(host.getString(R.string.anti_theft_unregistering));
            progressDialog.setOperation(AntiTheftRegistrationDialogs.RegistrationOperation.UNREGISTER);
            progressDialog.setCallerTag(source);
            host.showDialog(progressDialog, "RegistrationProgressDialog");
        }

        // Runs even without a progress dialog; in that case the result only resets settings on
        // success.
        AntiTheftCommands.registerAdmin(false, host, emailAddress, unregisterHandler);
    }

    /**
     * source becomes the progress dialog's caller tag, which it later uses to find the fragment to
     * notify.
     */
    public void register(final String emailAddress, String source) {
        if (progressDialog != null) {
            progressDialog.setMessage(host.getString(R.string.registering));
            progressDialog.setOperation(RegistrationOperation.REGISTER);
            progressDialog.setCallerTag(source);
            host.showDialog(progressDialog, "RegistrationProgressDialog");
        }

        // An empty or null address skips the call and reports failure through the same handler, so
        // it ends in the alert title and connectivity text like a failed registration.
        if (!TextUtils.isEmpty(emailAddress)) {
            AntiTheftCommands.registerAdmin(true, host, emailAddress, registerHandler);
        } else {
            Logger.error("Cannot register to AntiTheft - user mail is null");
            registerHandler.obtainMessage(0, Boolean.FALSE).sendToTarget();
        }
    }

}
