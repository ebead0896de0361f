/*
 * Builds a horizontal drawer row that promotes another app, with an icon, a title, a subtitle and
 * a download indicator. The constructors force horizontal orientation, inflate and bind the
 * children, and then apply the XML attributes through the public setters. setPromoState switches
 * between a normal look and an alert look. It changes the icon background, shows or hides the
 * download indicator, and picks one of the two bound subtitle colors.
 */
package com.avast.android.ui.view.sidedrawer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DrawableLoader;

/**
 * Cross-promotion item of the drawer. See ui_drawer_xpromo_item.xml.
 */
public class DrawerXPromoItem extends LinearLayout {

    @BindView(R.id.drawer_xpromo_item_title)
    protected TextView mTitle;

    @BindView(R.id.drawer_xpromo_item_subtitle)
    protected TextView mSubtitle;

    @BindView(R.id.drawer_xpromo_item_icon)
    protected ImageView mIcon;

    @BindView(R.id.drawer_xpromo_item_download_icon)
    protected View mDownloadIcon;

    /**
     * Both colors are resolved once, when the view is bound, and only setPromoState uses them.
     */
    @BindColor(R.color.grey_email_pressed)
    int mColorAlert;

    @BindColor(R.color.grey_footnote_normal)
    int mColorNormal;

    /**
     * Holds whatever value was last passed to setPromoState, including values that change nothing
     * on screen.
     */
    private int promoState;

    public DrawerXPromoItem(Context context) {
        this(context, null);
    }

    public DrawerXPromoItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiDrawerXPromoItemStyle);
    }

    public DrawerXPromoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        // Views must be bound before loadAttributes, because every setter it calls writes to the
        // bound children.
        bindViews(context);
        loadAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public DrawerXPromoItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);

        bindViews(context);
        loadAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_DrawerXPromoItem, defStyleAttr, defStyleRes);


        final int icon = a.getResourceId(R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemIcon, 0);
        if (icon != 0) {
            setIconResource(icon);
        }
        else {
            // INVISIBLE keeps the icon's space, so the text does not shift left when there is no
            // icon.
            mIcon.setVisibility(View.INVISIBLE);
        }

        final int titleRes = a.getResourceId(R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemTitle, 0);
        if (titleRes != 0) {
            setTitle(titleRes);
        }
        else {
            // An absent title attribute gives null, which leaves the title empty.
            setTitle(a.getString(R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemTitle));
        }

        final int subtitleRes = a.getResourceId(R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemSubtitle, 0);
        if (subtitleRes != 0) {
            setSubtitle(subtitleRes);
        }
        else {
            // An absent subtitle attribute gives null, which leaves the subtitle empty.
            setSubtitle(a.getString(R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemSubtitle));
        }

        // Without the attribute the state is 0, so the row starts in the normal look with the
        // download indicator GONE.
        final int promoState = a.getInt(R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemState, 0);
        setPromoState(promoState);

        a.recycle();
    }

    private void bindViews(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View root = inflater.inflate(R.layout.ui_drawer_xpromo_item, this);
        ButterKnife.bind(this, root);
    }

    /**
     * Sets image to icon. Call this method if the icon is a resource.
     *
     * @param iconId resource id of icon
     */
    public void setIconResource(int iconId) {
        final Drawable drawable = DrawableLoader.getDrawable(getContext(), iconId);
        setIconDrawable(drawable);
    }

    /**
     * Sets image to icon. Call this method if the icon is a drawable.
     *
     * @param drawable drawable of the icon
     */
    public void setIconDrawable(Drawable drawable) {
        // A null drawable only hides the icon, and the image set before stays in the ImageView.
        if (drawable != null) {
            mIcon.setImageDrawable(drawable);
            mIcon.setVisibility(VISIBLE);
        }
        else {
            mIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * Sets the resource as the text for a title. Call this method if the title is a resource.
     *
     * @param resId title resource id
     */
    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    /**
     * Sets the title for the item. Call this method if the title is a string.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Sets the text for a subtitle.
     *
     * @param text subtitle content
     */
    public void setSubtitle(String text) {
        mSubtitle.setText(text);
    }

    /**
     * Sets the resource as the text for a subtitle.
     *
     * @param resId subtitle resource Id
     */
    public void setSubtitle(int resId) {
        mSubtitle.setText(resId);
    }

    /**
     * Sets the state and corresponded drawables for the promotion item.
     *
     * @param promoState state of the item: 0 normal, 1 alert
     */
    public void setPromoState(int promoState) {
        this.promoState = promoState;

        // Only 0 and 1 change the views. For example, calling setPromoState(2) after 1 keeps the
        // alert look on screen, while getPromoState returns 2.
        switch (promoState) {
            case 0:
                mIcon.setBackgroundResource(R.drawable.ui_bg_xpromo_item_icon_normal);
                mDownloadIcon.setVisibility(GONE);
                mSubtitle.setTextColor(mColorNormal);
                break;
            case 1:
                mIcon.setBackgroundResource(R.drawable.ui_bg_xpromo_item_icon_alert);
                mDownloadIcon.setVisibility(VISIBLE);
                mSubtitle.setTextColor(mColorAlert);
                break;
        }
    }

    /**
     * Gets the promotion item's state.
     *
     * @return promotion item's state
     */
    public int getPromoState() {
        // Returns the stored value, which may not match the current look if an unhandled value was
        // set.
        return promoState;
    }

}
