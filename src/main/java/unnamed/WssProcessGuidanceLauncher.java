/*
 * Finds a process guidance page for a role on the connection's site by building a URL and probing
 * it with HTTP GET. launch tries the URL for the artifact first, then each alternate path in
 * order, and stops at the first that answers 200. The result carries the URL that was found, or
 * null with a not-found message. URLs take the form base/role/folder/artifact, with the base taken
 * from the connection's registration and the folder name from MESSAGES.
 */
package unnamed;

import com.cdesg.util.URLEncode;
import com.elrotix.core.TFSConnection;
import com.elrotix.core.messages.MessageUtils;
import com.elrotix.core.messages.Messages;
import com.elrotix.core.pguidance.IProcessGuidance;
import com.elrotix.core.pguidance.ProcessGuidanceReference;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;

public class WssProcessGuidanceLauncher implements IProcessGuidance {
	
	
	
	public WssProcessGuidanceLauncher(TFSConnection tfsConn) {
		connection = tfsConn;
	}
	
	
	
	/*
	 *	IProcessGuidance Members 
	 */
	
	
	public ProcessGuidanceReference launch(String role, String artifact)
	{
		// With no alternates, only the primary URL is probed.
		return launch(role, artifact, null);
	}
	
	public ProcessGuidanceReference launch(String role, String artifact, String[] alternatePaths)
	{
		// build ProcessGuidance url with given role.
		String urlStr = buildUrl(role, artifact);
		
		// check if the url exists
		boolean pgExists = checkUrlExists(urlStr);
		
		// look for alternate urls if original one not found
		if (!pgExists && alternatePaths != null)
		{
			int i = 0;
			// The loop stops at the first alternate that exists and leaves urlStr at that URL. If
			// none is found, urlStr holds the last alternate tried until it is cleared below.
			for (; !pgExists && i < alternatePaths.length; i++)
			{
				urlStr = buildUrl(role, alternatePaths[i]);
				pgExists = checkUrlExists(urlStr);
			}
		}
		
		String message = null;
		
		if (!pgExists)
		{
			urlStr = null;
			// The message names the original artifact, not any alternate that was tried.
			message = MESSAGES.getString("ProcessGuidanceNotFound", new Object[] 
			{						
				role,
				getFolderName(),
				artifact 
		
			});

		}
		
		return new WssProcessGuidanceReference(urlStr, pgExists, message);
	}
	

	/*
	 *	Private Methods
	 */

	
	private boolean checkUrlExists(String urlStr)
	{
		HttpClient client = connection.getHttpClient();
		GetMethod getMethod = new GetMethod(urlStr);
		
		boolean pgExists = false;
		try {
			int stat = client.executeMethod(getMethod);
			// Only status 200 counts as found. Any other status or any exception counts as absent,
			// and the connection is released either way.
			pgExists = (stat == HttpStatus.SC_OK);
		} catch(Exception e) {
			// assume process guidance not found
			pgExists = false;
		} finally {
			getMethod.releaseConnection();
		}
		
		return pgExists;
	}
	
	
	private String buildUrl(String role, String artifact)
	{
		// WSS process guidance url looks like 
		//
		// <base wss site url>/<roleName>/<processGuidanceFolderName>/<artifactName>
		//
		StringBuffer sbBuf = new StringBuffer();

		sbBuf.append(getBaseUrl());
		sbBuf.append("/"); //$NON-NLS-1$
		sbBuf.append(URLEncode.encode(role));
		sbBuf.append("/");     //$NON-NLS-1$
		sbBuf.append(URLEncode.encode(getFolderName()));
		sbBuf.append("/");  //$NON-NLS-1$
		sbBuf.append(encodePath(artifact));
		
		return sbBuf.toString();
	}
		
	
	
	/**
	 * Each segment is encoded separately so the slashes stay as separators. Split drops trailing
	 * empty segments, so "docs/a b/" yields two encoded segments joined by one slash.
	 */
	private String encodePath(String urlPath)
	{
		// encode each legs of the path
		String[] pathArray = urlPath.split("/"); //$NON-NLS-1$
		StringBuffer sbPath = new StringBuffer();
		for (int i = 0; i < pathArray.length; i++)
		{
			String segment = pathArray[i];
			String encodedSegment = URLEncode.encode(segment);
			sbPath.append(encodedSegment);
			
			if (i<pathArray.length-1)
				sbPath.append("/"); //$NON-NLS-1$
		}
		
		return sbPath.toString();
	}
	
	
	private String getFolderName() {
		return MESSAGES.getString("ProcessGuidanceFolder"); //$NON-NLS-1$
	}

	
	private String getBaseUrl()
	{
		String baseUrl = connection.getRegistrationClient().getServiceInterfaceUrl("Wss", "BaseSiteUrl"); //$NON-NLS-1$ //$NON-NLS-2$
		// One trailing slash is dropped so the slash that buildUrl adds is not doubled.
		if (baseUrl.endsWith("/")) baseUrl = baseUrl.substring(0, baseUrl.length() - 1); //$NON-NLS-1$
		return baseUrl;
	}
		

	
	
	private TFSConnection connection;
	public static final Messages MESSAGES = MessageUtils.getMessages("com.elrotix.core.pguidance.internal.WssProcessGuidance"); //$NON-NLS-1$

}
