// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util.datetime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DotNetDate {

    /**
     * The smallest .NET DateTime, 0001-01-01T00:00:00Z, on a proleptic Gregorian calendar (as
     * .NET counts it) in UTC.
     */
    public static final Calendar MIN_CALENDAR;

    static {
        final GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        calendar.clear();
        calendar.set(1, Calendar.JANUARY, 1, 0, 0, 0);
        calendar.getTimeInMillis();
        MIN_CALENDAR = calendar;
    }

    private DotNetDate() {
    }
}
