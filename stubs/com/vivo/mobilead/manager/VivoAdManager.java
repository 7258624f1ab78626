/*
 * Stand-in for the vivo ad SDK's manager: keeps the media id, and holds what the stand-in ads
 * share: the main-thread handler their callbacks come through, the network check that decides
 * whether an ad is served, and the plain placeholders they show.
 */
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class VivoAdManager {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String id) {
        mediaId = id;
        Log.i("VivoAdManager", "init media " + id);
    }

    /** True when a connected network is there to serve an ad. */
    public static boolean online(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A solid block with readable text. */
    public static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    /** A placeholder dialog whose close button dismisses it and runs onClose. */
    public static AlertDialog dialog(Activity activity, String text, int color, Runnable onClose) {
        return new AlertDialog.Builder(activity)
                .setView(placeholder(activity, text + " (" + INSTANCE.mediaId + ")", color))
                .setCancelable(false)
                .setPositiveButton("关闭", (d, which) -> onClose.run())
                .show();
    }
}
