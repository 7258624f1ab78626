/*
 * Initializes the vivo union SDK and the vivo ad manager once per process, before any activity's
 * onCreate, and enables vivo SDK logging.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class app extends Application {
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    @Override
    public void onCreate() {
        super.onCreate();
        VivoUnionSDK.initSdk(this,APP_ID,false);
        VivoAdManager.getInstance().init(this,"YOUR_VIVO_MEDIA_ID");
        VOpenLog.setEnableLog(true);
    }
}
