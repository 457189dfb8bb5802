// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util.datetime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Parses a date and/or time typed by a user, trying a list of common patterns and the default
 * locale's formats, in the default time zone. Safe to share between threads.
 */
public class LenientDateTimeParser {

    private static final String[] DATE_TIME_PATTERNS = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
        "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy HH:mm",
        "MM/dd/yyyy h:mm:ss a", "MM/dd/yyyy h:mm a",
    };

    private static final String[] DATE_PATTERNS = { "yyyy-MM-dd", "yyyy/MM/dd", "MM/dd/yyyy" };

    private static final String[] TIME_PATTERNS = { "HH:mm:ss", "HH:mm", "h:mm:ss a", "h:mm a" };

    private static final int[] STYLES = { DateFormat.SHORT, DateFormat.MEDIUM, DateFormat.LONG, DateFormat.FULL };

    public LenientDateTimeParser() {
    }

    /**
     * @param text the text to parse
     * @param allowDateOnly whether a date without a time is accepted (it means midnight)
     * @param allowTimeOnly whether a time without a date is accepted (it means that time today)
     * @return a new calendar in the default time zone
     * @throws ParseException if no accepted form matches the whole text
     */
    public Calendar parse(final String text, final boolean allowDateOnly, final boolean allowTimeOnly)
            throws ParseException {
        if (text == null) {
            throw new ParseException("null date", 0);
        }
        final String input = text.trim();

        final List dateTimeFormats = new ArrayList();
        addPatterns(dateTimeFormats, DATE_TIME_PATTERNS);
        for (int i = 0; i < STYLES.length; i++) {
            for (int j = 0; j < STYLES.length; j++) {
                dateTimeFormats.add(DateFormat.getDateTimeInstance(STYLES[i], STYLES[j]));
            }
        }
        Date date = parseWith(dateTimeFormats, input);
        if (date != null) {
            return toCalendar(date);
        }

        if (allowDateOnly) {
            final List dateFormats = new ArrayList();
            addPatterns(dateFormats, DATE_PATTERNS);
            for (int i = 0; i < STYLES.length; i++) {
                dateFormats.add(DateFormat.getDateInstance(STYLES[i]));
            }
            date = parseWith(dateFormats, input);
            if (date != null) {
                return toCalendar(date);
            }
        }

        if (allowTimeOnly) {
            final List timeFormats = new ArrayList();
            addPatterns(timeFormats, TIME_PATTERNS);
            for (int i = 0; i < STYLES.length; i++) {
                timeFormats.add(DateFormat.getTimeInstance(STYLES[i]));
            }
            date = parseWith(timeFormats, input);
            if (date != null) {
                final Calendar time = toCalendar(date);
                final Calendar result = Calendar.getInstance();
                result.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                result.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                result.set(Calendar.SECOND, time.get(Calendar.SECOND));
                result.set(Calendar.MILLISECOND, time.get(Calendar.MILLISECOND));
                return result;
            }
        }

        throw new ParseException("Unparseable date/time: \"" + text + "\"", 0);
    }

    private static void addPatterns(final List formats, final String[] patterns) {
        for (int i = 0; i < patterns.length; i++) {
            formats.add(new SimpleDateFormat(patterns[i]));
        }
    }

    /** The first format that parses the whole input, or null. */
    private static Date parseWith(final List formats, final String input) {
        for (int i = 0; i < formats.size(); i++) {
            final DateFormat format = (DateFormat) formats.get(i);
            format.setLenient(false);
            final ParsePosition position = new ParsePosition(0);
            final Date date = format.parse(input, position);
            if (date != null && position.getIndex() == input.length()) {
                return date;
            }
        }
        return null;
    }

    private static Calendar toCalendar(final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
