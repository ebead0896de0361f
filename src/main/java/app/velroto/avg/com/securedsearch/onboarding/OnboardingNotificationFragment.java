/*
 * Runs the notification onboarding: it starts the sticky notification service when created, then
 * plays a timed sequence on its view. Two seconds after the view is created, the dim layer fades
 * in over 700 ms. When that fade ends, the hint appears and the swipe arrow bounces for three
 * seconds. Each step starts the next one, so the view fields set in onViewCreated must be set
 * before the delayed callback runs.
 */
package app.velroto.avg.com.securedsearch.onboarding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import app.velroto.avg.com.securedsearch.R;
import app.velroto.avg.com.securedsearch.sticky.StickyNotificationService;

/**
 * Fragment for the Notification onboarding
 */
public class OnboardingNotificationFragment extends Fragment {

    private ImageView arrowAnimationView;
    private View hintContainer;
    private View dimContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is started as soon as the fragment is created, before its view exists.
        StickyNotificationService.enableService(getActivity());
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout params on the XML root are not applied;
        // the lint warning about this is suppressed.
        return inflater.inflate(R.layout.secured_search_onboarding_notification, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintContainer = view.findViewById(R.id.hintContainer);
        dimContainer = view.findViewById(R.id.dimContainer);
        arrowAnimationView = (ImageView) view.findViewById(R.id.swipeArrow);
        // The delay is counted from view creation; the runnable is posted to the handler of the
        // thread creating the view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showDimOverlay();
            }
        }, 2000);
    }


    private void showDimOverlay() {
        dimContainer.setVisibility(View.VISIBLE);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The arrow starts only after the fade completes, and by then layout has given the
                // arrow a measured height.
                startArrowAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dimContainer.startAnimation(alphaAnimation);
    }

    private void startArrowAnimation() {
        hintContainer.setVisibility(View.VISIBLE);
        // The arrow moves straight down from its place by half its own height in pixels, with
        // integer division; for example, a 61 px arrow travels 30 px.
        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, arrowAnimationView.getHeight() / 2);
        // Four cycles over 3000 ms give eight bounces of 375 ms each, because the interpolator
        // below folds every half cycle.
        translateAnimation.setInterpolator(new ArrowInterpolator(4f));
        translateAnimation.setDuration(3000);
        arrowAnimationView.startAnimation(translateAnimation);
    }

    /**
     * Overrides the cycle curve so that every value stays between 0 and 1.
     */
    private class ArrowInterpolator extends CycleInterpolator {

        private float cycles;

        public ArrowInterpolator(float cycles) {
            super(cycles);
            this.cycles = cycles;
        }

        @Override
        public float getInterpolation(float input) {
            // The absolute sine folds each negative half cycle up, so the arrow only moves down
            // and back and never goes above its start; for example, at input 0.125 the value is
            // sin(π/2) = 1, the full offset.
            return Math.abs((float) Math.sin(cycles * Math.PI * input));
        }
    }
}
