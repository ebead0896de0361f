/*
 * Combines a circular progress ring and a round action button in one FrameLayout, colours both
 * from a ButtonTheme, and can pulse them in a repeating idle animation. Construction inflates and
 * binds the children, reads the XML text and start angle, then builds the default theme from the
 * context theme. The shouldAnimate flag records whether a pulse is wanted. Layout, attach and
 * power-save broadcasts all feed back into startAnimation through restartAnimationIfNeeded. Detach
 * pauses the pulse but keeps that wish, while release clears it. Clicks on the inner button are
 * reported to the listener set on this view.
 */
package com.avast.android.ui.view.maintile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DensityUtils;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import com.avast.android.ui.view.BaseProgressCircle;

public class MainProgressButton extends FrameLayout {


    /**
     * Both children are assigned by ButterKnife in initViews and are package-private so the
     * binding class can set them; they must exist in the inflated layout.
     */
    @BindView(R.id.main_progress_button_progress)
    BaseProgressCircle mProgressView;

    @BindView(R.id.main_progress_button_button)
    MainActionButton mActionButton;

    /**
     * Themes keyed by status for selectButtonTheme. It stays empty until setButtonThemes is
     * called, so selection is ignored before then. It is initialised inline, so it exists before
     * the constructor body runs.
     */
    private final ArrayMap<Integer, ButtonTheme> buttonThemes = new ArrayMap<>();

    /**
     * Reference size and button size in pixels, from 180 and 136 dp; onMeasure uses only their
     * ratio. They are assigned after initViews, readAttributes and loadTheme, none of which read
     * them.
     */
    private final int baseSize;
    private final int actionSize;

    /**
     * Kept here rather than on the FrameLayout because setOnClickListener is overridden; it is
     * invoked from the action button's callback.
     */
    private View.OnClickListener clickListener;
    /**
     * Non-null while a pulse cycle is scheduled or running, which is what isAnimating reports.
     */
    private AnimatorSet animatorSet;

    /**
     * Default theme resolved from the context theme; setButtonThemes reuses it when given no
     * themes.
     */
    private ButtonTheme theme;

    /**
     * Whether the caller asked for the pulse. It survives detach and power-save pauses so the
     * pulse can resume.
     */
    private boolean shouldAnimate;
    /**
     * Tells the end listener not to loop after a cancel.
     */
    private boolean animationCancelled;

    /**
     * Null before Lollipop, which turns off the power-save check in startAnimation.
     */
    private PowerManager powerManager;

    private PowerSaveReceiver powerSaveReceiver;

    /**
     * Prevents registering twice and prevents unregistering a receiver that is not registered,
     * which the platform rejects with an exception.
     */
    private boolean receiverRegistered;

    public MainProgressButton(final Context context) {
        this(context, null);
    }

    public MainProgressButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the views must be bound before readAttributes and loadTheme push text, angle
     * and colours into them.
     */
    public MainProgressButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(context, attrs);
        loadTheme(context);

        baseSize = DensityUtils.dpToPx(context, 180);
        actionSize = DensityUtils.dpToPx(context, 136);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainProgressButton(final Context context, final AttributeSet attrs, final int defStyleAttr,
                              final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        readAttributes(context, attrs);
        loadTheme(context);

        baseSize = DensityUtils.dpToPx(context, 180);
        actionSize = DensityUtils.dpToPx(context, 136);
    }

    private void initViews(final Context context) {
        inflate(context, R.layout.ui_view_main_progress_button, this);
        ButterKnife.bind(this);

        // the progress view must not take clicks
        mProgressView.setClickable(false);

        // Reports the inner button's click as a click on this view, so listeners see
        // MainProgressButton as the source. With no listener set, the click does nothing.
        mActionButton.setButtonOnClickListener(new MainActionButton.ButtonClickListener() {
            @Override
            public void onButtonClick(final MainActionButton button) {
                if (clickListener != null) {
                    clickListener.onClick(MainProgressButton.this);
                }
            }
        });
    }

    /**
     * Builds the default ButtonTheme from six theme attributes and applies it. It also fetches the
     * PowerManager and resets shouldAnimate.
     */
    private void loadTheme(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }
        shouldAnimate = false;

        // One TypedValue is reused, so each colour is copied out of data right after its resolve,
        // before the next call overwrites it.
        final TypedValue typedValue = new TypedValue();

