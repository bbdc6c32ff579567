/*
 * Shows one published material item: a picture pager or a video, its title and body text, the
 * author, like, bookmark and follow controls, its first comment and related yacht routes. setUI
 * binds the views, reads the social flag and calls loadData, which asks MaterialViewModel for the
 * detail and YachtViewModel for the routes; results come back through fillData and initProduct.
 * Each ViewModel is created lazily, and its observers are registered on this activity at that
 * first access. Like, follow and comment thumb or help taps first change local state (likeType,
 * followType, currentInteractionType) and then send a request; the observers either confirm that
 * state in the views or flip it back on error.
 */
package com.bralafen.libmain.ui.activity.material

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.BitmapUtils
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ScreenUtils
import com.bralafen.libbase.utils.StatusBar
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.views.LoadingView
import com.bralafen.libconfig.EventBus
import com.bralafen.libmain.R
import com.bralafen.libmain.data.MaterialAddBook
import com.bralafen.libmain.data.MaterialBook
import com.bralafen.libmain.data.MaterialDetail
import com.bralafen.libmain.data.RequestFollow
import com.bralafen.libmain.data.RequestSubmitLike
import com.bralafen.libmain.data.YachtRoute
import com.bralafen.libmain.databinding.ActivityPostDetailBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.helper.WindowsHelper
import com.bralafen.libmain.ui.adapter.YachtRouteAdapter
import com.bralafen.libmain.ui.dialog.DialogFactory
import com.bralafen.libmain.ui.dialog.comment.BaseCommentData
import com.bralafen.libmain.ui.dialog.comment.CommentFragmentDialog
import com.bralafen.libmain.ui.dialog.comment.CommentListAdapter
import com.bralafen.libmain.ui.dialog.comment.InputTextMessageDialog
import com.bralafen.libmain.ui.dialog.pins.CreatePinDialogFragment
import com.bralafen.libmain.ui.dialog.pins.PinMaterialListFragmentDialog
import com.bralafen.libtalent.support.RecyclerLineItemDecoration
import com.bralafen.libmain.ui.utils.ViewUtils
import com.bralafen.libmain.ui.view.mu5viewpager.Mu5Interface
import com.bralafen.libmain.ui.view.mu5viewpager.Mu5ViewPager
import com.bralafen.libmain.ui.view.video.VideoPlayer
import com.bralafen.libmain.ui.widget.waterfall.views.WaterFallView
import com.bralafen.libmain.vm.impl.MaterialBookViewModel
import com.bralafen.libmain.vm.impl.MaterialCommentViewModel
import com.bralafen.libmain.vm.impl.MaterialViewModel
import com.bralafen.libmain.vm.impl.UserFansViewModel
import com.bralafen.libmain.vm.impl.YachtViewModel
import com.bralafen.libmain.vm.request.RequestInteractionComment
import com.bralafen.libmain.vm.request.RequestMaterialCommentList
import com.bralafen.libmain.vm.request.RequestPostComment
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quavifen.libimageloader.app.ImageLoaderManager

/**
 * Most fields are view references filled in setUI, or state shared between the click handlers and
 * the ViewModel observers declared below.
 */
class MaterialDetailActivity : BaseActivity<ActivityPostDetailBinding>() {

    private var controlTvFav: TextView? = null
    private var mVideoBox: QMUIFrameLayout? = null
    /**
     * Passed with firstId as the reply target in every RequestPostComment built by postComment.
     */
    private var replayId: Long? = null
    private var firstId: Long? = null
    /**
     * Last vertical offset reported by the scroll listener; it is null until the first scroll
     * event, and only that listener calls checkVideoOffset.
     */
    private var mScrollY: Int? = null
    private var mScrollView: NestedScrollView? = null
    /**
     * Read from the intent extra "id" in setUI, so it becomes 0 when the extra is absent; every
     * detail, product, comment and share request uses it.
     */
    private var materialId: Long? = null
    /**
     * Set in fillData; handleHeartLike and handleFollow do nothing while it is still null.
     */
    private var detailData: MaterialDetail? = null
    private var controlTvUserFans: TextView? = null
    private var controlTvTitle: TextView? = null
    private var mLoadingView: LoadingView? = null
    private var mLoadBox: RelativeLayout? = null
    private var controlFavBtn: RelativeLayout? = null
    private var controlTvUserName: TextView? = null
    private var controlTvContent: TextView? = null
    private var controlTvLike: TextView? = null
    private var mu5ViewPage: Mu5ViewPager? = null
    private var controlIvHeart: ImageView? = null
    private var controlIvAvatar: ImageView? = null
    private var controlBtFollow: Button? = null
    private var mYachtProductList: RecyclerView? = null
    private var mCommentList: RecyclerView? = null
    private var mCommentsBtn: Button? = null
    /**
     * 1 thumbs up, 2 marks helpful, 3 removes a thumb, 4 removes helpful; set by doThumb or doHelp
     * and read by the interaction observer to decide which counter to change.
     */
    private var currentInteractionType: Int? = null
    /**
     * The row object and adapter position captured at tap time, so the interaction result updates
     * that same row.
     */
    private var currentCommentData: BaseCommentData? = null
    private var currentCommentPosition: Int? = null
    /**
     * True from the moment a comment interaction is sent until its result or error arrives; taps
     * on any row are ignored meanwhile.
     */
    private var isSubmitData = false
    /**
     * 1 means liked, 0 not liked; handleHeartLike flips it before sending, and the like observer
     * or error handler flips it back when the request fails.
     */
    private var likeType: Int = 1
    /**
     * 1 means following the author, 0 not; flipped in handleFollow before the request and flipped
     * back by the error handler.
     */
    private var followType: Int = 1
    /**
     * Enabled only when TokenUtils reports exactly "1"; otherwise setUI hides the social views.
     */
    private var socialEnable: Boolean = false;

