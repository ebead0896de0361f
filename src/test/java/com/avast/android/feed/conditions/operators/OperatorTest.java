package com.avast.android.feed.conditions.operators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;

/** Card conditions compare the device value with the card's value text by the value's kind. */
@RunWith(RobolectricTestRunner.class)
public class OperatorTest {

    @Test
    public void numbersDatesAndTextCompareByKind() {
        // a battery at 15 % against "lower than 20"
        assertTrue(Operator.of("<").evalUnknownType(15, "20"));
        assertFalse(Operator.of("<").evalUnknownType(25, "20"));
        assertTrue(Operator.of(">=").evalUnknownType(7L, "7.0"));
        assertFalse(Operator.of("==").evalUnknownType(3, "three")); // unreadable number
        assertTrue(Operator.of("<").evalUnknownType(new GregorianCalendar(2019, 0, 1).getTime(), "2019-06-30"));
        assertTrue(Operator.of("==").evalUnknownType("premium", "premium"));
        assertTrue(Operator.of("!=").evalUnknownType(true, "false"));
        assertNull(Operator.of("~"));
    }

    @Test
    public void inAndNotInLookForCommonValues() {
        assertTrue(Operator.of("in").evalUnknownType("de", "at,de,ch"));
        assertFalse(Operator.of("in").evalUnknownType("fr", "at,de,ch"));
        assertTrue(Operator.of("not in").evalUnknownType("fr", "at,de,ch"));
        CollectionOperator notIn = new OperatorNotIn(String.class);
        assertFalse(notIn.eval(Arrays.asList("com.a", "com.b"), Collections.singletonList("com.b")));
        assertTrue(notIn.eval(Arrays.asList("com.a"), Collections.<String>emptyList()));
    }
}
