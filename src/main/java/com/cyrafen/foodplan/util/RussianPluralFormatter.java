package com.cyrafen.foodplan.util;

/**
 * Russian time texts with the noun agreeing with the number: 1 минута, 3 минуты, 5 минут;
 * 1 час, 2 часа, 5 часов.
 */
public final class RussianPluralFormatter {

    private RussianPluralFormatter() {
    }

    public static String formatMinutes(int minutes) {
        return minutes + " " + plural(minutes, "минута", "минуты", "минут");
    }

    /**
     * Ends with a space, so minutes can follow: "2 часа 5 минут". A fractional count takes "часа":
     * "1.5 часа ".
     */
    public static String formatHours(double hours) {
        if (hours != Math.floor(hours)) {
            return hours + " часа ";
        }
        return (int) hours + " " + plural((int) hours, "час", "часа", "часов") + " ";
    }

    private static String plural(int number, String one, String few, String many) {
        int lastTwo = number % 100;
        int last = number % 10;
        if (last == 1 && lastTwo != 11) {
            return one;
        }
        if (last >= 2 && last <= 4 && (lastTwo < 12 || lastTwo > 14)) {
            return few;
        }
        return many;
    }
}
