// Stand-in for code19 AndroidCommonUtils (com.code19.library, not served): input checks.
package com.code19.library;

import java.util.regex.Pattern;

public final class VerificationUtils {
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private VerificationUtils() {
    }

    /** Whether value looks like an e-mail address (name@domain.tld). */
    public static boolean matcherEmail(String value) {
        return value != null && EMAIL.matcher(value).matches();
    }
}
