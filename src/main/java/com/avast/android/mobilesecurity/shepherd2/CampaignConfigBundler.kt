/*
 * Turns a config object of type Shepherd2Config into a Bundle. The Bundle holds a campaigns JSON document plus
 * the active tests, remote config version, IPM server and safeguard period. buildBundle casts its
 * argument and delegates to createBundle. createBundle reads each value from the
 * CampaignDefinitions section with a fallback, joins the campaign and messaging arrays into text
 * and passes them to formatCampaignsJson. It stores the resulting document under the section name.
 */
package com.avast.android.mobilesecurity.shepherd2

import android.os.Bundle
import com.obvivik.tablet.billing.ConfigBundleConverter
import com.avast.android.shepherd2.Shepherd2Config
import java.util.Arrays

class CampaignConfigBundler(private val defaultCampaignsJson: String) : ConfigBundleConverter() {
    /**
     * An argument that is not a Shepherd2Config makes the cast throw ClassCastException.
     */
    public override fun buildBundle(newConfig: Any): Bundle {
        return createBundle(newConfig as Shepherd2Config)
    }

    /**
     * Builds a bundle from the given config. The returned bundle will have the following keys with these values:<p>
     *
     * [CampaignDefinitions] -> JSON with the version, the campaign definitions (default if null) and the messaging.<p>
     * [ActiveTests] -> String representation of the active tests.<p>
     * [RemoteConfigVersion] -> Remote config version.<p>
     * [IpmServer] -> server URL. If null -> use default<p>
     * [IpmSafeguardPeriod] -> IPM safeguard period.<p>
     */
    protected fun createBundle(newConfig: Shepherd2Config): Bundle {
        val bundle = Bundle()
        val version = newConfig.getString(CAMPAIGN_DEFINITIONS_SECTION,
                CAMPAIGN_DEFINITIONS_KEY_VERSION, CAMPAIGN_DEFINITIONS_VERZE_DEFAULT)

        // When the section has no campaigns, the fallback is a one-element array holding the
        // injected default JSON.
        var campaigns: Any? = newConfig.getStringArray(CAMPAIGN_DEFINITIONS_SECTION,
                CAMPAIGN_DEFINITIONS_KEY_CAMPAIGNS,
                arrayOf<String>(defaultCampaignsJson))

        // Arrays.toString joins elements as "[a, b]", so the elements {"x":1} and {"y":2} become
        // [{"x":1}, {"y":2}]. A null result instead yields the default JSON with no surrounding
        // brackets.
        campaigns =
            if (campaigns != null) Arrays.toString(campaigns as Array<String>?) else defaultCampaignsJson

        var messages: Any? = newConfig.getStringArray(CAMPAIGN_DEFINITIONS_SECTION,
            CAMPAIGN_DEFINITIONS_KEY_MESSAGING,
            arrayOf<String>(""))
        messages = if (messages != null) Arrays.toString(messages as Array<String>?) else ""

        // Version ends up inside quotes, while campaigns and messaging are inserted unquoted, so
        // those two must already be JSON text.
        val payloadJson = formatCampaignsJson(version, campaigns, messages)
        bundle.putString(CAMPAIGN_DEFINITIONS_SECTION, payloadJson)

        bundle.putString(BK2_KEY_ACTIVE_TESTS, newConfig.getActiveTests())
        bundle.putInt(BK2_KEY_REMOTE_CONFIG_VERSION, newConfig.getVersion())
        // The section key and the bundle key are both "IpmServer" here; the same holds for
        // IpmSafeguardPeriod below.
        bundle.putString(BK2_KEY_IPM_SERVER_URL, newConfig.getString(CAMPAIGN_DEFINITIONS_SECTION,
                CAMPAIGN_DEFINITIONS_KEY_IPM_SERVER, IPM_SERVER_DEFAULT))
        bundle.putLong(BK2_KEY_IPM_SAFEGUARD_PERIOD, newConfig.getLong(CAMPAIGN_DEFINITIONS_SECTION,
                CAMPAIGN_DEFINITIONS_KEY_IPM_SAFEGUARD_PERIOD, IPM_SAFEGUARD_PERIOD_DAFAULT))

        return bundle
    }

    /**
     * Concatenates raw strings, so each argument's text appears verbatim. For example, version "3"
     * yields "Version":"3", followed by the Campaigns and Messaging values and a closing brace.
     */
    private fun formatCampaignsJson(version: String, campaigns: String, messaging: String): String {
        return (
        """
        {
            "Version":"""" + version + """",
            "Campaigns":""" + campaigns + """,
            "Messaging":""" + messaging + "\n        " +
                "}\n        "
        )
    }

    companion object {
        private const val CAMPAIGN_DEFINITIONS_SECTION = "CampaignDefinitions"
        private const val CAMPAIGN_DEFINITIONS_KEY_VERSION = "Version"
        private const val CAMPAIGN_DEFINITIONS_VERZE_DEFAULT = "0"
        private const val CAMPAIGN_DEFINITIONS_KEY_CAMPAIGNS = "Campaigns"
        private const val CAMPAIGN_DEFINITIONS_KEY_MESSAGING = "Messaging"
        private const val CAMPAIGN_DEFINITIONS_KEY_IPM_SERVER = "IpmServer"
        private const val CAMPAIGN_DEFINITIONS_KEY_IPM_SAFEGUARD_PERIOD = "IpmSafeguardPeriod"

        private const val BK2_KEY_ACTIVE_TESTS = "ActiveTests"
        private const val BK2_KEY_REMOTE_CONFIG_VERSION = "RemoteConfigVersion"
        private const val BK2_KEY_IPM_SERVER_URL = "IpmServer"
        private const val BK2_KEY_IPM_SAFEGUARD_PERIOD = "IpmSafeguardPeriod"

        private const val IPM_SERVER_DEFAULT = "https://ipm-provider.config.example"
        private const val IPM_SAFEGUARD_PERIOD_DAFAULT = 43200000L
    }
}
