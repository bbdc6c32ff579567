/*
 * Hides a VideoPlayer's control view whenever any message is handled, holding the player only
 * through a WeakReference so pending messages do not keep it reachable.
 */
package com.bralafen.libmain.ui.view.video;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class VideoControlHideHandler extends Handler {

    private static final String TAG = "VideoControlHideHandler";

    private WeakReference<VideoPlayer> controlViewWeakReference;

    public VideoControlHideHandler(VideoPlayer player) {
        controlViewWeakReference = new WeakReference<>(player);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoPlayer videoPlayer = controlViewWeakReference.get();

        // A collected player, or a seekbar the user is still touching, leaves the controls shown.
        if (videoPlayer != null && !videoPlayer.isSeekbarTouching()) {
            videoPlayer.hideControlView();
        }
        super.handleMessage(msg);
    }
}
