/*
 * Lets the user replace their avatar by taking a photo or picking one from the gallery, then shows
 * it and saves it. A sheet item sets the crop size, creates the MyPictureUtil once and starts
 * capture. onActivityResult passes results back to that utility, whose listener sends the picked
 * Uri through setCoverImage, doUploadFile and uploadOSS. A successful OSS upload calls
 * updateUserInfo, and the view model's updateAvatarResult broadcasts a profile update and closes
 * the screen. dataLoad first loads the current user info so the existing avatar replaces the
 * default image.
 */
package com.bralafen.libmain.ui.activity.setting

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.DensityUtils
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.MyPictureUtil
import com.bralafen.libbase.utils.OssUtil
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.databinding.ActivityAvatarCropBinding
import com.bralafen.libmain.vm.impl.UserViewModel
import com.bralafen.libmain.vm.request.RequestUpdateAvatar
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.quavifen.libimageloader.app.ImageLoaderManager

class AvatarCropActivity : BaseActivity<ActivityAvatarCropBinding>() {
    private val TAG = AvatarCropActivity::class.java.simpleName


    /**
     * Created lazily, so observers attach on the first getInfo or updateAvatar call. Both requests
     * share one error handler, which closes the dialog and shows a toast.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].apply {
            getInfoResult().observe(this@AvatarCropActivity, {
                ThreadUtil.postDelay(300) {
                    dismissDialog()
                }
                when {
                    it.avatar != null -> {
                        ImageLoaderManager.getInstance().displayImageForCircle(ivCover, it.avatar)
                    }
                }
            })
            // The delays run in order: the dialog closes at 300 ms, the toast shows at 500 ms and
            // finish runs at 1500 ms, so the toast appears before the screen closes.
            this.updateAvatarResult().observe(this@AvatarCropActivity, {
                //通知更新用户头像
                LiveEventBus.get<Any>("UPDATE_USER_PROFILE").post(EventBus.UpdateUserProfile())

                ThreadUtil.postDelay(300) {
                    dismissDialog()
                }
                ThreadUtil.postDelay(500) {
                    ToastUtils.showInCenter(this@AvatarCropActivity, "$it")
                }
                ThreadUtil.postDelay(1500) {
                    finish()
                }
            })
            this.getError(this@AvatarCropActivity) {
                dismissDialog()
                ToastUtils.show(this@AvatarCropActivity, "$it", 3000)
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_avatar_crop
    }

    //头像上传组件
    private var myPictureUtil: MyPictureUtil? = null

    private var ivCover: ImageView? = null

    //裁切设置
    private var typeId = 1
    /**
     * These stay 0 until setGetImageConfig runs, and they must be set before initPictureUtil
     * because their values are passed to the constructor.
     */
    private var aspectX = 0
    private var aspectY = 0
    private var outputX = 0
    private var outputY = 0

    //容器
    private var controlAvatarBox: QMUIRelativeLayout? = null

    private var controlNavigation: CustomNavigationView? = null
    private var chooseImageUri: Uri? = null

    override fun setUI(dataBinding: ActivityAvatarCropBinding) {
        setStatusBar(true)

        ivCover = dataBinding.ivCover
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.setTitle("设置头像")

        controlNavigation?.setListener { finish() }

        controlAvatarBox = dataBinding.controlAvatarBox
        controlAvatarBox?.setRadiusAndShadow(DensityUtils.dip2px(this, 75F), 0, 0F)

        //选择图片
        dataBinding.chooseImageButton.setOnClickListener {
            showMoreMenuSheetGrid()
        }

        ImageLoaderManager.getInstance().displayImageForCircle(ivCover, "http://image2.example/default_280.png")
    }


    override fun dataLoad() {
        //在页面加载就获取用户信息
        val uid = TokenUtils().uid()
        // With no uid, no dialog or request is made and the default image stays.
        uid?.let {
            showLoadDialog("加载中")
            userViewModel.getInfo("$uid")
        }
    }

