/*
 * Shows an online help page for one network security issue in a WebView. onCreate reads the scan
 * and issue types from the arguments, resolves the page URL and the toolbar title through
 * NetworkSecurityIssueHelper, and closes the fragment when a type is missing or no URL exists.
 * onViewCreated binds the views, installs a WebViewClient that switches between the progress, page
 * and retry views, and starts the load; the retry button reloads the same url. onDestroyView
 * destroys the WebView and then unbinds, which leaves the view fields null.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.base.ToolbarFragment;

public class NetworkSecurityResultMoreInfoFragment extends ToolbarFragment {

    private Unbinder unbinder;

    @BindView(R.id.network_security_more_info_retry_container)
    ViewGroup mRetryContainer;

    @BindView(R.id.network_security_more_info_retry_button)
    Button mRetryButton;

    @BindView(R.id.network_security_more_info_webview)
    WebView mWebView;

    @BindView(R.id.network_security_more_info_progress)
    View mProgress;

    private String url;
    private CharSequence title;
    private int scanType;
    private int issueType;

    /**
     * Checks only that the bundle is non-null and holds both keys, not their values, so a bundle
     * holding -1 passes here but is still rejected in onCreate.
     */
    public static boolean hasRequiredArguments(Bundle arguments) {
        return arguments != null && arguments.containsKey("scan_type") &&
                arguments.containsKey("issue_type");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // -1 is the marker for a missing key, so an explicit -1 in the arguments is treated the
        // same as an absent one.
        scanType = args.getInt("scan_type", -1);
        issueType = args.getInt("issue_type", -1);

        if (scanType == -1 || issueType == -1) {
            FeatureTags.ui.warn("Missing scan type (%d) or issue type (%d), finishing.", scanType, issueType);
            // Returning right after closing keeps the URL and title lookups from running with
            // invalid types.
            closeFragment();
            return;
        }

        url = NetworkSecurityIssueHelper.getOnlineWizardUrl(getResources(), scanType, issueType);
        if (url == null) {
            // No page exists for this scan and issue pair, so the user gets a long toast before
            // the fragment closes.
            Toast.makeText(getActivity(), R.string.network_security_result_more_info_missing, Toast.LENGTH_LONG).show();
            closeFragment();
            return;
        }

        title = NetworkSecurityIssueHelper.getIssueTitle(getResources(), scanType, issueType);
        if (title == null) {
            // Falls back to the generic title, which is the same string getTitle returns.
            title = getString(R.string.network_security_result_more_info_title);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.network_security_result_more_info_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_network_security_result_more_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before any use of the view fields below; the unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        findToolbar().setTitle(title);

        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the url resolved in onCreate; onPageStarted then hides the retry
                // container again and shows the progress view.
                mWebView.loadUrl(url);
            }
        });

        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // Cleared in onPageStarted, set by either onReceivedError overload during the load,
            // and read in onPageFinished to decide between the retry container and the page.
            private boolean hasError;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // WebView callbacks can arrive after the fragment is detached, when the bound
                // views may already be gone.
                if (!isAdded()) {
                    // Fragment was detached
                    return;
                }

                hasError = false;

                // Every load starts from a progress-only state: pending fades are cleared, retry
                // and page are hidden, and progress alpha is reset to 1 because hideProgress faded
                // it to 0.
                mRetryContainer.clearAnimation();
                mRetryContainer.setVisibility(View.GONE);
                mWebView.clearAnimation();
                mWebView.setVisibility(View.GONE);
                mProgress.clearAnimation();
                mProgress.setAlpha(1.0f);
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isAdded()) {
                    // Fragment was detached
                    return;
                }

                if (hasError) {
                    // The visibility check means a repeated onPageFinished for an already shown
                    // view neither restarts the fade-in nor hides progress again.
                    if (mRetryContainer.getVisibility() != View.VISIBLE) {
                        mRetryContainer.setAlpha(0.0f);
                        mRetryContainer.setVisibility(View.VISIBLE);
                        mRetryContainer.animate()
                                .alpha(1.0f)
                                .start();

                        hideProgress();
                    }
                } else {
                    if (mWebView.getVisibility() != View.VISIBLE) {
                        mWebView.setAlpha(0.0f);
                        mWebView.setVisibility(View.VISIBLE);
                        mWebView.animate()
                                .alpha(1.0f)
                                .start();

                        hideProgress();
                    }
                }
            }

            private void hideProgress() {
                // Fades progress to alpha 0 and only then sets it GONE; the null check covers an
                // animation that ends after unbind has cleared mProgress.
                mProgress.animate()
                        .alpha(0.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Fragment might've been detached
                                if (mProgress != null) {
                                    mProgress.setVisibility(View.GONE);
                                }
                            }
                        });
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Both overloads set the flag, so an error is caught whichever callback the
                // WebView reports it through.
                hasError = true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hasError = true;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The WebView is destroyed before unbind, because unbind sets mWebView to null.
        mWebView.destroy();

        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "network_security_resolve";
    }
}
