/*
 * Shows live search suggestions for a query and reports the one the user picks. The query comes
 * first from the fragment arguments and later from onTextChanged. Each non-empty query starts a
 * fresh SearchResultsFetcherTask whose results replace the adapter's items. A tap on an item goes
 * to the search callback as a string. A task is created in onStart and cancelled in onStop, so
 * loading only runs while the fragment is started.
 */
package app.velroto.avg.com.securedsearch.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velroto.avg.com.securedsearch.IBaseSearchFragment;
import app.velroto.avg.com.securedsearch.ISearchCallback;
import app.velroto.avg.com.securedsearch.R;

import java.util.ArrayList;

public class SearchResultsFragment extends Fragment implements IBaseSearchFragment,
    IOnItemClickListener, ISearchResultsFetcherCallback {

    public static final String ARGS_SEARCH_QUERY = "search_query";
    private ISearchCallback callback;

    private String query;

    private SearchResultsAdapter searchResultsAdapter;
    private SearchResultsFetcherTask searchResultsFetcherTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchResultsAdapter = new SearchResultsAdapter(this);
        Bundle args = getArguments();
        if (args != null) {
            query = args.getString(ARGS_SEARCH_QUERY);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, which is why the lint warning is suppressed; the fragment
        // manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_search_results, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(searchResultsAdapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new task is needed on each start because an AsyncTask instance can execute only once.
        searchResultsFetcherTask = new SearchResultsFetcherTask(this);

        if (!TextUtils.isEmpty(query)) {
            searchResultsFetcherTask.execute(query);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // make sure we stop loading when stopped.
        searchResultsFetcherTask.cancel(true);
    }

    /**
     * Expects onStart to have run, since the task field is cancelled without a null check.
     * Cancelling the old task keeps its late results out of onSearchResults, because AsyncTask
     * skips onPostExecute after cancel. An empty query clears the list at once.
     */
    public void onTextChanged(String query) {
        this.query = query;
        // cancel current in progress, if any
        searchResultsFetcherTask.cancel(true);
        if (!TextUtils.isEmpty(query)) {
            searchResultsFetcherTask = new SearchResultsFetcherTask(this);
            searchResultsFetcherTask.execute(query);
        } else {
            onSearchResults(new ArrayList<CharSequence>());
        }
    }

    @Override
    public void setSearchCallback(ISearchCallback callback) {
        this.callback = callback;
    }

    public void onSearchResults(ArrayList<CharSequence> results) {
        searchResultsAdapter.setItems(results);
    }

    @Override
    public void onItemClick(CharSequence item) {
        if (callback != null) {
            callback.onQuerySelected(item.toString());
        }
    }
}
