/*
 * Plain stand-in for AliPlayer (not served, and a native decoder): a player that decodes nothing
 * but walks through the states a real one reports — prepared, started, position ticks once a
 * second over a nominal length, completion — on the main thread.
 */
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {
    /** The length every source is taken to have, as nothing is decoded. */
    static final long NOMINAL_DURATION_MS = 15000;

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    static class StandInPlayer implements AliPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
        private boolean loop, autoPlay;
        private UrlSource source;
        private long position;
        private int state = idle;
        private OnPreparedListener onPrepared;
        private OnCompletionListener onCompletion;
        private OnLoadingStatusListener onLoading;
        private OnInfoListener onInfo;
        private OnStateChangedListener onState;
        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                position = Math.min(position + 1000, NOMINAL_DURATION_MS);
                info(InfoCode.CurrentPosition, position);
                if (position < NOMINAL_DURATION_MS) {
                    handler.postDelayed(this, 1000);
                } else if (loop) {
                    position = 0;
                    handler.postDelayed(this, 1000);
                } else {
                    state(completion);
                    if (onCompletion != null) onCompletion.onCompletion();
                }
            }
        };

        private void state(int newState) {
            state = newState;
            if (onState != null) onState.onStateChanged(newState);
        }

        private void info(InfoCode code, long value) {
            if (onInfo != null) onInfo.onInfo(new InfoBean(code, value));
        }

        @Override public void setDataSource(UrlSource source) { this.source = source; state(initalized); }
        @Override public void setScaleMode(ScaleMode mode) { scaleMode = mode; }
        @Override public ScaleMode getScaleMode() { return scaleMode; }
        @Override public void enableHardwareDecoder(boolean enable) { }
        @Override public void setLoop(boolean loop) { this.loop = loop; }
        @Override public boolean isLoop() { return loop; }
        @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
        @Override public boolean isAutoPlay() { return autoPlay; }
        @Override public void setCacheConfig(CacheConfig config) { }
        @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
        @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
        @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { onLoading = l; }
        @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
        @Override public void setOnStateChangedListener(OnStateChangedListener l) { onState = l; }
        @Override public void seekTo(long position, SeekMode mode) { this.position = Math.max(0, Math.min(position, NOMINAL_DURATION_MS)); }
        /**
         * This stub ignores the surface and draws nothing, unlike AliPlayer, which renders the
         * decoded video into it.
         */
        @Override public void setSurface(Surface surface) { }
        @Override public void redraw() { }

        @Override
        public void prepare() {
            if (source == null) return;
            handler.removeCallbacks(tick);
            position = 0;
            if (onLoading != null) onLoading.onLoadingBegin();
            handler.post(() -> {
                if (onLoading != null) onLoading.onLoadingEnd();
                state(prepared);
                if (onPrepared != null) onPrepared.onPrepared();
                if (autoPlay && state == prepared) {
                    info(InfoCode.AutoPlayStart, 0);
                    start();
                }
            });
        }

        @Override
        public void start() {
            if (state != prepared && state != paused && state != started) return;
            if (state != started) {
                state(started);
                handler.postDelayed(tick, 1000);
            }
        }

        @Override public void pause() { if (state == started) { handler.removeCallbacks(tick); state(paused); } }
        @Override public void stop() { handler.removeCallbacks(tick); state(stopped); }
        @Override public void reload() { prepare(); }
        @Override public void release() { handler.removeCallbacksAndMessages(null); state = idle; }
        /**
         * Once prepared, every source reports the fixed 15000 ms in this stub. AliPlayer instead
         * reports the real length of the loaded media.
         */
        @Override public long getDuration() { return state >= prepared ? NOMINAL_DURATION_MS : 0; }

        @Override
        public MediaInfo getMediaInfo() {
            return state >= prepared ? new MediaInfo((int) NOMINAL_DURATION_MS) : null;
        }

        /**
         * Mute and volume are ignored in this stub, whereas AliPlayer applies them to the audio it
         * plays.
         */
        @Override public void setMute(boolean mute) { }
        @Override public void setVolume(float volume) { }
    }
}
