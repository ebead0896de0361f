package app.velroto.avg.com.securedsearch.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.velroto.avg.com.securedsearch.ISearchCallback;
import app.velroto.avg.com.securedsearch.R;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.securedsearch.SearchServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchSuggestionsTest {

    private static SearchServer server;

    /** The search backend's stand-in, on the address the "securedsearch.suggest.url" setting names. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = SearchServer.start(URI.create(SearchResultFetcher.AUTO_COMPLETE_BASE_URL).getPort());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Typing a query in the secured search shows the backend's suggestions for it; tapping one
     * hands it to the search screen as the chosen query.
     */
    @Test
    public void typedQueryShowsSuggestionsAndTapChoosesOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchResultsFragment fragment = new SearchResultsFragment();
        final List<String> chosen = new ArrayList<>();
        fragment.setSearchCallback(new ISearchCallback() {
            @Override
            public void onQuerySelected(String query) {
                chosen.add(query);
            }

            @Override
            public void onUrlChanged(String url, String metadataUrl, UrlType type) {
            }

            @Override
            public void enterFullScreenMode() {
            }

            @Override
            public void exitFullScreenMode() {
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.onTextChanged("weather");
        RecyclerView list = (RecyclerView) host.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("weather reviews", ((TextView) third).getText().toString());
        third.performClick();
        assertEquals("weather reviews", chosen.get(0));

        // An emptied field clears the list without asking the backend.
        fragment.onTextChanged("");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The backend's answer is a script call; anything else gives no suggestions. */
    @Test
    public void parserReadsTheScriptAnswerOnly() {
        SearchResultsParser parser = new SearchResultsParser();
        assertEquals(2, parser.parseResponse("acp_new({\"items\":[\"a\",\"b\"]});").size());
        assertTrue(parser.parseResponse("{\"items\":[\"a\"]}").isEmpty());
        assertTrue(parser.parseResponse(null).isEmpty());
    }
}
