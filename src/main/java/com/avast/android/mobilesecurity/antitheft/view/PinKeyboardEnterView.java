/*
 * A four-digit PIN pad that works in two modes chosen by start: verify mode collects one PIN in
 * enteredPin and hands it to the PinEnteredListener, while change mode collects a new PIN and then
 * a confirmation, and reports only when the two match. Digit buttons share one click listener, and
 * updateKeyboardListener swaps it whenever the mode or stage changes; the clear button edits
 * whichever buffer is active. setBadPasswordResponse shows a wrong-PIN state, with a timed overlay
 * in verify mode and a reset to the first entry in change mode. All buffers and flags are saved to
 * and restored from a SavedState parcel.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * PIN Number keyboard.
 */
public class PinKeyboardEnterView extends LinearLayout {

    /**
     * Every listener acts when its buffer reaches this length, appendDigit refuses digits beyond
     * it, and clearDots loops over exactly this many entry boxes.
     */
    private static final int PASSCODE_LENGTH = 4;

    /**
     * Created and started in setBadPasswordResponse, and cancelled and dropped in
     * onDetachedFromWindow so it cannot fire on a detached view.
     */
    private CountDownTimer lockoutTimer;

    /**
     * Holds the Calligraphy-wrapped context returned by getContext, used for string lookups and
     * inflation.
     */
    private Context context;

    @BindView(R.id.pin_entry_box) View vPinEntryBox;
    @BindView(R.id.pin_hint_text) TextView vPinHintText;
    @BindView(R.id.pin_progress) View vProgress;
    @BindView(R.id.keyboard_spacer) View vLeftBottomSpacer;
    @BindView(R.id.keyboard_reset_pin) Button vResetPinBtn;
    @BindView(R.id.keyboard_clear) ImageView vKeyboardClear;

    @BindView(R.id.pin_keyboard) FrameLayout vKeyboard;

    @BindView(R.id.keyboard_overlay) View vKeyboardOverlay;

    /**
     * Array order sets the box index, so updateDots and clearDots fill pin_entry_1 first.
     */
    @BindViews({R.id.pin_entry_1, R.id.pin_entry_2, R.id.pin_entry_3, R.id.pin_entry_4}) TextView[] vPasswordTextViews;

    /**
     * Index order matches the digit ids, and a press appends the button's own text to the active
     * buffer, so each label must be the digit it enters.
     */
    @BindViews({R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4, R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9})
    TextView[] vKeyboardNumbers;

    // indicates we're changing pin, not verifying it

    private boolean changePinMode = false;

    /**
     * In change mode, false while the new PIN is typed and true during confirmation;
     * updateKeyboardListener and the clear button branch on it.
     */
    private boolean firstEntryDone = false;

    /**
     * Created when the fourth new-PIN digit arrives to post the delayed switch to confirmation,
     * and cleared on detach so the posted runnable is dropped.
     */
    private Handler confirmHandler;

    private String appName;

    public interface PinEnteredListener {

        void onPinEntered(String pin);

    }

    public interface PinUnlockListener {

        void onUnlocked();

    }

    /**
     * Mirrors the text last shown by setPinHintText so onRestoreInstanceState can put it back.
     */
    private String pinHint = "";
    private PinEnteredListener pinListener;
    private PinUnlockListener completionListener;
    /**
     * Set at the end of setBadPasswordResponse; the next digit or clear press resets it and the
     * keyboard background.
     */
    private boolean lockoutActive = false;
    /**
     * Verify-mode buffer; newPin holds the first change-mode entry and confirmPin the second, and
     * only one is active at a time.
     */
    private StringBuffer enteredPin = new StringBuffer();
    private StringBuffer newPin = new StringBuffer();
    private StringBuffer confirmPin = new StringBuffer();
    private int failedAttempts;
    private long lockoutEndTime;

    public PinKeyboardEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(CalligraphyContextWrapper.wrap(context), attrs, defStyleAttr);

        setBackgroundColor(context.getResources().getColor(R.color.ui_white));
        setOrientation(LinearLayout.VERTICAL);

