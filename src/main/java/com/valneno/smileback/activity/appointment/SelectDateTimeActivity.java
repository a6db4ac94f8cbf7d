/*
 * Drives the first step of booking a counseling session through a chain of requests whose replies
 * all arrive in succeed, told apart by tag. The counselor lookup in init starts the chain. Its
 * reply triggers order validation and a coupon fetch. The validation reply then either goes
 * straight to confirmation when reserved times already exist, or fetches bookable times for the
 * calendar fragment. Results are kept in static fields and in the fragment's static card map, and
 * onDestroy clears only the calendar and card-map state. Failures go to error, which can show a
 * tappable retry view.
 */
package com.valneno.smileback.activity.appointment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.base.branchz.BaseBranchActivity;
import com.valneno.smileback.bean.CalendarTimeBean;
import com.valneno.smileback.bean.ConsultantExpertsBean;
import com.valneno.smileback.bean.CouponInfoBean;
import com.valneno.smileback.bean.DateTimeBean;
import com.valneno.smileback.bean.ErrorBean;
import com.valneno.smileback.bean.OrderCounselingsBean;
import com.valneno.smileback.event.appointment.FinishActEvent;
import com.valneno.smileback.fragment.appointment.SelectFirstTimeFragment;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLSnackbarUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.appointment.CalendarPageView;

import org.greenrobot.eventbus.Subscribe;

public class SelectDateTimeActivity extends BaseBranchActivity {

    public static final String INTENT_ACTION_USER_ID = "INTENT_ACTION_USER_ID";
    public static final String INTENT_ACTION_ORDERABLE_ID = "INTENT_ACTION_ORDERABLE_ID";

    /**
     * These static fields are filled from the counselor and coupon replies in succeed and outlive
     * this activity instance.
     */
    public static ConsultantExpertsBean consultantExpertsBean; // 专家个人信息
    public static CouponInfoBean couponInfoBean;// 优惠券集合
    /**
     * Holds the parsed order-validation reply. The reservation-times handler needs it non-null,
     * and that holds because the times request is only sent after this field is set.
     */
    OrderCounselingsBean bean;

    /**
     * Counselor user id from the launching intent. If the extra is absent it stays null, and
     * string concatenation then appends the text null to the lookup path.
     */
    String toUserID;
    /**
     * Optional order id. When it is empty, the validation request leaves out the orderable_id
     * parameter.
     */
    String orderID;

    @BindView(R.id.layout_empty)
    View viewEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    SelectFirstTimeFragment selectFirstTimeFragment;

    /**
     * Set from the validation reply only when no reserved times exist, as BASE_API followed by the
     * reply's applying-form path.
     */
    public static String applyingFormPath;
    /**
     * Request tags passed to getAsync come back as NET_CODE in succeed and error, which switch on
     * them.
     */
    private final int NET_TAG_GET_DATE = 1001;
    private final int NET_TAG_GET_DATE_TIME = 1002;
    private final int NET_TAG_GET_DATE_COUPON = 1003;
    private final int NET_TAG_GET_DATE_INFO = 1004;

    @Override
    public String getUrl() {
        return "https://www.counsel-app.example/order_counselings/new";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_first_time;
    }

    @Override
    protected void init() {

        // Extras may be missing, in which case both ids stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            toUserID = extras.getString(INTENT_ACTION_USER_ID);
            orderID = extras.getString(INTENT_ACTION_ORDERABLE_ID);
        }

