/*
 * A single-line numeric edit field whose text and background are transparent, with the cursor
 * hidden and long-press disabled. Its input connection is wrapped in MyInputConnection, which
 * reports keyboard key events and deletions to the listener stored here.
 */
package com.valneno.smileback.module.auth.view.code;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class CodeEditText extends AppCompatEditText {

    private View.OnKeyListener mKeyListener;

    public CodeEditText(Context context) {
        super(context);
        setLongClickable(false);
        setLines(1);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The default connection from the superclass is wrapped, so every input method call still
        // reaches it after MyInputConnection's own handling.
        return new MyInputConnection(this,
                super.onCreateInputConnection(outAttrs), true);
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        // Super is not called, so View's own key dispatch never sees this listener. Only
        // MyInputConnection calls it, through getOnKeyListener.
        mKeyListener = onKeyListener;
    }

    public View.OnKeyListener getOnKeyListener() {
        return mKeyListener;
    }
}
