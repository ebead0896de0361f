/*
 * Screen that lists VPN locations in a RecyclerView, filtered by a search field in the toolbar. It
 * registers as a state listener on the VPN controller while its view exists. Each state change
 * replaces the cached location list and shows it, filtered through VpnLocationList when a query is
 * set. The query and the iconified flag are saved across recreation and reapplied whenever the
 * options menu is prepared. Picking a location starts a connection and closes the screen. Back and
 * up first give getFragment a chance to reset the search and close the screen only when it returns
 * false.
 */
package com.avast.android.mobilesecurity.app.vpn;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ConnectionStateListener;
import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.VpnSession;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.sdk.secureline.model.Location;

import java.util.List;

import javax.inject.Inject;

public class VpnLocationFragment extends ToolbarFragment implements ConnectionStateListener, LocationListAdapter.OnLocationSelectedListener {

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    VpnController mVpnSessionManager;

    @BindView(R.id.vpn_recycler)
    RecyclerView vRecyclerView;

    private String searchQuery;

    /**
     * A boxed Boolean that defaults to true; it is unboxed when passed to setIconified.
     */
    private Boolean searchIconified = true;

    private SearchView searchView;

    private VpnLocationList locationFilter = new VpnLocationList();

    private LocationListAdapter adapter;

    /**
     * Null until the first onStateChanged; onCancelled passes it to the filter as is.
     */
    private List<Location> locations;

    private Unbinder unbinder;

    @Override
    protected String getScreenName() {
        return "vpn_location";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.vpn_location_label);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        MobileSecurityApplication.getInstance(getContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // Restores what onSaveInstanceState wrote. The query is null when none was saved.
            searchQuery = savedInstanceState.getString("search_query");
            searchIconified = savedInstanceState.getBoolean("search_is_iconified");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vpn_location, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        vRecyclerView.setLayoutManager(layoutManager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // pull the view up by the top offset on Lollipop and later
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin -= ToolbarUtils.getTopOffset(view.getContext());
                view.requestLayout();
            }
        }
        adapter = new LocationListAdapter(getContext(), this);
        vRecyclerView.setAdapter(adapter);

        // Added here and removed in onDestroyView, so state callbacks are tied to the view's
        // lifetime rather than the fragment's.
        mVpnSessionManager.addStateListener(this);
    }

    @Override
    public void onDestroyView() {
        // The generated binding clears vRecyclerView here; the adapter field is kept.
        unbinder.unbind();
        super.onDestroyView();
        mVpnSessionManager.removeStateListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("search_query", searchQuery);
        // Before the menu has been prepared there is no searchView, so true is stored, which
        // matches the field's default.
        outState.putBoolean("search_is_iconified", searchView != null ? searchView.isIconified() : true);
    }

    @Override
    protected Boolean getHomeAsUpOverride() {
        return true;
    }

    @Override
    public boolean consumesUpNavigation() {
        // Returns true in every case, so up navigation is always handled here, either by
        // getFragment or by closing the screen.
        if (!getFragment()) {
            closeScreen();
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the options menu.
        inflater.inflate(R.menu.menu_location_vpn, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared. It rebinds the listener, then reapplies the stored
        // query without submitting it and reapplies the stored iconified flag.
        if (searchView != null) {
            searchIconified = searchView.isIconified();
        }
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Both callbacks store the text, re-filter the current list and return true to
                // mark the event handled.
                searchQuery = newText;
                onCancelled();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query;
                onCancelled();
                return true;
            }
        });
        searchView.setQuery(searchQuery, false);
        searchView.setIconified(searchIconified);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings: {
                // Consumed with no action.
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }


    @Override
    public boolean consumesBackPress() {
        // Same rule as consumesUpNavigation: the back press is always consumed.
        if (!getFragment()) {
            closeScreen();
        }
        return true;
    }

    @Override
    public void onLocationSelected(Location l) {
        // Starts the connection before closing, so the choice is passed to the controller even
        // though the screen goes away.
        mVpnSessionManager.connect(l);
        closeScreen();
    }

    @Override
    public void onStateChanged(VpnSession session) {
        locations = session.getLocations();
        // A null query shows the full list. Any non-null query, even an empty one, goes through
        // the filter.
        if (searchQuery == null) {
            adapter.setLocations(locations);
        } else {
            onCancelled();
        }
    }

    private void onCancelled() {
        // Filters the cached list with the current query and replaces the adapter contents with
        // the result.
        adapter.setLocations(locationFilter.filterLocations(searchQuery, locations));
    }

    // Collapses an expanded search view; returns whether it was expanded.
    private boolean getFragment() {
        // When searchView.isIconified() is false, it clears the query, sets the view iconified and returns
        // true. Otherwise nothing changes and it returns false, which lets the caller close the
        // screen.
        if (!searchView.isIconified()) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
            return true;
        }
        return false;
    }

    private void closeScreen() {
        // Closes the fragment first, then adjusts the activity transition.
        closeFragment();
        if (!DeviceUtils.isLargeTablet(getContext())) {
            // skip the transition animation when not on a large tablet
            getActivity().overridePendingTransition(0, 0);
        }
    }
}
