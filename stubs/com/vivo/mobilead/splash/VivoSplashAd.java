/*
 * Stand-in for the vivo splash ad: with a network, shows a full-screen placeholder with the app's
 * title and description over the activity and dismisses it after 5 s; without one, no ad.
 */
package com.vivo.mobilead.splash;

import static com.vivo.mobilead.manager.VivoAdManager.MAIN;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {
    private static final String TAG = "VivoSplashAd";
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private View view;
    private final Runnable dismiss;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
        dismiss = () -> {
            remove();
            listener.onADDismissed();
        };
    }

    public void loadAd() {
        // fetchTimeout is only logged here, so no fetch ever times out as in the real SDK; the ad
        // instead stays for a fixed 5 s unless closed.
        Log.i(TAG, "loadAd " + params.positionId + " timeout=" + params.fetchTimeout
                + " orientation=" + params.orientation);
        MAIN.post(() -> {
            if (!VivoAdManager.online(activity)) {
                listener.onNoAD(new AdError("no network"));
                return;
            }
            view = VivoAdManager.placeholder(activity, params.appTitle + "\n" + params.appDesc,
                    Color.rgb(190, 80, 20));
            activity.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            MAIN.postDelayed(dismiss, 5000);
        });
    }

    public void close() {
        Log.i(TAG, "close");
        MAIN.removeCallbacks(dismiss);
        remove();
    }

    private void remove() {
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
    }
}
