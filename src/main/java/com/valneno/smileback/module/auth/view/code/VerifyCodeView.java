/*
 * A four-cell verification code input: a row of CodeView cells lies under a full-size, invisible
 * CodeEditText that takes the keyboard input. Each typed character is moved from the edit text
 * into the next empty cell and the edit text is cleared, so the edit text is normally empty. A DEL
 * key-up, delivered through MyInputConnection, empties the last filled cell. mCurrentIndex counts
 * the filled cells and is also the index of the next cell to fill. The listener hears every
 * change, and hears the full code when the fourth cell fills.
 */
package com.valneno.smileback.module.auth.view.code;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;

public class VerifyCodeView extends FrameLayout implements TextWatcher, View.OnKeyListener {

    private LinearLayout mCodeContent;
    private CodeEditText mEditText;

    private static final int mCodeCount = 4;
    private static final int mCodeTextSize = 20;
    private int mCodeTextColor;
    private int mLineWidth;
    private int mLineColor;
    /**
     * Ranges from 0 to mCodeCount.
     */
    private int mCurrentIndex;
    private int mCodePadding;

    private OnCodeInputListener mOnCodeInputListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The cell row is added before the edit text, so the edit text lies above it in the
        // FrameLayout and receives touches.
        addCodeContentView(context);
        addEditTextView(context);

        mCodeTextColor = getResources().getColor(R.color.title);
        mLineWidth = SizeUtils.dp2px(1);
        mLineColor = getResources().getColor(R.color.line);
        mCodePadding = SizeUtils.dp2px(20);

        // This must run after the color, width and padding fields are set, because each cell reads
        // them when it is created.
        addCodeView();
    }

    private void addCodeContentView(Context context) {
        mCodeContent = new LinearLayout(context);
        addView(mCodeContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void addEditTextView(Context context) {
        mEditText = new CodeEditText(context);
        mEditText.addTextChangedListener(this);
        mEditText.setOnKeyListener(this);
        addView(mEditText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void addCodeView() {
        // Clearing first means child index i always maps to cell i, which addCode, removeCode and
        // getInputCode rely on.
        mCodeContent.removeAllViews();
        for (int i = 0; i < mCodeCount; i++) {
            CodeView codeView = new CodeView(getContext());
            codeView.setLineWidth(mLineWidth);
            codeView.setLineColor(mLineColor);
            codeView.setTextColor(mCodeTextColor);
            codeView.setTextSize(mCodeTextSize);

            // A width of 0 with weight 1 splits the row equally. Every cell except the first gets
            // a left margin, so the gaps appear only between cells.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            if (i != 0) {
                layoutParams.leftMargin = mCodePadding;
            }
            mCodeContent.addView(codeView, layoutParams);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.clear() fires afterTextChanged again with an empty text; this length check stops that
        // second pass. Only the first character is used: pasting "1234" fills one cell with '1'
        // and drops the rest.
        if (s.length() > 0) {
            char code = s.charAt(0);
            addCode(code);
            s.clear();
        }
    }

    private void addCode(char code) {
        // Once all cells are filled, further characters are still cleared from the edit text but
        // discarded.
        if (mCurrentIndex < mCodeCount) {
            ((CodeView) mCodeContent.getChildAt(mCurrentIndex)).setText(String.valueOf(code));
            mCurrentIndex++;
            if (mOnCodeInputListener != null) {
                // Example: the fourth character makes mCurrentIndex 4, so onInputChanged(true) is
                // called, followed by onInputComplete with the four joined digits.
                boolean isFull = mCurrentIndex >= mCodeCount;
                mOnCodeInputListener.onInputChanged(isFull);
                if (isFull) {
                    mOnCodeInputListener.onInputComplete(getInputCode());
                }
            }
        }
    }

    private void removeCode() {
        // A backspace with no filled cells does nothing and sends no callback.
        if (mCurrentIndex > 0) {
            mCurrentIndex--;
            ((CodeView) mCodeContent.getChildAt(mCurrentIndex)).setText("");
            if (mOnCodeInputListener != null) {
                mOnCodeInputListener.onInputChanged(false);
            }
        }
    }

    public String getInputCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < mCodeCount; i++) {
            // Empty cells add nothing, so a partly filled view returns a shorter string.
            String value = ((CodeView) mCodeContent.getChildAt(i)).getText().toString();
            code.append(value);
        }
        return code.toString();
    }

    public void clearCode() {
        // The listener is told only when at least one cell was filled before clearing.
        boolean changed = mCurrentIndex != 0;
        mCurrentIndex = 0;
        for (int i = 0; i < mCodeCount; i++) {
            ((CodeView) mCodeContent.getChildAt(i)).setText("");
        }
        if (changed && mOnCodeInputListener != null) {
            mOnCodeInputListener.onInputChanged(false);
        }
    }

    public void showSoftInput() {
        // The Handler with no argument uses the calling thread's looper, so this must be called on
        // a looper thread; focus and the keyboard request run 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) mEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mEditText, 0);
            }
        }, 100);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both down and up events arrive for each press; acting only on key-up makes one press
        // remove exactly one cell.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
            removeCode();
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void setOnCodeInputListener(OnCodeInputListener onCodeInputListener) {
        mOnCodeInputListener = onCodeInputListener;
    }
}
