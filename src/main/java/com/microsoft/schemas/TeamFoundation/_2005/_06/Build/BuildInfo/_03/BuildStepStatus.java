/*
 * Models the build step states as a fixed set of shared instances, each registering itself under
 * its string value in a static map when constructed. fromValue maps a string such as one read from
 * XML back to that same instance. Because equals compares by identity, readResolve hands back the
 * registered instance in place of a deserialized copy.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Part of the Build SOAP API
 * 
 */
@SuppressWarnings("serial")
public class BuildStepStatus implements Serializable
{
	private String _value_;
	/**
	 * Declared before the constants below so the map exists when their constructors call put
	 * during class initialization.
	 */
	private static HashMap _table_ = new HashMap();

	protected BuildStepStatus(String value)
	{
		_value_ = value;
		_table_.put(_value_, this);
	}

	public static final String _Unknown = "Unknown";
	public static final String _InProgress = "InProgress";
	public static final String _Failed = "Failed";
	public static final String _Succeeded = "Succeeded";

	public static final BuildStepStatus Unknown = new BuildStepStatus(_Unknown);
	public static final BuildStepStatus InProgress = new BuildStepStatus(_InProgress);
	public static final BuildStepStatus Failed = new BuildStepStatus(_Failed);
	public static final BuildStepStatus Succeeded = new BuildStepStatus(_Succeeded);

	public String getValue()
	{
		return _value_;

	}

	/**
	 * The lookup is case-sensitive, so "failed" finds nothing. Any unregistered string, null
	 * included, throws an IllegalArgumentException with no message.
	 */
	public static BuildStepStatus fromValue(String value) throws IllegalArgumentException
	{
		BuildStepStatus enumeration = (BuildStepStatus) _table_.get(value);
		if (enumeration == null)
			throw new IllegalArgumentException();
		return enumeration;

	}

	public static BuildStepStatus fromString(String value) throws IllegalArgumentException
	{
		return fromValue(value);
	}

	public boolean equals(Object obj)
	{
		return (obj == this);

	}

	public int hashCode()
	{
		return toString().hashCode();
	}

	public String toString()
	{
		return _value_;
	}

	/**
	 * Without this, a deserialized status would be a new object and equals would report it unequal
	 * to the matching constant.
	 */
	public Object readResolve() throws ObjectStreamException
	{
		return fromValue(_value_);
	}
}
