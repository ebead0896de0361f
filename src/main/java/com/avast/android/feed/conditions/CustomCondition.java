/*
 * Compares an application-supplied parameter with the configured value through the base class
 * operator logic. The parameter is looked up in the custom parameters holder by card id and by the
 * name in the "type" field. Injection happens only when the Dagger holder exists.
 */
package com.avast.android.feed.conditions;

import com.obvivik.tablet.billing.CustomParametersHolder;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

public class CustomCondition extends AbstractCardCondition {

    @SerializedName("type")
    protected String mParameter;

    @Inject
    protected CustomParametersHolder mCustomParametersHolder;

    public CustomCondition() {
        if (DaggerHolder.get() != null) {
            DaggerHolder.get().inject(this);
        }
    }

    @Override
    protected Object getDeviceValue(String cardId) {
        // The result depends on the card id as well as the parameter name, so the same condition
        // can give different values for different cards.
        return mCustomParametersHolder.getParameterValue(cardId, mParameter);
    }

    @Override
    protected Operator getDefaultOperator() {
        return Operator.of(mOperatorAsString);
    }

    @Override
    protected Object getDefaultValue() {
        // A null default means that, when "value" is empty, the parameter is compared against
        // null.
        return null;
    }

    @Override
    public boolean isLate() {
        return false;
    }
}
