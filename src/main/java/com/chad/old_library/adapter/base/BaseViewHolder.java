/*
 * Wraps one list row of a BaseQuickAdapter so callers can find child views by id and set text,
 * images, colours, visibility and tags in chained calls, since each setter returns the holder.
 * Every setter goes through getView, which caches what it finds for each id. addOnClickListener
 * records child ids and wires clicks that report to the adapter's child-click listener. It uses
 * the adapter handed in through setAdapter, and until that is set those clicks do nothing.
 * SimpleClickListener reads the same recorded ids to find which child a touch hit.
 */
package com.chad.old_library.adapter.base;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * A row of a BaseQuickAdapter: finds its views by id (cached) and sets them up in one call.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the child found under itemView, filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * Holds the ids registered through addOnClickListener in registration order, and keeps a
     * repeated id only once.
     */
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    /**
     * Stays null until setAdapter runs, and child clicks are dropped while it is null.
     */
    private BaseQuickAdapter adapter;

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // A cached hit skips findViewById. A miss searches itemView again, and so does an id that
        // was not found before, because its stored null reads back as a miss. The cast is
        // unchecked, so asking for the wrong view type fails with ClassCastException where the
        // result is assigned, for example setText on the id of an ImageView.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setTypeface(@IdRes int viewId, Typeface typeface) {
        TextView view = getView(viewId);
        view.setTypeface(typeface);
        return this;
    }

    /**
     * Shows the view when visible, else removes it from the layout (GONE).
     */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shows the view when visible, else hides it keeping its space (INVISIBLE).
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Stores tag on the child view (View.setTag).
     */
    public BaseViewHolder setTag(@IdRes int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    /**
     * Taps on these child views go to the adapter's OnItemChildClickListener.
     */
    public BaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
        for (int viewId : viewIds) {
            // The id is recorded even when no view has it, so SimpleClickListener still lists it,
            // and it then skips the null view.
            childClickViewIds.add(viewId);
            View view = getView(viewId);
            if (view == null) continue;
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter == null) return;
                    BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                    // The layout position is NO_POSITION while the row is not laid out, and the
                    // click is then dropped. Subtracting the header count gives the data index:
                    // with 2 headers, layout position 5 reports position 3.
                    int position = getLayoutPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
                    }
                }
            });
        }
        return this;
    }

    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    /**
     * Package-private, so only code in this package links a holder to its adapter.
     */
    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }
}
