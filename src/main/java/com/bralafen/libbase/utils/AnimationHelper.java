/*
 * Plays a chain of scale animations on a view, one step for each pair of neighbouring values in
 * scaleX, using the same factor for x and y. Each step's end listener starts the next step by
 * calling animationScale again with index + 1. After the last pair, the optional callback fires.
 * scaleX needs at least two values, and index must be below scaleX.length - 1.
 */
package com.bralafen.libbase.utils;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * @ClassName AnimationHelper
 * @Description 简单动画
 **/
public class AnimationHelper {

    public static void animationScale(final View v, final int duration, final float[] scaleX, final int index, final AnimationCallBack callBack){
        AnimationSet set = new AnimationSet(true);

        // A step animates from scaleX[index] to scaleX[index + 1], with the pivot at 0.5 of the
        // view's own size so it scales around its centre. For example, {1, 1.2, 1} gives 1→1.2 and
        // then 1.2→1.
        int nextIndex = index + 1;
        // 变大小 (x缩放值起始，x缩放值终点，y缩放值起始,y缩放值终点，x轴类型，x轴位置，y轴类型，y轴位置）
        ScaleAnimation scaleAnim = new ScaleAnimation(scaleX[index], scaleX[nextIndex],
                scaleX[index], scaleX[nextIndex],Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnim.setDuration(duration);

        set.addAnimation(scaleAnim);

        v.startAnimation(set);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.w("AnimationHelper", "onAnimationEnd=>"+index);
                // Recursion stops at the last pair, index length - 2; with three values, step 0
                // starts step 1 and step 1 ends the chain.
                if (index < scaleX.length - 2){
                    //加载下一个动画
                    animationScale(v, duration, scaleX, index+1, callBack);
                }

                // Only the final step reaches onFinish, so the callback runs once per chain.
                if (index == scaleX.length - 2){
                    Log.w("AnimationHelper", "onAnimationEnd=>完成");
                    if (null != callBack){
                        callBack.onFinish();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public interface AnimationCallBack{
        void onFinish();
    }


}
