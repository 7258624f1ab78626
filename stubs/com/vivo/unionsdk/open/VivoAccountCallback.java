/* Stand-in for the vivo union SDK: receives the sign-in result. */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String authToken, String nickName);
    void onVivoAccountLoginCancel();
    void onVivoAccountLogout(int code);
}
