/*
 * Stand-in for the vivo union SDK: signs a local player in, answers real-name queries for it and
 * shows the exit dialog. Callbacks come later on the main thread, as from the real service.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appId;
    private static String openId;
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String id, boolean debug) {
        appId = id;
        Log.i(TAG, "initSdk " + id + " debug=" + debug);
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login for app " + appId);
        MAIN.post(() -> {
            // Each call makes a fresh random openId and token with no sign-in screen, whereas the
            // real SDK signs in a vivo account whose openId stays the same.
            openId = UUID.randomUUID().toString();
            String authToken = UUID.randomUUID().toString();
            Log.i(TAG, "signed in " + openId);
            if (accountCallback != null) {
                accountCallback.onVivoAccountLogin(openId, authToken, "Player");
            }
        });
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        Log.i(TAG, "getRealNameInfo for " + openId);
        MAIN.post(() -> {
            if (openId != null) {
                callback.onGetRealNameInfoSucc(false, 0);
            } else {
                callback.onGetRealNameInfoFailed();
            }
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        Log.i(TAG, "exit dialog");
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
