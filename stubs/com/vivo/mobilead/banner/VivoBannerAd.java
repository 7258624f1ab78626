/* Stand-in for the vivo banner ad: a placeholder strip while a network is there, else none. */
package com.vivo.mobilead.banner;

import static com.vivo.mobilead.manager.VivoAdManager.MAIN;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final Activity activity;
    private final BannerAdParams params;
    private final IAdListener listener;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public View getAdView() {
        Log.i("VivoBannerAd", "getAdView " + params.positionId + " refresh=" + params.refreshIntervalSeconds);
        if (!VivoAdManager.online(activity)) {
            MAIN.post(() -> listener.onAdFailed(new VivoAdError(-1, "no network")));
            return null;
        }
        MAIN.post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
        return VivoAdManager.placeholder(activity, "Banner ad", Color.rgb(30, 110, 60));
    }

    /**
     * Only logs here, so nothing is released; the real SDK's destroy releases the banner it
     * created.
     */
    public void destroy() {
        Log.i("VivoBannerAd", "destroy " + params.positionId);
    }
}
