/*
 * Rebuilds a WorkspaceCache from the legacy workspaces.xml kept under the settings location.
 * createWorkspaceCacheFromLegacyData drives the flow: parseXmlFile streams the file through
 * LegacyWorkspaceHandler, which collects one LegacyWorkspace per complete record.
 * findMatchingProfile then pairs each record with a current Profile by comparing the two legacy
 * GUID values stored on that profile. Records with no matching profile are left out of the result.
 */
package com.elrotix.core.vc.cache;

import com.elrotix.core.profiles.Profile;
import com.elrotix.core.profiles.ProfileCollection;
import com.elrotix.core.profiles.ProfileMigration;
import com.elrotix.core.profiles.ProfileUtils;
import com.elrotix.core.util.GUID;
import com.elrotix.settings.SettingsLocation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WorkspaceCacheMigration {

	private static File getWorkspacesFile() {
        return new SettingsLocation("Elrotix", "workspaces").getComponentFile("workspaces.xml");
	}
	
	/**
	 * Returns null when the legacy file does not exist, so callers can tell "nothing to migrate"
	 * apart from an empty cache. A file whose records all lack a matching profile yields a cache
	 * with no workspaces. A parse failure surfaces as the RuntimeException thrown by parseXmlFile.
	 */
	public static WorkspaceCache createWorkspaceCacheFromLegacyData() {
		File file = getWorkspacesFile();
		if (!file.exists()) {
			return null;
		}
		
		LegacyWorkspaceHandler handler = new LegacyWorkspaceHandler();
		parseXmlFile(file, "UTF-8", handler);
		
		LegacyWorkspace[] legacyWorkspaces = handler.getRecords();
		
		List list = new ArrayList();
		// Profiles are loaded once and then searched for every legacy record.
		ProfileCollection collection = ProfileUtils.load();
		for (int i = 0; i < legacyWorkspaces.length; i++) {
			Profile profile = findMatchingProfile(legacyWorkspaces[i], collection);
			if (profile != null) {
				// The record's server GUID text is converted here; the handler has already dropped
				// records where it was missing or blank.
				CachedWorkspace workspace = new CachedWorkspace(profile, new GUID(legacyWorkspaces[i].getServerGuid()), 
						legacyWorkspaces[i].getName(), legacyWorkspaces[i].getOwner(), legacyWorkspaces[i].getComputer(), 
						legacyWorkspaces[i].getComment(), legacyWorkspaces[i].getMappedLocalPaths());
				list.add(workspace);
			}
		}
		
		CachedWorkspace[] cachedWorkspaces = (CachedWorkspace[]) list.toArray(new CachedWorkspace[list.size()]);
		WorkspaceCache cache = new WorkspaceCache(cachedWorkspaces);
		return cache;
		
	}
	
	/**
	 * Returns the first profile, in getAllProfiles order, whose stored legacy server-profile and
	 * user-profile GUIDs both equal the record's. Profiles lacking either stored value are
	 * skipped, and null is returned when none matches.
	 */
	private static Profile findMatchingProfile(LegacyWorkspace workspace, ProfileCollection collection) {
		
		// Both strings are non-null because the handler drops records missing either one.
		String serverProfileGuidText = workspace.getServerProfileGuid();
		String userProfileGuidText = workspace.getUserProfileGuid();
		
		GUID serverProfileGuid = new GUID(serverProfileGuidText);
		GUID userProfileGuid = new GUID(userProfileGuidText);
		
		Profile[] profiles = collection.getAllProfiles();
		for (int i = 0; i < profiles.length; i++) {
			GUID legacyServerGuid = profiles[i].getGuidValue(ProfileMigration.LEGACY_SERVER_PROFILE_GUID);
			GUID legacyUserGuid = profiles[i].getGuidValue(ProfileMigration.LEGACY_USER_PROFILE_GUID);
			if (legacyServerGuid != null && legacyUserGuid != null && legacyServerGuid.equals(serverProfileGuid) && legacyUserGuid.equals(userProfileGuid)) {
				return profiles[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Reads the whole file in one SAX pass, feeding the callbacks into handler, which holds the
	 * results afterwards. Failures in parser setup and in parsing are both rethrown as
	 * RuntimeException, and a parsing failure carries the absolute file path.
	 */
	private static void parseXmlFile(File file, String encoding, DefaultHandler handler) {
		
		SAXParser parser;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser = factory.newSAXParser();
		} catch (Exception e) {
			throw new RuntimeException("can't create a SAX parser", e);
		}
		
		InputStream is = null;
		try {
			is = new FileInputStream(file);
			is = new BufferedInputStream(is);
			
			InputSource src = new InputSource(is);
			// Forces the given encoding on the source instead of leaving detection to the parser.
			src.setEncoding(encoding);
			
			parser.parse(src, handler);
		} catch (Exception e) {
			throw new RuntimeException("unable to parse file: [" + file.getAbsolutePath() + "]", e);
		} finally {
			// Closing is done in finally so the stream is also released when parsing fails. A
			// failure while closing is swallowed so it cannot replace the parse outcome or its
			// exception.
			if (is != null) try {
				is.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Immutable holder for one parsed legacy record; the GUID fields are kept as text and
	 * converted by the caller.
	 */
	private static class LegacyWorkspace {
		
		private final String serverProfileGuid;
		private final String userProfileGuid;
		private final String serverGuid;
		private final String[] mappedLocalPaths;
		private final String name;
		private final String owner;
		private final String computer;
		private final String comment;

		public LegacyWorkspace(String serverProfileGuid, String userProfileGuid, String serverGuid, 
				String[] mappedLocalPaths, String name, String owner, String computer, String comment) {

			this.serverProfileGuid = serverProfileGuid;
			this.userProfileGuid = userProfileGuid;
			this.serverGuid = serverGuid;
			this.mappedLocalPaths = mappedLocalPaths;
			this.name = name;
			this.owner = owner;
			this.computer = computer;
			this.comment = comment;
			
		}

		public String getServerProfileGuid() {
			return serverProfileGuid;
		}

		public String getUserProfileGuid() {
			return userProfileGuid;
		}

		public String getServerGuid() {
			return serverGuid;
		}

		/**
		 * Returns a list of paths.
		 * 
		 * @return paths.
		 */
		public String[] getMappedLocalPaths() {
			return mappedLocalPaths;
		}

		/**
		 * Returns the workspace name.
		 * 
		 * @return workspace name.
		 */
		public String getName() {
			return name;
		}

		/**
		 * Returns the owning user´s name.
		 * 
		 * @return name of this workspace's owner.
		 */
		public String getOwner() {
			return owner;
		}

		/**
		 * Returns the name of the computer that this workspace was created on.
		 * 
		 * @return computer name.
		 */
		public String getComputer() {
			return computer;
		}

		/**
		 * Returns the workspace comment.
		 * 
		 * @return comment.
		 */
		public String getComment() {
			return comment;
		}
		
	}
	
	/**
	 * SAX callback that collects legacy records, with state kept per record. startElement on a
	 * CachedWorkspace element clears all fields, the field elements fill them, and the matching
	 * end tag either turns them into a LegacyWorkspace or drops them. Field elements are only
	 * honoured while inWorkspace is set, and "string" elements only inside __mappedLocalPaths.
	 */
	private static class LegacyWorkspaceHandler extends DefaultHandler {

		private final List records = new ArrayList();
		
		private boolean inWorkspace = false;
		private boolean inMappedPaths = false;
		
		private String serverProfileGuid;
		private String userProfileGuid;
		private String serverGuid;
		private List mappedPaths = new ArrayList();
		private String name;
		private String owner;
		private String computer;
		private String comment;
		
		/**
		 * Non-null only between the start and end tags of a field being captured; characters
		 * appends to it, so text from any other element is ignored.
		 */
		private StringBuffer text;
		
		private LegacyWorkspaceHandler() {
		}

		public LegacyWorkspace[] getRecords() {
			LegacyWorkspace[] workspaces = (LegacyWorkspace[]) records.toArray(new LegacyWorkspace[records.size()]);
			return workspaces;
		}
		
		/**
		 * Each recognised field start replaces text with a fresh buffer, so text from one field
		 * cannot leak into the next.
		 */
		public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) throws SAXException {
			if ("com.elrotix.core.scc.cache.CachedWorkspace".equals(qName)) {
				inWorkspace = true;
				serverProfileGuid = null;
				userProfileGuid = null;
				serverGuid = null;
				// The path list is reused across records and cleared here; endElement copies it
				// into an array before the next record clears it.
				mappedPaths.clear();
				name = null;
				owner = null;
				computer = null;
				comment = null;
				
			} else if ("__serverProfileGUID".equals(qName) && inWorkspace) {
				text = new StringBuffer();
			} else if ("__userProfileGUID".equals(qName) && inWorkspace) {
				text = new StringBuffer();
			} else if ("__serverGUID".equals(qName) && inWorkspace) {
				text = new StringBuffer();

			} else if ("__mappedLocalPaths".equals(qName) && inWorkspace) {
				inMappedPaths = true;
			} else if ("string".equals(qName) && inMappedPaths) {
				text = new StringBuffer();

			} else if ("__name".equals(qName) && inWorkspace) {
				text = new StringBuffer();
			} else if ("__owner".equals(qName) && inWorkspace) {
				text = new StringBuffer();
			} else if ("__computer".equals(qName) && inWorkspace) {
				text = new StringBuffer();
			} else if ("__comment".equals(qName) && inWorkspace) {
				text = new StringBuffer();
			}
		}
		
		/**
		 * SAX may deliver one element's text in several chunks, so the chunks are accumulated
		 * rather than assigned.
		 */
		public void characters(char[] ch, int start, int length) throws SAXException {
			if (text != null) {
				text.append(ch, start, length);
			}
		}
		
		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			if ("com.elrotix.core.scc.cache.CachedWorkspace".equals(qName)) {
				// A record is kept only if both profile GUIDs, the server GUID, name, owner and
				// computer are present; comment and paths are optional. For example, a record
				// whose __serverGUID element is empty ends with serverGuid null and is dropped,
				// while one with an empty __comment is kept with a null comment.
				if (serverProfileGuid != null && userProfileGuid != null && serverGuid != null) {
					if (name != null && owner != null && computer != null) {
						String[] paths = (String[]) mappedPaths.toArray(new String[mappedPaths.size()]);
						LegacyWorkspace workspace = new LegacyWorkspace(serverProfileGuid, 
								userProfileGuid, serverGuid, paths, name, owner, computer, comment);
						records.add(workspace);
					}
				}
				inWorkspace = false;

			} else if ("__serverProfileGUID".equals(qName) && inWorkspace) {
				// Values are trimmed and blank ones become null, so whitespace-only fields count
				// as missing in the check above.
				String val = text.toString().trim();
				if (val.length() == 0) {
					val = null;
				}
				serverProfileGuid = val;
				text = null;
			} else if ("__userProfileGUID".equals(qName) && inWorkspace) {
				String val = text.toString().trim();
				if (val.length() == 0) {
					val = null;
				}
				userProfileGuid = val;
				text = null;
			} else if ("__serverGUID".equals(qName) && inWorkspace) {
				String val = text.toString().trim();
				if (val.length() == 0) {
					val = null;
				}
				serverGuid = val;
				text = null;

			} else if ("__mappedLocalPaths".equals(qName) && inWorkspace) {
				inMappedPaths = false;
			} else if ("string".equals(qName) && inMappedPaths) {
				String val = text.toString().trim();
				if (val.length() == 0) {
					val = null;
				}
				text = null;
				// Blank path entries are skipped instead of being stored as null.
				if (val != null) {
					mappedPaths.add(val);
				}

			} else if ("__name".equals(qName) && inWorkspace) {
				String val = text.toString().trim();
				if (val.length() == 0) {
					val = null;
				}
				name = val;
				text = null;
			} else if ("__owner".equals(qName) && inWorkspace) {
				String val = text.toString().trim();
				if (val.length() == 0) {
					val = null;
				}
				owner = val;
				text = null;
			} else if ("__computer".equals(qName) && inWorkspace) {
				String val = text.toString().trim();
				if (val.length() == 0) {
					val = null;
				}
				computer = val;
				text = null;
			} else if ("__comment".equals(qName) && inWorkspace) {
				String val = text.toString().trim();
				if (val.length() == 0) {
					val = null;
				}
				comment = val;
				text = null;
			}
		}

	}
	
}
