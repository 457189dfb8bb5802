/*
 * Supplies a DaoFactory with its class pairs and hands each created ProviderHolder the
 * MetadataStore given at construction. The factory calls registerImplementations to fill its table
 * and onCreated for each object it builds. The classes are resolved by name through loadClass and
 * kept in static fields, so every ClassBinder in the class loader shares one lookup per name.
 */
package unnamed;

/**
 * Registers ten class pairs with the factory and gives each created ProviderHolder the owning
 * MetadataStore.
 */
public class ClassBinder extends DaoFactory {

    /**
     * The owner may be null, in which case onCreated passes null to every ProviderHolder it sees.
     */
    public ClassBinder(MetadataStore owner, SchemaCache schemaCache) {
        super(schemaCache);
        this.owner = owner;
    }

    protected void registerImplementations() {
        // Each argument reuses its static cache when set and otherwise loads the class once and
        // stores it there. The first name of a pair is the first argument to register and the
        // second name is the second. Cache field numbers rise in step with pair order, so a new
        // pair needs two new static fields.
        register(classCache1 == null ? (classCache1 = loadClass("unnamed.NodeProvider")) : classCache1, classCache2 == null ? (classCache2 = loadClass("unnamed.HierarchyDao")) : classCache2);
        register(classCache3 == null ? (classCache3 = loadClass("unnamed.NameResolver")) : classCache3, classCache4 == null ? (classCache4 = loadClass("unnamed.ActionTargetStateResolver")) : classCache4);
        register(classCache5 == null ? (classCache5 = loadClass("unnamed.ChildrenProvider")) : classCache5, classCache6 == null ? (classCache6 = loadClass("unnamed.FieldDefinitionLoader")) : classCache6);
        register(classCache7 == null ? (classCache7 = loadClass("unnamed.RelatedIdSource")) : classCache7, classCache8 == null ? (classCache8 = loadClass("unnamed.WorkItemTypeFields")) : classCache8);
        register(classCache9 == null ? (classCache9 = loadClass("unnamed.ItemsByCategorySource")) : classCache9, classCache10 == null ? (classCache10 = loadClass("unnamed.WorkItemTypeLoader")) : classCache10);
        register(classCache11 == null ? (classCache11 = loadClass("unnamed.FieldsProvider")) : classCache11, classCache12 == null ? (classCache12 = loadClass("unnamed.FieldUsageRepository")) : classCache12);
        register(classCache13 == null ? (classCache13 = loadClass("unnamed.NameIdResolver")) : classCache13, classCache14 == null ? (classCache14 = loadClass("unnamed.ConstantDao")) : classCache14);
        register(classCache15 == null ? (classCache15 = loadClass("unnamed.StoreInfo")) : classCache15, classCache16 == null ? (classCache16 = loadClass("unnamed.EmptyLinkSet")) : classCache16);
        register(classCache17 == null ? (classCache17 = loadClass("unnamed.RuleLookup")) : classCache17, classCache18 == null ? (classCache18 = loadClass("unnamed.RuleDao")) : classCache18);
        register(classCache19 == null ? (classCache19 = loadClass("unnamed.StringIndexLookup")) : classCache19, classCache20 == null ? (classCache20 = loadClass("unnamed.FormTableDao")) : classCache20);
    }

    protected void onCreated(Object result) {
        // Only ProviderHolder results get the owner; any other result is left unchanged.
        if (result instanceof ProviderHolder)
            ((ProviderHolder) result).setTarget(owner);
    }

    /**
     * A missing class becomes a NoClassDefFoundError carrying the ClassNotFoundException as its
     * cause, so a misspelled name fails while registerImplementations runs instead of handing null
     * to register.
     */
    static Class loadClass(String i) {
        try {
            return Class.forName(i);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

    private MetadataStore owner;
    /**
     * These caches are static and unsynchronized and shared by all instances; two threads may both
     * load a class, which only repeats the same Class.forName lookup.
     */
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
