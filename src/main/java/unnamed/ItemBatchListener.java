package unnamed;

import java.util.Collection;

/**
 * Receives the allowed, suggested and prohibited values of a pick list. beginBatch marks the start
 * of a batch.
 */
public interface ItemBatchListener {
    void beginBatch();
    void addAllowedValues(Collection items);
    void addSuggestedValues(Collection items);
    void addProhibitedValues(Collection items);
}
