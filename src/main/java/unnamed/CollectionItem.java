package unnamed;

import org.w3c.dom.Element;

/**
 * Encapsulates the rules for adding/deleting items to/from a dirty collection.
 *
 * @see ComponentContainer
 */
public abstract class CollectionItem {

    /**
     * Stays false for new items; only markDeleted on an existing item sets it, and accept or reset
     * clears it.
     */
    private boolean newlyCreated;
    private boolean deleted;
    private boolean modified;
    /**
     * -1 until setIndex is called.
     */
    private int index = -1;
    /**
     * Null while detached. markDeleted on a new item, and accept of a deleted one, set it back to
     * null.
     */
    private ComponentContainer collection;

    /**
     * Constructor.
     *
     * @param newlyCreated true if this will be an insert
     */
    protected CollectionItem(boolean newlyCreated) {
        this.newlyCreated = newlyCreated;
    }

    /**
     * Returns true if this is newly created.
     *
     * @return true if newly created
     */
    public final boolean isNewlyCreated() {
        return this.newlyCreated;
    }

    /**
     * Sets the index of this collection item.
     *
     * @param ix the index in the collection
     */
    public final void setIndex(int ix) {
        this.index = ix;
    }

    /**
     * Returns the index for this collection item.
     *
     * @return index or -1 if no index has been set
     */
    public final int getIndex() {
        return this.index;
    }

    /**
     * Returns true if this is not newly created.
     *
     * @return true if not newly created
     */
    public final boolean isExisting() {
        return !this.newlyCreated;
    }

    /**
     * Returns true if this is not marked as deleted.
     *
     * @return true if not deleted
     */
    public final boolean isNotDeleted() {
        return !this.deleted;
    }

    /**
     * Sets the collection where the component will reside.
     *
     * @param collection the new collection; this item is added to its
     *                   component list
     */
    public final void setCollection(ComponentContainer collection) {
        // An item may join only one collection. Setting the same collection again does nothing and
        // does not add the item twice.
        if (this.collection != null) {
            if (this.collection == collection) {
                return;
            }
            throw new IllegalStateException("this component is already "
                    + "associated with another collection");
        }
        this.collection = collection;
        // A null argument fails here, because only a non-null current collection is checked above.
        this.collection.getComponents().add(this);
    }

    /**
     * Marks this component as deleted.  A newly created item is
     * detached from its collection instead.
     */
    public final void markDeleted() {
        // A detached item has nothing to delete.
        if (this.collection == null) {
            return;
        }
        // A new item was never stored, so deleting it just drops it from the list. No delete
        // statement will be written for it.
        if (this.newlyCreated) {
            detach();
        } else {
            this.deleted = true;
        }
    }

    /**
     * Accepts any changes that were pending.
     */
    public final void accept() {
        // Runs before any flag changes, so overrides still see the pending state.
        beforeAccept();

        // Only the first set flag, in the order new, deleted, modified, is cleared per call.
        if (this.newlyCreated) {
            this.newlyCreated = false;
        } else if (this.deleted) {
            detach();
            this.deleted = false;
        } else if (this.modified) {
            this.modified = false;
        }
    }

    /**
     * Resets flags to their default values.
     */
    public void reset() {
        // A pending insert is discarded by leaving the collection.
        if (this.newlyCreated && this.collection != null) {
            detach();
        }
        if (this.deleted) {
            this.deleted = false;
        }
        if (this.modified) {
            this.modified = false;
        }
    }

    /**
     * Returns true if there are any changes.
     *
     * @return true if there are changes
     */
    public final boolean hasChanges() {
        // A new item counts as a change only while attached, since a detached one writes no
        // insert.
        return (this.newlyCreated && this.collection != null) || this.modified || this.deleted;
    }

    /**
     * Creates an insert, update or delete statement for the collection item.
     *
     * @param collectionItemsElement the collection items element
     * @return a handler for the key of a newly created item, or null
     */
    public final ElementHandler createUpdate(Element collectionItemsElement) {
        // Checked in the order new, deleted, modified. A modified item that is also deleted writes
        // a delete, not an update.
        if (this.newlyCreated) {
            writeInsert(collectionItemsElement);
            // Only inserts with a key return a handler. Everything else returns null.
            if (getKey() != null) {
                return new ElementIdHandler(this, getKey());
            }
        } else if (this.deleted) {
            writeDelete(collectionItemsElement);
        } else if (this.modified) {
            writeUpdate(collectionItemsElement);
        }
        return null;
    }

    /**
     * Returns true if this item is in a collection.
     *
     * @return true if in a collection and not deleted
     */
    public final boolean isInCollection() {
        return (this.collection != null) && !this.deleted;
    }

    /**
     * Returns true if this item should be considered equal to the
     * other item.
     *
     * @param item the other item
     * @return true if the data in this and the other are a match
     */
    protected abstract boolean matchesItem(CollectionItem item);

    /**
     * Writes the insert statement for newly created items.
     *
     * @param collectionItemsElement the collection items element
     */
    protected abstract void writeInsert(Element collectionItemsElement);

    /**
     * Returns the key for newly created items.
     *
     * @return a key to join the insert with a child record
     */
    protected abstract String getKey();

    /**
     * Writes the update statement for existing items that have been modified.
     *
     * @param collectionItemsElement the collection items element
     */
    protected abstract void writeUpdate(Element collectionItemsElement);

    /**
     * Writes the update statement for existing items that were deleted.
     *
     * @param collectionItemsElement the collection items element
     */
    protected abstract void writeDelete(Element collectionItemsElement);

    /**
     * Provides an opportunity to perform actions immediately before the accept.
     */
    protected void beforeAccept() {
        // The default implementation does nothing
    }

    /**
     * Throws an exception if the string is longer than the max length.
     *
     * @param value the value
     * @param name the parameter name
     * @param maxLength the max length
     * @throws IllegalArgumentException if value is longer than the max length
     */
    protected final void checkLength(String value, String name, int maxLength) {
        // A null value always passes.
        if (value != null && value.length() > maxLength) {
            StringBuffer msg = new StringBuffer();
            msg.append("invalid length (");
            msg.append(value.length());
            msg.append(") of argument \"");
            msg.append(name);
            msg.append("\" - max length is ");
            msg.append(maxLength);
            throw new IllegalArgumentException(msg.toString());
        }
    }

    /**
     * Returns the current collection.
     *
     * @return the collection
     */
    protected final ComponentContainer getCollection() {
        return this.collection;
    }

    /**
     * Returns true if this has been modified.
     *
     * @return true if modified
     */
    protected final boolean isModified() {
        return this.modified;
    }

    /**
     * Sets the modified flag.
     *
     * @param modified the new value
     */
    protected final void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Precondition: the item is attached. With a null collection this throws.
     */
    private void detach() {
        this.collection.getComponents().remove(this);
        this.collection = null;
    }
}
