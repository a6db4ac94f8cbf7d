/*
 * Renders the order-confirmation list as a RecyclerView whose rows are picked by each
 * ConfirmOrderBean's own view type: a step banner, a consultant card, selectable time-slot rows
 * with a coupon line, an expand-more button and a link to the order list. The time-slot rows read
 * and write state shared with the activities: the static flag ConfirmOrderActivity.isReserved, the
 * static couponMap keyed by time-slot id, and the coupon list in
 * SelectDateTimeActivity.couponInfoBean. Selection is kept by the multi-select base class through
 * isSelected, addSelectPosition and removeSelectPosition. Every change to a selection or coupon is
 * posted on the default EventBus and then followed by notifyDataSetChanged, so all rows rebind
 * from the updated state.
 */
package com.valneno.smileback.adapter.appointment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.appointment.ConfirmOrderActivity;
import com.valneno.smileback.activity.appointment.LookOrderActivity;
import com.valneno.smileback.activity.appointment.SelectDateTimeActivity;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.adapter.base.BaseMultiSelectAdapter;
import com.valneno.smileback.bean.ConfirmOrderBean;
import com.valneno.smileback.bean.CouponBean;
import com.valneno.smileback.event.appointment.CouponSelectEvent;
import com.valneno.smileback.event.appointment.ExpandMoreTimesEvent;
import com.valneno.smileback.event.appointment.OrderCheckDateTimeEvent;
import com.valneno.smileback.utils.TimeUtils;
import com.valneno.smileback.views.ImgViewFresco;
import com.valneno.smileback.views.appointment.CouponDialogMessage;
import com.valneno.smileback.views.text.ViewTextImgLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the multi-select base so the time-slot rows can be checked on and off by position; the
 * other row kinds ignore selection.
 */
public class ConfirmOrderAdapter extends BaseMultiSelectAdapter<ConfirmOrderBean> {
    /**
     * These values must match what ConfirmOrderBean.getViewType returns, because getItemViewType
     * passes that value straight to onCreateViewHolder.
     */
    public static final int TYPE_STEP = 0;
    public static final int TYPE_CONSULTANT = 1;
    public static final int TYPE_DATE_TIME = 2;
    public static final int TYPE_EXPAND_MORE = 3;
    public static final int TYPE_ORDER = 4;
    /**
     * Kept so holders can load strings, colors and drawables and start activities; each holder
     * gets this same context.
     */
    private Context mContext;

    public ConfirmOrderAdapter(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * Each holder is built with this adapter and the context so it can query selection and item
     * data later; a type outside 0 to 4 reaches the final return null.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STEP) {
            return new StepViewHolder(mLayoutInflater.inflate(R.layout.item_step_view_holder, parent, false), this, mContext);
        } else if (viewType == TYPE_CONSULTANT) {
            return new ConsultantViewHolder(mLayoutInflater.inflate(R.layout.item_consultant_view_holder, parent, false), this, mContext);
        } else if (viewType == TYPE_DATE_TIME) {
            return new DateTimeViewHolder(mLayoutInflater.inflate(R.layout.item_date_time_view_holder, parent, false), this, mContext);
        } else if (viewType == TYPE_EXPAND_MORE) {
            return new ExpandMoreHolder(mLayoutInflater.inflate(R.layout.item_expand_more_holder, parent, false), this, mContext);
        } else if (viewType == TYPE_ORDER) {
            return new MyOrderHolder(mLayoutInflater.inflate(R.layout.item_my_order_view_holder, parent, false), this, mContext);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because the holder was created from the same bean's view type through
        // getItemViewType. A bean has one view type, so at most one of these blocks runs for any
        // position.
        if (getItemData(position).getViewType() == TYPE_STEP) {
            StepViewHolder stepViewHolder = (StepViewHolder) holder;
            stepViewHolder.bindViewData(getItemData(position), position);

        }

        if (getItemData(position).getViewType() == TYPE_CONSULTANT) {
            ConsultantViewHolder consultantViewHolder = (ConsultantViewHolder) holder;
            consultantViewHolder.bindViewData(getItemData(position), position);

        }

        if (getItemData(position).getViewType() == TYPE_DATE_TIME) {
            DateTimeViewHolder dateTimeViewHolder = (DateTimeViewHolder) holder;
            dateTimeViewHolder.bindViewData(getItemData(position), position);

        }

        if (getItemData(position).getViewType() == TYPE_EXPAND_MORE) {
            ExpandMoreHolder expandMoreHolder = (ExpandMoreHolder) holder;
            expandMoreHolder.bindViewData(getItemData(position), position);

        }
        if (getItemData(position).getViewType() == TYPE_ORDER) {
            MyOrderHolder myOrderHolder = (MyOrderHolder) holder;
            myOrderHolder.bindViewData(getItemData(position), position);

        }


    }

