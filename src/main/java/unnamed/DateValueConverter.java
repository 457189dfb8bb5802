/*
 * Converts date field values to Date and back to text. Server text is parsed with the server date
 * format, with one sentinel string mapped to null. Local input is parsed in the default locale and
 * time zone and must fall in years 1753 through 9999. asString formats with the same server format
 * that normalize uses for server values.
 */
package unnamed;

import com.elrotix.core.workitem.fields.FieldStatus;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class is responsible for converting date field values.
 */
public class DateValueConverter
        implements Converter
{
    public Object normalize( Object value, LocationType location )
            throws FieldValueException
    {
        // Null and Date values pass through unchanged, and any type other than String is rejected.
        if (value == null)
            return null;
        if (value instanceof Date)
            return value;
        if (! (value instanceof String))
            throw new FieldValueException( "unable to convert ["  + value.getClass().getName()  + "] to a Date" );

        String val = ((String) value).trim();
        if (location == LocationType.SERVER)
        {
            // Map "no value" into a null Date
            if ("9999-01-01T00:00:00.000".equals( val ))
                return null;
            try {
                return DateFormats.getServerDateFormat().parse( val );
            }
            catch (ParseException e) {
                throw new FieldValueException( "unable to convert value ["  + val  + "] to a Date (SERVER value)", e);
            }
        }
        else
        {
            // Blank local input means no value, since trimming has already removed any spaces.
            if (val.length() == 0)
                return null;

            try 
            {
                Date date = DateParser.parse( val, Locale.getDefault(), TimeZone.getDefault() );

                // Date should be within minimum and maximum allowable dates
                Calendar cal = Calendar.getInstance();
                cal.setTime( date );
                int year = cal.get( Calendar.YEAR );
                // A date that parses but has a year such as 1700 fails with INVALID_DATE and
                // carries the parsed date; this exception is not caught below, because only
                // UnparseableDateException is handled there.
                if (year < 1753 || year > 9999)
                    throw new FieldValueException( "The date is out of range (year=" + year + ")", 
                            FieldStatus.INVALID_DATE, date );

                return date;
            }
            catch (DateParser.UnparseableDateException e) {
                throw new FieldValueException( "unable to convert value ["  + val  + "] to a Date (LOCAL value)", e);
            }
        }
    }

    public String asString( Object value )
    {
        if (value == null)
            return null;
        // The value must be a Date, since any other type throws ClassCastException here.
        return DateFormats.getServerDateFormat().format( (Date) value );
    }
}
