/*
 * Central navigation helper. Each method asks MyActivityManager for the current activity at call
 * time, builds an explicit Intent to one screen, attaches that screen's arguments as extras under
 * fixed string keys, and starts it from that activity. Router keeps no fields, so callers can
 * create a throwaway instance for each navigation, as ChooseThemeActivity does. The extra keys and
 * value types written here must match what each target screen reads. RegNameActivity and
 * RegAgeActivity are each reached by two methods that send different key sets for the phone and
 * open-platform registration paths.
 */
package com.bralafen.libmain.helper

import android.content.Intent
import com.bralafen.libbase.helper.MyActivityManager
import com.bralafen.libmain.ui.activity.login.ChooseThemeActivity
import com.bralafen.libmain.ui.activity.login.GenerateWaterFall
import com.bralafen.libmain.ui.activity.login.LoginActivity
import com.bralafen.libmain.ui.activity.login.PhoneCodeActivity
import com.bralafen.libmain.ui.activity.login.PhoneInputActivity
import com.bralafen.libmain.ui.activity.login.RegAgeActivity
import com.bralafen.libmain.ui.activity.login.RegNameActivity
import com.bralafen.libmain.ui.activity.material.MaterialDetailActivity
import com.bralafen.libmain.ui.activity.order.BuyerOrderListActivity
import com.bralafen.libmain.ui.activity.order.CreateYachtOrderActivity
import com.bralafen.libmain.ui.activity.order.OrderPayActivity
import com.bralafen.libmain.ui.activity.order.YachtOrderDetailActivity
import com.bralafen.libmain.ui.activity.setting.AboutUsActivity
import com.bralafen.libmain.ui.activity.setting.AgreeActivity
import com.bralafen.libmain.ui.activity.setting.AvatarCropActivity
import com.bralafen.libmain.ui.activity.setting.NicknameActivity
import com.bralafen.libmain.ui.activity.setting.SettingActivity
import com.bralafen.libmain.ui.activity.user.UserAddPersonalActivity
import com.bralafen.libmain.ui.activity.user.UserPersonalActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity

class Router {

    /**
     * 跳转到登录主页面
     */
    fun navigationLogin() {
        // The launching context is looked up on every call rather than stored, so the screen is
        // always started from whatever MyActivityManager reports as current at that moment.
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, LoginActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 跳转到app主页面
     */
    fun navigationIndex() {
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        // The index screen is named by a fully qualified class-name string instead of a class
        // reference, so this module needs no compile-time reference to it. A wrong name is only
        // detected when startActivity cannot resolve the component.
        intent.setClassName(context, "com.quavifen.talent.IndexActivity")
        context.startActivity(intent)
    }

    /**
     * 跳转到主题详情页面
     */
    fun navigationMaterialDetail(id: Long) {
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, MaterialDetailActivity::class.java)
        // The id is stored as a primitive long under "id", so MaterialDetailActivity must read
        // "id" as a long extra.
        intent.putExtra("id",id)
        context.startActivity(intent)
    }

