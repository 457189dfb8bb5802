package unnamed;

/**
 * Registers ten class pairs with the factory and gives each created ProviderHolder the owning
 * MetadataStore.
 */
public class ClassBinder extends DaoFactory {

    public ClassBinder(MetadataStore owner, SchemaCache schemaCache) {
        super(schemaCache);
        this.owner = owner;
    }

    protected void registerImplementations() {
        // Each DAO interface with the class that implements it.
        register(NodeProvider.class, HierarchyDao.class);
        register(NameResolver.class, ActionTargetStateResolver.class);
        register(ChildrenProvider.class, FieldDefinitionLoader.class);
        register(RelatedIdSource.class, WorkItemTypeFields.class);
        register(ItemsByCategorySource.class, WorkItemTypeLoader.class);
        register(FieldsProvider.class, FieldUsageRepository.class);
        register(NameIdResolver.class, ConstantDao.class);
        register(StoreInfo.class, EmptyLinkSet.class);
        register(RuleLookup.class, RuleDao.class);
        register(StringIndexLookup.class, FormTableDao.class);
    }

    protected void onCreated(Object result) {
        // Only ProviderHolder results get the owner; any other result is left unchanged.
        if (result instanceof ProviderHolder)
            ((ProviderHolder) result).setTarget(owner);
    }

    private MetadataStore owner;
}
