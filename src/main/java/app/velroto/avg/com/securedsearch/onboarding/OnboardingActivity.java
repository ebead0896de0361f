/*
 * Hosts onboarding and picks the notification or floating-widget flow from the stored quick-launch
 * mode. The floating flow runs through listener callbacks from its fragments. On API 23 and up,
 * startFloating checks the overlay permission and shows a dialog that sends the user to system
 * settings. onActivityResult then either closes onboarding or swaps in the hint fragment.
 * Finishing the activity starts the floating widget service when that mode is stored.
 */
package app.velroto.avg.com.securedsearch.onboarding;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import app.velroto.avg.com.securedsearch.AppFocusActivity;
import app.velroto.avg.com.securedsearch.R;
import app.velroto.avg.com.securedsearch.dao.IFeatureState;
import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;
import app.velroto.avg.com.securedsearch.floating.FloatingWidgetService;
import app.velroto.avg.com.securedsearch.permissions.PermissionFragment;

/**
 * Activity used for both notification and floating widget onboarding
 */
public class OnboardingActivity extends AppFocusActivity implements OnboardingFloatingWidgetFragment.IFloatingOnboardingListener, OnboardingFloatingWidgetHintFragment.IOnboardingFloatingWidgetHintListener {
    /**
     * Links the overlay settings screen opened in askForPermission to the check in
     * onActivityResult.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1000;

    public static final String FRAGMENT_PERMISSION_TAG = "fragment_permission";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.secured_search_onboarding);
        final SecuredSearchSharedPref state = new SecuredSearchSharedPref(this);
        // This runs before the restore check, so onboarding is marked as shown on every creation,
        // including recreation after rotation.
        state.setOnboardingShown();
        // On recreation the fragment manager restores the current fragment itself, so no new one
        // is added.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment;
        // Any mode other than FLOATING_WIDGET, including no mode at all, gets the notification
        // flow.
        if (state.getQuickLaunchMode() == IFeatureState.QUICK_LAUNCH_MODE.FLOATING_WIDGET) {
            fragment = new OnboardingFloatingWidgetFragment();
        } else {
            fragment = new OnboardingNotificationFragment();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();

    }

    @TargetApi(23)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            // A denied permission ends onboarding, and the overridden finish below still starts
            // the widget service when the floating mode is stored.
            if (!Settings.canDrawOverlays(this)) {
                finish();
            } else {
                FragmentManager fm = getSupportFragmentManager();
                Fragment fragment = fm.findFragmentByTag(FRAGMENT_PERMISSION_TAG);
                // The state-loss variants are used because this result arrives before onResume,
                // while the saved state may still be in effect and a plain commit could throw.
                if (fragment != null) {
                    ((PermissionFragment) fragment).dismissAllowingStateLoss();
                }
                fragment = new OnboardingFloatingWidgetHintFragment();
                fm.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
            }
        }
    }

    @TargetApi(23)
    @Override
    public void startFloating() {
        // Below API 23 overlays need no runtime grant, so the hint is shown directly.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            FragmentManager fm = getSupportFragmentManager();
            final PermissionFragment permissionFragment = new PermissionFragment();
            permissionFragment.setListener(new PermissionFragment.EnablePermissionViewListener() {
                @Override
                public void askForPermission() {
                    // Opens the system overlay settings page for this package; the outcome comes
                    // back to onActivityResult under OVERLAY_PERMISSION_REQ_CODE.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                }


                @Override
                public void later() {
                    // Only closes the dialog and leaves onboarding on the current fragment.
                    permissionFragment.dismiss();
                }
            });
            permissionFragment.show(fm, FRAGMENT_PERMISSION_TAG);

        } else {
            Fragment fragment = new OnboardingFloatingWidgetHintFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public void closeHint() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        final SecuredSearchSharedPref state = new SecuredSearchSharedPref(this);
        // closeHint, a denied permission and the hint fragment's widget tap all end here, so each
        // of them starts the widget service when the stored mode is FLOATING_WIDGET.
        if (state.getQuickLaunchMode() == IFeatureState.QUICK_LAUNCH_MODE.FLOATING_WIDGET) {
            FloatingWidgetService.enableService(this);

        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Listeners are set on attach, so fragments restored after recreation get this activity
        // back as their listener without it being saved.
        if (fragment instanceof OnboardingFloatingWidgetFragment) {
            ((OnboardingFloatingWidgetFragment) fragment).setListener(this);
        } else if (fragment instanceof OnboardingFloatingWidgetHintFragment) {
            ((OnboardingFloatingWidgetHintFragment) fragment).setListener(this);
        }
    }
}
