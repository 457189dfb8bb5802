package unnamed;

public class ProviderHolder implements Visitor {
  private ConnectionProvider provider;

  /**
   * Keeps only the last visited provider. getSource before any visit throws NullPointerException.
   */
  public void visit(ConnectionProvider expression) {
    provider = expression;
  }

  protected DatabaseConnection getSource() {
    return provider.getConnection();
  }
}
