/*
 * Static helper that builds and keeps a horizontal photo list of up to maxNumber items for one
 * activity at a time. createChoosePhotoList must run first, because it stores the activity and
 * creates the adapter the other methods depend on. Tapping the add cell opens a menu leading to
 * the gallery or camera, and their results pass through mediaChooseResult and fillAdapter into the
 * shared mediaList. A long press removes an item, setList loads existing URLs, the two getters
 * read entries back, and clear drops all three static references.
 */
package com.bralafen.libtalent.support;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.bralafen.libbase.helper.MyActivityManager;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libtalent.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quavifen.libimageloader.image.PictureSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaChooseHelper {

    private static final String TAG = "MediaChooseHelper";

    /**
     * These three fields are static, so every caller shares one activity, adapter and list until
     * clear sets them to null.
     */
    private static Activity mActivity;
    private static MediasAdapter mediasAdapter;
    private static List<MultiItemEntity> mediaList;


    /**
     * Cap on media entries. fillAdapter stops adding at this size, and setList and fillAdapter
     * append the add cell only below it.
     */
    public static final int maxNumber = 5;

    public static void clear() {
        if (mActivity != null) {
            mActivity = null;
        }
        if (mediasAdapter != null) {
            mediasAdapter = null;
        }
        if (mediaList != null) {
            mediaList = null;
        }
    }

    /**
     * Collects the files of picked media, skipping the add cell and any entry without a file. It
     * returns an empty list while mediaList is null.
     */
    public static List<File> getLocalMediaList() {
        List<File> mediaFileList = new ArrayList<>();
        if (mediaList != null) {
            for (MultiItemEntity multiItemEntity : mediaList) {
                if (multiItemEntity.getItemType() != MediasAdapter.ADD_TYPE) {
                    MediaEntity mediaEntity = (MediaEntity) multiItemEntity;
                    if (mediaEntity.getFile() != null) {
                        mediaFileList.add(mediaEntity.getFile());
                    }
                }
            }
        }
        return mediaFileList;
    }

    /**
     * Collects non-empty URLs from every non-add entry and logs each one. Entries that only have a
     * file set, as mediaChooseResult builds them, are skipped when their URL is empty.
     */
    public static List<String> getUrlMediaList() {
        List<String> mediaFileList = new ArrayList<>();
        LogUtils.w(TAG, "mediaList: " + mediaList);
        if (mediaList != null) {
            for (MultiItemEntity multiItemEntity : mediaList) {
                if (multiItemEntity.getItemType() != MediasAdapter.ADD_TYPE) {
                    MediaEntity mediaEntity = (MediaEntity) multiItemEntity;
                    LogUtils.w(TAG, "getUrlMediaList: " + mediaEntity);
                    if (!TextUtils.isEmpty(mediaEntity.getUrl())) {
                        mediaFileList.add(mediaEntity.getUrl());
                    }
                }
            }
        }
        return mediaFileList;
    }

    /**
     * Does nothing until createChoosePhotoList has created the adapter, and strings must be
     * non-null.
     */
    public static void setList(List<String> strings) {
        if (mediasAdapter != null) {
            List<MultiItemEntity> list = new ArrayList<>();
            for (String string : strings) {
                MediaEntity entity = new MediaEntity();
                entity.setUrl(string);
                list.add(entity);
            }
            // Example: three URLs give four items, the last being the add cell. Five or more URLs
            // give no add cell, and every URL is kept even past maxNumber.
            if (strings.size() < maxNumber) {
                MediaAddEntity addEntity = new MediaAddEntity();
                list.add(addEntity);
            }
            // The new list becomes mediaList, so long presses and fillAdapter work on the same
            // items the adapter shows.
            mediaList = list;
            mediasAdapter.setList(list);
        }
    }


    public static void createChoosePhotoList(Activity activity, RecyclerView recyclerView) {

        // Kept for the menu dialog and the picture selector, which open from list callbacks long
        // after this call returns.
        mActivity = activity;

        // 文件列表，默认显示添加按钮
        mediasAdapter = new MediasAdapter();
        // 适配器子项点击：点击添加按钮时选择图片
        mediasAdapter.addChildClickViewIds(R.id.mAddBox);
        mediasAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the add cell's mAddBox view is registered, and the type check limits the
                // menu to that cell.
                int nViewType = baseQuickAdapter.getItemViewType(position);
                if (nViewType == MediasAdapter.ADD_TYPE) {
                    showChoosePhotoDialog();
                }
            }
        });

        // 长按删除文件
        mediasAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                int nViewType = baseQuickAdapter.getItemViewType(position);
                if (nViewType != MediasAdapter.ADD_TYPE) {
                    // Worked case: with five media entries and no add cell, removing one leaves
                    // four, so an add cell is appended. With fewer entries the add cell is already
                    // last and stays.
                    boolean needAddItem;

                    // 列表已满且没有添加按钮时，删除后需要补上添加按钮
                    if (mediaList.size() == maxNumber) {
                        needAddItem = true;
                        for (MultiItemEntity item : mediaList) {
                            if (item.getItemType() == MediasAdapter.ADD_TYPE) {
                                needAddItem = false;
                                break;
                            }
                        }
                    } else needAddItem = false;


                    // Adapter positions match mediaList indexes because the adapter was last given
                    // mediaList itself. mediaList must already exist, which is the case once media
                    // items have been added.
                    mediaList.remove(position);


                    if (needAddItem) {
                        MediaAddEntity addEntity = new MediaAddEntity();
                        mediaList.add(addEntity);
                    }
                    mediasAdapter.setList(mediaList);
                }
                // Returns false, so the long press is not marked as consumed.
                return false;
            }
        });

        // 照片列表是可以在列表上左右移动的，所以设置列表移动方向为水平方向，默认垂直方向
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mediasAdapter);
        recyclerView.addItemDecoration(new RecyclerLinerSpacesItemDecoration(activity, 15, 15));
        // The adapter starts with a lone add cell held in a local list, not in mediaList.
        // fillAdapter later builds mediaList, creating it when null, and appends its own add cell.
        MediaAddEntity addEntity = new MediaAddEntity();
        List<MultiItemEntity> list = new ArrayList<>();
        list.add(addEntity);
        mediasAdapter.setList(list);
    }

    // 图片选择
    private static void showChoosePhotoDialog() {
        String[] listItems = new String[]{"从相册选择", "拍一张"};
        new QMUIDialog.MenuDialogBuilder(mActivity)
                .setSkinManager(QMUISkinManager.defaultInstance(mActivity))
                .addItems(listItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the album entry and 1 the camera entry, matching the order of
                        // listItems; the dialog is dismissed after either.
                        switch (which) {
                            case 0:
                                openPhotoGallery();
                                break;
                            case 1:
                                openCamera();
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * 打开相册
     */
    private static void openPhotoGallery() {
        // Allows up to 5 picks per selection, and fillAdapter still limits the total to maxNumber.
        // Cancelling leaves the list unchanged.
        PictureSelectorUtils.openPhotoGallery(mActivity, 5, new PictureSelectorUtils.ResultCallBack() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // 图片选择结果回调
                fillAdapter(mediaChooseResult(result));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 打开相机
     */
    private static void openCamera() {
        // Camera results take the same path as gallery results, and cancelling also changes
        // nothing.
        PictureSelectorUtils.openCamera(mActivity, new PictureSelectorUtils.ResultCallBack() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // 图片选择结果回调
                fillAdapter(mediaChooseResult(result));
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * @Description: 图片选择结果回调
     */
    private static List<MediaEntity> mediaChooseResult(List<LocalMedia> result) {
        // This local list shadows the static mediaList and holds only the new picks.
        List<MediaEntity> mediaList = new ArrayList<>();
        for (LocalMedia media : result) {
            String path = media.getRealPath();
            File file = new File(path);
            //只是为了有可能被删除，不然压根就进来就不存在
            if (file.exists()) {
                MediaEntity mentity = new MediaEntity();
                mentity.setFile(file);
                mediaList.add(mentity);
            }
        }
        return mediaList;
    }

    /**
     * @param chooseMediaList 返回文件
     */
    private static void fillAdapter(List<MediaEntity> chooseMediaList) {
        // Created on first use when setList has not run yet.
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }

        // True only after setList loaded more than maxNumber URLs. A list of exactly maxNumber
        // passes this check, and the loop below then adds nothing.
        if (mediaList.size() > maxNumber) {
            ToastUtils.show(mActivity, "最多选择" + maxNumber + "张照片", Toast.LENGTH_LONG, 3000);
            return;
        }


        // Removes the first add cell by index and stops at once, so the removal does not disturb
        // the running iteration. The cell is added back after the new items if room remains.
        int position = 0;
        if (mediaList.size() > 0) {
            for (MultiItemEntity multiItemEntity : mediaList) {
                if (multiItemEntity.getItemType() == MediasAdapter.ADD_TYPE) {
                    mediaList.remove(position);
                    break;
                }
                position++;
            }
        }

        // Example: [A, B, add] with four new picks becomes [A, B, P1, P2, P3]. P4 is dropped, and
        // no add cell is appended because the list is full.
        for (MediaEntity mediaFileEntity : chooseMediaList) {
            if (mediaList.size() >= maxNumber) break;
            mediaList.add(mediaFileEntity);
        }
        if (mediaList.size() < maxNumber) {
            MediaAddEntity addEntity = new MediaAddEntity();
            mediaList.add(addEntity);
        }
        // Without an adapter, only mediaList is updated.
        if (mediasAdapter != null) {
            mediasAdapter.setList(mediaList);
        }
    }

    /*
     * @Description 照片处理
     */
    protected static void showImageHandleDialog() {

        // Takes the activity from MyActivityManager instead of mActivity, so it needs none of the
        // static fields.
        final Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(activity);
        builder.addItem("设为头像", "default")
                .addItem("删除", "delete")
                .setAddCancelBtn(true)
                .setGravityCenter(true)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                        // Every item click, including the tagged entries, just dismisses the
                        // sheet; the tag is not read.
                        dialog.dismiss();
                    }
                }).build().show();
    }


}
