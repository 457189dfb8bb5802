/*
 * Models one entry of a document library tree built from list-item XML rows. The row constructor
 * decodes the leaf name and the two paths; callers then link nodes with setParent and addChild,
 * which do not update each other, so both must be called.
 */
package com.elrotix.core.wss;

import com.elrotix.core.util.Hierarchical;
import com.elrotix.core.util.Labelable;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * An item of a document library: a folder or a document, read from a z:row of the list items.
 */
public class WssNode implements Hierarchical, Labelable
{
    private String label;
    private String fileRef;
    private String fileDirRef;

    /**
     * Typed as Object, so any kind of parent can be attached.
     */
    private Object parent;
    private ArrayList children = new ArrayList();

    /**
     * Leaves the label and both paths null until they are set.
     */
    public WssNode()
    {
        // nothing
    }

    /**
     * Reads the name (ows_FileLeafRef), the server-relative path (ows_FileRef) and the path of
     * the folder holding the item (ows_FileDirRef); each arrives as "id;#value".
     */
    public WssNode(Element wssRow)
    {
        label = WssUtils.decodeWssString(wssRow.getAttribute("ows_FileLeafRef"));
        fileRef = WssUtils.decodeWssString(wssRow.getAttribute("ows_FileRef"));
        fileDirRef = WssUtils.decodeWssString(wssRow.getAttribute("ows_FileDirRef"));
    }

    public Object getParent()
    {
        return parent;
    }

    /**
     * Does not add this node to the parent's children; callers keep both links in step.
     */
    public void setParent(Object parent)
    {
        this.parent = parent;
    }

    public Object[] getChildren()
    {
        // toArray returns a fresh array, so callers changing it leave the child list untouched.
        return children.toArray();
    }

    public boolean hasChildren()
    {
        return children.size() > 0;
    }

    /**
     * Does not set the child's parent; pair it with setParent on the child.
     */
    public void addChild(Object child)
    {
        children.add(child);
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getFileRef()
    {
        return fileRef;
    }

    public String getFileDirRef()
    {
        return fileDirRef;
    }
}
