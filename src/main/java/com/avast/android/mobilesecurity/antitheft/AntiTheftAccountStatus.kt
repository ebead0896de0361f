/*
 * Reports whether Anti-Theft is tied to an online account. It reads the AccountClient from the
 * AntiTheft instance that the application context resolves. The lookup is lazy, so the first read
 * of isLinkedToAccount triggers it.
 */
package com.avast.android.mobilesecurity.antitheft

import android.content.Context
import com.obvivik.tablet.billing.AntiTheft
import com.obvivik.tablet.billing.AccountClient
import com.avast.android.dagger.Application
import javax.inject.Inject

class AntiTheftAccountStatus @Inject constructor(@Application val context: Context) {
    /**
     * Resolved once on first access and then reused. isLinkedToAccount needs isConnected to be true
     * and the e-mail list to be non-empty, so a connected client with no e-mails reports false.
     */
    private val myAvastProvider: AccountClient by lazy {
        val antiTheft = AntiTheft.getInstance(context)
        antiTheft.accountClient
    }

    /**
     * @return {@code true} if Anti-Theft is connected to an online account.
     */
    val isLinkedToAccount: Boolean
        get() = myAvastProvider.isConnected && !myAvastProvider.getAccountEmails().isEmpty()
}
