/*
 * Supplies the three app insights tabs (usage, data usage and permissions) to a ViewPager,
 * creating each fragment by position and giving it a matching title. getCount, getItem and
 * getPageTitle must stay in step: adding a tab means raising the count and adding a branch to both
 * when blocks, since any other position throws.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.app.datausage.DataUsageFragment
import com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragment

class AppInsightsPagerAdapter(private val context: Context,
        manager: FragmentManager) : FragmentPagerAdapter(manager) {
    override fun getCount(): Int {
        return 3
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment for a position isn't already held by
     * the FragmentManager, so a new instance is created each time.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> UsageFragment()
            1 -> DataUsageFragment()
            2 -> AppsPrivacyFragment()
            else -> throw IllegalStateException("Fragment with position: $position doesn't exist!!!")
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.app_insights_usage)
            1 -> context.getString(R.string.app_insights_data_usage)
            2 -> context.getString(R.string.app_insights_permissions)
            else -> throw IllegalStateException("Fragment with position: $position doesn't exist!!!")
        }
    }
}
