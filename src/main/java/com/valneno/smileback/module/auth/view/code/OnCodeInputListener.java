/*
 * Receives VerifyCodeView's fill-state changes and, once every cell is filled, the joined code.
 */
package com.valneno.smileback.module.auth.view.code;

public interface OnCodeInputListener {

    void onInputChanged(boolean fill);

    void onInputComplete(String code);
}
