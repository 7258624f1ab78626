/*
 * Shows a vivo splash ad at launch, then opens LoadSoActivity and finishes itself. onCreate builds
 * the ad request and loads it. The listener leads on dismissal through next(), which uses canJump
 * so the switch happens only while the activity is in the foreground. On no ad, it goes straight
 * to toNextActivity. onPause and onResume keep canJump in step with foreground state, and the back
 * key is swallowed so it cannot skip the ad.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

public class SplashActivity extends Activity {
    private static final String TAG = "zzz";
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;


    private int mStartedCount = 0;
    long start;

    /**
     * True while the activity is resumed; next() also sets it when a dismissal arrives during a
     * pause, so that onResume can complete the pending switch.
     */
    public boolean canJump = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected void doInit() {
        fetchSplashAd(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        mStartedCount++;
    }

    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");

        //设置超时时间
        builder.setFetchTimeout(3000);
        builder.setAppTitle("像素大战"); //设置应用名
        builder.setAppDesc("娱乐休闲首选游戏"); //设置应用描述
        builder.setSplashOrientation(1);
        builder.setSplashOrientation(2);

        loadAd(this, mSplashAdListener);
    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
        // start is taken after loadAd returns and is used only in onADPresent to log how long the
        // ad took to appear, in milliseconds.
        start = System.currentTimeMillis();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
       next();
        }

        @Override
        public void onNoAD(AdError error) {
            VOpenLog.d(TAG, "onNoAD:" + error.getErrorMsg());
            Log.e(TAG, "onNoAD: 没有广告：" + error.getErrorMsg());
            // With no ad to dismiss, the switch happens at once without consulting canJump.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            Log.e(TAG, "onADPresent: 广告展示成功");
            Log.e("adkakdkad", "" + (System.currentTimeMillis() - start));

        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
        }
    };
    // 页面在前台时直接跳转，否则置位，等 onResume 时再跳转
    private void next() {
    if (canJump) {
        toNextActivity();
    } else {
        canJump = true;
    }
    }



    private void toNextActivity() {
        startActivity(new Intent(SplashActivity.this, LoadSoActivity.class));
        // finish removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the ad is dismissed while paused, so next() sets canJump true; on return this
        // branch calls next(), which now sees true and opens LoadSoActivity.
        if (canJump) {
            next();
        }
        // Set after the check so that a plain resume with nothing pending only marks the activity
        // as in the foreground.
        canJump = true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 开屏期间屏蔽返回键和Home键
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
