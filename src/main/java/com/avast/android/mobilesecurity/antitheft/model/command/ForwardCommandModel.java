/*
 * Defines the forward command of the anti-theft command list: a CommandModel with the forward
 * strings, a titled choice among four forward modes and a call hint, plus a spinner filled by its
 * view binding.
 */
package com.avast.android.mobilesecurity.antitheft.model.command;

import android.widget.Spinner;

import butterknife.BindView;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.SerializableValue;
import com.obvivik.tablet.billing.SimpleHintValue;
import com.obvivik.tablet.billing.TitledValues;

public class ForwardCommandModel extends CommandModel {
    /**
     * Transient, so the view is skipped when the model is serialized;
     * ForwardCommandModel_ViewBinding sets it.
     */
    @BindView(R.id.spinner)
    transient Spinner vSpinner;

    private static String[] forwardOptions = {"NONE", "CALLS", "SMS", "ALL"};

    private final static long serialVersionUID = 5L;

    public ForwardCommandModel() {
        super(R.string.l_at_client_forward_menu, R.string.l_at_client_forward_menu_subtitle,
                R.string.l_at_client_forward_subtitle, new SerializableValue[]{new TitledValues(R.string.l_at_client_forward_type, forwardOptions),
                new SimpleHintValue(R.string.l_at_client_call_hint)});
    }
}
