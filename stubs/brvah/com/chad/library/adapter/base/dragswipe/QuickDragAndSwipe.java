// Stand-in for BaseRecyclerViewAdapterHelper (2.x API + the 4.0-beta parts the code uses; not served in that form).
package com.chad.library.adapter.base.dragswipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.listener.OnItemDragListener;

/**
 * 4.0 drag helper: rows move by long press in the set directions and each step is reported to
 * the drag listener, which moves the data.
 */
public class QuickDragAndSwipe extends ItemTouchHelper.Callback {

    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this);
    private int dragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    private OnItemDragListener itemDragListener;
    private RecyclerView.ViewHolder dragging;

    public QuickDragAndSwipe setDragMoveFlags(int dragMoveFlags) {
        this.dragMoveFlags = dragMoveFlags;
        return this;
    }

    public QuickDragAndSwipe attachToRecyclerView(RecyclerView recyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView);
        return this;
    }

    public QuickDragAndSwipe setItemDragListener(OnItemDragListener listener) {
        this.itemDragListener = listener;
        return this;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragMoveFlags != 0;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is always off in this stub, while the library's QuickDragAndSwipe can also swipe
        // rows away when swipe flags are set.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(dragMoveFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
            @NonNull RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (itemDragListener != null) {
            itemDragListener.onItemDragMoving(source, dataPosition(source), target, dataPosition(target));
        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragging = viewHolder;
            if (itemDragListener != null) {
                itemDragListener.onItemDragStart(viewHolder, dataPosition(viewHolder));
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragging == viewHolder) {
            dragging = null;
            if (itemDragListener != null) {
                itemDragListener.onItemDragEnd(viewHolder, dataPosition(viewHolder));
            }
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipe flags are always 0, so rows are never swiped away.
    }

    private static int dataPosition(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        int headers = adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : 0;
        return holder.getBindingAdapterPosition() - headers;
    }
}
