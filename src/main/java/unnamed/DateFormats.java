/*
 * Builds strict UTC formatters for the server's timestamp text. The two getters are plain aliases
 * of newDateFormat.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * The date format of the work item server, "yyyy-MM-dd'T'HH:mm:ss.SSS" in UTC. SimpleDateFormat is
 * not thread-safe, so every call returns a new instance.
 */
public class DateFormats {

    public static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public static SimpleDateFormat newDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_PATTERN);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Non-lenient parsing makes an out-of-range field, such as month 13, fail instead of
        // rolling over into the next year.
        format.setLenient(false);
        return format;
    }

    public static DateFormat getDateFormat() {
        return newDateFormat();
    }

    public static DateFormat getServerDateFormat() {
        return newDateFormat();
    }
}
