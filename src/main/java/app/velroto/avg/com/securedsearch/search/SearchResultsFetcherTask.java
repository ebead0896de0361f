/*
 * Runs one suggestion lookup off the main thread. It builds the call through the shared fetcher,
 * executes it synchronously, parses the body, and hands the list to the callback on the main
 * thread. Failures are logged and never produce null.
 */
package app.velroto.avg.com.securedsearch.search;

import android.os.AsyncTask;

import com.ixvozo.toolkit.log2.Logger;

import retrofit2.Call;
import retrofit2.Response;

import java.io.InterruptedIOException;
import java.util.ArrayList;

public class SearchResultsFetcherTask extends AsyncTask<String, Void, ArrayList<CharSequence>> {
    private Call<String> searchResultCall;
    private final SearchResultsParser parser;
    private final ISearchResultsFetcherCallback callback;

    public SearchResultsFetcherTask(ISearchResultsFetcherCallback callback) {
        this.callback = callback;
        parser = new SearchResultsParser();
    }

    /**
     * Only the first query string is used. If getCallback returned null, execute throws a
     * NullPointerException, and the generic catch turns it into an empty result. Calling
     * cancel(true) interrupts this thread, which can surface as the InterruptedIOException.
     */
    protected ArrayList<CharSequence> doInBackground(String... query) {
        ArrayList<CharSequence> results = new ArrayList<>();
        try {
            searchResultCall = SearchResultFetcher.getInstance().getCallback(query[0]);
            Response<String> queryResponse = searchResultCall.execute();
            String response = queryResponse.body();
            results = parser.parseResponse(response);
        } catch (InterruptedIOException e) {
            Logger.debug("execution was interrupted, probably because it was canceled");
        } catch (Exception e) {
            Logger.error(e);
        }
        return results;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // The call field is still null if cancellation came before doInBackground created it.
        if (searchResultCall != null) searchResultCall.cancel();
    }

    protected void onPostExecute(ArrayList<CharSequence> result) {
        callback.onSearchResults(result);
    }
}
