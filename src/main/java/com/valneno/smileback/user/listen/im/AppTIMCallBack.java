/*
 * Shared IM SDK callback: on success it asks the third-party push manager to prepare a push token,
 * and errors are silently ignored.
 */
package com.valneno.smileback.user.listen.im;

import com.open.qskit.im.thirdpush.QSIMThirdPushManager;
import com.tencent.imsdk.TIMCallBack;

@SuppressWarnings("all")
public class AppTIMCallBack implements TIMCallBack {

    public static AppTIMCallBack INSTANCE = new AppTIMCallBack();

    private AppTIMCallBack() {
    }

    @Override
    public void onError(int code, String desc) {

    }

    @Override
    public void onSuccess() {
        QSIMThirdPushManager.INSTANCE.prepareThirdPushToken();
    }
}
