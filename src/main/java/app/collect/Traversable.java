package app.collect;

import java.util.Iterator;

public interface Traversable<T> {
    /**
     * Retrieves the elements iterator
     *
     * @return an iterator over the elements
     */
    Iterator<T> iterator();
}
