/*
 * Builds an order confirmation screen from appointment choices kept in static fields
 * (SelectFirstTimeFragment.cardMap and SelectDateTimeActivity.consultantExpertsBean), shows them
 * as typed rows in a RecyclerView, and keeps a price label in step with the selected times and
 * coupons. init fills the rows through initData and addDataTime. EventBus events then recompute
 * the price, add more time rows or ask the server to check a coupon token. The confirm button
 * posts either a new order or a renewal order. succeed routes each response by its tag: an order
 * result opens the payment screen or a web page, then posts FinishActEvent and finishes.
 * isReserved, editDataMap and couponMap are public static, so they outlive this instance until
 * they are cleared after an order or in onDestroy.
 */
package com.valneno.smileback.activity.appointment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.payment.PaymentActivity;
import com.valneno.smileback.adapter.appointment.ConfirmOrderAdapter;
import com.valneno.smileback.base.branchz.BaseBranchActivity;
import com.valneno.smileback.bean.CalendarTimeBean;
import com.valneno.smileback.bean.ConfirmOrderBean;
import com.valneno.smileback.bean.ConsultantExpertsBean;
import com.valneno.smileback.bean.CouponBean;
import com.valneno.smileback.bean.CouponInfoBean;
import com.valneno.smileback.bean.CouponInfoItemBean;
import com.valneno.smileback.bean.CreateOrderBean;
import com.valneno.smileback.bean.ErrorBean;
import com.valneno.smileback.bean.OrderCounselingsBean;
import com.valneno.smileback.event.appointment.CouponDialogEvent;
import com.valneno.smileback.event.appointment.CouponSelectEvent;
import com.valneno.smileback.event.appointment.ExpandMoreTimesEvent;
import com.valneno.smileback.event.appointment.FinishActEvent;
import com.valneno.smileback.event.appointment.OrderCheckDateTimeEvent;
import com.valneno.smileback.fragment.appointment.SelectFirstTimeFragment;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLSnackbarUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.DialogMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmOrderActivity extends BaseBranchActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_confirm_order_bt)
    TextView tvConfirm;
    @BindView(R.id.tv_services)
    TextView tvService;

    /**
     * Set from the launching extras. Null means a brand new order (createOrder); non-null means
     * the order is being renewed (createOrderRenew) and is attached to every row.
     */
    OrderCounselingsBean orderCounselingsBean;
    ConfirmOrderAdapter adapter;
    /**
     * Holds the last date row built by addDataTime or expandRestTime; createOrder reads its time
     * ID and counseling type, so it must not be null when confirm is pressed in the new-order
     * path.
     */
    ConfirmOrderBean dateBean;

    /**
     * Request tags passed to getAsync/postAsync and matched in succeed and error to decide how
     * each response is handled.
     */
    private final int NET_TAG_CREATE_ORDER = 1001;
    private final int NET_TAG_CREATE_ORDER_RENEW = 1002;
    private final int NET_TAG_GET_COUPON= 1003;
    private final int NET_TAG_GET_DATA_TIME = 1004;
    private final int NET_TAG_GET_DATE_COUPON = 1005;
    private final int NET_TAG_GET_DATE_INFO = 1006;

    /**
     * Selects multi-select renewal mode, where the price counts only checked time rows. It is set
     * from the reserved_reservation_times of a NET_TAG_GET_DATA_TIME response and reset to false
     * in onDestroy.
     */
    public static boolean isReserved;
    /**
     * Form answers sent as order_counseling[form_respondent][respondent][key][] in createOrder;
     * cleared only once an order result comes back.
     */
    public static Map<String, String> editDataMap = new HashMap<>();
    /**
     * Keyed by time ID (createOrderRenew and the CouponSelectEvent handler look entries up by
     * getTimesBean().getId()). The values supply coupon tokens and price deductions.
     */
    public static Map<String, ConfirmOrderBean> couponMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void init() {
        isShowBack(true);
        setBackListener(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.tv_order_title));
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extras key is the SelectFirstTimeFragment class name, so this reads the bean
            // stored under that key.
            orderCounselingsBean = (OrderCounselingsBean) extras.getSerializable(SelectFirstTimeFragment.class.getName());
        }
        adapter = new ConfirmOrderAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is attached, because initData adds rows to it and setPrice
        // writes to tvPrice.
        initData();

        // Replaces the toolbar's up action so that it asks for confirmation through
        // showBackDialog, the same as the hardware back key in onKeyDown.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbat_menu, menu);
        initMessageMenu(menu, true);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Row order matters: step row (type 0), optional consultant row (type 1), then time rows (type
     * 2) from addDataTime, then the conditional types 3 and 4. addDataTime and expandRestTime
     * assume the first time row sits at position 2.
     */
    private void initData() {
        ConfirmOrderBean stepBean = new ConfirmOrderBean();
        stepBean.setViewType(0);
        if (orderCounselingsBean != null) {
            stepBean.setOrderCounselingsBean(orderCounselingsBean);
        }
        adapter.addItem(stepBean);

        if (SelectDateTimeActivity.consultantExpertsBean != null) {
            ConfirmOrderBean consultantBean = new ConfirmOrderBean();
            consultantBean.setViewType(1);
            consultantBean.setConsultantExpertsBean(SelectDateTimeActivity.consultantExpertsBean);
            if (orderCounselingsBean != null) {
                consultantBean.setOrderCounselingsBean(orderCounselingsBean);
            }
            adapter.addItem(consultantBean);
        }
        addDataTime();

        // Type 3 is added only in reserved mode when more than one time is available, which is the
        // case where addDataTime showed just the first time.
        if (isReserved && SelectFirstTimeFragment.cardMap != null && SelectFirstTimeFragment.cardMap.size() > 1) {
            ConfirmOrderBean bean = new ConfirmOrderBean();
            bean.setViewType(3);
            adapter.addItem(bean);
        }

        // Example: step row + consultant row + one time row gives a size of 3, which is greater
        // than 2, so a new, non-reserved order gets a type 4 row.
        if (!isReserved && adapter.getDataList().size() > 2 && orderCounselingsBean == null) {
            ConfirmOrderBean bean = new ConfirmOrderBean();
            bean.setViewType(4);
            adapter.addItem(bean);
        }
    }

    /**
     * Reserved mode adds only the first card, pre-selects it at position 2, prices it and breaks.
     * Otherwise every card becomes a time row, and the price is reset each time using the cardMap
     * size.
     */
    private void addDataTime() {
        if (SelectFirstTimeFragment.cardMap != null) {
            for (CalendarTimeBean calendarTimeBean : SelectFirstTimeFragment.cardMap.values()) {
                dateBean = new ConfirmOrderBean();
                dateBean.setViewType(2);
                dateBean.setConsultantExpertsBean(SelectDateTimeActivity.consultantExpertsBean);
                dateBean.setCalendarTimeBean(calendarTimeBean);
                if (orderCounselingsBean != null) {
                    dateBean.setOrderCounselingsBean(orderCounselingsBean);
                }
                adapter.addItem(dateBean);
                if (isReserved) {
                    adapter.addSelectPosition(2);
                    float price = 0.00f;
                    // Only type 2 rows carry coupons, so other selected positions add nothing to
                    // the deduction.
                    for (int i : adapter.getMultiSelectPositions()) {
                        if (adapter.getItemData(i).getViewType() == 2) {
                            price += couponPrice(adapter.getItemData(i).getCouponInfoBean());
                        }
                    }
                    setPrice(adapter.getMultiSelectPositions().size(), price);
                    break;
                } else {
                    setPrice(0, 0.0f);
                }
            }
        }
    }

    /**
     * Adds a time row for every card whose time ID differs from the row at position 2, which fills
     * in the times that reserved mode left out.
     */
    private void expandRestTime() {
        if (SelectFirstTimeFragment.cardMap != null) {
            String beanID = adapter.getItemData(2).getCalendarTimeBean().getTimesBean().getId();
            for (CalendarTimeBean calendarTimeBean : SelectFirstTimeFragment.cardMap.values()) {
                if (!beanID.equals(calendarTimeBean.getTimesBean().getId())) {
                    dateBean = new ConfirmOrderBean();
                    dateBean.setViewType(2);
                    dateBean.setConsultantExpertsBean(SelectDateTimeActivity.consultantExpertsBean);
                    dateBean.setCalendarTimeBean(calendarTimeBean);
                    if (orderCounselingsBean != null) {
                        dateBean.setOrderCounselingsBean(orderCounselingsBean);
                    }
                    adapter.addItem(dateBean);
                }
            }
        }
    }


    @Override
    public void succeed(Object data, int tag) {
        switch (tag) {
            case NET_TAG_CREATE_ORDER: {
                CreateOrderBean dataBean = JSON.parseObject(data.toString(), CreateOrderBean.class);
                openPaymentDetailActivity(dataBean);
            }
            break;

            case NET_TAG_CREATE_ORDER_RENEW:
                CreateOrderBean dataBeanRenew = JSON.parseObject(data.toString(), CreateOrderBean.class);
                openPaymentDetailActivity(dataBeanRenew);
                break;

            case NET_TAG_GET_COUPON: {
                //check
                CouponDialogEvent couponDialogEvent = new CouponDialogEvent();
                CouponInfoItemBean couponInfoBean = JSON.parseObject(data.toString(), CouponInfoItemBean.class);
                couponDialogEvent.setCouponInfoBean(couponInfoBean);
                couponDialogEvent.setSuccess(true);
                EventBus.getDefault().post(couponDialogEvent);
            }
            break;

            // The local bean shadows the field, so the orderCounselingsBean field that initData
            // reads is not changed here.
            case NET_TAG_GET_DATA_TIME: {
                OrderCounselingsBean orderCounselingsBean = JSON.parseObject(data.toString(), OrderCounselingsBean.class);
                if (orderCounselingsBean != null) {
                    if (orderCounselingsBean.getData() != null) {
                        // A non-empty reserved_reservation_times list switches the screen into
                        // reserved, multi-select mode. If data is null, isReserved keeps its
                        // previous value.
                        if (orderCounselingsBean.getData().getAttributes().getReserved_reservation_times().size() > 0) {
                            isReserved = true;
                        } else {
                            isReserved = false;
                        }
                    }
                    // Clears the cards, lets SelectDateTimeActivity refill its state from the
                    // response, then empties the adapter and its selection before initData
                    // rebuilds every row. The price is reset to zero selections.
                    SelectFirstTimeFragment.cardMap.clear();
                    SelectDateTimeActivity.setReservedTime(orderCounselingsBean);
                    adapter.getDataList().clear();
                    adapter.clearItems();
                    adapter.clearAllSelect();
                    initData();
                    setPrice(0, 0.00f);
                    adapter.notifyDataSetChanged();
                }
            }
            break;
            // Second step of a chain: store the coupon info, drop any chosen coupons, and request
            // the consultant's counseling times (NET_TAG_GET_DATA_TIME) when a consultant ID is
            // known.
            case NET_TAG_GET_DATE_COUPON:
                if (SelectDateTimeActivity.consultantExpertsBean != null &&
                        SelectDateTimeActivity.consultantExpertsBean.getData() != null &&
                        SelectDateTimeActivity.consultantExpertsBean.getData().getId() != null) {
                    getAsync(JDXLClient.API_ORDER_COUNSELING, new String[]{"order_counseling[to_user_id]"}
                            , new String[]{SelectDateTimeActivity.consultantExpertsBean.getData().getId()}, NET_TAG_GET_DATA_TIME, false);
                }
                SelectDateTimeActivity.couponInfoBean = JSON.parseObject(data.toString(), CouponInfoBean.class);
                couponMap.clear();
                break;

            // First step of the chain: store the consultant, then request the coupon data handled
            // under NET_TAG_GET_DATE_COUPON.
            case NET_TAG_GET_DATE_INFO:
                SelectDateTimeActivity.consultantExpertsBean = JSON.parseObject(data.toString(), ConsultantExpertsBean.class);
                if (SelectDateTimeActivity.consultantExpertsBean != null) {
                    getAsync(JDXLClient.API_ORDER_CORDER_COUNSELING, null, null, NET_TAG_GET_DATE_COUPON, false);
                }
                break;

        }

    }

    /**
     * Clears both static maps before navigating. A recharge_id of 0 means no payment screen: the
     * server's detail text is shown as a toast and a web page opens, either the returned
     * recharge_path or "/orders" when that path is empty. Any other ID is handed to
     * PaymentActivity as the string extra PAYMENT_ID.
     */
    private void openPaymentDetailActivity(CreateOrderBean dataBeanRenew) {
        if (dataBeanRenew != null) {
            FinishActEvent event = new FinishActEvent();
            editDataMap.clear();
            couponMap.clear();
            if (dataBeanRenew.getData().getRecharge_id() == 0) {
                if (!TextUtils.isEmpty(dataBeanRenew.getData().getDetail())) {
                    JDXLToastUtils.showLongToast(dataBeanRenew.getData().getDetail());
                }
                if (TextUtils.isEmpty(dataBeanRenew.getData().getRecharge_path())) {
                    // The event carries a path only in the "/orders" case; in every other case
                    // FinishActEvent is posted without one.
                    event.setPath("/orders");
                    openWebDetail("/orders");
                } else if (dataBeanRenew.getData() != null) {
                    openWebDetail(dataBeanRenew.getData().getRecharge_path());
                }
            } else {
                openActivity(PaymentActivity.class,
                        new String[]{"PAYMENT_ID"},
                        new String[]{String.valueOf(dataBeanRenew.getData().getRecharge_id())},
                        4194304);
            }
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void error(Object data, int errorTag) {
        // Every failed request shows the server's error detail. Only coupon checks get extra
        // handling: a CouponDialogEvent with success false, carrying the error bean when it could
        // be parsed.
        ErrorBean errorsBean = JSON.parseObject(data.toString(), ErrorBean.class);
        if (errorsBean != null) {
            JDXLSnackbarUtils.showSnackBarLong(tvPrice, errorsBean.getErrors().getDetail());
        }

        switch (errorTag) {

            case NET_TAG_GET_COUPON: {
                CouponDialogEvent couponDialogEvent = new CouponDialogEvent();
                couponDialogEvent.setSuccess(false);
                if (errorsBean != null) {
                    couponDialogEvent.setErrorBean(errorsBean);
                }
                EventBus.getDefault().post(couponDialogEvent);
            }
            break;
        }
    }

    @OnClick({R.id.tv_confirm_order_bt, R.id.tv_services})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_order_bt:
                // In reserved mode at least one time row must be checked; otherwise a snackbar
                // asks the user to choose a time slot.
                if (isReserved) {
                    if (adapter.getMultiSelectPositions().size() > 0) {
                        createOrderRenew();
                    } else {
                        JDXLSnackbarUtils.showSnackBarLong(recyclerView, "请选择预约时间段");
                    }
                } else {
                    if (orderCounselingsBean == null) {
                        createOrder();
                    } else {
                        createOrderRenew();
                    }
                }
                break;
            case R.id.tv_services:
                openWebDetail("/feedbacks");
                break;
        }
    }

    /**
     * desc: 生成订单
     * order_counseling[orderable_id]    预约时间的 ID
     * order_counseling[counseling_type] 咨询类型
     * order_counseling[promo_code_token] 优惠码Token
     * order_counseling[form_respondent][respondent][key] 表单填写内容
     */
    private void createOrder() {
        Map<String, String> map = new HashMap<>();
        if (SelectDateTimeActivity.consultantExpertsBean != null &&
                SelectDateTimeActivity.consultantExpertsBean.getData() != null) {
            map.put("order_counseling[to_user_id]", SelectDateTimeActivity.consultantExpertsBean.getData().getId());
        }

        map.put("order_counseling[orderable_id]", dateBean.getCalendarTimeBean().getTimesBean().getId());
        // The counseling type is sent one lower than its value; int subtraction happens before
        // string concatenation, so a value of 2 becomes "1".
        map.put("order_counseling[counseling_type]", dateBean.getCalendarTimeBean().getCounselingTypesBean().getValue() - 1 + "");
        for (String key : editDataMap.keySet()) {
            map.put("order_counseling[form_respondent][respondent][" + key + "][]", editDataMap.get(key));
        }
        // Every coupon writes the same map key, so only the token from the last entry visited is
        // sent.
        if (couponMap.size() > 0) {
            for (ConfirmOrderBean couponInfoItemBean : couponMap.values()) {
                map.put("order_counseling[promo_code_token]", couponInfoItemBean.getCouponInfoBean().getDataBean().getAttributes().getToken());
            }
        }
        postAsync(JDXLClient.API_ORDER_ORDER_COUNSELINGS, map, NET_TAG_CREATE_ORDER, true);
    }

    /**
     * desc: 重新选择预约时间生成订单
     * next_reservation_time_ids 重新选择预约时间
     * promo_code_tokens         优惠码Token
     */
    private void createOrderRenew() {
        // Two parallel lists are used instead of a Map because the keys repeat in array form
        // (next_reservation_time_ids[], promo_code_tokens[]). Example: two checked times, with a
        // coupon only on the first, give the keys ids[], tokens[], ids[].
        List<String> mapKey = new ArrayList<>();
        List<String> mapValue = new ArrayList<>();
        if (isReserved) {
            for (int i : adapter.getMultiSelectPositions()) {
                if (((ConfirmOrderBean) adapter.getDataList().get(i)).getViewType() == 2) {
                    if (adapter.isSelected(i)) {
                        mapKey.add("next_reservation_time_ids[]");
                        mapValue.add(((ConfirmOrderBean) adapter.getDataList().get(i)).getCalendarTimeBean().getTimesBean().getId());
                        // A token is added only when couponMap has an entry for this row's time
                        // ID, but the token itself is read from the row's own coupon bean.
                        if (couponMap.get(adapter.getItemData(i).getCalendarTimeBean().getTimesBean().getId()) != null) {
                            mapKey.add("promo_code_tokens[]");
                            mapValue.add(adapter.getItemData(i).getCouponInfoBean().getDataBean().getAttributes().getToken());
                        }
                    }
                }
            }
        } else {
            // In non-reserved mode every card time is sent, along with every token in couponMap.
            for (CalendarTimeBean calendarTimeBean : SelectFirstTimeFragment.cardMap.values()) {
                mapKey.add("next_reservation_time_ids[]");
                mapValue.add(calendarTimeBean.getTimesBean().getId());
            }

            if (couponMap.size() > 0) {
                for (ConfirmOrderBean couponInfoBean : couponMap.values()) {
                    mapKey.add("promo_code_tokens[]");
                    mapValue.add(couponInfoBean.getCouponInfoBean().getDataBean().getAttributes().getToken());
                }
            }
        }
        String[] keys = new String[mapKey.size()];
        String[] value = new String[mapKey.size()];
        for (int i = 0; i < mapKey.size(); i++) {
            keys[i] = mapKey.get(i);
            value[i] = mapValue.get(i);
        }
        postAsync(JDXLClient.API_ORDER_ORDER_COUNSELINGS_RENEW, keys, value, NET_TAG_CREATE_ORDER_RENEW, true);
    }

    @Subscribe
    public void onEventCheckDateTime(OrderCheckDateTimeEvent event) {
        float price = 0.00f;
        if (adapter.getMultiSelectPositions().size() > 0) {
            for (int i : adapter.getMultiSelectPositions()) {
                price += couponPrice(adapter.getItemData(i).getCouponInfoBean());
            }
            setPrice(adapter.getMultiSelectPositions().size(), price);
        } else {
            setPrice(0, 0.00f);
        }
    }

    @Subscribe
    public void onEvent(CouponSelectEvent event) {
        // In reserved mode a selected row's coupon counts only if couponMap holds its time ID.
        // With nothing selected the label is left unchanged.
        if (isReserved) {
            float price1 = 0.00f;
            if (adapter.getMultiSelectPositions().size() > 0) {
                for (int i : adapter.getMultiSelectPositions()) {
                    if (adapter.getItemData(i).getCalendarTimeBean() != null &&
                            couponMap.get(adapter.getItemData(i).getCalendarTimeBean().getTimesBean().getId()) != null) {
                        price1 += couponPrice(adapter.getItemData(i).getCouponInfoBean());
                    }
                }
                setPrice(adapter.getMultiSelectPositions().size(), price1);
            }
        } else {
            // In non-reserved mode every stored coupon is deducted. The size of 0 passed here is
            // ignored, because setPrice's non-reserved branch multiplies by cardMap.size().
            float price = 0.00f;
            for (String key : couponMap.keySet()) {
                price += couponPrice(couponMap.get(key).getCouponInfoBean());
            }
            setPrice(0, price);
        }
    }

    @Subscribe
    public void onExpandMoreTimesEvent(ExpandMoreTimesEvent expandMoreTimesEvent) {
        expandRestTime();
    }

    /**
     * Returns the amount a coupon takes off one session. Discount type 0 uses the coupon price as
     * the amount off; any other type treats the coupon price as what is paid. Example: price_f 200
     * and coupon price 150 give a deduction of 50. A null coupon gives 0.
     */
    private float couponPrice(CouponBean couponBean) {
        float price = 0.00f;
        if (couponBean != null) {
            if (couponBean.getDataBean().getAttributes().getDiscount_type() == 0) {
                price += couponBean.getDataBean().getAttributes().getPrice();
            } else {
                if (SelectDateTimeActivity.consultantExpertsBean.getData() != null &&
                        SelectDateTimeActivity.consultantExpertsBean.getData().getAttributes() != null) {
                    price += (SelectDateTimeActivity.consultantExpertsBean.getData().getAttributes().getPrice_f() -
                            couponBean.getDataBean().getAttributes().getPrice());
                }
            }
        }
        return price;
    }

    /**
     * Total = price_f × session count − deductions, floored at 0. Example: price_f 100, 2 sessions
     * and 30 off give 170, and "##.##" formats it as "170" (99.5 would show as "99.5"). It does
     * nothing when the consultant data is null.
     */
    private void setPrice(int size, float price) {
        if (SelectDateTimeActivity.consultantExpertsBean.getData() == null) return;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        String text = "";
        if (SelectDateTimeActivity.consultantExpertsBean.getData().getAttributes() != null && isReserved) {
            text = decimalFormat.format(SelectDateTimeActivity.consultantExpertsBean.getData().getAttributes().getPrice_f() * size - price < 0.00f ? 0.00f :
                    SelectDateTimeActivity.consultantExpertsBean.getData().getAttributes().getPrice_f() * size - price);
            text = getResources().getString(R.string.tv_order_price_yuan_xy, text);

        } else {
            text = decimalFormat.format(SelectDateTimeActivity.consultantExpertsBean.getData().getAttributes().getPrice_f() * SelectFirstTimeFragment.cardMap.size() - price < 0.00f ? 0.00f :
                    SelectDateTimeActivity.consultantExpertsBean.getData().getAttributes().getPrice_f() * SelectFirstTimeFragment.cardMap.size() - price);
            text = getResources().getString(R.string.tv_order_price_yuan, text);

        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_666666));
        ForegroundColorSpan fcsOrege = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
        // The first two characters get one color and the range up to, but not including, the last
        // character gets the accent color, so the formatted text must be at least three characters
        // long.
        ssb.setSpan(fcsRed, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(fcsOrege, 2, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(ssb);
    }

    private void showBackDialog() {

        // Confirming posts FinishActEvent and closes this screen. Closing the dialog leaves
        // everything as it was.
        DialogMessage.getInstance().showCouponDialog(this, new DialogMessage.OnClickDialog() {
            @Override
            public void onClickOk() {
                EventBus.getDefault().post(new FinishActEvent());
                finish();
            }

            @Override
            public void onClickClose() {
            }
        }, null, getResources().getString(R.string.tv_appointment_dialog_message)
                , getResources().getString(R.string.tv_cancel), getResources().getString(R.string.tv_ok));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKey;
        // Only the first press of back is intercepted and consumed. Repeats and other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showBackDialog();
            isKey = true;
        } else {
            isKey = super.onKeyDown(keyCode, event);
        }
        return isKey;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsUtils.trackAppViewScreen(this, getResources().getString(R.string.tv_order_title));
    }

    /**
     * 校验优惠券: 以 token 和 discountable=OrderCounseling 请求校验接口.
     */
    @Subscribe
    public void onEvent(CouponDialogEvent event) {
        // This class also posts CouponDialogEvent itself after a check succeeds or fails, and such
        // events would also reach this handler. Only events with a non-empty token start a check
        // request.
        if (!TextUtils.isEmpty(event.getToken())) {
            getAsync(JDXLClient.API_PROMO_CODES_CHECK, new String[]{"token", "discountable"}
                    , new String[]{event.getToken(), "OrderCounseling"}, NET_TAG_GET_COUPON, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static coupon state and mode so that the next confirmation screen starts with
        // no coupons and in non-reserved mode. editDataMap is not cleared here.
        couponMap.clear();
        isReserved = false;
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }
}
