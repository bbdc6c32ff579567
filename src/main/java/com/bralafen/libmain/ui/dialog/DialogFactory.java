/*
 * Provides static helpers that construct the app's dialogs so callers need not know their
 * constructors. Fragment-based sheets are either returned unshown after their setters run, or
 * shown at once through the caller's FragmentManager under a tag. Every AppCompatDialog helper
 * attaches its dialog to the Activity that MyActivityManager reports as current and uses the
 * R.style.dialog theme. None of those dialogs is shown here, so the caller must call show() on the
 * result.
 */
package com.bralafen.libmain.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bralafen.libbase.helper.MyActivityManager;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.OrderUserSafe;
import com.bralafen.libmain.ui.dialog.comment.CommentFragmentDialog;
import com.bralafen.libmain.ui.dialog.order.AddSafeUserDialog;
import com.bralafen.libmain.ui.dialog.order.ContactUserDialog;
import com.bralafen.libmain.ui.dialog.order.OrderFeedbackDialog;
import com.bralafen.libmain.ui.dialog.order.OrderPayDialog;
import com.bralafen.libmain.ui.dialog.order.PersonalListDialog;
import com.bralafen.libmain.ui.dialog.pins.CreatePinDialogFragment;
import com.bralafen.libmain.ui.dialog.pins.PinMaterialListFragmentDialog;
import com.bralafen.libmain.ui.dialog.share.ShareFragmentDialog;

import java.util.List;

public class DialogFactory {

    /**
     * The fragment is configured through setters rather than constructor arguments and is returned
     * unshown, so the caller decides when and where to show it.
     */
    public static CreatePinDialogFragment createPinDialogFragment(Long publishId,String imageUrl,CreatePinDialogFragment.ListenerCallBack callBack){

        CreatePinDialogFragment fragment = new CreatePinDialogFragment();
        fragment.setCallBack(callBack);
        fragment.setImageUrl(imageUrl);
        fragment.setPublishId(publishId);

        return fragment;

    }

    public static BottomSheetDialogFragment createPinMaterialListFragmentDialog(PinMaterialListFragmentDialog.PinMaterialListFragmentDialogListener listener){

        PinMaterialListFragmentDialog fragmentDialog = new PinMaterialListFragmentDialog();
        fragmentDialog.setListener(listener);

        return fragmentDialog;
    }

    /**
     * Unlike the create helpers, this shows the sheet immediately; publishId is set before show so
     * it is in place when the fragment starts.
     */
    public static void showShareFragmentDialog(FragmentManager manager,String tag,Long publishId){
        ShareFragmentDialog shareFragmentDialog = new ShareFragmentDialog();
        shareFragmentDialog.setPublishId(publishId);
        shareFragmentDialog.show(manager, tag);
    }

    public static void showCommentFragmentDialog(FragmentManager manager,String tag,Long publishId){
        CommentFragmentDialog mFragmentDialog = new CommentFragmentDialog();
        mFragmentDialog.setPublishId(publishId);
        mFragmentDialog.show(manager, tag);
    }


    /**
     * The dialog is bound to whichever Activity is current at call time, not to one the caller
     * passes in.
     */
    public static AppCompatDialog createOrderPersonalListDialog(String chooseId, List<OrderUserSafe> list) {

        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();

        return new PersonalListDialog(currentActivity, R.style.dialog,chooseId,list);
    }

    public static AppCompatDialog createConfirm( String title, String tips, String okTxt, ConfirmDialog.ListenerCallBack listenerCallBack) {

        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();

        return new ConfirmDialog(currentActivity, R.style.dialog, title,tips,okTxt,listenerCallBack);
    }
    /**
     * closeBtn is unboxed in the check below, so it must be non-null.
     */
    public static AppCompatDialog createConfirmV2( String title, String tips, String okTxt,Boolean closeBtn, ConfirmDialog.ListenerCallBack listenerCallBack) {

        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();

        ConfirmDialog dialog =  new ConfirmDialog(currentActivity, R.style.dialog, title,tips,okTxt,listenerCallBack);
        // When closeBtn is false the close button is hidden after construction, leaving the OK
        // button and any dismissal by the host as the ways out.
        if (!closeBtn){
            dialog.hideCloseBtn();
        }

        return dialog;
    }

    public static AppCompatDialog createOrderFeedback(String orderId, OrderFeedbackDialog.ListenerCallBack listenerCallBack) {

        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();

        // orderId is parsed as a decimal long, for example "42" becomes 42L; a non-numeric string
        // throws NumberFormatException before any dialog is built.
        return new OrderFeedbackDialog(currentActivity, R.style.dialog, Long.valueOf(orderId), listenerCallBack);
    }
    public static AppCompatDialog createOrderPay(String orderId, String language, OrderPayDialog.ListenerCallBack listenerCallBack) {

        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();

        // Unlike createOrderFeedback, this passes orderId on as a string without parsing it.
        return new OrderPayDialog(currentActivity, R.style.dialog, orderId, language, listenerCallBack);

    }
    public static AppCompatDialog addSafeUserDialog(AddSafeUserDialog.ListenerCallBack listenerCallBack) {

        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();

        return new AddSafeUserDialog(currentActivity, R.style.dialog, listenerCallBack);
    }
    public static AppCompatDialog contactUser(String language, String userId, ContactUserDialog.ListenerCallBack listenerCallBack) {

        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();

        return new ContactUserDialog(currentActivity, R.style.dialog, language, userId,listenerCallBack);
    }



}
