/*
 * Bottom sheet listing sort options from a string array resource; the chosen index lives in sort,
 * which the adapter compares with each row's position to bold the title and show the check mark.
 * Picking a row updates sort, redraws, reports the index to the delegate and closes the sheet.
 */
package com.valneno.smileback.main.media.download.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;

import java.util.Arrays;

public class MediaDownloadedSortDialog extends BottomSheetDialog implements BaseQuickAdapter.OnItemClickListener {

	public interface Delegate {
		void onSortSelected(int position);
	}

	private int sort;
	private SortAdapter adapter = new SortAdapter();
	public Delegate delegate;

	public MediaDownloadedSortDialog(@NonNull Context context) {
		super(context);

		// Content must be set before the findViewById below, or the list lookup returns null.
		setContentView(R.layout.media_downloaded_sort_dialog);

		adapter.setNewData(Arrays.asList(context.getResources().getStringArray(R.array.media_downloaded_sort_items)));
		adapter.setOnItemClickListener(this);

		RecyclerView listView = (RecyclerView) findViewById(R.id.audio_downloaded_sort_list);
		// If the list is missing, the adapter stays unbound and no rows appear.
		if (listView != null) {
			listView.setLayoutManager(new LinearLayoutManager(context));
			adapter.bindToRecyclerView(listView);
		}
	}

	public void setSort(int sort) {
		this.sort = sort;
		// Rebinding every row moves the bold title and check mark, e.g. setSort(2) highlights the
		// third entry; before any call, sort is 0 and the first entry is marked.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		this.sort = position;
		adapter.notifyDataSetChanged();
		if (delegate != null) {
			delegate.onSortSelected(sort);
		}
		// The delegate runs before dismiss, while the dialog is still showing.
		dismiss();
	}

	class SortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

		SortAdapter() {
			super(R.layout.audio_downloaded_sort_item);
		}

		@Override
		protected void convert(BaseViewHolder holder, String item) {
			boolean selected = holder.getAdapterPosition() == sort;
			TextView itemTitle = (TextView) holder.getView(R.id.audio_downloaded_sort_item_title);
			itemTitle.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
			itemTitle.setText(item);
			holder.setVisible(R.id.audio_downloaded_sort_item_check, selected);
		}
	}

}
