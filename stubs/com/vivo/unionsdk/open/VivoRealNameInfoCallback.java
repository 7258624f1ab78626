/* Stand-in for the vivo union SDK: receives the real-name info of the signed-in player. */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int realNameAuth);
    void onGetRealNameInfoFailed();
}
