/*
 * Password unlock screen inflated from a layout. It hands the typed text to a PasswordVerifier and
 * shows an error text on any result other than UNLOCKED. The unlock button and the keyboard's
 * next, done or Enter action both go through submitPassword. Typing again hides the error. The
 * verifier arrives later through setUnlockCallback; until then, submitting only hides the
 * keyboard.
 */
package com.zenrilio.lock.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrilio.LockScreenPasswordUtils;
import com.zenrilio.lock.PasswordVerifier;
import com.obvivik.pincode.PinStorage;
import com.obvivik.resources.ResourceIds.IdRes;
import com.obvivik.resources.ResourceIds.LayoutRes;
import com.ixvozo.toolkit.log2.Logger;

public class PasswordUnlockView extends FrameLayout implements View.OnClickListener, UnlockScreen {

    EditText passwordInput;
    TextView wrongPasswordText;

    PasswordVerifier unlockCallback;

    public PasswordUnlockView(Context context) {
        this(context, null);
    }

    public PasswordUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordUnlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All three constructors end here, so every instance inflates its layout and wires its
        // listeners at construction.
        initViews(context);
    }

    private void setupListeners() {
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the wrong-password message, so a stale error does not stay
                // visible while the user retypes.
                wrongPasswordText.setVisibility(GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // True only for an Enter key-down event; the event may be null for soft keyboard
                // actions, hence the null check first.
                boolean enterReleased = (event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                if (actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || enterReleased) {
                    submitPassword();
                }
                // Returns true for every action, so the editor consumes all of them, including
                // ones that do not submit.
                return true;
            }
        });
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.antitheft_legacy_unlock, this);

        passwordInput = findView(IdRes.edit_text_code);
        wrongPasswordText = findView(IdRes.text_wrong_password);
        findView(IdRes.btn_unlock).setOnClickListener(this);

        // The stored recovery email is passed to LockScreenPasswordUtils, which applies a
        // max-length filter to the password input.
        String recoveryEmail = PinStorage.getInstance(context).getRecoveryEmail();
        new LockScreenPasswordUtils(recoveryEmail).applyMaxLengthFilter(passwordInput);

        // Runs after the views are looked up, because the listeners use passwordInput and
        // wrongPasswordText.
        setupListeners();
    }

    private void submitPassword() {
        //hide keyboard when action is done
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before verification, whether or not a verifier is set.
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);

        if (unlockCallback != null) {
            PasswordVerifier.VerifyResult result = unlockCallback.verifyPassword(passwordInput.getText().toString());
            Logger.debug("unlock result: " + result.toString());
            // On UNLOCKED nothing here changes; every other result shows the wrong-password text.
            if(result != PasswordVerifier.VerifyResult.UNLOCKED) {
                wrongPasswordText.setVisibility(VISIBLE);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public FrameLayout getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.btn_unlock) {
            submitPassword();
        }
    }

    @Override
    public void setUnlockCallback(PasswordVerifier unlockCallback) {
        this.unlockCallback = unlockCallback;
    }
}
