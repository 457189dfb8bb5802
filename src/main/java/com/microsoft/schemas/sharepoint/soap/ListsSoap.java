package com.microsoft.schemas.sharepoint.soap;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

import org.w3c.dom.Element;

/**
 * The list operations of a SharePoint site, served over SOAP 1.1 by ListsSoapStub. Each returns
 * the content of the reply's result element as DOM, from which WssDocumentLibrary, WssFolder and
 * WssDocument are built. Failures surface as TransportException or SOAPFault.
 */
public interface ListsSoap extends Remote
{
  /**
   * Returns the list collection of the site, or null if the reply has no result.
   */
  public Element getListCollection()
    throws TransportException, SOAPFault;

  /**
   * Returns the items of the named list, or null if the reply has no result. The Element
   * arguments are sent inside wrapper elements of the same name; a null argument is left out.
   */
  public Element getListItems(String listName, String viewName, Element query, Element viewFields, String rowLimit, Element queryOptions, String webID)
    throws TransportException, SOAPFault;
}
