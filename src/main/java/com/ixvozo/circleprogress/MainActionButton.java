/*
 * Drives a circular analyze control through two modes. In idle mode the center button and its
 * rings pulse and a click starts an action. In progress mode the button is hidden and a percentage
 * circle, a cancel button and the progress wheel are shown. A click shrinks the button and, as
 * that animation begins, switches to progress mode and starts the ring animations; listeners are
 * notified, and click listeners stay removed until resetToIdle restores them. Progress values are
 * angles from 0 to 360, shown as ceiling percentages. Pulses chain through pulseView and
 * repeatPulse while the static animationCancelled flag is false, and the wheel's completion
 * callback shrinks the rings back.
 */
package com.ixvozo.circleprogress;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * A view group with a main action button, a progress wheel and two status lines.
 * Callbacks are provided for the user clicking the button or the cancel button.
 */
public class MainActionButton extends RelativeLayout implements TileProgressWheel.OnAnimationCompleteListener,
        ProgressHost {

    /**
     * Static, so it is shared by every instance. When true, the pulse chain in pulseView and
     * repeatPulse stops once the running leg ends.
     */
    protected volatile static boolean animationCancelled = false;

    View analyzeTextView;
    View innerBackground;
    View outerBackground;
    protected View centerButton;
    protected TextView statusLineUpView;
    protected TextView statusLineDownView;
    protected ImageView buttonImage;
    protected ImageView waitAnimation;
    View hiddenWhiteCircle;
    TileProgressWheel progressWheel;
    protected RoundTextView hiddenProgressCircle;
    protected LinearLayout cancelButton;
    protected OnAnalyzeStartListener analyzeStartListener;
    protected OnMainActionListener mainActionListener;
    /**
     * Holds 0 until pulseView or repeatPulse first runs, and animatePressThenRing reads it as the
     * length of the press animation.
     */
    protected int circlesAnimationDuration;
    protected boolean numericModeOnClick;
    /**
     * A value of 0 or less is replaced with 2000 ms the next time pulseView runs.
     */
    protected int animationStartOffset;
    /**
     * Set by startRingPulses and read by resetPulseViews; pendingPulses is the delayed start of
     * the ring pulses, which resetPulseViews can still withdraw.
     */
    protected View[] pulsingViews;
    private Runnable pendingPulses;
    protected FlashBackgroundAnimationView flashView;
    protected FlashBackgroundAnimationView statusLineFlashView;

    protected ProgressAnimator progressAnimator;

    protected View automationView;

    /**
     * Cached copies of the status texts, which the getters return only when the matching TextView
     * is absent.
     */
    private String statusLineUpText = "";
    private String statusLineDownText = "";


    public MainActionButton(Context context) {
        super(context);
        initViews(context);
    }

    public MainActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation is skipped in the layout editor, so there the child fields stay null; the
        // one-argument constructor always inflates.
        if (!isInEditMode()) {
            initViews(context);
        }
    }

    public MainActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initViews(context);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private void initViews(Context context) {
        // Inflates the children into this view. Every id looked up below must exist in that
        // layout, and the casts must match the view types it declares.
        inflate(getContext(), R.layout.animation_progress_tile, this);
        progressWheel = (TileProgressWheel) findViewById(R.id.progress_wheel);
        // Runs once after layout so the wheel can recompute its geometry, then unregisters itself.
        // Before API 16, only the older removal method name exists.
        progressWheel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (progressWheel != null) {
                    progressWheel.updateLayout();
                    progressWheel.postInvalidate();
                }
                ViewTreeObserver obs =  MainActionButton.this.getViewTreeObserver();

                if (Build.VERSION.SDK_INT < 16) {
                    obs.removeGlobalOnLayoutListener(this);
                } else {
                    obs.removeOnGlobalLayoutListener(this);
                }

            }
        });
        outerBackground = findViewById(R.id.round_outer_background);
        innerBackground = findViewById(R.id.round_inner_background);
        analyzeTextView = findViewById(R.id.analyze_textview);
        centerButton = findViewById(R.id.analyze_button);
        statusLineUpView = (TextView) findViewById(R.id.statusLineUp);
        statusLineDownView = (TextView) findViewById(R.id.statusLineDown);
        buttonImage = (ImageView) findViewById(R.id.button_image);
        cancelButton = (LinearLayout) findViewById(R.id.cancelBtn);
        waitAnimation = (ImageView) findViewById(R.id.wait_animation);
        flashView = (FlashBackgroundAnimationView) findViewById(R.id.flash_view);
        statusLineFlashView = (FlashBackgroundAnimationView) findViewById(R.id.statusLinBG);
        hiddenProgressCircle = (RoundTextView) findViewById(R.id.hidden_progress_circle);
        // Idle state: the percentage circle and the cancel button start hidden.
        hiddenProgressCircle.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);
        hiddenWhiteCircle = findViewById(R.id.hidden_white_circle);
        automationView = findViewById(R.id.automation_view);

        // Numeric mode is on by default, so a click on the center button starts the
        // press-then-ring sequence.
        setShouldChangeToNumericModeOnClicked(true);

        setTileWheelCallBack(progressWheel);

        setStatusLineUp("");
        setStatusLineDown("");

        // An id of 0 hides the button image until a real image is set.
        setButtonImage(0);
        setClickListeners();
    }

    private void setClickListeners() {
        if (centerButton != null) {
            // Fresh listener objects are created on every call; resetToIdle calls this to restore
            // the clicks that onAnalyzeClick removes.
            centerButton.setOnClickListener(new AnalyzeClickListener());
        }
        if (buttonImage != null) {
            buttonImage.setOnClickListener(new AnalyzeClickListener());
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CancelClickListener());
        }
    }

    private void clearClickListeners(View... views) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setOnClickListener(null);
            }
        }
    }

    /**
     * An id of 0 or less, or a lookup that throws, yields an empty line rather than an error.
     */
    public void setStatusLineUp(int textResId) {
        String text = "";
        if (textResId > 0) {
            try {
                text = getContext().getString(textResId);
            } catch (Exception e) {

            }

        }
        setStatusLineUp(text);
    }

    public void setStatusLineDown(int textResId) {
        String text = "";
        if (textResId > 0) {
            try {
                text = getContext().getString(textResId);
            } catch (Exception e) {

            }
        }
        setStatusLineDown(text);
    }

    /**
     * Null or empty text clears the line. The cached copy is updated only when the view exists, so
     * without a view it stays empty.
     */
    public void setStatusLineUp(final String text) {
        if (statusLineUpView != null) {
            if (text == null || text.isEmpty()) {
                statusLineUpView.setText("");
                statusLineUpText = "";
            } else {
                statusLineUpView.setText(text);
                statusLineUpText = text;
            }
        }
    }

    public void setStatusLineDown(final String text) {
        if (statusLineDownView != null) {
            if (text == null || text.isEmpty()) {
                statusLineDownView.setText("");
                statusLineDownText = "";
            } else {
                statusLineDownView.setText(text);
                statusLineDownText = text;
            }
        }
    }


    /**
     * Sets the image, the background and the text of the center button.
     */
    public void setButtonState(int buttonImageResId, int backgroundResId, int textResId, boolean resetAnimation) {
        setButtonImage(buttonImageResId);
        setButtonBackground(backgroundResId, resetAnimation);
        setButtonText(textResId);
    }

    public void setButtonImage(int buttonImageResId) {
        if (buttonImage != null) {
            if (buttonImageResId > 0) {
                buttonImage.setVisibility(View.VISIBLE);
                buttonImage.setImageResource(buttonImageResId);
            } else {
                buttonImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setButtonBackground(int backgroundResId, boolean resetAnimation) {
        if (buttonImage != null) {
            if (backgroundResId > 0) {
                buttonImage.setVisibility(View.VISIBLE);

                // Animated case: the image background is blanked and the resource is started as an
                // AnimationDrawable on waitAnimation. If the resource is not one, the cast throws
                // and is swallowed, and it remains a static background.
                if (resetAnimation) {

                    waitAnimation.setVisibility(View.VISIBLE);
                    centerButton.setVisibility(View.VISIBLE);
                    hiddenProgressCircle.setVisibility(View.INVISIBLE);
                    buttonImage.setBackgroundResource(R.drawable.empty);

                    try {
                        // if start() is called when the AnimationDrawable is already running,
                        // nothing happens.
                        if(waitAnimation != null) {
                            waitAnimation.setBackgroundResource(backgroundResId);
                            AnimationDrawable animation = (AnimationDrawable) waitAnimation.getBackground();
                            animation.start();
                        }
                    } catch (Exception e) {
                        // nothing needed
                    }
                } else {
                    // Static case: any wait animation is cleared and the resource is drawn
                    // directly behind the button image.
                    clearWaitAnimation();
                    buttonImage.setBackgroundResource(backgroundResId);

                }
            } else {
                // An id of 0 or less clears both the wait animation and the image background, and
                // hides the image.
                clearWaitAnimation();
                buttonImage.setVisibility(View.INVISIBLE);
                buttonImage.setBackgroundResource(R.drawable.empty);
            }
        }
    }

    private void clearWaitAnimation() {
        if(waitAnimation != null) {
            waitAnimation.setBackgroundResource(R.drawable.empty);
        }
    }

    /**
     * Sets the text of the center button from a string resource.
     *
     * @param buttonTextResId - the String resource id of the text; 0 or less clears the text.
     */
    public void setButtonText(int buttonTextResId) {
        String buttonText = "";
        if (buttonTextResId > 0) {
            // Unlike the status line setters, an unknown positive id is not caught here, so the
            // Resources lookup throws.
            buttonText = getContext().getResources().getString(buttonTextResId);
        }
        setButtonText(buttonText);
    }

    public void setButtonText(String buttonText) {
        if (analyzeTextView != null) {
            ((TextView) analyzeTextView).setText(buttonText);
        }
    }

    public View getCenterButton() {
        return centerButton;
    }

    public void setAnimationStartOffset(int offset) {
        animationStartOffset = offset;
    }


    public boolean isNumericModeOnClicked() {
        return numericModeOnClick;
    }

    public void setShouldChangeToNumericModeOnClicked(boolean number) {
        this.numericModeOnClick = number;
    }

    public void setFlashColor(int resID){
        if (flashView != null){
            flashView.setFlashColor(resID);
        }
        if (statusLineFlashView != null){
            statusLineFlashView.setFlashColor(resID);
        }

    }

    /**
     * Subclass hook: while it returns true, a click removes the center and image listeners, so the
     * action cannot be started twice before resetToIdle.
     */
    protected boolean canAnimateCenter() {
        return true;
    }

    /**
     * Handles a click on the center button.
     */
    public void onAnalyzeClick() {
        // Order of a click: the white circle flash, then the optional press-then-ring sequence
        // (which enters progress mode when its press begins), then the analyze listener, listener
        // removal, and finally the main action listener.
        pulseHiddenCircle();
        if (isNumericModeOnClicked()) {
            startCenterPulse();
        }
        if (analyzeStartListener != null) {
            analyzeStartListener.onAnalyzeStart();
        }
        if (canAnimateCenter()) {
            clearClickListeners(centerButton, buttonImage);
        }
        if (mainActionListener != null) {
            mainActionListener.onMainActionStart();
        }
    }

    /**
     * Handles a click on the cancel button.
     */
    private void onCancelClick() {
        pulseHiddenCircle();
        if (mainActionListener != null) {
            mainActionListener.onMainActionCancel();
        }
        // After one cancel the button stops reacting until attachCancelListener or resetToIdle
        // installs a listener again.
        clearClickListeners(cancelButton);
    }

    public void attachCancelListener() {
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CancelClickListener());
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void revealCenterButton() {
        if (centerButton != null) {
            // resetToIdle runs first, so the reveal always starts from idle mode with clicks
            // re-enabled and progress at 0.
            resetToIdle();
            LinkedList<View> circleViewsQueue = new LinkedList<View>();

            circleViewsQueue.add(outerBackground);
            circleViewsQueue.add(innerBackground);


            circleViewsQueue.add(centerButton);
            // Staggered at 0, 200 and 400 ms: outer ring, inner ring, then button, each pulsing
            // between 1.0 and 1.1 with no start offset on the first leg.
            animateViewsIn(circleViewsQueue, 1.0f, 1.1f, false);
        }
    }

    @Override
    public int getProgress() {
        return progressWheel.getProgress();
    }

    @Override
    public View getView() {
        return this;
    }

    public void showProgress(int analyzeProgress) {
        // analyzeProgress is an angle. For example, 180 / 3.6 = 50, giving 50%, and 100 / 3.6 =
        // 27.8, which the ceiling raises to 28%.
        int percentage = (int) Math.ceil(analyzeProgress / 3.6f);
        hiddenProgressCircle.setProgress(this.getResources().getString(R.string.main_screen_animation_progress, percentage));
        hiddenProgressCircle.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.VISIBLE);
        innerBackground.setVisibility(View.VISIBLE);
        outerBackground.setVisibility(View.VISIBLE);
        progressWheel.setProgress(analyzeProgress);

    }

    /**
     * Sets the callback for the user pressing the center button.
     *
     * @param listner - An object of a class implementing the
     *                 {@link MainActionButton.OnAnalyzeStartListener} interface.
     */
    public void setOnAnalyzeStartListner(OnAnalyzeStartListener listner) {
        this.analyzeStartListener = listner;
    }

    /**
     * Allows the client to register a callback for the user pressing either main action button,
     * or the cancel button, so that the app can respond to these events.
     *
     * @param listener - An object of a class implementing the
     *                 {@link MainActionButton.OnMainActionListener} interface.
     */
    public void setOnMainActionButtonOnClickListener(OnMainActionListener listener) {
        mainActionListener = listener;
    }

    /**
     * Views are animated in starting with the first one in views.
     *
     * @param fill      Does the animation keep the end state?
     */
    public void animateViewsIn(LinkedList<View> views, float fromScale, float toScale,
                               boolean fill) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }

        // staggerViews pops from the list, so the caller's list is empty once this returns.
        staggerViews(views, fromScale, toScale, fill);

    }

    public void startCenterPulse() {
        animatePressThenRing(centerButton, 200,
                hiddenProgressCircle, innerBackground, outerBackground);
    }

    public void pulseHiddenCircle() {
        // The circle grows from 0 to 1.2 over 200 ms, then shrinks back to 0 over 200 ms and is
        // held there by fill.
        scaleAndHold(hiddenWhiteCircle, 0, 1.2f, 0, true, 200);
    }

    public void animatePressThenRing(final View centerButton, final int startOffset,
                                     final View pulseViewOne, final View pulseViewTwo,
                                     final View pulseViewThree) {
        // Shrinks the button to 80% about its center, after startOffset ms. Progress mode is
        // entered when this press begins, not when it ends.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, .8f, 1.0f, .8f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(circlesAnimationDuration);
        scaleAnim.setStartOffset(startOffset);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                attachCancelListener();

                switchToProgressMode();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        centerButton.startAnimation(scaleAnim);

        // The cancel listener is set both here and at the press start; each call simply replaces
        // the previous listener.
        attachCancelListener();

    }

    public void switchToProgressMode() {
        centerButton.setVisibility(View.GONE);
        hiddenProgressCircle.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        // The ring animations start at the same moment the percentage circle appears.
        startRingPulses(hiddenProgressCircle, innerBackground, outerBackground);
    }

    public void resetToIdle() {
        centerButton.setVisibility(View.VISIBLE);
        // setProgress(0) also resets the percentage text, to "0%".
        setProgress(0);
        hiddenProgressCircle.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        setClickListeners();

    }

    /**
     * The percentage circle grows from 0 to 1.0 in 1000 ms. The inner ring grows from 0.8 to 1.85
     * in 1000 ms, then settles to 1.75 in another 1000 ms and holds. The outer ring does the same
     * but settles to 1.6.
     */
    private void startRingPulses(View pulseView, View pulseSource1, View pulseSource2) {
        animateRingIn(pulseView, 1.0f, true);
        scaleAndHold(pulseSource1, 0.8f, 1.85f, 1.75f, true, 1000);

        scaleAndHold(pulseSource2, 0.8f, 1.85f, 1.6f, true, 1000);
        final LinkedList<View> views = new LinkedList<View>();
        views.add(pulseSource2);
        views.add(pulseSource1);

        // Waits for both legs of the grow-and-settle animations (1000 ms each) to finish.
        pendingPulses = new Runnable() {
            public void run() {
                animateViewsIn(views, 1.7f, 1.8f, false);
            }
        };
        // After 2000 ms, when both 1000 ms legs are done, the outer and then the inner ring start
        // pulsing between 1.7 and 1.8, 200 ms apart.
        postDelayed(pendingPulses, 2 * 1000);
        pulsingViews = new View[]{pulseSource2, pulseSource1};
    }

    private void resetPulseViews() {
        // A scan done within the 2 s wait must not start the pulses afterwards.
        removeCallbacks(pendingPulses);
        if (pulsingViews != null) {
            for (View view : pulsingViews) {
                // Each ring gets a single 500 ms shrink from 1.7 to 1.0 with no repeat and no
                // fill, so the chain ends after it.
                pulseView(view, 1.7f, 1f, false, false);
            }
        }
    }

    private void animateRingIn(final View pulseView, final float toScale, final boolean fill) {
        // Grows the view from nothing to toScale around its center over 1000 ms.
        final ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, toScale,
                0.0f, toScale, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(1000);
        scaleAnim.setRepeatCount(0);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // nothin to do
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (fill) {
                    scaleAnim.setFillEnabled(true);
                    scaleAnim.setFillAfter(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        pulseView.startAnimation(scaleAnim);
    }

    /**
     * Starts pulsing the views one after another, 200 ms apart.
     *
     * @param fill      - Does the animation keep the end state?
     */
    private void staggerViews(LinkedList<View> views, final float fromScale, final float
            toScale, final boolean fill) {
        // The Handler binds to the calling thread's looper, so this must run on the UI thread.
        Handler handler = new Handler();
        // The size is read before the loop because each pop shortens the list.
        int size = views.size();
        for (int i = 0; i < size; i++) {
            final View view = views.pop();
            view.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                public void run() {
                    pulseView(view, fromScale, toScale, fill, true);
                }
            }, i * 200);
        }
    }

    /**
     * Scales a view and, if repeat is set, keeps pulsing it back and forth
     * until animations are cancelled.
     */
    private void pulseView(final View view, final float fromScale, final float toScale,
                           final boolean fill, final boolean repeat) {
        // Worked cycle for 1.0 to 1.1: this leg plays 1.0 to 1.1 in 500 ms, then repeatPulse plays
        // 1.1 to 1.0, then this method runs again with fill set. From then on, each forward leg
        // first waits animationStartOffset, by default 2000 ms.
        circlesAnimationDuration = getCirclesAnimationDuration();
        if (animationStartOffset <= 0) {
            animationStartOffset = 2000;
        }
        final ScaleAnimation scaleAnim = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnim.setDuration(circlesAnimationDuration);
        if (fill) {
            // Here fill controls only the start delay; it does not keep the end state.
            scaleAnim.setStartOffset(animationStartOffset);
        }
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            /**
             * Repeats the animation unless animations were cancelled.
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                if (repeat && !animationCancelled) {
                    // The scales are passed swapped, so repeatPulse plays the leg in reverse.
                    repeatPulse(view, toScale, fromScale, fill, true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(scaleAnim);
    }

    /**
     * Subclass hook for the length of each pulse leg, in milliseconds.
     */
    protected int getCirclesAnimationDuration() {
        return 500;
    }

    /**
     * Repeats the animation unless animations were cancelled.
     */
    private void repeatPulse(final View view, final float fromScale, final float toScale,
                             final boolean fill, final boolean repeat) {
        circlesAnimationDuration = getCirclesAnimationDuration();
        if (animationStartOffset < 0) {
            animationStartOffset = 2000;
        }
        final ScaleAnimation scaleAnim = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(circlesAnimationDuration);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (repeat && !animationCancelled) {
                    // Swapped back, and fill is forced to true, so every later forward leg waits
                    // the start offset.
                    pulseView(view, toScale, fromScale, true, true);
                }
            }

            @Override

            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(scaleAnim);
    }

    public void scaleAndHold(final View view, final float fromScale, final float toScale,
                             final float ratioToReachFromScale, final boolean fill, final int
                                     duration) {
        final ScaleAnimation scaleAnim = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Two legs, each lasting duration: from fromScale to toScale, then from toScale to
        // ratioToReachFromScale. Only the second leg can hold its end state.
        scaleAnim.setDuration(duration);
        scaleAnim.setRepeatCount(0);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The view is shown only once the first leg starts, so a hidden view appears
                // already scaled.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final ScaleAnimation invertAnim = new ScaleAnimation(toScale,
                        ratioToReachFromScale, toScale,
                        ratioToReachFromScale, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                invertAnim.setDuration(duration);
                invertAnim.setRepeatCount(0);
                if (fill) {
                    invertAnim.setFillEnabled(true);
                    invertAnim.setFillAfter(true);
                }

                invertAnim.setInterpolator(new AccelerateDecelerateInterpolator());

                view.startAnimation(invertAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(scaleAnim);

    }

    /**
     * Registers this view as the wheel's analyze-complete listener.
     */
    public void setTileWheelCallBack(TileProgressWheel progressWheel) {
        progressWheel.setAnalyzeCompleteListner(this);
    }

    /**
     * Scales the pulsing rings back to their normal size.
     */
    @Override
    public void onAnimationComplete() {
        // Withdraws any ring pulses still waiting on the 2 s delay and shrinks the pulsing rings
        // back.
        resetPulseViews();
    }

    
    public void animateProgressTo(final int progressPercent, ProgressAnimator.ProgressListener listener){
        int currProgress = this.getProgress();

        // From zero progress the value is set at once and reported through the listener without an
        // animator.
        if (currProgress == 0){
            setProgress(progressPercent);
            if (listener != null){
                listener.onProgress(true, false, progressPercent);
            }
            return;
        }

        // Any running animator is stopped before a new one replaces it.
        cancelProgressAnimation();
        progressAnimator = new ProgressAnimator(this, progressPercent);
        progressAnimator.setDelay(500).setListener(listener).startAnimation();

    }


    /**
     * Convenience method. When clients need to initiate progress display, this method provides
     * a simple interface which abstracts inner workings of progress wheel.
     *
     */
    public void setProgressMaybeAnimated(final int progressPercent, boolean animate, int duration, ProgressAnimator.ProgressListener listener){

        if (!animate) {
            cancelProgressAnimation();
            setProgress(progressPercent);
            if (listener != null) {
                listener.onProgress(true, false, progressPercent);
            }
            return;
        }

        // The duration argument is passed to the animator as its delay.
        cancelProgressAnimation();
        progressAnimator = new ProgressAnimator(this, progressPercent);
        progressAnimator.setDelay(duration).setListener(listener).startAnimation();

    }
    
    

    @Override
    public void setProgress(int angle) {
        // angle runs from 0 to 360 and is applied to the wheel without animation. The text is the
        // ceiling of angle / 3.6; for example 359 gives 100% and 1 gives 1%.
        progressWheel.setProgressAnimated(angle, false);
        final String score = String.valueOf((int) Math.ceil(angle / 3.6f));
        hiddenProgressCircle.setProgress(score + "%");
    }

    public void cancelProgressAnimation() {
        if(progressAnimator != null){
            // setResetOnStop(false) is called before stopping the animator.
            progressAnimator.setResetOnStop(false);
            progressAnimator.stopAnimation();
        }
    }

    public String getStatusLineUp() {
        // The live view text is preferred; the cached copy is used only when the view is absent.
        if (statusLineUpView != null) {
            return statusLineUpView.getText().toString();
        }

        return statusLineUpText;
    }

    public String getStatusLineDown() {
        if (statusLineDownView != null) {
            return statusLineDownView.getText().toString();
        }

        return statusLineDownText;
    }

    public void setPercentageModImageResId(int percentageModIcon) {
        if (hiddenProgressCircle != null) {
            hiddenProgressCircle.setImageResId(percentageModIcon);
        }
    }

    /**
     * Implement this interface to be notified when the user clicks the main action button.
     */
    public interface OnAnalyzeStartListener {
        public void onAnalyzeStart();
    }

    /**
     * onMainActionStart follows a center click and onMainActionCancel follows a cancel click, both
     * sent from this view.
     */
    public interface OnMainActionListener {
        public void onMainActionStart();

        public void onMainActionCancel();
    }

    /**
     * Inner, not static, so each click calls back into its own MainActionButton.
     */
    private class CancelClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            onCancelClick();
        }
    }

    private class AnalyzeClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            onAnalyzeClick();
        }
    }
}
