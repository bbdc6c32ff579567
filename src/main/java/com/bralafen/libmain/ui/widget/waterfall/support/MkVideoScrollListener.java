/*
 * Auto-plays one muted video in a staggered waterfall list when scrolling stops. onScrolled
 * records the first and last visible positions of the first span. On idle, onScrollStateChanged
 * releases any player and autoPlayVideo picks among fully visible video items, choosing one at
 * random if several qualify. addPlayerView builds a TextureView and an AliPlayer in the chosen
 * container through initPlayer and playerSource, and removePlayerView tears them down. The player,
 * its Surface, the container and currentMaterial are shared state, and every new player is
 * preceded by removePlayerView, so at most one exists at a time.
 */
package com.bralafen.libmain.ui.widget.waterfall.support;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.utils.ApplicationContextUtil;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.data.Material;
import com.bralafen.libmain.ui.support.TextureVideoViewOutlineProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 描述：滚动触发事件（自动播放）
 */
public class MkVideoScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = "MkVideoScrollListener";

    /**
     * Adapter positions from span 0 only, refreshed on every onScrolled; visibleCount is their
     * difference, not a count of attached children.
     */
    public int firstVisibleItem;
    public int lastVisibleItem;
    public int visibleCount;
    private Context mContext;                           // 上下文
    private StaggeredGridLayoutManager layoutManager;   // 布局管理器
    /**
     * Set true while settling and false on idle; dragging leaves it unchanged.
     */
    boolean scrollState = false;                        //false:停止滚动 true:惯性滚动
    /**
     * Output arrays with one slot per span, handed back to the layout manager so it can refill
     * them instead of allocating new ones.
     */
    private int[] mFirstVisibleItems = null;
    private int[] mLastVisibleItems = null;
    /**
     * Vertical band in the RecyclerView's pixel coordinates; an item's top and bottom must both
     * fall inside it for the item to be eligible for auto-play.
     */
    private int mPlayTop;                               //视频播放显示top
    private int mPlayBottom;                            //视频播放显示bottom
    /**
     * Container holding the current TextureView; it is cleared, together with its children, in
     * removePlayerView.
     */
    private ViewGroup currentPlayerItemVP = null;       //当前播放器container
    private AliPlayer aliyunVodPlayer;                  //阿里播放器
    /**
     * Created when the TextureView's SurfaceTexture becomes available and released when that
     * texture is destroyed.
     */
    private Surface surface;
    /**
     * Payload of the start and end events; set when a video is chosen and nulled on removal.
     */
    private Material currentMaterial;                   //当前素材

    public static final int videoPlayerHeight = 540;    //播放器播放的高度

    /**
     * The layout manager passed here is only used for position tracking in onScrolled, while
     * autoPlayVideo reads children from the RecyclerView's own layout manager.
     */
    public MkVideoScrollListener(Context mContext, int mPlayTop, int mPlayBottom, StaggeredGridLayoutManager layoutManager) {
        this.mContext = mContext;
        this.mPlayTop = mPlayTop;
        this.mPlayBottom = mPlayBottom;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle tears down the old player and chooses a new one; dragging only tears down; settling
        // keeps the current video playing while the list coasts.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE://停止滚动
                scrollState = false;
                removePlayerView();
                autoPlayVideo(recyclerView);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING://手指带动滚动
                removePlayerView();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING://惯性滚动
                scrollState = true;
                break;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Passing the previous array back lets the layout manager refill it; only index 0, the
        // first span, is read.
        mFirstVisibleItems = layoutManager.findFirstVisibleItemPositions(mFirstVisibleItems);
        if (null != mFirstVisibleItems) {
            firstVisibleItem = mFirstVisibleItems[0];
        }

        mLastVisibleItems = layoutManager.findLastVisibleItemPositions(mLastVisibleItems);
        if (null != mLastVisibleItems) {
            lastVisibleItem = mLastVisibleItems[0];
        }
        // For example, first 4 and last 10 give 6, so autoPlayVideo scans six children.
        visibleCount = lastVisibleItem - firstVisibleItem;
    }

    /**
     * 自动播放逻辑
     *
     * @param recyclerView
     */
    private void autoPlayVideo(@NonNull RecyclerView recyclerView) {
        ViewGroup mCurrentPlayerParentVG;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager, or a last position not greater than the first (such as a single
        // visible item), nothing is played.
        if (layoutManager == null || visibleCount <= 0) {
            return;
        }
        List<Map<ViewGroup, Material>> mPlayerList = null;
        // Walks child indexes 0 to visibleCount-1 of the attached views, which are layout children
        // rather than adapter positions.
        for (int i = 0; i < visibleCount; i++) {
            final View view = layoutManager.getChildAt(i);
            if (view == null) {
                continue;
            }
            // Items without this container cannot host a player and are skipped.
            mCurrentPlayerParentVG = view.findViewById(R.id.mPlayerContainer);

            if (mCurrentPlayerParentVG == null) {
                continue;
            }
            // The container's tag must hold the item's Material, which supplies the type tag, the
            // id and the URL.
            Material material = (Material) mCurrentPlayerParentVG.getTag();
            //处理在可见范围内的视频播放
            if (view.getTop() >= mPlayTop && view.getBottom() <= mPlayBottom) {
                //上下滚动都自动开启视频播放
                if (material.getTag().equals("video") && view.findViewById(R.id.mWaterAgainPlayView).getVisibility() == View.GONE) {
                    // Reached only for items wholly inside the play band whose material tag is
                    // "video" and whose again-play view is GONE; each later candidate overwrites
                    // currentMaterial, and addPlayerView finally sets it again.
                    currentMaterial = material;
                    if (null == mPlayerList) {
                        mPlayerList = new ArrayList<>();
                    }
                    // Each candidate is a one-entry map of container to material, so the loops
                    // below call addPlayerView exactly once.
                    Map<ViewGroup, Material> cacheMap = new HashMap<>();
                    cacheMap.put(mCurrentPlayerParentVG, material);
                    mPlayerList.add(cacheMap);
                }
            }
        }//播放视频

        // A null list means no candidate qualified, and the list stays without a player.
        if (null != mPlayerList) {
            if (mPlayerList.size() > 1) {
                //随机处理播放视频
                int randomSize = getRandom(1, mPlayerList.size());
                // getRandom(1, size) yields 1..size, hence the minus one below; with three
                // candidates it returns 1, 2 or 3 and picks index 0, 1 or 2.
                LogUtils.w(TAG, "随机播放视频索引：" + randomSize);
                Map<ViewGroup, Material> playerMap = mPlayerList.get(randomSize - 1);
                for (ViewGroup item : playerMap.keySet()) {
                    addPlayerView(item, playerMap.get(item));
                }
            } else {
                Map<ViewGroup, Material> playerMap = mPlayerList.get(0);
                for (ViewGroup item : playerMap.keySet()) {
                    addPlayerView(item, playerMap.get(item));
                }
            }
        }
    }

    /**
     * 生成随机数
     *
     * @param min
     * @param max
     * @return
     */
    private int getRandom(int min, int max) {
        // For min 1 and max 4, nextInt(4) gives 0..3, the modulo by 4 leaves it unchanged, and
        // adding 1 gives 1..4. A new Random is created on every call.
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;
    }

    /**
     * 添加播放器及视频播放
     *
     * @param view
     * @param material
     */
    private void addPlayerView(ViewGroup view, Material material) {
        this.currentPlayerItemVP = view;
        // Start and end events report the material that plays.
        currentMaterial = material;
        LogUtils.w(TAG, "播放媒体视频ID：" + material.getId());
        // A player is built only in an empty container; a call on a container that still has
        // children just updates the current fields.
        if (view.getChildCount() == 0) {
            TextureView textureView = new TextureView(view.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // initPlayer must run before playerSource, which uses the player it creates; the
            // surface listener is set before the view is attached, so it is in place when the
            // surface is created on first draw.
            initPlayer(textureView);
            this.currentPlayerItemVP.addView(textureView, layoutParams);
            playerSource(material.getVidUrl());
            LogUtils.d(TAG, "addPlayerView添加了子控件 ，id=>" + view.getTag());
        }
    }

    /**
     * 移除播放器及释放资源
     */
    private void removePlayerView() {
        // The player is released before the views are removed, so when the texture view is
        // detached its destroyed callback finds no player and only releases the Surface.
        if (null != aliyunVodPlayer) {
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
            LogUtils.d(TAG, "removePlayerView释放播放器资源：" + aliyunVodPlayer);
        }
        if (null != currentPlayerItemVP) {
            LogUtils.d(TAG, "removePlayerView元素个数：" + currentPlayerItemVP.getChildCount());
            this.currentPlayerItemVP.removeAllViews();
            this.currentPlayerItemVP = null;
        }
        // Cleared here, so replay and addPlayerView set it again after removal.
        currentMaterial = null;
    }

    /**
     * 勾画播放器显示形状并创建播放器
     *
     * @param textureView
     */
    private void initPlayer(TextureView textureView) {
        try {
            // 18dp converted to pixels is handed to the outline provider, and clipping to the
            // outline makes the video follow that shape.
            int pixel = DensityUtils.dip2px(mContext, 18);
            textureView.setOutlineProvider(new TextureVideoViewOutlineProvider(pixel));
            textureView.setClipToOutline(true);
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    // The player is created later in this method but before the view is attached
                    // and drawn, so it normally exists by now and gets the surface, followed by a
                    // redraw.
                    surface = new Surface(surfaceTexture);
                    if (null != aliyunVodPlayer) {
                        aliyunVodPlayer.setSurface(surface);
                        aliyunVodPlayer.redraw();
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                    if (null != aliyunVodPlayer) {
                        aliyunVodPlayer.redraw();
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    if (null != aliyunVodPlayer) {
                        aliyunVodPlayer.setSurface(null);
                    }
                    if (null != surface) {
                        surface.release();
                        surface = null;
                    }
                    // Returning true lets the TextureView release the SurfaceTexture itself after
                    // this callback.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                }
            });
            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(ApplicationContextUtil.getAppContext());
// 设置视频的缩放模式：按比例填充
            aliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
// 启用硬件解码
            aliyunVodPlayer.enableHardwareDecoder(true);
// 不循环播放
            aliyunVodPlayer.setLoop(false);
// 启用自动播放
            aliyunVodPlayer.setAutoPlay(true);

            //准备成功事件
            aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    // start is called on prepare in addition to the auto-play setting.
                    aliyunVodPlayer.start();
                }
            });
            //播放完成事件
            aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    // Looping is off, so the video stops after one pass and stays stopped until a
                    // scroll stop or replay rebuilds the player.
                    aliyunVodPlayer.stop();
                }
            });
            //播放器状态切换事件
            aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                @Override
                public void onStateChanged(int newState) {
                    LogUtils.w(TAG, "播放状态：" + newState + ",durationView:");
                    // State values 1 and 6 post the start and end events with the current
                    // material; any other state is only logged.
                    if (newState == 1) {
                        //播放开始
                        LiveEventBus.get("WATER_PLAYER_START").post(currentMaterial);
                    }
                    if (newState == 6) {
                        //播放结束
                        LiveEventBus.get("WATER_PLAYER_END").post(currentMaterial);
                    }
                }
            });
        } catch (Exception e) {
            // Setup failures are only printed, and addPlayerView still goes on to call
            // playerSource afterwards.
            e.printStackTrace();
        }
    }

    private void playerSource(String vidUrl) {
        UrlSource urlSource = new UrlSource();
        LogUtils.w(TAG, "播放地址:" + vidUrl);
        urlSource.setUri(vidUrl);
        // Volume 0 keeps auto-played videos muted; after prepare, playback begins from the
        // prepared callback or from auto-play.
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.setVolume(0);
        aliyunVodPlayer.prepare();
    }

    /**
     * Public entry that rebuilds the player on a given container: the previous player is torn down
     * first, and sVGroup must have no children for a new one to be built.
     */
    public void replay(ViewGroup sVGroup, Material material) {
        LogUtils.w(TAG, "replay：" + sVGroup);
        removePlayerView();
        currentMaterial = material;
        addPlayerView(sVGroup, material);
    }

}
