/*
 * Text watchers for the app's input fields: TextChangeWatcher hands the field's new text to a
 * function after every edit (the e-mail login screen re-checks its button with it).
 */
package com.avast.android.mobilesecurity.util

import android.text.Editable
import android.text.TextWatcher

object TextWatchers {

    class TextChangeWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            onTextChanged(s?.toString() ?: "")
        }
    }
}
