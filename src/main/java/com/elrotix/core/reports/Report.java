/*
 * Leaf catalog node: hasChildren always returns false, overriding ReportNode's check of its child
 * list.
 */
package com.elrotix.core.reports;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem;

public class Report extends ReportNode
{
  public Report()
  {
  }

  public Report(final CatalogItem catalogItem)
  {
    super(catalogItem);
  }

  public boolean hasChildren()
  {
    return false;
  }
}
