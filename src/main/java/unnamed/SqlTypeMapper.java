/*
 * Maps .NET type names to SQL column types for table definitions and converts string values into
 * Java objects of matching types. Any type not listed falls back to text, or to the unchanged
 * string.
 */
package unnamed;

public class SqlTypeMapper
    implements ValueResolver
{

    public SqlTypeMapper()
    {
    }

    public String resolveText(String typeName, String fieldName, String elementName)
    {
        if("System.Guid".equals(typeName))
            return "varchar(80)";
        if("System.Int32".equals(typeName))
            return "int";
        if("System.String".equals(typeName))
        {
            // -1 means no length limit is known
            int schemaCount = MaxLengthLookup.getMaxLength(fieldName, elementName);
            // For example, a limit of 255 gives varchar(255), while -1 gives text.
            return schemaCount != -1 ? (new StringBuffer("varchar(")).append(schemaCount).append(")").toString() : "text";
        }
        if("System.Boolean".equals(typeName))
            return "bit";
        if("System.DateTime".equals(typeName))
            return "datetime";
        if("System.UInt64".equals(typeName))
            return "bigint";
        else
            return "text";
    }

    public Object resolveObject(String typeName, String value)
    {
        if("System.Int32".equals(typeName))
            return Integer.valueOf(value);
        if("System.Boolean".equals(typeName))
            return "true".equalsIgnoreCase(value) ? Boolean.TRUE : Boolean.FALSE;
        // Parsed as a signed long, so values above 9223372036854775807 raise
        // NumberFormatException.
        if("System.UInt64".equals(typeName))
            return Long.valueOf(value);
        else
            return value;
    }
}
