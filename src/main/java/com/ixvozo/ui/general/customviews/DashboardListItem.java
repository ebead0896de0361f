/*
 * A RelativeLayout list row that inflates its own layout, finds the icon, title and subtitle
 * views, and applies optional text sizes and vertical spacing from XML attributes. Content arrives
 * later through setResources with a ListItemData holder, which supplies the image, texts, colors
 * and click listener. Every constructor runs initViews first, so the child view fields are filled
 * before setResources can use them.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.AdsResources;

/** A list row showing an icon, a title and an optional subtitle. */
public class DashboardListItem extends RelativeLayout {

	private ImageView iconView = null;
	private TextView titleView = null;
	private TextView subtitleView = null;

	public DashboardListItem(Context context) {
		super(context);
		initViews(context, null);
	}

	public DashboardListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public DashboardListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs);
	}
	
	private void initViews(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(AdsResources.Layouts.dashboard_list_view_item, this);

		iconView = (ImageView) findViewById(AdsResources.Ids.item_icon);
		titleView = (TextView) findViewById(AdsResources.Ids.item_title);
		subtitleView = (TextView) findViewById(AdsResources.Ids.item_subtitle);

		// The code-only constructor passes null, so no attributes are read and the layout's own
		// sizes stay.
		if (attrs != null) {
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AdsResources.Styleables.DashboardListItem, 0, 0);

			try {
				// if custom attributes exist, set fields for which attributes were specified
				float title = a.getDimensionPixelSize(AdsResources.Styleables.DashboardListItem_titleSize, -1);
				// getDimensionPixelSize returns the -1 default when the attribute is absent, which
				// keeps the layout's size; any other value is applied in raw pixels so no second
				// density scaling happens.
				if (title != -1) titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, title);

				float subTitle = a.getDimensionPixelSize(AdsResources.Styleables.DashboardListItem_subtitleSize, -1);
				if (subTitle != -1) subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitle);

				int verticalPadding = a.getDimensionPixelSize(AdsResources.Styleables.DashboardListItem_paddingVertical, -1);
				// One value sets both the top and bottom margin and the top and bottom padding of
				// the root. For example, 8px gives 8px margin plus 8px padding on each side, while
				// the left and right padding are kept. The cast requires the root's layout params
				// to be MarginLayoutParams.
				if (verticalPadding != -1) {				
					final View root = findViewById(AdsResources.Ids.root_layout);
					if (root != null) {
						ViewGroup.MarginLayoutParams mParams = (MarginLayoutParams) root.getLayoutParams();
						mParams.topMargin = verticalPadding;
						mParams.bottomMargin = verticalPadding;

						root.setLayoutParams(mParams);
						root.setPadding(root.getPaddingLeft(), verticalPadding, root.getPaddingRight(), verticalPadding);
					}
				}
			} finally {
				// Recycling in finally returns the TypedArray even if one of the lookups throws.
				a.recycle();
			}
		}
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
	}

	/**
	 * A null or empty subtitle hides its view with GONE instead of showing a blank line. A null
	 * click listener leaves any listener that is already set in place. Both colors are resolved
	 * from each TextColor's color resource id through this view's Resources.
	 */
	public void setResources(ListItemData resources) {
		iconView.setImageResource(resources.getIconRes());
		titleView.setText(resources.getTitle());

		if (TextUtils.isEmpty(resources.getSubtitle())) {
			subtitleView.setVisibility(View.GONE);
		} else {
			subtitleView.setText(resources.getSubtitle());
		}
		if (resources.getClickListener() != null) {
			super.setOnClickListener(resources.getClickListener());
		}
		titleView.setTextColor(this.getResources().getColor(resources.getTitleColor().getColorRes()));
		subtitleView.setTextColor(this.getResources().getColor(resources.getSubtitleColor().getColorRes()));
	}

	/**
	 * Holds the data for one row. The title and subtitle colors start as eWhite and eGrey, and no
	 * constructor argument changes them.
	 */
	public static class ListItemData {
		int iconRes;
		String title;
		Dashboard.DashboardTheme.TextColor titleColor = Dashboard.DashboardTheme.TextColor.eWhite;
		Dashboard.DashboardTheme.TextColor subtitleColor = Dashboard.DashboardTheme.TextColor.eGrey;
		String subtitle;
		View.OnClickListener clickListener;

		public ListItemData(int iconRes, String title, String subtitle, OnClickListener clickListener) {
			this.iconRes = iconRes;
			this.title = title;
			this.subtitle = subtitle;
			this.clickListener = clickListener;
		}

		public int getIconRes() {
			return iconRes;
		}

		public String getTitle() {
			return title;
		}

		public Dashboard.DashboardTheme.TextColor getTitleColor() {
			return titleColor;
		}

		public Dashboard.DashboardTheme.TextColor getSubtitleColor() {
			return subtitleColor;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public OnClickListener getClickListener() {
			return clickListener;
		}
	}
}
