/*
 * Declares the one callback a DAO receives, which passes it the ConnectionContext that holds its
 * connection.
 */
package unnamed;

/**
 * Implemented by the DAOs: the factory hands each one the holder of its connection.
 */
public interface Visitor {
    void visit(ConnectionContext context);
}
