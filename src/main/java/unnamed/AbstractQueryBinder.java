package unnamed;

/**
 * Base table reader that holds a WorkItemContext source and a ServiceRegistry target.
 */
public abstract class AbstractQueryBinder extends TableRowReader
{
    private WorkItemContext source;
    private ServiceRegistry target;

    public AbstractQueryBinder(WorkItemContext source, ServiceRegistry target)
    {
        this.source = source;
        this.target = target;
    }

    protected WorkItemContext getWorkItem()
    {
        return source;
    }
}
