/*
 * Feeds the network scan results list: scan results first, then promo cards placed after them.
 * Results and promos are kept in two separate lists. Every adapter position is worked out from
 * these lists: results take positions 0 to results.size() - 1, and each promo takes a later slot
 * found by its promo type. Promo type 0 is shown with the VPN card holder and type 1 with the
 * autoscan card holder. Button clicks from either kind of card are passed to an AdapterListener.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.WifiScanEvent;
import com.avast.android.mobilesecurity.app.results.AbstractResultItemViewHolder;
import com.avast.android.mobilesecurity.app.results.ResultHolder;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityPromoResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public class NetworkSecurityResultsAdapter extends RecyclerView.Adapter<AbstractResultItemViewHolder<?>> {
    /**
     * Index i of this list is adapter position i, because results always come before promos.
     */
    private final List<ResultHolder<NetworkSecurityResult>> results = new ArrayList<>();
    /**
     * Promos are kept in arrival order; that order decides where each one appears after the
     * results.
     */
    private final List<ResultHolder<NetworkSecurityPromoResult>> promoResults = new ArrayList<>();
    private final LayoutInflater inflater;
    private final AdapterListener listener;
    /**
     * Supplies the VPN active state for the VPN card and the purchase source for its tracking
     * event.
     */
    private final VpnItemHelper vpnState;
    /**
     * Passed unchanged to every holder's bind call; the result holder uses it to choose between
     * ignore and unignore.
     */
    private final int resultsType;
    private Lazy<Tracker> trackerLazy;
    /**
     * Makes the VPN card event fire at most once per adapter, and only when a VPN holder is first
     * created, not each time one is rebound.
     */
    private boolean vpnCardShown;

    NetworkSecurityResultsAdapter(Context context, int operationType,
                                  Lazy<Tracker> tracker, AdapterListener listener,
                                  final VpnItemHelper vpnState) {
        this.trackerLazy = tracker;
        this.resultsType = operationType;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.vpnState = vpnState;
    }

    void updateResults(List<NetworkSecurityResult> results, List<NetworkSecurityPromoResult> promoResults) {
        this.results.clear();
        // A null list is treated as empty, so callers can clear either section by passing null.
        if (results != null) {
            this.results.addAll(ResultHolder.wrapList(results));
        }

        this.promoResults.clear();
        if (promoResults != null) {
            this.promoResults.addAll(ResultHolder.wrapList(promoResults));
        }
        // Both sections change together, so the whole list is refreshed rather than single items.
        notifyDataSetChanged();
    }

    /**
     * True if any promo has this type; all position lookups below depend on it.
     */
    private boolean hasPromoOfType(int promoType) {
        for (int i = 0, size = promoResults.size(); i < size; i++) {
            if (promoResults.get(i).getValue().getPromoType() == promoType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts positions from the end of the results. Example: with 3 results and promos [type 1,
     * type 0], type 1 is found at once and gets 3, while type 0 steps past the type 1 promo and
     * gets 4.
     */
    private int getPromoPosition(int promoType) {
        int position = results.size();
        for (int i = 0, size = promoResults.size(); i < size; i++) {
            if (promoResults.get(i).getValue().getPromoType() == promoType) {
                return position;
            } else if (hasPromoOfType(promoType)) {
                position++;
            }
        }
        // Means no promo of this type exists, which never equals a real position.
        return -1;
    }

    /**
     * Finds the promo shown at an adapter position by checking each promo type's computed
     * position; returns null if none matches.
     */
    private ResultHolder<NetworkSecurityPromoResult> getPromoAt(int position) {
        for (int i = 0, size = promoResults.size(); i < size; i++) {
            int promoType = promoResults.get(i).getValue().getPromoType();
            if (getPromoPosition(promoType) == position) {
                return promoResults.get(i);
            }
        }
        return null;
    }

    /**
     * Rebinds the VPN card, promo type 0, so onBindViewHolder reads the VPN state again; does
     * nothing if that card is absent.
     */
    void refreshFirstPromo() {
        int promo = 0;
        if (hasPromoOfType(promo)) {
            notifyItemChanged(getPromoPosition(promo));
        }
    }

    void removePromoOfType(int promoType) {
        for (int i = 0, size = promoResults.size(); i < size; i++) {
            if (promoResults.get(i).getValue().getPromoType() == promoType) {
                if (hasPromoOfType(promoType)) {
                    // The position is taken before removal, because afterwards getPromoPosition
                    // would return -1 for this type.
                    int position = getPromoPosition(promoType);
                    promoResults.remove(i);
                    notifyItemRemoved(position);
                    break;
                }
            }
        }
    }

    /**
     * Removes the first result with this id, if any; its list index is also its adapter position,
     * so the removal animates the right row.
     */
    void removeResult(int id) {
        for (int i = 0, size = results.size(); i < size; i++) {
            if (results.get(i).getValue().getId() == id) {
                results.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * One row per result, plus one for each promo whose type is present.
     */
    @Override
    public int getItemCount() {
        int size = results.size();
        for (int i = 0, sizePromo = promoResults.size(); i < sizePromo; i++) {
            if (hasPromoOfType(promoResults.get(i).getValue().getPromoType())) {
                size++;
            }
        }
        return size;
    }

    // View types: 1 = scan result, 2 = VPN promo (promo type 0), 3 = autoscan promo (promo type 1).
    @Override
    public int getItemViewType(int position) {
        // Only types 0 and 1 map to promo views; a promo of any other type is drawn as a plain
        // result row.
        if (position == getPromoPosition(0)) {
            return 2;
        } else if (position == getPromoPosition(1)) {
            return 3;
        }
        return 1;
    }

    @Override
    public AbstractResultItemViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three view types inflate the same item layout and differ only in their holder class
        // and click handling.
        final View view = inflater.inflate(R.layout.list_item_scanner_result,
                parent, false);
        AbstractResultItemViewHolder<?> viewHolder;
        switch (viewType) {
            case 1:
                NetworkSecurityResultViewHolder resultHolder = new NetworkSecurityResultViewHolder(view);
                resultHolder.setOnButtonsClickListener(new ResultClickListener());
                viewHolder = resultHolder;
                break;
            case 2:
                VpnPromoViewHolder vpnViewHolder = new VpnPromoViewHolder(view);
                vpnViewHolder.setOnButtonsClickListener(new PromoClickListener());
                viewHolder = vpnViewHolder;
                // The first VPN holder records a vpn_card_shown event with the current purchase
                // source.
                if (!vpnCardShown) {
                    vpnCardShown = true;
                    trackerLazy.get().track(new WifiScanEvent("vpn_card_shown", vpnState.getPurchaseSource()));
                }
                break;
            case 3:
                AutoscanDisabledViewHolder promoViewHolder = new AutoscanDisabledViewHolder(view);
                promoViewHolder.setOnButtonsClickListener(new PromoClickListener());
                viewHolder = promoViewHolder;
                break;
            // getItemViewType returns only 1, 2 or 3, so reaching this means the two methods
            // disagree.
            default:
                throw new IllegalStateException("Unsupported item view type");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AbstractResultItemViewHolder<?> viewHolder, int position) {
        ResultHolder resultItem = null;
        // Positions below the result count always bind a scan result, whatever the holder type.
        if (position < results.size()) {
            resultItem = results.get(position);
        } else if (viewHolder instanceof VpnPromoViewHolder) {
            final VpnPromoViewHolder promoHolder = (VpnPromoViewHolder) viewHolder;
            // The VPN card's connecting state is refreshed on every bind, which is what
            // refreshFirstPromo relies on.
            promoHolder.setConnecting(vpnState.isVpnActive());
            resultItem = getPromoAt(position);
        } else if (viewHolder instanceof AutoscanDisabledViewHolder) {
            resultItem = getPromoAt(position);
        }

        // A position with no matching item is left unbound.
        if (resultItem != null) {
            viewHolder.bind(resultItem, resultsType);
        }
    }

    interface AdapterListener {
        void onPromoMoreInfoClicked(NetworkSecurityPromoResult result);

        void onResultMoreInfoClicked(NetworkSecurityResult result);

        void onPromoDismissed(NetworkSecurityPromoResult result);

        void onResultIgnored(NetworkSecurityResult result);

        void onResultUnignored(NetworkSecurityResult result);
    }

    /**
     * Promo primary button opens more info and secondary dismisses; item click, details and menu
     * do nothing.
     */
    private class PromoClickListener implements NetworkSecurityPromoViewHolder.ButtonsClickListener {

        @Override
        public void onPrimaryAction(View view, ResultHolder<NetworkSecurityPromoResult> result) {
            if (listener != null) {
                listener.onPromoMoreInfoClicked(result.getValue());
            }
        }

        @Override
        public void onSecondaryAction(View view, ResultHolder<NetworkSecurityPromoResult> result) {
            if (listener != null) {
                listener.onPromoDismissed(result.getValue());
            }
        }

        @Override
        public void onItemClick(View view, ResultHolder result) {
        }

        @Override
        public void onItemDetails(View view, ResultHolder result) {
        }

        @Override
        public void onItemMenu(View view, ResultHolder result) {

        }
    }

    /**
     * The result holder reports ignore as onItemClick and unignore as onItemDetails; here they
     * become the listener's ignore and unignore calls.
     */
    private class ResultClickListener implements NetworkSecurityResultViewHolder.ButtonsClickListener {
        @Override
        public void onMoreInfoClicked(View view, ResultHolder<NetworkSecurityResult> result) {
            if (listener != null) {
                listener.onResultMoreInfoClicked(result.getValue());
            }
        }

        @Override
        public void onItemClick(View view, ResultHolder<NetworkSecurityResult> result) {
            if (listener != null) {
                listener.onResultIgnored(result.getValue());
            }
        }

        @Override
        public void onItemDetails(View view, ResultHolder<NetworkSecurityResult> result) {
            if (listener != null) {
                listener.onResultUnignored(result.getValue());
            }
        }

        @Override
        public void onItemMenu(View view, ResultHolder result) {

        }
    }
}
