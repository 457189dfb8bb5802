/*
 * Turns a form layout XML string into a tree of AbstractFormElement objects in a single SAX pass.
 * For each of eight known tag names, startElement builds an element, adds it as a child of the
 * element on top of a stack and pushes it; endElement pops it again, so the stack mirrors the open
 * known tags. The element popped when the stack empties becomes the root that parse returns. Tags
 * with other names are logged and skipped, but their known descendants still attach to the nearest
 * known ancestor.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormDockEnum;
import com.elrotix.core.workitem.form.WIFormElement;
import com.elrotix.core.workitem.form.WIFormLabelPositionEnum;
import com.elrotix.core.workitem.form.WIFormReadOnlyEnum;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FormXmlParser extends DefaultHandler
{
    /**
     * Parse the xml string representing the layout of a work item form and return the
     * {@link WIFormElement} object.
     */
    public static WIFormElement parse(String layoutXml)
    {
    	// A new handler for each call keeps the stack, name set and root from carrying over
    	// between parses, because a handler keeps that state after it finishes.
    	FormXmlParser parser = new FormXmlParser();
    	
    	try
    	{
	    	SAXParserFactory factory = SAXParserFactory.newInstance();
	    	// external entities and DTDs are not loaded
	    	factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
	    	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
	    	factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
	    	SAXParser saxParser = factory.newSAXParser();
	    	InputSource source = new InputSource(new StringReader(layoutXml));
	    	saxParser.parse(source, parser);
    	}
    	catch (SAXException e)
    	{
    		// The SAX exception's wrapped exception, if any, becomes its cause before it is
    		// rethrown unchecked. Other failures, such as a NumberFormatException from a width
    		// attribute, are wrapped the same way.
    		e.initCause(e.getException());
    		throw new RuntimeException(e);
    	}
    	catch (Exception e)
    	{
    		throw new RuntimeException(e);
    	}
    	
        // This is null when the document holds no known tag.
        return parser.rootElement;
    }


    private void pushElement(AbstractFormElement element)
    {
    	// Index 0 is the top of the stack; push, pop and peek all work at that end.
    	elementStack.add(0, element);
    }


    private AbstractFormElement popElement()
    {
    	return (AbstractFormElement) elementStack.remove(0);
    }
    
    
    private AbstractFormElement peekElement()
    {
    	AbstractFormElement element = null;
    	// Peek returns null on an empty stack, so the first element has no parent to join.
    	if (elementStack.size() > 0)
    		element = (AbstractFormElement) elementStack.get(0);
    		
    	return element;
    }
    
    
    private AbstractFormElement attachToParent(AbstractFormElement element)
    {
    	// Attaching before pushing makes the new element a child of the element still open around
    	// it.
    	AbstractFormElement parentElement = peekElement();
		if (parentElement != null)
			parentElement.addChild(element);
		return element;
    }


    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException
    {
    	// Names are kept in a set rather than counted. Once recorded, a known name stays, which is
    	// enough because an unknown name is never kept and a known one always pushes.
    	elementNames.add(name);

		if ("Form".equalsIgnoreCase(name))  //$NON-NLS-1$
			pushElement(attachToParent(createForm(attrs)));
		else if ("Group".equalsIgnoreCase(name))  //$NON-NLS-1$
			pushElement(attachToParent(createGroup(attrs)));
		else if ("Control".equalsIgnoreCase(name))  //$NON-NLS-1$
			pushElement(attachToParent(createControl(attrs)));
		else
		if ("TabGroup".equalsIgnoreCase(name))  //$NON-NLS-1$
			pushElement(attachToParent(createTabGroup(attrs)));
		else if ("Splitter".equalsIgnoreCase(name))  //$NON-NLS-1$
			pushElement(attachToParent(createSplitter(attrs)));
		else if ("Layout".equalsIgnoreCase(name))  //$NON-NLS-1$
			pushElement(attachToParent(createLayout(attrs)));
        else if ("Tab".equalsIgnoreCase(name))  //$NON-NLS-1$
            pushElement(attachToParent(createTab(attrs)));
        else if ("Column".equalsIgnoreCase(name))  //$NON-NLS-1$
            pushElement(attachToParent(createColumn(attrs)));
        else
        {
        	// Removing the name here is harmless because it was just added, and an unknown name
        	// can never already be in the set.
        	elementNames.remove(name);
        	// unhandled element
    		LOG.warn("unhandled element: " + name); //$NON-NLS-1$
        }
    }


	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void endElement(String uri, String localName, String name) throws SAXException
	{
		// Only names that pushed an element pop one, which keeps the stack in step with the tags.
		// For example, in Form > Layout > Foo > Control, Control attaches to Layout, Foo's end
		// pops nothing, and Form's end empties the stack and makes Form the root.
		if (elementNames.contains(name))
		{
			AbstractFormElement e = popElement();
			if (elementStack.size() == 0)
			{
				rootElement = e;
			}
		}
	}
	
	
	private AbstractFormElement createLayout(Attributes attrs)
	{
		// Each creator reads only the attributes its element type uses, with missing ones left
		// null, and also stores the full attribute set on the element.
		FormLayoutAttributes e = new FormLayoutAttributes();
        e.setTarget(parseName(attrs, "Target"));  //$NON-NLS-1$
        e.setMinimumSize(parseSize(attrs, "MinimumSize"));  //$NON-NLS-1$
        e.setPadding(parsePadding(attrs, "Padding"));  //$NON-NLS-1$
        e.setMargin(parsePadding(attrs, "Margin"));  //$NON-NLS-1$
        e.setAttributes(attrs);
        return e;
	}


	private AbstractFormElement createControl(Attributes attrs)
	{
		FormControlImpl e = new FormControlImpl();
        e.setFieldName(parseName(attrs, "FieldName"));  //$NON-NLS-1$
        e.setType(parseType(attrs, "Type"));  //$NON-NLS-1$
        e.setLabel(parseLabel(attrs, "Label"));  //$NON-NLS-1$
        e.setLabelPosition(parseLabelPosition(attrs, "LabelPosition"));  //$NON-NLS-1$
        e.setDock(parseDock(attrs, "Dock"));  //$NON-NLS-1$
        e.setPadding(parsePadding(attrs, "Padding"));  //$NON-NLS-1$
        e.setMargin(parsePadding(attrs, "Margin"));  //$NON-NLS-1$
        e.setReadOnly(parseReadOnly(attrs, "ReadOnly"));  //$NON-NLS-1$
        e.setAttributes(attrs);
        return e;
	}


    private AbstractFormElement createTab(Attributes attrs)
    {
        FormTabImpl e = new FormTabImpl();
        e.setLabel(parseLabel(attrs, "Label"));  //$NON-NLS-1$
        e.setPadding(parsePadding(attrs, "Padding"));  //$NON-NLS-1$
        e.setMargin(parsePadding(attrs, "Margin"));  //$NON-NLS-1$
        e.setAttributes(attrs);
        return e;
    }


    private AbstractFormElement createColumn(Attributes attrs)
    {
        FormColumnImpl e = new FormColumnImpl();
        // A non-numeric width throws NumberFormatException, which aborts the whole parse.
        e.setPercentWidth(parsePercentWidth(attrs, "PercentWidth"));  //$NON-NLS-1$
        e.setFixedWidth(parseFixedWidth(attrs, "FixedWidth"));  //$NON-NLS-1$
        e.setAttributes(attrs);
        return e;
    }


	private AbstractFormElement createForm(Attributes attrs)
	{
		// A Form element gets no typed attributes, only the raw set.
		WIFormDescriptionImpl e = new WIFormDescriptionImpl();
        e.setAttributes(attrs);
		return e;
	}


	private AbstractFormElement createTabGroup(Attributes attrs)
	{
		FormTabGroupImpl e = new FormTabGroupImpl();
		e.setPadding(parsePadding(attrs, "Padding"));  //$NON-NLS-1$
		e.setMargin(parsePadding(attrs, "Margin"));  //$NON-NLS-1$
        e.setAttributes(attrs);
		return e;
	}


	private AbstractFormElement createSplitter(Attributes attrs)
	{
		FormSplitterImpl e = new FormSplitterImpl();
        e.setDock(parseDock(attrs, "Dock"));  //$NON-NLS-1$
        e.setAttributes(attrs);
        return e;
	}


	private AbstractFormElement createGroup(Attributes attrs)
	{
		FormGroupImpl e = new FormGroupImpl();
		e.setLabel(parseLabel(attrs, "Label"));  //$NON-NLS-1$
		e.setPadding(parsePadding(attrs, "Padding"));  //$NON-NLS-1$
		e.setMargin(parsePadding(attrs, "Margin"));  //$NON-NLS-1$
        e.setAttributes(attrs);
        return e;
	}


    private WIFormDockEnum parseDock(Attributes attrs, String fieldName)
    {
    	// Dock, label position and read-only values reach their parsers as the raw attribute
    	// string, which is null when the attribute is absent.
    	return DockParser.parseDock(attrs.getValue(fieldName));
    }


    private WIFormLabelPositionEnum parseLabelPosition(Attributes attrs, String fieldName)
    {
    	return LabelPositionParser.parse(attrs.getValue(fieldName));
    }


    private Integer parsePercentWidth(Attributes attrs, String fieldName)
    {
        Integer percentWidth = null;
        String attr = attrs.getValue(fieldName);
        if (attr != null)
        	percentWidth = new Integer(attr);
        return percentWidth;
    }


    private String parseType(Attributes attrs, String fieldName)
    {
        String type =  null;
        String attr = attrs.getValue(fieldName);
        // Returns a new String equal to the attribute, or null when the attribute is absent.
        if (attr != null)
        	type = new String(attr);
        return type;
    }


    /**
     * Size and padding strings are passed unparsed to the constructors of their value classes.
     */
    private FormSizeValue parseSize(Attributes attrs, String fieldName)
    {
        FormSizeValue size = null;
        String attr = attrs.getValue(fieldName);
        if (attr != null)
        	size = new FormSizeValue(attr);
        return size;
    }


    private String parseName(Attributes attrs, String fieldName)
    {
        String type =  null;
        String attr = attrs.getValue(fieldName);
        if (attr != null)
        	type = new String(attr);
        return type;
    }


    private FormPadding parsePadding(Attributes attrs, String fieldName)
    {
        FormPadding padding = null;
        String attr = attrs.getValue(fieldName);
        if (attr != null)
        	padding = new FormPadding(attr);
        return padding;
    }
    
    
    private String parseLabel(Attributes attrs, String fieldName)
    {
        String label = null;
        String attr = attrs.getValue(fieldName);
        if (attr != null)
       		label = new String(attr);
        return label;
    }


    private WIFormReadOnlyEnum parseReadOnly(Attributes attrs, String fieldName)
    {
    	return ReadOnlyParser.parseReadOnly(attrs.getValue(fieldName));
    }


    private Integer parseFixedWidth(Attributes attrs, String fieldName)
    {
    	Integer fixedWidth = null;
        String attr = attrs.getValue(fieldName);
        if (attr != null)
       		fixedWidth = new Integer(attr);
        return fixedWidth;
    }
        
    private AbstractFormElement rootElement;

    // used to keep track of the list of elements that we will expect to get an end element from
    private Set elementNames = new HashSet();
    // used to manage the element hierarchy before putting them back together after the end element
    private List elementStack = new ArrayList();

    /**
     * The Log's class is looked up once by name and cached in classCache; loadClass turns a
     * missing class into NoClassDefFoundError during class initialization.
     */
    private static final Log LOG = LogFactory.getLog(FormXmlParser.classCache == null ? (FormXmlParser.classCache = loadClass("unnamed.FormXmlParser")) : FormXmlParser.classCache);  //$NON-NLS-1$
	 static Class classCache;

	static Class loadClass(String i)
    {
        try
        {
            return Class.forName(i);
        }
        catch(ClassNotFoundException ex)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
