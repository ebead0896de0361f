/*
 * A DialogFactory dialog with the ui library's look: a coloured progress strip (a gradient of two
 * or three colours) above the title and an optional background for the buttons. The buttons report
 * as in DialogFactory.
 */
package com.avast.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.tablet.billing.DensityUtils;

public class StyledDialog extends DialogFactory {

    private static final String ARG_PROGRESS_COLORS = "progress_colors";
    private static final String ARG_BUTTON_BACKGROUND = "button_background";

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int[] colorResIds = args.getIntArray(ARG_PROGRESS_COLORS);
        if (colorResIds != null && colorResIds.length > 1) {
            int[] colors = new int[colorResIds.length];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = ContextCompat.getColor(getActivity(), colorResIds[i]);
            }
            LinearLayout titleView = new LinearLayout(getActivity());
            titleView.setOrientation(LinearLayout.VERTICAL);
            View strip = new View(getActivity());
            strip.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
            titleView.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(getActivity(), 4)));
            TextView title = new TextView(getActivity());
            int padding = DensityUtils.dpToPx(getActivity(), 16);
            title.setPadding(padding, padding, padding, 0);
            title.setText(args.getCharSequence("title"));
            titleView.addView(title);
            ((AlertDialog) dialog).setCustomTitle(titleView);
        }
        final int buttonBackground = args.getInt(ARG_BUTTON_BACKGROUND);
        if (buttonBackground != 0) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                        Button button = ((AlertDialog) dialog).getButton(which);
                        if (button != null && button.getVisibility() == View.VISIBLE) {
                            button.setBackgroundResource(buttonBackground);
                            button.setTextColor(Color.WHITE);
                        }
                    }
                }
            });
        }
        return dialog;
    }

    public static class Builder extends DialogBuilder {

        public Builder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, StyledDialog.class);
        }

        /** For the builders of StyledDialog's subclasses (AppDialog). */
        protected Builder(Context context, FragmentManager fragmentManager, Class<? extends StyledDialog> clazz) {
            super(context, fragmentManager, clazz);
        }

        public Builder setPositiveButton(CharSequence text) {
            setPositiveButtonText(text);
            return this;
        }

        public Builder setNegativeButton(CharSequence text) {
            setNegativeButtonText(text);
            return this;
        }

        public Builder setProgressBackgroundColors(int startColorResId, int centerColorResId, int endColorResId) {
            getArgs().putIntArray(ARG_PROGRESS_COLORS, new int[]{startColorResId, centerColorResId, endColorResId});
            return this;
        }

        public Builder setButtonBackground(int drawableResId) {
            getArgs().putInt(ARG_BUTTON_BACKGROUND, drawableResId);
            return this;
        }
    }
}
