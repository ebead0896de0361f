/*
 * Shows a card row made of an icon, a title and an action button. Construction inflates and binds
 * the children, turns off child clipping, and then applies the title and icon from style
 * attributes, in that order because the setters write to the bound views. The button always
 * forwards clicks to whichever listener setActionText stored last. Every title change rebuilds the
 * row's content description from the title text.
 */
package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.R;

public class ActionCardRow extends FrameLayout {

    private View.OnClickListener actionClickListener;
    /**
     * Reused across title changes to build the content description without allocating a new
     * builder each time.
     */
    private final StringBuilder contentDescriptionBuilder = new StringBuilder();

    @BindView(R.id.action_card_row_icon) ImageView mIcon;
    @BindView(R.id.action_card_row_title) TextView mTitle;
    @BindView(R.id.action_card_row_action) TextView mActionButton;

    public ActionCardRow(final Context context) {
        this(context, null);
    }

    public ActionCardRow(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.uiListCardRowStyle);
    }

    public ActionCardRow(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before readStyleAttributes, because the title and icon setters write
        // to the fields that binding fills.
        initView(context);
        disableClipChildren();
        readStyleAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActionCardRow(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        disableClipChildren();
        readStyleAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(final Context context) {
        inflate(context, R.layout.ui_view_action_card_row, this);
        // This view is the source, so lookups run against the layout just inflated into it.
        ButterKnife.bind(this);
        // The button gets a listener once, and the listener reads actionClickListener on every
        // click, so setActionText can swap or clear the handler; with no handler, clicks do
        // nothing.
        mActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (actionClickListener != null) {
                    actionClickListener.onClick(view);
                }
            }
        });
    }

    private void disableClipChildren() {
        setClipChildren(false);
    }

    private void readStyleAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        readStyleAttributes(context, attrs, defStyleAttr, 0);
    }

    private void readStyleAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr,
            final int defStyleRes) {
        final TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.UI_List_Row, defStyleAttr, defStyleRes);

        // TITLE
        final int titleResId = a.getResourceId(R.styleable.UI_List_Row_uiListRowTitle, 0);
        // A string resource is resolved through the context; otherwise the raw attribute text is
        // used, which may be null when the attribute is absent.
        if (titleResId != 0) {
            setTitle(context.getString(titleResId));
        } else {
            setTitle(a.getString(R.styleable.UI_List_Row_uiListRowTitle));
        }

        // ICON
        final int iconId = a.getResourceId(R.styleable.UI_List_Row_uiListRowIcon, 0);
        // A zero id means no icon was given, so the icon from the layout is left unchanged.
        if (iconId != 0) {
            setIconResource(iconId);
        }

        a.recycle();
    }

    /**
     * Sets title to given text resource.
     *
     * @param title text resource of title
     */
    public void setTitle(final int title) {
        mTitle.setText(title);
        updateContentDescription();
    }

    /**
     * Sets title to given text.
     *
     * @param title text
     */
    public void setTitle(final CharSequence title) {
        mTitle.setText(title);
        updateContentDescription();
    }

    /**
     * Sets action text on action button to text and click listener on text resource.
     *
     * @param title    text resource
     * @param listener click listener
     */
    public void setActionText(final int title, final OnClickListener listener) {
        setActionText(getContext().getString(title), listener);
    }

    /**
     * Sets action text on action button to text and click listener.
     *
     * @param title    text
     * @param listener click listener
     */
    public void setActionText(final CharSequence title, final OnClickListener listener) {
        // Storing the listener and setting the text happen together; a null listener makes the
        // button ignore clicks.
        this.actionClickListener = listener;
        mActionButton.setText(title);
    }

    /**
     * Updates content description from the title.
     */
    private void updateContentDescription() {
        // Resetting the length reuses the builder, so the previous description does not carry
        // over.
        contentDescriptionBuilder.setLength(0);

        // A title such as "Scan" becomes the description "Scan. "; an empty or null title leaves
        // an empty description.
        if (!TextUtils.isEmpty(mTitle.getText())) {
            contentDescriptionBuilder.append(mTitle.getText());
            contentDescriptionBuilder.append(". ");
        }

        setContentDescription(contentDescriptionBuilder.toString());
    }

    /**
     * Sets icon to given resource.
     *
     * @param resId icon resource
     */
    public void setIconResource(final int resId) {
        setIconDrawable(DrawableLoader.getDrawable(getContext(), resId));
    }

    /**
     * Sets icon to given drawable.
     *
     * @param icon drawable for icon
     */
    public void setIconDrawable(final Drawable icon) {
        mIcon.setImageDrawable(icon);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The children are enabled and disabled together with the row, so their enabled-state
        // styling follows it.
        super.setEnabled(enabled);

        mIcon.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        mActionButton.setEnabled(enabled);
    }

    @Override
    public String toString() {
        // For a title "Scan" this yields ActionCardRow{mTitle='Scan'}.
        return getClass().getSimpleName() + "{" +
                "mTitle='" + mTitle.getText() + '\'' +
                '}';
    }

}
