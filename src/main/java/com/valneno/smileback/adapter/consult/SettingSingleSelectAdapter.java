/*
 * Base for single-choice filter lists: subclasses give a FilterLeftBean for each position, and
 * each row shows that bean's text, a round marker when the bean asks for one, and a side line and
 * highlight colors when its position equals the base adapter's mCurrentSelect. A tap on the text
 * moves the selection through setCurrentSelect, posts an ExpertsTagBean on the default EventBus
 * and records a tracking event. Holders are on the bus only while their row is attached; a
 * RestFilterEvent moves the selection back to row 0. mLastRestFilterEvent is shared by all holders
 * so that one posted event causes only one reset.
 */
package com.valneno.smileback.adapter.consult;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.base.BaseSingleSelectStatusAdapter;
import com.valneno.smileback.bean.ExpertsTagBean;
import com.valneno.smileback.bean.FilterLeftBean;
import com.valneno.smileback.event.RestFilterEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class SettingSingleSelectAdapter<T> extends BaseSingleSelectStatusAdapter<T> {

    Context mContext;
    /**
     * Holds the last RestFilterEvent instance acted on; holders compare against it by identity, so
     * only the first attached holder to receive a given event resets the selection.
     */
    Object mLastRestFilterEvent;

    /**
     * bindViewData reads this bean's fields without a null check, so it must return a bean for
     * every position.
     */
    public abstract FilterLeftBean getItemTitle(int position);

    public SettingSingleSelectAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_filterleft_relative, parent, false);
        return new SettingSingleSelectViewHolder(mContext,v, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof SettingSingleSelectViewHolder) {
            ((SettingSingleSelectViewHolder) holder).bindViewData(getItemTitle(position), position);
        }
    }

    static class SettingSingleSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.round_img)
        ImageView imgRound;
        @BindView(R.id.re_layout)
        RelativeLayout layout;
        /**
         * Raw reference to the owning adapter, read for mCurrentSelect, isEnableSelect and the
         * shared mLastRestFilterEvent.
         */
        SettingSingleSelectAdapter mAdapter;
        private Context mContext;


        SettingSingleSelectViewHolder(Context context, View v, SettingSingleSelectAdapter adapter) {
            super(v);
            ButterKnife.bind(this, v);
            // Each holder subscribes itself while its view is attached, so every shown holder
            // receives every RestFilterEvent. EventBus register() throws unless the class declares a @Subscribe
            // method, so the onEvent handlers must stay.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // The check keeps a repeated attach from registering twice, which EventBus
                    // rejects with an exception.
                    if (!EventBus.getDefault().isRegistered(SettingSingleSelectViewHolder.this)) {
                        EventBus.getDefault().register(SettingSingleSelectViewHolder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    EventBus.getDefault().unregister(SettingSingleSelectViewHolder.this);
                }
            });
            mAdapter = adapter;
            mContext = context;
        }

        public void bindViewData(FilterLeftBean tags, int position) {
            // With mCurrentSelect at 2, only row 2 shows the line and the selected background and
            // text colors; every other row gets the plain colors, so recycled rows are reset.
            viewLine.setVisibility(position == mAdapter.mCurrentSelect ? View.VISIBLE : View.GONE);
            imgRound.setVisibility(tags.isRound() ? View.VISIBLE : View.GONE);
            if (position == mAdapter.mCurrentSelect) {
                layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorHomeDateTvBg));
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_4CB5AB));
            } else {
                layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
            tvContent.setText(tags.getContent());
        }


        @OnClick(R.id.tv_content)
        void onSelected() {
            // While the adapter has selection turned off, taps change nothing and send no events.
            if (mAdapter.isEnableSelect) {
                mAdapter.setCurrentSelect(getAdapterPosition());
                EventBus.getDefault().post(new ExpertsTagBean());
                // Tracking sends the list type, the text view's numeric id as a string and the
                // text shown.
                SensorsUtils.track3(mContext, new String[]{SensorscConfig.TYPE_LIST, String.valueOf(tvContent.getId()), tvContent.getText().toString()});
            }
        }

        @Subscribe
        public void onEvent(String callerEvent) {


        }

        @Subscribe
        public void onEvent(RestFilterEvent restFilterEvent) {
            // Example: three attached holders receive the same event; the first stores it and
            // resets, the other two find the same instance stored and return.
            if (mAdapter.mLastRestFilterEvent == restFilterEvent) {
                return;
            }
            mAdapter.mLastRestFilterEvent = restFilterEvent;
            // Resets to the first row and posts an ExpertsTagBean, the same event a tap sends.
            mAdapter.setCurrentSelect(0);
            EventBus.getDefault().post(new ExpertsTagBean());
        }
    }
}
