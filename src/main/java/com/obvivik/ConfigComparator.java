/*
 * Reports whether a given value differs from the value FeatureFlags holds for a client and key.
 */
package com.obvivik;

public class ConfigComparator
{
    public boolean compareFlag( boolean value, int clientID, String key, boolean def )
    {
        // Returns true on a mismatch, with def passed as the fallback.
        return com.obvivik.config.FeatureFlags.getInstance().getBoolean( clientID, key, def ) != value;
    }

    public boolean compareValue( int value, int clientID, String key, int def )
    {
        return com.obvivik.config.FeatureFlags.getInstance().getInt( clientID, key, def ) != value;
    }

}
