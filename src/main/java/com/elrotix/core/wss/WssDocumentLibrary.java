/*
 * Holds one document library's guid, label, default view URL and hidden flag, plus its place in a
 * tree: a parent of any type and an ordered list of children. Callers build the tree through
 * addChild or addChildren and setParent. Neither call sets the other side of the link, so parent
 * and child links are kept in step by the caller.
 */
package com.elrotix.core.wss;

import com.elrotix.core.util.Hierarchical;
import com.elrotix.core.util.Labelable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Represents a document library in TFS either for a particular project
 * or as the overall top-level.
 */
public class WssDocumentLibrary implements Hierarchical, Labelable
{
    private String guid;
    private String label;
    private boolean hidden;
    
    private String defaultViewUrl;
    
    /**
     * Typed as Object so that either a project or another node can be the parent.
     */
    private Object parent;
    private ArrayList children;
    
    public WssDocumentLibrary(
        String guid,
        String label,
        String defaultViewUrl,
        String hiddenStr)
    {
        children = new ArrayList();
        
        this.guid = guid;
        this.label = label;
        this.defaultViewUrl = defaultViewUrl;
        
        // A null string leaves hidden false. Boolean.valueOf gives true only for "true" in any
        // case, so "1" or "yes" also give false.
        if (hiddenStr != null)
        {
            hidden = Boolean.valueOf(hiddenStr).booleanValue();
        }
    }
    
    public Object getParent()
    {
        return parent;
    }

    public void setParent(Object parent)
    {
        this.parent = parent;
    }

    public Object[] getChildren()
    {
        // Returns a fresh array, so changing it leaves the list unchanged.
        return children.toArray();
    }

    public boolean hasChildren()
    {
        return children.size() > 0;
    }
    
    public void addChild(Object child)
    {
        children.add(child);
    }
    
    /**
     * Appends in the given collection's order and keeps duplicates.
     */
    public void addChildren(Collection children)
    {
        this.children.addAll(children);
    }
    
    public String getDefaultViewUrl()
    {
        return defaultViewUrl;
    }
    
    public void setDefaultViewUrl(String defaultViewUrl)
    {
        this.defaultViewUrl = defaultViewUrl;
    }
    
    public String getGuid()
    {
        return guid;
    }    
    
    public void setGuid(String guid)
    {
        this.guid = guid;
    }
    
    public boolean isHidden()
    {
        return hidden;
    }
    
    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }
    
    public String getLabel()
    {
        return label;
    }
    
    public void setLabel(String label)
    {
        this.label = label;
    }
}
