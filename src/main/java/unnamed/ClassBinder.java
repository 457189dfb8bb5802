package unnamed;

/**
 * Registers ten class pairs with the factory and gives each created TargetedNode the owning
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

    static Class loadClass(String i) {
        try {
            return Class.forName(i);
        } catch (ClassNotFoundException ex) {
            // Turns the checked ClassNotFoundException into an unchecked error and keeps the
            // original as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

    private MetadataStore owner;
    static Class classCache1;
    static Class classCache2;
    static Class classCache3;
    static Class classCache4;
    static Class classCache5;
    static Class classCache6;
    static Class classCache7;
    static Class classCache8;
    static Class classCache9;
    static Class classCache10;
    static Class classCache11;
    static Class classCache12;
    static Class classCache13;
    static Class classCache14;
    static Class classCache15;
    static Class classCache16;
    static Class classCache17;
    static Class classCache18;
    static Class classCache19;
    static Class classCache20;
}
