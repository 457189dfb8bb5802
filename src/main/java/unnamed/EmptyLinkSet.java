package unnamed;

/**
 * EmptyLinkSet is a RelationSet without relations.
 */
public class EmptyLinkSet extends BaseLinkSet
                          implements RelationSet {
}
