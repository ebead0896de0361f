/*
 * Builds a selectable grid tile from an inflated layout holding an image, title, subtitle, icon,
 * overlay and two checkboxes, and chooses one of two inner styles from the uiGridItemInsideStyle
 * attribute. Construction reads that style first, then inflates and binds the children, and then
 * wires them up, because setupViews and every later call branch on isSimpleStyle. In the simple
 * style mCheckbox inside a clickable bottom bar holds the checked state; in the other style
 * mCheckboxSimple does, with a background view shown only while checked. Any change of the active
 * checkbox goes through a wrapping listener that repaints the overlay as selected or normal.
 */
package com.avast.android.ui.view.grid;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.v4.graphics.ColorUtils;
import com.obvivik.tablet.billing.DensityUtils;
import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.R;

public class GridItemView extends RelativeLayout {
	/**
	 * Integer division gives 255 / 5 = 51, the alpha applied to the accent color for the selected
	 * fill.
	 */
	private static int overlayAlpha = 255 / 5;
	private static int cornerRadiusDp = 4;

	private Drawable selectedBackground;

	@BindView(R.id.grid_image)	ImageView mImage;
	@BindView(R.id.grid_info)	TextView mTitle;
	@BindView(R.id.grid_icon)	ImageView mIcon;
	@BindView(R.id.grid_title)	TextView mSubtitle;
	@BindView(R.id.grid_check_simple)	CheckBox mCheckboxSimple;
	@BindView(R.id.grid_check)	CheckBox mCheckbox;
    @BindView(R.id.grid_overlay)
    ViewGroup mOverlay;
    @BindView(R.id.layout_checkbox_simple)
    ViewGroup mLayoutCheckboxSimple;
	@BindView(R.id.checkbox_background) View mCheckboxSimpleLayoutBackground;
    @BindView(R.id.grid_layout_bottom)
    ViewGroup mBottomLayout;

	@BindDrawable(R.drawable.ui_grid_overlay_normal)	Drawable mOverlayNormal;

	/**
	 * 1 selects the simple style; any other value, including the default 0, selects the other
	 * layout.
	 */
	private int insideStyle;

	public GridItemView(final Context context) {
		this(context, null);
	}

	public GridItemView(final Context context, final AttributeSet attrs) {
		this(context, attrs, R.attr.uiGridItemStyle);
	}

	/**
	 * The style must be read before initView, since setupViews already uses insideStyle to pick
	 * visibilities and listeners.
	 */
	public GridItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readStyleAttributes(context, attrs, defStyleAttr, 0);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public GridItemView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		// This constructor passes defStyleRes as the final argument to readStyleAttributes.
		super(context, attrs, defStyleAttr, defStyleRes);
		readStyleAttributes(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	private void readStyleAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyle) {
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_GridItem, defStyleAttr, defStyle);

		insideStyle = a.getInt(R.styleable.UI_GridItem_uiGridItemInsideStyle, 0);

		// The TypedArray comes from a shared pool and must be recycled once insideStyle has been
		// read.
		a.recycle();
	}

	private void initView(final Context context) {
		// Inflating with this as the root attaches the layout's views as children; ButterKnife
		// then fills the annotated fields, so setupViews must run only after bind.
		final View view = inflate(context, R.layout.ui_grid_item, this);
		ButterKnife.bind(this, view);

		setupViews();
	}

	private void setupViews() {
        mBottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // In the simple style this toggle fires the listener installed by
                // setOnCheckedChangeListener, which repaints the overlay.
                mCheckbox.setChecked(!mCheckbox.isChecked());
            }
        });
		// Only one checkbox area is shown: the bottom bar in the simple style, the layout with
		// mCheckboxSimple otherwise.
		mBottomLayout.setVisibility(isSimpleStyle() ? VISIBLE : GONE);
		mLayoutCheckboxSimple.setVisibility(isSimpleStyle() ? GONE : VISIBLE);

		final TypedValue typedValue = new TypedValue();
		// If the theme has no colorAccent, the method returns here, so selectedBackground stays
		// null and the internal checked listener is not installed.
		if (!getContext().getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true)) {
		    return;
		}
		final GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.RECTANGLE);
		// The fill is the accent at alpha 51 and the border is the accent drawn 2 dp wide,
		// converted to pixels.
		d.setColor(ColorUtils.setAlphaComponent(typedValue.data, overlayAlpha));
		d.setStroke(DensityUtils.dpToPx(getContext(), 2), typedValue.data);
		selectedBackground = d;

		// Passing null still installs the wrapping listener, so overlay updates work before any
		// caller adds its own listener.
		setOnCheckedChangeListener(null);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The 4 dp corner radius is converted to pixels and passed with this view to ViewCompat.setElevation once
		// inflation has finished.
		ViewCompat.setElevation(this, (float) DensityUtils.dpToPx(getContext(), cornerRadiusDp));
	}

	public void setImage(final Drawable drawable) {
        mImage.setImageDrawable(drawable);
	}

	public void setImage(final int drawableId) {
		setImage(DrawableLoader.getDrawable(getContext(), drawableId));
	}

    public ImageView getImage() {
        return mImage;
    }

	public void setTitleText(final int stringId) {
        setTitle(getResources().getString(stringId));
	}

	public void setTitle(final String text) {
		mTitle.setText(text);
	}

	public void setIcon(final Drawable drawable) {
		mIcon.setImageDrawable(drawable);
	}

	public void setIcon(final int drawableId) {
		setIcon(DrawableLoader.getDrawable(getContext(), drawableId));
	}

	public void setSubtitle(final int stringId) {
        setSubtitle(getResources().getString(stringId));
	}

	public void setSubtitle(final String subtitle) {
		mSubtitle.setText(subtitle);
	}

	public void setChecked(boolean checked) {
		if (isSimpleStyle()) {
			mCheckbox.setChecked(checked);
		} else {
			mCheckboxSimple.setChecked(checked);
		}

		updateOverlay();
	}

	private void updateOverlay() {
		// Reads the checkbox that belongs to the current style, the same one setChecked writes to.
		final boolean isChecked = isSimpleStyle() ? this.mCheckbox.isChecked() : this.mCheckboxSimple.isChecked();
		// setBackground exists only from API 16; older releases use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mOverlay.setBackground(isChecked ? selectedBackground : mOverlayNormal);
		} else {
			mOverlay.setBackgroundDrawable(isChecked ? selectedBackground : mOverlayNormal);
		}
	}

	public boolean isSimpleStyle() {
		return insideStyle == 1;
	}

	/**
	 * A CompoundButton keeps one listener, so each call replaces the previous wrapper; the wrapper
	 * always repaints the overlay after forwarding, and a null listener only skips the forwarding.
	 */
	public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
		if (isSimpleStyle()) {
			mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
					if (listener != null) {
						listener.onCheckedChanged(buttonView, isChecked);
					}

					updateOverlay();
				}
			});
		} else {
			mCheckboxSimple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
					// In the non-simple style the highlight behind the checkbox follows the
					// checked state; INVISIBLE keeps its space in the layout.
					mCheckboxSimpleLayoutBackground.setVisibility(isChecked ? VISIBLE : INVISIBLE);
					if (listener != null) {
						listener.onCheckedChanged(buttonView, isChecked);
					}

					updateOverlay();
				}
			});
		}
	}

}
