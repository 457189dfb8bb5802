package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A read-only iterator over the children of an expression.
 */
public class CollectionIterator implements Iterator {

    /**
     * Starts before the first child, so the first next() returns child 0.
     */
    private int index = -1;
    private WiqlExpression collection;

    /**
     * Constructor.
     *
     * @param collection the collection
     */
    CollectionIterator(WiqlExpression collection) {
        this.collection = collection;
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasNext() {
        // The child count is read on every call. With 3 children this is true for index -1, 0 and
        // 1.
        return this.index < this.collection.getChildCount() - 1;
    }

    /**
     * {@inheritDoc}
     */
    public Object next() {
        if (this.index + 1 >= this.collection.getChildCount()) {
            throw new NoSuchElementException();
        }
        return this.collection.getChild(++this.index);
    }

    /**
     * Throws an exception.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
