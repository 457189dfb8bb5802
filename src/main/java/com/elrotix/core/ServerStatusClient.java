/*
 * Thin client for the server status SOAP service. checkAuthentication forwards the call to the
 * stored proxy. Any ProxyException is turned into the exception returned by
 * ServerStatusExceptionMapper, and that exception is thrown.
 */
package com.elrotix.core;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03.ServerStatusSoap;
import com.elrotix.core.exceptions.mappers.ServerStatusExceptionMapper;
import com.elrotix.soap.exceptions.ProxyException;

public class ServerStatusClient {

    private ServerStatusSoap proxy;

    public ServerStatusClient(ServerStatusSoap proxy) {
        this.proxy = proxy;
    }

    public ServerStatusSoap getProxy() {
        return proxy;
    }

    public String checkAuthentication() {
        try {
            return getProxy().checkAuthentication();
        } catch (ProxyException exception) {
            throw ServerStatusExceptionMapper.map(exception);
        }
    }

}
