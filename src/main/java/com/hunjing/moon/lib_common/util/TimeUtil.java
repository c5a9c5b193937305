/*
 * Time formatting for lists and logs; times are in milliseconds.
 */
package com.hunjing.moon.lib_common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** "yyyy-MM-dd HH:mm:ss". */
    public static String getFormatTime(long millis) {
        // A new SimpleDateFormat is made per call, because one instance is not safe to share
        // across threads.
        return getFormatTime(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    public static String getFormatTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** 刚刚, N分钟前, today's or yesterday's time, or the date. */
    public static String QQFormatTime(long millis) {
        long now = System.currentTimeMillis();
        // Integer division truncates: 119 s ago gives 1 minute. A time in the future gives a
        // negative count, which falls into 刚刚.
        long minutes = (now - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            // For example, 59 minutes 59 seconds ago gives "59分钟前".
            return minutes + "分钟前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        String clock = getFormatTime(millis, new SimpleDateFormat("HH:mm", Locale.getDefault()));
        // Reached only at 60 minutes or more: a time 90 minutes before 10:00 gives "今天 08:30".
        if (sameDay(then, today)) {
            return "今天 " + clock;
        }
        // Calendar.add carries across the year: on 1 January, this moves today to 31 December of
        // the year before.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, today)) {
            return "昨天 " + clock;
        }
        // The year is left out, so dates from different years look alike.
        return getFormatTime(millis, new SimpleDateFormat("MM-dd", Locale.getDefault()));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Day-of-year alone would match the same date in another year, so the year is compared
        // too.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
