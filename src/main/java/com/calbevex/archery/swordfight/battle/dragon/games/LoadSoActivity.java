/*
 * Opened by SplashActivity: hands on to the game screen, UnityPlayerActivity, and finishes itself
 * so that back from the game does not return here.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LoadSoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }
}
