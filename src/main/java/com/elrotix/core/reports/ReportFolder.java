/*
 * Folder node whose hasChildren follows ReportNode's child list, unlike Report.
 */
package com.elrotix.core.reports;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem;

public class ReportFolder extends ReportNode
{
  public ReportFolder()
  {
  }

  /**
   * Sets only the path; all other properties stay null.
   */
  public ReportFolder(final String path)
  {
    super(path);
  }

  public ReportFolder(final CatalogItem catalogItem)
  {
    super(catalogItem);
  }
}
