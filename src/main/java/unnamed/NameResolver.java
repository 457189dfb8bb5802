package unnamed;

public interface NameResolver {
    /**
     * Implementations get the schema table name, its alias and a field id.
     */
    String resolve(String tableNameFromSchema, String tableAlias, int fieldId);
}
