/*
 * Shows CouponBean items in a RecyclerView using two row kinds, and each item's getViewType picks
 * its kind: coupon cards and a code-entry row. Coupon cards compare their position with the
 * adapter's mCurrentSelect to choose selected or plain styling. A click sends the row position to
 * setCurrentSelect, but only while isEnableSelect is set. The entry row enables its exchange label
 * once at least six characters are typed. Touching that label posts the text as a
 * CouponDialogEvent on the default EventBus and then empties the field, and the row stays
 * registered with EventBus only while its view is attached.
 */
package com.valneno.smileback.adapter.appointment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.base.BaseSingleSelectStatusAdapter;
import com.valneno.smileback.bean.CouponBean;
import com.valneno.smileback.event.appointment.CouponDialogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponAdapter extends BaseSingleSelectStatusAdapter<CouponBean> {

    /**
     * Each view type must equal the value that CouponBean.getViewType returns for that kind of
     * row.
     */
    public final int VIEW_COUPON = 0;


    public final int VIEW_COUPON_NUM = 1;


    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_COUPON) {
            return new CouponHolder(mContext, this.mLayoutInflater.inflate(R.layout.item_coupon_adapter, parent, false), this);
        } else if (viewType == VIEW_COUPON_NUM) {
            return new CouponNumHolder(mContext, this.mLayoutInflater.inflate(R.layout.item_coupon_num_adapter, parent, false), this);
        }
        // Any other view type produces no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read from the bean again, which matches the value getItemViewType gave when
        // the holder was created, so each cast gets the right holder class.
        if (getDataList().get(position).getViewType() == VIEW_COUPON) {
            ((CouponHolder) holder).bindViewData(getDataList().get(position), position);
        }
        if (getDataList().get(position).getViewType() == VIEW_COUPON_NUM) {
            ((CouponNumHolder) holder).bindViewData(getDataList().get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Since the type comes from the data, one list can mix coupon cards and entry rows in any
        // order.
        return getDataList().get(position).getViewType();
    }

    static class CouponHolder extends RecyclerView.ViewHolder {

        Context mContext;
        CouponAdapter mAdapter;

        @BindView(R.id.root_view)
        View rootView;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_price_name)
        TextView tvName;

        @BindView(R.id.tv_price_validity)
        TextView tvValidity;

        @BindView(R.id.tv_token)
        TextView tvToken;

        CouponHolder(Context context, View itemView, CouponAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            mContext = context;
        }

        public void bindViewData(CouponBean bean, int position) {
            // Every styling choice below uses the same test. For example, with mCurrentSelect
            // equal to 2, the row at position 2 gets the selected background and white text, while
            // all other rows get the plain background and accent text.
            rootView.setBackground(position == mAdapter.mCurrentSelect
                    ? ContextCompat.getDrawable(mContext, R.drawable.order_coupon_selected)
                    : ContextCompat.getDrawable(mContext, R.drawable.order_coupon));
            tvName.setTextColor(
                    position == mAdapter.mCurrentSelect
                            ? ContextCompat.getColor(mContext, R.color.color_FFFFFF)
                            : ContextCompat.getColor(mContext, R.color.colorAccent));

            tvValidity.setTextColor(
                    position == mAdapter.mCurrentSelect
                            ? ContextCompat.getColor(mContext, R.color.color_FFFFFF)
                            : ContextCompat.getColor(mContext, R.color.colorAccent));


            tvPrice.setTextColor(position == mAdapter.mCurrentSelect
                    ? ContextCompat.getColor(mContext, R.color.color_FFFFFF)
                    : ContextCompat.getColor(mContext, R.color.colorAccent));

            tvToken.setTextColor(position == mAdapter.mCurrentSelect
                    ? ContextCompat.getColor(mContext, R.color.color_FFFFFF)
                    : ContextCompat.getColor(mContext, R.color.colorAccent));

            // The token line appears only for exchanged coupons.
            tvToken.setVisibility(bean.isExchange() ? View.VISIBLE : View.GONE);

            // Both branches set the name, and only exchanged coupons also fill in their token
            // through the tv_coupon_token format string.
            if (bean.isExchange()) {
                tvName.setText(bean.getDataBean().getAttributes().getName());
                tvToken.setText(mContext.getResources().getString(R.string.tv_coupon_token, bean.getDataBean().getAttributes().getToken()));
            } else {
                tvName.setText(bean.getDataBean().getAttributes().getName());
            }
            tvValidity.setText(mContext.getResources().getString(R.string.tv_coupon_validity, bean.getDataBean().getAttributes().getExpired_at_humanize()));
            // Appending "" turns the price into a String before it is passed to the format string.
            tvPrice.setText(mContext.getResources().getString(R.string.tv_coupon_price, bean.getDataBean().getAttributes().getPrice() + ""));

        }

        @OnClick(R.id.root_view)
        public void onRootViewClick() {
            // The position is read when the click happens, not when the row was bound, so the
            // row's current place in the adapter is the one selected.
            if (mAdapter.isEnableSelect) {
                // 是否可以列表Item选择
                mAdapter.setCurrentSelect(getAdapterPosition());
            }
        }
    }

    static class CouponNumHolder extends RecyclerView.ViewHolder {
        CouponAdapter mAdapter;
        Context mContext;

        @BindView(R.id.tv_context)
        EditText tvContent;

        @BindView(R.id.tv_exchange)
        TextView tvExchange;

        CouponNumHolder(Context context, View itemView, CouponAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tying registration to attach and detach means only rows that are on screen receive
            // events. The isRegistered check stops a second register call when a view is attached
            // again.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!EventBus.getDefault().isRegistered(CouponNumHolder.this)) {
                        EventBus.getDefault().register(CouponNumHolder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    EventBus.getDefault().unregister(CouponNumHolder.this);
                }
            });
            mAdapter = adapter;
            mContext = context;
            addTextChanged();
            // Acting on ACTION_DOWN and returning false lets the touch go on to the view's normal
            // handling.
            tvExchange.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // An empty field posts nothing, and after posting, the field is cleared so
                        // the same code is not sent twice.
                        if (!TextUtils.isEmpty(tvContent.getText())) {
                            CouponDialogEvent couponEvent = new CouponDialogEvent();
                            couponEvent.setToken(tvContent.getText().toString());
                            EventBus.getDefault().post(couponEvent);
                            tvContent.getText().clear();
                        }
                    }
                    return false;
                }
            });

        }

        public void bindViewData(CouponBean bean, int position) {
            // Binding reads nothing from the bean. It only takes focus away from the input each
            // time the row is rebound.
            tvContent.clearFocus();
        }

        @Subscribe
        public void onEvent(String event) {

        }

        private void addTextChanged() {
            tvContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int s, int i, int i1) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int s, int i, int i1) {
                    // Six characters is the threshold. For example, "abc12" (5) makes the label
                    // grey and disabled, and "abc123" (6) makes it accent-colored and enabled.
                    // When the field becomes empty, this block is skipped, so the label keeps its
                    // previous state.
                    if (!TextUtils.isEmpty(tvContent.getText().toString())) {
                        if (tvContent.length() >= 6) {
                            tvExchange.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                            tvExchange.setEnabled(true);
                        } else {
                            tvExchange.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                            tvExchange.setEnabled(false);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

}
