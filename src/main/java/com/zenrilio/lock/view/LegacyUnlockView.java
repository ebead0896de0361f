/*
 * Shows a code field, an error label and an unlock button, and passes the typed text to a
 * PasswordVerifier when the button, the keyboard's done or next action, or Enter is used. The
 * error label appears when the verifier returns anything but UNLOCKED and is hidden again on the
 * next edit. The verifier is supplied later through setUnlockCallback; until then a submit only
 * hides the keyboard.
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
import com.obvivik.lib.R;
import com.obvivik.pincode.PasscodeManager;
import com.ixvozo.toolkit.log2.Logger;

/**
 * a view that implements the functionality of an old-school antitheft unlock dialog ( with a prompt, a edit field and an unlock button).
 */
public class LegacyUnlockView extends FrameLayout implements View.OnClickListener, UnlockView
{

	EditText codeInput;
	TextView wrongPasswordText;
	/**
	 * Null until setUnlockCallback is called; submit checks for this.
	 */
	PasswordVerifier unlockCallback;

	public LegacyUnlockView(Context context)
    {
		this(context, null);
	}

	public LegacyUnlockView(Context context, AttributeSet attrs)
    {
		this(context, attrs, 0);
	}

	public LegacyUnlockView(Context context, AttributeSet attrs, int defStyle)
    {
		super(context, attrs, defStyle);

		setupViews(context);
	}

	protected <T extends View> T findView(int id)
    {
		return (T) findViewById(id);
	}

	private void setupViews(Context context)
    {
		LayoutInflater.from(context).inflate(R.layout.antitheft_legacy_unlock, this);
		codeInput = findView(R.id.edit_text_code);
		wrongPasswordText = findView(R.id.text_wrong_password);
		findView(R.id.btn_unlock).setOnClickListener(this);

		// The stored passcode goes to LockScreenPasswordUtils, which applies its max length filter
		// to the code field.
		String code = PasscodeManager.getInstance(context).getPasscode();
        LockScreenPasswordUtils passwordUtils = new LockScreenPasswordUtils(code);
        passwordUtils.applyMaxLengthFilter(codeInput);

        setupListeners();
	}

	@Override
	public FrameLayout getView() {
		return this;
	}

	@Override
	public void setUnlockCallback(PasswordVerifier unlockCallback) {
		this.unlockCallback = unlockCallback;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_unlock) {
			submit();
		}
	}

	private void setupListeners()
    {
		codeInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
            {
				// Any change to the text, including a deletion, hides the wrong password label.
				wrongPasswordText.setVisibility(View.GONE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
			}

			@Override
			public void afterTextChanged(Editable s)
            {
			}
		});

		// need to capture keyboard enter
		codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
				boolean imeDone = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT;
				// Only the ACTION_DOWN of Enter submits, so a single key press that also sends
				// ACTION_UP is verified once.
				boolean enterPressed = event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
				if (imeDone || enterPressed)
                {
					submit();
				}
				// Returns true for every action, so the field consumes even the actions that did
				// not submit.
				return true;
			}
		});

	}

	private void submit() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before verification, even when no callback is set.
		imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);

		if (unlockCallback != null)
        {
			PasswordVerifier.VerifyResult result = unlockCallback.verifyPassword(codeInput.getText().toString());
			Logger.debug("unlock result: " + result.toString());
			// Any result other than UNLOCKED, not only a wrong password, shows the error label.
			if (result != PasswordVerifier.VerifyResult.UNLOCKED)
				wrongPasswordText.setVisibility(View.VISIBLE);
		}
	}

}
