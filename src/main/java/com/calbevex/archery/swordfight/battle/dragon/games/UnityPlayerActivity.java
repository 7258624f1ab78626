/*
 * Hosts the Unity player as the main screen and wires vivo login, Umeng analytics and vivo banner,
 * interstitial and rewarded video ads around it. onCreate creates the player, starts vivo login,
 * initializes Umeng, and after ten seconds shows the bottom banner and preloads a video.
 * showInterstitial and showRewardVideo are public entry points that hop to the UI thread through
 * the static act. A video closed after completion sends VideoReward to the Unity object
 * MenuManager. Lifecycle, focus, memory and input events are forwarded to mUnityPlayer, while the
 * back key opens the vivo exit dialog.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnityPlayerActivity extends Activity {

    private VivoBannerAd mBottomVivoBannerAd;

    /**
     * Set in onCreate and used by the login toast and the public show methods, so those rely on
     * onCreate having run and act on the most recent instance.
     */
    private static UnityPlayerActivity act ;

    private RelativeLayout mBannerLayout;

    private VivoInterstitialAd mVivoInterstitialAd;

    private VivoVideoAd mVivoVideoAd;

    private RelativeLayout mRlBannerBottom;


    private String mUid = "";

    private final Handler mHandler = new Handler();

    protected UnityPlayer mUnityPlayer;


    public String TAG = "xxx";

  /**
   * Set true only when a video ad has loaded and cleared when a new one is requested or a load
   * fails; playVideoAd checks it before showing.
   */
  private boolean isCanPlayVideo = false;


    private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String openId, String authToken, String nickName) {
            // mUid receives the auth token, not the openId.
            mUid = authToken;
            Toast.makeText(act, "登录成功", Toast.LENGTH_SHORT).show();
            fillRealName();
        }

        @Override
        public void onVivoAccountLoginCancel() {
        }

        @Override
        public void onVivoAccountLogout(int i) {
        }
    };



    private IAdListener mIAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.e("aaa", "广告展示成功");
            VOpenLog.i(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e("aaa", "广告加载失败");
            VOpenLog.i(TAG, "reason: " + vivoAdError);
            Log.e(TAG, "onAdFailed2: interstitial:" + vivoAdError.getErrorMsg()
            + " code=" + vivoAdError.getErrorCode());
        }

        @Override
        public void onAdReady() {
            VOpenLog.i(TAG, "onAdReady");
            // The interstitial is shown as soon as it is ready, so load() in showInterstitial1
            // leads straight to display.
            if (mVivoInterstitialAd != null) {
                mVivoInterstitialAd.showAd();
            }
        }

        @Override
        public void onAdClick() {
            Log.e("aaa", "广告被点击");
            VOpenLog.i(TAG, "onAdClick");
        }

        @Override
        public void onAdClosed() {
            Log.e("aaa", "广告关闭");
            VOpenLog.i(TAG, "onAdClosed");
        }
    };




    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            Log.v(TAG, "onAdLoad");

            isCanPlayVideo = true;
        }

        @Override
        public void onAdFailed(String reason) {
            Log.e(TAG, "video onAdFailed2: 广告请求失败：" + reason);
            isCanPlayVideo = false;
        }

        @Override
        public void onVideoStart() {
            Log.v(TAG, "onVideoStart");
            // A new video is requested as soon as one starts, replacing mVivoVideoAd, so the next
            // reward preloads while the current one plays.
            requestVideoAd();
        }

        @Override
        public void onVideoCompletion() {
            Log.v(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoClose(int position) {
            Log.v(TAG, "onVideoClose");
        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.v(TAG, "onVideoCloseAfterComplete");
            // The reward goes to Unity only when the video is closed after completion; an early
            // close through onVideoClose sends nothing.
            UnityPlayer.UnitySendMessage("MenuManager", "VideoReward","");
        }

        @Override
        public void onVideoError(String reason) {
            Log.v(TAG, "onVideoError");
        }

        @Override
        public void onFrequency() {
            Log.v(TAG, "onFrequency 广告请求过于频繁");

        }

        @Override
        public void onNetError(String reason) {
            Log.v(TAG, "onNetError");
        }

        @Override
        public void onRequestLimit() {
            Log.v(TAG, "onRequestLimit");
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature must come before setContentView, which would otherwise make the
        // request throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus goes to the player view so key and touch input reach Unity.
        mUnityPlayer.requestFocus();

         act = UnityPlayerActivity.this;


        // The login result arrives later in mAccountCallback, which is registered on the next
        // line.
        VivoUnionSDK.login(act);
        VivoUnionSDK.registerAccountCallback(this, mAccountCallback);

        UMConfigure.init(this,"YOUR_UMENG_APPKEY","vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        // In manual page mode, tracking relies on the MobclickAgent onResume and onPause calls in
        // the lifecycle methods below.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
        
        // The delay is 1000 * 10 = 10000 ms. mHandler posts to the main thread, so the banner
        // view work runs there; onDestroy drops the task if it has not run yet.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                displayBottomAd();
                requestVideoAd();
            }
        },1000 * 10);


    }
    
    public  void showInterstitial(){
        Log.e(TAG, "进来了1");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // displayBottomAd replaces any banner layout added earlier, including by onCreate's
                // delayed task.
                displayBottomAd();
                showInterstitial1();
            }
        });
        
    }

    public void showRewardVideo() {
        Log.e(TAG, "进来了2");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playVideoAd();
            }
        });
    }

    private void fillRealName() {
        VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int realNameAuth) {
            }
            @Override
            public void onGetRealNameInfoFailed() {
            }
        });
    }


    @Override protected void onNewIntent(Intent intent) { setIntent(intent); }
    /**
     * quit runs before super.onDestroy so the player shuts down while the activity still exists.
     */
    @Override protected void onDestroy () { mHandler.removeCallbacksAndMessages(null); mUnityPlayer.quit(); super.onDestroy(); }
    @Override protected void onPause() { super.onPause(); mUnityPlayer.pause(); MobclickAgent.onPause(this); }
    @Override protected void onResume() { super.onResume(); mUnityPlayer.resume(); MobclickAgent.onResume(this);}
    @Override protected void onStart() { super.onStart(); mUnityPlayer.start(); }
    @Override protected void onStop() { super.onStop(); mUnityPlayer.stop(); }
    @Override public void onLowMemory() { super.onLowMemory(); mUnityPlayer.lowMemory(); }
    /**
     * Only the critical running level triggers lowMemory; other trim levels are ignored.
     */
    @Override public void onTrimMemory(int level) { super.onTrimMemory(level); if (level == TRIM_MEMORY_RUNNING_CRITICAL) { mUnityPlayer.lowMemory(); } }
    @Override public void onConfigurationChanged(Configuration newConfig) { super.onConfigurationChanged(newConfig); mUnityPlayer.configurationChanged(newConfig); }
    @Override public void onWindowFocusChanged(boolean hasFocus) { super.onWindowFocusChanged(hasFocus); mUnityPlayer.windowFocusChanged(hasFocus); }
    /**
     * Only ACTION_MULTIPLE key events go straight to Unity here; single down and up events flow
     * through onKeyDown and onKeyUp.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event) { if (event.getAction() == KeyEvent.ACTION_MULTIPLE) { return mUnityPlayer.injectEvent(event); } return super.dispatchKeyEvent(event); }
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        Log.e(TAG,"进到退出" );
        // Back opens the vivo exit dialog, and the activity finishes only on confirm. Every other
        // key goes to Unity, as in onKeyUp.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            Log.e(TAG,"进到退出" );
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {

                }

                @Override
                public void onExitConfirm() {
                    UnityPlayerActivity.this.finish();

                }
            });

            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }




    private void displayBottomAd() {
        Log.e(TAG, "displayBottomAd: ");
        if (mBottomVivoBannerAd != null) {
            mBottomVivoBannerAd.destroy();
            ((ViewGroup) mBannerLayout.getParent()).removeView(mBannerLayout);
        }
        // Inflated with a null parent, so the layout is attached later by addContentView as an
        // overlay above the Unity view.
        mBannerLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_banner_bottom, null);
        mRlBannerBottom = mBannerLayout.findViewById(R.id.rl_banner_bottom);
        Log.e(TAG, "displayBottomAd: 11");
        mBottomVivoBannerAd = new VivoBannerAd(UnityPlayerActivity.this, getBuilder().build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: banner" );

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed1: banner code=" + vivoAdError.getErrorCode() + " msg:" +
                vivoAdError.getErrorMsg());
            }

            @Override
            public void onAdReady() {
                Log.e(TAG, "onAdReady: banner" );
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        Log.e(TAG, "displayBottomAd: 22");
        View adView = mBottomVivoBannerAd.getAdView();
        // getAdView may return null; the empty container is still added, so the layout goes in
        // either way.
        if (adView != null) {
            mRlBannerBottom.addView(adView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width with BOTTOM gravity pins the banner strip to the bottom edge of the
        // content frame.
        layoutParams.gravity = Gravity.BOTTOM;
        addContentView(mBannerLayout, layoutParams);
    }

    private BannerAdParams.Builder getBuilder() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        // 设置自动轮播时间间隔
        builder.setRefreshIntervalSeconds(15);
        return builder;
    }

    public void showInterstitial1() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);

        // Each call creates a new interstitial and replaces the field, and mIAdListener's
        // onAdReady shows whichever one is stored.
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), mIAdListener);
        mVivoInterstitialAd.load();
    }

    public void requestVideoAd() {

        VideoAdParams.Builder builder = new VideoAdParams.Builder("YOUR_VIDEO_POSITION_ID");
        isCanPlayVideo = false;

        mVivoVideoAd = new VivoVideoAd(this, builder.build(), mVideoAdListener);
        mVivoVideoAd.loadAd();


    }

    public void playVideoAd() {
        // Plays only when a video is stored and the last load succeeded. Otherwise the user sees a
        // toast and a new request starts, so a later attempt can succeed.
        if (mVivoVideoAd != null && isCanPlayVideo) {
            Log.e(TAG, "playVideoAd: is not null");
            mVivoVideoAd.showAd(this);
        } else {
            Toast.makeText(this, "广告加载失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "playVideoAd: 本地没有广告");
            requestVideoAd();
        }
    }
}
