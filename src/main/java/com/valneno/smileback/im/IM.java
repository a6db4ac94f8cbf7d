package com.valneno.smileback.im;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * The older screens' IM entry: logs in with a signature the caller already holds.
 */
public class IM {

    private IM() {
    }

    /**
     * Logs in as userId with userSig; the result goes to callBack, which may be null.
     */
    public static void login(String userId, String userSig, final TIMCallBack callBack) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }
        });
    }
}
