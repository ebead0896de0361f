/*
 * The dialog shown over other apps' screens with a list of actions (the new Wi-Fi prompt): an
 * icon, a title and message, one row per action, an optional footer view and a settings button.
 * A row reports its action code to SettingsClickListener.onActionClicked, the settings button to
 * OutAppDialog.OnSettingsClickListener, the close button to DismissListener and a cancel (back,
 * outside tap) to DialogCancelListener, each with the request code.
 */
package com.avast.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.ui.dialogs.view.OutAppDialogActionView;
import com.obvivik.tablet.billing.DensityUtils;
import com.obvivik.tablet.billing.DialogCancelListener;
import com.obvivik.tablet.billing.DismissListener;
import com.obvivik.tablet.billing.SettingsClickListener;

public class OutAppActionsDialog extends BaseDialog {

    private static final String ARG_ICON = "icon";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_ACTION_TITLES = "action_titles";
    private static final String ARG_ACTION_SUBTITLES = "action_subtitles";
    private static final String ARG_ACTION_ICONS = "action_icons";
    private static final String ARG_ACTION_CODES = "action_codes";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_oto";

    /** One row of the dialog: its texts, icon and the code it reports when tapped. */
    public static class OutAppActionsDialogAction {
        final String title;
        final String subtitle;
        final int icon;
        final int actionCode;

        public OutAppActionsDialogAction(String title, String subtitle, int icon, int actionCode) {
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
            this.actionCode = actionCode;
        }
    }

    private View mFooterView;
    private LinearLayout mActionsView;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(createContentView());
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, true));
        return dialog;
    }

    private View createContentView() {
        Context context = getActivity();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final int requestCode = getRequestCode();
        int padding = DensityUtils.dpToPx(context, 16);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, 0);
        ImageView icon = new ImageView(context);
        if (args.getInt(ARG_ICON) != 0) {
            icon.setImageResource(args.getInt(ARG_ICON));
        }
        header.addView(icon, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView settings = new ImageView(context);
        settings.setImageResource(android.R.drawable.ic_menu_preferences);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (OutAppDialog.OnSettingsClickListener listener : getDialogListeners(OutAppDialog.OnSettingsClickListener.class)) {
                    listener.onSettingsClicked(requestCode);
                }
            }
        });
        header.addView(settings);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (DismissListener listener : getDialogListeners(DismissListener.class)) {
                    listener.onDismissed(requestCode);
                }
            }
        });
        header.addView(close);
        content.addView(header);

        TextView title = new TextView(context);
        title.setPadding(padding, padding, padding, 0);
        title.setText(args.getCharSequence(ARG_TITLE));
        content.addView(title);
        TextView message = new TextView(context);
        message.setPadding(padding, padding / 2, padding, padding);
        message.setText(args.getCharSequence(ARG_MESSAGE));
        message.setVisibility(TextUtils.isEmpty(args.getCharSequence(ARG_MESSAGE)) ? View.GONE : View.VISIBLE);
        content.addView(message);

        mActionsView = new LinearLayout(context);
        mActionsView.setOrientation(LinearLayout.VERTICAL);
        String[] titles = args.getStringArray(ARG_ACTION_TITLES);
        String[] subtitles = args.getStringArray(ARG_ACTION_SUBTITLES);
        int[] icons = args.getIntArray(ARG_ACTION_ICONS);
        int[] codes = args.getIntArray(ARG_ACTION_CODES);
        for (int i = 0; codes != null && i < codes.length; i++) {
            final int actionCode = codes[i];
            OutAppDialogActionView row = new OutAppDialogActionView(context);
            row.setTitleSubtitleIcon(titles[i], subtitles[i], icons[i]);
            row.setTag(actionCode);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (SettingsClickListener listener : getDialogListeners(SettingsClickListener.class)) {
                        listener.onActionClicked(requestCode, actionCode);
                    }
                }
            });
            mActionsView.addView(row);
        }
        content.addView(mActionsView);

        if (mFooterView != null) {
            if (mFooterView.getParent() != null) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            content.addView(mFooterView);
        }
        return content;
    }

    /**
     * Enables or disables the row of the given action code (a disabled row is dimmed and takes no
     * taps).
     */
    public void setActionEnabled(int actionCode, boolean enabled) {
        if (mActionsView == null) {
            return;
        }
        View row = mActionsView.findViewWithTag(actionCode);
        if (row != null) {
            row.setEnabled(enabled);
            row.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        for (DialogCancelListener listener : getDialogListeners(DialogCancelListener.class)) {
            listener.onDialogCancelled(getRequestCode());
        }
    }

    public static class Builder {

        private final Context mContext;
        private final FragmentManager mFragmentManager;
        private final Bundle mArgs = new Bundle();
        private String mTag = "out_app_actions_dialog";
        private boolean mCancelable = true;
        private int mRequestCode;
        private View mFooterView;

        public Builder(Context context, FragmentManager fragmentManager) {
            mContext = context;
            mFragmentManager = fragmentManager;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mArgs.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelable);
            return this;
        }

        public Builder setIcon(int drawableResId) {
            mArgs.putInt(ARG_ICON, drawableResId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mArgs.putCharSequence(ARG_TITLE, title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mArgs.putCharSequence(ARG_MESSAGE, message);
            return this;
        }

        public Builder setActions(OutAppActionsDialogAction[] actions) {
            String[] titles = new String[actions.length];
            String[] subtitles = new String[actions.length];
            int[] icons = new int[actions.length];
            int[] codes = new int[actions.length];
            for (int i = 0; i < actions.length; i++) {
                titles[i] = actions[i].title;
                subtitles[i] = actions[i].subtitle;
                icons[i] = actions[i].icon;
                codes[i] = actions[i].actionCode;
            }
            mArgs.putStringArray(ARG_ACTION_TITLES, titles);
            mArgs.putStringArray(ARG_ACTION_SUBTITLES, subtitles);
            mArgs.putIntArray(ARG_ACTION_ICONS, icons);
            mArgs.putIntArray(ARG_ACTION_CODES, codes);
            return this;
        }

        public Builder setFooterView(View footerView) {
            mFooterView = footerView;
            return this;
        }

        public OutAppActionsDialog show() {
            OutAppActionsDialog dialog = new OutAppActionsDialog();
            mArgs.putInt(ARG_REQUEST_CODE, mRequestCode);
            dialog.setArguments(mArgs);
            dialog.setCancelable(mCancelable);
            dialog.mFooterView = mFooterView;
            dialog.show(mFragmentManager, mTag);
            return dialog;
        }
    }
}
