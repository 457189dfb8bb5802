/*
 * Represents one work item type of a project, backed by an id/name record and the client context.
 * The form layout and the field definitions are created on first request and kept. Next-state
 * lookups go through a TranslationCache built at construction from the type id. Process guidance
 * links are built from the type name.
 */
package unnamed;

import com.elrotix.core.pguidance.ProcessGuidanceReference;
import com.elrotix.core.workitem.fields.FieldDefinitionCollection;
import com.elrotix.core.workitem.form.WIFormDescription;
import com.elrotix.core.workitem.project.Project;
import com.elrotix.core.workitem.wittype.WorkItemType;

import java.text.MessageFormat;

public class WorkItemTypeImpl implements WorkItemType {
	
	private IdNamePair typeRecord;
	private TfsClientContext context;
	private ProjectImpl project;
	private TranslationCache nextStates;
	private WIFormDescription formDescription;
	private ProjectCache fieldDefinitions;
	
	public WorkItemTypeImpl(IdNamePair typeRecord, ProjectImpl project, TfsClientContext context) {
		this.typeRecord = typeRecord ;
		this.project = project;
		this.context = context;
		nextStates = new TranslationCache(typeRecord.getId(), context.getDescriptor());
	}

	public int compareTo(Object o) {
		WorkItemTypeImpl other = (WorkItemTypeImpl) o;
		// Orders types by name ignoring case; any other class passed in raises ClassCastException.
		return typeRecord.getName().compareToIgnoreCase(other.typeRecord.getName());
	}

	/**
	 * Return the name held by the type record.
	 */
	public String getName() {
		return typeRecord.getName();
	}
	
	public Project getProject() {
		return project;
	}

	public int getId() {
		return typeRecord.getId();
	}

	/**
	 * Access the WIFormDescription, loading it on first use.
	 */
	public WIFormDescription getFormDescription() {
		if (formDescription == null) {
			loadFormDescription();
		}
		return formDescription;
	}
	
	public FieldDefinitionCollection getFieldDefinitions() {
		// The lock on this ensures only one ProjectCache is created and shared between callers.
		synchronized(this)
        {
            if (fieldDefinitions == null)
                fieldDefinitions = new ProjectCache(false, this.context, this);
            return fieldDefinitions;
        }
    }

	public ProcessGuidanceReference getProcessGuidanceReference() {
		// Spaces are removed from the name to form the page name; for example, "Bug Report" gives
		// the file "folder/BugReport.htm".
		String type = this.typeRecord.getName().replaceAll(" ", "");
		String folder = WssProcessGuidanceLauncher.MESSAGES.getString("ProcessGuidanceSupportingFilesFolder");
		MessageFormat mf = new MessageFormat("{0}/{1}.htm");
		String fileName = mf.format(new Object[] { folder, type });
		String about = mf.format(new Object[] { folder, "AboutWorkItems" });
		String faq = mf.format(new Object[] { folder, "ProcessGuidance" });
		String[] moreLinks = new String[] { about, faq };
		return context.getWorkItemClient().getProcessGuidance().launch(project.getName(), fileName, moreLinks);
	}
	
	public ProjectImpl getProjectRef() {
		return project;
	}

	private void loadFormDescription() {
		// The form id is found from the project id and type name, then its XML is parsed into the
		// form description.
		int formId = context.getDescriptor().getRules().getFormId(getProject().getId(), typeRecord.getName());
		formDescription = (WIFormDescription) FormXmlParser.parse(context.getDescriptor().getForms().lookup(formId));
	}

	public String getNextState(String state, String action) {
		return nextStates.lookup(state, action);
	}
}
