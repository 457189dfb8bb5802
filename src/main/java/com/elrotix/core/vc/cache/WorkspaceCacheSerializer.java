/*
 * Converts a WorkspaceCache to and from a DOM document for DOMObjectSerializer. Writing produces a
 * "workspaces" root with a version attribute and one "workspace" element per cached workspace.
 * Each of these holds attributes, an optional comment, an optional paths list and the serialized
 * profile. Reading walks the same layout and skips workspace elements that lack required data. A
 * ProfileSerializer built in the constructor handles the profile part in both directions.
 */
package com.elrotix.core.vc.cache;

import com.cdesg.util.xml.DOMCreateUtils;
import com.cdesg.util.xml.DOMUtils;
import com.elrotix.core.profiles.Profile;
import com.elrotix.core.profiles.ProfileMigration;
import com.elrotix.core.profiles.ProfileProperties;
import com.elrotix.core.profiles.ProfileProperty;
import com.elrotix.core.profiles.ProfileSerializer;
import com.elrotix.core.util.GUID;
import com.elrotix.core.util.serialization.DOMObjectSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WorkspaceCacheSerializer extends DOMObjectSerializer {

    private final ProfileSerializer profileSerializer;
    
    /**
     * The profile serializer is given only the migration properties plus name, type, copied-from
     * and the two dates; the set removes any property listed twice.
     */
    public WorkspaceCacheSerializer() {
        Set set = new HashSet();
        set.addAll(Arrays.asList(ProfileMigration.getMigrationProperties()));
        set.add(ProfileProperties.PROFILE_NAME);
        set.add(ProfileProperties.PROFILE_TYPE);
        set.add(ProfileProperties.COPIED_FROM);
        set.add(ProfileProperties.DATE_CREATED);
        set.add(ProfileProperties.DATE_LAST_MODIFIED);
        
        ProfileProperty[] properties = (ProfileProperty[]) set.toArray(new ProfileProperty[set.size()]);
        profileSerializer = new ProfileSerializer(properties);
    }
    
    protected Document createDocumentFromComponent(Object component) {
        WorkspaceCache cache = (WorkspaceCache) component;

        Document doc = DOMCreateUtils.newDocument("workspaces");
        Element root = doc.getDocumentElement();
        root.setAttribute("version", String.valueOf(1));
        
        CachedWorkspace[] workspaces = cache.getWorkspaces();
        for (int i = 0; i < workspaces.length; i++) {
            writeWorkspace(workspaces[i], doc, root);
        }
        
        return doc;
    }
    
	/**
	 * Requires getMappedLocalPaths to be non-null, since its length is read. A blank or null
	 * comment writes no comment element. No paths element is written when there are no paths, and
	 * readWorkspace reads that back as an empty path array.
	 */
	private void writeWorkspace(CachedWorkspace cache, Document doc, Element root) {
		
		Element elem = DOMUtils.appendChild(root, "workspace");
		elem.setAttribute("name", cache.getName());
		elem.setAttribute("owner", cache.getOwner());
		elem.setAttribute("computer", cache.getComputer());
		elem.setAttribute("server", cache.getServerGUID().getGUIDString());
				
		String comment = cache.getComment();
		if (comment != null) {
			comment = comment.trim();
			if (comment.length() > 0) {
				DOMUtils.appendChildWithText(elem, "comment", comment);
			}
		}
		
		String[] mappedLocalPaths = cache.getMappedLocalPaths();
		if (mappedLocalPaths.length > 0) {
			Element paths = DOMUtils.appendChild(elem, "paths");

			for (int i = 0; i < mappedLocalPaths.length; i++) {
				String path = mappedLocalPaths[i];
				DOMUtils.appendChildWithText(paths, "path", path);
			}
		}
		
		Profile profile = cache.getProfile();
		profileSerializer.serializeProfile(profile, null, true, doc, elem);		
	}
   
	protected Object createComponentFromDocument(Document doc) {
        Element root = doc.getDocumentElement();
        
        String actualRootName = root.getNodeName();
        if (!"workspaces".equals(actualRootName)) {
            throw new RuntimeException("unexpected root element: " + actualRootName);
        }
        
        // Stays -1 when the attribute is absent or not an integer, so reading continues rather
        // than failing.
        int version = -1;
        
        String versionString = root.getAttribute("version");
        if (versionString != null && versionString.length() > 0) {
            try {
                version = Integer.parseInt(versionString);
            } catch (NumberFormatException ignored) {
            }
        }
        
		List list = new ArrayList();

		Element[] children = DOMUtils.getChildElements(root, "workspace");
		for (int i = 0; i < children.length; i++) {
			// Workspaces that readWorkspace rejects are skipped instead of failing the whole load.
			CachedWorkspace workspace = readWorkspace(children[i], version);
			if (workspace != null) {
				list.add(workspace);
			}
		}
		
		CachedWorkspace[] workspaces = (CachedWorkspace[]) list.toArray(new CachedWorkspace[list.size()]);
		WorkspaceCache cache = new WorkspaceCache(workspaces);
		return cache;
    }
 
	/**
	 * Returns null when any of name, owner, computer or server is empty. DOM getAttribute gives an
	 * empty string for a missing attribute, so absent attributes are rejected by the same checks.
	 * Comment and paths are trimmed and blank ones dropped, mirroring writeWorkspace.
	 */
	private CachedWorkspace readWorkspace(Element record, int version) {
		
		String nameValue = record.getAttribute("name");
		String ownerValue = record.getAttribute("owner");
		String computerValue = record.getAttribute("computer");
		String serverValue = record.getAttribute("server");

		String commentValue = null;

		if (nameValue == null || nameValue.length() == 0) return null;
		if (ownerValue == null || ownerValue.length() == 0) return null;
		if (computerValue == null || computerValue.length() == 0) return null;
		if (serverValue == null || serverValue.length() == 0) return null;
		
		Element comment = DOMUtils.getFirstChildElement(record, "comment");
		if (comment != null) {
			commentValue = DOMUtils.getText(comment);
			if (commentValue != null) {
				commentValue = commentValue.trim();
				if (commentValue.length() == 0) {
					commentValue = null;
				}
			}
		}

		List list = new ArrayList();

		Element paths = DOMUtils.getFirstChildElement(record, "paths");
		if (paths != null) {
			Element[] children = DOMUtils.getChildElements(paths, "path");							
			for (int i = 0; i < children.length; i++) {
				String value = DOMUtils.getText(children[i]);
				if (value != null) {
					value = value.trim();
					if (value.length() > 0) {
						list.add(value);
					}
				}
			}
		}
		String[] mappedLocalPaths = (String[]) list.toArray(new String[list.size()]);

		// Only the first deserialized profile is used; a workspace with none is rejected.
		Profile[] profiles = profileSerializer.deserializeProfiles(record, -1);
		if (profiles.length == 0) return null;
		
		Profile profile = profiles[0];	
		return new CachedWorkspace(profile, new GUID(serverValue), nameValue, ownerValue, computerValue, commentValue, mappedLocalPaths);
	}
	
}
