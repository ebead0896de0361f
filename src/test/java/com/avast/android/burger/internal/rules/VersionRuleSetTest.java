package com.avast.android.burger.internal.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The remote configuration's filtering rules: events whose type matches a deny rule are dropped. */
@RunWith(RobolectricTestRunner.class)
public class VersionRuleSetTest {

    @Test
    public void denyRulesFilterEventTypesAndTheRestAreIgnored() {
        VersionRuleSet rules = new VersionRuleSet(Arrays.asList("-25.3.*", "+25.*", "-7", "25.1", "-a.b"));

        assertTrue(rules.matches(Arrays.asList(25, 3, 1)));   // denied by -25.3.*
        assertTrue(rules.matches(Collections.singletonList(7)));
        assertFalse(rules.matches(Arrays.asList(25, 4)));      // only the allow rule matches
        assertFalse(rules.matches(Arrays.asList(25, 1)));      // "25.1" has no kind and is ignored

        // a missing list keeps the rules, an empty one clears them
        rules.setRules(null);
        assertTrue(rules.matches(Collections.singletonList(7)));
        rules.setRules(Collections.<String>emptyList());
        assertFalse(rules.matches(Collections.singletonList(7)));
    }

    @Test
    public void wildcardStandsForWholeVersionParts() {
        VersionRuleSet rules = new VersionRuleSet(Arrays.asList("-1.*", "-*.5"));

        assertTrue(rules.matches(Arrays.asList(1, 4)));
        assertTrue(rules.matches(Arrays.asList(1, 4, 2)));
        assertTrue(rules.matches(Arrays.asList(3, 5)));
        assertFalse(rules.matches(Collections.singletonList(12)));
        assertFalse(rules.matches(Arrays.asList(3, 6)));
    }
}
