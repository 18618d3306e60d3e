/*
 * Gives the current time, corrected to the server when an offset is known, and formats times as
 * the app's date texts using the default locale and time zone. The day checks and getTimeRange
 * build on currentTime, so they follow the server clock once the offset is set.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server-corrected time and the date texts of the app.
 */
public class DateUtil {

    /** Server time minus elapsedRealtime, in ms; 0 until SdkProtocol.syncServerTime sets it. */
    public static long timeOffset;

    public static long currentTime() {
        // An offset of 0 means not synced, so the wall clock is used. elapsedRealtime does not
        // jump when the user changes the device clock.
        if (timeOffset != 0) {
            return SystemClock.elapsedRealtime() + timeOffset;
        }
        return System.currentTimeMillis();
    }

    public static String format(long time, String pattern) {
        // A new formatter is created on every call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatYMD(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /** time: milliseconds as decimal text. */
    public static String formatYMD(String time) {
        // Text that is not a number throws NumberFormatException.
        return formatYMD(Long.parseLong(time));
    }

    public static String formatYMD(String pattern, long time) {
        return format(time, pattern);
    }

    public static String formatYMDHM(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatYMDHMA(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatHM(long time) {
        return format(time, "HH:mm");
    }

    /** Seconds as mm:ss. */
    public static String formatDurationColon(long seconds) {
        // 125 gives "02:05"; minutes are not capped, so 3600 gives "60:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static long getTodayHour0Times(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static boolean isToday(long time) {
        long today0 = getTodayHour0Times(currentTime());
        return time >= today0 && time < today0 + 24 * 60 * 60 * 1000L;
    }

    /** Relative label: just now, minutes ago, today's HH:mm, yesterday HH:mm, else the date. */
    public static String getTimeRange(long time) {
        long now = currentTime();
        long diff = now - time;
        // A future time makes diff negative, so it skips both relative labels and falls through to
        // the day checks. Example: 90000 ms ago gives 1 followed by the minutes suffix.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return (diff / 60000) + "分钟前";
        }
        long today0 = getTodayHour0Times(now);
        if (time >= today0) {
            return formatHM(time);
        }
        // Any time from the previous midnight up to today's midnight counts as yesterday.
        if (time >= today0 - 24 * 60 * 60 * 1000L) {
            return "昨天 " + formatHM(time);
        }
        return formatYMD(time);
    }

    /** True for a valid yyyy-MM-dd date. */
    public static boolean isFormatBirth(String birth) {
        if (birth == null || !birth.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Strict parsing rejects dates such as 2021-02-30, which lenient parsing would roll
        // forward into March.
        f.setLenient(false);
        try {
            f.parse(birth);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
