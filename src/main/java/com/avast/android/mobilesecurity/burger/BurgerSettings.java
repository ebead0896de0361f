/*
 * A Shepherd config provider that also accepts an app variant number and a VPN name from callers.
 */
package com.avast.android.mobilesecurity.burger;

import com.obvivik.tablet.billing.ShepherdConfigProvider;

public abstract class BurgerSettings extends ShepherdConfigProvider {

    public abstract void setAppVariant(int newAppVariant);

    public abstract void setVpnName(String vpnName);
}
