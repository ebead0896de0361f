/*
 * Wraps a context to build and show AlertDialogs for entering a voucher code and for reporting an
 * invalid code. The constructor builds the entry dialog with a single-line EditText whose text
 * watcher enables OK only for non-blank text. show then displays that dialog, disables OK and
 * installs a back-key listener that defers to a KeyBackHandler. Button taps are tracked in
 * analytics and forwarded as trimmed text to the callback set with setCallback.
 * showInvalidCodeError builds a separate dialog on each call and reports to a
 * VoucherErrorCallback.
 */
package com.ixvozo.billing.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvozo.billing.R;
import com.ixvozo.toolkit.analytics.GoogleAnalyticsTracker;
import com.ixvozo.toolkit.log2.Logger;

public class VoucherDialog extends ContextWrapper {

    private AlertDialog dialog;
    private EditText input;
    private TextWatcher textWatcher;
    /**
     * The positive button is cached on first update, and its tag holds the last enabled state
     * applied, so identical updates are skipped.
     */
    private Button okButton;
    /**
     * Stays null until setCallback is called; until then, taps on either button only log and
     * track.
     */
    private VoucherCallback callback;

    public VoucherDialog(Context base) {
        super(base);
        // The dialog and input field therefore exist before show or showInvalidCodeError is
        // called.
        buildDialog();
    }

    private void buildDialog() {
        Logger.trace();
        final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leading and trailing spaces are trimmed before the code is logged and handed on.
                String text = input.getText().toString().trim();
                Logger.debug("found text: " + text);
                GoogleAnalyticsTracker.trackEventInt(getBaseContext(), "Voucher", "Ok",
                        "Tapped", 0);
                if (callback != null) {
                    callback.onConfirm(dialog, text);
                }
            }

        };

        final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.debug("cancled!");
                GoogleAnalyticsTracker.trackEventInt(getBaseContext(), "Voucher", "Cancel",
                        "Tapped", 0);

                if (callback != null) {
                    callback.onCancel(dialog);
                }
            }
        };

        input = createInputField();

        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseContext())
            .setTitle(getString(R.string.use_voucher_title))
            .setMessage(getString(R.string.use_voucher_subtext))
            .setPositiveButton(android.R.string.yes, okListener)
            .setNegativeButton(android.R.string.no, cancelListener);

        // Converted for the screen density, the input is inset by 20dp on the left, top and right,
        // with no bottom spacing.
        final int padding = dpToPx(20);
        builder.setView(input, padding, padding, padding, 0);

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show (KeyBackHandler handler) {
        GoogleAnalyticsTracker.trackEventInt(getBaseContext(), "Voucher", "Add voucher",
                "Tapped", 0);
        dialog.show();
        // Disable the Ok button by default
        updateOkButton(false);
        dialog.setOnKeyListener(createKeyListener(handler));
    }

    private DialogInterface.OnKeyListener createKeyListener(final KeyBackHandler handler) {
        return new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean consume = false;
                // Only the release of a back key that was not cancelled reaches the handler. With
                // no handler the key is not consumed, and the dialog's default back handling
                // applies.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) &&
                        !event.isCanceled()) {
                    if (null != handler) {
                        consume = handler.onBackKey(dialog);
                    }
                }
                return consume;
            }
        };
    }

    private int dpToPx(int dp) {
        // applyDimension multiplies by the display density and the cast truncates, so 20dp gives
        // 40px at density 2.0 and 30px at 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private EditText createInputField() {
        EditText et = new EditText(getBaseContext());
        et.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        et.setHint(R.string.use_voucher_hint);
        et.addTextChangedListener(getTextWatcher());
        et.setSingleLine(true);
        return et;
    }

    private TextWatcher getTextWatcher() {
        // The watcher is created once and then reused.
        if (textWatcher != null) {
            return textWatcher;
        } else {
            textWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Disable Ok button if the text is empty (or spaces)
                    String voucherText = s.toString().trim();
                    // For example, "  " trims to empty and disables OK, while "AB1" enables it.
                    boolean enableButton = voucherText.length() > 0;
                    updateOkButton(enableButton);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            return textWatcher;
        }
    }

    private void updateOkButton(boolean enableButton) {
        if (null != dialog && dialog.isShowing()) {
            // The tag is compared as text. A null tag gives "null", which never matches "true" or
            // "false", so the first call always applies its state; later calls apply only on a
            // change.
            if (null == okButton || !String.valueOf(okButton.getTag()).equals(String.valueOf(enableButton))) {
                Logger.debug("Ok button enabled: " + enableButton);
                okButton = (null == okButton ? dialog.getButton(AlertDialog.BUTTON_POSITIVE) : okButton);
                okButton.setEnabled(enableButton);
                // An enabled button copies the negative button's current text colour; a disabled
                // one uses the fixed colour #178599.
                okButton
                        .setTextColor(enableButton ? dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .getCurrentTextColor() : Color.parseColor("#178599"));
                okButton.setTag(enableButton);
            }
        }
    }

    /** Set the voucher callback */
    public void setCallback(VoucherCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call builds and shows a new dialog. Its try-again button passes on the trimmed text of
     * this instance's entry field.
     */
    public void showInvalidCodeError (final VoucherErrorCallback callback, KeyBackHandler handler) {
        GoogleAnalyticsTracker.trackEventInt(getBaseContext(), "Voucher", "Voucher_Invalid",
                "Error dialog", 0);

        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = input.getText().toString().trim();
                Logger.debug("found text: " + text);
                GoogleAnalyticsTracker.trackEventInt(getBaseContext(), "Voucher", "Edit_Code",
                        "Tapped", 0);
                if (null != callback) {
                    callback.onConfirm(dialog, text);
                }
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.debug("cancled!");
                if (null != callback) {
                    callback.onCancel(dialog);
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseContext())
            .setMessage(getString(R.string.voucher_code_not_found))
                .setPositiveButton(getString(R.string.dialog_voucher_try_again), okListener)
                .setNegativeButton(R.string.dialog_voucher_cancel, cancelListener);

        final AlertDialog errorDialog = builder.create();

        errorDialog.show();
        // Outside touches are ignored, and the back key goes through the same listener logic as in
        // the entry dialog.
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setOnKeyListener(createKeyListener(handler));
    }

    public interface VoucherCallback {
        public void onConfirm(DialogInterface dialog, String text);
        public void onCancel(DialogInterface dialog);
    }

    public interface VoucherErrorCallback {
        public void onConfirm(DialogInterface dialog, String text);
        public void onCancel(DialogInterface dialog);
    }

    public interface KeyBackHandler {
        /**
         * Back button was pressed.
         *
         * @param dialog the dialog instance.
         * @return return true if the event should be consumed (and not propagate to the next
         * listener in the chain).
         */
        public boolean onBackKey(DialogInterface dialog);
    }
}
