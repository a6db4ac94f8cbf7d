// Stand-in for FastFrame (com.fast.library, not served): string checks.
package com.fast.library.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
