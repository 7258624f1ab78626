/* Stand-in for the vivo interstitial ad: ready while a network is there, shown as a placeholder dialog. */
package com.vivo.mobilead.interstitial;

import static com.vivo.mobilead.manager.VivoAdManager.MAIN;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private static final String TAG = "VivoInterstitialAd";
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        // The back URL and button label are only logged here, while the real SDK uses them for the
        // ad's back button.
        Log.i(TAG, "load " + params.positionId + " back=" + params.backUrlInfo.backUrl);
        MAIN.post(() -> {
            if (VivoAdManager.online(activity)) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(new VivoAdError(-1, "no network"));
            }
        });
    }

    public void showAd() {
        Log.i(TAG, "showAd");
        VivoAdManager.dialog(activity, "Interstitial ad", Color.rgb(110, 40, 130), listener::onAdClosed);
        listener.onAdShow();
    }
}
