/*
 * Carries two string arrays, users and server item URIs, as a request body, and converts it to and
 * from XML. toXML hands each array to XMLStreamWriterHelper.baseArrayToXML under a fixed element
 * name, and fromXML reads each wrapper's children back as strings into new arrays. equals compares
 * the arrays element by element in order, and hashCode sums the non-null element hashes; both are
 * guarded against re-entrant calls on the same instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Input parameters to FilterPaths method
 */
public class FilterPaths implements Serializable {

    private String[] users;
    private String[] serverItemUris;

    public FilterPaths() {
    }

    /**
     * Both arrays are kept by reference, not copied.
     */
    public FilterPaths(String[] users, String[] serverItemUris) {
        this.users = users;
        this.serverItemUris = serverItemUris;
    }

    public String[] getUsers() {
        return users;
    }

    public void setUsers(String[] mUsers) {
        this.users = mUsers;
    }

    public String[] getServerItemUris() {
        return serverItemUris;
    }

    public void setServerItemUris(String[] mServerItemUris) {
        this.serverItemUris = mServerItemUris;
    }

    public void toXML(XMLStreamWriter _xmlWriter, String _elementName) throws XMLStreamException {
        _xmlWriter.writeStartElement(_elementName);
        // The names "users" and "serverItemUris" written here are the ones fromXML looks for,
        // although reading compares them ignoring case.
        XMLStreamWriterHelper.baseArrayToXML(_xmlWriter, "users", String.class, users); //$NON-NLS-1$
        XMLStreamWriterHelper.baseArrayToXML(_xmlWriter, "serverItemUris", String.class, serverItemUris); //$NON-NLS-1$
        _xmlWriter.writeEndElement();
    }

    /**
     * Starts on this element's START_ELEMENT and stops at its END_ELEMENT; an empty element leaves
     * both arrays untouched.
     */
    public void fromXML(XMLStreamReader _xmlReader) throws XMLStreamException {
        while (true) {
            int eventType = _xmlReader.next();
            if (eventType == XMLStreamConstants.START_ELEMENT) {
                String qName = _xmlReader.getLocalName();
                if (qName.equalsIgnoreCase("users")) { //$NON-NLS-1$
                    // Each child element inside the wrapper adds one string, whatever its tag,
                    // after its text passes through XMLStreamReaderHelper.stringFromXML.
                    // getElementText leaves the reader on the child's end tag, so nextTag moves on
                    // to the next child or to the wrapper's end.
                    List listString = new ArrayList();
                    while (true) {
                        int e = _xmlReader.nextTag();
                        if (e == XMLStreamConstants.START_ELEMENT) {
                            _xmlReader.getLocalName();
                            listString.add(XMLStreamReaderHelper.stringFromXML(_xmlReader.getElementText()));
                        } else if (e == XMLStreamConstants.END_ELEMENT) {
                            break;
                        }
                    }
                    // Three children give a length-3 array in document order, and an empty wrapper
                    // gives a zero-length array rather than null.
                    users = (String[])listString.toArray(new String[0]);
                } else if (qName.equalsIgnoreCase("serverItemUris")) { //$NON-NLS-1$
                    List listString = new ArrayList();
                    while (true) {
                        int e = _xmlReader.nextTag();
                        if (e == XMLStreamConstants.START_ELEMENT) {
                            _xmlReader.getLocalName();
                            listString.add(XMLStreamReaderHelper.stringFromXML(_xmlReader.getElementText()));
                        } else if (e == XMLStreamConstants.END_ELEMENT) {
                            break;
                        }
                    }
                    serverItemUris = (String[])listString.toArray(new String[0]);
                }
            }
            if (eventType == XMLStreamConstants.END_ELEMENT) {
                break;
            }
        }
    }

    private Object equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof FilterPaths)) {
            return false;
        }
        FilterPaths other = (FilterPaths)obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // While a comparison on this instance is under way, a nested call returns whether obj is
        // the object being compared.
        if (equalsCalc != null) {
            return (equalsCalc == obj);
        }
        equalsCalc = obj;
        // Arrays.equals is order-sensitive, so ["a","b"] and ["b","a"] are unequal here even
        // though hashCode gives them the same sum.
        boolean _equals = true
                && (users == null && other.getUsers() == null || users != null && Arrays.equals(users, other
                        .getUsers()))
                && (serverItemUris == null && other.getServerItemUris() == null || serverItemUris != null
                        && Arrays.equals(serverItemUris, other.getServerItemUris()));
        equalsCalc = null;
        return _equals;
    }

    private boolean hashCodeCalc = false;

    /**
     * With users ["a"] and serverItemUris null the result is 1 + 97 = 98. Null entries add
     * nothing, and a nested call returns 0.
     */
    public synchronized int hashCode() {
        if (hashCodeCalc) {
            return 0;
        }
        hashCodeCalc = true;
        int _hashCode = 1;
        if (getUsers() != null) {
            for (int i = 0; i < Array.getLength(getUsers()); i++) {
                Object obj = Array.get(getUsers(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getServerItemUris() != null) {
            for (int i = 0; i < Array.getLength(getServerItemUris()); i++) {
                Object obj = Array.get(getServerItemUris(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        hashCodeCalc = false;
        return _hashCode;
    }

}
