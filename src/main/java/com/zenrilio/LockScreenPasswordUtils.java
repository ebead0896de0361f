package com.zenrilio;

import android.text.InputFilter;
import android.widget.EditText;

import com.ixvozo.toolkit.logging.Logger;

public class LockScreenPasswordUtils {

    private String password;

    public LockScreenPasswordUtils(String password) {
        this.password = password;
        // A null password is rejected here, so the other methods can call password.length()
        // without a check.
        if (password == null) {
            throw new NullPointerException("LockScreenPasswordUtils init with null params!");
        }
    }

    public void applyMaxLengthFilter(EditText editText) {
        int mMinLengthPassword = 6;
        // The limit is never below 6; a stored password of 9 characters raises it to 9.
        int mMaxLengthPassword = Math.max(mMinLengthPassword, this.password.length());
        InputFilter filter = new InputFilter.LengthFilter(mMaxLengthPassword);
        editText.setFilters(new InputFilter[]{filter});
    }

    public boolean isSamePassword(String otherPassword) {
        if (otherPassword == null) {
            Logger.error("isSamePassword called with null password!");
            return false;
        }

        // Only the first 6 characters take part, so "12345678" matches "123456xy".
        String tempCurrentPassword = (password.length() <= 6) ? password : password.substring(0, 6);
        String tempNewPassword = (otherPassword.length() <= 6) ? otherPassword : otherPassword.substring(0, 6);

        return tempCurrentPassword.equals(tempNewPassword);
    }
}
