/*
 * Wraps a ResultRow and resolves its id to a field definition through the context's project cache.
 */
package unnamed;

public class RowView
{
  private ResultRow row;
  private TfsClientContext type;
  private FieldDefinitionImpl cachedField;
  
  public RowView(ResultRow row, TfsClientContext type)
  {
    this.row=row;
    this.type=type;
  }
  
  public boolean isFlag()
  {
    return row.isFlag();
  }
  
  public int getId()
  {
    return row.getId();
  }

  /**
   * The lookup is synchronized and its result is kept, but a null result is looked up again on the
   * next call.
   */
  public synchronized FieldDefinitionImpl getField()
  {
    if(cachedField==null)
    {
      cachedField=type.getProjectCache().getFieldDefinition(row.getId());
    }
    return cachedField;
  }
}
