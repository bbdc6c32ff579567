/*
 * Shows one heads-up toast at a time over the current activity: either an avatar-and-text follow
 * view or a two-line comment view. A single static field holds the live toast. Each show call and
 * release dismiss it first, and the toast's own dismiss callback clears the field, so a closed
 * toast isn't dismissed twice.
 */
package com.bralafen.libmain.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralafen.libbase.helper.MyActivityManager;
import com.bralafen.libbase.views.WindowHeadToast;
import com.bralafen.libmain.R;
import com.quavifen.libimageloader.app.ImageLoaderManager;

public class WindowsHelper {

    public interface WindowHeadToastListener{
        void onClick();
    }

    /**
     * Holds the toast on screen, or null; all methods assume they run on the UI thread, since the
     * field has no lock.
     */
    private static WindowHeadToast toast;

    /**跟随的*/
    public static void showFollowView(String icon, String title, int marginTopDp , int durationMillis , final WindowHeadToastListener listener){
        // Only one toast exists at a time; a new call closes the old one first.
        if(toast!=null){
            toast.dismiss();
            toast = null;
        }
        // The view is inflated with whichever activity MyActivityManager reports as current, so it
        // appears over that screen.
        final Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        View okView = View.inflate(activity, R.layout.view_windows_follow, null);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in showBlackView: the toast closes before the callback runs.
                if(listener!=null){
                    toast.dismiss();
                    toast = null;
                    listener.onClick();
                }
            }
        });
        TextView mContentView = okView.findViewById(R.id.mContentView);
        mContentView.setText(title);
        // A null icon leaves the avatar view in its layout default; the image loads as a circle.
        if(icon!=null){
            ImageLoaderManager.getInstance().displayImageForCircle((ImageView)okView.findViewById(R.id.controlIvAvatar), icon);
        }
        // The string "#ffffff" is the color passed for this style, and "#111111" for the black
        // view.
        toast = new WindowHeadToast(activity, Gravity.BOTTOM, marginTopDp, "#ffffff", durationMillis, okView, new WindowHeadToast.Listener() {
            @Override
            public void onDismiss() {
                // Clears the field when the toast closes by itself, so a later show or release
                // doesn't dismiss it again.
                toast = null;
            }
        });
        toast.showCustomToast();
    }

    public static void showBlackView(String mainTitle, String subTitle, int marginTopDp , int durationMillis , final WindowHeadToastListener listener){
        if(toast!=null){
            toast.dismiss();
            toast = null;
        }
        final Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        View okView = View.inflate(activity, R.layout.view_windows_comment, null);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    toast.dismiss();
                    toast = null;
                    listener.onClick();
                }

            }
        });
        TextView mMainTitle = okView.findViewById(R.id.mMainTitle);
        mMainTitle.setText(mainTitle);
        TextView mSubTitle = okView.findViewById(R.id.mSubTitle);
        mSubTitle.setText(subTitle);
        toast = new WindowHeadToast(activity, Gravity.BOTTOM, marginTopDp, "#111111", durationMillis, okView, new WindowHeadToast.Listener() {
            @Override
            public void onDismiss() {
                toast = null;
            }
        });
        toast.showCustomToast();
    }

    /**
     * Closes any visible toast; callers can use it when the screen goes away so the toast doesn't
     * outlive its activity.
     */
    public static void release(){
        if(toast!=null){
            toast.dismiss();
            toast = null;
        }
    }
}
