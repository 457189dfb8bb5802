/*
 * Names of environment variables for untrusted-certificate acceptance and the proxy server.
 */
package com.elrotix.core.config;

public abstract class EnvironmentVariables {

    public static final String ACCEPT_UNTRUSTED_CERTIFICATES = "TP_ACCEPT_UNTRUSTED_CERTIFICATES";
    public static final String TF_PROXY = "TFSPROXY";
}
