/*
 * Inflates the warning row (view_warning: a text and one button) into a container and binds a
 * PermissionWarning to it.
 */
package com.obvivik.tablet.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvivik.tablet.R;

public final class WarningInflater {

    private final View view;

    private WarningInflater(View view) {
        this.view = view;
    }

    /**
     * With attachToParent true the row is added to parent (as LayoutInflater does).
     */
    public static WarningInflater inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_warning, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new WarningInflater(view);
    }

    public View bind(PermissionWarning warning) {
        ((TextView) view.findViewById(R.id.warning_text)).setText(warning.getText());
        Button button = view.findViewById(R.id.warning_button);
        button.setText(warning.getButtonText());
        button.setOnClickListener(warning.getAction());
        return view;
    }
}
