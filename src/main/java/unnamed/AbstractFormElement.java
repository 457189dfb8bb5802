/*
 * Holds the children and attributes that a parser fills in through the package-private addChild
 * and setAttributes, and serves them to readers as WIFormElement. Children keep the order in which
 * they were added. Attributes are keyed by qualified name, so a later attribute with the same name
 * replaces an earlier one.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormElement;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Base of the form elements that FormXmlParser builds: the nested elements in document order
 * and the element's attributes.
 */
public abstract class AbstractFormElement implements WIFormElement {
    private List children = new ArrayList();
    private Map attributes = new HashMap();

    void addChild(AbstractFormElement child) {
        children.add(child);
    }

    /**
     * Copies the attributes, since SAX reuses its Attributes object.
     */
    void setAttributes(Attributes attrs) {
        for (int i = 0; i < attrs.getLength(); i++)
            attributes.put(attrs.getQName(i), attrs.getValue(i));
    }

    public String getAttribute(String name) {
        // Returns null for an attribute the element did not have.
        return (String) attributes.get(name);
    }

    public WIFormElement[] getChildElements() {
        return (WIFormElement[]) children.toArray(new WIFormElement[0]);
    }

    /**
     * The children of the array's element type, in document order, in an array of that type.
     */
    Object[] toChildArray(Object[] typed) {
        Class type = typed.getClass().getComponentType();
        List result = new ArrayList();
        for (int i = 0; i < children.size(); i++) {
            if (type.isInstance(children.get(i)))
                result.add(children.get(i));
        }
        // Array.newInstance creates an array of the exact element type, so the caller can cast the
        // result to that array type. The array passed in only names the type and is never filled;
        // an element with no matching children gives an empty array.
        return result.toArray((Object[]) Array.newInstance(type, result.size()));
    }
}
