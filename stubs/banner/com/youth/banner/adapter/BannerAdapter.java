// Stand-in for the youth5201314 Banner (served 2.x alone does not fit): 1.x (ImageLoader/ViewPager) and 2.x (BannerAdapter/ViewPager2) in one widget.
package com.youth.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.listener.OnBannerDataListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 2.x page adapter. It reads the list it was given (kept, not copied). With more than one item in
 * a looping banner it has two extra pages, see {@link BannerUtils#getRealPosition}.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mDatas;
    private boolean mIncreaseCount = true;
    private OnBannerDataListener<T> mOnBannerListener;

    public BannerAdapter(@Nullable List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final int real = getRealPosition(position);
        final T data = getData(real);
        if (mOnBannerListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerListener != null) {
                        mOnBannerListener.OnBannerClick(data, real);
                    }
                }
            });
        }
        onBindView(holder, data, real, getRealCount());
    }

    @Override
    public int getItemCount() {
        int real = getRealCount();
        return real > 1 && mIncreaseCount ? real + 2 : real;
    }

    public int getRealCount() {
        return mDatas.size();
    }

    public int getRealPosition(int position) {
        return BannerUtils.getRealPosition(mIncreaseCount && getRealCount() > 1, position, getRealCount());
    }

    /** The item at a real position, or null outside the list. */
    @Nullable
    public T getData(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public void setOnBannerListener(OnBannerDataListener<T> listener) {
        mOnBannerListener = listener;
    }

    /** Replaces the items (null empties the list) and redraws the pages. */
    public void setDatas(@Nullable List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    /** Set by the banner: whether the two extra loop pages exist. */
    public void setIncreaseCount(boolean increaseCount) {
        mIncreaseCount = increaseCount;
    }
}
