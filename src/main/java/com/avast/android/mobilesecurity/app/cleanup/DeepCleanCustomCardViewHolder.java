/*
 * Drives a feed card that shows the sizes of three scanner groups and their total, above an option
 * list that expands and collapses by animating its height. The constructor binds the views,
 * registers a one-shot pre-draw hook that measures the options and then collapses them, fetches
 * the three groups from the scanner, and builds a template animator and the click handlers. Each
 * expand or collapse click runs a fresh clone of the template. The owner calls refreshData to fill
 * in labels and texts, and calls onDestroyParentView once at teardown.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DocumentFileGroup;
import com.obvivik.tablet.billing.FileSizeFormatter;
import com.obvivik.tablet.billing.LargeItemGroup;
import com.obvivik.tablet.billing.MarketLinks;
import com.obvivik.tablet.billing.ThumbnailFolderGroup;
import com.avast.android.cleanercore.CleanerService;
import com.avast.android.cleanercore.scanner.Scanner;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.ActionRowMultiLine;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class DeepCleanCustomCardViewHolder extends FeedItemViewHolder {

    private final LargeItemGroup mHiddenCachesGroup;
    private final ThumbnailFolderGroup mThumbnailsGroup;
    private final DocumentFileGroup mPhotosGroup;

    @BindView(R.id.deep_clean_group)
    View mGroupView;
    @BindView(R.id.deep_clean_group_row)
    ActionRowMultiLine mGroupViewActionRow;
    @BindView(R.id.deep_clean_group_indicator)
    ImageView mGroupViewIndicator;
    @BindView(R.id.deep_clean_options_container)
    View mItemsContainer;
    @BindView(R.id.deep_clean_option_hidden_cache)
    ActionRow mHiddenCachesItem;
    @BindView(R.id.deep_clean_option_thumbnails)
    ActionRow mThumbnailsItem;
    @BindView(R.id.deep_clean_option_photos)
    ActionRow mPhotosItem;
    @BindView(R.id.deep_clean_action)
    Button mCleanButton;

    /**
     * Receiver for clean clicks; it may be null, and clicks are then ignored.
     */
    private DeepCleanCallbacks mCallbacks;

    private View mItemView;
    private Unbinder mUnbinder;

    /**
     * Configured once and never started itself; each toggle starts a clone of it.
     */
    private ValueAnimator mAnimator;
    /**
     * The clone now animating, or null once it has ended; a new click finishes this run first.
     */
    private ValueAnimator mRunningAnimator;
    private boolean mExpanded;
    /**
     * Natural height of the options container before it was collapsed, used as the expand target;
     * it stays 0 until the first pre-draw.
     */
    private int mContentHeight;

    @SuppressFBWarnings(justification = "Views are injected with ButterKnife.", value = "UR_UNINIT_READ")
    public DeepCleanCustomCardViewHolder(final View view) {
        super(view);
        mItemView = view;
        // Binding has to come before the pre-draw hook, createAnimator and initViews, because they
        // all read bound fields.
        mUnbinder = ButterKnife.bind(this, view);

        // Measure the options once, then start collapsed.
        mItemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // mItemView is null only after onDestroyParentView; the hook then removes itself
                // and lets the draw pass go ahead.
                if (mItemView == null) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                // Removing itself first makes the measurement happen once, so a later layout at
                // height 0 cannot overwrite it.
                mItemView.getViewTreeObserver().removeOnPreDrawListener(this);
                // By now the container has laid out at its natural height; storing that and then
                // forcing the height to 0 gives the collapsed start.
                mContentHeight = mItemsContainer.getHeight();
                mItemsContainer.getLayoutParams().height = 0;
                mItemsContainer.requestLayout();
                mExpanded = false;

                return true;
            }
        });

        Scanner scanner = CleanerService.getScanner(mItemView.getContext());
        mHiddenCachesGroup = scanner.getGroup(LargeItemGroup.class);
        mThumbnailsGroup = scanner.getGroup(ThumbnailFolderGroup.class);
        mPhotosGroup = scanner.getGroup(DocumentFileGroup.class);

        createAnimator();
        initViews();
    }

    private void createAnimator() {
        // Created with no values; each clone gets its own start and end through setIntValues
        // before it starts.
        mAnimator = ValueAnimator.ofInt();
        mAnimator.setDuration(mItemView.getResources().getInteger(R.integer.duration_short));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        // ValueAnimator.clone copies update listeners, so every clone writes its animated value
        // into the container height.
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (mItemView == null) {
                    return;
                }

                Integer value = (Integer) valueAnimator.getAnimatedValue();
                mItemsContainer.getLayoutParams().height = value;
                mItemsContainer.requestLayout();
            }
        });
    }

    private void initViews() {
        mGroupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // end jumps the previous run to its final height and fires its end listener, so
                // two runs never fight over the height.
                if (mRunningAnimator != null) {
                    mRunningAnimator.end();
                }
                // Cloning keeps the per-run end listener added below off the template, so
                // listeners do not pile up on it.
                mRunningAnimator = mAnimator.clone();

                if (mExpanded) {
                    // Collapsing: with mContentHeight 300 the height goes from 300 to 0, and the
                    // indicator switches to the expand icon.
                    mRunningAnimator.setIntValues(mContentHeight, 0);
                    mGroupViewIndicator.setImageResource(R.drawable.ic_expand_more_dark_24_px);
                }
                else {
                    mRunningAnimator.setIntValues(0, mContentHeight);
                    mGroupViewIndicator.setImageResource(R.drawable.ic_expand_less_dark_24_px);
                }

                mRunningAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mRunningAnimator = null;
                    }
                });

                mRunningAnimator.start();

                // Flipped after start, so mExpanded names the state the running animation is
                // heading to.
                mExpanded = !mExpanded;
            }
        });

        mCleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onCleanClicked(v);
                }
            }
        });
    }

    void refreshData() {
        // Example: 60 MiB of hidden cache, 30 MiB of thumbnails and 20 MiB of photos give 110 MiB,
        // which meets the threshold below when the package is not installed.
        long hiddenCacheSize = mHiddenCachesGroup.getTotalSize();
        long thumbnailsSize = mThumbnailsGroup.getTotalSize();
        long photosSize = mPhotosGroup.getTotalSize();

        mHiddenCachesItem.setLabel(FileSizeFormatter.formatSize(hiddenCacheSize));
        mThumbnailsItem.setLabel(FileSizeFormatter.formatSize(thumbnailsSize));
        mPhotosItem.setLabel(FileSizeFormatter.formatSize(photosSize));

        long totalBytesToClean = hiddenCacheSize + thumbnailsSize + photosSize;
        String totalBytesString = FileSizeFormatter.formatSize(totalBytesToClean);

        Context context = mItemView.getContext();
        String appName = context.getString(R.string.cleaner_app_name);

        // The installed check takes precedence over the size check, so the installed texts appear
        // whatever the total is, even zero.
        if (PackageUtils.isPackageInstalled(context, MarketLinks.cleanerPackageName)) {
            mGroupViewActionRow.setSubtitle(context.getString(R.string.deep_clean_card_description_cleanup_installed, appName, totalBytesString));
            mCleanButton.setText(context.getString(R.string.deep_clean_card_action_cleanup_installed, totalBytesString));
        }
        else if (totalBytesToClean >= 104857600L) { // 100 MiB
            mGroupViewActionRow.setSubtitle(context.getString(R.string.deep_clean_card_description_above_threshold, appName, totalBytesString));
            mCleanButton.setText(context.getString(R.string.deep_clean_card_action_above_threshold, totalBytesString));
        }
        else {
            // Below the threshold the subtitle takes no arguments and the button gets only the app
            // name, so no size is shown.
            mGroupViewActionRow.setSubtitle(context.getString(R.string.deep_clean_card_description_below_threshold));
            mCleanButton.setText(context.getString(R.string.deep_clean_card_action_below_threshold, appName));
        }
    }

    void setViewHolderCallbacks(DeepCleanCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Order matters: ending the animator while the views are still bound lets its final update
     * land, unbind then nulls the views, and clearing mItemView makes the pre-draw and update
     * listeners bail out. The Unbinder throws on a second unbind, so call this only once.
     */
    void onDestroyParentView() {
        if (mRunningAnimator != null) {
            mRunningAnimator.end();
        }
        setViewHolderCallbacks(null);
        mUnbinder.unbind();
        mItemView = null;
    }

    @Override
    public boolean isDecorated() {
        return true;
    }

    /**
     * Implemented by the owner to react to the clean button; it receives the clicked button view.
     */
    interface DeepCleanCallbacks {
        void onCleanClicked(View view);
    }
}
