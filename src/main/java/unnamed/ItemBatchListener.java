package unnamed;

import java.util.Collection;

/**
 * Receives collections of added, removed and changed items. beginBatch marks the start of a batch.
 */
public interface ItemBatchListener {
    void beginBatch();
    void onAdded(Collection items);
    void onRemoved(Collection items);
    void onChanged(Collection items);
}
