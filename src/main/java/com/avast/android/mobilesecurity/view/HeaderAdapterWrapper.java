/*
 * Puts a fixed header view ahead of another adapter's items in one RecyclerView, with a second
 * header slot when hasHeader is set. Positions and view types are shifted so the wrapped adapter
 * keeps its own numbering. Headers take positions 0 and 1 and view types 0 and 1, and the wrapped
 * adapter's types are renumbered above 1000 through viewTypeMap. Attach, detach and window
 * callbacks are forwarded to the wrapped adapter, and its data change notices come back through
 * DataObserver with the same offset. The CardLifecycleListener callbacks go on to those entries in
 * cards that implement it.
 */
package com.avast.android.mobilesecurity.view;

import android.annotation.SuppressLint;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.avast.android.feed.cards.AbstractCustomCard;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Map;

/**
 * Adapter for the {@link android.support.v7.widget.RecyclerView} that prepends a header
 * to an adapter of your choice.
 */
public class HeaderAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CardLifecycleListener {

    /**
     * Holder used for the header slots. instanceof checks on it keep bind and window callbacks
     * from reaching the wrapped adapter.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Maps the view types handed out by this adapter to the view types of the wrapped adapter.
     * New view types are numbered upwards from the initial value of {@link #lastViewType}.
     */
    private final ArrayMap<Integer, Integer> viewTypeMap;
    /**
     * Last key handed out, so the first new type is 1001, clear of the header types 0 and 1.
     * setWrappedAdapter clears the map but not this counter, so keys keep rising.
     */
    private int lastViewType = 1000;

    /**
     * Number of fixed views added to the adapter. Those views appear before views of the
     * wrapped adapter when viewing the list.
     */
    private int headerCount = 1;

    /**
     * The header view to display at the top of the list.
     */
    private View headerView;

    /**
     * The adapter that we want to wrap with a header.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter = null;

    /**
     * Passed to the wrapped adapter's attach and detach calls, rather than the view given to this
     * adapter's own callbacks.
     */
    private RecyclerView recyclerView;
    private final DataObserver dataObserver;
    /**
     * True from forwarding onAttachedToRecyclerView until forwarding onDetachedFromRecyclerView,
     * so neither call reaches the wrapped adapter twice in a row.
     */
    private boolean wrappedAttached;
    /**
     * Whether this adapter itself is attached; it decides whether a newly set wrapped adapter is
     * attached straight away.
     */
    private boolean attached;
    private boolean hasHeader = false;
    /**
     * Cards that receive the lifecycle callbacks; null means there is nothing to notify.
     */
    private List<AbstractCustomCard> cards;

    /**
     * Creates an instance of the class.
     *
     * @param recyclerView the target {@link RecyclerView}
     * @param headerView the header view to display at the top of the list
     * @param wrappedAdapter the adapter to wrap (the actual content you want to display)
     */
    public HeaderAdapterWrapper(RecyclerView recyclerView, View headerView, RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        this(recyclerView, headerView, wrappedAdapter, false);
    }

