/*
 * Turns durations and timestamps into other forms. formatMs renders a millisecond duration as
 * [HH:]mm:ss text, and getExpirationInGMTFormat parses a "yyyy-MM-dd'T'HH:mm:ss" UTC string into
 * epoch seconds. The two static methods share no state and can be called in any order.
 */
package com.bralafen.libbase.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间格式化器
 */
public class TimeFormater {

    /**
     * 把毫秒时长格式化为 [HH:]mm:ss
     */
    public static String formatMs(long mms) {
        // Truncates to whole seconds. For example, 3725000 ms gives 3725 s, which is 1 h, 2 min
        // and 5 s, and the result is "01:02:05".
        int totalSeconds = (int) (mms / 1000);//秒
        int sseconds = totalSeconds % 60;
        int sminutes = (totalSeconds / 60) % 60;
        int shour = totalSeconds / 3600;
        StringBuilder ftime = new StringBuilder("");
        // Hours appear only when nonzero, and they have no upper cap, so 100 h prints as "100:".
        if (shour > 9) {
            ftime.append(shour);
            ftime.append(":");
        } else if (shour > 0) {
            ftime.append("0");
            ftime.append(shour);
            ftime.append(":");
        }
        if (sminutes > 9) {
            ftime.append(sminutes);
            ftime.append(":");
        } else if (sminutes > 0) {
            ftime.append("0");
            ftime.append(sminutes);
            ftime.append(":");
        } else {
            ftime.append("00");
            ftime.append(":");
        }
        if (sseconds > 9) {
            ftime.append(sseconds);
        } else if (sseconds > 0) {
            ftime.append("0");
            ftime.append(sseconds);
        } else {
            ftime.append("00");
        }
        return ftime.toString();
    }


    public static long getExpirationInGMTFormat(String expiration) {
        try {
            SimpleDateFormat formatterGMT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Parsing in UTC makes the result independent of the device time zone; for example,
            // "1970-01-01T00:01:00" yields 60.
            formatterGMT.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = formatterGMT.parse(expiration);
            return date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A string that fails to parse returns 0 instead of throwing.
        return 0;
    }


}
