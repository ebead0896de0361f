package com.ixvozo.ui.general.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.ui.general.AdsResources;

/**
 * List host whose views are looked up lazily by ensureListView and dropped in onDestroyView. The
 * adapter and empty text outlive the view and are reapplied when it is recreated.
 */
public abstract class ListContentFragment extends ToolkitFragment {

    final private Handler handler = new Handler();

    /**
     * Posted by ensureListView and removed in onDestroyView, because it dereferences listView,
     * which is null once the view is destroyed.
     */
    final private Runnable focusRunnable = new Runnable() {
        @Override
		public void run() {
            listView.focusableViewAvailable(listView);
        }
    };

    final private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        	onListItemClick((ListView)parent, v, position, id);
        }
    };

    ListAdapter listAdapter;
    ListView listView;
    View emptyView;
    View progressContainer;
    View listContainer;
    CharSequence emptyText;
    boolean listShown;
    
    public ListContentFragment () {
    }

    /**
     * Provide default implementation to return a simple list view.  Subclasses
     * can override to replace with their own layout.  If doing so, the
     * returned view hierarchy <em>must</em> have a ListView whose id is
     * {@link android.R.id#list android.R.id.list} and a sibling view id
     * {@link android.R.id#empty android.R.id.empty} that is to be shown when the list
     * is empty.
     */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		View view = inflater.inflate(AdsResources.layout.list_content, container, false);
		return view;
	}

	@Override
    public void onDestroyView() {
        // Must come before listView is nulled, or a pending focusRunnable would throw
        // NullPointerException.
        handler.removeCallbacks(focusRunnable);
        listView = null;
        listShown = false;
        listContainer = null;
        progressContainer = null;
        emptyView = null;
        super.onDestroyView();
    }

	/**
     * This method will be called when an item in the list is selected.
     * @param l The ListView where the click happened
     * @param v The view that was clicked within the ListView
     * @param position The position of the view in the list
     * @param id The row id of the item that was clicked
     */
    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    /**
     * Provide the cursor for the list view.
     */
    public void setListAdapter(ListAdapter adapter) {
        // Read before assignment, so only the first adapter set on a hidden list reveals it. Later
        // swaps leave visibility alone.
        boolean hadAdapter = listAdapter != null;
        listAdapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
            // Animates only when the view is already attached to a window, so the initial reveal
            // happens without a fade.
            if (!listShown && !hadAdapter) {
                // The list was hidden, and previously didn't have an
                // adapter.  It is now time to show it.
                setListShownInternal(true, getView().getWindowToken() != null);
            }
        }
    }

    /**
     * Get the fragment's list view widget.
     */
    public ListView getListView() {
        ensureListView();
        return listView;
    }

    /**
     * The default content for a ListFragment has a TextView that can
     * be shown when the list is empty.  If you would like to have it
     * shown, call this method to supply the text it should use.
     */
    public void setEmptyText(CharSequence text) {
    	// emptyView stays null when the root view is itself a ListView, so this method then
    	// throws.
    	ensureListView();
        if (emptyView == null) {
            throw new IllegalStateException("Can't be used with a custom content view");
        }
        ((TextView)emptyView).setText(text);
        // A null emptyText means the empty view was never registered. It is registered once, and
        // later calls only change the text.
        if (emptyText ==null) {
            listView.setEmptyView(emptyView);
        }
        emptyText = text;
    }

    /**
     * Control whether the list is being displayed.  You can make it not
     * displayed if you are waiting for the initial data to show in it.  During
     * this time an indeterminant progress indicator will be shown instead.
     *
     */
    public void setListShown(boolean shown) {
        setListShownInternal(shown, true);
    }

    private void setListShownInternal(boolean shown, boolean animate) {
        // progressContainer is null for a bare ListView root, so showing or hiding the list is
        // unsupported there.
        ensureListView();
        if (progressContainer == null) {
            throw new IllegalStateException("Can't be used with a custom content view");
        }
        // Repeated calls with the same state return early, so running animations are not
        // restarted.
        if (listShown == shown) {
            return;
        }
        listShown = shown;
        if (shown) {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_out));
                listContainer.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_in));
            } else  {
                progressContainer.clearAnimation();
                listContainer.clearAnimation();
            }
            progressContainer.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
        } else {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_in));
                listContainer.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_out));
            } else {
                progressContainer.clearAnimation();
                listContainer.clearAnimation();
            }
            progressContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Get the ListAdapter associated with this fragment's ListView.
     */
    public ListAdapter getListAdapter() {
        return listAdapter;
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ensureListView();
	}

    private void ensureListView() {
        if (listView != null) {
            return;
        }
        // Precondition: onCreateView has returned a view. onViewCreated makes the first call, and
        // getters used before then throw IllegalStateException.
        View root = getView();
        if (root == null) {
            throw new IllegalStateException("Content view not yet created");
        }
        if (root instanceof ListView) {
            listView = (ListView)root;
        } else {
        	emptyView = root.findViewById(android.R.id.empty);
            // Hidden until setEmptyText hands it to the ListView, which then toggles it.
            emptyView.setVisibility(View.GONE);

            progressContainer = root.findViewById(AdsResources.id.progressContainer);
            listContainer = root.findViewById(AdsResources.id.listContainer);

            View rawListView = root.findViewById(android.R.id.list);
            if (!(rawListView instanceof ListView)) {
                if (rawListView == null) {
                    throw new RuntimeException(
                            "Your content must have a ListView whose id attribute is " +
                            "'android.R.id.list'");
                }
                throw new RuntimeException(
                        "Content has view with id attribute 'android.R.id.list' "
                        + "that is not a ListView class");
            }
            listView = (ListView)rawListView;
            // Reapplies text given to setEmptyText before the view existed.
            if (emptyText != null && emptyView != null) {
            	((TextView)emptyView).setText(emptyText);
                listView.setEmptyView(emptyView);
            }
        }
        // Set before the adapter branch so that setListShownInternal(false, ...) below is not a
        // no-op and actually hides the list.
        listShown = true;
        listView.setOnItemClickListener(itemClickListener);
        if (listAdapter != null) {
            // Clearing the field makes setListAdapter see no previous adapter, so an adapter set
            // before the view existed reveals the list.
            ListAdapter adapter = listAdapter;
            listAdapter = null;
            setListAdapter(adapter);
        } else {
            // We are starting without an adapter, so assume we won't
            // have our data right away and start with the progress indicator.
            if (progressContainer != null) {
                setListShownInternal(false, false/*no animation*/);
            }
        }
        // Deferred through the handler rather than run during view creation.
        handler.post(focusRunnable);
    }
}
