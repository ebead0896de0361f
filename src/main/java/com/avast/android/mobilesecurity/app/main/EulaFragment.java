/*
 * Shows the licence agreement screen and runs the acceptance flow. The view gets agreement text
 * whose links use EulaURLSpan handlers, and the accept block fades in. Tapping accept fades that
 * block out and fades the loading block in. It then marks the agreement accepted, starts
 * InitService, and sends tracking from a background thread. The fragment listens on the event bus
 * from onCreate to onDestroy, and a PostEulaInitEvent received there completes setup through
 * EulaHelper.
 */
package com.avast.android.mobilesecurity.app.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ContextParamEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.EulaScreenEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LinkClickHandler;
import com.obvivik.tablet.billing.PostEulaController;
import com.obvivik.tablet.billing.NotificationCancelledEvent;
import com.obvivik.tablet.billing.NotificationTappedEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.TrackingEvent;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.InitService;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.eula.AgreementDialogFragment;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory;
import com.avast.android.mobilesecurity.base.BackPressHandler;
import com.avast.android.mobilesecurity.base.UpNavigationHandler;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.eula.PostEulaInitEvent;
import com.avast.android.mobilesecurity.util.HtmlUtils;
import com.avast.android.mobilesecurity.util.LegalUrls;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.mobilesecurity.util.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Eula screen.
 */
public class EulaFragment extends Fragment implements BackPressHandler, UpNavigationHandler {

    /**
     * Lazy wrappers resolve their object on the first get(), so these collaborators are created
     * only when a path actually uses them.
     */
    @Inject
    Lazy<EventBus> mBus;

    @Inject
    LinkClickHandler mUrlSpanner;

    @Inject
    Lazy<Burger> mBurger;

    @Inject
    AppSettings mSettings;

    @Inject
    PostEulaController mPostEulaController;

    /**
     * Chooses the agreement text variant in buildAgreementText. When true, a third link to the VPN
     * privacy policy is added.
     */
    @Inject
    @Named("vpn_enabled_flag")
    Boolean mIsVpnEnabled;

    @Inject
    Lazy<EulaHelper> mEulaHelper;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    Lazy<PreActivationNotificationFactory> mPreActivationNotificationFactory;

    @Inject
    Lazy<FirebaseAnalytics> mFirebaseAnalytics;

    @BindView(R.id.onboarding_eula_accept_text)
    TextView mEulaTextView;

    @BindView(R.id.eula_accept_block)
    View mEulaAcceptBlock;

    @BindView(R.id.eula_loading_block)
    View mEulaLoadingBlock;

    @BindView(R.id.eula_accept)
    Button mEulaAccept;

    /**
     * Set only when onCreateView switched the status bar to light, so onDestroyView reverts only a
     * change this fragment made.
     */
    private boolean mNeedsDecorRestore;