        context.getTheme().resolveAttribute(R.attr.uiMainProgressButtonProgressBackground, typedValue, true);
        final int progressBackgroundColor = typedValue.data;

        context.getTheme().resolveAttribute(R.attr.uiMainProgressButtonPrimaryProgressColor, typedValue, true);
        final int primaryProgressColor = typedValue.data;

        context.getTheme().resolveAttribute(R.attr.uiMainProgressButtonSecondaryProgressColor, typedValue, true);
        final int secondaryProgressColor = typedValue.data;

        context.getTheme().resolveAttribute(R.attr.uiMainActionButtonStartColor, typedValue, true);
        final int buttonStartColor = typedValue.data;

        context.getTheme().resolveAttribute(R.attr.uiMainActionButtonCenterColor, typedValue, true);
        final int buttonCenterColor = typedValue.data;

        context.getTheme().resolveAttribute(R.attr.uiMainActionButtonEndColor, typedValue, true);
        final int buttonEndColor = typedValue.data;

        theme = new ButtonTheme(primaryProgressColor, secondaryProgressColor, progressBackgroundColor,
                buttonStartColor, buttonCenterColor, buttonEndColor);

        setButtonTheme(theme);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        // The TypedArray must be recycled once both values are read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_MainProgressButton);

        // A string resource id takes precedence; otherwise the attribute is read as a literal
        // string, which is null when the attribute is not set.
        final int textRes = a.getResourceId(R.styleable.UI_MainProgressButton_uiMainProgressButtonText, -1);
        if (textRes != -1) {
            mActionButton.setText(textRes);
        } else {
            mActionButton.setText(a.getString(R.styleable.UI_MainProgressButton_uiMainProgressButtonText));
        }

        // Defaults to 270 degrees when the attribute is absent.
        final float startAngle = a.getFloat(R.styleable.UI_MainProgressButton_uiMainProgressStartAngle, 270f);
        mProgressView.setStartAngle(startAngle);

