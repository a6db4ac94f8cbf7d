/*
 * Formats durations as clock-style strings for display.
 */
package com.valneno.smileback.common.utils;

public class TimeUtil {

    /**
     * 将秒，转换为00:00:00这种格式的字符串
     */
    public static String formatTimeBySecond(long endTimeSecond) {
        long endTimeMillis = endTimeSecond * 1000;
        return formatTimeByMillis(endTimeMillis);
    }

    /**
     * 将毫秒转为，00:00:00这种类型的字符串
     */
    public static String formatTimeByMillis(long endTimeMillis) {
        // Zero or negative input gives "00:00". Hours appear only when non-zero and unpadded,
        // minutes and seconds always take two digits, and leftover milliseconds are dropped:
        // 3725999 gives "1:02:05", and 59999 gives "00:59".
        if (endTimeMillis <= 0) {
            return "00:00";
        }
        long endTime = endTimeMillis / 1000;
        long hour = endTime / 3600;
        long minute = endTime % 3600 / 60;
        long second = endTime % 60;

        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour);
            sb.append(":");
        }
        if (minute >= 10) {
            sb.append(minute);
        } else {
            sb.append(0).append(minute);
        }
        sb.append(":");
        if (second >= 10) {
            sb.append(second);
        } else {
            sb.append(0).append(second);
        }
        return sb.toString();
    }
}
