/*
 * Static helpers that convert between epoch timestamps held as numbers or strings, Calendar
 * objects and formatted text. Some methods take seconds and multiply by 1000, while others take or
 * return milliseconds. Most pin the zone to GMT+8, getMS uses UTC so it can format durations, and
 * the rest use the device default zone. The methods share no state beyond the pattern constants,
 * so they can be called in any order.
 */
package com.valneno.smileback.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * Patterns for SimpleDateFormat. getTimeType returns H_M, M_D or Y_M_D for the caller to
     * format with.
     */
    public static final String H_M = "HH:mm";
    public static final String M_D = "MM月dd日";
    public static final String M_D_W_CN = "MM月dd日 E HH:mm";
    public static final String Y_M_D_H_M = "yyyy/MM/dd HH:mm";
    public static final String Y_M_D = "yyyy-MM-dd";
    public static final String M_S = "mm:ss";

    /**
     * 获取当前时间戳
     */
    public static String getNowTimeStamp() {
        long time = System.currentTimeMillis();
        return String.valueOf(time);
    }

    /**
     * 将毫秒转化为 mm:ss 字符串
     */
    public static String getMS(long milliseconds) {
        // Formats the value as an instant in UTC, so the output is minutes and seconds of an
        // elapsed time. For example, 125000 ms gives
        // "02:05". Anything of an hour or more wraps: 3725000 ms also gives "02:05".
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat(M_S, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * Same as the long overload. An int caps the input near 24.8 days, and output still wraps
     * every hour.
     */
    public static String getMS(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat(M_S, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * @param timeMills 秒为单位
     *                  当天：只显示时间
     *                  今年：20月15日
     */
    public static String getTimeType(long timeMills) {
        // The input is in seconds, so it is scaled to milliseconds. Time fields follow the device
        // default zone.
        Time time = new Time();
        time.set(timeMills * 1000);
        int thenYear = time.year;
        int thenMonth = time.month;
        int thenMonthDay = time.monthDay;

        // This reuses the same Time object for now, which is why the earlier year, month and day
        // were copied out first.
        time.set(System.currentTimeMillis());
        // Returns a pattern, not a formatted date. A moment from earlier today gives "HH:mm", an
        // earlier day this year gives "MM月dd日", and any other year gives "yyyy-MM-dd".
        if (thenYear == time.year) {
            if (thenMonth == time.month && thenMonthDay == time.monthDay) {
                return H_M;
            } else {
                return M_D;
            }
        } else {
            return Y_M_D;
        }
    }


    /**
     * Reads date_str as epoch milliseconds and formats it in the default zone and locale. Any
     * exception, such as non-numeric input or a bad pattern, is printed and "" is returned.
     */
    public static String Date2TimeStamp(String date_str, String format) {
        String timestp = "";
        try {
            Date date = new Date(Long.valueOf(date_str));
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            timestp = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestp;
    }

    /**
     * Takes seconds, so "1" becomes 1000 ms. An empty or null pattern falls back to one with
     * milliseconds. Non-numeric input throws, because nothing catches it here.
     */
    public static String TimeStamp2Date(String timestampString, String formats) {
        if (TextUtils.isEmpty(formats)) {
            formats = "yyyy-MM-dd HH:mm:ss.SSS";
        }
        Long timestamp = Long.parseLong(timestampString);
        return new SimpleDateFormat(formats, Locale.CHINA).format(new java.util.Date(timestamp * 1000));
    }

    public static String getDayOfWeek(Calendar calendar) {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7). For example, a Sunday yields "周日".
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        String today = null;
        if (day == Calendar.MONDAY) {
            today = "一";
        } else if (day == Calendar.TUESDAY) {
            today = "二";
        } else if (day == Calendar.WEDNESDAY) {
            today = "三";
        } else if (day == Calendar.THURSDAY) {
            today = "四";
        } else if (day == Calendar.FRIDAY) {
            today = "五";
        } else if (day == Calendar.SATURDAY) {
            today = "六";
        } else if (day == Calendar.SUNDAY) {
            today = "日";
        }
        return "周" + today;
    }

    public static Calendar setDefDate(String myDate) {
        // No zone is set, so the date is parsed as midnight in the device default zone. The
        // calendar is then given GMT+8, which changes only how its fields read.
        SimpleDateFormat sdf = new SimpleDateFormat(Y_M_D);
        Date date = null;
        try {
            date = sdf.parse(myDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        c.setTimeZone(tz);
        // A string that does not parse leaves c at the current time.
        if (date != null) {
            c.setTime(date);
        }
        return c;
    }

    public static String calendarToString(Calendar calendar, String type) {
        // Formats the calendar's instant in GMT+8, whatever zone the calendar itself carries.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        simpleDateFormat.setTimeZone(tz);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String toLocalTime(String unixTime, String format) {
        // Seconds to milliseconds. For example, "0" with "yyyy-MM-dd HH:mm" yields "1970-01-01
        // 08:00".
        Long timestamp = Long.parseLong(unixTime) * 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        simpleDateFormat.setTimeZone(tz);
        return simpleDateFormat.format(new Date(timestamp));
    }

    public static String toUnixTime(String localTime, String format) {
        // Parses in the device default zone and returns milliseconds, not the seconds toLocalTime
        // expects. A parse failure returns "".
        SimpleDateFormat df = new SimpleDateFormat(format);
        String unixTime = "";
        try {
            unixTime = df.parse(localTime).getTime() + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return unixTime;
    }

    public static Calendar unixToCalendar(String unixTime) {
        Long timestamp = Long.parseLong(unixTime) * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        // Setting the zone after the time keeps the instant and only changes the field values to
        // GMT+8.
        calendar.setTimeZone(tz);
        return calendar;
    }

    public static String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        // Uses the device default zone, unlike getCalendar.
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        calendar.setTimeZone(tz);
        return calendar;
    }
}
