package com.elrotix.core.vc.specs.version;

import com.cdesg.util.datetime.LenientDateTimeParser;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.DateVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Represents a way of uniquely specifying a file version
 * within a given TFS repository using the time of the
 * commit as the unique identifier.
 */
public final class ADateVersionSpec extends AVersionSpec {


	private DateVersionSpec dateSpec;

	/**
	 * A lenient date time parser singleton instance used to parse 
	 * date time strings within the constructor of this class.
	 */
	private static final LenientDateTimeParser parser = new LenientDateTimeParser();


	/**
	 * Public, no argument constructor to from a well-defined state.
	 */
	public ADateVersionSpec() {
		this.dateSpec = new DateVersionSpec();
	}



	/**
	 * Public constructor allowing specification of a web service
	 * compatible date version spec.
	 * @param webServiceSpec [IN] a web service compatible date version spec.
	 */
	public ADateVersionSpec(DateVersionSpec webServiceSpec) {
		// Only the date is taken from webServiceSpec. The second argument is always null here, as
		// in every other constructor of this class.
		this.dateSpec = new DateVersionSpec(webServiceSpec.getDate(), null);
	}




	/**
	 * Public constructor allowing specification of the date of the spec
	 * to be the date contained in the given calendar.
	 * @param date [IN] a calendar holding the date of the desired version.
	 */
	public ADateVersionSpec(Calendar date) {
		this.dateSpec = new DateVersionSpec(date, null);
	}



	/**
	 * public constructor allowing the date of the spec to be
	 * instantiated from a string which represents a date.
	 * <br><br>
	 * @param date [IN] a string representing a date/time to be used to specify the desired version.
	 * 
	 * @throws ParseException if the string could not be parsed.
	 */
	public ADateVersionSpec(String date) throws ParseException {
		// The one static parser is shared by all instances. A string it cannot read throws
		// ParseException, and no spec is built.
		this.dateSpec = new DateVersionSpec(parser.parse(date, true, true), null);
	}








	/** 
	 * Allows access to a web service compatible instantiation of this
	 * version spec type to be used in web service API calls.
	 * <br><br>
	 * @return the web service compatible version spec
	 */
	@Override
	public VersionSpec getVersionSpec() {

		return new DateVersionSpec(dateSpec.getDate(), null);

	}




	/**
	 * Returns a concise string representation of this object.
	 * @return a concise string representation of this object.
	 */
	@Override
	public synchronized String toString()
	{
		// This stays "<null>" when there is no spec or no date, so toString does not throw and
		// gives "D<null>".
		String dateTimeString = "<null>";
		
		if (dateSpec != null)
		{
			if (dateSpec.getDate() != null)
			{
				// The default locale and time zone are used, so the same date can print
				// differently on different machines. This text is for display, not for parsing
				// back.
				dateTimeString = (SimpleDateFormat.getDateTimeInstance()).format(dateSpec.getDate().getTime());
			}
		}
		
		return (new StringBuffer())
		.append(identifier())
		.append(dateTimeString)
		.toString();
	}


	/**
	 * Returns the character identifier specific to this type.
	 * @return the character identifier specific to this type.
	 */

	public static char identifier() {
		return 'D';
	}


	/**
	 * Returns a calendar which holds the date the version spec represents.
	 * @return a calendar which holds the date the version spec represents.
	 */
	public Calendar getDate() {
		// A clone is returned so callers cannot change the held date. Unlike toString, this throws
		// NullPointerException when no date is set.
		return (Calendar) dateSpec.getDate().clone();
	}




}
