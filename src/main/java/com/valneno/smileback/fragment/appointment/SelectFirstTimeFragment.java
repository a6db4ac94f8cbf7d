/*
 * Lets the user collect appointment time slots picked on a calendar into a cart-style list and
 * then continue to booking. Selection events from the calendar arrive over EventBus and add or
 * remove entries in both the list adapter and the static cardMap. When a slot is added, a copy of
 * its label flies along a curve to the cart icon. Removal events from the list unmark the calendar
 * day once no other chosen slot falls on that date. The attributes' first-time flag switches
 * between two modes: one slot with a counseling type that leads to a form screen, or several slots
 * that lead to order confirmation.
 */
package com.valneno.smileback.fragment.appointment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.appointment.ConfirmOrderActivity;
import com.valneno.smileback.activity.appointment.CreateFormsActivity;
import com.valneno.smileback.activity.appointment.SelectDateTimeActivity;
import com.valneno.smileback.adapter.appointment.SelectTimeAdapter;
import com.valneno.smileback.base.branchz.BaseBranchFragment;
import com.valneno.smileback.bean.CalendarCardBean;
import com.valneno.smileback.bean.CalendarTimeBean;
import com.valneno.smileback.bean.DateTimeBean;
import com.valneno.smileback.bean.OrderCounselingsBean;
import com.valneno.smileback.event.appointment.CalendarCardUpDataEvent;
import com.valneno.smileback.event.appointment.CalendarTimeEvent;
import com.valneno.smileback.event.appointment.CalendarTypeEvent;
import com.valneno.smileback.utils.AnimationUtils;
import com.valneno.smileback.utils.JDXLSnackbarUtils;
import com.valneno.smileback.utils.TimeUtils;
import com.valneno.smileback.views.appointment.CalendarPageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectFirstTimeFragment extends BaseBranchFragment {

    /**
     * Slides layoutCardList up or down together with the backblack view; showAnimation assigns
     * both target views before each use.
     */
    AnimationUtils animationUtils = new AnimationUtils();
    @BindView(R.id.layout_card_recyclerview)
    public View layoutCardList;
    @BindView(R.id.backblack)
    View backblack;
    @BindView(R.id.calend_view)
    public CalendarPageView calendarView;
    @BindView(R.id.view_layout)
    FrameLayout rootView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.card_layout)
    View cardView;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.clear_all)
    TextView tvClearAll;
    @BindView(R.id.card_recyclerview)
    RecyclerView recyclerViewCard;
    SelectTimeAdapter adapter;

    //用于存放选择的时间------------------------------
    public static Map<Integer, CalendarTimeBean> cardMap = new LinkedHashMap<>();
    private float mCurrentPosition[] = new float[2];  // 当前位置
    /**
     * Measures the curve built in addCart; it is replaced on every add and read by that
     * animation's update listener.
     */
    private PathMeasure mPathMeasure;
    /**
     * Counseling type for first-time bookings. onEventType sets it; otherwise the first added slot
     * defaults it to the first type in the calendar data, and later cardMap entries reuse it.
     */
    OrderCounselingsBean.DataBean.AttributesBean.CounselingTypesBean counselingTypesBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selectfirst_time;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        initCardList();
    }

    /**
     * In first-time mode only the type label is shown and tvCount is left unchanged; otherwise the
     * type label is hidden and the count hint is shown instead.
     */
    public void initType(OrderCounselingsBean bean) {
        tvType.setVisibility(bean.getData().getAttributes().isFirst_time() ? View.VISIBLE : View.GONE);
        if (!bean.getData().getAttributes().isFirst_time()) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(R.string.tv_appointment_check_hint);
        }

    }

    @Override
    public void succeed(Object objects, int tag) {

    }

    @Override
    public void error(Object errors, int tag) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //初始化购物车列表
    private void initCardList() {
        adapter = new SelectTimeAdapter(mActivity);
        recyclerViewCard.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewCard.setAdapter(adapter);
    }


    /**
     * Toggles the cart list. It does nothing until the calendar data is loaded, in first-time
     * mode, or while the list is empty.
     */
    @OnClick({R.id.layout_count_and_type, R.id.img_card})
    public void showCartList() {
        if (calendarView.bean == null || calendarView.bean.getData() == null) return;
        if (!calendarView.bean.getData().getAttributes().isFirst_time() && adapter.getDataList().size() > 0)
            showAnimation();
    }

    //通知
    @Subscribe
    public void onEvent(CalendarTimeEvent calendarTimeEvent) {

        // A checked slot makes the cart visible, starts the fly-in animation, adds a list row and
        // stores a cardMap entry; an unchecked slot only removes them.
        if (calendarTimeEvent.isCheckTime()) {
            if (cardView.getVisibility() != View.VISIBLE) cardView.setVisibility(View.VISIBLE);
            addCart(calendarTimeEvent.getStartXY(), calendarTimeEvent.getViews());
            CalendarCardBean bean = new CalendarCardBean();
            bean.setTimesBean(calendarTimeEvent.getCalendarTimeBean().getTimesBean());
            bean.setPosition(calendarTimeEvent.getPosition());
            bean.setPositionTime(calendarTimeEvent.getCalendarTimeBean().getPosition());
            // When the time bean is flagged first-time the list is emptied first, so it holds only
            // this slot.
            if (calendarTimeEvent.getCalendarTimeBean().isFirstTime()) {
                adapter.clearItems();
                adapter.addItem(bean);
            } else adapter.addItem(bean);
            //type选中首条
            CalendarTimeBean calendarTimeBean = new CalendarTimeBean();
            calendarTimeBean.setPosition(calendarTimeEvent.getCalendarTimeBean().getPosition());
            calendarTimeBean.setTimesBean(calendarTimeEvent.getCalendarTimeBean().getTimesBean());
            // The date is stored as yyyy-MM-dd so that updateDate can match other slots on the
            // same day.
            calendarTimeBean.setDate(TimeUtils.toLocalTime(String.valueOf(calendarTimeEvent.getCalendarTimeBean().
                    getTimesBean().getStarted_at()), "yyyy-MM-dd"));
            // In first-time mode each entry carries a counseling type; the default is looked up
            // once and cached in counselingTypesBean.
            if (calendarView.bean.getData().getAttributes().isFirst_time()) {
                if (counselingTypesBean != null)
                    calendarTimeBean.setCounselingTypesBean(counselingTypesBean);
                else {
                    counselingTypesBean = calendarView.bean.getData().getAttributes().getCounseling_types().get(0);
                    calendarTimeBean.setCounselingTypesBean(counselingTypesBean);
                }
            }
            // Entries are keyed by slot id, so picking the same slot again replaces its entry
            // instead of adding a second one.
            cardMap.put(Integer.valueOf(calendarTimeEvent.getCalendarTimeBean().getTimesBean().getId()), calendarTimeBean);
        } else {
            //移除对应item
            delCardItem(calendarTimeEvent.getCalendarTimeBean().getTimesBean());
        }
    }

    //通知刷新数据
    @Subscribe
    public void onEvent(CalendarCardUpDataEvent calendarCardUpDataEvent) {
        //删除item
        delCardItem(calendarCardUpDataEvent.getCalendarCardBean().getTimesBean());
        //更新日历上的item
        updateDate(calendarCardUpDataEvent);
    }

    //移除对应item
    private void delCardItem(DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans timesBeans) {
        // Removes each list row whose slot id matches, dropping the cardMap entry and refreshing
        // the count text for every match.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            if (adapter.getItemData(i).getTimesBean().getId().equals(timesBeans.getId())) {
                cardMap.remove(Integer.valueOf(timesBeans.getId()));
                adapter.removeItem(i);
                setCardCount();
            }
        }
    }

    /**
     * Unmarks the calendar day of the removed slot when no remaining cardMap entry shares its
     * date. It relies on delCardItem having run first, so the removed slot is no longer in the
     * map. With two slots on one date, removing one leaves a match and the day stays marked;
     * removing the second unmarks it.
     */
    private void updateDate(CalendarCardUpDataEvent calendarCardUpDataEvent) {
        // An empty cart also collapses the list.
        String date = TimeUtils.toLocalTime(String.valueOf(calendarCardUpDataEvent.getCalendarCardBean().
                getTimesBean().getStarted_at()), "yyyy-MM-dd");
        List<String> datelist = new ArrayList<>();
        for (CalendarTimeBean timeBean : cardMap.values()) {
            if (timeBean.getDate().equals(date)) {
                datelist.add(date);
                break;
            }
        }
        // The day is found by the calendar position saved in the CalendarCardBean when the slot
        // was added.
        if (datelist.size() == 0) {
            calendarView.dadeAdapter.getItemData(calendarCardUpDataEvent.getCalendarCardBean
                    ().getPosition()).setAlreadayDay(false);
            calendarView.dadeAdapter.notifyItemChanged(calendarCardUpDataEvent.getCalendarCardBean().getPosition());
        }
        if (cardMap.size() == 0) hideAnimation();
    }

    @Subscribe
    public void onEventType(CalendarTypeEvent calendarTypeEvent) {
        // Only the most recently added cardMap entry receives the new type; the label always shows
        // it.
        counselingTypesBean = calendarTypeEvent.getCounselingTypesBean();
        if (calendarView.bean.getData().getAttributes().isFirst_time() &&
                cardMap.size() > 0) {
            int cardKey = 0;
            // LinkedHashMap iterates in insertion order, so after the loop cardKey is the last key
            // added. For example, keys 12, 7 and 30 leave 30.
            for (Integer key : cardMap.keySet()) {
                cardKey = key;
            }
            if (cardMap.get(cardKey) != null)
                cardMap.get(cardKey).setCounselingTypesBean(counselingTypesBean);
        }
        tvType.setText(calendarTypeEvent.getCounselingTypesBean().getName());
    }

    //加入购物车动画
    private void addCart(int startXY[], final TextView views) {
        //首先生成一个新的view
        final TextView goods = new TextView(mActivity);
        // A copy of the tapped slot's label is added to rootView to act as the flying marker.
        goods.setText(views.getText().toString());
        if (Build.VERSION.SDK_INT >= 21) goods.setElevation(15);
        goods.setTextColor(mActivity.getResources().getColor(R.color.colorAccent));
        goods.setBackground(mActivity.getResources().getDrawable(R.drawable.round_filet_green));
        goods.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.addView(goods, params);
        //确定它的位置
        //终点的坐标
        int[] endLoc = new int[2];
        // The end point is taken from the cart icon's position on screen.
        imgCard.getLocationOnScreen(endLoc);
        //起点
        float startX = startXY[0] + views.getWidth()/3;
        // The start point adds a third of the source width and subtracts 200 plus a fifth of its
        // height, using integer division. For example, startXY (300, 900) with a 90x50 view gives
        // (330, 690).
        float startY = startXY[1] - 200 - views.getHeight()/5;


        //终点
        float endX = endLoc[0] + imgCard.getWidth()/5;
        float endY = endLoc[1] - 200 - imgCard.getHeight()/2;
        //二阶贝塞尔曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the marker leaves
        // horizontally and then curves toward the icon.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        mPathMeasure = new PathMeasure(path, false);

        //属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // Animates the distance along the curve from 0 to its full length over 500 ms at a
        // constant rate.
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {


            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a distance along the curve, not a fraction. getPosTan
                // turns it into the point used as the marker's translation.
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动到当前点
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        valueAnimator.start();


        // The listener is added after start() but before the animation can end, so the end
        // callback still fires.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the marker is posted to run after this callback returns rather than
                // inside it. The count text changes only when the flight ends.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //动画结束，移除view
                        rootView.removeView(goods);
                    }
                });
                setCardCount();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cardMap and tempCalendar are static and are reset here; otherwise the next fragment
        // instance would start with this one's selections.
        cardMap.clear();
        CalendarPageView.tempCalendar = null;
    }

    //刷新文本
    private void setCardCount() {
        // With an empty list, the hint is shown (hidden in first-time mode) together with the
        // plain icon. Otherwise first-time mode shows the adapter's selectContext text, and
        // multi-slot mode fills the hint with the row count, so 3 rows insert "3".
        if (adapter.getDataList().size() == 0) {
            tvCount.setVisibility(calendarView.bean.getData().getAttributes().isFirst_time() ? View.GONE : View.VISIBLE);
            tvCount.setText(getResources().getString(R.string.tv_appointment_check_hint));
            imgCard.setImageResource(R.drawable.order_calendar_circle);
        } else {
            if (calendarView.bean.getData().getAttributes().isFirst_time()) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(SelectTimeAdapter.selectContext);
                imgCard.setImageResource(R.drawable.order_calendar_circle_selected);
            } else {
                tvCount.setText(getResources().getString(R.string.tv_appointment_check_hint_alreaday, String.valueOf(adapter.getDataList().size())));
                imgCard.setImageResource(R.drawable.order_calendar_circle_selected);
            }

        }
    }


    /**
     * Opens the list when it is INVISIBLE and closes it in any other state.
     */
    private void showAnimation() {
        animationUtils.backView = backblack;
        animationUtils.listView = layoutCardList;
        //列表不可见时弹出，否则收起
        if (animationUtils.listView.getVisibility() == View.INVISIBLE) {
            //上升移动
            animationUtils.showWhatUp();
        } else {
            //下降移动
            animationUtils.hideWhatDown();
        }
    }


    public void hideAnimation() {
        // Acts only on a visible list, so calling it when the list is already hidden does nothing.
        if (layoutCardList.getVisibility() == View.VISIBLE) {
            animationUtils.hideWhatDown();
        }
    }




    @OnClick(R.id.backblack)
    public void onClickBlack() {
        hideAnimation();

    }

    //清除所有项
    @OnClick(R.id.clear_all)
    public void onClearAll() {
        // The adapter is emptied before setCardCount so the empty-state text and icon appear. The
        // calendar's time and date selections are then cleared to match.
        adapter.clearItems();
        hideAnimation();
        setCardCount();
        cardMap.clear();
        //clear当前选中项
        calendarView.timeAdapter.clearAllSelect();
        //clear对应的日历选中日
        for (int i = 0; i < calendarView.dadeAdapter.getDataList().size(); i++) {
            calendarView.dadeAdapter.getDataList().get(i).setAlreadayDay(false);
        }
        calendarView.dadeAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.tv_sure)
    public void onSure() {
        hideAnimation();
        // At least one slot is required. First-time mode also needs a non-empty applyingFormPath
        // to open the form screen. Multi-slot mode passes the calendar data to the confirm screen,
        // keyed by this class's name.
        if (cardMap.size() > 0) {
            if (calendarView.bean.getData().getAttributes().isFirst_time()) {
                if (!TextUtils.isEmpty(SelectDateTimeActivity.applyingFormPath))
                    openActivity(CreateFormsActivity.class);
                else
                    JDXLSnackbarUtils.showSnackBarLong(backblack, mActivity.getResources().
                            getString(R.string.tv_consultant_wrong_toast));
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable(SelectFirstTimeFragment.class.getName(), calendarView.bean);
                openActivity(ConfirmOrderActivity.class, bundle);
            }
        } else
            JDXLSnackbarUtils.showSnackBarLong(backblack, mActivity.getResources().
                    getString(R.string.tv_date_time_toast));
    }


}
