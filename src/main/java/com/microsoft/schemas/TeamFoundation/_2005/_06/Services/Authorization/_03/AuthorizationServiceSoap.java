/*
 * Declares the remote operations of the authorization service: registering and unregistering
 * objects, resetting inheritance, listing object classes and their actions, and adding, removing,
 * replacing and reading access control entries. It also declares the permission checks. Arguments
 * and results use strings, string arrays, boolean arrays, an int sequence id, and
 * AccessControlEntry values or arrays of them.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

/**
 * Every method declares TransportException and SOAPFault, so callers must handle both checked
 * failures on each call.
 */
public interface AuthorizationServiceSoap extends Remote {
    void registerObject(String objectId, String objectClass, String parentObjectId, String displayName) throws TransportException, SOAPFault;
    void unregisterObject(String objectId) throws TransportException, SOAPFault;
    void resetInheritance(String objectId, String objectClass) throws TransportException, SOAPFault;
    String getObjectClass(String objectId) throws TransportException, SOAPFault;
    String[] listObjectClasses() throws TransportException, SOAPFault;
    String[] listObjectClassActions(String objectClass) throws TransportException, SOAPFault;
    String[] listLocalizedActionNames(String objectClass, String[] actions) throws TransportException, SOAPFault;
    void addAccessControlEntry(String objectId, AccessControlEntry accessControlEntry) throws TransportException, SOAPFault;
    void removeAccessControlEntry(String objectId, AccessControlEntry accessControlEntry) throws TransportException, SOAPFault;
    String getChangedAccessControlEntries(int oldSequenceId) throws TransportException, SOAPFault;
    void replaceAccessControlList(String objectId, AccessControlEntry[] accessControlEntries) throws TransportException, SOAPFault;
    /**
     * Takes several object ids and returns a two-level AccessControlEntry array, whereas
     * readAccessControlList takes one id and returns a flat array.
     */
    AccessControlEntry[][] readAccessControlLists(String[] objectIds) throws TransportException, SOAPFault;
    AccessControlEntry[] readAccessControlList(String objectId) throws TransportException, SOAPFault;
    boolean[] isPermittedByObjectList(String[] objectIds, String action, String sid) throws TransportException, SOAPFault;
    boolean[] isPermittedByActionList(String objectId, String[] actions, String sid) throws TransportException, SOAPFault;
    boolean[] isPermittedBySidList(String objectId, String action, String[] sids) throws TransportException, SOAPFault;
    void checkPermission(String objectId, String action) throws TransportException, SOAPFault;
}
