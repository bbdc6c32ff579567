/*
 * Wraps an AliPlayer in a FrameLayout with its own overlay of controls: pause button, mute button,
 * seek bar, time labels, loading spinner, replay box and share button. The constructor inflates
 * the layout and wires the click and seek listeners. It then creates and configures the player,
 * which renders into the TextureView once its SurfaceTexture exists. A caller passes a URL to
 * setDataSource, which prepares the player. The prepared callback then starts playback, and
 * CurrentPosition info events keep the seek bar and time labels in step. Call release when done,
 * so the player is freed and any pending WHAT_HIDE message is dropped.
 */
package com.bralafen.libmain.ui.view.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.source.UrlSource
import com.bralafen.libbase.utils.ApplicationContextUtil
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.TimeFormater
import com.bralafen.libmain.R

class VideoPlayer(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Playback position in milliseconds. CurrentPosition events and the end of a seek-bar drag set
     * it. It shares units with the seek bar, whose max is set to the media duration.
     */
    private var mCurrentPosition: Long = 0

    /**
     * True only after pause(). start() and the prepared callback clear it, and the pause button
     * reads it to decide which of the two to call.
     */
    private var isPause = false

    /**
     * Flipped by showControlView, and cleared on completion and by hideControlView, so it tracks
     * whether mToolBar is shown.
     */
    private var showToolBar: Boolean = false

    private var mContext: Context

    private val TAG = VideoPlayer::class.java.simpleName

    private var aliPlayer: AliPlayer? = null
    /**
     * Wraps the TextureView's SurfaceTexture. It is null until the texture is available and again
     * after it is destroyed.
     */
    private var surfaces: Surface? = null

    private var mSeekbar: SeekBar? = null

    private var mToolBar: View? = null

    private var mVideoOptionBox: View? = null

    private var mPauseBtnImage: ImageView? = null

    private var mLoading: View? = null

    private var mTextureView: TextureView? = null

    private var mIvLoading: ImageView? = null


    private var mCurrentPlayTime: TextView? = null

    private var mTotalPlayTime: TextView? = null

    private var nPauseBtn: View? = null
    private var mVoiceBtn: View? = null
    private var mVoiceImage: ImageView? = null


    private var mRootView: View? = null
    private var mShareView: View? = null

    private var mVideoPlayListener: VideoPlayListener? = null

    /**
     * 是否正在拖动进度条
     */
    var isSeekbarTouching: Boolean = false

    /**
     * Message code used for every schedule and cancel on mHideHandler; DELAY_TIME below is in
     * milliseconds.
     */
    private var WHAT_HIDE: Int = 0
    private var mHideHandler: VideoControlHideHandler = VideoControlHideHandler(this)
    private val DELAY_TIME = 5000
    /**
     * True while sound is on; setMute flips it together with the speaker icon.
     */
    private var isVoice = true

    constructor(context: Context) : this(context, null)

    init {
        // mContext must be assigned before init(), which inflates and loads drawables through it.
        mContext = context
        init()
    }


    private fun init() {
        // Inflating with this as root attaches the layout to this view, so rootView.findViewById
        // and plain findViewById search the same tree.
        var rootView = FrameLayout.inflate(mContext, R.layout.view_video_player, this)
        mToolBar = rootView.findViewById(R.id.mToolBar)
        mVideoOptionBox = rootView.findViewById(R.id.mVideoOptionBox)
        mLoading = rootView.findViewById(R.id.mLoading)
        mIvLoading = rootView.findViewById(R.id.mIvLoading)
        mIvLoading?.apply {
            val rotateAnim = AnimationUtils.loadAnimation(
                this@VideoPlayer.mContext,
                R.anim.loading_animation
            )
            animation = rotateAnim
        }

        mSeekbar = rootView.findViewById(R.id.mSeekbar)
        mSeekbar?.apply {
            progressDrawable = mContext.getDrawable(R.drawable.alivc_info_seekbar_bg_red)
        }
        mSeekbar?.apply {
            thumb = mContext.getDrawable(R.drawable.seekbar_thumb)
        }
        mPauseBtnImage = rootView.findViewById(R.id.mPauseBtnImage)
        nPauseBtn = rootView.findViewById(R.id.nPauseBtn)
        // Toggles on isPause, so one button both pauses and resumes.
        nPauseBtn?.setOnClickListener {
            if (isPause) {
                start()
            } else {
                pause()
            }
        }
        mVoiceBtn = rootView.findViewById(R.id.mVoiceBtn)
        mVoiceBtn?.setOnClickListener {
            setMute()
        }

        mVoiceImage = rootView.findViewById(R.id.mVoiceImage)
        mCurrentPlayTime = rootView.findViewById(R.id.mCurrentPlayTime)
        mTotalPlayTime = rootView.findViewById(R.id.mTotalPlayTime)
        mRootView = rootView.findViewById(R.id.mRootView)
        // Tapping the video area toggles the toolbar.
        mRootView?.setOnClickListener {
            showControlView()
        }
        var reLoadView = rootView.findViewById<View>(R.id.mAgainPlay)
        reLoadView.setOnClickListener {
            rePlay()
        }

        mTextureView = findViewById(R.id.mTextureView)

        mShareView = findViewById(R.id.mShareView)
        mShareView?.setOnClickListener {
            mVideoPlayListener?.share()
        }

        setListener()

        initPlayer()
    }


    private fun setListener() {
        val mSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            // Cancelling the pending hide keeps the toolbar visible for the whole drag. While
            // isSeekbarTouching is set, updateSmallInfoBar leaves the progress alone, so position
            // events do not pull the thumb back.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeekbarTouching = true
                mHideHandler.removeMessages(WHAT_HIDE)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeekbarTouching = false
                // Stored at once so the next updateSmallInfoBar shows the target time rather than
                // the old position.
                mCurrentPosition = seekBar.progress.toLong()
                aliPlayer?.seekTo(seekBar.progress.toLong(), IPlayer.SeekMode.Accurate)

                mHideHandler.removeMessages(WHAT_HIDE)
                // Restarts the full hide delay from the moment the finger lifts.
                mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME.toLong())
            }
        }

        mSeekbar?.setOnSeekBarChangeListener(mSeekBarChangeListener)
    }

    private fun initPlayer() {
        try {
            mTextureView?.surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        // If the texture arrives while aliPlayer is null, the Surface is kept in
                        // surfaces but not attached to any player.
                        surfaces = Surface(surface)
                        if (aliPlayer != null) {
                            aliPlayer?.setSurface(surfaces)
                            aliPlayer?.redraw()
                        }
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        if (aliPlayer != null) {
                            aliPlayer?.redraw()
                        }
                    }

                    // The player is detached and the wrapper Surface released before returning
                    // true. Returning true lets TextureView release the SurfaceTexture itself.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        if (aliPlayer != null) {
                            aliPlayer?.setSurface(null)
                        }
                        surfaces?.release()
                        surfaces = null
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
                }

            //创建播放器
            aliPlayer = AliPlayerFactory.createAliPlayer(ApplicationContextUtil.getAppContext())
            // Fill-crop scaling, hardware decoding, no looping (so the completion listener fires
            // at the end) and auto-play after prepare.
            aliPlayer?.apply {
                scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
            }
            aliPlayer?.apply {
                enableHardwareDecoder(true)
            }
            aliPlayer?.apply {
                isLoop = false
            }
            aliPlayer?.apply {
                isAutoPlay = true
            }
            //设置播放的缓存配置。
            val cacheConfig = CacheConfig()
            // 开启缓存功能。
            cacheConfig.mEnable = true
            // 能够缓存的单个文件最大时长。单位秒。
            cacheConfig.mMaxDurationS = 100000
            // 缓存目录的位置。
            cacheConfig.mDir = (mContext.externalCacheDir ?: mContext.cacheDir).path
            // 缓存大小，单位MB。比如当前设置为200MB
            cacheConfig.mMaxSizeMB = 200
            aliPlayer?.setCacheConfig(cacheConfig)
            initPlayerListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initPlayerListener() {
        // Refreshes the duration and position first, then hides the replay box and spinner and
        // resets isPause so the pause button logic matches the playing state.
        aliPlayer?.setOnPreparedListener {
            updateSmallInfoBar()
            mVideoOptionBox?.visibility = View.GONE
            mLoading?.visibility = View.GONE
            isPause = false
            aliPlayer?.start()
        }
        aliPlayer?.setOnCompletionListener {
            // Stops playback and shows the replay box. Its click calls rePlay, which prepares the
            // same source again.
            aliPlayer?.stop()
            showToolBar = false
            mToolBar?.visibility = View.GONE
            mVideoOptionBox?.visibility = View.VISIBLE
        }
        aliPlayer?.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                LogUtils.w(TAG, "onLoadingBegin")
                mLoading?.visibility = View.VISIBLE
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                LogUtils.w(TAG, "onLoadingProgress : 加载进度。百分比和网速。")
            }

            override fun onLoadingEnd() {
                LogUtils.w(TAG, "onLoadingEnd")
                mLoading?.visibility = View.GONE
            }

        })
        aliPlayer?.setOnInfoListener {
            when (it.code) {
                InfoCode.CurrentPosition -> {
                    // For this code, extraValue carries the current playback position in
                    // milliseconds.
                    mCurrentPosition = it.extraValue
                    updateSmallInfoBar()
                    LogUtils.w(TAG, "CurrentPosition:$mCurrentPosition")
                }
                InfoCode.AutoPlayStart -> {
                    LogUtils.w(TAG, "AutoPlayStart")
                }
                InfoCode.BufferedPosition -> {
                }
            }
        }
    }

    private fun rePlay() {
        mVideoOptionBox?.visibility = View.GONE
        mLoading?.visibility = View.VISIBLE
        aliPlayer?.prepare()
    }

    private fun showControlView() {
        // Taps are ignored while the replay box is showing, so the toolbar cannot appear over it.
        if (mVideoOptionBox?.visibility != View.VISIBLE) {
            showToolBar = !showToolBar
            if (showToolBar) {
                mToolBar?.visibility = View.VISIBLE
                hideDelayed()
            } else {
                mToolBar?.visibility = View.GONE
            }
        }
    }

    private fun updateSmallInfoBar() {
        if (!isSeekbarTouching) {
            mCurrentPlayTime?.text = TimeFormater.formatMs(mCurrentPosition)
            // Example: a position of 65000 ms on a 180000 ms video gives progress 65000 of max
            // 180000. toInt is exact while the position fits in an Int.
            mSeekbar?.progress = mCurrentPosition.toInt()
        }
        val aliyunMediaInfo: MediaInfo? = getMediaInfo()
        // mediaInfo is null until the player is prepared; the total time and max then stay
        // unchanged.
        aliyunMediaInfo?.duration?.let {
            mTotalPlayTime?.text = TimeFormater.formatMs(it.toLong())
            mSeekbar?.max = it
        }
    }

    private fun getMediaInfo(): MediaInfo? {
        return aliPlayer?.mediaInfo
    }


    fun pause() {
        // The early return makes repeated calls harmless and keeps the icon consistent.
        if (isPause) {
            return
        }
        aliPlayer?.pause()
        isPause = true
        mPauseBtnImage?.setImageResource(R.mipmap.aliyun_svideo_play)
    }

    fun start() {
        // Does nothing unless pause() ran before, so it cannot restart a stopped or unprepared
        // player.
        if (!isPause) {
            return
        }
        aliPlayer?.start()
        isPause = false
        mPauseBtnImage?.setImageResource(R.mipmap.aliyun_svideo_pause)
    }

    fun reload() {
        aliPlayer?.reload()
    }

    fun getDuration(): Long {
        // Returns 0 when no player exists.
        return aliPlayer?.duration ?: 0L
    }

    fun setDataSource(url: String) {
        val vidSource = UrlSource()
        vidSource.uri = url
        // prepare follows at once. With isAutoPlay and the prepared listener, playback starts
        // without a separate start() call.
        aliPlayer?.setDataSource(vidSource)
//        初始化播放器
        aliPlayer?.prepare()
    }

    fun release() {
        // initPlayer runs only from the constructor, so after this every player call is a no-op
        // for the life of this view.
        aliPlayer?.release()
        aliPlayer = null
        mHideHandler.removeMessages(WHAT_HIDE)
    }

    private fun setMute() {
        // Mute state and its icon always change together.
        if (isVoice) {
            aliPlayer?.setMute(true)
            isVoice = false
            mVoiceImage?.setImageResource(R.mipmap.ic_speak_close)
        } else {
            aliPlayer?.setMute(false)
            isVoice = true
            mVoiceImage?.setImageResource(R.mipmap.ic_speaker)
        }
    }

    fun hideControlView() {
        // Hides the toolbar immediately but leaves any pending WHAT_HIDE message in the queue.
        mToolBar?.visibility = View.GONE
        showToolBar = false
    }

    private fun hideDelayed() {
        // Removing first leaves at most one pending message, so each call restarts the full
        // DELAY_TIME window.
        mHideHandler.removeMessages(WHAT_HIDE)
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME.toLong())
    }


    fun setListener(videoPlayListener: VideoPlayListener) {
        mVideoPlayListener = videoPlayListener
    }


    /**
     * Callback for the share view, invoked only if setListener has been called.
     */
    interface VideoPlayListener {
        fun share()
    }


}
