/*
 * Declares a public class with no declared members.
 */
package com.elrotix.core.util;

public class RequestHeaderIdHandler {
}
