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
        // Each class is resolved by name once and kept in its static field, so later calls reuse
        // it. A name that cannot be resolved stops registration with NoClassDefFoundError.
        register(classCache1 == null ? (classCache1 = loadClass("Y")) : classCache1, classCache2 == null ? (classCache2 = loadClass("dn")) : classCache2);
        register(classCache3 == null ? (classCache3 = loadClass("dA")) : classCache3, classCache4 == null ? (classCache4 = loadClass("bh")) : classCache4);
        register(classCache5 == null ? (classCache5 = loadClass("eq")) : classCache5, classCache6 == null ? (classCache6 = loadClass("ay")) : classCache6);
        register(classCache7 == null ? (classCache7 = loadClass("aE")) : classCache7, classCache8 == null ? (classCache8 = loadClass("cs")) : classCache8);
        register(classCache9 == null ? (classCache9 = loadClass("dr")) : classCache9, classCache10 == null ? (classCache10 = loadClass("bz")) : classCache10);
        register(classCache11 == null ? (classCache11 = loadClass("ae")) : classCache11, classCache12 == null ? (classCache12 = loadClass("aB")) : classCache12);
        register(classCache13 == null ? (classCache13 = loadClass("at")) : classCache13, classCache14 == null ? (classCache14 = loadClass("db")) : classCache14);
        register(classCache15 == null ? (classCache15 = loadClass("aR")) : classCache15, classCache16 == null ? (classCache16 = loadClass("bt")) : classCache16);
        register(classCache17 == null ? (classCache17 = loadClass("bp")) : classCache17, classCache18 == null ? (classCache18 = loadClass("q")) : classCache18);
        register(classCache19 == null ? (classCache19 = loadClass("eb")) : classCache19, classCache20 == null ? (classCache20 = loadClass("cn")) : classCache20);
    }

    protected void onCreated(Object result) {
        // Only TargetedNode results get the owner; any other result is left unchanged.
        if (result instanceof TargetedNode)
            ((TargetedNode) result).setTarget(owner);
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