    /**
     * 跳转创建新的订单页面
     */
    fun navigationCreateYachtOrder(productId:Int,businessId: Long?){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, CreateYachtOrderActivity::class.java)
        // Here "id" carries an Int, while other screens receive a Long or a String under the same
        // key, so each target reads "id" with its own type.
        intent.putExtra("id",productId)
        // businessId is a nullable Long, so Kotlin resolves this call to the Serializable overload
        // of putExtra. The value arrives boxed, or as null, rather than as a primitive long extra.
        intent.putExtra("businessId",businessId)
        context.startActivity(intent)

    }

    /**
     * 跳转到支付页面
     */
    fun navigationPayOrder(orderId:Long){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context,OrderPayActivity::class.java)
        // The order id is sent as a primitive long under "orderId".
        intent.putExtra("orderId",orderId)
        context.startActivity(intent)
    }


    /**
     * 跳转到account 个人信息
     */

    fun navigationUserPersonal(){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, UserPersonalActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 跳转到添加个人信息页面
     */
    fun navigationUserAddPersonal(){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, UserAddPersonalActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 跳转到订单
     */
    fun navigationOrderList(tag:String){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, BuyerOrderListActivity::class.java)
        // The tag string is forwarded unchanged under "tag"; this method adds no default and no
        // validation.
        intent.putExtra("tag",tag)
        context.startActivity(intent)
    }

    /**
     * 跳转到游艇订单详情页面
     */
    fun navigationYachtOrderDetail(id:Long,toB:String){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, YachtOrderDetailActivity::class.java)
        // The id is converted to its decimal string before being stored, so
        // YachtOrderDetailActivity must read "id" as a String. For example, 42L is sent as "42".
        intent.putExtra("id",id.toString())
        intent.putExtra("toB",toB)
        context.startActivity(intent)
    }

    /**
     * 在线聊天
     */
    fun navigationC2CChat(uid:Long,ywId:String?,ywType:String?){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, TUIC2CChatActivity::class.java)
        // uid is stored as a primitive long. ywId and ywType may be null, in which case they are
        // stored as null String extras rather than being left out.
        intent.putExtra("uid",uid)
        intent.putExtra("ywId",ywId)
        intent.putExtra("ywType",ywType)
        context.startActivity(intent)
    }


    /**
     * 跳转 发送验证码接口
     */
    fun navigationPhoneCode(phoneNumber:String?,accountType:Int?){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, PhoneCodeActivity::class.java)
        intent.putExtra("phoneNumber",phoneNumber)
        // accountType is Int?, so it goes through the Serializable overload. A null argument
        // produces a null extra, not a default int value.
        intent.putExtra("accountType",accountType)
        context.startActivity(intent)
    }


    /**
     * 跳转 注册填写昵称 : phoneLogin
     */
    fun navigationRegNameForPhone(json:String?){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, RegNameActivity::class.java)
        // The phone registration path passes only the "json" string to RegNameActivity.
        intent.putExtra("json",json)
        context.startActivity(intent)
    }


    /**
     * 跳转 注册填写昵称:Open Login
     */
    fun navigationRegNameForOpen(openId:String?,openPlatform:String?, accountType:Int?){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, RegNameActivity::class.java)
        // The open-platform path reuses RegNameActivity but sends openId, openPlatform and
        // accountType instead of "json", so the screen receives a different set of keys depending
        // on which method launched it.
        intent.putExtra("openId",openId)
        intent.putExtra("openPlatform",openPlatform)
        intent.putExtra("accountType",accountType)
        context.startActivity(intent)
    }

    /**
     * 跳转 年龄选择页面
     */
    fun navigationRegAgeForPhone( json:String?){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, RegAgeActivity::class.java)
        // This mirrors navigationRegNameForPhone: RegAgeActivity receives only the "json" string
        // on the phone path.
        intent.putExtra("json",json)
        context.startActivity(intent)
    }

    /**
     * 跳转 注册时手机号填写页面
     */
    fun navigationPhoneInput(accountType:Int?){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, PhoneInputActivity::class.java)
        // accountType is Int?, so it is stored through the Serializable overload, as in
        // navigationPhoneCode.
        intent.putExtra("accountType",accountType)
        context.startActivity(intent)
    }


    /**
     * 跳转 年龄选择页面
     */
    fun navigationRegAgeForOpen(openId: String?, openPlatform: String?, nickName: String?, accountType: Int?){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, RegAgeActivity::class.java)
        // The open-platform variant of RegAgeActivity carries the same keys as
        // navigationRegNameForOpen plus "nickName".
        intent.putExtra("openId", openId)
        intent.putExtra("openPlatform", openPlatform)
        intent.putExtra("nickName", nickName)
        intent.putExtra("accountType", accountType)
        context.startActivity(intent)
    }

    /**
     * 跳转 主题选择页面
     */
    fun navigationChooseTheme(){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, ChooseThemeActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 跳转 瀑布流推荐页面
     */
    fun navigationGenerateWaterFall(){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, GenerateWaterFall::class.java)
        context.startActivity(intent)
    }

    /**
     * Req Setting Page
     */
    fun navigationSetting(){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, SettingActivity::class.java)
        context.startActivity(intent)

    }


    /**
     * CropLib
     */
    fun navigationAvatarCrop(){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, AvatarCropActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 编辑用户的昵称
     */
    fun navigationEditNickname(){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, NicknameActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 用户相关协议
     */
    fun navigationAgree(data:String){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, AgreeActivity::class.java)
        // The string is passed unchanged under "data" and is the only argument AgreeActivity
        // receives from this method.
        intent.putExtra("data",data)
        context.startActivity(intent)
    }

    /**
     * 关于我们
     */
    fun navigationAboutUs(){
        val context = MyActivityManager.getInstance().currentActivity
        val intent = Intent()
        intent.setClass(context, AboutUsActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 我的收藏
     */
    fun navigationFavList(bookId:Long){

    }



}
