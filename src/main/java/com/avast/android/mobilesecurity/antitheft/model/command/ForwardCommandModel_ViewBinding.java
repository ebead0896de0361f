/*
 * ButterKnife binding for ForwardCommandModel: the constructor finds the spinner in the source
 * view and stores it on the model, and unbind clears both that field and the binding's own
 * reference.
 */
package com.avast.android.mobilesecurity.antitheft.model.command;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class ForwardCommandModel_ViewBinding implements Unbinder {
    private ForwardCommandModel target;

    public ForwardCommandModel_ViewBinding(ForwardCommandModel target, View source) {
        this.target = target;

        target.vSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'vSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        ForwardCommandModel target = this.target;
        // A second unbind call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vSpinner = null;
    }
}
