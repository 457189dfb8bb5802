/*
 * Three shared String constants naming unknown, folder and report node kinds.
 */
package com.elrotix.core.reports;

public interface ReportNodeType
{
  public static final String UNKNOWN = "Unknown";
  public static final String FOLDER = "Folder";
  public static final String REPORT = "Report";
}
