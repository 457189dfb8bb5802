package unnamed;

/**
 * Interface implemented by a source of items categorised by a numeric ID.
 * 
 * 
 */
public interface ItemsByCategorySource
{

  /**
   * Returns the ID and name pairs filed under the given category ID.
   */
  public abstract IdNamePair[] getItemsByCategory(int categoryId);

}
