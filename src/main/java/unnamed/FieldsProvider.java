package unnamed;

/**
 * An interface for accessing field data.
 */
public
interface FieldsProvider
{
    /**
     * Returns the field rows for the work item with id idWorkItem.
     */
    public ResultRow[] getFields(int idWorkItem);
}
