/*
 * SAX handler that turns a property-list XML document into plain Java objects: dict becomes
 * HashMap, array becomes ArrayList, and string, integer, real, true and false become String,
 * Integer, Float and Boolean. Open containers sit on a stack, and each finished value is added to
 * the container on top of it. Values go into a map under the key read just before them. For
 * example, a plist with dict, key a, array, integer 1 produces a root map holding a=[1].
 */
package com.elrotix.core.external;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class PlistHandler extends DefaultHandler
{
  /**
   * Holds the first top-level container, or a bare value parsed while no container is open.
   */
  Object root;
  /**
   * Open containers, innermost last; addValue always targets the last entry.
   */
  protected ArrayList stack = new ArrayList();
  String currentElement;
  /**
   * Created only when key, string, integer or real starts, and set back to null when any element
   * ends, so a non-null buffer means character data is expected.
   */
  StringBuffer text;
  /**
   * Cleared after every value so each map entry needs its own preceding key element.
   */
  String currentKey;

  public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException
  {
    if (qName.equals("plist"))
    {
      // A second plist tag is rejected only once root has been set.
      if (root != null)
        throw new SAXException("Invalid plist (second plist tag)");
      text = null;
    }
    else if (qName.equals("dict"))
    {
      Map map = new HashMap();
      // Only the first container becomes root. Later ones are added to their parent, if any, and
      // pushed onto the stack.
      if (root == null)
        root = map;
      else if (!stack.isEmpty())
      {
        addValue(map);
        currentKey = null;
      }
      stack.add(map);
      text = null;
    }
    else if (qName.equals("array"))
    {
      List list = new ArrayList();
      if (root == null)
        root = list;
      else if (!stack.isEmpty())
      {
        addValue(list);
        currentKey = null;
      }
      stack.add(list);
      text = null;
    }
    else if (qName.equals("key") || qName.equals("string") || qName.equals("integer") || qName.equals("real"))
    {
      text = new StringBuffer();
    }
    else if (qName.equals("true") || qName.equals("false"))
    {
      text = null;
    }
    else
    {
      throw new SAXException("Unknown type: " + qName);
    }

    currentElement = qName;
  }

  /**
   * Validates the closing tag first, then stores or pops according to its name.
   */
  public void endElement(String uri, String name, String qName) throws SAXException
  {
    checkEndElement(qName);

    if (qName.equals("plist"))
    {
      // nothing to do for the plist element itself
    }
    else if (qName.equals("key"))
    {
      // Stores the key text until the next value is added; it is not checked for duplicates, so a
      // repeated key overwrites the earlier map entry.
      currentKey = text.toString();
    }
    else if (qName.equals("array") || qName.equals("dict"))
    {
      // Pops the finished container; it was already added to its parent when it opened.
      stack.remove(stack.size() - 1);
      currentKey = null;
    }
    else if (qName.equals("true"))
    {
      addValue(Boolean.TRUE);
      currentKey = null;
    }
    else if (qName.equals("false"))
    {
      addValue(Boolean.FALSE);
      currentKey = null;
    }
    else
    {
      String s = text.toString();
      Object result = null;
      if (qName.equals("string"))
      {
        result = s;
      }
      else if (qName.equals("integer"))
      {
        // Integer.parseInt throws an unchecked NumberFormatException for text such as 1.5, which
        // is not turned into a SAXException.
        result = new Integer(Integer.parseInt(s));
      }
      else if (qName.equals("real"))
      {
        result = new Float(Float.parseFloat(s));
      }
      if (result != null)
        addValue(result);
      currentKey = null;
    }
    currentElement = null;
    text = null;
  }

  /**
   * Checks that a closing container tag matches the type on top of the stack, and that a closing
   * scalar tag matches the element currently open.
   */
  private void checkEndElement(String qName) throws SAXException
  {
    if (qName.equals("array"))
    {
      boolean isList = stack.get(stack.size() - 1) instanceof List;
      if (!isList)
        throw new SAXException("Unexpected end element: " + qName);
    }
    else if (qName.equals("dict"))
    {
      boolean isMap = stack.get(stack.size() - 1) instanceof Map;
      if (!isMap)
        throw new SAXException("Unexpected end element: " + qName);
    }
    else if (qName.equals("key") || qName.equals("string") || qName.equals("integer") || qName.equals("real"))
    {
      if (!currentElement.equals(qName) || text == null)
      {
        throw new SAXException("Unexpected end element: " + qName);
      }
    }
    else if (qName.equals("true") || qName.equals("false"))
    {
      if (!currentElement.equals(qName) || text != null)
        throw new SAXException("Unexpected element: " + qName);
    }
  }

  public void characters(char[] ch, int start, int length) throws SAXException
  {
    // Character data outside a text-bearing element is rejected with the name of the current
    // element.
    if (text == null)
      throw new SAXException("Unexpected character data in " + currentElement + " tag");
    for (int i = start; i < start + length; i++)
    {
      text.append(ch[i]);
    }
  }

  /**
   * Appends to a list, or puts under currentKey in a map; with no open container the value becomes
   * root.
   */
  private void addValue(Object value) throws SAXException
  {
    if (stack.size() > 0)
    {
      Object collection = stack.get(stack.size() - 1);
      if (collection instanceof List)
        ((List)collection).add(value);
      else if (collection instanceof Map)
        ((Map)collection).put(currentKey, value);
      else
        throw new SAXException("Attempt to add to simple structure: " + value.toString());
    }
    else
    {
      root = value;
    }
  }

  public Object getRoot()
  {
    return root;
  }
}
