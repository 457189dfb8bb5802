/*
 * Gives the only two orders a query's order by column may take.
 */
package unnamed;

/**
 * The direction an order by column sorts in.
 */
public enum SortDirection {
    ASCENDING,
    DESCENDING
}
