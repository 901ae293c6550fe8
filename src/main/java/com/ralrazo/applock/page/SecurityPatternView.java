/*
 * Touch events drive pattern: a down clears it and calls onPatternStart, every down, move and up
 * point goes through addCellAt, which appends a newly hit cell and reports the list so far, and
 * the up reports the finished list, or onPatternCleared when it is empty. Listeners always get
 * copies, so they can keep them while the view changes. onDraw paints from pattern and displayMode
 * alone, and the saved state keeps the cells as indexes across recreation.
 */
package com.ralrazo.applock.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.lock.ui.SavedStateCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of cells. A drag across it selects the cells it passes, in order; on release the
 * listener gets the pattern. DisplayMode.Wrong shows a refused pattern in red until clear.
 */
public class SecurityPatternView extends View {
    /**
     * Ordered, and each cell appears at most once.
     */
    public final List<PatternCell> pattern = new ArrayList<>();
    public DisplayMode displayMode = DisplayMode.Correct;
    public PatternListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SecurityPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * Also resets the mode, so a red pattern goes back to the normal colour.
     */
    public void clear() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clear();
                if (listener != null) {
                    listener.onPatternStart();
                }
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point can still add a last cell before the pattern is reported.
                addCellAt(event.getX(), event.getY());
                if (listener != null) {
                    if (pattern.isEmpty()) {
                        listener.onPatternCleared();
                    } else {
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the cells and reports a clear, never a pattern.
                clear();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
        }
        // Other actions, such as a second finger, go to the default handling.
        return super.onTouchEvent(event);
    }

    /** A point within a third of a cell from its centre selects that cell. */
    public void addCellAt(float x, float y) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        int column = (int) (x / cellWidth);
        // The cast truncates toward zero, so a point at x -10 still gets column 0; the distance
        // check below then rejects it.
        int row = (int) (y / cellHeight);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        // Example: cells 100 wide give a reach of about 33.3; x 150 hits column 1 at its centre,
        // while x 190 is 40 off and is ignored.
        if (Math.abs(dx) > cellWidth / 3f || Math.abs(dy) > cellHeight / 3f) {
            return;
        }
        PatternCell cell = new PatternCell(row, column);
        // contains relies on PatternCell.equals; only cells the finger reaches are added, so a
        // jump over a middle cell leaves that cell out.
        if (pattern.contains(cell)) {
            return;
        }
        pattern.add(cell);
        invalidate();
        if (listener != null) {
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        // Example: a 300 x 300 view gives cells of 100, a dot radius of about 16.7 and a line
        // width of about 8.3.
        float radius = Math.min(cellWidth, cellHeight) / 6f;
        int selected = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x21, 0x96, 0xf3);
        paint.setStrokeWidth(radius / 2f);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(pattern.contains(new PatternCell(row, column)) ? selected : Color.LTGRAY);
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, radius, paint);
            }
        }
        paint.setColor(selected);
        // Lines join the centres of consecutive cells in the order they were selected.
        for (int i = 1; i < pattern.size(); i++) {
            PatternCell from = pattern.get(i - 1);
            PatternCell to = pattern.get(i);
            canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                    (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, paint);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the cells are saved; displayMode is not.
        return new SavedState(super.onSaveInstanceState(), pattern);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState of this class.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        pattern.clear();
        for (int index : savedState.cells) {
            // Example: index 7 becomes row 2, column 1.
            pattern.add(new PatternCell(index / 3, index % 3));
        }
        invalidate();
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    public static class PatternCell {
        public final int row;
        public final int column;

        public PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PatternCell && ((PatternCell) o).row == row && ((PatternCell) o).column == column;
        }

        @Override
        public int hashCode() {
            // Gives 0 to 8 for the grid cells, which SavedState uses as the cell index, and equal
            // cells get the same value, as equals requires.
            return row * 3 + column;
        }
    }

    public interface PatternListener {
        /**
         * Start and clear have empty defaults, so a listener need only implement the two pattern
         * methods.
         */
        default void onPatternStart() {
        }

        default void onPatternCleared() {
        }

        void onPatternCellAdded(List<PatternCell> pattern);

        void onPatternDetected(List<PatternCell> pattern);
    }

    /** The selected cells, as row * 3 + column. */
    public static class SavedState extends BaseSavedState {
        /**
         * The framework reads this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        public final int[] cells;

        public SavedState(Parcelable superState, List<PatternCell> pattern) {
            super(superState);
            cells = new int[pattern.size()];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = pattern.get(i).hashCode();
            }
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            // Reads in the order writeToParcel wrote: the superclass state first, then the cells.
            cells = in.createIntArray();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeIntArray(cells);
        }
    }
}
