/*
 * Turns a millisecond timestamp string into a short Chinese label relative to now, using the
 * device clock and default time zone. formatTime walks from the widest test inward: another year
 * gives a full date, then come today, yesterday, the past week, and otherwise month-day, each with
 * HH:mm. The calendar checks compare Date's year, month and day-of-month fields, so they follow
 * local calendar days, not 24-hour spans.
 */
package app.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimeFormatter {
    public static final TimeFormatter instance = new TimeFormatter();

    public final String formatTime(String time) {
        Date date = new Date();
        // Non-numeric input throws NumberFormatException.
        date.setTime(Long.parseLong(time));
        if (isSameYear(date)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            if (isToday(date)) {
                minutesSince(Long.parseLong(time));
                String format = simpleDateFormat.format(date);
                return format;
            }
            if (isYesterday(date)) {
                return "昨天 " + simpleDateFormat.format(date);
            }
            if (isWithinLastWeek(date)) {
                // The weekday label comes from Date.getDay, which runs from 0 for Sunday through 6
                // for Saturday.
                String dayName = date.getDay() == 1 ? "周一" : null;
                if (date.getDay() == 2) {
                    dayName = "周二";
                }
                if (date.getDay() == 3) {
                    dayName = "周三";
                }
                if (date.getDay() == 4) {
                    dayName = "周四";
                }
                if (date.getDay() == 5) {
                    dayName = "周五";
                }
                if (date.getDay() == 6) {
                    dayName = "周六";
                }
                if (date.getDay() == 0) {
                    dayName = "周日";
                }
                return dayName + ' ' + simpleDateFormat.format(date);
            }
            // Same year but outside the week window gives month and day.
            String monthDay = new SimpleDateFormat("MM-dd HH:mm").format(date);
            return monthDay;
        }
        String fullDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        return fullDate;
    }

    public final boolean isDifferentDay(Date date, Date other) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Field 6 is Calendar.DAY_OF_YEAR; only that field is compared.
        int dayOfYear = calendar.get(6);
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(other);
        return dayOfYear != otherCalendar.get(6);
    }

    public final boolean isWithinLastWeek(Date date) {
        Date now = new Date();
        // True when date is 1 to 6 days before today within the same year and month: with today
        // the 15th, the 9th through the 14th qualify and the 8th does not.
        if (date.getYear() == now.getYear() && date.getMonth() == now.getMonth() && now.getDate() - date.getDate() > 0 && now.getDate() - date.getDate() < 7) {
            return true;
        }
        return false;
    }

    public final boolean isSameYear(Date date) {
        return date.getYear() == new Date().getYear();
    }

    public final boolean isToday(Date date) {
        Date now = new Date();
        if (date.getYear() != now.getYear()) {
            return false;
        }
        if (date.getMonth() != now.getMonth()) {
            return false;
        }
        return date.getDate() == now.getDate();
    }

    public final boolean isYesterday(Date date) {
        Date now = new Date();
        if (date.getYear() == now.getYear() && date.getMonth() == now.getMonth()) {
            int day = date.getDate();
            boolean yesterday = true;
            // Yesterday means the day-of-month is one less than today's, in the same year and
            // month.
            if (day + 1 != now.getDate()) {
                yesterday = false;
            }
            return yesterday;
        }
        return false;
    }

    public final int minutesSince(long timestamp) {
        // Integer division truncates: 119,999 ms elapsed gives 1 minute, and a future timestamp
        // gives a negative count.
        int minutes = (int) ((System.currentTimeMillis() - timestamp) / 60000);
        return minutes;
    }
}
