/*
 * Wraps CodeEditText's input connection so that each key event from the input method is first
 * reported to the edit text's stored key listener and then passed on. Deletions that soft
 * keyboards send as deleteSurroundingText become DEL down/up key events. This lets VerifyCodeView
 * see a backspace even though its edit text is normally empty.
 */
package com.valneno.smileback.module.auth.view.code;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class MyInputConnection extends InputConnectionWrapper {
    private final CodeEditText mEditText;

    public MyInputConnection(CodeEditText editText, InputConnection target,
                             boolean mutable) {
        super(target, mutable);
        mEditText = editText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // The listener's return value is ignored, so the event always continues to the wrapped
        // connection.
        if (mEditText.getOnKeyListener() != null) {
            mEditText.getOnKeyListener().onKey(mEditText, event.getKeyCode(),
                    event);
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // This matches a plain backspace (1, 0), and also any call whose afterLength is 0, such as
        // (5, 0). Only calls with beforeLength other than 1 and a non-zero afterLength reach the
        // wrapped connection.
        if (beforeLength == 1 || afterLength == 0) {
            // The key-up event is only sent when the key-down event succeeded
            boolean downSuccess = sendKeyEvent(new KeyEvent(
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return downSuccess && sendKeyEvent(new KeyEvent(
                    KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
