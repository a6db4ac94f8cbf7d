/*
 * An EditText that, when phone formatting is on, inserts spaces before the 4th, 8th and 12th
 * digits on each text change, so 13812345678 shows as "138 1234 5678". onTextChanged rebuilds the
 * spaced string. When that differs from the current text, it calls setText and places the cursor
 * according to whether text was inserted, deleted or replaced. setFormatPhone must run before
 * setInputLength, which widens the cap to fit the spaces. getNoFormatText strips them out again.
 */
package com.valneno.smileback.module.auth.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PhoneFormatEditText extends AppCompatEditText {

    private boolean mFormatPhone;

    private static final char SEPARATOR_CHARACTER = ' ';

    public PhoneFormatEditText(Context context) {
        this(context, null);
    }

    public PhoneFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // With formatting off, the text is left as typed.
        if (!mFormatPhone) return;

        int textLength = text == null ? 0 : text.length();
        if (textLength == 0) return;

        // 每3位后插入一个分隔符，之后每4位插入一个
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (int i = 0; i < textLength; i++) {
            char c = text.charAt(i);
            // Existing spaces are skipped, so index counts only real characters. Any space the
            // user types is therefore dropped from the result.
            if (c == SEPARATOR_CHARACTER) continue;
            index++;
            if (index % 4 == 0) sb.append(SEPARATOR_CHARACTER);
            sb.append(c);
        }
        String targetText = sb.toString();
        String content = text.toString();
        // When the text is already correctly spaced, nothing happens. This is also what stops the
        // setText below from recursing, because the re-entered call finds matching text.
        if (!targetText.equals(content)) {
            int cursor;
            // On insertion, the cursor moves past the inserted characters plus one step for each
            // separator inside that range of the new string. For example, typing "4" after "138"
            // gives start 3 and target "138 4". Position 3 is a space, so the cursor ends at 5,
            // after the 4.
            if (lengthBefore == 0) {
                // 添加数字
                cursor = start + lengthAfter;
                for (int i = start, l = cursor; i < l; i++) {
                    char c = targetText.charAt(i);
                    if (c == SEPARATOR_CHARACTER) {
                        cursor++;
                        l++;
                    }
                }
            } else if (lengthAfter == 0) {
                // 移除数字
                if (start > targetText.length()) {
                    // On deletion, the cursor is clamped to the new length. For example, deleting
                    // the "4" from "138 4" gives start 4 and target "138", so the cursor lands at
                    // 3.
                    cursor = targetText.length();
                } else if (start > 0 && targetText.charAt(start - 1) == SEPARATOR_CHARACTER) {
                    // A cursor that would sit just after a separator is moved back before it.
                    cursor = start - 1;
                } else {
                    cursor = start;
                }
            } else {
                // 替换数字
                cursor = start + lengthAfter;
                // Replacement uses the same separator-skipping walk as insertion.
                for (int i = start, l = cursor; i < l; i++) {
                    char c = targetText.charAt(i);
                    if (c == SEPARATOR_CHARACTER) {
                        cursor++;
                        l++;
                    }
                }
            }
            // setText re-enters onTextChanged, but the new text already matches its formatted
            // form, so that call returns at the equality check.
            setText(targetText);
            int length = getText().length();
            // setText applies the LengthFilter, which can leave the text shorter than targetText.
            // The cursor is clamped to the actual length.
            setSelection(cursor > length ? length : cursor);
        }
    }

    public void setFormatPhone(boolean phone) {
        mFormatPhone = phone;
        if (phone) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    public void setInputLength(int length) {
        // 手机号格式化时需为分隔符预留长度
        if (mFormatPhone && length > 3) {
            int extra = length - 3;
            int formatExtra = extra / 4;
            if (extra % 4 != 0) {
                formatExtra++;
            }
            length += formatExtra;
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public String getNoFormatText() {
        Editable text = getText();
        if (text == null) return "";
        // Every space is removed, not just the separators, so the phone input yields only digits.
        return mFormatPhone ? text.toString().replaceAll(String.valueOf(SEPARATOR_CHARACTER), "") : text.toString();
    }
}
