/*
 * Shows categories in a RecyclerView with one row marked as selected. The concrete subclass
 * supplies each row's CategoriesBean through getItemTitle. Each holder paints its row white when
 * its position equals the adapter's mCurrentSelect, and a pale color otherwise. When the adapter's
 * isEnableSelect flag allows it, a tap moves the selection through setCurrentSelect and posts a
 * SelectCategoriesEvent on the default EventBus. Each holder also listens on that bus while its
 * view is attached to a window, so a RestFilterEvent moves the selection back to position 0.
 */
package com.valneno.smileback.adapter.filter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.base.BaseSingleSelectStatusAdapter;
import com.valneno.smileback.bean.experts.CategoriesBean;
import com.valneno.smileback.event.RestFilterEvent;
import com.valneno.smileback.event.SelectCategoriesEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class SettingSingleSelectAdapter<T> extends BaseSingleSelectStatusAdapter<T> {

    Context mContext;

    public SettingSingleSelectAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_city_categories whatever the viewType. The holder gets this adapter
        // so it can read and change the selection state.
        return new SettingSingleSelectViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_city_categories, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SettingSingleSelectViewHolder) {
            ((SettingSingleSelectViewHolder) holder).bindViewData(getItemTitle(position), position);
        }
    }

    /**
     * Supplies a row's data. bindViewData calls getName on the result, so it must not return null.
     */
    public abstract CategoriesBean getItemTitle(int position);

    static class SettingSingleSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_name_tv)
        TextView categoryNameTv;
        private Context mContext;

        SettingSingleSelectAdapter mAdapter;

        SettingSingleSelectViewHolder(Context context, View itemView, SettingSingleSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 注册事件
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    EventBus.getDefault().register(SettingSingleSelectViewHolder.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    EventBus.getDefault().unregister(SettingSingleSelectViewHolder.this);
                }
            });
            mAdapter = adapter;
            mContext = context;
        }

        public void bindViewData(CategoriesBean item, int position) {
            // Both branches set a color, so a recycled view never keeps the selected background
            // from an earlier row.
            if (position == mAdapter.mCurrentSelect) {
                categoryNameTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            } else {
                categoryNameTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F7F8FC));
            }
            categoryNameTv.setText(item.getName());
        }

        @OnClick(R.id.category_name_tv)
        void onSelected() {
            if (mAdapter.isEnableSelect) {
                // getAdapterPosition gives the row's current position in the adapter, not the
                // position it had when it was last bound.
                mAdapter.setCurrentSelect(getAdapterPosition());
                EventBus.getDefault().post(new SelectCategoriesEvent());
            }
        }

        @Subscribe
        public void onEvent(RestFilterEvent restFilterEvent) {
            // Every attached holder receives this event, so setCurrentSelect(0) runs once per
            // attached row and each call picks position 0.
            mAdapter.setCurrentSelect(0);
        }
    }
}