    public HeaderAdapterWrapper(RecyclerView recyclerView, View headerView, RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter,
                                boolean hasHeader) {
        this.recyclerView = recyclerView;
        this.hasHeader = hasHeader;

        if (hasHeader) {
            // headerCount becomes 2, so positions 0 and 1 are both header slots.
            headerCount++;
        }

        // The header is placed inside a new FrameLayout that gets a copy of the header's layout
        // params, and that frame becomes the holder's root view.
        FrameLayout viewWrapper = new FrameLayout(recyclerView.getContext());
        viewWrapper.setLayoutParams(new ViewGroup.LayoutParams(headerView.getLayoutParams()));
        ViewParent existingParent = headerView.getParent();
        // A view can have only one parent, and addView throws if headerView still belongs to
        // another group, so it is removed first.
        if (existingParent != null && existingParent instanceof ViewGroup) {
            ((ViewGroup) existingParent).removeView(headerView);
        }
        viewWrapper.addView(headerView);

        this.headerView = viewWrapper;
        this.wrappedAdapter = wrappedAdapter;
        this.dataObserver = new DataObserver();
        this.viewTypeMap = new ArrayMap<>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType returns 0 and 1 only for header positions. Any other type is a key from
        // viewTypeMap and is turned back into the wrapped adapter's own type.
        if (viewType == 0) {
            return new HeaderViewHolder(headerView);
        } else if (hasHeader && viewType == 1) {
            return new HeaderViewHolder(headerView);
        } else {
            return wrappedAdapter.onCreateViewHolder(viewGroup, viewTypeMap.get(viewType));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof HeaderViewHolder)) {
            // Example: with two header slots, list position 5 is wrapped position 3.
            int wrappedPosition = position - headerCount;
            wrappedAdapter.onBindViewHolder(holder, wrappedPosition);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        // With no wrapped adapter only the header slots are counted, so the later steps of
        // getItemViewType are never reached for a missing adapter.
        if (wrappedAdapter != null) {
            return headerCount + wrappedAdapter.getItemCount();
        } else {
            return headerCount;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the list position.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }

        if (hasHeader && position == 1) {
            return 1;
        }

        // The wrapped adapter is asked with its own position, headerCount lower.
        final int wrappedViewType = wrappedAdapter.getItemViewType(position - headerCount);

        // A type seen before gets its existing key, found by scanning the entries for a matching
        // value. Example: wrapped types 0, 5, 0 get keys 1001, 1002, 1001.
        if (viewTypeMap.containsValue(wrappedViewType)) {
            for (Map.Entry<Integer, Integer> e : viewTypeMap.entrySet()) {
                if (e.getValue() == wrappedViewType) {
                    return e.getKey();
                }
            }
        }

        lastViewType++;
        viewTypeMap.put(lastViewType, wrappedViewType);

        return lastViewType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwarded only once; wrappedAttached blocks a second attach.
        attachWrappedAdapter();
        attached = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops rebroadcasting the wrapped adapter's changes while no RecyclerView is listening.
        unregisterObserver();
        detachWrappedAdapter();
        attached = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Header holders were created here, not by the wrapped adapter, so they are not forwarded.
        if (wrappedAdapter != null && !(holder instanceof HeaderViewHolder)) {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (wrappedAdapter != null && !(holder instanceof HeaderViewHolder)) {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * Changes the wrappedAdapter to wrap. If the old wrappedAdapter was not null, it will be cleared before the change.
     */
    public void setWrappedAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        // Order matters. The old adapter is detached and its observer removed while wrappedAdapter
        // still points to it. The type map is then cleared, because its values are the old
        // adapter's types. Only after that is the new adapter registered and, if this wrapper is
        // attached, attached. A null argument leaves only the header slots.
        if (attached) {
            detachWrappedAdapter();
        }
        unregisterObserver();
        this.wrappedAdapter = wrappedAdapter;
        this.viewTypeMap.clear();
        registerObserver();
        if (attached) {
            attachWrappedAdapter();
        }
        // Every position may have changed, so a full refresh is sent.
        notifyDataSetChanged();
    }

    private void registerObserver() {
        if (wrappedAdapter != null) {
            wrappedAdapter.registerAdapterDataObserver(dataObserver);
        }
    }

    private void unregisterObserver() {
        if (wrappedAdapter != null) {
            wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    private void attachWrappedAdapter() {
        if (wrappedAdapter != null && !wrappedAttached) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
            wrappedAttached = true;
        }
    }

    private void detachWrappedAdapter() {
        if (wrappedAdapter != null && wrappedAttached) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
            wrappedAttached = false;
        }
    }

    private void clearWrappedAdapter() {
        if (wrappedAdapter != null) {
            if (attached) {
                detachWrappedAdapter();
            }
            unregisterObserver();
            wrappedAdapter = null;
        }
    }

    /**
     * The chain is given isLifecycleCard, then asLifecycleCard, then operation, and its return
     * value is not kept.
     */
    @SuppressLint("CheckResult")
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED", justification = "Returned Disposable is auto-disposed because the Observable emits items from collection.")
    private void dispatchToCards(Consumer<CardLifecycleListener> operation) {
        if (cards != null) {
            Observable.fromIterable(cards).filter((Predicate<AbstractCustomCard>) HeaderAdapterWrapper::isLifecycleCard).map(HeaderAdapterWrapper::asLifecycleCard).forEach(operation);
        }
    }

    private static boolean isLifecycleCard(AbstractCustomCard card) throws Exception {
        return card instanceof CardLifecycleListener;
    }

    private static CardLifecycleListener asLifecycleCard(AbstractCustomCard card) throws Exception {
        return (CardLifecycleListener) card;
    }

    @Override
    public void onResume() {
        dispatchToCards(CardLifecycleListener::onResume);
    }

    @Override
    public void onPause() {
        dispatchToCards(CardLifecycleListener::onPause);
    }

    @Override
    public void onDestroy() {
        // This must run before recyclerView is cleared, because detaching the wrapped adapter
        // passes recyclerView to it.
        clearWrappedAdapter();
        recyclerView = null;
        dispatchToCards(CardLifecycleListener::onDestroy);
        // Cards are dropped after their onDestroy, so later onResume or onPause calls find null
        // and do nothing.
        cards = null;
    }

    /**
     * Adapter data observer that listens for changes in the wrapped adapter and rebroadcasts them. Use the header
     * views-count offset to ensure correct notification of changes.
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int offset, int count) {
            // Each range is moved down by headerCount. Example: with two header slots, three
            // wrapped items inserted at offset 0 are announced as three items at position 2.
            notifyItemRangeChanged(headerCount + offset, count);
        }

        @Override
        public void onItemRangeInserted(int offset, int count) {
            notifyItemRangeInserted(headerCount + offset, count);
        }

        @Override
        public void onItemRangeRemoved(int offset, int count) {
            notifyItemRangeRemoved(headerCount + offset, count);
        }
    }
}
