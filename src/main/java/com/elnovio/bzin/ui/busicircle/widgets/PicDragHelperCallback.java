/*
 * Controls long-press dragging of a post's pictures in a RecyclerView. Only view type 0 can be
 * dragged or used as a drop target, and moves reorder the adapter's list. While dragging, each
 * frame compares the item's bottom with the top of the delete area and reports changes to the
 * DragListener. When the drag ends, the item's look is restored, the listener is told whether it
 * ended in the delete area, and if so the adapter removes that item.
 */
package com.elnovio.bzin.ui.busicircle.widgets;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elnovio.bzin.ui.busicircle.circlepub.CirclePubImgAdapter2;

import java.util.Collections;

/**
 * Drag of the pictures of a post being written: a dragged picture swaps places with the one it is
 * moved over (never with the add slot) and is deleted when dropped on the delete area.
 */
public class PicDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * onDragStart fires when a drag begins, onDragAreaChange fires only when the item crosses into
     * or out of the delete area, and onDragFinish fires once when the drag ends.
     */
    public interface DragListener {
        void onDragStart();

        void onDragFinish(boolean isInDelArea);

        void onDragAreaChange(boolean isInDelArea, boolean isDragEnd);
    }

    private final CirclePubImgAdapter2 adapter;
    private final View delArea;
    private DragListener dragListener;
    /**
     * Scale and alpha are applied to the dragged item; the defaults of 1 leave it unchanged.
     */
    private float scale = 1f;
    private float alpha = 1f;
    /**
     * Tracks whether the item is over the delete area, so the listener hears only transitions and
     * clearView knows where the drag ended.
     */
    private boolean inDelArea;
    /**
     * Reused for both screen-position lookups on every drawn frame.
     */
    private final int[] location = new int[2];

    public PicDragHelperCallback(CirclePubImgAdapter2 adapter, View delArea) {
        this.adapter = adapter;
        this.delArea = delArea;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The add slot does not move.
        if (viewHolder.getItemViewType() != 0) {
            return makeMovementFlags(0, 0);
        }
        // Dragging is allowed in all four directions, and swiping is turned off by the zero swipe
        // flags.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Refusing a non-picture target keeps the add slot in place, so no picture can move past
        // it.
        if (target.getItemViewType() != 0) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Adjacent swaps shift the items between from and to by one place. For example, moving
        // from 0 to 2 over [A,B,C] gives [B,A,C] and then [B,C,A].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(adapter.getList(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(adapter.getList(), i, i - 1);
            }
        }
        // The list is reordered before the adapter is notified, so the rebound rows show the new
        // order.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Left empty, since the movement flags never allow a swipe.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts a drag without any call to startDrag.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // Each drag starts outside the delete area, so the first entry into it counts as a
            // change.
            inDelArea = false;
            viewHolder.itemView.setScaleX(scale);
            viewHolder.itemView.setScaleY(scale);
            viewHolder.itemView.setAlpha(alpha);
            if (dragListener != null) {
                dragListener.onDragStart();
            }
        }
        // super runs after the item is scaled and faded.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && delArea != null) {
            viewHolder.itemView.getLocationOnScreen(location);
            // Screen coordinates are used so that the list and the delete area can be compared
            // even though they sit in different parents.
            int itemBottom = location[1] + viewHolder.itemView.getHeight();
            delArea.getLocationOnScreen(location);
            // The item counts as inside once its bottom reaches the area's top. For example, an
            // item with its top at 1500 and a height of 200 has its bottom at 1700, which is
            // inside an area whose top is 1650.
            boolean nowIn = itemBottom >= location[1];
            if (nowIn != inDelArea) {
                inDelArea = nowIn;
                if (dragListener != null) {
                    // isCurrentlyActive is false while the released item animates back, so the
                    // second argument tells the listener the finger has already lifted.
                    dragListener.onDragAreaChange(nowIn, !isCurrentlyActive);
                }
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The item's size and opacity are reset, because the view can be reused for another row.
        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);
        viewHolder.itemView.setAlpha(1f);
        // The result is captured before the flag is cleared for the next drag.
        boolean drop = inDelArea;
        inDelArea = false;
        if (dragListener != null) {
            // The listener is told before the item is removed.
            dragListener.onDragFinish(drop);
        }
        if (drop) {
            // The item is removed at its position after the drag, which may differ from where it
            // started because of moves.
            adapter.removeItemFromDrag(viewHolder.getAdapterPosition());
        }
    }
}
