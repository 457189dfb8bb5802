package unnamed;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Tracks open element names as a stack and hands each element's collapsed text to onText when it
 * closes.
 */
class XmlDataHandler extends DefaultHandler {

  protected ArrayList elementStack = new ArrayList();

  String textData = "";

  @Override
  public void startElement(
      final String namespaceURI,
      final String localName,
      final String qName,
      final Attributes attrs) throws SAXException {

    // Text before a child element means mixed content and is rejected. Leading whitespace is never
    // stored, so indentation between elements passes this check.
    if (textData.compareTo("") != 0) {
      throw new SAXException(
          "Nested element inside element with existing data: " + qName
          + " -- data was: '" + textData + "'");
    }
    elementStack.add(qName);
  }

  @Override
  public void endElement(
      final String namespaceURI,
      final String localName,
      final String qName) throws SAXException {

    if (elementStack.size() == 0) {
      throw new SAXException("Elements unbalanced -- closing unopened "
          + qName + " element.");
    }
    
    // The closing name must match the innermost open element.
    final String expected = (String) elementStack.get(elementStack.size() - 1);
    
    if (expected.compareTo(qName) != 0) {
      throw new SAXException("Elements unbalanced -- closing " + qName 
          + " but " + expected + " is open.");
    }

    // The data is only sent to the processor if the element collected
    // any text; an element holding text may not have nested elements.
    if (textData.compareTo("") != 0) {
      // Called before the pop, so matchesPath in onText still sees the closing element on the
      // stack.
      onText(textData);
    }

    // Cleared on every close, so text after a child closes is collected for the parent.
    textData = "";
    elementStack.remove(elementStack.size() - 1);
  }

  @Override
  public void characters(
      final char[] ch,
      final int start,
      final int length) throws SAXException {
    
    // Whitespace is condensed into a single space, and leading
    // whitespace is dropped.

    for (int index = start; index < start + length; index++) {
      final char curChar = ch[index];
      
      // only copy one whitespace character
      if ((curChar == ' ' || curChar == '\t' || curChar == '\r' || curChar == '\n')) {
        // textData persists across calls, so collapsing spans chunks. Example: "  a \n\t b "
        // becomes "a b ", keeping one trailing space.
        if (textData.compareTo("") == 0 || textData.endsWith(" ")) {
          // pass -- don't copy the whitespace
        } else {
          textData = textData + ' ';
        }
      } else {
        textData = textData + curChar;
      }
    }
  }

  /**
   * A XML "path" is considered to be a sequence of element names
   * (and does not handle namespaces).  For example, <foo><bar> would be the
   * "path" foo bar.
   * 
   * @param pathItems the element names, outermost first
   * @return true if the currently open elements are exactly this path
   */
  protected boolean matchesPath(String[] pathItems) {
    // The path is matched from the root element, not as a suffix.
    if (pathItems.length != elementStack.size()) {
      return false;
    }

    for (int i = 0; i < pathItems.length; i++) {
      if (pathItems[i].compareTo((String) elementStack.get(i)) != 0) {
        return false;
      }
    }
    
    return true;
  }
  
  /**
   * By default, text is ignored.
   */
  protected void onText(String text) throws SAXException {
    // pass
  }
}
