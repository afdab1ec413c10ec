/*
 * Accepts exactly 11 digits, where the first is 1 and the second is 3 to 9; null gives false.
 */
package com.belvodex.utils.mutils;

import java.util.regex.Pattern;

public class RegexUtils {

    // 11-digit mainland mobile number
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";

    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
