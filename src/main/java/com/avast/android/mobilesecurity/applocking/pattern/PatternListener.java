/*
 * Follows the drawing of an unlock pattern.
 */
package com.avast.android.mobilesecurity.applocking.pattern;

import java.util.List;

public interface PatternListener {

    void onPatternStarted();

    void onPatternCleared();

    void onPatternCellAdded(List<PatternCell> pattern);

    void onPatternDetected(List<PatternCell> pattern);
}
