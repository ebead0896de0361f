/*
 * Builds a vertical layout when the activity is created, and adds a DONE button only when
 * DebugChecks.isDebug() returns true. It then reads the landing page URL from the launching
 * intent's extras and shows it in a JavaScript-enabled WebView. Button clicks go to a
 * DoneButtonClickListener and page events go to a LandingPageWebViewClient, each built with this
 * activity.
 */
package com.renmelia.etpushsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renmelia.etpushsdk.util.DebugChecks;

/**
 * Activity that shows the landing page URL of a push payload in a WebView.
 */
public class ETLandingPagePresenter extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("Loading...");

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER);

        // The done button is only added when the debug check passes.
        if (DebugChecks.isDebug()) {
            addDoneButton(linearLayout);
        }

        // The "_x" extra takes priority over "_od". If neither key is present, the title reports
        // the missing URL and no WebView is added.
        String landingPageURL = null;
        if (getIntent().getExtras().containsKey("_x")) {
            landingPageURL = getIntent().getExtras().getString("_x");
        } else if (getIntent().getExtras().containsKey("_od")) {
            landingPageURL = getIntent().getExtras().getString("_od");
        } else {
            setTitle("No website URL found in payload.");
        }

        // If a key is present but maps to null, landingPageURL stays null. No WebView is added and
        // the title keeps "Loading...".
        if (landingPageURL != null) {
            WebView webView = new WebView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // This weight of 0.9 pairs with the DONE button's 0.1 when both share the vertical
            // layout.
            layoutParams.weight = 0.9f;
            webView.setLayoutParams(layoutParams);
            webView.loadUrl(landingPageURL);

            WebSettings webViewSettings = webView.getSettings();
            webViewSettings.setJavaScriptEnabled(true);

            linearLayout.addView(webView);
            webView.setWebViewClient(new LandingPageWebViewClient(this));
        }

        setContentView(linearLayout);
    }

    /**
     * Adds a done button to the view.
     * @param view The parent view
     * @return The added button, or null if the parent view is null.
     */
    private Button addDoneButton(LinearLayout view) {
        // onCreate ignores the returned button, so a null parent simply adds nothing.
        if (view == null) return null;
        Button doneButton = new Button(ETLandingPagePresenter.this);
        doneButton.setText("DONE");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.weight = 0.1f;
        doneButton.setLayoutParams(layoutParams);
        doneButton.setOnClickListener(new DoneButtonClickListener(ETLandingPagePresenter.this));
        view.addView(doneButton);
        return doneButton;
    }
    
}
