/*
 * Immutable settings for Ffl2Manager, created only through its Builder. build() requires a context
 * and a product code and, unless forbidden, a sign key hash from the builder or from string
 * resources. The constructor then copies the builder's values, forcing accounts off and an empty
 * sign key hash when forbidden.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.text.TextUtils;

import retrofit.client.Client;

public class FflConfig {

    private Context context;
    private String productCode;
    private Client client;
    private boolean accountsAllowed;
    private String signKeyHash;
    private boolean forbidden;

    private FflConfig(Builder builder) {
        context = builder.context;
        productCode = builder.productCode;
        client = builder.client;
        forbidden = builder.forbidden;
        if (forbidden) {
            //if forbidden is set, then other values are overridden
            accountsAllowed = false;
            signKeyHash = "";
        } else {
            accountsAllowed = builder.accountsAllowed;
            signKeyHash = TextUtils.isEmpty(builder.signKeyHash)
                    ? SignKeyUtils.getReleaseSignKeyHash(context) : builder.signKeyHash;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public String getProductCode() {
        return productCode;
    }

    public Client getClient() {
        return client;
    }

    public boolean isAccountsAllowed() {
        return accountsAllowed;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public String getSignKeyHash() {
        return signKeyHash;
    }

    public static class Builder {

        private Context context;
        private Client client;
        private String productCode;
        /**
         * Accounts stay disallowed unless setAccountsAllowed(true) is called.
         */
        private boolean accountsAllowed = false;
        private boolean forbidden = false;
        private String signKeyHash;

        private Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        public Builder setClient(Client client) {
            this.client = client;
            return this;
        }

        public Builder setAccountsAllowed(boolean accountsAllowed) {
            this.accountsAllowed = accountsAllowed;
            return this;
        }

        private boolean isValid() {
            // Valid when context and productCode are non-null and either forbidden is set or a
            // non-empty hash comes from the builder or the resources; an empty productCode still
            // passes. With a null builder hash and an empty resource string, getReleaseSignKeyHash
            // returns null and validation fails.
            boolean isSignKey = !(TextUtils.isEmpty(signKeyHash) && TextUtils.isEmpty(SignKeyUtils.getReleaseSignKeyHash(context)));
            return context != null && productCode != null && (forbidden || isSignKey);
        }

        public FflConfig build() {
            if (!isValid()) {
                throw new IllegalArgumentException("Some mandatory arguments are missing");
            }
            return new FflConfig(this);
        }

    }
}
