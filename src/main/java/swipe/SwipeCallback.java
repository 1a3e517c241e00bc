/*
 * Lets RecyclerView rows be swiped left or right but never dragged, and paints a background behind
 * the moving row. A row may be swiped only while it is Swipeable and not yet swiped. A finished
 * swipe marks the SwipeState that the row view carries and notifies its listener. clearView
 * removes the mark once the touch helper lets the row go.
 */
package swipe;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SwipeViewHolderFactory;
import lists.SwipeToRemove;

/**
 * Lets the user swipe the Swipeable rows of a list aside, to either side, and draws the factory's
 * swipe background in the space the row uncovers.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    private final SwipeViewHolderFactory factory;
    /**
     * Taken from the factory on the first swipe frame and reused for every later row, so the
     * factory is asked only once per callback.
     */
    private Drawable background;

    public SwipeCallback(SwipeViewHolderFactory factory) {
        // No drag directions (0), and both horizontal swipe directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.factory = factory;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Rows that are not Swipeable, or are already swiped, get 0 and cannot be swiped.
        boolean swipeable = holder instanceof Swipeable && !((Swipeable) holder).isSwiped();
        return swipeable ? super.getSwipeDirs(recyclerView, holder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        // The constructor allows no drag directions, so moves are refused.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // A row whose view carries no SwipeState stays unmarked, and nobody is notified.
        SwipeState state = SwipeState.of(holder.itemView);
        if (state != null) {
            state.swipe(holder.itemView);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        SwipeState state = SwipeState.of(holder.itemView);
        if (state != null) {
            // Clears the mark after the helper resets the view, so the row can be swiped again.
            state.swiped = false;
        }
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only swipes that have moved the row paint a background; other actions and the resting
        // position skip it.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            if (background == null) {
                background = factory.getSwipeBackground();
            }
            SwipeToRemove.drawBehind(canvas, holder.itemView, dX, background);
        }
        // Runs after the background is drawn, so the helper then translates the row over it.
        super.onChildDraw(canvas, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
    }
}