    /**
     * Position -1 defers to the base class; any other position takes its layout from the bean, so
     * reordering the data list reorders the row kinds too.
     */
    public int getItemViewType(int position) {
        return position == -1 ? super.getItemViewType(position) : getDataList().get(position).getViewType();
    }


    /**
     * Top banner showing which step of the order flow is active.
     */
    static class StepViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_bar_first)
        ImageView imgBarFirst;
        @BindView(R.id.tv_bar)
        TextView tvBar;
        Context mContext;

        StepViewHolder(View view, ConfirmOrderAdapter adapter, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            mContext = context;
        }


        public void bindViewData(ConfirmOrderBean bean, int position) {
            // With no order-counselings bean, the first-step bar and its caption are shown; with
            // one, the plain bar is used and the caption is hidden.
            imgBarFirst.setImageDrawable(bean.getOrderCounselingsBean() == null ? ContextCompat.getDrawable(mContext, R.drawable.re_bar_first) : ContextCompat.getDrawable(mContext, R.drawable.re_bar));
            tvBar.setVisibility(bean.getOrderCounselingsBean() == null ? View.VISIBLE : View.GONE);
            // In reserved mode the caption text and bar are overwritten after the rule above, but
            // the caption's visibility still comes from that rule, so with a counselings bean the
            // reserved text is set yet stays hidden.
            if (ConfirmOrderActivity.isReserved) {
                tvBar.setText(mContext.getResources().getString(R.string.tv_order_reserved));
                imgBarFirst.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.re_bar));
            }


        }

    }

    /**
     * Card with the consultant's avatar, name and price, plus an optional message link.
     */
    static class ConsultantViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImgViewFresco imgHead;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_msg_consultant)
        TextView tvMsg;
        ConfirmOrderAdapter mAdapter;
        Context mContext;

        ConsultantViewHolder(View view, ConfirmOrderAdapter adapter, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            mContext = context;
            mAdapter = adapter;
        }


        public void bindViewData(ConfirmOrderBean bean, int position) {


            imgHead.setImageURI(Uri.parse(
                    bean.getConsultantExpertsBean().getData().getAttributes().getAvatar().contains("http") ?
                            bean.getConsultantExpertsBean().getData().getAttributes().getAvatar() :
                            "https:" + bean.getConsultantExpertsBean().getData().getAttributes().getAvatar()));


            // Name and price are joined with a newline and passed as one format argument, so they
            // appear on two lines inside a single text view.
            tvContent.setText(mContext.getResources().getString(R.string.tv_order_name_type, bean.getConsultantExpertsBean().getData().getAttributes().getRealname() + "\n" + bean.getConsultantExpertsBean().getData().getAttributes().getPrice()));
            // The message link shows only in reserved mode, and the empty conversation-user-id
            // check after this can hide it again, so both conditions must hold.
            tvMsg.setVisibility(ConfirmOrderActivity.isReserved ? View.VISIBLE : View.GONE);
            if (TextUtils.isEmpty(bean.getConsultantExpertsBean().getData().getAttributes().getConversation_user_id())) {
                tvMsg.setVisibility(View.GONE);
            }
            // The listener is set on every bind because holders are recycled; it captures the bean
            // of the current bind, so the opened conversation always matches the row now shown.
            tvMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(WebDetailActivity.createIntent(mContext, "/api/v1/conversation_users/" + bean.getConsultantExpertsBean().getData().getAttributes().getConversation_user_id(), false));
                }
            });
        }

    }

    /**
     * One row per time slot, with the session type, time range and price, a coupon line, and a
     * check icon used in reserved mode. beanCoupon and positionCoupon hold the last choice made in
     * this holder's coupon dialog.
     */
    static class DateTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_content)
        ViewTextImgLayout viewContent;
        @BindView(R.id.view_coupon)
        ViewTextImgLayout viewCoupon;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.line_horizontal)
        View line;
        Context mContext;
        ConfirmOrderAdapter mAdapter;
        CouponBean beanCoupon;
        int positionCoupon;

        DateTimeViewHolder(View view, ConfirmOrderAdapter adapter, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            mContext = context;
            mAdapter = adapter;
        }


        /**
         * Both branches fill the same views and differ only in where the session-type name comes
         * from; the time range always comes from the calendar times bean.
         */
        public void bindViewData(ConfirmOrderBean bean, int position) {
            String nameType;
            if (bean.getOrderCounselingsBean() == null) {
                nameType = bean.getCalendarTimeBean().getCounselingTypesBean().getName();
                viewContent.tvLeft.setText(nameType);
                viewContent.tvLeftBelow.setVisibility(View.VISIBLE);
                // The start is shown with month, day, weekday and time, and the end with only
                // hours and minutes, so the range reads as one date followed by start-end times.
                viewContent.tvLeftBelow.setText(TimeUtils.toLocalTime(String.valueOf(bean.getCalendarTimeBean().getTimesBean().getStarted_at()), "MM月dd日 E HH:mm") + "-" + TimeUtils.toLocalTime(String.valueOf(bean.getCalendarTimeBean().getTimesBean().getEnded_at()), "HH:mm"));
            } else {
                // counseling_type is 1-based
                nameType = bean.getOrderCounselingsBean().getData().getAttributes().getCounseling_types().get(bean.getOrderCounselingsBean().getData().getAttributes().getCounseling_type() - 1).getName();
                viewContent.tvLeft.setText(nameType);
                viewContent.tvLeftBelow.setVisibility(View.VISIBLE);
                viewContent.tvLeftBelow.setText(TimeUtils.toLocalTime(String.valueOf(bean.getCalendarTimeBean().getTimesBean().getStarted_at()), "MM月dd日 E HH:mm") + "-" + TimeUtils.toLocalTime(String.valueOf(bean.getCalendarTimeBean().getTimesBean().getEnded_at()), "HH:mm"));
            }


            // The price text comes from price_f, independent of any coupon chosen for the row.
            viewContent.tvRight.setText(mContext.getResources().getString(R.string.tv_order_yuan, String.valueOf(bean.getConsultantExpertsBean().getData().getAttributes().getPrice_f())));

            // The coupon line and its divider exist only once a coupon list has been loaded; the
            // non-reserved branch further down can force them visible again for a row that holds a
            // coupon.
            viewCoupon.setVisibility(SelectDateTimeActivity.couponInfoBean != null ? View.VISIBLE : View.GONE);
            line.setVisibility(SelectDateTimeActivity.couponInfoBean != null ? View.VISIBLE : View.GONE);
            if (SelectDateTimeActivity.couponInfoBean != null) {
                // The coupon text and color are written several times in this method, and the last
                // write wins; later branches for reserved and non-reserved mode override what is
                // set here.
                if (getCouponCount() > 0) {
                    viewCoupon.tvRight.setText(mContext.getResources().getString(R.string.tv_coupon_available, String.valueOf(getCouponCount())));
                } else {
                    // The "no coupon" text is set only when this row holds none; otherwise the
                    // assigned coupon's name is shown.
                    if (bean.getCouponInfoBean() == null) {
                        viewCoupon.tvRight.setText(mContext.getResources().getString(R.string.tv_coupon_no));
                    } else {
                        viewCoupon.tvRight.setText(couponName(bean));
                    }
                    viewCoupon.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

                }
            }
            // The check icon shows only in reserved mode, and its drawable reflects whether this
            // position is in the base class's selection.
            imgCheck.setVisibility(ConfirmOrderActivity.isReserved ? View.VISIBLE : View.GONE);
            imgCheck.setImageDrawable(mAdapter.isSelected(Integer.valueOf(position)) ? ContextCompat.getDrawable(mContext, R.drawable.order_check) : ContextCompat.getDrawable(mContext, R.drawable.order_radio_off));
            if (ConfirmOrderActivity.isReserved) {
                // With coupons still unassigned, both right-hand texts use the accent color only
                // while the row is selected; with none left, accent marks rows that hold a coupon.
                if (getCouponCount() > 0) {
                    viewCoupon.tvRight.setTextColor(mAdapter.isSelected(Integer.valueOf(position)) ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color_999999));
                    viewContent.tvRight.setTextColor(mAdapter.isSelected(Integer.valueOf(position)) ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color_999999));
                    if (bean.getCouponInfoBean() != null) {
                        viewCoupon.tvRight.setText(couponName(bean));
                    }
                } else {
                    viewCoupon.tvRight.setTextColor(bean.getCouponInfoBean() == null ? ContextCompat.getColor(mContext, R.color.color_999999) : ContextCompat.getColor(mContext, R.color.colorAccent));
                    viewContent.tvRight.setTextColor(bean.getCouponInfoBean() == null ? ContextCompat.getColor(mContext, R.color.color_999999) : ContextCompat.getColor(mContext, R.color.colorAccent));
                }

                // An unselected row in reserved mode never shows a coupon name: it shows the
                // remaining count, or the no-coupon text when the count is zero.
                if (!mAdapter.isSelected(position)) {
                    if (getCouponCount() > 0) {
                        viewCoupon.tvRight.setText(mContext.getResources().getString(R.string.tv_coupon_available, String.valueOf(getCouponCount())));
                    } else {
                        viewCoupon.tvRight.setText(mContext.getResources().getString(R.string.tv_coupon_no));
                    }
                }


            } else {
                // In non-reserved mode, a row holding a coupon always shows its coupon line; a
                // checked coupon shows its name in accent, otherwise the color follows the
                // remaining count.
                viewCoupon.tvRight.setTextColor(getCouponCount() > 0 ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color_999999));
                if (bean.getCouponInfoBean() != null) {
                    if (bean.getCouponInfoBean().isCheck()) {
                        viewCoupon.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    }
                    viewCoupon.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);

                    if (bean.getCouponInfoBean().isCheck()) {
                        viewCoupon.tvRight.setText(couponName(bean));
                        viewCoupon.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    } else {
                        viewCoupon.tvRight.setTextColor(getCouponCount() > 0 ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color_999999));
                    }

                }
            }


        }

        /**
         * The discount_type picks the format: 0 and 1 each use their own string with the coupon's
         * price, and any other type leaves the returned name empty.
         */
        private String couponName(ConfirmOrderBean bean) {
            String couponName = "";
            switch (bean.getCouponInfoBean().getDataBean().getAttributes().getDiscount_type()) {
                case 0:
                    couponName = mContext.getResources().getString(R.string.tv_order_price_yuan_down, String.valueOf(bean.getCouponInfoBean().getDataBean().getAttributes().getPrice()));
                    break;
                case 1:
                    couponName = mContext.getResources().getString(R.string.tv_order_price_yuan_fell, String.valueOf(bean.getCouponInfoBean().getDataBean().getAttributes().getPrice()));
                    break;

            }
            return couponName;
        }

        // coupons still available: all coupons minus those already assigned to a time slot
        private int getCouponCount() {
            // For example, three loaded coupons with one entry in couponMap give 2; with no list,
            // an empty list or no map, the result is 0.
            int couponCount = 0;
            if (SelectDateTimeActivity.couponInfoBean != null && SelectDateTimeActivity.couponInfoBean.getData() != null && !SelectDateTimeActivity.couponInfoBean.getData().isEmpty() && ConfirmOrderActivity.couponMap != null) {
                couponCount = SelectDateTimeActivity.couponInfoBean.getData().size() - ConfirmOrderActivity.couponMap.size();
            }


            return couponCount;
        }

        /**
         * Tapping the check icon or the content area both toggle the row, so either target must
         * stay bound to this method.
         */
        @OnClick({R.id.img_check, R.id.view_content})
        public void onCheck() {
            handleReverse();
        }

        /**
         * Acts only in reserved mode and on a time-slot row. It toggles the selection, posts an
         * OrderCheckDateTimeEvent carrying the row's coupon if it has one, releases the coupon
         * when the row ends up unselected, and then rebinds the whole list.
         */
        private void handleReverse() {
            if (ConfirmOrderActivity.isReserved && mAdapter.getItemData(getAdapterPosition()).getViewType() == TYPE_DATE_TIME) {
                if (mAdapter.isSelected(getAdapterPosition())) {

                    mAdapter.removeSelectPosition(getAdapterPosition());
                } else {

                    mAdapter.addSelectPosition(getAdapterPosition());
                }
                // The event is posted on every toggle, with or without a coupon, so listeners see
                // each check and uncheck.
                OrderCheckDateTimeEvent orderCheckDateTimeEvent = new OrderCheckDateTimeEvent();
                if (mAdapter.getItemData(getLayoutPosition()).getCouponInfoBean() != null) {
                    orderCheckDateTimeEvent.setCouponBean(mAdapter.getItemData(getLayoutPosition()).getCouponInfoBean());
                }
                EventBus.getDefault().post(orderCheckDateTimeEvent);
                // Deselecting a row releases the coupon this row holds. With none held it only
                // clears the row's coupon.
                if (!mAdapter.isSelected(getAdapterPosition())) {

                    CouponBean rowCoupon = mAdapter.getItemData(getAdapterPosition()).getCouponInfoBean();
                    // A held coupon is released at the position stored on it by onSingleChoice;
                    // with none held, the holder's last dialog position is passed along with a
                    // null coupon.
                    unSelectCoupon(rowCoupon != null ? rowCoupon.getPosition() : positionCoupon, rowCoupon);

                }
                mAdapter.notifyDataSetChanged();
            }

        }

        /**
         * Opens the coupon dialog when some coupon is still unassigned or the row already holds
         * one, so a coupon can be removed even when none are left. In reserved mode the dialog
         * opens only for selected rows.
         */
        @OnClick(R.id.view_coupon)
        public void onClickCoupon() {
            int couponSize;
            // This is the same subtraction as getCouponCount: the size of the loaded coupon list
            // minus the number of time slots that hold a coupon.
            couponSize = SelectDateTimeActivity.couponInfoBean.getData().size() - ConfirmOrderActivity.couponMap.size();

            if (couponSize > 0 || mAdapter.getItemData(getAdapterPosition()).getCouponInfoBean() != null) {
                CouponDialogMessage couponDialogMessage = new CouponDialogMessage(new CouponDialogMessage.OnDialogItemClickCoupon() {
                    @Override
                    public void onSingleChoice(int position, final CouponBean bean) {
                        // Remembered as this holder's last pick; the row keeps the coupon itself.
                        positionCoupon = position;
                        beanCoupon = bean;
                        // The dialog position is stored on the coupon so unSelectCoupon and
                        // handleReverse can later release it at the same index.
                        bean.setPosition(position);
                        viewCoupon.tvRight.setText(bean.getDataBean().getAttributes().getName());
                        bean.setCheck(true);
                        // The row takes the coupon, and couponMap maps this slot's id to the row
                        // bean. Because put replaces any entry for the same id, a slot counts once
                        // toward the assigned total that getCouponCount subtracts.
                        mAdapter.getItemData(getAdapterPosition()).setCouponInfoBean(bean);
                        ConfirmOrderActivity.couponMap.put(mAdapter.getItemData(getAdapterPosition()).getCalendarTimeBean().getTimesBean().getId(), mAdapter.getItemData(getAdapterPosition()));
                        // The event carries the slot id and layout position so listeners can tell
                        // which time slot changed its coupon.
                        CouponSelectEvent couponSelectEvent = new CouponSelectEvent();
                        couponSelectEvent.setId(mAdapter.getItemData(getAdapterPosition()).getCalendarTimeBean().getTimesBean().getId());
                        couponSelectEvent.setTimPosition(getLayoutPosition());
                        EventBus.getDefault().post(couponSelectEvent);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSingleUnSelect(int position, CouponBean bean) {
                        // Records the dialog's choice the same way as a selection, then hands off
                        // to unSelectCoupon to release it.
                        positionCoupon = position;
                        beanCoupon = bean;

                        unSelectCoupon(position, bean);
                    }
                });
                if (ConfirmOrderActivity.isReserved) {
                    if (mAdapter.isSelected(getAdapterPosition())) {
                        couponDialogMessage.showCouponDialog(mContext, mAdapter.getItemData(getAdapterPosition()));
                    }

                } else {
                    couponDialogMessage.showCouponDialog(mContext, mAdapter.getItemData(getAdapterPosition()));
                }

            }

        }

        /**
         * With a coupon given, it marks the coupon unchecked, drops this slot's couponMap entry so
         * the remaining count rises by one, and posts a CouponSelectEvent. In every case it then
         * clears the row's coupon and rebinds the list.
         */
        private void unSelectCoupon(int position, CouponBean bean) {

            if (bean != null) {

                bean.setPosition(position);
                bean.setCheck(false);
                mAdapter.getItemData(getLayoutPosition()).setCouponInfoBean(bean);
                // The entry is removed only when the slot is present in couponMap, so releasing a
                // coupon that was never mapped leaves the map as it was.
                if (ConfirmOrderActivity.couponMap.get(mAdapter.getItemData(getLayoutPosition()).getCalendarTimeBean().getTimesBean().getId()) != null) {
                    ConfirmOrderActivity.couponMap.remove(mAdapter.getItemData(getLayoutPosition()).getCalendarTimeBean().getTimesBean().getId());
                }

                CouponSelectEvent couponSelectEvent = new CouponSelectEvent();
                couponSelectEvent.setId(mAdapter.getItemData(getLayoutPosition()).getCalendarTimeBean().getTimesBean().getId());
                couponSelectEvent.setTimPosition(getLayoutPosition());
                EventBus.getDefault().post(couponSelectEvent);
            }
            mAdapter.getItemData(getLayoutPosition()).setCouponInfoBean(null);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Button row that asks for more time slots to be listed.
     */
    static class ExpandMoreHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.expand_more_tv)
        TextView expandMoreTv;
        Context mContext;
        ConfirmOrderAdapter mAdapter;

        @OnClick(R.id.expand_more_tv)
        public void onExpandMore() {
            // Removes whichever item sits at index 3, regardless of this holder's own position,
            // then posts ExpandMoreTimesEvent so a listener can add the further time slots.
            mAdapter.removeItem(3);
            EventBus.getDefault().post(new ExpandMoreTimesEvent());
        }

        ExpandMoreHolder(View view, ConfirmOrderAdapter adapter, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            mContext = context;
            mAdapter = adapter;
        }

        /**
         * Nothing is bound per item; the row shows only the static text from its layout.
         */
        public void bindViewData(ConfirmOrderBean bean, int position) {

        }
    }


    /**
     * Row linking to the user's order list.
     */
    static class MyOrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_my_order)
        ViewTextImgLayout viewTextImgLayout;

        Context mContext;

        @OnClick(R.id.layout_my_order)
        public void onClickMyOrder() {
            // Opens LookOrderActivity with no extras, so the target screen loads its own data.
            Intent intent = new Intent(mContext, LookOrderActivity.class);
            mContext.startActivity(intent);
        }

        MyOrderHolder(View view, ConfirmOrderAdapter adapter, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            mContext = context;

        }

        /**
         * Nothing is bound per item; the row's content comes from its layout.
         */
        public void bindViewData(ConfirmOrderBean bean, int position) {

        }
    }

}
