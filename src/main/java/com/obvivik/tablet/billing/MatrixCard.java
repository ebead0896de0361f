/*
 * Feed card that shows four tiles from a MatrixCardModel and passes tile clicks to that model. The
 * feed calls injectContent with a view holder; the card then applies the theme, attaches itself as
 * click listener and draws the model's current tiles. While resumed, the card is registered as the
 * model's observer, so onTilesChanged redraws tiles once injected. onDestroy clears the holder,
 * the tiles and the injected flag, after which change notifications are ignored.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.events.CardActionFiredEvent;
import com.avast.android.feed.events.CardEventData;
import com.avast.android.mobilesecurity.view.CardLifecycleListener;
import com.avast.android.ui.view.SecondaryDashboardTileView;
import com.google.auto.factory.AutoFactory;

import java.util.Arrays;

/**
 * Card displayed in feed that displays four tiles. Matrix card can be modified by providing
 * particular source for content and click handler.
 */
@AutoFactory
public class MatrixCard extends AbstractCustomCard implements View.OnClickListener, MatrixTilesObserver, CardLifecycleListener {

    /**
     * Set only by injectContent and cleared by onDestroy; onTilesChanged drops updates while it is
     * false.
     */
    private boolean injected = false;

    private MatrixCardViewHolder viewHolder;

    /**
     * Last tile array drawn, in view order. onClick maps a tile view id to an index here, so the
     * array must hold at least four entries.
     */
    private MatrixTile[] tiles;

    private MatrixCardModel source;

    /**
     * May be null, in which case onClick skips the action event and only logs.
     */
    private EventBus analytics;

    public MatrixCard(MatrixCardModel source, EventBus analytics) {
        // The model's analytics id becomes mAnalyticsId, which onClick checks before firing an
        // action event.
        super(source.getAnalyticsId(), MatrixCardViewHolder.class, R.layout.view_matrix_card);
        this.source = source;
        this.analytics = analytics;
    }