    override fun subscribe() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e(TAG, "requestCode: $requestCode , resultCode: $resultCode ,data:$data")
        // Does nothing until a sheet item has created myPictureUtil.
        myPictureUtil?.getImageResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries the capture action that matches the request code once the permission result is
        // in.
        if (requestCode == 2018) {
            myPictureUtil?.takePhoto()
        }
        if (requestCode == 2000) {
            myPictureUtil?.choosePhoto()
        }
    }

    fun showMoreMenuSheetGrid() {
        QMUIBottomSheet.BottomListSheetBuilder(this)
            .addItem("拍一张", "tokePhoto")
            .addItem("从相册选择", "choosePhoto")
            .setAddCancelBtn(true)
            .setGravityCenter(true)
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                when (position) {
                    // Position 0 is the camera item and 1 the gallery item, following the addItem
                    // order. The crop config has to be set before initPictureUtil reads it.
                    0 -> {
                        setGetImageConfig()
                        initPictureUtil()
                        myPictureUtil?.takePhoto()
                    }
                    1 -> {
                        setGetImageConfig()
                        initPictureUtil()
                        myPictureUtil?.choosePhoto()
                    }
                }
                dialog.dismiss()
            }
            .build()
            .show()
    }

    private fun initPictureUtil() {
        // Built only once. A later change to the crop fields would not reach the existing
        // instance, but with typeId fixed at 1 the values never change.
        if (null == myPictureUtil) {
            myPictureUtil = MyPictureUtil(aspectX, aspectY, outputX, outputY, this, object : MyPictureUtil.ImageResultListener {
                override fun onSelectedSuccess(uri: Uri?) {
                    // A null Uri is only logged, and no upload starts.
                    if (uri != null) {
                        LogUtils.w(TAG, "onSelectedSuccess1=>$uri")
                        setCoverImage(uri)
                    }
                    LogUtils.w(TAG, "onSelectedSuccess=2>$uri")
                }

                override fun onSelectedMessage(message: String?) {

                }
            })
        }
    }

    private fun setGetImageConfig() {
        // typeId 1, the avatar's, gives a 1:1 crop at 1000×1000. Any other value gives 5:3 at
        // 1000×600.
        if (typeId == 1) {
            aspectX = 1
            aspectY = 1
            outputX = 1000
            outputY = 1000
        } else {
            aspectX = 5
            aspectY = 3
            outputX = 1000
            outputY = 600
        }
    }


    private fun setCoverImage(uri: Uri) {
        // Uploads only once ivCover has been bound in setUI.
        if (ivCover != null) {
            chooseImageUri = uri
            LogUtils.w(TAG, "UriPath=>${uri.path}")
            val path = uri.path
            // The Uri's path is used directly as the local file path for both display and upload.
            doUploadFile(path!!)


        }
    }

    private fun doUploadFile(filePath: String) {
        LogUtils.e(TAG, "doUploadFile: $filePath")
        // An empty path stops here with a toast, before the upload dialog is shown.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(baseContext, "上传的图片未知", 1, 1500)
            return
        }
        //显示
        ImageLoaderManager.getInstance().displayImageForCircle(ivCover, filePath)
        //上传
        showLoadDialog("上传中")
        uploadOSS(filePath)
    }

    //OSS上传
    private fun uploadOSS(filePath: String) {
        LogUtils.w(TAG, "uploadOSS=>$filePath")

        OssUtil.uploadImage(filePath, object : OssUtil.OssUploadResultListener {
            override fun onSuccess(ossUrl: String) {
                LogUtils.w(TAG, "Oss上传成功:$ossUrl")
                //更新用户信息
                updateUserInfo(ossUrl)
            }

            override fun onProgress(total: Long, current: Long) {
            }

            override fun onError(code: String?, error: String) {
                //失败处理
                LogUtils.e(TAG, "OSS图片上传失败: $error")
                // The dialog and toast are handled on the UI thread, because this callback is not
                // assumed to run there.
                ThreadUtil.runOnUiThread {
                    dismissDialog()
                    ToastUtils.show(baseContext, "OSS图片上传失败:$error", 1, 4500)
                }
            }
        })
    }

    private fun updateUserInfo(ossUrl: String) {
        LogUtils.w(TAG, "上传头像地址~~：$ossUrl")
        // updateUserInfo is called from the OSS success callback, so the view model call is posted
        // to the main thread.
        ThreadUtil.runOnUiThread {
            //在主线程中更新头像
            userViewModel.updateAvatar(RequestUpdateAvatar(ossUrl))
        }
    }


}