    private var mWaterFall: WaterFallView? = null
    private var mVideoPlayer: VideoPlayer? = null

    // 输入弹框UI
    private var inputTextMsgDialog: InputTextMessageDialog? = null

    /**
     * At most one create-pin dialog is kept; initCreatePinDialog dismisses and drops any earlier
     * one before making a new one.
     */
    private var mCreatePinDialog: CreatePinDialogFragment? = null

    private val TAG = MaterialDetailActivity::class.java.simpleName

    /**
     * Built on first access in setUI; each row reports taps on its heart box and its help view.
     */
    private val mCommentAdapter: CommentListAdapter by lazy {
        val adapter: CommentListAdapter = CommentListAdapter()
        adapter.addChildClickViewIds(R.id.mHeartBox, R.id.mHelpView)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            // While a thumb/help request runs, the row it answers stays the stored one.
            if (isSubmitData) return@setOnItemChildClickListener
            // The cast relies on every row being BaseCommentData, which holds because the list
            // observer fills it only with coverFirstData results.
            val data = adapter.data[position] as BaseCommentData
            currentCommentData = data
            currentCommentPosition = position
            when (view.id) {
                R.id.mHeartBox -> {
                    LogUtils.w(TAG, "点赞=>${data.myHasThumb}")
                    // myHasThumb chooses between adding a thumb (type 1) and removing one (type 3)
                    // in doThumb.
                    doThumb(data.id!!, data.myHasThumb)
                }
                R.id.mHelpView -> {
                    LogUtils.w(TAG, "帮助=>${adapter.data[position]}")
                    doHelp(data.id!!, data.myHasHelp)
                }
            }
        }
        adapter
    }

    /**
     * Created on first use by getComments or a row tap; the observers below are attached at that
     * moment, before the first request is sent through this instance.
     */
    private val commentViewModel: MaterialCommentViewModel by lazy {
        val commentVM = ViewModelProvider(this).get(MaterialCommentViewModel::class.java)
        commentVM.getListResult().observe(this) {
            // The button shows the server's total, while the list below shows at most one comment.
            mCommentsBtn?.text = "查看 ${it.totalCount} 条评论"
            val data: MutableList<MultiItemEntity> = ArrayList()
            it.list?.let { comments ->
                for (item in comments) {
                    // The dialog instance is used only for its coverFirstData conversion and is
                    // never shown.
                    val commentFragmentDialog = CommentFragmentDialog()
                    data.add(commentFragmentDialog.coverFirstData(item))
                    break
                }
            }
            mCommentAdapter.setList(data)
        }
        // After a post succeeds, the first comment is reloaded and a floating banner appears;
        // tapping the banner opens the full comment dialog for this material.
        commentVM.postResult().observe(this) {
            getComments()
            WindowsHelper.showBlackView(
                "评论已发布", "点按此处发现更多评论", 0, 5000
            )
            {
                LogUtils.w(TAG, "点了浮动弹窗")
                DialogFactory.showCommentFragmentDialog(
                    supportFragmentManager,
                    "showCommentFragmentDialog",
                    materialId
                )
            }
        }
        commentVM.interactionResult().observe(
            this
        ) {
            // Cleared first so that the next row tap can send again, whichever branch follows.
            isSubmitData = false
            var map = HashMap<String, Any> ()
            // Each branch changes the stored row's flag and counter locally instead of reloading,
            // then builds a payload of tag, new number and type; for example likeCount 4 with type
            // 1 becomes 5, myHasThumb true and payload thumb/5/1.
            when (currentInteractionType) {
                1 -> {
                    currentCommentData!!.myHasThumb = true
                    // A null likeCount counts as 0, so the first thumb gives 1.
                    currentCommentData!!.likeCount = if (currentCommentData!!.likeCount != null) currentCommentData!!.likeCount!! + 1 else 1
                    map = HashMap()
                    map["tag"] = "thumb"
                    map["number"] =  currentCommentData!!.likeCount!!
                    map["type"] = 1
                }
                2 -> {
                    currentCommentData!!.myHasHelp = true
                    currentCommentData!!.helpCount =
                        if (currentCommentData!!.helpCount != null) currentCommentData!!.helpCount!! + 1 else 1
                    map = HashMap()
                    map["tag"] = "help"
                    map["number"] = currentCommentData!!.helpCount!!
                    map["type"] = 2
                }
                3 -> {
                    currentCommentData!!.myHasThumb = false
                    currentCommentData!!.likeCount = currentCommentData!!.likeCount!! - 1
                    map = HashMap()
                    map["tag"] = "thumb"
                    map["number"] = currentCommentData!!.likeCount!!
                    map["type"] = 3
                }
                4 -> {
                    currentCommentData!!.myHasHelp = false
                    currentCommentData!!.helpCount =
                        if (currentCommentData!!.helpCount != null) currentCommentData!!.helpCount!! - 1 else 0
                    map = HashMap()
                    map["tag"] = "help"
                    map["number"] = currentCommentData!!.helpCount!!
                    map["type"] = 4
                }
            }
            var data: MutableList<MultiItemEntity> = ArrayList()
            // Only a top-level comment (firstId 0) has its adapter entry replaced with a freshly
            // converted copy; data aliases the adapter's own list, so the assignment changes what
            // the adapter shows.
            if (currentCommentData!!.firstId == 0L) {
                data = mCommentAdapter.data
                data[currentCommentPosition!!] =
                    CommentFragmentDialog().coverFirstData(currentCommentData)
            }
            // Passing the map as payload lets the adapter rebind just that row with the new
            // counter instead of a full rebind.
            mCommentAdapter.notifyItemChanged(currentCommentPosition!!, map)
        }
        // A failed thumb or help lets the next tap send again.
        commentVM.getError(this) {
            isSubmitData = false
        }
        commentVM
    }

    /**
     * Created on first use in loadData; its detail observer drives fillData.
     */
    private val materialViewModel: MaterialViewModel by lazy {
        val materialVM = ViewModelProvider(this).get(MaterialViewModel::class.java)
        materialVM.getMaterialDetailResult().observe(this) {
            fillData(it)
        }
        // A result of 1 confirms the like request and the text follows likeType; when liked it
        // reads "you" alone if likeCount is 0, else you and likeCount others. likeCount is the
        // value loaded in fillData and is not changed here. Any other result flips likeType back.
        materialVM.likeResult().observe(this) {
            dismissDialog()
            if (it == 1) {

                if (likeType == 1) {
                    if (detailData?.publish?.likeCount == 0) {
                        controlTvLike?.text = "你自己"
                    } else {
                        controlTvLike?.text = "你和其他 ${detailData?.publish?.likeCount} 位用户"
                    }
                    controlIvHeart?.setImageDrawable(resources.getDrawable(R.mipmap.icon_love))
                } else {
                    controlTvLike?.text = " ${detailData?.publish?.likeCount} 位用户"
                    controlIvHeart?.setImageDrawable(resources.getDrawable(R.mipmap.icon_thumb))
                }
            } else {
                likeType = if(likeType == 1) 0 else 1
            }
        }
        // Any error from this ViewModel hides the loading dialog, so a failed like does not leave
        // it up, and takes back the like state that handleHeartLike flipped.
        materialVM.getError(this) {
            dismissDialog()
            likeType = if(likeType == 1) 0 else 1
            ToastUtils.showInCenter(
                this,
                it.toString()
            )
        }
        materialVM
    }

    /**
     * Each product list result goes to initProduct, which builds a fresh adapter for it.
     */
    private val yachtViewModel: YachtViewModel by lazy {
        val yachtVM = ViewModelProvider(this).get(YachtViewModel::class.java)
        yachtVM.getProductListResult().observe(this) {
            initProduct(it)
        }
        yachtVM
    }

    /**
     * A successful add-to-pin switches the bookmark button to its saved look and shows a tip
     * naming the pin returned by the server.
     */
    private val materialBookViewModel: MaterialBookViewModel by lazy {
        val materialBookVM = ViewModelProvider(this).get(MaterialBookViewModel::class.java)
        materialBookVM.addPublishToBookResult().observe(this) {
            dismissDialog()
            controlFavBtn?.background =
                resources.getDrawable(R.drawable.white_btn_bg)
            controlTvFav?.text = "已收藏！"
            controlTvFav?.setTextColor(resources.getColor(R.color.app_title_color))
            showFavTips(it.name, it.id)
        }
        materialBookVM.getError(this) {
            dismissDialog()
            ToastUtils.showInCenter(this, it.toString())
        }
        materialBookVM
    }

    /**
     * Since handleFollow already flipped followType before the request, on success followType 1
     * styles the button as followed and 0 as follow.
     */
    private val userFansViewModel: UserFansViewModel by lazy {
        val userFansVM = ViewModelProvider(this).get(UserFansViewModel::class.java)
        // Only a follow success shows the follow tip; the unfollow observer below restyles the
        // button without one.
        userFansVM.getFollowResult().observe(this) {
            dismissDialog()
            controlBtFollow?.background =
                if (followType == 1) resources.getDrawable(R.drawable.fav_btn_bg) else resources.getDrawable(
                    R.drawable.follow_btn_bg
                )
            controlBtFollow?.text = if (followType == 1) "已关注" else "关注"
            controlBtFollow?.setTextColor(if (followType == 1) resources.getColor(R.color.white) else resources.getColor(
                R.color.app_title_color
            ))
            showFollowTips()
        }
        userFansVM.getCancelFollowResult().observe(this) {
            dismissDialog()
            controlBtFollow?.background =
                if (followType == 1) resources.getDrawable(R.drawable.fav_btn_bg) else resources.getDrawable(
                    R.drawable.follow_btn_bg
                )
            controlBtFollow?.text = if (followType == 1) "已关注" else "关注"
            controlBtFollow?.setTextColor(if (followType == 1) resources.getColor(R.color.white) else resources.getColor(
                R.color.app_title_color
            ))
        }
        // A failed follow or unfollow takes back the followType that handleFollow flipped.
        userFansVM.getError(this) {
            dismissDialog()
            followType = if(followType == 1) 0 else 1
            ToastUtils.showInCenter(this, it.toString())
        }
        userFansVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_post_detail
    }

    override fun setUI(dataBinding: ActivityPostDetailBinding) {
        // getLongExtra returns a primitive, so materialId is non-null from here on, which the
        // non-null assertions in getComments and postComment depend on.
        materialId = intent.getLongExtra("id", 0)
        mScrollView = findViewById<NestedScrollView>(R.id.mScrollView)
        val radius = resources.getDimension(R.dimen.section_radius).toInt()
        val mCommentBox = findViewById<QMUIFrameLayout>(R.id.mCommentBox)
        mCommentBox.setRadius(radius, 0)
        controlIvAvatar = findViewById(R.id.mIvAvatar)
        controlTvUserName = findViewById(R.id.mUserName)
        controlTvUserFans = findViewById<TextView>(R.id.controlTvUserFans)
        controlBtFollow = findViewById<Button>(R.id.controlBtFollow)
        controlTvTitle = findViewById(R.id.controlTvTitle)
        controlTvLike = findViewById(R.id.controlTvLike)
        controlTvContent = findViewById(R.id.controlTvContent)
        findViewById<View>(R.id.controlCreateOrderBtn).setOnClickListener {
        }
        mCommentsBtn = findViewById<Button>(R.id.mCommentsBtn)
        mCommentList = findViewById<RecyclerView>(R.id.mCommentList)
        mCommentList?.layoutManager = LinearLayoutManager(this)
        // Reading mCommentAdapter here creates it, with its child click listener.
        mCommentList?.adapter = mCommentAdapter
        // Every tap rebuilds the input dialog with the comment hint text.
        findViewById<View>(R.id.addCommentView).setOnClickListener {
            val key = resources.getString(
                R.string.comment_input_text
            )
            initInputTextMsgDialog(key)
        }
        mWaterFall = findViewById<WaterFallView>(R.id.controlWaterFall)
        controlIvHeart = findViewById<ImageView>(R.id.controlIvHeart)
        findViewById<View>(R.id.controlHeartView).setOnClickListener { handleHeartLike() }
        controlFavBtn = findViewById<RelativeLayout>(R.id.controlFavBtn)
        controlTvFav = findViewById<TextView>(R.id.controlTvFav)
        mLoadBox = findViewById<RelativeLayout>(R.id.mLoadBox)
        mLoadingView = findViewById<LoadingView>(R.id.mLoadingView)
        // The loading overlay keeps running until fillData hides it 500 ms after the detail
        // arrives; if the detail never arrives it stays up.
        mLoadingView?.start()
        setupListener()
        // A null or any value other than "1" leaves socialEnable false, which hides fans, follow,
        // comment box, social counts, social buttons and user info.
        val socialVersion = TokenUtils().versionSocial()
        if (socialVersion != null) {
            if (socialVersion == "1") {
                socialEnable = true
            }
        }
        if (!socialEnable) {
            controlTvUserFans?.visibility = View.GONE
            controlBtFollow?.visibility = View.GONE
            mCommentBox.visibility = View.GONE
            findViewById<View>(R.id.controlSocialCount).visibility = View.GONE
            findViewById<View>(R.id.controlSocialBtns).visibility = View.GONE
            findViewById<View>(R.id.mUserInfoBox).visibility = View.GONE
        }
        // Called after every view reference is bound, so the observers fired by these requests
        // find their views.
        loadData()
    }

    /**
     * When a comment is posted under this event key, the first comment and total are reloaded.
     */
    override fun subscribe() {
        LiveEventBus.get("发布评论", EventBus.PostComment::class.java)
            .observe(this) {
                LogUtils.w(TAG, "监听评论发布成功")
                getComments()
            }
    }

    /**
     * materialId is null only before setUI assigns it; once set, the comment list is requested.
     */
    override fun dataLoad() {
        materialId?.let {
            getComments()
        }
    }

    /**
     * mVideoPlayer is set only for video posts, so these calls do nothing for picture posts.
     */
    override fun onPause() {
        super.onPause()
        mVideoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoPlayer?.start()

    }

    /**
     * The player and the floating views shown through WindowsHelper are released before the base
     * class is torn down.
     */
    override fun onDestroy() {
        mVideoPlayer?.release()
        WindowsHelper.release()
        super.onDestroy()
        LogUtils.w(TAG, "onDestroy")
    }

    private fun setupListener() {
        findViewById<View>(R.id.mBackBtn).setOnClickListener { this@MaterialDetailActivity.finish() }
        findViewById<View>(R.id.mShareBtn).setOnClickListener { showShareDialog() }
        mCommentsBtn?.setOnClickListener {
            DialogFactory.showCommentFragmentDialog(
                supportFragmentManager,
                "showCommentFragmentDialog",
                materialId
            )
        }
        // Each scroll records the new offset and re-checks whether the video should keep playing.
        mScrollView?.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            mScrollY = scrollY
            checkVideoOffset()
        })
        controlFavBtn?.setOnClickListener {
            showPins()
        }
        controlBtFollow?.setOnClickListener {
            handleFollow()
        }
    }

    /**
     * ViewUtils derives the video box height from a 540 by 960 size and the screen width; it is
     * applied before the data source is set in initVideo.
     */
    private fun getMediaHeight() {
        val height = ViewUtils.getViewSelfAdaptionHeight(540, 960, ScreenUtils.getWidth(this))
        val layoutParams = mVideoBox?.layoutParams
        layoutParams?.height = height
        mVideoBox?.layoutParams = layoutParams
    }

    /**
     * Pauses once the page is scrolled more than 80% of the video box height and resumes below it;
     * a 1920 px box gives a 1536 px threshold. Nothing happens without a player or a box height.
     */
    private fun checkVideoOffset() {
        mVideoPlayer?.let {
            val mLayoutParams =
                mVideoBox?.layoutParams
            val height: Int? = mLayoutParams?.height
            height?.let {
                val canPlay = height * 0.8
                if (mScrollY!! > canPlay) {
                    mVideoPlayer?.pause()
                } else {
                    mVideoPlayer?.start()
                }
            }
        }
    }

    private fun showShareDialog() {
        DialogFactory.showShareFragmentDialog(
            supportFragmentManager,
            "showShareFragmentDialog",
            materialId
        )
    }

    private fun getComments() {
        // Fetches this material's comment list; the list observer shows the total and only the
        // first item.
        val request = RequestMaterialCommentList(materialId!!, 1, 1, 0, null, null)
        commentViewModel.getList(request)
    }

    private fun postComment(msg: String) {
        // Sent with the current firstId and replayId; the post observer reloads comments and shows
        // the banner.
        commentViewModel.post(RequestPostComment(msg, materialId!!, firstId, replayId))
    }

    /**
     * dismissInputDialog always drops the previous dialog first, so the null check passes and a
     * new dialog with this hint and send listener is built on every call.
     */
    private fun initInputTextMsgDialog(hintText: String) {
        dismissInputDialog()
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = InputTextMessageDialog(this, R.style.inputDialog)
            inputTextMsgDialog?.setHint(hintText);
            inputTextMsgDialog?.setmOnTextSendListener(object : InputTextMessageDialog.OnTextSendListener {
                override fun onTextSend(msg: String) {
                    LogUtils.w(TAG, "发送评论内容：${msg}")
                    postComment(msg)
                }

                override fun dismiss() {

                }
            })
        }
        showInputTextMsgDialog()
    }

    /**
     * Dismisses only when showing, then cancels and clears the field so the next call starts
     * fresh.
     */
    private fun dismissInputDialog() {
        inputTextMsgDialog?.let {
            if (it.isShowing) {
                inputTextMsgDialog?.dismiss()
            }
            inputTextMsgDialog?.cancel()
            inputTextMsgDialog = null
        }
    }

    private fun showInputTextMsgDialog() {
        inputTextMsgDialog?.show()
    }

    /**
     * A null hasThumb counts as not thumbed, giving type 1. While a request is pending, further
     * taps send nothing and leave the pending type alone.
     */
    private fun doThumb(commentId: Long, hasThumb: Boolean?) {
        if (isSubmitData) {
            return
        }
        currentInteractionType = if (hasThumb != null) {
            if (hasThumb) 3 else 1
        } else {
            1
        }
        isSubmitData = true
        commentViewModel.interaction(RequestInteractionComment(commentId, currentInteractionType!!))
    }

    /**
     * A null hasHelp counts as not marked, giving type 2; a marked comment gives type 4 to remove
     * it. While a request is pending the tap is ignored and the pending type stays.
     */
    private fun doHelp(commentId: Long, hasHelp: Boolean?) {
        LogUtils.w(TAG, "doHelp=>${hasHelp},currentInteractionType:${currentInteractionType}")
        if (isSubmitData) {
            return
        }
        currentInteractionType = if (hasHelp != null) {
            if (hasHelp) 4 else 2
        } else {
            2
        }
        isSubmitData = true
        commentViewModel.interaction(RequestInteractionComment(commentId, currentInteractionType!!))
    }

    /**
     * The two requests are independent, and their results arrive through separate observers in
     * either order.
     */
    private fun loadData() {
        materialViewModel.getMaterialDetail(materialId.toString())
        yachtViewModel.getProductList(materialId.toString())
    }

    /**
     * Stores the detail, builds the pager or video, fills the texts, and seeds likeType and
     * followType from the server flags so that later toggles start from the server state.
     */
    private fun fillData(data: MaterialDetail) {
        detailData = data
        initMu5ViewPager()
        initVideo()
        controlTvTitle?.text = data.publish?.title
        // A null, empty or blank body hides the content view rather than showing an empty line.
        if (!data.yacht?.bodyDesc.isNullOrBlank()) {
            controlTvContent?.visibility = View.VISIBLE
            controlTvContent?.text = data.yacht?.bodyDesc
        } else {
            controlTvContent?.visibility = View.GONE
        }
        controlTvUserName?.text = data.user?.nickname
        controlTvUserFans?.text = "${data.user?.fans} 位粉丝"
        controlTvLike?.text = "${data.publish?.likeCount} 位用户"
        if (data.hasLike) {
            controlIvHeart?.setImageDrawable(resources.getDrawable(R.mipmap.icon_love))
            likeType = 1
        } else {
            controlIvHeart?.setImageDrawable(resources.getDrawable(R.mipmap.icon_thumb))
            likeType = 0
        }
        // The bookmark button has a saved look and a not-saved look; the add-to-pin observer
        // applies the saved look after a save.
        if (data.hasBook) {
            controlFavBtn?.background = resources.getDrawable(R.drawable.white_btn_bg)
            controlTvFav?.text = "已收藏！"
            controlTvFav?.setTextColor(resources.getColor(R.color.app_title_color))
        } else {
            controlFavBtn?.background = resources.getDrawable(R.drawable.fav_btn_bg)
            controlTvFav?.text = "收藏"
            controlTvFav?.setTextColor(resources.getColor(R.color.white))
        }
        followType = if (data.hasFollow) 1 else 0
        controlBtFollow?.background =
            if (data.hasFollow) resources.getDrawable(R.drawable.fav_btn_bg) else resources.getDrawable(
                R.drawable.follow_btn_bg
            )
        controlBtFollow?.text = if (data.hasFollow) "已关注" else "关注"
        controlBtFollow?.setTextColor(
            if (data.hasFollow) resources.getColor(R.color.white) else resources.getColor(R.color.app_title_color)
        )
        ImageLoaderManager.getInstance().displayImageForCircle(
            controlIvAvatar,
            data.user?.avatar
        )
        // The overlay is hidden 500 ms after the data is filled in, not at once.
        ThreadUtil.postDelay(
            500L
        ) {
            mLoadingView?.stop()
            mLoadBox?.visibility = View.GONE
        }
    }

    /**
     * Shows the product box even when the list is empty; tapping a route opens order creation with
     * the route id and the yacht's businessId.
     */
    private fun initProduct(list: List<YachtRoute>) {
        val adapter = YachtRouteAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as YachtRoute
            val router = Router()
            router.navigationCreateYachtOrder(data.id!!, detailData?.yacht?.businessId)
        }
        val radius = resources.getDimension(R.dimen.section_radius).toInt()
        findViewById<QMUIFrameLayout>(R.id.mYachtProductBox)?.visibility = View.VISIBLE
        findViewById<QMUIFrameLayout>(R.id.mYachtProductBox)?.setRadius(
            radius,
            0
        )
        mYachtProductList = findViewById<RecyclerView>(R.id.controlProductList)
        mYachtProductList?.layoutManager = LinearLayoutManager(this)
        mYachtProductList?.adapter = adapter
        mYachtProductList?.addItemDecoration(RecyclerLineItemDecoration(this, 0.380f))
        adapter.setList(list)
    }

    /**
     * Full image URLs for picture posts, one per cover, in cover order.
     */
    var images: Array<String?>? = null
    /**
     * Runs only for posts tagged "pic" with covers; other tags hide the image box, while a "pic"
     * post with no covers leaves the box as the layout sets it.
     */
    private fun initMu5ViewPager() {
        // 设置 ViewPager
        if (detailData != null) {
            if (detailData!!.publish?.tag == "pic") {
                val data = detailData!!.covers
                if (!data.isNullOrEmpty()) {
                    // Each cover path is prefixed with the image host; a cover "a.jpg" becomes
                    // that host followed by "a.jpg".
                    images = arrayOfNulls(detailData!!.covers.size)
                    var index = 0
                    for (img in detailData!!.covers) {
                        images?.set(
                            index,
                            "http://img.media-cdn.example/" + img
                        )
                        index++
                    }
                    val radius = resources.getDimension(R.dimen.section_radius).toInt()
                    findViewById<QMUIFrameLayout>(R.id.mImagesBox)?.visibility = View.VISIBLE
                    findViewById<QMUIFrameLayout>(R.id.mImagesBox)?.setRadius(
                        radius,
                        3
                    )
                    val tv: TextView = findViewById(R.id.controlMu5PagerNumber)
                    // The counter starts at page 1 of the image count, for example 1 of 3.
                    tv.text = getString(
                        R.string.index_str,
                        1,
                        images!!.size
                    )
                    mu5ViewPage = findViewById<Mu5ViewPager>(R.id.controlMu5Pager)
                    if (mu5ViewPage == null) {
                        return
                    }

                    mu5ViewPage?.setData(images, object : Mu5Interface {
                        /**
                         * 界面page图片加载
                         * @param position adapter的角标
                         * @param imageView
                         */
                        override fun onLoadImage(imageView: ImageView, url: String, position: Int) {
                            showMu5ViewPageImage(url, position, imageView)
                        }

                        /**
                         * 界面page点长按监听
                         * @param position adapter的角标
                         * @param imageView
                         */
                        override fun onLongClick(imageView: ImageView, url: String, position: Int) {}

                        /**
                         * 界面page滑动监听角标修改
                         * @param currentIndex 当前显示的界面的 index
                         */
                        override fun onIndexChange(currentIndex: Int) {
                            // currentIndex is zero-based, so 1 is added; moving to the third of
                            // three images shows 3 of 3.
                            tv.text =
                                getString(R.string.index_str, currentIndex + 1, images!!.size)
                        }
                    })
                    return
                }
            } else {
                findViewById<QMUIFrameLayout>(R.id.mImagesBox)?.visibility = View.GONE
            }
        }
    }

    /**
     * Glide loads the URL under this activity's lifecycle; the drawable is turned into a Bitmap
     * and handed to the pager with the page position and target view.
     */
    fun showMu5ViewPageImage(url: String?, position: Int, imageView: ImageView) {
        Glide.with(this).load(url).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                mu5ViewPage?.bindSource(BitmapUtils.drawableToBitmap(resource), position, imageView)
            }
        })
    }

    /**
     * mVideoBox is looked up for every post so checkVideoOffset can read it; only posts tagged
     * "video" show the box, get a player listener and have a data source set.
     */
    private fun initVideo() {
        if (detailData != null) {
            mVideoBox = findViewById<QMUIFrameLayout>(R.id.mVideoBox)
            if (detailData!!.publish?.tag == "video") {
                val radius = resources.getDimension(R.dimen.section_radius).toInt()
                mVideoBox?.visibility = View.VISIBLE
                mVideoBox?.setRadius(
                    radius,
                    3
                )
                mVideoPlayer = findViewById<VideoPlayer>(R.id.mVideoPlayer)
                mVideoPlayer?.setListener(object : VideoPlayer.VideoPlayListener {
                    override fun share() {
                        LogUtils.w(
                            TAG,
                            "share"
                        )
                    }
                })
                // The box is sized before the source is set, so playback starts in a box of the
                // final height.
                getMediaHeight()
                mVideoPlayer?.setDataSource(detailData!!.publish.vidUrl!!)
            } else {
                mVideoBox?.visibility = View.GONE
            }
        }
    }

    /**
     * Saving into an existing pin goes through saveToPin; choosing to create one opens the create
     * dialog instead.
     */
    private fun showPins() {
        DialogFactory.createPinMaterialListFragmentDialog(object : PinMaterialListFragmentDialog.PinMaterialListFragmentDialogListener {
            override fun onSaveToPin(bookId: Long) {
                saveToPin(bookId)
            }

            override fun onCratePin() {
                initCreatePinDialog()
            }
        }).show(supportFragmentManager,"createPinMaterialListFragmentDialog")
    }

    /**
     * The cover sent to the create dialog is the first cover with a resize style appended, or an
     * empty string when there are no covers. On success the dialog closes, a CreatePinSuccess
     * event with the new pin id is posted and the saved tip is shown.
     */
    private fun initCreatePinDialog() {
        if (mCreatePinDialog != null) {
            mCreatePinDialog?.dismiss();
            mCreatePinDialog = null;
        }
        var cover = ""
        val imgs = detailData?.covers
        if (detailData != null && !imgs.isNullOrEmpty()) {
            cover = "http://img.media-cdn.example/${imgs[0]}?x-oss-process=style/w540"
        }
        mCreatePinDialog = DialogFactory.createPinDialogFragment(
            materialId,
            cover,
            object : CreatePinDialogFragment.ListenerCallBack {
                override fun createSuccess(pin: MaterialBook) {
                    mCreatePinDialog?.dismiss()
                    LiveEventBus.get<Any>("创建船板").post(
                        EventBus.CreatePinSuccess(
                            pin.id
                        )
                    )
                    showFavTips(pin.name, pin.id)
                }

                override fun close() {
                    mCreatePinDialog?.dismiss()
                }
            })
        mCreatePinDialog?.show(supportFragmentManager, "createPinDialog")
    }

    /**
     * The loading dialog stays up until the add-to-pin observer or its error handler dismisses it.
     */
    private fun saveToPin(bookId: Long) {
        showLoadDialog("提交中")
        val materialAddBook = MaterialAddBook(bookId, detailData!!.publish.id!!)
        materialBookViewModel.addPublishToBook(materialAddBook)
    }

    /**
     * Shown after 100 ms, placed 10 dp below the status bar; tapping it opens the list for pin bookId.
     */
    private fun showFavTips(name: String, bookId: Long) {
        ThreadUtil.postDelay(
            100L
        ) {
            val topMargin =
                StatusBar.getStatusBarHeight(this) + QMUIDisplayHelper.dp2px(this, 10)
            WindowsHelper.showBlackView(
                "收藏成功", "已收藏至 ${name}", topMargin, 5000
            )
            {
                val router = Router()
                router.navigationFavList(bookId)
            }
        }
    }

    /**
     * Shown 100 ms after a follow succeeds, with the author's avatar; tapping the banner does
     * nothing.
     */
    private fun showFollowTips() {
        ThreadUtil.postDelay(
            100L
        ) {
            WindowsHelper.showFollowView(
                detailData!!.user!!.avatar, "关注中！他们的已创建作品将在你的主页上显示!", 0, 5000
            )
            {
            }
        }
    }

    /**
     * Flips likeType first and sends the new value, so from 0 the request carries 1 (like) and
     * from 1 it carries 0 (unlike); the like observer confirms it or flips it back.
     */
    private fun handleHeartLike() {
        if(detailData == null)
            return
        likeType = if(likeType == 1) 0 else 1
        showLoadDialog("提交中")
        val like = RequestSubmitLike(
            detailData!!.publish.id!!,  likeType
        )
        materialViewModel.like(like)
    }

    /**
     * Flips followType, then sends a follow when it became 1 and an unfollow when it became 0,
     * both for the publisher's userId.
     */
    private fun handleFollow() {
        if(detailData == null)
            return
        showLoadDialog("提交中")
        followType = if(followType == 1) 0 else 1
        if(followType == 1){
            userFansViewModel.follow(RequestFollow(
                detailData!!.publish.userId!!.toLong()
            ))
        }else{
            userFansViewModel.cancelFollow(RequestFollow(
                detailData!!.publish.userId!!.toLong()
            ))
        }
    }
}
