package com.valneno.smileback.user.listen.utils;

import android.text.TextUtils;

/**
 * Checks on what a user types into the hotline forms.
 */
public class StringUtil {

    /**
     * True when the text holds an emoji or another character outside the basic plane (a surrogate
     * pair), or one of the symbol and pictograph blocks emoji come from.
     */
    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        int length = source.length();
        for (int i = 0; i < length; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || isEmojiSymbol(c)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiSymbol(char c) {
        return (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF) || c == 0x200D || c == 0xFE0F;
    }
}
