/*
 * Abstract name/value variable. parse strips an optional @#( prefix and )#@ suffix, splits the
 * rest on '=' and returns a SimpleVariable. isOfferSku and isOfferId test the name.
 */
package com.avast.android.campaigns;

public abstract class Variable {
    public static Variable parse(String var) {
        // For example, "@#(offerSku=abc)#@" gives name offerSku and value abc, while "a" or "a="
        // gives value "".
        final int len = var.length();

        final String clean =
                var.substring(var.startsWith("@#(") ? 3 : 0,
                        var.endsWith(")#@") ? len - 3 : len);

        final String[] parts = clean.split("=", 2);
        final String varName = parts[0];
        final String varValue = parts.length > 1 ? parts[1] : "";

        return new SimpleVariable(varName, varValue);
    }

    public abstract String getName();
    public abstract String getValue();

    public boolean isOfferSku() {
        return "offerSku".equals(getName());
    }

    public boolean isOfferId() {
        return "offerId".equals(getName());
    }
}
