package com.avast.android.mobilesecurity.clipboardcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureBase;
import com.avast.android.mobilesecurity.service.feature.FeatureListener;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The clipboard cleaner screen binds ClipboardCleanerService and starts feature 2: after the run
 * the copied text is gone and the result reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardCleanerServiceTest {

    @Test
    public void aCleanRunStartedThroughTheBinderClearsTheCopiedText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "my secret password"));

        // the service injects itself from the application's graph when it is created
        ClipboardCleanerService service = Robolectric.buildService(ClipboardCleanerService.class).create().get();
        assertNotNull(service.mClipboardCleaner);
        assertTrue(service.mClipboardCleaner.hasClipboardContent());

        final AtomicReference<FeatureResult> result = new AtomicReference<>();
        BaseFeatureService.FeatureBinder binder =
                (BaseFeatureService.FeatureBinder) service.onBind(new Intent(app, ClipboardCleanerService.class));
        binder.addListener(new FeatureListener<FeatureBase, FeatureResult>() {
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
            public void onResult(int featureId, FeatureResult featureResult) {
                result.set(featureResult);
            }

            @Override
            public void onStopped(int featureId) {
            }
        }, true);
        assertTrue(binder.start(2));

        // the clean task runs on the graph's worker pool: wait for its end, then deliver its result
        ThreadPoolExecutor executor = service.mExecutor;
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();

        assertNotNull(result.get());
        assertTrue(result.get().isSuccessful());
        assertFalse(service.mClipboardCleaner.hasClipboardContent());
        assertEquals(" ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
