package unnamed;

/**
 * Accessors for the lookup services. getStringResolver is what TranslationCache uses to resolve
 * text.
 */
public interface ServiceRegistry {
    public NameIdResolver getSettings();
    public StoreInfo getStoreInfo();
    public NodeProvider getBuildAgentInfo();
    public RuleLookup getQueryInfo();
    public NameResolver getStringResolver();
    public StringIndexLookup getFieldInfo();
    public ChildrenProvider getQueryService();
    public RelatedIdSource getBuildServerInfo();
    public ItemsByCategorySource getWorkItemInfo();
    public FieldsProvider getSecurityInfo();    
    public CursorFactory getConstantTable();
    public int getVersion();
}
