/*
 * Wraps a build service WorkspaceTemplate for the IWorkspaceTemplate interface and keeps a list of
 * its WorkspaceMapping objects in step with the template's mapping array. Each add appends to the
 * list and then writes the whole list back as a new array, and clearMappings empties both. The
 * map, cloak and three-argument forms all go through the no-argument addMapping, which first
 * creates a mapping at full depth.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.WorkspaceMapping;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.WorkspaceTemplate;
import com.elrotix.core.build.IWorkspaceMapping;
import com.elrotix.core.build.IWorkspaceTemplate;
import com.elrotix.core.build.enums.WorkspaceMappingDepth;
import com.elrotix.core.build.soapextensions.AWorkspaceMappingType;

import java.util.ArrayList;
import java.util.Calendar;

public class WorkspaceTemplateWrapper implements IWorkspaceTemplate {

	private final WorkspaceTemplate template;
	/**
	 * Holds the same WorkspaceMapping objects as the template's array, in the same order.
	 */
	private final ArrayList mappings;

	public WorkspaceTemplateWrapper() {
		this.mappings = new ArrayList();
		this.template = new WorkspaceTemplate();
		template.setMappings(new WorkspaceMapping[0]);
	}

	public WorkspaceTemplateWrapper(WorkspaceTemplate workspace) {
		this.mappings = new ArrayList();

		// A null template is replaced by an empty one, so getters and adds still work.
		if (workspace == null) {
			this.template = new WorkspaceTemplate();
			this.template.setMappings(new WorkspaceMapping[0]);
		} else {
			this.template = workspace;

			WorkspaceMapping[] maps = template.getMappings();
			for (int i = 0; i < maps.length; i++) {
				// A depth of zero means it was not set; use full depth.
				if (maps[i].getDepth() == 0) {
					maps[i].setDepth(WorkspaceMappingDepth.FULL.getValue());
				}

				// The list takes the template's own mapping objects, so the depth fix above also
				// changes the template.
				mappings.add(maps[i]);
			}
		}
	}

	public IWorkspaceMapping addMapping() {
		WorkspaceMapping wsm = new WorkspaceMapping();
		wsm.setDepth(WorkspaceMappingDepth.FULL.getValue());
		mappings.add(wsm);
		// Writes the whole list back after every add, so the template never lags behind the list.
		template.setMappings((WorkspaceMapping[]) mappings.toArray(new WorkspaceMapping[mappings.size()]));
		return new WorkspaceMappingWrapper(wsm);
	}

	public IWorkspaceMapping addMapping(String serverItem, String localItem,
			AWorkspaceMappingType mappingType,
			WorkspaceMappingDepth depth) {
		// The mapping starts at full depth and is then overwritten with the requested depth.
		IWorkspaceMapping m = addMapping();
		m.setServerItem(serverItem);
		m.setLocalItem(localItem);
		m.setMappingType(mappingType);
		m.setDepth(depth);
		return m;
	}

	public IWorkspaceMapping addMapping(String serverItem, String localItem,
			AWorkspaceMappingType mappingType) {
		return addMapping(serverItem, localItem,
				mappingType,
				WorkspaceMappingDepth.FULL);
	}

	public IWorkspaceMapping cloak(String serverItem) {
		// A cloak mapping carries no local item, so localItem is null.
		return addMapping(serverItem, null, AWorkspaceMappingType.CLOAK);
	}

	public String getLastModifiedBy() {
		return template.getLastModifiedBy();
	}

	public Calendar getLastModifiedDate() {
		return template.getLastModifiedDate();
	}

	/**
	 * Builds new wrappers on every call, over the mappings held at that moment.
	 */
	public IWorkspaceMapping[] getMappings() {
		IWorkspaceMapping[] mapping = new IWorkspaceMapping[mappings.size()];
		for (int i = 0; i < mapping.length; i++) {
			mapping[i] = new WorkspaceMappingWrapper((WorkspaceMapping) mappings.get(i));
		}

		return mapping;
	}

	public IWorkspaceMapping map(String serverItem, String localItem) {
		return addMapping(serverItem, localItem, AWorkspaceMappingType.MAP);
	}

	public WorkspaceTemplate getTemplate() {
		return template;
	}

	public void clearMappings() {
		// Clears both the list and the array so that later adds start from empty in each.
		mappings.clear();
		template.setMappings(new WorkspaceMapping[0]);
	}

}