    @Override
    public void onDetermineLayout() {
        // fall back to the default layout
        if (mLayout == 0) {
            mLayout = R.layout.view_matrix_card;
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean b, Activity context) {
        MatrixCardViewHolder matrixCardViewHolder = (MatrixCardViewHolder) viewHolder;
        this.viewHolder = matrixCardViewHolder;
        matrixCardViewHolder.updateCard(source.getTheme());
        matrixCardViewHolder.setOnClickListener(this);
        injected = true;
        // Passing true saves the current tile keys as the stored order on every injection.
        refreshTiles(source.getTiles(), true);
    }

    private void refreshTiles(MatrixTile[] newTiles, boolean updateOrderInPreferences) {
        // Covers calls before injectContent or after onDestroy, when there is no holder to draw
        // into.
        if (viewHolder == null) {
            return;
        }

        FeatureTags.matrixCard.debug("AbstractMatrixCard: Refresh tiles, new are: " + Arrays.toString(newTiles));

        tiles = newTiles;

        // Exactly indices 0 to 3 are drawn: a shorter array throws ArrayIndexOutOfBoundsException,
        // and entries past index 3 are kept in tiles but never shown or saved.
        viewHolder.updateTile(0, tiles[0]);
        viewHolder.updateTile(1, tiles[1]);
        viewHolder.updateTile(2, tiles[2]);
        viewHolder.updateTile(3, tiles[3]);

        if (updateOrderInPreferences) {
            // Keys are saved in display order, so tiles with keys A, B, C, D store the order [A,
            // B, C, D].
            String[] orderedKeys = new String[4];
            orderedKeys[0] = tiles[0].getKey();
            orderedKeys[1] = tiles[1].getKey();
            orderedKeys[2] = tiles[2].getKey();
            orderedKeys[3] = tiles[3].getKey();
            source.saveTileOrder(orderedKeys);
        }
    }

    @Override
    public void onResume() {
        FeatureTags.matrixCard.debug("AbstractMatrixCard: register observer of " + source.getClass());
        // Pairs with unregisterObserver in onPause, so the model notifies this card only between
        // resume and pause.
        source.registerObserver(this);
    }

    @Override
    public void onPause() {
        FeatureTags.matrixCard.debug("AbstractMatrixCard: unregister observer of " + source.getClass());
        source.unregisterObserver(this);
    }

    @Override
    public void onDestroy() {
        tiles = null;
        injected = false;
        viewHolder = null;
        FeatureTags.matrixCard.debug("Destroyed!");
    }

    @Override
    public void onTilesChanged(MatrixTile[] newTiles, boolean updateOrderInPreferences) {
        // Drops notifications that arrive before injection or after destroy; refreshTiles also
        // checks for a missing holder.
        if (!injected) {
            return;
        }
        refreshTiles(newTiles, updateOrderInPreferences);
    }

    @Override
    public void onClick(View v) {
        // Clicks are delegated only when the model also implements TileClickListener; otherwise
        // the error is logged and no event fires.
        if (!(source instanceof TileClickListener)) {
            FeatureTags.matrixCard.error("Cannot delegate card click to " + source.getClass() + " class. Class should implement TileClickListener interface.");
            return;
        }
        // The action event needs both a bus and a non-empty analytics id; if either is
        // missing only a debug line is written, and the click is still delegated.
        if (analytics != null && !TextUtils.isEmpty(mAnalyticsId)) {
            final CardActionFiredEvent event = new CardActionFiredEvent(CardEventData.newBuilder(this).build());
            analytics.post(event);
        } else {
            FeatureTags.matrixCard.debug("Matrix card is not injected!");
        }

        MatrixTile tile;
        // Each tile view id maps to the same index that updateTile used for it; any other view id
        // ends the click without delegating.
        switch (v.getId()) {
            case R.id.matrix_card_1:
                tile = tiles[0];
                break;
            case R.id.matrix_card_2:
                tile = tiles[1];
                break;
            case R.id.matrix_card_3:
                tile = tiles[2];
                break;
            case R.id.matrix_card_4:
                tile = tiles[3];
                break;
            default:
                return;
        }
        String name = tile.getKey();
        ((TileClickListener) source).onTileClicked(tile.getType(), name);
        FeatureTags.matrixCard.debug("AbstractMatrixCard: clicked Tile: " + name);
    }

    /**
     * Holder for view_matrix_card: it looks up four tile views, their CardView containers and
     * three separators once by id in the constructor.
     */
    public static class MatrixCardViewHolder extends FeedItemViewHolder {

        private View mRoot;

        private SecondaryDashboardTileView[] mTiles;

        // element of a matrix card that needs to be modified to create different themes
        private CardView[] mCardViews;

        // the three separators between the tiles
        private View[] mSeparators;

        public MatrixCardViewHolder(View view) {
            super(view);
            mRoot = view.findViewById(R.id.matrix_root);
            mTiles = new SecondaryDashboardTileView[]{
                    (SecondaryDashboardTileView) view.findViewById(R.id.matrix_card_1),
                    (SecondaryDashboardTileView) view.findViewById(R.id.matrix_card_2),
                    (SecondaryDashboardTileView) view.findViewById(R.id.matrix_card_3),
                    (SecondaryDashboardTileView) view.findViewById(R.id.matrix_card_4)};
            mCardViews = new CardView[]{
                    (CardView) view.findViewById(R.id.matrix_card_container_1),
                    (CardView) view.findViewById(R.id.matrix_card_container_2),
                    (CardView) view.findViewById(R.id.matrix_card_container_3),
                    (CardView) view.findViewById(R.id.matrix_card_container_4)};
            mSeparators = new View[]{
                    view.findViewById(R.id.matrix_separator_vertical_top),
                    view.findViewById(R.id.matrix_separator_horizontal),
                    view.findViewById(R.id.matrix_separator_vertical_bottom)};
        }

        void updateTile(int index, MatrixTile tile) {
            // State 0 gets the normal icon color and every other state the alert color; state 2
            // also turns off clicks and focus below.
            final int tileState = tile.getState();
            SecondaryDashboardTileView tileView = mTiles[index];
            tileView.setState(tileState);
            tileView.setTitleText(tile.getTitle());
            // Subtitle text is written only when present; a tile without one keeps the old text,
            // but the next call hides it.
            if (tile.hasSubtitle()) {
                tileView.setSubtitleText(tile.getSubtitle());
            }
            tileView.setSubtitleVisible(tile.hasSubtitle());
            tileView.setIconResource(tile.getIconResource());
            tileView.setIconColorResource(tileState == 0 ? R.color.tile_matrix_card_icon_normal :
                R.color.tile_matrix_card_icon_alert);
            tileView.setProgressVisible(tile.isProgressVisible());
            if (tile.hasBadge()) {
                // Badge text and background are updated only when the tile has a badge; otherwise
                // the badge is just hidden.
                tileView.setBadgeText(tile.getBadgeText());
                tileView.setBadgeBackground(tile.getBadgeBackground());
                tileView.setBadgeVisible(true);
            } else {
                tileView.setBadgeVisible(false);
            }
            // state 2 makes the tile inactive
            tileView.setClickable(tileState != 2);
            tileView.setFocusable(tileState != 2);
        }

        void updateCard(MatrixCardTheme theme) {
            mRoot.setAlpha(theme.getLayoutAlpha());
            for (CardView cardView : mCardViews) {
                float radius = theme.getCornerRadius();
                cardView.setRadius(radius);

                // Runs only below Lollipop, with a zero radius and non-zero padding on all four
                // sides. It turns off corner-overlap prevention and sets the content padding
                // with the four paddings negated.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && radius == 0
                        && cardView.getPaddingLeft() != 0 && cardView.getPaddingBottom() != 0
                        && cardView.getPaddingRight() != 0 && cardView.getPaddingTop() != 0) {
                    cardView.setPreventCornerOverlap(false);
                    cardView.setContentPadding(-cardView.getPaddingLeft(), -cardView.getPaddingTop(),
                            -cardView.getPaddingRight(), -cardView.getPaddingBottom());
                }
            }
            for (View separator : mSeparators) {
                // The cast requires each separator's parent to be a LinearLayout; any other parent
                // throws ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) separator.getLayoutParams();
                // A separator that matches the parent's height is vertical and takes the theme
                // width as its width; the others take it as height. A width of 2 sets width 2 on
                // the top vertical separator and height 2 on the horizontal one.
                if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    params.width = theme.getSeparatorWidth();
                } else {
                    params.height = theme.getSeparatorWidth();
                }
                separator.setLayoutParams(params);
                separator.setBackgroundColor(theme.getSeparatorColor());
            }
        }

        /**
         * After this runs, the arrays are null, so updateTile, updateCard or setOnClickListener
         * would throw NullPointerException.
         */
        void onDestroyParentView() {
            setOnClickListener(null);
            mTiles = null;
            mRoot = null;
            mSeparators = null;
            mCardViews = null;
        }

        /**
         * All four tiles share one listener; MatrixCard.onClick tells them apart by view id.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            mTiles[0].setOnClickListener(listener);
            mTiles[1].setOnClickListener(listener);
            mTiles[2].setOnClickListener(listener);
            mTiles[3].setOnClickListener(listener);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }

    }
}
