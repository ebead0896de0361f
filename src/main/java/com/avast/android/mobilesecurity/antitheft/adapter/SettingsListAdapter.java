/*
 * Feeds a RecyclerView with setting rows, one AbstractSettingItem per row, and uses each item's
 * ItemType id to pick the row's view holder. getItemViewType reports the item's type id,
 * onCreateViewHolder passes that id to SettingsItemFactory for a matching holder, and
 * onBindViewHolder hands the item at the position to that holder's bindItem. Each holder stores
 * the item it last bound so its ButterKnife click handler acts on the row now shown. Switch and
 * seek bar holders write user changes back through the item's setValue. Subtitles and extra values
 * reach the views through Rx observers held by the holder.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AbstractSettingItem;
import com.obvivik.tablet.billing.ActionBooleanSettingItem;
import com.obvivik.tablet.billing.ActionSettingItem;
import com.obvivik.tablet.billing.BooleanActionSettingItem;
import com.obvivik.tablet.billing.BooleanSettingItem;
import com.obvivik.tablet.billing.FormattedValue;
import com.obvivik.tablet.billing.IntegerSettingItem;
import com.obvivik.tablet.billing.ObservableBooleanSettingItem;
import com.obvivik.tablet.billing.VoidSettingItem;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.avast.android.mobilesecurity.antitheft.view.LabelSeekBar;
import com.avast.android.mobilesecurity.antitheft.view.SettingsItemView;
import com.avast.android.mobilesecurity.util.TextViewUtils;

import java.util.List;

public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.BaseItemHolder> {
    /**
     * Rows in display order; when null the adapter reports zero rows.
     */
    private List<AbstractSettingItem> items;

    public SettingsListAdapter(List<AbstractSettingItem> items) {
        this.items = items;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the id from getItemViewType, which the factory maps back to an ItemType; an
        // id the factory has no case for throws IllegalArgumentException.
        return SettingsItemFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        // Holders are used as raw BaseItemHolder, so nothing checks the item type here: the item
        // must be of the holder's type argument, or bindItem throws ClassCastException when it
        // casts the item.
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        // The null check lets an adapter without a list show an empty list instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list fall back to the HEADER id instead of throwing.
        if (position >= 0 &&
                position < items.size()) {
            // For example, a SWITCH item yields SWITCH's id, and the factory turns that id back
            // into a BasicSwitchItem over part_settings_default.
            return items.get(position).getType().getItemTypeId();
        }
        return AbstractSettingItem.ItemType.HEADER.getItemTypeId();
    }

    /**
     * Base of every row holder: keeps the root as a SettingsItemView for its Context and Resources
     * and applies the item's enabled state to the whole row. Every subclass calls super.bindItem
     * before its own binding.
     */
    static abstract class BaseItemHolder<T extends AbstractSettingItem> extends RecyclerView.ViewHolder {

        SettingsItemView mItemView;

        BaseItemHolder(SettingsItemView itemView) {
            super(itemView);
            mItemView = itemView;
        }

        void bindItem(T item) {
            mItemView.setEnabled(item.isEnabled());
        }
    }

    /**
     * Row that runs the item's action when tapped, showing a title, an optional subtitle and a pro
     * badge.
     */
    static class ParentItem extends BaseItemHolder<ActionSettingItem> {

        @BindView(R.id.item_title)
        TextView mItemTitle;

        @BindView(R.id.item_subtitle)
        TextView mItemSubTitle;

        @BindView(R.id.item_pro_badge)
        TextView mItemProBadge;

        /**
         * Holders are reused across positions, so this field holds the item from the latest bind
         * and the click handler acts on it.
         */
        private ActionSettingItem mItem;

        // only the emitted subtitle values are handled
        final Observer<String> mSubtitleObserver = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable s) {
            }

            @Override
            public void onNext(String subtitle) {
                TextViewUtils.setTextOrHide(subtitle, mItemSubTitle);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        };


        ParentItem(SettingsItemView itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row and sends item_container clicks to
            // onItemClicked.
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindItem(final ActionSettingItem item) {
            super.bindItem(item);
            mItem = item;

            mItemTitle.setText(item.getTitle(mItemView.getContext()));
            // The subtitle comes from the item, goes through the main thread and reaches
            // mSubtitleObserver, whose String overload sets or hides mItemSubTitle.
            item.getDefaultSubtitle(mItemView.getContext())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mSubtitleObserver);
            mItemTitle.setEnabled(item.isEnabled());
            mItemSubTitle.setEnabled(item.isEnabled());
            // The badge is hidden when isVisible is true and shown when it is false; the title and
            // subtitle stay in place in both cases.
            if (mItem.isVisible()) {
                mItemProBadge.setVisibility(View.GONE);
            }else {
                mItemProBadge.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.item_container)
        public void onItemClicked() {
            // A tap on a disabled row does nothing, which matches the disabled look set in
            // bindItem.
            if (mItem.isEnabled()) {
                mItem.run();
            }
        }
    }

    /**
     * Row with a title and a LabelSeekBar that writes each progress value back into an
     * IntegerSettingItem.
     */
    static class SeekbarItem extends BaseItemHolder<IntegerSettingItem> {

        @BindView(R.id.item_title)
        TextView mItemTitle;

        @BindView(R.id.seekbar_wrapper)
        LabelSeekBar mSeekBar;

        SeekbarItem(SettingsItemView itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindItem(final IntegerSettingItem item) {
            super.bindItem(item);
            mItemTitle.setText(item.getTitle(mItemView.getContext()));
            mItemTitle.setEnabled(item.isEnabled());
            mSeekBar.setEnabled(item.isEnabled());

            // The converter comes from the item's options and is set before the value and the max.
            mSeekBar.setValueConverter(item.getOptions());
            mSeekBar.setValue(item.getValue());
            mSeekBar.setMax(item.getMaxValue());
            // A new listener is set on each bind, so progress goes to the item now shown and not
            // to one this reused holder showed earlier.
            mSeekBar.setListener(new LabelSeekBar.ProgressListener() {
                @Override
                public void onProgress(int value) {
                    item.setValue(value);
                }
            });
        }
    }

    /**
     * Switch row for a boolean setting. When isVisible is false, a pro variant view and a plain
     * title take the place of the switch.
     */
    static class BasicSwitchItem extends BaseItemHolder<BooleanSettingItem> {

        @BindView(R.id.item_switch)
        SwitchCompat mSwitch;

        @BindView(R.id.item_pro_variant)
        View mItemPro;

        @BindView(R.id.item_title)
        TextView mItemTitle;

        @BindView(R.id.item_subtitle)
        TextView mItemSubTitle;

        @BindView(R.id.item_extra_value)
        TextView mItemExtraValue;

        /**
         * Package-private; subclasses also keep their own copy of the item.
         */
        BooleanSettingItem mItem;

        // only the emitted subtitle values are handled
        final Observer<String> mSubtitleObserver = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable s) {
            }

            @Override
            public void onNext(String subtitle) {
                TextViewUtils.setTextOrHide(subtitle, mItemSubTitle);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        };

        BasicSwitchItem(SettingsItemView itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindItem(final BooleanSettingItem item) {
            super.bindItem(item);
            mItem = item;
            // The row accepts clicks only while the item is enabled.
            mItemView.setClickable(item.isEnabled());
            mSwitch.setEnabled(item.isEnabled());
            if (item.isVisible()) {
                mItemPro.setVisibility(View.GONE);
                mSwitch.setVisibility(View.VISIBLE);
                mSwitch.setText(item.getTitle(mItemView.getContext()));
                // Removing the old listener before setChecked matters. Otherwise setChecked would
                // fire the listener from the previous bind and write this item's value into the
                // item that was bound before.
                mSwitch.setOnCheckedChangeListener(null);
                mSwitch.setChecked(item.getValue());
                mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.setValue(isChecked);
                    }
                });
                // ParentSwitchItem removes this background again after calling this method.
                mSwitch.setBackgroundResource(R.drawable.btn_default_material);
            }else {
                mSwitch.setOnCheckedChangeListener(null);
                mSwitch.setVisibility(View.GONE);
                mItemPro.setVisibility(View.VISIBLE);
                mItemTitle.setText(item.getTitle(mItemView.getContext()));
            }
            // The default layout includes an extra-value view, but this row never uses it, so it
            // is hidden on every bind.
            mItemExtraValue.setVisibility(View.GONE);

            // The subtitle comes through the main thread to mSubtitleObserver, in both the switch and the
            // pro-variant case.
            item.getDefaultSubtitle(mItemView.getContext())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mSubtitleObserver);
        }

        @OnClick(R.id.item_container)
        public void onItemClicked() {
            if (mItem.isEnabled()) {
                // toggle() flips the checked state, which then reaches item.setValue through the
                // listener set in bindItem.
                mSwitch.toggle();
            }
        }
    }

    /**
     * Looks like BasicSwitchItem, but the switch only displays state. It cannot take focus or
     * clicks, and a tap on the row runs the item's action instead of toggling.
     */
    static class ParentSwitchItem extends BasicSwitchItem {

        /**
         * Hides BasicSwitchItem.mItem; bindItem sets both fields to the same item.
         */
        private BooleanSettingItem mItem;

        ParentSwitchItem(SettingsItemView itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindItem(final BooleanSettingItem item) {
            super.bindItem(item);
            mItem = item;
            // The four calls below stop the switch from taking touches, so the tap lands on the
            // row and reaches onItemClicked.
            mSwitch.setEnabled(item.isEnabled());
            mSwitch.setFocusable(false);
            mSwitch.setFocusableInTouchMode(false);
            mSwitch.setClickable(false);
            // Removes the background that super.bindItem set, because the switch no longer reacts
            // to touch.
            mSwitch.setBackgroundResource(0);
            mItemView.setClickable(true);
        }

        @Override
        @OnClick(R.id.item_container)
        public void onItemClicked() {
            // A PARENT_SWITCH item must be a BooleanActionSettingItem, or the cast below throws
            // ClassCastException.
            if (mItem.isEnabled()) {
                ((BooleanActionSettingItem) mItem).run();
            }
        }
    }

    /**
     * Switch row whose subtitle is a fixed string from the item and whose extra-value text comes
     * from the item's getItems(), formatted with the row's Resources.
     */
    static class ExtraValueSwitchSettingsItem extends BaseItemHolder<ObservableBooleanSettingItem> {

        @BindView(R.id.item_switch)
        SwitchCompat mSwitch;

        @BindView(R.id.item_subtitle)
        TextView mItemSubTitle;

        @BindView(R.id.item_extra_value)
        TextView mItemExtraValue;

        ObservableBooleanSettingItem mItem;

        // only the emitted extra values are handled
        final Observer<FormattedValue> mExtraValueObserver = new Observer<FormattedValue>() {
            @Override
            public void onSubscribe(Disposable s) {
            }

            @Override
            public void onNext(FormattedValue freeSlots) {
                // Each emitted value is formatted with this row's Resources, then set on
                // mItemExtraValue or hides it.
                TextViewUtils.setTextOrHide(freeSlots.format(mItemView.getResources()), mItemExtraValue);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        };

        ExtraValueSwitchSettingsItem(SettingsItemView itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindItem(final ObservableBooleanSettingItem item) {
            super.bindItem(item);

            mItem = item;
            mItemView.setClickable(item.isEnabled());
            mSwitch.setEnabled(item.isEnabled());
            mSwitch.setText(item.getTitle(mItemView.getContext()));
            // As in BasicSwitchItem, the old listener is cleared before setChecked so the previous
            // item's value is not changed.
            mSwitch.setOnCheckedChangeListener(null);
            mSwitch.setChecked(item.getValue());
            mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setValue(isChecked);
                }
            });
            mSwitch.setBackgroundResource(R.drawable.btn_default_material);

            // Unlike the other switch rows, the subtitle here is read directly from the item, not
            // through an observer.
            TextViewUtils.setTextOrHide(item.getItemSubtitle(), mItemSubTitle);

            // The extra-value stream goes through the main thread to mExtraValueObserver, which fills
            // mItemExtraValue.
            item.getItems()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mExtraValueObserver);
        }

        @OnClick(R.id.item_container)
        public void onItemClicked() {
            if (mItem.isEnabled()) {
                mSwitch.toggle();
            }
        }
    }

    /**
     * Display-only switch variant of ExtraValueSwitchSettingsItem; a tap on the row runs the
     * item's action.
     */
    static class ExtraValueParentSwitchSettingsItem extends ExtraValueSwitchSettingsItem {

        /**
         * Hides the parent's mItem; bindItem sets both fields to the same item.
         */
        private ObservableBooleanSettingItem mItem;

        ExtraValueParentSwitchSettingsItem(SettingsItemView itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindItem(final ObservableBooleanSettingItem item) {
            super.bindItem(item);
            mItem = item;
            mSwitch.setEnabled(item.isEnabled());
            mSwitch.setFocusable(false);
            mSwitch.setFocusableInTouchMode(false);
            mSwitch.setClickable(false);
            // Clears the background super.bindItem applied, because the switch no longer takes
            // touches.
            mSwitch.setBackgroundResource(0);
            mItemView.setClickable(true);
        }

        @Override
        @OnClick(R.id.item_container)
        public void onItemClicked() {
            if (mItem.isEnabled()) {
                ((ActionBooleanSettingItem) mItem).run();
            }
        }
    }

    /**
     * Title-only row used for both HEADER and SIMPLE_HEADER; the two types differ only in the
     * layout the factory inflates.
     */
    static class HeaderItem extends BaseItemHolder<VoidSettingItem> {

        @BindView(R.id.item_title)
        TextView mItemTitle;

        HeaderItem(SettingsItemView itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindItem(final VoidSettingItem item) {
            super.bindItem(item);
            mItemTitle.setText(item.getTitle(mItemView.getContext()));
        }
    }
}
