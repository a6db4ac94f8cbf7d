/*
 * Backs a grid widget with two parallel string arrays: image paths loaded through ImgViewFresco,
 * and captions shown under them. A tap on a cell goes to the Callback with the cell's index and
 * the flag given at construction. The same flag also picks the caption color, where 3 selects the
 * home-grid color. setData must supply a non-empty image array before the grid asks for its count.
 * The caption array must be at least as long as the image array, or getView runs past its end.
 */
package com.valneno.smileback.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class NormalGridAdapter extends BaseAdapter {
    private Context mContext;
    private Callback mCallback;
    private String[] mGridImages;
    private String[] mGridText;

    /**
     * Passed back on every tap and compared with 3 to choose the caption color.
     */
    private int mFlag;

    // 构造器
    public NormalGridAdapter(Context context, Callback callback, int flag) {
        this.mContext = context;
        this.mCallback = callback;
        this.mFlag = flag; // 标识位区分不同的需求
    }

    /**
     * Each array is replaced only when it is non-null and non-empty; otherwise the previous array
     * stays, and either accepted array triggers a refresh.
     */
    public void setData(String[] images, String[] text) {
        if (images != null && images.length != 0) {
            mGridImages = images;
            notifyDataSetChanged();
        }

        if (text != null && text.length != 0) {
            mGridText = text;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int i) {
        if (i >= 0 && i < mGridImages.length) {
            return mGridImages[i];
        }
        return null;
    }

    @Override
    public int getCount() {
        // The count comes from the image array alone, so mGridImages must be set before this is
        // called.
        return mGridImages.length;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_universal_grid, null);
            viewHolder.mGridContainer = (LinearLayout) view.findViewById(R.id.item_universal_grid_container);
            viewHolder.mGridIv = (ImgViewFresco) view.findViewById(R.id.item_universal_grid_iv);
            viewHolder.mGridTv = (TextView) view.findViewById(R.id.item_universal_grid_tv);

            // The listener is attached once per inflated view and reads the index from the
            // container's tag, so a recycled view reports the row it currently shows.
            viewHolder.mGridContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.openGridDetail((Integer) view.getTag(R.id.item_universal_grid_container), mFlag);
                }
            });

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Set on every call, including for recycled views, so the click listener above always sees
        // this row's index.
        viewHolder.mGridContainer.setTag(R.id.item_universal_grid_container, i);

        if (mFlag == 3) {
            viewHolder.mGridTv.setTextColor(mContext.getResources().getColor(R.color.colorHomeGridText));
        } else {
            viewHolder.mGridTv.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
        }

        viewHolder.mGridIv.setImageURI(Uri.parse("http:" + mGridImages[i]));
        viewHolder.mGridTv.setText(mGridText[i]);

        return view;
    }

    // 负责交互的回调接口
    public interface Callback {
        void openGridDetail(int position, int flag);
    }

    private class ViewHolder {
        private LinearLayout mGridContainer;
        private ImgViewFresco mGridIv;
        private TextView mGridTv;
    }
}
