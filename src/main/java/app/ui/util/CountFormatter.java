/*
 * Shortens a count for display. Null counts as 0, values from 10,000 get a W suffix, values from
 * 1,000 get a K suffix, and smaller ones print as they are.
 */
package app.ui.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class CountFormatter {

    public static final CountFormatter INSTANCE = new CountFormatter();

    public static String formatCount(Integer count) {
        int value = count != null ? count : 0;
        if (value >= 10_000) {
            // 满1万，用W显示
            BigDecimal bigDecimal = BigDecimal.valueOf(value, 4).setScale(1, RoundingMode.HALF_UP);
            double doubleValue = bigDecimal.doubleValue();
            return new DecimalFormat("#.##").format(doubleValue) + "W";
        } else if (value >= 1_000) {
            // 满1千，用K显示
            BigDecimal bigDecimal = BigDecimal.valueOf(value, 3).setScale(1, RoundingMode.HALF_UP);
            double doubleValue = bigDecimal.doubleValue();
            return new DecimalFormat("#.##").format(doubleValue) + "K";
        } else {
            // 小于1千，直接显示
            return String.valueOf(value);
        }
    }

    public static String format(Integer count) { return INSTANCE.formatCount(count); }
}
