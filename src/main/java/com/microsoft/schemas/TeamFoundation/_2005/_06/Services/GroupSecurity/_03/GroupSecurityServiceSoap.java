package com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03;

/**
 * a service used to interact with the Authorization database
 */
public interface GroupSecurityServiceSoap extends java.rmi.Remote {
    /**
     * read an identity from the Authorization database
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity readIdentity(com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.SearchFactor factor, java.lang.String factorValue, com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.QueryMembership queryMembership) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * read an identity from its source
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity readIdentityFromSource(com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.SearchFactor factor, java.lang.String factorValue) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * determine if an identity is already cached
     */
    public boolean isIdentityCached(com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.SearchFactor factor, java.lang.String factorValue) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * get the identities whose information has changed
     */
    public java.lang.String getChangedIdentities(int sequence_id) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * create a new group beneath the specified project
     */
    public java.lang.String createApplicationGroup(java.lang.String projectUri, java.lang.String groupName, java.lang.String groupDescription) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * list all the application groups defined beneath the given project
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.Identity[] listApplicationGroups(java.lang.String projectUri) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * update the specified property on an application group
     */
    public void updateApplicationGroup(java.lang.String groupSid, com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03.ApplicationGroupProperty property, java.lang.String newValue) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * delete the application group with the specified SID
     */
    public void deleteApplicationGroup(java.lang.String groupSid) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * add the given member to the given application group
     */
    public void addMemberToApplicationGroup(java.lang.String groupSid, java.lang.String identitySid) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * remove the given member from the given application group
     */
    public void removeMemberFromApplicationGroup(java.lang.String groupSid, java.lang.String identitySid) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * determine if an identity is a member of the given group
     */
    public boolean isMember(java.lang.String groupSid, java.lang.String identitySid) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;
}
