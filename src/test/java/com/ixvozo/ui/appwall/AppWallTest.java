package com.ixvozo.ui.appwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvozo.ui.ads.facebookcache.AdCache;
import com.ixvozo.ui.ads.facebookcache.AdSource;
import com.obvivik.ProgramBService;
import com.obvivik.lib.R;
import com.obvivik.longscan.LongScanResultFragment;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.main.MainScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Program B's app wall with no ad to show: the configuration names no Audience Network placement
 * for the wall ("app_wall_1", feature 86000), so the main screen keeps its app wall banner hidden,
 * and the wall the banner opens asks the ad cache, which answers that it has no ad for the wall;
 * the wall lists no cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class AppWallTest {

    @Test
    public void withoutAnAdTheBannerStaysHiddenAndTheWallListsNoCards() {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService.startAndAcceptTerms();
        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landing.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp) instanceof MainScreenFragment);
        // the main screen shows the banner only once the wall's ads are there
        View banner = landing.findViewById(R.id.relativeLayoutAppWallBanner);
        assertEquals(View.GONE, banner.getVisibility());

        // what a tap on the banner runs: the app wall opens and asks the ad cache for its ads
        banner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment wall = landing.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
        assertTrue(String.valueOf(wall), wall instanceof LongScanResultFragment);

        // the cache's answer to a load of the wall's ads, as the wall got it
        final List<String> answers = new ArrayList<>();
        AdCache.getInstance().loadAds(app, "app_wall_1", new AdCache.CacheListener() {
            @Override
            public void onLoaded(String placementId, AdSource container) {
                answers.add("loaded " + container.getCount());
            }

            @Override
            public void onError(String placementId, String error) {
                answers.add(error);
            }
        });
        assertEquals("[ERROR_INVALID_PLACEMENT_NAME]", answers.toString());

        RecyclerView list = (RecyclerView) wall.getView().findViewById(R.id.recycler_view);
        assertNull(list.getAdapter());
        assertEquals(0, list.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
