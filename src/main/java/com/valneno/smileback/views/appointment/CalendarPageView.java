/*
 * Builds an appointment picker page with three grids: a Monday-first date grid covering a fixed
 * number of days from the day after the order id's time, a grid of bookable time slots for the
 * chosen date, and, on a first visit, a grid of counseling types. initData must run first, because
 * it fills the date-to-slots map that the other builders read. initDateView must come before
 * initTimeView, because it picks the preselected date. Later taps arrive as EventBus events: a
 * date event reloads the slot grid, and slot events mark or unmark the chosen date cell and narrow
 * the type list.
 */
package com.valneno.smileback.views.appointment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.appointment.CalendarPageTimeViewAdapter;
import com.valneno.smileback.adapter.appointment.CalendarPageViewAdapter;
import com.valneno.smileback.bean.CalendarBean;
import com.valneno.smileback.bean.CalendarTimeBean;
import com.valneno.smileback.bean.DateTimeBean;
import com.valneno.smileback.bean.OrderCounselingsBean;
import com.valneno.smileback.event.appointment.CalendarBeanEvent;
import com.valneno.smileback.event.appointment.CalendarCardUpDataEvent;
import com.valneno.smileback.event.appointment.CalendarTimeEvent;
import com.valneno.smileback.utils.JDXLAPPUtils;
import com.valneno.smileback.utils.JDXLLogUtils;
import com.valneno.smileback.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalendarPageView extends LinearLayout {
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.data_recycler)
    public RecyclerView dataRecyclerView;
    @BindView(R.id.time_recycler)
    RecyclerView timeRecyclerView;
    @BindView(R.id.type_recycler)
    RecyclerView typeRecycler;
    @BindView(R.id.layout_type)
    View layoutType;
    @BindView(R.id.tv_type_hint)
    TextView tvTypeHint;
    Context mContext;
    /**
     * Static, so one selected date cell is shared by every instance; initDateView resets it to
     * null and buildDayData sets it to the preselected day.
     */
    public static CalendarBean tempCalendar;
    public CalendarPageViewAdapter dadeAdapter;
    public CalendarPageViewAdapter typeAdapter;
    public CalendarPageTimeViewAdapter timeAdapter;
    /**
     * Adapter position of the selected date cell, counting the week-header cells before the days;
     * read whenever a date cell is marked or unmarked.
     */
    public int tempPosition;
    /**
     * Number of day cells shown: 7 on a first visit, 28 otherwise, set by initData.
     */
    int dayCount = 28;
     public DateTimeBean dateTimeBean;
    public OrderCounselingsBean bean;
    /**
     * Available slots keyed by the date string from the times list; lookups format a cell's
     * calendar as yyyy-MM-dd, so keys in another format never match. A repeated date keeps the
     * last list, and entries from an earlier initData call remain.
     */
    Map<String, List<DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans>> tempTime = new HashMap<>();

    /**
     * Weekday of the first shown day, Monday 1 through Sunday 7; already - 1 blank cells pad the
     * grid before it.
     */
    int already;

    public CalendarPageView(Context context) {
        super(context);
        initView(context);
    }

    public CalendarPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_calendar_page_view, this);
        mContext = context;
        ButterKnife.bind(this, view);
        // Registered here as well as on attach; the isRegistered check there avoids a second
        // register, which EventBus rejects.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters so a detached page stops handling events; onAttachedToWindow registers again
        // if the view comes back.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * When beans is null only the fields are stored and no grid is built; dateTimeBeans is
     * dereferenced unchecked, so it must be non-null whenever beans is.
     */
    public void initData(OrderCounselingsBean beans, DateTimeBean dateTimeBeans) {

        bean = beans;
        dateTimeBean = dateTimeBeans;
        if (bean != null) {
            if (bean.getData().getAttributes().isFirst_time()) {
                dayCount = 7;
            } else {
                dayCount = 28;
            }
            for (int i = 0; i < dateTimeBean.getData().getAttributes().getTimes().size(); i++) {
                tempTime.put(dateTimeBean.getData().getAttributes().getTimes().get(i).getDate(), dateTimeBean.getData().getAttributes().getTimes().get(i).getTimes());
                JDXLLogUtils.e(dateTimeBean.getData().getAttributes().getTimes().get(i).getDate() + "有" +
                        dateTimeBean.getData().getAttributes().getTimes().get(i).getTimes().size()
                        + "个时间段");
            }
            tvDayCount.setText(bean.getData().getAttributes().getTitle());
            initDateView();
            initTimeView();
            if (bean.getData().getAttributes().isFirst_time()) {
                initTypeView();
            }
        }

    }


    /**
     * 生成选择日期的界面
     */
    private void initDateView() {
        dadeAdapter = new CalendarPageViewAdapter(mContext);
        dataRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        dataRecyclerView.setAdapter(dadeAdapter);
        dataRecyclerView.setNestedScrollingEnabled(false);
        // Cleared before initDay so that only a day matched in this build becomes the preselected
        // date.
        tempCalendar = null;
        initWeek();
        initDay();
    }

    /**
     * 生成预约时间的界面
     */


    private void initTimeView() {
        timeAdapter = new CalendarPageTimeViewAdapter(mContext);
        timeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        timeRecyclerView.setAdapter(timeAdapter);
        CalendarBeanEvent calendarBeanEvent = new CalendarBeanEvent();
        // Uses the date and position chosen during initDateView, so the slot grid opens on that
        // date; if no day matched, tempCalendar is null and initTime adds nothing.
        calendarBeanEvent.setCalendarBean(tempCalendar);
        calendarBeanEvent.setPosition(tempPosition);
        initTime(calendarBeanEvent);
    }

    /**
     * 生成咨询类型的界面
     */
    private void initTypeView() {
        typeAdapter = new CalendarPageViewAdapter(mContext);
        typeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        typeRecycler.setAdapter(typeAdapter);
        typeRecycler.setNestedScrollingEnabled(false);
        // Zero means no slot type filter, so every counseling type is listed.
        initTypeData(0);
    }

    private void initWeek() {
        List<CalendarBean> list = new ArrayList<>();
        String[] myArray = getResources().getStringArray(R.array.week);
        for (String aMyArray : myArray) {
            CalendarBean calendarBean = new CalendarBean();
            calendarBean.setViewType(dadeAdapter.WEEK);
            calendarBean.setWeek(aMyArray);
            list.add(calendarBean);
        }
        dadeAdapter.addItems(list);
    }


    private void initDay() {
        List<CalendarBean> list = new ArrayList<>();
        // The grid starts the day after the time carried in the order id; a lenient Calendar
        // carries the extra day over month ends, so January 31 becomes February 1.
        Calendar cd = TimeUtils.unixToCalendar(bean.getData().getId());
        cd.set(cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DATE)+1);
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 and mapping 0 to 7 gives Monday 1 to
        // Sunday 7; a Wednesday start gives already = 3 and two blank cells.
        already = cd.get(Calendar.DAY_OF_WEEK) - 1;
        if (already == 0) {
            already = 7;
        }
        for (int i = 1; i < already; i++) {
            CalendarBean calendarBean = new CalendarBean();
            calendarBean.setViewType(dadeAdapter.DAY);
            list.add(calendarBean);
        }
        // getCurrentMonthDay moves cd to the month's last day, so caTemp is rebuilt below for the
        // start date; the +1 makes the loop include the last day.
        int tempCurrentMonthDay = getCurrentMonthDay(cd);
        tempCurrentMonthDay += 1;
        Calendar caTemp = TimeUtils.unixToCalendar(bean.getData().getId());
        caTemp.set(caTemp.get(Calendar.YEAR), caTemp.get(Calendar.MONTH), caTemp.get(Calendar.DATE) + 1);
        for (int i = caTemp.get(Calendar.DATE); i < tempCurrentMonthDay; i++) {
            // Caps the list at already - 1 blanks plus dayCount days, so a long month contributes
            // no more than dayCount days.
            if (list.size() < (dayCount + already) - 1) {
                list.add(buildDayData(caTemp, false, i, list.size()));
            }
        }
        int tempLlistSize = list.size();
        // Fills the rest from the next month, day 1 onward, until the list holds dayCount days.
        // Example: dayCount 7 and a Friday 28th start in a 30-day month give already 5, four
        // blanks and days 28 to 30 (size 7); i then runs 1 to 4, reaching 11 cells.
        if (tempLlistSize <= dayCount + already) {
            for (int i = 1; i < dayCount - tempLlistSize + already; i++) {
                list.add(buildDayData(caTemp, true, i, list.size()));
            }
        }
        if (list.size() < (dayCount + already) - 1) {
            for (int i = 0; i < 7 - already; i++) {
                CalendarBean calendarBean = new CalendarBean();
                calendarBean.setViewType(dadeAdapter.DAY);
                list.add(calendarBean);
            }
        }
        dadeAdapter.addItems(list);
    }

    /**
     * Makes one date cell at list index position; day is a day of caTemp's month, or of the
     * following month when isNext is set.
     */
    private CalendarBean buildDayData(Calendar caTemp, boolean isNext, int day, int position) {
        CalendarBean calendarBean = new CalendarBean();
        calendarBean.setFirstTime(bean.getData().getAttributes().isFirst_time());
        calendarBean.setViewType(dadeAdapter.DAY);
        Calendar calendar = TimeUtils.getCalendar();
        calendar.set(caTemp.get(Calendar.YEAR), caTemp.get(Calendar.MONTH), day);
        if (isNext) {
            calendar.add(Calendar.MONTH, 1);
        }
        calendarBean.setReservationTimesBean(dateTimeBean.getData().getAttributes().getTimes());
        calendarBean.setCalendar(calendar);
        // Only the day of month is compared with the first entry of the times list, which must
        // therefore exist; a match becomes the preselected date that initTimeView loads slots for.
        if (day == TimeUtils.setDefDate(dateTimeBean.getData().getAttributes().getTimes().get(0).getDate()).get(Calendar.DATE)) {
            tempCalendar = calendarBean;
            // Adding 7 turns the day list index into an adapter position past the week-header
            // cells that initWeek added first.
            tempPosition = position + 7;
            dadeAdapter.setCurrentSelect(tempPosition);
        }
        // A cell is marked available only when tempTime holds slots under its yyyy-MM-dd date.
        if (tempTime.get(TimeUtils.calendarToString(calendarBean.getCalendar(), "yyyy-MM-dd")) == null) {
            calendarBean.setCheck(false);
        } else {
            calendarBean.setCheck(true);
        }
        return calendarBean;
    }


    /**
     * Mutates the given calendar, leaving it on the month's last day. Rolling DATE back from 1
     * wraps within the same month, so February of a non-leap year yields 28.
     */
    public static int getCurrentMonthDay(Calendar calendar) {
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 加载时间
     *
     * @param calendarBeanEvent
     */
    private void initTime(CalendarBeanEvent calendarBeanEvent) {
        // Without a selected date nothing is added and the slot grid keeps its items; the date
        // event clears the grid before calling this.
        if (calendarBeanEvent != null && calendarBeanEvent.getCalendarBean() != null) {
            if (calendarBeanEvent.getCalendarBean().getCalendar() == null) {
                return;
            }
            List<CalendarTimeBean> calendarTimeBeen = new ArrayList<>();
            List<DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans> timesBeen = tempTime.get(TimeUtils.calendarToString(calendarBeanEvent.getCalendarBean().getCalendar(), "yyyy-MM-dd"));
            JDXLLogUtils.e("选择了" + TimeUtils.calendarToString(calendarBeanEvent.getCalendarBean().getCalendar(), "yyyy-MM-dd"));
            // A date with no slots adds an empty list, leaving the grid empty.
            if (timesBeen != null) {
                for (DateTimeBean.DataBean.AttributesBean.TimesBean.TimesBeans tBean : timesBeen) {
                    CalendarTimeBean calendarTimeBeans = new CalendarTimeBean();
                    calendarTimeBeans.setTimesBean(tBean);
                    // Each slot records its date cell position so later events can find its date.
                    calendarTimeBeans.setPosition(calendarBeanEvent.getPosition());
                    calendarTimeBeans.setFirstTime(bean.getData().getAttributes().isFirst_time());
                    calendarTimeBeen.add(calendarTimeBeans);
                    JDXLLogUtils.e(timesBeen.size() + "个可预约时间段= " + tBean.getStarted_at());
                }
            }
            timeAdapter.addItems(calendarTimeBeen);
        }
    }

    /**
     * type is 0 for all counseling types, or a slot's type_id used as a 1-based index into the
     * type list to show only that type.
     */
    private void initTypeData(int type) {
        if (bean.getData().getAttributes().getCounseling_types().size() > 0) {
            List<CalendarBean> list = new ArrayList<>();
            if (type == 0) {
                for (int i = 0; i < bean.getData().getAttributes().getCounseling_types().size(); i++) {
                    CalendarBean cBean = new CalendarBean();
                    cBean.setViewType(dadeAdapter.TYPE);
                    cBean.setCounselingTypesBean(bean.getData().getAttributes().getCounseling_types().get(i));
                    list.add(cBean);
                }
            } else {
                CalendarBean calendarBean = new CalendarBean();
                calendarBean.setViewType(dadeAdapter.TYPE);
                calendarBean.setCounselingTypesBean(bean.getData().getAttributes().getCounseling_types().get(type - 1));
                list.add(calendarBean);
            }
            typeAdapter.clearItems();
            typeAdapter.addItems(list);
            typeAdapter.notifyDataSetChanged();
            // The first shown type is always preselected.
            typeAdapter.setCurrentSelect(0);
            // With exactly one type and a non-empty name, a hint naming it is shown, indented a
            // third of the screen width; a single nameless type leaves the hint's visibility as it
            // was.
            if (typeAdapter.getDataList().size() == 1) { // 是否只有一种需要提示的类型
                if (!TextUtils.isEmpty(typeAdapter.getDataList().get(0).getCounselingTypesBean().getName())) {
                    FrameLayout.LayoutParams layoutParams =
                            new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(JDXLAPPUtils.getScreenWidth(getContext()) / 3, 0, 0, 0);
                    tvTypeHint.setLayoutParams(layoutParams);
                    tvTypeHint.setText(this.getResources().getString(R.string.tv_consultant_tv_type, typeAdapter.getDataList().get(0).getCounselingTypesBean().getName()));
                    tvTypeHint.setVisibility(VISIBLE);
                }
            } else {
                tvTypeHint.setVisibility(GONE);
            }
        } else {
            // With no counseling types the whole type section is hidden.
            layoutType.setVisibility(GONE);
        }
    }

    /**
     * A slot was checked or unchecked: checking marks the current date cell, unchecking clears the
     * mark once no slot stays selected, and on a first visit the type section is shown and
     * narrowed to the slot's type.
     */
    @Subscribe
    public void onEvent(CalendarTimeEvent event) {
        if (event.isCheckTime()) {
            if (dadeAdapter != null) {
                ((CalendarBean) dadeAdapter.getDataList().get(tempPosition)).setAlreadayDay(true);
                dadeAdapter.notifyItemChanged(tempPosition);
            }
        } else {
            upDataDay(event.getPosition());
        }
        if (bean != null) {
            if (bean.getData().getAttributes().isFirst_time()) {
                if (layoutType.getVisibility() == GONE) {
                    layoutType.setVisibility(VISIBLE);
                }
                if (event.getCalendarTimeBean().getTimesBean() != null) {
                    initTypeData(event.getCalendarTimeBean().getTimesBean().getType_id());
                }
            }
        }
    }

    /**
     * A date cell was chosen: the slot grid drops its selections and items, its position becomes
     * tempPosition, and slots reload for that date.
     */
    @Subscribe
    public void onEvent(CalendarBeanEvent event) {
        if (timeAdapter != null) {
            timeAdapter.clearAllSelect();
            timeAdapter.clearItems();
            tempPosition = event.getPosition();
            initTime(event);
        }
    }

    /**
     * Drops the slot selection at the card's time position, then clears the date mark if no slot
     * remains selected.
     */
    @Subscribe
    public void onEvent(CalendarCardUpDataEvent event) {
        if (timeAdapter != null) {
            timeAdapter.removeSelectPosition(event.getCalendarCardBean().getPositionTime());
        }
        upDataDay(event.getCalendarCardBean().getPosition());
    }

    /**
     * 更新时间选择显示
     */
    private void upDataDay(int positionDate) {
        // Acts on the cell at tempPosition, the date last chosen, and only once the slot grid has
        // no selection left.
        if (timeAdapter != null && timeAdapter.getMultiSelectPositions().size() == 0) {
            ((CalendarBean) dadeAdapter.getDataList().get(tempPosition)).setAlreadayDay(false);
            dadeAdapter.notifyItemChanged(tempPosition);
        }
    }

    /**
     * 测试
     */
    private void testScript() {
        if (bean != null) {
            bean.getData().setId("1485532800");
        }
        if (dateTimeBean != null) {
            for (int i = 0; i < dateTimeBean.getData().getAttributes().getTimes().size(); i++) {
                // Each entry's date is set one day (24 * 60 * 60 seconds) after the previous one,
                // and tempTime is re-keyed to match.
                dateTimeBean.getData().getAttributes().getTimes().get(i).setDate(TimeUtils.toLocalTime(String.
                        valueOf(1485878400 + 24 * 60 * 60 * i), "yyyy-MM-dd"));
                tempTime.put(dateTimeBean.getData().getAttributes().getTimes().get(i).getDate(), dateTimeBean.getData().getAttributes().getTimes().get(i).getTimes());
            }


        }

    }
}
