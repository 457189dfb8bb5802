/*
 * Tries a fixed list of formats in order and returns the result of the first one that parses the
 * whole text. If none does, it throws UnparseableDateException with the text in its message.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses a date a user typed: in the locale's date-time or date styles, or as an ISO date
 * (yyyy-MM-dd, optionally with a time). The whole text must be used.
 */
public class DateParser {

    public static class UnparseableDateException extends Exception {
        public UnparseableDateException(String message) {
            super(message);
        }
    }

    public static Date parse(String text, Locale locale, TimeZone timeZone) throws UnparseableDateException {
        // The order matters: the sixteen locale date-time pairs come first, from FULL/FULL down to
        // SHORT/SHORT, then the four date-only styles, then the five ISO patterns from longest to
        // shortest.
        List formats = new ArrayList();
        int[] styles = { DateFormat.FULL, DateFormat.LONG, DateFormat.MEDIUM, DateFormat.SHORT };
        for (int i = 0; i < styles.length; i++) {
            for (int j = 0; j < styles.length; j++) {
                formats.add(DateFormat.getDateTimeInstance(styles[i], styles[j], locale));
            }
        }
        for (int i = 0; i < styles.length; i++) {
            formats.add(DateFormat.getDateInstance(styles[i], locale));
        }
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale));
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale));
        formats.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale));
        formats.add(new SimpleDateFormat("yyyy-MM-dd HH:mm", locale));
        formats.add(new SimpleDateFormat("yyyy-MM-dd", locale));

        for (int i = 0; i < formats.size(); i++) {
            DateFormat format = (DateFormat) formats.get(i);
            format.setTimeZone(timeZone);
            // Each format gets the caller's time zone, so times are read as local to that zone,
            // and strict parsing rejects values such as day 32.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // Parsing with a ParsePosition stops at the first character it cannot use and does not
            // fail, so the index check is what rejects trailing text. For example, a date followed
            // by a time fails the date-only pattern because the index stops short of the length,
            // and empty text never passes.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        throw new UnparseableDateException("unable to parse [" + text + "] as a date");
    }
}
