/*
 * Base for load-more adapters that sends all binding through one abstract convert call.
 * onBindViewHolder makes the row clickable, then passes the holder, cast to VH, and its item to
 * the subclass.
 */
package com.valneno.smileback.adapter.base;

import android.content.Context;

import com.valneno.smileback.views.recycler.BaseViewHolder;

public abstract class BaseLoadMoreAdapter<T, VH extends BaseViewHolder>
		extends BaseRecyclerLoadMoreAdapter<T, BaseViewHolder> {
	public Context mContext;

	public BaseLoadMoreAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	protected final void bindHolder(final BaseViewHolder holder, int position) {
		// The item is looked up by the holder's layout position, not by the position argument.
		convert((VH) holder, getDataList().get(holder.getLayoutPosition()));
	}

	protected abstract void convert(VH holder, T item);

	@Override
	public void onBindViewHolder(final BaseViewHolder holder, int position) {
		holder.itemView.setClickable(true);
		bindHolder(holder, position);
	}
}
