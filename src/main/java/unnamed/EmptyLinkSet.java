package unnamed;

/**
 * EmptyLinkSet is a StoreInfo without relations.
 */
public class EmptyLinkSet extends ProviderHolder
                          implements StoreInfo {
}
