package com.cyrafen.foodplan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns a server date (yyyy-MM-dd) into the displayed form dd.MM.yyyy.
 */
public class DateFormatter {
    private final SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    // A date in another form is returned unchanged
    public String formatDate(String serverDate) {
        try {
            return displayFormat.format(serverFormat.parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
