/*
 * Models an expert's bookable schedule as a list of days, each holding time slots whose
 * type_id_key marks them as direct, video or both. DayBean turns its yyyy-MM-dd date into calendar
 * fields in GMT+8, and through getItemType it reports itself full when it has no slots. TimeBean
 * formats epoch-second start and end times as HH:mm. hasTime tells whether attributes.times holds
 * any day. directDays and videoDays then build new day lists that keep only one kind of slot.
 * filterDays reads attributes without a null check, so hasTime must pass first.
 */
package com.valneno.smileback.consult.model;

import com.valneno.module.consult.detail.bean.JDConsultantDetailRmdEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ConsultDetailTime {

    public String id;
    public String type;
    public AttributesBean attributes;
    public List<JDConsultantDetailRmdEntity> counselors;
    public LinksBean links;

    public static class AttributesBean {

        public List<DayBean> reserved_reservation_times;
        public List<DayBean> times;

        public static class DayBean implements MultiItemEntity {
            /**
             * 正常类型
             **/
            public final static int TYPE_TIME = 0;
            /**
             * 全部填满类型
             **/
            public final static int TYPE_FULL = 1;

            /**
             * date : yyyy-MM-dd
             */
            public String date;
            public List<TimeBean> times;
            public int type = TYPE_TIME;

            /**
             * Cached parse of date in epoch millis; 0 means the date is not parsed yet or the
             * parse failed.
             */
            private long timeMillis;

            public DayBean() {
            }

            public DayBean(String date) {
                this.date = date;
            }

            /**
             * Creates the list on the first add, so a bean built with the date-only constructor
             * has times null, and getItemType reports TYPE_FULL until a slot is added.
             */
            public void addTime(TimeBean time){
                if(times == null){
                    times = new ArrayList<>();
                }
                times.add(time);
            }

            /**
             * Parses date once and caches the millis. After a ParseException the cache stays 0, so
             * the next call parses again, and the calendar meanwhile keeps the current instant.
             * The formatter and the calendar both use GMT+8, so the day fields follow the date
             * string rather than the device zone.
             */
            private Calendar getCalendar() {
                Calendar instance = Calendar.getInstance(Locale.CHINA);
                instance.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                if (timeMillis == 0L) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        //设置时区
                        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        Date date = format.parse(this.date);
                        timeMillis = date.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (timeMillis != 0L) {
                    instance.setTimeInMillis(timeMillis);
                }
                return instance;
            }

            /**
             * Returns Calendar's constants, from Sunday = 1 to Saturday = 7.
             */
            public int dayOfWeek(){
                Calendar calendar = getCalendar();
                return calendar.get(Calendar.DAY_OF_WEEK);
            }

            public int dayOfMonth(){
                Calendar calendar = getCalendar();
                return calendar.get(Calendar.DAY_OF_MONTH);
            }

            /**
             * Calendar.MONTH is zero-based, so January gives 0 and December gives 11.
             */
            public int month(){
                Calendar calendar = getCalendar();
                return calendar.get(Calendar.MONTH);
            }

            /**
             * A null or empty times list gives TYPE_FULL and any slot gives TYPE_TIME; the type
             * field is not read here.
             */
            @Override
            public int getItemType() {
                //全部类型都填满了时，不展示时间列表
                if(times == null || times.size() == 0){
                    return TYPE_FULL;
                }

                return TYPE_TIME;
            }

            public static class TimeBean {
                /**
                 * 预约不可用
                 */
                public final static String STATUS_NONE = "none";
                /**
                 * 预约占用
                 */
                public final static String STATUS_RESERVED = "reserved";

                /**
                 * 预约线下见面名字
                 */
                private static final String TYPE_DIRECT = "direct";
                /**
                 * 预约视频咨询名字
                 */
                private static final String TYPE_VIDEO = "video";
                /**
                 * 线上线下都可以预约名字
                 */
                private static final String TYPE_ALL = "all";

                public String reserved_user_id;
                public String id;
                public int type_id;
                public long ended_at;
                public int status;
                public String stauts_humanize;
                public long started_at;
                /**
                 * type_id_key：direct 面询，video 视频，all 全部
                 */
                public String type_id_key;

                /**
                 * 咨询预约时间的状态
                 */
                public String status_key;

                /**
                 * The literal "all" equals TYPE_ALL, so a slot marked all counts as both direct
                 * and video; a null key matches neither.
                 */
                public boolean isDirect(){
                    return "all".equals(type_id_key) || TYPE_DIRECT.equals(type_id_key);
                }

                public boolean isVideo(){
                    return "all".equals(type_id_key) || TYPE_VIDEO.equals(type_id_key);
                }

                /**
                 * Builds a new formatter on each call because SimpleDateFormat holds mutable state
                 * and is not thread-safe; the zone is fixed to GMT+8.
                 */
                private SimpleDateFormat format() {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
                    //设置时区
                    format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    return format;
                }

                /**
                 * started_at is in seconds and is scaled to millis. For example, 3600 becomes
                 * 3600000 ms, which is 01:00 UTC and is shown as 09:00.
                 */
                public String startTime() {
                    return format().format(new Date(started_at * 1000));
                }

                public String endTime() {
                    return format().format(new Date(ended_at * 1000));
                }

            }
        }
    }

    public static class LinksBean {
        public String self;
    }

    /**
     * Returns false when attributes is null or attributes.times is null or empty; a true result
     * guarantees attributes is non-null for directDays and videoDays.
     */
    public boolean hasTime(){
        if(attributes == null){
            return false;
        }

        List<AttributesBean.DayBean> times = attributes.times;
        return times != null && times.size() != 0;
    }

    public List<AttributesBean.DayBean> directDays(){
        return filterDays(true);
    }

    public List<AttributesBean.DayBean> videoDays(){
        return filterDays(false);
    }

    /**
     * Builds fresh DayBeans that carry only the date and the matching slots, in source order. Null
     * slots are skipped, a day with no match is left out, and the source lists are not changed. A
     * day with slots direct, video and all gives directDays a day with direct and all, and
     * videoDays a day with video and all.
     */
    private List<AttributesBean.DayBean>  filterDays(boolean direct){
        List<AttributesBean.DayBean> days = new ArrayList<>();
        //循环一天
        List<AttributesBean.DayBean> beans = attributes.times;
        if(beans != null){
            int daySize = beans.size();
            AttributesBean.DayBean bean;
            for(int i = 0; i < daySize; i++){
                bean = beans.get(i);

                List<AttributesBean.DayBean.TimeBean> dayBeans = bean.times;
                //循环一天内的时间
                if(dayBeans != null){
                    AttributesBean.DayBean dayBean = null;
                    AttributesBean.DayBean.TimeBean time;
                    //循环该天内面询时间
                    int timeSize = dayBeans.size();
                    for(int k = 0; k < timeSize; k++){
                        time = dayBeans.get(k);
                        if(time == null){
                            continue;
                        }

                        if(direct){
                            if(time.isDirect()){
                                if(dayBean == null){
                                    dayBean = new AttributesBean.DayBean(bean.date);
                                }
                                dayBean.addTime(time);
                            }
                        }else{
                            if(time.isVideo()){
                                if(dayBean == null){
                                    dayBean = new AttributesBean.DayBean(bean.date);
                                }
                                dayBean.addTime(time);
                            }
                        }
                    }

                    //把该天内所有的面询加入day列表
                    if(dayBean != null){
                        days.add(dayBean);
                    }
                }
            }
        }
        return days;
    }
}
