/*
 * Holds the vivo CP, app and key identifiers as public string constants.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

public class Config {

    public static final String CP_ID = "YOUR_VIVO_CP_ID";
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    public static final String APP_KEY = "YOUR_VIVO_APP_KEY";
}
