/*
 * Holds the account library's object graph once AvastAccountManager.initialize has built it, for
 * the parts Android creates itself (the account-changed receiver).
 */
package com.avast.android.account.internal.dagger;

public final class ComponentHolder {

    private static volatile AccountComponent component;

    private ComponentHolder() {
    }

    public static void setComponent(AccountComponent accountComponent) {
        component = accountComponent;
    }

    public static AccountComponent getComponent() {
        return component;
    }
}
