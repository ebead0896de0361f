/*
 * Shows a list section header with a title, an optional action at the end side, and an accent
 * outline while focused. The constructor inflates and binds the layout, styles the focus overlay
 * and wires the action container's click, then reads the title attribute. setAction fills the
 * action slot with an icon and stores the handler that the container's click forwards to.
 * updateEndMarginSpace then swaps the spacer so it shows only when no action is visible.
 */
package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.billing.R;

public class HeaderRow extends FrameLayout {

    @BindView(R.id.header_row_end_margin_space)
    Space mEndMarginSpace;
    @BindView(R.id.header_row_title)
    TextView mTitle;
    @BindView(R.id.header_row_action_container)
    ViewGroup mActionContainer;
    @BindView(R.id.header_row_action_text)
    TextView mActionText;
    @BindView(R.id.header_row_action_icon)
    ImageView mActionIcon;
    @BindView(R.id.header_row_focused_overlay)
    View mFocusedOverlay;
    /**
     * Handler given to setAction; the container's listener reads it at click time, so replacing it
     * needs no re-wiring.
     */
    private OnClickListener clickListener;

    public HeaderRow(Context context) {
        this(context, null);
    }

    public HeaderRow(Context context, AttributeSet attrs) {
        // uiListHeaderRowStyle supplies the default attributes when the XML sets no style.
        this(context, attrs, R.attr.uiListHeaderRowStyle);
    }

    public HeaderRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Views are bound before readAttributes so that setTitle has mTitle to write to.
        initViews(context);
        readAttributes(context, attrs, defStyle, 0);
    }

    @TargetApi(21)
    public HeaderRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.ui_view_header_row, this);
        ButterKnife.bind(this);
        setupFocusOverlay(context);
        // Registered once at construction; while no handler is set, clicks on the container do
        // nothing.
        mActionContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The handler receives the container view, not the HeaderRow.
                    clickListener.onClick(view);
                }
            }
        });
    }

    private void setupFocusOverlay(Context context) {
        // Set the accent color to the drawable for focus overlay
        TypedValue typedValue = new TypedValue();
        // Without colorAccent in the theme the overlay is left without this outline.
        if (!context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true)) {
            return;
        }

        // Set the accent drawable
        ShapeDrawable focusShapeDrawable = new ShapeDrawable(new RectShape());
        focusShapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
        focusShapeDrawable.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ui_list_row_focus_stroke_width));
        focusShapeDrawable.getPaint().setColor(typedValue.data);
        ViewCompat.setBackground(mFocusedOverlay, focusShapeDrawable);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Reads the shared UI_List_Row styleable, of which only the title is used here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_List_Row, defStyle, defStyleRes);

        // Title
        int titleResId = a.getResourceId(R.styleable.UI_List_Row_uiListRowTitle, 0);
        // A string-resource reference is resolved through the context; otherwise the literal text
        // is used, or null when the attribute is absent.
        if (titleResId != 0) {
            setTitle(context.getString(titleResId));
        } else {
            setTitle(a.getString(R.styleable.UI_List_Row_uiListRowTitle));
        }

        a.recycle();
    }

    public void setTitle(@StringRes int resId) {
        mTitle.setText(resId);
    }

    public void setTitle(CharSequence value) {
        mTitle.setText(value);
    }

    public void setTitleTextColor(int color) {
        mTitle.setTextColor(color);
    }

    /**
     * Set an icon "action" to this HeaderRow.
     *
     * @param icon         The icon to display.
     * @param description  A description for screen readers for the icon.
     * @param clickHandler A click listener for the action.
     */
    public void setAction(Drawable icon, CharSequence description, OnClickListener clickHandler) {
        // Text is cleared and hidden, so after this call only the icon fills the action slot.
        mActionText.setText(null);
        mActionText.setVisibility(View.GONE);
        mActionIcon.setImageDrawable(icon);
        mActionIcon.setContentDescription(description);
        mActionIcon.setVisibility(View.VISIBLE);

        // A null handler is allowed: the icon still shows, but clicks on it are dropped.
        clickListener = clickHandler;
        // Must follow the visibility changes above, because it reads them to choose the spacer's
        // visibility.
        updateEndMarginSpace();
    }

    /**
     * Show the end margin space only when neither the action icon nor the action text is visible.
     */
    private void updateEndMarginSpace() {
        // Example: after setAction the icon is VISIBLE, so the spacer goes GONE. This runs only
        // from setAction, so until then the spacer keeps its layout-defined visibility.
        boolean isActionContainerVisible = (mActionIcon.getVisibility() == View.VISIBLE || mActionText.getVisibility() == View.VISIBLE);
        if (isActionContainerVisible) {
            mEndMarginSpace.setVisibility(GONE);
        } else {
            mEndMarginSpace.setVisibility(VISIBLE);
        }
    }

    public void setActionTextColor(int color) {
        mActionText.setTextColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Pushed to each child, including the action container, so they all reflect the row's
        // enabled state.
        mTitle.setEnabled(enabled);
        mActionIcon.setEnabled(enabled);
        mActionText.setEnabled(enabled);
        mActionContainer.setEnabled(enabled);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The overlay holds the accent outline and shows only while the header has focus.
        mFocusedOverlay.setVisibility(gainFocus ? View.VISIBLE : View.GONE);
    }

    @Override
    public String toString() {
        // Debug text with the current title.
        return "HeaderRow" +
                "{" +
                "mTitle='" + mTitle.getText() + '\'' +
                '}';
    }
}
