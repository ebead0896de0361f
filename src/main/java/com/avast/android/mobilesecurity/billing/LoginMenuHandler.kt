/*
 * Routes clicks on the billing menu's login entry to AccountActivity, and offers a static helper
 * that edits a menu config's item list according to the connected accounts.
 */
package com.avast.android.mobilesecurity.billing

import android.content.Context
import com.obvivik.tablet.R
import com.avast.android.account.AvastAccountManager
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig
import com.avast.android.billing.api.model.menu.MenuItemClickListener
import com.avast.android.billing.ui.MenuExtensionItem
import com.avast.android.mobilesecurity.app.account.AccountActivity
import javax.inject.Inject

class LoginMenuHandler @Inject constructor() : MenuItemClickListener {

    override fun onMenuItemClicked(context: Context?, menuItemId: Int) {

        // Clicks on any other id, and calls with a null context, are ignored.
        if (menuItemId == R.id.billing_menu_item_login && context != null) {
            AccountActivity.start(context)
        }
    }

    companion object {

        /**
         * Shows the login item only while no account is connected.
         */
        @JvmStatic
        fun toggleLoginMenuItem(menuExtensionConfig: IMenuExtensionConfig?) {
            val accountManager = AvastAccountManager.getInstance()
            val avastAccounts = accountManager.accounts

            val loginItem = MenuExtensionItem.create(R.id.billing_menu_item_login, R.string.billing_menu_item_login)

            // A null config or null item list skips the update. Otherwise remove and contains
            // match by equality against this newly created item, and the contains check stops
            // repeated calls from adding a second copy.
            menuExtensionConfig?.menuItems?.also {
                if (avastAccounts.isNotEmpty()) {
                    it.remove(loginItem)
                } else {
                    if (!it.contains(loginItem)) {
                        it.add(loginItem)
                    }
                }
            }
        }
    }
}
