/*
 * A Visitor that remembers the ConnectionContext it last visited and a MetadataStore set
 * separately. getSource reads the connection through that context, so visit must run first or
 * provider is still null.
 */
package unnamed;

public class ProviderHolder implements Visitor {
  private ConnectionContext provider;
  private MetadataStore target;

  public void visit(ConnectionContext expression) {
    provider = expression;
  }

  protected DatabaseConnection getSource() {
    return provider.getContext();
  }

  /**
   * The store that created this DAO.
   */
  public void setTarget(MetadataStore target) {
    this.target = target;
  }

  protected MetadataStore getTarget() {
    return target;
  }
}
