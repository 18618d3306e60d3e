/*
 * Formats timestamps as plain dates and as relative "time ago" labels in Chinese.
 */
package com.elnovio.bzin.util;

import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateSUtils {
    private DateSUtils() {
    }
    private final static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final static SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String formatYMD(Date date) {
        return simpleDateFormat.format(date);
    }

    public static String formatYMDH(Long date) {
        Date d = new Date(date);
        return simpleDateFormat2.format(d);
    }

    /**
     * Returns "just now", N minutes ago, "half an hour ago", N hours ago, or a month-day date.
     */
    public static String getTimeRange(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date nowDate = new Date(currentTime());
        String nowText = simpleDateFormat.format(nowDate);
        String timeText = simpleDateFormat.format(new Date(time));
        Date timeDate = null;
        try {
            // Formatting and then parsing back drops the milliseconds, so the difference is
            // measured between whole-second times.
            nowDate = simpleDateFormat.parse(nowText);
            timeDate = simpleDateFormat.parse(timeText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = nowDate.getTime() - timeDate.getTime();
        int seconds = (int) (diff / 1000);
        // A 45-minute gap is 2700 seconds, past the 1800 limit, so it gives the half-hour label.
        // Five hours is 18000 seconds and gives 5 hours ago. A time in the future gives a negative
        // difference and the just-now label, and a gap of a day or more gives month-day.
        if (seconds < 60)
            return "刚刚";
        else if (seconds < 60 * 30)
            return (seconds / 60) + "分钟前";
        else if (seconds < 60 * 60)
            return "半小时前";
        else if (seconds < 60 * 60 * 24)
            return (seconds / (60 * 60)) + "小时前";
        else
            return DateUtil.format(time, "MM-dd");
    }

    public static long currentTime(){
        Calendar calendar = Calendar.getInstance();
        // 28800000 milliseconds is a raw offset of eight hours, and the first zone id with that
        // offset, if there is one, is set on the calendar.
        String[] ids = TimeZone.getAvailableIDs(28800000);
        if(ids.length > 0) {
            calendar.setTimeZone(TimeZone.getTimeZone(ids[0]));
        }
        return calendar.getTimeInMillis();
    }

}
