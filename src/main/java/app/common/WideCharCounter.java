/*
 * Counts characters a string renders as wide: each char is tested against a CJK ideograph range
 * and, failing that, against several punctuation and full-width Unicode blocks.
 */
package app.common;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class WideCharCounter {
    public static final WideCharCounter instance = new WideCharCounter();

    public final int countWideChars(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        int length = str.length();
        int n = 0;
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            // Works per char, so "a，中" gives 2; each half of a surrogate pair is tested alone and
            // matches neither check.
            if (Pattern.compile("[一-龥]").matcher(String.valueOf(c)).matches() || this.isWideChar(c)) {
                n++;
            }
        }
        return n;
    }

    public final boolean isWideChar(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS ||
                block == Character.UnicodeBlock.VERTICAL_FORMS;
    }
}
