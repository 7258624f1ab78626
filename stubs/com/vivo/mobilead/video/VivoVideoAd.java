/*
 * Stand-in for the vivo rewarded video: loaded while a network is there; shown as a placeholder
 * dialog that completes once the video's length has run, and reports on close how far it got.
 */
package com.vivo.mobilead.video;

import static com.vivo.mobilead.manager.VivoAdManager.MAIN;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd {
    private static final String TAG = "VivoVideoAd";
    private static final int LENGTH_MS = 15000;
    private final Activity activity;
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private boolean completed;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd " + params.positionId);
        // Only onAdLoad or onAdFailed report a load here; onNetError, onFrequency, onRequestLimit
        // and onVideoError, which the real SDK can call, are never called.
        MAIN.post(() -> {
            if (VivoAdManager.online(activity)) {
                listener.onAdLoad();
            } else {
                listener.onAdFailed("no network");
            }
        });
    }

    public void showAd(Activity host) {
        Log.i(TAG, "showAd");
        long start = SystemClock.uptimeMillis();
        Runnable complete = () -> {
            completed = true;
            listener.onVideoCompletion();
        };
        MAIN.postDelayed(complete, LENGTH_MS);
        VivoAdManager.dialog(host, "Rewarded video", Color.rgb(20, 90, 150), () -> {
            MAIN.removeCallbacks(complete);
            if (completed) {
                listener.onVideoCloseAfterComplete();
            } else {
                listener.onVideoClose((int) (SystemClock.uptimeMillis() - start));
            }
        });
        listener.onVideoStart();
    }
}
