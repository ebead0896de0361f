/*
 * Builds Retrofit calls that send a query string as parameter q to the acp path of a suggestion
 * server and return the raw body as a String. Callers get one shared instance and an unexecuted
 * Call per query, and they decide whether to run that call synchronously or cancel it.
 */
package app.velroto.avg.com.securedsearch.search;

import com.ixvozo.toolkit.log2.Logger;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Lazily created singleton that builds the autocomplete request against the suggestion server.
 * Its address is the setting "securedsearch.suggest.url" (this machine unless set).
 */
public class SearchResultFetcher {

    public static final String AUTO_COMPLETE_BASE_URL = System.getProperty("securedsearch.suggest.url", "http://localhost:8090/");
    private static SearchResultFetcher instance;
    private final SearchResultsParser parser = new SearchResultsParser();

    private SearchResultFetcherService searchResultFetcherService;
    private Retrofit retrofit;

    public static SearchResultFetcher getInstance() {
        // Created on first request and reused after that, so every call shares one Retrofit client
        // and one base URL.
        if (instance == null) instance = new SearchResultFetcher();
        return instance;
    }

    private SearchResultFetcher() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AUTO_COMPLETE_BASE_URL);
        // The scalars converter lets the service return the response body as a plain String
        // instead of a parsed object.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofit = retrofitBuilder.build();
        searchResultFetcherService = retrofit.create(SearchResultFetcherService.class);
    }

    /**
     * Returns null if creating the call throws; the exception is only logged.
     */
    public Call<String> getCallback(String query) {
        Call<String> call = null;
        try {
            call = searchResultFetcherService.getSearchResult(query);
        } catch (Exception e) {
            Logger.debug("Cannot execute: " + e.getMessage());
        }
        return call;
    }

    public interface SearchResultFetcherService {
        @GET("acp")
        Call<String> getSearchResult(@Query("q") String query);
    }
}
