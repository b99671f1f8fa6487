package com.weldanor.utils;

import java.math.BigDecimal;
import java.math.MathContext;

public class MathUtils {

    private static final BigDecimal TWO = BigDecimal.valueOf(2);

    /**
     * Square root to 16 significant digits (BigDecimal.sqrt needs API 33). A negative value throws
     * ArithmeticException.
     */
    public static BigDecimal sqrt(BigDecimal value) {
        if (value.signum() < 0)
            throw new ArithmeticException("Pierwiastek z liczby ujemnej: " + value);
        if (value.signum() == 0)
            return BigDecimal.ZERO;
        // The double estimate is refined by Newton steps x = (x + value / x) / 2.
        BigDecimal x = BigDecimal.valueOf(Math.sqrt(value.doubleValue()));
        for (int i = 0; i < 3; i++)
            x = x.add(value.divide(x, MathContext.DECIMAL64)).divide(TWO, MathContext.DECIMAL64);
        return x;
    }

    /** True when a &gt; b; the scale does not matter (2.50 equals 2.5). */
    public static boolean greaterThan(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) > 0;
    }

    /** True when a &lt; b; the scale does not matter. */
    public static boolean lowerThan(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) < 0;
    }
}
