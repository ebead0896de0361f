/*
 * Runs a five-page swipeable promotion screen that offers an upgrade or lets the user continue
 * with ads. The pages come from FeaturePagerAdapter, but the title, description, icon and gradient
 * background sit outside the pager. A page-change listener keeps them in step with the swipe. On
 * first show, an intro animation slides the views in while a touch overlay blocks input. A back
 * press first shows an exit dialog, and only the second press is let through; wasDialogShown
 * survives rotation through the saved state. The fragment closes itself when licensed (onStart),
 * when the helper can't show the interstitial (onResume), on Continue, or when the exit dialog is
 * confirmed.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorTransitionDrawable;
import com.obvivik.tablet.billing.DensityUtils;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelper;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.view.SimpleViewPagerIndicator;
import com.avast.android.ui.dialogs.DialogFactory;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.inject.Inject;

public class PaginatedPromoMainFragment extends BaseFragment implements DialogResultListener {
    /**
     * Tag looked up before showing the exit dialog so that a second copy is not stacked.
     */
    private static final String DIALOG_TAG_EXIT_DIALOG = "exit_dialog";
    private static final String KEY_WAS_DIALOG_SHOWN = "was_dialog_shown";
    /**
     * Passed both to the helper and to the dialog as its target request code, and matched again in
     * onPositiveButtonClicked.
     */
    private static final int REQUEST_CODE_EXIT = 1;

    /**
     * Created in onCreate and used by the buttons, the back press, the lifecycle checks and the
     * privacy text, so it must exist before onViewCreated.
     */
    private InterstitialRemoveAdsHelper removeAdsHelper;

    /**
     * Read once in onCreate and used as the off-screen distance for the intro slides and the swipe
     * translation of the icon.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields are
     * null, which is why the animation end listeners check for null.
     */
    private Unbinder unbinder;

    @Inject
    Lazy<InterstitialRemoveAdsHelperFactory> mInterstitialRemoveAdsHelperFactory;

    @Inject
    Lazy<LicenseStatus> mLicenseCheckHelper;

    @BindView(R.id.promo_touch_overlay)
    View mTouchOverlay;

    @BindView(R.id.promo_viewpager)
    PaginatedPromoViewPager mViewPager;

    @BindView(R.id.promo_viewpager_indicator)
    SimpleViewPagerIndicator mViewPagerIndicator;

    @BindView(R.id.txt_interstitial_remove_ads_title)
    TextView mTitle;

    @BindView(R.id.txt_interstitial_remove_ads_desc)
    TextView mDescription;

    @BindView(R.id.promo_icon_background)
    View mIconBackground;

    @BindView(R.id.promo_icon_background_mask)
    View mIconBackgroundMask;

    @BindView(R.id.promo_icon)
    ImageView mIcon;

    @BindView(R.id.txt_promo_privacy_policy)
    TextView mPrivacyPolicy;

    @BindView(R.id.promo_buttons_container)
    ViewGroup mButtonsContainer;

    @BindView(R.id.btn_interstitial_remove_ads)
    Button mUpgradeButton;

    @BindView(R.id.btn_interstitial_remove_ads_continue)
    Button mContinueButton;

    /**
     * Created in onViewCreated; the page listener returns early while it is null.
     */
    private FeaturePagerAdapter pagerAdapter;

    /**
     * Background of mIconBackground; it holds the current page's gradient and blends toward target
     * colors as progress goes from 0 to 1.
     */
    private ColorTransitionDrawable progressDrawable;

    // internal state to avoid going back twice
    private boolean wasDialogShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = DensityUtils.getScreenWidth(getContext());
        screenHeight = DensityUtils.getScreenHeight(getContext());

        // onCreate relies on the injected factory already being set, because it builds the helper
        // here.
        removeAdsHelper = mInterstitialRemoveAdsHelperFactory.get().createHelper(REQUEST_CODE_EXIT, getFeatureName());
        if (savedInstanceState != null) {
            // Restoring the flag means a back press after rotation is treated as the second one,
            // so the dialog is not shown again.
            wasDialogShown = savedInstanceState.getBoolean(KEY_WAS_DIALOG_SHOWN);
        }
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paginated_promo_main, container, false);

        // Fills the @BindView fields from the inflated layout; onViewCreated uses them straight
        // away.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // pad title
        if (ToolbarUtils.hasTranslucentStatusBar(getActivity().getWindow())
                || ToolbarUtils.hasTransparentStatusBar(getActivity().getWindow())) {
            ToolbarUtils.addStatusBarPadding(mTitle);
        }

        pagerAdapter = new FeaturePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        // The indicator is tied to the pager after the adapter is set, and the custom listener is
        // added after that.
        mViewPagerIndicator.setViewPager(mViewPager);
        setupPageListener();

        progressDrawable = new ColorTransitionDrawable();
        ViewCompat.setBackground(mIconBackground, progressDrawable);
        mIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.ui_white));

        mUpgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the helper; the fragment stays open, and a later license check in
                // onStart closes it.
                removeAdsHelper.onRemoveAdsTapped("FIRST_RUN_FEATURES", null, null, false);
            }
        });

        mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The helper is told first and then the fragment closes, the same sequence used
                // when the exit dialog is confirmed.
                removeAdsHelper.onContinueWithAds(false);
                closeFragment();
            }
        });

        // savedInstanceState is null only on the first creation, so a rotation skips the intro and
        // leaves the views in their resting positions.
        if (savedInstanceState == null) {
            // animate the layout only on 1st show, not when screen rotates
            rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // animate in once the view is about to be drawn
                    rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The listener removes itself first, so the intro runs exactly once; returning
                    // true lets this frame draw.
                    animateIntro();
                    return true;
                }
            });
        } else {
            // on rotate remove the touch overlay
            mTouchOverlay.setVisibility(View.GONE);
        }

        setupPrivacyPolicy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across rotation so the two-step back behaviour survives configuration changes.
        outState.putBoolean(KEY_WAS_DIALOG_SHOWN, wasDialogShown);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Results with any other request code are ignored.
        if (requestCode == REQUEST_CODE_EXIT) {
            removeAdsHelper.onContinueWithAds(false);
            closeFragment();
        }
    }

    private void setupPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // animating becomes true on the first scroll callback and stays true, so every later
            // callback takes the tracking path below; selectedPosition is the last selected page;
            // lastOffsetPosition is the page whose colors were last set as the target.
            private boolean animating = false;
            private int selectedPosition = 0;
            private int lastOffsetPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pagerAdapter == null) {
                    // the fragment may be detaching while scroll callbacks still arrive
                    return;
                }
                if (!animating) {
                    // starting user drag, start animation
                    animating = true;
                    // Copied into a final local so the posted Runnable can read it.
                    final int pagePosition = position;
                    // post the page change
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                PromoPage page = pagerAdapter.getPage(pagePosition);
                                if (page != null) {
                                    mTitle.setText(page.getTitle());
                                    mDescription.setText(page.getDescription());
                                    mIcon.setImageDrawable(DrawableLoader.getDrawable(mIcon.getContext(), page.getIconRes()));
                                    // update progress drawable gradient when we swiped to new position
                                    progressDrawable.setColors(page.getGradientColors());
                                    progressDrawable.setProgress(0f);
                                }
                            }
                        }
                    });
                    // The first callback only loads content and does not move anything.
                    return;
                }

                // Works out which page the swipe is heading to. Example with selectedPosition 1:
                // dragging toward page 2 reports position 1 with the offset rising from 0 to 1, so
                // position becomes 2 and the direction is -1, and the icon moves left by
                // screenWidth*offset. Dragging back toward page 0 reports position 0 with the
                // offset falling from 1, so the offset is flipped to grow from 0 to 1 and the
                // direction is +1, and the icon moves right. Any other case resets everything to
                // 0.
                int dragDirection = 0;
                if (position == selectedPosition) {
                    // moving left
                    dragDirection = -1;
                    position++;
                } else if (position < selectedPosition) {
                    // moving right, gradually hide icon
                    positionOffset = 1 - positionOffset;
                    dragDirection = 1;
                } else {
                    // default animation
                    position = 0;
                    positionOffset = 0;
                    dragDirection = 0;
                }

                mIcon.setTranslationX(screenWidth * positionOffset * dragDirection);

                float alpha;
                // Text fades out during the first half of the swipe: an offset of 0.25 gives an
                // alpha of 1 - 0.25/0.5 = 0.5, and any offset of 0.5 or more gives 0.
                if (positionOffset >= 0.5f) {
                    alpha = 0f;
                } else if (positionOffset <= 0) {
                    alpha = 1f;
                } else {
                    alpha = 1f - positionOffset / 0.5f;
                }

                mTitle.setAlpha(alpha);
                mDescription.setAlpha(alpha);

                // Target colors are fetched only when the destination page changes, not on every
                // scroll frame; lastOffsetPosition starts at 0.
                if (lastOffsetPosition != position) {
                    // we reached the next/previous screen in swipe direction, update colors
                    PromoPage page = pagerAdapter.getPage(position);
                    if (page != null) {
                        progressDrawable.setTargetColors(page.getGradientColors());
                    }
                }

                // Progress equals the swipe fraction, so the background blend follows the finger.
                progressDrawable.setProgress(positionOffset);

                lastOffsetPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter == null) {
                    // the fragment may be detaching
                    return;
                }

                // page selected, just update icon and title and run a simple animation
                PromoPage page = pagerAdapter.getPage(position);
                // setColors plus a progress of 0 resets the blend to the selected page's gradient.
                if (page != null) {
                    mTitle.setText(page.getTitle());
                    mDescription.setText(page.getDescription());
                    mIcon.setTranslationX(0f); // we have animated icon off-screen during transition, reset its position
                    mIcon.setImageResource(page.getIconRes());
                    progressDrawable.setColors(page.getGradientColors());
                    progressDrawable.setProgress(0f);
                }

                // The new text starts off-screen on the side it comes from and slides to 0; when
                // the position is unchanged no offset is set, so the animation has nothing to
                // move.
                if (animating) {
                    if (position > selectedPosition) {
                        // we are moving forward and means we can animate in
                        mTitle.setTranslationX(screenWidth);
                        mDescription.setTranslationX(screenWidth);
                    } else if (position < selectedPosition) {
                        // moving backward
                        mTitle.setTranslationX(-screenWidth);
                        mDescription.setTranslationX(-screenWidth);
                    }

                    // The description follows the title 100 ms later, giving a staggered entry.
                    mTitle.animate()
                        .translationX(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300);
                    mDescription.animate()
                        .translationX(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .setStartDelay(100);
                }

                // Read by the next onPageScrolled and onPageSelected to decide the direction.
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // if the user is changing page, enable hardware acceleration for the title and description views, disable it when idle
                int layerType = state == ViewPager.SCROLL_STATE_IDLE ? View.LAYER_TYPE_NONE : View.LAYER_TYPE_HARDWARE;
                mTitle.setLayerType(layerType, null);
                mDescription.setLayerType(layerType, null);
            }
        });
    }

    /**
     * The intro runs in stages. The background, mask and (after 100 ms) buttons slide up from
     * below. When the background finishes, the icon, title and description slide in. When the
     * description finishes, the touch overlay is hidden and the indicator fades in.
     */
    private void animateIntro() {
        // set everything to start position
        mIcon.setTranslationX(screenWidth / 2f);
        mIconBackground.setTranslationY(screenHeight);
        mIconBackgroundMask.setTranslationY(screenHeight);
        mTitle.setTranslationX(screenWidth);
        mDescription.setTranslationX(screenWidth);
        // A hardware layer is used while the indicator fades; the final listener sets it back to
        // LAYER_TYPE_NONE.
        mViewPagerIndicator.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mViewPagerIndicator.setAlpha(0f);

        // Each stage starts from the previous stage's end listener; these callbacks can arrive
        // after onDestroyView, so they check for null fields.
        mIconBackground.animate()
            .translationY(0f)
            .setInterpolator(new DecelerateInterpolator())
            .setDuration(300)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mIcon == null) {
                        // fragment was closed
                        return;
                    }

                    mIcon.animate()
                        .translationX(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300);
                    mTitle.animate()
                        .translationX(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300);
                    mDescription.animate()
                        .translationX(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .setStartDelay(100)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (mTouchOverlay == null) {
                                    // fragment was closed
                                    return;
                                }

                                // this is the last animation visible to the user, once finished remove the touch overlay (block the input only when animating)
                                mTouchOverlay.setVisibility(View.GONE);
                                mViewPagerIndicator.animate()
                                    .alpha(1f)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            if (mViewPagerIndicator != null) {
                                                // the view pager animation finished, disable hw accel again
                                                mViewPagerIndicator.setLayerType(View.LAYER_TYPE_NONE, null);
                                            }
                                        }
                                    });
                            }
                        });
                }
            });

        mIconBackgroundMask.animate()
            .translationY(0f)
            .setInterpolator(new DecelerateInterpolator())
            .setDuration(300);

        // The buttons start a full screen height below and arrive 100 ms after the background.
        mButtonsContainer.setTranslationY(screenHeight);
        mButtonsContainer.animate()
            .translationY(0f)
            .setInterpolator(new DecelerateInterpolator())
            .setDuration(300)
            .setStartDelay(100);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Checked on every start, so a purchase made elsewhere closes the screen when the user
        // returns to it.
        if (mLicenseCheckHelper.get().isLicensed()) {
            closeFragment();
        }
    }

    @Override
    protected void trackScreen() {
        // don't track when licensed
        if (mLicenseCheckHelper.get().isLicensed()) {
            return;
        } else {
            // Only unlicensed users are tracked, and only they report the interstitial as shown to
            // the helper.
            super.trackScreen();
            removeAdsHelper.onShown(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, after the license check in onStart.
        if (!removeAdsHelper.canShowInterstitial()) {
            // if we can't show interstitial, automatically continue with ads
            closeFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Called before unbind, so the animators are stopped while the bound views are still set.
        cancelAnimations();

        // Detaches the indicator from the pager before the view fields are cleared.
        mViewPagerIndicator.clearViewPager();

        unbinder.unbind();
    }

    private void cancelAnimations() {
        mTitle.animate().cancel();
        mDescription.animate().cancel();
        mIcon.animate().cancel();
        mIconBackground.animate().cancel();
        mIconBackgroundMask.animate().cancel();
    }

    @Override
    public boolean consumesBackPress() {
        // The first press shows the dialog and consumes the press; the second press notifies the
        // helper and defers to the base class.
        if (wasDialogShown) {
            // don't consume the second back press
            removeAdsHelper.onCloseOrRate(false);
            return super.consumesBackPress();
        } else {
            // consume the back press and show the exit dialog
            showExitDialog();
            wasDialogShown = true;
            removeAdsHelper.onExitDialogShown();
            return true;
        }
    }

    private void showExitDialog() {
        if (requireFragmentManager().findFragmentByTag(DIALOG_TAG_EXIT_DIALOG) == null) {
            // The dialog text is formatted with the Continue button label, so the message names
            // the button it offers.
            String desc = getContext().getString(R.string.promo_screen_ensure_dialog_description,
                getContext().getString(R.string.promo_screen_continue_with_ads_button));
            // setTargetFragment with REQUEST_CODE_EXIT routes the result back to this fragment,
            // where onPositiveButtonClicked matches that code.
            DialogFactory.createBuilder(getContext(), getFragmentManager())
                .setTitle(R.string.promo_screen_ensure_dialog_title)
                .setMessage(desc)
                .setPositiveButton(R.string.promo_screen_continue_with_ads_button)
                .setNegativeButton(R.string.promo_screen_ensure_dialog_exit_button)
                .setTargetFragment(this, REQUEST_CODE_EXIT)
                .show();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPrivacyPolicy() {
        mPrivacyPolicy.setText(removeAdsHelper.buildPrivacyPolicyText(getActivity()));
        // LinkMovementMethod makes the link spans in the privacy text respond to taps.
        mPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // avoid highlighting clicked text
        mPrivacyPolicy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressFBWarnings("BC_UNCONFIRMED_CAST")
            public boolean onTouch(View v, MotionEvent event) {
                // The event goes to the TextView first so the link still fires; the selection is
                // cleared afterwards so the tapped link is not left highlighted.
                boolean res = ((TextView) v).onTouchEvent(event);
                Selection.removeSelection((Spannable) ((TextView) v).getText());
                return res;
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "ADS_INTERSTITIAL";
    }

    private String getFeatureName() {
        return "first_run_feature_pagination_02";
    }

    /**
     * Positions 0 to 4 map to the five pages; any other position falls back to the intro page, and
     * getCount keeps the pager within that range.
     */
    private static class FeaturePagerAdapter extends PromoPagerAdapter {

        public FeaturePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected PromoPage createPage(int position) {
            switch (position) {
                case 1:
                    return new AntitheftPromoPage();
                case 2:
                    return new AppLockingPromoPage();
                case 3:
                    return new PhotoVaultPromoPage();
                case 4:
                    return new VpnPromoPage();
                case 0:
                default:
                    return new IntroPromoPage();
            }
        }

        @Override
        public int getCount() {
            return 5;
        }
    }
}
