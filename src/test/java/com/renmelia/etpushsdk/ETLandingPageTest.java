package com.renmelia.etpushsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obvivik.AvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Program B's marketing push: tapping a push with a landing page opens the push SDK's landing page screen (declared in
 * the manifest) with the push payload, and the screen loads the payload's page (its "_x" link before its "_od" one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ETLandingPageTest {

    @Test
    public void pushLandingPageOpensThePayloadsPage() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), ETLandingPagePresenter.class)
                .putExtra("_m", "spring offer")
                .putExtra("_od", "https://example.invalid/open-direct")
                .putExtra("_x", "https://example.invalid/spring-offer");
        ETLandingPagePresenter screen = Robolectric.buildActivity(ETLandingPagePresenter.class, tap).setup().get();

        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        WebView page = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof WebView) {
                page = (WebView) content.getChildAt(i);
            }
        }
        assertTrue(page != null);
        assertEquals("https://example.invalid/spring-offer", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