        // getContext returns the wrapped context passed to super, not the raw constructor
        // argument.
        this.context = getContext();

        // Inflation must come before ButterKnife.bind, because binding looks up the inflated
        // children by id and fails on any that are missing.
        inflate(this.context, R.layout.view_pin_keyboard_enter, this);
        ButterKnife.bind(this);
    }

    public PinKeyboardEnterView(Context context) {
        this(context, null);
    }

    public PinKeyboardEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Digit and clear buttons have no listeners until this or onRestoreInstanceState calls
     * setupKeyboard, so the view must be started before it accepts input. Each call resets the
     * change-mode stage and both change buffers.
     */
    public void start(PinUnlockListener unlockListener, String applicationName, boolean changePinMode) {
        this.completionListener = unlockListener;
        this.appName = applicationName;
        this.changePinMode = changePinMode;
        this.firstEntryDone = false;

        this.newPin = new StringBuffer("");
        this.confirmPin = new StringBuffer("");


        failedAttempts = 0;
        lockoutEndTime = 0;
        long currentTime = System.currentTimeMillis();
        // Lockout still active?
        if (lockoutEndTime > currentTime) {
            enteredPin = new StringBuffer("9999");
            lockoutActive = true;
            setupKeyboard();

            updateDots(enteredPin);
            setBadPasswordResponse(false);

        } else {
            setupKeyboard();
        }
    }

    /**
     * Attaches the digit listener for the current mode and stage, empties the dots, picks the
     * opening hint (change-PIN prompt, generic prompt when appName is null, or the app-specific
     * prompt) and attaches the clear handler.
     */
    private void setupKeyboard() {
        updateKeyboardListener();

        clearDots();

        if (changePinMode) {
            setPinHintText(context.getString(R.string.locking_enter_pin));
        } else if (appName == null) {
            setPinHintText(context.getString(R.string.locking_hint_enter_passcode));
        } else {
            setPinHintText(context.getString(R.string.locking_hint_for_app, appName));
        }

        vKeyboard.setBackgroundColor(getResources().getColor(R.color.ui_white));

        // Backspace for the active buffer: it removes the last digit and redraws the dots. When
        // one digit or none is left, it swaps in a fresh buffer and empties the boxes instead of
        // deleting.
        vKeyboardClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore clicks while the view is disabled
                if (!isEnabled()) {
                    return;
                }

                lockoutActive = false;
                vKeyboard.setBackgroundColor(getResources().getColor(R.color.ui_white));

                if (changePinMode && !firstEntryDone) {
                    setPinHintText(context.getString(R.string.locking_enter_pin));
                    if (newPin.length() > 1) {
                        newPin.deleteCharAt(newPin.length() - 1);
                        updateDots(newPin);
                    } else {
                        newPin = new StringBuffer();
                        clearDots();
                    }
                } else if (changePinMode && firstEntryDone) {
                    // With a full confirmation buffer the hint may still show another message, so
                    // the confirm prompt is put back before a digit is removed.
                    if (confirmPin.length() == PASSCODE_LENGTH) {
                        setPinHintText(context.getString(R.string.locking_confirm_pin));
                    }
                    if (confirmPin.length() > 1) {
                        confirmPin.deleteCharAt(confirmPin.length() - 1);
                        updateDots(confirmPin);
                    } else {
                        confirmPin = new StringBuffer();
                        clearDots();
                    }
                } else if (enteredPin.length() > 1) {
                    enteredPin.deleteCharAt(enteredPin.length() - 1);
                    updateDots(enteredPin);
                } else {
                    enteredPin = new StringBuffer();
                    clearDots();
                }
            }
        });
    }

    /**
     * Stops the lockout countdown and pending confirm callbacks, which otherwise would keep
     * touching this view's fields and children after it leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (lockoutTimer != null) {
            lockoutTimer.cancel();
            lockoutTimer = null;
        }

        if (confirmHandler != null) {
            confirmHandler.removeCallbacksAndMessages(null);
            confirmHandler = null;
        }
    }

    /**
     * Every listener ignores clicks while disabled, and disabling also empties the verify buffer
     * so typing starts from zero once re-enabled; the dots are not redrawn here.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            enteredPin = new StringBuffer();
        }
    }

    public void showProgress() {
        vPinEntryBox.setVisibility(INVISIBLE);
        vPinHintText.setVisibility(INVISIBLE);
        vProgress.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        vProgress.setVisibility(INVISIBLE);
        vPinEntryBox.setVisibility(VISIBLE);
        vPinHintText.setVisibility(VISIBLE);
    }

    /**
     * The reset button and the spacer are shown alternately, so exactly one of them is visible at
     * a time.
     */
    public void setDisplayResetPin(boolean visible) {
        vResetPinBtn.setVisibility(visible ? VISIBLE : GONE);
        vLeftBottomSpacer.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * Picks the digit handler: change mode before the first entry is done uses
     * createConfirmListener, change mode after it uses createUnlockListener, and verify mode uses
     * createEnterListener.
     */
    private void updateKeyboardListener() {
        View.OnClickListener onKeyboardClickListener;
        if (changePinMode && !firstEntryDone) {
            onKeyboardClickListener = createConfirmListener();
        } else if (changePinMode) {
            onKeyboardClickListener = createUnlockListener();
        } else {
            onKeyboardClickListener = createEnterListener();
        }

        for (TextView v : vKeyboardNumbers) {
            v.setOnClickListener(onKeyboardClickListener);
        }
    }

    /**
     * Handles the first entry in change mode by filling newPin. When the fourth digit lands it
     * marks the stage done and swaps the digit listener at once, so further presses fill
     * confirmPin.
     */
    private View.OnClickListener createConfirmListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore clicks while the view is disabled
                if (!isEnabled()) {
                    return;
                }

                if (lockoutActive) {
                    lockoutActive = false;
                    setPinHintText(context.getString(R.string.locking_enter_pin));
                    vKeyboard.setBackgroundColor(getResources().getColor(R.color.ui_white));
                }

                // Only TextView clicks carry a digit; any other view is ignored.
                if (view instanceof TextView) {
                    final CharSequence digit = ((TextView) view).getText();
                    appendDigit(newPin, digit);
                    if (newPin.length() == PASSCODE_LENGTH) {
                        firstEntryDone = true;
                        updateKeyboardListener();
                        updateDots(newPin);

                        // After a short delay, reset the dots for confirmation.
                        confirmHandler = new Handler();
                        confirmHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateDots(confirmPin);
                                setPinHintText(context.getResources()
                                        .getString(R.string.locking_confirm_pin));
                            }
                        }, 500);
                    }
                }
            }
        };
    }

    /**
     * Handles the confirmation stage by filling confirmPin and comparing it with newPin once it
     * holds four digits. setPinListener must have been called first, because a match calls
     * pinListener without a null check; completionListener is checked and is optional.
     */
    private View.OnClickListener createUnlockListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ignore clicks while the view is disabled
                if (!isEnabled()) {
                    return;
                }

                if (view instanceof TextView) {
                    final CharSequence digit = ((TextView) view).getText();
                    appendDigit(confirmPin, digit);
                    if (confirmPin.length() == PASSCODE_LENGTH) {
                        if (confirmPin.toString().equals(newPin.toString())) {
                            pinListener.onPinEntered(confirmPin.toString());
                            if (completionListener != null) {
                                completionListener.onUnlocked();
                            }
                        } else {
                            // On a mismatch in change mode this clears both buffers and returns to
                            // the first entry, so the user types the new PIN twice again.
                            setBadPasswordResponse(false);
                        }
                    }
                }
            }
        };
    }

    /**
     * Verify-mode handler: it fills enteredPin and reports the PIN once four digits are present.
     */
    private View.OnClickListener createEnterListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore clicks while the view is disabled
                if (!isEnabled()) {
                    return;
                }

                if (lockoutActive) {
                    lockoutActive = false;
                    vKeyboard.setBackgroundColor(getResources().getColor(R.color.ui_white));
                }

                if (view instanceof TextView) {
                    final CharSequence digit = ((TextView) view).getText();
                    appendDigit(enteredPin, digit);
                    // The buffer stays full after reporting, so appendDigit ignores further digits
                    // until the caller's response clears it, through the lockout timer's onFinish,
                    // setEnabled(false) or the clear button.
                    if (enteredPin.length() == PASSCODE_LENGTH) {
                        pinListener.onPinEntered(enteredPin.toString());
                    }
                }
            }
        };
    }

    public void setPinListener(PinEnteredListener pinListener) {
        this.pinListener = pinListener;
    }

    /**
     * Silently drops the digit once the buffer holds PASSCODE_LENGTH characters, so a listener
     * sees length 4 only on the press that completes the PIN.
     */
    private void appendDigit(StringBuffer pin, CharSequence digit) {
        if (pin.length() < PASSCODE_LENGTH) {
            pin.append(digit);
            updateDots(pin);
        }
    }

    /**
     * The emergencyCall argument is not read. In verify mode it covers the keyboard with the
     * overlay and hides clear until a one-second CountDownTimer runs out. In change mode it resets
     * to the first entry. Both paths leave lockoutActive set.
     */
    public void setBadPasswordResponse(boolean emergencyCall) {
        setPinHintText(context.getResources().getString(R.string.locking_wrong_password));
        if (!changePinMode) {
            vKeyboardOverlay.setVisibility(View.VISIBLE);
            vKeyboardClear.setVisibility(View.GONE);

            long currentTime = System.currentTimeMillis();
            if (lockoutEndTime <= currentTime) {
                lockoutEndTime = currentTime + 1000;
            }

            long timeToTick = lockoutEndTime - currentTime;

            // Round up to the next full second
            long roundedTimeToTick = timeToTick + (1000 - (timeToTick % 1000)) % 1000;
            lockoutTimer = new CountDownTimer(roundedTimeToTick, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    setPinHintText(context.getResources().getString(R.string.locking_wrong_password));

                }

                @Override
                public void onFinish() {

                    // When the countdown ends it empties the verify buffer, removes the overlay,
                    // restores the clear button and zeroes lockoutEndTime.
                    enteredPin = new StringBuffer();
                    lockoutActive = false;
                    updateDots(enteredPin);

                    vKeyboard.setBackgroundColor(getResources().getColor(R.color.ui_white));

                    vKeyboardOverlay.setVisibility(View.GONE);
                    vKeyboardClear.setVisibility(View.VISIBLE);
                    clearLockout();

                }
            }.start();
        } else {
            // In change mode no timer runs; both entries are discarded and the listener is reset
            // to first-entry handling.
            clearDots();
            newPin = new StringBuffer();
            confirmPin = new StringBuffer();
            firstEntryDone = false;
            updateKeyboardListener();
        }
        lockoutActive = true;
    }

    /**
     * Method adjusts UI to reflect hint according to current state.
     */
    private void setPinHintText(String text) {
        // Stored even before the views are bound, so the last hint survives state saving.
        pinHint = text;
        if (vPinHintText != null) {
            vPinHintText.setText(text);
        }
    }


    /**
     * Method adjust UI according to PIN change.
     */
    private void updateDots(StringBuffer pin) {
        // Fills boxes from the left: with length 2, boxes 0 and 1 show "*" with no background, and
        // boxes 2 and 3 show a space with the underline. A length of 5 or more leaves the boxes
        // unchanged.
        int len = pin.length();

        if (len < 5) {
            for (int i = 0; i < 4; i++) {
                final boolean isAtIndex = (len >= (i + 1));
                String pwd = isAtIndex ? "*" : " ";

                vPasswordTextViews[i].setText(pwd);

                //if character is not displayed yet than display underscore
                vPasswordTextViews[i].setBackgroundResource(isAtIndex
                  ? 0
                  : R.drawable.bg_anitheft_change_pin_underline);
            }
        }
    }

    /**
     * Clears all characters in 4 dots.
     */
    private void clearDots() {
        for (int i = 0; i < PASSCODE_LENGTH; i++) {
            vPasswordTextViews[i].setText("");
            vPasswordTextViews[i].setBackgroundResource(R.drawable.bg_anitheft_change_pin_underline);
        }
    }

    private void clearLockout() {
        // Reset the lockout end time
        lockoutEndTime = 0;
    }

    /**
     * Only this view's own state is frozen, not each child's, so the children's saved states
     * cannot overwrite what onRestoreInstanceState rebuilds from SavedState.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    /**
     * Copies every buffer and flag into SavedState, with the booleans stored as 1 or 0 ints.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.pinHint = pinHint;
        savedState.enteredPin = enteredPin.toString();
        savedState.newPin = newPin.toString();
        savedState.confirmPin = confirmPin.toString();
        savedState.lockoutActive = lockoutActive ? 1 : 0;
        savedState.changePinMode = changePinMode ? 1 : 0;
        savedState.firstEntryDone = firstEntryDone ? 1 : 0;
        savedState.failedAttempts = failedAttempts;
        savedState.lockoutEndTime = lockoutEndTime;
        return savedState;
    }

    /**
     * Assumes the parcel came from onSaveInstanceState, since the cast fails otherwise. The
     * restored flags must be in place before setupKeyboard, which picks the listener from them.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final SavedState savedState = (SavedState) state;

        enteredPin = new StringBuffer(savedState.enteredPin);
        newPin = new StringBuffer(savedState.newPin);
        confirmPin = new StringBuffer(savedState.confirmPin);

        lockoutActive = savedState.lockoutActive == 1;
        firstEntryDone = savedState.firstEntryDone == 1;
        changePinMode = savedState.changePinMode == 1;
        failedAttempts = savedState.failedAttempts;
        lockoutEndTime = savedState.lockoutEndTime;

        // setupKeyboard clears the dots and sets a default hint, so the buffer of the active stage
        // is redrawn afterwards.
        setupKeyboard();

        if (changePinMode && !firstEntryDone) {
            updateDots(newPin);
        } else if (changePinMode && firstEntryDone) {
            updateDots(confirmPin);
        } else {
            updateDots(enteredPin);
        }

        // Re-entering the wrong-PIN response starts a new countdown in verify mode, or resets the
        // change-mode entries.
        if (lockoutActive) {
            setBadPasswordResponse(false);
        }

        // Applied last so the saved hint replaces the one set by setupKeyboard or
        // setBadPasswordResponse.
        setPinHintText(savedState.pinHint);

        super.onRestoreInstanceState(savedState.getSuperState());
    }

    /**
     * Parcelable snapshot of the view's entry state. The booleans travel as 1 or 0 ints, and
     * fields are written and read in the same fixed order.
     */
    public static class SavedState extends BaseSavedState {

        String pinHint;

        String enteredPin;

        String newPin;

        String confirmPin;

        int lockoutActive;

        int changePinMode;

        int firstEntryDone;

        int failedAttempts;

        long lockoutEndTime;

        /**
         * The reads must follow writeToParcel's order exactly, or fields would receive each
         * other's values.
         */
        public SavedState(Parcel in) {
            super(in);
            pinHint = in.readString();
            enteredPin = in.readString();
            newPin = in.readString();
            confirmPin = in.readString();
            lockoutActive = in.readInt();
            changePinMode = in.readInt();
            firstEntryDone = in.readInt();
            failedAttempts = in.readInt();
            lockoutEndTime = in.readLong();
        }

        public SavedState(Parcelable state) {
            super(state);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(pinHint);
            out.writeString(enteredPin);
            out.writeString(newPin);
            out.writeString(confirmPin);
            out.writeInt(lockoutActive);
            out.writeInt(changePinMode);
            out.writeInt(firstEntryDone);
            out.writeInt(failedAttempts);
            out.writeLong(lockoutEndTime);
        }

        /**
         * Lets the framework rebuild SavedState from a parcel through the Parcel constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
