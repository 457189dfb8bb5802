package unnamed;

/**
 * Base table reader that holds a WorkItemContext source and a ServerInfoContext target.
 */
public abstract class AbstractQueryBinder extends TableRowReader
{
    private WorkItemContext source;
    private ServerInfoContext target;

    public AbstractQueryBinder(WorkItemContext source, ServerInfoContext target)
    {
        this.source = source;
        this.target = target;
    }

    protected WorkItemContext getSource()
    {
        return source;
    }
}
