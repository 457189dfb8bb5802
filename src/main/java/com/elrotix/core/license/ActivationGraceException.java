/*
 * An activation exception that carries how many grace days remain before activation becomes
 * mandatory.
 */
package com.elrotix.core.license;

public class ActivationGraceException
	extends ActivationException
{
	private int days;
	public ActivationGraceException(String msg, int days)
	{
		super(msg);
		this.days = days;
	}
	
	public int getDays()
	{
		return days;
	}
	
	public String getGraceMessage()
	{
		// With days set to 5, the message reads "...will stop working in 5 days unless you
		// activate."
		return "Elrotix clients require activation.  Elrotix will stop working in " + days + " days unless you activate.";
	}
}
