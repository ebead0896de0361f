/*
 * Lets the user choose how the permanent notification looks (dark, light or standard) or switch it
 * off, keeping four radio rows in step with the stored notification settings and posting each
 * change as a NotificationStatusChangedEvent on the event bus. Rows are identified by option
 * numbers 0 to 3, while the settings store a display mode 1 to 3 plus an enabled flag;
 * getSelectedOption converts settings to an option and updateCheckedOption checks exactly one row.
 * Picking a theme writes the settings at once, but picking hide only opens a confirmation dialog
 * whose answer arrives in onPositiveButtonClicked or onNegativeButtonClicked. The injected mSettings and mBus
 * must be set before onCreate runs, and the row fields exist only between onViewCreated and
 * onDestroyView.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.NotificationStatusChangedEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.view.NotificationSettingsRadioRow;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.list.HeaderRow;

import javax.inject.Inject;

public class SettingsPermanentNotificationFragment extends ToolbarFragment implements DialogCallback, DialogResultListener {

    /**
     * Request code given to the dialog as its target request code; both dialog callbacks compare
     * against it so that answers to any other dialog are ignored.
     */
    private static final int REQUEST_DISABLE_PERMANENT_NOTIFICATION_DIALOG = 1;

    // options shown by the radio rows
    private static final int NOTIFICATION_OPTION_DARK_THEME = 0;
    private static final int NOTIFICATION_OPTION_LIGHT_THEME = 1;
    private static final int NOTIFICATION_OPTION_STANDARD = 2;
    /**
     * Hidden has no display mode of its own; it stands for the enabled flag being false.
     */
    private static final int NOTIFICATION_OPTION_HIDDEN = 3;

    // display modes stored in the settings
    private static final int DISPLAY_MODE_STANDARD = 1;
    private static final int DISPLAY_MODE_LIGHT_THEME = 2;
    /**
     * Option and mode numbers differ for the same look, for example dark is option 0 but mode 3,
     * so one kind must never be passed where the other is expected.
     */
    private static final int DISPLAY_MODE_DARK_THEME = 3;

    /**
     * Both injected fields stay null until injectDependencies runs, and every settings read or
     * event post below dereferences them.
     */
    @Inject
    EventBus mBus;

    @Inject
    AppSettings mSettings;

    /**
     * Set by the binder in onViewCreated and set back to null by unbind in onDestroyView, so the
     * rows must not be touched outside that window.
     */
    @BindView(R.id.permanent_notification_header)
    HeaderRow mHeader;

    @BindView(R.id.permanent_notification_dark)
    NotificationSettingsRadioRow mPermanentNotificationDark;

    @BindView(R.id.permanent_notification_light)
    NotificationSettingsRadioRow mPermanentNotificationLight;

    @BindView(R.id.permanent_notification_standard)
    NotificationSettingsRadioRow mPermanentNotificationStandard;

    @BindView(R.id.permanent_notification_hide)
    NotificationSettingsRadioRow mPermanentNotificationHide;

    /**
     * Assigned only in onViewCreated; onDestroyView relies on it, and unbinding the same binder
     * twice throws IllegalStateException.
     */
    private Unbinder mUnbinder;

    @Override
    protected String getScreenName() {
        return "settings_permanent_notification";
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields from the application's component.
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null when the fragment was created without arguments, which the
        // null check covers.
        final Bundle args = getArguments();
        if (args != null) {
            // The store and the event happen only when the stored mode is not already dark, so
            // reopening the screen with this flag posts no duplicate event; the write sets enabled
            // before the mode, and the event carries the same two values.
            if (args.getBoolean("dark_variant_preselected", false)
                    && mSettings.getNotificationSettings().getDisplayMode() != DISPLAY_MODE_DARK_THEME) {

                // started with the dark theme variant preselected,
                // so store it and notify the listeners
                mSettings.getNotificationSettings().setEnabled(true);
                mSettings.getNotificationSettings().setDisplayMode(DISPLAY_MODE_DARK_THEME);
                mBus.post(new NotificationStatusChangedEvent(true, DISPLAY_MODE_DARK_THEME));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_settings_permanent_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, since both setup methods below dereference the row fields.
        mUnbinder = ButterKnife.bind(this, view);

        setUpViewContents();
        setUpViewListeners();
    }

    private void setUpViewContents() {
        // Colours the section header with the accent colour.
        mHeader.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.main_accent));

        // Each theme row shows a preview image and a label, and reuses the label string as its
        // content description for accessibility.
        mPermanentNotificationDark.showImageRow(R.drawable.img_perm_notif_dark,
                R.string.permanent_notification_dark_theme);
        mPermanentNotificationDark.setContentDescription(getString(R.string.permanent_notification_dark_theme));
        mPermanentNotificationLight.showImageRow(R.drawable.img_perm_notif_light,
                R.string.permanent_notification_light_theme);
        mPermanentNotificationLight.setContentDescription(getString(R.string.permanent_notification_light_theme));
        mPermanentNotificationStandard.showImageRow(R.drawable.img_perm_notif_standard,
                R.string.permanent_notification_standard_design);
        mPermanentNotificationStandard.setContentDescription(getString(R.string.permanent_notification_standard_design));

        // From Android O on, the hide row is removed and enabled is forced to true, so the
        // notification cannot be turned off here; this write posts no event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPermanentNotificationHide.setVisibility(View.GONE);

            mSettings.getNotificationSettings().setEnabled(true);
        } else {
            mPermanentNotificationHide.setVisibility(View.VISIBLE);
            mPermanentNotificationHide.showTextRow(R.string.permanent_notification_hidden,
                    R.string.permanent_notification_not_recommended);
            mPermanentNotificationHide.setContentDescription(getString(R.string.permanent_notification_hidden_not_recommended));
        }

        // Selects the row that matches the stored settings; on Android O and above this is never
        // the hidden row.
        updateCheckedOption(getSelectedOption());
    }

    private void setUpViewListeners() {
        // The theme listeners ignore isChecked: each one checks its own row, enables the
        // notification, stores its display mode and posts the same values on the bus.
        mPermanentNotificationDark.setOnCheckedChangeListener(new NotificationSettingsRadioRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NotificationSettingsRadioRow row, boolean isChecked) {
                updateCheckedOption(NOTIFICATION_OPTION_DARK_THEME);
                mSettings.getNotificationSettings().setEnabled(true);
                mSettings.getNotificationSettings().setDisplayMode(DISPLAY_MODE_DARK_THEME);
                mBus.post(new NotificationStatusChangedEvent(true, DISPLAY_MODE_DARK_THEME));
            }
        });

        mPermanentNotificationLight.setOnCheckedChangeListener(new NotificationSettingsRadioRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NotificationSettingsRadioRow row, boolean isChecked) {
                updateCheckedOption(NOTIFICATION_OPTION_LIGHT_THEME);
                mSettings.getNotificationSettings().setEnabled(true);
                mSettings.getNotificationSettings().setDisplayMode(DISPLAY_MODE_LIGHT_THEME);
                mBus.post(new NotificationStatusChangedEvent(true, DISPLAY_MODE_LIGHT_THEME));
            }
        });

        mPermanentNotificationStandard.setOnCheckedChangeListener(new NotificationSettingsRadioRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NotificationSettingsRadioRow row, boolean isChecked) {
                updateCheckedOption(NOTIFICATION_OPTION_STANDARD);
                mSettings.getNotificationSettings().setEnabled(true);
                mSettings.getNotificationSettings().setDisplayMode(DISPLAY_MODE_STANDARD);
                mBus.post(new NotificationStatusChangedEvent(true, DISPLAY_MODE_STANDARD));
            }
        });

        // Hide changes no settings by itself; the rows are re-synced and the choice waits for the
        // dialog.
        mPermanentNotificationHide.setOnCheckedChangeListener(new NotificationSettingsRadioRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NotificationSettingsRadioRow row, boolean isChecked) {
                updateCheckedOption(getSelectedOption()); // return back to original option
                showDisableDialog();
            }
        });
    }

    /**
     * Each branch checks one row and unchecks the other three, so exactly one row shows as
     * selected; any number outside 0 to 3 leaves all rows as they are.
     */
    private void updateCheckedOption(int option) {
        switch (option) {
            case NOTIFICATION_OPTION_DARK_THEME:
                mPermanentNotificationDark.setCheckedWithoutListener(true);
                mPermanentNotificationLight.setCheckedWithoutListener(false);
                mPermanentNotificationStandard.setCheckedWithoutListener(false);
                mPermanentNotificationHide.setCheckedWithoutListener(false);
                break;
            case NOTIFICATION_OPTION_LIGHT_THEME:
                mPermanentNotificationLight.setCheckedWithoutListener(true);
                mPermanentNotificationDark.setCheckedWithoutListener(false);
                mPermanentNotificationStandard.setCheckedWithoutListener(false);
                mPermanentNotificationHide.setCheckedWithoutListener(false);
                break;
            case NOTIFICATION_OPTION_STANDARD:
                mPermanentNotificationStandard.setCheckedWithoutListener(true);
                mPermanentNotificationDark.setCheckedWithoutListener(false);
                mPermanentNotificationLight.setCheckedWithoutListener(false);
                mPermanentNotificationHide.setCheckedWithoutListener(false);
                break;
            case NOTIFICATION_OPTION_HIDDEN:
                mPermanentNotificationHide.setCheckedWithoutListener(true);
                mPermanentNotificationDark.setCheckedWithoutListener(false);
                mPermanentNotificationLight.setCheckedWithoutListener(false);
                mPermanentNotificationStandard.setCheckedWithoutListener(false);
                break;
            default:
                // ignore
        }
    }

    /**
     * Example: before O with enabled false the result is hidden (3) whatever the mode; with
     * enabled true, mode 2 gives light (1), mode 3 gives dark (0), and mode 1 or any other value
     * such as 0 gives standard (2).
     */
    private int getSelectedOption() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || mSettings.getNotificationSettings().isEnabled()) {
            final int displayModeId = mSettings.getNotificationSettings().getDisplayMode();

            if (displayModeId == DISPLAY_MODE_LIGHT_THEME) {
                return NOTIFICATION_OPTION_LIGHT_THEME;
            } else if (displayModeId == DISPLAY_MODE_DARK_THEME) {
                return NOTIFICATION_OPTION_DARK_THEME;
            } else {
                // this includes standard as well as the default fallback
                return NOTIFICATION_OPTION_STANDARD;
            }
        } else {
            return NOTIFICATION_OPTION_HIDDEN;
        }
    }

    /**
     * The dialog targets this fragment with the disable request code, which onPositiveButtonClicked and
     * onNegativeButtonClicked check.
     */
    private void showDisableDialog() {
        DialogFactory.createBuilder(getContext(), getFragmentManager())
            .setTitle(R.string.settings_permanent_notification_disabled_dialog_title)
            .setMessage(R.string.settings_permanent_notification_disabled_dialog_message)
            .setPositiveButton(R.string.settings_permanent_notification_disabled_dialog_positive)
            .setNegativeButton(R.string.settings_permanent_notification_disabled_dialog_negative)
            .setTargetFragment(this, REQUEST_DISABLE_PERMANENT_NOTIFICATION_DIALOG)
            .show();
    }

    /**
     * Reads the stored state rather than taking arguments, so it must be called only after the
     * settings have been written.
     */
    private void postSettingsEvent() {
        mBus.post(new NotificationStatusChangedEvent(mSettings.getNotificationSettings().isEnabled(),
                mSettings.getNotificationSettings().getDisplayMode()));
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == REQUEST_DISABLE_PERMANENT_NOTIFICATION_DIALOG) {
            // Checks the hide row, clears enabled and resets the mode to standard before posting,
            // so the event reports disabled with mode 1.
            updateCheckedOption(NOTIFICATION_OPTION_HIDDEN);
            mSettings.getNotificationSettings().setEnabled(false);
            mSettings.getNotificationSettings().setDisplayMode(DISPLAY_MODE_STANDARD);
            postSettingsEvent();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        if (requestCode == REQUEST_DISABLE_PERMANENT_NOTIFICATION_DIALOG) {
            // The settings were not changed when the dialog was declined, so this reselects the theme row that was
            // checked before hide was tapped.
            updateCheckedOption(getSelectedOption()); // return back to original option
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_permanent_notification);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound row fields; mUnbinder is non-null only if onViewCreated ran.
        mUnbinder.unbind();
    }

}
