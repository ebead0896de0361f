/*
 * One dot of the 3x3 unlock pattern grid. The nine cells are shared instances, so cells compare
 * by identity as well as by value.
 */
package com.avast.android.mobilesecurity.applocking.pattern;

public final class PatternCell {

    private static final PatternCell[][] CELLS = new PatternCell[3][3];

    static {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                CELLS[row][column] = new PatternCell(row, column);
            }
        }
    }

    private final int row;
    private final int column;

    private PatternCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    /**
     * The cell at row, column (both 0 to 2).
     */
    public static PatternCell of(int row, int column) {
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            throw new IllegalArgumentException("No pattern cell at " + row + "," + column);
        }
        return CELLS[row][column];
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public String toString() {
        return "(" + row + "," + column + ")";
    }
}
