/*
 * Compares a value read from the device with a value from the card's JSON, using an operator named
 * by the "op" field, to decide whether a card's condition holds. The constructor injects
 * dependencies through the shared Dagger holder, but only when that holder exists. evaluate takes
 * one of two paths. When "value" has the form !{key}, the key is looked up in the values provider.
 * Otherwise the literal string is used, or the subclass default when "value" is empty. Subclasses
 * supply the device value, the default value and the default operator, and any Throwable during
 * evaluation is logged and turns into false.
 */
package com.avast.android.feed.conditions;

import android.text.TextUtils;

import com.obvivik.tablet.billing.AppLogger;
import com.obvivik.tablet.billing.RemoteValueParser;
import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Abstract condition ensures using remote config for condition value.
 */
public abstract class AbstractCardCondition implements CardCondition {

    @SerializedName("op")
    protected String mOperatorAsString;

    @SerializedName("value")
    protected String mValueAsString;

    @Inject
    protected ValuesProvider mValuesProvider;

    /**
     * The match must cover the whole string: !{, then one or more letters, digits, underscores or
     * hyphens, then }. For example, !{promo_1} matches, while "x!{promo_1}" and "!{a b}" do not.
     */
    private static Pattern remoteValuePattern = Pattern.compile("^!\\{[a-zA-Z0-9-_]+\\}$");

    public AbstractCardCondition() {
        if (DaggerHolder.get() != null) {
            DaggerHolder.get().inject(this);
        }
    }

    @Override
    public boolean evaluate(String cardId) {
        boolean eval = false;
        try {
            if (isValueFromRemoteConfig()) {
                Operator operator = getOperator();
                String remoteValueKey = RemoteValueParser.parseKey(mValueAsString);
                assert remoteValueKey != null;
                // A null operator short-circuits to false, so neither the device value nor the
                // remote value is read in that case.
                eval = operator != null && operator.eval(getDeviceValue(cardId), mValuesProvider.getValue(remoteValueKey));
            } else {
                eval = evaluateLocal(cardId);
            }
        } catch (Throwable e) {
            // Every failure is caught here: key parsing, provider lookup, the device value or the
            // comparison itself. The failure is logged with the op and value strings, and the
            // caller only ever sees false.
            AppLogger.logError(
                    e, "Can't evaluate condition \"" + mOperatorAsString + mValueAsString + "\" for card " + cardId + ". Defaulting to false.");
            return false;
        }
        return eval;
    }

    private boolean evaluateLocal(String cardId) {
        Operator operator = getOperator();
        if (operator == null) {
            return false;
        }
        // With no configured value, the typed eval compares against the subclass default.
        // Otherwise evalUnknownType receives the raw string and interprets it.
        if (TextUtils.isEmpty(mValueAsString)) {
            return operator.eval(getDeviceValue(cardId), getDefaultValue());
        }
        return operator.evalUnknownType(getDeviceValue(cardId), mValueAsString);
    }

    protected boolean isValueFromRemoteConfig() {
        return !TextUtils.isEmpty(mValueAsString) && remoteValuePattern.matcher(mValueAsString).matches();
    }

    protected Operator getOperator() {
        // A null or empty op falls back to the subclass default; any other string goes through
        // Operator.of. evaluate and evaluateLocal both treat a null result as false.
        return TextUtils.isEmpty(mOperatorAsString) ? getDefaultOperator() : Operator.of(mOperatorAsString);
    }

    protected abstract Operator getDefaultOperator();

    protected abstract Object getDefaultValue();

    protected abstract Object getDeviceValue(String cardId);
}
