/*
 * Grid layout manager that changes focus movement when the default focus search finds no target:
 * it computes a target adapter position from span count and orientation and returns the view
 * there, staying on the current position if the move would leave the row or the item range.
 */
package com.renridor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A delta of ±1 must keep the column, position % spanCount + delta, within 0..spanCount-1; for
     * example with 4 spans, position 7 is column 3 and +1 gives 4, so the move is out of bounds.
     * Any other delta only needs position + delta within 0..itemCount-1.
     */
    private boolean isMoveOutOfBounds(int position, int delta) {
        int spanCount = getSpanCount();
        boolean outOfBounds = false;
        if (Math.abs(delta) == 1) {
            int next = position % spanCount + delta;
            if (next < 0 || next >= spanCount) {
                outOfBounds = true;
            }
        } else {
            int nextPosition = position + delta;
            if (nextPosition < 0 || nextPosition >= getItemCount()) {
                return true;
            }
        }
        return outOfBounds;
    }

    // Directions are the View.FOCUS_LEFT (17), FOCUS_UP (33), FOCUS_RIGHT (66) and FOCUS_DOWN (130) values.
    protected int getDirectionDelta(int direction) {
        int count = getSpanCount();
        int orientation = getOrientation();
        // Orientation 1 is vertical: left and right move one item, up and down a whole row of
        // spanCount. Orientation 0 (horizontal) swaps these. Any other direction gives 0, so the
        // position stays put.
        if (orientation == 1) {
            if (direction == 17) {
                return -1;
            }
            if (direction == 33) {
                return -count;
            }
            if (direction == 66) {
                return 1;
            }
            if (direction == 130) {
                return count;
            }
        } else if (orientation == 0) {
            if (direction == 17) {
                return -count;
            }
            if (direction == 33) {
                return -1;
            }
            if (direction == 66) {
                return count;
            }
            if (direction == 130) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Example: 3 spans, vertical, position 4 and FOCUS_DOWN give delta 3 and target 7 when there
     * are more than 7 items, otherwise 4 is kept.
     */
    protected int getNextPosition(int position, int direction) {
        int delta = getDirectionDelta(direction);
        if (isMoveOutOfBounds(position, delta)) {
            return position;
        }
        return position + delta;
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the superclass also finds nothing, null is returned and the custom lookup is
        // skipped.
        if (super.onFocusSearchFailed(focused, direction, recycler, state) == null) {
            return null;
        }
        // findViewByPosition gives null if the target view is not currently laid out.
        return findViewByPosition(getNextPosition(getPosition(focused), direction));
    }
}
