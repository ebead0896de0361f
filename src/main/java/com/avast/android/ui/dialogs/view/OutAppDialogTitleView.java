/*
 * The header bar of an out-of-app dialog: settings and close buttons, an app logo, and an optional
 * app title with an icon, inflated into this RelativeLayout and bound by ButterKnife. A background
 * change through any of the three overridden setters also reapplies a fixed look to the logo and
 * button icons. Setting an app title or icon swaps the logo for the title layout. Button
 * visibility and click listeners are set separately.
 */
package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ResourcesUtils;

public class OutAppDialogTitleView extends RelativeLayout {

    @BindView(2131493164)
    AppCompatImageButton mBtnSettings;

    @BindView(2131492985)
    AppCompatImageButton mBtnClose;

    @BindView(2131492927)
    ImageView mAppLogo;

    @BindView(2131492929)
    ViewGroup mAppTitleLayout;

    @BindView(2131492926)
    ImageView mAppIcon;

    @BindView(2131492928)
    TextView mAppTitle;

    public OutAppDialogTitleView(Context context) {
        super(context);
        inflateAndBind(context);
    }

    private void inflateAndBind(Context context) {
        View root = inflate(context, R.layout.ui_out_app_dialog_title, this);
        ButterKnife.bind(this, root);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Each background setter calls applyTheme only after the parent has stored the new
        // background, so the icon look is reapplied whichever of the three methods is used.
        applyTheme();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        applyTheme();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        applyTheme();
    }

    /**
     * Gives the same result for any background: the white logo image, the dark tint list on both
     * image buttons, and the close icon. Any image set on mBtnClose before this call is replaced.
     */
    private void applyTheme() {
        mAppLogo.setImageResource(R.drawable.ui_img_dialog_app_logo_white);
        ImageViewCompat.setImageTintList(mBtnSettings, ResourcesUtils.getColorStateList(getResources(), R.color.ui_out_app_dialog_title_icon_tint_dark, null));
        ImageViewCompat.setImageTintList(mBtnClose, ResourcesUtils.getColorStateList(getResources(), R.color.ui_out_app_dialog_title_icon_tint_dark, null));
        mBtnClose.setImageResource(R.drawable.ui_ic_close);
    }

    public void setButtonSettingsVisibility(boolean visibility) {
        mBtnSettings.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setOnSettingsButtonClickListener(OnClickListener listener) {
        mBtnSettings.setOnClickListener(listener);
    }

    public void setButtonCloseVisibility(boolean visibility) {
        mBtnClose.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setOnCloseButtonClickListener(OnClickListener listener) {
        mBtnClose.setOnClickListener(listener);
    }

    public void setAppTitle(int stringRes) {
        setAppTitle(getContext().getString(stringRes));
    }

    public void setAppTitle(CharSequence appTitle) {
        mAppTitle.setText(appTitle);
        showTitleLayout();
    }

    public void setAppIcon(int drawableRes) {
        mAppIcon.setImageResource(drawableRes);
        mAppIcon.setVisibility(VISIBLE);
        showTitleLayout();
    }

    private void showTitleLayout() {
        // Hides the logo whenever a title or icon is set, so after such a call the header shows
        // the title layout in place of the logo.
        mAppTitleLayout.setVisibility(VISIBLE);
        mAppLogo.setVisibility(GONE);
    }
}
