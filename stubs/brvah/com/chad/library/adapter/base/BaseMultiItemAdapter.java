// Stand-in for BaseRecyclerViewAdapterHelper (2.x API + the 4.0-beta parts the code uses; not served in that form).
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 4.0 adapter with one {@link OnMultiItemAdapterListener} per view type; the type of each row comes
 * from the {@link OnItemViewTypeListener} (0 without one).
 */
public abstract class BaseMultiItemAdapter<T> extends BaseQuickAdapter<T, RecyclerView.ViewHolder> {

    private final SparseArray<OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>> typeListeners = new SparseArray<>();
    private final java.util.Map<Class<?>, OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>> holderListeners = new java.util.HashMap<>();
    private OnItemViewTypeListener<T> onItemViewTypeListener;

    public BaseMultiItemAdapter(@Nullable List<T> items) {
        super(items);
    }

    public BaseMultiItemAdapter() {
        super();
    }

    /** Creates and binds the rows of one view type. */
    public interface OnMultiItemAdapterListener<T, V extends RecyclerView.ViewHolder> {
        V onCreate(Context context, ViewGroup parent, int viewType);

        void onBind(V holder, int position, T item);

        default void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        }

        default void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        }
    }

    /** Chooses the view type of the row at a data position. */
    public interface OnItemViewTypeListener<T> {
        int onItemViewType(int position, List<T> list);
    }

    @SuppressWarnings("unchecked")
    public <V extends RecyclerView.ViewHolder> BaseMultiItemAdapter<T> addItemType(int itemViewType, Class<V> holderClazz,
            OnMultiItemAdapterListener<T, V> listener) {
        OnMultiItemAdapterListener<T, RecyclerView.ViewHolder> any =
                (OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>) (OnMultiItemAdapterListener<T, ?>) listener;
        typeListeners.put(itemViewType, any);
        if (holderClazz != null) {
            holderListeners.put(holderClazz, any);
        }
        return this;
    }

    /** Same as above; the holder class only serves the caller's typing. */
    public <V extends RecyclerView.ViewHolder> BaseMultiItemAdapter<T> addItemType(int itemViewType,
            OnMultiItemAdapterListener<T, V> listener) {
        return addItemType(itemViewType, null, listener);
    }

    public BaseMultiItemAdapter<T> onItemViewType(@Nullable OnItemViewTypeListener<T> listener) {
        this.onItemViewTypeListener = listener;
        return this;
    }

    @Override
    protected int getDefItemViewType(int position) {
        OnItemViewTypeListener<T> listener = onItemViewTypeListener;
        return listener == null ? 0 : listener.onItemViewType(position, getItems());
    }

    /** The holder's own class names its listener (as the library does), since a ConcatAdapter hands the
     *  holder its global view type. */
    private OnMultiItemAdapterListener<T, RecyclerView.ViewHolder> listenerOf(RecyclerView.ViewHolder holder) {
        OnMultiItemAdapterListener<T, RecyclerView.ViewHolder> listener = holderListeners.get(holder.getClass());
        return listener != null ? listener : typeListeners.get(holder.getItemViewType());
    }

    private OnMultiItemAdapterListener<T, RecyclerView.ViewHolder> listenerOf(int viewType) {
        OnMultiItemAdapterListener<T, RecyclerView.ViewHolder> listener = typeListeners.get(viewType);
        if (listener == null) {
            throw new IllegalArgumentException("No listener added for view type " + viewType);
        }
        return listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return listenerOf(viewType).onCreate(context, parent, viewType);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T item) {
        listenerOf(holder).onBind(holder, position, item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        OnMultiItemAdapterListener<T, RecyclerView.ViewHolder> listener = listenerOf(holder);
        if (listener != null) {
            listener.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        OnMultiItemAdapterListener<T, RecyclerView.ViewHolder> listener = listenerOf(holder);
        if (listener != null) {
            listener.onViewDetachedFromWindow(holder);
        }
    }
}
