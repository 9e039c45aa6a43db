/*
 * Parses decimal text into Integer or Long and returns null, not an exception, for empty,
 * sign-only, non-digit or out-of-range input. Both methods build the value as a negative number,
 * so the minimum value, which has no positive counterpart, parses without overflow. The sign is
 * flipped at the end for input without a minus.
 */
package app.core;

public abstract class NumberParser extends DoubleParser {
    public static Integer parseIntOrNull(String str) {
        // A null string throws NullPointerException here and does not return null.
        str.getClass();

        int length = str.length();
        if (length == 0) {
            return null;
        }

        char first = str.charAt(0);
        int start;
        boolean negative;
        int limit = -2147483647;

        // A first character below '0' must be a '+' or '-' followed by at least one more
        // character. Characters above '9' are caught by Character.digit instead, and '-' widens
        // the limit to Integer.MIN_VALUE.
        if (first < '0') {
            start = 1;
            if (length == 1) {
                return null;
            }
            if (first != '+') {
                if (first != '-') {
                    return null;
                }
                limit = Integer.MIN_VALUE;
                negative = true;
            } else {
                negative = false;
            }
        } else {
            negative = false;
            start = 0;
        }

        int result = 0;
        // Starts at -Integer.MAX_VALUE / 36 and is narrowed to limit / 10 on the first overflow check
        int multmin = -59652323;

        for (int i = start; i < length; ++i) {
            // Character.digit also accepts non-ASCII Unicode decimal digits.
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }

            // For "2147483648", result is -214748364 after nine digits, which is below multmin, so
            // multmin becomes -214748364 and the check passes. Then -2147483640 < -2147483647 + 8
            // returns null. With a leading '-' the limit is MIN_VALUE and -2147483648 is accepted.
            if (result < multmin) {
                if (multmin != -59652323) {
                    return null;
                }
                multmin = limit / 10;
                if (result < multmin) {
                    return null;
                }
            }

            result *= 10;
            // Checks that subtracting the digit keeps result at or above limit before doing it.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
        }

        // For "123", result ends at -123 and is returned as 123.
        return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    /**
     * Same algorithm with long bounds, so "-9223372036854775808" returns Long.MIN_VALUE and
     * "9223372036854775808" returns null.
     */
    public static Long parseLongOrNull(String str) {
        str.getClass();

        int length = str.length();
        if (length == 0) {
            return null;
        }

        char first = str.charAt(0);
        int start;
        boolean negative;
        long limit = -9223372036854775807L;

        if (first < '0') {
            if (length == 1) {
                return null;
            }
            start = 1;
            if (first != '+') {
                if (first != '-') {
                    return null;
                }
                limit = Long.MIN_VALUE;
                negative = true;
            } else {
                negative = false;
            }
        } else {
            negative = false;
            start = 0;
        }

        long resultNegative = 0L;
        // Starts at -Long.MAX_VALUE / 36 and is narrowed to limit / 10 on the first overflow check
        long multmin = -256204778801521550L;

        if (start < length) {
            for (int i = start; i < length; ++i) {
                int digit = Character.digit((int) str.charAt(i), 10);
                if (digit < 0) return null;

                if (resultNegative < multmin) {
                    if (multmin != -256204778801521550L) {
                        return null;
                    }

                    multmin = limit / (long) 10;
                    if (resultNegative < multmin) {
                        return null;
                    }
                }

                resultNegative *= (long) 10;
                long digitLong = (long) digit;
                if (resultNegative < limit + digitLong) {
                    return null;
                }
                resultNegative -= digitLong;
            }
        }

        return negative ? Long.valueOf(resultNegative) : Long.valueOf(-resultNegative);
    }
}
