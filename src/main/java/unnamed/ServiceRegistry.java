package unnamed;

/**
 * Accessors for the lookup services, one per metadata table. getActions is what TranslationCache
 * uses to find the state an action leads to.
 */
public interface ServiceRegistry {
    public NameIdResolver getConstants();
    public StoreInfo getStoreInfo();
    public NodeProvider getHierarchy();
    public RuleLookup getRules();
    public NameResolver getActions();
    public StringIndexLookup getForms();
    public ChildrenProvider getFieldTable();
    public RelatedIdSource getWorkItemTypeFields();
    public ItemsByCategorySource getWorkItemTypes();
    public FieldsProvider getFieldUsages();    
    public CursorFactory getConstantTable();
    public int getVersion();
}
