/*
 * Formats dates relative to the current day. getToday reads a Unix timestamp in seconds and
 * returns a Chinese label: today, yesterday, the day before, tomorrow or the day after when the
 * date is within two days and in the same year, and otherwise a weekday name from getWeek. A
 * timestamp from another year is returned unchanged. getmoutianMD formats the date that lies a
 * given number of days from now.
 */
package com.bralafen.libtalent.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MyDateUtils {

    public static final String YESTERDAY = "昨天";
    public static final String BEFORE_YESTERDAY = "前天";
    public static final String TOMORROW = "明天";
    public static final String AFTER_TOMORROW = "后天";
    public static final String TODAY = "今天";
    /**
     * num is a day offset from now and is negative for the past; the pattern prints the month
     * without padding and the day with two digits, so month 3, day 7 prints as 3-07 after the
     * year.
     */
    public static String getmoutianMD(int num) {
        Date day = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");
        Calendar c = new GregorianCalendar();
        c.setTime(day);
        String newDate = "";
        try {
            c.add(Calendar.DATE, num);
            newDate = sdf.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }
    public static String getToday(String time) {
        Calendar ca = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        ca.setTime(date);

        Calendar chooseCa = Calendar.getInstance();
        Date chooseDate = null;
        try {
            chooseDate = new Date(Long.parseLong(time) * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // A time that is not a number is returned unchanged, like one from another year.
            return time;
        }
        chooseCa.setTime(chooseDate);
        // Only dates in the same year are compared, because day-of-year numbers restart each year;
        // a date across a year boundary, even one day away, returns the raw timestamp.
        if (chooseCa.get(Calendar.YEAR) == ca.get(Calendar.YEAR)) {
            // distance is the chosen day minus today: day 40 against today's 38 gives 2, the day
            // after tomorrow.
            return showDateDetail(chooseCa.get(Calendar.DAY_OF_YEAR) - ca.get(Calendar.DAY_OF_YEAR), time);
        } else {

            return time;
        }

    }

    private static String showDateDetail(int distance, String time) {
        switch (distance) {
            case -2:
                return BEFORE_YESTERDAY;
            case -1:
                return YESTERDAY;
            case 0:
                return TODAY;
            case 1:
                return TOMORROW;
            case 2:
                return AFTER_TOMORROW;
            default:
                return getWeek(time);
        }
    }

    public static String getWeek(String time) {
        String week = "";

        // The timestamp is formatted and parsed back with the same pattern in the default time
        // zone, and DAY_OF_WEEK is then read from the parsed date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        int i = Integer.parseInt(time);
        String times = format.format(new Date(i * 1000L));
        Calendar c = Calendar.getInstance();
        Date date = null;
        int dayForWeek = 0;
        try {
            date = format.parse(times);
            c.setTime(date);
            dayForWeek = c.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // dayForWeek stays 0 if parsing fails; 0 matches no branch, so an empty string is
        // returned.
        if (dayForWeek == Calendar.SUNDAY) {
            week += "星期日";
        } else if (dayForWeek == Calendar.MONDAY) {
            week += "星期一";
        } else if (dayForWeek == Calendar.TUESDAY) {
            week += "星期二";
        } else if (dayForWeek == Calendar.WEDNESDAY) {
            week += "星期三";
        } else if (dayForWeek == Calendar.THURSDAY) {
            week += "星期四";
        } else if (dayForWeek == Calendar.FRIDAY) {
            week += "星期五";
        } else if (dayForWeek == Calendar.SATURDAY) {
            week += "星期六";
        }
        return week;
    }
}
