/*
 * Turns millisecond timestamps into display text relative to now: a date, a yesterday label, a
 * clock time, or a minutes or hours ago phrase, built from DateUtil formatters and string
 * resources.
 */
package com.elnovio.baselib.utils;

import android.content.res.Resources;

import com.elnovio.baselib.R;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class DateViewUtil {

    public static String getTimeString(long time, Resources res){
        long today0 = DateUtil.getTodayHour0Times(DateUtil.currentTime());
        long todayMillis = 24* 60* 60 * 1000L;

        // Times earlier than a day before today0 show a date; times in that day get the yesterday
        // label plus hour and minute; later times, including future ones, show only hour and
        // minute.
        if(time < (today0 - todayMillis)){
            return DateUtil.formatYMD(time);
        } else if(time < today0){
            return res.getString(R.string.yestoday) + " " + DateUtil.formatHM(time);
        } else {
            return DateUtil.formatHM(time);
        }
    }

    /**
     * Throws NumberFormatException when the text is not a decimal long.
     */
    public static String getTimeString(String time, Resources res){
        return getTimeString(Long.parseLong(time), res);
    }

    public static String getCommonTime(long d, Resources res) {
        return getAgoTime(d, res, false);
    }

    public static String getCommonTime2(long d, Resources res) {
        return getAgoTime(d, res, true);
    }

    /**
     * Compares calendar year and day of year. The previous day gives only the yesterday label,
     * older days of the same year give a date, with the time when isMeetColloeagure is true, and
     * another year gives a date, so Dec 31 seen on Jan 1 shows a date.
     */
    private static String getAgoTime(long d, Resources res,boolean isMeetColloeagure) {
        String k = "";
        Calendar cd = Calendar.getInstance();
        int y = cd.get(Calendar.YEAR);
        int dy = cd.get(Calendar.DAY_OF_YEAR);
        cd.setTime(new Date(d));
        int y2 = cd.get(Calendar.YEAR);
        int dy2 = cd.get(Calendar.DAY_OF_YEAR);
        int dc;
        if (y == y2) {
            if (dy == dy2) {
                long c = DateUtil.currentTime();
                c = c - d;
                if (c < 1l) {
                    return res.getString(R.string.str_time_ago_just);
                }
                // For example, 90 minutes ago gives c = 90 and c1 = 1, so the hour phrase shows 1.
                c = c / 1000 / 60;
                long c1 = c / 60;
                if (c1 < 1) {
                    if (c < 1) {
                        return res.getString(R.string.str_time_ago_just);
                    }
                    return String.format(res.getString(R.string.str_time_ago_min), c);
                }
                return String.format(res.getString(R.string.str_time_ago_hour), c1);
            } else {
                dc = dy - dy2;
                if (dc == 1) {
                    k = res.getString(R.string.str_time_ago_yestody);
                } else {
                    if (isMeetColloeagure) {
                        return DateUtil.formatYMDHM(d);
                    } else {
                        return DateUtil.formatYMD(d);
                    }
                }
            }
        } else {
            return DateUtil.formatYMD(String.valueOf(d));
        }
        return k;
    }

}
