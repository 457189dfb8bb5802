/*
 * Wraps an AdminSoap proxy so that repository and server information queries throw mapped client
 * exceptions instead of ProxyException. Each query calls the proxy through getProxy() and passes
 * any ProxyException to VersionControlAdminExceptionMapper, then throws the result.
 */
package com.elrotix.core;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminRepositoryInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminServerInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminSoap;
import com.elrotix.core.exceptions.mappers.VersionControlAdminExceptionMapper;
import com.elrotix.soap.exceptions.ProxyException;

public class VersionControlAdminClient  {

    /**
     * Set once in the constructor and never replaced, so every query uses this same proxy.
     */
    private AdminSoap proxy;

    public VersionControlAdminClient(AdminSoap proxy) {
        this.proxy = proxy;
    }

    public AdminSoap getProxy() {
        return proxy;
    }
    
    public AdminRepositoryInfo queryRepsositoryInformation() {
    	try {
    		return getProxy().queryRepositoryInformation();
    	} catch (ProxyException e) {
    		throw VersionControlAdminExceptionMapper.map(e);
    	}
    }
    
    public AdminServerInfo queryServerInformation() {
    	try {
    		return getProxy().queryServerInformation();
    	} catch (ProxyException e) {
    		throw VersionControlAdminExceptionMapper.map(e);
    	}
    }

}
