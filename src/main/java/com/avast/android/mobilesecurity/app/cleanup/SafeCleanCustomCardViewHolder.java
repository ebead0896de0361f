/*
 * Drives a feed card that lists three scanner groups as checkable rows, with an expandable option
 * list, a clean button sized to the checked rows, and a second container shown while cleaning
 * runs. The constructor binds the views, registers a one-shot pre-draw hook that measures and
 * collapses the options, fetches the groups from the scanner, and builds a template animator and
 * the listeners. Checking or unchecking any row reruns refreshData, which recomputes the labels,
 * the selected byte count and the button. The owner reads the selection through getSelectedOptions
 * and getSelectedBytesToClean, swaps containers with switchLayout, and calls onDestroyParentView
 * once at teardown.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DiskWasteGroup;
import com.obvivik.tablet.billing.FileSizeFormatter;
import com.obvivik.tablet.billing.SharedFoldersGroup;
import com.obvivik.tablet.billing.UnusedApkGroup;
import com.avast.android.cleanercore.scanner.Scanner;
import com.avast.android.cleanercore.scanner.service.ScannerService;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.CheckBoxRow;
import com.avast.android.ui.view.list.CompoundRow;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class SafeCleanCustomCardViewHolder extends FeedItemViewHolder {

    /**
     * Lets ButterKnife.apply set one checked-change listener on every row in mItemViews; the index
     * argument is ignored.
     */
    private static final ButterKnife.Setter<CheckBoxRow, CompoundRow.OnCheckedChangeListener> CHECKED_CHANGE_LISTENER_SETTER = new ButterKnife.Setter<CheckBoxRow, CompoundRow.OnCheckedChangeListener>() {
        @Override
        public void set(CheckBoxRow view, CompoundRow.OnCheckedChangeListener value, int index) {
            setCheckedChangeListener(view, value, index);
        }

        public void setCheckedChangeListener(CheckBoxRow view, CompoundRow.OnCheckedChangeListener checkedChangeListener, int index) {
            view.setOnCheckedChangeListener(checkedChangeListener);
        }
    };

    private final DiskWasteGroup mVisibleCacheGroup;
    private final SharedFoldersGroup mSharedFoldersGroup;
    private final UnusedApkGroup mInstalledApksGroup;

    /**
     * Array order is temp data, shared data, used install files, and getSelectedOptions returns
     * its flags in this order. The same three views are also bound to the single fields below.
     */
    @BindViews({R.id.safe_clean_option_temp_data, R.id.safe_clean_option_shared_data, R.id.safe_clean_option_used_install_files})
    CheckBoxRow[] mItemViews;
    @BindView(R.id.safe_clean_option_temp_data)
    CheckBoxRow mTempDataItem;
    @BindView(R.id.safe_clean_option_shared_data)
    CheckBoxRow mSharedDataItem;
    @BindView(R.id.safe_clean_option_used_install_files)
    CheckBoxRow mInstalledApksItem;
    @BindView(R.id.safe_clean_group)
    View mGroupView;
    @BindView(R.id.safe_clean_cleaning_container)
    ViewGroup mCleaningContainer;
    @BindView(R.id.safe_clean_container)
    ViewGroup mContainer;
    @BindView(R.id.safe_clean_group_row)
    ActionRowMultiLine mGroupViewActionRow;
    @BindView(R.id.safe_clean_group_indicator)
    ImageView mGroupViewIndicator;
    @BindView(R.id.safe_clean_options_container)
    View mOptionsContainer;
    @BindView(R.id.safe_clean_action)
    Button mCleanButton;

    private SafeCleanCallbacks mCallbacks;

    private View mItemView;
    private Unbinder mUnbinder;

    /**
     * Never started itself; each toggle starts a clone, and the clone copies its update listener.
     */
    private ValueAnimator mOptionsContainerAnimator;
    private ValueAnimator mRunningAnimator;
    private boolean mExpanded;
    private int mOptionsContentHeight;
    /**
     * Sum of the checked groups' sizes as of the last refreshData; 0 until it first runs.
     */
    private long mSelectedBytesToClean;
    /**
     * Starts at 0, so a first switchLayout(0) changes nothing and the containers keep the
     * visibility set by the layout.
     */
    private int mCurrentState = 0;

    @SuppressFBWarnings(justification = "Views are injected with ButterKnife.", value = "UR_UNINIT_READ")
    public SafeCleanCustomCardViewHolder(final View view) {
        super(view);
        mItemView = view;
        mUnbinder = ButterKnife.bind(this, view);

        // Measure the options once, then start collapsed.
        mItemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Once onDestroyParentView has cleared mItemView, only removes itself and lets
                // the draw proceed.
                if (mItemView == null) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                // Removed first so the height is measured only once, at the first draw with the
                // natural layout.
                mItemView.getViewTreeObserver().removeOnPreDrawListener(this);
                mOptionsContentHeight = mOptionsContainer.getHeight();
                mOptionsContainer.getLayoutParams().height = 0;
                mOptionsContainer.requestLayout();
                mExpanded = false;

                return true;
            }
        });

        Scanner scanner = ScannerService.getScanner(mItemView.getContext());
        mVisibleCacheGroup = scanner.getGroup(DiskWasteGroup.class);
        mSharedFoldersGroup = scanner.getGroup(SharedFoldersGroup.class);
        mInstalledApksGroup = scanner.getGroup(UnusedApkGroup.class);

        createAnimator();
        initViews();
    }

    private void createAnimator() {
        mOptionsContainerAnimator = ValueAnimator.ofInt();
        mOptionsContainerAnimator.setDuration(mItemView.getResources().getInteger(R.integer.duration_short));
        mOptionsContainerAnimator.setInterpolator(new DecelerateInterpolator());
        mOptionsContainerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Skips updates after teardown, when the bound container field is null.
                if (mItemView == null) {
                    return;
                }

                Integer value = (Integer) valueAnimator.getAnimatedValue();
                mOptionsContainer.getLayoutParams().height = value;
                mOptionsContainer.requestLayout();
            }
        });
    }

    private void initViews() {
        // Every check change reruns refreshData, so the selected total and the button state follow
        // the checkboxes at once.
        ButterKnife.apply(mItemViews, CHECKED_CHANGE_LISTENER_SETTER, new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean b) {
                refreshData();
            }
        });

        mGroupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // end snaps the earlier run to its final height and nulls mRunningAnimator through
                // its end listener, before the new clone replaces it.
                if (mRunningAnimator != null) {
                    mRunningAnimator.end();
                }
                // The per-run end listener goes on the clone, so listeners do not pile up on the
                // template.
                mRunningAnimator = mOptionsContainerAnimator.clone();

                if (mExpanded) {
                    mRunningAnimator.setIntValues(mOptionsContentHeight, 0);
                    mGroupViewIndicator.setImageResource(R.drawable.ic_expand_more_dark_24_px);
                }
                else {
                    mRunningAnimator.setIntValues(0, mOptionsContentHeight);
                    mGroupViewIndicator.setImageResource(R.drawable.ic_expand_less_dark_24_px);
                }

                mRunningAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mRunningAnimator = null;
                    }
                });

                mRunningAnimator.start();

                // Flipped after start, so it names the state the animation is heading to.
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
        long visibleCacheSize = mVisibleCacheGroup.getTotalSize();
        long sharedFoldersSize = mSharedFoldersGroup.getTotalSize();
        long installedApksSize = mInstalledApksGroup.getTotalSize();

        mTempDataItem.setLabel(FileSizeFormatter.formatSize(visibleCacheSize));
        mSharedDataItem.setLabel(FileSizeFormatter.formatSize(sharedFoldersSize));
        mInstalledApksItem.setLabel(FileSizeFormatter.formatSize(installedApksSize));

        // Example: 6 MiB of temp data, 3 MiB of shared folders and 2 MiB of install files make 11
        // MiB; with only shared data checked, mSelectedBytesToClean ends at 3 MiB.
        long totalBytesToClean = visibleCacheSize + sharedFoldersSize + installedApksSize;
        // Reset before summing so the count reflects only the current checks, not those of earlier
        // calls.
        mSelectedBytesToClean = 0;

        if (mTempDataItem.isChecked()) {
            mSelectedBytesToClean += visibleCacheSize;
        }

        if (mSharedDataItem.isChecked()) {
            mSelectedBytesToClean += sharedFoldersSize;
        }

        if (mInstalledApksItem.isChecked()) {
            mSelectedBytesToClean += installedApksSize;
        }

        // In the 11 MiB example the button shows 3 MiB and stays enabled; with nothing checked it
        // shows zero and is disabled. A total of 8 MiB hides the button whatever is checked.
        if (totalBytesToClean >= 10485760L) { // 10 MiB
            mGroupViewActionRow.setSubtitle(mCleanButton.getContext().getString(R.string.safe_clean_card_description_above_threshold, FileSizeFormatter.formatSize(totalBytesToClean)));
            mCleanButton.setText(mCleanButton.getContext().getString(R.string.safe_clean_card_action, FileSizeFormatter.formatSize(mSelectedBytesToClean)));
            mCleanButton.setVisibility(View.VISIBLE);
            mCleanButton.setEnabled(mSelectedBytesToClean > 0);
        }
        else {
            // The selected byte count is still updated in this branch, even though the button is
            // hidden.
            mGroupViewActionRow.setSubtitle(R.string.safe_clean_card_description_below_threshold);
            mCleanButton.setVisibility(View.GONE);
        }
    }

    /**
     * One flag per row, in mItemViews order, read from the current checkbox state rather than from
     * the last refreshData.
     */
    boolean[] getSelectedOptions() {
        int count = mItemViews.length;
        boolean[] options = new boolean[count];
        for (int i = 0; i < count; i++) {
            options[i] = mItemViews[i].isChecked();
        }

        return options;
    }

    long getSelectedBytesToClean() {
        return mSelectedBytesToClean;
    }

    void setViewHolderCallbacks(SafeCleanCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Ends the running animation while the views are still bound, then unbinds and clears
     * mItemView so that pending pre-draw and update listeners bail out.
     */
    void onDestroyParentView() {
        if (mRunningAnimator != null) {
            mRunningAnimator.end();
        }
        setViewHolderCallbacks(null);
        mUnbinder.unbind();
        mItemView = null;
    }

    void switchLayout(int newState) {
        // Repeating the current state returns early, so the views are touched only on a real
        // change.
        if (mCurrentState == newState) {
            return;
        }
        mCurrentState = newState;

        // State 1 shows the cleaning progress, any other state the options.
        switch (newState) {
            case 1:
                mContainer.setVisibility(View.GONE);
                mCleaningContainer.setVisibility(View.VISIBLE);
                break;
            default:
                mContainer.setVisibility(View.VISIBLE);
                mCleaningContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean isDecorated() {
        return true;
    }

    interface SafeCleanCallbacks {
        void onCleanClicked(View view);
    }
}
