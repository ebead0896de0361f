package com.avast.android.mobilesecurity.applocking.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** An unlock pattern is stored as text and checked against what is drawn: same cells in the same order. */
@RunWith(RobolectricTestRunner.class)
public class PatternCheckTest {

    @Test
    public void drawnPatternUnlocksOnlyWhenCellsAndOrderMatchTheStoredOne() {
        AppSettings.LockCredentials credentials = new AppSettings(RuntimeEnvironment.getApplication()).getLockCredentials();
        List<PatternCell> lShape = Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 0), PatternCell.of(2, 0), PatternCell.of(2, 1));
        credentials.setPattern(PatternUtils.toText(lShape));

        assertTrue(credentials.hasPattern());
        assertTrue(credentials.checkPattern(PatternUtils.toText(
                Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 0), PatternCell.of(2, 0), PatternCell.of(2, 1)))));
        assertFalse(credentials.checkPattern(PatternUtils.toText(
                Arrays.asList(PatternCell.of(2, 1), PatternCell.of(2, 0), PatternCell.of(1, 0), PatternCell.of(0, 0)))));
        assertFalse(credentials.checkPattern(PatternUtils.toText(lShape.subList(0, 3))));
        // stored text reads back as the same cells
        assertEquals(lShape, PatternUtils.toPattern(PatternUtils.toText(lShape)));
    }
}
