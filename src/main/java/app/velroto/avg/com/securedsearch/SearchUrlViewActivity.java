package app.velroto.avg.com.securedsearch;

import android.content.Intent;
import android.net.Uri;

/**
 * Offered by the system as a choice for opening web addresses and web searches while secured
 * search is enabled (FeatureState turns the component on and off): opens the address, or
 * searches the text, in the secured search screen.
 */
public class SearchUrlViewActivity extends SearchActivity {

    @Override
    protected String getQuery(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            return data.toString();
        }
        return intent.getStringExtra("query");
    }
}
