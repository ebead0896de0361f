/*
 * A single action row with an icon, a title and an optional subtitle, inflated into this
 * FrameLayout and bound with ButterKnife. setTitleSubtitleIcon fills all three in one call.
 */
package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DrawableLoader;

public class OutAppDialogActionView extends FrameLayout {

    @BindView(R.id.action_icon)
    ImageView mIcon;

    @BindView(R.id.action_title)
    TextView mTitle;

    @BindView(R.id.action_subtitle)
    TextView mSubtitle;

    public OutAppDialogActionView(Context context) {
        this(context, null);
    }

    public OutAppDialogActionView(Context context, AttributeSet attrs) {
        // Without an explicit style, the view falls back to the uiOutAppDialogActionStyle theme
        // attribute, so a theme can restyle every action row.
        this(context, attrs, R.attr.uiOutAppDialogActionStyle);
    }

    public OutAppDialogActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind(context);
    }

    private void inflateAndBind(Context context) {
        inflate(context, R.layout.ui_view_out_app_dialog_action, this);
        ButterKnife.bind(this);
    }

    public void setTitleSubtitleIcon(String title, String subtitle, int icon) {
        mTitle.setText(title);
        mSubtitle.setText(subtitle);
        // A null or empty subtitle hides its line entirely, so a title-only action takes no space
        // for it.
        mSubtitle.setVisibility(!TextUtils.isEmpty(subtitle) ? VISIBLE : GONE);

        // The icon argument is a drawable resource id, loaded through DrawableLoader with this
        // view's context.
        mIcon.setImageDrawable(DrawableLoader.getDrawable(getContext(), icon));
    }
}
