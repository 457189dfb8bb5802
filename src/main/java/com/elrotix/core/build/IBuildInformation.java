/*
 * Marker interface with no members, used as the return type of a build's information.
 */
package com.elrotix.core.build;

public interface IBuildInformation {}
