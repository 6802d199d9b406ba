/*
 * Regex checks on text; null or empty input is rejected before any pattern runs.
 */
package app.common;

import java.util.regex.Pattern;

public final class ValidatorUtils {
    public static final Object lock = new Object();
    public static final ValidatorUtils instance = new ValidatorUtils();

    public static boolean matches(String regex, CharSequence input) {
        if (input != null && input.length() > 0) {
            return Pattern.matches(regex, input);
        }
        return false;
    }

    public static boolean isPhoneNumber(CharSequence input) {
        // The whole string must be 1 followed by exactly ten digits, eleven in all.
        return matches("^[1]\\d{10}$", input);
    }
}
