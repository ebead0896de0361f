/*
 * Web view that shows the Google sign-in page and reports to a Callback when a page has loaded,
 * when the page hands back an authorization code, and when sign-in fails. Google sign-in is an
 * outside service: the view is a real WebView and loads the page it is pointed at. When sign-in
 * ends, the page sends the browser to REDIRECT_URI with the authorization code (or an error) as a
 * query parameter; the view keeps that address from loading and hands the code to onCodeReceived
 * (an error, or a load error, to onError).
 */
package com.avast.android.account.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class GoogleSignInWebView extends WebView {

    /** Google's OAuth sign-in page; the account name is passed as the login hint. */
    private static final String SIGN_IN_URL = "https://accounts.google.com/o/oauth2/auth";

    /** Where the sign-in page sends the browser with its result; never loaded. */
    public static final String REDIRECT_URI = "http://localhost/oauth2callback";

    /** Receives the page and result events of one sign-in. */
    public interface Callback {
        void onPageLoaded();

        void onCodeReceived(String accountCode);

        void onError();
    }

    private Callback mCallback;

    public GoogleSignInWebView(Context context) {
        super(context);
        init();
    }

    public GoogleSignInWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoogleSignInWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new SignInClient());
    }

    /**
     * Starts a sign-in for {@code accountName}; {@code callback} replaces the one of any earlier
     * sign-in.
     */
    public void signIn(String accountName, Callback callback) {
        mCallback = callback;
        Uri.Builder url = Uri.parse(SIGN_IN_URL).buildUpon();
        if (accountName != null) {
            url.appendQueryParameter("login_hint", accountName);
        }
        url.appendQueryParameter("response_type", "code");
        url.appendQueryParameter("redirect_uri", REDIRECT_URI);
        loadUrl(url.build().toString());
    }

    private class SignInClient extends WebViewClient {

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null || !url.startsWith(REDIRECT_URI)) {
                return false;
            }
            String code = Uri.parse(url).getQueryParameter("code");
            if (mCallback != null) {
                if (code != null) {
                    mCallback.onCodeReceived(code);
                } else {
                    mCallback.onError();
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mCallback != null) {
                mCallback.onPageLoaded();
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mCallback != null) {
                mCallback.onError();
            }
        }
    }
}
