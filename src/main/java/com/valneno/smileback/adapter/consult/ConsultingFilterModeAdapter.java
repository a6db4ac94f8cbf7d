/*
 * Drives a single-select filter list of visit modes, where each item's own type picks one of four
 * row kinds: grid option, list option, section title or location option. Selection state
 * (mCurrentSelect, isLoad, isEnableSelect) lives in the BaseSingleSelectStatusAdapter parent.
 * Tapping an option row calls setCurrentSelect with the holder's adapter position when selection
 * is enabled. When an option row binds as the selected one, it marks its bean and, only while
 * isLoad is set, posts the bean on the default EventBus and records a tracking event. Every holder
 * registers with the default EventBus while its view is attached to a window.
 */
package com.valneno.smileback.adapter.consult;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.base.BaseSingleSelectStatusAdapter;
import com.valneno.smileback.bean.ExpertsFilterContentBean;
import com.valneno.smileback.event.RestFilterEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 诊所就诊方式筛选
 */

public class ConsultingFilterModeAdapter extends BaseSingleSelectStatusAdapter<ExpertsFilterContentBean> {
    /**
     * These values must match what ExpertsFilterContentBean.getItemType returns, since
     * getItemViewType passes that value straight through.
     */
    public static final int VIEW_TYPE_GRID = 0;
    public static final int VIEW_TYPE_LIST = 1;
    public static final int VIEW_TYPE_TITLE = 2;
    public static final int VIEW_TYPE_LOCATION = 3;
    /**
     * Shared by every option holder of this adapter. Once any non-zero position binds as selected,
     * it becomes true and is never reset in this class, so later binds of position 0 also mark
     * their bean as selectUnFirst.
     */
    boolean tempSelect;

