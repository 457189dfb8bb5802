package com.elrotix.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides the license text.
 */
public class LicenseText {

	private static final Log log = LogFactory.getLog(LicenseText.class);
	private static final String lineSeparator = System.getProperty("line.separator");
	public static final String LICENSE_URL = "http://www.vendor.example/products/license.html";

	/**
	 * Reads the license text from the software_license.txt resource.
	 *
	 * @return the license text, or an error message if the resource could not be read
	 */
	public static String getLicenseText() {
		BufferedReader br = null;
		InputStream is = null;
		try {
			StringBuffer sb = new StringBuffer();

			// get input stream from software_license.txt
			is = LicenseText.class.getClassLoader().getResourceAsStream("software_license.txt");

			// getResourceAsStream gives null for a missing resource; throwing sends it to the
			// catch so the caller gets the fallback text, not null.
			if (is == null) {
				throw new RuntimeException("unable to load license resource [software_license.txt] from class loader: " + LicenseText.class.getClassLoader());
			}

			// wrap stream in reader
			InputStreamReader reader = new InputStreamReader(is);
			br = new BufferedReader(reader);

			// copy file to string buffer
			String line = br.readLine();
			while (line != null) {
				// readLine strips line terminators, so each line gets the platform separator back;
				// the result always ends with one.
				sb.append(line).append(lineSeparator);
				line = br.readLine();
			}

			return sb.toString();

		} catch (Throwable t) {
			// Any Throwable, errors included, ends in the fallback message, and the close below
			// swallows its IOException, so this method never throws.
			t.printStackTrace();
			log.warn(t);
			return "Error loading license data.  Please see " + LICENSE_URL;

		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// ignore this exception
				}
			}
		}
	}
}
