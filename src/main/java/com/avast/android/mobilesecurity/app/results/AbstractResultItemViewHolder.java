/*
 * Base RecyclerView row for a scanner result. It binds the item's indicator, icon, title,
 * description and up to three actions, and takes every value from abstract getters that subclasses
 * provide. The constructor binds the views and installs the click listeners once. bind then stores
 * the item and result type and refreshes the row, so a recycled holder always shows the item bound
 * last. Buttons and the more-actions icon are hidden when their text is empty or their action is
 * null.
 */
package com.avast.android.mobilesecurity.app.results;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public abstract class AbstractResultItemViewHolder<ResultType> extends RecyclerView.ViewHolder {

    @BindView(R.id.scanner_result_item_type_indicator) protected View mTypeIndicator;

    @BindView(R.id.scanner_result_item_icon) protected ImageView mIcon;
    @BindView(R.id.scanner_result_item_title) protected TextView mTitle;
    @BindView(R.id.scanner_result_item_description) protected TextView mDescription;
    @BindView(R.id.scanner_result_item_primary_action) protected Button mPrimaryAction;
    @BindView(R.id.scanner_result_item_secondary_action) protected Button mSecondaryAction;

    @BindView(R.id.scanner_result_item_more_actions) protected ImageView mMoreActions;

    /**
     * Set by bind; null until the first bind.
     */
    private ResultHolder<ResultType> mResultItem;

    /**
     * Result type passed to bind, kept for subclasses.
     */
    protected int mResultsType;

    private View mView;

    @SuppressFBWarnings(value = "UR_UNINIT_READ", justification = "Views are injected with ButterKnife.")
    public AbstractResultItemViewHolder(View view) {
        super(view);
        mView = view;

        ButterKnife.bind(this, view);

        // The action is fetched at click time, not at construction, so a click follows the most
        // recently bound item; a null action makes the click do nothing.
        mPrimaryAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPrimaryAction() != null) {
                    getPrimaryAction().onActionClick(mPrimaryAction);
                }
            }
        });

        mSecondaryAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSecondaryAction() != null) {
                    getSecondaryAction().onActionClick(mSecondaryAction);
                }
            }
        });

        mMoreActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMoreActionsAction() != null) {
                    getMoreActionsAction().onActionClick(mMoreActions);
                }
            }
        });
    }

    protected abstract int getIndicatorColor();
    protected abstract Drawable getIconDrawable();
    protected abstract String getTitleText();
    protected abstract String getDescriptionText();
    protected abstract String getPrimaryActionText();
    protected abstract String getSecondaryActionText();
    protected abstract ResultAction getPrimaryAction();
    protected abstract ResultAction getSecondaryAction();
    protected abstract ResultAction getMoreActionsAction();

    public ResultHolder<ResultType> getResultItem() {
        return mResultItem;
    }

    public void bind(ResultHolder resultHolder, int resultsType) {
        // Item and type are stored before any getter is called, so getters that depend on the
        // current item already see the new one.
        mResultItem = resultHolder;
        mResultsType = resultsType;

        // Null or empty text hides the button; for example, a subclass returning "" as secondary
        // text gets GONE. The more-actions icon instead depends on whether an action object
        // exists.
        mPrimaryAction.setVisibility(!TextUtils.isEmpty(getPrimaryActionText()) ?
                View.VISIBLE : View.GONE);
        mSecondaryAction.setVisibility(!TextUtils.isEmpty(getSecondaryActionText()) ?
                View.VISIBLE : View.GONE);
        mMoreActions.setVisibility(getMoreActionsAction() != null
                ? View.VISIBLE : View.GONE);

        int indicatorColor = getIndicatorColor();

        mTypeIndicator.setBackgroundColor(indicatorColor);
        Drawable iconDrawable = getIconDrawable();
        mIcon.setImageDrawable(iconDrawable);

        // A colored circle goes behind the icon only when there is an icon. Otherwise the
        // background is cleared, so a recycled row does not keep the previous item's circle.
        if (iconDrawable != null) {
            // The resource is cast to GradientDrawable, so it must stay a shape drawable.
            GradientDrawable bg = (GradientDrawable) ColorResolver.getDrawable(
                    getView().getResources(),
                    R.drawable.img_circle_white);
            // mutate gives this drawable its own state, so setColor does not recolor other
            // drawables loaded from the same resource.
            bg.mutate();
            bg.setColor(indicatorColor);
            ViewCompat.setBackground(mIcon, bg);
        } else {
            ViewCompat.setBackground(mIcon, null);
        }
        mTitle.setText(getTitleText());
        mDescription.setText(getDescriptionText());
        mPrimaryAction.setText(getPrimaryActionText());
        mSecondaryAction.setText(getSecondaryActionText());
    }

    public interface ResultAction {
        /**
         * Called with the clicked action {@link View}.
         */
        void onActionClick(View view);
    }

    public interface ResultItemListener<ResultType> {

        void onItemClick(View view, ResultHolder<ResultType> item);

        void onItemDetails(View view, ResultHolder<ResultType> item);

        void onItemMenu(View view, ResultHolder<ResultType> item);

    }

    public View getView() {
        return mView;
    }
}
