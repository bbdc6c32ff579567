/*
 * Static helpers that each build an explicit Intent to one screen of this module, put their
 * arguments as extras under fixed string keys, and start it from the given activity. The receiving
 * screen must read the same keys, so renaming a key here needs the matching change there. The
 * skill price and description screens receive an accumulating set of extras: price gets categoryId
 * and categoryName, and description adds price and unit.
 */
package com.bralafen.libtalent;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.bralafen.libtalent.map.activity.MapWithPoiActivity;
import com.bralafen.libtalent.order.activity.OrderSubmitFormActivity;
import com.bralafen.libtalent.skill.activity.SkillChoicesActivity;
import com.bralafen.libtalent.skill.activity.SkillContentActivity;
import com.bralafen.libtalent.skill.activity.SkillDescriptionActivity;
import com.bralafen.libtalent.skill.activity.SkillDetailActivity;
import com.bralafen.libtalent.skill.activity.SkillPriceActivity;
import com.bralafen.libtalent.skill.activity.SkillSaveSuccessActivity;
import com.bralafen.libtalent.skill.entity.TalentTimeEntity;

import java.util.List;

public final class TalentRouter {

    private static final String TAG = "TalentRouter";

    /**
     * Long is Serializable, so this Long argument selects the Serializable overload of putExtra
     * without unboxing, and a null id is stored rather than throwing.
     */
    public static void navigationSkillDetail(Activity activity, Long id){

        Intent intent = new Intent();

        intent.setClass(activity, SkillDetailActivity.class);

        intent.putExtra("id",id);

        activity.startActivity(intent);
    }

    public static void navigationSkillChoose(Activity activity) {

        Intent intent = new Intent();

        intent.setClass(activity, SkillChoicesActivity.class);

        activity.startActivity(intent);
    }

    /**
     * categoryId is a primitive int, so it is stored with the int overload and must be read back
     * as an int extra.
     */
    public static void navigationSkillPrice(Activity activity, int categoryId, String categoryName) {

        Intent intent = new Intent();

        intent.setClass(activity, SkillPriceActivity.class);

        intent.putExtra("categoryId",categoryId);

        intent.putExtra("categoryName",categoryName);

        activity.startActivity(intent);

    }

    public static void navigationSkillDesc(Activity activity, int categoryId, String categoryName, String price, String unit) {

        Intent intent = new Intent();

        intent.setClass(activity, SkillDescriptionActivity.class);

        intent.putExtra("categoryId",categoryId);

        intent.putExtra("categoryName",categoryName);

        intent.putExtra("price",price);

        intent.putExtra("unit",unit);

        activity.startActivity(intent);

    }

    public static void navigationSKillContent(Activity activity, String content, String title) {

        Intent intent = new Intent();

        intent.setClass(activity, SkillContentActivity.class);

        intent.putExtra("content",content);

        intent.putExtra("title",title);

        activity.startActivity(intent);
    }

    public static void navigationSKillSaveSuccess(Activity activity, String result) {

        Intent intent = new Intent();

        intent.setClass(activity, SkillSaveSuccessActivity.class);

        intent.putExtra("result",result);

        activity.startActivity(intent);

    }

    /**
     * businessId, talentId and talentPrice are boxed, so they are stored as Serializable values,
     * and null ones do not throw.
     */
    public static void navigationOrderPre(Activity activity, Long businessId, Long talentId, String talentName, String unit, Double talentPrice, List<TalentTimeEntity> times) {

        Intent intent = new Intent();

        intent.setClass(activity, OrderSubmitFormActivity.class);

        intent.putExtra("businessId",businessId);

        intent.putExtra("talentId",talentId);

        intent.putExtra("talentName",talentName);

        intent.putExtra("talentPrice", talentPrice);

        intent.putExtra("unit", unit);

        // The time list is passed as one JSON string built by fastjson rather than as a list
        // extra, so the receiver must parse it back; a null list becomes the string that fastjson
        // produces for null.
        intent.putExtra("times",JSONObject.toJSONString(times));

        activity.startActivity(intent);
    }

    public static void navigationMap(Activity activity) {

        Intent intent = new Intent();

        intent.setClass(activity, MapWithPoiActivity.class);

        activity.startActivity(intent);
    }
}
