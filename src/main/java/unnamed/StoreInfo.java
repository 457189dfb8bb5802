package unnamed;

/**
 * A DAO of the store that has no queries of its own.
 */
public interface StoreInfo {
}
