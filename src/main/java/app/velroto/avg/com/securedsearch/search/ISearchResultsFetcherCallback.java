/*
 * Receives the list of suggestion strings once a background fetch completes.
 */
package app.velroto.avg.com.securedsearch.search;

import java.util.ArrayList;

public interface ISearchResultsFetcherCallback {

    void onSearchResults(ArrayList<CharSequence> queries);
}
