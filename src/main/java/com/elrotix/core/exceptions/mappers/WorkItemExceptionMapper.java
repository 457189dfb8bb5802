/*
 * Maps work item service errors to specific exceptions by reading a numeric id from a SOAP fault's
 * detail element. Map sends SOAP faults to mapDetail first, which finds the id and hands it to
 * mapErrorCode. When neither yields a new exception, the input is passed on to the shared core
 * mapping.
 */
package com.elrotix.core.exceptions.mappers;

import com.elrotix.core.WorkItemException;
import com.elrotix.core.workitem.ItemAlreadyUpdatedOnServerException;
import com.elrotix.core.workitem.UnauthorizedAccessException;
import com.elrotix.core.workitem.ValidationException;
import com.elrotix.soap.exceptions.SOAPFault;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WorkItemExceptionMapper extends ElrotixCoreExceptionMapper
{
  public static RuntimeException map(RuntimeException re)
  {
    if (re instanceof SOAPFault)
    {
      RuntimeException soapDetailException = mapDetail((SOAPFault)re);
      // mapDetail signals "no match" by returning the very same fault object, so an identity test,
      // not equals, decides whether to fall back to the core mapping.
      if (soapDetailException != re)
      {
        return soapDetailException;
      }
    }

    return ElrotixCoreExceptionMapper.map(re);
  }

  /**
   * Scans only the direct children of the detail node; a missing detail returns the fault
   * unchanged.
   */
  private static RuntimeException mapDetail(SOAPFault soapFault)
  {
    Node detail = soapFault.getDetail();
    if (null != detail)
    {
      NodeList childList = ((Element)detail).getChildNodes();
      for (int i = 0; i < childList.getLength(); i++)
      {
        Node node = childList.item(i);
        if (node.getNodeType() == Node.ELEMENT_NODE)
        {
          Element element = (Element)node;
          if ("details".equals(element.getNodeName()))
          {
            // DOM getAttribute returns an empty string for a missing attribute, which the length
            // check skips.
            String id = element.getAttribute("id");
            if ((null != id) && (id.length() > 0))
            {
              try
              {
                // The first details element with a numeric id ends the scan, even if mapErrorCode
                // then returns the fault itself; for example id="600122" yields
                // ItemAlreadyUpdatedOnServerException.
                int errorCode = Integer.parseInt(id);
                return mapErrorCode(errorCode, soapFault);
              }
              catch(NumberFormatException e)
              {
              }
            }
          }
        }
      }
    }

    return soapFault;
  }

  /**
   * Codes without a case here return the original fault, which map treats as unmapped.
   */
  private static RuntimeException mapErrorCode(int err, SOAPFault soapFault)
  {
    switch(err)
    {
    case 600072: return new WorkItemException("You do not have permission to update this work item.");
    case 600031: return new UnauthorizedAccessException("TF26208: The item does not exist, or you do not have permission to it.", soapFault, err);
    case 600122: return new ItemAlreadyUpdatedOnServerException(soapFault);
    case 600036: return new ValidationException("TF26191: The query name already exists. Rename the query and try again.", soapFault, err, ValidationException.Type.NOT_UNIQUE_STORED_QUERY);
    case 600035: return new UnauthorizedAccessException("TF26156: You are not a recognized administrator in the current team project. Contact another Team Foundation Server administrator to request permissions to this team project.", soapFault, err);
    }

    return soapFault;
  }
}
