/*
 * Hosts a feed of cards in a vertical RecyclerView and passes content changes on to others.
 * onCreate reads the parent tag, header title and analytics label from the arguments, along with
 * any saved card list, and onCreateView inflates the layout and binds the header. Each onResume
 * builds a new CardAdapter from cached or freshly loaded cards, attaches it, applies the arguments
 * and reacts to a new call-log deletion time. The adapter reports back through this fragment's
 * FeedListener methods, which forward to the optional outer listener and broadcast the visible
 * card count locally. onPause keeps the adapter's card list so the next resume can reuse it.
 */
package com.ixvozo.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvozo.feed.card.CardAdapter;
import com.ixvozo.feed.card.CardFactory;
import com.ixvozo.feed.card.FeedListener;
import com.ixvozo.feed.card.ScoreCardSorter;
import com.ixvozo.feed.cards.FeedCard;
import com.ixvozo.feed.cards.FeedDataSource;
import com.ixvozo.feed.cards.FeedManager;
import com.ixvozo.feed.cards.FeedPrefs;
import com.ixvozo.ui.general.activation.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFeedFragment extends BaseFragment implements FeedListener {


    protected CardAdapter adapter;
    protected RecyclerView recyclerView;
    View rootView;
    /**
     * Set once in onCreate from the "analytics_label" argument after toAnalyticsLabel, and handed
     * to onCallLogDeleted.
     */
    private String analyticsLabel = null;
    private boolean headerBound = false;
    /**
     * Decides isNativeMode's answer; TBD leaves the choice to shouldUseNative on every call.
     */
    protected LoadMode mode = LoadMode.TBD;
    /**
     * FeedPrefs timestamp that the in-memory cards belong to, 0 until the first load; when the
     * stored value moves on, the cached cards count as stale.
     */
    private long feedTimestamp = 0;
    /**
     * Card data kept between pauses and saved under "presentedCards"; after onPause it is the same
     * list the adapter edits when a card is dismissed.
     */
    ArrayList<FeedCard> cards = null;
    /**
     * Read by cards through the adapter's isHostPaused, so impressions are not tracked while this
     * is true.
     */
    private boolean paused = false;
    /**
     * Optional outer listener; each content notification is forwarded to it when set.
     */
    protected FeedListener listener = null;
    /**
     * Last "delete_call_log_done_time" argument acted on, so onCallLogDeleted fires once per new
     * value.
     */
    long callLogDoneTime = 0;


    @Override
    protected String getScreenTag() {
        return getParentTag();
    }

    protected abstract String getParentTag();

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // Stores the card cache so onCreate can read it back after the fragment is recreated, then
        // lets the subclass add its own state.
        outState.putSerializable("presentedCards", cards);
        saveFeedState(outState);
    }

    /**
     * Runs on every resume because loadCards builds a new adapter each time; the recycler id and
     * item animator come from the subclass.
     */
    protected void setupRecyclerView(View rootView, RecyclerView.Adapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView = (RecyclerView) rootView.findViewById(getRecyclerId());
        recyclerView.setItemAnimator(getItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    protected abstract String getContentTag();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        setHasOptionsMenu(true);
        // The arguments bundle must be present; keys missing from it read as null here.
        setParentTag(arguments.getString("extra_parent_tag"));
        // The title is restored now so the header already holds it when onCreateView binds its
        // views.
        restoreHeader(arguments);
        analyticsLabel = toAnalyticsLabel(arguments.getString("analytics_label"));
        if (savedInstanceState != null) {
            cards = (ArrayList<FeedCard>) savedInstanceState.getSerializable("presentedCards");
        }

    }

    /**
     * Only a non-null header gets its title restored and sets headerBound.
     */
    private void restoreHeader(Bundle extras) {
        FeedHeader header = getHeader();
        if (header != null) {
            headerBound = true;
            header.restoreTitle(extras);
        }
    }

    protected abstract FeedHeader getHeader();

    /**
     * Builds the adapter for this resume; when detached it does nothing and leaves the previous
     * adapter in place.
     */
    private void loadCards() {
        Activity activity = getActivity();
        if (activity != null) {
            FeedManager manager = FeedManager.getInstance(activity.getApplicationContext());
            List<FeedCard> feedCards = new ArrayList<FeedCard>();
            long timestampPrefs = FeedPrefs.getFeedTimestamp(activity);
            // Example: cards cached under timestamp 500 while FeedPrefs now holds 800 are reloaded
            // from FeedManager; a fresh instance has feedTimestamp 0 and always loads; if
            // FeedPrefs returns 0, feedTimestamp stays 0 and every resume reloads.
            if (feedTimestamp == 0 || cards == null || feedTimestamp != timestampPrefs) {
                // if it's the first time or cards expired - load from disk and ignore memory
                feedTimestamp = timestampPrefs;
                feedCards = (List<FeedCard>) manager.getCardsForFeed(getPlacement());
            } else {
                // reuse the cards kept in memory
                feedCards = cards;
            }
            // The cast needs an ArrayList. The adapter calls back into this fragment as its
            // FeedListener, so its own refresh already reaches onContentSizeChanged.
            adapter = new CardAdapter((ArrayList<FeedCard>) feedCards, getCardFactory(), getSorter(), getContext(), this);
            adapter.refreshCards();
            // Reports feedCards.size(), which counts all cards including those shouldShow hides,
            // whereas the adapter reports only the visible ones.
            if (listener != null) {
                listener.onContentSizeChanged(feedCards.size());
                listener.onContentChanged((ArrayList<FeedCard>) feedCards);
            }
        }
    }

    protected abstract ScoreCardSorter getSorter();


    protected abstract CardFactory getCardFactory();

    protected abstract String getPlacement();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; getHeader() must return a header here because its views are
        // bound without a null check.
        rootView = inflater.inflate(getLayoutRes(), container, false);
        View view = rootView;
        getHeader().bindViews(view);
        return rootView;
    }

    protected abstract int getLayoutRes();


    @Override
    public void onResume() {

        super.onResume();
        // loadCards must run before setupRecyclerView, which attaches whatever adapter is current.
        loadCards();
        setupRecyclerView(rootView, adapter);
        onContentReady();
        if (adapter != null) {
            Log.e("SlidingDrawerLog", "send broadcast on resume");
            // Broadcasts the adapter's visible count with the same "feed_content_changed" intent
            // that onContentSizeChanged sends.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(buildContentChangedIntent(adapter.getItemCount()));
        }
        Bundle extras = getArguments();

        applyArguments(extras);
        // Example: with stored 0 and argument 1500, onCallLogDeleted fires and 1500 is stored; a
        // later resume with 1500 again does nothing. A missing key reads as 0, so a fresh fragment
        // does not fire.
        if (isCallLogWatching() && (extras != null) && (extras.getLong("delete_call_log_done_time") != callLogDoneTime)) {

            callLogDoneTime = extras.getLong("delete_call_log_done_time");
            onCallLogDeleted(analyticsLabel);


        }
        // Rebuilds the options menu; the fragment must be attached.
        getActivity().supportInvalidateOptionsMenu();

        if (adapter != null) {
            adapter.refreshCards();
        }

        paused = false;
    }

    public abstract boolean consumeIntent(Intent intent);

    protected abstract void onContentReady();

    protected abstract boolean isCallLogWatching();

    protected abstract void applyArguments(Bundle extras);


    @Override
    public void onPause() {
        onFeedPaused();
        // From here isHostPaused is true, so later binds skip impression tracking.
        paused = true;
        // Keeps the adapter's list, which dismissals edit in place, so the next loadCards can
        // reuse it while the feed timestamp is unchanged.
        cards = (ArrayList<FeedCard>) adapter.getFeedItems();
        super.onPause();
    }

    protected abstract void onFeedPaused();

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Every selected item goes to onMenuSelected and is reported as handled.
        onMenuSelected();
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    protected abstract String toAnalyticsLabel(String s);

    @Override
    protected int getMenuResId() {
        return -1;
    }

    @Override
    public String getScreenTitle() {
        return getTitleKey();
    }

    @Override
    public int getSelectedItemIndex() {
        FeedHeader header = getHeader();
        return header.getSelectedIndex();
    }

    protected abstract String getTitleKey();


    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    @Override
    public boolean isNativeMode() {

        boolean returnValue = false;

        // NATIVE gives true, BANNER false, and TBD asks shouldUseNative each time.
        switch (mode) {
            case NATIVE:
                returnValue = true;
                break;
            case BANNER:
                break;
            case TBD:
                returnValue = shouldUseNative();
                break;
        }
        return returnValue;
    }

    protected abstract boolean shouldUseNative();


    @Override
    public void prepareAnimations(boolean enter, Context context) {
        super.prepareAnimations(enter, context);
        Bundle extras = getArguments();
        // When "extra_disable_enter_animation" is set, the inherited enter animation is cleared to
        // 0; the arguments must be non-null.
        if (extras.getBoolean("extra_disable_enter_animation")) {
            enterAnimation = 0;
        }
    }


    @Override
    public void onContentChanged(List<FeedCard> cards) {
        if (listener != null) {
            listener.onContentChanged(cards);
        }
    }

    @Override
    public void onContentSizeChanged(int size) {
        if (listener != null) {
            listener.onContentSizeChanged(size);
        }
        // The action is not "do_adapter_refresh", so this intent reaches consumeIntent and, if
        // that declines it, the data source.
        handleIntent(buildContentChangedIntent(size));
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(buildContentChangedIntent(size));
    }

    /**
     * Example: size 4 yields action "feed_content_changed" with the int extra "feed_content_size"
     * set to 4.
     */
    private Intent buildContentChangedIntent(int size) {
        Intent intent = new Intent();
        intent.setAction("feed_content_changed");
        intent.putExtra("feed_content_size", size);
        return intent;
    }

    public abstract FeedDataSource getDataSource();


    @Override
    public void handleIntent(Intent intent) {
        // Feed Intents
        switch (intent.getAction()) {
            case "do_adapter_refresh":
                if (adapter != null) {
                    adapter.refreshCards();
                }
                break;
            default:
                // Subclasses see the intent first; the data source gets only the intents they
                // decline.
                if (!consumeIntent(intent)) {
                    getDataSource().handleIntent(intent);
                }
                break;

        }

    }


    @Override
    public boolean isPaused() {
        return paused;
    }

    protected abstract int getRecyclerId();

    protected abstract RecyclerView.ItemAnimator getItemAnimator();

    protected abstract void saveFeedState(Bundle extras);

    protected abstract void onCallLogDeleted(String analyticsLabel);

    protected abstract String getScreenName();

    /**
     * TBD defers to shouldUseNative; NATIVE and BANNER fix the answer in isNativeMode.
     */
    public enum LoadMode {
        TBD, NATIVE, BANNER
    }

}
