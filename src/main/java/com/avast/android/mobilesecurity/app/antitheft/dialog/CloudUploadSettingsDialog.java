/*
 * Lets the user pick which cloud service anti-theft uploads go to, or none. onCreate registers the
 * dialog as a callback on the SDK's CloudUploadSettings, onViewCreated builds one radio button per
 * service plus a leading "none" button, and checking a button either starts a connection or
 * disconnects. While connecting, a progress overlay blocks cancelling and the activity is attached
 * to the anti-theft activity tracker; the result callbacks end that and forward the result to the
 * target fragment if it implements the same callback. The connecting flag survives recreation
 * through the saved instance state.
 */
package com.avast.android.mobilesecurity.app.antitheft.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.DialogBuilder;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk;
import com.avast.android.mobilesecurity.antitheft.model.cloud.CloudService;
import com.avast.android.mobilesecurity.antitheft.model.cloud.CloudUploadSettings;

import java.util.List;

/**
 * Dialog for selecting backup service
 */
public class CloudUploadSettingsDialog extends DialogBuilder implements CloudUploadSettings.Callback {

    private Unbinder unbinder;

    @BindView(R.id.cloud_services_list)
    RadioGroup vCloudServices;

    @BindView(R.id.progress)
    FrameLayout vProgress;

    private CloudUploadSettings cloudService;

    /**
     * True from startUpload until a result callback, cancel or "none" clears it; while true,
     * populateCloudServices leaves the list untouched.
     */
    private boolean connecting = false;

    public static void show(Fragment target) {
        final DialogBuilder dialog = new CloudUploadSettingsDialog();
        // The caller becomes the target fragment, which getTargetListener later uses to forward
        // connection results.
        dialog.setTargetFragment(target, 1011);
        dialog.show(target.getActivity().getSupportFragmentManager(), CloudUploadSettingsDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection runs before the base class creates the dialog.
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // The flag is restored before the list is populated, so a dialog recreated mid-connection
        // skips rebuilding the buttons.
        if (savedInstanceState != null) {
            connecting = savedInstanceState.getBoolean("state_connecting", false);
        }

        populateCloudServices(getCloudServices());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and removed in onDestroy, so results are received for the
        // fragment's whole life, not only while its view exists.
        cloudService = AntiTheftSdk.getCloudUploadSettings();
        cloudService.addCallback(this);
    }

    @Override
    public void onDestroy() {
        cloudService.removeCallback(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding nulls the bound views and throws if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("state_connecting", connecting);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("InflateParams")
    @Override
    protected Builder onCreateBuilder(Builder builder) {
        builder.setTitle(getTitleResId());
        builder.setView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cloud_upload_settings, null));
        builder.setNegativeButton(getCancelResId(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked();
            }
        });
        return builder;
    }

    @Override
    public void onSuccess(CloudService fileProvider, String filePath) {
        // Detaching here matches the attach in startUpload; the target fragment is told only after
        // the dialog has been dismissed.
        endUpload();
        dismissDialog();

        final CloudUploadSettings.Callback listener = getTargetListener();
        if (listener != null) {
            listener.onSuccess(fileProvider, filePath);
        }

        connecting = false;
    }

    @Override
    public void onFailure(CloudService fileProvider, String filePath) {
        endUpload();
        dismissDialog();

        final CloudUploadSettings.Callback listener = getTargetListener();
        if (listener != null) {
            listener.onFailure(fileProvider, filePath);
        }

        connecting = false;
    }

    @Override
    public void onError(Throwable e) {
        // Unlike success and failure, an error keeps the dialog open: progress is hidden and the
        // list rebuilt so the user can choose again.
        connecting = false;

        hideProgress();
        reloadCloudServices();

        final CloudUploadSettings.Callback listener = getTargetListener();
        if (listener != null) {
            listener.onError(e);
        }
    }

    public void populateCloudServices(final List<CloudService> services) {
        // Skipped while a connection is in progress, which is what keeps a recreated view from
        // rebuilding the list.
        if (connecting) {
            return;
        }

        for (int i = 0; i < services.size(); i++) {
            final CloudService service = services.get(i);

            final RadioButton button = createRadioButton();
            button.setText(service.getTitle(getContext()));
            // Button ids equal list positions so the listener can map an id back to a service;
            // with three services the ids are 0, 1 and 2.
            button.setId(i);
            button.setChecked(isServiceChecked(service));

            vCloudServices.addView(button);
        }

        final RadioButton button = createRadioButton();
        button.setText(R.string.none);
        button.setId(services.size());
        // RadioGroup records a checked child when it is added, so this reads -1 only if no service
        // reported itself selected; "none" gets id services.size(), 3 in the example, but is
        // placed first.
        button.setChecked(vCloudServices.getCheckedRadioButtonId() == -1);

        vCloudServices.addView(button, 0);
        // The listener is attached only after all buttons are added, so the initial checked states
        // do not start a connection.
        vCloudServices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids below services.size() are services and are turned into a CloudService by
                // indexing the services list; the "none" id falls to the else branch.
                if (checkedId < services.size()) {
                    startUpload(getActivity(), services.get(checkedId));
                } else {
                    onNoneSelected();
                }
            }
        });
    }

    private CloudUploadSettings.Callback getTargetListener() {
        final Fragment targetFragment = getTargetFragment();
        // Null when there is no target or it does not implement the callback, and callers then
        // skip forwarding.
        if (targetFragment instanceof CloudUploadSettings.Callback) {
            return (CloudUploadSettings.Callback) targetFragment;
        }
        return null;
    }

    private RadioButton createRadioButton() {
        return new RadioButton(vCloudServices.getContext());
    }

    public void clearCloudServices() {
        // Detaching the listener first keeps removeAllViews and check(-1) from triggering a
        // connect or disconnect.
        vCloudServices.setOnCheckedChangeListener(null);
        vCloudServices.removeAllViews();
        vCloudServices.check(-1);
    }

    public void showProgress() {
        // Cancelling is blocked while the overlay shows and allowed again in hideProgress.
        getDialog().setCancelable(false);
        vProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        getDialog().setCancelable(true);
        vProgress.setVisibility(View.GONE);
    }

    public void dismissDialog() {
        connecting = false;
        dismiss();
    }

    public List<CloudService> getCloudServices() {
        return cloudService.getServices();
    }

    public void startUpload(FragmentActivity activity, CloudService service) {
        // The flag is set first so a view rebuilt during the connection keeps its current buttons.
        connecting = true;
        beginUpload();
        showProgress();
        cloudService.connect(activity, service);
    }

    public void onNoneSelected() {
        // Only disconnects and clears the flag; the dialog stays open.
        cloudService.disconnect();
        connecting = false;
    }

    public void onCancelClicked() {
        connecting = false;
        endUpload();
        dismissDialog();
    }

    public boolean isServiceChecked(CloudService filename) {
        return cloudService.isSelected(filename);
    }

    public int getTitleResId() {
        return R.string.cloud_upload_settings_title;
    }

    public int getCancelResId() {
        return R.string.cancel;
    }

    private void reloadCloudServices() {
        clearCloudServices();
        populateCloudServices(cloudService.getServices());
    }

    private void beginUpload() {
        // Attaching the activity here and detaching it in endUpload brackets the connection
        // attempt.
        AntiTheft.get(getContext()).getActivityTracker().attach(getActivity());
    }

    private void endUpload() {
        AntiTheft.get(getContext()).getActivityTracker().detach(getActivity());
    }
}
