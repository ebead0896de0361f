/*
 * Builds a drawer section header that shows a title and an optional separator line above it, with
 * both values taken from XML or theme attributes. The constructors run loadAttributes first and
 * then bindViews. bindViews inflates the layout into this view, binds the child fields and ends
 * with updateViews, which copies the stored title and separatorVisible fields into the views.
 * After construction, the public setters update both the field and the matching view, so the two
 * stay in step.
 */
package com.avast.android.ui.view.sidedrawer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;

/**
 * The drawer header with a title and an optional separator line. See
 * ui_drawer_header_item.xml.
 */
public class DrawerHeaderItem extends FrameLayout {
    @BindView(R.id.drawer_header_separator_top)
    View mSeparator;
    @BindView(R.id.drawer_header_text)
    TextView mTitle;

    private String title;
    private boolean separatorVisible;

    public DrawerHeaderItem(Context context) {
        this(context, null);
    }

    public DrawerHeaderItem(Context context, AttributeSet attrs) {
        // Passing the theme attribute as defStyleAttr lets a theme style every header that is
        // inflated without an explicit style.
        this(context, attrs, R.attr.uiDrawerHeaderItemStyle);
    }

    public DrawerHeaderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be loaded before bindViews, because updateViews reads the fields. In the
        // reverse order the view would show a null title and a hidden separator, since the boolean
        // defaults to false.
        loadAttributes(context, attrs, defStyleAttr, 0);
        bindViews(context);
    }

    @TargetApi(21)
    public DrawerHeaderItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(context, attrs, defStyleAttr, defStyleRes);
        bindViews(context);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UI_DrawerHeaderItem, defStyleAttr, defStyleRes);

        // A string resource reference is resolved first. If there is none, the raw attribute text
        // is used, and that is null when the attribute is absent, which leaves the title empty.
        final int titleResId = typedArray.getResourceId(R.styleable.UI_DrawerHeaderItem_uiDrawerHeaderItemTitle, 0);
        if (titleResId != 0) {
            title = context.getResources().getString(titleResId);
        }
        else {
            title = typedArray.getString(R.styleable.UI_DrawerHeaderItem_uiDrawerHeaderItemTitle);
        }

        // The separator is shown unless the attribute explicitly sets it to false.
        separatorVisible = typedArray.getBoolean(R.styleable.UI_DrawerHeaderItem_uiDrawerHeaderItemSeparatorVisible, true);

        // recycle releases the TypedArray, so every read must come before this call.
        typedArray.recycle();
    }

    private void bindViews(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View root = inflater.inflate(R.layout.ui_drawer_header_item, this);
        ButterKnife.bind(this, root);
        updateViews();
    }

    private void updateViews() {
        mTitle.setText(title);
        // INVISIBLE rather than GONE keeps the separator's space, so the header keeps the same
        // height either way.
        mSeparator.setVisibility(separatorVisible ? VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets textual content of the title.
     *
     * @param resId String resource id
     */
    public void setTitle(int resId) {
        // The resource is resolved into the field as well, so title always holds the text that is
        // on screen.
        this.title = getResources().getString(resId);
        mTitle.setText(resId);
    }

    /**
     * Sets textual content of the title.
     *
     * @param title String
     */
    public void setTitle(String title) {
        this.title = title;
        mTitle.setText(this.title);
    }

    /**
     * Sets visibility state of View.INVISIBLE/VISIBLE
     *
     * @param visible
     */
    public void setSeparatorVisible(boolean visible) {
        this.separatorVisible = visible;
        mSeparator.setVisibility(separatorVisible ? VISIBLE : View.INVISIBLE);
    }
}
