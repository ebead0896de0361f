/*
 * Tracks the active A/B test assignments as a "key:value,key:value" string, persists it through
 * Settings and works out which tests changed since the previous update. updateTests parses the new
 * string into testsByKey and records each removed or changed test, with its old value, in
 * changedTests. getActiveMessagingKeys then maps those entries to messaging keys through stored
 * metadata. Comparison state lives only in memory, so the first update after construction has no
 * previous map and reports no change.
 */
package com.avast.android.campaigns.internal;

import android.text.TextUtils;

import com.obvivik.tablet.billing.Settings;
import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.MessagingKey;
import com.avast.android.campaigns.internal.http.metadata.MessagingMetadataDao;
import com.avast.android.campaigns.internal.http.metadata.MetadataStorage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ABTestManager {

    private final Settings settings;
    private final MetadataStorage metadataStorage;
    /**
     * Old-value entries such as "color:red" for tests removed or changed by the last update that
     * passed the early return; null until then.
     */
    private Set<String> changedTests;
    /**
     * Compared by string equality, so the same tests in a different order count as new input.
     */
    private String testConfig;
    private HashMap<String, String> testsByKey;

    @Inject
    public ABTestManager(Settings settings, MetadataStorage metadataStorage) {
        this.settings = settings;
        this.metadataStorage = metadataStorage;
    }

    /**
     * @param currentTestConfig A comma separated list of a format testKey0:testValue0,testKey1:testValue1, ...
     * @return true if any of the tests was updated
     */
    public boolean updateTests(String currentTestConfig) {
        // Returns early when the string matches the last one or when both are empty. Example:
        // "a:1" followed by "a:1" returns false without touching testsByKey or changedTests.
        if ((!TextUtils.isEmpty(testConfig) && testConfig.equals(currentTestConfig)) ||
                TextUtils.isEmpty(currentTestConfig) && TextUtils.isEmpty(testConfig))
            return false;

        boolean changed = false;
        final HashMap<String, String> oldTestsByKey = testsByKey;
        // The field is replaced before parseTests runs, because parseTests writes into testsByKey.
        final HashMap<String, String> currentTestsByKey = testsByKey = new HashMap<String, String>();

        if (!TextUtils.isEmpty(currentTestConfig)) {
            parseTests(currentTestConfig);
        }

        // Compare previous tests with the current ones. See if meaningful changes were in place.
        if (oldTestsByKey != null) {
            changedTests = new HashSet<String>();

            // Example: old {a:1,b:2} and new {b:3,c:4} give changedTests {a:1, b:2}. The added c
            // is not recorded, so adding a test on its own returns false.
            final Set<String> removedTests = difference(oldTestsByKey.keySet(), currentTestsByKey.keySet());
            for (String key : removedTests) {
                changedTests.add(joinKeyValue(key, oldTestsByKey.get(key)));
            }

            final Set<String> commonTests = intersect(currentTestsByKey.keySet(), oldTestsByKey.keySet());
            for (String key : commonTests) {
                final String currentValue = currentTestsByKey.get(key);
                final String oldValue = oldTestsByKey.get(key);
                if (!currentValue.equals(oldValue)) {
                    changedTests.add(joinKeyValue(key, oldValue));
                }
            }

            if (changedTests.size() > 0) {
                changed = true;
            }
        }

        // Persisted even when nothing changed, including a null string when all tests are gone.
        testConfig = currentTestConfig;
        settings.setActiveTests(testConfig);
        return changed;
    }

    /**
     * Splits on commas, then colons; every entry needs a colon, and a repeated key keeps its last
     * value.
     */
    private void parseTests(String testConfig) {
        final String[] tests = testConfig.split(",");
        for (String test : tests) {
            final String[] splittedTest = test.split(":");
            testsByKey.put(splittedTest[0], splittedTest[1]);
        }
    }

    private Set<String> intersect(Set<String> a, Set<String> b) {
        final Set<String> intersection = new HashSet<String>(a);
        intersection.retainAll(b);
        return intersection;
    }

    private Set<String> difference(Set<String> a, Set<String> b) {
        final Set<String> difference = new HashSet<String>(a);
        difference.removeAll(b);
        return difference;
    }

    private String joinKeyValue(String key, String value) {
        return key + ":" + value;
    }

    /**
     * Reads Settings, not the in-memory testConfig, so after a restart it returns the persisted
     * string while testConfig is still null.
     */
    public String getTestConfig() {
        return settings.getActiveTests();
    }

    /**
     * Looks up messaging metadata for each changed "key:value" entry and collects the matching
     * messaging keys; empty when no update has recorded changes.
     */
    public Set<MessagingKey> getActiveMessagingKeys() {
        Set<MessagingKey> keys = new HashSet<MessagingKey>();

        if (changedTests == null || changedTests.isEmpty()) {
            return keys;
        }
        for (String test : changedTests) {
            final List<MessagingMetadataDao> messagingMetadataDaos = metadataStorage.findMessagingMetadata(test);
            for (MessagingMetadataDao dao : messagingMetadataDaos) {
                final CampaignKey campaignKey = CampaignKey.create(dao.getCampaignId(), dao.getCategory());
                final MessagingKey session = MessagingKey.create(dao.getMessagingId(), campaignKey);
                keys.add(session);
            }
        }
        return keys;
    }
}
