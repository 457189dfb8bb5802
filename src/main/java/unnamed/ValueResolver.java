package unnamed;

/**
 * Interface implemented by objects that look up strings and objects by
 * context and key.
 */
public interface ValueResolver
{

  /**
   * Retrieves a <code>String</code> from the specified context.
   * 
   * @param context
   *          The path of the key to retrieve
   * @param value
   *          The name of the key to retrieve
   * @return The <code>String</code> value retrieved.
   */
  public String resolveText(String context, String value, String fallback);

  /**
   * Retrieves an arbitrary object from the specified context.
   * 
   * @param context
   *          The path of the key of the object to retrieve
   * @param value
   *          The name of the key of the object to retrieve
   * @return The object retrieved.
   */
  public Object resolveObject(String context, String value);
}