    public ConsultingFilterModeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown view type. The grid and list kinds inflate the same layout and
        // differ only in holder class.
        RecyclerView.ViewHolder mViewHolder = null;
        if (viewType == VIEW_TYPE_GRID) {
            View view = mLayoutInflater.inflate(R.layout.item_consulting_filter, parent, false);
            mViewHolder = new GridViewHolder(mContext, view, this);
        } else if (viewType == VIEW_TYPE_LIST) {
            View view = mLayoutInflater.inflate(R.layout.item_consulting_filter, parent, false);
            mViewHolder = new ListViewHolder(mContext, view, this);
        } else if (viewType == VIEW_TYPE_TITLE) {
            View view = mLayoutInflater.inflate(R.layout.item_consulting_filter_title, parent, false);
            mViewHolder = new TitleHolder(mContext, view, this);
        } else if (viewType == VIEW_TYPE_LOCATION) {
            View view = mLayoutInflater.inflate(R.layout.item_consulting_filter_location, parent, false);
            mViewHolder = new LocationHolder(mContext, view, this);
        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the same type that onCreateViewHolder used keeps each cast matched to the
        // holder built for that type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_GRID:
                ((GridViewHolder) holder).bindViewData(mDataList.get(position), position);
                break;
            case VIEW_TYPE_LIST:
                ((ListViewHolder) holder).bindViewData(mDataList.get(position), position);
                break;
            case VIEW_TYPE_TITLE:
                ((TitleHolder) holder).bindViewData(mDataList.get(position), position);
                break;
            case VIEW_TYPE_LOCATION:
                ((LocationHolder) holder).bindViewData(mDataList.get(position), position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    /**
     * Always returns null in this adapter.
     */
    public String getItemTitle(int position) {
        return null;
    }

    /**
     * Ties EventBus subscription to window attachment, so rows that scroll off stop getting
     * events. The isRegistered check matters because EventBus throws when a subscriber registers
     * twice, and attach can fire again after a detach.
     */
    private static void registerWhileAttached(final Object subscriber, View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(subscriber)) {
                    EventBus.getDefault().register(subscriber);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Runs on every detach; the next attach registers the holder again.
                EventBus.getDefault().unregister(subscriber);
            }
        });
    }
    /**
     * Selectable option cell. Each instance is registered with the default EventBus while its row
     * is attached to a window.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.checkbox_content)
        TextView checkBox;
        /**
         * The shared adapter, read for mCurrentSelect, isLoad and isEnableSelect.
         */
        ConsultingFilterModeAdapter mAdapter;
        private Context mContext;

        /**
         * registerWhileAttached only adds an attach listener, so the holder is fully set up before
         * it first subscribes.
         */
        public GridViewHolder(Context context, View itemView, ConsultingFilterModeAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            registerWhileAttached(this, itemView);
            this.mAdapter = adapter;
            this.mContext = context;

        }

        /**
         * The row whose position equals mCurrentSelect gets the check image and accent text, and
         * every other row gets gray text. Example: with mCurrentSelect 2, binding position 2 sets
         * positionSelect to 2 and selectUnFirst to true. If isLoad is set, it then posts the bean
         * and tracks with radio index 3, which is position + 1.
         */
        public void bindViewData(ExpertsFilterContentBean data, int position) {
            imgCheck.setVisibility(position == mAdapter.mCurrentSelect ? View.VISIBLE : View.INVISIBLE);

            if (position == mAdapter.mCurrentSelect) {
                checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                // Position 0 records no position, and its selectUnFirst comes from the shared
                // tempSelect.
                if (!(position == 0)) {
                    data.setPositionSelect(position);
                    data.setSelectUnFirst(true);
                    tempSelect = true;
                }
                data.setSelectUnFirst(tempSelect);
                // The post happens on every bind of the selected row, so rebinding it, for example
                // after scrolling back, posts again while isLoad is true.
                if (mAdapter.isLoad) {
                    EventBus.getDefault().post(data);
                    SensorsUtils.track5(mContext, data.getTypeName(), data.getParentXpaths(),
                            SensorscConfig.trackRadio(position + 1), String.valueOf(checkBox.getId()), data.getContentGrid());

                }
            } else {
                checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
            checkBox.setText(data.getContentGrid());
        }


        /**
         * Does nothing; it gives the holder the subscriber method that EventBus requires at
         * registration.
         */
        @Subscribe
        public void onEvent(RestFilterEvent filterEvent) {

        }

        /**
         * getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an adapter update is
         * pending layout, and that value is passed on unchanged.
         */
        @OnClick(R.id.root_view)
        void onSelected() {
            if (mAdapter.isEnableSelect) {
                mAdapter.setCurrentSelect(getAdapterPosition());
            }
        }
    }

    /**
     * Same selection and binding behavior as GridViewHolder, but it subscribes to String events
     * instead of RestFilterEvent.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.checkbox_content)
        TextView checkBox;
        ConsultingFilterModeAdapter mAdapter;
        private Context mContext;

        public ListViewHolder(Context context, View itemView, ConsultingFilterModeAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            registerWhileAttached(this, itemView);
            this.mAdapter = adapter;
            this.mContext = context;
        }

        /**
         * Same selection logic as GridViewHolder.bindViewData, including the shared tempSelect and
         * posting only while isLoad is set.
         */
        public void bindViewData(ExpertsFilterContentBean data, int position) {
            imgCheck.setVisibility(position == mAdapter.mCurrentSelect ? View.VISIBLE : View.INVISIBLE);

            if (position == mAdapter.mCurrentSelect) {
                checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                if (!(position == 0)) {
                    data.setPositionSelect(position);
                    data.setSelectUnFirst(true);
                    tempSelect = true;
                }
                data.setSelectUnFirst(tempSelect);
                if (mAdapter.isLoad) {
                    EventBus.getDefault().post(data);
                    SensorsUtils.track5(mContext, data.getTypeName(), data.getParentXpaths(),
                            SensorscConfig.trackRadio(position + 1), String.valueOf(checkBox.getId()), data.getContentGrid());
                }
            } else {
                checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
            checkBox.setText(data.getContentGrid());
        }

        /**
         * Empty subscriber, kept so register() does not throw.
         */
        @Subscribe
        public void onEvent(String event) {

        }

        /**
         * Changes selection only when the adapter allows it; otherwise taps are ignored.
         */
        @OnClick(R.id.root_view)
        void onSelected() {
            if (mAdapter.isEnableSelect) {
                mAdapter.setCurrentSelect(getAdapterPosition());
            }
        }
    }

    /**
     * Header row that is not selectable; it shows the bean's title and has no click handler.
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView textView;

        ConsultingFilterModeAdapter mAdapter;
        private Context mContext;

        public TitleHolder(Context context, View itemView, ConsultingFilterModeAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            registerWhileAttached(this, itemView);
            this.mAdapter = adapter;
            this.mContext = context;
        }

        /**
         * position is unused; the title depends only on the bean.
         */
        public void bindViewData(ExpertsFilterContentBean data, int position) {
            textView.setText(data.getTitle());
        }

        /**
         * Empty subscriber, kept so register() does not throw.
         */
        @Subscribe
        public void onEvent(String event) {

        }
    }

    /**
     * Option row with the same selection logic as GridViewHolder, whose text is shown through a
     * format string resource.
     */
    class LocationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.checkbox_content)
        TextView checkBox;
        ConsultingFilterModeAdapter mAdapter;
        private Context mContext;

        public LocationHolder(Context context, View itemView, ConsultingFilterModeAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            registerWhileAttached(this, itemView);
            this.mAdapter = adapter;
            this.mContext = context;
        }

        public void bindViewData(ExpertsFilterContentBean data, int position) {
            imgCheck.setVisibility(position == mAdapter.mCurrentSelect ? View.VISIBLE : View.INVISIBLE);

            if (position == mAdapter.mCurrentSelect) {
                checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                if (!(position == 0)) {
                    data.setPositionSelect(position);
                    data.setSelectUnFirst(true);
                    tempSelect = true;
                }
                data.setSelectUnFirst(tempSelect);
                if (mAdapter.isLoad) {
                    EventBus.getDefault().post(data);
                    SensorsUtils.track5(mContext, data.getTypeName(), data.getParentXpaths(),
                            SensorscConfig.trackRadio(position + 1), String.valueOf(checkBox.getId()), data.getContentGrid());
                }
            } else {
                checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
            // The content is substituted as the argument of the gtzx_fiter_location_city format
            // string instead of being shown as-is.
            checkBox.setText(mContext.getResources().getString(R.string.gtzx_fiter_location_city,data.getContentGrid()));
        }


        /**
         * Empty subscriber, kept so register() does not throw.
         */
        @Subscribe
        public void onEvent(RestFilterEvent filterEvent) {

        }

        /**
         * Changes selection only when the adapter allows it; otherwise taps are ignored.
         */
        @OnClick(R.id.root_view)
        void onSelected() {
            if (mAdapter.isEnableSelect) {
                mAdapter.setCurrentSelect(getAdapterPosition());
            }
        }
    }
}
