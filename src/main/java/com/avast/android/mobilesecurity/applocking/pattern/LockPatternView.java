/*
 * Custom View that draws a 3×3 grid of dot bitmaps and lets the user trace an unlock pattern
 * across them. Touch events feed handleActionDown, handleMove and handleActionUp, which hit-test
 * cells, append them to mPattern, mark them in mCellActive, fill in a skipped middle cell, and
 * notify the PatternListener and accessibility services at each stage. onDraw renders the dots and
 * a path through the active cells to the finger, or replays a stored pattern in ANIMATE mode by
 * invalidating itself every frame. mPattern and mCellActive must stay in step, and the mode, flags
 * and pattern survive recreation through SavedState.
 */
package com.avast.android.mobilesecurity.applocking.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {

    private Paint mBitmapPaint = new Paint();
    private Paint mPathPaint;
    /**
     * Selected cells in touch order. It holds at most nine entries, because an already-active cell
     * can never be added again.
     */
    private ArrayList<PatternCell> mPattern;
    /**
     * Indexed [row][column]. It mirrors mPattern for hit tests and drawing, except in ANIMATE
     * mode, where it holds only the cells revealed so far.
     */
    private boolean[][] mCellActive;
    /**
     * End point of the trailing line, in view pixels. It stays -1 until the first touch or the
     * start of an animation.
     */
    private float mInProgressX = -1;
    private float mInProgressY = -1;
    /**
     * elapsedRealtime at which ANIMATE began; onDraw derives the current replay step from it.
     */
    private long mAnimationStartTime;
    private PatternDisplayMode mDisplayMode;
    private boolean mInputEnabled;
    private boolean mInStealthMode;
    private boolean mTactileFeedbackEnabled;
    /**
     * mCellHeight and mCellWidth are set in onSizeChanged and stay 0 until the first layout.
     */
    private float mCellHeight;
    private float mCellWidth;
    private PatternListener mPatternListener;
    /**
     * True from the first hit cell until ACTION_UP or ACTION_CANCEL; while it is true, the line to
     * the finger is drawn.
     */
    private boolean mPatternInProgress;
    private final Path mCurrentPath = new Path();
    /**
     * Reused for every partial invalidation so that moves allocate nothing.
     */
    private final Rect mInvalidateRect = new Rect();
    /**
     * 0 keeps the grid square, 1 limits the height to the width, and 2 limits the width to the
     * height (see onMeasure). This class never changes it from 0.
     */
    private int mAspectMode = 0;
    private final Matrix mCurrentDrawMatrix = new Matrix();
    private Bitmap mCurrentCellBitmap;
    private int mBitmapWidth;
    private int mBitmapHeight;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPattern = new ArrayList<>(9);
        mCellActive = new boolean[3][3];
        mDisplayMode = PatternDisplayMode.CORRECT;
        mInputEnabled = true;
        mInStealthMode = false;
        mTactileFeedbackEnabled = true;
        mPatternInProgress = false;
        setClickable(true);
        mBitmapPaint.setAntiAlias(true);
        mPathPaint = new Paint();
        mPathPaint.setAntiAlias(true);
        mPathPaint.setDither(true);
        mPathPaint.setColor(Color.WHITE);
        mPathPaint.setAlpha(128);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        // The dot bitmap's size drives getSuggestedMinimum* and the scaling in drawCell, so it is
        // loaded once here.
        mCurrentCellBitmap = loadBitmap(R.drawable.pattern_dot);
        mBitmapWidth = mCurrentCellBitmap.getWidth();
        mBitmapHeight = mCurrentCellBitmap.getHeight();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // The pattern is stored as text through PatternUtils and the mode as its ordinal, so
        // reordering PatternDisplayMode would restore the wrong mode.
        return new SavedState(superState, PatternUtils.toText(mPattern), mDisplayMode.ordinal(),
                mInputEnabled, mInStealthMode, mTactileFeedbackEnabled);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // setPattern with CORRECT only rebuilds mPattern and mCellActive. The saved mode is then
        // assigned directly rather than through setDisplayMode, so its ANIMATE setup and
        // empty-pattern check are not run.
        setPattern(PatternDisplayMode.CORRECT, PatternUtils.toPattern(ss.getPattern()));
        mDisplayMode = PatternDisplayMode.values()[ss.getDisplayMode()];
        mInputEnabled = ss.isInputEnabled();
        mInStealthMode = ss.isInStealthMode();
        mTactileFeedbackEnabled = ss.isTactileFeedbackEnabled();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        final int availableHeight = h - getPaddingTop() - getPaddingBottom();
        mCellHeight = availableHeight / 3.0f;
        final int availableWidth = w - getPaddingLeft() - getPaddingRight();
        // In mode 0 with surplus width, cells become squares sized by the height, and half the
        // surplus is added to the left padding. For example, with w=500, h=300 and no padding, the
        // cells are 100×100 and the left padding becomes 100, which centres the 300px grid.
        if (mAspectMode == 0 && availableWidth > availableHeight) {
            mCellWidth = mCellHeight;
            setPadding(Math.round(getPaddingLeft() + (availableWidth - availableHeight) / 2.0f), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        } else {
            mCellWidth = availableWidth / 3.0f;
        }
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // Three dots side by side at their natural size.
        return mBitmapWidth * 3;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return mBitmapWidth * 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int minimumWidth = getSuggestedMinimumWidth();
        final int minimumHeight = getSuggestedMinimumHeight();
        int viewWidth = resolveMeasureSpec(widthMeasureSpec, minimumWidth);
        int viewHeight = resolveMeasureSpec(heightMeasureSpec, minimumHeight);
        // For example, a resolved size of 400×600 becomes 400×400 in mode 0, 400×400 in mode 1 and
        // 400×600 in mode 2.
        switch (mAspectMode) {
            case 0:
                final int size = Math.min(viewWidth, viewHeight);
                viewWidth = size;
                viewHeight = size;
                break;
            case 1:
                viewHeight = Math.min(viewWidth, viewHeight);
                break;
            case 2:
                viewWidth = Math.min(viewWidth, viewHeight);
                break;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the events go unhandled by this view.
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                return true;
            case MotionEvent.ACTION_UP:
                handleActionUp(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the partial pattern and reports it as cleared, never
                // as detected.
                resetPattern();
                mPatternInProgress = false;
                notifyPatternCleared();
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final ArrayList<PatternCell> pattern = mPattern;
        final int count = pattern.size();
        final boolean[][] cellActive = mCellActive;
        final float cellWidth = mCellWidth;
        final float cellHeight = mCellHeight;
        if (mDisplayMode == PatternDisplayMode.ANIMATE) {
            // ANIMATE replays the cells at 300 ms each, plus one 300 ms step with all cells shown,
            // then loops. For example, with 4 cells a cycle is 1500 ms; at 1000 ms into it
            // numCircles is 3, and the line end is a third of the way from the third cell to the
            // fourth.
            final int oneCycle = (count + 1) * 300;
            final int spotInCycle = (int) (SystemClock.elapsedRealtime() - mAnimationStartTime)
                    % oneCycle;
            final int numCircles = spotInCycle / 300;
            // The active flags are rebuilt from scratch every frame, so when the cycle wraps to
            // step 0 the grid empties and the replay restarts.
            clearPatternCells();
            for (int i = 0; i < numCircles; i++) {
                final PatternCell cell = pattern.get(i);
                cellActive[cell.getRow()][cell.getColumn()] = true;
            }
            // There is no interpolation on step 0, when nothing is shown, or on the last step,
            // when everything is shown; the line end keeps its previous value.
            final boolean needToUpdateInProgressPoint =
                    numCircles > 0 && numCircles < count;
            if (needToUpdateInProgressPoint) {
                final float percentageOfNextCircle =
                        ((float) (spotInCycle % 300)) / 300;
                final PatternCell currentCell = pattern.get(numCircles - 1);
                final float centerX = getCenterXForColumn(currentCell.getColumn());
                final float centerY = getCenterYForRow(currentCell.getRow());
                final PatternCell nextCell = pattern.get(numCircles);
                final float dx = percentageOfNextCircle
                        * (getCenterXForColumn(nextCell.getColumn()) - centerX);
                final float dy = percentageOfNextCircle
                        * (getCenterYForRow(nextCell.getRow()) - centerY);
                mInProgressX = centerX + dx;
                mInProgressY = centerY + dy;
            }
            // Invalidating from inside onDraw schedules the next frame, so ANIMATE redraws
            // continuously until the mode changes.
            invalidate();
        }
        // w is a tenth of the cell width and the stroke is half of that; for example, a 100px cell
        // gives a 5px line. handleMove uses the same figure as its padding radius.
        final float w = mCellWidth * 0.1f;
        final float h = w;
        mPathPaint.setStrokeWidth(h * 0.5f);
        final Path currentPath = mCurrentPath;
        currentPath.rewind();
        int topY = getPaddingTop();
        int leftX = getPaddingLeft();
        for (int i = 0; i < 3; i++) {
            float rowTop = topY + i * cellHeight;
            for (int j = 0; j < 3; j++) {
                // Each cell's top-left corner is truncated to whole pixels. Every cell uses the
                // same dot bitmap whether it is active or not, so a selection shows only through
                // the path.
                float left = (int) (leftX + j * cellWidth);
                drawCell(canvas, (int) left, (int) rowTop);
            }
        }
        // Stealth mode hides the path, except in WRONG mode, where the path is shown anyway.
        final boolean drawPath = (!mInStealthMode || mDisplayMode == PatternDisplayMode.WRONG);
        final boolean oldFlag = (mBitmapPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
        mBitmapPaint.setFilterBitmap(true);
        if (drawPath) {
            boolean anyCircles = false;
            for (int i = 0; i < count; i++) {
                final PatternCell cell = pattern.get(i);
                // The path stops at the first inactive cell, which in ANIMATE mode limits it to
                // the cells revealed so far.
                if (!cellActive[cell.getRow()][cell.getColumn()]) {
                    break;
                }
                anyCircles = true;

                final float centerX = getCenterXForColumn(cell.getColumn());
                final float centerY = getCenterYForRow(cell.getRow());
                if (i == 0) {
                    currentPath.moveTo(centerX, centerY);
                } else {
                    currentPath.lineTo(centerX, centerY);
                }
            }
            // The trailing segment to the finger or animation point is added only while tracing or
            // animating, and only when at least one cell is on the path.
            if ((mPatternInProgress || mDisplayMode == PatternDisplayMode.ANIMATE) && anyCircles) {
                currentPath.lineTo(mInProgressX, mInProgressY);
            }
            canvas.drawPath(currentPath, mPathPaint);
        }
        mBitmapPaint.setFilterBitmap(oldFlag);
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.mInStealthMode = inStealthMode;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.mTactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public void setOnPatternListener(
            PatternListener patternListener) {
        this.mPatternListener = patternListener;
    }

    /**
     * Replaces the pattern, marks its cells active, then applies the mode. Rows and columns must
     * be 0–2, since they index mCellActive directly, and duplicates are kept in mPattern as given.
     */
    public void setPattern(PatternDisplayMode displayMode, List<PatternCell> pattern) {
        mPattern.clear();
        mPattern.addAll(pattern);
        clearPatternCells();
        for (PatternCell cell : pattern) {
            mCellActive[cell.getRow()][cell.getColumn()] = true;
        }
        setDisplayMode(displayMode);
    }

    public void setDisplayMode(PatternDisplayMode displayMode) {
        mDisplayMode = displayMode;
        // ANIMATE needs at least one cell. It starts the clock now, puts the line end on the first
        // cell's centre, and clears the flags so that onDraw reveals the cells step by step.
        if (displayMode == PatternDisplayMode.ANIMATE) {
            if (mPattern.size() == 0) {
                throw new IllegalStateException(
                        "you must have a pattern to animate if you want to set the display mode to animate");
            }
            mAnimationStartTime = SystemClock.elapsedRealtime();
            final PatternCell first = mPattern.get(0);
            mInProgressX = getCenterXForColumn(first.getColumn());
            mInProgressY = getCenterYForRow(first.getRow());
            clearPatternCells();
        }
        invalidate();
    }

    public void clearPattern() {
        resetPattern();
    }

    private void notifyPatternCellAdded() {
        if (mPatternListener != null) {
            mPatternListener.onPatternCellAdded(mPattern);
        }
        announceResource(R.string.lockscreen_access_pattern_cell_added);
    }

    private void notifyPatternStarted() {
        if (mPatternListener != null) {
            mPatternListener.onPatternStarted();
        }
        announceResource(R.string.lockscreen_access_pattern_start);
    }

    private void notifyPatternDetected() {
        if (mPatternListener != null) {
            mPatternListener.onPatternDetected(mPattern);
        }
        announceResource(R.string.lockscreen_access_pattern_detected);
    }

    private void notifyPatternCleared() {
        if (mPatternListener != null) {
            mPatternListener.onPatternCleared();
        }
        announceResource(R.string.lockscreen_access_pattern_cleared);
    }

    /**
     * Sends no listener callback and leaves mPatternInProgress as it is; each caller handles those
     * itself.
     */
    private void resetPattern() {
        mPattern.clear();
        clearPatternCells();
        mDisplayMode = PatternDisplayMode.CORRECT;
        invalidate();
    }

    private void clearPatternCells() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                mCellActive[i][j] = false;
            }
        }
    }

    private int resolveMeasureSpec(int measureSpec, int desired) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            // For example, an AT_MOST limit of 200 with a desired size of 270 gives 270, while
            // EXACTLY and unknown modes always take the spec size.
            case MeasureSpec.UNSPECIFIED:
                result = desired;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.max(specSize, desired);
                break;
            case MeasureSpec.EXACTLY:
                // $FALL-THROUGH$
            default:
                result = specSize;
        }
        return result;
    }

    /**
     * Hit-tests a point and appends the cell if it is unused. If the jump from the previous cell
     * skips exactly one cell in a row, column or diagonal, the skipped cell is appended first. For
     * example, (0,0)→(0,2) adds (0,1), and (0,0)→(2,2) meets both conditions and adds (1,1).
     * (0,0)→(1,2) has dRow 1, so neither condition applies and the fill-in stays at (0,0).
     */
    private PatternCell detectAndAddCell(float x, float y) {
        final PatternCell cellHit = getCellAt(x, y);
        if (cellHit != null) {
            PatternCell fillInGapCell = null;
            final ArrayList<PatternCell> pattern = mPattern;
            if (!pattern.isEmpty()) {
                final PatternCell lastCell = pattern.get(pattern.size() - 1);
                int dRow = cellHit.getRow() - lastCell.getRow();
                int dColumn = cellHit.getColumn() - lastCell.getColumn();
                int fillInRow = lastCell.getRow();
                int fillInColumn = lastCell.getColumn();
                if (Math.abs(dRow) == 2 && Math.abs(dColumn) != 1) {
                    fillInRow = lastCell.getRow() + ((dRow > 0) ? 1 : -1);
                }
                if (Math.abs(dColumn) == 2 && Math.abs(dRow) != 1) {
                    fillInColumn = lastCell.getColumn() + ((dColumn > 0) ? 1 : -1);
                }
                fillInGapCell =
                        PatternCell.of(fillInRow, fillInColumn);
            }
            // When neither condition applied, the fill-in equals the last cell, which is already
            // active, so this check discards it; it also skips a middle cell that was used
            // earlier.
            if (fillInGapCell != null &&
                    !mCellActive[fillInGapCell.getRow()][fillInGapCell.getColumn()]) {
                addCell(fillInGapCell);
            }
            addCell(cellHit);
            if (mTactileFeedbackEnabled) {
                // These flags bypass both the view's and the system's haptic setting, so only
                // mTactileFeedbackEnabled decides whether the feedback plays.
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
            // Returns the touched cell, not the fill-in, so callers see only the cell under the
            // finger.
            return cellHit;
        }
        return null;
    }

    /**
     * Keeps mCellActive and mPattern in step and fires one listener and accessibility notification
     * per cell, fill-ins included.
     */
    private void addCell(PatternCell cell) {
        mCellActive[cell.getRow()][cell.getColumn()] = true;
        mPattern.add(cell);
        notifyPatternCellAdded();
    }

    private PatternCell getCellAt(float x, float y) {
        int row = getRowAt(y);
        if (row < 0) {
            return null;
        }
        int column = getColumnAt(x);
        if (column < 0) {
            return null;
        }
        // A used cell counts as a miss, which is what stops a cell from entering the pattern
        // twice.
        if (mCellActive[row][column]) {
            return null;
        }
        return PatternCell.of(row, column);
    }

    private int getRowAt(float y) {
        final float currentCellHeight = mCellHeight;
        // Only the central 60% of each cell counts as a hit, leaving gaps a finger can pass
        // through. For example, with cell height 100 and top padding 0, row 0 hits y 20–80, row 1
        // hits 120–180 and row 2 hits 220–280; anything else returns -1.
        final float cellFillingSize = 0.6f;
        final float h = cellFillingSize * currentCellHeight;
        final float hOffset = (currentCellHeight - h)/ 2.0f;
        float offset = getPaddingTop() + hOffset;
        for (int i = 0; i < 3; i++) {
            float hitTop = offset + currentCellHeight * i;
            if (y >= hitTop && y <= hitTop + h) {
                return i;
            }
        }
        return -1;
    }

    private int getColumnAt(float x) {
        final float currentCellWidth = mCellWidth;
        // Applies the same 60% rule horizontally, measured from the left padding, which
        // onSizeChanged may have widened to centre the grid.
        final float cellFillingSize = 0.6f;
        final float w = cellFillingSize * currentCellWidth;
        final float wOffset = (currentCellWidth - w)/ 2.0f;
        float offset = getPaddingLeft() + wOffset;
        for (int i = 0; i < 3; i++) {
            float hitLeft = offset + currentCellWidth * i;
            if (x >= hitLeft && x <= hitLeft + w) {
                return i;
            }
        }
        return -1;
    }

    private void handleMove(MotionEvent event) {
        final int historySize = event.getHistorySize();
        // Batched historical samples are processed before the current one, so a fast swipe still
        // hits every cell it crosses; hence historySize + 1 passes.
        for (int i = 0; i < historySize + 1; i++) {
            final float x = i < historySize ? event.getHistoricalX(i)
                    : event.getX();
            final float y = i < historySize ? event.getHistoricalY(i)
                    : event.getY();
            final int oldPatternSize = mPattern.size();
            final PatternCell addedCell = detectAndAddCell(x, y);
            final int newPatternSize = mPattern.size();

            // A pattern size of 1 here means ACTION_DOWN missed every cell and this move hit the
            // first one, so the pattern starts now. A first cell never brings a fill-in.
            if (addedCell != null && newPatternSize == 1) {
                mPatternInProgress = true;
                notifyPatternStarted();
            }
            final float dx = Math.abs(x - mInProgressX);
            final float dy = Math.abs(y - mInProgressY);
            // Moves of no more than 1% of the cell width are ignored to avoid redraws for jitter;
            // for example, with a 100px cell, dx+dy must exceed 1px.
            if (dx + dy > mCellWidth * 0.01f) {
                float oldX = mInProgressX;
                float oldY = mInProgressY;
                mInProgressX = x;
                mInProgressY = y;
                // While tracing, only the area around the old and new line from the last cell to
                // the finger is redrawn; otherwise the whole view is invalidated.
                if (mPatternInProgress && newPatternSize > 0) {
                    final ArrayList<PatternCell> pattern = mPattern;
                    // Half the stroke width used in onDraw, padding the rectangle so that the
                    // edges of the line are included.
                    final float radius = (mCellWidth * 0.1f * 0.5f);
                    float left, top, right, bottom;
                    final PatternCell lastCell = pattern.get(newPatternSize - 1);
                    float lastCellCenterX = getCenterXForColumn(lastCell.getColumn());
                    float lastCellCenterY = getCenterYForRow(lastCell.getRow());
                    left = Math.min(lastCellCenterX, x) - radius;
                    right = Math.max(lastCellCenterX, x) + radius;
                    top = Math.min(lastCellCenterY, y) - radius;
                    bottom = Math.max(lastCellCenterY, y) + radius;
                    final Rect invalidateRect = mInvalidateRect;
                    invalidateRect.set((int) left, (int) top, (int) right, (int) bottom);
                    float invalidateTop, invalidateBottom, invalidateLeft, invalidateRight;
                    if (lastCellCenterX < oldX) {
                        invalidateLeft = lastCellCenterX;
                        invalidateRight = oldX;
                    } else {
                        invalidateLeft = oldX;
                        invalidateRight = lastCellCenterX;
                    }
                    if (lastCellCenterY < oldY) {
                        invalidateTop = lastCellCenterY;
                        invalidateBottom = oldY;
                    } else {
                        invalidateTop = oldY;
                        invalidateBottom = lastCellCenterY;
                    }
                    // The union adds the segment to the previous finger position, so the old line
                    // gets erased as well.
                    invalidateRect.union((int) (invalidateLeft - radius),
                            (int) (invalidateTop - radius),
                            (int) (invalidateRight + radius),
                            (int) (invalidateBottom + radius));

                    // When a cell was added during this move, the rectangle is replaced by one
                    // spanning the new cell and the cell before it, padded by half a cell each
                    // way, so that the dots are redrawn.
                    if (addedCell != null) {
                        float cellLeft = getCenterXForColumn(addedCell.getColumn());
                        float cellTop = getCenterYForRow(addedCell.getRow());

                        if (newPatternSize >= 2) {
                            // Subtracting the number of cells added this move gives the last cell
                            // from before the move. For example, a fill-in move from size 3 to 5
                            // gives index 5-1-2 = 2.
                            final PatternCell secondLastCell = pattern.get(
                                    newPatternSize - 1 - (newPatternSize - oldPatternSize));
                            lastCellCenterX = getCenterXForColumn(secondLastCell.getColumn());
                            lastCellCenterY = getCenterYForRow(secondLastCell.getRow());
                            if (cellLeft < lastCellCenterX) {
                                left = cellLeft;
                                right = lastCellCenterX;
                            } else {
                                left = lastCellCenterX;
                                right = cellLeft;
                            }

                            if (cellTop < lastCellCenterY) {
                                top = cellTop;
                                bottom = lastCellCenterY;
                            } else {
                                top = lastCellCenterY;
                                bottom = cellTop;
                            }
                        } else {
                            left = cellLeft;
                            right = cellLeft;
                            top = cellTop;
                            bottom = cellTop;
                        }
                        final float widthOffset = mCellWidth / 2f;
                        final float heightOffset = mCellHeight / 2f;
                        invalidateRect.set((int) (left - widthOffset),
                                (int) (top - heightOffset),
                                (int) (right + widthOffset),
                                (int) (bottom + heightOffset));
                    }
                    invalidate(invalidateRect);
                } else {
                    invalidate();
                }
            }
        }
    }

    private void announceResource(int resourceId) {
        // The description is set only for the duration of the event, so accessibility services
        // announce the text, and is then cleared so the view keeps no lasting description.
        setContentDescription(getResources().getString(resourceId));
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        setContentDescription(null);
    }

    private void handleActionUp(MotionEvent event) {
        // A release with no cells selected reports nothing, and the view stays cleared.
        if (!mPattern.isEmpty()) {
            mPatternInProgress = false;
            notifyPatternDetected();
            invalidate();
        }
    }

    private void handleActionDown(MotionEvent event) {
        // Every new touch starts from an empty pattern, discarding any pattern being shown.
        resetPattern();
        final float x = event.getX();
        final float y = event.getY();
        final PatternCell hitCell = detectAndAddCell(x, y);
        if (hitCell != null) {
            mPatternInProgress = true;
            mDisplayMode = PatternDisplayMode.CORRECT;
            notifyPatternStarted();
        } else {
            // A touch outside all cells reports cleared; a later move onto a cell starts the
            // pattern in handleMove.
            mPatternInProgress = false;
            notifyPatternCleared();
        }
        if (hitCell != null) {
            final float startX = getCenterXForColumn(hitCell.getColumn());
            final float startY = getCenterYForRow(hitCell.getRow());
            final float widthOffset = mCellWidth / 2f;
            final float heightOffset = mCellHeight / 2f;
            // Only the square of the touched cell is invalidated.
            invalidate((int) (startX - widthOffset), (int) (startY - heightOffset),
                    (int) (startX + widthOffset), (int) (startY + heightOffset));
        }
        // The line end starts at the raw touch point, not at the cell centre.
        mInProgressX = x;
        mInProgressY = y;
    }

    private float getCenterXForColumn(int column) {
        // For example, with padding 0 and cell width 100, the centre of column 2 is at 250.
        return getPaddingLeft() + column * mCellWidth + mCellWidth / 2f;
    }

    private float getCenterYForRow(int row) {
        return getPaddingTop() + row * mCellHeight + mCellHeight / 2f;
    }

    /**
     * Centres the dot in its cell, shrinking it about its own centre when the cell is smaller than
     * the bitmap and never enlarging it. The pre-calls run in reverse order: move the bitmap's
     * centre to the origin, scale, move it back, then translate into the cell. For example, a
     * 100px cell with a 40px bitmap gives scale 1 and offset 30, while a 30px cell gives scale
     * 0.75 and offset -5.
     */
    private void drawCell(Canvas canvas, int left, int top) {
        final int width = mBitmapWidth;
        final int height = mBitmapHeight;
        final float maxCellWidth = mCellWidth;
        final float maxCellHeight = mCellHeight;
        final float scaleX = Math.min(mCellWidth / mBitmapWidth, 1.0f);
        final float scaleY = Math.min(mCellHeight / mBitmapHeight, 1.0f);
        final int offsetX = (int) ((maxCellWidth - width) / 2f);
        final int offsetY = (int) ((maxCellHeight - height) / 2f);

        final Matrix currentDrawMatrix = mCurrentDrawMatrix;
        currentDrawMatrix.setTranslate(left + offsetX, top + offsetY);
        currentDrawMatrix.preTranslate(mBitmapWidth / 2f, mBitmapHeight / 2f);
        currentDrawMatrix.preScale(scaleX, scaleY);
        currentDrawMatrix.preTranslate(-mBitmapWidth / 2f, -mBitmapHeight / 2f);
        canvas.drawBitmap(mCurrentCellBitmap, currentDrawMatrix, mBitmapPaint);
    }

    /**
     * A BitmapDrawable's bitmap is used directly; any other drawable is rendered once at its
     * intrinsic size into a new ARGB_8888 bitmap.
     */
    private Bitmap loadBitmap(int resourceId) {
        final Drawable drawable = ColorResolver.getDrawable(getResources(), resourceId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Parcelable copy of the view's pattern, mode and flags; the Parcel constructor must read the
     * fields in the same order that writeToParcel writes them.
     */
    private static class SavedState extends BaseSavedState {
        private final String mPattern;
        private final int mDisplayMode;
        private final boolean mInputEnabled;
        private final boolean mInStealthMode;
        private final boolean mTactileFeedbackEnabled;

        private SavedState(Parcelable superState, String pattern, int displayMode,
                           boolean inputEnabled, boolean inStealthMode, boolean tactileFeedbackEnabled) {
            super(superState);
            mPattern = pattern;
            mDisplayMode = displayMode;
            mInputEnabled = inputEnabled;
            mInStealthMode = inStealthMode;
            mTactileFeedbackEnabled = tactileFeedbackEnabled;
        }

        @SuppressLint("ParcelClassLoader")
        private SavedState(Parcel in) {
            super(in);
            mPattern = in.readString();
            mDisplayMode = in.readInt();
            // The booleans come back as boxed Boolean values through readValue, matching the
            // writeValue calls in writeToParcel.
            mInputEnabled = (Boolean) in.readValue(null);
            mInStealthMode = (Boolean) in.readValue(null);
            mTactileFeedbackEnabled = (Boolean) in.readValue(null);
        }

        public String getPattern() {
            return mPattern;
        }

        public int getDisplayMode() {
            return mDisplayMode;
        }

        public boolean isInputEnabled() {
            return mInputEnabled;
        }

        public boolean isInStealthMode() {
            return mInStealthMode;
        }

        public boolean isTactileFeedbackEnabled() {
            return mTactileFeedbackEnabled;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(mPattern);
            dest.writeInt(mDisplayMode);
            dest.writeValue(mInputEnabled);
            dest.writeValue(mInStealthMode);
            dest.writeValue(mTactileFeedbackEnabled);
        }

        /**
         * The static field the platform looks up to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
