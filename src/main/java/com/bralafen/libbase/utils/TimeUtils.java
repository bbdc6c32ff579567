/*
 * Builds date-time strings: compact stamps of the current moment, any-pattern formatting of an
 * epoch-millisecond value, today's date, and a Chinese phrase for how long ago a timestamp was.
 * The two formatter fields are shared across calls, while the other methods create a formatter for
 * each call.
 */
package com.bralafen.libbase.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	/**
	 * Produces 17 digits: year, month, day, hour, minute, second and millisecond.
	 */
	private final static SimpleDateFormat sFormat = new SimpleDateFormat(
			"yyyyMMddHHmmssSSS", Locale.CHINA);
	/**
	 * Has the same fields, with underscores between the date, the time and the milliseconds.
	 */
	private final static SimpleDateFormat sFormat2 = new SimpleDateFormat(
			"yyyyMMdd_HHmmss_SSS", Locale.CHINA);

	public static String getCurTimeString() {
		return sFormat.format(new Date());
	}

	public static String getVideoCurTimeString() {
		return sFormat2.format(new Date());
	}

	/**
	 * 把时间戳变为字符串
	 */
	public static String getDateToString(long time, String pattern) {
		Date d = new Date(time);
		SimpleDateFormat sf = new SimpleDateFormat(pattern, Locale.CHINA);
		return sf.format(d);
	}

	/**
	 * <p>获取当前日期 yyyy-MM-dd  </p>
	 */
	public static String getCurrentDate(){
		long timeLine = System.currentTimeMillis();
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
		return sFormat.format(new Date(timeLine));
	}

	/**
	 * 把时间戳转换为几秒前，几分钟前，几个月前等文案
	 */
	public static String getRecentTimeSpanByNow(long timeStamp) {
		// Each bucket divides by its unit and truncates. For example, 90000 ms falls under an hour
		// and gives "1分钟前". A future timestamp makes span negative and returns "刚刚".
		long span = System.currentTimeMillis() - timeStamp;
		if (span < 1000) {
			return "刚刚";
		} else if (span < 60 * 1000) {
			return String.format(Locale.getDefault(), "%d秒前", span / 1000);
		} else if (span < 60 * 60 * 1000) {
			return String.format(Locale.getDefault(), "%d分钟前", span / (60 * 1000));
		} else if (span < 24 * 60 * 60 * 1000) {
			return String.format(Locale.getDefault(), "%d小时前", span / (60 * 60 * 1000));
		} else if (span < 30L * 24 * 60 * 60 * 1000) {
			return String.format(Locale.getDefault(), "%d天前", span / (24 * 60 * 60 * 1000));
		} else if (span < 12L * 30 * 24 * 60 * 60 * 1000) {
			return String.format(Locale.getDefault(), "%d月前", span / (30L * 24 * 60 * 60 * 1000));
		} else if (span > 12L * 30 * 24 * 60 * 60 * 1000) {
			long result = span / (12L * 30 * 24 * 60 * 60 * 1000);
			// Spans shorter than two 360-day years divide to 1 and read "1年前".
			if(result <= 1) {
				return "1年前";
			}else {
				return String.format(Locale.getDefault(), "%d年前", result);

			}
		} else {
			return String.format("%tF", timeStamp);
		}
	}
}