        a.recycle();
    }

    public void setButtonText(final CharSequence text) {
        mActionButton.setText(text);
    }

    public void setButtonText(final int textRes) {
        mActionButton.setText(textRes);
    }

    public CharSequence getButtonText() {
        return mActionButton.getText();
    }

    /**
     * The size is always read as sp.
     */
    public void setButtonTextSize(final float textSize) {
        mActionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setMainButtonAllCaps(boolean allCaps) {
        mActionButton.setSupportAllCaps(allCaps);
    }

    public void setStartAngle(final float startAngle) {
        mProgressView.setStartAngle(startAngle);
    }

    public void setInvertPrimaryArcDirection(boolean invertPrimary) {
        mProgressView.setInvertPrimaryArcDirection(invertPrimary);
    }

    public void setInvertSecondaryArcDirection(boolean invertSecondary) {
        mProgressView.setInvertSecondaryArcDirection(invertSecondary);
    }

    public void setPrimaryProgress(final float progress) {
        mProgressView.setPrimaryProgress(progress);
    }

    public float getPrimaryProgress() {
        return mProgressView.getPrimaryProgress();
    }

    public float getSecondaryProgress() {
        return mProgressView.getSecondaryProgress();
    }

    public void setSecondaryProgress(final float progress) {
        mProgressView.setSecondaryProgress(progress);
    }

    /**
     * When animated is true, the progress view's own animation is used; when false, the value is
     * set at once.
     */
    public void setPrimaryProgressAnimated(final float progress, final boolean animated) {
        if (animated) {
            mProgressView.animatePrimaryProgress(progress);
        } else {
            mProgressView.setPrimaryProgress(progress);
        }
    }

    /**
     * Schedules one pulse cycle. After a 3000 ms delay, the button grows to 1.1x over 1000 ms and
     * shrinks back in 200 ms. Then the ring grows to 1.03x and back, 100 ms each, for 4400 ms in
     * total. When the set ends normally, its listener calls startAnimation again, so the cycle
     * repeats until stopped. NewApi is suppressed because isPowerSaveMode is reached only when
     * powerManager was set on Lollipop or later.
     */
    @SuppressLint("NewApi")
    public void startAnimation() {
        // Cancels any running cycle first, so two AnimatorSets never drive the same scales. This
        // also clears shouldAnimate, which is set back on the next line.
        stopAnimation();

        shouldAnimate = true;
        animationCancelled = false;

        // In power-save mode nothing is scheduled, but shouldAnimate stays true, so
        // PowerSaveReceiver can start the pulse when the mode changes. If power-save turns on
        // mid-cycle, the receiver's call returns here after stopAnimation has already reset the
        // scales.
        if (powerManager != null && powerManager.isPowerSaveMode()) {
            return;
        }

        // Pivots are centred from the current sizes, which are 0 before layout; onLayout restarts
        // the animation so they are recomputed.
        mActionButton.setPivotX(mActionButton.getWidth() / 2f);
        mActionButton.setPivotY(mActionButton.getHeight() / 2f);
        mProgressView.setPivotX(mProgressView.getWidth() / 2f);
        mProgressView.setPivotY(mProgressView.getHeight() / 2f);

        final ValueAnimator buttonUpAnimator = ValueAnimator.ofFloat(1f, 1.1f);
        buttonUpAnimator.addUpdateListener(actionScaleListener);
        buttonUpAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        buttonUpAnimator.setDuration(1000);
        final ValueAnimator buttonDownAnimator = ValueAnimator.ofFloat(1.1f, 1f);
        buttonDownAnimator.addUpdateListener(actionScaleListener);
        buttonDownAnimator.setInterpolator(new AccelerateInterpolator());
        buttonDownAnimator.setDuration(200);

        final ValueAnimator progressUpAnimator = ValueAnimator.ofFloat(1f, 1.03f);
        progressUpAnimator.addUpdateListener(progressScaleListener);
        progressUpAnimator.setInterpolator(new LinearInterpolator());
        progressUpAnimator.setDuration(100);
        final ValueAnimator progressDownAnimator = ValueAnimator.ofFloat(1.03f, 1f);
        progressDownAnimator.addUpdateListener(progressScaleListener);
        progressDownAnimator.setInterpolator(new LinearInterpolator());
        progressDownAnimator.setDuration(100);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(buttonUpAnimator, buttonDownAnimator, progressUpAnimator, progressDownAnimator);
        animatorSet.setStartDelay(3000);
        // onAnimationEnd also fires when the set is cancelled. The animationCancelled flag keeps a
        // cancelled set from restarting itself.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                if (!animationCancelled) {
                    startAnimation();
                }
            }
        });

        animatorSet.start();
    }

    public void stopAnimation() {
        stopAnimationAndReset(true);
    }

    /**
     * With clearAnimation false (detach), the pulse pauses but shouldAnimate is kept for a later
     * restart; with true, the request is also forgotten. Scales go back to 1 so an interrupted
     * pulse leaves no view enlarged.
     */
    private void stopAnimationAndReset(boolean clearAnimation) {
        if (clearAnimation) {
            shouldAnimate = false;
        }
        // Must be set before cancel(), because cancelling can invoke the end listener that checks
        // this flag.
        animationCancelled = true;

        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }

        mActionButton.setScaleX(1f);
        mActionButton.setScaleY(1f);

        mProgressView.setScaleX(1f);
        mProgressView.setScaleY(1f);
    }

    public boolean isAnimating() {
        return (animatorSet != null);
    }

    /**
     * Replaces the whole theme table. With entries, the entry at index 0 (per keyAt) is applied at
     * once. With null or empty input, the default theme is stored under key 0 and applied, so the
     * table is never empty afterwards. Example: after passing {2: red, 5: green},
     * selectButtonTheme(5) switches to green and selectButtonTheme(3) keeps the current theme.
     */
    public void setButtonThemes(final ArrayMap<Integer, ButtonTheme> buttonThemes) {
        this.buttonThemes.clear();

        if (buttonThemes != null && buttonThemes.size() > 0) {
            this.buttonThemes.putAll((SimpleArrayMap<Integer, ButtonTheme>) buttonThemes);
            setButtonTheme(this.buttonThemes.get(this.buttonThemes.keyAt(0)));
        } else {
            this.buttonThemes.put(0, theme);
            setButtonTheme(theme);
        }
    }

    /**
     * Unknown statuses, and any call before setButtonThemes, leave the current theme unchanged.
     */
    public void selectButtonTheme(final Integer status) {
        if (buttonThemes.isEmpty()) {
            return;
        }

        if (buttonThemes.containsKey(status)) {
            setButtonTheme(buttonThemes.get(status));
        }
    }

    /**
     * The ring takes the three progress colours, and the action button receives the whole theme
     * for its gradient; buttonTheme must not be null.
     */
    public void setButtonTheme(final ButtonTheme buttonTheme) {
        mProgressView.setPrimaryColor(buttonTheme.getPrimaryColor());
        mProgressView.setSecondaryColor(buttonTheme.getSecondaryColor());
        mProgressView.setBackgroundContourColor(buttonTheme.getBackgroundColor());

        mActionButton.setButtonTheme(buttonTheme);
    }

    public void setActionButtonGroup(final ViewGroup actionButtonGroup) {
        mActionButton.setButtonGroup(actionButtonGroup);
    }

    public void resetButton() {
        mActionButton.resetButton();
    }

    /**
     * Final teardown: stops and forgets the pulse, releases the button, and drops the receiver. A
     * later attach would create and register a fresh receiver.
     */
    public void release() {
        stopAnimationAndReset(true);
        mActionButton.release();
        unregisterPowerSaveReceiver();
        powerSaveReceiver = null;
    }

    public void refresh() {
        mActionButton.refresh();
    }

    /**
     * Does not call super, so this layout is not made clickable itself; only the action button
     * triggers the listener.
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        clickListener = l;
    }

    /**
     * FrameLayout measures normally first. The action button is then re-measured as a square of
     * actionSize scaled by the smaller side divided by baseSize. Example: with baseSize 360 px,
     * actionSize 272 px and a 300 x 450 measure, scale is 300/360 = 0.833 and the button gets 226
     * px (272 x 0.833 = 226.7, truncated).
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        int dimen = (height < width) ? height : width;

        float scale = dimen / (float) baseSize;

        final int newSize = (int) (actionSize * scale);

        // measure action button manually
        mActionButton.measure(View.MeasureSpec.makeMeasureSpec(newSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(newSize, View.MeasureSpec.EXACTLY));
    }

    /**
     * Restarts the pulse on every layout while it is requested, so the pivots use laid-out sizes;
     * each restart also restarts the 3000 ms delay.
     */
    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        restartAnimationIfNeeded();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the button already has a size, the pulse resumes now; otherwise the next onLayout
        // resumes it.
        if (mActionButton.getWidth() > 0 && mActionButton.getHeight() > 0) {
            restartAnimationIfNeeded();
        }
        registerPowerSaveReceiver();
    }

    private void restartAnimationIfNeeded() {
        if (shouldAnimate) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pauses without clearing shouldAnimate so reattaching resumes. The receiver is removed so
        // the application context no longer holds this view.
        stopAnimationAndReset(false);
        unregisterPowerSaveReceiver();
        super.onDetachedFromWindow();
    }

    /**
     * Applies the animated value to both axes, so the button scales evenly about its centred
     * pivot.
     */
    private final ValueAnimator.AnimatorUpdateListener actionScaleListener
            = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            final Float value = (Float) animation.getAnimatedValue();
            mActionButton.setScaleX(value);
            mActionButton.setScaleY(value);
        }
    };

    private final ValueAnimator.AnimatorUpdateListener progressScaleListener
            = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            final Float value = (Float) animation.getAnimatedValue();
            mProgressView.setScaleX(value);
            mProgressView.setScaleY(value);
        }
    };

    /**
     * Lollipop and later only, matching the power-save broadcast. It registers on the application
     * context so unregisterPowerSaveReceiver uses the same context.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void registerPowerSaveReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !receiverRegistered) {
            if (powerSaveReceiver == null) {
                powerSaveReceiver = new PowerSaveReceiver();
            }
            getContext().getApplicationContext().registerReceiver(powerSaveReceiver,
                    new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
            receiverRegistered = true;
        }
    }

    private void unregisterPowerSaveReceiver() {
        if (receiverRegistered) {
            getContext().getApplicationContext().unregisterReceiver(powerSaveReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Handles only power-save changes. restartAnimationIfNeeded starts the pulse when the mode
     * turns off, or leaves it stopped through startAnimation's early return when the mode turns
     * on.
     */
    private class PowerSaveReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null) {
                final String action = intent.getAction();
                if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(action)) {
                    restartAnimationIfNeeded();
                }
            }
        }
    }
}