    /**
     * Where the screen was opened from. It is "direct" unless the arguments name another origin,
     * null without arguments or after onPause, and trackEulaAccepted reads null as "direct".
     */
    private String mPreActivationOrigin;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so every @Inject field is set before onCreate and
        // the later callbacks use them.
        MobileSecurityApplication.from(context).getComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onPostEulaInitFinished can arrive
        // while the fragment exists, even without a view.
        mBus.get().register(this);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            mPreActivationOrigin = arguments.getString("eula_pre_activation_origin", "direct");
        }

        // Reminders at 1 h, 1 day and 7 days while the agreement stays unaccepted; accepting cancels them.
        mPreActivationNotificationFactory.get().scheduleReminders();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_eula, container, false);
        // mUnbinder releases these bindings in onDestroyView.
        mUnbinder = ButterKnife.bind(this, root);

        if (!ViewUtils.isLightStatusBar(root)) {
            ViewUtils.setLightStatusBar(root);
            mNeedsDecorRestore = true;
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupEulaText();
        setupAcceptButton();
        // Fades the accept block from transparent to opaque once the text and button are set up.
        animateAcceptBlock(0, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        int currentOnboardingStep = mSettings.getOnboarding().getOnboardingStep();
        // Screen views are tracked only while the onboarding step is 10 or lower. At step 11,
        // nothing is sent.
        if (currentOnboardingStep <= 10) {
            if (getContext() != null) {
                MobileSecurityApplication.from(getContext())
                        .track(new EulaScreenEvent(currentOnboardingStep));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // An acceptance after the fragment was paused and resumed is therefore tracked as
        // "direct".
        mPreActivationOrigin = null;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate.
        mBus.get().unregister(this);
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupEulaText() {
        mEulaTextView.setText(buildAgreementText());
        mEulaTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mEulaTextView.setOnTouchListener(EulaFragment::onEulaTextTouch);
    }

    /**
     * Lets the TextView and its LinkMovementMethod handle the touch first, so link taps still
     * work. It then removes the selection that handling leaves in the text.
     */
    private static boolean onEulaTextTouch(View v, MotionEvent event) {
        boolean result = v.onTouchEvent(event);
        // Remove the selection left by the touch on the text
        TextView view = (TextView) v;
        Spannable spanText = (Spannable) view.getText();
        Selection.removeSelection(spanText);
        // Passes on the view's own result, so the touch counts as consumed exactly when the
        // TextView consumed it.
        return result;
    }

    private void setupAcceptButton() {
        mEulaAccept.setOnClickListener(this::onAcceptClicked);
    }

    /**
     * Does nothing while detached. Otherwise it starts the fade sequence that ends in
     * finishEulaSetup.
     */
    private void onAcceptClicked(View v) {
        if (getActivity() == null) {
            return;
        }

        v.setEnabled(false);
        hideAcceptBlock();
    }

    /**
     * Runs on the thread started by finishEulaSetup. A NotificationTappedEvent is added only for a
     * non-direct origin. The notification and its schedule are cancelled, with a cancellation
     * event tracked in between. Every event getListeners returns is then tracked, followed by
     * the proceed event carrying the origin.
     */
    private void trackEulaAccepted() {
        if (mPreActivationOrigin == null) {
            mPreActivationOrigin = "direct";
        }
        Tracker tracker = mTracker.get();
        PreActivationNotificationFactory notificationFactory = mPreActivationNotificationFactory.get();
        // Example: with origin "direct", or after onPause cleared it, no tapped event is added. An
        // origin such as a notification name adds one.
        if (!"direct".equals(mPreActivationOrigin)) {
            notificationFactory.addListener(new NotificationTappedEvent("pre_activation_notification"));
        }
        notificationFactory.cancelNotification();
        tracker.track(
                new NotificationCancelledEvent("pre_activation_notification")
        );
        notificationFactory.cancelReminders();
        for (TrackingEvent event : notificationFactory.getListeners()) {
            tracker.track(event);
        }

        tracker.track(new EulaScreenEvent("proceed", mPreActivationOrigin));
        mBurger.get().addEvent(new ContextParamEvent(getActivity()));

        // FIREBASE - EULA agreed
        Bundle bundle = new Bundle();
        // Analytics record for the accepted agreement, sent as a select_content event with item_id
        // eula_passed.
        bundle.putString("item_id", "eula_passed");
        mFirebaseAnalytics.get().logEvent("select_content", bundle);
    }

    /**
     * Animates the accept block's alpha from 'from' to 'to' over 300 ms with acceleration,
     * applying each frame through onAlphaUpdate.
     */
    private void animateAcceptBlock(float from, final float to) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(from, to);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(this::onAlphaUpdate);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener removes itself, so it runs only once for this animator.
                animation.removeListener(this);

                // Once the fragment is removed, onDestroyView may have released the bound views,
                // so nothing is touched.
                if (!isAdded()) {
                    return;
                }

                // Sets the final value explicitly, so the block ends exactly at 'to' whatever the
                // last update frame delivered.
                mEulaAcceptBlock.setAlpha(to);
            }
        });
        alphaAnimator.start();
    }

    private void onAlphaUpdate(ValueAnimator animator) {
        // Frames that arrive after removal are ignored for the same reason as the end callback.
        if (!isAdded()) {
            return;
        }

        float a = (float) animator.getAnimatedValue();
        mEulaAcceptBlock.setAlpha(a);
    }

    private void hideAcceptBlock() {
        // Chained callbacks. The accept block fades out and becomes GONE, then the loading block
        // fades in, and only after that does finishEulaSetup run. Each step stops if the fragment
        // was removed in the meantime, so an interrupted sequence never marks the agreement
        // accepted.
        ViewAnimations.fadeOut(mEulaAcceptBlock, View.GONE, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isAdded()) {
                    return;
                }

                ViewAnimations.fadeIn(mEulaLoadingBlock, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!isAdded()) {
                            return;
                        }

                        finishEulaSetup();
                    }
                });
            }
        });
    }

    /**
     * Reached only after an isAdded() check, so requireContext does not throw here. Acceptance is
     * recorded before InitService starts, and tracking then runs on a separate thread, off the
     * main thread.
     */
    private void finishEulaSetup() {
        // Mark EULA as accepted
        mEulaHelper.get().setEulaAccepted();

        // Start init service
        InitService.start(requireContext(), true);

        // Do more background work after EULA has been accepted
        new Thread(new Runnable() {
            @Override
            public void run() {
                trackEulaAccepted();
            }
        }).start();
    }

    @Subscribe
    public void onPostEulaInitFinished(PostEulaInitEvent event) {
        // Completely finish EULA setup procedure when post init finished
        mEulaHelper.get().postEulaAcceptedEvent();
    }

    /**
     * Formats each legal URL into a link with its label, fills the links into the VPN or plain
     * template, and parses the result as HTML. The result is then copied as plain characters,
     * which drops its URLSpans. For each dropped span, mUrlSpanner.onLinkClicked receives the new
     * builder, an EulaURLSpan for the same URL, and the original start and end. Those offsets stay
     * valid because the characters are unchanged.
     */
    private Spanned buildAgreementText() {
        Spanned text;

        final String eulaLink = LegalUrls.formatLink(LegalUrls.getEulaUrl(getContext()),
                getResources().getString(R.string.eula_agreement_link1));
        final String ppLink = LegalUrls.formatLink(LegalUrls.getPrivacyPolicyUrl(getContext()),
                getResources().getString(R.string.eula_agreement_link2));

        if (mIsVpnEnabled) {
            final String vppLink = LegalUrls.formatLink(LegalUrls.getVpnPrivacyPolicyUrl(getContext()),
                    getResources().getString(R.string.eula_agreement_link3));
            text = HtmlUtils.fromHtml(getString(R.string.eula_agreement_with_vpn,
                    eulaLink, ppLink, vppLink));
        } else {
            text = HtmlUtils.fromHtml(getString(R.string.eula_agreement, eulaLink, ppLink));
        }

        SpannableStringBuilder newSpannableString = new SpannableStringBuilder(text.toString());
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan urlSpan : spans) {
            EulaURLSpan spanDecorator = new EulaURLSpan(urlSpan.getURL(), getActivity());
            mUrlSpanner.onLinkClicked(newSpannableString, spanDecorator,
                    text.getSpanStart(urlSpan),
                    text.getSpanEnd(urlSpan));
        }

        return newSpannableString;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Reverts the status bar only if onCreateView changed it, and resets the flag so a
        // recreated view starts clean.
        if (mNeedsDecorRestore && getView() != null) {
            ViewUtils.clearLightStatusBar(getView());
            mNeedsDecorRestore = false;
        }

        // Stops any running fade on both blocks before the views are unbound.
        ViewAnimations.cancelAnimation(mEulaAcceptBlock);
        ViewAnimations.cancelAnimation(mEulaLoadingBlock);

        mUnbinder.unbind();
    }

    @Override
    public boolean consumesBackPress() {
        return false;
    }

    @Override
    public boolean consumesUpNavigation() {
        return false;
    }

    /**
     * Link span that opens the agreement matching its URL. The activity is held through a
     * WeakReference, so a span kept in the text does not keep the activity reachable. Once the
     * activity is collected, taps do nothing.
     */
    private static class EulaURLSpan extends URLSpan {

        final WeakReference<FragmentActivity> mActivityRef;

        private EulaURLSpan(String url, FragmentActivity activity) {
            super(url);
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View widget) {
            FragmentActivity activity = mActivityRef.get();
            if (activity == null) {
                return;
            }
            String url = getURL();

            // An empty URL is logged and the tap is ignored.
            if (TextUtils.isEmpty(url)) {
                FeatureTags.privacy.debug("Unable to show EULA or Privacy Policy - missing agreement URL.");
                return;
            }

            AgreementDialogFragment.AgreementType agreementType;
            String actionName;

            // The URL is checked against the EULA, privacy policy and VPN privacy policy URLs, in
            // that order. The first match picks the dialog type and the tracked action name; an
            // unrecognised URL is logged and ignored.
            if (LegalUrls.isEulaUrl(activity, url)) {
                agreementType = AgreementDialogFragment.AgreementType.EULA;
                actionName = "eula_tap";
            } else if (LegalUrls.isPrivacyPolicyUrl(activity, url)) {
                agreementType = AgreementDialogFragment.AgreementType.PP;
                actionName = "privacy_policy_tap";
            } else if (LegalUrls.isVpnPrivacyPolicyUrl(activity, url)) {
                agreementType = AgreementDialogFragment.AgreementType.PP_VPN;
                actionName = "vpn_policy_tap";
            } else {
                FeatureTags.privacy.debug("Unable to show EULA or Privacy Policy - unknown agreement.");
                return;
            }

            // Open the link directly or in the agreement dialog
            if (ChromeTabsHelper.isSupported(activity)) {
                super.onClick(widget);
            } else {
                AgreementDialogFragment.show(activity, agreementType);
            }

            // Either way, the tap is tracked afterwards with the action name chosen above.
            MobileSecurityApplication.from(activity).track(new EulaScreenEvent(actionName));
        }
    }
}
