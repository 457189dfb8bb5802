package com.elrotix.core.license;

import com.elrotix.core.TFSConnection;
import com.elrotix.core.util.TFSUser;

/**
 * This class will either activate or deactivate a given Team Foundation Client connection.  
 */
public class AutoActivation
{

	/**
	 * Activates the given connection.
	 * @param connection Client connection to activate.
	 * @param licenseKey The license key to use to activate.
	 * @param userName The user name associated with the connection.
	 * @return The activation key.
	 * @throws Exception
	 */
	public static String activate(TFSConnection connection, String userName, String licenseKey)
		throws Exception
	{
		// Both activate overloads forward unchanged to unnamed.LicenseActivator, so any failure
		// there reaches the caller as a thrown Exception.
		return unnamed.LicenseActivator.activate(connection, userName, licenseKey);
	}

	/**
	 * Activates the given connection.
	 * @param connection Client connection to activate.
	 * @param licenseKey The license key to use to activate.
	 * @param userName TFSUser associated with the connection.
	 * @return The activation key.
	 * @throws Exception
	 */
	public static String activate(TFSConnection connection, TFSUser userName, String licenseKey)
		throws Exception
	{
		// The parameter is named userName but holds a whole TFSUser rather than a name string.
		return unnamed.LicenseActivator.activate(connection, userName, licenseKey);
	}
	
	/**
	 * Deactivates a client connection.
	 * @param connection The client connection to deactivate.
	 * @param userName The user name associated with the connection. 
	 * @param activationKey The activation key associated with the connection.
	 * @throws Exception
	 */
	public static void deactivate(TFSConnection connection, String userName, String activationKey)
		throws Exception
	{
		// Both deactivate overloads forward unchanged to unnamed.LicenseActivator, and any failure
		// there reaches the caller as a thrown Exception.
		unnamed.LicenseActivator.deactivate(connection, userName, activationKey);		
	}

	/**
	 * Deactivates a client connection.
	 * @param connection The client connection to deactivate.
	 * @param userName The TFSUser associated with the connection. 
	 * @param activationKey The activation key associated with the connection.
	 * @throws Exception
	 */
	public static void deactivate(TFSConnection connection, TFSUser userName, String activationKey)
		throws Exception
	{
		unnamed.LicenseActivator.deactivate(connection, userName, activationKey);		
	}
}