        isShowBack(true);
        setBackListener(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.tv_appointment_title));
        }

        // The calendar fragment is declared in the layout, so it is looked up rather than created.
        // succeed fills its calendar view later.
        selectFirstTimeFragment = (SelectFirstTimeFragment) getFragmentManager().findFragmentById(R.id.fragment_date);

        // 获取咨询师信息
        getAsync(JDXLClient.API_GET_EXPERTS_SEARCH + "/" + toUserID, null, null, NET_TAG_GET_DATE_INFO, true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbat_menu, menu);
        initMessageMenu(menu, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void succeed(Object success, int NET_CODE) {
        // Each case handles one stage of the chain. The validation and coupon requests are sent
        // back to back, and their cases do not depend on each other.
        switch (NET_CODE) {
            case NET_TAG_GET_DATE:// 验证订单，通过后获取可预约时间
                bean = JSON.parseObject(success.toString(), OrderCounselingsBean.class);
                // setReservedTime returns true only for a non-first-time order with at least one
                // reserved time, after it has filled the card map. In every other case the
                // bookable times for the order's counseling type are requested instead.
                if (setReservedTime(bean)) {
                    // ReservedTime非空，确认预约
                    openActivity(ConfirmOrderActivity.class);
                } else {
                    applyingFormPath = JDXLClient.BASE_API + bean.getData().getAttributes().getApplying_form_path();
                    // The appended filter begins with an ampersand, so the reservation path from
                    // the reply is joined as if it already held a query string. The type id is the
                    // order's counseling type.
                    getAsync(JDXLClient.BASE_API + bean.getData().getAttributes().getReservation_times_path() +
                                    "&filter[type_id]=" + bean.getData().getAttributes().getCounseling_type()
                            , null, null, NET_TAG_GET_DATE_TIME, true);
                }
                break;
            case NET_TAG_GET_DATE_TIME:// 获取可预约时间
                DateTimeBean dateTimeBean = JSON.parseObject(success.toString(), DateTimeBean.class);
                if (bean != null && dateTimeBean != null) {
                    // An empty times list closes the screen with a toast, because there is nothing
                    // to pick.
                    if (dateTimeBean.getData().getAttributes().getTimes().size() > 0) {
                        selectFirstTimeFragment.calendarView.initData(bean, dateTimeBean);
                        selectFirstTimeFragment.initType(bean);
                    } else {
                        JDXLToastUtils.showShortToast(getResources().getString(R.string.tv_date_no_time_toast));
                        finish();
                    }
                }
                // Hides an earlier error or retry view once times arrive, including after a
                // successful retry.
                if (viewEmpty != null && viewEmpty.getVisibility() == View.VISIBLE) {
                    viewEmpty.setVisibility(View.GONE);
                }
                break;
            case NET_TAG_GET_DATE_COUPON:// 获取用户可用的优惠券列表
                couponInfoBean = JSON.parseObject(success.toString(), CouponInfoBean.class);
                break;
            case NET_TAG_GET_DATE_INFO:// 获取咨询师信息
                consultantExpertsBean = JSON.parseObject(success.toString(), ConsultantExpertsBean.class);
                // Validation and the coupon fetch start only when the counselor reply has data.
                // Otherwise the chain stops here without any message.
                if (consultantExpertsBean != null && consultantExpertsBean.getData() != null) {
                    // Both variants use the NET_TAG_GET_DATE tag. Only the second one adds
                    // orderable_id.
                    if (TextUtils.isEmpty(orderID)) {// 验证订单有效性
                        getAsync(JDXLClient.API_ORDER_COUNSELING, new String[]{"order_counseling[to_user_id]"},
                                new String[]{consultantExpertsBean.getData().getId()}, NET_TAG_GET_DATE, true);
                    } else {
                        getAsync(JDXLClient.API_ORDER_COUNSELING, new String[]{"order_counseling[to_user_id]", "order_counseling[orderable_id]"},
                                new String[]{consultantExpertsBean.getData().getId(), orderID}, NET_TAG_GET_DATE, true);
                    }

                    getAsync(JDXLClient.API_ORDER_CORDER_COUNSELING, null, null, NET_TAG_GET_DATE_COUPON, true);// 获取优惠券
                }
                break;
        }

    }

    @Override
    public void error(Object error, int NET_CODE) {
        // A null parse result is treated as a network failure and gets the retry view.
        ErrorBean errorsBean = JSON.parseObject(error.toString(), ErrorBean.class);
        if (errorsBean != null) {
            // Error code 100 or 301 with a non-empty path closes the screen. The detail handling
            // below still runs for the same error.
            if (errorsBean.getErrors() != null
                    && (errorsBean.getErrors().getCode() == 100 || errorsBean.getErrors().getCode() == 301)
                    && !TextUtils.isEmpty(errorsBean.getErrors().getPath())) {
                //验证失败，当前页面跳转了就关闭上个页面
                finish();
            }
            // A server detail message is shown as a snackbar, as empty-view text and as a toast.
            // The empty text is disabled, so no retry is offered for server-reported errors.
            if (errorsBean.getErrors() != null && !TextUtils.isEmpty(errorsBean.getErrors().getDetail())) {
                JDXLSnackbarUtils.showSnackBarLong(tvEmpty, errorsBean.getErrors().getDetail());
                tvEmpty.setText(errorsBean.getErrors().getDetail());
                viewEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setEnabled(false);
                JDXLToastUtils.showLongToast(errorsBean.getErrors().getDetail());
            }
        } else {
            // Only this branch enables taps on the empty text, which lead to onClickEmpty.
            tvEmpty.setText(getString(R.string.net_request_onClick));
            viewEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setEnabled(true);
            JDXLToastUtils.showLongToast(getResources().getString(R.string.net_request_failure));
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static calendar state and the reserved-time card map, so a later booking does
        // not see this session's entries.
        super.onDestroy();
        CalendarPageView.tempCalendar = null;
        SelectFirstTimeFragment.cardMap.clear();
    }

    @Subscribe
    public void onEventFinish(FinishActEvent finishActEvent) {
        // Closes this screen whenever a FinishActEvent is delivered.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a screen view under the appointment title each time the screen resumes.
        SensorsUtils.trackAppViewScreen(this, getResources().getString(R.string.tv_appointment_title));
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_empty})
    public void onClickEmpty() {
        // Retries by restarting the whole chain from the counselor lookup, not just the request
        // that failed.
        getAsync(JDXLClient.API_GET_EXPERTS_SEARCH + "/" + toUserID, null, null, NET_TAG_GET_DATE_INFO, true);
    }


    /**
     * For an order that is not first-time and has reserved times, this puts one card per reserved
     * time into SelectFirstTimeFragment.cardMap, keyed by that time's id, and returns true.
     * ConfirmOrderActivity.isReserved is set only in the two non-first-time branches; for a null
     * or first-time order it is left unchanged.
     */
    public static boolean setReservedTime(final OrderCounselingsBean bean) {

        if (bean != null && !bean.getData().getAttributes().isFirst_time()) {
            if (bean.getData().getAttributes().getReserved_reservation_times().size() > 0) {

                for (int i = 0; i < bean.getData().getAttributes().getReserved_reservation_times().size(); i++) {
                    CalendarTimeBean timeBean = new CalendarTimeBean();
                    DateTimeBean.DataBean.AttributesBean.TimesBean timesBean = new DateTimeBean.DataBean.AttributesBean.TimesBean();
                    timesBean.setTimes(bean.getData().getAttributes().getReserved_reservation_times());
                    timeBean.setTimesBean(bean.getData().getAttributes().getReserved_reservation_times().get(i));

                    // 咨询类型
                    OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean cb = bean.getData().getAttributes().getCounseling_types()
                            .get(bean.getData().getAttributes().getCounseling_type() - 1);
                    // counseling_type counts from 1, so a type of 2 selects index 1 of the
                    // counseling types list. Every card in the loop gets the same type.
                    timeBean.setCounselingTypesBean(cb);

                    // Reserved times that share an id overwrite each other, so the map holds one
                    // card per distinct id.
                    SelectFirstTimeFragment.cardMap.put(bean.getData().getAttributes().getReserved_reservation_times().get(i).getId(), timeBean);
                }
                ConfirmOrderActivity.isReserved = true;
                return true;

            } else {
                ConfirmOrderActivity.isReserved = false;
                return false;
            }
        } else {
            return false;
        }
    }
}
