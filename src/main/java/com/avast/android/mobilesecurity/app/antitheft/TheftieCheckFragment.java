/*
 * Takes one theftie through the anti-theft TheftieRequester, uploads it and shows it. When the
 * view is created, the fragment starts a waiting animation and shows either an acknowledge button
 * for licensed users or upgrade and not-now buttons for others. It then records the check as shown
 * and requests a photo, passing itself as the FrameAnalyzer callback. A delivered frame is posted
 * to the UI thread, handed to an AsyncTask for upload, and decoded at reduced size into the image
 * view. Any failure restarts the waiting animation, and the buttons either launch a purchase or
 * close the fragment.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.AuthorizedFragment;
import com.obvivik.tablet.billing.CameraFrame;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FrameAnalyzer;
import com.obvivik.tablet.billing.TheftieRequest;
import com.obvivik.tablet.billing.TheftieRequester;
import org.greenrobot.eventbus.ThreadMode;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.tracking.TrackingEvents;
import com.avast.android.mobilesecurity.util.SpanBuilder;
import com.avast.android.sdk.antitheft.exception.InsufficientPermissionException;
import com.avast.android.sdk.antitheft.exception.TakeTheftieFailedException;

import javax.inject.Inject;

public class TheftieCheckFragment extends AuthorizedFragment implements FrameAnalyzer {

    /**
     * Used only to start the purchase flow from the upgrade button.
     */
    @Inject
    PurchaseLauncher mIabHandler;

    /**
     * Read once in onViewCreated to pick which buttons are visible.
     */
    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    ActivityRouter mActivityRouter;

    @BindView(R.id.theftie)
    ImageView vTheftie;

    @BindView(R.id.description)
    TextView vDescription;

    @BindView(R.id.antitheft_theftie_free_upgrade)
    Button vFreeUpgrade;

    @BindView(R.id.antitheft_theftie_free_not_now)
    Button vFreeNotNow;

    @BindView(R.id.antitheft_theftie_premium_ack)
    Button vPremiumAck;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.theftie_check_title);
    }

    @Override
    protected String getScreenName() {
        return TrackingEvents.ScreenName.THEFTIE_CHECK.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_at_theftie_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpannableString spannedDesc = SpanBuilder.create(getString(R.string.theftie_check_description))
                .bold()
                .build();

        // CENTER keeps the animation at its own size; ShowTheftieRunnable switches to FIT_CENTER
        // for the photo.
        vTheftie.setScaleType(ImageView.ScaleType.CENTER);
        vTheftie.setImageDrawable(getResources().getDrawable(R.drawable.img_theftie_wait_animation));
        vDescription.setText(spannedDesc);

        // Licensed users only acknowledge, others are offered an upgrade
        if (mLicenseCheckHelper.isLicensed()) {
            vFreeUpgrade.setVisibility(View.GONE);
            vFreeNotNow.setVisibility(View.GONE);
            vPremiumAck.setVisibility(View.VISIBLE);
        } else {
            vPremiumAck.setVisibility(View.GONE);
            vFreeUpgrade.setVisibility(View.VISIBLE);
            vFreeNotNow.setVisibility(View.VISIBLE);
        }

        ((AnimationDrawable) vTheftie.getDrawable()).start();
        // The shown flag is stored before the request, so it is saved even when the capture fails.
        onCancelled();
        // If the request throws, onFailure runs here on the UI thread and reloads the animation at
        // once.
        takeTheftie(this);
    }

    @Override
    public int processFrame(CameraFrame theftie) {
        // getActivity is null once the fragment is detached, and a null frame has nothing to show,
        // so both cases are dropped.
        Activity activity = getActivity();
        if (activity != null && theftie != null) {
            activity.runOnUiThread(new ShowTheftieRunnable(theftie));
        }

        // Always returns 0, whatever happens to the frame.
        return 0;
    }

    @Override
    public int onFailure(Throwable e) {
        // The throwable is ignored. Every failure, including the null passed from takeTheftie,
        // only restores the waiting animation.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ResetAnimationRunnable());
        }

        return 0;
    }

    @OnClick(R.id.antitheft_theftie_premium_ack)
    public void onPremiumAckClicked() {
        closeFragment();
    }

    @OnClick(R.id.antitheft_theftie_free_upgrade)
    public void onFreeUpgradeClicked() {
        mIabHandler.launchPurchaseFromOrigin(getActivity(), "ANTI_THEFT_THEFTIE_CHECK");
    }

    @OnClick(R.id.antitheft_theftie_free_not_now)
    public void onFreeNotNowClicked() {
        closeFragment();
    }

    private void onCancelled() {
        AntiTheft.getInstance(getContext()).getSettings().setTheftieCheckShown(true);
    }

    private void takeTheftie(FrameAnalyzer delegate) {
        TheftieRequester requester = AntiTheft.getInstance(getContext()).getTheftieRequester();
        TheftieRequest theftieRequest = new TheftieRequest(true, false, false);
        ThreadMode threadMode = ThreadMode.MAIN;
        // Both checked failures are handled the same way: the callback is told first, restoring
        // the animation, and the exception is logged afterwards. Any unchecked exception
        // propagates to onViewCreated.
        try {
            requester.takeTheftie(theftieRequest, delegate, threadMode);
        } catch (TakeTheftieFailedException e) {
            delegate.onFailure(null);
            FeatureTags.antiTheft.d(e, "Failed to take a theftie (fail).");
        } catch (InsufficientPermissionException e) {
            delegate.onFailure(null);
            FeatureTags.antiTheft.d(e, "Failed to take a theftie (permissions).");
        }
    }

    private void uploadTheftie(CameraFrame theftie) {
        // Each call starts a new AsyncTask, so the upload runs off the UI thread and its result is
        // not returned.
        new UploadTheftieTask().execute(theftie);
    }

    private class UploadTheftieTask extends AsyncTask<CameraFrame, Void, Void> {

        @Override
        protected Void doInBackground(CameraFrame... params) {
            // Anything other than exactly one frame is skipped. The upload status is only logged,
            // so a failed upload leaves the shown image as it is.
            if (params != null && params.length == 1) {
                CameraFrame theftie = params[0];
                boolean status = AntiTheft.getInstance(getContext()).getTheftieUploader().upload(theftie);
                FeatureTags.antiTheft.b("Theftie uploaded (status:" + status + ")");
            }

            return null;
        }
    }

    private class ShowTheftieRunnable implements Runnable {

        private CameraFrame theftie;

        private ShowTheftieRunnable(CameraFrame theftie) {
            this.theftie = theftie;
        }

        @Override
        public void run() {
            if (!isAdded()) {
                // Fragment is detached
                return;
            }
            // Upload starts before decoding, and only while the fragment is still attached.
            uploadTheftie(theftie);

            int imageWidth = theftie.getSize().getWidth();
            int imageHeight = theftie.getSize().getHeight();
            int containerWidth = vTheftie.getWidth();
            int containerHeight = vTheftie.getHeight();
            // Uses the view's current size, so the view must already be laid out. Example: a
            // 1600x1200 frame in a 400x400 view gives ratios 4.0 and 3.0. The smaller one, 3.0,
            // keeps the decoded image at least as large as the view on both sides.
            float widthRatio = (float) imageWidth / containerWidth;
            float heightRatio = (float) imageHeight / containerHeight;
            float ratio = widthRatio < heightRatio ? widthRatio : heightRatio;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // floor(3.0) gives 3. BitmapFactory rounds a sample size down to a power of two, so 2
            // is applied and the frame decodes at 800x600. A ratio below 1 yields 0, which
            // BitmapFactory treats as 1, meaning full size.
            int sampleSize = (int) Math.floor(ratio);
            options.inSampleSize = sampleSize;

            final Bitmap img = BitmapFactory.decodeByteArray(theftie.getImageData(), 0, theftie.getImageData().length, options);

            // Clearing the drawable first drops the animation before the scale type and bitmap
            // change.
            vTheftie.setImageDrawable(null);
            vTheftie.setScaleType(ImageView.ScaleType.FIT_CENTER);
            vTheftie.setImageBitmap(img);
        }
    }

    private class ResetAnimationRunnable implements Runnable {
        @Override
        public void run() {
            if (!isAdded()) {
                // Fragment is detached
                return;
            }
            // Loads a new animation drawable and restarts it, whether the view currently holds the
            // photo or an earlier animation.
            vTheftie.setScaleType(ImageView.ScaleType.CENTER);
            vTheftie.setImageDrawable(getResources().getDrawable(R.drawable.img_theftie_wait_animation));
            ((AnimationDrawable) vTheftie.getDrawable()).start();
        }
    }
}
