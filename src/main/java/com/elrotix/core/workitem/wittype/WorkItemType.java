package com.elrotix.core.workitem.wittype;

import com.elrotix.core.pguidance.ProcessGuidanceReference;
import com.elrotix.core.workitem.fields.FieldDefinitionCollection;
import com.elrotix.core.workitem.form.WIFormDescription;
import com.elrotix.core.workitem.project.Project;

/**
 * Represents the type a work item belongs to.  For a default
 * TFS project, we would have bugs, for a CMMI we might have bugs,
 * test cases, tasks etc.
 *
 */
public interface WorkItemType extends Comparable
{
    /**
     * Key that WorkItemTypeCollection.getByName looks types up by.
     */
    String getName();    
    
    /**
     * The project that owns this type; each project can have its own set of types.
     */
    Project getProject();

    int getId();
    
    WIFormDescription getFormDescription();            
    
    FieldDefinitionCollection getFieldDefinitions();        
    
    ProcessGuidanceReference getProcessGuidanceReference();
}
