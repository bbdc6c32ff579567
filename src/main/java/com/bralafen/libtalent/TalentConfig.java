/*
 * Constants for this module: five string keys used as event names and two fixed Double values.
 */
package com.bralafen.libtalent;

public class TalentConfig {

    public final static String SAVE_SKILL_TAG = "保存标签";
    public final static String SAVE_SKILL_CONTENT = "保存技能简介";
    public final static String MAP_LOCATION_SELECTED = "选择地图poi";
    public final static String SAVE_SKILL_TIMED = "保存档期";
    public final static String SAVE_SKILL_SUCCESS = "保存技能成功";

    public static final Double rate = 10.0;

    public static final Double putOrderFee = 2.0;
}
