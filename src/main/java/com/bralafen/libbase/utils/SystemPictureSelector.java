/*
 * Starts the system camera or gallery for a result and turns the returned image into a PNG file at
 * the builder's output path. The host activity must pass its onActivityResult arguments to
 * bindingActivityForResult. That method ignores other request codes, reads the bitmap, crops and
 * scales it in output, writes it, and calls onSelectedSuccess with the file. Cancels, unreadable
 * images and any exception are reported as text through onSelectedMessage instead.
 */
package com.bralafen.libbase.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 系统相机、相册取图：按裁剪比例居中裁剪，缩放到输出尺寸后写入输出路径
 */
public class SystemPictureSelector {
    private static final int REQUEST_CAMERA = 3001;
    private static final int REQUEST_GALLERY = 3002;
    /**
     * All settings stay in the builder and are read when the result arrives.
     */
    private final Builder builder;

    private SystemPictureSelector(Builder builder) {
        this.builder = builder;
    }

    public void getSystemPhotoByCamera() {
        builder.activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void getSystemPhotoByGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        builder.activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void bindingActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        // A cancelled pick, or a result with no intent, is reported through message and writes
        // nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            message("取消选择");
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == REQUEST_CAMERA) {
                // The camera intent sets no output URI, so it returns only the small preview
                // bitmap in the data extra.
                bitmap = (Bitmap) data.getExtras().get("data");
            } else {
                try (InputStream in = builder.activity.getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap == null) {
                message("图片读取失败");
                return;
            }
            File file = new File(builder.outputPath);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 is ignored.
                output(bitmap).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (builder.listener != null) {
                builder.listener.onSelectedSuccess(file);
            }
        } catch (Exception e) {
            message(e.getMessage());
        }
    }

    private Bitmap output(Bitmap bitmap) {
        if (builder.cropped && builder.cropWidth > 0 && builder.cropHeight > 0) {
            // Example: a 1:1 crop of a 4000×3000 image gives ratio 1, width min(4000, 3000) = 3000
            // and height 3000, cut from a centred start at x 500, y 0.
            float ratio = (float) builder.cropWidth / builder.cropHeight;
            int width = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * ratio));
            int height = Math.min(bitmap.getHeight(), Math.round(width / ratio));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        // Scaling ignores the aspect ratio. Both output sizes must be positive, or the image keeps
        // its cropped size.
        if (builder.outputWidth > 0 && builder.outputHeight > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, builder.outputWidth, builder.outputHeight, true);
        }
        return bitmap;
    }

    private void message(String message) {
        if (builder.listener != null) {
            builder.listener.onSelectedMessage(message);
        }
    }

    /**
     * outputPath must be set, since bindingActivityForResult builds the output file from it; the
     * other settings are optional.
     */
    public static class Builder {
        private final Activity activity;
        private boolean cropped;
        private int cropWidth, cropHeight, outputWidth, outputHeight;
        private String outputPath;
        private OnSystemPictureSelectListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder isCropped(boolean cropped) {
            this.cropped = cropped;
            return this;
        }

        public Builder setCropSize(int width, int height) {
            this.cropWidth = width;
            this.cropHeight = height;
            return this;
        }

        public Builder setOutputSize(int width, int height) {
            this.outputWidth = width;
            this.outputHeight = height;
            return this;
        }

        public Builder setOutputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        public Builder setOnSelectListener(OnSystemPictureSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public SystemPictureSelector create() {
            return new SystemPictureSelector(this);
        }
    }

    public interface OnSystemPictureSelectListener {
        void onSelectedSuccess(File file);

        void onSelectedMessage(String message);
    }
}
