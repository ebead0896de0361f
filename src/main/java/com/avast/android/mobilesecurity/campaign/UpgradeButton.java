/*
 * Compound upgrade button made of an inner non-clickable Button, an optional discount icon and a
 * one-shot pop animation. Each constructor inflates the layout and caches the child views.
 * updateUpgradeIcon shows or hides the icon and adjusts the button's right margin and padding.
 * onAttachedToWindow starts the pop only if setShouldPop(true) came first and the remote config
 * selects the popping variant. cancelPopAnimation stops it, the cancel listener resets the scale,
 * and getPurchaseOrigin reports which variant is active.
 */
package com.avast.android.mobilesecurity.campaign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvivik.tablet.R;
import android.support.v7.content.res.AppCompatResources;

/**
 * Handles campaign logic for upgrade button.
 */
public class UpgradeButton extends FrameLayout {

    private Button upgradeButton;
    private ImageView upgradeIcon;
    /**
     * Read only in onAttachedToWindow, so setShouldPop must be called before the view is attached
     * to have any effect.
     */
    private boolean shouldPop = false;
    /**
     * Holds the running pop so cancelPopAnimation can stop it. It is null when no pop was started
     * or after a cancel.
     */
    private AnimatorSet popAnimator;

    /**
     * Shared by the scale-up and scale-down animators. It applies the animated factor to both
     * axes, so the button grows evenly, and invalidates this container to redraw.
     */
    private final ValueAnimator.AnimatorUpdateListener scaleUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float scale = (float) valueAnimator.getAnimatedValue();
            upgradeButton.setScaleX(scale);
            upgradeButton.setScaleY(scale);
            invalidate();
        }
    };

    public UpgradeButton(Context context) {
        this(context, null);
    }

    public UpgradeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UpgradeButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);
    }

    public void setShouldPop(boolean pop) {
        shouldPop = pop;
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_upgrade_button, this);

        upgradeButton = (Button) findViewById(R.id.upgrade_button);
        upgradeIcon = (ImageView) findViewById(R.id.upgrade_icon);
        // The inner Button does not consume touches, which leaves click handling to this
        // container.
        upgradeButton.setClickable(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isShown requires this view and all its ancestors to be visible, so a hidden button never
        // pops.
        if (isShown() && shouldPop) {
            startPopAnimation();
        }
    }


    public void updateUpgradeIcon(boolean twoPercentOff) {
        int iconResId = FirstRunCampaign.getIconResId(twoPercentOff);

        // A value of -1 from FirstRunCampaign.getIconResId means there is no icon. The icon is
        // then hidden, the margin is cleared and the right padding is set to the left padding,
        // which makes the button symmetric.
        if (iconResId != -1) {
            int buttonPaddingRight = getResources().getDimensionPixelSize(R.dimen.upgrade_button_padding_right);
            int buttonMarginRight = getResources().getDimensionPixelSize(R.dimen.upgrade_button_margin_right);
            upgradeIcon.setVisibility(VISIBLE);
            upgradeIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), iconResId));
            setButtonRightMargin(buttonMarginRight);
            setButtonRightPadding(buttonPaddingRight);

        } else {
            upgradeIcon.setVisibility(GONE);
            setButtonRightMargin(0);
            setButtonRightPadding(upgradeButton.getPaddingLeft());
        }
    }

    private void startPopAnimation() {
        // The pop runs only for campaign index 0 and only when the remote upgrade_button_test
        // value is popping_upgrade_button. The default value, static_upgrade_button, skips it.
        if(FirstRunCampaign.getCampaignIndex() != 0) {
            return;
        }

        String active = com.avast.android.shepherd2.Shepherd2Client.getConfig().getString("common", "upgrade_button_test", "static_upgrade_button");

        if(!"popping_upgrade_button".equals(active)) {
            return;
        }

        popAnimator = new AnimatorSet();
        // Worked timing: after a 1000 ms delay the button grows from 1.0 to 1.13 over 200 ms and
        // shrinks back over another 200 ms. The pop ends about 1.4 s after start, with the button
        // at its normal size.
        ValueAnimator scaleUp = ValueAnimator.ofFloat(1f, 1.13f);
        scaleUp.addUpdateListener(scaleUpdateListener);
        scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleUp.setDuration(200l);

        ValueAnimator scaleDown = ValueAnimator.ofFloat(1.13f, 1f);
        scaleDown.addUpdateListener(scaleUpdateListener);
        scaleDown.setInterpolator(new AccelerateInterpolator());
        scaleDown.setDuration(200l);

        popAnimator.setStartDelay(1000l);
        popAnimator.playSequentially(scaleUp, scaleDown);
        popAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                upgradeButton.setScaleX(1);
                upgradeButton.setScaleY(1);
                invalidate();
            }
        });
        popAnimator.start();
    }

    /**
     * Reads the same remote value as startPopAnimation. It reports the POP origin whenever the
     * popping variant is active, even if the campaign index or visibility kept the animation from
     * running.
     */
    public String getPurchaseOrigin() {
        String active = com.avast.android.shepherd2.Shepherd2Client.getConfig().getString("common", "upgrade_button_test", "static_upgrade_button");
        if(active.equals("popping_upgrade_button")) {
            return "PURCHASE_HOMESCREEN_UPGRADE_BADGE_POP";
        } else {
            return  "PURCHASE_HOMESCREEN_UPGRADE_BADGE";
        }
    }

    public void cancelPopAnimation() {
        if(popAnimator != null) {
            popAnimator.cancel();
            popAnimator = null;
        }
    }

    private void setButtonRightMargin(int marginRight) {
        MarginLayoutParams marginParams = (MarginLayoutParams) upgradeButton.getLayoutParams();

        // The end margin is set only on API 17 and above, while the right margin is always set, so
        // both fields carry the same value there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginParams.setMarginEnd(marginRight);
        }

        marginParams.rightMargin = marginRight;
    }

    private void setButtonRightPadding(int paddingRight) {
        upgradeButton.setPadding(upgradeButton.getPaddingLeft(),
                upgradeButton.getPaddingTop(),
                paddingRight,
                upgradeButton.getPaddingBottom());

        // On API 17 and above, relative padding is set as well, so the end side gets the same
        // value as the right side. The start side keeps its current value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            upgradeButton.setPaddingRelative(upgradeButton.getPaddingStart(),
                    upgradeButton.getPaddingTop(),
                    paddingRight,
                    upgradeButton.getPaddingBottom());
        }
    }
}
