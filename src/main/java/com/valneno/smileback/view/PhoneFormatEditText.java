/*
 * Formats phone numbers while they are typed by regrouping characters into a 3-4-4 pattern split
 * by spaces, then puts the caret back at a matching spot after each rewrite. Formatting is active
 * only after setFormatPhone(true), which also switches the keyboard to numbers; setInputLength
 * then widens the length limit to leave room for the separators. getNoFormatText gives callers the
 * text without separators.
 */
package com.valneno.smileback.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.valneno.qskit_umeng.JDCrashUtil;
import com.open.qskit.skin.view.QSSkinEditText;

public class PhoneFormatEditText extends QSSkinEditText {
    /**
     * The only character the formatter inserts or strips; every other character is kept as typed.
     */
    private static final char SEPARATOR_CHARACTER = ' ';

    /**
     * When false, onTextChanged leaves the text as typed and getNoFormatText returns it unchanged.
     */
    private boolean mFormatPhone;

    public PhoneFormatEditText(Context context) {
        this(context, null);
    }

    public PhoneFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (!mFormatPhone) {
            return;
        }

        int count = text == null ? 0 : text.length();
        if (count == 0) {
            return;
        }

        // Existing separators are dropped and rebuilt, with a space before every fourth kept
        // character, so "13812345678" becomes "138 1234 5678".
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (int i = 0; i < count; i++) {
            char c = text.charAt(i);
            if (c != SEPARATOR_CHARACTER) { //不是手机号分隔符，追加输入到文本中
                index++;
                if (index % 4 == 0) {
                    sb.append(SEPARATOR_CHARACTER);
                }
                sb.append(c);
            }
        }
        String formatText = sb.toString();
        // setText below re-enters this method, but the rebuilt text then equals its input, so the
        // second pass stops here.
        if (!formatText.equals(text.toString())) {
            int position = start;
            try {
                // For an insertion, the caret goes after the new characters, one step further for
                // each separator inside that span; typing "4" after "123" gives start 3, after 1
                // and sb "123 4", and the space at 3 moves the caret from 4 to 5.
                if(before == 0){
                    int end = start + after;
                    position = end;
                    for (int i = start; i < end; i++) {
                        char c = sb.charAt(i);
                        if (c == SEPARATOR_CHARACTER) {
                            position++;
                            end++;
                        }
                    }
                } else if (after == 0) {
                    // For a deletion, the caret stays at start, clamped to the new length, or
                    // steps left once when it would land just after a separator.
                    if (start > sb.length()) {
                        position = sb.length();
                    } else {
                        if (start > 0 && sb.charAt(start - 1) == SEPARATOR_CHARACTER) {
                            //删除了一个字符，这一个字符正好是分隔符，那么光标往左移一位
                            //删除了多个字符，不允许删除到分隔符上，所以只移动一位
                            position -= 1;
                        }
                    }
                } else {
                    //start是从0开始的
                    int end = start + after;
                    // A replacement places the caret like an insertion, counting separators inside
                    // the replaced span.
                    position = end;
                    for (int i = start; i < end; i++) {
                        char c = sb.charAt(i);
                        if (c == SEPARATOR_CHARACTER) {
                            position++;
                            end++;
                        }
                    }
                }
            } catch (Throwable throwable) {
                // If the index walk fails, the caret goes to the end and the inputs are reported
                // through JDCrashUtil instead of crashing.
                position = sb.length();
                String s = "s:" + text + ", sb:" + sb + ", start:" + start + ", before:" + before + ", after:" + after + ", throwable:" + throwable;
                JDCrashUtil.INSTANCE.generateCrash(s, "try_catch_crash_string_info");
            }
            setText(sb.toString());
            int length = getText().length();
            // Clamped because the length filter can leave the new text shorter than the computed
            // position.
            setSelection(position > length ? length : position);
        }
    }

    /**
     * 设置是不是手机号输入框
     */
    public void setFormatPhone(boolean formatPhone) {
        mFormatPhone = formatPhone;
        if (mFormatPhone) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    /**
     * For phone input, one extra character is allowed per started group of four past the first
     * three: 11 gives extra 8, then 2, so the limit is 13, the length of "138 1234 5678".
     */
    public void setInputLength(int length) {
        if (mFormatPhone && length > 3) {
            int extra = length - 3;
            if (extra % 4 == 0) {
                extra = extra / 4;
            } else {
                extra = extra / 4 + 1;
            }
            length = length + extra;
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public String getNoFormatText() {
        Editable e = getText();
        if (e == null) {
            return "";
        }
        // In phone mode every space is removed; otherwise the text is returned as is.
        return mFormatPhone ? e.toString().replaceAll(String.valueOf(SEPARATOR_CHARACTER), "") : e.toString();
    }
}
