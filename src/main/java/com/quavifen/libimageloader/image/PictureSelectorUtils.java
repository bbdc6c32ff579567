/*
 * Opens the PictureSelector gallery or camera for images only. It hands the chosen LocalMedia
 * list, or a cancel, to a ResultCallBack. Both entry points wrap that callback with the same
 * listener adapter. The gallery is given an ImageEngine to draw its pictures, and GlideEngine
 * supplies it by passing every load, pause and resume to Glide.
 */
package com.quavifen.libimageloader.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.basic.PictureSelector;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册、拍照（PictureSelector）
 */
public class PictureSelectorUtils {

    /**
     * maxCount caps how many pictures can be picked in the gallery.
     */
    public static void openPhotoGallery(Activity activity, int maxCount, ResultCallBack callBack) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setMaxSelectNum(maxCount)
                .forResult(listener(callBack));
    }

    /**
     * The camera path sets neither an image engine nor a count.
     */
    public static void openCamera(Activity activity, ResultCallBack callBack) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(listener(callBack));
    }

    /**
     * callBack is not null-checked, so a null one throws when a result or cancel arrives.
     */
    private static OnResultCallbackListener<LocalMedia> listener(final ResultCallBack callBack) {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The library's ArrayList is handed on as a List without being copied.
                callBack.onResult(result);
            }

            @Override
            public void onCancel() {
                callBack.onCancel();
            }
        };
    }

    /**
     * 相册列表的图片加载
     */
    private enum GlideEngine implements ImageEngine {
        /**
         * A single enum constant serves as the one shared engine.
         */
        INSTANCE;

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override limits the decoded size to the width and height the library asks for.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // centerCrop fills the cell and cuts off whatever overflows. Covers and grid cells
            // load the same way.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pausing and resuming act on all Glide requests tied to this context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }

    public interface ResultCallBack {
        void onResult(List<LocalMedia> result);

        void onCancel();
    }
}
