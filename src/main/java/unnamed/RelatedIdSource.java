/*
 * Looks up the ids related to a given work item id.
 */
package unnamed;

public interface RelatedIdSource
{
  int[] getRelatedIds(int workItemId);
}
