package com.avast.android.mobilesecurity.service.feature;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser history cleaning screen binds the cleaning service and starts it: the service, injected from the graph,
 * cleans on the feature executor and reports a successful result to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryCleanerServiceTest {

    static class Listener implements FeatureListener<FeatureBase, FeatureResult> {
        final List<FeatureResult> results = new ArrayList<>();

        @Override
        public void onListenerCountChanged(int featureId, int priorityListenerCount, int listenerCount) {
        }

        @Override
        public void onStarted(int featureId) {
        }

        @Override
        public void onProgress(int featureId, FeatureBase progress) {
        }

        @Override
        public void onResult(int featureId, FeatureResult result) {
            results.add(result);
        }

        @Override
        public void onStopped(int featureId) {
        }
    }

    @Test
    public void startedCleaningReportsASuccessfulResult() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserHistoryCleanerService.class);
        BrowserHistoryCleanerService service = Robolectric.buildService(BrowserHistoryCleanerService.class, intent).create().get();
        BaseFeatureService.FeatureBinder binder = (BaseFeatureService.FeatureBinder) service.onBind(intent);
        Listener listener = new Listener();
        binder.addListener(listener, true);

        assertTrue(binder.start(0));
        long deadline = System.currentTimeMillis() + 20000;
        while (listener.results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertNotNull(listener.results.isEmpty() ? null : listener.results.get(0));
        assertTrue(listener.results.get(0).isSuccessful());
    }
}
