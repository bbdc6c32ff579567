/*
 * Shows a consent dialog that cannot be cancelled, with agreement titles in its body text turned
 * into links. showYinSiDialog inflates alert_yinsi and wires its agree and not-agree views so each
 * reports to the YinSiCallBack and then dismisses the dialog. Taps on the two recognised titles go
 * to Router.navigationAgree. Only after show() does the method install the inflated view on the
 * dialog window and set the window width.
 */
package com.bralafen.libmain.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.ScreenUtils;
import com.bralafen.libbase.widget.autolinktextview.AutoLinkHerfManager;
import com.bralafen.libbase.widget.autolinktextview.AutoLinkMode;
import com.bralafen.libbase.widget.autolinktextview.AutoLinkOnClickListener;
import com.bralafen.libbase.widget.autolinktextview.AutoLinkTextView;
import com.bralafen.libmain.R;
import com.bralafen.libmain.helper.Router;

public class AlertDialogUtil {

    public void showThumbsUpDialog(Context context, String okText,String noText) {
    }

    /**
     * The callback may be null, in which case each button only dismisses. Back presses and outside
     * taps are disabled below, so these two buttons are the only places the shown code closes the
     * dialog; link taps leave it open.
     */
    public void showYinSiDialog(Context context,String content, YinSiCallBack callBack) {

        // 自定义弹框的样式
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View inflate_cancle = View.inflate(context, R.layout.alert_yinsi, null);
        inflate_cancle.findViewById(R.id.agreeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so it sees the dialog still showing.
                if(callBack!=null){
                    callBack.agree();
                }
                dialog.dismiss();
            }
        });
        inflate_cancle.findViewById(R.id.notAgreeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(callBack!=null){
                   callBack.notAgree();
               }
                dialog.dismiss();
            }
        });

        // 点击链接回调监听
        AutoLinkTextView textContent = inflate_cancle.findViewById(R.id.textContent);
        textContent.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                Log.d("onAutoLinkTextClick", "onAutoLinkTextClick: "+matchedText);
                // The custom regex also captures the whitespace after a title, so trim() is needed
                // before comparing, and a title is recognised only when the content puts
                // whitespace right after it. Both branches pass a JSON string with a title and a
                // typeId, 1 for the service agreement and 2 for the privacy policy.
                if(matchedText.trim().equals("《用户服务协议》")){
                    // 跳转协议详情页
                    JSONObject param = new JSONObject();
                    param.put("title","用户协议");
                    param.put("typeId",1);
                    new Router().navigationAgree(param.toJSONString());
                }
                if(matchedText.trim().equals("《用户隐私政策》")){
                    // 跳转协议详情页
                    JSONObject param = new JSONObject();
                    param.put("title","隐私政策");
                    param.put("typeId",2);
                    new Router().navigationAgree(param.toJSONString());
                }
            }
        });

        // Matches 《, then one to ten characters taken lazily, then the first whitespace; for
        // example, 《用户隐私政策》 followed by a space matches together with the space.
        textContent.setCustomRegex("《.{1,10}?\\s");
        AutoLinkHerfManager.setContent(context,content,textContent);

        dialog.setCancelable(false);//不可取消
        dialog.setCanceledOnTouchOutside(false);//点击外部不dismiss
        dialog.show();
        // 设置窗体的大小和属性
        Window dialogWindow = dialog.getWindow();
        // The view is set on the window after show(), because AlertDialog installs its own layout
        // when it is first shown and would otherwise replace this one.
        dialogWindow.setContentView(inflate_cancle);

        // 去掉dialog四周的白色背景
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width leaves 60 dp of horizontal space in total. For example, on a 1080-px-wide
        // screen where dip2px(60) gives 180, the dialog is 900 px wide.
        lp.width =ScreenUtils.getWidth(context)- DensityUtils.dip2px(context,60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
    }

    /**
     * Button callbacks for showYinSiDialog; each method is invoked just before the dialog is
     * dismissed.
     */
    public  interface YinSiCallBack{
        void agree();
        void notAgree();
    }
}
